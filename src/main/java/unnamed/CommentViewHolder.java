/*
 * Holds one comment row's looked-up views plus the owning adapter; the holder is kept as the row's
 * tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class CommentViewHolder {
    final CommentListAdapter adapter;
    TextView titleText;
    TextView commentText;
    ImageView avatar;

    CommentViewHolder(CommentListAdapter adapter) {
        this.adapter = adapter;
    }
}
