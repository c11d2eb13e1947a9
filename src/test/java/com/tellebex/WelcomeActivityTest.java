/*
 * Tests for the welcome and sign-up screens, where a username alone signs up a new user or logs
 * back in as an existing one. The logIn helper types a name and taps start, and each test then
 * waits for the screen to finish before checking the current user, the userName stored on the
 * installation, and the started location service and next activity. assertDeviceIdIsNoPassword
 * confirms that the fixed device identifier cannot be used as a password.
 */
package com.tellebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import com.parse.ParseInstallation;
import com.parse.ParseUser;
import com.tellebex.hohoo.R;
import com.tellebex.service.LocationUpdateService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class WelcomeActivityTest extends BackendTest {

    /**
     * The helper does not wait: callers wait on isFinishing before reading the outcome.
     */
    private WelcomeActivity logIn(String username) {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_username)).setText(username);
        activity.findViewById(R.id.btn_start).performClick();
        return activity;
    }

    @Test
    public void newUsernameSignsUpThenLogsInAgainAsTheSameUser() throws Exception {
        String name = uniqueName("welcome");
        final WelcomeActivity first = logIn(name);
        waitFor(() -> first.isFinishing());
        ParseUser user = ParseUser.getCurrentUser();
        assertEquals(name, user.getUsername());
        assertNotNull(user.getObjectId());
        // The installation records the username, which ties push delivery to the user.
        assertEquals(name, ParseInstallation.getCurrentInstallation().getString("userName"));
        // no GPS fix but a network one: the location service is started
        assertEquals(LocationUpdateService.class.getName(), nextStartedService().getComponent().getClassName());
        assertEquals(OnlineUserActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        // Logging out and entering the same name again must log in the existing user, with the
        // same object id, rather than sign up a new one.
        String objectId = user.getObjectId();
        ParseUser.logOut();
        final WelcomeActivity second = logIn(name);
        waitFor(() -> second.isFinishing());
        assertEquals(objectId, ParseUser.getCurrentUser().getObjectId());
        assertDeviceIdIsNoPassword(name);
    }

    /** Knowing the device's identifier is not enough to log in as its user. */
    static void assertDeviceIdIsNoPassword(String name) {
        try {
            // A rejected username and password pair comes back from Parse as OBJECT_NOT_FOUND, so
            // that is the only code accepted here.
            ParseUser.logIn(name, "device-1");
            fail("logged in with the device id");
        } catch (com.parse.ParseException expected) {
            assertEquals(com.parse.ParseException.OBJECT_NOT_FOUND, expected.getCode());
        }
    }

    @Test
    public void aGpsFixAloneStoresTheLocationOfTheUserWhoLogsIn() throws Exception {
        // Only the GPS provider has a fix, because the network provider is turned off.
        setLocation(LocationManager.GPS_PROVIDER, 41.9, 12.5);
        Shadows.shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        final WelcomeActivity activity = logIn(uniqueName("gps"));
        waitFor(() -> activity.isFinishing());
        ParseUser me = ParseUser.getCurrentUser();
        Intent started = nextStartedService();
        assertEquals(LocationUpdateService.class.getName(), started.getComponent().getClassName());
        // Running the service from the intent the welcome screen started must store the GPS
        // latitude on the user.
        Robolectric.buildService(LocationUpdateService.class, started).create().startCommand(0, 1);
        waitFor(() -> stored(me).getParseGeoPoint("location") != null);
        assertEquals(41.9, stored(me).getParseGeoPoint("location").getLatitude(), 1e-6);
    }

    @Test
    public void emptyUsernameShowsTheErrorAndStays() {
        // A whitespace-only name counts as blank: the error shows, the screen stays open and no
        // user is logged in.
        WelcomeActivity activity = logIn("   ");
        assertEquals(activity.getString(R.string.error_username_blank),
                ((TextView) activity.findViewById(R.id.error_text)).getText().toString());
        assertFalse(activity.isFinishing());
        assertNull(ParseUser.getCurrentUser());
    }

    @Test
    public void signUpScreenOpensTheTopicChoiceForAUserWithoutTopics() throws Exception {
        String name = uniqueName("signup");
        final SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.tv_username)).setText(name);
        activity.findViewById(R.id.btn_start).performClick();
        waitFor(() -> activity.isFinishing());
        assertEquals(name, ParseUser.getCurrentUser().getUsername());
        // A newly signed-up user with no topics is sent to choose interests first.
        assertEquals(ChooseInterestActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ParseUser.getCurrentUser().isAuthenticated());
        assertDeviceIdIsNoPassword(name);
    }
}
