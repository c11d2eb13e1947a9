package com.belrefen.android.sdk.utils.helper;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.Keep;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.belrefen.android.sdk.utils.models.AppMessageListDTO;
import com.belrefen.android.sdk.utils.models.UserActivityInfoDTO;
import com.belrefen.android.sdk.utils.models.WifiInfoDTO;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import unnamed.CharacterClass;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.google.gson.Gson;
import com.google.android.gms.common.GoogleApiAvailability;
import unnamed.PollingManager;
import unnamed.Priority;
import unnamed.UserInfoHelper;
import unnamed.WifiHelper;

/**
 * Provides helper methods for managing interaction with the local database with Shared Preferences
 * and other information about the app itself
 */
public class AppHelper {
	// GMT time zone used for HTTP dates
	protected static final TimeZone gmtTimeZone = TimeZone.getTimeZone("GMT");

	/**
	 * Checks if a permission is flagged in the preferences or requested in the manifest
	 * 
	 * @return
	 */
	public static boolean hasPermission(Context c, String permission) {
		// A flag stored under the permission's own name wins. Otherwise the permission only has to
		// be requested in the manifest; this does not test whether it was granted at runtime. A
		// null permission throws from the switch.
		switch (permission) {
		case "android.permission.WAKE_LOCK":
			return (readBooleanOrLog(c, "android.permission.WAKE_LOCK", false,
					"Error code:ah201: msg:") || checkManifestPermission(c, permission));
		case "android.permission.READ_PHONE_STATE":
			return (readBooleanOrLog(c, "android.permission.READ_PHONE_STATE",
					false, "Error code:ah202: msg:") || checkManifestPermission(
					c, permission));
		case "android.permission.INTERNET":
			return readBooleanOrLog(c, "android.permission.INTERNET", false,
					"Error code:ah203: msg:") || checkManifestPermission(c, permission);
		case "android.permission.RECEIVE_BOOT_COMPLETED":
			return (readBooleanOrLog(c, "android.permission.RECEIVE_BOOT_COMPLETED",
					false, "Error code:ah204: msg:") || checkManifestPermission(
					c, permission));
		case "android.permission.WRITE_INTERNAL_STORAGE":
			return (readBooleanOrLog(c, "android.permission.WRITE_INTERNAL_STORAGE",
					false, "Error code:ah205: msg:") || checkManifestPermission(
					c, permission));
		case "android.permission.READ_INTERNAL_STORAGE":
			return (readBooleanOrLog(c, "android.permission.READ_INTERNAL_STORAGE",
					false, "Error code:ah206: msg:") || checkManifestPermission(
					c, permission));
		case "android.permission.ACCESS_NETWORK_STATE":
			return (readBooleanOrLog(c, "android.permission.ACCESS_NETWORK_STATE",
					false, "Error code:ah207: msg:") || checkManifestPermission(
					c, permission));
		case "android.permission.VIBRATE":
			return readBooleanOrLog(c, "android.permission.VIBRATE", false,
					"Error code:ah208: msg:") || checkManifestPermission(c, permission);
		case "android.permission.RECEIVE_SMS":
			return readBooleanOrLog(c, "android.permission.RECEIVE_SMS", false,
					"Error code:ah209: msg:") || checkManifestPermission(c, permission);
		case "android.permission.WRITE_SMS":
			return readBooleanOrLog(c, "android.permission.WRITE_SMS", false,
					"Error code:ah210: msg:") || checkManifestPermission(c, permission);
		case "android.permission.READ_SMS":
			return readBooleanOrLog(c, "android.permission.READ_SMS", false,
					"Error code:ah211: msg:") || checkManifestPermission(c, permission);
		case "android.permission.PROCESS_OUTGOING_CALLS":
			return (readBooleanOrLog(c, "android.permission.PROCESS_OUTGOING_CALLS",
					false, "Error code:ah212: msg:") || checkManifestPermission(
					c, permission));
		case "android.permission.CALL_PHONE":
			return readBooleanOrLog(c, "android.permission.CALL_PHONE", false,
					"Error code:ah213: msg:") || checkManifestPermission(c, permission);
		case "android.permission.ACCESS_WIFI_STATE":
			return readBooleanOrLog(c, "android.permission.ACCESS_WIFI_STATE",
					false, "Error code:ah214: msg:") || checkManifestPermission(c, permission);
		case "android.permission.CHANGE_WIFI_STATE":
			return readBooleanOrLog(c, "android.permission.CHANGE_WIFI_STATE",
					false, "Error code:ah215: msg:") || checkManifestPermission(c, permission);
		case "com.google.android.gms.permission.ACTIVITY_RECOGNITION":
			return readBooleanOrLog(c,
					"com.google.android.gms.permission.ACTIVITY_RECOGNITION",
					false, "Error code:ah216: msg:") || checkManifestPermission(c, permission);
		case "android.permission.ACCESS_COARSE_LOCATION":
			return readBooleanOrLog(c, "android.permission.ACCESS_COARSE_LOCATION",
					false, "Error code:ah217: msg:") || checkManifestPermission(c, permission);
		case "android.permission.ACCESS_COARSE_UPDATES":
			return readBooleanOrLog(c, "android.permission.ACCESS_COARSE_UPDATES",
					false, "Error code:ah218: msg:") || checkManifestPermission(c, permission);
		case "android.permission.ACCESS_FINE_LOCATION":
			return readBooleanOrLog(c, "android.permission.ACCESS_FINE_LOCATION",
					false, "Error code:ah219: msg:") || checkManifestPermission(c, permission);
		case "android.permission.BLUETOOTH":
			return readBooleanOrLog(c, "android.permission.BLUETOOTH", false,
					"Error code:ah220: msg:") || checkManifestPermission(c, permission);
		case "android.permission.RECORD_AUDIO":
			return readBooleanOrLog(c, "android.permission.RECORD_AUDIO", false,
					"Error code:ah221: msg:") || checkManifestPermission(c, permission);

		// Make sure that any Manifest permissions are set in the manifest
		default:
			return checkManifestPermission(c, permission);
		}
	}

