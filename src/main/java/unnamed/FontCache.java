/*
 * Caches typefaces loaded from app assets, keyed by asset path, so each font is created once per
 * process. The lock on the shared table covers both the lookup and the insert.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class FontCache {
    private static final Hashtable<String, Typeface> typefaces = new Hashtable<>();

    public static Typeface getTypeface(Context context, String font) {
        synchronized (typefaces) {
            if (!typefaces.containsKey(font)) {
                try {
                    Typeface t = Typeface.createFromAsset(context.getAssets(), font);
                    typefaces.put(font, t);
                } catch (Exception e) {
                    return null;
                }
            }
            return typefaces.get(font);
        }
    }
}
