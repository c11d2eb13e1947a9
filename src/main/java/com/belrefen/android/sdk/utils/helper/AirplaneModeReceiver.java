package com.belrefen.android.sdk.utils.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Keep;
import android.util.Log;

import com.belrefen.android.sdk.utils.models.TriggerInfoDTO;

import unnamed.AlarmScheduler;

@Keep
public class AirplaneModeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
                // Broadcasts are ignored until this install is registered.
                if(AppHelper.isRegistered(context)) {
                    if(intent.getAction().equalsIgnoreCase("android.intent.action.AIRPLANE_MODE")) {
                        TriggerInfoDTO triggerInfo = new TriggerInfoDTO();
                        triggerInfo.setMobjCallInfo(null);
                        triggerInfo.setIncoming_nr("");
                        triggerInfo.setAppPackageName("N/A");
                        triggerInfo.setAppAction("CHECK_TIME_TO_SHOW_MESSAGE");
                        triggerInfo.setAppPackageAction("N/A");
                        // The mode is read from the system, not from the intent extras, so the
                        // label reflects the state at handling time.
                        if(AppHelper.isAirplaneModeOn(context)) {
                            triggerInfo.setEventActionTypeDesc("AIRPLANE_MODE_ON_EVENT");
                        }
                        else {
                            triggerInfo.setEventActionTypeDesc("AIRPLANE_MODE_OFF_EVENT");
                        }
                        AlarmScheduler.scheduleTriggerAlarm(context, "CHECK_TIME_TO_SHOW_MESSAGE", triggerInfo, 1, "check_time_to_show_message");
                    }
                }

            }
        catch(Exception ex) {
            // A null action throws here too; every failure is logged and the broadcast is dropped.
            Log.d("OpenBack","AirplaneModeReceiverReceiver invoked error amr101:"+ex.toString());
        }
    }

}
