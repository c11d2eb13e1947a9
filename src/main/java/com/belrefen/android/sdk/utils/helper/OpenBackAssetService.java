/*
 * Runs campaign asset downloads as a started service. Intents whose action is a download, cancel
 * or cancel-all request add or cancel AssetDownloadTask entries, and each download runs on a fixed
 * pool of eight threads. The downloads map, keyed by campaign ID, is touched only on the main
 * thread: onStartCommand runs there, and finished tasks post their removal back through
 * mainHandler, so the map needs no lock. After each removal or cancel, the service stops itself
 * for the latest start ID once both the map and the pool's queue are empty.
 */
package com.belrefen.android.sdk.utils.helper;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Keep;
import android.util.Log;

import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.AssetDownloadTask;
import unnamed.PriorityThreadFactory;

@Keep
public class OpenBackAssetService extends Service {

    private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    private final HashMap<Long, AssetDownloadTask> downloads = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ThreadPoolExecutor executor;
    private BlockingQueue<Runnable> workQueue;


    /**
     * Most recent start ID from onStartCommand. stopSelf(int) stops the service only when this
     * matches the latest start request, so a stop cannot cut off an intent delivered after it.
     */
    private int startId;


    @Override
    public IBinder onBind(Intent intent) {
        return null; // Not implement!
    }


    @Override
    public void onCreate() {
        Log.d("OpenBack", "Service Created");
        super.onCreate();
        this.startId = 0;
        this.workQueue = new LinkedBlockingQueue<>();
        // Core and maximum size are both 8, with an unbounded queue, so at most eight downloads
        // run at once and the rest wait. The 10-second keep-alive applies only to threads above
        // the core size.
        this.executor = new ThreadPoolExecutor(8,
                8,
                10L,
                keepAliveUnit,
                workQueue,
                new PriorityThreadFactory(this));
    }


    @Override
    public void onDestroy() {
        // The pool's threads end once the service is gone.
        executor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.startId = startId;
        Log.d("OpenBack", "Service onStart Command - " + intent);
        if (intent.getAction() != null) {
            switch (intent.getAction()) {
                case "ACTION_DOWNLOAD":
                    handleDownload(intent);
                    break;
                case "ACTION_CANCEL":
                    handleCancel(intent);
                    break;
                case "ACTION_CANCEL_ALL":
                    handleCancelAll();
                    break;
            }
            // Intents with an action ask to be redelivered if the process dies before the service
            // stops. Intents without one do not request a restart.
            return START_REDELIVER_INTENT;
        } else {
            return START_NOT_STICKY;
        }
    }

    private void handleDownload(Intent intent) {
        Log.d("OpenBack", "Service handleDownload " + intent);
        try {
            // A missing campaign ID defaults to 0, so every such intent shares key 0.
            final long campaignID = intent.getLongExtra("EXTRA_CAMPAIGN_ID", 0);
            String url = intent.getStringExtra("EXTRA_URL_STRING");
            String destination = intent.getStringExtra("EXTRA_FILE_PATH");
            boolean wifiOnly = intent.getBooleanExtra("EXTRA_WIFI_ONLY", false);
            // A repeated campaign ID is ignored, even if its URL or destination differ, while its
            // download runs. Entries leave the map when their download ends or is cancelled.
            if (!downloads.containsKey(campaignID)) {
                final AssetDownloadTask task = new AssetDownloadTask(this, campaignID, url, destination, wifiOnly);
                downloads.put(campaignID, task);
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        task.run();
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The two-argument remove deletes the entry only if it still maps
                                // to this task. A newer task started under the same ID after a
                                // cancel is therefore not removed when the old one finishes.
                                downloads.remove(campaignID, task);
                                stopIfNoMoreDownloads();
                            }
                        });
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void handleCancel(Intent intent) {
        Log.d("OpenBack", "Service handleCancel " + intent);
        try {
            long campaignID = intent.getLongExtra("EXTRA_CAMPAIGN_ID", 0);
            AssetDownloadTask task = downloads.get(campaignID);
            // For an unknown ID this cancels nothing, but the stop check still runs.
            if (task != null) task.cancel();
            downloads.remove(campaignID);
            stopIfNoMoreDownloads();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void handleCancelAll() {
        Log.d("OpenBack", "Service handleCancelAll");
        try {
            for (AssetDownloadTask task : downloads.values()) task.cancel();
            downloads.clear();
            stopIfNoMoreDownloads();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void stopIfNoMoreDownloads() {
        Log.d("OpenBack", "Service stopSelfIfNoMoreDownloads");
        // Both checks matter: a cancelled task whose wrapper is still waiting in workQueue is gone
        // from the map but not from the queue.
        if (downloads.size() == 0 && workQueue.size() == 0) {
            Log.d("OpenBack", "Service stopSelf XXX RIP XXX");
            stopSelf(startId);
        }
    }


}
