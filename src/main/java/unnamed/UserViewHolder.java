/*
 * Caches a user row's avatar, favorite icon, name and status views, plus the UserListAdapter that
 * built the row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.parse.ParseImageView;

final class UserViewHolder {
    ParseImageView avatarView;
    ImageView favoriteButton;
    TextView usernameView;
    TextView statusView;
    final UserListAdapter adapter;

    UserViewHolder(UserListAdapter adapter) {
        this.adapter = adapter;
    }
}
