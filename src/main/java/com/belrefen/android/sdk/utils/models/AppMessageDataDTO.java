package com.belrefen.android.sdk.utils.models;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * A data object containing the device and message values reported for an app message
 */

@Keep
public class AppMessageDataDTO implements Serializable  {
  
  /**
   * Every String field starts as "", so a new instance holds no nulls until a setter is given
   * null. Numbers such as levels, counts and coordinates are kept as Strings, so callers format
   * them before setting.
   */
  private String ActionActivityType = "";   
  private String OperatingSystem = "";
  private String AppLaunchCount = "";
  private String AppPackageName = "";
  private String AppPackageUrl = "";
  private String AppSoftwareVersion = "";
  private String MemoryAvailableStorage = "";
  private String BackLightLevel = "";
  private String BatteryLow = "";
  private String BatteryLevel = "";
  private String BatteryIsCharging = "";
  private String BatteryChargingType = "";
  private String BluetoothStatus = "";
  private String BrowserHistory = "";
  private String CallDuration = "";
  private String CallTimestamp = "";
  private String CallToActionStatus = "";
  private String CampaignTrigName = "";
  private String CellIdentifier = "";
  private String CompetitorAppInstalled = "";
  private String ConnectedSsid = "";
  private String HeadphonesActive = "";
  private String EventType = "";
  private String EventTypeDateTimestamp = "";
  private String EventTypeLongTimestamp = "";
  private String GeoLath = "";
  private String GeoLong = "";
  private String GpsStatus = "";
  private String GyroscopeXValue = "";
  private String GyroscopeYValue = "";
  private String GyroscopeZValue = "";
  private String Imei = "";
  private String DeviceModel = "";
  private String DeviceBrand = "";
  private String HumidityLevel = "";
  private String HumiditySensorAvailable = "";
  private String IncomingCountryNumber = "";
  private String InstalledApp = "";
  private String IsAeroplaneMode = "";
  private String IsMemoryLow = "";
  private String IsPrivateNumber = "";
  private String IsRoaming = "";
  private String LinearAcceleratorXLevel = "";
  private String LinearAcceleratorYLevel = "";
  private String LinearAcceleratorZLevel = "";  
  private String BrightnessLevel = "";
  private String BrightnessSensorAvailable = "";
  private String ListOfRunningApps = "";
  private String MsgAppInstalled = "";
  private String MccMnc = "";
  private String MovingSpeed = "";
  /**
   * The long and int ids default to 0, so an id of 0 cannot be told apart from one that was never
   * set.
   */
  private long   MsgCouponId = 0;
  private String MsgMediaTypeCode = "";  
  private String MsgInteractiveDisplayAppInstalledPackageName = "";
  private String MsgInteractiveDisplayClicked = "";
  private String MsgInteractiveDisplayDisplayed = "";
  /**
   * Unlike the other message ids this one is a long while the display type id below is an int; a
   * value above Integer.MAX_VALUE cannot be stored there.
   */
  private long   MsgInteractiveDisplayId = 0;
  private String MsgInteractiveDisplayInstalled = "";
  /**
   * Only this field is an int; the other numeric fields are long.
   */
  private int    MsgInteractiveDisplayTypeId = 0;
  private String MsgInteractiveDisplayVideoPlayedStatus = "";
  private long   MsgPushId = 0;
  private String MsgPushMessageClicked = "";
  private String MsgPushMessageDisplayed = "";
  private String MsgPushType = ""; 
  private long   MsgSmsId = 0;
  private String MsgSmsMessageClicked = "";
  private String MsgSmsMessageDisplayed = "";
  private String MsgSmsMessageSent = "";
  /**
   * This timestamp is a long, while EventTypeLongTimestamp and EventTypeDateTimestamp hold theirs
   * as Strings.
   */
  private long   MsgTrackingTimeDate = 0;
  private String MsgTrackingId = "";
  private String MsgTrackingIdStep = "";
  private String NetworkCountry = "";
  private String NetworkOperatorName = "";
  private String NetworkTypeId = "";
  private String NoiseLevel = "";
  private String NumberOfAppsInstalled = "";
  private String NumberOfRunningApps = "";
  private String OptOutStatus = "";
  private String OptOutType = "";
  private String OperatorNetworkCode = "";
  private String OutgoingCountryNumber = "";
  private String PreviousAppUsage = "";
  private String ProximityInHand = "";
  private String RingingDuration = "";
  private String SdkAppId = "";
  private String SdkTrigId = "";
  private String TemperatureAvailable = "";
  private String TotalFreeMemory = "";  
  private String TemperatureLevel = "";
  private String ToneName = "";
  private String TotalMemorySize = "";
  private String MemoryTotalDeviceStorage = "";
  private String UserMood = "";
  private String Username = "";
  private String VolumeRinger = "";
  private String VolumeMedia = "";
  private String WifiStatus = "";
  private String NotificationStatus = "";
  private String AvailableSsids = "";
  private String WifiSignalStrength = "";
  private String IncomingEventFromAbroad = "";
  private String OutgoingEventToAbroad = "";
  private String ScreenSize = "";
  private String LocaleRegion = "";
  private String LocaleLanguage = "";
  private String WifiInformation = "";

