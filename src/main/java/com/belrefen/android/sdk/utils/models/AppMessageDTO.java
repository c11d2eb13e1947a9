/*
 * Holds one campaign's settings, the Trig fields describing conditions and the Msg fields
 * describing content, and moves them between three forms: a plain Java object, an Android database
 * row and a Java serialization stream. The no-argument constructor fills the fields with
 * placeholders. The Cursor constructor reads them from the current row by column name, and
 * toContentValues writes them back under the same names, so a column added on one side has to be
 * added on the other. Primitive boolean flags leave as Boolean values and return through a
 * comparison of the stored integer with 1. setTrigSignalType and getTrigSignalTypeValue reshape
 * the signal type text on its way in and out, and a group of short getters at the end returns
 * existing fields under other names.
 */
package com.belrefen.android.sdk.utils.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.Keep;
import android.util.Log;

import java.io.Serializable;

import unnamed.CursorUtils;
import unnamed.SerializableMarker;

/**
 * The support library's Keep annotation tells code shrinking to retain this class, and the same
 * mark on the constructors and accessors below retains those members as well.
 */
@Keep
public class AppMessageDTO implements Serializable {
    /**
     * Fixed stream id for Java serialization. A stream carrying this id is accepted even if fields
     * were added or removed: fields absent from the stream keep Java defaults such as null, 0 and
     * false, and stream fields with no match here are dropped. Deserializing runs neither this
     * class's constructors nor its field initializers, so the no-argument constructor's
     * placeholders and the initial value of TrigSignalOperator do not apply then.
     */
    private static final long serialVersionUID = 3631857864025790456L;

	/**
	 * Package-private, and used by neither the Cursor constructor nor toContentValues, so its
	 * value moves only through Java serialization, where it is written with the object as a
	 * non-transient field. Within this class it is assigned once, in the no-argument constructor.
	 */
	SerializableMarker MsgImage;

    /**
     * Declared long, yet setSdkTrigId takes an int and the Cursor constructor reads the column
     * with getInt, so values reach this field through an int and are widened. getMessageId returns
     * the same value.
     */
    private long SdkTrigId;
    private String AppId;
    /**
     * Same pattern as SdkTrigId: a long field fed through an int setter and an int column read.
     */
    private long ClientId;
    /**
     * getMessageType also returns this field, so changing it changes what that getter reports.
     */
    private String MediaTypeCode;
    private String CampaignTrigName;
    /**
     * StartDate and EndDate are read with getLong and written as Long, so a value such as
     * 3,000,000,000, which is past the int limit of 2,147,483,647, comes back from the row
     * unchanged. Both start at 0.
     */
    private long StartDate;
    private long EndDate;
    /**
     * Text, not a flag: it is copied as a String in both directions and starts as a single space.
     */
    private String EndDateOngoing;

    /**
     * Like the other primitive boolean flags here, toContentValues puts this as a Boolean, which
     * SQLite binding stores as 1 or 0, and the Cursor constructor turns it back with == 1. A
     * stored 2 or -1 therefore reads back as false.
     */
    private boolean TrigTimeEnabled;
    /**
     * Start and end values held as long and copied with getLong and Long. Both start at 0 and pass
     * no range check, so an end before the start is stored as given.
     */
    private long TrigTimeValidDateStart;
    private long TrigTimeValidDateEnd;

    private boolean TrigLocationEnabled;
    private String TrigLocationType;
    /**
     * Coordinates are kept as text, unlike the float TrigGeoPoint fields below. Neither
     * constructor nor toContentValues parses them, so any string, including a non-number, is
     * stored and saved as given.
     */
    private String TrigLocationGeoLong;
    private String TrigLocationGeoLat;
    /**
     * Whole number read with getInt and written as Integer; the no-argument constructor starts it
     * at 0.
     */
    private int TrigLocationGeoRange;
    /**
     * Text like the other location strings, starting as a single space.
     */
    private String TrigLocationCellId;

    private boolean TrigAppEnabled;
    /**
     * The app trigger strings are plain text slots copied unchanged between object and row, each
     * starting as a single space.
     */
    private String TrigAppActionType;
    private String TrigAppName;
    private String TrigAppPackageUrl;
    private String TrigAppPackageMainActivity;
    private String TrigAppInterestCategory;

    private boolean TrigConnectivityEnabled;
    /**
     * The four status fields are Strings, not flags, so the == 1 conversion does not apply to
     * them; TrigConnectivityEnabled is the flag of this group.
     */
    private String TrigWifiStatus;
    private String TrigBluetoothStatus;
    private String TrigDataConnectionStatus;
    private String TrigGpsStatus;

    private boolean TrigNumberEnabled;
    private String TrigNumberDirection;
    private String TrigNumberCountry;
    private String TrigNumberCountryCode;
    /**
     * Held as a String and copied as text in both directions; nothing in this class parses it as a
     * number.
     */
    private String TrigNumberMinNumberOfEventsFromCountry;

    private boolean TrigBatteryEnabled;
    /**
     * Integer bound read with getInt. TrigBatteryMaxLevel, declared further down, is also an int,
     * while the brightness bounds are floats.
     */
    private int TrigBatteryMinLevel;
    private String TrigBatteryChargingStatus;
    private String TrigBatteryChargingType;

    private boolean TrigBrightnessEnabled;
    private String TrigBrightnessOperator;
    /**
     * Float, read with getFloat and written as Float. Its partner TrigBrightnessMinLevel is
     * declared further down and is read and written the same way.
     */
    private float TrigBrightnessMaxLevel;

    private boolean TrigWeatherEnabled;
    private String TrigWeatherTemperatureOperator;
    /**
     * Temperature bounds are ints while the humidity bounds below are floats, so each pair uses
     * getInt or getFloat to match.
     */
    private int TrigWeatherTemperatureMin;
    private int TrigWeatherTemperatureMax;
    private String TrigWeatherHumidityOperator;
    private float TrigWeatherHumidityMaxLevel;
    private float TrigWeatherHumidityMinLevel;

    private boolean TrigActivityEnabled;
    private String TrigActivityType;

    private boolean TrigRoamingEnabled;
    private String TrigRoamingType;

    private boolean TrigMemoryEnabled;
    /**
     * Both memory values are long, read with getLong and written as Long, so sizes beyond the int
     * limit of 2,147,483,647 keep their value.
     */
    private long TrigMemoryAvailableStorage;
    private long TrigMemoryAvailableMemory;

    private boolean TrigMobileOperatorEnabled;
    private String TrigMobileOperatorName;
    private String TrigMobileOperatorOperator;
    /**
     * Text like the operator name, written by toContentValues under its own key.
     */
    private String TrigMobileOperatorMccMnc;

    /**
     * Primitive boolean, but getTrigDelayEnabled returns it boxed as a Boolean, so the value
     * handed to toContentValues is never null.
     */
    private boolean TrigDelayEnabled;

    private boolean TrigSignalEnabled;
    /**
     * Holds the signal type after setTrigSignalType has removed each G and g. Under this key,
     * toContentValues stores the float from getTrigSignalTypeValue, not this text.
     */
    private String TrigSignalType;
    /**
     * Integer id read with getInt and written as Integer, separate from the text in
     * TrigSignalType.
     */
    private int TrigSignalNetworkTypeId;

    private boolean TrigCustomEnabled;
    /**
     * Ten free text slots, TrigCust1 to TrigCust10, each sharing its number with a
     * TrigCustOperator and a TrigCustOperatorType string declared further down. All thirty are
     * copied unchanged in both directions.
     */
    private String TrigCust1;
    private String TrigCust2;
    private String TrigCust3;
    private String TrigCust4;
    private String TrigCust5;
    private String TrigCust6;
    private String TrigCust7;
    private String TrigCust8;
    private String TrigCust9;
    private String TrigCust10;

    private boolean TrigDeviceEnabled;
    /**
     * Ints read with getInt and written as Integer; both start at 0.
     */
    private int TrigVolumeRinger;
    private int TrigVolumeMedia;
    /**
     * Primitive flag decoded with == 1 on reading, distinct from the boxed TrigHeadphonesEnabled
     * field further down.
     */
    private boolean TrigHeadphonesConnected;
    private String TrigDeviceModel;
    private String TrigDeviceBrand;
    /**
     * Screen size is text, not a number, so it is copied as a String; TrigDeviceScreenSizeOperator
     * is a separate text field.
     */
    private String TrigDeviceScreenSize;
    /**
     * Float read with getFloat and written as Float.
     */
    private float TrigBackLightLevel;

    /**
     * Integer read with getInt, starting at 0 like the other numbers.
     */
    private int CampaignPriority;
    private String SystemTypeId;

    /**
     * The coupon id is an int, while its two time values below are long.
     */
    private int MsgCouponId;
    private String MsgCouponUrl;
    private String MsgCouponName;
    private String MsgCouponDescription;
    private String MsgCouponImageUrl;
    /**
     * Long values copied with getLong and Long. They start at 0, and nothing checks that the first
     * is below the second.
     */
    private long MsgCouponValidFrom;
    private long MsgCouponExpiry;

    private int MsgInteractiveDisplayId;
    /**
     * getInteractiveType returns this field.
     */
    private int MsgInteractiveDisplayTypeId;
    /**
     * getUrl returns this field.
     */
    private String MsgInteractiveDisplayUrl;
    private String MsgInteractiveDisplayAppInstallName;
    /**
     * getAppPackageName returns this field.
     */
    private String MsgInteractiveDisplayAppInstallPackageName;
    private String MsgInteractiveDisplayImageUrl;
    private String MsgInteractiveDisplayVideoUrl;
    /**
     * getHtmlContent returns this field.
     */
    private String MsgInteractiveDisplayCustom;

    /**
     * The push id is an int read with getInt; the rest of the push group is text.
     */
    private int MsgPushId;
    private String MsgPushMessage;
    private String MsgPushUrl;
    private String MsgPushIconUrl;
    private String MsgPushTitle;
    private String MsgPushType;

    private int MsgSmsId;
    private String MsgSmsMessage;
    /**
     * Stored and copied as text, starting as a single space.
     */
    private String MsgAppPackageNameMainActivity;

    /**
     * Noise bounds are floats read with getFloat and written as Float; TrigNoiseEnabled is a boxed
     * Boolean declared further down.
     */
    private float TrigNoiseMin;
    private float TrigNoiseMax;

    /**
     * Text, not a flag, so it is copied unchanged rather than compared with 1.
     */
    private String TrigProximityInHand;

    /**
     * The X bounds sit here while the Y and Z bounds are declared further down; all six are floats
     * read with getFloat.
     */
    private float TrigGyroscopeXMin;
    private float TrigGyroscopeXMax;

    /**
     * Primitive flag decoded with == 1; TrigAeroplaneMode further down is a separate String.
     */
    private boolean TrigAeroplaneEnabled;

    /**
     * Text copied unchanged, starting as a single space.
     */
    private String TrigPreviousAppUsage;
    /**
     * Eight float coordinates, a Long and a Lath value for each of four compass points, all
     * starting at 0. A float keeps 24 significant bits, so near 50 the gap between neighbouring
     * values is 2^-18, about 0.0000038, which limits them to roughly five decimal places.
     */
    private float TrigGeoPointNorthLong;
    private float TrigGeoPointNorthLath;
    private float TrigGeoPointSouthLong;
    private float TrigGeoPointSouthLath;
    private float TrigGeoPointEastLong;
    private float TrigGeoPointEastLath;
    private float TrigGeoPointWestLong;
    private float TrigGeoPointWestLath;

    /**
     * Text copied unchanged. This field and those after it through TrigDelayMinsAfterEvent start
     * as empty strings or 0 rather than a single space.
     */
    private String MsgDeepLinkPackageUrl;

    private String TrigLocationCountry;
    private String MsgImageUrl;
    private String MsgOptOutUrl;
    private String MsgFromName;

    private String TrigEventType;
    /**
     * Int read with getInt and written as Integer, starting at 0.
     */
    private int TrigDelayMinsAfterEvent;

    private String TrigNumberPhoneNo;
    private int TrigNumberPhoneNoAmount;
    /**
     * Ten operator texts numbered 1 to 10 like TrigCust1 to TrigCust10, each copied unchanged and
     * starting as an empty string.
     */
    private String TrigCustOperator1;
    private String TrigCustOperator2;
    private String TrigCustOperator3;
    private String TrigCustOperator4;
    private String TrigCustOperator5;
    private String TrigCustOperator6;
    private String TrigCustOperator7;
    private String TrigCustOperator8;
    private String TrigCustOperator9;
    private String TrigCustOperator10;
    /**
     * Another ten texts in the same numbering, also starting empty and copied unchanged.
     */
    private String TrigCustOperatorType1;
    private String TrigCustOperatorType2;
    private String TrigCustOperatorType3;
    private String TrigCustOperatorType4;
    private String TrigCustOperatorType5;
    private String TrigCustOperatorType6;
    private String TrigCustOperatorType7;
    private String TrigCustOperatorType8;
    private String TrigCustOperatorType9;
    private String TrigCustOperatorType10;
    /**
     * Text, starting empty.
     */
    private String TrigNumberCommunicationType;

    /**
     * Boxed Boolean, unlike most flags here: a setter can store null, which toContentValues then
     * puts as a null value, while both constructors store only true or false. TrigNoiseEnabled,
     * TrigVolumeEnabled, TrigUnlockEnabled, TrigProximityEnabled, MsgAllowedSeenBefore and
     * TrigLocaleEnabled are boxed the same way.
     */
    private Boolean TrigHeadphonesEnabled;
    private Boolean TrigNoiseEnabled;
    private Boolean TrigVolumeEnabled;
    /**
     * isScreenOnRequired reads this field.
     */
    private Boolean TrigUnlockEnabled;
    /**
     * Text beside the boxed unlock flag, starting empty.
     */
    private String TrigUnlockStatus;
    private Boolean TrigProximityEnabled;

    /**
     * Boxed like TrigHeadphonesEnabled; the three limits after it are primitive and start at 0.
     */
    private Boolean MsgAllowedSeenBefore;
    private int MsgSeenBeforeMaxNumberDisplay;
    private int MsgSeenBeforeMaxNumberClicked;
    /**
     * Long value read with getLong and written as Long; MsgClickedBeforeMinTimePeriodInSeconds
     * further down is handled the same way.
     */
    private long MsgSeenBeforeMinTimePeriodInSeconds;

    /**
     * Text, starting empty and copied unchanged.
     */
    private String TrigConnectivityWifiName;

    /**
     * Boxed flag like TrigHeadphonesEnabled; the region and language beside it are text.
     */
    private Boolean TrigLocaleEnabled;
    private String TrigLocaleRegion;
    private String TrigLocaleLanguage;

    /**
     * Apart from the four private Y and Z gyroscope bounds, the fields from here to
     * MsgPushSensitivity have no access modifier, so other classes in this package can read and
     * write them directly without going through the setters.
     */
    boolean TrigDeviceOrientationEnabled;
    String TrigDeviceOrientationType;
    String TrigDeviceOrientationOperator;

    /**
     * Six float bounds, a minimum and a maximum for each axis, all starting at 0.0F and read with
     * getFloat.
     */
    float TrigLinearAcceleratorXMin;
    float TrigLinearAcceleratorXMax;
    float TrigLinearAcceleratorYMin;
    float TrigLinearAcceleratorYMax;
    float TrigLinearAcceleratorZMin;
    float TrigLinearAcceleratorZMax;
    /**
     * Private, unlike the surrounding package-private fields, so their accessors are the only way
     * in from outside the class.
     */
    private float TrigGyroscopeYMin;
    private float TrigGyroscopeYMax;
    private float TrigGyroscopeZMin;
    private float TrigGyroscopeZMax;
    /**
     * Free text slots copied unchanged between object and row. Nothing in this class interprets
     * them, and the no-argument constructor starts each as an empty string.
     */
    String TrigDeviceModelOperator;
    String TrigDeviceBrandOperator;
    String TrigLocaleRegionOperator;
    String TrigTimeValidOperator;
    String TrigMemoryAvailableMemoryOperator;
    String TrigMemoryAvailableStorageOperator;
    String TrigVolumeRingerOperator;
    String TrigVolumeMediaOperator;
    String TrigDeviceScreenSizeOperator;
    String TrigNoiseOperator;
    String TrigLinearAcceleratorOperator;
    String TrigGyroscopeOperator;
    String TrigConnectivityWifiNameOperator;
    String TrigActivityOperator;
    String TrigLocationOperator;
    /**
     * Int bound paired with TrigBatteryMinLevel; both are read with getInt.
     */
    int TrigBatteryMaxLevel;
    String TrigBatteryOperator;
    /**
     * Float bound paired with TrigBrightnessMaxLevel; both are read with getFloat.
     */
    float TrigBrightnessMinLevel;
    /**
     * There is no setter for this field; the cursor constructor reads its column, so saving a
     * loaded object keeps the stored TrigSignalOperator.
     */
    String TrigSignalOperator = "";
    /**
     * Primitive flag decoded with == 1; its operator text is on the next line.
     */
    boolean TrigEventEnabled;
    String TrigEventOperator;
    String TrigLocaleLanguageOperator;
    /**
     * A String, unlike the boolean TrigAeroplaneEnabled; it starts empty and is copied unchanged.
     */
    String TrigAeroplaneMode;
    /**
     * Primitive flags decoded with == 1 like the others.
     */
    boolean TrigGyroscopeEnabled;
    boolean TrigLinearAcceleratorEnabled;
    /**
     * Last field without an access modifier; text copied unchanged and empty on a fresh object.
     */
    String MsgPushSensitivity;
    /**
     * Long read with getLong, starting at 0 with no range check.
     */
    private long MsgPushMessageExpiryDurationInSeconds;

    /**
     * A flag with a text value beside it, both copied in each direction.
     */
    private boolean TrigIntelligentRoutingEnabled;
    private String TrigIntelligentRoutingValue;

