/*
 * On USER_PRESENT, for a registered app with the unlock trigger on and no music playing, schedules
 * a CHECK_TIME_TO_SHOW_MESSAGE trigger alarm tagged UNLOCK_SCREEN_EVENT, unless the keyguard is
 * still locked. An unregistered app calls createUserIfNeeded instead, on any broadcast received
 * here. Exceptions are logged and never rethrown.
 */
package com.belrefen.android.sdk.utils.helper;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Keep;
import android.util.Log;

import com.belrefen.android.sdk.utils.models.TriggerInfoDTO;

import unnamed.AlarmScheduler;

@Keep
public class UnlockScreenEvent extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {

            if (AppHelper.isRegistered(context)) {
                // Any other action is ignored. A null action throws and ends in the catch.
                if (intent.getAction().equals("android.intent.action.USER_PRESENT") && AppHelper.isUnlockTriggerEnabled(context)) {

                    // Checked before the keyguard, so no keyguard lookup happens while music is
                    // active.
                    if (AppHelper.isMusicNotActive(context)) {

                        boolean isLocked = false;

                        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

                        // Locked only while the keyguard still shows, whether or not a PIN,
                        // pattern or password is set.
                        if (km.isKeyguardLocked()) {
                            isLocked = true;
                        }

                        if(!isLocked){
                            Log.v("OpenBack","Unlocked phone screen");
                            // Same alarm arguments as the call and SMS receivers. Only the event
                            // description differs, along with an empty number, since none comes
                            // with this event.
                            final TriggerInfoDTO triggerInfo = new TriggerInfoDTO();
                            triggerInfo.setMobjCallInfo(null);
                            triggerInfo.setIncoming_nr("");
                            triggerInfo.setAppPackageName("N/A");
                            triggerInfo.setEventActionTypeDesc("UNLOCK_SCREEN_EVENT");
                            triggerInfo.setAppAction("CHECK_TIME_TO_SHOW_MESSAGE");
                            triggerInfo.setAppPackageAction("N/A");
                            Log.v("OpenBack","UnlockEvent :EventActionTypeDescription:"+triggerInfo.getEventActionTypeDesc()+" - AppAction:"+triggerInfo.getAppAction()+" - AppPackageName:"+triggerInfo.getAppPackageName()+"-"+ System.currentTimeMillis());
                            AlarmScheduler.scheduleTriggerAlarm(context, "CHECK_TIME_TO_SHOW_MESSAGE", triggerInfo, 1, "check_time_to_show_message");
                        }
                    }
                }
            } else {
                // Runs for every broadcast while the app is unregistered, whatever its action.
                InitializeOpenBack.createUserIfNeeded(context);
            }

        } catch (Exception e) {
            final String error = "UnlockScreenEventReceiver invoked error:  use101";
            AppHelper.logError(context, error, e);
        }


    }
}
