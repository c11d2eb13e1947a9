/*
 * Base for user lists built from a supplied query factory. Each row shows a user's name, status, a
 * randomly colored avatar background and a favorite or non-favorite icon. The current user's
 * favorites are read once at construction and matched against each row's object id. Row selection
 * is tracked separately in checkedItems, keyed by list position, and only checked positions are
 * stored. toggleChecked and setChecked change that array, and getCheckedItems exposes the same
 * array to callers.
 */
package unnamed;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.parse.ParseImageView;
import com.parse.ParseQueryAdapter;
import com.parse.ParseUser;
import com.tellebex.hohoo.R;

import java.util.List;
import java.util.Random;

// base adapter for the lists of users, with favorite markers and checkable rows
public class UserListAdapter extends ParseQueryAdapter<ParseUser> {

    private ParseUser currentUser;
    private List<String> favorites;
    private int[] backgroundColors;
    protected final Context context;
    /**
     * Keys are list positions rather than user ids, so they refer to whatever user occupies that
     * position in the loaded list.
     */
    protected SparseBooleanArray checkedItems;

    @Override
    public View getItemView(ParseUser object, View view, ViewGroup parent) {
        return bindUserView(object, view, parent);
    }

    public UserListAdapter(Context context, final QueryFactory<ParseUser> queryFactory) {
        super(context, queryFactory);
        this.context = context;
        // Requires a logged-in user, because the next line dereferences the result.
        currentUser = ParseUser.getCurrentUser(); // for checking liked/favorited users
        // Null when the user has no favorites, and isFavorite treats that as no favorites.
        favorites = currentUser.getList("favorites");
        backgroundColors = context.getResources().getIntArray(R.array.profile_bg_color);
        checkedItems = new SparseBooleanArray();
    }

    public View bindUserView(ParseUser item, View view, ViewGroup parent) {
        UserViewHolder holder;
        if(view == null) {
            view = View.inflate(getContext(), R.layout.row_online_user_list, null);
            holder = new UserViewHolder(this); // passing the current instance of QueryAdapter
            holder.avatarView   =(ParseImageView) view.findViewById(R.id.img_avatar);
            holder.favoriteButton  =(ImageView) view.findViewById(R.id.img_favorite);
            holder.usernameView = (TextView) view.findViewById(R.id.tv_username);
            holder.statusView   =(TextView) view.findViewById(R.id.tv_user_status);
            view.setTag(holder);
        } else {
            // for each row to be created, update the holder object instead of using findViewById()
            holder = (UserViewHolder) view.getTag();
        }
        // randomize the background color
        int bgColor = backgroundColors[new Random().nextInt(backgroundColors.length)];
        holder.avatarView.setBackgroundColor(bgColor);
        holder.usernameView.setText(item.getUsername());
        String status = item.getString("status");
        holder.statusView.setText(status);

        // change the button icon if it exists in our favorites
        if(isFavorite(item.getObjectId())) {
            holder.favoriteButton.setImageResource(R.drawable.ic_favorite);
        } else {
            holder.favoriteButton.setImageResource(R.drawable.ic_not_favorite);
        }

        // let ParseQueryAdapter apply its default binding to the row
        super.getItemView(item, view, parent);

        return view;
    }

    private boolean isFavorite(String userId) {
        return favorites != null && favorites.contains(userId);
    }

    /**
     * Example on an empty array: toggleChecked(3) stores 3 as true, and a second call deletes the
     * key, so the array is empty again rather than holding false.
     */
    public void toggleChecked(int position) {
        if(checkedItems.get(position)) {
            setChecked(position, false);
        } else {
            setChecked(position, true);
        }
    }

    public void setChecked(int position, boolean isChecked) {
        if(isChecked) {
            // Only true values are kept, because unchecking deletes the key; the array's size
            // therefore equals the number of checked rows.
            checkedItems.put(position, isChecked);
        } else {
            checkedItems.delete(position);
        }
    }

    /**
     * Returns the adapter's own array, not a copy, so callers that change it change the adapter's
     * selection state.
     */
    public SparseBooleanArray getCheckedItems() {
        return checkedItems;
    }
}
