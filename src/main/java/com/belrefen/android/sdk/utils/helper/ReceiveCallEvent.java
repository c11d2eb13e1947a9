/*
 * Handles phone-state broadcasts. Once the app is registered and both the post-call and
 * incoming-call triggers are enabled, it attaches a CallStateListener tied to this instance and
 * records the incoming number and context. The listener works on this instance's call state, call
 * info and recent states through the static accessors below. The listening flag is static, so it
 * is shared by every instance in the process.
 */
package com.belrefen.android.sdk.utils.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Keep;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.belrefen.android.sdk.utils.models.CallInfo;

import java.util.ArrayList;

import unnamed.CallStateListener;

/**
 * Class used to handle incoming call events.
 *
 * Handles phone-state broadcasts and owns the per-call state that CallStateListener reads and
 * writes through the static accessors below.
 */
@Keep
public class ReceiveCallEvent extends BroadcastReceiver {
    // The number
    public String phoneNumber;

    private int callState;
    private CallInfo callInfo = new CallInfo();
    /**
     * The 3 is only an initial capacity, not a limit on how many states the list holds.
     */
    private ArrayList<Integer> recentStates = new ArrayList<Integer>(3);

    public Context context;
    /**
     * Static, unlike the other state, so its value outlives each receiver instance.
     */
    private static boolean listening = false;

    // Static accessors for the call state fields
    public static int setCallState(ReceiveCallEvent event, int callState) {
        event.callState = callState;
        // Returns the stored value, so a caller can assign and use it in one expression.
        // setRecentStates and setListening do the same.
        return callState;
    }

    public static CallInfo getCallInfo(ReceiveCallEvent event) {
        return event.callInfo;
    }

    public static ArrayList setRecentStates(ReceiveCallEvent event, ArrayList recentStates) {
        event.recentStates = recentStates;
        return recentStates;
    }

    public static boolean isListening() {
        return listening;
    }

    public static boolean setListening(boolean listening) {
        ReceiveCallEvent.listening = listening;
        return listening;
    }

    public static ArrayList getRecentStates(ReceiveCallEvent event) {
        return event.recentStates;
    }

    public static int getCallState(ReceiveCallEvent event) {
        return event.callState;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (!AppHelper.isRegistered(context)) {
                return;
            }
            if (AppHelper.isPostCallEnabled(context) && AppHelper.isIncomingCallEnabled(context)) {
                TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // A fresh listener is attached on every broadcast that passes the checks above.
                telephony.listen(new CallStateListener(this), PhoneStateListener.LISTEN_CALL_STATE);

                // Retrieve phone number
                phoneNumber = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
                // The extra may be absent, leaving phoneNumber null. A missing extras bundle
                // throws instead and ends in the catch below.
                if (phoneNumber != null) {
                    Log.v("OpenBack","phoneNumber: " + phoneNumber);
                }
                // Set only on the enabled path, so context stays null while either trigger is off.
                this.context = context;
            }

        } catch (Exception e) {
            // The error goes both to the log and through AppHelper.logError, and is not rethrown.
            Log.d("OpenBack", "ReceiveCallEvent invoked error rce101:" + e.toString());
            AppHelper.logError(context, "ReceiveCallEvent invoked error: rce101", e);
        }
    }
}
