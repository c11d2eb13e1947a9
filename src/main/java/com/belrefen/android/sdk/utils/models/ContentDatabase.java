/*
 * Pairs an SmsRequest with a ContentValues map and makes the pair Serializable. Default
 * serialization writes the SmsRequest, so that type must itself be Serializable. ContentValues is
 * transient and is carried instead by writeObject and readObject as a byte array taken from a
 * Parcel.
 */
package com.belrefen.android.sdk.utils.models;

import android.content.ContentValues;
import android.os.Parcel;
import android.support.annotation.Keep;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import unnamed.SmsRequest;

@Keep
public class ContentDatabase implements Serializable {

    private static final long serialVersionUID = 3631857864025790456L;
    SmsRequest showMessageParams;
    /** Not Serializable itself: written as its parcelled bytes. */
    transient ContentValues contentValues;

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

    /**
     * The order here must match readObject: default fields first, then exactly one byte[] object.
     * A null contentValues throws NullPointerException at writeToParcel. Recycling returns the
     * Parcel to the pool after its bytes are copied out.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        Parcel parcel = Parcel.obtain();
        contentValues.writeToParcel(parcel, 0);
        out.writeObject(parcel.marshall());
        parcel.recycle();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        byte[] bytes = (byte[]) in.readObject();
        Parcel parcel = Parcel.obtain();
        // unmarshall leaves the read position at the end of the data, so it is reset to 0 before
        // the CREATOR rebuilds the map; without the reset, nothing would be read.
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        contentValues = ContentValues.CREATOR.createFromParcel(parcel);
        parcel.recycle();
    }
}
