package com.tellebex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;


import com.parse.ParseGeoPoint;
import com.parse.ParseReset;
import com.parse.ParseUser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests that run the app against the Parse Server that backend/start.sh starts.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = BackendTest.InstalledApplication.class)
public abstract class BackendTest {
    /**
     * The app as a device starts it after install: for a target below 23 the permissions that the
     * manifest asks for are granted before the app's start runs, and the app's data directory
     * (where the campaign SDK keeps its databases) starts empty.
     */
    public static class InstalledApplication extends ChatApplication {
        @Override
        public void onCreate() {
            File data = new File("/data/data/" + getPackageName());
            deleteRecursively(data);
            new File(data, "databases").mkdirs();
            try {
                shadowOf(this).grantPermissions(getPackageManager().getPackageInfo(getPackageName(),
                        PackageManager.GET_PERMISSIONS).requestedPermissions);
            } catch (PackageManager.NameNotFoundException e) {
                throw new AssertionError(e);
            }
            super.onCreate();
        }
    }

    protected Context context;

    @Before
    public void setUpDevice() {
        context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        setLocation(LocationManager.NETWORK_PROVIDER, 52.52, 13.40);
    }

    @After
    public void resetParse() throws InterruptedException {
        // answers of loads still on their way are handled now, while this test's screens live,
        // and not in the next test's start
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        ParseReset.reset();
    }

    /** The options menu as the framework makes it: created, then prepared. */
    protected static android.view.Menu optionsMenu(android.app.Activity activity) {
        android.view.Menu menu = new org.robolectric.fakes.RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        return menu;
    }

    protected void setLocation(String provider, double latitude, double longitude) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(provider, true);
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
    }

    static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /** A name no earlier run has used. */
    protected static String uniqueName(String prefix) {
        return prefix + Long.toString(System.nanoTime(), 36);
    }

    /** Signs a user up on the server (and so logs it in), with its location set. */
    protected static ParseUser createUser(String name, double latitude, double longitude) throws Exception {
        ParseUser user = new ParseUser();
        user.setUsername(name);
        user.setPassword("pw-" + name);
        user.put("location", new ParseGeoPoint(latitude, longitude));
        user.signUp();
        return user;
    }

    /** The user as the server holds it now. */
    protected static ParseUser stored(ParseUser user) {
        try {
            return ParseUser.getQuery().get(user.getObjectId());
        } catch (com.parse.ParseException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds, for at most 30 seconds: a request that meets a dropped connection is retried after a back-off. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected Intent nextStartedActivity() {
        return shadowOf((android.app.Application) context).getNextStartedActivity();
    }

    protected Intent nextStartedService() {
        return shadowOf((android.app.Application) context).getNextStartedService();
    }
}
