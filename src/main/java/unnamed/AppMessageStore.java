package unnamed;

import android.content.Context;

/**
 * Records what became of a campaign shown to the user as an event of the SDK's log, with the
 * campaign's id and whether it was displayed.
 */
public class AppMessageStore {

    public static void recordMessageDelivery(Context context, SmsRequest message, String event,
                                             boolean success, Priority priority) {
        PollingManager.dispatchPoll(context, event, priority,
                message == null ? 0 : message.campaign.getSdkTrigId(), success);
    }
}
