/*
 * WebView client for interactive messages. When a page load fails, it shows the error description
 * in a short toast and records a delivery event whose name carries the error code, for example
 * IDM_URL_FAIL_-2 for a host lookup failure.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.belrefen.android.sdk.utils.helper.DisplayInteractiveMessage;

public class InteractiveWebViewClient extends WebViewClient {

	final DisplayInteractiveMessage activity;
	final Context context;
	final SmsRequest message;

	public InteractiveWebViewClient(DisplayInteractiveMessage dim, Context c, SmsRequest m){
		activity = dim;
		context = c;
		message = m;
	}


	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {

		Toast.makeText(context, description, Toast.LENGTH_SHORT).show();
		AppMessageStore.recordMessageDelivery(activity.getApplicationContext(),message,"IDM_URL_FAIL_"+errorCode,true,Priority.IMPORTANT);

	}

}
