/*
 * Shows one group's chat messages as speech bubbles. It loads up to 1000 GroupMessages for the
 * group id in a single unpaged query and reverses their order, so the oldest message appears
 * first. The constructor reads the screen width once and records a creation date that every time
 * label is measured against. For each row, bindMessageView fills in the texts and picks a bubble
 * drawable by sender. It then measures the text to choose a side margin from fixed screen-width
 * bands and indents the bubble from the left for the current user's messages and from the right
 * for everyone else's.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.parse.ParseQuery;
import com.parse.ParseQueryAdapter;
import com.tellebex.hohoo.R;

import java.util.Date;

public class MessageListAdapter extends ParseQueryAdapter<GroupMessage> {
    private int screenWidth;
    private Date creationDate;
    private LinearLayout.LayoutParams leftParams;
    private LinearLayout.LayoutParams rightParams;
    private Context context;

    @Override
    public View getItemView(GroupMessage object, View view, ViewGroup parent) {
        return bindMessageView(object, view, parent);
    }

    public MessageListAdapter(Context context, final String groupId) {
        super(context, new ParseQueryAdapter.QueryFactory<GroupMessage>() {
            public ParseQuery<GroupMessage> create() {
                ParseQuery<GroupMessage> query = new ParseQuery<>("GroupMessages");
                query.whereEqualTo("groupId", groupId);
                query.setLimit(1000);
                query.orderByDescending("createdAt");
                // The query loads the newest 1000 messages of this group; getItem shows them
                // oldest first.
                // Cache-then-network can deliver results twice, first from cache and then fresh.
                query.setCachePolicy(ParseQuery.CachePolicy.CACHE_THEN_NETWORK);
                return query;
            }
        });
        // Pagination is off and the page size matches the query limit, so all messages, up to
        // 1000, arrive in one load.
        setPaginationEnabled(false);
        setObjectsPerPage(1000);
        // Taken once at construction, so each time label is formatted relative to this moment, not
        // to when the row is bound.
        creationDate = new Date();
        // There is one LayoutParams per side, a template: each bind sets its margins and gives the
        // row a copy, so rows never share one.
        leftParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rightParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Full display width in pixels; every margin band below is a percentage of it.
        screenWidth = size.x;
    }

    public View bindMessageView(GroupMessage item, View view, ViewGroup parent) {
        MessageHolder holder;
        if (view == null) {
            view = View.inflate(getContext(), R.layout.row_group_message_list, null);
            holder = new MessageHolder(this);
            holder.containerView = (LinearLayout) view.findViewById(R.id.singleMessageContainer);
            holder.messageView = (TextView) view.findViewById(R.id.tv_message);
            holder.timeView = (TextView) view.findViewById(R.id.tv_message_time);
            holder.userView = (TextView) view.findViewById(R.id.tv_message_user);
            view.setTag(holder);
        } else {
            holder = (MessageHolder) view.getTag();
        }
        holder.userView.setText(item.getUsername());

        Date createdAt = item.getCreatedAt();
        String displayTime = UiUtils.formatMessageTime(this.context, createdAt.getTime(), this.creationDate);
        holder.timeView.setText(displayTime);

        String message = item.getMessage();
        message.length();
        holder.messageView.setText(message);

        holder.containerView.setBackgroundResource((item.isFromCurrentUser()) ? R.drawable.bubble_a : R.drawable.bubble_b);


        holder.messageView.setGravity(Gravity.CENTER_VERTICAL);
        holder.timeView.setGravity(Gravity.CENTER_VERTICAL);
        holder.userView.setGravity(Gravity.CENTER_VERTICAL);

        // measure(0, 0) passes UNSPECIFIED specs, so each view reports the width its text wants
        // without wrapping.
        holder.messageView.measure(0, 0);
        holder.timeView.measure(0, 0);
        holder.userView.measure(0, 0);
        int msgW = holder.messageView.getMeasuredWidth();
        int timeW = holder.timeView.getMeasuredWidth();
        // Whichever is wider, the message text or the time text, decides the margin band.
        int maxMsgW = msgW > timeW ? msgW : timeW;

        holder.messageView.setText(message);

        // A fixed 10% inset for the bubble's other side; on a 1080 px screen it is 108.
        int tenPc = screenWidth*10/100;

        // Bands traced on a 1080 px screen: text up to 108 px gets an 864 px margin, text up to
        // 324 px gets 324, and anything wider gets 216. The multiplication happens before the
        // integer division, so 1080*80/100 is exactly 864.
        if(maxMsgW <= screenWidth*10/100){
            maxMsgW = screenWidth*80/100;
        }else if(maxMsgW <= screenWidth*30/100){
            maxMsgW = screenWidth*30/100;
        }else if(maxMsgW <= screenWidth*50/100){
            maxMsgW = screenWidth*20/100;
        }else{
            maxMsgW = screenWidth*20/100;
        }

        // The current user's bubbles get the band margin at the start side, and others get it at
        // the end side.
        if(item.isFromCurrentUser()){

            // Padding is given in raw pixels and is relative, so start and end follow the layout
            // direction.
            holder.messageView.setPaddingRelative(20, 20, 50, 20);
            holder.timeView.setPaddingRelative(20, 0, 20, 20);
            holder.userView.setPaddingRelative(20, 10, 20, 0);

            leftParams.setMargins(maxMsgW,40,tenPc,0);
            holder.containerView.setLayoutParams(new LinearLayout.LayoutParams(leftParams));
        }else{

            holder.messageView.setPaddingRelative(70, 20, 20, 20);
            holder.timeView.setPaddingRelative(120, 0, 20, 30);
            holder.userView.setPaddingRelative(20, 10, 20, 0);

            rightParams.setMargins(tenPc,40,maxMsgW,0);
            holder.containerView.setLayoutParams(new LinearLayout.LayoutParams(rightParams));
        }

        return view;
    }

    /** The query brings the newest message first; the list shows the oldest first. */
    @Override
    public GroupMessage getItem(int index) {
        // Example with 5 loaded messages: index 0 reads item 4, the oldest, and index 4 reads item
        // 0.
        return super.getItem(getCount() - 1 - index);
    }

    @Override
    public View getNextPageView(View v, ViewGroup parent) {
        return super.getNextPageView(v, parent);
    }
}