  /**
   * Declared apart from the list above but set like every other String field.
   */
  private String AppPackageAltered = "";
  private String DeviceOrientationType = "";

  private String IdleValue = "";
  private String RoutingUsed = "";
  private String RoutingDeliveryType = "";
  private String CellInfo = "";

  /**
   * The ten custom values are independent slots; setting one leaves the others at "".
   */
  private String CustomValue1 = "";
  private String CustomValue2 = "";
  private String CustomValue3 = "";
  private String CustomValue4 = "";
  private String CustomValue5 = "";
  private String CustomValue6 = "";
  private String CustomValue7 = "";
  private String CustomValue8 = "";
  private String CustomValue9 = "";
  private String CustomValue10 = "";
  /**
   * Like the custom values, these start as "" and change only through their setters.
   */
  private String FrameworkVersion = "";
  private String PolledLogsFilename = "";
  private String AppMessageVersion = "";

  /**
   * Only these two and the two fields above them have read accessors in this class.
   */
  private String UserAtHome = "";
  private String UserAtWork = "";

  /**
   * Returns the stored value unchanged, including null if null was set.
   */
  public String geUserAtWork() {
      return UserAtWork;
  }
  public void setUserAtWork(String userAtWork) {
      this.UserAtWork = userAtWork;
  }


  /**
   * Returns the stored value unchanged, including null if null was set.
   */
  public String geUserAtHome() {
      return UserAtHome;
  }
  public void setUserAtHome(String userAtHome) {
      this.UserAtHome = userAtHome;
  }

  public String getAppMessageVersion() {
      return AppMessageVersion;
  }
  /**
   * Passing null replaces the "" default with null.
   */
  public void setAppMessageVersion(String value) {
      this.AppMessageVersion = value;
  }

  public String getPolledLogsFilename() {
      return PolledLogsFilename;
  }
  /**
   * Passing null replaces the "" default with null.
   */
  public void setPolledLogsFilename(String value) {
      this.PolledLogsFilename = value;
  }

  /**
   * Stored as given; no trimming or checking of the version text.
   */
  public void setFrameworkVersion (String FrameworkVersion) {
      this.FrameworkVersion = FrameworkVersion;
  }

  /**
   * Each custom setter writes only its own slot.
   */
  public void setCustomValue1 (String CustomValue1) {
      this.CustomValue1 = CustomValue1;
  }
  public void setCustomValue2 (String CustomValue2) {
      this.CustomValue2 = CustomValue2;
  }
  public void setCustomValue3 (String CustomValue3) {
      this.CustomValue3 = CustomValue3;
  }
  public void setCustomValue4 (String CustomValue4) {
      this.CustomValue4 = CustomValue4;
  }
  public void setCustomValue5 (String CustomValue5) {
      this.CustomValue5 = CustomValue5;
  }
  public void setCustomValue6 (String CustomValue6) {
      this.CustomValue6 = CustomValue6;
  }
  public void setCustomValue7 (String CustomValue7) {
      this.CustomValue7 = CustomValue7;
  }
  public void setCustomValue8 (String CustomValue8) {
      this.CustomValue8 = CustomValue8;
  }
  public void setCustomValue9 (String CustomValue9) {
      this.CustomValue9 = CustomValue9;
  }
  public void setCustomValue10 (String CustomValue10) {
      this.CustomValue10 = CustomValue10;
  }

