/*
 * Reacts to package broadcasts. For a registered device, it records in a TriggerInfoDTO which
 * package was added, removed, changed, installed or had its data cleared, and passes that DTO to
 * AlarmScheduler to schedule a check of whether a message should be shown. An unregistered device
 * instead triggers user creation through InitializeOpenBack, and nothing is scheduled. Any
 * exception inside onReceive is caught and logged at debug level.
 */
package com.belrefen.android.sdk.utils.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Keep;
import android.util.Log;

import com.belrefen.android.sdk.utils.models.TriggerInfoDTO;

import unnamed.AlarmScheduler;

@Keep
public class OpenbackAppReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            Log.d("OpenBack","OpenBackAppReceiver invoked! Action = " + intent.getAction());

            if (AppHelper.isRegistered(context)) {
                TriggerInfoDTO triggerInfo = new TriggerInfoDTO();
                // Call-related fields are set explicitly to null and empty. Only the package
                // fields below vary with the action.
                triggerInfo.setMobjCallInfo(null);
                triggerInfo.setIncoming_nr("");

                String action = intent.getAction();
                // The data string has the form package:name, so removing the prefix leaves the
                // bare name; package:com.example.app becomes com.example.app. A null data string
                // throws here and is caught below.
                String packageName = intent.getDataString().replace("package:","");

                if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                    // Catches when Package is added.
                    Log.v("OpenBack","OpenBackAppReceiver Package Added");
                    triggerInfo.setAppPackageName(packageName);
                    triggerInfo.setEventActionTypeDesc("APP_CHANGE_EVENT");
                    // PACKAGE_ADDED and PACKAGE_INSTALL both map to INSTALLING, so the scheduled
                    // check cannot tell them apart.
                    triggerInfo.setAppPackageAction("INSTALLING");
                }
                else
                if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
                    // Catches when Package is removed.
                    Log.v("OpenBack","OpenBackAppReceiver Package Removed");
                    triggerInfo.setAppPackageName(packageName);
                    triggerInfo.setEventActionTypeDesc("APP_CHANGE_EVENT");
                    triggerInfo.setAppPackageAction("UNINSTALLING");

                }
                else
                if (Intent.ACTION_PACKAGE_CHANGED.equals(action)) {
                    // Catches when Package is changed.
                    Log.v("OpenBack","OpenBackAppReceiver Package Changed");
                    triggerInfo.setAppPackageName(packageName);
                    triggerInfo.setEventActionTypeDesc("APP_CHANGE_EVENT");
                    triggerInfo.setAppPackageAction("UPGRADING");
                }
                else
                if (Intent.ACTION_PACKAGE_DATA_CLEARED.equals(action)) {
                    // Catches when Package data is cleared.
                    Log.v("OpenBack","OpenBackAppReceiver Package Data cleared");
                    triggerInfo.setAppPackageName(packageName);
                    triggerInfo.setEventActionTypeDesc("APP_CHANGE_EVENT");
                    triggerInfo.setAppPackageAction("CLEAN");
                }
                else
                if (Intent.ACTION_PACKAGE_INSTALL.equals(action)) {
                    // Catches when Package is installed.
                    Log.v("OpenBack","OpenBackAppReceiver Package Install");
                    triggerInfo.setAppPackageName(packageName);
                    triggerInfo.setEventActionTypeDesc("APP_CHANGE_EVENT");
                    triggerInfo.setAppPackageAction("INSTALLING");
                }

                // An action matching none of the branches leaves the event type unset, so the
                // check below skips scheduling. The app action is set regardless.
                triggerInfo.setAppAction("CHECK_TIME_TO_SHOW_MESSAGE");
                if ("APP_CHANGE_EVENT".equalsIgnoreCase(triggerInfo.getEventActionTypeDesc())) {
                    // This uses the same task name and tag that the push handler's
                    // forceCheckRightTime alarm uses, but passes the trigger DTO so the check
                    // knows which package changed and how.
                    AlarmScheduler.scheduleTriggerAlarm(context, "CHECK_TIME_TO_SHOW_MESSAGE", triggerInfo, 1, "check_time_to_show_message");
                    Log.d("OpenBack","OpenBackAppReceiver scheduled campaign:"+ "EventActionTypeDescription:" + triggerInfo.getEventActionTypeDesc() + " - AppAction:" + triggerInfo.getAppAction() + " - AppPackageName:" + triggerInfo.getAppPackageName() + " -AppPackageAction:" + triggerInfo.getAppPackageAction());
                }
            }
            else {
                Log.d("OpenBack","OpenBackAppReceiver need to create user");
                InitializeOpenBack.createUserIfNeeded(context);
            }
        }
        catch(Exception exc) {
            Log.d("OpenBack","OpenBackAppReceiver invoked error oar101:"+exc.toString());
        }
    }
}