    private boolean TrigIdleEnabled;
    /**
     * Long value read with getLong; the operator text on the next line is copied unchanged.
     */
    private long TrigIdleValue;
    private String TrigIdleOperator;

    private String MsgInteractiveDisplayAppInstallUrlScheme;

    /**
     * Primitive flag with a text value beside it.
     */
    private boolean TrigAppOpenEnabled;
    private String TrigAppOpenedValue;

    private String TrigWifiAvailableSsidOperator;
    private String TrigWifiAvailableSsid;

    /**
     * A flag plus two texts, each copied unchanged.
     */
    private boolean TrigBeaconEnabled;
    private String TrigBeaconValue;
    private String TrigBeaconOperator;

    private boolean TrigNotificationEnabled;
    private String TrigNotificationOption;
    /**
     * An int among texts: it is read with getInt and written as Integer, while the option and
     * operator are strings.
     */
    private int TrigNotificationValue;
    private String TrigNotificationOperator;

    /**
     * Text starting empty and copied unchanged.
     */
    private String TrigFunctionalityNotAvailableAction;

    /**
     * Long read with getLong and written as Long.
     */
    private long MsgClickedBeforeMinTimePeriodInSeconds;

    /**
     * Long read with getLong, starting at 0.
     */
    private long MsgPushMessageIdentifier;

    /**
     * Builds a blank campaign: numbers start at 0, flags at false, boxed flags at Boolean.FALSE
     * rather than null, and strings at a placeholder. toContentValues on a fresh object therefore
     * puts no null for the fields set here. MsgImage is the one field given a newly built object.
     */
    @Keep
    public AppMessageDTO(){

        // setSdkTrigId and setClientId take an int, so these literal 0 values are ints widened
        // into the long fields.
        setSdkTrigId(0);
        // Most strings set before setTrigDeviceOrientationType get a single space and most after
        // it an empty string, so a fresh object holds blank text in both forms.
        setAppId(" ");
        setClientId(0);
        setMediaTypeCode(" ");
        setCampaignTrigName(" ");
        // Dates start at 0 and go to the row as 0L.
        setStartDate(0);
        setEndDate(0);
        setEndDateOngoing(" ");

        // Flags start false, so a saved blank campaign stores 0 in its flag columns.
        setTrigTimeEnabled(false);
        setTrigTimeValidDateStart(0);
        setTrigTimeValidDateEnd(0);

        setTrigLocationEnabled(false);
        setTrigLocationType(" ");
        setTrigLocationGeoLong(" ");
        setTrigLocationGeoLat(" ");
        setTrigLocationGeoRange(0);
        setTrigLocationCellId(" ");

        setTrigAppEnabled(false);
        setTrigAppActionType(" ");
        setTrigAppName(" ");
        setTrigAppPackageUrl(" ");
        setTrigAppPackageMainActivity(" ");
        setTrigAppInterestCategory(" ");

        setTrigConnectivityEnabled(false);
        setTrigWifiStatus(" ");
        setTrigBluetoothStatus(" ");
        setTrigDataConnectionStatus(" ");
        setTrigGpsStatus(" ");

        setTrigNumberEnabled(false);
        setTrigNumberDirection(" ");
        setTrigNumberCountry(" ");
        setTrigNumberCountryCode(" ");
        setTrigNumberMinNumberOfEventsFromCountry(" ");

        setTrigBatteryEnabled(false);
        setTrigBatteryMinLevel(0);
        setTrigBatteryChargingStatus(" ");
        setTrigBatteryChargingType(" ");

        setTrigBrightnessEnabled(false);
        setTrigBrightnessOperator(" ");
        // The int literal 0 widens to 0.0F, as it does for the other float setters given 0 in this
        // part of the constructor.
        setTrigBrightnessMaxLevel(0);

        setTrigWeatherEnabled(false);
        setTrigWeatherTemperatureOperator(" ");
        setTrigWeatherTemperatureMin(0);
        setTrigWeatherTemperatureMax(0);
        setTrigWeatherHumidityOperator(" ");
        setTrigWeatherHumidityMaxLevel(0);
        setTrigWeatherHumidityMinLevel(0);

        setTrigActivityEnabled(false);
        setTrigActivityType(" ");

        setTrigRoamingEnabled(false);
        setTrigRoamingType(" ");

        setTrigMemoryEnabled(false);
        setTrigMemoryAvailableStorage(0);
        setTrigMemoryAvailableMemory(0);

        setTrigMobileOperatorEnabled(false);
        setTrigMobileOperatorName(" ");
        setTrigMobileOperatorOperator(" ");
        setTrigMobileOperatorMccMnc(" ");

        setTrigDelayEnabled(false);

        setTrigSignalEnabled(false);
        // Stored as a single space, since the setter finds no G to remove. getTrigSignalTypeValue
        // on a fresh object then sees non-empty text; Float.parseFloat trims it to an empty string
        // and throws, and the catch returns -999, so a blank campaign saves -999 under
        // TrigSignalType.
        setTrigSignalType(" ");
        // The id starts as the int 0 and is written back as Integer 0.
        setTrigSignalNetworkTypeId(0);

        setTrigCustomEnabled(false);
        setTrigCust1(" ");
        setTrigCust2(" ");
        setTrigCust3(" ");
        setTrigCust4(" ");
        setTrigCust5(" ");
        setTrigCust6(" ");
        setTrigCust7(" ");
        setTrigCust8(" ");
        setTrigCust9(" ");
        setTrigCust10(" ");

        setTrigDeviceEnabled(false);
        setTrigVolumeRinger(0);
        setTrigVolumeMedia(0);
        setTrigHeadphonesConnected(false);
        setTrigDeviceModel(" ");
        setTrigDeviceBrand(" ");
        setTrigDeviceScreenSize(" ");
        setTrigBackLightLevel(0);

        // Priority starts at 0.
        setCampaignPriority(0);
        setSystemTypeId(" ");

        setMsgCouponId(0);
        setMsgCouponUrl(" ");
        setMsgCouponName(" ");
        setMsgCouponDescription(" ");
        setMsgCouponImageUrl(" ");
        setMsgCouponValidFrom(0);
        setMsgCouponExpiry(0);

        setMsgInteractiveDisplayId(0);
        setMsgInteractiveDisplayTypeId(0);
        setMsgInteractiveDisplayUrl(" ");
        setMsgInteractiveDisplayAppInstallName(" ");
        setMsgInteractiveDisplayAppInstallPackageName(" ");
        setMsgInteractiveDisplayImageUrl(" ");
        setMsgInteractiveDisplayVideoUrl(" ");
        setMsgInteractiveDisplayCustom(" ");

        setMsgPushId(0);
        setMsgPushMessage(" ");
        setMsgPushUrl(" ");
        setMsgPushIconUrl(" ");
        setMsgPushTitle(" ");
        setMsgPushType(" ");

        setMsgSmsId(0);
        setMsgSmsMessage(" ");
        setMsgAppPackageNameMainActivity(" ");

        // From here the float fields are set with explicit 0.0F literals, the same value the
        // widened int 0 gave the earlier float setters.
        setTrigNoiseMin(0.0F);
        setTrigNoiseMax(0.0F);
        setTrigProximityInHand(" ");
        setTrigDeviceOrientationEnabled(false);
        setTrigDeviceOrientationType("");
        setTrigDeviceOrientationOperator("");
        setTrigLinearAcceleratorXMin(0.0F);
        setTrigLinearAcceleratorXMax(0.0F);
        setTrigLinearAcceleratorYMin(0.0F);
        setTrigLinearAcceleratorYMax(0.0F);
        setTrigLinearAcceleratorZMin(0.0F);
        setTrigLinearAcceleratorZMax(0.0F);
        setMsgPushSensitivity("");
        setTrigGyroscopeXMin(0.0F);
        setTrigGyroscopeXMax(0.0F);
        setTrigAeroplaneEnabled(false);

        setTrigPreviousAppUsage(" ");

        setTrigGeoPointNorthLong(0.0F);
        setTrigGeoPointNorthLath(0.0F);
        setTrigGeoPointSouthLong(0.0F);
        setTrigGeoPointSouthLath(0.0F);
        setTrigGeoPointEastLong(0.0F);
        setTrigGeoPointEastLath(0.0F);
        setTrigGeoPointWestLong(0.0F);
        setTrigGeoPointWestLath(0.0F);

        setMsgDeepLinkPackageUrl("");
        setTrigLocationCountry("");
        setMsgImageUrl("");
        setMsgOptOutUrl("");
        setMsgFromName("");
        setTrigEventType("");
        setTrigDelayMinsAfterEvent(0);

        setTrigNumberPhoneNo("");
        setTrigNumberPhoneNoAmount(0);
        setTrigCustOperator1("");
        setTrigCustOperator2("");
        setTrigCustOperator3("");
        setTrigCustOperator4("");
        setTrigCustOperator5("");
        setTrigCustOperator6("");
        setTrigCustOperator7("");
        setTrigCustOperator8("");
        setTrigCustOperator9("");
        setTrigCustOperator10("");
        setTrigCustOperatorType1("");
        setTrigCustOperatorType2("");
        setTrigCustOperatorType3("");
        setTrigCustOperatorType4("");
        setTrigCustOperatorType5("");
        setTrigCustOperatorType6("");
        setTrigCustOperatorType7("");
        setTrigCustOperatorType8("");
        setTrigCustOperatorType9("");
        setTrigCustOperatorType10("");
        setTrigNumberCommunicationType("");
        setTrigHeadphonesEnabled(false);
        setTrigNoiseEnabled(false);
        setTrigVolumeEnabled(false);
        setTrigUnlockEnabled(false);
        setTrigUnlockStatus("");
        setTrigProximityEnabled(false);

        // The boxed seen-before flag starts as Boolean.FALSE, not null, and the three limits start
        // at 0.
        setMsgAllowedSeenBefore(false);
        setMsgSeenBeforeMaxNumberDisplay(0);
        setMsgSeenBeforeMaxNumberClicked(0);
        setMsgSeenBeforeMinTimePeriodInSeconds(0);

        setTrigConnectivityWifiName("");
        setTrigLocaleEnabled(false);
        setTrigLocaleRegion("");
        setTrigLocaleLanguage("");

        setTrigDeviceBrandOperator("");
        setTrigDeviceModelOperator("");

        setTrigLocaleRegionOperator("");
        setTrigTimeValidOperator("");
        setTrigMemoryAvailableMemoryOperator("");
        setTrigMemoryAvailableStorageOperator("");
        setTrigVolumeRingerOperator("");
        setTrigVolumeMediaOperator("");
        setTrigDeviceScreenSizeOperator("");
        setTrigNoiseOperator("");
        setTrigLinearAcceleratorOperator("");
        setTrigGyroscopeOperator("");
        setTrigConnectivityWifiNameOperator("");
        setTrigActivityOperator("");
        setTrigLocationOperator("");
        setTrigBatteryMaxLevel(0);
        setTrigBatteryOperator("");
        setTrigBrightnessMinLevel(0);
        TrigSignalOperator = "";
        setTrigEventEnabled(false);
        setTrigEventOperator("");
        setTrigLocaleLanguageOperator("");
        setTrigAeroplaneMode("");
        setTrigGyroscopeEnabled(false);
        setTrigLinearAcceleratorEnabled(false);
        setMsgPushSensitivity("");
        setTrigDeviceOrientationEnabled(false);
        setTrigDeviceOrientationType("");
        setTrigDeviceOrientationOperator("");

        setTrigGyroscopeYMin(0.0F);
        setTrigGyroscopeYMax(0.0F);
        setTrigGyroscopeZMin(0.0F);
        setTrigGyroscopeZMax(0.0F);

        setTrigIntelligentRoutingEnabled(false);
        setTrigIntelligentRoutingValue("");

        setTrigIdleEnabled(false);
        // 0L for the long idle value.
        setTrigIdleValue(0L);
        setTrigIdleOperator("");
        setMsgInteractiveDisplayAppInstallUrlScheme("");

        setTrigAppOpenEnabled(false);
        setTrigAppOpenedValue("");

        setTrigWifiAvailableSsidOperator("");
        setTrigWifiAvailableSsid("");

        setTrigBeaconEnabled(false);
        setTrigBeaconValue("");
        setTrigBeaconOperator("");

        setTrigNotificationEnabled(false);
        setTrigNotificationOption("");
        setTrigNotificationValue(0);
        setTrigNotificationOperator("");

        setTrigFunctionalityNotAvailableAction("");

        // The long durations and the identifier start at 0.
        setMsgClickedBeforeMinTimePeriodInSeconds(0L);
        setMsgPushMessageExpiryDurationInSeconds(0L);
        // The one assignment of MsgImage in this class. toContentValues does not write it, so the
        // marker exists only on objects built here or restored by deserialization.
        MsgImage = new SerializableMarker();

        setMsgPushMessageExpiryDurationInSeconds(0);
        setMsgPushMessageIdentifier(0);
    }

