/*
 * Downloads a campaign JSON file from blob storage and replaces the locally stored messages with
 * it, then picks which stored message fits the device's current state. loadAppMessages tries a
 * per-user URL, then a per-app URL, into one local file. readCampaignFile unpacks gzip if needed
 * and parses the file with Gson. The code then clears AppMessages2, inserts fresh message and
 * MessageDisplay2 rows, updates the media asset cache and reschedules alarms.
 * getAppMessageMatchingDeviceTriggers builds one large SQL filter from an SmsRequest's device
 * values. Every database step goes through the shared static database field, which openDatabase
 * sets and closeDatabase closes.
 */
package com.belrefen.android.sdk.utils.helper;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.support.annotation.Keep;
import android.util.Log;

import com.belrefen.android.sdk.utils.models.AppMessageDTO;
import com.belrefen.android.sdk.utils.models.AppMessageListDTO;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import unnamed.AlarmScheduler;
import unnamed.AssetCache;
import unnamed.CursorUtils;
import unnamed.DeviceInfoCollector;
import com.google.gson.stream.JsonReader;
import com.google.gson.Gson;
import unnamed.MessageSendTask;
import unnamed.MessagesDbHelper;
import unnamed.NetworkUtils;
import unnamed.PollingManager;
import unnamed.Priority;
import unnamed.SmsRequest;
import unnamed.WifiHelper;

/**
 * Has only static members. Its one piece of state is the database helper shared by every method
 * below.
 */
public class AppMessageHelper {
    /**
     * Starts null and is replaced on each openDatabase call. Methods that read it directly, such
     * as queryAppMessages and findStaleTriggerIds, need an earlier openDatabase. closeDatabase
     * copes with the null start value because it swallows any exception.
     */
    private static MessagesDbHelper database = null;

    /**
     * Runs the whole sync on the calling thread. Returns false when there is no network, when both
     * downloads fail, or when parsing or storing throws. A row insert that fails inside
     * insertMessageRows is only logged, so the result can still be true.
     */
    public static boolean syncCampaigns(Context context) {
        return loadAppMessages(context);
    }

    /**
     * Unlike syncCampaigns, returns no result; the work is left to a new MessageSendTask instance.
     */
    public static void startCampaignSync(Context context) {
        new MessageSendTask(context).execute();
    }

    /**
     * Updates the usage row of one message in MessageDisplay2. The Last...Seconds2 columns receive
     * epoch milliseconds, and the seen-before filter in getAppMessageMatchingDeviceTriggers adds
     * MinTimePeriodInSeconds*1000 to them, so both sides of that comparison are in milliseconds.
     */
    public static void  updateMessageDisplayStats(Context context,long sdkTrigId,boolean seenBeforeIncrement,boolean clickedMessage) {
        // Closes whatever helper the shared field still holds, before the update reopens it.
        closeDatabase(database);
        // With both flags false, no SQL runs and no stats change.
        if (seenBeforeIncrement || clickedMessage) {
            try {
                String sSQL;
                long millis = System.currentTimeMillis();
                // Example with seen only, sdkTrigId 42 and millis 1000: "UPDATE MessageDisplay2
                // SET LastUpdatedTimeLong2 = 1000, MsgSeenBeforeNumberDisplay2 =
                // MsgSeenBeforeNumberDisplay2 + 1, MsgLastSeenBeforeTimePeriodInSeconds2 = 1000
                // WHERE SdkTrigId2 = 42".
                sSQL = "UPDATE MessageDisplay2 SET LastUpdatedTimeLong2 = " + millis;
                if (seenBeforeIncrement) {
                    sSQL += ", MsgSeenBeforeNumberDisplay2 = MsgSeenBeforeNumberDisplay2 + 1, MsgLastSeenBeforeTimePeriodInSeconds2 = " + millis;
                }
                if (clickedMessage) {
                    sSQL += ", MsgSeenBeforeNumberClicks2 = MsgSeenBeforeNumberClicks2 + 1, MsgLastClickedBeforeTimePeriodInSeconds2 =" + millis;
                }
                sSQL += " WHERE SdkTrigId2 = " + sdkTrigId;
                // openDatabase must come after the SQL is built and before execute, because
                // execute reads the shared field that openDatabase sets.
                openDatabase(context);
                database.execute(sSQL);
            } catch (Exception ex) {
                // The caller is not told about a failure; the counters simply stay as they were.
                Log.e("OpenBack", "Error amh160 error:" + ex.toString());
            }
            // clean up
            closeDatabase(database);
        }
    }

