package com.belrefen.android.sdk.utils.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.support.annotation.Keep;
import android.util.Log;

import com.belrefen.android.sdk.utils.models.TriggerInfoDTO;

import unnamed.AlarmScheduler;
import unnamed.AssetCache;

/**
 * Reacts to wifi state broadcasts. Any registered or unregistered pass ends with an asset cache
 * refresh.
 */
@Keep
public class WifiReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    try {

      if (AppHelper.isRegistered(context)) {
        // -1 is returned when the extra is absent; it matches neither state tested below, so such
        // intents schedule nothing.
        int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
        // A null action throws here, and the catch below only logs it.
        if (intent.getAction().equalsIgnoreCase(WifiManager.WIFI_STATE_CHANGED_ACTION)) {

          if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
            Log.d("OpenBack", " ----- Wifi  Connected ----- ");

            TriggerInfoDTO info = new TriggerInfoDTO();
            info.setMobjCallInfo(null);
            info.setIncoming_nr("N/A");
            info.setAppPackageName("N/A");
            info.setEventActionTypeDesc("WIFI_CONNECTED");
            info.setAppAction("CHECK_TIME_TO_SHOW_MESSAGE");
            info.setAppPackageAction("N/A");
            // Placeholders fill the fields that have no meaning for a wifi event.
            AlarmScheduler.scheduleTriggerAlarm(
                context, "CHECK_TIME_TO_SHOW_MESSAGE", info, 1, "check_time_to_show_message");

          } else if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
            Log.d("OpenBack", " ----- Wifi  Disconnected ----- ");
          }
        }
      } else {
        // not registered yet: set up the SDK first
        InitializeOpenBack.createUserIfNeeded(context);
      }


      //update cache assets
      AssetCache.downloadAllAssets(context);


    } catch (Exception e) {
      // Every exception stops here, so none reaches the caller of onReceive.
      Log.e("OpenBack", " ----- Wifi  error code 134wd : " + e.toString());
    }
  }
}
