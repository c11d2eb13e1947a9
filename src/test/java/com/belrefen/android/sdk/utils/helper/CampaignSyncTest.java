/*
 * Checks the campaign sync against a live blob store: each test uploads a campaign list as a blob
 * named after the registered username or the app id, runs AppMessageHelper.syncCampaigns, then
 * reads the SDK's SQLite database file directly to see what was kept. The static helpers build
 * campaign JSON, write blobs with HTTP PUT, read the AppMessages2 and MessageDisplay2 tables and
 * run the asset service that the sync starts. Registration must finish before any sync, which the
 * @Before step waits for.
 */
package com.belrefen.android.sdk.utils.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belrefen.android.sdk.utils.models.AppMessageDTO;
import com.tellebex.BackendTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import unnamed.AssetCache;

public class CampaignSyncTest extends BackendTest {
    /**
     * Fixed bytes uploaded as an image blob, so the cached asset's length can be compared to
     * IMAGE.length; flag 0 is Base64.DEFAULT.
     */
    static final byte[] IMAGE = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", 0);

    /**
     * Builds base/container/name and joins the container secret straight onto the name with no
     * separator. The same URL is both the upload target and, in imageCampaign, the image address
     * the SDK downloads from.
     */
    public static String blobUrl(String name) {
        return OpenbackConfigValuesSetter.blobStorageUrl + "/" + OpenbackConfigValuesSetter.appMessagesContainer + "/"
                + name + OpenbackConfigValuesSetter.appMessagesSecret;
    }

    /**
     * Writing to the output stream sends the body, and getResponseCode waits for the answer;
     * anything but 201 Created fails the test. A block blob PUT to an existing name replaces it,
     * which the first test relies on to swap the user's campaign list.
     */
    public static void putBlob(String name, byte[] body) throws Exception {
        HttpURLConnection put = (HttpURLConnection) new URL(blobUrl(name)).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("x-ms-blob-type", "BlockBlob");
        try (OutputStream out = put.getOutputStream()) {
            out.write(body);
        }
        assertEquals(201, put.getResponseCode());
    }

    /**
     * Display type 3 with an image URL and priority 1; the sync stores it and queues its image
     * download under its SdkTrigId.
     */
    static String imageCampaign(long id, String imageUrl) {
        return "{\"SdkTrigId\":" + id + ",\"AppId\":\"hohoo-app\",\"EndDateOngoing\":\"1\",\"MediaTypeCode\":\"INTERACTIVE-DISPLAY-MESSAGE\","
                + "\"MsgInteractiveDisplayTypeId\":3,\"MsgInteractiveDisplayImageUrl\":\"" + imageUrl + "\","
                + "\"CampaignPriority\":1,\"TrigBrightnessMaxLevel\":0.5,\"TrigUnlockEnabled\":true,\"TrigUnlockStatus\":\"UNLOCKED\"}";
    }

    /**
     * Display type 1 pointing at a web page, priority 2, with no image URL, so no asset is cached
     * for it.
     */
    static String webCampaign(long id) {
        return "{\"SdkTrigId\":" + id + ",\"AppId\":\"hohoo-app\",\"EndDateOngoing\":\"1\",\"MediaTypeCode\":\"INTERACTIVE-DISPLAY-MESSAGE\","
                + "\"MsgInteractiveDisplayTypeId\":1,\"MsgInteractiveDisplayUrl\":\"http://127.0.0.1:1/offer\",\"CampaignPriority\":2}";
    }

    /**
     * Wraps the campaign objects in the list envelope with fixed poll and message-limit settings;
     * SdkPollDataFrequency 30 is what getPollFrequency reads back after a sync. With no arguments
     * SdkMessageList is an empty array.
     */
    public static String campaignList(String... campaigns) {
        return "{\"SdkMessageList\":[" + String.join(",", campaigns) + "],\"SdkPollDataFrequency\":30,"
                + "\"SdkMessagesRefreshFrequency\":60,\"SdkPollDataLevel\":10,\"SdkRecordUserData\":true,"
                + "\"SdkUnlockTrigger\":true,\"SdkPostSmsMessage\":true,\"SdkMaxMessagesPerYear\":100,"
                + "\"SdkMaxMessagesPerMonth\":50,\"SdkMaxMessagesPerWeek\":20,\"SdkMaxMessagesPerDay\":5}";
    }

    /**
     * Ordering by SdkTrigId makes index 0 the lowest id, so campaign 101 comes before 102; the
     * database is closed in finally even when the query throws.
     */
    public static List<AppMessageDTO> storedCampaigns() {
        List<AppMessageDTO> campaigns = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openDatabase("/data/data/com.tellebex.hohoo/databases/ob_sdk_messages2.sqlite", null, 0);
        try (Cursor rows = db.rawQuery("SELECT * FROM AppMessages2 ORDER BY SdkTrigId", null)) {
            while (rows.moveToNext()) {
                campaigns.add(new AppMessageDTO(rows));
            }
        } finally {
            db.close();
        }
        return campaigns;
    }

