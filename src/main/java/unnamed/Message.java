/*
 * Maps a Parse object of class Messages. A message is the current user's when its from column
 * equals the signed-in user's object id.
 */
package unnamed;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseUser;

@ParseClassName("Messages")
public class Message extends ParseObject {

    public Message() {}

    public String getMessage() {
        return getString("message");
    }

    public boolean isFromCurrentUser() {
        return ParseUser.getCurrentUser().getObjectId().equals(getString("from"));
    }
}
