/*
 * Checks device registration: the app's start sends one registration message to a storage queue,
 * marks the user status registered and sets follow-up alarms. registrationsOf reads that queue
 * back over its REST API and keeps the messages for one username; alarms and alarm read the shadow
 * AlarmManager; azure runs a node script that drops or recreates the queues so a refused
 * registration can be tried. awaitRegistration, alarms and alarm are also used by the other test
 * classes. GCM commands and the token service are driven directly through InitializeOpenBack and
 * the SDK's services.
 */
package com.belrefen.android.sdk.utils.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.tellebex.BackendTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.UserInfoHelper;

public class SdkRegistrationTest extends BackendTest {

    /** Waits until the SDK has registered the device; its username. */
    public static String awaitRegistration(Context context) throws InterruptedException {
        // Runs the main looper until the status reads registered, for at most waitFor's 30
        // seconds.
        waitFor(() -> "registered".equals(UserInfoHelper.getUserStatus(context)));
        return AppHelper.getUsername(context);
    }

    /** The actions of the SDK's alarms that are set now. */
    public static List<String> alarms(Context context) {
        List<String> actions = new ArrayList<>();
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(manager).getScheduledAlarms()) {
            // Alarms set without a PendingIntent are skipped; each kept entry is the action of the
            // intent the alarm would fire.
            if (alarm.operation != null) {
                actions.add(shadowOf(alarm.operation).getSavedIntent().getAction());
            }
        }
        return actions;
    }

    /**
     * Returns the PendingIntent of the first scheduled alarm whose intent action equals action,
     * and fails the test when none matches.
     */
    public static PendingIntent alarm(Context context, String action) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(manager).getScheduledAlarms()) {
            if (alarm.operation != null && action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                return alarm.operation;
            }
        }
        throw new AssertionError("no alarm " + action);
    }

    /** Takes the registration queue's messages that hold this username, as JSON. */
    static List<String> registrationsOf(String username) throws Exception {
        List<String> found = new ArrayList<>();
        // Each round's GET fetches up to 32 messages, which the queue hides from later reads for a
        // while, so the rounds work through the queue. The loop ends on the first answer with no
        // MessageText or after 20 rounds, at most 640 messages; texts are Base64 and decoded
        // before the username match.
        for (int round = 0; round < 20; round++) {
            HttpURLConnection get = (HttpURLConnection) new URL(OpenbackConfigValuesSetter.queueStorageUrl + "/"
                    + OpenbackConfigValuesSetter.createNewUserQueueName + "/messages"
                    + OpenbackConfigValuesSetter.createNewUserQueueSecret + "&numofmessages=32").openConnection();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = get.getInputStream()) {
                in.transferTo(body);
            }
            Matcher text = Pattern.compile("<MessageText>([^<]*)</MessageText>").matcher(body.toString("UTF-8"));
            if (!text.find()) {
                return found;
            }
            do {
                String json = new String(Base64.decode(text.group(1), Base64.DEFAULT), StandardCharsets.UTF_8);
                if (json.contains("\"Username\":\"" + username + "\"")) {
                    found.add(json);
                }
            } while (text.find());
        }
        return found;
    }

    static void azure(String command) throws Exception {
        // inheritIO shares this process's console with the script; any exit code but 0 fails the
        // test. The tests pass drop-queues and create.
        Process node = new ProcessBuilder("node", "backend/azure-setup.js", command).inheritIO().start();
        assertEquals(0, node.waitFor());
    }

    @Test
    public void startRegistersTheDeviceOnceAndSetsTheFollowUpAlarms() throws Exception {
        // the app's start ran the SDK's entry point with openback.json's app id
        String username = awaitRegistration(context);
        assertEquals("hohoo-app", AppHelper.getAppId(context));
        // The generated username is longer than ten characters.
        assertTrue(username.length() > 10);
        List<String> sent = registrationsOf(username);
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).contains("\"AppId\":\"hohoo-app\""));
        assertTrue(alarms(context).containsAll(List.of("FETCH_APP_MESSAGES", "AUTO_POLLING_DATA",
                "NIGHT_TIME_HOME_CHECK", "DAY_TIME_WORK_CHECK")));

        // While registered, a new request is refused with Already Requested and sets the message
        // check alarm, not a retry alarm. The message sent at start was already taken by the read
        // above, so zero after 500 ms means nothing new went out.
        assertEquals("Already Requested", CreateUser.createNewUserRequest(context));
        assertTrue(alarms(context).contains("CHECK_TIME_TO_SHOW_MESSAGE"));
        assertTrue(!alarms(context).contains("RETRY_REGISTER_USER"));
        Thread.sleep(500);
        assertEquals(0, registrationsOf(username).size());
    }

    @Test
    public void aRefusedRegistrationIsTriedAgainByItsAlarm() throws Exception {
        awaitRegistration(context);
        // Clearing the status lets a new request go out; with the queues dropped it fails, leaving
        // the status attempted and a RETRY_REGISTER_USER alarm set.
        UserInfoHelper.saveUserStatus(context, "");
        azure("drop-queues");
        try {
            CreateUser.createNewUserRequest(context);
            waitFor(() -> "attempted".equals(UserInfoHelper.getUserStatus(context)));
        } finally {
            // The queues are recreated in finally so later tests find them even when the wait
            // times out.
            azure("create");
        }
        Intent retry = shadowOf(alarm(context, "RETRY_REGISTER_USER")).getSavedIntent();
        // Delivering the retry alarm's saved intent to the receiver sends the registration again,
        // and it reaches the recreated queue exactly once.
        new OpenBackAlarmReceiver().onReceive(context, retry);
        assertEquals(1, registrationsOf(awaitRegistration(context)).size());
    }

    @Test
    public void gcmCommandsAndTheTokenServiceAct() throws Exception {
        Bundle check = new Bundle();
        // A GCM payload under the OpenBack key with action forceCheckRightTime schedules the
        // message check.
        check.putString("OpenBack", "{\"action\":\"forceCheckRightTime\"}");
        assertTrue(InitializeOpenBack.handleGcmMessage(context, "sender", check));
        assertTrue(alarms(context).contains("CHECK_TIME_TO_SHOW_MESSAGE"));

        // The poll date is set to now first, so a value below 100000 ms afterwards shows that
        // forcePollNaturally set it back.
        AppHelper.updateLastPolledDate(context);
        Bundle poll = new Bundle();
        poll.putString("OpenBack", "{\"action\":\"forcePollNaturally\"}");
        Robolectric.buildService(ObGcmListenerService.class).create().get().onMessageReceived("sender", poll);
        assertTrue(AppHelper.getLastPolledDate(context) < 100000);

        InitializeOpenBack.setGcmSenderId(context, "4321");
        // Started services are consumed up to the first ObRegistrationIntentService, so the next
        // one read belongs to refreshToken.
        Intent refresh = shadowOf((android.app.Application) context).getNextStartedService();
        while (refresh != null && !refresh.getComponent().getClassName().equals(ObRegistrationIntentService.class.getName())) {
            refresh = shadowOf((android.app.Application) context).getNextStartedService();
        }
        InitializeOpenBack.refreshToken(context);
        Intent started = shadowOf((android.app.Application) context).getNextStartedService();
        assertEquals(ObRegistrationIntentService.class.getName(), started.getComponent().getClassName());
        ObRegistrationIntentService service = Robolectric.buildIntentService(ObRegistrationIntentService.class, started).create().get();
        // Handling the intent stores a device id that begins with the sender id and a colon.
        service.onHandleIntent(started);
        assertTrue(AppHelper.getDevicesGcmId(context).startsWith("4321:"));
    }
}
