/*
 * Shows the users whose ids are in the current user's recentChats list, in that list's order, and
 * opens a chat with the one tapped. Each resume queries those users, leaving out the current user.
 * sortByRecent then orders the results by their place in the list. The callback installs a new
 * adapter, and onItemClick reads the tapped user from it.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.tellebex.ChatActivity;
import com.tellebex.OnlineUserActivity;
import com.tellebex.hohoo.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fragment class that displays favorite users list.
 */
public class FavoriteUsersFragment extends Fragment implements AdapterView.OnItemClickListener {

    protected ListView listView;
    protected OnlineUserActivity activity;
    /**
     * Replaced by each successful query result, so a tap always reads from the most recent load.
     */
    ArrayAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (OnlineUserActivity) getActivity();
        View rootView = inflater.inflate(R.layout.fragment_favorite_users, container, false);
        listView = (ListView) rootView.findViewById(R.id.favorite_user_list);
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ParseUser selectedUser = (ParseUser) adapter.getItem(i);
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("SelectedUserId", selectedUser.getObjectId());
        intent.putExtra("SelectedUserName",selectedUser.getUsername());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadRecentChats();
    }

    /**
     * When the user has no recentChats value, no query runs and the list is left as it was, though
     * the click listener is still attached.
     */
    private void loadRecentChats() {
        ParseUser currentUser = ParseUser.getCurrentUser();
        final List<String> recentChats = currentUser.getList("recentChats");
        if(null != recentChats) {
            ParseQuery<ParseUser> query = ParseUser.getQuery();
            query.whereNotEqualTo("objectId", currentUser.getObjectId());
            // An empty list still adds a containedIn constraint, with no ids in it, so the query
            // matches no users rather than every user but the current one.
            if(null != recentChats && !recentChats.isEmpty()) {
                query.whereContainedIn("objectId",recentChats);
            } else {
                query.whereContainedIn("objectId",new ArrayList<String>(0));
            }
            // CACHE_THEN_NETWORK can call done twice, first with cached results and then with
            // network results, so the adapter may be rebuilt twice per resume.
            query.setCachePolicy(ParseQuery.CachePolicy.CACHE_THEN_NETWORK);
            query.findInBackground(new FindCallback<ParseUser>() {
                @Override
                public void done(List<ParseUser> parseUsers, ParseException e) {
                    // On an error the list keeps whatever adapter it already had.
                    if(null == e) {
                        adapter = new OnlineUserAdapter(activity,R.layout.row_online_user_list,sortByRecent(parseUsers,recentChats));
                        listView.setAdapter(adapter);
                    }
                }
            });
        }
        listView.setOnItemClickListener(this);
    }

    /**
     * Puts each user at the index of its id in recentChatIds, then drops the null placeholders.
     * Example: ids [a,b,c] with results c then a gives [n,n,c], then [a,n,c], then [a,c]. Every
     * user must appear in recentChatIds, or indexOf returns -1 and set throws.
     */
    private List<ParseUser> sortByRecent(List<ParseUser> parseUsers, List<String> recentChatIds) {
        List<ParseUser> sortedUsers = new ArrayList<>(1);
        for(int i = 0; i < recentChatIds.size(); i++) {
            sortedUsers.add(null);
        }

        for(ParseUser user: parseUsers) {
            sortedUsers.set(recentChatIds.indexOf(user.getObjectId()), user);
        }
        sortedUsers.removeAll(Collections.singleton(null));

        return sortedUsers;
    }
}