    /**
     * getCount on the cursor over all rows of MessageDisplay2; the first test expects one row per
     * stored campaign.
     */
    static int displayRows() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase("/data/data/com.tellebex.hohoo/databases/ob_sdk_messages2.sqlite", null, 0);
        try (Cursor rows = db.rawQuery("SELECT * FROM MessageDisplay2", null)) {
            return rows.getCount();
        } finally {
            db.close();
        }
    }

    /** Runs the downloads that were asked of OpenBackAssetService. */
    /** Runs the downloads that the sync started; the service that ran the last of them. */
    public static OpenBackAssetService runAssetDownloads(android.content.Context context) {
        // Drains Robolectric's record of started services, starting an OpenBackAssetService for
        // each intent aimed at it and skipping the rest. Each intent is consumed, so a later call
        // sees only newer starts; null is returned when no asset service was started.
        OpenBackAssetService service = null;
        for (Intent started = shadowOf((android.app.Application) context).getNextStartedService(); started != null;
                started = shadowOf((android.app.Application) context).getNextStartedService()) {
            if (started.getComponent().getClassName().equals(OpenBackAssetService.class.getName())) {
                // create and then startCommand(0, 1) run onCreate and onStartCommand with start id
                // 1, as the system would.
                service = Robolectric.buildService(OpenBackAssetService.class, started).create().startCommand(0, 1).get();
            }
        }
        return service;
    }

    String username;

    @Before
    public void registered() throws Exception {
        // Each test gets a fresh application, so registration is awaited again; its username names
        // the per-user campaign blob.
        username = SdkRegistrationTest.awaitRegistration(context);
    }

    @Test
    public void syncStoresTheCampaignsAndCachesTheirImagesThenDropsTheStaleOnes() throws Exception {
        // A unique blob name keeps an image from an earlier run from being served.
        String image = uniqueName("image") + ".png";
        putBlob(image, IMAGE);
        // Appends coupon dates and a trigger operator by replacing the closing brace, which works
        // because webCampaign's JSON holds exactly one '}'.
        String coupon = webCampaign(102).replace("}", ",\"MsgCouponValidFrom\":1767225600000,"
                + "\"MsgCouponExpiry\":1798761600000,\"TrigSignalOperator\":\"GREATER_THAN\"}");
        // username.json is the per-user list; the second test shows the app-wide file is used when
        // this one is missing.
        putBlob(username + ".json", campaignList(imageCampaign(101, blobUrl(image)), coupon).getBytes("UTF-8"));
        assertTrue(AppMessageHelper.syncCampaigns(context));

        // Index 0 is campaign 101 and index 1 is campaign 102, from the ORDER BY.
        List<AppMessageDTO> stored = storedCampaigns();
        assertEquals(1767225600000L, stored.get(1).getMsgCouponValidFrom());
        assertEquals(1798761600000L, stored.get(1).getMsgCouponExpiry());
        assertEquals("GREATER_THAN", stored.get(1).getTrigSignalOperator());
        assertEquals(2, stored.size());
        assertEquals(3, stored.get(0).getMsgInteractiveDisplayTypeId());
        assertEquals(blobUrl(image), stored.get(0).getMsgInteractiveDisplayImageUrl());
        assertEquals(0.5f, stored.get(0).getTrigBrightnessMaxLevel(), 1e-6);
        assertEquals("http://127.0.0.1:1/offer", stored.get(1).getMsgInteractiveDisplayUrl());
        assertEquals(2, displayRows());
        assertEquals(30, AppHelper.getPollFrequency(context));
        // The sync schedules the next campaign fetch as a FETCH_APP_MESSAGES alarm.
        assertTrue(SdkRegistrationTest.alarms(context).contains("FETCH_APP_MESSAGES"));

        // Running the service now performs the image download the sync asked for, cached under
        // campaign id 101.
        OpenBackAssetService service = runAssetDownloads(context);
        AssetCache cache = AssetCache.getOrCreate(context);
        waitFor(() -> cache.isCached(101));
        assertEquals(IMAGE.length, cache.getAssetFile(101).length());
        // with its download done the service stops
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        // The web campaign has no image, so nothing is cached for id 102.
        assertFalse(cache.isCached(102));

        // A list holding only campaign 102 replaces the first; syncing it deletes campaign 101 and
        // removes its cached image file.
        putBlob(username + ".json", campaignList(webCampaign(102)).getBytes("UTF-8"));
        assertTrue(AppMessageHelper.syncCampaigns(context));
        assertEquals(1, storedCampaigns().size());
        assertEquals(102, storedCampaigns().get(0).getSdkTrigId());
        assertFalse(cache.getAssetFile(101).exists());
    }

    @Test
    public void withoutAUserFileTheAppsGzippedFileIsUsed() throws Exception {
        // A username with no campaign blob makes the sync fall back to hohoo-app.json, here
        // gzip-compressed.
        AppHelper.setUsername(context, uniqueName("nobody"));
        ByteArrayOutputStream gzipped = new ByteArrayOutputStream();
        // Closing the GZIPOutputStream writes the gzip trailer before toByteArray reads the bytes.
        try (GZIPOutputStream out = new GZIPOutputStream(gzipped)) {
            out.write(campaignList(webCampaign(201)).getBytes("UTF-8"));
        }
        putBlob("hohoo-app.json", gzipped.toByteArray());
        assertTrue(AppMessageHelper.syncCampaigns(context));
        assertEquals(201, storedCampaigns().get(0).getSdkTrigId());
    }
}
