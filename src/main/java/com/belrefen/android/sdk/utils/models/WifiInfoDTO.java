/*
 * Groups an integer Wi-Fi percentage with a list of WifiDetailsDTO entries. Both fields are
 * public, and getWifiList returns the live list, so callers add entries to it directly.
 */
package com.belrefen.android.sdk.utils.models;

import android.support.annotation.Keep;

import java.util.ArrayList;

@Keep
public class WifiInfoDTO {

    /**
     * No range is enforced; the setter stores any int, including negative values or values above
     * 100.
     */
    public int WifiPercentage = 0;
    public ArrayList<WifiDetailsDTO> wifiList = new ArrayList<>();

    public int getWifiPercentage() {
        return WifiPercentage;
    }

    public void setWifiPercentage(int mWifiPercentage) {
        this.WifiPercentage = mWifiPercentage;
    }

    public ArrayList<WifiDetailsDTO> getWifiList() {
        return wifiList;
    }
}
