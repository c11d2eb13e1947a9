/*
 * Holds a message row's container, message, time and user views, plus the adapter that built the
 * row.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

final class MessageHolder {
    LinearLayout containerView;
    TextView     messageView;
    TextView     timeView;
    TextView     userView;
    final MessageListAdapter adapter;

    MessageHolder(MessageListAdapter adapter) {
        this.adapter = adapter;
    }
}
