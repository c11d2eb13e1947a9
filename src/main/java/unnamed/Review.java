/*
 * Maps a Parse object of class Reviews, reading its comment and userId columns.
 */
package unnamed;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Reviews")
public class Review extends ParseObject {
    public String getComment() {
        return getString("comment");
    }

    public String getUserId() {
        return getString("userId");
    }
}
