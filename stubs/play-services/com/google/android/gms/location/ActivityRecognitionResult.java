// Stand-in for Google Play services' ActivityRecognitionResult, which these machines lack: the
// most probable activity, carried in an intent's extras. Only the members the app uses.
package com.google.android.gms.location;

import android.content.Intent;

public class ActivityRecognitionResult {
    static final String EXTRA_TYPE = "com.google.android.gms.location.EXTRA_ACTIVITY_TYPE";
    static final String EXTRA_CONFIDENCE = "com.google.android.gms.location.EXTRA_ACTIVITY_CONFIDENCE";
    static final String EXTRA_TIME = "com.google.android.gms.location.EXTRA_ACTIVITY_TIME";

    private final DetectedActivity mostProbableActivity;
    private final long time;

    public ActivityRecognitionResult(DetectedActivity mostProbableActivity, long time) {
        this.mostProbableActivity = mostProbableActivity;
        this.time = time;
    }

    public static boolean hasResult(Intent intent) {
        return intent != null && intent.hasExtra(EXTRA_TYPE);
    }

    public static ActivityRecognitionResult extractResult(Intent intent) {
        if (!hasResult(intent)) {
            return null;
        }
        return new ActivityRecognitionResult(new DetectedActivity(intent.getIntExtra(EXTRA_TYPE, DetectedActivity.UNKNOWN),
                intent.getIntExtra(EXTRA_CONFIDENCE, 0)), intent.getLongExtra(EXTRA_TIME, 0));
    }

    /** Puts this result into an intent, as the device's activity recognition delivers it. */
    public Intent putInto(Intent intent) {
        return intent.putExtra(EXTRA_TYPE, mostProbableActivity.getType())
                .putExtra(EXTRA_CONFIDENCE, mostProbableActivity.getConfidence()).putExtra(EXTRA_TIME, time);
    }

    public DetectedActivity getMostProbableActivity() {
        return mostProbableActivity;
    }
}
