/*
 * Static helpers for screens. They hide the soft keyboard, build spinner progress dialogs and read
 * or create a per-install account secret. They also read the device's last known position and turn
 * a message timestamp into a short label relative to a given current time.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.parse.ParseGeoPoint;
import com.tellebex.hohoo.R;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Utility class related to UI elements.
 * 
 */
public class UiUtils {
	/**
	 * Hides keyboard.
	 */
	public static void hideKeyboard(Context context, View v) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Works through the view's window token, so v should be attached to a window for the
		// keyboard to close.
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	public static ProgressDialog createProgressDialog(Context context, String message,
                                                      DialogInterface.OnCancelListener cancelListener,
                                                      boolean cancellable) {
		// The dialog is built but not shown; the caller shows it. cancelListener runs whenever the
		// dialog is cancelled.
		ProgressDialog progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(cancellable);
		progressDialog.setOnCancelListener(cancelListener);
		progressDialog.setMessage(message);
		return progressDialog;
	}

	/**
	 * The password of the account that this device signs up: a random secret made on first use
	 * and kept in the app's private storage, apart from the preferences that logout clears.
	 */
	public static String getAccountSecret(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("HoHooAccount", Context.MODE_PRIVATE);
		String secret = prefs.getString("secret", null);
		if (secret == null) {
			// 130 random bits written in base 32 give a string of at most 26 characters.
			secret = new BigInteger(130, new SecureRandom()).toString(32);
			// commit writes synchronously, so the secret is stored before it is returned and every
			// later call reads the same value.
			prefs.edit().putString("secret", secret).commit();
		}
		return secret;
	}

    public static ParseGeoPoint getLastKnownGeoPoint(Context context) {
        // GPS is tried first. The network provider is used only when GPS is disabled or has no
        // last fix, and null is returned when neither has one.
        Location location = getLastKnownLocation(LocationManager.GPS_PROVIDER, context);
        ParseGeoPoint geoPoint;
        if(null == location) {
            location = getLastKnownLocation(LocationManager.NETWORK_PROVIDER, context);
            geoPoint = null != location ? new ParseGeoPoint(location.getLatitude(),location.getLongitude()) : null;
        } else {
            geoPoint = new ParseGeoPoint(location.getLatitude(),location.getLongitude());
        }
        return geoPoint;
    }

    public static Location getLastKnownLocation(String locationProviderName, Context context){
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // getting provider status
        boolean locationProviderEnabled = locationManager
                .isProviderEnabled(locationProviderName);

        // Stays null when the provider is disabled.
        Location location = null;
        // Get last known location from the given provider
        if(locationProviderEnabled){
            if (locationManager != null) {
                location = locationManager
                        .getLastKnownLocation(locationProviderName);
            }
        }
        return location;
    }

    public static String formatMessageTime(Context context,
                                           long messageTime,
                                           Date currentTime) {
        Date date = new Date(messageTime);
        Calendar currentDate = Calendar.getInstance();
        currentDate.setTimeInMillis(currentTime.getTime());

        Calendar messageDate = Calendar.getInstance();
        messageDate.setTimeInMillis(messageTime);

        // Day-of-year and month differences ignore the year, so each branch below also requires
        // the same year. Example: day 100 and day 95 give daysDiff 5, the weekday branch. Day 100
        // and day 40 give daysDiff 60 and, for April and February, monthsDiff 2, the month-day
        // branch. A message from a later day (negative daysDiff) or from another year reaches the
        // full-date branch.
        int daysDiff = currentDate.get(Calendar.DAY_OF_YEAR) - messageDate.get(Calendar.DAY_OF_YEAR);
        int monthsDiff = currentDate.get(Calendar.MONTH) - messageDate.get(Calendar.MONTH);

        SimpleDateFormat sdf;
        if( currentDate.get(Calendar.YEAR) == messageDate.get(Calendar.YEAR)
            && currentDate.get(Calendar.DAY_OF_YEAR) == messageDate.get(Calendar.DAY_OF_YEAR)) {
            //Show only time.
            sdf = new SimpleDateFormat("h:mm a");
            // Lower-cases the marker, so for example 3:05 PM becomes 3:05 pm; any text other than
            // AM or PM is left as formatted.
            return sdf.format(date).replace("AM", "am").replace("PM","pm");
        }
        else if(currentDate.get(Calendar.YEAR) == messageDate.get(Calendar.YEAR)
                && daysDiff == 1){
            //Show yesterday.
            return context.getString(R.string.message_time_yesterday);
        }
        else if( currentDate.get(Calendar.YEAR) == messageDate.get(Calendar.YEAR)
                 && daysDiff >= 2
                 && daysDiff <= 7) {
            //Show day of week and time.
            sdf = new SimpleDateFormat("EE, h:mm a");
            return sdf.format(date).replace("AM", "am").replace("PM","pm");
        }
        else if( currentDate.get(Calendar.YEAR) == messageDate.get(Calendar.YEAR)
                && daysDiff >= 8 && monthsDiff < 9 ) {
            //Show month, day and time.
            sdf = new SimpleDateFormat("MMM d, h:mm a");
            return sdf.format(date).replace("AM", "am").replace("PM","pm");
        }
        else {
            //Show full date and time.
            sdf = new SimpleDateFormat("MMM dd, yyyy, h:mm a");
            return sdf.format(date).replace("AM", "am").replace("PM","pm");
        }
    }
}
