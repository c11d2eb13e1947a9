/*
 * Receives Play services activity-recognition results and takes the most probable activity. It
 * maps that activity's type to a label and stores the label, confidence and handling time through
 * AppHelper.saveUserActivity. Intents with no result are ignored, and errors are only logged.
 */
package com.belrefen.android.sdk.utils.helper;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Keep;
import android.util.Log;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.belrefen.android.sdk.utils.models.UserActivityInfoDTO;

/**
 * Intent service, receive user activity with time and confidence
 *
 */
@Keep
public class UserActivitiesIntentService extends IntentService {
    public UserActivitiesIntentService() {
        // The name passed to IntentService names its worker thread. onHandleIntent runs there, one
        // intent at a time.
        super("OpenBack");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            if (ActivityRecognitionResult.hasResult(intent)) {

                ActivityRecognitionResult recognitionResult = ActivityRecognitionResult.extractResult(intent);

                // Most probable activity for the current state of the device, with its confidence level
                DetectedActivity detectedActivity = recognitionResult.getMostProbableActivity();
                // Play services reports confidence as a value from 0 to 100.
                int activityConfidence = detectedActivity.getConfidence();
                String activity = getActivityName(detectedActivity.getType());
                UserActivityInfoDTO userActivityInfo = new UserActivityInfoDTO();
                userActivityInfo.setConfidence(activityConfidence);
                userActivityInfo.setActivity(activity);
                // The time the intent is handled, not the time the activity was detected.
                userActivityInfo.setActivityLoggedTimestamp(System.currentTimeMillis());

                AppHelper.saveUserActivity(getApplicationContext(), userActivityInfo);

                Log.v("OpenBack", "Most Probable Name : " + activity + " - Confidence : " + activityConfidence);
            }
        } catch (Exception e) {
            // Any exception in the block, including one from saveUserActivity, lands here with the
            // same message and is not rethrown.
            Log.d("OpenBack", "UserActivityRecognition usis101 Intent had no data returned");
        }
    }

    private String getActivityName(int detectedActivityType) {
        // Example: WALKING returns "WALKING", and any type not listed returns "N/A". ON_FOOT keeps
        // its own label, separate from WALKING and RUNNING.
        switch (detectedActivityType) {
            case DetectedActivity.ON_BICYCLE:
                return "ON-BICYCLE";
            case DetectedActivity.ON_FOOT:
                return "ON-FOOT";
            case DetectedActivity.IN_VEHICLE:
                return "IN-VEHICLE";
            case DetectedActivity.STILL:
                return "STILL";
            case DetectedActivity.TILTING:
                return "TILTING";
            case DetectedActivity.UNKNOWN:
                return "UNKNOWN";
            case DetectedActivity.WALKING:
                return "WALKING";
            case DetectedActivity.RUNNING:
                return "RUNNING";
            default:
                return "N/A";
        }
    }
}
