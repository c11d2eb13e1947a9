package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.belrefen.android.sdk.utils.helper.AppHelper;
import com.belrefen.android.sdk.utils.helper.OpenbackConfigValuesSetter;
import com.belrefen.android.sdk.utils.models.AppMessageDataDTO;
import com.belrefen.android.sdk.utils.models.AppMessageLogsDTO;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * The SDK's event log: dispatchPoll records an event with the device's data, startPolling sends
 * the recorded events as one AppMessageLogsDTO blob to the poll-data container.
 */
public class PollingManager {
    private static final Object LOCK = new Object();

    static File eventLog(Context context) {
        return new File(context.getFilesDir(), "ob_poll_events.log");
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
            if (AppHelper.isRecordUserData(context)) {
                data.setDeviceBrand(Build.MANUFACTURER);
                data.setDeviceModel(Build.MODEL);
                data.setOperatingSystem("Android " + Build.VERSION.RELEASE);
                data.setIsAeroplaneMode(String.valueOf(AppHelper.isAirplaneModeOn(context)));
                data.setWifiStatus(DeviceInfoCollector.getWifiState(context));
            }
            synchronized (LOCK) {
                try (FileWriter out = new FileWriter(eventLog(context), true)) {
                    out.write(new Gson().toJson(data));
                    out.write('\n');
                }
            }
        } catch (Exception ex) {
            Log.e("OpenBack", "dispatchPoll " + event, ex);
        }
    }

    /**
     * Sends what was recorded, on a thread of its own; what was sent is removed from the log and
     * the last polled date is updated.
     */
    public static void startPolling(final Context context) {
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

    static boolean upload(Context context) throws IOException {
        ArrayList<String> lines = new ArrayList<>();
        synchronized (LOCK) {
            File log = eventLog(context);
            if (log.exists()) {
                try (BufferedReader in = new BufferedReader(new FileReader(log))) {
                    for (String line = in.readLine(); line != null; line = in.readLine()) {
                        lines.add(line);
                    }
                }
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
            // keep what was recorded while the upload ran
            ArrayList<String> later = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new FileReader(eventLog(context)))) {
                int skipped = 0;
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    if (skipped++ >= lines.size()) {
                        later.add(line);
                    }
                }
            }
            try (FileWriter out = new FileWriter(eventLog(context), false)) {
                for (String line : later) {
                    out.write(line);
                    out.write('\n');
                }
            }
        }
        AppHelper.updateLastPolledDate(context);
        return true;
    }
}