  /**
   * Stored as given; the caller decides how cell details are encoded in the text.
   */
  public void setCellInfo (String CellInfo) {
      this.CellInfo = CellInfo;
  }


  public void setIdleValue (String IdleValue) {
      this.IdleValue = IdleValue;
  }

  public void setRoutingUsed (String RoutingUsed) {
      this.RoutingUsed = RoutingUsed;
  }

  public void setRoutingDeliveryType (String RoutingDeliveryType) {
      this.RoutingDeliveryType = RoutingDeliveryType;
  }

  /**
   * The orientation is whatever text the caller passes; no set of allowed values is enforced.
   */
  public void setDeviceOrientationType (String DeviceOrientationType) {
    this.DeviceOrientationType = DeviceOrientationType;
  }

  /**
   * Stored as given; passing null replaces the "" default with null.
   */
  public void setWifiInformation (String WifiInformation) {
    this.WifiInformation = WifiInformation;
  }
  
  public void setScreenSize (String ScreenSize) {
    this.ScreenSize = ScreenSize;
  }

  public void setLocaleRegion (String LocaleRegion) {
    this.LocaleRegion = LocaleRegion;
  }

  public void setLocaleLanguage (String LocaleLanguage) {
    this.LocaleLanguage = LocaleLanguage;
  }
  
  /**
   * Stored as given; passing null replaces the "" default with null.
   */
  public void setActionActivityType(String ActionActivityType) {
	    this.ActionActivityType = ActionActivityType;
	  }

  public void setOperatingSystem(String OperatingSystem) {
    this.OperatingSystem = OperatingSystem;
  }

  public void setAppLaunchCount(String AppLaunchCount) {
    this.AppLaunchCount = AppLaunchCount;
  }

  public void setAppPackageName(String AppPackageName) {
    this.AppPackageName = AppPackageName;
  }

  public void setAppPackageUrl(String AppPackageUrl) {
    this.AppPackageUrl = AppPackageUrl;
  }

  public void setAppSoftwareVersion(String AppSoftwareVersion) {
    this.AppSoftwareVersion = AppSoftwareVersion;
  }

  public void setMemoryAvailableStorage(String MemoryAvailableStorage) {
    this.MemoryAvailableStorage = MemoryAvailableStorage;
  }

  public void setBackLightLevel(String BackLightLevel) {
    this.BackLightLevel = BackLightLevel;
  }

  /**
   * A String flag, so the caller chooses how true and false are written.
   */
  public void setBatteryLow(String BatteryLow) {
    this.BatteryLow = BatteryLow;
  }

  /**
   * The level arrives already formatted as text.
   */
  public void setBatteryLevel(String BatteryLevel) {
    this.BatteryLevel = BatteryLevel;
  }

  /**
   * A String flag like BatteryLow.
   */
  public void setBatteryIsCharging(String BatteryIsCharging) {
    this.BatteryIsCharging = BatteryIsCharging;
  }

  public void setBatteryChargingType(String BatteryChargingType) {
    this.BatteryChargingType = BatteryChargingType;
  }

  public void setBluetoothStatus(String BluetoothStatus) {
    this.BluetoothStatus = BluetoothStatus;
  }

  public void setBrowserHistory(String BrowserHistory) {
    this.BrowserHistory = BrowserHistory;
  }

  public void setCallDuration(String CallDuration) {
    this.CallDuration = CallDuration;
  }

  public void setCallTimestamp(String CallTimestamp) {
    this.CallTimestamp = CallTimestamp;
  }

  public void setCallToActionStatus(String CallToActionStatus) {
    this.CallToActionStatus = CallToActionStatus;
  }

  public void setCampaignTrigName(String CampaignTrigName) {
    this.CampaignTrigName = CampaignTrigName;
  }

  public void setCellIdentifier(String CellIdentifier) {
    this.CellIdentifier = CellIdentifier;
  }

  public void setCompetitorAppInstalled(String CompetitorAppInstalled) {
    this.CompetitorAppInstalled = CompetitorAppInstalled;
  }