    /**
     * Builds a message from one database row. The cursor must already be positioned on that row.
     * Each column is looked up by name, so the order of the reads does not matter. Every name used
     * here must match a key written by toContentValues, or that field will not round-trip. This
     * constructor does not call the no-argument one, so any field it does not read keeps its Java
     * default rather than the placeholders set there. MsgImage stays null.
     */
    public AppMessageDTO(Cursor c){
        // Values come through CursorUtils helpers keyed by column name; what those helpers return
        // for a missing or null column is decided there, not here.
        setAppId(CursorUtils.getString(c,"AppId"));
        // The ids are read with getInt even though SdkTrigId and ClientId are long, so the row
        // value passes through an int and is widened by the setter.
        setSdkTrigId(CursorUtils.getInt(c,"SdkTrigId"));
        setClientId(CursorUtils.getInt(c,"ClientId"));
        setMediaTypeCode(CursorUtils.getString(c,"MediaTypeCode"));
        setCampaignTrigName(CursorUtils.getString(c,"CampaignTrigName"));
        // getLong keeps the full 64-bit value of the date columns.
        setStartDate(CursorUtils.getLong(c,"StartDate"));
        setEndDate(CursorUtils.getLong(c,"EndDate"));
        setEndDateOngoing(CursorUtils.getString(c,"EndDateOngoing"));

        // The flag comes back by comparing the stored integer with 1: a row written by
        // toContentValues holds 1 for true and 0 for false, and any other number reads as false.
        setTrigTimeEnabled(CursorUtils.getInt(c,"TrigTimeEnabled") == 1);
        setTrigTimeValidDateStart(CursorUtils.getLong(c,"TrigTimeValidDateStart"));
        setTrigTimeValidDateEnd(CursorUtils.getLong(c,"TrigTimeValidDateEnd"));

        setTrigLocationEnabled(CursorUtils.getInt(c,"TrigLocationEnabled") == 1);
        setTrigLocationType(CursorUtils.getString(c,"TrigLocationType"));
        // Coordinates arrive as text and are not parsed here.
        setTrigLocationGeoLong(CursorUtils.getString(c,"TrigLocationGeoLong"));
        setTrigLocationGeoLat(CursorUtils.getString(c,"TrigLocationGeoLat"));
        // Range is read as an int to match its field.
        setTrigLocationGeoRange(CursorUtils.getInt(c,"TrigLocationGeoRange"));
        setTrigLocationCellId(CursorUtils.getString(c,"TrigLocationCellId"));

        setTrigAppEnabled(CursorUtils.getInt(c,"TrigAppEnabled") == 1);
        setTrigAppActionType(CursorUtils.getString(c,"TrigAppActionType"));
        setTrigAppName(CursorUtils.getString(c,"TrigAppName"));
        setTrigAppPackageUrl(CursorUtils.getString(c,"TrigAppPackageUrl"));
        setTrigAppPackageMainActivity(CursorUtils.getString(c,"TrigAppPackageMainActivity"));
        setTrigAppInterestCategory(CursorUtils.getString(c,"TrigAppInterestCategory"));

        setTrigConnectivityEnabled(CursorUtils.getInt(c,"TrigConnectivityEnabled") == 1);
        setTrigWifiStatus(CursorUtils.getString(c,"TrigWifiStatus"));
        setTrigBluetoothStatus(CursorUtils.getString(c,"TrigBluetoothStatus"));
        setTrigDataConnectionStatus(CursorUtils.getString(c,"TrigDataConnectionStatus"));
        setTrigGpsStatus(CursorUtils.getString(c,"TrigGpsStatus"));

        setTrigNumberEnabled(CursorUtils.getInt(c,"TrigNumberEnabled") == 1);
        setTrigNumberDirection(CursorUtils.getString(c,"TrigNumberDirection"));
        setTrigNumberCountry(CursorUtils.getString(c,"TrigNumberCountry"));
        setTrigNumberCountryCode(CursorUtils.getString(c,"TrigNumberCountryCode"));
        // Read as text, matching the String field.
        setTrigNumberMinNumberOfEventsFromCountry(CursorUtils.getString(c,"TrigNumberMinNumberOfEventsFromCountry"));

        setTrigBatteryEnabled(CursorUtils.getInt(c,"TrigBatteryEnabled") == 1);
        // The battery minimum is an int column read here; the maximum is read further down.
        setTrigBatteryMinLevel(CursorUtils.getInt(c,"TrigBatteryMinLevel"));
        setTrigBatteryChargingStatus(CursorUtils.getString(c,"TrigBatteryChargingStatus"));
        setTrigBatteryChargingType(CursorUtils.getString(c,"TrigBatteryChargingType"));


        setTrigBrightnessEnabled(CursorUtils.getInt(c,"TrigBrightnessEnabled") == 1);
        setTrigBrightnessOperator(CursorUtils.getString(c,"TrigBrightnessOperator"));
        // Float columns are read with getFloat, so the value is narrowed to float precision on the
        // way in.
        setTrigBrightnessMaxLevel(CursorUtils.getFloat(c,"TrigBrightnessMaxLevel"));

        setTrigWeatherEnabled(CursorUtils.getInt(c,"TrigWeatherEnabled") == 1);
        setTrigWeatherTemperatureOperator(CursorUtils.getString(c,"TrigWeatherTemperatureOperator"));
        // Temperature bounds are read as ints and humidity bounds as floats, matching the field
        // types.
        setTrigWeatherTemperatureMin(CursorUtils.getInt(c,"TrigWeatherTemperatureMin"));
        setTrigWeatherTemperatureMax(CursorUtils.getInt(c,"TrigWeatherTemperatureMax"));
        setTrigWeatherHumidityOperator(CursorUtils.getString(c,"TrigWeatherHumidityOperator"));
        setTrigWeatherHumidityMaxLevel(CursorUtils.getFloat(c,"TrigWeatherHumidityMaxLevel"));
        setTrigWeatherHumidityMinLevel(CursorUtils.getFloat(c,"TrigWeatherHumidityMinLevel"));

        setTrigActivityEnabled(CursorUtils.getInt(c,"TrigActivityEnabled") == 1);
        setTrigActivityType(CursorUtils.getString(c,"TrigActivityType"));

        setTrigRoamingEnabled(CursorUtils.getInt(c,"TrigRoamingEnabled") == 1);
        setTrigRoamingType(CursorUtils.getString(c,"TrigRoamingType"));

        setTrigMemoryEnabled(CursorUtils.getInt(c,"TrigMemoryEnabled") == 1);
        // Memory values are read as long, so large sizes are kept.
        setTrigMemoryAvailableStorage(CursorUtils.getLong(c,"TrigMemoryAvailableStorage"));
        setTrigMemoryAvailableMemory(CursorUtils.getLong(c,"TrigMemoryAvailableMemory"));

        setTrigMobileOperatorEnabled(CursorUtils.getInt(c,"TrigMobileOperatorEnabled") == 1);
        setTrigMobileOperatorName(CursorUtils.getString(c,"TrigMobileOperatorName"));
        setTrigMobileOperatorOperator(CursorUtils.getString(c,"TrigMobileOperatorOperator"));
        setTrigMobileOperatorMccMnc(CursorUtils.getString(c,"TrigMobileOperatorMccMnc"));

        // Read like the other primitive flags; the boxed getter is used only on the writing side.
        setTrigDelayEnabled(CursorUtils.getInt(c,"TrigDelayEnabled") == 1);

        setTrigSignalEnabled(CursorUtils.getInt(c,"TrigSignalEnabled") == 1);
        // The column holds the float that toContentValues wrote from getTrigSignalTypeValue, not
        // the original text. The setter strips any G or g from whatever text comes back before
        // storing it.
        setTrigSignalType(CursorUtils.getString(c,"TrigSignalType"));
        setTrigSignalNetworkTypeId(CursorUtils.getInt(c,"TrigSignalNetworkTypeId"));
        TrigSignalOperator = CursorUtils.getString(c,"TrigSignalOperator");

        setTrigCustomEnabled(CursorUtils.getInt(c,"TrigCustomEnabled") == 1);
        // The ten custom slots are read as plain text; their operator and operator type companions
        // are read further down.
        setTrigCust1(CursorUtils.getString(c,"TrigCust1"));
        setTrigCust2(CursorUtils.getString(c,"TrigCust2"));
        setTrigCust3(CursorUtils.getString(c,"TrigCust3"));
        setTrigCust4(CursorUtils.getString(c,"TrigCust4"));
        setTrigCust5(CursorUtils.getString(c,"TrigCust5"));
        setTrigCust6(CursorUtils.getString(c,"TrigCust6"));
        setTrigCust7(CursorUtils.getString(c,"TrigCust7"));
        setTrigCust8(CursorUtils.getString(c,"TrigCust8"));
        setTrigCust9(CursorUtils.getString(c,"TrigCust9"));
        setTrigCust10(CursorUtils.getString(c,"TrigCust10"));

        setTrigDeviceEnabled(CursorUtils.getInt(c,"TrigDeviceEnabled") == 1);
        setTrigVolumeRinger(CursorUtils.getInt(c,"TrigVolumeRinger"));
        setTrigVolumeMedia(CursorUtils.getInt(c,"TrigVolumeMedia"));
        // A primitive flag decoded with == 1, separate from the boxed TrigHeadphonesEnabled read
        // later.
        setTrigHeadphonesConnected(CursorUtils.getInt(c,"TrigHeadphonesConnected") == 1);
        setTrigDeviceModel(CursorUtils.getString(c,"TrigDeviceModel"));
        setTrigDeviceBrand(CursorUtils.getString(c,"TrigDeviceBrand"));
        setTrigDeviceScreenSize(CursorUtils.getString(c,"TrigDeviceScreenSize"));
        // The backlight level is narrowed to float by getFloat.
        setTrigBackLightLevel(CursorUtils.getFloat(c,"TrigBackLightLevel"));

        setCampaignPriority(CursorUtils.getInt(c,"CampaignPriority"));
        setSystemTypeId(CursorUtils.getString(c,"SystemTypeId"));

        // The coupon id is read as an int and the coupon times as long further below.
        setMsgCouponId(CursorUtils.getInt(c,"MsgCouponId"));
        setMsgCouponUrl(CursorUtils.getString(c,"MsgCouponUrl"));
        setMsgCouponName(CursorUtils.getString(c,"MsgCouponName"));
        setMsgCouponDescription(CursorUtils.getString(c,"MsgCouponDescription"));
        setMsgCouponImageUrl(CursorUtils.getString(c,"MsgCouponImageUrl"));
        setMsgCouponValidFrom(CursorUtils.getLong(c,"MsgCouponValidFrom"));
        setMsgCouponExpiry(CursorUtils.getLong(c,"MsgCouponExpiry"));

        setMsgInteractiveDisplayId(CursorUtils.getInt(c,"MsgInteractiveDisplayId"));
        setMsgInteractiveDisplayTypeId(CursorUtils.getInt(c,"MsgInteractiveDisplayTypeId"));
        setMsgInteractiveDisplayUrl(CursorUtils.getString(c,"MsgInteractiveDisplayUrl"));
        setMsgInteractiveDisplayAppInstallName(CursorUtils.getString(c,"MsgInteractiveDisplayAppInstallName"));
        setMsgInteractiveDisplayAppInstallPackageName(CursorUtils.getString(c,"MsgInteractiveDisplayAppInstallPackageName"));
        setMsgInteractiveDisplayImageUrl(CursorUtils.getString(c,"MsgInteractiveDisplayImageUrl"));
        setMsgInteractiveDisplayVideoUrl(CursorUtils.getString(c,"MsgInteractiveDisplayVideoUrl"));
        setMsgInteractiveDisplayCustom(CursorUtils.getString(c,"MsgInteractiveDisplayCustom"));

        // The push id is read as an int, then the text fields.
        setMsgPushId(CursorUtils.getInt(c,"MsgPushId"));
        setMsgPushMessage(CursorUtils.getString(c,"MsgPushMessage"));
        setMsgPushUrl(CursorUtils.getString(c,"MsgPushUrl"));
        setMsgPushIconUrl(CursorUtils.getString(c,"MsgPushIconUrl"));
        setMsgPushTitle(CursorUtils.getString(c,"MsgPushTitle"));
        setMsgPushType(CursorUtils.getString(c,"MsgPushType"));

        setMsgSmsId(CursorUtils.getInt(c,"MsgSmsId"));
        setMsgSmsMessage(CursorUtils.getString(c,"MsgSmsMessage"));
        setMsgAppPackageNameMainActivity(CursorUtils.getString(c,"MsgAppPackageNameMainActivity"));

        // Noise bounds are read as floats. In this stretch only the X axis of the linear
        // accelerator is read; the Y and Z axes come further down.
        setTrigNoiseMin(CursorUtils.getFloat(c,"TrigNoiseMin"));
        setTrigNoiseMax(CursorUtils.getFloat(c,"TrigNoiseMax"));
        setTrigProximityInHand(CursorUtils.getString(c,"TrigProximityInHand"));
        setTrigLinearAcceleratorXMin(CursorUtils.getFloat(c,"TrigLinearAcceleratorXMin"));
        setTrigLinearAcceleratorXMax(CursorUtils.getFloat(c,"TrigLinearAcceleratorXMax"));

        // All six gyroscope bounds are read together here, although the Y and Z fields are
        // declared apart from X.
        setTrigGyroscopeXMin(CursorUtils.getFloat(c,"TrigGyroscopeXMin"));
        setTrigGyroscopeXMax(CursorUtils.getFloat(c,"TrigGyroscopeXMax"));
        setTrigGyroscopeYMin(CursorUtils.getFloat(c,"TrigGyroscopeYMin"));
        setTrigGyroscopeYMax(CursorUtils.getFloat(c,"TrigGyroscopeYMax"));
        setTrigGyroscopeZMin(CursorUtils.getFloat(c,"TrigGyroscopeZMin"));
        setTrigGyroscopeZMax(CursorUtils.getFloat(c,"TrigGyroscopeZMax"));

        // The aeroplane flag is decoded with == 1.
        setTrigAeroplaneEnabled(CursorUtils.getInt(c,"TrigAeroplaneEnabled") == 1);

        setTrigPreviousAppUsage(CursorUtils.getString(c,"TrigPreviousAppUsage"));

        // Eight coordinates read as floats and narrowed by getFloat.
        setTrigGeoPointNorthLong(CursorUtils.getFloat(c,"TrigGeoPointNorthLong"));
        setTrigGeoPointNorthLath(CursorUtils.getFloat(c,"TrigGeoPointNorthLath"));
        setTrigGeoPointSouthLong(CursorUtils.getFloat(c,"TrigGeoPointSouthLong"));
        setTrigGeoPointSouthLath(CursorUtils.getFloat(c,"TrigGeoPointSouthLath"));
        setTrigGeoPointEastLong(CursorUtils.getFloat(c,"TrigGeoPointEastLong"));
        setTrigGeoPointEastLath(CursorUtils.getFloat(c,"TrigGeoPointEastLath"));
        setTrigGeoPointWestLong(CursorUtils.getFloat(c,"TrigGeoPointWestLong"));
        setTrigGeoPointWestLath(CursorUtils.getFloat(c,"TrigGeoPointWestLath"));

        setMsgDeepLinkPackageUrl(CursorUtils.getString(c, "MsgDeepLinkPackageUrl"));
        setTrigLocationCountry(CursorUtils.getString(c, "TrigLocationCountry"));
        setMsgImageUrl(CursorUtils.getString(c, "MsgImageUrl"));
        setMsgOptOutUrl(CursorUtils.getString(c,"MsgOptOutUrl"));
        setMsgFromName(CursorUtils.getString(c,"MsgFromName"));
        setTrigEventType(CursorUtils.getString(c,"TrigEventType"));
        // Delay minutes are read as an int.
        setTrigDelayMinsAfterEvent(CursorUtils.getInt(c,"TrigDelayMinsAfterEvent"));

        setTrigNumberPhoneNo(CursorUtils.getString(c,"TrigNumberPhoneNo"));
        setTrigNumberPhoneNoAmount(CursorUtils.getInt(c,"TrigNumberPhoneNoAmount"));
        setTrigCustOperator1(CursorUtils.getString(c,"TrigCustOperator1"));
        setTrigCustOperator2(CursorUtils.getString(c,"TrigCustOperator2"));
        setTrigCustOperator3(CursorUtils.getString(c,"TrigCustOperator3"));
        setTrigCustOperator4(CursorUtils.getString(c,"TrigCustOperator4"));
        setTrigCustOperator5(CursorUtils.getString(c,"TrigCustOperator5"));
        setTrigCustOperator6(CursorUtils.getString(c,"TrigCustOperator6"));
        setTrigCustOperator7(CursorUtils.getString(c,"TrigCustOperator7"));
        setTrigCustOperator8(CursorUtils.getString(c,"TrigCustOperator8"));
        setTrigCustOperator9(CursorUtils.getString(c,"TrigCustOperator9"));
        setTrigCustOperator10(CursorUtils.getString(c,"TrigCustOperator10"));
        setTrigCustOperatorType1(CursorUtils.getString(c,"TrigCustOperatorType1"));
        setTrigCustOperatorType2(CursorUtils.getString(c,"TrigCustOperatorType2"));
        setTrigCustOperatorType3(CursorUtils.getString(c,"TrigCustOperatorType3"));
        setTrigCustOperatorType4(CursorUtils.getString(c,"TrigCustOperatorType4"));
        setTrigCustOperatorType5(CursorUtils.getString(c,"TrigCustOperatorType5"));
        setTrigCustOperatorType6(CursorUtils.getString(c,"TrigCustOperatorType6"));
        setTrigCustOperatorType7(CursorUtils.getString(c,"TrigCustOperatorType7"));
        setTrigCustOperatorType8(CursorUtils.getString(c,"TrigCustOperatorType8"));
        setTrigCustOperatorType9(CursorUtils.getString(c,"TrigCustOperatorType9"));
        setTrigCustOperatorType10(CursorUtils.getString(c,"TrigCustOperatorType10"));
        setTrigNumberCommunicationType(CursorUtils.getString(c,"TrigNumberCommunicationType"));
        // These boxed flags receive autoboxed true or false from the comparison, so an object
        // built here never holds null in them.
        setTrigHeadphonesEnabled(CursorUtils.getInt(c,"TrigHeadphonesEnabled") == 1);
        setTrigNoiseEnabled(CursorUtils.getInt(c,"TrigNoiseEnabled") == 1);
        setTrigVolumeEnabled(CursorUtils.getInt(c,"TrigVolumeEnabled") == 1);
        setTrigUnlockEnabled(CursorUtils.getInt(c,"TrigUnlockEnabled") == 1);
        setTrigUnlockStatus(CursorUtils.getString(c,"TrigUnlockStatus"));
        setTrigProximityEnabled(CursorUtils.getInt(c,"TrigProximityEnabled") == 1);

        // The seen-before flag is boxed too and gets a non-null value; the limits follow as int
        // and long.
        setMsgAllowedSeenBefore(CursorUtils.getInt(c,"MsgAllowedSeenBefore") == 1);
        setMsgSeenBeforeMaxNumberDisplay(CursorUtils.getInt(c,"MsgSeenBeforeMaxNumberDisplay"));
        setMsgSeenBeforeMaxNumberClicked(CursorUtils.getInt(c,"MsgSeenBeforeMaxNumberClicked"));
        setMsgSeenBeforeMinTimePeriodInSeconds(CursorUtils.getLong(c,"MsgSeenBeforeMinTimePeriodInSeconds"));
        // The clicked-before period is read here as a long, next to the seen-before values.
        setMsgClickedBeforeMinTimePeriodInSeconds(CursorUtils.getLong(c,"MsgClickedBeforeMinTimePeriodInSeconds"));

        setTrigConnectivityWifiName(CursorUtils.getString(c,"TrigConnectivityWifiName"));

        setTrigLocaleEnabled(CursorUtils.getInt(c,"TrigLocaleEnabled") == 1);
        setTrigLocaleRegion(CursorUtils.getString(c,"TrigLocaleRegion"));
        setTrigLocaleLanguage(CursorUtils.getString(c,"TrigLocaleLanguage"));

        setTrigDeviceModelOperator(CursorUtils.getString(c,"TrigDeviceModelOperator"));
        setTrigDeviceBrandOperator(CursorUtils.getString(c,"TrigDeviceBrandOperator"));

        setTrigLocaleRegionOperator(CursorUtils.getString(c,"TrigLocaleRegionOperator"));
        setTrigTimeValidOperator(CursorUtils.getString(c,"TrigTimeValidOperator"));
        setTrigMemoryAvailableMemoryOperator(CursorUtils.getString(c,"TrigMemoryAvailableMemoryOperator"));
        setTrigMemoryAvailableStorageOperator(CursorUtils.getString(c,"TrigMemoryAvailableStorageOperator"));
        setTrigVolumeRingerOperator(CursorUtils.getString(c,"TrigVolumeRingerOperator"));
        setTrigVolumeMediaOperator(CursorUtils.getString(c,"TrigVolumeMediaOperator"));
        setTrigDeviceScreenSizeOperator(CursorUtils.getString(c,"TrigDeviceScreenSizeOperator"));
        setTrigNoiseOperator(CursorUtils.getString(c,"TrigNoiseOperator"));
        setTrigLinearAcceleratorOperator(CursorUtils.getString(c,"TrigLinearAcceleratorOperator"));
        setTrigGyroscopeOperator(CursorUtils.getString(c,"TrigGyroscopeOperator"));
        setTrigConnectivityWifiNameOperator(CursorUtils.getString(c,"TrigConnectivityWifiNameOperator"));
        setTrigActivityOperator(CursorUtils.getString(c,"TrigActivityOperator"));
        setTrigLocationOperator(CursorUtils.getString(c,"TrigLocationOperator"));
        // The battery maximum is read as an int, paired with the minimum read earlier.
        setTrigBatteryMaxLevel(CursorUtils.getInt(c,"TrigBatteryMaxLevel"));
        setTrigBatteryOperator(CursorUtils.getString(c,"TrigBatteryOperator"));
        // The brightness minimum is read as a float, paired with the maximum read earlier.
        setTrigBrightnessMinLevel(CursorUtils.getFloat(c,"TrigBrightnessMinLevel"));
        setTrigEventEnabled(CursorUtils.getInt(c,"TrigEventEnabled") == 1);
        setTrigEventOperator(CursorUtils.getString(c,"TrigEventOperator"));
        setTrigLocaleLanguageOperator(CursorUtils.getString(c,"TrigLocaleLanguageOperator"));
        setTrigAeroplaneMode(CursorUtils.getString(c,"TrigAeroplaneMode"));
        setTrigGyroscopeEnabled(CursorUtils.getInt(c,"TrigGyroscopeEnabled") == 1);
        // The orientation flag is decoded here; its type and operator text are read further down.
        setTrigDeviceOrientationEnabled(CursorUtils.getInt(c,"TrigDeviceOrientationEnabled") == 1);
        setMsgPushSensitivity(CursorUtils.getString(c,"MsgPushSensitivity"));

        // The remaining linear accelerator bounds, for the Y and Z axes, are read as floats.
        setTrigLinearAcceleratorYMin(CursorUtils.getFloat(c,"TrigLinearAcceleratorYMin"));
        setTrigLinearAcceleratorYMax(CursorUtils.getFloat(c,"TrigLinearAcceleratorYMax"));
        setTrigLinearAcceleratorZMin(CursorUtils.getFloat(c,"TrigLinearAcceleratorZMin"));
        setTrigLinearAcceleratorZMax(CursorUtils.getFloat(c,"TrigLinearAcceleratorZMax"));

        setTrigDeviceOrientationType(CursorUtils.getString(c,"TrigDeviceOrientationType"));
        setTrigDeviceOrientationOperator(CursorUtils.getString(c,"TrigDeviceOrientationOperator"));
        // The linear accelerator flag is decoded with == 1 like the others.
        setTrigLinearAcceleratorEnabled(CursorUtils.getInt(c,"TrigLinearAcceleratorEnabled") == 1);

        setTrigIntelligentRoutingEnabled(CursorUtils.getInt(c,"TrigIntelligentRoutingEnabled") == 1);
        setTrigIntelligentRoutingValue(CursorUtils.getString(c,"TrigIntelligentRoutingValue"));

        setTrigIdleEnabled(CursorUtils.getInt(c,"TrigIdleEnabled") == 1);
        // The idle value is read as a long to match its field.
        setTrigIdleValue(CursorUtils.getLong(c,"TrigIdleValue"));
        setTrigIdleOperator(CursorUtils.getString(c,"TrigIdleOperator"));

        setMsgInteractiveDisplayAppInstallUrlScheme(CursorUtils.getString(c,"MsgInteractiveDisplayAppInstallUrlScheme"));

        setTrigAppOpenEnabled(CursorUtils.getInt(c,"TrigAppOpenEnabled") == 1);
        setTrigAppOpenedValue(CursorUtils.getString(c,"TrigAppOpenedValue"));

        setTrigWifiAvailableSsidOperator(CursorUtils.getString(c,"TrigWifiAvailableSsidOperator"));
        setTrigWifiAvailableSsid(CursorUtils.getString(c,"TrigWifiAvailableSsid"));

        setTrigBeaconEnabled(CursorUtils.getInt(c,"TrigBeaconEnabled") == 1);
        setTrigBeaconValue(CursorUtils.getString(c,"TrigBeaconValue"));
        setTrigBeaconOperator(CursorUtils.getString(c,"TrigBeaconOperator"));

        setTrigNotificationEnabled(CursorUtils.getInt(c,"TrigNotificationEnabled") == 1);
        setTrigNotificationOption(CursorUtils.getString(c,"TrigNotificationOption"));
        // The notification value is read as an int between two text reads.
        setTrigNotificationValue(CursorUtils.getInt(c,"TrigNotificationValue"));
        setTrigNotificationOperator(CursorUtils.getString(c,"TrigNotificationOperator"));

        setTrigFunctionalityNotAvailableAction(CursorUtils.getString(c,"TrigFunctionalityNotAvailableAction"));

        // Both push values are read as long, matching the Long values toContentValues writes.
        setMsgPushMessageExpiryDurationInSeconds(CursorUtils.getLong(c,"MsgPushMessageExpiryDurationInSeconds"));
        setMsgPushMessageIdentifier(CursorUtils.getLong(c, "MsgPushMessageIdentifier"));
    }

