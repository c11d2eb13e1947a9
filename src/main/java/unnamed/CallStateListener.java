package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.belrefen.android.sdk.utils.helper.ReceiveCallEvent;
import com.belrefen.android.sdk.utils.models.CallInfo;
import com.belrefen.android.sdk.utils.models.TriggerInfoDTO;

import java.util.ArrayList;

/**
 * Follows one incoming call for ReceiveCallEvent: when it rang and when it was answered and ended,
 * into the receiver's CallInfo, and the states seen, into its recent states. When the call is over
 * it schedules the message check for it, as the SDK's other triggers do.
 */
public class CallStateListener extends PhoneStateListener {
    private final ReceiveCallEvent event;

    public CallStateListener(ReceiveCallEvent event) {
        this.event = event;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCallStateChanged(int state, String incomingNumber) {
        long now = System.currentTimeMillis();
        CallInfo call = ReceiveCallEvent.getCallInfo(event);
        ArrayList<Integer> states = ReceiveCallEvent.getRecentStates(event);
        int previous = ReceiveCallEvent.getCallState(event);
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                call.setPhoneNumber(incomingNumber != null ? incomingNumber : event.phoneNumber);
                call.setStartedRingTime(now);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                if (previous == TelephonyManager.CALL_STATE_RINGING) {
                    call.setFinishRingTime(now);
                }
                call.setStartedCallTime(now);
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                if (previous == TelephonyManager.CALL_STATE_OFFHOOK) {
                    call.setFinishCallTime(now);
                } else if (previous == TelephonyManager.CALL_STATE_RINGING) {
                    call.setFinishRingTime(now);
                }
                if (previous != TelephonyManager.CALL_STATE_IDLE && event.context != null) {
                    TriggerInfoDTO trigger = new TriggerInfoDTO();
                    trigger.setMobjCallInfo(call);
                    trigger.setIncoming_nr(call.getPhoneNumber());
                    trigger.setAppPackageName("N/A");
                    trigger.setEventActionTypeDesc("INCOMING_CALL");
                    trigger.setAppAction("CHECK_TIME_TO_SHOW_MESSAGE");
                    trigger.setAppPackageAction("N/A");
                    AlarmScheduler.scheduleTriggerAlarm(event.context, "CHECK_TIME_TO_SHOW_MESSAGE", trigger, 1,
                            "check_time_to_show_message");
                }
                break;
            default:
                break;
        }
        states.add(state);
        ReceiveCallEvent.setCallState(event, state);
    }
}
