/*
 * Tracks four timestamps for one phone call (ring start, ring finish, call start and call finish)
 * plus the phone number. Setters fill the timestamps as events arrive, and the two duration
 * getters subtract them each time they are read.
 */
package com.belrefen.android.sdk.utils.models;

import android.support.annotation.Keep;

@Keep
public class CallInfo {

    private
    Long mlngStartedRingTime = 0L;
    private
    Long mlngFinishRingTime = 0L;
    private
    Long mlngStartedCallTime = 0L;
    private
    Long mlngFinishCallTime = 0L;
    private
    String mPhoneNumber = "";

    /**
     * All times start at zero, so a duration read before both ends are set is misleading: with
     * ring start 1000 and no finish, getRingingDuration gives 0 - 1000 = -1000.
     */
    public CallInfo() {
        mlngStartedRingTime = 0L;
        mlngFinishRingTime = 0L;
        mlngStartedCallTime = 0L;
        mlngFinishCallTime = 0L;

        this.mPhoneNumber = "";

    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String mPhoneNumber) {
        this.mPhoneNumber = mPhoneNumber;
    }

    public Long getStartedRingTime() {
        return mlngStartedRingTime;
    }

    public void setStartedRingTime(Long startedRingTime) {
        mlngStartedRingTime = startedRingTime;
    }

    public void setFinishRingTime(Long finishRingTime) {
        mlngFinishRingTime = finishRingTime;
    }

    public void setStartedCallTime(Long startedCallTime) {
        mlngStartedCallTime = startedCallTime;
    }

    public void setFinishCallTime(Long finishCallTime) {
        mlngFinishCallTime = finishCallTime;
    }

    /**
     * Unboxes both Longs, so a null passed to either setter makes this throw NullPointerException.
     * Nothing checks that the finish time comes after the start time.
     */
    public Long getRingingDuration() {
        return mlngFinishRingTime - mlngStartedRingTime;
    }

    public Long getCallDuration() {
        return mlngFinishCallTime - mlngStartedCallTime;
    }
}
