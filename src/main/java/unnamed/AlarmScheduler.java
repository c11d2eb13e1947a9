package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belrefen.android.sdk.utils.helper.OpenBackAlarmReceiver;
import com.belrefen.android.sdk.utils.models.TriggerInfoDTO;

import java.util.Calendar;

/**
 * Sets the SDK's AlarmManager alarms. Each alarm is known by its action and its request name, and
 * is delivered to OpenBackAlarmReceiver with the action as the intent's action.
 */
public class AlarmScheduler {

    static PendingIntent alarmIntent(Context context, String action, String request, TriggerInfoDTO trigger) {
        Intent intent = new Intent(context, OpenBackAlarmReceiver.class).setAction(action)
                .putExtra("request", request);
        if (trigger != null) {
            intent.putExtra("incoming_nr", trigger.getIncoming_nr())
                    .putExtra("appPackageName", trigger.getAppPackageName())
                    .putExtra("eventActionTypeDesc", trigger.getEventActionTypeDesc())
                    .putExtra("appAction", trigger.getAppAction())
                    .putExtra("appPackageAction", trigger.getAppPackageAction());
        }
        return PendingIntent.getBroadcast(context, request.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static AlarmManager alarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    public static void scheduleAlarm(Context context, String action, long atMillis, String request) {
        alarmManager(context).set(AlarmManager.RTC_WAKEUP, atMillis, alarmIntent(context, action, request, null));
    }

    public static void scheduleTaskAlarm(Context context, String action, long atMillis, String request) {
        scheduleAlarm(context, action, atMillis, request);
    }

    public static void scheduleNotifyAlarm(Context context, String action, long atMillis, String request) {
        scheduleAlarm(context, action, atMillis, request);
    }

    public static void scheduleAlarmLogged(Context context, String action, long atMillis, String request) {
        Log.d("OpenBack", "[AlarmScheduler] " + action + " at " + atMillis);
        scheduleAlarm(context, action, atMillis, request);
    }

    /**
     * The trigger's details travel with the alarm, which goes off the given seconds from now.
     */
    public static void scheduleTriggerAlarm(Context context, String action, TriggerInfoDTO trigger,
                                            int delaySeconds, String request) {
        alarmManager(context).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delaySeconds * 1000L,
                alarmIntent(context, action, request, trigger));
    }

    public static void cancelAlarm(Context context, String action, String request) {
        alarmManager(context).cancel(alarmIntent(context, action, request, null));
    }

    /**
     * Every day at hour:minute, starting with the next one to come.
     */
    public static void scheduleDailyAlarm(Context context, String action, int hour, int minute, String request) {
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, hour);
        next.set(Calendar.MINUTE, minute);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        if (next.getTimeInMillis() <= System.currentTimeMillis()) {
            next.add(Calendar.DAY_OF_YEAR, 1);
        }
        alarmManager(context).setRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, alarmIntent(context, action, request, null));
    }
}
