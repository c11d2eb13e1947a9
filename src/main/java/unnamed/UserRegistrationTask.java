package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.belrefen.android.sdk.utils.helper.AppHelper;
import com.belrefen.android.sdk.utils.helper.CreateUser;
import com.belrefen.android.sdk.utils.helper.OpenbackConfigValuesSetter;
import com.belrefen.android.sdk.utils.models.UserInfoDTO;
import com.belrefen.android.sdk.utils.models.UserInfoExtraDTO;
import com.google.gson.Gson;

/**
 * Builds the registration message, the device's UserInfoDTO as JSON in an Azure queue message,
 * and hands it to CreateUser.sendRegistration off the main thread.
 */
public class UserRegistrationTask extends AsyncTask<Void, Void, String> {
    private final CreateUser createUser;
    private final Context context;
    private final UserInfoExtraDTO extraInfo;

    public UserRegistrationTask(CreateUser createUser, Context context, UserInfoExtraDTO extraInfo) {
        this.createUser = createUser;
        this.context = context.getApplicationContext();
        this.extraInfo = extraInfo;
    }

    static UserInfoDTO collectUserInfo(Context context, UserInfoExtraDTO extraInfo) {
        UserInfoDTO info = new UserInfoDTO();
        info.setApiKey(OpenbackConfigValuesSetter.apiKey);
        info.setAppId(AppHelper.getAppId(context));
        info.setUsername(AppHelper.getUsername(context));
        info.setSystemTypeId(OpenbackConfigValuesSetter.systemTypeIdentifier);
        info.setPushId(AppHelper.getDevicesGcmId(context));
        info.setMobileManufacturer(DeviceInfoCollector.getManufacturer());
        info.setPhoneOsVersion(DeviceInfoCollector.getAndroidVersion());
        info.setPhoneApplicationVersion(DeviceInfoCollector.getAppVersion(context));
        info.setMcc(DeviceInfoCollector.getMobileCountryCode(context));
        info.setMnc(DeviceInfoCollector.getMobileNetworkCode(context));
        info.setPhoneOperator(DeviceInfoCollector.getNetworkOperator(context));
        info.setCountryCode(DeviceInfoCollector.getNetworkCountryIso(context));
        info.setSimCountryIso(DeviceInfoCollector.getSimCountryIso(context));
        info.setServiceProviderName(DeviceInfoCollector.getSimOperatorName(context));
        info.setWifiInfo(AppHelper.getWifiInfo(context));
        info.setUserInfoExtra(extraInfo);
        return info;
    }

    static byte[] queueMessage(UserInfoDTO info) throws java.io.UnsupportedEncodingException {
        String json = new Gson().toJson(info);
        String text = Base64.encodeToString(json.getBytes("UTF-8"), Base64.NO_WRAP);
        return ("<QueueMessage><MessageText>" + text + "</MessageText></QueueMessage>").getBytes("UTF-8");
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            return createUser.sendRegistration(context, extraInfo, queueMessage(collectUserInfo(context, extraInfo)));
        } catch (Exception ex) {
            Log.e("OpenBack", "registration", ex);
            UserInfoHelper.saveUserStatus(context, "attempted");
            return "";
        }
    }
}
