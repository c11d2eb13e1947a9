package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrefen.android.sdk.utils.models.UserInfoExtraDTO;
import com.google.gson.Gson;

/**
 * The SDK's registration status ("registered", "attempted", or "" before any try) and the extra
 * user details that the app hands in, kept in the SDK's preferences.
 */
public class UserInfoHelper {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("openback_app_params", Context.MODE_PRIVATE);
    }

    public static String getUserStatus(Context context) {
        return preferences(context).getString("user_status", "");
    }

    public static void saveUserStatus(Context context, String status) {
        preferences(context).edit().putString("user_status", status).apply();
    }

    /**
     * Empty details when none were saved.
     */
    public static UserInfoExtraDTO getUserExtraInfo(Context context) {
        String json = preferences(context).getString("user_extra_info", null);
        return json == null ? new UserInfoExtraDTO() : new Gson().fromJson(json, UserInfoExtraDTO.class);
    }

    public static void saveUserExtraInfo(Context context, UserInfoExtraDTO extraInfo) {
        preferences(context).edit().putString("user_extra_info",
                new Gson().toJson(extraInfo == null ? new UserInfoExtraDTO() : extraInfo)).apply();
    }
}