  public void setConnectedSsid(String ConnectedSsid) {
    this.ConnectedSsid = ConnectedSsid;
  }

  public void setHeadphonesActive(String HeadphonesActive) {
    this.HeadphonesActive = HeadphonesActive;
  }

  public void setEventType(String EventType) {
    this.EventType = EventType;
  }

  public void setEventTypeDateTimestamp(String EventTypeDateTimestamp) {
    this.EventTypeDateTimestamp = EventTypeDateTimestamp;
  }

  public void setEventTypeLongTimestamp(String EventTypeLongTimestamp) {
    this.EventTypeLongTimestamp = EventTypeLongTimestamp;
  }

  /**
   * Latitude and longitude are kept as text, so precision is whatever the caller formatted.
   */
  public void setGeoLath(String GeoLath) {
    this.GeoLath = GeoLath;
  }

  public void setGeoLong(String GeoLong) {
    this.GeoLong = GeoLong;
  }

  public void setGpsStatus(String GpsStatus) {
    this.GpsStatus = GpsStatus;
  }

  public void setGyroscopeXValue(String GyroscopeXValue) {
    this.GyroscopeXValue = GyroscopeXValue;
  }

  public void setGyroscopeYValue(String GyroscopeYValue) {
    this.GyroscopeYValue = GyroscopeYValue;
  }

  public void setGyroscopeZValue(String GyroscopeZValue) {
    this.GyroscopeZValue = GyroscopeZValue;
  }

  /**
   * Stored as given; the caller supplies the value or leaves "".
   */
  public void setImei(String Imei) {
    this.Imei = Imei;
  }

  public void setDeviceModel(String DeviceModel) {
    this.DeviceModel = DeviceModel;
  }

  public void setDeviceBrand(String DeviceBrand) {
    this.DeviceBrand = DeviceBrand;
  }

  public void setHumidityLevel(String HumidityLevel) {
    this.HumidityLevel = HumidityLevel;
  }

  public void setHumiditySensorAvailable(String HumiditySensorAvailable) {
    this.HumiditySensorAvailable = HumiditySensorAvailable;
  }

  public void setIncomingCountryNumber(String IncomingCountryNumber) {
    this.IncomingCountryNumber = IncomingCountryNumber;
  }

  public void setInstalledApp(String InstalledApp) {
    this.InstalledApp = InstalledApp;
  }

  /**
   * A String flag; the caller chooses its text form.
   */
  public void setIsAeroplaneMode(String IsAeroplaneMode) {
    this.IsAeroplaneMode = IsAeroplaneMode;
  }

  public void setIsMemoryLow(String IsMemoryLow) {
    this.IsMemoryLow = IsMemoryLow;
  }

  public void setIsPrivateNumber(String IsPrivateNumber) {
    this.IsPrivateNumber = IsPrivateNumber;
  }

  public void setIsRoaming(String IsRoaming) {
    this.IsRoaming = IsRoaming;
  }

  public void setLinearAcceleratorXLevel(String LinearAcceleratorXLevel) {
    this.LinearAcceleratorXLevel = LinearAcceleratorXLevel;
  }

  public void setLinearAcceleratorYLevel(String LinearAcceleratorYLevel) {
    this.LinearAcceleratorYLevel = LinearAcceleratorYLevel;
  }

  public void setLinearAcceleratorZLevel(String LinearAcceleratorZLevel) {
    this.LinearAcceleratorZLevel = LinearAcceleratorZLevel;
  }

  public void setBrightnessLevel(String BrightnessLevel) {
    this.BrightnessLevel = BrightnessLevel;
  }

  public void setBrightnessSensorAvailable(String BrightnessSensorAvailable) {
    this.BrightnessSensorAvailable = BrightnessSensorAvailable;
  }

  public void setListOfRunningApps(String ListOfRunningApps) {
    this.ListOfRunningApps = ListOfRunningApps;
  }

  public void setMsgAppInstalled(String MsgAppInstalled) {
    this.MsgAppInstalled = MsgAppInstalled;
  }

  /**
   * The combined code is stored as one string, exactly as passed.
   */
  public void setMccMnc(String MccMnc) {
    this.MccMnc = MccMnc;
  }

