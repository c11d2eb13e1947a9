package com.belrefen.android.sdk.utils.helper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.util.Log;

import com.belrefen.android.sdk.utils.models.UserInfoExtraDTO;

import unnamed.AssetCache;
import unnamed.UserInfoHelper;

@Keep
public class InitializeOpenBack {

	//Create a new user account based on the criteria of the information required
	@Keep
	public static void createNewUserCreationRequest(Context ctx, String appId, UserInfoExtraDTO userExtras) {
        Log.d("OpenBack","[InitializeOpenBack] createNewUserCreationRequest");
        // The app id and launch time are stored before either registration path starts.
        AppHelper.setAppId(ctx, appId);
		appLaunched(ctx);
        UserInfoHelper.saveUserExtraInfo(ctx, userExtras);

		// With Play services, the intent service handles registration. Otherwise registration runs
		// directly within this call.
		if(AppHelper.isPlayServicesAvailable(ctx)) {
            Log.d("OpenBack","[InitializeOpenBack] createNewUserCreationRequest = PlayWay");
            Intent registrationWanted = new Intent(ctx, ObRegistrationIntentService.class);
            ctx.startService(registrationWanted);
		}
		else {
            Log.d("OpenBack","[InitializeOpenBack] createNewUserCreationRequest = Direct");
			CreateUser.createNewUserRequest(ctx);
		}
		// Asset download starts whichever path was taken and whether or not registration
		// succeeded.
		AssetCache.downloadAllAssets(ctx);
	}

	/**
	 * Does nothing once a username exists or when no app id is found. A stored sender id routes to
	 * the intent service; without one, registration runs directly. Exceptions are logged, not
	 * rethrown.
	 */
	protected static void createUserIfNeeded(Context ctx) {
        Log.d("OpenBack","[InitializeOpenBack] createUserIfNeeded");
		try {
			if(!AppHelper.isUsernameCreated(ctx)) {

                Log.d("OpenBack","[InitializeOpenBack] createUserIfNeeded = No username");

				String appId = AppHelper.getAppIdFromJson(ctx);

				Log.d("OpenBack","[InitializeOpenBack] createUserIfNeeded = appid ");

				if( appId != null && appId.length() > 0) {
					AppHelper.setAppId(ctx, appId);
					String senderId = AppHelper.getGcmSenderId(ctx);

                    Log.d("OpenBack","[InitializeOpenBack] createUserIfNeeded = gcm ");

					if(senderId != null && senderId.length() > 0) {
						setGcmSenderId(ctx,senderId);
						Intent registrationWanted = new Intent(ctx, ObRegistrationIntentService.class);
						ctx.startService(registrationWanted);
					}
					else {
						CreateUser.createNewUserRequest(ctx);
					}
				}
			}
		}
		catch(Exception ex) {
            Log.e("OpenBack", "[InitializeOpenBack] createUserIfNeeded",ex);
		}
	}

	@Keep
	public static void setGcmSenderId(Context context, String senderId) {
		try {
			SharedPreferences settings 		= context.getSharedPreferences("openback_app_params", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("app_gcm_project_no", senderId);
			editor.putBoolean("app_gcm_project_no_set_by_code", true);
			editor.apply();
		}
		catch(Exception ex) {
			Log.v("OpenBack","error cu113");
		}
	}

	@Keep
	public static void setUserEmailAddress(Context context, String emailAddress) {
		try {
			SharedPreferences settings 		= context.getSharedPreferences("openback_app_params", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("user_email_address", emailAddress);
			editor.putBoolean("user_email_address_set_by_code", true);
			editor.apply();
		}
		catch(Exception ex) {
			Log.v("OpenBack","error cu113");
		}
	}

	@Keep
	public static void setUserMsisdn(Context context, String msisdn) {
		try {
			SharedPreferences settings 		= context.getSharedPreferences("openback_app_params", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("user_msisdn", msisdn);
			editor.putBoolean("user_msisdn_set_by_code", true);
			editor.apply();
		}
		catch(Exception ex) {
			Log.v("OpenBack","error cu115");
		}
	}

	@Keep
	protected static void updateUsersGcmToken(Context ctx, String token) {
		AppHelper.setDevicesGcmId(ctx, token);
	}

	@Keep
    protected static void appLaunched(Context ctx) {
        AppHelper.updateLastAppLaunchedTime(ctx);
    }

	@Keep
    public static void setAppUserId(Context ctx, String userId) {
        AppHelper.setAppUsersIdentifier(ctx,userId);
    }

    @Keep
    public static void setDebugModeOn(Context ctx) {
        AppHelper.setDebugMode(ctx,true);
    }

	@Keep
    public static void setDebugModeOff(Context ctx) {
        AppHelper.setDebugMode(ctx,false);
    }

	@Keep
    public static boolean handleGcmMessage(Context ctx, String from, Bundle data) {
        return ObGcmListenerService.processMessage(ctx, from, data);
    }

	@Keep
	public static void refreshToken(Context ctx) {
		Intent registration = new Intent(ctx, ObRegistrationIntentService.class);
		ctx.startService(registration);
	}

	@Keep
	public static String getSdkVersion() {
		return AppHelper.getVersion();
	}

}
