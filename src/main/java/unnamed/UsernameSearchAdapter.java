package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.List;

// we're extending UserListAdapter class so we don't have to override most of the methods
public class UsernameSearchAdapter extends UserListAdapter {
    /**
     * A null or empty searchText leaves out only the current user and the blocked and excluded
     * ids.
     */
    public UsernameSearchAdapter(Activity activity, final List<String> excludedIds, final String searchText) {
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
                if (blockedIds != null) {
                    query.whereNotContainedIn("objectId", blockedIds);
                }
                if (excludedIds != null) {
                    query.whereNotContainedIn("objectId", excludedIds);
                }
                // only include users that match the entered text
                if (searchText != null && !TextUtils.isEmpty(searchText)) {
                    // whereContains is a case-sensitive substring match. Lowercasing the input
                    // only matches usernames that contain it in lowercase.
                    String searchTextLower = searchText.toLowerCase();
                    query.whereContains("username", searchTextLower);
                }

                // finally, set the cache policy
                query.setCachePolicy(ParseQuery.CachePolicy.CACHE_THEN_NETWORK);
                return query;
            }
        });
    }
}
