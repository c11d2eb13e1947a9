package unnamed;

import android.content.Context;

import com.belrefen.android.sdk.utils.helper.AppHelper;

import java.util.UUID;

/**
 * Makes the SDK's user id once: the first time it is asked for, it stores a new id through
 * AppHelper.setUsername; later calls keep the stored one.
 */
public class UniqueUserIdGenerator {

    public static String generateUserId(String apiKey, String deviceId, Context context) {
        if (!AppHelper.isUsernameCreated(context)) {
            String seed = apiKey + ":" + deviceId + ":" + UUID.randomUUID();
            AppHelper.setUsername(context, UUID.nameUUIDFromBytes(seed.getBytes()).toString());
        }
        return AppHelper.getUsername(context);
    }
}