	private static boolean checkManifestPermission(Context context,
			String desiredPermission) {
		boolean contains = false;
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_PERMISSIONS);
			// Check if app has requested permissions
			if (pi.requestedPermissions != null) {
				String[] names = pi.requestedPermissions;
				for (String permission : names) {
					if (permission.equals(desiredPermission)) {
						logVerboseMessage(context, "Manifest Permission:"
								+ permission + " okay");
						contains = true;
						return contains;
					}
				}
			}
		} catch (Exception e) {
			Log.e("OpenBack", "Error ah187 : ", e);
		}
		return contains;
	}

	/**
	 * Returns the version number for the current API: set this to be used for version control over the
	 * SDK endpoints
	 *
	 * @return Returns the version number for the current API
	 */
	public static String getVersion() {
		// The trailing colon is part of the returned value.
		return "v1.11:";
	}

	public static boolean isPlayServicesAvailable(Context context) {
		boolean playServicesAvailable = false;
		try{
			// 0 means the services are available
			if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0){
				playServicesAvailable = true;
			}
		}catch(Exception ex){
			Log.d("OpenBack", "Play Services Present - User Activity Recognition error ah100:" + ex.toString());
		}

		return playServicesAvailable;
	}

	/**
	 * Gets the stored SMS number for this installation
	 */
	public static String getSmsNumber(Context context) {
		return readStringOrLog(context, "sms_number",
				"NOT_AVAILABLE", "error ah101");
	}

	/**
	 * Shares the "LastMessageSentAt" key with canSendMessageNow, which blocks sending for two
	 * minutes after this time.
	 */
	public static void saveLastMessageSentTime(Context context) {
		long unixTime = System.currentTimeMillis();
		writeLong(context, unixTime, "LastMessageSentAt",
				"Error ah102:");
	}

	protected static boolean canSendMessageNow(Context context) {
		// Buffer period where no new messages are to be sent is 2 mins
		long buffer = (long) 2 * 60000L;

		long lastMessageSentDate = readLongOrLog(context,
				"LastMessageSentAt", 0L,
				"\"Error last message seen check error 425GHJ: error ah103");
		// A missing timestamp reads as 0, so the first message is always allowed. Debug mode
		// bypasses the buffer entirely.
		boolean canSend = lastMessageSentDate + buffer <= System
				.currentTimeMillis();

		if (isDebugMode(context)) {
			canSend = true;
		}
		return canSend;
	}

	/**
	 * Turns on verbose logging for the SDK in the Log mode
	 * 
	 * @param c
	 * @param mode
	 */
	protected static void setDebugMode(Context c, boolean mode) {
		writeBoolean(c, mode, "DebugModeTurnedOn", "error ah104");
	}

	/**
	 * Confirms if debug mode has been turned on using - setDebugMode
	 * 
	 * @param c
	 * @return
	 */
	public static boolean isDebugMode(Context c) {
		return readBooleanOrLog(c, "DebugModeTurnedOn", false,
				"debug error ah105");
	}

	/**
	 * Stores the SMS number for this installation
	 * 
	 * @param c
	 * @param smsNumber
	 */
	protected static void setSmsNumber(Context c, String smsNumber) {
		writeString(c, smsNumber, "sms_number", "error ah106");
	}

	/**
	 * Gets the app Id for this application
	 * @return
	 */
	public static String getAppId(Context c) {
		return readStringOrLog(c, "app_id", "N/A", "error ah107");
	}

	/**
	 * Sets the app ID; resets the last message refresh date when the ID changes
	 * 
	 * @param c
	 * @param appId
	 */
	protected static void setAppId(Context c, String appId) {
		// getAppId returns "N/A" when unset, and the comparison ignores case. A real ID replacing
		// the default, or any changed ID, sets the refresh date to 1000 so the next pollIfNeeded
		// fetches messages.
		String currentAppId = AppHelper.getAppId(c);
		if (currentAppId == null
				|| !currentAppId.equalsIgnoreCase(appId)) {
			AppHelper.resetLastRefreshMessageDate(c);
		}
		writeString(c, appId, "app_id", "error ah108");
	}

	/**
	 * Gets the last known date/time of when last the systems polled the sensors on the device
	 * 
	 * @param c
	 * @return
	 */
	public static long getLastPolledDate(Context c) {

		return readLongOrLog(c, "LAST_POLLED_DATE", 0L, "");

	}

	/**
	 * Resets the date of when the poll of data occurred. Will override anything currently set.
	 * 
	 * @param c
	 */
	protected static void resetLastPolledDate(Context c) {
		writeLong(c, 1000L, "LAST_POLLED_DATE", "");
	}

	/**
	 * Resets the last refreshed messages date. Will override anything currently set.
	 * 
	 * @param c
	 */
	protected static void resetLastRefreshMessageDate(Context c) {
		writeLong(c, 1000L, "LAST_REFRESH_MESSAGE_DATE", "");
	}

	/**
	 * Every time poll occurs! Sets the current date/time of when the last poll occurred
	 * 
	 * @param c
	 */
	public static void updateLastPolledDate(Context c) {
		writeLong(c, System.currentTimeMillis(), "LAST_POLLED_DATE", "");
	}

	/**
	 * When app messages have been refreshed
	 * @param c
	 */
	protected static void updateLastRefreshMessageDate(Context c) {
		writeLong(c, System.currentTimeMillis(),
				"LAST_REFRESH_MESSAGE_DATE", "");
	}

	/**
	 * Returns the data and time in Unix System Milliseconds (13 digits)
	 * @param c
	 * @return
	 */
	public static long getLastRefreshMessageDate(Context c) {
		return readLongOrLog(c, "LAST_REFRESH_MESSAGE_DATE",
				0L, "");
	}

	/* POLLING SETTINGS */

	/**
	 * Is only polling server data over wifi for the app data Check this field for if the DevicePolling for app data should check only for when on wifi
	 * 
	 * @param c
	 * @return
	 */
	public static boolean isPollingWifiOnly(Context c) {

		return readBooleanOrLog(c, "PREF_POLLING_WIFI", false, "");
	}

	/**
	 * Confirms if the username as been created
	 * 
	 * @param c
	 * @return
	 */
	public static Boolean isUsernameCreated(Context c) {

		return readBooleanOrLog(c, "UsernameAlreadyCreated", false,
				"");
	}

	/**
	 * Get device current username
	 * 
	 * @param c
	 * @return
	 */
	public static String getUsername(Context c) {

		return readStringOrLog(c, "username", "", "error");
	}

	/**
	 * Set device username
	 * 
	 * @param c
	 * @param username
	 */
	public static void setUsername(Context c, String username) {
		writeString(c, username, "username", "error 238p");
		writeBoolean(c, true, "UsernameAlreadyCreated",
				"error ah109");
	}

	public static String getConfigValue() {
		String value = "NotSet";
		try {
			value = OpenbackConfigValuesSetter.systemTypeIdentifier;
		} catch (Exception e) {
			value = "NotSet";
			Log.e("OpenBack",
					"error ah110 : properties file value not loaded correctly", e);
		}
		return value;
	}

	/**
	 * Gets the wifi info for the device as JSON
	 * 
	 * @param c
	 * @return
	 */
	public static String getWifiInfo(Context c) {
		WifiInfoDTO info = null;
		String json = "";
		try {
			info = WifiHelper.getWifiInfo(c);
			Gson gson = new Gson();
			if (info != null && info.getWifiList() != null) {
				json = gson.toJson(info);
			} else {
				// When there is no list, this fixed string is returned. A failure returns "".
				json = "{wifi:'not enabled'}";
			}
		} catch (Exception e) {
			Log.i("OpenBack", "GetWifiInfo  Error: ah111 :" + e.toString());
		}
		return json;
	}

	/**
	 * Returns the current HTTP Date
	 *
	 * @return current HTTP Date
	 */
	public static String getHttpDate() {
		// A new formatter per call, as SimpleDateFormat is not thread-safe. Locale.US keeps day
		// and month names in English on any device.
		SimpleDateFormat sdf = new SimpleDateFormat(
				"EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
		sdf.setTimeZone(gmtTimeZone);

		String returnDate = sdf.format(new Date());
		// Some runtimes print the GMT zone as "GMT+00:00". This trims it to the plain "GMT" suffix
		// of the HTTP date form.
		if (returnDate.endsWith("GMT+00:00")){
			// EEE, dd MMM yyyy HH:mm:ss GMT+00:00 to EEE, dd MMM yyyy HH:mm:ss GMT
			returnDate = returnDate.replace("GMT+00:00", "GMT");
		}
		return returnDate;
	}

	/**
	 * Saves the registration date of this application installation
	 * 
	 * @param c
	 */
	protected static void saveRegistrationDate(Context c) {
		writeLong(c, System.currentTimeMillis(),
				"REGISTRATION_DATE", "");
	}

	/**
	 * Check to see if the device has a temperature sensor
	 * 
	 * @param context
	 * @return
	 */
	public static boolean hasAmbientTemperatureSensor(Context context) {
		try {
			SensorManager sensorManager = (SensorManager) context
					.getSystemService(Context.SENSOR_SERVICE);
			List<Sensor> list = sensorManager
					.getSensorList(Sensor.TYPE_AMBIENT_TEMPERATURE);
			if (list.size() > 0) {
				return true;
			}
		} catch (Exception ex) {
			Log.v("OpenBack", "Error ah113", ex);
		}
		return false;
	}

	/**
	 * Check to see if device has a relative humidity sensor
	 * 
	 * @param context
	 * @return
	 */
	public static boolean hasPressureSensor(Context context) {
		try {
			SensorManager sensorManager = (SensorManager) context
					.getSystemService(Context.SENSOR_SERVICE);
			List<Sensor> list = sensorManager
					.getSensorList(Sensor.TYPE_RELATIVE_HUMIDITY);
			if (list.size() > 0) {
				return true;
			}
		} catch (Exception ex) {
			Log.v("OpenBack", "Error ah114", ex);
		}
		return false;
	}

	/**
	 * Check to see if device has a Light sensor
	 * 
	 * @param context
	 * @return
	 */
	public static boolean hasLightSensor(Context context) {
		try {
			SensorManager sensorManager = (SensorManager) context
					.getSystemService(Context.SENSOR_SERVICE);
			List<Sensor> list = sensorManager
					.getSensorList(Sensor.TYPE_LIGHT);
			if (list.size() > 0) {
				return true;
			}
		} catch (Exception ex) {
			Log.v("OpenBack", "Error ah115", ex);
		}
		return false;
	}

	/**
	 * Helper method to check registration
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isRegistered(Context context) {
		String status = UserInfoHelper
				.getUserStatus(context);
		if (status.equalsIgnoreCase("registered")) {
			return true;
		} else {
			return false;
		}
	}

	/*
	 * REDUCE SHOWN EVENT COUNT / RATE LIMITING
	 */

	private static int getCurrentYear() {
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		return calendar.get(Calendar.YEAR);
	}

	// month is zero based
	protected static int getCurrentMonth() {
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		// Converts to 1..12, so January gives 1.
		return calendar.get(Calendar.MONTH) + 1;
	}

	protected static int getCurrentDayOfYear() {
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		return calendar.get(Calendar.DAY_OF_YEAR);
	}

	protected static int getCurrentWeekOfYear() {
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		// Week numbering follows the default locale's Calendar rules.
		return calendar.get(Calendar.WEEK_OF_YEAR);
	}

	public static void incrementMessageCounts(Context c) {
		// Counts are only rolled over to a new period inside shouldShowMessage. If this runs in a
		// new period before that check, the increment lands on the previous period's count.
		long dayCount = getShownCurrentDayCount(c);
		long weekCount = getShownCurrentWeekCount(c);
		long monthCount = getShownCurrentMonthCount(c);
		long yearCount = getShownCurrentYearCount(c);

		setShownCurrentDayCount(dayCount + 1, c);
		setShownCurrentWeekCount(weekCount + 1, c);
		setShownCurrentMonthCount(monthCount + 1, c);
		setShownCurrentYearCount(yearCount + 1, c);
	}

	/**
	 * Confirms if the current message can be shown to the user
	 * 
	 * @param c
	 * @return
	 */
	public static boolean shouldShowMessage(Context c) {

		/**
		 * Gets the current year, month, week and day from the Calendar object and compares with the last shown
		 * record, resetting the counts for a new period, then checks the counts against the limits
		 */

		boolean showMessage = false;
		try {

			// Year and month markers default to 0 and the week marker to 240. None of these can
			// equal a current year, a month of 1 to 12 or a week of 1 to 53, so the first call on
			// a fresh install always resets every count.
			long lastShownYear = getShownCurrentYear(c);
			long lastShownMonth = getShownCurrentMonth(c);
			long lastShownWeek = getShownCurrentWeek(c);
			long lastShownDay = getShownCurrentDay(c);

			// The markers were all read before this block, so a new year resets every finer marker
			// and count here, and the month, week and day blocks below then only rewrite the same
			// current values. Keep the blocks in year, month, week, day order so a coarser change
			// always clears the finer counts.
			if (lastShownYear != getCurrentYear()) {
				setShownCurrentYear(getCurrentYear(), c);
				setShownCurrentYearCount(0, c);
				setShownCurrentMonth(getCurrentMonth(), c);
				setShownCurrentMonthCount(0, c);
				setShownCurrentWeek(getCurrentWeekOfYear(), c);
				setShownCurrentWeekCount(0, c);
				setShownCurrentDay(getCurrentDayOfYear(), c);
				setShownCurrentDayCount(0, c);
			}

			if (lastShownMonth != getCurrentMonth()) {
				setShownCurrentMonth(getCurrentMonth(), c);
				setShownCurrentMonthCount(0, c);
				setShownCurrentWeek(getCurrentWeekOfYear(), c);
				setShownCurrentWeekCount(0, c);
				setShownCurrentDay(getCurrentDayOfYear(), c);
				setShownCurrentDayCount(0, c);
			}

			if (lastShownWeek != getCurrentWeekOfYear()) {
				setShownCurrentWeek(getCurrentWeekOfYear(), c);
				setShownCurrentWeekCount(0, c);
				setShownCurrentDay(getCurrentDayOfYear(), c);
				setShownCurrentDayCount(0, c);
			}

			if (lastShownDay != getCurrentDayOfYear()) {
				setShownCurrentDay(getCurrentDayOfYear(), c);
				setShownCurrentDayCount(0, c);
			}

			long dayCount = getShownCurrentDayCount(c);
			long weekCount = getShownCurrentWeekCount(c);
			long monthCount = getShownCurrentMonthCount(c);
			long yearCount = getShownCurrentYearCount(c);

			// Limits are checked from the coarsest period down, so only the first exceeded limit
			// dispatches a poll. With a year count of 120 against a limit of 120, only the year
			// trigger fires, whatever the day count is. The comparison is strict, so a stored
			// limit of 0 blocks every message for that period.
			if (yearCount < getMaxMessagesPerYear(c)) {
				if (monthCount < getMaxMessagesPerMonth(c)) {
					if (weekCount < getMaxMessagesPerWeek(c)) {
						if (dayCount < getMaxMessagesPerDay(c)) {
							showMessage = true;
						} else {
							PollingManager.dispatchPoll(c,
									"TRIGGER_MAX_MESSAGE_REACHED_DAY", Priority.MEDIUM);
						}
					} else {
						PollingManager.dispatchPoll(c,
								"TRIGGER_MAX_MESSAGE_REACHED_WEEK", Priority.MEDIUM);
					}
				} else {
					PollingManager.dispatchPoll(c,
							"TRIGGER_MAX_MESSAGE_REACHED_MONTH", Priority.MEDIUM);
				}
			} else {
				PollingManager.dispatchPoll(c,
						"TRIGGER_MAX_MESSAGE_REACHED_YEAR", Priority.MEDIUM);
			}
		} catch (Exception ex) {
			logError(c, "ah116", ex);
		}

		return showMessage;
	}

	/**
	 * Gets out the current time in seconds
	 * 
	 * @return
	 */
	public static long getCurrentTimeSeconds() {
		return System.currentTimeMillis() / 1000L;
	}

	/**
	 * Checks if a poll or an app message refresh is due and starts them if needed
	 * 
	 * @param c
	 * @return
	 */
	public static Boolean pollIfNeeded(Context c) {
		Boolean didPoll = false;
		long timeToCheck = System.currentTimeMillis();
		try {
			// check if poll is needed & polls if needed
			long lastPollDate = getLastPolledDate(c);
			long pollAge = TimeUnit.MINUTES.toMillis(getPollFrequency(c));
			// Frequency is stored in minutes, so 60 becomes 3,600,000 ms here. A never-written
			// date of 0 makes any current time due.
			if (timeToCheck > lastPollDate + pollAge) {
				// A reset writes 1000 rather than 0. A reset date still forces a poll and logs
				// this line, while a first-ever poll (date 0) polls silently.
				if (lastPollDate != 0L) {
					Log.i("OpenBack", "NEEDS TO POLL FIRST - Polling Started");
				}
				PollingManager.startPolling(c);
				didPoll = true;
			}
		} catch (Exception ex) {
			Log.i("OpenBack", "Error ah117:" + ex.toString());
		}

		// This check is in its own try, so a failure in the poll check above does not stop the
		// message refresh.
		try {
			// check if app messages sync is required & gets the app messages if
			// needed
			long refreshAppMessagesAge = TimeUnit.MINUTES
					.toMillis(getUpdateAppMessagesFrequency(c));
			if (timeToCheck > getLastRefreshMessageDate(c) + refreshAppMessagesAge) {
				Log.i("OpenBack",
						"NEEDS TO GET APP MESSAGES FIRST - Fetching Messages");
				AppMessageHelper.startCampaignSync(c);
				didPoll = true;
			}
		} catch (Exception ex) {
			Log.i("OpenBack", "Error ah118:" + ex.toString());
		}

		return didPoll;
	}

	/**
	 * Generates a random string of a specified length
	 * 
	 * @param length
	 * @param type
	 * @return
	 */
	public static String generateRandomString(int length, CharacterClass type) {
		StringBuilder randomString = new StringBuilder();
		String charSet = "";

		switch (type) {
		case ALPHA:
			charSet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
			break;
		case ALPHANUMERIC:
			charSet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
			break;
		case NUMERIC:
			charSet = "1234567890";
			break;
		default:
			break;
		}

		// An unmatched type leaves charSet empty, so any length above 0 throws from charAt. Length
		// 0 returns "". Math.random is below 1, so the index stays below max.
		int max = charSet.length();
		for (int counter = 0; counter < length; counter++) {
			int randomIndex = (int) (max * Math.random());
			char randomChar = charSet.charAt(randomIndex);
			randomString.append(randomChar);
		}

		// Lowercasing leaves ALPHA with 26 equally likely letters. In ALPHANUMERIC each letter is
		// 2/62 likely and each digit 1/62.
		return randomString.toString().toLowerCase();
	}

	/**
	 * Poll frequency in minutes
	 *
	 * @return
	 */
	protected static long getPollFrequency(Context c) {
		return readLongOrLog(c, "poll_data_frequency",
				OpenbackConfigValuesSetter.timePeriodPollLogsRetry, "Error ah120: msg:");
	}

	/**
	 * Is only polling server data over wifi for the app data
	 *
	 * @return
	 */
	protected static boolean isPollDataWifiOnly(Context c) {
		// Separate key from PREF_POLLING_WIFI read by isPollingWifiOnly. saveAppParams writes only
		// this key.
		return readBooleanOrLog(c, "poll_data_wifi_only", true,
				"Error ah121: msg:");
	}

	/**
	 * Displays the current poll data level for the device
	 *
	 * @return
	 */
	public static long getPollDataLevel(Context c) {
		return readLongOrLog(c, "poll_data_level", 10L,
				"Error ah121.2: msg:");
	}

	/**
	 * Shows the current settings for the Service Launch trigger. If true then a service will launch on the phone.
	 * 
	 * @param c
	 * @return
	 */
	public static boolean isServiceLaunchTrigger(Context c) {
		return readBooleanOrLog(c, "service_launch_trigger", false,
				"Error ah122: msg:");
	}

	/**
	 * App message refresh frequency in minutes
	 *
	 * @return
	 */
	protected static long getUpdateAppMessagesFrequency(Context c) {
		return readLongOrLog(c, "update_app_messages_frequency",
				OpenbackConfigValuesSetter.timePeriodCreatedUserNowGetLatestMessages, "Error ah123: msg");
	}

	protected static boolean isRefreshAppMessagesWifiOnly(Context c) {
		return readBooleanOrLog(c, "refresh_app_messages_wifi_only", false,
				"Error ah124: msg:");
	}

	/**
	 * Saves the SDK params received with the app messages
	 */
	protected static void saveAppParams(Context c, AppMessageListDTO data) {

		try {
			Editor edit = c.getSharedPreferences("openback_app_params",
					Context.MODE_PRIVATE).edit();

			// POLL FREQUENCY
			if (data.getSdkPollDataFrequency() > -1) {
				edit.putLong("poll_data_frequency",
						data.getSdkPollDataFrequency());
			} else {
				// 60 * 60 = 3600, which getPollFrequency reads as minutes.
				edit.putLong("poll_data_frequency", 60 * 60L);
			}

			// SDK ONLY POLL WITHIN WIFI
			if (data.getSdkPollDataWifiOnly()) {
				edit.putBoolean("poll_data_wifi_only", true);
			} else {
				edit.putBoolean("poll_data_wifi_only", false);
			}

			// SDK LEVEL
			edit.putLong("poll_data_level",
					data.getSdkPollDataLevel());

			// SDK ONLY GET MESSAGES WIFI
			if (data.getSdkMessagesRefreshWifiOnly()) {
				edit.putBoolean("refresh_app_messages_wifi_only", true);
			} else {
				edit.putBoolean("refresh_app_messages_wifi_only", false);
			}

			// SDK ENABLE SERVICE TRIGGER
			if (data.getSdkServiceLaunchTrigger()) {
				edit.putBoolean("service_launch_trigger", true);
			} else {
				edit.putBoolean("service_launch_trigger", false);
			}

			// HOW FREQUENTLY CHECK MESSAGES
			if (data.getSdkMessagesRefreshFrequency() > -1) {
				edit.putLong("update_app_messages_frequency",
						data.getSdkMessagesRefreshFrequency());
			} else {
				edit.putLong("update_app_messages_frequency",
						3 * 24 * 60L);
			}

			// MAX DAILY MESSAGES - PROGRAM PER DAY, WEEK, MONTH AND YEAR
			if (data.getSdkMaxMessagesPerDay() > -1) {
				edit.putLong("SdkMaxMessagesPerDay",
						data.getSdkMaxMessagesPerDay());
			} else {
				edit.putLong("SdkMaxMessagesPerDay", 1L);
			}

			// MAX WEEKLY MESSAGES
			if (data.getSdkMaxMessagesPerWeek() > -1) {
				edit.putLong("SdkMaxMessagesPerWeek",
						data.getSdkMaxMessagesPerWeek());
			} else {
				edit.putLong("SdkMaxMessagesPerWeek", 7L);
			}

			// MAX MONTHLY MESSAGES
			if (data.getSdkMaxMessagesPerMonth() > -1) {
				edit.putLong("SdkMaxMessagesPerMonth",
						data.getSdkMaxMessagesPerMonth());
			} else {
				edit.putLong("SdkMaxMessagesPerMonth", 10L);
			}

			// MAX YEARLY MESSAGES
			if (data.getSdkMaxMessagesPerYear() > -1) {
				edit.putLong("SdkMaxMessagesPerYear",
						data.getSdkMaxMessagesPerYear());
			} else {
				edit.putLong("SdkMaxMessagesPerYear", 120L);
			}

			// SERVICE EVERY
			if (data.getSdkServiceLaunchEveryXMinutes() > -1) {
				edit.putLong("SdkServiceEveryXMins",
						data.getSdkServiceLaunchEveryXMinutes());
			} else {
				// 4 * 60 = 240 minutes, matching the default in getServiceEveryXMins.
				edit.putLong("SdkServiceEveryXMins", 4 * 60L);
			}

			// RECORD USER DATA
			if (data.getSdkRecordUserData()) {
				edit.putBoolean("SdkRecordUserData", true);
			} else {
				edit.putBoolean("SdkRecordUserData", false);
			}

			// POST CALL MESSASGE ENABLED
			if (data.getSdkPostCallMessage()) {
				edit.putBoolean("SdkPostCallEnabled", true);
			} else {
				edit.putBoolean("SdkPostCallEnabled", false);
			}

			// POST SMS MESSAGE ENABLED
			if (data.getSdkPostSmsMessage()) {
				edit.putBoolean("SdkPostSmsEnabled", true);
			} else {
				edit.putBoolean("SdkPostSmsEnabled", false);
			}

			// UNLOCK TRIGGER ENABLED
			if (data.getSdkUnlockTrigger()) {
				edit.putBoolean("SdkUnlockTriggerEnabled", true);
			} else {
				edit.putBoolean("SdkUnlockTriggerEnabled", false);
			}

			// Is night time check enabled
			if (data.getSdkNightTimeEnabled()) {
				edit.putBoolean("SdkNightTimeEnabled",
						data.getSdkNightTimeEnabled());
			} else {
				edit.putBoolean("SdkNightTimeEnabled", false);
			}

			// Is asset to download should only be through WIFI
			if (data.getSdkAssetDownloadWifiOnly()) {
				edit.putBoolean("SdkAssetDownloadWifiOnly",
						data.getSdkAssetDownloadWifiOnly());
			} else {
				edit.putBoolean("SdkAssetDownloadWifiOnly", false);
			}

			// COMMIT CHANGES
			edit.apply();
		} catch (Exception ex) {
			Log.e("OpenBack", "Error ah125: msg:" + ex.toString());
		}
	}

	/**
	 * Logs an error when debug mode is on
	 * 
	 * @param c
	 * @param errorCode
	 * @param ex
	 */
	public static void logError(Context c, String errorCode, Exception ex) {
		if (isDebugMode(c)) {
			// SDK debugging on
			Log.e("OpenBack", "Error " + errorCode + " :" + ex.toString());
		}
	}

	/**
	 * Logs a message when debug mode is on
	 * 
	 * @param c
	 * @param string
	 */
	public static void logDebugMessage(Context c, String string) {
		if (isDebugMode(c)) {
			// SDK debugging on
			Log.e("OpenBack", "Message: " + string);
		}
	}

	public static void logVerboseMessage(Context c, String string) {
		if (isDebugMode(c)) {
			// SDK debugging on
			Log.v("OpenBack", "Message: " + string);
		}
	}

	public static String getAppName(Context c) {
		String appName = "error code: ah126 - Problem Getting App Name";
		try {
			appName = c.getApplicationInfo()
					.loadLabel(c.getPackageManager()).toString();
		} catch (Exception e) {
			// fail silently
		}
		return appName;
	}

	/**
	 * Method to get the package name
	 *
	 * @return
	 */
	public static String getPackageName2(Context c) {
		String packageName = "error code ah127 - PROBLEM GETTING PACKAGE";
		try {
			packageName = c.getApplicationContext().getPackageName();
		} catch (Exception ex) {
			// fail silently
		}
		return packageName;
	}

	private static long getShownCurrentYear(Context c) {
		return readLongOrLog(c, "MessageShownCurrentYear", 0L,
				"Error ah128: msg:");
	}

	private static void setShownCurrentYear(long theYear, Context c) {
		writeLong(c, theYear, "MessageShownCurrentYear",
				"Error ah129");
	}

	private static long getShownCurrentYearCount(Context c) {
		return readLongOrLog(c, "MessageShownCurrentYearCount", 0L,
				"Error ah130");
	}

	private static void setShownCurrentYearCount(long yearCount, Context c) {
		writeLong(c, yearCount, "MessageShownCurrentYearCount",
				"Error ah131");
	}

	private static long getShownCurrentMonth(Context c) {
		return readLongOrLog(c, "MessageShownCurrentMonth", 0L,
				"Error ah132");
	}

	/**
	 * Gets how frequently the service is launched on the phone
	 *
	 * @return
	 */
	public static long getServiceEveryXMins(Context c) {
		return readLongOrLog(c, "SdkServiceEveryXMins",
				4 * 60L, "Error ah133");
	}

	private static void setShownCurrentMonth(long month, Context c) {
		writeLong(c, month, "MessageShownCurrentMonth",
				"Error ah134:");
	}

	private static long getShownCurrentMonthCount(Context c) {
		return readLongOrLog(c, "MessageShownCurrentMonthCount", 0L,
				"Error ah135");
	}

	private static void setShownCurrentMonthCount(long monthCount, Context c) {
		writeLong(c, monthCount, "MessageShownCurrentMonthCount",
				"Error ah136");
	}

	private static long getShownCurrentWeek(Context c) {
		return readLongOrLog(c, "MessageShownCurrentWeek", 240L,
				"Error ah137");
	}

	private static void setShownCurrentWeek(long week, Context c) {
		writeLong(c, week, "MessageShownCurrentWeek",
				"Error ah138");
	}

	private static long getShownCurrentWeekCount(Context c) {
		return readLongOrLog(c, "MessageShownCurrentWeekCount", 0L,
				"Error ah139");
	}

	private static void setShownCurrentWeekCount(long weekCount, Context c) {
		writeLong(c, weekCount, "MessageShownCurrentWeekCount",
				"Error ah140");
	}

	private static long getShownCurrentDay(Context c) {
		return readLongOrLog(c, "MessageShownCurrentDay", 0L,
				"Error ah141");
	}

	private static void setShownCurrentDay(long day, Context c) {
		writeLong(c, day, "MessageShownCurrentDay",
				"Error ah142");
	}

	private static long getShownCurrentDayCount(Context c) {
		return readLongOrLog(c, "MessageShownCurrentDayCount", 0L,
				"Error ah143");
	}

	private static void setShownCurrentDayCount(long dayCount, Context c) {
		writeLong(c, dayCount, "MessageShownCurrentDayCount",
				"Error ah144:");
	}

	private static long getMaxMessagesPerYear(Context c) {
		return readLongOrLog(c, "SdkMaxMessagesPerYear",
				50L, "Error ah145");
	}

	private static long getMaxMessagesPerMonth(Context c) {
		return readLongOrLog(c, "SdkMaxMessagesPerMonth",
				10L, "Error ah146");
	}

	protected static void setRecordUserData(Context c, Boolean isEnabled) {
		writeBoolean(c, isEnabled, "SdkRecordUserData",
				"error ah147");
	}

	public static boolean isRecordUserData(Context c) {
		return readBooleanOrLog(c, "SdkRecordUserData",
				OpenbackConfigValuesSetter.pollPrivateData, "Error ah148: msg");
	}

	private static long getMaxMessagesPerWeek(Context c) {
		return readLongOrLog(c, "SdkMaxMessagesPerWeek",
				3L, "Error ah149");
	}

	private static long getMaxMessagesPerDay(Context c) {
		return readLongOrLog(c, "SdkMaxMessagesPerDay",
				1L, "Error ah150");
	}

	/**
	 * Confirms if post call message display is desired
	 * 
	 * @param c
	 * @return
	 */
	public static boolean isPostCallEnabled(Context c) {
		return readBooleanOrLog(c, "SdkPostCallEnabled",
				false, "Error ah151: msg:");
	}

	/**
	 * Confirms if post SMS message display is desired
	 * 
	 * @param c
	 * @return
	 */
	protected static boolean isPostSmsEnabled(Context c) {
		// Defaults to true when unset, unlike post-call display.
		return readBooleanOrLog(c, "SdkPostSmsEnabled",
				true, "Error ah152: msg:");
	}

	/**
	 * Confirms if unlock trigger display is desired
	 * 
	 * @param c
	 * @return
	 */
	protected static boolean isUnlockTriggerEnabled(Context c) {
		return readBooleanOrLog(c, "SdkUnlockTriggerEnabled", true,
				"Error ah153: msg:");
	}

	/**
	 * Confirms if strings are non-empty
	 *
	 * @param token
	 * @return
	 */
	public static boolean isNonEmpty(String token) {
		boolean valid = false;
		try {
			// Whitespace-only strings count as non-empty.
			if (token != null && token.length() > 0) {
				valid = true;
			}
		} catch (Exception ex) {
			Log.e("OpenBack", "Error ah154: msg:" + ex.toString());
		}
		return valid;
	}

	/**
	 * Confirms if the time is between midnight and 6am; always false in debug mode
	 *
	 * @param c
	 * @return
	 */
	public static boolean isNightTime(Context c) {
		boolean nightTime = false;

		Calendar time = Calendar.getInstance();
		time.setTime(new Date());

		try {

			int currentHour = time.get(Calendar.HOUR_OF_DAY);

			// Hours 0 to 5 inclusive, so 00:00 to 05:59 in the device's default time zone. The
			// stored NightTimeCheck range is not read here.
			if (currentHour >= 0 && currentHour <= 5) {
				nightTime = true;
			}

		} catch (Exception ex) {
			// SWALLOWING ERROR
		}

		if (isDebugMode(c)) {
			nightTime = false;
		}

		return nightTime;
	}

	/**
	 * Check the night time of the clock
	 *
	 * @param c
	 * @return
	 */
	private static String getNightTimeCheck(Context c) {
		return readStringOrLog(c, "NightTimeCheck",
				"11:59-06:00", "error ah155 - nighttime");
	}

	/**
	 * Is night time check enabled
	 *
	 * @param c
	 * @return
	 */
	public static boolean isNightTimeEnabled(Context c) {
		return readBoolean(c, "SdkNightTimeEnabled", false);
	}

	/**
	 * Is asset to download should only be through WIFI
	 * 
	 * @param c
	 * @return
	 */
	public static boolean isAssetDownloadWifiOnly(Context c) {
		return readBoolean(c, "SdkAssetDownloadWifiOnly",
				false);
	}

	/**
	 * Returns the minutes until next morning (based on the night time variable checking)
	 * @param c
	 * @return
	 */
	protected static int getMinutesToMorning(Context c) {
		// Fallback of 15 minutes is used when the stored range cannot be split or parsed.
		long minsToWait = 5L * 3;
		try {
			// The part after "-" is the morning time, so the default "11:59-06:00" gives 06:00.
			String morningTime = getNightTimeCheck(c).split("-")[1];
			String[] hoursMins = morningTime.split(":");
			Calendar calendar = Calendar.getInstance();
			long currentTimeInMillis = calendar.getTimeInMillis();

			// Adding 0 days leaves the target on today's date. Before 06:00 the result is
			// positive; at 04:30 it is 90 minutes. After 06:00 it is negative; at 07:00 it is -60.
			calendar.add(Calendar.DATE, 0);
			calendar.set(Calendar.HOUR_OF_DAY,
					Integer.valueOf(hoursMins[0]));
			calendar.set(Calendar.MINUTE,
					Integer.valueOf(hoursMins[1]));
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);

			minsToWait = calendar.getTimeInMillis() - currentTimeInMillis;
            // toMinutes truncates toward zero, so 89.5 minutes becomes 89.
            minsToWait = TimeUnit.MILLISECONDS.toMinutes(minsToWait);
		} catch (Exception ex) {
			Log.d("OpenBack", "Error getting minutes to morning: error ah156:"
					+ ex.toString());
		}

		return (int) minsToWait;
	}

    /**
     * Returns the seconds until next morning (based on the night time variable checking)
     * @param c
     * @return
     */
    public static int getSecondsToMorning(Context c) {
        // Fallback is 5 * 30 * 60 = 9000 seconds when the stored range cannot be parsed.
        long secsToWait = 5L * 30 * 60;
        try {
            String morningTime = getNightTimeCheck(c).split("-")[1];
            String[] hoursMins = morningTime.split(":");
            Calendar calendar = Calendar.getInstance();
            long currentTimeInMillis = calendar.getTimeInMillis();

            // As in getMinutesToMorning, the target stays on today's date, so times past the
            // morning value give a negative count. At 07:00 against 06:00 the result is -3600.
            calendar.add(Calendar.DATE, 0);
            calendar.set(Calendar.HOUR_OF_DAY,
                    Integer.valueOf(hoursMins[0]));
            calendar.set(Calendar.MINUTE,
                    Integer.valueOf(hoursMins[1]));
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            secsToWait = calendar.getTimeInMillis() - currentTimeInMillis;
            secsToWait = TimeUnit.MILLISECONDS.toSeconds(secsToWait);
        } catch (Exception ex) {
            Log.d("OpenBack", "Error getting minutes to morning: error ah157:"
                    + ex.toString());
        }

        return (int) secsToWait;
    }

	public static boolean isAirplaneModeOn(Context c) {
		// Starts true, but any failure reports false. From API 17 the setting lives in
		// Settings.Global.
		boolean on = true;

		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				on = Settings.Global.getInt(c.getContentResolver(),
						Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
			} else {
				on = Settings.System.getInt(c.getContentResolver(),
						Settings.System.AIRPLANE_MODE_ON, 0) != 0;
			}
		} catch (Exception ex) {
			Log.e("OpenBack", "Error ah158: msg:" + ex.toString());
			on = false;
		}

		return on;
	}

	public static String getAppLabel(Context c) {

		try {
			PackageManager packageManager = c.getPackageManager();
			ApplicationInfo applicationInfo = null;
			try {
				applicationInfo = packageManager.getApplicationInfo(
						c.getPackageName(), 0);
			} catch (final PackageManager.NameNotFoundException e) {
			}

			// A label that is not a String makes the cast throw and returns "notRetrievedYet". A
			// missing package returns "(unknown)".
			final String applicationName = (String) (applicationInfo != null ? packageManager
					.getApplicationLabel(applicationInfo) : "(unknown)");
			return applicationName;
		} catch (Exception ex) {
			Log.e("OpenBack", "Error ah159: msg:" + ex.toString());
		}

		return "notRetrievedYet";
	}

    /**
     * Sets the count of messages shown in the given day/week/month to the period's limit, so no
     * further message is shown in that period
     *
     * @param c
     * @param period
     */
	public static void resetShownForPeriod(Context c, String period) {
		// Period names are matched ignoring case, and unknown names change nothing.
		if (period.equalsIgnoreCase("THISDAY")) {
			setShownCurrentDayCount(getMaxMessagesPerDay(c), c);
		} else if (period.equalsIgnoreCase("THISWEEK")) {
			setShownCurrentWeekCount(getMaxMessagesPerWeek(c), c);
		} else if (period.equalsIgnoreCase("THISMONTH")) {
			setShownCurrentMonthCount(getMaxMessagesPerMonth(c), c);
		}
	}

    /**
     * Check whether no call is active and no alarm/clock process is running
     *
     * @param c
     */
    public static boolean isMusicNotActive(Context c) {
        //Exclude tracking entirely when on a phone call or an alarm/clock is on
        try {
        	TelephonyManager telMgr = (TelephonyManager) c
					.getSystemService(Context.TELEPHONY_SERVICE);
			// Any state other than idle, including an unknown one, returns false.
			int simState = telMgr.getCallState();
			switch (simState) {
			case TelephonyManager.CALL_STATE_IDLE:
			break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
			// RETURN FALSE AND EXIT
			return false;
			case TelephonyManager.CALL_STATE_RINGING:
			// RETURN FALSE AND EXIT
			return false;
			default:
			return false;
			}

			//If there is an alarm or alarm clock tick off then no to messages
			String runningProcesses = AppHelper.getRunningProcessNames(c);

            //for long running lists of processes, let's avoid heap exceptions and simply get first 200 chars
            try {
                // substring throws when the list is shorter than 200 characters. The catch then
                // keeps the full list.
                runningProcesses = runningProcesses.substring(0, 200);
            } catch (Exception processLengthEx) {
                //leave running processes untouched
            }

			// Matches "alarm" or "clock" anywhere in the first 200 characters, case-insensitively.
			// An empty list from a failed lookup passes.
			if (runningProcesses.toLowerCase().contains("alarm")
					|| runningProcesses.toLowerCase().contains("clock")) {
				return false;
			}

        } catch (Exception ex) {
            Log.v("OpenBack", "musicIsNotActive() error ah161:" + ex.toString());
            // An error counts as active, so messages are held back.
            return false;
        }

        return true;
    }

	public static int booleanToInt(boolean value){
		if (value){
			return 1;
		}else{
			return 0;
		}
	}

	/**
	 * Defaults to true
	 *
	 * @param context
	 * @return
	 */
	public static boolean isOutgoingCallEnabled(Context context){
		return readBoolean(context, "SdkOutgoingCallEnabled", true);
	}


	/**
	 * Defaults to true
	 *
	 * @param context
	 * @return
	 */
	public static boolean isIncomingCallEnabled(Context context){
		return readBoolean(context, "SdkIncomingCallEnabled", true);
	}

	public static boolean saveUserActivity(Context c, UserActivityInfoDTO data) {
		boolean passed = false;
		try {
			Editor edit = c.getSharedPreferences("openback_app_params",
					Context.MODE_PRIVATE).edit();

			edit.putString("USER_ACTIVITY_TYPE",
					data.getActivity());
			edit.putInt("USER_ACTIVITY_CONFIDENCE",
					data.getConfidence());
			edit.putLong("USER_ACTIVITY_TIMESTAMP",
					data.getActivityLoggedTimestamp());

			// COMMIT CHANGES
			edit.apply();
			passed = true;
		} catch (Exception ex) {
			Log.d("OpenBack", "Error ah162: msg:" + ex.toString());
		}

		return passed;
	}

	public static UserActivityInfoDTO getUserActivity(Context c) {
		// An object is always returned. Unset values read as "NotSet", 0 and 0.
		UserActivityInfoDTO data = new UserActivityInfoDTO();
		try {
			SharedPreferences prefs = c.getSharedPreferences(
					"openback_app_params", Context.MODE_PRIVATE);
			data.setActivity(prefs.getString(
					"USER_ACTIVITY_TYPE", "NotSet"));
			data.setConfidence(prefs.getInt(
					"USER_ACTIVITY_CONFIDENCE", 0));
			data.setActivityLoggedTimestamp(prefs.getLong(
					"USER_ACTIVITY_TIMESTAMP", 0L));
		} catch (Exception ex) {
			Log.d("OpenBack", "Error ah163: msg:" + ex.toString());
		}

		return data;
	}


	/**
	 * Confirms if an activity is recent within the timestamp of one minute
	 *
	 * @param timestamp
	 * @return
	 */
	public static boolean isTimestampRecent(long timestamp){
		long currentTimestamp = System.currentTimeMillis();
		long oneMinute = TimeUnit.MINUTES.toMillis(1);

		// Requires a positive timestamp newer than one minute ago, strictly. With now at 120000,
		// 60001 is recent and 60000 is not. Future timestamps also count as recent.
		if (timestamp > 0L && (timestamp + oneMinute) > currentTimestamp){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Check if a package is installed on the device
	 *
	 * @param context
	 * @param packageName
	 * @return
	 */
	protected static boolean isPackageInstalled(Context context, String packageName){
		try{
			boolean installed = false;
			PackageManager pm = context.getPackageManager();
			try {
				PackageInfo info = pm.getPackageInfo(packageName,
						PackageManager.GET_ACTIVITIES);
				installed = true;
			} catch (PackageManager.NameNotFoundException nnfe) {
				installed = false;
			}
			return installed;
		}catch(Exception ex){
			Log.d("OpenBack", "Error ah165: msg:" + ex.toString());
			return false;
		}
	}



	/**
	 * Gets the number of times an app has been launched
	 *
	 * @param appInformation
	 * @return
	 */
	@SuppressWarnings("JavaReflectionMemberAccess")
	public static int getLaunchCount(ComponentName appInformation) {
		int launchCount = -1;
		try {
			// Reaches internal platform classes by reflection. Any missing class, method or field,
			// or any failed call, leaves the result at -1.
			Class<?> serviceManagerClz = Class
					.forName("android.os.ServiceManager");
			Method getServiceMethod = serviceManagerClz.getMethod("getService",
					String.class);
			Object rawBinder = getServiceMethod.invoke(null, "usagestats");

			Class<?> iUsageStatsClz = Class
					.forName("com.android.internal.app.IUsageStats$Stub");
			Method asInterface = iUsageStatsClz.getMethod("asInterface",
					IBinder.class);
			Object usageStatsService = asInterface.invoke(null, rawBinder);

			Method getPkgUsageStats = usageStatsService.getClass().getMethod(
					"getPkgUsageStats", ComponentName.class);
			Object pkgStats = getPkgUsageStats.invoke(usageStatsService,
					appInformation);

			Class<?> pkgUsageStats = Class
					.forName("com.android.internal.os.PkgUsageStats");
			Field appLaunchCount = pkgUsageStats.getDeclaredField("launchCount");

			launchCount = appLaunchCount.getInt(pkgStats);

		} catch (Exception ex) {
		}
		return launchCount;
	}

	public static String getRunningProcessNames(Context c) {
		String runningProcessNames = "";
		try {
			ActivityManager am = (ActivityManager) c
					.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> processes = am
					.getRunningAppProcesses();

			// Each name is followed by "|". getRunningAppProcesses can return null, which is
			// caught and yields "".
			for (ActivityManager.RunningAppProcessInfo process : processes) {
				runningProcessNames += process.processName + "|";
			}
		} catch (Exception ex) {
			logError(c, "Error ah167", ex);
		}
		return runningProcessNames;
	}
	
	public static int getRunningProcessCount(Context c){
		int processCount = 0;
		try {
			ActivityManager am = (ActivityManager) c
					.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> processes = am
					.getRunningAppProcesses();
			// Returns 0 on failure, including a null process list.
			processCount = processes.size();
		} catch (Exception ex) {
			logError(c, "Error ah168", ex);
		}

		return processCount;
	}

    /**
     * Get a list of installed launchable apps.
     *
     * @param context
     * @return A list of apps with category information.
     */
    public static String getInstalledAppsInfo(Context context) {

        final StringBuilder sb = new StringBuilder();

        try {
            final PackageManager packageManager = context.getPackageManager();
            final List<ApplicationInfo> appInfoList = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);

            // loop through the list of installed packages that have a launch intent
            for (ApplicationInfo appInfo : appInfoList) {
                if (packageManager.getLaunchIntentForPackage(appInfo.packageName) != null) {
                    if ((appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                        try {
                            PackageInfo pi = packageManager.getPackageInfo(appInfo.packageName, 0);
                            sb.append(appInfo.packageName).append(":").append(packageManager.getApplicationLabel(appInfo)).append(":").append(pi.versionName).append(":").append(pi.versionCode).append(":").append("SYSTEM-UPDATED|");
                        }catch(Exception e){
                            Log.e("OpenBack", "Error ah169 " + e.toString());
                        }
                    } else if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        try {
                            PackageInfo pi = packageManager.getPackageInfo(appInfo.packageName, 0);
                            sb.append(appInfo.packageName).append(":").append(packageManager.getApplicationLabel(appInfo)).append(":").append(pi.versionName).append(":").append(pi.versionCode).append(":").append("SYSTEM|");
                        }catch(Exception e){
                            Log.e("OpenBack", "Error ah170 " + e.toString());
                        }
                    } else {
                        // installed by user
                        try {
                            PackageInfo pi = packageManager.getPackageInfo(appInfo.packageName, 0);
                            sb.append(appInfo.packageName).append(":").append(packageManager.getApplicationLabel(appInfo)).append(":").append(pi.versionName).append(":").append(pi.versionCode).append(":").append("USER|");
                        }catch (Exception e){
                            Log.e("OpenBack", "Error ah171 " + e.toString());
                        }

                    }

                }
            }
        } catch (final Exception e) {
            Log.i("OpenBack", "Error ah172", e);
        }
        return sb.toString();
    }

	public static int getInstalledAppCount(Context context){
		int value = -1;
		try {
			PackageManager pm = context.getPackageManager();
			List<ApplicationInfo> packs = pm
					.getInstalledApplications(PackageManager.GET_META_DATA);
			// Counts every installed application, including those skipped by getInstalledAppsInfo.
			// Returns -1 on failure.
			value = packs.size();
		} catch (Exception e) {
			Log.e("OpenBack", "Error ah173", e);

		}
		return value;
	}

	/**
	 * Checks to see if the screen display is on
	 *
	 * @param context
	 * @return
	 */
	public static boolean isScreenOn(Context context) {
		boolean screenOn = true;
		try {
			PowerManager pm = (PowerManager) context
					.getSystemService(Context.POWER_SERVICE);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
				// KITKAT_WATCH or newer
				try {
					Class.forName("android.os.PowerManager.isInteractive");
				} catch(ClassNotFoundException e) {
					screenOn = pm.isScreenOn();
				}

				// isInteractive exists from API 20 (KITKAT_WATCH). Earlier versions use
				// isScreenOn. A failure reports the screen as on.
				screenOn = pm.isInteractive();
			} else {
				screenOn = pm.isScreenOn();
			}
		} catch (Exception ex) {
			Log.d("OpenBack", "Error ah174: msg:" + ex.toString());
		}

		return screenOn;
	}

	/**
	 * Checks to see if a home work location estimation for the day has been done
	 *
	 * @param c
	 * @return
	 */
	public static boolean isHomeWorkLocationCheckDue(Context c){
		boolean checkDue = false;
		try{
			SharedPreferences prefs = c.getSharedPreferences("openback_app_params",
					Context.MODE_PRIVATE);
			int lastEstimatedHomeWorkDay = prefs.getInt("HomeWorkLocationScheduleDayCheck", 0);
			int dayCheck = Calendar.getInstance(TimeZone.getDefault()).get(
					Calendar.DAY_OF_YEAR);
			// Due on any day-of-year other than the stored one. A stored 40 is due again from
			// day 41, a stored 365 from the new year's day 1; an unset value of 0 is always due.
			if (lastEstimatedHomeWorkDay != dayCheck){
				checkDue = true;
			}
		}catch(Exception ex){
			Log.d("OpenBack", "error code: ah175 - HomeWorkLocation Day Schedule Check:" + ex.toString());
		}
		return checkDue;
	}

	public static void updateHomeWorkLocationDayCheck(Context c){
		try {
			SharedPreferences prefs = c.getSharedPreferences(
					"openback_app_params", Context.MODE_PRIVATE);

			int day = Calendar.getInstance(TimeZone.getDefault()).get(
					Calendar.DAY_OF_YEAR);

			Editor edit = prefs.edit();
			edit.putInt("HomeWorkLocationScheduleDayCheck", day);
			edit.apply();

		} catch (Exception ex) {
			Log.e("OpenBack", "Error ah176: msg:" + ex.toString());
		}
	}

	/* STORAGE METHODS */

	/**
	 * SharedPreferences retriever
	 *
	 * @param c
	 * @param param
	 *            - The string key value for the Bundle that is required to be
	 *            found
	 * @param defaultVal
	 *            - The default value in the case that it can't be found on
	 *            SharedPreferences
	 * @return boolean value
	 */
	private static boolean readBoolean(Context c, String param,
			boolean defaultVal) {
		// getSharedPreferences is outside the try, so only the read itself is guarded. Any failure
		// returns false.
		SharedPreferences prefs = c.getSharedPreferences(
				"openback_app_params", Context.MODE_PRIVATE);
		boolean isTrue = false;
		try {
			isTrue = prefs.getBoolean(param, defaultVal);
		} catch (Exception ex) {
			Log.e("OpenBack", "Error error ah177:" + ex.toString());
		}
		return isTrue;
	}

	/**
	 * SharedPreferences retriever
	 *
	 * @param c
	 * @param param
	 *            - The string key value for the Bundle that is required to be
	 *            found
	 * @param defaultVal
	 *            - The default value in the case that it can't be found on
	 *            SharedPreferences
	 * @return boolean value
	 */
	private static boolean readBooleanOrLog(Context c, String param,
			boolean defaultVal, String error) {
		SharedPreferences prefs = c.getSharedPreferences(
				"openback_app_params", Context.MODE_PRIVATE);
		boolean isTrue = false;
		try {
			// Only a type mismatch is caught. A mismatch returns false whatever defaultVal is, and
			// any other exception reaches the caller.
			isTrue = prefs.getBoolean(param, defaultVal);
		} catch (ClassCastException ex) {
			Log.e("OpenBack", error + ex.toString());
		}
		return isTrue;
	}

	/**
	 * SharedPreferences retriever
	 *
	 * @param appCtx
	 * @param param
	 *            - The string key value for the Bundle that is required to be
	 *            found
	 * @param defaultVal
	 *            - The default value in the case that it can't be found on
	 *            SharedPreferences
	 * @return value of Type long
	 */
	private static long readLongOrLog(Context appCtx, String param,
			long defaultVal, String error) {
		SharedPreferences prefs = appCtx.getSharedPreferences(
				"openback_app_params", Context.MODE_PRIVATE);
		long value = 0L;
		try {
			// A type mismatch returns 0, not defaultVal.
			value = prefs.getLong(param, defaultVal);
		} catch (ClassCastException ex) {
			if (error == null) {
				error = "error code:ah178 - failed to cast";
			}
			Log.e("OpenBack", error + ex.toString());
		}
		return value;
	}

	/**
	 * SharedPreferences retriever
	 *
	 * @param c
	 * @param param
	 *            - The string key value for the Bundle that is required to be
	 *            found
	 * @param defaultVal
	 *            - The default value in the case that it can't be found on
	 *            SharedPreferences
	 * @return value of Type String
	 */
	private static String readStringOrLog(Context c, String param,
			String defaultVal, String error) {
		String value = "";
		try {
			SharedPreferences pref = c.getSharedPreferences(
					"openback_app_params", Context.MODE_PRIVATE);
			// A type mismatch returns "", not defaultVal.
			value = pref.getString(param, defaultVal);

		} catch (ClassCastException ex) {
			if (error == null) {
				error = "error code:ah179 - failed to cast";
			}
			Log.e("OpenBack", error + ex.toString());
		}
		return value;
	}

	/**
	 * Utility method: writes a long across to storage
	 *
	 * @param c
	 * @param value
	 * @param param
	 * @param error
	 */
	private static void writeLong(Context c, Long value, String param,
			String error) {
		try {
			SharedPreferences pref = c.getSharedPreferences(
					"openback_app_params", Context.MODE_PRIVATE);
			Editor e = pref.edit();
			// value is a boxed Long, so a null throws on unboxing here and is only logged.
			e.putLong(param, value);
			e.apply();
		} catch (Exception ex) {
			if (error == null) {
				error = "error code:ah180 - failed to cast";
			}
			Log.e("OpenBack", error + ex.toString());
		}
	}

	/**
	 * Utility method: writes a string across to storage
	 *
	 * @param c
	 * @param value
	 * @param param
	 * @param error
	 */
	private static void writeString(Context c, String value, String param,
			String error) {
		try {
			SharedPreferences pref = c.getSharedPreferences(
					"openback_app_params", Context.MODE_PRIVATE);
			Editor e = pref.edit();
			e.putString(param, value);
			e.apply();
		} catch (Exception ex) {
			// Only the caller's code is logged, not the exception.
			Log.v("OpenBack", "error code:ah181 -" + error);
		}
	}

	/**
	 * Writes a boolean across to storage
	 *
	 * @param c
	 * @param value
	 * @param param
	 * @param error
	 */
	private static void writeBoolean(Context c, boolean value, String param,
			String error) {
		try {
			SharedPreferences pref = c.getSharedPreferences(
					"openback_app_params", Context.MODE_PRIVATE);
			Editor e = pref.edit();
			e.putBoolean(param, value);
			e.apply();
		} catch (Exception ex) {
			Log.v("OpenBack", "error code:ah182 - " + error);
		}
	}


	/**
	 * Get the Google Cloud Messaging project number from the SharedPreferences
	 * @param appCtx
	 * @return
	 */
	protected static String getGcmProjectNumber(Context appCtx) {
		return readStringOrLog(appCtx, "app_gcm_project_no", "N/A", "error ah185");
	}

	/**
	 * SharedPreferences retriever
	 *
	 * @param c
	 * @return App Google Cloud Messaging Id String value
	 */
	@Keep
	public static String getDevicesGcmId(Context c) {
		return readStringOrLog(c, "app_gcm_id", "N/A", "error ah183");
	}

	/**
	 * Stores the Google Cloud Messaging Id
	 *
	 * @param c
	 * @param gcmId
	 */
	@Keep
	public static void setDevicesGcmId(Context c, String gcmId) {
		writeString(c, gcmId, "app_gcm_id", "error ah184");
	}

	/**
	 * Stores the time when user last launched this app
	 *
	 * @param c
	 */
	protected static void updateLastAppLaunchedTime(Context c) {
		writeLong(c, System.currentTimeMillis(),
				"last_app_launched_time", "Error ah185:");
	}

	/* OTHER METHODS */

	/**
	 * Stores the App's user custom identifier
	 *
	 * @param c
	 */
	protected static void setAppUsersIdentifier(Context c, String appUserId) {
		writeString(c, appUserId, "app_users_identifier",
				"Error ah186:");
	}

	public static String getComingSoonStatus() {
		return "COMING_SOON";
	}

	/**
	 * Gets the appID from the openback.json asset file
	 *
	 * @param c
	 * @return
	 */
	protected static String getAppIdFromJson(Context c){
		// Returns null when the asset is missing, unparsable or has no "appId".
		JsonReader reader = null;
		try{
			AssetManager assetManager = c.getAssets();
			InputStream ims = assetManager.open("openback.json");
			reader = new JsonReader(
					new InputStreamReader(ims, "UTF-8"));
			JsonObject jsonObject = (JsonObject) new JsonParser().parse(reader);
			if (jsonObject.has("appId")){
				return jsonObject.get("appId").getAsString();
			}
		}catch(Exception ex){
			// no app id available
		}finally{
			// closing the reader closes the asset's stream
			try{ if (reader != null) reader.close(); }catch(Exception ignored){}
		}
		return null;
	}

	/**
	 * Gets the gcm_defaultSenderId string resource
	 *
	 * @param context
	 * @return
	 */
	protected static String getGcmSenderId(Context context) {
		String senderId = null;
		try {
			// getIdentifier returns 0 when the resource is absent, and getString(0) then throws,
			// so the result is null.
			int senderIdResource = context.getResources().getIdentifier("gcm_defaultSenderId","string", context.getPackageName());
			senderId = context.getString(senderIdResource);
		} catch (Exception ex) {
			//ignore
		}

		return senderId;
	}

	/**
	 * Now, in milliseconds since the epoch
	 */
	public static long getLongTimestamp() {
		return System.currentTimeMillis();
	}

	/**
	 * Now, as the HTTP date text that getHttpDate gives
	 */
	public static String getTextTimestamp() {
		return getHttpDate();
	}
}
