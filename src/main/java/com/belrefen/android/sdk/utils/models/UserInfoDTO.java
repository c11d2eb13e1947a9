/*
 * Describes one user and device for upload: the API key and app id, a list of CellInfoDTO
 * readings, SIM, operator and handset strings, push and advertising identifiers, and a nested
 * UserInfoExtraDTO with profile details. AppMessageLogsDTO holds one of these, and being
 * Serializable, it carries the list and the extra object with it. Only PushId, MsisdnNumber and
 * Username have getters, so the other private fields leave the object only through serialization
 * or reflection.
 */
package com.belrefen.android.sdk.utils.models;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class UserInfoDTO implements Serializable {

    /**
     * Shares its value with the other serializable DTOs in this package. It only has to stay
     * stable for this class's own streams.
     */
    private static final long serialVersionUID = 3631857864025790456L;
    private
    String ApiKey = " ";
    private
    String AppId = " ";
    /**
     * ArrayList is Serializable, and so is CellInfoDTO, so the whole list is written with this
     * object.
     */
    private
    ArrayList<CellInfoDTO> CellInfo;
    private
    String CountryCode = " ";
    private
    String Imei = " ";
    private
    String Mcc = " ";
    private
    String Mnc = " ";
    private
    String MobileManufacturer = " ";
    private
    String MobilePhoneType = " ";
    private
    String MsisdnNumber = " ";
    private
    String PhoneApplicationVersion = " ";
    private
    String PhoneOsVersion = " ";
    private
    String PhoneOperator = " ";
    private
    String RootedDevice = " ";
    private
    String SimCountryIso = " ";
    private
    String SimCountryIsoAndMobileNetworkCode = " ";
    private
    String ServiceProviderName = " ";
    private
    String SimSerialNumber = " ";
    private
    String SubscriberId = " ";
    private
    String SystemTypeId = " ";
    private
    String Username = " ";
    private
    String WifiInfo = " ";
    /**
     * Starts as an empty UserInfoExtraDTO. setUserInfoExtra accepts null, after which the field
     * serializes as null.
     */
    private
    UserInfoExtraDTO UserInfoExtra;
    private
    String PushId = " ";
    private
    String AdvertisingId = " ";
    private
    String AdvertisingIdType = " ";

    /**
     * Repeats the single-space initialisers and creates the list and the extra object, so on a new
     * instance no field is null and every string reads as " " until its setter is called.
     */
    public UserInfoDTO() {

        this.ApiKey = " ";
        this.AppId = " ";
        this.CellInfo = new ArrayList<>();
        this.CountryCode = " ";
        this.Imei = " ";
        this.Mcc = " ";
        this.Mnc = " ";
        this.MobileManufacturer = " ";
        this.MobilePhoneType = " ";
        this.MsisdnNumber = " ";
        this.PhoneApplicationVersion = " ";
        this.PhoneOsVersion = " ";
        this.PhoneOperator = " ";
        this.RootedDevice = " ";
        this.SimCountryIso = " ";
        this.SimCountryIsoAndMobileNetworkCode = " ";
        this.ServiceProviderName = " ";
        this.SimSerialNumber = " ";
        this.SubscriberId = " ";
        this.SystemTypeId = " ";
        this.Username = " ";
        this.WifiInfo = " ";
        this.UserInfoExtra = new UserInfoExtraDTO();
        this.PushId = " ";
        this.AdvertisingId = " ";
        this.AdvertisingIdType = " ";
    }

    /**
     * PushId, MsisdnNumber and Username are the only fields other Java code can read back through
     * getters.
     */
    public String getPushId() {
        return PushId;
    }

    public void setPushId(String pushId) {
        PushId = pushId;
    }

    public void setApiKey(String apiKey) {
        ApiKey = apiKey;
    }

    public String getMsisdnNumber() {
        return MsisdnNumber;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later additions by the caller
     * appear here. Null is accepted.
     */
    public void setCellInfo(ArrayList<CellInfoDTO> cellInfo) {
        CellInfo = cellInfo;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public void setImei(String imei) {
        Imei = imei;
    }

    public void setMcc(String mcc) {
        Mcc = mcc;
    }

    public void setMnc(String mnc) {
        Mnc = mnc;
    }

    public void setMobileManufacturer(String mobileManufacturer) {
        MobileManufacturer = mobileManufacturer;
    }

    public void setMobilePhoneType(String mobilePhoneType) {
        MobilePhoneType = mobilePhoneType;
    }

    public void setMsisdnNumber(String msisdnNumber) {
        MsisdnNumber = msisdnNumber;
    }

    public void setPhoneApplicationVersion(String phoneApplicationVersion) {
        PhoneApplicationVersion = phoneApplicationVersion;
    }

    public void setPhoneOsVersion(String phoneOsVersion) {
        PhoneOsVersion = phoneOsVersion;
    }

    public void setPhoneOperator(String phoneOperator) {
        PhoneOperator = phoneOperator;
    }

    /**
     * RootedDevice is a string rather than a boolean, so whatever value the caller writes is
     * passed on unchanged.
     */
    public void setRootedDevice(String rootedDevice) {
        RootedDevice = rootedDevice;
    }

    public void setSimCountryIso(String simCountryIso) {
        SimCountryIso = simCountryIso;
    }

    public void setSimCountryIsoAndMobileNetworkCode(String simCountryIsoAndMobileNetworkCode) {
        SimCountryIsoAndMobileNetworkCode = simCountryIsoAndMobileNetworkCode;
    }

    public void setServiceProviderName(String serviceProviderName) {
        ServiceProviderName = serviceProviderName;
    }

    public void setSimSerialNumber(String simSerialNumber) {
        SimSerialNumber = simSerialNumber;
    }

    public void setSubscriberId(String subscriberId) {
        SubscriberId = subscriberId;
    }

    /**
     * AppMessageLogsDTO has its own SystemTypeId. The two are set separately, and nothing keeps
     * them equal.
     */
    public void setSystemTypeId(String systemTypeId) {
        SystemTypeId = systemTypeId;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public void setWifiInfo(String wifiInfo) {
        WifiInfo = wifiInfo;
    }

    public void setUserInfoExtra(UserInfoExtraDTO userInfoExtra) {
        UserInfoExtra = userInfoExtra;
    }
}
