package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.belrefen.android.sdk.utils.helper.AppMessageHelper;

/**
 * Runs the campaign sync off the main thread.
 */
public class MessageSendTask extends AsyncTask<Void, Void, Boolean> {
    private final Context context;

    public MessageSendTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return AppMessageHelper.syncCampaigns(context);
    }
}
