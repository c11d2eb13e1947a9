/*
 * Base class for user list fragments. Subclasses set listView, activity and a ParseQueryAdapter of
 * users. This class opens a chat on a tap, opens a profile on a long press, and reloads the
 * adapter on each resume.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.parse.GetDataCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseQueryAdapter;
import com.parse.ParseUser;
import com.tellebex.ChatActivity;
import com.tellebex.OnlineUserActivity;
import com.tellebex.UserProfileActivity;

public class UserListFragment extends Fragment implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {
    protected ListView listView;
    protected OnlineUserActivity activity;

    protected ParseQueryAdapter<ParseUser> adapter;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ParseUser selectedUser = adapter.getItem(i);
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("SelectedUserId", selectedUser.getObjectId());
        intent.putExtra("SelectedUserName", selectedUser.getUsername());
        startActivity(intent);
    }

    /**
     * Opens the pressed user's profile: its name, status and, once fetched, its avatar's bytes.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        ParseUser selectedUser = adapter.getItem(i);
        final Intent intent = new Intent(activity, UserProfileActivity.class);
        intent.putExtra("SelectedUserId", selectedUser.getObjectId());
        intent.putExtra("SelectedUserName", selectedUser.getUsername());
        intent.putExtra("SelectedUserStatus", selectedUser.getString("status"));
        ParseFile avatar = selectedUser.getParseFile("avatar");
        // Without an avatar the profile opens at once. Otherwise it opens only after the fetch
        // calls back, whether or not the fetch succeeded, since e is not checked.
        if (avatar == null) {
            activity.startActivity(intent);
        } else {
            avatar.getDataInBackground(new GetDataCallback() {
                @Override
                public void done(byte[] data, ParseException e) {
                    intent.putExtra("SelectedUserAvatar", data);
                    activity.startActivity(intent);
                }
            });
        }
        // Returning true consumes the long press, so no tap is delivered for it as well.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subclasses assign adapter in onCreateView, which runs before onResume.
        adapter.loadObjects();
    }
}
