/*
 * Caches a group row's title and info views, plus the adapter that created the row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GroupHolder {
    TextView     titleView;
    ImageView    infoButton;
    final GroupListAdapter adapter;

    GroupHolder(GroupListAdapter adapter) {
        this.adapter = adapter;
    }
}
