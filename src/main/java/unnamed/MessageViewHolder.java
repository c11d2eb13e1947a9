/*
 * Holds one message row's container, text and time views plus the owning adapter; the holder is
 * kept as the row's tag.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

class MessageViewHolder {
    final ConversationAdapter adapter;
    TextView messageText;
    TextView timeText;
    LinearLayout container;

    MessageViewHolder(ConversationAdapter adapter) {
        this.adapter = adapter;
    }
}
