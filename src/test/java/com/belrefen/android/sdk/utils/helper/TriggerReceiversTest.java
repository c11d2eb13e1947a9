/*
 * Checks that device broadcasts reach the SDK's receivers and that each schedules the
 * CHECK_TIME_TO_SHOW_MESSAGE alarm, naming its event in the eventActionTypeDesc extra. triggerOf
 * cancels that alarm, sends the broadcast and waits for the alarm to come back, then reads the
 * extra. The incoming call case needs a PHONE_STATE broadcast before the call state changes, since
 * the number comes from the broadcast. PermissionHelper is checked to show its reasoning dialog
 * before requesting a permission, and to report a denial through its callback.
 */
package com.belrefen.android.sdk.utils.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.tellebex.BackendTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;


public class TriggerReceiversTest extends BackendTest {

    @Before
    public void registered() throws Exception {
        SdkRegistrationTest.awaitRegistration(context);
    }

    String triggerOf(Intent broadcast) throws Exception {
        // Cancelling first means waitFor cannot pass at once on an alarm left by registration or
        // the previous event, which would return the old extra.
        AlarmCheck.clear(context);
        context.sendBroadcast(broadcast);
        waitFor(() -> SdkRegistrationTest.alarms(context).contains("CHECK_TIME_TO_SHOW_MESSAGE"));
        return shadowOf(SdkRegistrationTest.alarm(context, "CHECK_TIME_TO_SHOW_MESSAGE")).getSavedIntent()
                .getStringExtra("eventActionTypeDesc");
    }

    static class AlarmCheck {
        static void clear(android.content.Context context) {
            // Cancels by the alarm's action together with the second key the scheduler takes.
            unnamed.AlarmScheduler.cancelAlarm(context, "CHECK_TIME_TO_SHOW_MESSAGE", "check_time_to_show_message");
        }
    }

    @Test
    public void eachDeviceEventSchedulesTheMessageCheck() throws Exception {
        assertEquals("AIRPLANE_MODE_OFF_EVENT", triggerOf(new Intent("android.intent.action.AIRPLANE_MODE")));
        // A Wi-Fi state of ENABLED is reported as WIFI_CONNECTED.
        assertEquals("WIFI_CONNECTED", triggerOf(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED)));
        assertEquals("OUTGOING_CALL", triggerOf(new Intent("android.intent.action.NEW_OUTGOING_CALL")
                .putExtra(Intent.EXTRA_PHONE_NUMBER, "+353861234567")));
        // an unlock on a device with a PIN
        shadowOf((android.app.KeyguardManager) context.getSystemService(android.content.Context.KEYGUARD_SERVICE))
                .setIsKeyguardSecure(true);
        assertEquals("UNLOCK_SCREEN_EVENT", triggerOf(new Intent("android.intent.action.USER_PRESENT")));
        // a package broadcast is the system's to send: handed to the registered receiver here
        AlarmCheck.clear(context);
        new OpenbackAppReceiver().onReceive(context, new Intent(Intent.ACTION_PACKAGE_ADDED)
                .setData(Uri.parse("package:com.example.game")));
        // The package name from the data URI's package: part is passed on as appPackageName.
        Intent app = shadowOf(SdkRegistrationTest.alarm(context, "CHECK_TIME_TO_SHOW_MESSAGE")).getSavedIntent();
        assertEquals("APP_CHANGE_EVENT", app.getStringExtra("eventActionTypeDesc"));
        assertEquals("com.example.game", app.getStringExtra("appPackageName"));

        // as a campaign list with SdkPostCallMessage leaves it
        context.getSharedPreferences("openback_app_params", 0).edit().putBoolean("SdkPostCallEnabled", true).commit();
        AlarmCheck.clear(context);
        // The broadcast carries the number; idling the main looper runs the receiver.
        context.sendBroadcast(new Intent("android.intent.action.PHONE_STATE")
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "+353861234567"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(android.content.Context.TELEPHONY_SERVICE);
        // the listener is not told the number: it comes from the broadcast
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, null);
        // Ringing alone schedules nothing; the check is set when the call goes back to idle,
        // carrying the broadcast's number as incoming_nr.
        assertFalse(SdkRegistrationTest.alarms(context).contains("CHECK_TIME_TO_SHOW_MESSAGE"));
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE, "+353861234567");
        Intent call = shadowOf(SdkRegistrationTest.alarm(context, "CHECK_TIME_TO_SHOW_MESSAGE")).getSavedIntent();
        assertEquals("INCOMING_CALL", call.getStringExtra("eventActionTypeDesc"));
        assertEquals("+353861234567", call.getStringExtra("incoming_nr"));
    }

    @Test
    public void permissionsAreExplainedThenAskedFor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] permissions = {Manifest.permission.RECORD_AUDIO};
        // RECORD_AUDIO is not granted but READ_PHONE_STATE is, since the test application grants
        // only what its manifest requests.
        assertFalse(PermissionHelper.isPermissionGranted(activity, Manifest.permission.RECORD_AUDIO));
        assertTrue(PermissionHelper.isPermissionGranted(activity, Manifest.permission.READ_PHONE_STATE));
        // The first step shows a dialog with the reasoning string; the system request follows only
        // after the positive button is pressed and the looper has run, with request code 0.
        PermissionHelper.requestPermissionsOpenBack(permissions, activity);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(com.tellebex.hohoo.R.string.reasoning), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(activity).getLastRequestedPermission().requestCode);

        Map<String, Boolean> result = new HashMap<>();
        // Passing request code 0 back with a denied result gives the callback false overall and
        // false for RECORD_AUDIO in its per-permission map.
        PermissionHelper.onPermissionResult(0, permissions, new int[] {PackageManager.PERMISSION_DENIED},
                (granted, each) -> {
                    result.put("all", granted);
                    result.putAll(each);
                });
        assertEquals(Boolean.FALSE, result.get("all"));
        assertEquals(Boolean.FALSE, result.get(Manifest.permission.RECORD_AUDIO));
    }
}