    /**
     * Decides by content, not by file name. It reads the first two bytes as a little-endian short
     * and compares them with the GZIP header constant. A file that cannot be opened gives false,
     * so the caller then parses it as plain JSON.
     */
    private static boolean isGzipFile(File file) {

        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            // Bytes 0x1f then 0x8b give 0x1f | 0x8b00 = 0x8b1f, which equals GZIP_MAGIC. For an
            // empty file, both reads return -1, giving 0xff | 0xff00 = 0xffff, so the answer is
            // false.
            int magic = raf.read() & 0xff | ((raf.read() << 8) & 0xff00);
            return magic == GZIPInputStream.GZIP_MAGIC;
        } catch (Exception ex) {
            return false;
        } finally {
            if (raf != null) try {
                raf.close();
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Streams the decompressed bytes into a sibling file and returns that file, or null if
     * anything throws. Both streams are closed in finally whether or not the copy finished.
     */
    private static File decompressGzip(File file) {
        File result = null;
        InputStream zip = null;
        OutputStream out = null;
        try {
            // The output name is fixed, so each decompression overwrites the same file next to the
            // download.
            result = new File(file.getParent(), "Offer.meh");
            zip = new GZIPInputStream(new FileInputStream(file));
            out = new FileOutputStream(result);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = zip.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return result;
        } catch (Exception ex) {
            Log.e("OpenBack", "Decompress fail " + ex.toString());
            return null;
        } finally {
            if (out != null) try {
                out.close();
            } catch (Exception ignore) {
            }
            if (zip != null) try {
                zip.close();
            } catch (Exception ignore) {
            }
        }
    }


    /**
     * The gzip check looks at the bytes, so the server may send the campaign packed or plain. Gson
     * maps the whole document onto AppMessageListDTO in one call. An IOException from opening the
     * file goes up to loadAppMessages, which reports CAMPAIGN_DB_FAIL.
     */
    private static AppMessageListDTO readCampaignFile(String filePath) throws IOException {

        File file = new File(filePath);
        if (isGzipFile(file)) {
            Log.i("OpenBack", "Campaign is gzip");
            file = decompressGzip(file);
        }

        // When the input was gzip, this reads the decompressed copy, not the downloaded file.
        JsonReader reader = new JsonReader(new FileReader(file));
        try {
            return new Gson().fromJson(reader, AppMessageListDTO.class);
        } finally {
            // Closing the JsonReader also closes the FileReader it wraps, and finally does this
            // even when Gson throws.
            reader.close();
        }
    }

    /**
     * Returns the HTTP status code, and 200 only when the body has been fully copied to path. It
     * returns 0 when no code was read or when reading the body failed. Each caught failure also
     * dispatches a poll event whose name tells which kind of failure it was.
     */
    private static int downloadToFile(Context context, final String urlString, String path) {
        // 0 means no response code has been read yet. It is the value returned when the URL is
        // malformed or the connection throws before a status arrives.
        int returnValue = 0;
        {
            HttpURLConnection urlConnection = null;
            BufferedInputStream in = null;
            FileOutputStream out = null;
            try {
                URL url = new URL(urlString);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.connect();

                int respCode = urlConnection.getResponseCode();
                returnValue = respCode;
                // Any status other than 200 returns before path is opened. A file left at path by
                // an earlier sync is therefore not truncated.
                if (respCode != 200) {
                    return returnValue;
                } else {
                    in = new BufferedInputStream(urlConnection.getInputStream());
                    // FileOutputStream truncates an existing file at path, so from here the old
                    // content is gone, even if the copy later fails.
                    out = new FileOutputStream(path);
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    return respCode;
                }
            } catch (MalformedURLException ex) {
                // new URL throws before any status is read, so returnValue is still 0 here.
                Log.e("OpenBack", "Error amh147 " + ex.toString());
                PollingManager.dispatchPoll(context, "CAMPAIGN_SYNC_FAIL_ERROR_AMH147", Priority.MEDIUM);
                return returnValue;
            } catch (IOException ex) {
                // Covers connect, getResponseCode and the copy loop, so a dropped connection
                // mid-body is reported as 0 even after a 200.
                Log.d("OpenBack", "Error amh148");
                PollingManager.dispatchPoll(context, "CAMPAIGN_SYNC_FAIL_ERROR_AMH148", Priority.MEDIUM);
                // a file cut short is no success, whatever the response code was
                return 0;
            } catch (Exception ex) {
                // Returns the status already read, if any, so the result depends on how far the
                // request got.
                Log.e("OpenBack", "Error amh149 " + ex.toString());
                PollingManager.dispatchPoll(context, "CAMPAIGN_SYNC_FAIL_ERROR_AMH149", Priority.MEDIUM);
                return returnValue;
            } finally {
                // Each close has its own try, so a failing close cannot skip the ones after it.
                // The output stream is closed before the input stream and the connection.
                if (out != null) try {
                    out.close();
                } catch (Exception ignore) {
                }
                if (in != null) try {
                    in.close();
                } catch (Exception ignore) {
                }
                if (urlConnection != null) try {
                    urlConnection.disconnect();
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * Schedules three alarms, each at now plus a minute count taken from AppHelper: message fetch,
     * data poll and the show-message check. For example, a poll frequency of 60 gives now +
     * 3,600,000 ms. loadAppMessages calls this on every exit path, so a failed sync still books
     * the next attempt.
     */
    private static void scheduleTasks(Context context){
        try {
            // schedule the alarm tasks
            long futureTimeApi = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(AppHelper.getPollFrequency(context));
            // The fetch interval is read on its own and can differ from the poll frequency used
            // just above.
            AlarmScheduler.scheduleTaskAlarm(context, "FETCH_APP_MESSAGES", System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(AppHelper.getUpdateAppMessagesFrequency(context)), "fetch_messages");
            AlarmScheduler.scheduleNotifyAlarm(context, "POLL_DATA_FREQUENCY", futureTimeApi, "poll_data");
            // On a successful sync this runs after scheduleMessageCheck, so
            // CHECK_TIME_TO_SHOW_MESSAGE is requested twice, and this call is the later one.
            AlarmScheduler.scheduleAlarm(context, "CHECK_TIME_TO_SHOW_MESSAGE", System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(AppHelper.getServiceEveryXMins(context)), "check_time_to_show_message");
        }
        catch(Exception ex){
            Log.d("OpenBack", "Error scheduling tasks error code:amh152 error:" + ex.toString());
        }
    }



    /**
     * Does nothing unless the campaign's launch trigger flag is set. It books the next
     * show-message check either after the campaign's interval or, during night time, once night is
     * over. A null dto or any scheduler error is caught and logged.
     */
    private static void scheduleMessageCheck(Context context,AppMessageListDTO dto){
        try{
            if ( dto.getSdkServiceLaunchTrigger()){

                // service to check should we show message
                int serviceEveryXMinutes = (int)dto.getSdkServiceLaunchEveryXMinutes();
                // Intervals below one minute fall back to 15: a value of 0 or -5 gives 15 minutes,
                // while 30 stays 30.
                if (serviceEveryXMinutes<1)
                    serviceEveryXMinutes = 15;

                // Night time only matters when it is enabled. Otherwise the interval is used
                // around the clock.
                if (AppHelper.isNightTimeEnabled(context)){
                    if (AppHelper.isNightTime(context)){

                        // wait until the night period is over
                        int minutesToAddForNextDay = AppHelper.getMinutesToMorning(context);
                        // If getMinutesToMorning gives 300, the alarm is set for now + 18,000,000
                        // ms, and the campaign's own interval is ignored for this run.
                        long longUpdateTime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(minutesToAddForNextDay);
                        AlarmScheduler.scheduleAlarm(context, "CHECK_TIME_TO_SHOW_MESSAGE", longUpdateTime, "check_time_to_show_message");
                    }
                    else {

                        // next time in minutes
                        long longUpdateTime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(serviceEveryXMinutes);
                        // Same alarm name and action as the night branch; only the delay differs.
                        AlarmScheduler.scheduleAlarm(context, "CHECK_TIME_TO_SHOW_MESSAGE", longUpdateTime, "check_time_to_show_message");
                    }
                }else{
                    // night time not enabled
                    // next time in minutes
                    long longUpdateTime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(serviceEveryXMinutes);
                    // Identical to the day-time branch above, reached when night time is disabled.
                    AlarmScheduler.scheduleAlarm(context, "CHECK_TIME_TO_SHOW_MESSAGE", longUpdateTime, "check_time_to_show_message");
                }
            }
        }
        catch(Exception ex){
            Log.e("OpenBack", "Error amh150 " + ex.toString());
        }
    }

    /**
     * Runs the full sync and returns whether a campaign file was loaded into the database. The
     * per-user file is tried first and the per-app file only after it. Both are saved to the same
     * local path, so the parse step does not need to know which one won. Every outcome, success or
     * failure, sends a poll event.
     */
    private static boolean loadAppMessages(Context context) {
        boolean result = true;

        String campaignContainer = OpenbackConfigValuesSetter.appMessagesContainer;
        String campaignKey = OpenbackConfigValuesSetter.appMessagesSecret;


        // Any value other than "TRUE" in any letter case keeps the production container and
        // secret.
        if(OpenbackConfigValuesSetter.isTestSystem.equalsIgnoreCase("TRUE")) {
            campaignContainer = OpenbackConfigValuesSetter.testAppMessagesContainer;
            campaignKey = OpenbackConfigValuesSetter.testAppMessagesSecret;
        }

        // One fixed file in the app's private files directory is reused by every sync and by both
        // URLs.
        String path = context.getFilesDir() + "/OfferTest.txt";


        // The secret is appended right after ".json" with no separator, so whatever it holds
        // becomes the tail of the URL. Example: base + "/" + container + "/user1.json" + secret.
        String userUrl = OpenbackConfigValuesSetter.blobStorageUrl + "/" + campaignContainer + "/" + AppHelper.getUsername(context) + ".json" + campaignKey;

        // The app id is lower-cased, while the user name above is used as it is.
        String appUrl = OpenbackConfigValuesSetter.blobStorageUrl + "/" + campaignContainer + "/" + AppHelper.getAppId(context).toLowerCase() + ".json" + campaignKey;

        if (NetworkUtils.isNetworkAvailable(context)) {
            PollingManager.dispatchPoll(context, "CAMPAIGN_LOAD_USER", Priority.MEDIUM);
            int respCode = downloadToFile(context, userUrl, path);

            // Only status 200 counts as found. Any other status, including 0 for a network error,
            // falls through to the app-level URL.
            if (respCode == 200) {
                PollingManager.dispatchPoll(context, "CAMPAIGN_LOAD_USER_SUCCESS", Priority.MEDIUM);
            } else {
                PollingManager.dispatchPoll(context, "CAMPAIGN_LOAD_USER_FAIL_" + respCode, Priority.MEDIUM);
                PollingManager.dispatchPoll(context, "CAMPAIGN_LOAD_APP", Priority.MEDIUM);
                respCode = downloadToFile(context, appUrl, path);
                // When both downloads fail, the local database is not touched. The stored messages
                // from the last good sync stay available for matching.
                if (respCode != 200) {
                    PollingManager.dispatchPoll(context, "CAMPAIGN_LOAD_APP_FAIL_" + respCode, Priority.IMPORTANT);
                    result = false;

                    scheduleTasks(context);

                    return result;
                } else {
                    PollingManager.dispatchPoll(context, "CAMPAIGN_LOAD_APP_SUCCESS", Priority.MEDIUM);
                }
            }

            //Messages found will load to the local db
            AppMessageListDTO appMessageDto = null;
            // The file is parsed before anything is deleted. A broken or unreadable file therefore
            // leaves the existing messages in place.
            try {
                appMessageDto = readCampaignFile(path);
                AppHelper.saveAppParams(context, appMessageDto);

                // Must run before deleteAppMessages, because it reads the trigger ids from the
                // rows that the delete removes.
                ArrayList<Long> availableSdkTrigIds = findStaleTriggerIds(context, appMessageDto.getSdkMessageList());
                // The sync replaces messages wholesale rather than merging. Only MessageDisplay2
                // keeps usage counters across syncs.
                deleteAppMessages(context);

                // Also adds a MessageDisplay2 row per message through insertDisplayRows.
                insertMessageRows(context, appMessageDto.getSdkMessageList());
                // Needs the stale ids computed above, so that assets of campaigns which are no
                // longer sent get removed.
                cacheMediaUrls(context, appMessageDto.getSdkMessageList(), availableSdkTrigIds);
                // The refresh date is recorded only on this path, after the rows and cache entries
                // are written.
                AppHelper.updateLastRefreshMessageDate(context);

                PollingManager.dispatchPoll(context, "CAMPAIGN_DB_SUCCESS", Priority.MEDIUM);

                scheduleMessageCheck(context, appMessageDto);

                // schedule the alarm tasks
                scheduleTasks(context);

                // Runs last, after the cache has been told which URLs to keep.
                AssetCache.downloadAllAssets(context);

            } catch (Exception ex) {
                // Steps that finished before the exception stay done. For example, AppMessages2
                // may already be cleared when an insert step throws.
                Log.e("OpenBack", "Error amh151 " + ex.toString());
                PollingManager.dispatchPoll(context, "CAMPAIGN_DB_FAIL", Priority.MEDIUM);
                result = false;

                scheduleTasks(context);

                return result;
            }
        } else {

            PollingManager.dispatchPoll(context, "CAMPAIGN_LOAD_FAIL_NO_INTERNET", Priority.MEDIUM);
            result = false;

            scheduleTasks(context);
        }
        return result;
    }

    /**
     * Returns the trigger ids stored locally that the new campaign no longer contains. Example:
     * stored {1, 2, 3} and incoming [2, 4] give [1, 3]. DISTINCT keeps each stored id once, and
     * removeAll compares Long values with equals, not by reference.
     */
    private static ArrayList<Long> findStaleTriggerIds(Context context, ArrayList<AppMessageDTO> messages) {
        openDatabase(context);

        String sql = "SELECT DISTINCT SdkTrigId FROM AppMessages2";
        Cursor cursor = database.runQuery(sql, null);
        // getCount only sizes the list; the rows are read by the loop below.
        ArrayList<Long> storedSdkTrigIds = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            storedSdkTrigIds.add(CursorUtils.getLong(cursor, "SdkTrigId"));
        }
        cursor.close();

        ArrayList<Long> incomingSdkTrigIds = new ArrayList<>(messages.size());
        for (AppMessageDTO message : messages) {
            incomingSdkTrigIds.add(message.getSdkTrigId());
        }

        storedSdkTrigIds.removeAll(incomingSdkTrigIds);
        return storedSdkTrigIds;
    }

    /**
     * Returns a media URL only for messages whose media type code is INTERACTIVE-DISPLAY-MESSAGE,
     * compared without regard to case. A display type id of 3 selects the image URL and 4 the
     * video URL. Every other message gives null, which the matcher treats as needing no cached
     * asset.
     */
    private static String getInteractiveMediaUrl(AppMessageDTO message) {
        String mediaTypeCode = message.getMediaTypeCode();
        if (mediaTypeCode.compareToIgnoreCase("INTERACTIVE-DISPLAY-MESSAGE") == 0) {
            if (message.getMsgInteractiveDisplayTypeId() == 3) {
                return message.getMsgInteractiveDisplayImageUrl();
            } else if (message.getMsgInteractiveDisplayTypeId() == 4) {
                return message.getMsgInteractiveDisplayVideoUrl();
            }
        }
        return null;
    }

    /**
     * Updates the asset cache in one transaction. It first drops assets of stale triggers, then
     * registers the media URL of each current message that has one. Errors are logged, and
     * endTransaction runs in finally in every case.
     */
    private static void cacheMediaUrls(Context context, ArrayList<AppMessageDTO> messages, ArrayList<Long> staleTriggerIds) {
        AssetCache cache = AssetCache.getOrCreate(context);

        cache.beginTransaction();
        try {
            cache.removeAssets(staleTriggerIds);
            for (AppMessageDTO message : messages) {
                String cacheUrl = getInteractiveMediaUrl(message);
                // A null or empty URL is skipped, so only messages with real media get an asset
                // entry.
                if (cacheUrl != null && cacheUrl.length() > 0) {
                    // Read once per message, so each asset records the current Wi-Fi-only setting.
                    boolean wifiOnly = AppHelper.isAssetDownloadWifiOnly(context);
                    cache.updateAsset(message.getSdkTrigId(), cacheUrl, wifiOnly);
                }
            }

            // Reached only when every remove and update succeeded; an exception jumps past the
            // commit to the catch.
            cache.commitTransaction();
        } catch (Exception ex) {
            Log.e("OpenBack", "Ouch", ex);
        } finally {
            cache.endTransaction();
        }
    }

    /**
     * Inserts one AppMessages2 row per message, built by the DTO's toContentValues. A row that
     * throws sends a poll event and the loop goes on with the next message. An empty list inserts
     * nothing and still goes on to the display rows.
     */
    private static void insertMessageRows(Context context, ArrayList<AppMessageDTO> messages){
        closeDatabase(database);
        long result = 0;
        ContentValues contentValues = null;
        for(int i=0;i<messages.size();i++){
            try {
                contentValues = messages.get(i).toContentValues();
                // The helper is reopened for every message, so the insert always uses the instance
                // openDatabase just stored.
                database = openDatabase(context);
                result = database.insertRowOrThrow("AppMessages2", null, contentValues);
            } catch (Exception ex) {
                PollingManager.dispatchPoll(context, "CAMPAIGN_DB_FAIL_ADDING_ROWS", Priority.MEDIUM);
                Log.e("OpenBack", "Error amh155 " + ex.toString());
            }
        }
        // Logs what the last successful insert returned, or 0 if none succeeded, not a count of
        // rows.
        Log.d("OpenBack", "Added AppMessages2 rows:" + result);

        closeDatabase(database);
        insertDisplayRows(context, messages);  // note that this code comes after closing !
    }

    /**
     * Adds a usage row with zeroed counters to MessageDisplay2 for each message. deleteAppMessages
     * clears only AppMessages2, so rows from earlier syncs stay with their counters. Inserts that
     * throw are skipped without a poll event.
     */
    private static void insertDisplayRows(Context context, ArrayList<AppMessageDTO> messages) {

        closeDatabase(database);

        String appId = "";
        long sdkTrigId = 0;

        // One ContentValues is reused. Every key is put again on each pass, so no value from one
        // message carries over to the next.
        ContentValues contentValues = new ContentValues();
        for (int i = 0; i < messages.size(); i++) {
            AppMessageDTO message = messages.get(i);
            sdkTrigId = message.getSdkTrigId();
            appId = message.getAppId();

            contentValues.put("SdkTrigId2", sdkTrigId);
            contentValues.put("AppId2", appId);
            // Zero timestamps let the seen-before waiting checks pass at once: now >= min*1000 + 0
            // holds for any real clock value.
            contentValues.put("LastUpdatedTimeLong2", 0);
            contentValues.put("MsgSeenBeforeNumberDisplay2", 0);
            contentValues.put("MsgSeenBeforeNumberClicks2", 0);
            contentValues.put("MsgLastSeenBeforeTimePeriodInSeconds2", 0);
            contentValues.put("MsgLastClickedBeforeTimePeriodInSeconds2", 0);
            try {
                database = openDatabase(context);
                database.insertRowOrThrow("MessageDisplay2", null, contentValues);
            } catch (Exception ex) {
                // rows that cannot be inserted are skipped
            }
        }
        Log.d("OpenBack", "Message Display Usage table Updated");
        closeDatabase(database);
    }

    /**
     * The parameter hides the static field. Callers pass the field itself, and any exception from
     * close, including one on a null helper, is swallowed.
     */
    private static void closeDatabase(MessagesDbHelper database) {
        try {
            database.close();
        } catch (Exception ignore) {
        }
    }

    /**
     * Empties AppMessages2 only. A failure is logged and polled, but it is not passed back to
     * loadAppMessages, which goes on to insert.
     */
    private static void deleteAppMessages(Context context) {
        long result;
        String table;

        openDatabase(context);

        //Delete all messages stored locally
        try {
            table = "AppMessages2";
            // Whatever clearTable returns is only written to the debug log.
            result = database.clearTable(table);
            Log.d("OpenBack", "delete all existing " + table + " from local db." + result + " rows effected");
        } catch (Exception ex) {
            AppHelper.logError(context, "amh156", ex);
            PollingManager.dispatchPoll(context, "CAMPAIGN_DB_FAIL", Priority.MEDIUM);
        }

        try {
            // Closes the field directly instead of through closeDatabase, with the same effect of
            // swallowing any error.
            database.close();
        } catch (Exception ignore) {
        }
    }

    /**
     * Keep stops code shrinkers from removing or renaming this method. It joins each campaign row
     * with its usage row. It keeps only rows whose every enabled trigger matches the device values
     * in smsDto.initParams and whose display limits allow showing. Rows are ordered by
     * CampaignPriority and then by fewest displays. It returns the first row whose media is cached
     * or which needs none, or null if there is none.
     */
    @Keep
    public static AppMessageDTO getAppMessageMatchingDeviceTriggers(Context context, SmsRequest smsDto) {

        openDatabase(context);

        // This timestamp drives the date window and the time trigger. The seen-before check
        // further down reads System.currentTimeMillis instead.
        final long timeStamp = DeviceInfoCollector.getCurrentTimestamp();

        // escapeSql doubles single quotes, so a network name or app list with an apostrophe stays
        // inside its SQL string literal.
        String wifiStrings = escapeSql(WifiHelper.getWifiNetworksText(context));

        // The Wi-Fi list and the installed app list become constant result columns. SQLite lets
        // WHERE refer to these aliases, so later clauses can run LIKE against them on every row.
        String sSQL = "SELECT *,'" + wifiStrings + "'AS AvailableWifiSsid,'" + escapeSql(smsDto.initParams.getInstalledApps()) + "' AS AppList FROM AppMessages2,MessageDisplay2 WHERE ";

        // date and time of app message check
        sSQL += "(StartDate <=" + timeStamp + " AND (EndDateOngoing=1 OR EndDate >=" + timeStamp + ")) AND \n";
        // Every block below follows the pattern "Enabled=0 OR (...)", so a disabled trigger never
        // filters a row out. Example: BETWEEN passes when TrigTimeValidDateStart <= timeStamp <=
        // TrigTimeValidDateEnd, both ends included.
        sSQL += "(TrigTimeEnabled=0  OR (TrigTimeEnabled=1 AND ((TrigTimeValidOperator LIKE 'BETWEEN' AND (" + timeStamp + " BETWEEN TrigTimeValidDateStart AND TrigTimeValidDateEnd) ) OR (TrigTimeValidOperator LIKE 'NOT_BETWEEN' AND (" + timeStamp + " NOT BETWEEN TrigTimeValidDateStart AND TrigTimeValidDateEnd)))  ))  AND \n";
        // The first branch matches the requested action and package. INSTALLED passes when the
        // row's package text occurs anywhere in AppList, and NOT_INSTALLED when it does not. All
        // three checks match by substring.
        sSQL += "(TrigAppEnabled=0 OR ( TrigAppEnabled=1 AND ((TrigAppActionType LIKE '" + escapeSql(smsDto.initParams.getTrigAppActionType()) + "' AND AppList LIKE '%" + escapeSql(smsDto.initParams.getTrigAppPackage()) + "%') OR (TrigAppActionType LIKE 'INSTALLED' AND AppList LIKE '%' || TrigAppPackageUrl || '%') OR (TrigAppActionType LIKE 'NOT_INSTALLED' AND AppList NOT LIKE '%'|| TrigAppPackageUrl ||'%')))) AND \n";

        // The location block has five alternatives joined by OR: country equals or differs, EXACT
        // inside the bounding box, NOT_EXACT outside it, a non-EXACT and non-CELL type equal to
        // the device's location type, and a cell id substring match.
        sSQL += "(TrigLocationEnabled=0 OR ((TrigLocationEnabled=1 AND (TrigLocationType LIKE 'COUNTRY' AND ((TrigLocationOperator LIKE 'EQUALS' AND TrigLocationCountry LIKE '" + escapeSql(smsDto.initParams.getCountryCode()) + "') OR (TrigLocationOperator LIKE 'NOT_EQUALS' AND TrigLocationCountry NOT LIKE '" + escapeSql(smsDto.initParams.getCountryCode()) + "')) ))) OR ";
        // Example: latitude 10 and longitude 20 pass against a box from south 5 to north 15 and
        // west 0 to east 30.
        sSQL += " ((TrigLocationEnabled=1 AND (TrigLocationType LIKE 'EXACT' AND (" + smsDto.initParams.getLatitude() + " BETWEEN TrigGeoPointSouthLath AND TrigGeoPointNorthLath) AND ( " + smsDto.initParams.getLongitude() + " BETWEEN  TrigGeoPointWestLong AND TrigGeoPointEastLong  )))) OR \n";
        // NOT_EXACT needs only one axis to fall outside the box, not both.
        sSQL += " ((TrigLocationEnabled=1 AND (TrigLocationType LIKE 'NOT_EXACT' AND ((" + smsDto.initParams.getLatitude() + " NOT BETWEEN TrigGeoPointSouthLath AND TrigGeoPointNorthLath) OR ( " + smsDto.initParams.getLongitude() + " NOT BETWEEN  TrigGeoPointWestLong AND TrigGeoPointEastLong  ))))) OR \n";
        sSQL += " ((TrigLocationEnabled=1 AND (TrigLocationType LIKE '" + escapeSql(smsDto.initParams.getLocationType()) + "' AND (TrigLocationType NOT LIKE 'EXACT' AND TrigLocationType NOT LIKE 'CELL')))) OR \n";
        sSQL += "((TrigLocationEnabled=1 AND (TrigLocationType LIKE 'CELL' AND ((TrigLocationOperator LIKE 'EQUALS' AND TrigLocationCellId LIKE '%" + escapeSql(smsDto.initParams.getCellId()) + "%') OR (TrigLocationOperator LIKE 'NOT_EQUALS' AND TrigLocationCellId NOT LIKE '%" + escapeSql(smsDto.initParams.getCellId()) + "%')) )))) AND \n";

        // The Wi-Fi rule passes on a status match with no SSID given. It also passes when the
        // status matches or is IGNORED and either a listed network contains the trigger SSID, or
        // the connected SSID matches under EQUALS or CONNECTED.
        sSQL += "(TrigConnectivityEnabled=0 OR (TrigConnectivityEnabled=1 AND ((TrigWifiStatus LIKE '" + escapeSql(smsDto.initParams.getWifiStatus()) + "' AND (TrigWifiAvailableSsid is null OR TrigWifiAvailableSsid='')) OR ((TrigWifiStatus  LIKE '" + escapeSql(smsDto.initParams.getWifiStatus()) + "' or TrigWifiStatus  LIKE 'IGNORED') AND ((AvailableWifiSsid LIKE '%'|| TrigWifiAvailableSsid ||'%' AND (TrigWifiAvailableSsidOperator LIKE 'NOT_EQUALS' OR TrigWifiAvailableSsidOperator LIKE 'AVAILABLE')) OR (TrigConnectivityWifiName LIKE '" + escapeSql(DeviceInfoCollector.getWifiSsid(context)) + "' AND (TrigConnectivityWifiNameOperator LIKE 'EQUALS' OR TrigConnectivityWifiNameOperator LIKE 'CONNECTED')) ))  ))) AND \n";
        // The text after "--" is an SQL line comment. The \n that ends this string closes it, so
        // the next clause is still parsed.
        sSQL += "(TrigConnectivityEnabled=0 OR (TrigConnectivityEnabled=1 AND (TrigBluetoothStatus LIKE '" + escapeSql(smsDto.initParams.getBluetoothStatus()) + "' OR TrigBluetoothStatus LIKE 'IGNORED' ))) AND  --ENABLED/DISABLED\n";

        // As with Bluetooth, a stored status of IGNORED passes for any device GPS state.
        sSQL += "(TrigConnectivityEnabled=0 OR (TrigConnectivityEnabled=1 AND (TrigGpsStatus LIKE '" + escapeSql(smsDto.initParams.getGpsStatus()) + "' OR  TrigGpsStatus LIKE 'IGNORED')   )) AND --ENABLED/DISABLED\n";

        // The IGNORED rule applies to the data connection status as well.
        sSQL += "(TrigConnectivityEnabled=0 OR (TrigConnectivityEnabled=1 AND (TrigDataConnectionStatus LIKE '" + escapeSql(smsDto.initParams.getDataConnectionStatus()) + "' OR TrigDataConnectionStatus LIKE 'IGNORED'))) AND  --AVAILABLE/NOT-AVAILABLE\n";

        // The number block compares stored minimum event counts with the device's per-country
        // incoming and outgoing counts, and stored phone numbers with recent numbers. Any one
        // alternative is enough.
        sSQL += "(TrigNumberEnabled=0 OR (TrigNumberEnabled=1  AND (TrigNumberDirection LIKE 'INCOMING' AND TrigNumberMinNumberOfEventsFromCountry <=" + smsDto.initParams.getIncomingEventCount() + " AND TrigNumberCountryCode LIKE '" + escapeSql(smsDto.initParams.getIncomingCountryCode()) + "') OR ";
        sSQL += "(TrigNumberDirection LIKE 'INCOMING' AND TrigNumberMinNumberOfEventsFromCountry <=" + smsDto.initParams.getIncomingEventCount() + " AND TrigNumberCountryCode LIKE '" + escapeSql(smsDto.initParams.getNumberCountryCode()) + "') OR ";
        sSQL += "(TrigNumberDirection LIKE 'OUTGOING' AND TrigNumberMinNumberOfEventsFromCountry <= " + smsDto.initParams.getOutgoingEventCount() + " AND TrigNumberCountryCode LIKE '" + escapeSql(smsDto.initParams.getNumberCountryCode()) + "') OR ";
        sSQL += "(TrigNumberDirection LIKE 'OUTGOING' AND TrigNumberMinNumberOfEventsFromCountry <= " + smsDto.initParams.getOutgoingEventCount() + " AND TrigNumberCountryCode LIKE '" + escapeSql(smsDto.initParams.getOutgoingCountryCode()) + "') OR ";
        sSQL += "(TrigNumberDirection LIKE 'INCOMING' AND TrigNumberPhoneNo LIKE '" + escapeSql(smsDto.initParams.getIncomingPhoneNumber()) + "' AND TrigNumberPhoneNoAmount <= " + smsDto.initParams.getIncomingPhoneNumberAmount() + " ) OR ";
        // For STARTSWITH, the stored number acts as a prefix: stored '353' and device number
        // '35312345' give '35312345' LIKE '353%', which is true.
        sSQL += "(TrigNumberDirection LIKE 'INCOMINGSTARTSWITH' AND '" + escapeSql(smsDto.initParams.getIncomingPhoneNumber()) + "' LIKE  TrigNumberPhoneNo ||'%'  ) OR ";
        sSQL += "(TrigNumberDirection LIKE 'OUTGOINGSTARTSWITH' AND '" + escapeSql(smsDto.initParams.getOutgoingPhoneNumber()) + "' LIKE  TrigNumberPhoneNo ||'%'  ) OR ";
        sSQL += "(TrigNumberDirection LIKE 'OUTGOING' AND TrigNumberPhoneNo LIKE '" + escapeSql(smsDto.initParams.getOutgoingPhoneNumber()) + "' AND TrigNumberPhoneNoAmount <= " + smsDto.initParams.getOutgoingPhoneNumberAmount() + " ))) AND \n";


        // NOT_SELECTED and NOT_CHARGING pass whatever the device's charging type is.
        sSQL += "(TrigBatteryEnabled=0 OR (TrigBatteryEnabled=1  AND ((TrigBatteryChargingStatus LIKE 'CHARGING'  AND  TrigBatteryChargingType LIKE '" + escapeSql(smsDto.initParams.getChargingType()) + "')  OR (TrigBatteryChargingStatus LIKE 'NOT_SELECTED' ) OR (TrigBatteryChargingStatus LIKE 'NOT_CHARGING' )  ))) AND \n";


        // Example: battery 40 with limits 20 and 80 passes BETWEEN and fails NOT_BETWEEN.
        sSQL += "(TrigBatteryEnabled=0 OR (TrigBatteryEnabled=1  AND ((TrigBatteryOperator LIKE 'BETWEEN'  AND  (" + smsDto.initParams.getBatteryLevel() + " between TrigBatteryMinLevel AND TrigBatteryMaxLevel))  OR (TrigBatteryOperator LIKE 'NOT_BETWEEN'  AND  (" + smsDto.initParams.getBatteryLevel() + " not between TrigBatteryMinLevel AND TrigBatteryMaxLevel))  ) )) AND \n";
        // The brightness range is checked the same way as battery, ends included.
        sSQL += "(TrigBrightnessEnabled=0 OR (TrigBrightnessEnabled=1 AND ((TrigBrightnessOperator LIKE 'BETWEEN' AND (" + smsDto.initParams.getBrightness() + " BETWEEN TrigBrightnessMinLevel and TrigBrightnessMaxLevel)) OR (TrigBrightnessOperator LIKE 'NOT_BETWEEN' AND (" + smsDto.initParams.getBrightness() + " NOT BETWEEN TrigBrightnessMinLevel and TrigBrightnessMaxLevel))))) AND \n";

        // Humidity and temperature must both pass when weather is enabled.
        sSQL += "(TrigWeatherEnabled=0 OR (TrigWeatherEnabled=1 AND ";
        sSQL += "((TrigWeatherHumidityOperator LIKE 'BETWEEN' AND (" + smsDto.initParams.getHumidity() + " between TrigWeatherHumidityMinLevel AND TrigWeatherHumidityMaxLevel)) OR (TrigWeatherHumidityOperator LIKE 'NOT_BETWEEN' AND  (" + smsDto.initParams.getHumidity() + " NOT between TrigWeatherHumidityMinLevel AND TrigWeatherHumidityMaxLevel))) AND \n";
        sSQL += "((TrigWeatherTemperatureOperator LIKE 'BETWEEN' AND (" + smsDto.initParams.getTemperature() + " between TrigWeatherTemperatureMin AND TrigWeatherTemperatureMax)) OR (TrigWeatherTemperatureOperator LIKE 'NOT_BETWEEN' AND  (" + smsDto.initParams.getTemperature() + " NOT between TrigWeatherTemperatureMin AND TrigWeatherTemperatureMax))))) AND \n";


        // The device's activity type is compared with LIKE, so the match ignores ASCII case.
        sSQL += "(TrigActivityEnabled=0 OR (TrigActivityEnabled=1  AND ((TrigActivityOperator LIKE 'EQUALS' AND TrigActivityType LIKE '" + escapeSql(smsDto.initParams.getActivityType()) + "') OR (TrigActivityOperator LIKE 'NOT_EQUALS' AND TrigActivityType NOT LIKE '" + escapeSql(smsDto.initParams.getActivityType()) + "'))))  AND \n";

        // Roaming has no operator: the stored type must match the device's type.
        sSQL += "(TrigRoamingEnabled=0 OR (TrigRoamingEnabled=1 AND TrigRoamingType LIKE '" + escapeSql(smsDto.initParams.getRoamingType()) + "'))  AND \n";


        sSQL += "(TrigMemoryEnabled=0 OR (TrigMemoryEnabled=1  ";
        // The stored value is the bound. With LESS_THAN_OR_EQUALS_TO, a limit of 500 and a device
        // value of 300, 500 >= 300 passes.
        sSQL += " AND ((TrigMemoryAvailableStorageOperator LIKE 'LESS_THAN_OR_EQUALS_TO' AND TrigMemoryAvailableStorage >= " + smsDto.initParams.getAvailableStorage() + ") OR (TrigMemoryAvailableStorageOperator LIKE 'GREATER_THAN_OR_EQUALS_TO' AND TrigMemoryAvailableStorage <= " + smsDto.initParams.getAvailableStorage() + ") OR (TrigMemoryAvailableStorageOperator LIKE 'NOT_SELECTED'))";
        // Available memory uses the same operators as storage. Both storage and memory must pass.
        sSQL += " AND ((TrigMemoryAvailableMemoryOperator LIKE 'LESS_THAN_OR_EQUALS_TO' AND TrigMemoryAvailableMemory >= " + smsDto.initParams.getAvailableMemory() + ") OR (TrigMemoryAvailableMemoryOperator LIKE 'GREATER_THAN_OR_EQUALS_TO' AND TrigMemoryAvailableMemory <= " + smsDto.initParams.getAvailableMemory() + ") OR (TrigMemoryAvailableMemoryOperator LIKE 'NOT_SELECTED')) ";
        sSQL += ")) AND \n";

        // NOT_EQUALS also needs a non-null, non-empty stored MCC-MNC. Otherwise an unset trigger
        // would pass for every operator.
        sSQL += "(TrigMobileOperatorEnabled=0  OR (TrigMobileOperatorEnabled=1 AND  (TrigMobileOperatorOperator LIKE 'NOT_EQUALS' AND TrigMobileOperatorMccMnc NOT LIKE '" + escapeSql(smsDto.initParams.getMccMnc()) + "' AND TrigMobileOperatorMccMnc NOT null  AND TrigMobileOperatorMccMnc !='') OR (TrigMobileOperatorOperator LIKE 'EQUALS' AND TrigMobileOperatorMccMnc LIKE '" + escapeSql(smsDto.initParams.getMccMnc()) + "'))";

        sSQL += ")  AND \n";

        // The stored value is on the left: LESS_THAN passes when TrigSignalType > device value. A
        // stored 3 with device 2 passes.
        sSQL += "(TrigSignalEnabled=0 OR (TrigSignalEnabled=1 AND TrigSignalOperator LIKE 'LESS_THAN' AND TrigSignalType > " + smsDto.initParams.getSignalType() + ") OR (TrigSignalEnabled=1 AND TrigSignalOperator LIKE 'GREATER_THAN' AND TrigSignalType < " + smsDto.initParams.getSignalType() + ") OR (TrigSignalEnabled=1 AND TrigSignalOperator LIKE 'EQUALS' AND TrigSignalType=" + smsDto.initParams.getSignalType() + ") OR (TrigSignalEnabled=1 AND TrigSignalOperator LIKE 'NOT_EQUALS' AND TrigSignalType<>" + smsDto.initParams.getSignalType() + ")) AND\n";

        // The device boolean is turned into 0 or 1 to compare with the stored integer column.
        sSQL += "(TrigHeadphonesEnabled=0 OR (TrigHeadphonesEnabled=1  and TrigHeadphonesConnected=" + AppHelper.booleanToInt(smsDto.initParams.isHeadphonesConnected()) + "))  AND \n";

        // The noise level is compared to the stored min and max, ends included.
        sSQL += "(TrigNoiseEnabled=0 OR (TrigNoiseEnabled=1 AND TrigNoiseOperator LIKE 'BETWEEN' AND " + smsDto.initParams.getNoiseLevel() + " between TrigNoiseMin and TrigNoiseMax) OR (TrigNoiseEnabled=1 AND TrigNoiseOperator LIKE 'NOT_BETWEEN' AND " + smsDto.initParams.getNoiseLevel() + " not between TrigNoiseMin and TrigNoiseMax)) AND \n";

        // Proximity compares the in-hand state the same way as headphones.
        sSQL += "(TrigProximityEnabled=0 OR (TrigProximityEnabled=1  and TrigProximityInHand=" + AppHelper.booleanToInt(smsDto.initParams.isInHand()) + "))  AND \n";




        sSQL += "(TrigVolumeEnabled=0 OR (TrigVolumeEnabled=1 AND ";
        // Both GREATER_THAN forms use a strict TrigVolumeRinger > device value, and both LESS_THAN
        // forms use a strict <. With stored 5 and device 5, all four fail and only EQUALS passes.
        sSQL += "((TrigVolumeRingerOperator LIKE 'EQUALS'  AND TrigVolumeRinger=" + smsDto.initParams.getRingerVolume() + ") OR (TrigVolumeRingerOperator LIKE 'NOT_EQUALS'  AND TrigVolumeRinger<>" + smsDto.initParams.getRingerVolume() + ") OR ((TrigVolumeRingerOperator LIKE 'GREATER_THAN_OR_EQUALS_TO' OR TrigVolumeRingerOperator LIKE 'GREATER_THAN')  AND TrigVolumeRinger>" + smsDto.initParams.getRingerVolume() + ") OR ((TrigVolumeRingerOperator LIKE 'LESS_THAN_OR_EQUALS_TO' OR TrigVolumeRingerOperator LIKE 'LESS_THAN')  AND TrigVolumeRinger<" + smsDto.initParams.getRingerVolume() + ") ) AND ";
        // Media volume uses the same operator rules as the ringer, and both must pass.
        sSQL += "((TrigVolumeMediaOperator LIKE 'EQUALS'  AND TrigVolumeMedia=" + smsDto.initParams.getMediaVolume() + ") OR (TrigVolumeMediaOperator LIKE 'NOT_EQUALS'  AND TrigVolumeMedia<>" + smsDto.initParams.getMediaVolume() + ") OR ((TrigVolumeMediaOperator LIKE 'GREATER_THAN_OR_EQUALS_TO' OR TrigVolumeMediaOperator LIKE 'GREATER_THAN')  AND TrigVolumeMedia>" + smsDto.initParams.getMediaVolume() + ") OR ((TrigVolumeMediaOperator LIKE 'LESS_THAN_OR_EQUALS_TO' OR TrigVolumeMediaOperator LIKE 'LESS_THAN')  AND TrigVolumeMedia<" + smsDto.initParams.getMediaVolume() + ") ) )) AND  \n";




        // The unlock status must match the device's state; this trigger has no operator.
        sSQL += "(TrigUnlockEnabled=0 OR (TrigUnlockEnabled=1 AND TrigUnlockStatus LIKE '" + escapeSql(smsDto.initParams.getUnlockStatus()) + "' )) AND \n";

        // Any operator other than LIKE, not only NOT_LIKE, counts as a negated match.
        sSQL += "(TrigEventEnabled=0 OR (TrigEventEnabled=1 AND ((TrigEventOperator LIKE 'LIKE' AND TrigEventType LIKE '" + escapeSql(smsDto.initParams.getEventType()) + "') OR (TrigEventOperator NOT LIKE 'LIKE' AND TrigEventType NOT LIKE '" + escapeSql(smsDto.initParams.getEventType()) + "')) )) AND \n";

        // Uses = instead of LIKE, so in SQLite this comparison is case-sensitive.
        sSQL += "(TrigAeroplaneEnabled=0 OR (TrigAeroplaneEnabled=1  and TrigAeroplaneMode='" + escapeSql(smsDto.initParams.getAeroplaneMode()) + "'))  AND \n";


        // Language and region must both pass when the locale trigger is enabled.
        sSQL += "(TrigLocaleEnabled=0 OR (TrigLocaleEnabled=1  AND ";
        sSQL += "((TrigLocaleLanguageOperator LIKE 'EQUALS' AND TrigLocaleLanguage LIKE '" + escapeSql(smsDto.initParams.getLocaleLanguage()) + "') OR (TrigLocaleLanguageOperator LIKE 'NOT_EQUALS' AND TrigLocaleLanguage NOT LIKE '" + escapeSql(smsDto.initParams.getLocaleLanguage()) + "')) AND ";
        // Region mirrors the language rule.
        sSQL += "((TrigLocaleRegionOperator LIKE 'EQUALS' AND TrigLocaleRegion LIKE '" + escapeSql(smsDto.initParams.getLocaleRegion()) + "' ) or (TrigLocaleRegionOperator LIKE 'NOT_EQUALS' AND TrigLocaleRegion NOT LIKE '" + escapeSql(smsDto.initParams.getLocaleRegion()) + "' )) ";
        sSQL += ")) AND \n";

        // Brand, model and screen size must all pass. Under EQUALS, a stored value of IGNORED
        // matches any device.
        sSQL += "(TrigDeviceEnabled=0 OR (TrigDeviceEnabled=1 AND (";
        sSQL += "(TrigDeviceBrandOperator LIKE 'EQUALS' AND (TrigDeviceBrand LIKE '" + escapeSql(smsDto.initParams.getDeviceBrand()) + "' OR TrigDeviceBrand LIKE 'IGNORED')) OR (TrigDeviceBrandOperator LIKE 'NOT_EQUALS' AND TrigDeviceBrand NOT LIKE '" + escapeSql(smsDto.initParams.getDeviceBrand()) + "')) AND \n";
        sSQL += "((TrigDeviceModelOperator LIKE 'EQUALS' AND (TrigDeviceModel LIKE '" + escapeSql(smsDto.initParams.getDeviceModel()) + "' OR TrigDeviceModel LIKE 'IGNORED')) OR (TrigDeviceModelOperator LIKE 'NOT_EQUALS' AND TrigDeviceModel NOT LIKE '" + escapeSql(smsDto.initParams.getDeviceModel()) + "')) AND \n";
        sSQL += "((TrigDeviceScreenSizeOperator LIKE 'EQUALS' AND (TrigDeviceScreenSize LIKE '" + escapeSql(smsDto.initParams.getScreenSize()) + "' OR TrigDeviceScreenSize LIKE 'IGNORED')) OR (TrigDeviceScreenSizeOperator LIKE 'NOT_EQUALS' AND TrigDeviceScreenSize NOT LIKE '" + escapeSql(smsDto.initParams.getScreenSize()) + "'))";
        sSQL += ")) AND \n";

        // A stored type of UP, DOWN, SIDE or UPSIDEDOWN passes whatever the operator and device
        // orientation are.
        sSQL += " (TrigDeviceOrientationEnabled=0 OR (TrigDeviceOrientationEnabled=1 AND ((TrigDeviceOrientationOperator LIKE 'LIKE' AND TrigDeviceOrientationType LIKE '" + escapeSql(smsDto.initParams.getOrientationType()) + "') OR (TrigDeviceOrientationOperator LIKE 'NOT_LIKE' AND TrigDeviceOrientationType NOT LIKE '" + escapeSql(smsDto.initParams.getOrientationType()) + "') OR (TrigDeviceOrientationType LIKE 'UP' OR TrigDeviceOrientationType LIKE 'DOWN' OR TrigDeviceOrientationType LIKE 'SIDE' OR TrigDeviceOrientationType LIKE 'UPSIDEDOWN')))) AND \n";

        // BETWEEN needs all three axes inside their ranges, and NOT_BETWEEN needs all three
        // outside.
        sSQL += "(TrigGyroscopeEnabled=0 OR (TrigGyroscopeEnabled=1 AND TrigGyroscopeOperator LIKE 'BETWEEN' AND (" + smsDto.initParams.getGyroX() + " between TrigGyroscopeXMin and TrigGyroscopeXMax) AND (" + smsDto.initParams.getGyroY() + " between TrigGyroscopeYMin and TrigGyroscopeYMax) AND (" + smsDto.initParams.getGyroZ() + " between TrigGyroscopeZMin and TrigGyroscopeZMax)) OR (TrigGyroscopeEnabled=1 AND TrigGyroscopeOperator LIKE 'NOT_BETWEEN' AND (" + smsDto.initParams.getGyroX() + " not between TrigGyroscopeXMin and TrigGyroscopeXMax) AND (" + smsDto.initParams.getGyroY() + " not between TrigGyroscopeYMin and TrigGyroscopeYMax) AND (" + smsDto.initParams.getGyroZ() + " not between TrigGyroscopeZMin and TrigGyroscopeZMax))) AND \n";

        // This clause ends without AND. Each custom clause therefore starts with its own "AND",
        // and the seen-before filter starts with " AND".
        sSQL += "(TrigLinearAcceleratorEnabled=0 OR (TrigLinearAcceleratorEnabled=1 AND TrigLinearAcceleratorOperator LIKE 'BETWEEN' AND (" + smsDto.initParams.getAxisX() + " between TrigLinearAcceleratorXMin and TrigLinearAcceleratorXMax) AND (" + smsDto.initParams.getAxisY() + " between TrigLinearAcceleratorYMin and TrigLinearAcceleratorYMax) AND (" + smsDto.initParams.getAxisZ() + " between TrigLinearAcceleratorZMin and TrigLinearAcceleratorZMax)) OR (TrigLinearAcceleratorEnabled=1 AND TrigLinearAcceleratorOperator LIKE 'NOT_BETWEEN' AND (" + smsDto.initParams.getAxisX() + " not between TrigLinearAcceleratorXMin and TrigLinearAcceleratorXMax) AND (" + smsDto.initParams.getAxisZ() + " not between TrigLinearAcceleratorZMin and TrigLinearAcceleratorZMax) AND (" + smsDto.initParams.getAxisY() + " not between TrigLinearAcceleratorYMin and TrigLinearAcceleratorYMax))) \n";

        // Custom trigger logic
        if(CustomTriggerHelper.isCustomTriggerEnabled(context)) {
            // Slots 1 to 10 are each read and appended. A slot with an empty id or type adds an
            // empty string.
            String TrigCustomId1=CustomTriggerHelper.getCustomIdValue(context, 1);
            String TrigCustomTriggerType1= CustomTriggerHelper.getCustomType(context,1);
            sSQL += buildCustomTriggerClause(1, TrigCustomId1,TrigCustomTriggerType1);


            String TrigCustomId2=CustomTriggerHelper.getCustomIdValue(context, 2);
            String TrigCustomTriggerType2= CustomTriggerHelper.getCustomType(context,2);
            sSQL += buildCustomTriggerClause(2, TrigCustomId2,TrigCustomTriggerType2);

            String TrigCustomId3=CustomTriggerHelper.getCustomIdValue(context, 3);
            String TrigCustomTriggerType3= CustomTriggerHelper.getCustomType(context,3);
            sSQL += buildCustomTriggerClause(3, TrigCustomId3,TrigCustomTriggerType3);

            String TrigCustomId4=CustomTriggerHelper.getCustomIdValue(context, 4);
            String TrigCustomTriggerType4= CustomTriggerHelper.getCustomType(context,4);
            sSQL += buildCustomTriggerClause(4, TrigCustomId4,TrigCustomTriggerType4);

            String TrigCustomId5=CustomTriggerHelper.getCustomIdValue(context, 5);
            String TrigCustomTriggerType5= CustomTriggerHelper.getCustomType(context,5);
            sSQL += buildCustomTriggerClause(5, TrigCustomId5,TrigCustomTriggerType5);

            String TrigCustomId6=CustomTriggerHelper.getCustomIdValue(context, 6);
            String TrigCustomTriggerType6= CustomTriggerHelper.getCustomType(context,6);
            sSQL += buildCustomTriggerClause(6, TrigCustomId6,TrigCustomTriggerType6);

            String TrigCustomId7=CustomTriggerHelper.getCustomIdValue(context, 7);
            String TrigCustomTriggerType7= CustomTriggerHelper.getCustomType(context,7);
            sSQL += buildCustomTriggerClause(7, TrigCustomId7,TrigCustomTriggerType7);

            String TrigCustomId8=CustomTriggerHelper.getCustomIdValue(context, 8);
            String TrigCustomTriggerType8= CustomTriggerHelper.getCustomType(context,8);
            sSQL += buildCustomTriggerClause(8, TrigCustomId8,TrigCustomTriggerType8);

            String TrigCustomId9=CustomTriggerHelper.getCustomIdValue(context, 9);
            String TrigCustomTriggerType9= CustomTriggerHelper.getCustomType(context,9);
            sSQL += buildCustomTriggerClause(9, TrigCustomId9,TrigCustomTriggerType9);

            String TrigCustomId10=CustomTriggerHelper.getCustomIdValue(context, 10);
            String TrigCustomTriggerType10= CustomTriggerHelper.getCustomType(context,10);
            sSQL += buildCustomTriggerClause(10, TrigCustomId10,TrigCustomTriggerType10);
            // The newline keeps the custom clauses apart from the seen-before filter.
            sSQL += "\n";
        }

        // MsgAllowedSeenBefore=0 allows only messages never displayed. With 1, the display count
        // may go up to and including MsgSeenBeforeMaxNumberDisplay.
        sSQL += " AND ((MsgAllowedSeenBefore=0 AND MsgSeenBeforeNumberDisplay2=0) OR (MsgAllowedSeenBefore=1 AND MsgSeenBeforeMaxNumberDisplay >= MsgSeenBeforeNumberDisplay2 AND ";
        // Example: a 60-second minimum after a display at T passes once now >= T + 60,000. A value
        // of 0 turns the wait off.
        sSQL += "(MsgSeenBeforeMinTimePeriodInSeconds=0 OR " + System.currentTimeMillis() + ">=((MsgSeenBeforeMinTimePeriodInSeconds*1000)+MsgLastSeenBeforeTimePeriodInSeconds2)) AND (MsgClickedBeforeMinTimePeriodInSeconds=0 OR " + System.currentTimeMillis() + ">=((MsgClickedBeforeMinTimePeriodInSeconds*1000)+MsgLastClickedBeforeTimePeriodInSeconds2)) ))";


        // The tables are joined with a comma, and this condition pairs each message with its own
        // usage row.
        sSQL += " AND \n AppMessages2.SdkTrigId=MessageDisplay2.SdkTrigId2 \n";

        // CampaignPriority sorts ascending by default. Among equal priorities, the message
        // displayed least often comes first.
        sSQL += "\n ORDER BY CampaignPriority, MsgSeenBeforeNumberDisplay2 ASC";

         if(AppHelper.isDebugMode(context)) {
        }


        // get the list of messages from db

        AssetCache cache = AssetCache.getOrCreate(context);
        // queryAppMessages closes the database, so the cache lookup below does not depend on the
        // helper.
        ArrayList<AppMessageDTO> messages = queryAppMessages(sSQL);
        for (AppMessageDTO message : messages) {
            // A message with interactive media is passed over until its asset is cached. A
            // lower-ranked message without media can then be returned in its place.
            if (getInteractiveMediaUrl(message) == null || cache.isCached(message.getSdkTrigId())) {
                Log.i("OpenBack", "Found matching campaign: " + message.getSdkTrigId());
                return message;
            }
        }

        // Null when no row matched or when every matching row still waits for its media.
        return null;
    }

    /**
     * Reads through the shared field, so the caller must have called openDatabase. A row the DTO
     * constructor rejects is logged and skipped, and the cursor and database are closed
     * afterwards.
     */
    private static ArrayList<AppMessageDTO> queryAppMessages(String sql) {

        Cursor c = database.runQuery(sql, null);
        ArrayList<AppMessageDTO> result = new ArrayList<>(c.getCount());

        while (c.moveToNext()) {
            try {
                AppMessageDTO app = new AppMessageDTO(c);
                result.add(app);
            } catch (Exception ex) {
                Log.e("OpenBack", "Message not compatible", ex);
            }
        }

        c.close();
        closeDatabase(database);
        return result;
    }

    /**
     * Returns "" when the device id or type is null or empty. i picks the column suffix: 3 targets
     * TrigCust3, TrigCustOperator3 and TrigCustOperatorType3. TrigCustomEnabled is one flag shared
     * by all ten slots. A null or empty stored value or operator, or IGNORED, lets the row pass.
     */
    private static String buildCustomTriggerClause(int i, String customId, String customTriggerType) {
        String sSQL="";
        if(customId!=null && !customId.isEmpty() && customTriggerType!=null && !customTriggerType.isEmpty()){
            sSQL="";
            sSQL+= "AND \n(TrigCustomEnabled=0 OR (TrigCustomEnabled=1 AND ";
            if(customTriggerType.equalsIgnoreCase("STRING")){
                sSQL+= " ((TrigCustOperatorType"+i+" LIKE 'STRING' AND ((TrigCustOperator"+i+" LIKE 'LIKE' AND TrigCust"+i+" LIKE '"+escapeSql(customId)+"') OR (TrigCustOperator"+i+" LIKE 'NOT_LIKE' AND TrigCust"+i+" not LIKE '"+escapeSql(customId)+"') OR (TrigCust"+i+" is null) OR (TrigCust"+i+" ='') OR (TrigCustOperator"+i+" is null) OR (TrigCustOperator"+i+" ='') OR (TrigCustOperator"+i+" LIKE 'IGNORED'))))";


            }else if(customTriggerType.equalsIgnoreCase("INTEGER")){
                // The device value is cast inside SQL: "42" becomes CAST('42' as integer). In
                // SQLite, text with no leading digits casts to 0.
                customId = "CAST('" + escapeSql(customId) + "' as integer)";
                sSQL+= "((TrigCustOperatorType"+i+" LIKE 'INTEGER' AND (";
                sSQL+= "(TrigCustOperator"+i+" LIKE 'EQUALS' AND CAST(TrigCust"+i+" as integer) = "+customId+") OR";
                sSQL+= "(TrigCustOperator"+i+" LIKE 'NOT_EQUALS' AND CAST(TrigCust"+i+" as integer) != "+customId+") OR";
                sSQL+= "(TrigCustOperator"+i+" LIKE 'LESS_THAN' AND CAST(TrigCust"+i+" as integer) < "+customId+") OR";
                sSQL+= "(TrigCustOperator"+i+" LIKE 'LESS_THAN_OR_EQUALS_TO' AND CAST(TrigCust"+i+" as integer) <= "+customId+") OR";
                sSQL+= "(TrigCustOperator"+i+" LIKE 'GREATER_THAN' AND CAST(TrigCust"+i+" as integer) > "+customId+") ";
                sSQL+= " OR (TrigCust"+i+" is null) OR (TrigCustOperator"+i+" is null) OR (TrigCustOperator"+i+" ='') OR";
                sSQL+= "(TrigCustOperator"+i+" LIKE 'GREATER_THAN_OR_EQUALS_TO' AND CAST(TrigCust"+i+" as integer) >= "+customId+") OR";
                sSQL+= "(TrigCustOperator"+i+" LIKE 'IGNORED'))))";

            }else if(customTriggerType.equalsIgnoreCase("FLOAT")){
                // FLOAT applies the same six operators to real values, and the same CAST rule
                // turns non-numeric text into 0.0.
                customId = "CAST('" + escapeSql(customId) + "' as real)";
                sSQL+= "((TrigCustOperatorType"+i+" LIKE 'FLOAT' AND (";
                sSQL+= "(TrigCustOperator"+i+" LIKE 'EQUALS' AND CAST(TrigCust"+i+" as real) = "+customId+") OR";
                sSQL+= "(TrigCustOperator"+i+" LIKE 'NOT_EQUALS' AND CAST(TrigCust"+i+" as real) != "+customId+") OR";
                sSQL+= "(TrigCustOperator"+i+" LIKE 'LESS_THAN' AND CAST(TrigCust"+i+" as real) < "+customId+") OR";
                sSQL+= "(TrigCustOperator"+i+" LIKE 'LESS_THAN_OR_EQUALS_TO' AND CAST(TrigCust"+i+" as real) <= "+customId+") OR";
                sSQL+= "(TrigCustOperator"+i+" LIKE 'GREATER_THAN' AND CAST(TrigCust"+i+" as real) > "+customId+") OR";
                sSQL+= "(TrigCustOperator"+i+" LIKE 'GREATER_THAN_OR_EQUALS_TO' AND CAST(TrigCust"+i+" as real) >= "+customId+")";
                sSQL+= " OR (TrigCust"+i+" is null) OR (TrigCustOperator"+i+" is null) OR (TrigCustOperator"+i+" ='') OR";

                sSQL+= "(TrigCustOperator"+i+" LIKE 'IGNORED'))))";

            }

            // Closes the Enabled group opened at the start of the clause.
            sSQL+= ")) \n";
        }
        return sSQL;

    }

    // doubles single quotes so the value can sit inside a SQL string literal
    private static String escapeSql(String value) {
        // Example: it's becomes it''s. A null input stays null, and string concatenation then
        // writes the four letters null into the SQL.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Calls whose argument is typed String bind to the overload above when compiled, and every
     * other type comes here. String.valueOf turns null into "null" and numbers into their text, so
     * this overload never returns null.
     */
    private static String escapeSql(Object value) {
        return escapeSql(String.valueOf(value));
    }

    /**
     * Stores the helper from getInstance in the shared field, makes sure the database file is in
     * place, and opens it. If getInstance returns null, nothing is opened and null is returned.
     */
    private static MessagesDbHelper openDatabase(Context context) {
        database = MessagesDbHelper.getInstance(context);
        if (database != null) {
            database.ensureDatabaseCopied();
            database.openDatabase();
        }
        return database;
    }

    /**
     * Adds one to the incoming count for a country code and returns the count from before the
     * increment. Example: stored 4 saves 5 and returns 4. If the read or write throws, the value
     * read so far, or 0, is returned.
     */
    public static int incrementIncomingCount(Context context, String incomingPhoneCountryCode) {
        int result = 0;
        try {

            result = getCallCount(context, "INCOMING", incomingPhoneCountryCode);
            setCallCount(context, "INCOMING", incomingPhoneCountryCode, result + 1);
        } catch (Exception ex) {
            Log.d("OpenBack", "Number Country Code amh157 issue: " + ex.toString());
        }
        return result;

    }

    /**
     * Same as the incoming case, using the outgoing key prefix.
     */
    public static int incrementOutgoingCount(Context context, String phoneCountryCode) {
        int result = 0;
        try {

            result = getCallCount(context, "OUTGOING", phoneCountryCode);
            setCallCount(context, "OUTGOING", phoneCountryCode, result + 1);
        } catch (Exception ex) {
            Log.d("OpenBack", "Number Country Code amh158 issue: " + ex.toString());
        }
        return result;
    }

    /**
     * Any type other than OUTGOING, in any letter case, reads the incoming key. A missing key
     * gives 0. A null country code makes the key end in "null", as string concatenation does.
     */
    private static int getCallCount(Context context, String incomingOutgoingType, String phoneCountryCode) {
        int result = 0;

        // The fallback key "-1" is used only if the type itself throws, such as a null type.
        String sharedPrefsCountryCode = "-1";

        try {
            if (incomingOutgoingType.equalsIgnoreCase("OUTGOING")) {
                sharedPrefsCountryCode = "country_out_" + phoneCountryCode;
            } else {
                sharedPrefsCountryCode = "country_in_" + phoneCountryCode;
            }

        } catch (Exception ignore) {
        }

        try {
            result = context.getSharedPreferences("openback_app_params", Context.MODE_PRIVATE).getInt(sharedPrefsCountryCode, 0);
        } catch (Exception ignore) {
        }

        return result;
    }

    /**
     * Uses the same key rule as getCallCount, so the pair reads and writes one entry. apply
     * updates the in-memory preferences at once and writes to disk in the background.
     */
    private static void setCallCount(Context context, String incomingOutgoingType, String phoneCountryCode, int count) {
        String sharedPrefsCountryCode = "-1";
        try {
            if (incomingOutgoingType.equalsIgnoreCase("OUTGOING")) {
                sharedPrefsCountryCode = "country_out_" + phoneCountryCode;
            } else {
                sharedPrefsCountryCode = "country_in_" + phoneCountryCode;
            }
        } catch (Exception ignore) {
        }

        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("openback_app_params", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(sharedPrefsCountryCode, count);
            editor.apply();
        } catch (Exception ex) {
            Log.e("OpenBack", "Error amh158: msg:" + ex.toString());

        }


    }

}
