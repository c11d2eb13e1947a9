/*
 * Handles SMS broadcasts once the app is registered and the SMS trigger is enabled. It parses each
 * PDU in the "pdus" extra, saves the sender's number through AppHelper.setSmsNumber and schedules
 * a CHECK_TIME_TO_SHOW_MESSAGE trigger alarm tagged INCOMING_SMS.
 */
package com.belrefen.android.sdk.utils.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.telephony.SmsMessage;

import com.belrefen.android.sdk.utils.models.TriggerInfoDTO;

import unnamed.AlarmScheduler;

/**
 * Class used to handle incoming SMS events.
 */
@Keep
public class ReceiveSmsEvent extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!AppHelper.isRegistered(context)
                || !AppHelper.isPostSmsEnabled(context)) {
            return;
        }

        final Bundle extras = intent.getExtras();
        if (extras != null) {
            try {
                // "pdus" is the key under which the platform's SMS broadcast carries the raw
                // message parts.
                final Object[] pdus = (Object[]) extras.get("pdus");
                if (pdus != null) {
                    // One alarm per PDU. A message split into three PDUs schedules three alarms,
                    // and the number stored last wins.
                    for (Object pdu : pdus) {
                        final SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdu);
                        final String number = sms.getDisplayOriginatingAddress();

                        AppHelper.setSmsNumber(context, number);

                        final TriggerInfoDTO triggerInfo = new TriggerInfoDTO();
                        triggerInfo.setMobjCallInfo(null);
                        triggerInfo.setIncoming_nr(number);
                        triggerInfo.setAppPackageName("N/A");
                        triggerInfo.setEventActionTypeDesc("INCOMING_SMS");
                        triggerInfo.setAppAction("CHECK_TIME_TO_SHOW_MESSAGE");
                        triggerInfo.setAppPackageAction("N/A");
                        AlarmScheduler.scheduleTriggerAlarm(context, "CHECK_TIME_TO_SHOW_MESSAGE", triggerInfo, 1, "check_time_to_show_message");
                    }
                }

            } catch (Exception e) {
                // A failure on any PDU skips the ones after it. The error is logged and not
                // rethrown.
                final String error = "SMS receiver error rse101";
                AppHelper.logError(context, error, e);
            }
        }
    }
}
