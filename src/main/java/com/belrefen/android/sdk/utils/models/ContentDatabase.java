package com.belrefen.android.sdk.utils.models;

import android.content.ContentValues;
import android.support.annotation.Keep;

import java.io.Serializable;

import unnamed.SmsRequest;

@Keep
public class ContentDatabase implements Serializable {

    private static final long serialVersionUID = 3631857864025790456L;
    SmsRequest showMessageParams;
    ContentValues contentValues;

    /**
     * Both fields start non-null. The setter's name differs from the field it sets, and that field
     * has no getter. Same-package code can assign either field directly.
     */
    public ContentDatabase() {
        showMessageParams = new SmsRequest();
        contentValues = new ContentValues();
    }

    public void setShowCampaignMessageParams(SmsRequest showMessageParams) {
        this.showMessageParams = showMessageParams;
    }

    public ContentValues getContentValues() {
        return contentValues;
    }

    public void setContentValues(ContentValues contentValues) {
        this.contentValues = contentValues;
    }
}
