/*
 * Reads device, SIM, cell-network, audio, connectivity, Bluetooth, GPS and screen settings through
 * Android system services and returns each value as a plain string, int, float or boolean. Every
 * method is static and stands alone, and most catch their own failures and return a marker such as
 * "N/A", "000", "-2", "0" or a default instead of throwing. Some methods build on others.
 * getCellInfoList falls back to getCellId, getLac, getNetworkType, getPsc and getSignalStrength.
 * normalizePhoneNumber depends on getCountryDialingCode, and the string from getNetworkType is the
 * key that getNetworkTypeFactor reads. Identifier reads are gated by PermissionHelper checks, and
 * the only state kept between calls is the per-number counter that incrementNumberUsage stores in
 * SharedPreferences.
 */
package unnamed;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;

import com.belrefen.android.sdk.utils.helper.AppHelper;
import com.belrefen.android.sdk.utils.helper.PermissionHelper;
import com.belrefen.android.sdk.utils.models.CellInfoDTO;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Has no fields, so its methods share nothing in memory and can be called in any order. Results
 * differ between calls only because the device state or the granted permissions change.
 */
public class DeviceInfoCollector {

    // CLASS FUNCTIONS - data retrieval
    protected static boolean isWiredHeadsetConnected(Context context){
        // Starts false, so a missing audio service or any exception caught below gives false
        // rather than propagating to the caller.
        boolean headsetOn =false;
        try{
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // If getSystemService returns null, this call throws NullPointerException, which the
            // catch turns into the false default.
            if (audioManager.isWiredHeadsetOn()) headsetOn = true;
        }
        catch (Exception e){
            // Logged at error level, while most other getters in this class log their failures at
            // debug level.
            Log.e("OpenBack","Error clu101",e);
        }
        return headsetOn;
    }

    protected static String getAppVersion(Context context){
        // version name and version code of the app, e.g. "1.0-1"
        int versionCode = 0;
        // These defaults survive only when getPackageInfo throws NameNotFoundException, giving
        // "1-0". Other exceptions are not caught here and reach the caller.
        String versionString = "1";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pInfo.versionCode;
            // If versionName is null, the string concatenation below writes the word null, giving
            // for example "null-12".
            versionString = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Worked example: versionName "2.4" and versionCode 31 give "2.4-31".
        versionString=versionString+"-"+versionCode;
        return versionString;
    }

    /**
     * Returns the first non-empty value of SIM serial, subscriber id and device id, or "N/A" when
     * READ_PHONE_STATE is missing or a read throws.
     */
    protected static String getSimIdentifier(Context context){
        // permission android.permission.READ_PHONE_STATE
        String simIdentifier;
        // The permission test comes before any TelephonyManager call, so without the permission no
        // identifier is read at all.
        if (!PermissionHelper.isPermissionGranted(context,Manifest.permission.READ_PHONE_STATE))
            simIdentifier = "N/A";
            // COLLECT THE SIM CARD IDENTIFIER
        else {
            try {
                // collect the sim card identifier, falling back to subscriber id and device id
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                String simSerialNumber = telephonyManager.getSimSerialNumber();
                // The null test comes first so that equalsIgnoreCase is never called on null; the
                // equalsIgnoreCase("") call simply tests for an empty string.
                if (simSerialNumber == null || simSerialNumber.equalsIgnoreCase(""))
                    simSerialNumber = telephonyManager.getSubscriberId();
                if (simSerialNumber == null || simSerialNumber.equalsIgnoreCase(""))
                    simSerialNumber = telephonyManager.getDeviceId();
                // If all three reads give null or empty, the last value read from getDeviceId is
                // returned as it is, so the result can still be null or empty.
                simIdentifier = simSerialNumber;
            }catch (Exception e) {
                // Any exception, including a null service or a refusal from the platform,
                // collapses to the same "N/A" used for the missing permission.
                simIdentifier = "N/A";
                Log.d("OpenBack", "error clu102");
            }
        }
        return simIdentifier;
    }

    /**
     * Returns the serving cell id as a decimal string, or "N/A" when no location permission is
     * granted or the lookup fails.
     */
    protected static String getCellId(Context context){
        // permission android.permission.ACCESS_FINE_LOCATION
        // permission android.permission.ACCESS_COARSE_LOCATION
        String cellId;
        // Either location permission is enough: the "N/A" branch runs only when both coarse and
        // fine are missing.
        if (!PermissionHelper.isPermissionGranted(context,Manifest.permission.ACCESS_COARSE_LOCATION) &&
                !PermissionHelper.isPermissionGranted(context,Manifest.permission.ACCESS_FINE_LOCATION))
            cellId = "N/A";
            // COLLECT THE CELL ID
        else {
            try {
                // get the cellID
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // The cast assumes a GsmCellLocation. Another CellLocation subclass throws
                // ClassCastException and a null location throws NullPointerException; both are
                // caught below and give "N/A".
                cellId = String.valueOf(((GsmCellLocation) tm.getCellLocation()).getCid());
                if (cellId.equalsIgnoreCase("")) cellId = "N/A";

            } catch (Exception e) {
                cellId = "N/A";
                Log.d("OpenBack", "Error clu103 no cell network present");
            }
        }
        return cellId;
    }

