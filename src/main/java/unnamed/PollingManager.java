package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.util.Log;

import com.belrefen.android.sdk.utils.helper.AppHelper;
import com.belrefen.android.sdk.utils.helper.OpenbackConfigValuesSetter;
import com.belrefen.android.sdk.utils.models.AppMessageDataDTO;
import com.belrefen.android.sdk.utils.models.AppMessageLogsDTO;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * The SDK's event log: dispatchPoll records an event with the device's data in the SDK's data
 * database (table AppMessageData), startPolling sends the recorded events as one
 * AppMessageLogsDTO blob to the poll-data container.
 */
public class PollingManager {
    private static final Object LOCK = new Object();

    private static MessagesDataDbHelper open(Context context) {
        MessagesDataDbHelper database = MessagesDataDbHelper.getInstance(context);
        database.ensureDatabaseCopied();
        database.openDatabase();
        return database;
    }

    /**
     * Kept only while the priority is within the poll data level; the device's details go with it
     * only while recording user data is on.
     */
    public static void dispatchPoll(Context context, String event, Priority priority) {
        dispatchPoll(context, event, priority, 0, true);
    }

    static void dispatchPoll(Context context, String event, Priority priority, long sdkTrigId, boolean displayed) {
        try {
            if (priority.getValue() > AppHelper.getPollDataLevel(context)) {
                return;
            }
            AppMessageDataDTO data = new AppMessageDataDTO();
            long now = System.currentTimeMillis();
            data.setEventType(event);
            data.setEventTypeLongTimestamp(String.valueOf(now));
            data.setEventTypeDateTimestamp(AppHelper.getHttpDate());
            data.setUsername(AppHelper.getUsername(context));
            data.setSdkAppId(AppHelper.getAppId(context));
            data.setFrameworkVersion(AppHelper.getVersion());
            if (sdkTrigId != 0) {
                data.setSdkTrigId(String.valueOf(sdkTrigId));
                data.setMsgInteractiveDisplayDisplayed(String.valueOf(displayed));
            }
            Location here = lastLocation(context);
            data.setUserAtHome(nearStoredLocation(context, here, "HOME"));
            data.setUserAtWork(nearStoredLocation(context, here, "WORK"));
            if (AppHelper.isRecordUserData(context)) {
                data.setDeviceBrand(Build.MANUFACTURER);
                data.setDeviceModel(Build.MODEL);
                data.setOperatingSystem("Android " + Build.VERSION.RELEASE);
                data.setIsAeroplaneMode(String.valueOf(AppHelper.isAirplaneModeOn(context)));
                data.setWifiStatus(DeviceInfoCollector.getWifiState(context));
            }
            ContentValues row = new ContentValues();
            row.put("Data", new Gson().toJson(data));
            synchronized (LOCK) {
                MessagesDataDbHelper database = open(context);
                try {
                    database.insertRow("AppMessageData", null, row);
                } finally {
                    database.close();
                }
            }
        } catch (Exception ex) {
            Log.e("OpenBack", "dispatchPoll " + event, ex);
        }
    }

