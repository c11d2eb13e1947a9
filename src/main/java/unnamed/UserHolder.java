/*
 * Caches an online-user row's avatar, favorite icon, name and status views, plus the
 * OnlineUserAdapter that built the row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.parse.ParseImageView;

final class UserHolder {
    ParseImageView avatarView;
    ImageView favoriteButton;
    TextView usernameView;
    TextView statusView;
    final OnlineUserAdapter adapter;

    UserHolder(OnlineUserAdapter adapter) {
        this.adapter = adapter;
    }
}
