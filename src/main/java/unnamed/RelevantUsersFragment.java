/*
 * Shows the users supplied by TopicMatchAdapter. A tap opens a chat through UserListFragment, and
 * UserListFragment's onResume reloads the list.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tellebex.OnlineUserActivity;
import com.tellebex.hohoo.R;

/**
 * Fragment class that displays relevant users list.
 */
public class RelevantUsersFragment extends UserListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (OnlineUserActivity) getActivity();
        View rootView = inflater.inflate(R.layout.fragment_relevant_users, container, false);
        listView = (ListView) rootView.findViewById(R.id.relevant_user_list);
        adapter = new TopicMatchAdapter(activity);
        adapter.loadObjects();
        listView.setAdapter(adapter);
        // Only the tap listener is attached, so a long press does not open a profile here as it
        // does in the nearby list.
        listView.setOnItemClickListener(this);
        return rootView;
    }
}
