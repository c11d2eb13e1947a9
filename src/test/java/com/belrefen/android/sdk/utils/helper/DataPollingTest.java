/*
 * Checks how the SDK records events and uploads them: events sent through
 * PollingManager.dispatchPoll are stored in the SDK's data database, and a due poll uploads them
 * as one blob to the poll container. uploadedBlobs lists that container by username prefix and
 * downloads every match. The other tests hand alarm actions straight to OpenBackAlarmReceiver to
 * cover the poll level filter, activity recognition and the home and work location checks. Each
 * test first waits for registration and reports a connected Wi-Fi network.
 */
package com.belrefen.android.sdk.utils.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.tellebex.BackendTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.PollingManager;
import unnamed.Priority;

public class DataPollingTest extends BackendTest {
    String username;

    @Before
    public void registeredOnWifi() throws Exception {
        username = SdkRegistrationTest.awaitRegistration(context);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is set as the active one before any poll runs.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Reads the whole response body as UTF-8; an error status makes openStream throw, which fails
     * the test.
     */
    static String get(String url) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            in.transferTo(body);
        }
        return body.toString("UTF-8");
    }

    /**
     * Pulls each <Name> out of the XML container listing with a regex and downloads that blob, so
     * the list holds blob bodies, not names. The prefix filter leaves out uploads whose names do
     * not start with this username.
     */
    List<String> uploadedBlobs() throws Exception {
        String container = OpenbackConfigValuesSetter.blobStorageUrl + "/" + OpenbackConfigValuesSetter.pollAppMessageDataContainer;
        String list = get(container + OpenbackConfigValuesSetter.pollAppMessageDataSecret
                + "&restype=container&comp=list&prefix=" + username);
        List<String> blobs = new ArrayList<>();
        Matcher name = Pattern.compile("<Name>([^<]*)</Name>").matcher(list);
        while (name.find()) {
            blobs.add(get(container + "/" + name.group(1) + OpenbackConfigValuesSetter.pollAppMessageDataSecret));
        }
        return blobs;
    }

    @Test
    public void aDuePollUploadsTheRecordedEventsOnce() throws Exception {
        AppHelper.updateLastRefreshMessageDate(context);
        PollingManager.dispatchPoll(context, "TEST_EVENT_ONE", Priority.MEDIUM);
        PollingManager.dispatchPoll(context, "TEST_EVENT_TWO", Priority.IMPORTANT);
        PollingManager.dispatchPoll(context, "TEST_EVENT_THREE", Priority.MEDIUM);
        // pollIfNeeded reports that a poll started; the last polled date turning nonzero is the
        // sign the upload is done.
        assertTrue(AppHelper.pollIfNeeded(context));
        waitFor(() -> AppHelper.getLastPolledDate(context) > 0);
        List<String> blobs = uploadedBlobs();
        // All three dispatched events and the registration event land in a single blob that also
        // carries the username.
        assertEquals(1, blobs.size());
        for (String event : new String[] {"TEST_EVENT_ONE", "TEST_EVENT_TWO", "TEST_EVENT_THREE", "USER_REGISTER_SUCCESS"}) {
            assertTrue(event, blobs.get(0).contains("\"EventType\":\"" + event + "\""));
        }
        assertTrue(blobs.get(0).contains("\"Username\":\"" + username + "\""));

        long polled = AppHelper.getLastPolledDate(context);
        // The sleep lets the next poll stamp come out larger than polled in milliseconds.
        Thread.sleep(5);
        // A second poll by the AUTO_POLLING_DATA alarm advances the stamp yet adds no blob, so
        // events already uploaded are not sent again.
        new OpenBackAlarmReceiver().onReceive(context, new Intent("AUTO_POLLING_DATA"));
        waitFor(() -> AppHelper.getLastPolledDate(context) > polled);
        assertEquals(1, uploadedBlobs().size());
    }

    @Test
    public void eventsBelowThePollLevelAreNotRecorded() throws Exception {
        // With poll_data_level at 1 the MEDIUM event is left out while the IMPORTANT one is kept.
        context.getSharedPreferences("openback_app_params", 0).edit().putLong("poll_data_level", 1).commit();
        PollingManager.dispatchPoll(context, "TEST_MEDIUM", Priority.MEDIUM);
        PollingManager.dispatchPoll(context, "TEST_IMPORTANT", Priority.IMPORTANT);
        // The POLL_DATA_FREQUENCY alarm makes the upload that the assertions read.
        new OpenBackAlarmReceiver().onReceive(context, new Intent("POLL_DATA_FREQUENCY"));
        waitFor(() -> AppHelper.getLastPolledDate(context) > 0);
        String blob = uploadedBlobs().get(0);
        assertTrue(blob.contains("TEST_IMPORTANT"));
        assertTrue(!blob.contains("TEST_MEDIUM"));
    }

    @Test
    public void activityRecognitionResultsAreKept() {
        // The alarm makes the SDK request activity updates; getRequestedCallback returns the
        // PendingIntent it passed.
        new OpenBackAlarmReceiver().onReceive(context, new Intent("FETCH_USER_ACTIVITY_RECOGNITION"));
        PendingIntent callback = ActivityRecognition.getRequestedCallback();
        // A walking result at confidence 80 is packed into intent extras for delivery to the
        // callback.
        Intent result = new ActivityRecognitionResult(new DetectedActivity(DetectedActivity.WALKING, 80),
                System.currentTimeMillis()).putInto(new Intent());
        Intent delivered = shadowOf(callback).getSavedIntent();
        assertEquals(UserActivitiesIntentService.class.getName(), delivered.getComponent().getClassName());
        UserActivitiesIntentService service = Robolectric.buildIntentService(UserActivitiesIntentService.class).create().get();
        // The callback's own intent plus the result extras goes straight to onHandleIntent, which
        // saves the activity name and confidence.
        service.onHandleIntent(new Intent(delivered).putExtras(result));
        assertEquals("WALKING", AppHelper.getUserActivity(context).getActivity());
        assertEquals(80, AppHelper.getUserActivity(context).getConfidence());
    }

    @Test
    public void nightAndDayChecksKeepHomeAndWorkForTheEvents() throws Exception {
        // The night check runs at this point and the day check at the second point, about 6 km
        // away (0.04 degrees north, 0.06 degrees east).
        setLocation(LocationManager.NETWORK_PROVIDER, 53.34, -6.26);
        new OpenBackAlarmReceiver().onReceive(context, new Intent("NIGHT_TIME_HOME_CHECK"));
        setLocation(LocationManager.NETWORK_PROVIDER, 53.30, -6.20);
        // After the night check the home/work check is still due; after the day check it is not.
        assertTrue(AppHelper.isHomeWorkLocationCheckDue(context));
        new OpenBackAlarmReceiver().onReceive(context, new Intent("DAY_TIME_WORK_CHECK"));
        assertTrue(!AppHelper.isHomeWorkLocationCheckDue(context));
        // a check made on a later day of the year, as in last December, is due again today
        int today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_YEAR);
        context.getSharedPreferences("openback_app_params", 0).edit()
                .putInt("HomeWorkLocationScheduleDayCheck", today + 1).commit();
        assertTrue(AppHelper.isHomeWorkLocationCheckDue(context));

        // 0.0001 degrees each way from the home point is about 13 m (11.1 m north, 6.7 m east), so
        // the event is marked at home and not at work.
        setLocation(LocationManager.NETWORK_PROVIDER, 53.3401, -6.2601);
        PollingManager.dispatchPoll(context, "TEST_AT_HOME", Priority.IMPORTANT);
        // The event row is read straight from the data database, where Data holds the event JSON
        // with the home and work flags as strings.
        SQLiteDatabase db = SQLiteDatabase.openDatabase("/data/data/com.tellebex.hohoo/databases/ob_sdk_messages_data2.sqlite", null, 0);
        try (Cursor row = db.rawQuery("SELECT Data FROM AppMessageData WHERE Data LIKE '%TEST_AT_HOME%'", null)) {
            row.moveToFirst();
            assertTrue(row.getString(0).contains("\"UserAtHome\":\"true\""));
            assertTrue(row.getString(0).contains("\"UserAtWork\":\"false\""));
        } finally {
            db.close();
        }
    }
}
