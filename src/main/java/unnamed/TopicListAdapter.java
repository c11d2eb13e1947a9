/*
 * Lists topics that are either commercial or not, as chosen by showInfoButton. A search string can
 * narrow the list, and results are sorted by nearness to the device's last known location when one
 * is available. Each row shows the topic title. The info button opens CommercialProfileActivity
 * and passes the topic's title, address, google_id and, when present, its coordinates as extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.parse.ParseGeoPoint;
import com.parse.ParseQuery;
import com.parse.ParseQueryAdapter;
import com.parse.ParseUser;
import com.tellebex.CommercialProfileActivity;
import com.tellebex.hohoo.R;

import java.util.List;

public class TopicListAdapter extends ParseQueryAdapter<Topic> {
    private List<String> topics;
    private boolean showInfoButton;
    private Context context;

    @Override
    public View getItemView(Topic object, View view, ViewGroup parent) {
        return bindTopicView(object, view, parent);
    }

    public TopicListAdapter(final Context context, final boolean showInfoButton, final String searchQuery) {
        super(context, new ParseQueryAdapter.QueryFactory<Topic>() {
            public ParseQuery<Topic> create() {
                ParseQuery<Topic> query = new ParseQuery<>("Topic");

                // Both branches sort by distance when the device knows where it is. A search also
                // adds a substring match on title_lower, using the lowercased query.
                ParseGeoPoint here = UiUtils.getLastKnownGeoPoint(context);
                if (searchQuery == null){
                    if (here != null) query.whereNear("location", here);
                }
                else{
                    query.whereContains("title_lower", searchQuery.toLowerCase());
                    if (here != null) query.whereNear("location", here);
                }
                // The same flag filters the query and shows the info button, so with true only
                // commercial topics load, each with a visible button.
                query.whereEqualTo("commercial", showInfoButton);
                // The network is tried first, and cached results are used only when the network
                // request fails.
                query.setCachePolicy(ParseQuery.CachePolicy.NETWORK_ELSE_CACHE);
                return query;
            }
        });
        this.context = context;
        topics = ParseUser.getCurrentUser().getList("topics");
        this.showInfoButton = showInfoButton;
    }

    public View bindTopicView(Topic item, View view, ViewGroup parent) {
        TopicHolder holder;
        if(view == null) {
            view = View.inflate(getContext(), R.layout.row_topic_list, null);
            holder = new TopicHolder(this);
            holder.titleView   =(TextView) view.findViewById(R.id.tv_topic_title);
            holder.infoButton  =(ImageView) view.findViewById(R.id.topic_info_button);
            view.setTag(holder);
        } else {
            holder = (TopicHolder) view.getTag();
        }
        // showInfoButton is fixed for the adapter's lifetime, so every row is treated alike; when
        // it is false, the layout's own visibility stands.
        if (showInfoButton)
            holder.infoButton.setVisibility(View.VISIBLE);
        // A final copy, so the anonymous listener below can capture the topic.
        final Topic topic = item;
        // A new listener is attached on every bind and replaces the previous one, so a recycled
        // row opens the topic it now shows.
        holder.infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParseGeoPoint location = topic.getParseGeoPoint("location");
                Intent intent = new Intent(context, CommercialProfileActivity.class);
                intent.putExtra("SelectedTopicTitle", topic.getTitle());
                intent.putExtra("SelectedTopicAddress", topic.getString("address"));
                intent.putExtra("SelectedTopicGoogleId", topic.getString("google_id"));
                // A topic without a location sends no latitude or longitude extras at all.
                if (location != null) {
                    intent.putExtra("SelectedTopicLatitude", location.getLatitude());
                    intent.putExtra("SelectedTopicLongitude", location.getLongitude());
                }
                context.startActivity(intent);
            }
        });
        super.getItemView(item, view, parent);
        holder.titleView.setText(item.getTitle());
        return view;
    }
}
