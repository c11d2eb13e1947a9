package unnamed;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.parse.ParseQueryAdapter;
import com.parse.ParseUser;
import com.tellebex.ChatActivity;
import com.tellebex.OnlineUserActivity;

/**
 * Base for the user lists. Subclasses must set activity, listView and adapter in onCreateView
 * before clicks arrive or the adapter is reloaded.
 */
public class UserListFragment extends Fragment implements AdapterView.OnItemClickListener {
    protected ListView listView;
    protected OnlineUserActivity activity;

    protected ParseQueryAdapter<ParseUser> adapter;

    /**
     * Opens a one-to-one chat using the tapped user's object id and username.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ParseUser selectedUser = adapter.getItem(i);
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("SelectedUserId", selectedUser.getObjectId());
        intent.putExtra("SelectedUserName", selectedUser.getUsername());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.loadObjects();
    }
}
