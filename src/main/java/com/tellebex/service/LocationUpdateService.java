package com.tellebex.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import com.parse.ParseGeoPoint;
import com.parse.ParseUser;

import unnamed.UiUtils;

/**
 * Stores the user's "location" from the device's last known location, then sets the alarm that
 * starts it again; SettingsActivity cancels that alarm on logout.
 */
public class LocationUpdateService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ParseUser currentUser = ParseUser.getCurrentUser();
        ParseGeoPoint geoPoint = UiUtils.getLastKnownGeoPoint(this);
        if (currentUser != null && geoPoint != null) {
            currentUser.put("location", geoPoint);
            currentUser.saveInBackground();
        }
        PendingIntent nextUpdate = PendingIntent.getService(this, 0,
                new Intent(this, LocationUpdateService.class), 0);
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_FIFTEEN_MINUTES, nextUpdate);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