    /**
     * Sends what was recorded, on a thread of its own; what was sent is removed from the log and
     * the last polled date is updated. While the campaign list asks for polling over Wi-Fi only
     * (its poll_data_wifi_only, on until it says otherwise), nothing is sent over other networks.
     */
    public static void startPolling(final Context context) {
        boolean wifiOnly = context.getSharedPreferences("openback_app_params", Context.MODE_PRIVATE)
                .getBoolean("poll_data_wifi_only", true);
        if (wifiOnly && !NetworkUtils.isOnWifi(context)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    upload(context.getApplicationContext());
                } catch (Exception ex) {
                    Log.e("OpenBack", "startPolling", ex);
                }
            }
        }, "OpenBackPoll").start();
    }

    /**
     * The device's last known location, from the network provider first, or null.
     */
    static Location lastLocation(Context context) {
        try {
            Location location = UiUtils.getLastKnownLocation(LocationManager.NETWORK_PROVIDER, context);
            return location != null ? location : UiUtils.getLastKnownLocation(LocationManager.GPS_PROVIDER, context);
        } catch (SecurityException ex) {
            return null;
        }
    }

    private static WorkLocationDbHelper openHomeWork(Context context) {
        WorkLocationDbHelper database = WorkLocationDbHelper.getInstance(context);
        database.ensureDatabaseCopied();
        database.openDatabase();
        return database;
    }

    /**
     * Keeps where the device is now as the user's home or work place (type HOME or WORK), in the
     * SDK's home and work database.
     */
    public static void recordHomeWorkLocation(Context context, String type) {
        Location location = lastLocation(context);
        if (location == null) {
            return;
        }
        ContentValues row = new ContentValues();
        row.put("Type", type);
        row.put("Latitude", location.getLatitude());
        row.put("Longitude", location.getLongitude());
        row.put("LoggedTimestamp", System.currentTimeMillis());
        synchronized (LOCK) {
            WorkLocationDbHelper database = openHomeWork(context);
            try {
                database.insertRow("HomeWorkLocation", null, row);
            } finally {
                database.close();
            }
        }
    }

    /**
     * "true" when the device, here, is within 200 m of the latest home (or work) place kept,
     * "false" when it is farther, "" when either is not known.
     */
    static String nearStoredLocation(Context context, Location here, String type) {
        if (here == null) {
            return "";
        }
        synchronized (LOCK) {
            WorkLocationDbHelper database = openHomeWork(context);
            try (Cursor place = database.runQuery("SELECT Latitude, Longitude FROM HomeWorkLocation WHERE Type = ?"
                    + " ORDER BY LoggedTimestamp DESC LIMIT 1", new String[] {type})) {
                if (!place.moveToFirst()) {
                    return "";
                }
                float[] meters = new float[1];
                Location.distanceBetween(here.getLatitude(), here.getLongitude(), place.getDouble(0), place.getDouble(1), meters);
                return String.valueOf(meters[0] <= 200);
            } finally {
                database.close();
            }
        }
    }

    static boolean upload(Context context) throws IOException {
        ArrayList<String> lines = new ArrayList<>();
        long lastId = 0;
        synchronized (LOCK) {
            MessagesDataDbHelper database = open(context);
            try (Cursor rows = database.runQuery("SELECT Id, Data FROM AppMessageData ORDER BY Id", null)) {
                while (rows.moveToNext()) {
                    lastId = rows.getLong(0);
                    lines.add(rows.getString(1));
                }
            } finally {
                database.close();
            }
        }
        if (lines.isEmpty()) {
            AppHelper.updateLastPolledDate(context);
            return false;
        }
        Gson gson = new Gson();
        ArrayList<AppMessageDataDTO> events = new ArrayList<>();
        for (String line : lines) {
            events.add(gson.fromJson(line, AppMessageDataDTO.class));
        }
        AppMessageLogsDTO logs = new AppMessageLogsDTO();
        logs.setSystemTypeId(OpenbackConfigValuesSetter.systemTypeIdentifier);
        logs.setAppMessageDataLogs(events);
        logs.setUserInfo(UserRegistrationTask.collectUserInfo(context, UserInfoHelper.getUserExtraInfo(context)));
        logs.setListOfInstalledApps(AppHelper.getInstalledAppsInfo(context));

        String container = OpenbackConfigValuesSetter.pollAppMessageDataContainer;
        String secret = OpenbackConfigValuesSetter.pollAppMessageDataSecret;
        if ("TRUE".equalsIgnoreCase(OpenbackConfigValuesSetter.isTestSystem)) {
            container = OpenbackConfigValuesSetter.testPollAppMessageDataContainer;
            secret = OpenbackConfigValuesSetter.testPollAppMessageDataSecret;
        }
        String blob = AppHelper.getUsername(context) + "_" + System.currentTimeMillis() + ".json";
        byte[] body = gson.toJson(logs).getBytes("UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(OpenbackConfigValuesSetter.blobStorageUrl
                + "/" + container + "/" + blob + secret).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestMethod("PUT");
            connection.setFixedLengthStreamingMode(body.length);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("x-ms-blob-type", "BlockBlob");
            connection.setRequestProperty("x-ms-date", AppHelper.getHttpDate());
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                return false;
            }
        } finally {
            connection.disconnect();
        }
        synchronized (LOCK) {
            MessagesDataDbHelper database = open(context);
            try {
                database.deleteRows("AppMessageData", "Id <= ?", new String[] {String.valueOf(lastId)});
            } finally {
                database.close();
            }
        }
        AppHelper.updateLastPolledDate(context);
        return true;
    }
}
