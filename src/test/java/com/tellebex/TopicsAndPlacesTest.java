/*
 * Robolectric tests covering topics and places: loading search results in pages and saving them as
 * commercial Topic objects, listing interests nearest first, toggling topics on a grid, and a
 * place's profile with its ratings, reviews, group chat and map link. Static helpers build the
 * fixtures. topic saves a Topic whose google_id equals its title and whose weight is the current
 * time. profile opens CommercialProfileActivity with the extras that screen reads. review drives
 * the add-comment dialog. row lays out a ListView so its child rows exist. The counting helpers
 * query the backend directly, so outcomes are checked in storage and not only on screen.
 */
package com.tellebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.tellebex.hohoo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import unnamed.Review;
import unnamed.Topic;

public class TopicsAndPlacesTest extends BackendTest {

    /**
     * Counts the Topic rows with the given google_id. A ParseException is turned into an
     * AssertionError, so a failed query fails the test and the method needs no throws clause
     * inside the waitFor conditions.
     */
    static int topicsWithGoogleId(String googleId) {
        try {
            return new ParseQuery<Topic>("Topic").whereEqualTo("google_id", googleId).count();
        } catch (com.parse.ParseException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Because weight is the current time in milliseconds, a topic made later is heavier, and the
     * title doubles as google_id, so a title can later be matched against the google id extra.
     */
    static Topic topic(String title, boolean commercial, double latitude, double longitude) throws Exception {
        Topic topic = ParseObject.create(Topic.class);
        topic.put("title", title);
        topic.put("commercial", commercial);
        topic.put("google_id", title);
        topic.put("address", "1 Main St");
        topic.put("weight", System.currentTimeMillis());
        topic.put("location", new ParseGeoPoint(latitude, longitude));
        topic.save();
        return topic;
    }

    /**
     * A ListView creates child rows only during layout, so the list is measured and laid out at
     * 480 by 2000 first. getChildAt counts visible children, which matches the adapter position
     * only while the list is not scrolled.
     */
    static View row(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(position);
    }

    @Test
    public void placesArePagedInFromTheSearchAndSavedAsCommercialTopics() throws Exception {
        createUser(uniqueName("importer"), 0, 0);
        // The p-04 count is taken before paging because earlier runs may already have stored it,
        // and the second page must add exactly one more.
        int before = topicsWithGoogleId("p-04");
        AddPlacesActivity activity = Robolectric.buildActivity(AddPlacesActivity.class).setup().get();
        View more = activity.findViewById(R.id.button);
        // The more button appears only once the first page has handed back a non-empty next page
        // token.
        waitFor(() -> more.getVisibility() == View.VISIBLE);
        assertTrue(activity.nextPageToken.length() > 0);
        waitFor(() -> topicsWithGoogleId("p-02") > 0);
        Topic saved = new ParseQuery<Topic>("Topic").whereEqualTo("google_id", "p-02").getFirst();
        assertEquals("Pho Garden", saved.getTitle());
        assertTrue(saved.getBoolean("commercial"));
        // The place's latitude is kept in the location geo point to within a millionth of a
        // degree.
        assertEquals(37.3529, saved.getParseGeoPoint("location").getLatitude(), 1e-6);

        more.performClick();
        // A null token means the last page was reached, and after that the more button is hidden.
        waitFor(() -> activity.nextPageToken == null);
        waitFor(() -> topicsWithGoogleId("p-04") == before + 1);
        assertEquals(View.GONE, more.getVisibility());
        // The p-03 result is never saved as a topic.
        assertEquals(0, topicsWithGoogleId("p-03"));
    }

    @Test
    public void interestsListTopicsNearestFirstAndATapChoosesOne() throws Exception {
        // A random latitude between 10 and 30 keeps this run's topics apart from those left by
        // other runs.
        double lat = 10 + Math.random() * 20;
        setLocation(LocationManager.NETWORK_PROVIDER, lat, 40);
        // Far lies 0.02 degrees north, about 2.2 km, and near lies 0.001 degrees north, about 110
        // m, so near must be listed first. The general topic is not commercial and goes to the
        // other list.
        Topic far = topic(uniqueName("far"), true, lat + 0.02, 40);
        Topic near = topic(uniqueName("near"), true, lat + 0.001, 40);
        Topic general = topic(uniqueName("general"), false, lat, 40);
        ParseUser me = createUser(uniqueName("chooser"), 0, 0);

        ChooseInterestActivity activity = Robolectric.buildActivity(ChooseInterestActivity.class).setup().get();
        ListView commercial = activity.findViewById(R.id.commercial_interest_list);
        ListView generalList = activity.findViewById(R.id.general_interest_list);
        // Both lists fill in later, so the ordering is checked only once the counts are reached.
        waitFor(() -> commercial.getCount() >= 2 && generalList.getCount() >= 1);
        assertEquals(near.getTitle(), ((Topic) commercial.getItemAtPosition(0)).getTitle());
        assertEquals(far.getTitle(), ((Topic) commercial.getItemAtPosition(1)).getTitle());
        assertEquals(general.getTitle(), ((Topic) generalList.getItemAtPosition(0)).getTitle());

        View first = row(commercial, 0);
        // Clicking the first row must paint it with col_topic_selection and add near's object id
        // to the user's topics.
        commercial.performItemClick(first, 0, 0);
        assertEquals(activity.getResources().getColor(R.color.col_topic_selection),
                ((ColorDrawable) first.getBackground()).getColor());
        waitFor(() -> stored(me).getList("topics") != null
                && stored(me).getList("topics").contains(near.getObjectId()));

        // Expanding the commercial list hides the general section, and collapsing it shows that
        // section again.
        activity.findViewById(R.id.commercial_expand_button).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.general_interest_view).getVisibility());
        activity.findViewById(R.id.commercial_collapse_button).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.general_interest_view).getVisibility());

        // The info button inside the row opens the place profile and passes the topic's google id,
        // which is its title, and its latitude.
        first.findViewById(R.id.topic_info_button).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommercialProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(near.getTitle(), profile.getStringExtra("SelectedTopicGoogleId"));
        assertEquals(lat + 0.001, profile.getDoubleExtra("SelectedTopicLatitude", 0), 1e-6);

        // The next menu item leads on to the online user list.
        activity.onOptionsItemSelected(optionsMenu(activity).findItem(R.id.action_next));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(OnlineUserActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void interestsListTopicsWhenTheDeviceKnowsNoLocation() throws Exception {
        topic(uniqueName("nowhere"), true, 0, 0);
        // With the network provider turned off the device has no location, and the commercial list
        // must still fill.
        shadowOf((LocationManager) context.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        createUser(uniqueName("lost"), 0, 0);
        ChooseInterestActivity activity = Robolectric.buildActivity(ChooseInterestActivity.class).setup().get();
        ListView commercial = activity.findViewById(R.id.commercial_interest_list);
        waitFor(() -> commercial.getCount() > 0);
    }

    @Test
    public void topicGridTogglesATopicAndShowsTheStartChatBar() throws Exception {
        Topic heaviest = topic(uniqueName("grid"), false, 0, 0);
        Topic imported = ParseObject.create(Topic.class);
        imported.put("title", uniqueName("imported"));
        imported.save(); // saved without a weight, as an imported place is
        ParseUser me = createUser(uniqueName("gridder"), 0, 0);
        ChooseTopicsActivity activity = Robolectric.buildActivity(ChooseTopicsActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.topic_grid);
        waitFor(() -> grid.getCount() > 0);
        // Ordering by weight must put the weighted topic ahead of the imported one that has none.
        assertEquals(heaviest.getObjectId(), ((Topic) grid.getItemAtPosition(0)).getObjectId());
        // The first click selects the topic and shows the start-chat bar, and a second click on
        // the same cell removes it and hides the bar.
        grid.performItemClick(null, 0, 0);
        waitFor(() -> activity.findViewById(R.id.layout_start_chat).getVisibility() == View.VISIBLE);
        assertTrue(stored(me).getList("topics").contains(heaviest.getObjectId()));
        grid.performItemClick(null, 0, 0);
        waitFor(() -> activity.findViewById(R.id.layout_start_chat).getVisibility() == View.GONE);
        assertFalse(stored(me).getList("topics").contains(heaviest.getObjectId()));
    }

    static CommercialProfileActivity profile(String googleId) {
        Intent intent = new Intent().putExtra("SelectedTopicTitle", "Cafe " + googleId)
                .putExtra("SelectedTopicAddress", " 1 Main St ").putExtra("SelectedTopicGoogleId", googleId)
                .putExtra("SelectedTopicLatitude", 37.35).putExtra("SelectedTopicLongitude", -121.95);
        return Robolectric.buildActivity(CommercialProfileActivity.class, intent).setup().get();
    }

    static float shownRating(CommercialProfileActivity activity) {
        return ((RatingBar) activity.findViewById(R.id.current_topic_rating)).getRating();
    }

    /** The position of the one review with text among the place's two. */
    static int reviewWithText(CommercialProfileActivity activity) {
        // Returns 1 whenever the first item has a null comment, so it relies on exactly two
        // reviews being listed.
        return ((Review) activity.commentsAdapter.getItem(0)).getComment() != null ? 0 : 1;
    }

    static void review(CommercialProfileActivity activity, String text) {
        // A null view opens the comment dialog, and review then types the text and confirms.
        activity.addComment(null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static int reviewsOf(String googleId) throws Exception {
        // Counts the Reviews rows stored for the place's google id.
        return new ParseQuery<Review>("Reviews").whereEqualTo("commercialId", googleId).count();
    }

    @Test
    public void placeProfileAveragesRatingsAndKeepsReviewsThatOpenChats() throws Exception {
        String googleId = uniqueName("place");
        ParseUser b = createUser(uniqueName("rater"), 0, 0);
        // a is created last, and the first screen rates and reviews as a, while b later logs in to
        // open the second screen.
        ParseUser a = createUser(uniqueName("rater"), 0, 0);
        CommercialProfileActivity first = profile(googleId);
        first.chatWithOwner(null);
        // A place with no owner refuses the owner chat with the owner_not_available toast.
        assertEquals(first.getString(R.string.owner_not_available), ShadowToast.getTextOfLatestToast());
        ((RatingBar) first.findViewById(R.id.my_rating)).setRating(4);
        waitFor(() -> shownRating(first) == 4f);
        // a changed rating goes to the place that the first one stored
        ((RatingBar) first.findViewById(R.id.my_rating)).setRating(5);
        // Both ratings count: (4 + 5) / 2 gives 4.5, and they stay on a single CustomerPlaces row.
        waitFor(() -> shownRating(first) == 4.5f);
        assertEquals(1, new ParseQuery<>("CustomerPlaces").whereEqualTo("google_id", googleId).count());
        // The empty review is not saved, so only "Great coffee" is counted.
        review(first, "");
        review(first, "Great coffee");
        waitFor(() -> first.commentsAdapter.getCount() == 1);
        assertEquals(1, reviewsOf(googleId));
        first.onItemClick(null, null, 0, 0);
        // Tapping one's own review gives the error_self_comment toast instead of a chat.
        assertEquals(first.getString(R.string.error_self_comment), ShadowToast.getTextOfLatestToast());
        // a row recycled for a review without text shows none
        Review blank = new Review();
        blank.put("commercialId", googleId);
        blank.put("userId", b.getObjectId());
        blank.save();
        first.commentsAdapter.loadObjects();
        waitFor(() -> first.commentsAdapter.getCount() == 2);
        int withText = reviewWithText(first);
        // The row built for the review with text is passed back as the convert view for the blank
        // review, and that recycled row must show an empty text1.
        View recycled = first.commentsAdapter.getView(1 - withText,
                first.commentsAdapter.getView(withText, null, null), null);
        assertEquals("", ((android.widget.TextView) recycled.findViewById(android.R.id.text1)).getText().toString());

        // The password has the "pw-" plus username form, the same one the users were created with.
        ParseUser.logIn(b.getUsername(), "pw-" + b.getUsername());
        CommercialProfileActivity second = profile(googleId);
        waitFor(() -> second.isPlaceLoaded && second.commentsAdapter.getCount() == 2);
        // A second user opening the place sees the same stored average of 4.5.
        assertEquals(4.5f, shownRating(second), 0.01);
        // a rating saved from another screen meanwhile is kept
        ((RatingBar) first.findViewById(R.id.my_rating)).setRating(3);
        // The first screen adds a 3: (4 + 5 + 3) / 3 gives 4.
        waitFor(() -> shownRating(first) == 4f);
        ((RatingBar) second.findViewById(R.id.my_rating)).setRating(2);
        // The second screen's 2 is added on top of the first screen's 3 instead of overwriting it:
        // 14 / 4 gives 3.5, which the stored weight of 14 and count of 4 confirm.
        waitFor(() -> shownRating(second) == 3.5f);
        ParseObject place = new ParseQuery<>("CustomerPlaces").whereEqualTo("google_id", googleId).getFirst();
        assertEquals(14, place.getDouble("weight"), 0.01);
        assertEquals(4, place.getInt("numberOfRating"));

        // b taps a's review and confirms the dialog, which must open a chat with a.
        second.onItemClick(null, null, reviewWithText(second), 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(second).peekNextStartedActivity() != null);
        Intent chat = shadowOf(second).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(a.getObjectId(), chat.getStringExtra("SelectedUserId"));
    }

    @Test
    public void placeGroupChatIsCreatedOnceAndTheMapOpens() throws Exception {
        String googleId = uniqueName("place");
        createUser(uniqueName("visitor"), 0, 0);
        CommercialProfileActivity activity = profile(googleId);
        // The first call creates the group and opens GroupChatActivity named after the place
        // title.
        activity.groupChat(null);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent group = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupChatActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("Cafe " + googleId, group.getStringExtra("SelectedGroupName"));
        // A second call must reuse the same group id rather than create another group.
        activity.groupChat(null);
        assertEquals(group.getStringExtra("SelectedGroupId"),
                shadowOf(activity).getNextStartedActivity().getStringExtra("SelectedGroupId"));

        Intent geo = new Intent(Intent.ACTION_VIEW);
        android.content.pm.ResolveInfo maps = new android.content.pm.ResolveInfo();
        maps.activityInfo = new android.content.pm.ActivityInfo();
        maps.activityInfo.packageName = "maps";
        maps.activityInfo.name = "Maps";
        // The geo URI carries the place coordinates with the title in parentheses, and the resolve
        // info registered for it gives the map intent an app to resolve to.
        geo.setData(android.net.Uri.parse("geo:0,0?q=37.35,-121.95(Cafe " + googleId + ")"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(geo, maps);
        activity.openMap(null);
        assertEquals(geo.getData(), shadowOf(activity).getNextStartedActivity().getData());
        // Exactly one activity is started for the map.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(Arrays.asList(View.VISIBLE).contains(activity.findViewById(R.id.place_address_view).getVisibility()));
    }
}
