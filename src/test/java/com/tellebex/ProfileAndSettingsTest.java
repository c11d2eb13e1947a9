/*
 * Robolectric tests, run on the BackendTest base, that drive the push receiver and the profile and
 * settings screens, then check both what those screens show and what ends up stored on the user.
 * Each test creates its users with createUser, builds the activity under test with Robolectric,
 * and calls its views or handlers directly. Checks on stored data are passed to waitFor as
 * conditions that re-read the user through stored, rather than checked once. The static
 * locationAlarms helper counts the alarms aimed at LocationUpdateService, which lets the logout
 * test show that the alarm set up by starting that service is cancelled.
 */
package com.tellebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.parse.ParseFile;
import com.parse.ParseUser;
import com.tellebex.hohoo.R;
import com.tellebex.receiver.PushReceiver;
import com.tellebex.service.LocationUpdateService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Native graphics mode is needed because these tests compress and decode real PNG bitmaps and read
 * back pixel colors and widths.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileAndSettingsTest extends BackendTest {

    @Test
    public void pushPostsANotificationThatOpensTheChatWithTheSender() {
        // The payload goes in the com.parse.Data extra as a JSON string, and its action value
        // decides which chat the notification opens.
        String data = "{\"from\":\"alice\",\"sender_user_id\":\"u1\",\"message\":\"hi\",\"action\":\"HoHooChatAction\"}";
        new PushReceiver().onReceive(context, new Intent("com.parse.push.intent.RECEIVE")
                .putExtra("com.parse.Data", data));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the first posted notification is read, and its title is taken from the from field
        // of the payload.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("alice", notification.extras.getString(Notification.EXTRA_TITLE));
        // The saved intents of the content PendingIntent form a back stack: the user list sits at
        // index 0 and the chat at index 1, so leaving the chat lands on the list.
        List<Intent> stack = shadowOf(notification.contentIntent).getSavedIntents() == null
                ? null : java.util.Arrays.asList(shadowOf(notification.contentIntent).getSavedIntents());
        assertEquals(OnlineUserActivity.class.getName(), stack.get(0).getComponent().getClassName());
        assertEquals(ChatActivity.class.getName(), stack.get(1).getComponent().getClassName());
        assertEquals("u1", stack.get(1).getStringExtra("SelectedUserId"));

        // A GroupChatAction payload routes to the group chat instead, and its sender_user_id value
        // comes back as the group id.
        new PushReceiver().onReceive(context, new Intent("com.parse.push.intent.RECEIVE").putExtra("com.parse.Data",
                "{\"from\":\"Hikers\",\"sender_user_id\":\"g1\",\"message\":\"hi\",\"action\":\"GroupChatAction\"}"));
        // Index 1 is the activity on top of the stack that the second notification opens.
        Intent group = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntents()[1];
        assertEquals(GroupChatActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("g1", group.getStringExtra("SelectedGroupId"));
    }

    @Test
    public void profileShowsTheUserAndItsMenuAddsAFavorite() throws Exception {
        ParseUser me = createUser(uniqueName("me"), 0, 0);
        Intent intent = new Intent().putExtra("SelectedUserId", "peer1").putExtra("SelectedUserName", "bob")
                .putExtra("SelectedUserStatus", "Busy");
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
        assertEquals("bob", ((TextView) profile.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("Busy", ((TextView) profile.findViewById(R.id.tv_user_status)).getText().toString());
        // Selecting the favorite item should add the SelectedUserId extra, peer1, to the favorites
        // list of the user created above.
        profile.onOptionsItemSelected(optionsMenu(profile).findItem(R.id.action_favorite));
        waitFor(() -> stored(me).getList("favorites") != null);
        assertTrue(stored(me).getList("favorites").contains("peer1"));
    }

    @Test
    public void aLongPressOnANearbyUserOpensItsProfileWithItsAvatar() throws Exception {
        // A random latitude between -30 and -20 keeps this run's users apart from users that other
        // runs leave at other spots.
        double lat = -20 - Math.random() * 10;
        setLocation(android.location.LocationManager.NETWORK_PROVIDER, lat, 40);
        ParseUser hiker = createUser(uniqueName("hiker"), lat, 40);
        Bitmap red = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        red.eraseColor(android.graphics.Color.RED);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 0 has no effect on the pixels.
        red.compress(Bitmap.CompressFormat.PNG, 0, png);
        hiker.put("status", "Out hiking");
        hiker.put("avatar", new ParseFile(png.toByteArray()));
        hiker.save();
        String quiet = uniqueName("quiet");
        // This user gets no status and no avatar, which covers the branch where no avatar extra is
        // sent.
        createUser(quiet, lat, 40);
        createUser(uniqueName("me"), lat, 40);

        OnlineUserActivity activity = Robolectric.buildActivity(OnlineUserActivity.class).setup().get();
        // Items in the list may arrive in any order, so each position below is looked up by
        // username rather than assumed.
        android.widget.ListAdapter nearby = OnlineUserActivityTest.listOn(activity, R.id.nearby_user_list);
        waitFor(() -> OnlineUserActivityTest.names(nearby).containsAll(java.util.Arrays.asList(hiker.getUsername(), quiet)));
        ListView list = activity.findViewById(R.id.nearby_user_list);
        list.getOnItemLongClickListener().onItemLongClick(list, null,
                OnlineUserActivityTest.names(nearby).indexOf(hiker.getUsername()), 0);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The profile is built from exactly the intent that the long press started, so the test
        // checks the extras the list sends.
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, opened).setup().get();
        assertEquals(hiker.getUsername(), ((TextView) profile.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("Out hiking", ((TextView) profile.findViewById(R.id.tv_user_status)).getText().toString());
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView)
                profile.findViewById(R.id.img_avatar)).getDrawable()).getBitmap();
        // The center pixel (50, 50) of the decoded avatar must still be the red that was uploaded.
        assertEquals(android.graphics.Color.RED, shown.getPixel(50, 50));

        list.getOnItemLongClickListener().onItemLongClick(list, null, OnlineUserActivityTest.names(nearby).indexOf(quiet), 0);
        opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(quiet, opened.getStringExtra("SelectedUserName"));
        // With no stored avatar, the intent carries no avatar byte array at all.
        assertNull(opened.getByteArrayExtra("SelectedUserAvatar"));
    }

    @Test
    public void settingsSaveAPickedAndATypedStatusAndAnAvatar() throws Exception {
        ParseUser me = createUser(uniqueName("me"), 0, 0);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The nickname line is the hello_user string, one space, then the username.
        assertEquals(settings.getString(R.string.hello_user) + " " + me.getUsername(),
                ((TextView) settings.findViewById(R.id.tv_nickname)).getText().toString());
        ListView statuses = settings.findViewById(R.id.user_status_list);
        String picked = (String) statuses.getAdapter().getItem(0);
        statuses.performItemClick(null, 0, 0);
        // Clicking position 0 must store the first offered status as the user's status.
        waitFor(() -> picked.equals(stored(me).getString("status")));

        // A null view is enough to open the dialog, whose content view is the EditText that gets
        // the typed status.
        settings.editStatus(null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        EditText typed = (EditText) shadowOf(dialog).getView();
        typed.setText("Hiking today");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Hiking today".equals(stored(me).getString("status")));
        assertEquals("Hiking today", ((TextView) settings.findViewById(R.id.current_status)).getText().toString());
        // A typed status is also added to the UserStatus string set, so it can be offered again
        // later.
        assertTrue(context.getSharedPreferences("HoHooSharedPreference", Context.MODE_PRIVATE)
                .getStringSet("UserStatus", null).contains("Hiking today"));
        // a status typed on the next visit is written to the stored preferences too
        Robolectric.buildActivity(SettingsActivity.class).setup().get().saveStatus("Climbing", true);
        // Reading the XML file under shared_prefs, rather than going through the SharedPreferences
        // object, checks what actually reached disk.
        assertTrue(new String(java.nio.file.Files.readAllBytes(new File(context.getDataDir(),
                "shared_prefs/HoHooSharedPreference.xml").toPath()), "UTF-8").contains("Climbing"));

        settings.findViewById(R.id.img_avatar).performClick();
        // Tapping the avatar starts a GET_CONTENT pick for a result, and that same request intent
        // is used to feed the results back.
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File image = new File(context.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 300 by 200 picture is written so that the scaling on save can be observed.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivering RESULT_OK with the file Uri plays the part of the picker returning the chosen
        // image.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitFor(() -> stored(me).getParseFile("avatar") != null);
        ParseFile avatar = stored(me).getParseFile("avatar");
        byte[] png = avatar.getData();
        Bitmap stored = android.graphics.BitmapFactory.decodeByteArray(png, 0, png.length);
        // Only the width is checked: the 300-pixel-wide pick must be stored 100 pixels wide.
        assertEquals(100, stored.getWidth());

        // a picked file that is no image, or that is gone, is refused and frees the screen
        File notes = new File(context.getCacheDir(), "notes.txt");
        java.nio.file.Files.write(notes.toPath(), "hello".getBytes("UTF-8"));
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        // Text that does not decode as an image must give the error_get_profile_pic toast.
        assertEquals(settings.getString(R.string.error_get_profile_pic), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // gone.png is never written, so this Uri names no file, and only the dismissal of the
        // dialog is checked.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(context.getCacheDir(), "gone.png"))));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Counts scheduled alarms whose PendingIntent targets LocationUpdateService by class name.
     * Alarms whose intent has no component are skipped, and the result is 0 when nothing matches.
     */
    static int locationAlarms(AlarmManager alarms) {
        int count = 0;
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getComponent() != null
                    && LocationUpdateService.class.getName().equals(intent.getComponent().getClassName())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void logoutReturnsToTheWelcomeScreenAndStopsTheLocationUpdates() throws Exception {
        createUser(uniqueName("me"), 0, 0);
        // Starting the service once must leave exactly one location alarm, and that count is the
        // baseline the logout has to clear.
        Robolectric.buildService(LocationUpdateService.class).create().startCommand(0, 1);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, locationAlarms(alarms));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // removeAll is the logout: it must clear the current user, cancel the location alarm and
        // open the welcome screen.
        settings.removeAll(null);
        assertNull(ParseUser.getCurrentUser());
        assertEquals(0, locationAlarms(alarms));
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutForgetsTheTypedStatuses() throws Exception {
        createUser(uniqueName("me"), 0, 0);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.saveStatus("Out hiking", true);
        settings.removeAll(null);
        // After logout the whole UserStatus key is gone, so the null default comes back instead of
        // an empty set.
        assertNull(context.getSharedPreferences("HoHooSharedPreference", Context.MODE_PRIVATE)
                .getStringSet("UserStatus", null));
    }
}
