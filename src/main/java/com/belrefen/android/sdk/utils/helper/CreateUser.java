package com.belrefen.android.sdk.utils.helper;

import android.content.Context;
import android.support.annotation.Keep;
import android.util.Log;

import com.belrefen.android.sdk.utils.models.TriggerInfoDTO;
import com.belrefen.android.sdk.utils.models.UserInfoExtraDTO;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import unnamed.Priority;
import unnamed.PollingManager;
import unnamed.AlarmScheduler;
import unnamed.UniqueUserIdGenerator;
import unnamed.UserInfoHelper;
import unnamed.DeviceInfoCollector;
import unnamed.UserRegistrationTask;

@Keep
public class CreateUser {

    /**
     * Starts registration unless the stored status is already "registered". Returns "Already
     * Requested", "New User Created", or "error:" followed by the exception text.
     */
    protected static String createNewUserRequest(Context ctx) {
        String returnCode                     = "";

        Log.d("OpenBack","[CreateUSer] createNewUserRequest");

		// Load the config first, because the apiKey and retry period used below come from it.
		OpenbackConfigValuesSetter.loadConfig(ctx);
        UserInfoExtraDTO userExtras  = UserInfoHelper.getUserExtraInfo(ctx);

        if(UserInfoHelper.getUserStatus(ctx).equalsIgnoreCase("registered")) {
            Log.d("OpenBack","[CreateUSer] createNewUserRequest = Already registered");
            try {
                // Registration is done, so any pending retry is cancelled. A failure here still
                // lets the message check below be scheduled.
                AlarmScheduler.cancelAlarm(ctx, "RETRY_REGISTER_USER", "new_user");
            }
            catch(Exception error) {
                AppHelper.logError(ctx,"cu101",error);
            }
            // The first message check runs about 5 seconds from now.
            AlarmScheduler.scheduleAlarm(ctx, "CHECK_TIME_TO_SHOW_MESSAGE", System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(5), "check_time_to_show_message");
            returnCode = "Already Requested";
        }
        else {
            try {
                Log.d("OpenBack","[CreateUSer] createNewUserRequest - Create");
                PollingManager.dispatchPoll(ctx, "USER_CREATE", Priority.MEDIUM);
                UniqueUserIdGenerator.generateUserId(OpenbackConfigValuesSetter.apiKey, DeviceInfoCollector.getDeviceId(ctx), ctx);
                // execute() only starts the task. "New User Created" means the request was
                // started, not that the server accepted it.
                UserRegistrationTask task = new UserRegistrationTask(new CreateUser(), ctx, userExtras);
                task.execute();
                returnCode = "New User Created";
            }
            catch(Exception error) {
                Log.e("OpenBack", "error: cu102 "+error.toString(), error);
                returnCode = "error:"+error.toString();
            }
            try {
                // On this path returnCode is never "100 - Success", so a retry alarm is always
                // scheduled. Once the status reads "registered", the next call cancels it.
                if(!returnCode.equalsIgnoreCase("100 - Success")) {
                    // Example: a timePeriodCreateUserRetry of 30 gives 1,800,000 ms from now.
                    long scheduleTime = TimeUnit.MINUTES.toMillis(OpenbackConfigValuesSetter.timePeriodCreateUserRetry);
                    AlarmScheduler.scheduleAlarmLogged(ctx, "RETRY_REGISTER_USER", System.currentTimeMillis() + scheduleTime, "new_user");
                }
            }
            catch(Exception error) {
                Log.v("OpenBack","Error code cu103:"+error.toString());
            }
        }
        return returnCode;
    }


    /**
     * POSTs the XML body to the user-create queue. Returns "100 - Success" only for a 2xx reply,
     * and "" otherwise. Errors building the URL or opening the connection propagate to the caller.
     * Later errors are logged and reported as poll events.
     */
    public static String sendRegistration(Context ctx, UserInfoExtraDTO userExtras, byte[] postData) throws IOException {
        String returnCode  = "";
        // The secret is appended directly after "/messages", so it must carry any separator the
        // URL needs.
        String urlStr      = OpenbackConfigValuesSetter.queueStorageUrl + "/" + OpenbackConfigValuesSetter.createNewUserQueueName + "/messages" + OpenbackConfigValuesSetter.createNewUserQueueSecret;

        HttpURLConnection urlConnection = (HttpURLConnection) new URL(urlStr).openConnection();

        try {
            urlConnection.setDoOutput(true);
            // The body written below must be exactly postData.length bytes.
            urlConnection.setFixedLengthStreamingMode(postData.length);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/xml");
            urlConnection.setRequestProperty("x-ms-date", AppHelper.getHttpDate());

            OutputStream out = new BufferedOutputStream(urlConnection.getOutputStream());
            out.write(postData);
            out.flush();

            int respCode = urlConnection.getResponseCode();
            if (respCode >= 200 && respCode < 300) {
                // Set user status to registered in shared preferences
                AppHelper.saveRegistrationDate(ctx);
                UserInfoHelper.saveUserStatus(ctx, "registered");
                returnCode = "100 - Success";
                Log.v("OpenBack", "100 UserAccount Created- Success");

                // Work that follows registration: a message fetch in 1 minute and data polling in
                // 15 minutes.
                AlarmScheduler.scheduleTaskAlarm(ctx, "FETCH_APP_MESSAGES", TimeUnit.MINUTES.toMillis(1) + System.currentTimeMillis(), "fetch_messages");
                AlarmScheduler.scheduleNotifyAlarm(ctx, "AUTO_POLLING_DATA", TimeUnit.MINUTES.toMillis(15) + System.currentTimeMillis(), "poll_data");

                AlarmScheduler.scheduleDailyAlarm(ctx, "NIGHT_TIME_HOME_CHECK", 2, 00, "ALARM_NIGHT_TIME_HOME_CHECK");
                AlarmScheduler.scheduleDailyAlarm(ctx, "DAY_TIME_WORK_CHECK", 11, 00, "ALARM_DAY_TIME_WORK_CHECK");

                PollingManager.dispatchPoll(ctx, "USER_REGISTER_SUCCESS", Priority.MEDIUM);
            }
            else {
                // On a non-2xx reply the app install field is cleared and the status becomes
                // "attempted", so createNewUserRequest will try again. The event name carries the
                // code, e.g. USER_REGISTER_FAIL_ERROR_500.
                userExtras.setAppInstall("");
                UserInfoHelper.saveUserExtraInfo(ctx,userExtras);
                TriggerInfoDTO userExtraInfoObj = new TriggerInfoDTO();
                userExtraInfoObj.setAppAction("RETRY_REGISTER_USER");
                userExtraInfoObj.setAppPackageName("N/A");
                userExtraInfoObj.setEventActionTypeDesc("new_user");
                userExtraInfoObj.setAppPackageAction("N/A");
                UserInfoHelper.saveUserStatus(ctx, "attempted");
                PollingManager.dispatchPoll(ctx, "USER_REGISTER_FAIL_ERROR_"+respCode, Priority.MEDIUM);
            }
        }
		catch (IOException e) {
            AppHelper.logError(ctx,"cu111",e);
            PollingManager.dispatchPoll(ctx, "USER_REGISTER_FAIL_ERROR_CU111", Priority.MEDIUM);
        }
		catch (Exception ex) {
            AppHelper.logError(ctx,"cu112",ex);
            PollingManager.dispatchPoll(ctx, "USER_REGISTER_FAIL_ERROR_CU112", Priority.MEDIUM);
        }
		finally {
            // Runs on every path, including the caught ones.
            urlConnection.disconnect();
        }

        return returnCode;
    }

}
