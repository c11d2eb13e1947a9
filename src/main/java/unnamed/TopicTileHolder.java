/*
 * Caches a grid tile's title view and the adapter that made the tile.
 */
package unnamed;

import android.widget.TextView;

final class TopicTileHolder {
    TextView titleView;
    final TopicGridAdapter adapter;

    TopicTileHolder(TopicGridAdapter adapter) {
        this.adapter = adapter;
    }
}