    /**
     * Returns a new ContentValues keyed by the same column names the Cursor constructor reads, and
     * leaves the object unchanged. Each put overload is picked by its getter's return type, so
     * String, Integer, Long, Float and Boolean values reach the map with those types, and a null
     * String or Boolean is stored as a null value for its key. MsgImage is not included.
     */
    public ContentValues toContentValues(){
        // A fresh map is made on each call, so changes a caller makes to one result do not reach
        // this object or later results.
        ContentValues cv = new ContentValues();

        cv.put("AppId", getAppId());
        // getSdkTrigId returns long, so this key gets a Long even though setSdkTrigId and the
        // Cursor constructor supply the value as an int.
        cv.put("SdkTrigId", getSdkTrigId());
        cv.put("ClientId", getClientId());
        cv.put("MediaTypeCode", getMediaTypeCode());
        cv.put("CampaignTrigName", getCampaignTrigName());
        cv.put("StartDate", getStartDate());
        cv.put("EndDate", getEndDate());
        cv.put("EndDateOngoing", getEndDateOngoing());
        // Primitive flags go in as Boolean; the row then holds 1 or 0, which is what the Cursor
        // constructor's == 1 test expects.
        cv.put("TrigTimeEnabled", getTrigTimeEnabled());
        cv.put("TrigTimeValidDateStart", getTrigTimeValidDateStart());
        cv.put("TrigTimeValidDateEnd", getTrigTimeValidDateEnd());
        cv.put("TrigLocationEnabled", getTrigLocationEnabled());
        cv.put("TrigLocationType", getTrigLocationType());
        cv.put("TrigLocationGeoLong", getTrigLocationGeoLong());
        cv.put("TrigLocationGeoLat", getTrigLocationGeoLat());
        // Int getters produce Integer values.
        cv.put("TrigLocationGeoRange", getTrigLocationGeoRange());
        cv.put("TrigLocationCellId", getTrigLocationCellId());
        cv.put("TrigAppEnabled", getTrigAppEnabled());
        cv.put("TrigAppActionType", getTrigAppActionType());
        cv.put("TrigAppName", getTrigAppName());
        cv.put("TrigAppPackageUrl", getTrigAppPackageUrl());
        cv.put("TrigAppPackageMainActivity", getTrigAppPackageMainActivity());
        cv.put("TrigAppInterestCategory", getTrigAppInterestCategory());
        cv.put("TrigConnectivityEnabled", getTrigConnectivityEnabled());
        cv.put("TrigWifiStatus", getTrigWifiStatus());
        cv.put("TrigBluetoothStatus", getTrigBluetoothStatus());
        cv.put("TrigDataConnectionStatus", getTrigDataConnectionStatus());
        cv.put("TrigGpsStatus", getTrigGpsStatus());
        cv.put("TrigNumberEnabled", getTrigNumberEnabled());
        cv.put("TrigNumberDirection", getTrigNumberDirection());
        cv.put("TrigNumberCountry", getTrigNumberCountry());
        cv.put("TrigNumberCountryCode", getTrigNumberCountryCode());
        cv.put("TrigNumberMinNumberOfEventsFromCountry", getTrigNumberMinNumberOfEventsFromCountry());
        cv.put("TrigBatteryEnabled", getTrigBatteryEnabled());
        cv.put("TrigBatteryMinLevel", getTrigBatteryMinLevel());
        cv.put("TrigBatteryChargingStatus", getTrigBatteryChargingStatus());
        cv.put("TrigBatteryChargingType", getTrigBatteryChargingType());
        cv.put("TrigBrightnessEnabled", getTrigBrightnessEnabled());
        cv.put("TrigBrightnessOperator", getTrigBrightnessOperator());
        // Float getters produce Float values.
        cv.put("TrigBrightnessMaxLevel", getTrigBrightnessMaxLevel());
        cv.put("TrigWeatherEnabled", getTrigWeatherEnabled());
        cv.put("TrigWeatherTemperatureOperator", getTrigWeatherTemperatureOperator());
        cv.put("TrigWeatherTemperatureMin", getTrigWeatherTemperatureMin());
        cv.put("TrigWeatherTemperatureMax", getTrigWeatherTemperatureMax());
        cv.put("TrigWeatherHumidityOperator", getTrigWeatherHumidityOperator());
        cv.put("TrigWeatherHumidityMaxLevel", getTrigWeatherHumidityMaxLevel());
        cv.put("TrigWeatherHumidityMinLevel", getTrigWeatherHumidityMinLevel());
        cv.put("TrigActivityEnabled", getTrigActivityEnabled());
        cv.put("TrigActivityType", getTrigActivityType());
        cv.put("TrigRoamingEnabled", getTrigRoamingEnabled());
        cv.put("TrigRoamingType", getTrigRoamingType());
        cv.put("TrigMemoryEnabled", getTrigMemoryEnabled());
        cv.put("TrigMemoryAvailableStorage", getTrigMemoryAvailableStorage());
        cv.put("TrigMemoryAvailableMemory", getTrigMemoryAvailableMemory());
        cv.put("TrigMobileOperatorEnabled", getTrigMobileOperatorEnabled());
        cv.put("TrigMobileOperatorName", getTrigMobileOperatorName());
        cv.put("TrigMobileOperatorOperator", getTrigMobileOperatorOperator());
        cv.put("TrigMobileOperatorMccMnc", getTrigMobileOperatorMccMnc());
        // getTrigDelayEnabled returns a Boolean boxed from a primitive, so this value is never
        // null.
        cv.put("TrigDelayEnabled", getTrigDelayEnabled());
        cv.put("TrigSignalEnabled", getTrigSignalEnabled());
        // This key receives a float, not the stored text. For a type of "4G" the setter has kept
        // "4" and getTrigSignalTypeValue gives 4.0F, while text that is empty or does not parse,
        // such as the blank placeholder, gives -999.0F.
        cv.put("TrigSignalType", getTrigSignalTypeValue());
        cv.put("TrigSignalNetworkTypeId", getTrigSignalNetworkTypeId());
        cv.put("TrigCustomEnabled", getTrigCustomEnabled());
        cv.put("TrigCust1", getTrigCust1());
        cv.put("TrigCust2", getTrigCust2());
        cv.put("TrigCust3", getTrigCust3());
        cv.put("TrigCust4", getTrigCust4());
        cv.put("TrigCust5", getTrigCust5());
        cv.put("TrigCust6", getTrigCust6());
        cv.put("TrigCust7", getTrigCust7());
        cv.put("TrigCust8", getTrigCust8());
        cv.put("TrigCust9", getTrigCust9());
        cv.put("TrigCust10", getTrigCust10());
        cv.put("TrigDeviceEnabled", getTrigDeviceEnabled());
        cv.put("TrigVolumeRinger", getTrigVolumeRinger());
        cv.put("TrigVolumeMedia", getTrigVolumeMedia());
        cv.put("TrigHeadphonesConnected", getTrigHeadphonesConnected());
        cv.put("TrigDeviceModel", getTrigDeviceModel());
        cv.put("TrigDeviceBrand", getTrigDeviceBrand());
        cv.put("TrigDeviceScreenSize", getTrigDeviceScreenSize());
        cv.put("TrigBackLightLevel", getTrigBackLightLevel());
        cv.put("CampaignPriority", getCampaignPriority());
        cv.put("SystemTypeId", getSystemTypeId());

        cv.put("MsgCouponId", getMsgCouponId());
        cv.put("MsgCouponUrl", getMsgCouponUrl());
        cv.put("MsgCouponName", getMsgCouponName());
        cv.put("MsgCouponDescription", getMsgCouponDescription());
        cv.put("MsgCouponImageUrl", getMsgCouponImageUrl());
        cv.put("MsgCouponValidFrom", getMsgCouponValidFrom());
        cv.put("MsgCouponExpiry", getMsgCouponExpiry());

        cv.put("MsgInteractiveDisplayId", getMsgInteractiveDisplayId());
        cv.put("MsgInteractiveDisplayTypeId", getMsgInteractiveDisplayTypeId());
        cv.put("MsgInteractiveDisplayUrl", getMsgInteractiveDisplayUrl());
        cv.put("MsgInteractiveDisplayAppInstallName", getMsgInteractiveDisplayAppInstallName());
        cv.put("MsgInteractiveDisplayAppInstallPackageName", getMsgInteractiveDisplayAppInstallPackageName());
        cv.put("MsgInteractiveDisplayImageUrl", getMsgInteractiveDisplayImageUrl());
        cv.put("MsgInteractiveDisplayVideoUrl", getMsgInteractiveDisplayVideoUrl());
        cv.put("MsgInteractiveDisplayCustom", getMsgInteractiveDisplayCustom());

        cv.put("MsgPushId", getMsgPushId());
        cv.put("MsgPushMessage", getMsgPushMessage());
        cv.put("MsgPushUrl", getMsgPushUrl());
        cv.put("MsgPushIconUrl", getMsgPushIconUrl());
        cv.put("MsgPushTitle", getMsgPushTitle());
        cv.put("MsgPushType", getMsgPushType());

        cv.put("MsgSmsId", getMsgSmsId());
        // The order of these puts has no effect because ContentValues keys are unique; a second
        // put to the same key would replace the first.
        cv.put("MsgAppPackageNameMainActivity", getMsgAppPackageNameMainActivity());
        cv.put("MsgSmsMessage", getMsgSmsMessage());

        cv.put("TrigNoiseMin", getTrigNoiseMin());
        cv.put("TrigNoiseMax", getTrigNoiseMax());
        cv.put("TrigProximityInHand", getTrigProximityInHand());
        cv.put("TrigLinearAcceleratorXMin", getTrigLinearAcceleratorXMin());
        cv.put("TrigLinearAcceleratorXMax", getTrigLinearAcceleratorXMax());

        cv.put("TrigGyroscopeXMin", getTrigGyroscopeXMin());
        cv.put("TrigGyroscopeXMax", getTrigGyroscopeXMax());
        cv.put("TrigGyroscopeYMin", getTrigGyroscopeYMin());
        cv.put("TrigGyroscopeYMax", getTrigGyroscopeYMax());
        cv.put("TrigGyroscopeZMin", getTrigGyroscopeZMin());
        cv.put("TrigGyroscopeZMax", getTrigGyroscopeZMax());

        cv.put("TrigAeroplaneEnabled", getTrigAeroplaneEnabled());

        cv.put("TrigPreviousAppUsage", getTrigPreviousAppUsage());

        cv.put("TrigGeoPointNorthLong", getTrigGeoPointNorthLong());
        cv.put("TrigGeoPointNorthLath", getTrigGeoPointNorthLath());
        cv.put("TrigGeoPointSouthLong", getTrigGeoPointSouthLong());
        cv.put("TrigGeoPointSouthLath", getTrigGeoPointSouthLath());
        cv.put("TrigGeoPointEastLong", getTrigGeoPointEastLong());
        cv.put("TrigGeoPointEastLath", getTrigGeoPointEastLath());
        cv.put("TrigGeoPointWestLong", getTrigGeoPointWestLong());
        cv.put("TrigGeoPointWestLath", getTrigGeoPointWestLath());

        cv.put("MsgDeepLinkPackageUrl", getMsgDeepLinkPackageUrl());
        cv.put("TrigLocationCountry", getTrigLocationCountry());
        cv.put("MsgImageUrl", getMsgImageUrl());

        cv.put("MsgOptOutUrl",getMsgOptOutUrl());
        cv.put("MsgFromName",getMsgFromName());

        cv.put("TrigEventType",getTrigEventType());
        cv.put("TrigDelayMinsAfterEvent", getTrigDelayMinsAfterEvent());

        cv.put("TrigCustOperator1",getTrigCustOperator1());
        cv.put("TrigCustOperator2",getTrigCustOperator2());
        cv.put("TrigCustOperator3",getTrigCustOperator3());
        cv.put("TrigCustOperator4",getTrigCustOperator4());
        cv.put("TrigCustOperator5",getTrigCustOperator5());
        cv.put("TrigCustOperator6",getTrigCustOperator6());
        cv.put("TrigCustOperator7",getTrigCustOperator7());
        cv.put("TrigCustOperator8",getTrigCustOperator8());
        cv.put("TrigCustOperator9",getTrigCustOperator9());
        cv.put("TrigCustOperator10",getTrigCustOperator10());

        cv.put("TrigCustOperatorType1",getTrigCustOperatorType1());
        cv.put("TrigCustOperatorType2",getTrigCustOperatorType2());
        cv.put("TrigCustOperatorType3",getTrigCustOperatorType3());
        cv.put("TrigCustOperatorType4",getTrigCustOperatorType4());
        cv.put("TrigCustOperatorType5",getTrigCustOperatorType5());
        cv.put("TrigCustOperatorType6",getTrigCustOperatorType6());
        cv.put("TrigCustOperatorType7",getTrigCustOperatorType7());
        cv.put("TrigCustOperatorType8",getTrigCustOperatorType8());
        cv.put("TrigCustOperatorType9",getTrigCustOperatorType9());
        cv.put("TrigCustOperatorType10",getTrigCustOperatorType10());
        cv.put("TrigNumberCommunicationType",getTrigNumberCommunicationType());

        // Boxed flags are passed as they are, so if a setter stored null, this key carries a null
        // value.
        cv.put("TrigHeadphonesEnabled", getTrigHeadphonesEnabled());
        cv.put("TrigNoiseEnabled", getTrigNoiseEnabled());
        cv.put("TrigVolumeEnabled", getTrigVolumeEnabled());
        cv.put("TrigUnlockEnabled", getTrigUnlockEnabled());
        cv.put("TrigUnlockStatus", getTrigUnlockStatus());
        cv.put("TrigProximityEnabled", getTrigProximityEnabled());

        // The seen-before flag is boxed in the same way, and its three limits go in as Integer and
        // Long.
        cv.put("MsgAllowedSeenBefore",getMsgAllowedSeenBefore());
        cv.put("MsgSeenBeforeMaxNumberDisplay",getMsgSeenBeforeMaxNumberDisplay());
        cv.put("MsgSeenBeforeMaxNumberClicked",getMsgSeenBeforeMaxNumberClicked());
        cv.put("MsgSeenBeforeMinTimePeriodInSeconds",getMsgSeenBeforeMinTimePeriodInSeconds());
        cv.put("MsgClickedBeforeMinTimePeriodInSeconds",getMsgClickedBeforeMinTimePeriodInSeconds());

        cv.put("TrigConnectivityWifiName",getTrigConnectivityWifiName());

        cv.put("TrigLocaleEnabled",getTrigLocaleEnabled());
        cv.put("TrigLocaleRegion",getTrigLocaleRegion());
        cv.put("TrigLocaleLanguage",getTrigLocaleLanguage());

        cv.put("TrigDeviceModelOperator",getTrigDeviceModelOperator());
        cv.put("TrigDeviceBrandOperator",getTrigDeviceBrandOperator());

        cv.put("TrigLocaleRegionOperator",getTrigLocaleRegionOperator());
        cv.put("TrigTimeValidOperator",getTrigTimeValidOperator());
        cv.put("TrigMemoryAvailableMemoryOperator",getTrigMemoryAvailableMemoryOperator());
        cv.put("TrigMemoryAvailableStorageOperator",getTrigMemoryAvailableStorageOperator());
        cv.put("TrigVolumeRingerOperator",getTrigVolumeRingerOperator());
        cv.put("TrigVolumeMediaOperator",getTrigVolumeMediaOperator());
        cv.put("TrigDeviceScreenSizeOperator",getTrigDeviceScreenSizeOperator());
        cv.put("TrigNoiseOperator",getTrigNoiseOperator());
        cv.put("TrigLinearAcceleratorOperator",getTrigLinearAcceleratorOperator());
        cv.put("TrigGyroscopeOperator",getTrigGyroscopeOperator());
        cv.put("TrigConnectivityWifiNameOperator",getTrigConnectivityWifiNameOperator());
        cv.put("TrigActivityOperator",getTrigActivityOperator());
        cv.put("TrigLocationOperator",getTrigLocationOperator());
        cv.put("TrigBatteryMaxLevel",getTrigBatteryMaxLevel());
        cv.put("TrigBatteryOperator",getTrigBatteryOperator());
        cv.put("TrigBrightnessMinLevel",getTrigBrightnessMinLevel());
        // This is the one read of TrigSignalOperator through its getter; both constructors assign
        // the field directly.
        cv.put("TrigSignalOperator",getTrigSignalOperator());
        cv.put("TrigEventEnabled",getTrigEventEnabled());
        cv.put("TrigEventOperator",getTrigEventOperator());
        cv.put("TrigLocaleLanguageOperator",getTrigLocaleLanguageOperator());
        cv.put("TrigAeroplaneMode",getTrigAeroplaneMode());
        cv.put("TrigGyroscopeEnabled",getTrigGyroscopeEnabled());
        cv.put("TrigLinearAcceleratorEnabled",getTrigLinearAcceleratorEnabled());

        cv.put("TrigLinearAcceleratorYMin",getTrigLinearAcceleratorYMin());
        cv.put("TrigLinearAcceleratorYMax",getTrigLinearAcceleratorYMax());
        cv.put("TrigLinearAcceleratorZMin",getTrigLinearAcceleratorZMin());
        cv.put("TrigLinearAcceleratorZMax",getTrigLinearAcceleratorZMax());

        cv.put("MsgPushSensitivity",getMsgPushSensitivity());
        // The orientation flag and its two texts are written together here, while the Cursor
        // constructor reads them in two places.
        cv.put("TrigDeviceOrientationEnabled",getTrigDeviceOrientationEnabled());
        cv.put("TrigDeviceOrientationType",getTrigDeviceOrientationType());
        cv.put("TrigDeviceOrientationOperator",getTrigDeviceOrientationOperator());

        cv.put("TrigIntelligentRoutingEnabled",getTrigIntelligentRoutingEnabled());
        cv.put("TrigIntelligentRoutingValue",getTrigIntelligentRoutingValue());

        cv.put("TrigIdleEnabled",getTrigIdleEnabled());
        cv.put("TrigIdleValue",getTrigIdleValue());
        cv.put("TrigIdleOperator",getTrigIdleOperator());

        cv.put("MsgInteractiveDisplayAppInstallUrlScheme",getMsgInteractiveDisplayAppInstallUrlScheme());

        cv.put("TrigAppOpenEnabled",getTrigAppOpenEnabled());
        cv.put("TrigAppOpenedValue",getTrigAppOpenedValue());

        cv.put("TrigWifiAvailableSsidOperator",getTrigWifiAvailableSsidOperator());
        cv.put("TrigWifiAvailableSsid",getTrigWifiAvailableSsid());

        cv.put("TrigBeaconEnabled",getTrigBeaconEnabled());
        cv.put("TrigBeaconValue",getTrigBeaconValue());
        cv.put("TrigBeaconOperator",getTrigBeaconOperator());

        cv.put("TrigNotificationEnabled",getTrigNotificationEnabled());
        cv.put("TrigNotificationOption",getTrigNotificationOption());
        cv.put("TrigNotificationValue",getTrigNotificationValue());
        cv.put("TrigNotificationOperator",getTrigNotificationOperator());

        cv.put("TrigFunctionalityNotAvailableAction",getTrigFunctionalityNotAvailableAction());

        // The two long push values are written last and also read last by the Cursor constructor.
        cv.put("MsgPushMessageIdentifier", getMsgPushMessageIdentifier());
        cv.put("MsgPushMessageExpiryDurationInSeconds", getMsgPushMessageExpiryDurationInSeconds());
        // Nothing is validated before returning; blanks and zeros are written like any other
        // value.
        return cv;
    }

