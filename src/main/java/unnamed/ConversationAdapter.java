/*
 * Shows the messages between two users as chat bubbles, with paging off and up to 1000 objects per
 * page. The newest-first query results are reversed so the oldest message is on top. Binding a row
 * fills its cached views with the message text and a time formatted against the adapter's creation
 * time, and it picks a bubble drawable by sender. It then measures the text to choose margins as
 * fractions of the screen width. Outgoing and incoming rows share two template layout-param
 * objects whose margins are rewritten on every bind.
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

import com.parse.ParseObject;
import com.parse.ParseQueryAdapter;
import com.tellebex.hohoo.R;

import java.util.Date;

public class ConversationAdapter extends ParseQueryAdapter {

	/**
	 * Set once in the constructor; every time label is formatted relative to this instant for the
	 * adapter's whole life.
	 */
	private Date referenceDate;

	private LinearLayout.LayoutParams outgoingParams;
	private LinearLayout.LayoutParams incomingParams;

	private Context context;

	/**
	 * Width in pixels of the default display, read once in the constructor; all bubble margins are
	 * percentages of it.
	 */
	private int screenWidth;
	@Override
	public View getItemView(ParseObject object, View v, ViewGroup parent) {
		return bindView((Message) object, v, parent);
	}

	public ConversationAdapter(Context context, String localUser, String peerUser) {
		super(context, new ConversationQueryFactory(localUser, peerUser));
		// With paging off, results load as one batch rather than page by page.
		setPaginationEnabled(false);
		setObjectsPerPage(1000);
		referenceDate = new Date();

		// initialize the layout params for each bubble
		outgoingParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		incomingParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		this.context = context;
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		
		Point size = new Point();
		display.getSize(size);
		screenWidth = size.x;
		
	}

	public View bindView(Message msg, View v, ViewGroup parent) {
		MessageViewHolder holder;

		if (v == null) {
			v = View.inflate(getContext(), R.layout.row_message_list, null);
			holder = new MessageViewHolder(this);
			holder.container = (LinearLayout) v.findViewById(R.id.singleMessageContainer);
			holder.messageText = (TextView) v.findViewById(R.id.tv_message);
			holder.timeText = (TextView) v.findViewById(R.id.tv_message_time);
			v.setTag(holder);
		} else {
			holder = (MessageViewHolder) v.getTag();
		}

		Date createdAt = msg.getCreatedAt();
		String timeString = UiUtils.formatMessageTime(this.context, createdAt.getTime(), referenceDate);
		holder.timeText.setText(timeString);

		String messageString = msg.getMessage();
		messageString.length();
		holder.messageText.setText(messageString);

		int bubbleDrawable = msg.isFromCurrentUser() ? R.drawable.bubble_a : R.drawable.bubble_b;
		holder.container.setBackgroundResource(bubbleDrawable);

		holder.messageText.setGravity(Gravity.CENTER_VERTICAL);
		holder.timeText.setGravity(Gravity.CENTER_VERTICAL);

		// measure(0, 0) uses UNSPECIFIED specs, so each view reports its natural, unwrapped width
		// for its current text.
		holder.messageText.measure(0, 0);
		holder.timeText.measure(0, 0);

		int messageWidth = holder.messageText.getMeasuredWidth();
		int timeWidth = holder.timeText.getMeasuredWidth();
		
		// The bubble is sized by whichever is wider, the message or its time label.
		if (timeWidth > messageWidth) {
			messageWidth = timeWidth;
		}

		holder.messageText.setText(messageString);

		// Example for a 1080-pixel-wide screen: the side margin is 54. A 250-pixel message is
		// within 324 (30%), so it gets 648 on its far side. A 500-pixel message falls in the
		// medium band (at most 540), giving 216 on the left of an outgoing bubble but 648 on the
		// right of an incoming one.
		int sideMargin = 5 * screenWidth / 100;

		int rightMarginIncomingText = 10 * screenWidth / 100;
		int leftMarginOutgoingText = 10 * screenWidth / 100;
		// determine layout_margin
		if (messageWidth <= ((30 * screenWidth)/100)) {
			// small sentence
			leftMarginOutgoingText = 60 * screenWidth / 100;
			rightMarginIncomingText = 60 * screenWidth / 100;
		} else if (messageWidth <= ((50 * screenWidth)/100)) {
			// medium sentence
			leftMarginOutgoingText = 20 * screenWidth / 100;
			rightMarginIncomingText = 60 * screenWidth / 100;
		} else {
			// large sentence
			leftMarginOutgoingText = 20 * screenWidth / 100;
			rightMarginIncomingText = 20 * screenWidth / 100;
		}
			
		// Each params object is a template for the rows on its side: its margins are set on every
		// bind and the row gets a copy. The current user's messages take the large left margin.
		if (msg.isFromCurrentUser())  {
			// Padding values are raw pixels in start, top, end, bottom order, and they are set on
			// every bind because rows are reused for either sender.
			holder.messageText.setPaddingRelative(20, 20, 50, 20);
			holder.timeText.setPaddingRelative(20, 0, 20, 20);
			outgoingParams.setMargins(leftMarginOutgoingText, 40, sideMargin, 0);
			holder.container.setLayoutParams(new LinearLayout.LayoutParams(outgoingParams));
		
		} else {
			holder.messageText.setPaddingRelative(70, 20, 20, 20);
			holder.timeText.setPaddingRelative(70, 0, 20, 30);
			incomingParams.setMargins(sideMargin, 40, rightMarginIncomingText, 0);
			holder.container.setLayoutParams(new LinearLayout.LayoutParams(incomingParams));
		}
	
		return v;
	}

	/**
	 * The query brings the newest message first; the list shows the oldest first. The row that
	 * loads the next page, when paging shows one, stays last.
	 */
	@Override
	public ParseObject getItem(int index) {
		// Example: getCount 6 with a null last item gives messages 5; index 0 reads item 4, and
		// index 5 yields null.
		int messages = super.getItem(getCount() - 1) == null ? getCount() - 1 : getCount();
		return index < messages ? super.getItem(messages - 1 - index) : null;
	}

	@Override
	public View getNextPageView(View v, ViewGroup parent) {
		return super.getNextPageView(v, parent);
	}
    
}
