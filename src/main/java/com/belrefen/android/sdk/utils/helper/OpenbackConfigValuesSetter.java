/*
 * Holds the SDK's runtime configuration in public static fields that start with development
 * defaults; loadConfig overwrites them from a bundled properties asset. String settings are copied
 * straight from the properties. The four retry periods and the private-data flag are parsed one at
 * a time, so a bad value affects only its own field. After loading, the private-data flag is
 * handed to AppHelper.setRecordUserData. Whether or not the asset was read, an
 * activity-recognition trigger alarm is then scheduled. Callers read the fields directly, so they
 * see the defaults until loadConfig has run.
 */
package com.belrefen.android.sdk.utils.helper;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Keep;

import com.belrefen.android.sdk.utils.models.TriggerInfoDTO;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import unnamed.AlarmScheduler;

@Keep
public class OpenbackConfigValuesSetter {

    /* Set Properties for Initialization */
    public static String apiKey = "No API Key Entered";
    public static String systemTypeIdentifier = "1";
    public static String version = "dev";
    public static String blobStorageUrl = "https://devstorage.blob.example";
    public static String queueStorageUrl = "https://devstorage.queue.example";
    public static String createNewUserQueueName = "test";
    public static String createNewUserQueueSecret = "test";
    public static String intelligentQueueName = "test";
    public static String intelligentQueueSecret = "test";
    public static String createNewUserSecret = "test";
    public static String testCreateNewUserSecret = "test";
    public static String pollAppMessageDataSecret = "test";
    public static String testPollAppMessageDataSecret = "test";
    public static String appMessagesSecret = "test";
    public static String testAppMessagesSecret = "test";
    public static String createNewUserContainer = "test";
    public static String testCreateNewUserContainer = "test";
    public static String appMessagesContainer = "test";
    public static String testAppMessagesContainer = "test";
    public static String pollAppMessageDataContainer = "test";
    public static String testPollAppMessageDataContainer = "test";
    public static String isTestSystem = "true";

    /**
     * Container names and their query-string secrets for the online SMS upload, in test and live
     * pairs. loadConfig overwrites them like the other string settings.
     */
    public static String testSendOnlineSmsContainer = "send-online-sms-test";
    public static String testSendOnlineSmsSecret = "?sr=c&sv=2015-02-21&si=send-online-smstest&sig=YOUR_SAS_SIGNATURE";
    public static String sendOnlineSmsContainer = "send-online-sms";
    public static String sendOnlineSmsSecret = "?sr=c&sv=2015-02-21&si=send_online_sms&sig=YOUR_SAS_SIGNATURE";

    /**
     * Retry and follow-up periods read elsewhere; their unit is not fixed in this class. Each one
     * is parsed in its own try block in loadConfig.
     */
    public static int timePeriodCreateUserRetry = 10;
    public static int timePeriodCreatedUserNowGetLatestMessages = 5;
    public static int timePeriodGetLatestMessagesRetry = 5;
    public static int timePeriodPollLogsRetry = 15;

    public static boolean pollPrivateData = true;

