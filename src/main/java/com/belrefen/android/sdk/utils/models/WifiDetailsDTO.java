/*
 * Holds one scanned Wi-Fi network: BSSID, capabilities string, frequency, signal strength, level
 * and SSID. Only SSID has a getter; the other fields can be read only through their package access
 * or by reflection.
 */
package com.belrefen.android.sdk.utils.models;

import android.support.annotation.Keep;

@Keep
public class WifiDetailsDTO {

    String MacAddress_BSSID = "";
    String Capabilities = "";
    /**
     * Frequency, SignalStrength and Level default to 0, so a zero can mean either "never set" or a
     * real reading.
     */
    int Frequency = 0;
    int SignalStrength = 0;
    int Level = 0;
    String SSID = "";

    public WifiDetailsDTO() {

    }

    public void setMacAddress_BSSID(String mBSSID) {
        this.MacAddress_BSSID = mBSSID;
    }

    public void setCapabilities(String mCapabilities) {
        this.Capabilities = mCapabilities;
    }

    public void setFrequency(int mFrequency) {
        this.Frequency = mFrequency;
    }

    public void setSignalStrength(int mSignalStrength) {
        this.SignalStrength = mSignalStrength;
    }

    public void setLevel(int mLevel) {
        this.Level = mLevel;
    }

    public String getSSID() {
        return SSID;
    }

    public void setSSID(String mSSID) {
        this.SSID = mSSID;
    }

}
