/*
 * Builds the query behind CommentListAdapter: reviews whose commercialId equals either of two ids,
 * combined with an OR and ordered newest first by createdAt.
 */
package unnamed;

import com.parse.ParseQuery;
import com.parse.ParseQueryAdapter;

import java.util.ArrayList;
import java.util.List;

class CommentQueryFactory implements ParseQueryAdapter.QueryFactory<Review> {

    final String itemId;
    final String otherItemId;

    CommentQueryFactory(String itemId, String otherItemId) {
        this.itemId = itemId;
        this.otherItemId = otherItemId;
    }

    @Override
    public ParseQuery<Review> create() {
        List<ParseQuery<Review>> queries = new ArrayList<ParseQuery<Review>>(2);

        // Both subqueries target the same class, which ParseQuery.or requires.
        ParseQuery<Review> itemQuery = new ParseQuery<Review>("Reviews");
        itemQuery.whereEqualTo("commercialId", itemId);
        queries.add(itemQuery);

        ParseQuery<Review> otherItemQuery = new ParseQuery<Review>("Reviews");
        otherItemQuery.whereEqualTo("commercialId", otherItemId);
        queries.add(otherItemQuery);

        //now combining both query

        ParseQuery<Review> query = ParseQuery.or(queries);

        query.orderByDescending("createdAt");

        // CACHE_THEN_NETWORK serves cached results first and then queries the network, so the
        // adapter may receive results twice.
        query.setCachePolicy(ParseQuery.CachePolicy.CACHE_THEN_NETWORK);
        return query;
    }
}
