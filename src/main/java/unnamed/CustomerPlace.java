/*
 * Maps a Parse object of class CustomerPlaces. Each getter returns the public field when it has
 * been set and otherwise reads the stored column. For weight and numberOfRatings, -1 means unset;
 * for the ids, null means unset.
 */
package unnamed;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("CustomerPlaces")
public class CustomerPlace extends ParseObject {
    public double weight = -1;
    public long numberOfRatings = -1;
    public String chatId;
    public String googleId;

    public double getWeight() {
        return -1 != weight ? weight: getDouble("weight");
    }

    public long getNumberOfRatings() {
        return -1 != numberOfRatings ? numberOfRatings : getLong("numberOfRating");
    }

    public String getChatId() {
        return null != chatId ? chatId : getString("chatId");
    }

    public String getGoogleId() {
        return null != googleId ? googleId : getString("google_id");
    }

    @Override
    public boolean equals(Object o) {
        // Two places are equal when their google ids match, or else when their object ids match.
        return (getGoogleId() != null && getGoogleId().equals(((CustomerPlace) o).getGoogleId()) ||
                (getObjectId() != null && getObjectId().equals(((CustomerPlace) o).getObjectId())));
    }

    /**
     * Places with the same google id hash alike, as equals needs.
     */
    @Override
    public int hashCode() {
        return getGoogleId() != null ? getGoogleId().hashCode() : 0;
    }
}
