/*
 * Maps a Parse object of class GroupMessages. A message counts as the current user's when its from
 * column equals the signed-in user's object id.
 */
package unnamed;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseUser;

@ParseClassName("GroupMessages")
public class GroupMessage extends ParseObject {
    public GroupMessage() {}

    public String getMessage() {
        return getString("message");
    }

    public String getUsername() { return getString("username"); }

    public boolean isFromCurrentUser() {
        return ParseUser.getCurrentUser().getObjectId().equals(getString("from"));
    }
}
