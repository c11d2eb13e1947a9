/*
 * Robolectric tests of the main screen's pages, the user-selection screen and the location
 * service, run against a Parse backend with a simulated device location. Users are placed near or
 * far from that location with createUser. Each activity's lists are read through listOn, which
 * waits for the list and its adapter, and names, which turns rows into usernames or group names
 * for comparison. statusInRecycledRow checks that a row reused for another user does not keep the
 * old status.
 */
package com.tellebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.location.LocationManager;
import android.view.Menu;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.parse.ParseObject;
import com.parse.ParseUser;
import com.tellebex.hohoo.R;
import com.tellebex.service.LocationUpdateService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.Group;

public class OnlineUserActivityTest extends BackendTest {
    // far from where the other tests put their users, so that only this test's users are near
    private static final double LAT = -52.52;
    private static final double LNG = -166.6;

    /**
     * Users give their username and groups their name. Any other item is skipped, so the result
     * can be shorter than getCount.
     */
    static List<String> names(ListAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof ParseUser) {
                names.add(((ParseUser) item).getUsername());
            } else if (item instanceof Group) {
                names.add(((Group) item).getName());
            }
        }
        return names;
    }

    static ListAdapter listOn(OnlineUserActivity activity, int listId) throws InterruptedException {
        // Both the list view and its adapter can appear after setup, so the test waits for both.
        // The adapter returned is the one set at that moment.
        waitFor(() -> activity.findViewById(listId) != null
                && ((ListView) activity.findViewById(listId)).getAdapter() != null);
        return ((ListView) activity.findViewById(listId)).getAdapter();
    }

    @Test
    public void nearbyPageListsUsersNearTheDeviceButNotTheBlockedOne() throws Exception {
        // The device reports LAT, LNG. The test users sit 0.01 degree away, about a kilometre,
        // either north, south or east.
        setLocation(LocationManager.NETWORK_PROVIDER, LAT, LNG);
        String near = uniqueName("near");
        ParseUser blocked = createUser(uniqueName("blocked"), LAT + 0.01, LNG);
        ParseUser member = createUser(uniqueName("member"), LAT, LNG + 0.01);
        createUser(near, LAT - 0.01, LNG);
        ParseUser me = createUser(uniqueName("me"), LAT, LNG);
        // me blocks this user, who must then be missing from both the nearby list and the select
        // screen.
        me.put("blocked", Arrays.asList(blocked.getObjectId()));
        me.save();

        OnlineUserActivity activity = Robolectric.buildActivity(OnlineUserActivity.class).setup().get();
        ListAdapter nearby = listOn(activity, R.id.nearby_user_list);
        waitFor(() -> names(nearby).contains(near));
        assertFalse(names(nearby).contains(blocked.getUsername()));
        // The current user never appears among their own nearby users.
        assertFalse(names(nearby).contains(me.getUsername()));

        ListView list = activity.findViewById(R.id.nearby_user_list);
        // The row is found by name because the test does not fix the order of the list.
        int position = names(nearby).indexOf(near);
        list.performItemClick(null, position, 0);
        android.content.Intent chat = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(near, chat.getStringExtra("SelectedUserName"));

        // adding to a group offers neither its members nor the blocked user
        SelectUserActivity select = Robolectric.buildActivity(SelectUserActivity.class, new android.content.Intent()
                .putExtra("SelectedGroupId", "g").putStringArrayListExtra("SelectedGroupMembers",
                        new ArrayList<>(Arrays.asList(member.getObjectId())))).setup().get();
        // The group's existing member is passed in the SelectedGroupMembers extra; the group id
        // "g" is never looked up here.
        ListAdapter offered = ((ListView) select.findViewById(R.id.nearby_user_list)).getAdapter();
        waitFor(() -> names(offered).contains(near));
        assertFalse(names(offered).contains(blocked.getUsername()));
        assertFalse(names(offered).contains(member.getUsername()));
    }

    @Test
    public void recentChatsAndGroupsPagesListTheUsersChatsAndGroups() throws Exception {
        ParseUser first = createUser(uniqueName("first"), 0, 0);
        ParseUser second = createUser(uniqueName("second"), 0, 0);
        ParseUser third = createUser(uniqueName("third"), 0, 0);
        ParseUser me = createUser(uniqueName("me"), 0, 0);
        // Stored in the order second, first, third, unlike the order of creation. The page must
        // keep this stored order.
        me.put("recentChats", Arrays.asList(second.getObjectId(), first.getObjectId(), third.getObjectId()));
        me.save();
        Group group = ParseObject.create(Group.class);
        String groupName = uniqueName("group");
        group.put("name", groupName);
        group.put("members", Arrays.asList(me.getObjectId()));
        group.save();

        OnlineUserActivity activity = Robolectric.buildActivity(OnlineUserActivity.class).setup().get();
        // Recent chats show on favorite_user_list; the test waits until all three are loaded.
        waitFor(() -> activity.findViewById(R.id.favorite_user_list) != null
                && ((ListView) activity.findViewById(R.id.favorite_user_list)).getAdapter() != null
                && ((ListView) activity.findViewById(R.id.favorite_user_list)).getAdapter().getCount() == 3);
        assertEquals(Arrays.asList(second.getUsername(), first.getUsername(), third.getUsername()),
                names(((ListView) activity.findViewById(R.id.favorite_user_list)).getAdapter()));
        ListAdapter groups = listOn(activity, R.id.chat_group_list);
        waitFor(() -> names(groups).contains(groupName));
        // The user belongs to exactly one group, so the group page lists only that one.
        assertEquals(1, groups.getCount());
    }

    /** The status that a row shows once it is recycled from the first user's row for the second's. */
    static String statusInRecycledRow(ListView list, String first, String second) {
        ListAdapter adapter = list.getAdapter();
        // The first row is built fresh for the first user, then passed as convertView for the
        // second. A row that kept its old text would still show the first user's status.
        View row = adapter.getView(names(adapter).indexOf(first), null, list);
        row = adapter.getView(names(adapter).indexOf(second), row, list);
        return ((TextView) row.findViewById(R.id.tv_user_status)).getText().toString();
    }

    @Test
    public void aRecycledRowOfAUserWithoutStatusShowsNone() throws Exception {
        // A random latitude between -40 and -50 gives each run its own area, apart from LAT.
        double lat = -40 - Math.random() * 10;
        setLocation(LocationManager.NETWORK_PROVIDER, lat, LNG);
        String quiet = uniqueName("quiet");
        ParseUser hiker = createUser(uniqueName("hiker"), lat, LNG);
        hiker.put("status", "Out hiking");
        hiker.save();
        ParseUser other = createUser(quiet, lat, LNG);
        ParseUser me = createUser(uniqueName("me"), lat, LNG);
        // Both users are also recent chats, so the recycled-row check can run on the favorite list
        // as well.
        me.put("recentChats", Arrays.asList(hiker.getObjectId(), other.getObjectId()));
        me.save();

        OnlineUserActivity activity = Robolectric.buildActivity(OnlineUserActivity.class).setup().get();
        ListAdapter nearby = listOn(activity, R.id.nearby_user_list);
        waitFor(() -> names(nearby).contains(quiet) && names(nearby).contains(hiker.getUsername()));
        // The hiker's "Out hiking" must not carry over to the quiet user, who has no status.
        assertEquals("", statusInRecycledRow(activity.findViewById(R.id.nearby_user_list), hiker.getUsername(), quiet));
        waitFor(() -> activity.findViewById(R.id.favorite_user_list) != null
                && ((ListView) activity.findViewById(R.id.favorite_user_list)).getAdapter() != null
                && ((ListView) activity.findViewById(R.id.favorite_user_list)).getAdapter().getCount() == 2);
        assertEquals("", statusInRecycledRow(activity.findViewById(R.id.favorite_user_list), hiker.getUsername(), quiet));
    }

    @Test
    public void menuOpensTheTopicAndPlaceScreens() throws Exception {
        createUser(uniqueName("menu"), 0, 0);
        OnlineUserActivity activity = Robolectric.buildActivity(OnlineUserActivity.class).setup().get();
        Menu menu = optionsMenu(activity);
        // The two arrays run in parallel: items[i] must open screens[i].
        int[] items = {R.id.action_choose_interest, R.id.action_choose_topics, R.id.action_add_places};
        Class<?>[] screens = {ChooseInterestActivity.class, ChooseTopicsActivity.class, AddPlacesActivity.class};
        for (int i = 0; i < items.length; i++) {
            activity.onOptionsItemSelected(menu.findItem(items[i]));
            Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // resolveActivity also checks that the manifest declares each screen.
            assertEquals(screens[i].getName(), context.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        }
    }

    @Test
    public void locationServiceStoresTheDevicesLocation() throws Exception {
        ParseUser me = createUser(uniqueName("located"), 0, 0);
        setLocation(LocationManager.NETWORK_PROVIDER, 48.85, 2.35);
        // Starts the service once, with no flags and start id 1.
        Robolectric.buildService(LocationUpdateService.class).create().startCommand(0, 1);
        // Polls until the service has stored the simulated location; the latitude is compared
        // exactly.
        waitFor(() -> stored(me).getParseGeoPoint("location").getLatitude() == 48.85);
        assertEquals(2.35, stored(me).getParseGeoPoint("location").getLongitude(), 1e-6);
    }
}