    /**
     * Returns the duration stored by the setter or the Cursor constructor, which is 0 on a fresh
     * object.
     */
    @Keep
    public long getMsgPushMessageExpiryDurationInSeconds() {
        return MsgPushMessageExpiryDurationInSeconds;
    }

    /**
     * No range check: zero or a negative number is stored as given.
     */
    @Keep
    public void setMsgPushMessageExpiryDurationInSeconds(long msgPushMessageExpiryDurationInSeconds) {
        MsgPushMessageExpiryDurationInSeconds = msgPushMessageExpiryDurationInSeconds;
    }

    /**
     * toContentValues writes this next to the seen-before values as a Long.
     */
    @Keep
    public long getMsgClickedBeforeMinTimePeriodInSeconds() {
        return MsgClickedBeforeMinTimePeriodInSeconds;
    }

    /**
     * Takes a long, so values beyond the int range are kept.
     */
    @Keep
    public void setMsgClickedBeforeMinTimePeriodInSeconds(long msgClickedBeforeMinTimePeriodInSeconds) {
        MsgClickedBeforeMinTimePeriodInSeconds = msgClickedBeforeMinTimePeriodInSeconds;
    }

    /**
     * Text copied unchanged, empty on a fresh object.
     */
    @Keep
    public String getTrigFunctionalityNotAvailableAction() {
        return TrigFunctionalityNotAvailableAction;
    }

    @Keep
    public void setTrigFunctionalityNotAvailableAction(String trigFunctionalityNotAvailableAction) {
        TrigFunctionalityNotAvailableAction = trigFunctionalityNotAvailableAction;
    }

    /**
     * Empty on a fresh object and copied unchanged to the row.
     */
    @Keep
    public String getMsgInteractiveDisplayAppInstallUrlScheme() {
        return MsgInteractiveDisplayAppInstallUrlScheme;
    }

    @Keep
    public void setMsgInteractiveDisplayAppInstallUrlScheme(String value) {
        MsgInteractiveDisplayAppInstallUrlScheme = value;
    }

    /**
     * Primitive boolean, boxed by toContentValues when written.
     */
    @Keep
    public boolean getTrigAppOpenEnabled() {
        return TrigAppOpenEnabled;
    }

    @Keep
    public void setTrigAppOpenEnabled(boolean value) {
        TrigAppOpenEnabled = value;
    }

    /**
     * Text beside the app-open flag, copied unchanged.
     */
    @Keep
    public String getTrigAppOpenedValue() {
        return TrigAppOpenedValue;
    }

    @Keep
    public void setTrigAppOpenedValue(String value) {
        TrigAppOpenedValue = value;
    }

    @Keep
    public String getTrigWifiAvailableSsidOperator() {
        return TrigWifiAvailableSsidOperator;
    }

    @Keep
    public void setTrigWifiAvailableSsidOperator(String value) {
        TrigWifiAvailableSsidOperator = value;
    }

    @Keep
    public String getTrigWifiAvailableSsid() {
        return TrigWifiAvailableSsid;
    }

    @Keep
    public void setTrigWifiAvailableSsid(String value) {
        TrigWifiAvailableSsid = value;
    }

    /**
     * Beacon flag, decoded from the row with == 1.
     */
    @Keep
    public boolean getTrigBeaconEnabled() {
        return TrigBeaconEnabled;
    }

    @Keep
    public void setTrigBeaconEnabled(boolean value) {
        TrigBeaconEnabled = value;
    }

    /**
     * Text copied unchanged, with no format check here.
     */
    @Keep
    public String getTrigBeaconValue() {
        return TrigBeaconValue;
    }

    @Keep
    public void setTrigBeaconValue(String value) {
        TrigBeaconValue = value;
    }

    @Keep
    public String getTrigBeaconOperator() {
        return TrigBeaconOperator;
    }

    @Keep
    public void setTrigBeaconOperator(String value) {
        TrigBeaconOperator = value;
    }

    @Keep
    public boolean getTrigNotificationEnabled() {
        return TrigNotificationEnabled;
    }

    @Keep
    public void setTrigNotificationEnabled(boolean value) {
        TrigNotificationEnabled = value;
    }

    @Keep
    public String getTrigNotificationOption() {
        return TrigNotificationOption;
    }

    @Keep
    public void setTrigNotificationOption(String value) {
        TrigNotificationOption = value;
    }

    /**
     * An integer among the otherwise text notification fields.
     */
    @Keep
    public int getTrigNotificationValue() {
        return TrigNotificationValue;
    }

    /**
     * No range check; the value goes to the row as an Integer.
     */
    @Keep
    public void setTrigNotificationValue(int value) {
        TrigNotificationValue = value;
    }

    @Keep
    public String getTrigNotificationOperator() {
        return TrigNotificationOperator;
    }

    @Keep
    public void setTrigNotificationOperator(String value) {
        TrigNotificationOperator = value;
    }

    /**
     * A flag written as Boolean and read back by comparing with 1.
     */
    @Keep
    public boolean getTrigIntelligentRoutingEnabled() {
        return TrigIntelligentRoutingEnabled;
    }

    @Keep
    public void setTrigIntelligentRoutingEnabled(boolean value) {
        TrigIntelligentRoutingEnabled = value;
    }

    @Keep
    public String getTrigIntelligentRoutingValue() {
        return TrigIntelligentRoutingValue;
    }

    @Keep
    public void setTrigIntelligentRoutingValue(String value) {
        TrigIntelligentRoutingValue = value;
    }

    @Keep
    public boolean getTrigIdleEnabled() {
        return TrigIdleEnabled;
    }

    @Keep
    public void setTrigIdleEnabled(boolean value) {
        TrigIdleEnabled = value;
    }

    /**
     * Long value, so amounts past the int range survive the round trip.
     */
    @Keep
    public long getTrigIdleValue() {
        return TrigIdleValue;
    }

    @Keep
    public void setTrigIdleValue(long value) {
        TrigIdleValue = value;
    }

    @Keep
    public String getTrigIdleOperator() {
        return TrigIdleOperator;
    }

    @Keep
    public void setTrigIdleOperator(String value) {
        TrigIdleOperator = value;
    }

	/**
	 * The field behind this getter is package-private, so classes in the package may also read it
	 * directly.
	 */
	@Keep
	public boolean getTrigLinearAcceleratorEnabled() {
		return TrigLinearAcceleratorEnabled;
	}

	@Keep
	public void setTrigLinearAcceleratorEnabled(boolean value) {
		TrigLinearAcceleratorEnabled = value;
	}

	@Keep
	public boolean getTrigGyroscopeEnabled() {
		return TrigGyroscopeEnabled;
	}

	@Keep
	public void setTrigGyroscopeEnabled(boolean value) {
		TrigGyroscopeEnabled = value;
	}

	/**
	 * The field is private, so this getter and its setter are the only access from outside the
	 * class.
	 */
	@Keep
	public float getTrigGyroscopeYMin() {
		return TrigGyroscopeYMin;
	}

	@Keep
	public void setTrigGyroscopeYMin(float value) {
		TrigGyroscopeYMin = value;
	}

	@Keep
	public float getTrigGyroscopeYMax() {
		return TrigGyroscopeYMax;
	}

	@Keep
	public void setTrigGyroscopeYMax(float value) {
		TrigGyroscopeYMax = value;
	}

	@Keep
	public float getTrigGyroscopeZMin() {
		return TrigGyroscopeZMin;
	}

	@Keep
	public void setTrigGyroscopeZMin(float value) {
		TrigGyroscopeZMin = value;
	}

	@Keep
	public float getTrigGyroscopeZMax() {
		return TrigGyroscopeZMax;
	}

	@Keep
	public void setTrigGyroscopeZMax(float value) {
		TrigGyroscopeZMax = value;
	}

	/**
	 * The operator getters from here return the stored text as given, which is empty on a fresh
	 * object.
	 */
	@Keep
    public String getTrigDeviceModelOperator() {
        return TrigDeviceModelOperator;
    }

    /**
     * No null or format check: null is kept and later written as a null value.
     */
    @Keep
    public void setTrigDeviceModelOperator(String value) {
        TrigDeviceModelOperator = value;
    }

    @Keep
    public String getTrigDeviceBrandOperator() {
        return TrigDeviceBrandOperator;
    }

    @Keep
    public void setTrigDeviceBrandOperator(String value) {
        TrigDeviceBrandOperator = value;
    }

    @Keep
    public String getTrigLocaleRegionOperator() {
        return TrigLocaleRegionOperator;
    }

    @Keep
    public void setTrigLocaleRegionOperator(String value) {
        TrigLocaleRegionOperator = value;
    }

    @Keep
    public String getTrigTimeValidOperator() {
        return TrigTimeValidOperator;
    }

    @Keep
    public void setTrigTimeValidOperator(String value) {
        TrigTimeValidOperator = value;
    }

    @Keep
    public String getTrigMemoryAvailableMemoryOperator() {
        return TrigMemoryAvailableMemoryOperator;
    }

    @Keep
    public void setTrigMemoryAvailableMemoryOperator(String value) {
        TrigMemoryAvailableMemoryOperator = value;
    }

    @Keep
    public String getTrigMemoryAvailableStorageOperator() {
        return TrigMemoryAvailableStorageOperator;
    }

    @Keep
    public void setTrigMemoryAvailableStorageOperator(String value) {
        TrigMemoryAvailableStorageOperator = value;
    }

    @Keep
    public String getTrigVolumeRingerOperator() {
        return TrigVolumeRingerOperator;
    }

    @Keep
    public void setTrigVolumeRingerOperator(String value) {
        TrigVolumeRingerOperator = value;
    }

    @Keep
    public String getTrigVolumeMediaOperator() {
        return TrigVolumeMediaOperator;
    }

    @Keep
    public void setTrigVolumeMediaOperator(String value) {
        TrigVolumeMediaOperator = value;
    }

    @Keep
    public String getTrigDeviceScreenSizeOperator() {
        return TrigDeviceScreenSizeOperator;
    }

    @Keep
    public void setTrigDeviceScreenSizeOperator(String value) {
        TrigDeviceScreenSizeOperator = value;
    }

    @Keep
    public String getTrigNoiseOperator() {
        return TrigNoiseOperator;
    }

    @Keep
    public void setTrigNoiseOperator(String value) {
        TrigNoiseOperator = value;
    }

    @Keep
    public String getTrigLinearAcceleratorOperator() {
        return TrigLinearAcceleratorOperator;
    }

    @Keep
    public void setTrigLinearAcceleratorOperator(String value) {
        TrigLinearAcceleratorOperator = value;
    }

    @Keep
    public String getTrigGyroscopeOperator() {
        return TrigGyroscopeOperator;
    }

    @Keep
    public void setTrigGyroscopeOperator(String value) {
        TrigGyroscopeOperator = value;
    }

    @Keep
    public String getTrigConnectivityWifiNameOperator() {
        return TrigConnectivityWifiNameOperator;
    }

    @Keep
    public void setTrigConnectivityWifiNameOperator(String value) {
        TrigConnectivityWifiNameOperator = value;
    }

    @Keep
    public String getTrigActivityOperator() {
        return TrigActivityOperator;
    }

    @Keep
    public void setTrigActivityOperator(String value) {
        TrigActivityOperator = value;
    }

    @Keep
    public String getTrigLocationOperator() {
        return TrigLocationOperator;
    }

    @Keep
    public void setTrigLocationOperator(String value) {
        TrigLocationOperator = value;
    }

    /**
     * The battery maximum is an int, like the minimum.
     */
    @Keep
    public int getTrigBatteryMaxLevel() {
        return TrigBatteryMaxLevel;
    }

    @Keep
    public void setTrigBatteryMaxLevel(int value) {
        TrigBatteryMaxLevel = value;
    }

    @Keep
    public String getTrigBatteryOperator() {
        return TrigBatteryOperator;
    }

    @Keep
    public void setTrigBatteryOperator(String value) {
        TrigBatteryOperator = value;
    }

    /**
     * The brightness minimum is a float, like the maximum.
     */
    @Keep
    public float getTrigBrightnessMinLevel() {
        return TrigBrightnessMinLevel;
    }

    @Keep
    public void setTrigBrightnessMinLevel(float value) {
        TrigBrightnessMinLevel = value;
    }

