/*
 * Wraps runtime permission requests for an Activity and turns the answers into a per-permission
 * map for a callback. requestPermissionsOpenBack shows an explanatory dialog when any permission
 * is missing, and otherwise requests the permissions with request code 0. onPermissionResult
 * expects the Activity's permission results and gives a per-permission answer only for code 0.
 */
package com.belrefen.android.sdk.utils.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

import unnamed.PermissionClickListener;
import unnamed.PermissionCompat;
import unnamed.StringResources;

/**
 * Permission Helper class from provide Permission capability.
 *
 */
@Keep
public class PermissionHelper {

    public static void requestPermissions(Activity activity,String[] permissions,int requestCode)
    {
        // The answer does not come back here but later, in the Activity's
        // onRequestPermissionsResult.
        invokeRequestPermissions(activity,permissions,requestCode);
    }

    public static boolean isPermissionGranted(Context context,String permission)
    {
        return PermissionCompat.checkPermission(context,permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Keep
    public static void requestPermissionsOpenBack(String[] permissionsRequired,Activity homeActivity){
        // When nothing is missing, the request still goes out with code 0, whose results
        // onPermissionResult maps per permission.
        if(isAnyPermissionMissing(permissionsRequired,homeActivity))
        {
            showPermissionDialog(permissionsRequired,homeActivity);
        }else{
            //place permission auth call
            invokeRequestPermissions(homeActivity,permissionsRequired,0);
        }
    }

    private static boolean isAnyPermissionMissing(String[] permissions,final Activity activity)
    {
        // Starts true, so an empty array counts as nothing missing. The && skips further checks
        // after the first denied permission. Example: granted then denied gives true, then false,
        // so the method returns true.
        boolean isPermissionGranted = true;
        for(String permission : permissions)
        {
            isPermissionGranted = isPermissionGranted && PermissionCompat.checkPermission(activity,permission) == PackageManager.PERMISSION_GRANTED;
        }

        return !isPermissionGranted;
    }

    private static void showPermissionDialog(String[] permissions,final Activity activity)
    {
        // Only a positive button is set. What follows the tap is left to PermissionClickListener,
        // which gets the activity and the permission list.
        new AlertDialog.Builder(activity)
                .setTitle("Runtime Permissions")
                .setMessage(StringResources.reasoning)
                .setPositiveButton("Okay",new PermissionClickListener(activity,permissions))
                .show();
    }

    @Keep
    public interface PermissionCallback{
        public void onResult(boolean isPermissionGranted, Map<String, Boolean> permissions);
    }

    @Keep
    public static void onPermissionResult(int requestCode, String permissions[], int[] grantResults,PermissionCallback callback) {

        Map<String,Boolean> permissionGranted = new HashMap<>();
        switch (requestCode) {
            case 0: {
                // Android reports an empty result array when the request is interrupted. That case
                // gives false with a null map, where the default branch gives an empty one.
                if(grantResults.length == 0)
                {
                    callback.onResult(false,null);
                    return;
                }

                boolean isAllPermission = true;
                // Indexes permissions by the same i, so both arrays must have the same length, as
                // Android supplies them. Example: [GRANTED, DENIED] yields {first: true, second:
                // false} and false overall.
                for(int i=0;i<grantResults.length;i++)
                {
                    permissionGranted.put(permissions[i],grantResults[i] == PackageManager.PERMISSION_GRANTED);
                    isAllPermission = isAllPermission && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                }

                callback.onResult(isAllPermission,permissionGranted);

                break;
            }
            default:
                // Other request codes are reported as granted with an empty result map
                callback.onResult(true,permissionGranted);
                break;
        }
    }

    private static void invokeRequestPermissions(Activity activity,String[] permissions,int requestCode)
    {
            activity.requestPermissions(permissions,requestCode);
    }

}
