/*
 * Turns a plain list of ParseUser objects into rows that show each user's name and status over a
 * colored avatar background. The list handed to the constructor is both the ArrayAdapter's data
 * and the list getView reads by position. Each row view is inflated once and its children are
 * cached in a UserHolder stored as the view's tag, so recycled rows skip the lookups.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.parse.ParseImageView;
import com.parse.ParseUser;
import com.tellebex.hohoo.R;

import java.util.List;
import java.util.Random;

public class OnlineUserAdapter extends ArrayAdapter {

    /**
     * This is the same list object given to super, and every element must be a ParseUser because
     * getView reads it as one.
     */
    private List<ParseUser> usersList;
    /**
     * Colors come from the profile_bg_color array, which must not be empty, because getView draws
     * a random index below its length.
     */
    private int[] backgroundColors;

    /**
     * Takes the context to load the array of avatar background colors.
     */
    public OnlineUserAdapter(Context context, int textViewResourceId,
                             List objects) {
        super(context, textViewResourceId, objects);
        backgroundColors = context.getResources().getIntArray(R.array.profile_bg_color);
        usersList = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ParseUser item = usersList.get(position);
        UserHolder holder;
        if (convertView == null) {
            // if it's not recycled, initialize some attributes
            convertView = View.inflate(getContext(),
                    R.layout.row_online_user_list, null);

            holder = new UserHolder(this);
            holder.avatarView = (ParseImageView) convertView
                    .findViewById(R.id.img_avatar);
            holder.favoriteButton = (ImageView) convertView
                    .findViewById(R.id.img_favorite);
            holder.usernameView = (TextView) convertView
                    .findViewById(R.id.tv_username);
            holder.statusView = (TextView) convertView
                    .findViewById(R.id.tv_user_status);
            // attach the holder to the view so recycled rows can skip the
            // findViewById lookups
            convertView.setTag(holder);
        } else {
            holder = (UserHolder) convertView.getTag();
        }

        // A new random color is drawn on every bind, so the same user's avatar color can change
        // when the row scrolls back into view.
        int bgColor = backgroundColors[new Random().nextInt(backgroundColors.length)];
        holder.avatarView.setBackgroundColor(bgColor);
        holder.usernameView.setText(item.getUsername());
        String status = item.getString("status");
        holder.statusView.setText(status);
        return convertView;
    }
}
