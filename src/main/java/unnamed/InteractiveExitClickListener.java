/*
 * Click handler for an exit control. It records an exit-button delivery event, updates display
 * stats using the message id from the stored message's campaign, and then finishes the interactive
 * message activity.
 */
package unnamed;

import android.view.View;

import com.belrefen.android.sdk.utils.helper.AppMessageHelper;
import com.belrefen.android.sdk.utils.helper.DisplayInteractiveMessage;

public class InteractiveExitClickListener implements View.OnClickListener {

	final DisplayInteractiveMessage activity;
	final SmsRequest message;

	public InteractiveExitClickListener(DisplayInteractiveMessage dim, SmsRequest m){
		activity = dim;
		message = m;
	}

	@Override
	public void onClick(View v) {
		AppMessageStore.recordMessageDelivery(activity.getApplicationContext(),message,"IDM_EXIT_BUTTON_CLICKED",true,Priority.IMPORTANT);
		AppMessageHelper.updateMessageDisplayStats(activity.getApplicationContext(), message.campaign.getMessageId(),false,true);
		activity.finish();
	}
}
