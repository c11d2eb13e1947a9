package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tellebex.OnlineUserActivity;
import com.tellebex.hohoo.R;

/**
 * Fragment class that displays nearby users list.
 */
public class NearbyUsersFragment extends UserListFragment {
    /**
     * Starts loading nearby users as soon as the view exists. Taps go to
     * UserListFragment.onItemClick and long presses to onItemLongClick, which expect ParseUser items.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (OnlineUserActivity) getActivity();
        View rootView = inflater.inflate(R.layout.fragment_nearby_users, container, false);
        listView = (ListView) rootView.findViewById(R.id.nearby_user_list);
        adapter = new NearbyUserAdapter(activity, null);
        adapter.loadObjects();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        return rootView;
    }
}
