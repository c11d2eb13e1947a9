package unnamed;

import android.content.Context;

import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists users sharing at least one topic with the current user.
 */
public class TopicMatchAdapter extends UserListAdapter {

    public TopicMatchAdapter(Context context) {
        super(context, new QueryFactory<ParseUser>() {
            @Override
            public ParseQuery<ParseUser> create() {
                // we need the current user's list of topics to query
                ParseUser currentUser = ParseUser.getCurrentUser();
                List<String> topics = currentUser.getList("topics");
                // create the topics query if the user has topics
                ParseQuery<ParseUser> topicsQuery = null;
                // An equality constraint on an array field matches when the array contains the
                // value. One subquery per topic, combined with OR, gives "any shared topic".
                if(topics != null && !topics.isEmpty()) {
                    // create a collection of queries to match against each topic
                    List<ParseQuery<ParseUser>> orList = new ArrayList<>(topics.size());
                    for(String topic : topics) {
                        ParseQuery<ParseUser> query = ParseUser.getQuery();
                        query.whereEqualTo("topics", topic);
                        orList.add(query);
                    }
                    // Every subquery targets the user class, as ParseQuery.or requires.
                    // Constraints added below apply to the combined query.
                    topicsQuery = ParseQuery.or(orList);
                }
                // if there are no topics, fall back to a query on an empty topic
                if(topicsQuery == null) {
                    // Gives a query object to attach the shared constraints to when the user has
                    // no topics.
                    topicsQuery = ParseUser.getQuery();
                    topicsQuery.whereEqualTo("topics", "");
                }
                // omit the current user from the query, otherwise the user will
                // show up in their own list
                topicsQuery.whereNotEqualTo("objectId", currentUser.getObjectId());
                // exclude blocked users
                List<String> blockedIds = currentUser.getList("blocked");
                // A missing blocked list means no one is blocked.
                if(blockedIds != null) {
                    topicsQuery.whereNotContainedIn("objectId", blockedIds);
                }
                // show cached results first, then refresh them from the network
                topicsQuery.setCachePolicy(ParseQuery.CachePolicy.CACHE_THEN_NETWORK);

                return topicsQuery;
            }
        });
    }

}
