/*
 * Key handler on the interactive video view. Each key event it receives, whether down or up,
 * records a key-pressed delivery event and updates the campaign's display stats.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.belrefen.android.sdk.utils.helper.AppMessageHelper;
import com.belrefen.android.sdk.utils.helper.DisplayInteractiveMessage;

public class InteractiveVideoKeyListener implements View.OnKeyListener{

	final DisplayInteractiveMessage activity;
	final SmsRequest message;

	public InteractiveVideoKeyListener(DisplayInteractiveMessage dim, SmsRequest m){
		activity = dim;
		message = m;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		AppMessageStore.recordMessageDelivery(activity.getApplicationContext(),message,"INTERACTIVE_DISPLAY_VIDEO_KEY_PRESSED",true,Priority.IMPORTANT);
		AppMessageHelper.updateMessageDisplayStats(activity.getApplicationContext(), message.campaign.getMessageId(),false,true);
		// Returning false leaves the event unconsumed, so the view's normal key handling still
		// runs.
		return false;
	}
}
