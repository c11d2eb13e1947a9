/*
 * Records a video-playing-error delivery event whenever the interactive message's MediaPlayer
 * reports an error.
 */
package unnamed;

import android.media.MediaPlayer;

import com.belrefen.android.sdk.utils.helper.DisplayInteractiveMessage;

public class InteractiveVideoErrorListener implements MediaPlayer.OnErrorListener {

	final DisplayInteractiveMessage activity;
	final SmsRequest message;

	public InteractiveVideoErrorListener(DisplayInteractiveMessage dim, SmsRequest m){
		activity = dim;
		message = m;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		AppMessageStore.recordMessageDelivery(activity.getApplicationContext(),message,"IDM_VIDEO_PLAYING_ERROR",true,Priority.IMPORTANT);

		// Returning false marks the error as unhandled, so MediaPlayer then calls its
		// OnCompletionListener if one is set.
		return false;
	}
}
