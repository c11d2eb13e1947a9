package com.belrefen.android.sdk.utils.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.tellebex.BackendTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.AssetCache;
import unnamed.SmsRequest;

public class CampaignDisplayTest extends BackendTest {
    String username;

    @Before
    public void registered() throws Exception {
        username = SdkRegistrationTest.awaitRegistration(context);
    }

    static String smsCampaign(long id) {
        return "{\"SdkTrigId\":" + id + ",\"AppId\":\"hohoo-app\",\"EndDateOngoing\":\"1\",\"MediaTypeCode\":\"INTERACTIVE-DISPLAY-MESSAGE\","
                + "\"MsgInteractiveDisplayTypeId\":5,\"MsgInteractiveDisplayCustom\":\"<p>Reply offer</p>\","
                + "\"TrigEventEnabled\":true,\"TrigEventOperator\":\"LIKE\",\"TrigEventType\":\"INCOMING_SMS\"}";
    }

    /** Fires the check alarm that the last trigger set; what it started, or null. */
    Intent fireCheck() {
        shadowOf((android.app.Application) context).clearNextStartedActivities();
        Intent alarm = shadowOf(SdkRegistrationTest.alarm(context, "CHECK_TIME_TO_SHOW_MESSAGE")).getSavedIntent();
        new OpenBackAlarmReceiver().onReceive(context, alarm);
        return shadowOf((android.app.Application) context).getNextStartedActivity();
    }

    void unlock() throws Exception {
        context.sendBroadcast(new Intent("android.intent.action.USER_PRESENT"));
        waitFor(() -> "UNLOCK_SCREEN_EVENT".equals(shadowOf(SdkRegistrationTest.alarm(context,
                "CHECK_TIME_TO_SHOW_MESSAGE")).getSavedIntent().getStringExtra("eventActionTypeDesc")));
    }

    static int clicks(long campaign) {
        return displayCount("MsgSeenBeforeNumberClicks2", campaign);
    }

