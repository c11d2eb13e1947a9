/*
 * Keeps a topic row's title and info button, and the adapter that created the row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class TopicHolder {
    TextView     titleView;
    ImageView    infoButton;
    final TopicListAdapter adapter;

    TopicHolder(TopicListAdapter adapter) {
        this.adapter = adapter;
    }
}
