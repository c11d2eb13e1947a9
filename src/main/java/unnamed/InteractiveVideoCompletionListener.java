/*
 * Fires when video playback in the interactive message ends. It records a video-complete delivery
 * event at important priority, updates the campaign's display stats, and then closes the activity
 * showing the video.
 */
package unnamed;

import android.media.MediaPlayer;

import com.belrefen.android.sdk.utils.helper.AppMessageHelper;
import com.belrefen.android.sdk.utils.helper.DisplayInteractiveMessage;

public class InteractiveVideoCompletionListener implements
MediaPlayer.OnCompletionListener {

	final DisplayInteractiveMessage activity;
	final SmsRequest message;

	public InteractiveVideoCompletionListener(DisplayInteractiveMessage dim, SmsRequest m){
		activity = dim;
		message = m;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		AppMessageStore.recordMessageDelivery(activity.getApplicationContext(),message,"IDM_VIDEO_COMPLETE",true,Priority.IMPORTANT);
		AppMessageHelper.updateMessageDisplayStats(activity.getApplicationContext(), message.campaign.getMessageId(), false, true);
		activity.finish();
	}

}