    /**
     * Builds one CellInfoDTO per neighbouring cell, with every field stored as a string. When
     * there are no neighbours it builds a single entry describing the serving cell. It never
     * returns null.
     */
    protected static ArrayList<CellInfoDTO> getCellInfoList(Context context){
        // permissions:android.permission.READ_PHONE_STATE
        ArrayList<CellInfoDTO> cellInfoDTOList = new ArrayList<>();

        // Without READ_PHONE_STATE the list comes back empty, with no telephony call made.
        if (!PermissionHelper.isPermissionGranted(context, Manifest.permission.READ_PHONE_STATE)){
            return cellInfoDTOList;
        }
        else {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // If this returns null, the size() call throws, and the outer catch returns the
                // list still empty.
                List<NeighboringCellInfo> neighboringCellList = telephonyManager.getNeighboringCellInfo();
                int rssi = 0;
                // Each loop iteration adds exactly one entry, so the result has the same count as
                // the neighbour list unless an exception stops the loop part way.
                if (neighboringCellList.size() > 0) {
                    for (int counter = 0; counter < neighboringCellList.size(); counter++) {
                        CellInfoDTO cellInfoDTO = new CellInfoDTO();
                        rssi = (neighboringCellList.get(counter).getRssi());
                        // An RSSI of 99 is stored as the text "Unknown RSSI", and every other
                        // value, including 0, is stored as its decimal form. The two tests are
                        // exclusive, so exactly one setRssi runs for each cell.
                        if(rssi == 99) {
                            cellInfoDTO.setRssi("Unknown RSSI");
                        }
                        // Concatenating with "" stores the network type as a decimal string, the
                        // same form getNetworkType returns, so getNetworkTypeFactor can read
                        // either.
                        cellInfoDTO.setNetworkType(""+neighboringCellList.get(counter).getNetworkType());
                        if (rssi != 99) {
                            cellInfoDTO.setRssi(String.valueOf(rssi));
                        }
                        cellInfoDTO.setLac(String.valueOf(neighboringCellList.get(counter).getLac()));
                        cellInfoDTO.setCellId(String.valueOf(neighboringCellList.get(counter).getCid()));
                        // This call has its own try, so a failing getPsc still lets the entry be
                        // added, only without a psc.
                        try {
                            cellInfoDTO.setPsc(String.valueOf(neighboringCellList.get(counter).getPsc()));
                        }catch (Exception e){
                            // psc stays unset
                        }
                        // If an exception escapes in a later iteration, the entries added so far
                        // stay in the returned list.
                        cellInfoDTOList.add(cellInfoDTO);
                    }
                }
                else {
                    // no neighbouring cells: describe the serving cell instead
                    CellInfoDTO cellInfoDTO = new CellInfoDTO();
                    // Each helper below catches its own failures and returns a marker ("N/A", "-2"
                    // or 0), so this single fallback entry can carry those markers in place of
                    // real values.
                    cellInfoDTO.setCellId(getCellId(context));
                    cellInfoDTO.setLac(getLac(context));
                    cellInfoDTO.setNetworkType(getNetworkType(context));
                    cellInfoDTO.setPsc(getPsc(context));
                    // getSignalStrength gives dBm as an int, or 0 when it could not be read, and
                    // the int is stored as its decimal string.
                    cellInfoDTO.setRssi(String.valueOf(getSignalStrength(context)));
                    cellInfoDTOList.add(cellInfoDTO);
                }
            } catch (Exception e) {
                // Logs the failure and leaves whatever entries were already collected.
                Log.d("OpenBack", "Error clu103", e);
            }
            return cellInfoDTOList;
        }
    }

    /**
     * Reads the location area code with the same permission rule as getCellId: either location
     * permission allows the read, and a failure gives "N/A".
     */
    protected static String getLac(Context context){
        String lac;
        if (!PermissionHelper.isPermissionGranted(context,Manifest.permission.ACCESS_COARSE_LOCATION) &&
                !PermissionHelper.isPermissionGranted(context,Manifest.permission.ACCESS_FINE_LOCATION))
            lac = "N/A";
            // COLLECT THE LOCATION AREA CODE
        else {
            try {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                // Uses the same GsmCellLocation cast as getCellId, so a non-GSM location or a null
                // location ends in the catch with "N/A".
                lac = String.valueOf(((GsmCellLocation) tm.getCellLocation()).getLac());
                if (lac.equalsIgnoreCase("")) lac = "N/A";
            } catch (Exception e) {
                lac = "N/A";
                Log.d("OpenBack", "Error code:clu104 - no cell network available");
            }
        }
        return lac;
    }

    /**
     * Takes the first three characters of the network operator string as the MCC. For example
     * "310260" gives "310" and then 310, which is formatted back as "310". The %03d format
     * restores leading zeros, so "001" survives the parse.
     */
    protected static String getMobileCountryCode(Context context){
        String mcc;
        try {
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String networkOperator = telManager.getNetworkOperator();
            // the first three digits of the network operator are the MCC
            if (networkOperator != null && networkOperator.length() > 0) {
                // A non-numeric operator, or one shorter than three characters, throws here and
                // gives "000".
                mcc = String.format("%03d", Integer.parseInt(networkOperator.substring(0, 3)));
            }
            else {
                // A null or empty operator gives an empty string, not "000", so callers see two
                // different markers for "no value" and "error".
                mcc = "";
            }
        }
        catch (Exception e){
            mcc="000";
            Log.d("OpenBack","Error clu107",e);
        }
        return mcc;
    }

    /**
     * Takes every character after the third as the MNC and pads it to three digits. "310260" gives
     * "260", while "26201" gives "01", parsed as 1 and formatted as "001".
     */
    protected static String getMobileNetworkCode(Context context){
        String mnc = "000";
        try {
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String networkOperator = telManager.getNetworkOperator();
            // An empty or null operator formats 0 as "000", which is the same value used on error,
            // unlike getMobileCountryCode's empty string.
            mnc = String.format("%03d", (networkOperator != null && networkOperator.length() > 0?
                            Integer.parseInt(networkOperator.substring(3)):0));
        }
        catch (Exception e){
            mnc="000";
            Log.d("OpenBack","Error clu108",e);
        }
        return mnc;
    }

    // HWID RELATED FUNCTION
    public static String getDeviceId(Context context) {
        String deviceId;
        // The no-permission branch sits outside the try, so an exception while reading ANDROID_ID
        // here propagates to the caller instead of being mapped to a marker.
        if (!PermissionHelper.isPermissionGranted(context,Manifest.permission.READ_PHONE_STATE))
            // return ANDROID_ID without the phone permission
            deviceId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        // COLLECT THE IMEI NUMBER IDENTIFIER
        else {// collect the hardware identifier
            try {
                // collect the IMEI, falling back to ANDROID_ID
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = telephonyManager.getDeviceId();
                // The length check and equalsIgnoreCase("") both test for emptiness; either one,
                // or null, falls back to ANDROID_ID.
                if (deviceId == null || deviceId.length() == 0 || deviceId.equalsIgnoreCase("")){
                    deviceId = Settings.Secure.getString(context.getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                }
            }catch(Exception e){
                // Any failure in the permitted branch, such as a refused getDeviceId, gives the
                // fixed marker "No_Imei_present" without trying ANDROID_ID.
                deviceId = "No_Imei_present";
                Log.d("OpenBack","Error clu109",e);
            }
        }
        return deviceId;
    }

    /**
     * Returns the raw operator string, the MCC followed by the MNC that getMobileCountryCode and
     * getMobileNetworkCode parse. An empty string passes through, and "N/A" appears only on
     * exception.
     */
    protected static String getNetworkOperator(Context context){
        String networkOperator;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            networkOperator = telephonyManager.getNetworkOperator();
        }
        catch (Exception e){
            networkOperator="N/A";
            Log.d("OpenBack","Error clu114",e);
        }
        return networkOperator;
    }

    protected static String getAndroidVersion(){
        String androidVersionNumber;

        try {
            String androidVersion = "ANDROID";
            // Worked example: a RELEASE of "9" gives "ANDROID-9".
            androidVersionNumber = androidVersion + "-" + Build.VERSION.RELEASE;
        }
        catch (Exception e){
            androidVersionNumber = "error";
            Log.e("OpenBack","Error clu119",e);
        }
        return androidVersionNumber;
    }

    protected static int getSdkVersion() {
        int sdkVersion = 0;
        try {
            // SDK_INT is a static field, so the 0 default is returned only if reading it throws.
            sdkVersion = Build.VERSION.SDK_INT;
        }catch (Exception e){
            Log.e("OpenBack","Error clu120",e);
        }
        return sdkVersion;
    }

    protected static String getNetworkCountryIso(Context context){
        String countryIso;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Passes through whatever the platform reports, possibly an empty string; "N/A"
            // appears only when the call throws.
            countryIso = telephonyManager.getNetworkCountryIso();
        }
        catch (Exception e){
            countryIso="N/A";
            Log.d("OpenBack","Error clu121",e);
        }
        return countryIso;
    }

    protected static String getNetworkType(Context ctx) {
        String networkType;

        try {
            TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            // Stores the network-type constant as decimal text. For example, 13 becomes "13",
            // which getNetworkTypeFactor maps to 4.0 and getCellInfoList stores in its fallback
            // entry.
            networkType = String.valueOf(telephonyManager.getNetworkType());
        }
        catch (Exception e) {
            networkType = "N/A";
            Log.d("OpenBack","Error clu124",e);
        }
        return networkType;
    }

    protected static String getSimCountryIso(Context context){
        // ISO
        String simCountryIso;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            simCountryIso = telephonyManager.getSimCountryIso();
            // A null or empty ISO becomes "0", while an exception gives "N/A", so callers can tell
            // "no SIM country" from a failed read.
            if (simCountryIso == null || simCountryIso.equals("")){
                simCountryIso = "0";
            }
        }
        catch (Exception e){
            simCountryIso="N/A";
            Log.d("OpenBack","Error clu125",e);
        }
        return simCountryIso;
    }

    protected static String getSimOperator(Context context){
        // mcc + mnc
        String simOperator;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Unlike getSimOperatorName, this read has no permission check in front of it.
            simOperator = telephonyManager.getSimOperator();
        }
        catch (Exception e){
            simOperator="N/A";
            Log.d("OpenBack","Error 547f",e);
        }
        return simOperator;
    }

    protected static String getSimOperatorName(Context context){

        String operatorName;
        // Without READ_PHONE_STATE the fixed marker "Provider_no_permission" is returned and no
        // telephony call is made.
        if (!PermissionHelper.isPermissionGranted(context,Manifest.permission.READ_PHONE_STATE))
            operatorName = "Provider_no_permission";
        else {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                operatorName = telephonyManager.getSimOperatorName();
                // Both tests check for an empty name. An empty name falls back to the numeric
                // network operator, for example "310260". A null name makes isEmpty throw, and the
                // catch returns "N/A".
                if (operatorName.isEmpty() || operatorName.equalsIgnoreCase("")) {
                    operatorName = telephonyManager.getNetworkOperator();
                }
            }catch (Exception e) {
                Log.d("OpenBack", "Error clu126", e);
                operatorName = "N/A";
            }
        }
        return operatorName;
    }

    protected static String getSubscriberId(Context context){
        String subscriberId;
        if (!PermissionHelper.isPermissionGranted(context,Manifest.permission.READ_PHONE_STATE))
            subscriberId = "N/A";
            // COLLECT THE SUBSCRIBER ID
        else {
            try {
                TelephonyManager telephonyManager = (TelephonyManager)  context.getSystemService(Context.TELEPHONY_SERVICE);
                // With the permission granted, the platform value is passed through unchanged, so
                // a null subscriber id is returned as null.
                subscriberId = telephonyManager.getSubscriberId();
            }catch(Exception e){
                Log.d("OpenBack","Error clu127",e);
                subscriberId = "N/A";
            }
        }
        return subscriberId;
    }

    /**
     * Compares the network country with the SIM country to decide whether the device counts as
     * roaming.
     */
    protected static String getRoamingStatus(Context context){
        // ISO comparison
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Gives "ROAMING" only when the platform flags roaming and the network ISO does not
            // end with the SIM ISO. For example, network "fr" with SIM "de" gives ROAMING, while
            // "de" with "de" gives NOT-ROAMING despite the flag.
            if (telephonyManager.isNetworkRoaming()) {
                // An empty SIM ISO means every network ISO ends with it, so that case always gives
                // NOT-ROAMING.
                if (!telephonyManager.getNetworkCountryIso().endsWith(telephonyManager.getSimCountryIso()))
                    return "ROAMING";
            }
        }catch (Exception e){
            // Any exception falls through to NOT-ROAMING, the same result as not roaming.
            Log.d("OpenBack","Error clu128",e);
        }
        return "NOT-ROAMING";
    }

    /**
     * Returns the notification stream volume as a rounded percent of its maximum, or 0 on failure.
     */
    protected static int getNotificationVolumePercent(Context context){
        int noticeAudioVol = 0;
        try {
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // The float cast comes before the division so it is not done in integers. For 5 of 7
            // this gives 0.714 × 100 = 71.43, rounded to 71, where an integer division would give
            // 0.
            noticeAudioVol = Math.round(((float) audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION)
                    / (audio.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION)) * 100));
        }
        catch (Exception e){
            Log.d("OpenBack","Error clu130",e);
        }
        return noticeAudioVol;
    }

    protected static int getRingVolumePercent(Context context){
        int ringAudioVolume = 0;
        try {
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Uses the same formula for the ring stream. For example, 3 of 7 gives 42.86, rounded
            // to 43.
            ringAudioVolume = Math.round(((float) audio.getStreamVolume(AudioManager.STREAM_RING)
                    / (audio.getStreamMaxVolume(AudioManager.STREAM_RING)) * 100));
        }
        catch (Exception e){
            Log.d("OpenBack","Error clu131",e);
        }
        return ringAudioVolume;
    }

    protected static int getMusicVolumePercent(Context context){
        int musicAudioVolume = 0;
        try {
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Uses the same formula for the music stream. For example, 15 of 15 gives exactly 100.
            musicAudioVolume = Math.round(((float) audio.getStreamVolume(AudioManager.STREAM_MUSIC)
                    / (audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) * 100));
        }
        catch (Exception e){
            Log.d("OpenBack","Error clu132",e);
        }
        return musicAudioVolume;
    }

    /**
     * Returns milliseconds since the epoch. The Timestamp is built from the same millisecond
     * value, so getTime returns it unchanged.
     */
    public static long getCurrentTimestamp(){
        Date date= new Date();
        long time = date.getTime();
        Timestamp ts = new Timestamp(time);
        return ts.getTime();
    }

    /**
     * Returns "AVAILABLE" when any WIFI or MOBILE network is connected, and "NOT-AVAILABLE"
     * otherwise or on failure.
     */
    protected static String getNetworkAvailability(Context context){
        // connection status
        boolean wifi = false, mobNet = false;
        try {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // If this array is null, the for-each throws NullPointerException, which the catch
            // turns into NOT-AVAILABLE.
            NetworkInfo[] netInfo = connMgr.getAllNetworkInfo();
            for (NetworkInfo ni : netInfo) {
                // Type names are compared case-insensitively, and network types other than WIFI
                // and MOBILE never set either flag.
                if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                    if (ni.isConnected())
                        wifi = true;
                if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                    if (ni.isConnected())
                        mobNet = true;
            }
            // One connected network of either kind is enough, so both flags are only needed for
            // the decision, not reported separately.
            if(mobNet || wifi)
                return "AVAILABLE";
        }
        catch (Exception e){
            Log.d("OpenBack","Error clu134",e);
        }
        return "NOT-AVAILABLE";
    }

    protected static String getDeviceModelInfo(){
        // device name and brand
        return (Build.DEVICE + ", " + Build.BRAND);
    }

    /**
     * Returns the primary scrambling code as a string. The same "-2" covers both a missing
     * permission and any failure, so callers cannot tell the two apart.
     */
    protected static String getPsc(Context context){
        String psc;
        if (!PermissionHelper.isPermissionGranted(context,Manifest.permission.ACCESS_COARSE_LOCATION) &&
                !PermissionHelper.isPermissionGranted(context,Manifest.permission.ACCESS_FINE_LOCATION))
            psc = "-2";
            // COLLECT THE PRIMARY SCRAMBLING CODE
        else {
            // Starts at -2 so that the finally block below always has a value to convert, even if
            // the first line of the try throws.
            int val = -2;
            try {
                TelephonyManager telephony = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                GsmCellLocation location = (GsmCellLocation) telephony
                        .getCellLocation();
                val = location.getPsc();
            } catch (Exception e) {
                val = -2;
                Log.d("OpenBack", "Error clu136:no psc found / no cell network available");
            } finally {
                // The finally block runs after either the try or the catch, so psc is always
                // assigned here. On failure the catch has already reset val to -2.
                psc = String.valueOf(val);
            }
        }
        return psc;
    }

    /**
     * Returns the dBm of the first entry in getAllCellInfo, trying each cell type in turn, or 0
     * when no value can be read.
     */
    protected static int getSignalStrength(Context context){
        int signalStrength = 0;
        TelephonyManager telephonyManager;
        // Only coarse location is checked here. A device that grants fine location alone gets 0,
        // unlike getCellId, which accepts either.
        if (PermissionHelper.isPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION))
            try {
                telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // The cell list is fetched again in each attempt below rather than kept in a
                // variable, so each block queries the platform on its own.
                if (telephonyManager.getAllCellInfo() != null) {
                    // try the first cell as LTE, WCDMA, CDMA and GSM in turn
                    try {
                        // Below API 18 the method returns 0 right here, without trying the WCDMA,
                        // CDMA or GSM casts.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            // If the first cell is not LTE, the cast throws ClassCastException and
                            // the next block runs. An empty list throws IndexOutOfBoundsException
                            // in every block, so all four fail and 0 is returned.
                            CellInfoLte cellInfoLte = (CellInfoLte) telephonyManager.getAllCellInfo().get(0);
                            CellSignalStrengthLte cellSignalStrength = cellInfoLte.getCellSignalStrength();
                            return cellSignalStrength.getDbm();
                        }
                        return signalStrength;
                    } catch (Exception e) {
                        // not an LTE cell
                    }
                    try {
                        // A cell object has a single type, so at most one of these casts can
                        // succeed, and the first success decides the result.
                        CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) telephonyManager.getAllCellInfo().get(0);
                        CellSignalStrengthWcdma cellSignalStrengthWcdma = cellInfoWcdma.getCellSignalStrength();
                        return cellSignalStrengthWcdma.getDbm();
                    } catch (Exception e) {
                        // not a WCDMA cell
                    }
                    try {
                        CellInfoCdma cellInfoCdma = (CellInfoCdma) telephonyManager.getAllCellInfo().get(0);
                        CellSignalStrengthCdma cellSignalStrengthCdma = cellInfoCdma.getCellSignalStrength();
                        return cellSignalStrengthCdma.getDbm();
                    } catch (Exception e) {
                        // not a CDMA cell
                    }
                    try {
                        // GSM is the last attempt, and its failure is the only one of the four
                        // that is logged.
                        CellInfoGsm cellInfoGsm = (CellInfoGsm) telephonyManager.getAllCellInfo().get(0);
                        CellSignalStrengthGsm cellSignalStrengthGsm = cellInfoGsm.getCellSignalStrength();
                        return cellSignalStrengthGsm.getDbm();
                    } catch (Exception e) {
                        Log.e("OpenBack", "Error clu137", e);
                    }
                } else {
                    // A null list skips all four attempts and leaves the 0 default.
                    Log.d("OpenBack", "Telephony getAllCellInfo null");
                }
            } catch (Exception e) {
                Log.e("OpenBack", "Error clu138", e);
            }
        // The 0 result covers a missing permission, a null or empty list, an API below 18 and a
        // cell of any other type.
        return signalStrength;
    }

    /**
     * Reports the Wi-Fi state as DISABLED, CONNECTED or DISCONNECTED. ENABLED appears only when a
     * step after the enabled check throws.
     */
    public static String getWifiState(Context context){
        // This initial DISABLED is what is returned if reading WifiManager throws before the
        // enabled check.
        String wifiState = "DISABLED";
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager.isWifiEnabled()) {
                // ENABLED survives only if the lines after it throw, for example when
                // getNetworkInfo returns null; otherwise it is replaced by CONNECTED or
                // DISCONNECTED.
                wifiState= "ENABLED";
                ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo wifiNetwork = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (wifiNetwork.isConnected())
                    wifiState = "CONNECTED";
                else
                    wifiState = "DISCONNECTED";
            }
            else
                wifiState = "DISABLED";
        } catch (Exception e) {
            Log.d("OpenBack","Error clu145",e);
        }
        return wifiState;
    }

    public static String getWifiSsid(Context context){
        String wifiSsid="N/A";
        try{
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if(wifiInfo!=null && wifiInfo.getSSID()!=null){
                // Returns the SSID string exactly as WifiInfo reports it, with no trimming or
                // reformatting.
                return wifiInfo.getSSID();
            }
        }catch (Exception e){
            Log.d("OpenBack","Error clu146",e);
        }
        // Reached when the connection info or its SSID is null, or after an exception, and gives
        // "N/A" in each case.
        return wifiSsid;
    }

    protected static String getBluetoothState(){
        // Only two results are possible: ENABLED when a default adapter exists and is on, and
        // DISABLED in every other case, including an exception.
        String bluetoothState = "DISABLED";
        try {
            // permissions : android.permission.BLUETOOTH
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            // getDefaultAdapter returns null on devices without Bluetooth support, which is
            // reported the same as a switched-off adapter.
            if (bluetoothAdapter != null) {
                if (bluetoothAdapter.isEnabled())
                    bluetoothState = "ENABLED";
                else
                    bluetoothState = "DISABLED";
            } else
                bluetoothState = "DISABLED";
        } catch (Exception e) {
            Log.d("OpenBack","Error clu147",e);
        }
        return bluetoothState;
    }

    protected static boolean isGpsEnabled(Context context){
        try{
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Any exception, including a null LocationManager, leads to the false returned below.
            return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        catch (Exception e){
            Log.d("OpenBack","Error clu148",e);
        }
        return false;
    }

    protected static int getScreenBrightness(Context context){
        // The default of 10 is returned only when the setting is missing
        // (SettingNotFoundException). Any other exception propagates, because only that type is
        // caught.
        int brightness = 10;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            brightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            Log.d("OpenBack","Error clu149",e);
        }
        return brightness;
    }

    protected static String getManufacturer(){
        // Returned as Build holds it, with no formatting or fallback.
        return Build.MANUFACTURER;
    }

    /**
     * Maps the decimal network type from getNetworkType to a rough speed factor. For example,
     * "13" gives 4.0, and unknown codes or "N/A" give 0. A null argument throws, because switch on
     * a null String raises NullPointerException.
     */
    protected static float getNetworkTypeFactor(String network){
        float speed = 0;
        // A String switch matches with equals, so keys must be exactly the decimal text from
        // getNetworkType. Any value outside "0" to "15" keeps the initial 0.
        switch (network) {
            case "0":
                // The explicit "0" case gives the same result as the fallthrough for unknown
                // codes.
                speed = 0;
                break;
            case "1":
                // GPRS
                speed = 2.5f;
                break;
            // Several codes share a factor, such as 2.5 for "1", "2", "5", "6" and "12", so a
            // factor cannot be traced back to a single network type.
            case "2":
                // EDGE
                speed = 2.5f;
                break;
            case "3":
                // UMTS
                speed = 3.0f;
                break;
            case "4":
                // CDMA
                speed = 2.0f;
                break;
            case "5":
                // EVDO 0
                speed = 2.5f;
                break;
            case "6":
                // EVDO A
                speed = 2.5f;
                break;
            case "7":
                //  1xRTT
                speed = 2.0f;
                break;
            case "8":
                // HSDPA
                speed = 3.5f;
                break;
            case "9":
                // HSUPA
                speed = 3.5f;
                break;
            // "8", "9", "10", "14" and "15" all give 3.5, the second-highest factor.
            case "10":
                // HSPA
                speed = 3.5f;
                break;
            case "11":
                // IDEN
                speed = 2.0f;
                break;
            case "12":
                // EVDO B
                speed = 2.5f;
                break;
            case "13":
                // LTE
                speed = 4.0f;
                // "13" is the only code that reaches the top factor of 4.0.
                break;
            case "14":
                // EHRPD
                speed = 3.5f;
                break;
            case "15":
                // HSPAP
                speed = 3.5f;
                break;
        }
        return speed;
    }

    /**
     * Returns the stored phone number from AppHelper, falls back to the SIM line number, and uses
     * markers when neither is known.
     */
    protected static String getMsisdn(Context context){
        String msisdnNumber;
        // Without READ_PHONE_STATE the fixed marker "Msisdn_no_permission" is returned and neither
        // source is read.
        if (!PermissionHelper.isPermissionGranted(context,Manifest.permission.READ_PHONE_STATE))
            msisdnNumber = "Msisdn_no_permission";
        else {
            // "Not Present" stays if getSmsNumber throws. Because that text is not
            // "NOT_AVAILABLE", the SIM fallback below is then skipped.
            msisdnNumber = "Not Present";
            try {
                msisdnNumber = AppHelper.getSmsNumber(context);
            }
            catch (Exception e){
                Log.d("OpenBack","Error clu153",e);
            }
            try{
                // Only the marker "NOT_AVAILABLE", in any letter case, triggers the SIM lookup;
                // any other value is returned as it is. If getSmsNumber returned null,
                // equalsIgnoreCase would throw, the catch would log, and null would be returned.
                if (msisdnNumber.equalsIgnoreCase("NOT_AVAILABLE")) {
                    // GET MSISDN FROM SIM CARD VALUE
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // The assignment inside the condition stores getLine1Number before it is
                    // tested. A null or empty line number becomes "0".
                    if ((msisdnNumber = telephonyManager.getLine1Number()) == null || msisdnNumber.equals("")){
                        msisdnNumber = "0";
                    }
                }
            }
            catch (Exception e){
                Log.d("OpenBack","Error clu154",e);
            }
        }
        return msisdnNumber;
    }

    protected static int incrementNumberUsage(Context context,String msisdnNumber){
        // returns the usage count stored before this call
        int usage = 0;
        try {
            // The key is built per number, for example "+4930123" gives "numberUsage_+4930123", so
            // each number keeps its own counter. A null msisdn concatenates to "numberUsage_null".
            final String INCREMENTOR = "numberUsage_" + msisdnNumber;
            final SharedPreferences preferences = context.getSharedPreferences("openback_app_params", Context.MODE_PRIVATE);
            // A missing key reads as 0. The first call returns 0 and stores 1, and the next
            // returns 1 and stores 2.
            usage = preferences.getInt(INCREMENTOR, 0);
            try {
                final SharedPreferences.Editor editor = preferences.edit();
                // At Integer.MAX_VALUE, usage + 1 overflows to Integer.MIN_VALUE, which is then
                // stored.
                editor.putInt(INCREMENTOR, usage + 1);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a second call made right away reads the new count.
                editor.apply();
            }
            catch (Exception e){
                Log.e("OpenBack","Error clu155: msg:"+e.toString());
            }
        }catch (Exception e){
            Log.v("OpenBack","error clu156");
        }
        // If the edit fails, the value already read is still returned; if the preferences read
        // itself fails, the result is 0.
        return usage;
    }

    /**
     * Maps the SIM country ISO to an international dialing prefix string. It returns "-1" for
     * codes not in the table and "N/A" when reading the ISO fails.
     */
    protected static String getCountryDialingCode(Context context) {
        // permissions : android.permission.READ_PHONE_STATE
        String isoCountryCodeNumber = "-1";
        // The ISO is upper-cased with Locale.ROOT, so "de" becomes "DE" whatever the device
        // language. A null ISO throws at toUpperCase, and the catch returns "N/A".
        try {
            // get the ISO country code
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // convert to uppercase letter to match the string search
            String simCountryIso = telephonyManager.getSimCountryIso().toUpperCase(Locale.ROOT);

            // In debug mode the SIM value is replaced by the fixed code "YE", so the lookup yields
            // "+967" whatever SIM is inserted.
            if (AppHelper.isDebugMode(context)) {
                simCountryIso = "YE";
            }
            // find it's associated dialing code
            // attention, dialing code with +1 is not unique
            switch (simCountryIso) {
                // Each case matches an upper-case two-letter code and assigns a string beginning
                // with "+", for example "DE" gives "+49".
                case "AF":
                    isoCountryCodeNumber = "+93";
                    break;
                case "AL":
                    isoCountryCodeNumber = "+355";
                    break;
                case "DZ":
                    isoCountryCodeNumber = "+213";
                    break;

                // Territories under the shared +1 prefix store their area code as well, for
                // example "AS" gives "+1684", so these strings are longer than a bare country
                // prefix.
                case "AS":
                    isoCountryCodeNumber = "+1684";
                    break;
                case "AD":
                    isoCountryCodeNumber = "+376";
                    break;
                case "AO":
                    isoCountryCodeNumber = "+244";
                    break;
                case "AI":
                    isoCountryCodeNumber = "+1264";
                    break;
                case "AG":
                    isoCountryCodeNumber = "+1268";
                    break;
                // "AQ" here and "GS" further down store "+?", which is not numeric.
                // normalizePhoneNumber would splice it into a number as it is, turning "0123" into
                // "+?123".
                case "AQ":
                    isoCountryCodeNumber = "+?";
                    break;
                case "AR":
                    isoCountryCodeNumber = "+54";
                    break;
                case "AM":
                    isoCountryCodeNumber = "+374";
                    break;
                case "AW":
                    isoCountryCodeNumber = "+297";
                    break;
                case "AU":
                    isoCountryCodeNumber = "+61";
                    break;
                case "AT":
                    isoCountryCodeNumber = "+43";
                    break;
                case "AZ":
                    isoCountryCodeNumber = "+994";
                    break;
                case "BS":
                    isoCountryCodeNumber = "+1242";
                    break;

                case "BH":
                    isoCountryCodeNumber = "+973";
                    break;
                case "BD":
                    isoCountryCodeNumber = "+880";
                    break;
                case "BB":
                    isoCountryCodeNumber = "+1246";
                    break;
                case "BY":
                    isoCountryCodeNumber = "+375";
                    break;
                case "BE":
                    isoCountryCodeNumber = "+32";
                    break;
                case "BZ":
                    isoCountryCodeNumber = "+501";
                    break;
                case "BJ":
                    isoCountryCodeNumber = "+229";
                    break;
                case "BM":
                    isoCountryCodeNumber = "+1441";
                    break;
                case "BT":
                    isoCountryCodeNumber = "+975";
                    break;
                case "BO":
                    isoCountryCodeNumber = "+591";
                    break;
                case "BA":
                    isoCountryCodeNumber = "+387";
                    break;
                case "BW":
                    isoCountryCodeNumber = "+267";
                    break;
                case "BR":
                    isoCountryCodeNumber = "+55";
                    break;
                case "IO":
                    isoCountryCodeNumber = "+246";
                    break;
                case "VG":
                    isoCountryCodeNumber = "+1284";
                    break;
                case "BN":
                    isoCountryCodeNumber = "+673";
                    break;
                case "BG":
                    isoCountryCodeNumber = "+359";
                    break;
                case "BF":
                    isoCountryCodeNumber = "+226";
                    break;
                case "MM":
                    isoCountryCodeNumber = "+95";
                    break;
                case "BI":
                    isoCountryCodeNumber = "+257";
                    break;
                case "KH":
                    isoCountryCodeNumber = "+855";
                    break;
                case "CM":
                    isoCountryCodeNumber = "+237";
                    break;
                // "CA" and "US" both give "+1", so the result does not identify a single country;
                // the same holds for "+7", "+61", "+590", "+212" and "+47".
                case "CA":
                    isoCountryCodeNumber = "+1";
                    break;

                case "CV":
                    isoCountryCodeNumber = "+238";
                    break;
                case "KY":
                    isoCountryCodeNumber = "+1345";
                    break;
                case "CF":
                    isoCountryCodeNumber = "+236";
                    break;
                case "TD":
                    isoCountryCodeNumber = "+235";
                    break;
                case "CL":
                    isoCountryCodeNumber = "+56";
                    break;
                case "CN":
                    isoCountryCodeNumber = "+86";
                    break;
                case "CX":
                    // "CX" and "CC" both repeat Australia's "+61".
                    isoCountryCodeNumber = "+61";
                    break;
                case "CC":
                    isoCountryCodeNumber = "+61";
                    break;
                case "CO":
                    isoCountryCodeNumber = "+57";
                    break;
                case "KM":
                    isoCountryCodeNumber = "+269";
                    break;
                case "CK":
                    isoCountryCodeNumber = "+682";
                    break;
                case "CR":
                    isoCountryCodeNumber = "+506";
                    break;
                case "HR":
                    isoCountryCodeNumber = "+385";
                    break;
                case "CU":
                    isoCountryCodeNumber = "+53";
                    break;
                case "CY":
                    isoCountryCodeNumber = "+357";
                    break;
                case "CZ":
                    isoCountryCodeNumber = "+420";
                    break;
                case "CD":
                    isoCountryCodeNumber = "+243";
                    break;
                case "CG":
                    isoCountryCodeNumber = "+242";
                    break;
                case "DK":
                    isoCountryCodeNumber = "+45";
                    break;

                case "DJ":
                    isoCountryCodeNumber = "+253";
                    break;
                case "DM":
                    isoCountryCodeNumber = "+1767";
                    break;
                case "DO":
                    isoCountryCodeNumber = "+1809";
                    break;
                case "TL":
                    isoCountryCodeNumber = "+670";
                    break;
                case "EC":
                    isoCountryCodeNumber = "+593";
                    break;
                case "EG":
                    isoCountryCodeNumber = "+20";
                    break;
                case "SV":
                    isoCountryCodeNumber = "+503";
                    break;
                case "GQ":
                    isoCountryCodeNumber = "+240";
                    break;
                case "ER":
                    isoCountryCodeNumber = "+291";
                    break;
                case "EE":
                    isoCountryCodeNumber = "+372";
                    break;
                case "ET":
                    isoCountryCodeNumber = "+251";
                    break;
                case "FK":
                    isoCountryCodeNumber = "+500";
                    break;
                case "FO":
                    isoCountryCodeNumber = "+298";
                    break;
                case "FJ":
                    isoCountryCodeNumber = "+679";
                    break;
                case "FI":
                    isoCountryCodeNumber = "+358";
                    break;
                case "FR":
                    isoCountryCodeNumber = "+33";
                    break;
                case "PF":
                    isoCountryCodeNumber = "+689";
                    break;
                case "GA":
                    isoCountryCodeNumber = "+241";
                    break;
                case "GM":
                    isoCountryCodeNumber = "+220";
                    break;

                case "GE":
                    isoCountryCodeNumber = "+995";
                    break;
                case "DE":
                    isoCountryCodeNumber = "+49";
                    break;
                case "GH":
                    isoCountryCodeNumber = "+233";
                    break;
                case "GI":
                    isoCountryCodeNumber = "+350";
                    break;
                case "GR":
                    isoCountryCodeNumber = "+30";
                    break;
                case "GL":
                    isoCountryCodeNumber = "+299";
                    break;
                case "GD":
                    isoCountryCodeNumber = "+1473";
                    break;
                case "GU":
                    isoCountryCodeNumber = "+1671";
                    break;
                case "GT":
                    isoCountryCodeNumber = "+502";
                    break;
                case "GN":
                    isoCountryCodeNumber = "+224";
                    break;
                case "GW":
                    isoCountryCodeNumber = "+245";
                    break;
                case "GY":
                    isoCountryCodeNumber = "+592";
                    break;
                case "HT":
                    isoCountryCodeNumber = "+509";
                    break;
                case "HN":
                    isoCountryCodeNumber = "+504";
                    break;
                case "HK":
                    isoCountryCodeNumber = "+852";
                    break;
                case "HU":
                    isoCountryCodeNumber = "+36";
                    break;

                case "IS":
                    isoCountryCodeNumber = "+354";
                    break;
                case "IN":
                    isoCountryCodeNumber = "+91";
                    break;
                case "ID":
                    isoCountryCodeNumber = "+62";
                    break;
                case "IR":
                    isoCountryCodeNumber = "+98";
                    break;
                case "IQ":
                    isoCountryCodeNumber = "+964";
                    break;
                case "IE":
                    isoCountryCodeNumber = "+353";
                    break;
                // "IM" here and "JE" below store "+44" plus a local prefix, "+441624" and
                // "+441534".
                case "IM":
                    isoCountryCodeNumber = "+441624";
                    break;
                case "IL":
                    isoCountryCodeNumber = "+972";
                    break;
                case "IT":
                    isoCountryCodeNumber = "+39";
                    break;
                case "CI":
                    isoCountryCodeNumber = "+225";
                    break;
                case "JM":
                    isoCountryCodeNumber = "+1876";
                    break;
                case "JP":
                    isoCountryCodeNumber = "+81";
                    break;
                case "JE":
                    isoCountryCodeNumber = "+441534";
                    break;
                case "JO":
                    isoCountryCodeNumber = "+962";
                    break;
                case "KZ":
                    // "KZ" shares "+7" with "RU".
                    isoCountryCodeNumber = "+7";
                    break;
                case "KE":
                    isoCountryCodeNumber = "+254";
                    break;
                case "KI":
                    isoCountryCodeNumber = "+686";
                    break;
                case "KW":
                    isoCountryCodeNumber = "+965";
                    break;
                case "KG":
                    isoCountryCodeNumber = "+996";
                    break;
                case "LA":
                    isoCountryCodeNumber = "+856";
                    break;
                case "LV":
                    isoCountryCodeNumber = "+371";
                    break;
                case "LB":
                    isoCountryCodeNumber = "+961";
                    break;
                case "LS":
                    isoCountryCodeNumber = "+266";
                    break;
                case "LR":
                    isoCountryCodeNumber = "+231";
                    break;
                case "LY":
                    isoCountryCodeNumber = "+218";
                    break;
                case "LI":
                    isoCountryCodeNumber = "+423";
                    break;
                case "LT":
                    isoCountryCodeNumber = "+370";
                    break;
                case "LU":
                    isoCountryCodeNumber = "+352";
                    break;
                case "MO":
                    isoCountryCodeNumber = "+853";
                    break;
                case "MK":
                    isoCountryCodeNumber = "+389";
                    break;
                case "MG":
                    isoCountryCodeNumber = "+261";
                    break;
                case "MW":
                    isoCountryCodeNumber = "+265";
                    break;
                case "MY":
                    isoCountryCodeNumber = "+60";
                    break;
                case "MV":
                    isoCountryCodeNumber = "+960";
                    break;
                case "ML":
                    isoCountryCodeNumber = "+223";
                    break;
                case "MT":
                    isoCountryCodeNumber = "+356";
                    break;
                case "MH":
                    isoCountryCodeNumber = "+692";
                    break;
                case "MR":
                    isoCountryCodeNumber = "+222";
                    break;
                case "MU":
                    isoCountryCodeNumber = "+230";
                    break;
                case "YT":
                    isoCountryCodeNumber = "+262";
                    break;
                case "MX":
                    isoCountryCodeNumber = "+52";
                    break;
                case "FM":
                    isoCountryCodeNumber = "+691";
                    break;
                case "MD":
                    isoCountryCodeNumber = "+373";
                    break;
                case "MC":
                    isoCountryCodeNumber = "+377";
                    break;
                case "MN":
                    isoCountryCodeNumber = "+976";
                    break;
                case "ME":
                    isoCountryCodeNumber = "+382";
                    break;
                case "MS":
                    isoCountryCodeNumber = "+1664";
                    break;
                case "MA":
                    isoCountryCodeNumber = "+212";
                    break;
                case "MZ":
                    isoCountryCodeNumber = "+258";
                    break;
                case "NA":
                    isoCountryCodeNumber = "+264";
                    break;
                case "NR":
                    isoCountryCodeNumber = "+674";
                    break;
                case "NP":
                    isoCountryCodeNumber = "+977";
                    break;
                case "NL":
                    isoCountryCodeNumber = "+31";
                    break;
                case "AN":
                    isoCountryCodeNumber = "+599";
                    break;
                case "NC":
                    isoCountryCodeNumber = "+687";
                    break;
                case "NZ":
                    isoCountryCodeNumber = "+64";
                    break;
                case "NI":
                    isoCountryCodeNumber = "+505";
                    break;
                case "NE":
                    isoCountryCodeNumber = "+227";
                    break;
                case "NG":
                    isoCountryCodeNumber = "+234";
                    break;
                case "NU":
                    isoCountryCodeNumber = "+683";
                    break;
                case "MP":
                    isoCountryCodeNumber = "+1670";
                    break;
                case "KP":
                    isoCountryCodeNumber = "+850";
                    break;
                case "NO":
                    isoCountryCodeNumber = "+47";
                    break;

                case "OM":
                    isoCountryCodeNumber = "+968";
                    break;
                case "PK":
                    isoCountryCodeNumber = "+92";
                    break;
                case "PW":
                    isoCountryCodeNumber = "+680";
                    break;
                case "PA":
                    isoCountryCodeNumber = "+507";
                    break;
                case "PG":
                    isoCountryCodeNumber = "+675";
                    break;
                case "PY":
                    isoCountryCodeNumber = "+595";
                    break;
                case "PE":
                    isoCountryCodeNumber = "+51";
                    break;
                case "PH":
                    isoCountryCodeNumber = "+63";
                    break;
                case "PN":
                    isoCountryCodeNumber = "+870";
                    break;
                case "PL":
                    isoCountryCodeNumber = "+48";
                    break;
                case "PT":
                    isoCountryCodeNumber = "+351";
                    break;
                case "PR":
                    isoCountryCodeNumber = "+1787";
                    break;
                case "QA":
                    isoCountryCodeNumber = "+974";
                    break;
                case "RO":
                    isoCountryCodeNumber = "+40";
                    break;
                case "RU":
                    isoCountryCodeNumber = "+7";
                    break;
                case "RW":
                    isoCountryCodeNumber = "+250";
                    break;
                // "BL" and "MF" both give "+590".
                case "BL":
                    isoCountryCodeNumber = "+590";
                    break;



                case "WS":
                    isoCountryCodeNumber = "+685";
                    break;
                case "SM":
                    isoCountryCodeNumber = "+378";
                    break;
                case "ST":
                    isoCountryCodeNumber = "+239";
                    break;
                case "SA":
                    isoCountryCodeNumber = "+966";
                    break;
                case "SN":
                    isoCountryCodeNumber = "+221";
                    break;
                case "RS":
                    isoCountryCodeNumber = "+381";
                    break;
                case "SC":
                    isoCountryCodeNumber = "+248";
                    break;
                case "SL":
                    isoCountryCodeNumber = "+232";
                    break;
                case "SG":
                    isoCountryCodeNumber = "+65";
                    break;
                case "SK":
                    isoCountryCodeNumber = "+421";
                    break;
                case "SI":
                    isoCountryCodeNumber = "+386";
                    break;
                case "SB":
                    isoCountryCodeNumber = "+677";
                    break;
                case "SO":
                    isoCountryCodeNumber = "+252";
                    break;
                case "ZA":
                    isoCountryCodeNumber = "+27";
                    break;
                case "GS":
                    isoCountryCodeNumber = "+?";
                    break;
                case "KR":
                    isoCountryCodeNumber = "+82";
                    break;
                case "ES":
                    isoCountryCodeNumber = "+34";
                    break;
                case "LK":
                    isoCountryCodeNumber = "+94";
                    break;
                case "SH":
                    isoCountryCodeNumber = "+290";
                    break;
                case "KN":
                    isoCountryCodeNumber = "+1869";
                    break;
                case "LC":
                    isoCountryCodeNumber = "+1758";
                    break;
                case "MF":
                    isoCountryCodeNumber = "+590";
                    break;
                case "PM":
                    isoCountryCodeNumber = "+508";
                    break;
                case "VC":
                    isoCountryCodeNumber = "+1784";
                    break;
                case "SD":
                    isoCountryCodeNumber = "+249";
                    break;
                case "SR":
                    isoCountryCodeNumber = "+597";
                    break;
                // "SJ" shares "+47" with "NO".
                case "SJ":
                    isoCountryCodeNumber = "+47";
                    break;
                case "SZ":
                    isoCountryCodeNumber = "+268";
                    break;
                case "SE":
                    isoCountryCodeNumber = "+46";
                    break;
                case "CH":
                    isoCountryCodeNumber = "+41";
                    break;

                case "SY":
                    isoCountryCodeNumber = "+963";
                    break;
                case "TW":
                    isoCountryCodeNumber = "+886";
                    break;
                case "TJ":
                    isoCountryCodeNumber = "+992";
                    break;
                case "TZ":
                    isoCountryCodeNumber = "+255";
                    break;
                case "TH":
                    isoCountryCodeNumber = "+66";
                    break;
                case "TG":
                    isoCountryCodeNumber = "+228";
                    break;
                case "TK":
                    isoCountryCodeNumber = "+690";
                    break;
                case "TO":
                    isoCountryCodeNumber = "+676";
                    break;
                case "TT":
                    isoCountryCodeNumber = "+1868";
                    break;
                case "TN":
                    isoCountryCodeNumber = "+216";
                    break;
                case "TR":
                    isoCountryCodeNumber = "+90";
                    break;
                case "TM":
                    isoCountryCodeNumber = "+993";
                    break;
                case "TC":
                    isoCountryCodeNumber = "+1649";
                    break;
                case "TV":
                    isoCountryCodeNumber = "+688";
                    break;
                case "AE":
                    isoCountryCodeNumber = "+971";
                    break;

                case "UG":
                    isoCountryCodeNumber = "+256";
                    break;
                case "GB":
                    isoCountryCodeNumber = "+44";
                    break;
                case "UA":
                    isoCountryCodeNumber = "+380";
                    break;
                case "UY":
                    isoCountryCodeNumber = "+598";
                    break;
                case "US":
                    isoCountryCodeNumber = "+1";
                    break;
                case "UZ":
                    isoCountryCodeNumber = "+998";
                    break;
                case "VU":
                    isoCountryCodeNumber = "+678";
                    break;
                case "VA":
                    isoCountryCodeNumber = "+379";
                    break;
                case "VE":
                    isoCountryCodeNumber = "+58";
                    break;
                case "VN":
                    isoCountryCodeNumber = "+84";
                    break;
                case "VI":
                    isoCountryCodeNumber = "+1340";
                    break;
                case "WF":
                    isoCountryCodeNumber = "+681";
                    break;
                // "EH" shares "+212" with "MA".
                case "EH":
                    isoCountryCodeNumber = "+212";
                    break;
                // "YE" is also the debug-mode override set above, so debug runs always end here.
                case "YE":
                    isoCountryCodeNumber = "+967";
                    break;
                case "ZM":
                    isoCountryCodeNumber = "+260";
                    break;
                case "ZW":
                    isoCountryCodeNumber = "+263";
                    break;
                // Any code missing from the table, including an empty SIM ISO, gives "-1", which
                // callers can tell apart from the "N/A" used for exceptions.
                default:
                    isoCountryCodeNumber = "-1";
                    break;
            }
        } catch (Exception e) {
            // Failures are reported through AppHelper.logError with the context, not through Log.d
            // as elsewhere in this class.
            AppHelper.logError(context,"clu156",e);
            isoCountryCodeNumber = "N/A";
        }
        return isoCountryCodeNumber;
    }

    /**
     * Returns a two-element array: index 0 holds the cleaned number and index 1 the local dialing
     * code.
     */
    public static String[] normalizePhoneNumber(Context context, String phoneNumber) {
        // return the normalized phone number and the country dialing code, else N/A and -1
        // numbers starting with 00 or 0 are rewritten to the international + form
        String[] normalizedPhoneInformation=new String[2];
        // A null phoneNumber throws at isEmpty, and the catch returns {"N/A", "-1"}.
        try {
            // The raw number is logged at verbose level, and only when it is non-empty.
            if(!phoneNumber.isEmpty()) Log.v("OpenBack", "RAW Phone Number:" + phoneNumber);
            String normalizedPhoneNumber = phoneNumber;
            String localCountryDialingCode;
            // Hyphens, parentheses and slashes are removed, while spaces and dots stay. For
            // example, "(030) 123-456" becomes "030 123456".
            normalizedPhoneNumber = normalizedPhoneNumber.replace("-", "");
            normalizedPhoneNumber = normalizedPhoneNumber.replace("(", "");
            normalizedPhoneNumber = normalizedPhoneNumber.replace(")", "");
            normalizedPhoneNumber = normalizedPhoneNumber.replace("/", "");
            // The dialing code is read once and stored at index 1 before the prefix handling. It
            // can be "-1" or "N/A", because getCountryDialingCode catches its own errors and never
            // throws here.
            localCountryDialingCode = getCountryDialingCode(context);
            normalizedPhoneInformation[1] = localCountryDialingCode;
            // The "00" test must come first, because every "00" number also starts with "0". With
            // "+49" the reversed order would turn "0044207946" into "+49044207946".
            if (normalizedPhoneNumber.startsWith("00")) {
                // replaceFirst takes a regex, and "00" has no special characters, so only the
                // leading pair is replaced: "0044207946" becomes "+44207946".
                normalizedPhoneNumber = normalizedPhoneNumber.replaceFirst("00", "+");
            } else if (normalizedPhoneNumber.startsWith("0")) {
                // Replaces the leading 0 with the local code, so with "+49" the number "030123456"
                // becomes "+4930123456". With "-1" the number "030" becomes "-130". None of the
                // table values contain $ or \, the only characters special in a replacement
                // string.
                normalizedPhoneNumber = normalizedPhoneNumber.replaceFirst("0", localCountryDialingCode);
            } else if (normalizedPhoneNumber.startsWith("+")) {
                // already international
            }
            // Numbers that start with "+" or any non-zero character pass through unchanged after
            // the character stripping, for example "+44207946" stays as it is.
            normalizedPhoneInformation[0] = normalizedPhoneNumber;
            // The cleaned number is logged only when non-empty; an empty input stays an empty
            // string at index 0.
            if(!normalizedPhoneInformation[0].isEmpty()) Log.v("OpenBack", "Cleansed Phone Number:" + normalizedPhoneInformation[0]);
        }
        catch (Exception e){
            Log.d("OpenBack","Error clu157:"+e.toString());
            // Both slots are overwritten on failure, so index 1 becomes "-1" here even if the
            // dialing code had already been stored.
            normalizedPhoneInformation[0]="N/A";
            normalizedPhoneInformation[1]="-1";
        }
        return normalizedPhoneInformation;
    }
}
