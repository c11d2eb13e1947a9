// Stand-in for Google Play services' ActivityRecognition, which these machines lack: the client
// takes a request for activity updates and keeps it, with the PendingIntent that a result is to be
// sent to; no activity is ever detected here. Only the members the app calls.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;

public class ActivityRecognition {
    private static PendingIntent requested;

    public static ActivityRecognition getClient(Context context) {
        return new ActivityRecognition();
    }

    public void requestActivityUpdates(long detectionIntervalMillis, PendingIntent callbackIntent) {
        requested = callbackIntent;
    }

    /** Where the last request asked results to go, or null. */
    public static PendingIntent getRequestedCallback() {
        return requested;
    }
}
