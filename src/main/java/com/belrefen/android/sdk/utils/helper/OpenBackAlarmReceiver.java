package com.belrefen.android.sdk.utils.helper;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belrefen.android.sdk.utils.models.AppMessageDTO;
import com.google.android.gms.location.ActivityRecognition;

import java.util.concurrent.TimeUnit;

import unnamed.AlarmScheduler;
import unnamed.PollingManager;
import unnamed.Priority;
import unnamed.SmsRequest;

/**
 * Takes every alarm that the SDK schedules through AlarmScheduler and runs the work its action
 * names.
 */
public class OpenBackAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = String.valueOf(intent.getAction());
        Log.d("OpenBack", "[OpenBackAlarmReceiver] " + action);
        OpenbackConfigValuesSetter.loadConfig(context);
        try {
            switch (action) {
                case "RETRY_REGISTER_USER":
                    CreateUser.createNewUserRequest(context);
                    break;
                case "CHECK_TIME_TO_SHOW_MESSAGE":
                    checkTimeToShowMessage(context, intent);
                    break;
                case "FETCH_APP_MESSAGES":
                    AppMessageHelper.startCampaignSync(context);
                    break;
                case "AUTO_POLLING_DATA":
                case "POLL_DATA_FREQUENCY":
                    PollingManager.startPolling(context);
                    break;
                case "FETCH_USER_ACTIVITY_RECOGNITION":
                    ActivityRecognition.getClient(context).requestActivityUpdates(TimeUnit.MINUTES.toMillis(5),
                            PendingIntent.getService(context, 0, new Intent(context, UserActivitiesIntentService.class),
                                    PendingIntent.FLAG_UPDATE_CURRENT));
                    break;
                case "NIGHT_TIME_HOME_CHECK":
                    PollingManager.recordHomeWorkLocation(context, "HOME");
                    break;
                case "DAY_TIME_WORK_CHECK":
                    // once a day: the work place completes the day's home and work check
                    if (AppHelper.isHomeWorkLocationCheckDue(context)) {
                        PollingManager.recordHomeWorkLocation(context, "WORK");
                        AppHelper.updateHomeWorkLocationDayCheck(context);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            AppHelper.logError(context, "obar101 " + action, ex);
        }
    }

    /**
     * Within the SDK's limits, shows the campaign whose triggers match the device now.
     */
    static void checkTimeToShowMessage(Context context, Intent trigger) {
        AppHelper.pollIfNeeded(context);
        if (!AppHelper.isRegistered(context) || (AppHelper.isNightTimeEnabled(context) && AppHelper.isNightTime(context))
                || !AppHelper.canSendMessageNow(context) || !AppHelper.shouldShowMessage(context)) {
            return;
        }
        SmsRequest request = SmsRequest.capture(context, trigger);
        AppMessageDTO match = AppMessageHelper.getAppMessageMatchingDeviceTriggers(context, request);
        if (match == null) {
            PollingManager.dispatchPoll(context, "CHECK_NO_MATCHING_CAMPAIGN", Priority.MEDIUM);
            return;
        }
        request.campaign = match;
        context.startActivity(new Intent(context, DisplayInteractiveMessage.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("INTERACTIVE_DISPLAY_MESSAGE_CONTENTS", request));
        AppHelper.incrementMessageCounts(context);
        AppHelper.saveLastMessageSentTime(context);
    }
}
