/*
 * Click handler for a dismiss control on an interactive message. It logs the same exit-button
 * delivery event as the close control and updates display stats for the message id taken from the
 * activity's message contents, not from the stored message, then finishes the activity.
 */
package unnamed;

import android.view.View;

import com.belrefen.android.sdk.utils.helper.AppMessageHelper;
import com.belrefen.android.sdk.utils.helper.DisplayInteractiveMessage;

public class InteractiveDismissClickListener implements View.OnClickListener {

	final DisplayInteractiveMessage activity;
	final SmsRequest message;

	public InteractiveDismissClickListener(DisplayInteractiveMessage dim, SmsRequest m){
		activity = dim;
		message = m;
	}

	@Override
	public void onClick(View v) {
		AppMessageStore.recordMessageDelivery(activity.getApplicationContext(),message,"IDM_EXIT_BUTTON_CLICKED",true,Priority.IMPORTANT);
		AppMessageHelper.updateMessageDisplayStats(activity.getApplicationContext(), DisplayInteractiveMessage.getMessageContents(activity).campaign.getMessageId(), false, true);
		activity.finish();
	}
}
