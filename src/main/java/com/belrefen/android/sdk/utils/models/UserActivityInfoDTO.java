/*
 * Records one detected user activity as a label, an integer confidence and the time it was logged.
 * The empty constructor leaves the defaults of 0, "" and 0 in place.
 */
package com.belrefen.android.sdk.utils.models;

import android.support.annotation.Keep;

@Keep
public class UserActivityInfoDTO {

    /**
     * No range is enforced on confidence or on the timestamp; the setters store any value given.
     */
    private int confidence = 0;
    private String activity = "";
    private long activityLoggedTimestamp = 0;

    public UserActivityInfoDTO() {

    }

    public int getConfidence() {
        return confidence;
    }

    public void setConfidence(int confidence) {
        this.confidence = confidence;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public long getActivityLoggedTimestamp() {
        return activityLoggedTimestamp;
    }

    public void setActivityLoggedTimestamp(long activityLoggedTimestamp) {
        this.activityLoggedTimestamp = activityLoggedTimestamp;
    }
}
