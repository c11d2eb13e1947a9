package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.belrefen.android.sdk.utils.helper.OpenBackAssetService;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * The media of the interactive campaigns, one file a campaign (by its SdkTrigId) under the app's
 * files; which URL each campaign's file comes from is kept in preferences. Changes are made in a
 * transaction: begin, change, commit, end.
 */
public class AssetCache {
    private static AssetCache instance;

    private final Context context;
    private final SharedPreferences assets;
    private SharedPreferences.Editor transaction;

    private AssetCache(Context context) {
        this.context = context.getApplicationContext();
        this.assets = this.context.getSharedPreferences("openback_assets", Context.MODE_PRIVATE);
    }

    public static synchronized AssetCache getOrCreate(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new AssetCache(context);
        }
        return instance;
    }

    /**
     * Asks OpenBackAssetService for each asset that is not cached yet.
     */
    public static void downloadAllAssets(Context context) {
        AssetCache cache = getOrCreate(context);
        for (Map.Entry<String, ?> asset : cache.assets.getAll().entrySet()) {
            String[] urlAndWifi = ((String) asset.getValue()).split(" ", 2);
            long campaignId = Long.parseLong(asset.getKey());
            if (!cache.isCached(campaignId)) {
                context.startService(new Intent(context, OpenBackAssetService.class).setAction("ACTION_DOWNLOAD")
                        .putExtra("EXTRA_CAMPAIGN_ID", campaignId)
                        .putExtra("EXTRA_URL_STRING", urlAndWifi[1])
                        .putExtra("EXTRA_FILE_PATH", cache.getAssetFile(campaignId).getPath())
                        .putExtra("EXTRA_WIFI_ONLY", Boolean.parseBoolean(urlAndWifi[0])));
            }
        }
    }

    public void beginTransaction() {
        transaction = assets.edit();
    }

    public void commitTransaction() {
        transaction.commit();
    }

    public void endTransaction() {
        transaction = null;
    }

    public void removeAssets(ArrayList<Long> campaignIds) {
        for (Long campaignId : campaignIds) {
            transaction.remove(String.valueOf(campaignId));
            getAssetFile(campaignId).delete();
        }
    }

    /**
     * A campaign whose URL changed loses its cached file.
     */
    public void updateAsset(long campaignId, String url, boolean wifiOnly) {
        String old = assets.getString(String.valueOf(campaignId), null);
        if (old != null && !old.endsWith(" " + url)) {
            getAssetFile(campaignId).delete();
        }
        transaction.putString(String.valueOf(campaignId), wifiOnly + " " + url);
    }

    public boolean isCached(long campaignId) {
        return getAssetFile(campaignId).isFile();
    }

    public File getAssetFile(long campaignId) {
        return new File(new File(context.getFilesDir(), "openback_assets"), String.valueOf(campaignId));
    }
}
