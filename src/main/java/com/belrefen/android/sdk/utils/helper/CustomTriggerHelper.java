package com.belrefen.android.sdk.utils.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Keep;
import android.util.Log;

@Keep
public class CustomTriggerHelper {

    /**
     * Returns the data type stored for a custom id, or "" when none was set or the read failed.
     */
    public static String getCustomType(Context context,int type) {
        String returnValue = "";
        String typeOfData  = "custom_type_"+type;
        try {
            SharedPreferences settings = context.getSharedPreferences("openback_app_params", Context.MODE_PRIVATE);
            returnValue                   = settings.getString(typeOfData,"");
        }
        catch(Exception ex) {
            Log.v("OpenBack","problem getting custom_type_"+type+" error cth101:"+ex.toString());
        }
        return returnValue;
    }

    /**
     * Becomes true once any custom id is set. Nothing in this class sets it back to false.
     */
    public static Boolean isCustomTriggerEnabled(Context context) {
        Boolean returnValue = false;
        try {
            SharedPreferences settings = context.getSharedPreferences("openback_app_params", Context.MODE_PRIVATE);
            returnValue           = settings.getBoolean("customTriggerEnabled",false);
        }
        catch(Exception ex) {
            Log.v("OpenBack","problem getting customTriggerEnabled error cth102:"+ex.toString());
        }
        return returnValue;
    }

    @Keep
    public static void setCustomIdValue(Context context, int id, String idValue,String dataType) {
        String nameOfID     = "custom_value_"+id;
        String typeOfID     = "custom_type_"+id;
        try {
            SharedPreferences settings        = context.getSharedPreferences("openback_app_params", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor   = settings.edit();
            editor.putString(nameOfID, idValue);
            editor.putBoolean("customTriggerEnabled",true);
            editor.putString(typeOfID, dataType);
            editor.apply();
        }
        catch(Exception ex) {
            Log.v("OpenBack","problem setting customID"+id+" with "+idValue+" error cth103:"+ex.toString());
        }
    }

    @Keep
    public static String getCustomIdValue(Context context, int id) {
        String returnValue = "";
        String nameOfID  = "custom_value_"+id;
        try {
            SharedPreferences settings = context.getSharedPreferences("openback_app_params", Context.MODE_PRIVATE);
            returnValue                   = settings.getString(nameOfID,"");
        }
        catch(Exception ex) {
            Log.v("OpenBack","problem getting customID"+id+" error cth104:"+ex.toString());
        }
        return returnValue;
    }

}