    static int displayCount(String column, long campaign) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase("/data/data/com.tellebex.hohoo/databases/ob_sdk_messages2.sqlite", null, 0);
        try (Cursor row = db.rawQuery("SELECT " + column + " FROM MessageDisplay2 WHERE SdkTrigId2 = ?",
                new String[] {String.valueOf(campaign)})) {
            row.moveToFirst();
            return row.getInt(0);
        } finally {
            db.close();
        }
    }

    @Test
    public void unlockShowsTheCachedImageCampaignUntilTheWeekIsDeclined() throws Exception {
        String image = uniqueName("offer") + ".png";
        CampaignSyncTest.putBlob(image, CampaignSyncTest.IMAGE);
        sync(CampaignSyncTest.imageCampaign(301, CampaignSyncTest.blobUrl(image)), smsCampaign(302));
        CampaignSyncTest.runAssetDownloads(context);
        waitFor(() -> AssetCache.getOrCreate(context).isCached(301));

        unlock();
        Intent shown = fireCheck();
        assertEquals(DisplayInteractiveMessage.class.getName(), shown.getComponent().getClassName());
        SmsRequest request = (SmsRequest) shown.getSerializableExtra("INTERACTIVE_DISPLAY_MESSAGE_CONTENTS");
        assertEquals(301, request.campaign.getSdkTrigId());

        DisplayInteractiveMessage display = Robolectric.buildActivity(DisplayInteractiveMessage.class, shown).setup().get();
        assertEquals("Message provided by Nearby Chat", ((TextView) display.findViewById(
                com.tellebex.hohoo.R.id.openback_imageview_message_provided_by)).getText().toString());
        ImageView image1 = display.findViewById(com.tellebex.hohoo.R.id.image_content);
        assertEquals(1, ((BitmapDrawable) image1.getDrawable()).getBitmap().getWidth());
        ((Spinner) display.findViewById(com.tellebex.hohoo.R.id.spinner)).setSelection(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int clicked = clicks(301);
        display.findViewById(com.tellebex.hohoo.R.id.close_btn).performClick();
        assertTrue(display.isFinishing());
        assertEquals(clicked + 1, clicks(301));

        InitializeOpenBack.setDebugModeOn(context);
        unlock();
        assertNull(fireCheck());
    }

    @Test
    public void anSmsCampaignWaitsForAnSms() throws Exception {
        sync(smsCampaign(401));
        InitializeOpenBack.setDebugModeOn(context);
        unlock();
        assertNull(fireCheck());

        Bundle pdus = new Bundle();
        pdus.putSerializable("pdus", new Object[] {hex("07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07")});
        pdus.putString("format", "3gpp");
        context.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtras(pdus));
        waitFor(() -> "INCOMING_SMS".equals(shadowOf(SdkRegistrationTest.alarm(context,
                "CHECK_TIME_TO_SHOW_MESSAGE")).getSavedIntent().getStringExtra("eventActionTypeDesc")));
        Intent shown = fireCheck();
        assertNotNull(shown);
        assertEquals(401, ((SmsRequest) shown.getSerializableExtra("INTERACTIVE_DISPLAY_MESSAGE_CONTENTS")).campaign.getSdkTrigId());

        // an inline HTML campaign shows in the web view layout
        DisplayInteractiveMessage display = Robolectric.buildActivity(DisplayInteractiveMessage.class, shown).setup().get();
        assertNotNull(display.findViewById(com.tellebex.hohoo.R.id.html_content));
        assertEquals("Message provided by Nearby Chat", ((TextView) display.findViewById(
                com.tellebex.hohoo.R.id.openback_webview_message_provided_by)).getText().toString());
        display.findViewById(com.tellebex.hohoo.R.id.close_btn).performClick();
        assertTrue(display.isFinishing());
    }

    static long matchFor(android.content.Context context, String event) {
        return matchFor(context, event, state -> { });
    }

    /** The campaign that matches the event on a device in the given state, or 0. */
    static long matchFor(android.content.Context context, String event,
            java.util.function.Consumer<ShowCampaignMessageInitialParams> state) {
        SmsRequest request = SmsRequest.capture(context, new Intent().putExtra("eventActionTypeDesc", event));
        state.accept(request.initParams);
        com.belrefen.android.sdk.utils.models.AppMessageDTO match =
                AppMessageHelper.getAppMessageMatchingDeviceTriggers(context, request);
        return match == null ? 0 : match.getSdkTrigId();
    }

    @Test
    public void theTriggerQueryKeepsToDatesEventsAndPriority() throws Exception {
        String expired = "{\"SdkTrigId\":501,\"MediaTypeCode\":\"INTERACTIVE-DISPLAY-MESSAGE\",\"MsgInteractiveDisplayTypeId\":5,"
                + "\"EndDateOngoing\":\"0\",\"EndDate\":1000,\"CampaignPriority\":0}";
        String wifi = "{\"SdkTrigId\":502,\"MediaTypeCode\":\"INTERACTIVE-DISPLAY-MESSAGE\",\"MsgInteractiveDisplayTypeId\":5,"
                + "\"EndDateOngoing\":\"1\",\"CampaignPriority\":1,\"TrigEventEnabled\":true,\"TrigEventOperator\":\"LIKE\","
                + "\"TrigEventType\":\"WIFI_CONNECTED\"}";
        String any = "{\"SdkTrigId\":503,\"MediaTypeCode\":\"INTERACTIVE-DISPLAY-MESSAGE\",\"MsgInteractiveDisplayTypeId\":5,"
                + "\"EndDateOngoing\":\"1\",\"CampaignPriority\":2}";
        sync(expired, wifi, any);
        // the expired campaign never, the Wi-Fi one first (priority 1) only on its event
        assertEquals(502, matchFor(context, "WIFI_CONNECTED"));
        assertEquals(503, matchFor(context, "UNLOCK_SCREEN_EVENT"));
    }

    static String htmlCampaign(long id, String triggers) {
        return "{\"SdkTrigId\":" + id + ",\"MediaTypeCode\":\"INTERACTIVE-DISPLAY-MESSAGE\",\"MsgInteractiveDisplayTypeId\":5,"
                + "\"MsgInteractiveDisplayCustom\":\"<p>Offer</p>\",\"EndDateOngoing\":\"1\"," + triggers + "}";
    }

    void sync(String... campaigns) throws Exception {
        CampaignSyncTest.putBlob(username + ".json", CampaignSyncTest.campaignList(campaigns).getBytes("UTF-8"));
        assertTrue(AppMessageHelper.syncCampaigns(context));
    }

    /** The campaign that matches an unlock on a device in the given state, or 0. */
    long matchWith(java.util.function.Consumer<ShowCampaignMessageInitialParams> state) {
        return matchFor(context, "UNLOCK_SCREEN_EVENT", state);
    }

    @Test
    public void theTriggerQueryKeepsToSensorWeatherLocationAndCustomRules() throws Exception {
        sync(htmlCampaign(601, "\"TrigGyroscopeEnabled\":true,\"TrigGyroscopeOperator\":\"BETWEEN\",\"TrigGyroscopeXMin\":0,"
                + "\"TrigGyroscopeXMax\":1,\"TrigGyroscopeYMin\":0,\"TrigGyroscopeYMax\":1,\"TrigGyroscopeZMin\":5,\"TrigGyroscopeZMax\":6"));
        assertEquals(601, matchWith(s -> { s.gyroX = 0.5f; s.gyroY = 0.5f; s.gyroZ = 5.5f; }));

        sync(htmlCampaign(602, "\"TrigWeatherEnabled\":true,\"TrigWeatherHumidityOperator\":\"BETWEEN\",\"TrigWeatherHumidityMinLevel\":0,"
                + "\"TrigWeatherHumidityMaxLevel\":10,\"TrigWeatherTemperatureOperator\":\"BETWEEN\",\"TrigWeatherTemperatureMin\":20,"
                + "\"TrigWeatherTemperatureMax\":30"));
        assertEquals(602, matchWith(s -> { s.humidity = 5; s.temperature = 25; }));
        assertEquals(0, matchWith(s -> { s.humidity = 5; s.temperature = 50; }));

        sync(htmlCampaign(603, "\"TrigLocationEnabled\":true,\"TrigLocationType\":\"EXACT\",\"TrigGeoPointSouthLath\":10,"
                + "\"TrigGeoPointNorthLath\":11,\"TrigGeoPointWestLong\":10,\"TrigGeoPointEastLong\":11"));
        assertEquals(603, matchWith(s -> { s.locationType = "EXACT"; s.latitude = 10.5; s.longitude = 10.5; }));
        assertEquals(0, matchWith(s -> { s.locationType = "EXACT"; s.latitude = 50; s.longitude = 50; }));

        sync(htmlCampaign(604, "\"TrigCustomEnabled\":true,\"TrigCust1\":\"silver\",\"TrigCustOperator1\":\"LIKE\","
                + "\"TrigCustOperatorType1\":\"STRING\""));
        CustomTriggerHelper.setCustomIdValue(context, 1, "gold", "STRING");
        assertEquals(0, matchWith(s -> { }));
        CustomTriggerHelper.setCustomIdValue(context, 1, "silver", "STRING");
        assertEquals(604, matchWith(s -> { }));
    }

    @Test
    public void aCampaignThatNeedsTheScreenOnIsNotShownWhileItIsOff() throws Exception {
        sync(htmlCampaign(701, "\"TrigUnlockEnabled\":true,\"TrigUnlockStatus\":\"UNLOCKED\""));
        SmsRequest request = SmsRequest.capture(context, new Intent().putExtra("eventActionTypeDesc", "UNLOCK_SCREEN_EVENT"));
        request.campaign = AppMessageHelper.getAppMessageMatchingDeviceTriggers(context, request);
        assertTrue(request.campaign.isScreenOnRequired());
        shadowOf((android.os.PowerManager) context.getSystemService(android.content.Context.POWER_SERVICE)).setIsInteractive(false);
        DisplayInteractiveMessage display = Robolectric.buildActivity(DisplayInteractiveMessage.class,
                new Intent().putExtra("INTERACTIVE_DISPLAY_MESSAGE_CONTENTS", request)).setup().get();
        assertTrue(display.isFinishing());
        assertEquals(0, displayCount("MsgSeenBeforeNumberDisplay2", 701));
    }

    static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
