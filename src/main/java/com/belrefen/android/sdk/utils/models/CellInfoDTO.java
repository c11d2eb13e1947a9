/*
 * Carries one cell reading as strings (CellId, CellIdentifier, Lac, Mcc, Mnc, NetworkType, Psc and
 * Rssi) plus a timestamp kept both as a long and as text. It is Serializable with a fixed version
 * id. Lists of these are held by CellInfoLogsDTO and UserInfoDTO, so the class must stay
 * Serializable for those to serialize whole.
 */
package com.belrefen.android.sdk.utils.models;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class CellInfoDTO implements Serializable {

    /**
     * Must stay fixed so that streams written before a compatible field change still read back.
     * CellInfoLogsDTO, ContentDatabase, UserInfoDTO and UserInfoExtraDTO use the same number, but
     * each class checks it only against its own stream.
     */
    private static final long serialVersionUID = 3631857864025790456L;
    private
    String CellId = "";
    private
    String CellIdentifier = "";
    private
    long CellLongTimestamp = 0;
    private
    String CellTxtTimestamp = "";
    private
    String Lac = "";
    private
    String Mcc = "";
    private
    String Mnc = "";
    private
    String NetworkType = "";
    private
    String Psc = "";
    private
    String Rssi = "";

    /**
     * Overrides the initialisers' empty strings with a single space. As a result, every string
     * getter on a fresh instance returns " " rather than "", and an isEmpty test on an unset field
     * is false.
     */
    public CellInfoDTO() {
        CellId = " ";
        CellIdentifier = " ";
        CellLongTimestamp = 0;
        CellTxtTimestamp = " ";
        Lac = " ";
        Mcc = " ";
        Mnc = " ";
        NetworkType = " ";
        Psc = " ";
        Rssi = " ";

    }

    public void setCellId(String cellId) {
        CellId = cellId;
    }

    public void setCellIdentifier(String cellIdentifier) {
        CellIdentifier = cellIdentifier;
    }

    /**
     * The numeric and text timestamps are set independently, and nothing keeps them describing the
     * same moment.
     */
    public void setCellLongTimestamp(long cellLongTimestamp) {
        CellLongTimestamp = cellLongTimestamp;
    }

    public void setCellTxtTimestamp(String cellTxtTimestamp) {
        CellTxtTimestamp = cellTxtTimestamp;
    }

    public void setLac(String lac) {
        Lac = lac;
    }

    public void setMcc(String mcc) {
        Mcc = mcc;
    }

    public void setMnc(String mnc) {
        Mnc = mnc;
    }

    public void setNetworkType(String networkType) {
        NetworkType = networkType;
    }

    public void setPsc(String psc) {
        Psc = psc;
    }

    public void setRssi(String rssi) {
        Rssi = rssi;
    }

    public String getCellId() {
        return CellId;
    }

    public String getCellIdentifier() {
        return CellIdentifier;
    }

    public long getCellLongTimestamp() {
        return CellLongTimestamp;
    }

    public String getCellTxtTimestamp() {
        return CellTxtTimestamp;
    }

    public String getLac() {
        return Lac;
    }

    public String getMcc() {
        return Mcc;
    }

    public String getMnc() {
        return Mnc;
    }

    public String getNetworkType() {
        return NetworkType;
    }

    public String getPsc() {
        return Psc;
    }

    public String getRssi() {
        return Rssi;
    }
}