    /**
     * toContentValues reads the field through this getter; classes in the package can also reach
     * the field directly, since it has no access modifier.
     */
    @Keep
    public String getTrigSignalOperator() {
        return TrigSignalOperator;
    }

    /**
     * Event flag, decoded from the row with == 1.
     */
    @Keep
    public boolean getTrigEventEnabled() {
        return TrigEventEnabled;
    }

    @Keep
    public void setTrigEventEnabled(boolean value) {
        TrigEventEnabled = value;
    }

    @Keep
    public String getTrigEventOperator() {
        return TrigEventOperator;
    }

    @Keep
    public void setTrigEventOperator(String value) {
        TrigEventOperator = value;
    }

    @Keep
    public String getTrigLocaleLanguageOperator() {
        return TrigLocaleLanguageOperator;
    }

    @Keep
    public void setTrigLocaleLanguageOperator(String value) {
        TrigLocaleLanguageOperator = value;
    }

    /**
     * Returns text, unlike getTrigAeroplaneEnabled, which returns a flag.
     */
    @Keep
    public String getTrigAeroplaneMode() {
        return TrigAeroplaneMode;
    }

    @Keep
    public void setTrigAeroplaneMode(String value) {
        TrigAeroplaneMode = value;
    }

    /**
     * Returns the long field, which this class fills through an int setter and an int column read.
     */
    @Keep
    public long getSdkTrigId() {
        return SdkTrigId;
    }

    /**
     * Takes an int, so a caller holding a long id has to narrow it first; the value is widened
     * here, so 42 becomes 42L.
     */
    @Keep
    public void setSdkTrigId(int SdkTrigId) {
        this.SdkTrigId = SdkTrigId;
    }

    @Keep
    public String getAppId() {
        return AppId;
    }

    @Keep
    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    /**
     * Long return, matching SdkTrigId.
     */
    @Keep
    public long getClientId() {
        return ClientId;
    }

    /**
     * The int parameter is widened into the long field, as in setSdkTrigId.
     */
    @Keep
    public void setClientId(int ClientId) {
        this.ClientId = ClientId;
    }

    /**
     * getMessageType also returns this value.
     */
    @Keep
    public String getMediaTypeCode() {
        return MediaTypeCode;
    }

    @Keep
    public void setMediaTypeCode(String MediaTypeCode) {
        this.MediaTypeCode = MediaTypeCode;
    }

    @Keep
    public String getCampaignTrigName() {
        return CampaignTrigName;
    }

    @Keep
    public void setCampaignTrigName(String CampaignTrigName) {
        this.CampaignTrigName = CampaignTrigName;
    }

    /**
     * Long start value, kept at full 64-bit width in both directions.
     */
    @Keep
    public long getStartDate() {
        return StartDate;
    }

    /**
     * No check against EndDate, so an end before the start is stored as given.
     */
    @Keep
    public void setStartDate(long StartDate) {
        this.StartDate = StartDate;
    }

    @Keep
    public long getEndDate() {
        return EndDate;
    }

    @Keep
    public void setEndDate(long EndDate) {
        this.EndDate = EndDate;
    }

    @Keep
    public String getEndDateOngoing() {
        return EndDateOngoing;
    }

    /**
     * Stored as given, as a String.
     */
    @Keep
    public void setEndDateOngoing(String EndDateOngoing) {
        this.EndDateOngoing = EndDateOngoing;
    }

    @Keep
    public long getTrigTimeValidDateStart() {
        return TrigTimeValidDateStart;
    }

    /**
     * No check against the end value; both are stored as given.
     */
    @Keep
    public void setTrigTimeValidDateStart(long TrigTimeValidDateStart) {
        this.TrigTimeValidDateStart = TrigTimeValidDateStart;
    }

    @Keep
    public long getTrigTimeValidDateEnd() {
        return TrigTimeValidDateEnd;
    }

    @Keep
    public void setTrigTimeValidDateEnd(long TrigTimeValidDateEnd) {
        this.TrigTimeValidDateEnd = TrigTimeValidDateEnd;
    }

    @Keep
    public String getTrigLocationType() {
        return TrigLocationType;
    }

    @Keep
    public void setTrigLocationType(String TrigLocationType) {
        this.TrigLocationType = TrigLocationType;
    }

    /**
     * Coordinate as text, with no parsing or validation here.
     */
    @Keep
    public String getTrigLocationGeoLong() {
        return TrigLocationGeoLong;
    }

    @Keep
    public void setTrigLocationGeoLong(String TrigLocationGeoLong) {
        this.TrigLocationGeoLong = TrigLocationGeoLong;
    }

    @Keep
    public String getTrigLocationGeoLat() {
        return TrigLocationGeoLat;
    }

    @Keep
    public void setTrigLocationGeoLat(String TrigLocationGeoLat) {
        this.TrigLocationGeoLat = TrigLocationGeoLat;
    }

    /**
     * Int range with no sign check.
     */
    @Keep
    public int getTrigLocationGeoRange() {
        return TrigLocationGeoRange;
    }

    @Keep
    public void setTrigLocationGeoRange(int TrigLocationGeoRange) {
        this.TrigLocationGeoRange = TrigLocationGeoRange;
    }

    @Keep
    public String getTrigLocationCellId() {
        return TrigLocationCellId;
    }

    @Keep
    public void setTrigLocationCellId(String TrigLocationCellId) {
        this.TrigLocationCellId = TrigLocationCellId;
    }

    @Keep
    public String getTrigAppActionType() {
        return TrigAppActionType;
    }

    @Keep
    public void setTrigAppActionType(String TrigAppActionType) {
        this.TrigAppActionType = TrigAppActionType;
    }

    @Keep
    public String getTrigAppName() {
        return TrigAppName;
    }

    @Keep
    public void setTrigAppName(String TrigAppName) {
        this.TrigAppName = TrigAppName;
    }

    @Keep
    public String getTrigAppPackageUrl() {
        return TrigAppPackageUrl;
    }

    @Keep
    public void setTrigAppPackageUrl(String TrigAppPackageUrl) {
        this.TrigAppPackageUrl = TrigAppPackageUrl;
    }

    @Keep
    public String getTrigAppPackageMainActivity() {
        return TrigAppPackageMainActivity;
    }

    @Keep
    public void setTrigAppPackageMainActivity(String TrigAppPackageMainActivity) {
        this.TrigAppPackageMainActivity = TrigAppPackageMainActivity;
    }

    @Keep
    public String getTrigAppInterestCategory() {
        return TrigAppInterestCategory;
    }

    @Keep
    public void setTrigAppInterestCategory(String TrigAppInterestCategory) {
        this.TrigAppInterestCategory = TrigAppInterestCategory;
    }

    @Keep
    public String getTrigWifiStatus() {
        return TrigWifiStatus;
    }

    @Keep
    public void setTrigWifiStatus(String TrigWifiStatus) {
        this.TrigWifiStatus = TrigWifiStatus;
    }

    @Keep
    public String getTrigBluetoothStatus() {
        return TrigBluetoothStatus;
    }

    @Keep
    public void setTrigBluetoothStatus(String TrigBluetoothStatus) {
        this.TrigBluetoothStatus = TrigBluetoothStatus;
    }

    @Keep
    public String getTrigDataConnectionStatus() {
        return TrigDataConnectionStatus;
    }

    @Keep
    public void setTrigDataConnectionStatus(String TrigDataConnectionStatus) {
        this.TrigDataConnectionStatus = TrigDataConnectionStatus;
    }

    @Keep
    public String getTrigGpsStatus() {
        return TrigGpsStatus;
    }

    @Keep
    public void setTrigGpsStatus(String TrigGpsStatus) {
        this.TrigGpsStatus = TrigGpsStatus;
    }

    @Keep
    public String getTrigNumberDirection() {
        return TrigNumberDirection;
    }

    @Keep
    public void setTrigNumberDirection(String TrigNumberDirection) {
        this.TrigNumberDirection = TrigNumberDirection;
    }

    @Keep
    public String getTrigNumberCountry() {
        return TrigNumberCountry;
    }

    @Keep
    public void setTrigNumberCountry(String TrigNumberCountry) {
        this.TrigNumberCountry = TrigNumberCountry;
    }

    @Keep
    public String getTrigNumberCountryCode() {
        return TrigNumberCountryCode;
    }

    @Keep
    public void setTrigNumberCountryCode(String TrigNumberCountryCode) {
        this.TrigNumberCountryCode = TrigNumberCountryCode;
    }

    /**
     * Returns text, so a caller wanting a number has to parse it.
     */
    @Keep
    public String getTrigNumberMinNumberOfEventsFromCountry() {
        return TrigNumberMinNumberOfEventsFromCountry;
    }

    @Keep
    public void setTrigNumberMinNumberOfEventsFromCountry(String TrigNumberMinNumberOfEventsFromCountry) {
        this.TrigNumberMinNumberOfEventsFromCountry = TrigNumberMinNumberOfEventsFromCountry;
    }

    @Keep
    public String getMsgInteractiveDisplayImageUrl() {
        return MsgInteractiveDisplayImageUrl;
    }

    @Keep
    public void setMsgInteractiveDisplayImageUrl(String MsgInteractiveDisplayImageUrl) {
        this.MsgInteractiveDisplayImageUrl = MsgInteractiveDisplayImageUrl;
    }

    /**
     * Int bound with no range check.
     */
    @Keep
    public int getTrigBatteryMinLevel() {
        return TrigBatteryMinLevel;
    }

    @Keep
    public void setTrigBatteryMinLevel(int TrigBatteryMinLevel) {
        this.TrigBatteryMinLevel = TrigBatteryMinLevel;
    }

    @Keep
    public String getTrigBatteryChargingStatus() {
        return TrigBatteryChargingStatus;
    }

    @Keep
    public void setTrigBatteryChargingStatus(String TrigBatteryChargingStatus) {
        this.TrigBatteryChargingStatus = TrigBatteryChargingStatus;
    }

    @Keep
    public String getTrigBatteryChargingType() {
        return TrigBatteryChargingType;
    }

    @Keep
    public void setTrigBatteryChargingType(String TrigBatteryChargingType) {
        this.TrigBatteryChargingType = TrigBatteryChargingType;
    }

    @Keep
    public String getTrigBrightnessOperator() {
        return TrigBrightnessOperator;
    }

    @Keep
    public void setTrigBrightnessOperator(String TrigBrightnessOperator) {
        this.TrigBrightnessOperator = TrigBrightnessOperator;
    }

    /**
     * Float bound, written as Float and read back with getFloat.
     */
    @Keep
    public float getTrigBrightnessMaxLevel() {
        return TrigBrightnessMaxLevel;
    }

    @Keep
    public void setTrigBrightnessMaxLevel(float TrigBrightnessMaxLevel) {
        this.TrigBrightnessMaxLevel = TrigBrightnessMaxLevel;
    }

    @Keep
    public String getTrigWeatherTemperatureOperator() {
        return TrigWeatherTemperatureOperator;
    }

    @Keep
    public void setTrigWeatherTemperatureOperator(String TrigWeatherTemperatureOperator) {
        this.TrigWeatherTemperatureOperator = TrigWeatherTemperatureOperator;
    }

    /**
     * Int temperature bound, with no check that it is below the maximum.
     */
    @Keep
    public int getTrigWeatherTemperatureMin() {
        return TrigWeatherTemperatureMin;
    }

    @Keep
    public void setTrigWeatherTemperatureMin(int TrigWeatherTemperatureMin) {
        this.TrigWeatherTemperatureMin = TrigWeatherTemperatureMin;
    }

    @Keep
    public int getTrigWeatherTemperatureMax() {
        return TrigWeatherTemperatureMax;
    }

    @Keep
    public void setTrigWeatherTemperatureMax(int TrigWeatherTemperatureMax) {
        this.TrigWeatherTemperatureMax = TrigWeatherTemperatureMax;
    }

    @Keep
    public String getTrigWeatherHumidityOperator() {
        return TrigWeatherHumidityOperator;
    }

    @Keep
    public void setTrigWeatherHumidityOperator(String TrigWeatherHumidityOperator) {
        this.TrigWeatherHumidityOperator = TrigWeatherHumidityOperator;
    }

    /**
     * Float humidity bound, paired with the minimum below.
     */
    @Keep
    public float getTrigWeatherHumidityMaxLevel() {
        return TrigWeatherHumidityMaxLevel;
    }

    @Keep
    public void setTrigWeatherHumidityMaxLevel(float TrigWeatherHumidityMaxLevel) {
        this.TrigWeatherHumidityMaxLevel = TrigWeatherHumidityMaxLevel;
    }

    @Keep
    public float getTrigWeatherHumidityMinLevel() {
        return TrigWeatherHumidityMinLevel;
    }

    @Keep
    public void setTrigWeatherHumidityMinLevel(float TrigWeatherHumidityMinLevel) {
        this.TrigWeatherHumidityMinLevel = TrigWeatherHumidityMinLevel;
    }

    @Keep
    public String getTrigActivityType() {
        return TrigActivityType;
    }

    @Keep
    public void setTrigActivityType(String TrigActivityType) {
        this.TrigActivityType = TrigActivityType;
    }

    @Keep
    public String getTrigRoamingType() {
        return TrigRoamingType;
    }

    @Keep
    public void setTrigRoamingType(String TrigRoamingType) {
        this.TrigRoamingType = TrigRoamingType;
    }

    /**
     * Long storage value, kept past the int range.
     */
    @Keep
    public long getTrigMemoryAvailableStorage() {
        return TrigMemoryAvailableStorage;
    }

    @Keep
    public void setTrigMemoryAvailableStorage(long TrigMemoryAvailableStorage) {
        this.TrigMemoryAvailableStorage = TrigMemoryAvailableStorage;
    }

    @Keep
    public long getTrigMemoryAvailableMemory() {
        return TrigMemoryAvailableMemory;
    }

    @Keep
    public void setTrigMemoryAvailableMemory(long TrigMemoryAvailableMemory) {
        this.TrigMemoryAvailableMemory = TrigMemoryAvailableMemory;
    }

    /**
     * Text copied unchanged.
     */
    @Keep
    public String getTrigMobileOperatorName() {
        return TrigMobileOperatorName;
    }

    @Keep
    public void setTrigMobileOperatorName(String TrigMobileOperatorName) {
        this.TrigMobileOperatorName = TrigMobileOperatorName;
    }

    @Keep
    public String getTrigMobileOperatorOperator() {
        return TrigMobileOperatorOperator;
    }

    @Keep
    public void setTrigMobileOperatorOperator(String TrigMobileOperatorOperator) {
        this.TrigMobileOperatorOperator = TrigMobileOperatorOperator;
    }

    @Keep
    public String getTrigMobileOperatorMccMnc() {
        return TrigMobileOperatorMccMnc;
    }

    @Keep
    public void setTrigMobileOperatorMccMnc(String TrigMobileOperatorMccMnc) {
        this.TrigMobileOperatorMccMnc = TrigMobileOperatorMccMnc;
    }

	/**
	 * Returns a Boolean boxed from the primitive field, so the result is never null, which lets
	 * toContentValues pass it straight to put.
	 */
	@Keep
	public Boolean getTrigDelayEnabled() {
		return TrigDelayEnabled;
	}

	/**
	 * Takes a primitive, so passing a null Boolean from calling code fails when Java unboxes it.
	 */
	@Keep
	public void setTrigDelayEnabled(boolean trigDelayEnabled) {
		this.TrigDelayEnabled = trigDelayEnabled;
	}

    /**
     * Returns the text with G and g already removed by the setter, for example "4" for an input of
     * "4G".
     */
    @Keep
    public String getTrigSignalType() {
        return TrigSignalType;
    }

    /**
     * Turns the signal type text into a number. Empty text, text equal to NO_SIGNAL ignoring case,
     * text that does not parse, and a null field all yield -999. Otherwise the text with G and g
     * removed is parsed, so "4" gives 4.0 and "4.5" gives 4.5. The result is what toContentValues
     * stores under TrigSignalType.
     */
    @Keep
    public float getTrigSignalTypeValue() {

		// -999 is returned whenever the parse step is skipped or fails.
		float result = -999;
		// The try also covers a null field: isEmpty on null throws, the catch logs it, and -999 is
		// returned.
		try {
			String sigType = getTrigSignalType();
			// Checks the text before parsing, so empty text or NO_SIGNAL keep the -999 result
			// without any exception.
			if (!sigType.isEmpty() && !sigType.equalsIgnoreCase("NO_SIGNAL")) {
				// Removes G and g again before parsing. Float.parseFloat trims surrounding spaces,
				// so " 3 " gives 3.0, while a blank " " becomes an empty string and throws.
				result = Float.parseFloat(sigType.replace("G", "").replace("g", ""));
			}
		}catch (Exception e){
			// A parse failure is logged at verbose level with the stored text and the exception,
			// then swallowed.
			Log.v("OpenBack", "Unable to parse signal type " + getTrigSignalType(), e);
		}

		return result;
    }

    /**
     * Strips every upper and lower case G before storing, so "4G" is kept as "4" and "3g" as "3",
     * while null is stored as null. The Cursor constructor also goes through here, so text from
     * the row is stripped too.
     */
    @Keep
    public void setTrigSignalType(String TrigSignalType) {
        // replace removes all occurrences, not only a trailing one, so "G4G" would be kept as "4".
        this.TrigSignalType = TrigSignalType !=null ? TrigSignalType.replace("G", "").replace("g", "") : TrigSignalType;
    }

    /**
     * Int id with no range check.
     */
    @Keep
    public int getTrigSignalNetworkTypeId() {
        return TrigSignalNetworkTypeId;
    }

    @Keep
    public void setTrigSignalNetworkTypeId(int TrigSignalNetworkTypeId) {
        this.TrigSignalNetworkTypeId = TrigSignalNetworkTypeId;
    }