  public void setMovingSpeed(String MovingSpeed) {
    this.MovingSpeed = MovingSpeed;
  }

  /**
   * 0 is also the default, so setting 0 looks the same as never setting it.
   */
  public void setMsgCouponId(long MsgCouponId) {
    this.MsgCouponId = MsgCouponId;
  }

  public void setMsgMediaTypeCode(String MsgMediaTypeCode) {
    this.MsgMediaTypeCode = MsgMediaTypeCode;
  }

  public void setMsgInteractiveDisplayAppInstalledPackageName(String MsgInteractiveDisplayAppInstalledPackageName) {
    this.MsgInteractiveDisplayAppInstalledPackageName = MsgInteractiveDisplayAppInstalledPackageName;
  }

  public void setMsgInteractiveDisplayClicked(String MsgInteractiveDisplayClicked) {
    this.MsgInteractiveDisplayClicked = MsgInteractiveDisplayClicked;
  }

  public void setMsgInteractiveDisplayDisplayed(String MsgInteractiveDisplayDisplayed) {
    this.MsgInteractiveDisplayDisplayed = MsgInteractiveDisplayDisplayed;
  }

  /**
   * 0 is also the default, so setting 0 looks the same as never setting it.
   */
  public void setMsgInteractiveDisplayId(long MsgInteractiveDisplayId) {
    this.MsgInteractiveDisplayId = MsgInteractiveDisplayId;
  }

  public void setMsgInteractiveDisplayInstalled(String MsgInteractiveDisplayInstalled) {
    this.MsgInteractiveDisplayInstalled = MsgInteractiveDisplayInstalled;
  }

  /**
   * Takes an int, unlike the long id setters around it.
   */
  public void setMsgInteractiveDisplayTypeId(int MsgInteractiveDisplayTypeId) {
    this.MsgInteractiveDisplayTypeId = MsgInteractiveDisplayTypeId;
  }

  public void setMsgInteractiveDisplayVideoPlayedStatus(String MsgInteractiveDisplayVideoPlayedStatus) {
    this.MsgInteractiveDisplayVideoPlayedStatus = MsgInteractiveDisplayVideoPlayedStatus;
  }

  /**
   * 0 is also the default, so setting 0 looks the same as never setting it.
   */
  public void setMsgPushId(long MsgPushId) {
    this.MsgPushId = MsgPushId;
  }

  public void setMsgPushMessageClicked(String MsgPushMessageClicked) {
    this.MsgPushMessageClicked = MsgPushMessageClicked;
  }

  public void setMsgPushMessageDisplayed(String MsgPushMessageDisplayed) {
    this.MsgPushMessageDisplayed = MsgPushMessageDisplayed;
  }

  public void setMsgPushType(String MsgPushType) {
    this.MsgPushType = MsgPushType;
  }

  /**
   * 0 is also the default, so setting 0 looks the same as never setting it.
   */
  public void setMsgSmsId(long MsgSmsId) {
    this.MsgSmsId = MsgSmsId;
  }

  public void setMsgSmsMessageClicked(String MsgSmsMessageClicked) {
    this.MsgSmsMessageClicked = MsgSmsMessageClicked;
  }

  public void setMsgSmsMessageDisplayed(String MsgSmsMessageDisplayed) {
    this.MsgSmsMessageDisplayed = MsgSmsMessageDisplayed;
  }

  public void setMsgSmsMessageSent(String MsgSmsMessageSent) {
    this.MsgSmsMessageSent = MsgSmsMessageSent;
  }

  /**
   * The long is stored as given; no unit or epoch is checked here.
   */
  public void setMsgTrackingTimeDate(long MsgTrackingTimeDate) {
    this.MsgTrackingTimeDate = MsgTrackingTimeDate;
  }

  /**
   * The id and its step are separate fields; setting one leaves the other unchanged.
   */
  public void setMsgTrackingId(String MsgTrackingId) {
    this.MsgTrackingId = MsgTrackingId;
  }

  public void setMsgTrackingIdStep(String MsgTrackingIdStep) {
    this.MsgTrackingIdStep = MsgTrackingIdStep;
  }

  public void setNetworkCountry(String NetworkCountry) {
    this.NetworkCountry = NetworkCountry;
  }

