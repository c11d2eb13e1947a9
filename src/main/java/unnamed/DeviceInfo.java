/*
 * Static readers for the device brand and model, the default locale's language and country, and
 * the screen size in pixels. Each wraps its lookup in a try block and returns a fallback instead
 * of throwing: an empty string for the Build and Locale values and N/A for the screen size.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.Locale;

// Information relating to the device hardware such as model, brand, etc

public class DeviceInfo {
	public static String getBrand(){
		String data = "";
	    
		try {
			data = Build.BRAND;
		} catch (Exception e) {
			Log.i("OpenBack", "Error getting device brand dh101 error:" + e.toString());
		}
		
		return data;
	}

	public static String getLanguage(){    

		String data = "";

		try {
			// Reads the default locale at call time and returns its language code, such as en, so
			// the result follows any later change of the default locale.
			data = Locale.getDefault().getLanguage();
		} catch (Exception e) {
			Log.i("OpenBack", "Error getting locale language dh102 error:" + e.toString());
		}
	    
		return data;
	}

	public static String getCountry(){    

		String data = "";
		
		try {
			data = Locale.getDefault().getCountry();
		} catch (Exception e) {
	        Log.i("OpenBack", "Error getting locale country dh103 error:" + e.toString());
		}
	    
		return data;
	}

	public static String getModel(){ 
	    
		String data = "";
		
		try {
			data = Build.MODEL;
		} catch (Exception e) {
			Log.i("OpenBack", "Error getting device model dh104 error:" + e.toString());
		}
		
		return data;
	}
	
	public static String getScreenSize(Context context){

	    String size = "N/A";
		
		try {
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			// Width comes before height, as in 1080x1920; both follow the current orientation, so
			// the two numbers swap when the device rotates.
			size = metrics.widthPixels + "x" + metrics.heightPixels;
		} catch (Exception e) {
            Log.i("OpenBack", "Error getting device screen size  dh105 error:" + e.toString());
		}
		
	    return size;
	}

}
