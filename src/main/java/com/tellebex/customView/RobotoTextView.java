/*
 * A TextView that replaces its font with Roboto files from FontCache when the requested style is
 * plain bold or plain normal.
 */
package com.tellebex.customView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.FontCache;

public class RobotoTextView extends TextView {

    private Typeface regularTypeface;
    private Typeface mediumTypeface;

    public RobotoTextView(Context context) {
        super(context);
    }

    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RobotoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Bold maps to Roboto-Medium and normal to Roboto-Regular, ignoring the passed typeface; any
     * other style, such as italic or bold italic, goes to TextView unchanged.
     */
    @Override
    public void setTypeface(Typeface tf, int style) {
        if (style == Typeface.BOLD) {
            mediumTypeface = FontCache.getTypeface(getContext(), "Roboto-Medium.ttf");
            super.setTypeface(mediumTypeface);
        } else if (style == Typeface.NORMAL) {
            regularTypeface = FontCache.getTypeface(getContext(), "Roboto-Regular.ttf");
            super.setTypeface(regularTypeface);
        } else {
            super.setTypeface(tf, style);
        }
    }
}