    public static void loadConfig(Context context) {
        try
        {
            // The file is opened from the app's assets. If it is missing, AssetManager.open throws
            // FileNotFoundException, an IOException, which is logged as ocvs110, and all fields
            // keep their defaults.
            final InputStream rawResource = context.getResources().getAssets().open("openback_env.properties");
            final Properties properties = new Properties();
            try {
                // close runs in finally so the asset stream is released even if load throws.
                properties.load(rawResource);
            } finally {
                rawResource.close();
            }
            // getProperty without a default returns null, so a key absent from the file sets its
            // field to null rather than keeping the default.
            version = properties.getProperty("VERSION");
            blobStorageUrl = properties.getProperty("BLOB_STORAGE_URL");
            queueStorageUrl = properties.getProperty("QUEUE_STORAGE_URL");
            createNewUserQueueName = properties.getProperty("CREATE_NEW_USER_QUEUE_NAME");
            createNewUserQueueSecret = properties.getProperty("CREATE_NEW_USER_QUEUE_SECRET");
            intelligentQueueName = properties.getProperty("INTELLIGENT_QUEUE_NAME");
            intelligentQueueSecret = properties.getProperty("INTELLIGENT_QUEUE_SECRET");
            systemTypeIdentifier = properties.getProperty("SYSTEM_TYPE_IDENTIFIER");
            createNewUserSecret = properties.getProperty("CREATE_NEW_USER_SECRET");
            testCreateNewUserSecret = properties.getProperty("TEST_CREATE_NEW_USER_SECRET");
            pollAppMessageDataSecret = properties.getProperty("POLL_APP_MESSAGE_DATA_SECRET");
            testPollAppMessageDataSecret = properties.getProperty("TEST_POLL_APP_MESSAGE_DATA_SECRET");
            appMessagesSecret = properties.getProperty("APP_MESSAGES_SECRET");
            testAppMessagesSecret = properties.getProperty("TEST_APP_MESSAGES_SECRET");
            createNewUserContainer = properties.getProperty("CREATE_NEW_USER_CONTAINER");
            testCreateNewUserContainer =properties.getProperty("TEST_CREATE_NEW_USER_CONTAINER");
            appMessagesContainer = properties.getProperty("APP_MESSAGES_CONTAINER");
            testAppMessagesContainer = properties.getProperty("TEST_APP_MESSAGES_CONTAINER");
            pollAppMessageDataContainer = properties.getProperty("POLL_APP_MESSAGE_DATA_CONTAINER");
            testPollAppMessageDataContainer = properties.getProperty("TEST_POLL_APP_MESSAGE_DATA_CONTAINER");
            isTestSystem = properties.getProperty("IS_TEST_SYSTEM");
            apiKey = properties.getProperty("API_KEY");
            testSendOnlineSmsContainer = properties.getProperty("TEST_SEND_ONLINE_SMS_CONTAINER");
            testSendOnlineSmsSecret = properties.getProperty("TEST_SEND_ONLINE_SMS_SECRET");
            sendOnlineSmsContainer = properties.getProperty("SEND_ONLINE_SMS_CONTAINER");
            sendOnlineSmsSecret = properties.getProperty("SEND_ONLINE_SMS_SECRET");
            try {
                // Integer.parseInt throws NumberFormatException on a missing key (null) or
                // non-numeric text. The catch then leaves this field at its default of 10 while
                // the other periods are still read.
                timePeriodCreateUserRetry = Integer.parseInt(properties.getProperty("TIME_PERIOD_CREATE_USER_RETRY"));
            } catch (Exception exc) {
                AppHelper.logError(context,"ocvs101",exc);
            }
            try {
                timePeriodCreatedUserNowGetLatestMessages = Integer.parseInt(properties.getProperty("TIME_PERIOD_CREATED_USER_NOW_GET_LATEST_MESSAGES"));
            } catch (Exception exc) {
                AppHelper.logError(context,"ocvs102",exc);
            }
            try {
                timePeriodGetLatestMessagesRetry = Integer.parseInt(properties.getProperty("TIME_PERIOD_GET_LATEST_MESSAGES_RETRY"));
            } catch (Exception exc) {
                AppHelper.logError(context,"ocvs103",exc);
            }
            try{
                timePeriodPollLogsRetry = Integer.parseInt(properties.getProperty("TIME_PERIOD_POLL_LOGS_RETRY"));
            }catch(Exception exc) {
                AppHelper.logError(context,"ocvs104",exc);
            }
            try{
                // Boolean.parseBoolean does not throw. A missing key, or any text other than true
                // in any letter case, gives false, so an absent entry turns the default true into
                // false.
                pollPrivateData = Boolean.parseBoolean(properties.getProperty("POLL_PRIVATE_DATA"));
            }catch(Exception exc) {
                AppHelper.logError(context,"ocvs106",exc);
            }
            // This is reached only after the asset loaded, so a caught load failure leaves
            // AppHelper's recorded-data setting untouched.
            AppHelper.setRecordUserData(context,pollPrivateData);
        }
        catch(Resources.NotFoundException exc)
        {
            AppHelper.logError(context, "ocvs109", exc);
        }
        catch(IOException exc)
        {
            AppHelper.logError(context, "ocvs110", exc);
        }


        // Schedule fetching the current user activity
        TriggerInfoDTO activityTrigger = new TriggerInfoDTO();
        // Every trigger field is N/A. The alarm is scheduled with the value 20, outside the try,
        // so it is still set after a load failure that was caught above.
        activityTrigger.setAppAction("N/A");
        activityTrigger.setEventActionTypeDesc("N/A");
        activityTrigger.setIncoming_nr("N/A");
        activityTrigger.setAppPackageName("N/A");
        AlarmScheduler.scheduleTriggerAlarm(context, "FETCH_USER_ACTIVITY_RECOGNITION", activityTrigger, 20, "activity_recognition");


    }
}