    /**
     * Custom slot text, copied unchanged.
     */
    @Keep
    public String getTrigCust1() {
        return TrigCust1;
    }

    @Keep
    public void setTrigCust1(String TrigCust1) {
        this.TrigCust1 = TrigCust1;
    }

    @Keep
    public String getTrigCust2() {
        return TrigCust2;
    }

    @Keep
    public void setTrigCust2(String TrigCust2) {
        this.TrigCust2 = TrigCust2;
    }

    @Keep
    public String getTrigCust3() {
        return TrigCust3;
    }

    @Keep
    public void setTrigCust3(String TrigCust3) {
        this.TrigCust3 = TrigCust3;
    }

    @Keep
    public String getTrigCust4() {
        return TrigCust4;
    }

    @Keep
    public void setTrigCust4(String TrigCust4) {
        this.TrigCust4 = TrigCust4;
    }

    @Keep
    public String getTrigCust5() {
        return TrigCust5;
    }

    @Keep
    public void setTrigCust5(String TrigCust5) {
        this.TrigCust5 = TrigCust5;
    }

    @Keep
    public String getTrigCust6() {
        return TrigCust6;
    }

    @Keep
    public void setTrigCust6(String TrigCust6) {
        this.TrigCust6 = TrigCust6;
    }

    @Keep
    public String getTrigCust7() {
        return TrigCust7;
    }

    @Keep
    public void setTrigCust7(String TrigCust7) {
        this.TrigCust7 = TrigCust7;
    }

    @Keep
    public String getTrigCust8() {
        return TrigCust8;
    }

    @Keep
    public void setTrigCust8(String TrigCust8) {
        this.TrigCust8 = TrigCust8;
    }

    @Keep
    public String getTrigCust9() {
        return TrigCust9;
    }

    @Keep
    public void setTrigCust9(String TrigCust9) {
        this.TrigCust9 = TrigCust9;
    }

    @Keep
    public String getTrigCust10() {
        return TrigCust10;
    }

    @Keep
    public void setTrigCust10(String TrigCust10) {
        this.TrigCust10 = TrigCust10;
    }

    /**
     * Int volume with no range check.
     */
    @Keep
    public int getTrigVolumeRinger() {
        return TrigVolumeRinger;
    }

    @Keep
    public void setTrigVolumeRinger(int TrigVolumeRinger) {
        this.TrigVolumeRinger = TrigVolumeRinger;
    }

    @Keep
    public int getTrigVolumeMedia() {
        return TrigVolumeMedia;
    }

    @Keep
    public void setTrigVolumeMedia(int TrigVolumeMedia) {
        this.TrigVolumeMedia = TrigVolumeMedia;
    }

    @Keep
    public String getTrigDeviceModel() {
        return TrigDeviceModel;
    }

    @Keep
    public void setTrigDeviceModel(String TrigDeviceModel) {
        this.TrigDeviceModel = TrigDeviceModel;
    }

    @Keep
    public String getTrigDeviceBrand() {
        return TrigDeviceBrand;
    }

    @Keep
    public void setTrigDeviceBrand(String TrigDeviceBrand) {
        this.TrigDeviceBrand = TrigDeviceBrand;
    }

    @Keep
    public String getTrigDeviceScreenSize() {
        return TrigDeviceScreenSize;
    }

    @Keep
    public void setTrigDeviceScreenSize(String TrigDeviceScreenSize) {
        this.TrigDeviceScreenSize = TrigDeviceScreenSize;
    }

    /**
     * Float level, written as Float.
     */
    @Keep
    public float getTrigBackLightLevel() {
        return TrigBackLightLevel;
    }

    @Keep
    public void setTrigBackLightLevel(float TrigBackLightLevel) {
        this.TrigBackLightLevel = TrigBackLightLevel;
    }

    /**
     * Int priority; nothing in this class orders or compares campaigns by it.
     */
    @Keep
    public int getCampaignPriority() {
        return CampaignPriority;
    }

    @Keep
    public void setCampaignPriority(int CampaignPriority) {
        this.CampaignPriority = CampaignPriority;
    }

    @Keep
    public String getSystemTypeId() {
        return SystemTypeId;
    }

    @Keep
    public void setSystemTypeId(String SystemTypeId) {
        this.SystemTypeId = SystemTypeId;
    }

    @Keep
    public int getMsgCouponId() {
        return MsgCouponId;
    }

    @Keep
    public void setMsgCouponId(int MsgCouponId) {
        this.MsgCouponId = MsgCouponId;
    }

    @Keep
    public String getMsgCouponUrl() {
        return MsgCouponUrl;
    }

    @Keep
    public void setMsgCouponUrl(String MsgCouponUrl) {
        this.MsgCouponUrl = MsgCouponUrl;
    }

    @Keep
    public String getMsgCouponName() {
        return MsgCouponName;
    }

    @Keep
    public void setMsgCouponName(String MsgCouponName) {
        this.MsgCouponName = MsgCouponName;
    }

    @Keep
    public String getMsgCouponDescription() {
        return MsgCouponDescription;
    }

    @Keep
    public void setMsgCouponDescription(String MsgCouponDescription) {
        this.MsgCouponDescription = MsgCouponDescription;
    }

    @Keep
    public String getMsgCouponImageUrl() {
        return MsgCouponImageUrl;
    }

    @Keep
    public void setMsgCouponImageUrl(String MsgCouponImageUrl) {
        this.MsgCouponImageUrl = MsgCouponImageUrl;
    }

    /**
     * Long value, with no check against MsgCouponExpiry.
     */
    @Keep
    public long getMsgCouponValidFrom() {
        return MsgCouponValidFrom;
    }

    @Keep
    public void setMsgCouponValidFrom(long MsgCouponValidFrom) {
        this.MsgCouponValidFrom = MsgCouponValidFrom;
    }

    @Keep
    public long getMsgCouponExpiry() {
        return MsgCouponExpiry;
    }

    @Keep
    public void setMsgCouponExpiry(long MsgCouponExpiry) {
        this.MsgCouponExpiry = MsgCouponExpiry;
    }

    @Keep
    public int getMsgInteractiveDisplayId() {
        return MsgInteractiveDisplayId;
    }

    @Keep
    public void setMsgInteractiveDisplayId(int MsgInteractiveDisplayId) {
        this.MsgInteractiveDisplayId = MsgInteractiveDisplayId;
    }

    /**
     * getInteractiveType also returns this value.
     */
    @Keep
    public int getMsgInteractiveDisplayTypeId() {
        return MsgInteractiveDisplayTypeId;
    }

    @Keep
    public void setMsgInteractiveDisplayTypeId(int MsgInteractiveDisplayTypeId) {
        this.MsgInteractiveDisplayTypeId = MsgInteractiveDisplayTypeId;
    }

    /**
     * getUrl also returns this value.
     */
    @Keep
    public String getMsgInteractiveDisplayUrl() {
        return MsgInteractiveDisplayUrl;
    }

    @Keep
    public void setMsgInteractiveDisplayUrl(String MsgInteractiveDisplayUrl) {
        this.MsgInteractiveDisplayUrl = MsgInteractiveDisplayUrl;
    }

    @Keep
    public String getMsgInteractiveDisplayAppInstallName() {
        return MsgInteractiveDisplayAppInstallName;
    }

    @Keep
    public void setMsgInteractiveDisplayAppInstallName(String MsgInteractiveDisplayAppInstallName) {
        this.MsgInteractiveDisplayAppInstallName = MsgInteractiveDisplayAppInstallName;
    }

    /**
     * getAppPackageName also returns this value.
     */
    @Keep
    public String getMsgInteractiveDisplayAppInstallPackageName() {
        return MsgInteractiveDisplayAppInstallPackageName;
    }

    @Keep
    public void setMsgInteractiveDisplayAppInstallPackageName(String MsgInteractiveDisplayAppInstallPackageName) {
        this.MsgInteractiveDisplayAppInstallPackageName = MsgInteractiveDisplayAppInstallPackageName;
    }

    @Keep
    public String getMsgInteractiveDisplayVideoUrl() {
        return MsgInteractiveDisplayVideoUrl;
    }

    @Keep
    public void setMsgInteractiveDisplayVideoUrl(String MsgInteractiveDisplayVideoUrl) {
        this.MsgInteractiveDisplayVideoUrl = MsgInteractiveDisplayVideoUrl;
    }

    /**
     * getHtmlContent also returns this value.
     */
    @Keep
    public String getMsgInteractiveDisplayCustom() {
        return MsgInteractiveDisplayCustom;
    }

    @Keep
    public void setMsgInteractiveDisplayCustom(String MsgInteractiveDisplayCustom) {
        this.MsgInteractiveDisplayCustom = MsgInteractiveDisplayCustom;
    }

    /**
     * Int push id, separate from the long MsgPushMessageIdentifier.
     */
    @Keep
    public int getMsgPushId() {
        return MsgPushId;
    }

    @Keep
    public void setMsgPushId(int MsgPushId) {
        this.MsgPushId = MsgPushId;
    }

    @Keep
    public String getMsgPushMessage() {
        return MsgPushMessage;
    }

    @Keep
    public void setMsgPushMessage(String MsgPushMessage) {
        this.MsgPushMessage = MsgPushMessage;
    }

    @Keep
    public String getMsgPushUrl() {
        return MsgPushUrl;
    }

    @Keep
    public void setMsgPushUrl(String MsgPushUrl) {
        this.MsgPushUrl = MsgPushUrl;
    }

    @Keep
    public String getMsgPushIconUrl() {
        return MsgPushIconUrl;
    }

    @Keep
    public void setMsgPushIconUrl(String MsgPushIconUrl) {
        this.MsgPushIconUrl = MsgPushIconUrl;
    }

    @Keep
    public String getMsgPushTitle() {
        return MsgPushTitle;
    }

    @Keep
    public void setMsgPushTitle(String MsgPushTitle) {
        this.MsgPushTitle = MsgPushTitle;
    }

    @Keep
    public String getMsgPushType() {
        return MsgPushType;
    }

    @Keep
    public void setMsgPushType(String MsgPushType) {
        this.MsgPushType = MsgPushType;
    }

    @Keep
    public int getMsgSmsId() {
        return MsgSmsId;
    }

    @Keep
    public void setMsgSmsId(int MsgSmsId) {
        this.MsgSmsId = MsgSmsId;
    }

    @Keep
    public String getMsgSmsMessage() {
        return MsgSmsMessage;
    }

    @Keep
    public void setMsgSmsMessage(String MsgSmsMessage) {
        this.MsgSmsMessage = MsgSmsMessage;
    }

    @Keep
    public String getMsgAppPackageNameMainActivity() {
        return MsgAppPackageNameMainActivity;
    }

    @Keep
    public void setMsgAppPackageNameMainActivity(String MsgSmsAppPackageNameMainActivity) {
        this.MsgAppPackageNameMainActivity = MsgSmsAppPackageNameMainActivity;
    }

    /**
     * Float lower bound, with no check against the upper bound.
     */
    @Keep
    public float getTrigNoiseMin() {
        return TrigNoiseMin;
    }

    @Keep
    public void setTrigNoiseMin(float TrigNoiseMin) {
        this.TrigNoiseMin = TrigNoiseMin;
    }

    @Keep
    public float getTrigNoiseMax() {
        return TrigNoiseMax;
    }

    @Keep
    public void setTrigNoiseMax(float TrigNoiseMax) {
        this.TrigNoiseMax = TrigNoiseMax;
    }

    @Keep
    public String getTrigProximityInHand() {
        return TrigProximityInHand;
    }

    @Keep
    public void setTrigProximityInHand(String TrigProximityInHand) {
        this.TrigProximityInHand = TrigProximityInHand;
    }

	/**
	 * Package-private field; this getter and its setter add no checks.
	 */
	@Keep
	public float getTrigLinearAcceleratorXMin() {
		return TrigLinearAcceleratorXMin;
	}

	@Keep
	public void setTrigLinearAcceleratorXMin(float value) {
		TrigLinearAcceleratorXMin = value;
	}

	@Keep
	public float getTrigLinearAcceleratorXMax() {
		return TrigLinearAcceleratorXMax;
	}

	@Keep
	public void setTrigLinearAcceleratorXMax(float value) {
		TrigLinearAcceleratorXMax = value;
	}

	@Keep
	public float getTrigLinearAcceleratorYMin() {
		return TrigLinearAcceleratorYMin;
	}

	@Keep
	public void setTrigLinearAcceleratorYMin(float value) {
		TrigLinearAcceleratorYMin = value;
	}

	@Keep
	public float getTrigLinearAcceleratorYMax() {
		return TrigLinearAcceleratorYMax;
	}

	@Keep
	public void setTrigLinearAcceleratorYMax(float value) {
		TrigLinearAcceleratorYMax = value;
	}

	@Keep
	public float getTrigLinearAcceleratorZMin() {
		return TrigLinearAcceleratorZMin;
	}

	@Keep
	public void setTrigLinearAcceleratorZMin(float value) {
		TrigLinearAcceleratorZMin = value;
	}

	@Keep
	public float getTrigLinearAcceleratorZMax() {
		return TrigLinearAcceleratorZMax;
	}

	@Keep
	public void setTrigLinearAcceleratorZMax(float value) {
		TrigLinearAcceleratorZMax = value;
	}

	/**
	 * X-axis bound; the Y and Z bounds have their own private fields.
	 */
	@Keep
    public float getTrigGyroscopeXMin() {
        return TrigGyroscopeXMin;
    }

    @Keep
    public void setTrigGyroscopeXMin(float TrigGyroscopeXMin) {
        this.TrigGyroscopeXMin = TrigGyroscopeXMin;
    }

    @Keep
    public float getTrigGyroscopeXMax() {
        return TrigGyroscopeXMax;
    }

    @Keep
    public void setTrigGyroscopeXMax(float TrigGyroscopeXMax) {
        this.TrigGyroscopeXMax = TrigGyroscopeXMax;
    }

    @Keep
    public String getTrigPreviousAppUsage() {
        return TrigPreviousAppUsage;
    }

    @Keep
    public void setTrigPreviousAppUsage(String TrigPreviousAppUsage) {
        this.TrigPreviousAppUsage = TrigPreviousAppUsage;
    }

    /**
     * Float coordinate, narrowed from the row by getFloat.
     */
    @Keep
    public float getTrigGeoPointNorthLong() {
        return TrigGeoPointNorthLong;
    }

    @Keep
    public void setTrigGeoPointNorthLong(float TrigGeoPointNorthLong) {
        this.TrigGeoPointNorthLong = TrigGeoPointNorthLong;
    }

    @Keep
    public float getTrigGeoPointNorthLath() {
        return TrigGeoPointNorthLath;
    }

    @Keep
    public void setTrigGeoPointNorthLath(float TrigGeoPointNorthLath) {
        this.TrigGeoPointNorthLath = TrigGeoPointNorthLath;
    }

    @Keep
    public float getTrigGeoPointSouthLong() {
        return TrigGeoPointSouthLong;
    }

    @Keep
    public void setTrigGeoPointSouthLong(float TrigGeoPointSouthLong) {
        this.TrigGeoPointSouthLong = TrigGeoPointSouthLong;
    }

    @Keep
    public float getTrigGeoPointSouthLath() {
        return TrigGeoPointSouthLath;
    }

    @Keep
    public void setTrigGeoPointSouthLath(float TrigGeoPointSouthLath) {
        this.TrigGeoPointSouthLath = TrigGeoPointSouthLath;
    }

    @Keep
    public float getTrigGeoPointEastLong() {
        return TrigGeoPointEastLong;
    }

    @Keep
    public void setTrigGeoPointEastLong(float TrigGeoPointEastLong) {
        this.TrigGeoPointEastLong = TrigGeoPointEastLong;
    }

    @Keep
    public float getTrigGeoPointEastLath() {
        return TrigGeoPointEastLath;
    }

    @Keep
    public void setTrigGeoPointEastLath(float TrigGeoPointEastLath) {
        this.TrigGeoPointEastLath = TrigGeoPointEastLath;
    }

    @Keep
    public float getTrigGeoPointWestLong() {
        return TrigGeoPointWestLong;
    }

    @Keep
    public void setTrigGeoPointWestLong(float TrigGeoPointWestLong) {
        this.TrigGeoPointWestLong = TrigGeoPointWestLong;
    }

    @Keep
    public float getTrigGeoPointWestLath() {
        return TrigGeoPointWestLath;
    }

    @Keep
    public void setTrigGeoPointWestLath(float TrigGeoPointWestLath) {
        this.TrigGeoPointWestLath = TrigGeoPointWestLath;
    }

    @Keep
    public String getMsgDeepLinkPackageUrl(){
        return MsgDeepLinkPackageUrl;
    }

    @Keep
    public void setMsgDeepLinkPackageUrl(String msgDeepLinkPackageUrl){
        MsgDeepLinkPackageUrl = msgDeepLinkPackageUrl;
    }

    @Keep
    public String getTrigLocationCountry() {
        return TrigLocationCountry;
    }

    @Keep
    public void setTrigLocationCountry(String trigLocationCountry) {
        TrigLocationCountry = trigLocationCountry;
    }

    @Keep
    public String getMsgImageUrl() {
        return MsgImageUrl;
    }

    @Keep
    public void setMsgImageUrl(String msgImageUrl) {
        MsgImageUrl = msgImageUrl;
    }

    @Keep
    public String getMsgOptOutUrl() {
        return MsgOptOutUrl;
    }

    @Keep
    public void setMsgOptOutUrl(String msgOptOutUrl) {
        MsgOptOutUrl = msgOptOutUrl;
    }

    @Keep
    public String getMsgFromName() {
        return MsgFromName;
    }

    @Keep
    public void setMsgFromName(String fromName) {
        MsgFromName = fromName;
    }

    @Keep
    public String getTrigEventType() {
        return TrigEventType;
    }