  public void setNetworkOperatorName(String NetworkOperatorName) {
    this.NetworkOperatorName = NetworkOperatorName;
  }

  public void setNetworkTypeId(String NetworkTypeId) {
    this.NetworkTypeId = NetworkTypeId;
  }

  public void setNoiseLevel(String NoiseLevel) {
    this.NoiseLevel = NoiseLevel;
  }

  public void setNumberOfAppsInstalled(String NumberOfAppsInstalled) {
    this.NumberOfAppsInstalled = NumberOfAppsInstalled;
  }

  public void setNumberOfRunningApps(String NumberOfRunningApps) {
    this.NumberOfRunningApps = NumberOfRunningApps;
  }

  /**
   * Status and type are set independently; neither setter touches the other field.
   */
  public void setOptOutStatus(String OptOutStatus) {
    this.OptOutStatus = OptOutStatus;
  }

  public void setOptOutType(String OptOutType) {
    this.OptOutType = OptOutType;
  }

  public void setOperatorNetworkCode(String OperatorNetworkCode) {
    this.OperatorNetworkCode = OperatorNetworkCode;
  }

  public void setOutgoingCountryNumber(String OutgoingCountryNumber) {
    this.OutgoingCountryNumber = OutgoingCountryNumber;
  }

  public void setPreviousAppUsage(String PreviousAppUsage) {
    this.PreviousAppUsage = PreviousAppUsage;
  }

  public void setProximityInHand(String ProximityInHand) {
    this.ProximityInHand = ProximityInHand;
  }

  public void setRingingDuration(String RingingDuration) {
    this.RingingDuration = RingingDuration;
  }

  public void setSdkAppId(String SdkAppId) {
    this.SdkAppId = SdkAppId;
  }

  public void setSdkTrigId(String SdkTrigId) {
    this.SdkTrigId = SdkTrigId;
  }

  public void setTemperatureAvailable(String TemperatureAvailable) {
    this.TemperatureAvailable = TemperatureAvailable;
  }
  
  /**
   * Stored as given; passing null replaces the "" default with null.
   */
  public void setTotalFreeMemory(String TotalFreeMemory) {
	    this.TotalFreeMemory = TotalFreeMemory;
	  }

  public void setTemperatureLevel(String TemperatureLevel) {
    this.TemperatureLevel = TemperatureLevel;
  }

  public void setToneName(String ToneName) {
    this.ToneName = ToneName;
  }

  public void setTotalMemorySize(String TotalMemorySize) {
    this.TotalMemorySize = TotalMemorySize;
  }

  public void setMemoryTotalDeviceStorage(String MemoryTotalDeviceStorage) {
    this.MemoryTotalDeviceStorage = MemoryTotalDeviceStorage;
  }

  public void setUserMood(String UserMood) {
    this.UserMood = UserMood;
  }

  public void setUsername(String Username) {
    this.Username = Username;
  }

  public void setVolumeRinger(String VolumeRinger) {
    this.VolumeRinger = VolumeRinger;
  }

  public void setVolumeMedia(String VolumeMedia) {
    this.VolumeMedia = VolumeMedia;
  }

  public void setWifiStatus(String WifiStatus) {
    this.WifiStatus = WifiStatus;
  }

  public void setNotificationStatus(String NotificationStatus) {
    this.NotificationStatus = NotificationStatus;
  }

  /**
   * All visible networks go in one string, formatted by the caller.
   */
  public void setAvailableSsids(String AvailableSsids) {
    this.AvailableSsids = AvailableSsids;
  }

  public void setWifiSignalStrength(String WifiSignalStrength) {
    this.WifiSignalStrength = WifiSignalStrength;
  }

  public void setIncomingEventFromAbroad(String IncomingEventFromAbroad) {
    this.IncomingEventFromAbroad = IncomingEventFromAbroad;
  }

  public void setOutgoingEventToAbroad(String OutgoingEventToAbroad) {
    this.OutgoingEventToAbroad = OutgoingEventToAbroad;
  }

  /**
   * Stored as given; passing null replaces the "" default with null.
   */
  public void setAppPackageAltered(String AppPackageAltered) {
    this.AppPackageAltered = AppPackageAltered;
  }
}
