/*
 * Lists Parse "Reviews" objects for two item ids, newest first, using the query built by
 * CommentQueryFactory. Each row's views are looked up once and kept in a CommentViewHolder stored
 * as the view's tag, so recycled rows skip the lookups. Binding sets the title to the comment
 * text. It then shows either the self-comment text view or the avatar, depending on whether the
 * review's user id equals the current user's id.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.parse.ParseObject;
import com.parse.ParseQueryAdapter;
import com.tellebex.hohoo.R;

public class CommentListAdapter extends ParseQueryAdapter {

    @Override
    public View getItemView(ParseObject object, View v, ViewGroup parent) {

        // The cast assumes every loaded object is a Review, which is the type the query factory
        // gives its query.
        return bindView((Review) object, v, parent);
    	
    }

    private String currentUserId;

    public CommentListAdapter(Context context, String itemId, String otherItemId, String currentUserId) {
        super(context, new CommentQueryFactory(itemId, otherItemId));

        // initialize any additional adapter properties
        this.currentUserId = currentUserId;
    }

    public View bindView(Review comment, View v, ViewGroup parent) {
        CommentViewHolder holder;

        if (v == null) {
        	v = View.inflate(this.getContext(), R.layout.row_comment_list, null);
            holder = new CommentViewHolder(this);
            holder.titleText = (TextView) v.findViewById(android.R.id.text1);
            holder.commentText = (TextView) v.findViewById(R.id.self_comment_TextView);
            holder.avatar = (ImageView) v.findViewById(R.id.char_with_user);

            v.setTag(holder);
        } else {
            holder = (CommentViewHolder) v.getTag();
        }

        String commentString = comment.getComment();
        // A null or empty comment clears the title, so a reused row never keeps its earlier text.
        if (commentString != null && !TextUtils.isEmpty(commentString)) {
            // trigger an add of the title
            holder.titleText.setText(commentString);
        } else {
            holder.titleText.setText("");
        }

        String author = comment.getUserId();

        // currentUserId must be non-null here; a null author simply counts as someone else's
        // comment.
        boolean isSelfCreatedComment = currentUserId.equals(author);

        if (isSelfCreatedComment) {
            holder.commentText.setVisibility(View.VISIBLE);
            holder.avatar.setVisibility(View.GONE);
        } else {
            holder.commentText.setVisibility(View.GONE);
            holder.avatar.setVisibility(View.VISIBLE);
        }

        return v;
    }
}
