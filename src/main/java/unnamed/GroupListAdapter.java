/*
 * Lists the Groups objects whose members field matches the current user's object id, one row per
 * group showing its name. The query factory builds the query, and getItemView hands each row to
 * bindGroupView. On first use, bindGroupView inflates the row and attaches a GroupHolder as its
 * tag; recycled rows reuse that holder.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.parse.ParseQuery;
import com.parse.ParseQueryAdapter;
import com.parse.ParseUser;
import com.tellebex.hohoo.R;

public class GroupListAdapter extends ParseQueryAdapter<Group> {
    @Override
    public View getItemView(Group object, View view, ViewGroup parent) {
        return bindGroupView(object, view, parent);
    }

    public GroupListAdapter(Context context) {
        super(context, new ParseQueryAdapter.QueryFactory<Group>() {
            public ParseQuery<Group> create() {
                ParseQuery<Group> query = new ParseQuery<>("Groups");
                // Requires a logged-in user, because getCurrentUser() is dereferenced each time
                // the query is created.
                query.whereEqualTo("members", ParseUser.getCurrentUser().getObjectId());
                return query;
            }
        });
    }

    public View bindGroupView(Group item, View view, ViewGroup parent) {
        GroupHolder holder;
        if(view == null) {
            view = View.inflate(getContext(), R.layout.row_group_list, null);
            holder = new GroupHolder(this); // passing the current instance of QueryAdapter
            holder.titleView   =(TextView) view.findViewById(R.id.tv_group_title);
            holder.infoButton  =(ImageView) view.findViewById(R.id.group_info_button);
            view.setTag(holder);
        } else {
            holder = (GroupHolder) view.getTag();
        }
        // The parent's binding runs first, and the title is set after it, so this name is the text
        // the row ends up showing.
        super.getItemView(item, view, parent);
        holder.titleView.setText(item.getName());
        return view;
    }
}
