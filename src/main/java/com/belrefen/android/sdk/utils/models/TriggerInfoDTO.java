/*
 * Describes the event behind a trigger: a CallInfo for a phone call, an incoming number, and
 * strings for an app package, app action, package action and event action type. It is a plain
 * mutable holder that is not Serializable, and every field starts non-null.
 */
package com.belrefen.android.sdk.utils.models;

import android.support.annotation.Keep;

@Keep
public class TriggerInfoDTO {

    /**
     * Each instance gets its own fresh CallInfo. setMobjCallInfo replaces the reference, so
     * passing null there makes getMobjCallInfo return null.
     */
    CallInfo mobjCallInfo = new CallInfo();
    String incoming_nr = "";
    String appPackageName = "";
    String eventActionTypeDesc = "";
    String appAction = "";
    String appPackageAction = "";

    /**
     * The fields have package access, so code in this package can read or write them directly,
     * bypassing these accessors.
     */
    public String getAppPackageAction() {
        return this.appPackageAction;
    }

    public void setAppPackageAction(String pAppPackageAction) {
        this.appPackageAction = pAppPackageAction;
    }

    public String getAppAction() {
        return this.appAction;
    }

    public void setAppAction(String pAppAction) {
        this.appAction = pAppAction;
    }

    public CallInfo getMobjCallInfo() {
        return mobjCallInfo;
    }

    public void setMobjCallInfo(CallInfo mobjCallInfo) {
        this.mobjCallInfo = mobjCallInfo;
    }

    public String getIncoming_nr() {
        return incoming_nr;
    }

    public void setIncoming_nr(String incoming_nr) {
        this.incoming_nr = incoming_nr;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public String getEventActionTypeDesc() {
        return eventActionTypeDesc;
    }

    public void setEventActionTypeDesc(String eventActionTypeDesc) {
        this.eventActionTypeDesc = eventActionTypeDesc;
    }
}
