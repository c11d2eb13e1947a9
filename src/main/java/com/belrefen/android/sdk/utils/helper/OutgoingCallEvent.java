package com.belrefen.android.sdk.utils.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;

import com.belrefen.android.sdk.utils.models.TriggerInfoDTO;

import unnamed.AlarmScheduler;

/**
 * Class used to handle Outgoing Call Events
 *
 * Registered in the manifest for outgoing calls. Nothing happens until the app is registered and
 * the outgoing-call trigger is enabled. Every failure is caught and logged here, so the receiver
 * never throws.
 */
@Keep
public class OutgoingCallEvent extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        try {
            if (!AppHelper.isRegistered(context)) {
                return;
            }
            if (AppHelper.isOutgoingCallEnabled(context)) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // The number extra may be absent. A null number is passed into the trigger
                    // unchanged and not filtered out.
                    final String phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);

                        final TriggerInfoDTO triggerInfo = new TriggerInfoDTO();
                        triggerInfo.setMobjCallInfo(null);
                        triggerInfo.setIncoming_nr(phoneNumber);
                        // "N/A" fills the app-related fields because a call event has no app
                        // context. The same values are used by the SMS and unlock receivers.
                        triggerInfo.setAppPackageName("N/A");
                        triggerInfo.setEventActionTypeDesc("OUTGOING_CALL");
                        triggerInfo.setAppAction("CHECK_TIME_TO_SHOW_MESSAGE");
                        triggerInfo.setAppPackageAction("N/A");
                        AlarmScheduler.scheduleTriggerAlarm(context, "CHECK_TIME_TO_SHOW_MESSAGE", triggerInfo, 1, "check_time_to_show_message");

                }
            }
        } catch (Exception e) {
            // The short code "oce101" identifies this receiver in the error log. Keep it unique
            // among the receivers.
            final String error = "oce101";
            AppHelper.logError(context, error, e);
        }
    }
}
