/*
 * Handles incoming cloud push messages by reading a JSON payload stored under the bundle key the
 * SDK uses as its log tag, and turning its action string into SDK work. Each recognised action
 * first dispatches a poll through PollingManager at MEDIUM priority. It then either resets a
 * stored date in AppHelper or schedules an alarm through AlarmScheduler. The service callback and
 * the static processMessage entry point both go through dispatchAction, which parses the payload
 * with Gson and reports whether it carried an action field. Parse and dispatch failures are logged
 * rather than rethrown.
 */
package com.belrefen.android.sdk.utils.helper;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;

import org.json.JSONException;

import unnamed.AlarmScheduler;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import unnamed.PollingManager;
import unnamed.Priority;

@Keep
public class ObGcmListenerService extends GcmListenerService {

    @Keep
    @Override
    public void onMessageReceived(String from, Bundle bundle) {
        // A null sender is dropped before the bundle is read, so nothing is dispatched for it.
        if (from == null) {
            Log.w("OpenBack", "Couldn't determine origin of message. Skipping.");
            return;
        }

        try {
            dispatchAction(getApplicationContext(),bundle);
        } catch (JSONException e) {
            Log.e("OpenBack", "onMessageReceived: Could not digest data", e);
        }
    }

    private static boolean dispatchAction(final Context context, Bundle bundle) throws JSONException {
        boolean processed = false;
        try {

            // Without this key nothing is parsed and the method returns false.
            String openBackData = bundle.getString("OpenBack");
            if (openBackData != null) {

                final JsonParser parser = new JsonParser();
                // getAsJsonObject throws if the payload is valid JSON but not an object, for
                // example a bare array. The outer catch logs it, and processed stays false.
                final JsonObject payload = parser.parse(openBackData).getAsJsonObject();

                if (payload.has("action")) {

                    switch (payload.get("action").getAsString()) {
                        // Natural variants pair the poll with resetting a stored last-refresh or
                        // last-polled date. Instant variants pair it with an alarm scheduled with
                        // the value 1L under a task name and tag specific to each action.
                        case "forceCampaignSyncNatural":
                            PollingManager.dispatchPoll(context, "GCM_CAMPAIGN_REFRESH_NORMAL", Priority.MEDIUM);
                            AppHelper.resetLastRefreshMessageDate(context);
                            break;
                        case "forceCampaignSyncInstant":
                            PollingManager.dispatchPoll(context, "GCM_CAMPAIGN_REFRESH_INSTANT", Priority.MEDIUM);
                            AlarmScheduler.scheduleTaskAlarm(context, "FETCH_APP_MESSAGES", 1L, "fetch_messages");
                            break;
                        case "forcePollNaturally":
                            PollingManager.dispatchPoll(context, "GCM_POLL_NATURAL", Priority.MEDIUM);
                            AppHelper.resetLastPolledDate(context);
                            break;
                        case "forcePollInstant":
                            PollingManager.dispatchPoll(context, "GCM_POLL_INSTANT", Priority.MEDIUM);
                            AlarmScheduler.scheduleNotifyAlarm(context, "AUTO_POLLING_DATA", 1L, "poll_data");
                            break;
                        case "forceCheckRightTime":
                            PollingManager.dispatchPoll(context, "GCM_CHECK_NOW", Priority.MEDIUM);
                            AlarmScheduler.scheduleAlarm(context, "CHECK_TIME_TO_SHOW_MESSAGE", 1L, "check_time_to_show_message");
                            break;
                        // PushPlus, StandardPush and unrecognised actions do no work here, but
                        // still leave processed set to true below.
                        case "PushPlus":

                            break;

                        case "StandardPush":
                            break;

                        default:
                            break;
                    }
                    // Any message carrying an action counts as handled
                    processed = true;
                }
            }
        } catch (Exception e) {
            Log.e("OpenBack", "push message not handled", e);
        }
        return processed;
    }

    /**
     * Static entry point that takes an explicit Context; the from argument is not consulted. It
     * returns true only when the bundle carries the key and its payload has an action field.
     */
    public static boolean processMessage(Context context, String from, Bundle bundle) {
        boolean processed = false;
        try {
            if (bundle.getString("OpenBack") != null) {
                processed = dispatchAction(context, bundle);
            }
        } catch (Exception e){
            Log.e("OpenBack", e.getLocalizedMessage());
        }

        return processed;
    }
}
