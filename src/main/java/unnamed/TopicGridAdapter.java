/*
 * Shows every Topic as a grid tile, ordered by descending weight, and highlights the tiles whose
 * object id is in the current user's topics list. That list is read once, in the constructor.
 * bindTopicTile reuses a TopicTileHolder from the tile's tag, fixes the tile's size, colors it by
 * membership and then sets the title.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.parse.ParseQuery;
import com.parse.ParseQueryAdapter;
import com.parse.ParseUser;
import com.tellebex.hohoo.R;

import java.util.List;

public class TopicGridAdapter extends ParseQueryAdapter<Topic> {

    private Context context;
    private List<String> userTopics;

    @Override
    public View getItemView(Topic object, View view, ViewGroup parent) {
        return bindTopicTile(object, view, parent);
    }

    public TopicGridAdapter(Context context) {
        super(context, new ParseQueryAdapter.QueryFactory<Topic>() {
            public ParseQuery<Topic> create() {
                ParseQuery<Topic> query = new ParseQuery<>("Topic");
                query.orderByDescending("weight");
                query.setCachePolicy(ParseQuery.CachePolicy.CACHE_THEN_NETWORK);
                return query;
            }
        });
        this.context    =   context;
        // Null when the user has no topics, and isUserTopic treats null as no match.
        userTopics      =   ParseUser.getCurrentUser().getList("topics");
    }

    public View bindTopicTile(Topic item, View view, ViewGroup parent) {
        TopicTileHolder holder;
        if(view == null) {
            view = View.inflate(getContext(), R.layout.grid_image_view, null);
            holder = new TopicTileHolder(this);
            holder.titleView   =(TextView) view.findViewById(R.id.tv_topic_title);
            view.setTag(holder);
        } else {
            holder = (TopicTileHolder) view.getTag();
        }
        // Every tile is set to full column width and 160 pixels tall on each bind, so recycled
        // tiles keep the same size.
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 160));
        // Both branches set the background and text colors, so a recycled tile never keeps the
        // colors of the topic it showed before.
        if(isUserTopic(item.getObjectId())){
            view.setBackgroundColor(context.getResources().getColor(R.color.col_topic_selection));
            holder.titleView.setTextColor(context.getResources().getColor(android.R.color.white));
        }
        else{
            view.setBackgroundColor(context.getResources().getColor(R.color.col_lightgray));
            holder.titleView.setTextColor(context.getResources().getColor(android.R.color.black));
        }
        super.getItemView(item, view, parent);
        holder.titleView.setText(item.getTitle());
        return view;
    }

    private boolean isUserTopic(String topicId){
        if (userTopics != null && userTopics.contains(topicId))
            return true;
        return false;
    }
}
