/*
 * Click handler for a close control on an interactive message screen. It records an exit-button
 * delivery event at important priority and updates display stats for the message id that
 * DisplayInteractiveMessage.getMessageContents reads from the activity, then finishes the
 * activity.
 */
package unnamed;

import android.view.View;

import com.belrefen.android.sdk.utils.helper.AppMessageHelper;
import com.belrefen.android.sdk.utils.helper.DisplayInteractiveMessage;

public class InteractiveCloseClickListener implements View.OnClickListener {

	final DisplayInteractiveMessage activity;
	final SmsRequest message;

	public InteractiveCloseClickListener(DisplayInteractiveMessage dim, SmsRequest m){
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
