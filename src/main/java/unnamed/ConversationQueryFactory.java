package unnamed;

import com.parse.ParseQuery;
import com.parse.ParseQueryAdapter;

import java.util.ArrayList;
import java.util.List;

class ConversationQueryFactory implements ParseQueryAdapter.QueryFactory<Message> {

    final String localUserId;
    final String peerUserId;

    ConversationQueryFactory(String localUserId, String peerUserId) {
        this.localUserId = localUserId;
        this.peerUserId = peerUserId;
    }

	/**
	 * Matches messages in either direction between the two users, newest first.
	 */
	@Override
	public ParseQuery<Message> create() {
		ParseQuery<Message> sentQuery = new ParseQuery<Message>("Messages");
        sentQuery.whereEqualTo("from", localUserId);
        sentQuery.whereEqualTo("to", peerUserId);

        ParseQuery<Message> receivedQuery = new ParseQuery<Message>("Messages");
        receivedQuery.whereEqualTo("from", peerUserId);
        receivedQuery.whereEqualTo("to", localUserId);

        List<ParseQuery<Message>> queries = new ArrayList<ParseQuery<Message>>(2);

        queries.add(sentQuery);
        queries.add(receivedQuery);

        ParseQuery<Message> query = ParseQuery.or(queries);

        // Newest first, so a conversation longer than 1000 messages returns its newest 1000;
        // ConversationAdapter.getItem shows them oldest first.
        query.setLimit(1000);
        query.orderByDescending("createdAt");
        // Cached results are delivered first and then the network results, so the adapter can
        // receive data twice.
        query.setCachePolicy(ParseQuery.CachePolicy.CACHE_THEN_NETWORK);
        return query;
	}
    
    
}
