/*
 * Fetches a cloud messaging token for the project number held by AppHelper, stores it as the
 * device's id, and then requests creation of a new user. The work runs on the IntentService worker
 * thread. It holds a lock on an interned string literal, so any code in the process that
 * synchronizes on the same literal waits for the whole token-and-user sequence.
 */
package com.belrefen.android.sdk.utils.helper;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Keep;
import android.util.Log;

import com.google.android.gms.iid.InstanceID;

@Keep
public class ObRegistrationIntentService extends IntentService {

    @Keep
    public ObRegistrationIntentService() {
        super("OpenBack");
    }

    @Keep
    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d("OpenBack", "[ObRegistrationIntentService] onHandleIntent");

        try
        {
            synchronized ("OpenBack") {
                try {
                    InstanceID instanceID = InstanceID.getInstance(this);
                    String projectNumber = AppHelper.getGcmProjectNumber(getApplicationContext());
                    String token = instanceID.getToken(projectNumber,
                            "GCM", null);
                    Log.d("OpenBack", "[ObRegistrationIntentService] Device GCM token received");

                    AppHelper.setDevicesGcmId(getApplicationContext(), token);

                } catch (Exception error) {
                    // Only the token step is caught here, so user creation below is still
                    // attempted with whatever id AppHelper already holds.
                    AppHelper.logError(getApplicationContext(), "failed to complete token refresh  obr101", error);
                }
                CreateUser.createNewUserRequest(getApplicationContext());
            }

        } catch (Exception exc) {
            // Failures from user creation are logged both to the device log and through AppHelper.
            Log.d("OpenBack", "[ObRegistrationIntentService]", exc);
            AppHelper.logError(getApplicationContext(), "Failed creating user", exc);
        }


    }

}
