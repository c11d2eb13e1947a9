package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.belrefen.android.sdk.utils.helper.AppHelper;
import com.belrefen.android.sdk.utils.helper.ShowCampaignMessageInitialParams;
import com.belrefen.android.sdk.utils.models.AppMessageDTO;
import com.belrefen.android.sdk.utils.models.UserActivityInfoDTO;

import java.io.Serializable;

/**
 * A request to show a campaign: the campaign itself and the device's state when its trigger fired.
 */
public class SmsRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    public AppMessageDTO campaign = new AppMessageDTO();
    public ShowCampaignMessageInitialParams initParams = new ShowCampaignMessageInitialParams();

    /**
     * A request for the trigger that an alarm of AlarmScheduler.scheduleTriggerAlarm carries, with
     * the device's state now; what can't be read keeps its empty value.
     */
    public static SmsRequest capture(Context context, Intent trigger) {
        SmsRequest request = new SmsRequest();
        ShowCampaignMessageInitialParams state = request.initParams;
        String event = trigger.getStringExtra("eventActionTypeDesc");
        String number = trigger.getStringExtra("incoming_nr");
        state.eventType = event == null ? "" : event;
        state.trigAppActionType = valueOf(trigger.getStringExtra("appPackageAction"));
        state.trigAppPackage = valueOf(trigger.getStringExtra("appPackageName"));
        state.unlockStatus = "UNLOCK_SCREEN_EVENT".equals(event) ? "UNLOCKED" : "N/A";
        if (number != null && number.length() > 0) {
            boolean outgoing = event != null && event.contains("OUTGOING");
            String country = DeviceInfoCollector.normalizePhoneNumber(context, number)[1];
            if (outgoing) {
                state.outgoingPhoneNumber = number;
                state.outgoingPhoneNumberAmount = 1;
                state.outgoingEventCount = 1;
                state.outgoingCountryCode = valueOf(country);
            } else {
                state.incomingPhoneNumber = number;
                state.incomingPhoneNumberAmount = 1;
                state.incomingEventCount = 1;
                state.incomingCountryCode = valueOf(country);
            }
            state.numberCountryCode = valueOf(country);
        }
        try {
            state.installedApps = AppHelper.getInstalledAppsInfo(context);
            state.aeroplaneMode = String.valueOf(AppHelper.isAirplaneModeOn(context));
            UserActivityInfoDTO activity = AppHelper.getUserActivity(context);
            state.activityType = activity == null ? "" : valueOf(activity.getActivity());
            state.deviceBrand = DeviceInfo.getBrand();
            state.setDeviceModel(DeviceInfo.getModel());
            state.screenSize = DeviceInfo.getScreenSize(context);
            state.localeLanguage = DeviceInfo.getLanguage();
            state.localeRegion = DeviceInfo.getCountry();
            state.countryCode = DeviceInfoCollector.getNetworkCountryIso(context);
            state.mccMnc = DeviceInfoCollector.getSimOperator(context);
            state.cellId = DeviceInfoCollector.getCellId(context);
            state.roamingType = DeviceInfoCollector.getRoamingStatus(context);
            state.signalType = DeviceInfoCollector.getSignalStrength(context);
            state.wifiStatus = DeviceInfoCollector.getWifiState(context);
            state.bluetoothStatus = DeviceInfoCollector.getBluetoothState();
            state.gpsStatus = DeviceInfoCollector.isGpsEnabled(context) ? "ON" : "OFF";
            state.dataConnectionStatus = DeviceInfoCollector.getNetworkAvailability(context);
            state.brightness = DeviceInfoCollector.getScreenBrightness(context);
            state.ringerVolume = DeviceInfoCollector.getRingVolumePercent(context);
            state.mediaVolume = DeviceInfoCollector.getMusicVolumePercent(context);
            state.headphonesConnected = DeviceInfoCollector.isWiredHeadsetConnected(context);
        } catch (Exception ex) {
            Log.e("OpenBack", "device state", ex);
        }
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            state.batteryLevel = scale > 0 ? battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale : 0;
            int plugged = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            state.chargingType = plugged == BatteryManager.BATTERY_PLUGGED_AC ? "AC"
                    : plugged == BatteryManager.BATTERY_PLUGGED_USB ? "USB" : "NONE";
        }
        StatFs storage = new StatFs(Environment.getDataDirectory().getPath());
        state.availableStorage = storage.getAvailableBytes();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        state.availableMemory = memory.availMem;
        Location location = PollingManager.lastLocation(context);
        if (location != null) {
            state.latitude = location.getLatitude();
            state.longitude = location.getLongitude();
        }
        return request;
    }

    private static String valueOf(String text) {
        return text == null ? "" : text;
    }
}
