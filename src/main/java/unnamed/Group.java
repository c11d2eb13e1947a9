/*
 * Maps a Parse object of class Groups, reading its name and its members list from the stored
 * columns.
 */
package unnamed;

import com.parse.ParseClassName;
import com.parse.ParseObject;

import java.util.List;

@ParseClassName("Groups")
public class Group extends ParseObject {

    public String getName() {
        return getString("name");
    }

    public List getMembers() {
        return getList("members");
    }
}
