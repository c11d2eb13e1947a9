package unnamed;

import android.app.Activity;

import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists users within 10000 km of the last known location, leaving out the current user and the
 * blocked and given ids.
 */
public class NearbyUserAdapter extends UserListAdapter {

    /**
     * excludedIds may be null, which adds no extra exclusion.
     */
    public NearbyUserAdapter(final Activity activity, final List<String> excludedIds) {
        super(activity, new QueryFactory<ParseUser>() {
            @Override
            public ParseQuery<ParseUser> create() {
                // create the Parse query
                ParseQuery<ParseUser> query = ParseUser.getQuery();
                // omit the current user from the query, otherwise the user will
                // show up in their own list
                ParseUser currentUser = ParseUser.getCurrentUser();
                query.whereNotEqualTo("objectId", currentUser.getObjectId());
                // add the exclusion constraint if provided
                List<String> blockedIds = currentUser.getList("blocked");
                // A missing blocked list means no one is blocked.
                if(blockedIds != null) {
                    query.whereNotContainedIn("objectId", blockedIds);
                }
                if(excludedIds != null) {
                    // one list for the key: a second whereNotContainedIn would replace the first
                    List<String> hiddenIds = new ArrayList<String>(excludedIds);
                    if(blockedIds != null) {
                        hiddenIds.addAll(blockedIds);
                    }
                    query.whereNotContainedIn("objectId", hiddenIds);
                }
                // show cached results first, then refresh them from the network
                query.setCachePolicy(ParseQuery.CachePolicy.CACHE_THEN_NETWORK);
                // limit the results to a maximum distance
                query.whereWithinKilometers("location", UiUtils.getLastKnownGeoPoint(activity), 10000.0);
                return query;
            }
        });
    }
}
