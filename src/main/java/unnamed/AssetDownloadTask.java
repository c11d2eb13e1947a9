package unnamed;

import android.app.Service;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one campaign's media into its cache file: into a part file first, renamed once whole,
 * so that the cache never holds half a file. A wifi-only asset waits for Wi-Fi.
 */
public class AssetDownloadTask implements Runnable {
    private final Service service;
    private final long campaignId;
    private final String url;
    private final String path;
    private final boolean wifiOnly;
    private volatile boolean cancelled;

    public AssetDownloadTask(Service service, long campaignId, String url, String path, boolean wifiOnly) {
        this.service = service;
        this.campaignId = campaignId;
        this.url = url;
        this.path = path;
        this.wifiOnly = wifiOnly;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        if (cancelled || (wifiOnly && !NetworkUtils.isOnWifi(service))) {
            return;
        }
        File target = new File(path);
        File part = new File(path + ".part");
        HttpURLConnection connection = null;
        try {
            target.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != 200) {
                return;
            }
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n = in.read(buffer); n != -1 && !cancelled; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                }
            }
            if (!cancelled && part.renameTo(target)) {
                Log.d("OpenBack", "asset cached for campaign " + campaignId);
            }
        } catch (Exception ex) {
            Log.e("OpenBack", "asset download " + campaignId, ex);
        } finally {
            part.delete();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
