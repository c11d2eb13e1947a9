/*
 * Holds one upload batch: a list of message data entries, one UserInfoDTO with the user and device
 * details, a system type id, and one string for installed apps. Because it is Serializable, every
 * object nested in it is written with it.
 */
package com.belrefen.android.sdk.utils.models;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class AppMessageLogsDTO implements Serializable {

    private static final long serialVersionUID = 4091327610526222416L;

    private
    String SystemTypeId = " ";
    private
    ArrayList<AppMessageDataDTO> AppMessageDataLogs;
    private
    UserInfoDTO UserInfo;
    private
    String ListOfInstalledApps = " ";

    /**
     * Every field starts non-null: the strings as a single space, the list empty, and UserInfo as
     * a fresh UserInfoDTO. The setters store whatever they are given, including null, and keep the
     * caller's list reference rather than a copy.
     */
    public AppMessageLogsDTO() {

        this.SystemTypeId = " ";
        this.AppMessageDataLogs = new ArrayList<>();
        this.UserInfo = new UserInfoDTO();
        this.ListOfInstalledApps = " ";

    }

    public void setAppMessageDataLogs(ArrayList<AppMessageDataDTO> appMessageDataLogs) {
        AppMessageDataLogs = appMessageDataLogs;
    }

    public void setUserInfo(UserInfoDTO userInfo) {
        UserInfo = userInfo;
    }

    public void setListOfInstalledApps(String listOfInstalledApps) {
        ListOfInstalledApps = listOfInstalledApps;
    }

    public void setSystemTypeId(String systemTypeId) {
        SystemTypeId = systemTypeId;
    }
}
