package unnamed;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.belrefen.android.sdk.utils.models.WifiDetailsDTO;
import com.belrefen.android.sdk.utils.models.WifiInfoDTO;

import java.util.List;

/**
 * The Wi-Fi networks that the device's last scan found.
 */
public class WifiHelper {

    /**
     * Null when Wi-Fi is off or can't be read.
     */
    public static WifiInfoDTO getWifiInfo(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi == null || !wifi.isWifiEnabled()) {
            return null;
        }
        WifiInfoDTO info = new WifiInfoDTO();
        List<ScanResult> results = wifi.getScanResults();
        if (results != null) {
            for (ScanResult result : results) {
                WifiDetailsDTO details = new WifiDetailsDTO();
                details.setSSID(result.SSID);
                details.setMacAddress_BSSID(result.BSSID);
                details.setCapabilities(result.capabilities);
                details.setFrequency(result.frequency);
                details.setLevel(result.level);
                details.setSignalStrength(WifiManager.calculateSignalLevel(result.level, 100));
                info.getWifiList().add(details);
            }
        }
        info.setWifiPercentage(WifiManager.calculateSignalLevel(wifi.getConnectionInfo().getRssi(), 100));
        return info;
    }

    /**
     * The SSIDs found, each between commas (",home,office,"), so that a campaign's SSID can be
     * matched with LIKE '%,ssid,%'; "" when there are none.
     */
    public static String getWifiNetworksText(Context context) {
        WifiInfoDTO info = null;
        try {
            info = getWifiInfo(context);
        } catch (SecurityException ignored) {
        }
        if (info == null || info.getWifiList().isEmpty()) {
            return "";
        }
        StringBuilder text = new StringBuilder(",");
        for (WifiDetailsDTO details : info.getWifiList()) {
            text.append(details.getSSID()).append(',');
        }
        return text.toString();
    }
}