    @Keep
    public void setTrigEventType(String TrigEventType) {
        this.TrigEventType = TrigEventType;
    }

    /**
     * Int value with no sign check.
     */
    @Keep
    public int getTrigDelayMinsAfterEvent() {
        return TrigDelayMinsAfterEvent;
    }

    @Keep
    public void setTrigDelayMinsAfterEvent(int TrigDelayMinsAfterEvent) {
        this.TrigDelayMinsAfterEvent = TrigDelayMinsAfterEvent;
    }

    @Keep
    public void setTrigNumberPhoneNo(String trigNumberPhoneNo) {
        TrigNumberPhoneNo = trigNumberPhoneNo;
    }

    @Keep
    public void setTrigNumberPhoneNoAmount(int trigNumberPhoneNoAmount) {
        TrigNumberPhoneNoAmount = trigNumberPhoneNoAmount;
    }

    /**
     * Operator text for custom slot 1, copied unchanged.
     */
    @Keep
    public String getTrigCustOperator1() {
        return TrigCustOperator1;
    }

    @Keep
    public void setTrigCustOperator1(String trigCustOperator1) {
        TrigCustOperator1 = trigCustOperator1;
    }

    @Keep
    public String getTrigCustOperator2() {
        return TrigCustOperator2;
    }

    @Keep
    public void setTrigCustOperator2(String trigCustOperator2) {
        TrigCustOperator2 = trigCustOperator2;
    }

    @Keep
    public String getTrigCustOperator3() {
        return TrigCustOperator3;
    }

    @Keep
    public void setTrigCustOperator3(String trigCustOperator3) {
        TrigCustOperator3 = trigCustOperator3;
    }

    @Keep
    public String getTrigCustOperator4() {
        return TrigCustOperator4;
    }

    @Keep
    public void setTrigCustOperator4(String trigCustOperator4) {
        TrigCustOperator4 = trigCustOperator4;
    }

    @Keep
    public String getTrigCustOperator5() {
        return TrigCustOperator5;
    }

    @Keep
    public void setTrigCustOperator5(String trigCustOperator5) {
        TrigCustOperator5 = trigCustOperator5;
    }

    @Keep
    public String getTrigCustOperator6() {
        return TrigCustOperator6;
    }

    @Keep
    public void setTrigCustOperator6(String trigCustOperator6) {
        TrigCustOperator6 = trigCustOperator6;
    }

    @Keep
    public String getTrigCustOperator7() {
        return TrigCustOperator7;
    }

    @Keep
    public void setTrigCustOperator7(String trigCustOperator7) {
        TrigCustOperator7 = trigCustOperator7;
    }

    @Keep
    public String getTrigCustOperator8() {
        return TrigCustOperator8;
    }

    @Keep
    public void setTrigCustOperator8(String trigCustOperator8) {
        TrigCustOperator8 = trigCustOperator8;
    }

    @Keep
    public String getTrigCustOperator9() {
        return TrigCustOperator9;
    }

    @Keep
    public void setTrigCustOperator9(String trigCustOperator9) {
        TrigCustOperator9 = trigCustOperator9;
    }

    @Keep
    public String getTrigCustOperator10() {
        return TrigCustOperator10;
    }

    @Keep
    public void setTrigCustOperator10(String trigCustOperator10) {
        TrigCustOperator10 = trigCustOperator10;
    }

    /**
     * Flag decoded from the row with == 1.
     */
    @Keep
    public boolean getTrigTimeEnabled() {
        return TrigTimeEnabled;
    }

    @Keep
    public void setTrigTimeEnabled(boolean TrigTimeEnabled) {
        this.TrigTimeEnabled = TrigTimeEnabled;
    }

    @Keep
    public boolean getTrigLocationEnabled() {
        return TrigLocationEnabled;
    }

    @Keep
    public void setTrigLocationEnabled(boolean TrigLocationEnabled) {
        this.TrigLocationEnabled = TrigLocationEnabled;
    }

    @Keep
    public boolean getTrigAppEnabled() {
        return TrigAppEnabled;
    }

    @Keep
    public void setTrigAppEnabled(boolean TrigAppEnabled) {
        this.TrigAppEnabled = TrigAppEnabled;
    }

    @Keep
    public boolean getTrigConnectivityEnabled() {
        return TrigConnectivityEnabled;
    }

    @Keep
    public void setTrigConnectivityEnabled(boolean TrigConnectivityEnabled) {
        this.TrigConnectivityEnabled = TrigConnectivityEnabled;
    }

    @Keep
    public boolean getTrigNumberEnabled() {
        return TrigNumberEnabled;
    }

    @Keep
    public void setTrigNumberEnabled(boolean TrigNumberEnabled) {
        this.TrigNumberEnabled = TrigNumberEnabled;
    }

    @Keep
    public boolean getTrigBatteryEnabled() {
        return TrigBatteryEnabled;
    }

    @Keep
    public void setTrigBatteryEnabled(boolean TrigBatteryEnabled) {
        this.TrigBatteryEnabled = TrigBatteryEnabled;
    }

    @Keep
    public boolean getTrigBrightnessEnabled() {
        return TrigBrightnessEnabled;
    }

    @Keep
    public void setTrigBrightnessEnabled(boolean TrigBrightnessEnabled) {
        this.TrigBrightnessEnabled = TrigBrightnessEnabled;
    }

    @Keep
    public boolean getTrigWeatherEnabled() {
        return TrigWeatherEnabled;
    }

    @Keep
    public void setTrigWeatherEnabled(boolean TrigWeatherEnabled) {
        this.TrigWeatherEnabled = TrigWeatherEnabled;
    }

    @Keep
    public boolean getTrigActivityEnabled() {
        return TrigActivityEnabled;
    }

    @Keep
    public void setTrigActivityEnabled(boolean TrigActivityEnabled) {
        this.TrigActivityEnabled = TrigActivityEnabled;
    }

    @Keep
    public boolean getTrigRoamingEnabled() {
        return TrigRoamingEnabled;
    }

    @Keep
    public void setTrigRoamingEnabled(boolean TrigRoamingEnabled) {
        this.TrigRoamingEnabled = TrigRoamingEnabled;
    }

    @Keep
    public boolean getTrigMemoryEnabled() {
        return TrigMemoryEnabled;
    }

    @Keep
    public void setTrigMemoryEnabled(boolean TrigMemoryEnabled) {
        this.TrigMemoryEnabled = TrigMemoryEnabled;
    }

    @Keep
    public boolean getTrigMobileOperatorEnabled() {
        return TrigMobileOperatorEnabled;
    }

    @Keep
    public void setTrigMobileOperatorEnabled(boolean TrigMobileOperatorEnabled) {
        this.TrigMobileOperatorEnabled = TrigMobileOperatorEnabled;
    }

    @Keep
    public boolean getTrigSignalEnabled() {
        return TrigSignalEnabled;
    }

    @Keep
    public void setTrigSignalEnabled(boolean TrigSignalEnabled) {
        this.TrigSignalEnabled = TrigSignalEnabled;
    }

    @Keep
    public boolean getTrigCustomEnabled() {
        return TrigCustomEnabled;
    }

    @Keep
    public void setTrigCustomEnabled(boolean TrigCustomEnabled) {
        this.TrigCustomEnabled = TrigCustomEnabled;
    }

    @Keep
    public boolean getTrigDeviceEnabled() {
        return TrigDeviceEnabled;
    }

    @Keep
    public void setTrigDeviceEnabled(boolean TrigDeviceEnabled) {
        this.TrigDeviceEnabled = TrigDeviceEnabled;
    }

    /**
     * Primitive, unlike the boxed getTrigHeadphonesEnabled.
     */
    @Keep
    public boolean getTrigHeadphonesConnected() {
        return TrigHeadphonesConnected;
    }

    @Keep
    public void setTrigHeadphonesConnected(boolean TrigHeadphonesConnected) {
        this.TrigHeadphonesConnected = TrigHeadphonesConnected;
    }

    /**
     * A flag; getTrigAeroplaneMode returns separate text.
     */
    @Keep
    public boolean getTrigAeroplaneEnabled() {
        return TrigAeroplaneEnabled;
    }

    @Keep
    public void setTrigAeroplaneEnabled(boolean trigAeroplaneEnabled) {
        TrigAeroplaneEnabled = trigAeroplaneEnabled;
    }

    /**
     * Text copied unchanged.
     */
    @Keep
    public String getTrigCustOperatorType1() {
        return TrigCustOperatorType1;
    }

    @Keep
    public void setTrigCustOperatorType1(String trigCustOperatorType1) {
        TrigCustOperatorType1 = trigCustOperatorType1;
    }

    @Keep
    public String getTrigCustOperatorType2() {
        return TrigCustOperatorType2;
    }

    @Keep
    public void setTrigCustOperatorType2(String trigCustOperatorType2) {
        TrigCustOperatorType2 = trigCustOperatorType2;
    }

    @Keep
    public String getTrigCustOperatorType3() {
        return TrigCustOperatorType3;
    }

    @Keep
    public void setTrigCustOperatorType3(String trigCustOperatorType3) {
        TrigCustOperatorType3 = trigCustOperatorType3;
    }

    @Keep
    public String getTrigCustOperatorType4() {
        return TrigCustOperatorType4;
    }

    @Keep
    public void setTrigCustOperatorType4(String trigCustOperatorType4) {
        TrigCustOperatorType4 = trigCustOperatorType4;
    }

    @Keep
    public String getTrigCustOperatorType5() {
        return TrigCustOperatorType5;
    }

    @Keep
    public void setTrigCustOperatorType5(String trigCustOperatorType5) {
        TrigCustOperatorType5 = trigCustOperatorType5;
    }

    @Keep
    public String getTrigCustOperatorType6() {
        return TrigCustOperatorType6;
    }

    @Keep
    public void setTrigCustOperatorType6(String trigCustOperatorType6) {
        TrigCustOperatorType6 = trigCustOperatorType6;
    }

    @Keep
    public String getTrigCustOperatorType7() {
        return TrigCustOperatorType7;
    }

    @Keep
    public void setTrigCustOperatorType7(String trigCustOperatorType7) {
        TrigCustOperatorType7 = trigCustOperatorType7;
    }

    @Keep
    public String getTrigCustOperatorType8() {
        return TrigCustOperatorType8;
    }

    @Keep
    public void setTrigCustOperatorType8(String trigCustOperatorType8) {
        TrigCustOperatorType8 = trigCustOperatorType8;
    }

    @Keep
    public String getTrigCustOperatorType9() {
        return TrigCustOperatorType9;
    }

    @Keep
    public void setTrigCustOperatorType9(String trigCustOperatorType9) {
        TrigCustOperatorType9 = trigCustOperatorType9;
    }

    @Keep
    public String getTrigCustOperatorType10() {
        return TrigCustOperatorType10;
    }

    @Keep
    public void setTrigCustOperatorType10(String trigCustOperatorType10) {
        TrigCustOperatorType10 = trigCustOperatorType10;
    }

    @Keep
    public String getTrigNumberCommunicationType() {
        return TrigNumberCommunicationType;
    }

    @Keep
    public void setTrigNumberCommunicationType(String trigNumberCommunicationType) {
        TrigNumberCommunicationType = trigNumberCommunicationType;
    }

    /**
     * Can return null if a caller stored null; both constructors store a non-null value.
     */
    @Keep
    public Boolean getTrigHeadphonesEnabled(){
        return TrigHeadphonesEnabled;
    }

    /**
     * Accepts null, in which case toContentValues writes a null value for this key.
     */
    @Keep
    public void setTrigHeadphonesEnabled(Boolean value){
        TrigHeadphonesEnabled = value;
    }

    @Keep
    public Boolean getTrigNoiseEnabled() {
        return TrigNoiseEnabled;
    }

    @Keep
    public void setTrigNoiseEnabled(Boolean value){
        TrigNoiseEnabled = value;
    }

    @Keep
    public Boolean getTrigVolumeEnabled(){
        return TrigVolumeEnabled;
    }

    @Keep
    public void setTrigVolumeEnabled(Boolean value){
        TrigVolumeEnabled = value;
    }

    /**
     * May return null after setTrigUnlockEnabled(null); isScreenOnRequired treats that case as
     * false.
     */
    @Keep
    public Boolean getTrigUnlockEnabled() {
        return TrigUnlockEnabled;
    }

    @Keep
    public void setTrigUnlockEnabled(Boolean value){
        TrigUnlockEnabled = value;
    }

    @Keep
    public String getTrigUnlockStatus() {
        return TrigUnlockStatus;
    }

    @Keep
    public void setTrigUnlockStatus(String value){
        TrigUnlockStatus = value;
    }

    @Keep
    public Boolean getTrigProximityEnabled(){
        return TrigProximityEnabled;
    }

    @Keep
    public void setTrigProximityEnabled(Boolean value){
        TrigProximityEnabled = value;
    }

    /**
     * May return null if set so, and unboxing the result directly would then fail.
     */
    @Keep
    public Boolean getMsgAllowedSeenBefore() {
        return MsgAllowedSeenBefore;
    }

    @Keep
    public void setMsgAllowedSeenBefore(Boolean value){
        MsgAllowedSeenBefore = value;
    }

    /**
     * Int limit with no range check.
     */
    @Keep
    public int getMsgSeenBeforeMaxNumberDisplay() {
        return MsgSeenBeforeMaxNumberDisplay;
    }

    @Keep
    public void setMsgSeenBeforeMaxNumberDisplay(int value){
        MsgSeenBeforeMaxNumberDisplay = value;
    }

    @Keep
    public int getMsgSeenBeforeMaxNumberClicked(){
        return MsgSeenBeforeMaxNumberClicked;
    }

    @Keep
    public void setMsgSeenBeforeMaxNumberClicked(int value){
        MsgSeenBeforeMaxNumberClicked = value;
    }

    /**
     * Long period, read with getLong.
     */
    @Keep
    public long getMsgSeenBeforeMinTimePeriodInSeconds() {
        return MsgSeenBeforeMinTimePeriodInSeconds;
    }

    @Keep
    public void setMsgSeenBeforeMinTimePeriodInSeconds(long value){
        MsgSeenBeforeMinTimePeriodInSeconds = value;
    }

    @Keep
    public String getTrigConnectivityWifiName() {
        return TrigConnectivityWifiName;
    }

    @Keep
    public void setTrigConnectivityWifiName(String value){
        TrigConnectivityWifiName = value;
    }

    /**
     * Boxed, and null only if a caller stored null.
     */
    @Keep
    public Boolean getTrigLocaleEnabled() {
        return TrigLocaleEnabled;
    }

    @Keep
    public void setTrigLocaleEnabled(Boolean value){
        TrigLocaleEnabled = value;
    }

    @Keep
    public String getTrigLocaleRegion() {
        return TrigLocaleRegion;
    }

    @Keep
    public void setTrigLocaleRegion(String value){
        TrigLocaleRegion = value;
    }

    @Keep
    public String getTrigLocaleLanguage() {
        return TrigLocaleLanguage;
    }

    @Keep
    public void setTrigLocaleLanguage(String value){
        TrigLocaleLanguage = value;
    }

	/**
	 * Package-private primitive flag.
	 */
	@Keep
	public boolean getTrigDeviceOrientationEnabled() {
		return TrigDeviceOrientationEnabled;
	}

	@Keep
	public void setTrigDeviceOrientationEnabled(boolean value) {
		TrigDeviceOrientationEnabled = value;
	}

	@Keep
	public String getTrigDeviceOrientationType() {
		return TrigDeviceOrientationType;
	}

	@Keep
	public void setTrigDeviceOrientationType(String value) {
		TrigDeviceOrientationType = value;
	}

	@Keep
	public String getTrigDeviceOrientationOperator() {
		return TrigDeviceOrientationOperator;
	}

	@Keep
	public void setTrigDeviceOrientationOperator(String value) {
		TrigDeviceOrientationOperator = value;
	}

    /**
     * Text, empty on a fresh object.
     */
    @Keep
    public String getMsgPushSensitivity(){
        return MsgPushSensitivity;
    }

    @Keep
    public void setMsgPushSensitivity(String msgPushSensitivity){
        MsgPushSensitivity = msgPushSensitivity;
    }

    /**
     * Long identifier, separate from the int MsgPushId.
     */
    @Keep
    public long getMsgPushMessageIdentifier() {
        return MsgPushMessageIdentifier;
    }

    @Keep
    public void setMsgPushMessageIdentifier(long msgPushMessageIdentifier) {
        MsgPushMessageIdentifier = msgPushMessageIdentifier;
    }

    // What SmsRequest's campaign is asked when it is shown (DisplayInteractiveMessage).

    public String getMessageType() {
        // Same value as getMediaTypeCode; both read MediaTypeCode.
        return MediaTypeCode;
    }

    public int getInteractiveType() {
        // Same value as getMsgInteractiveDisplayTypeId.
        return MsgInteractiveDisplayTypeId;
    }

    public String getUrl() {
        // Same value as getMsgInteractiveDisplayUrl.
        return MsgInteractiveDisplayUrl;
    }

    public long getMessageId() {
        // Returns SdkTrigId, the same long as getSdkTrigId.
        return SdkTrigId;
    }

    public String getHtmlContent() {
        // Returns the same text as getMsgInteractiveDisplayCustom.
        return MsgInteractiveDisplayCustom;
    }

    public String getAppPackageName() {
        // Returns the same text as getMsgInteractiveDisplayAppInstallPackageName.
        return MsgInteractiveDisplayAppInstallPackageName;
    }

    /**
     * A campaign that an unlock triggers is shown only while the screen is on.
     */
    public boolean isScreenOnRequired() {
        // Boolean.TRUE.equals returns false for a null field instead of throwing on unboxing, so
        // an object whose unlock flag was set to null answers false; no other trigger field
        // affects the result.
        return Boolean.TRUE.equals(TrigUnlockEnabled);
    }
}
