/*
 * Maps a Parse object of class Topic; getTitle prefers the public title field and falls back to
 * the stored title column.
 */
package unnamed;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Topic")
public class Topic extends ParseObject {
    public String title;

    public String getTitle() {
        return null != title ? title : getString("title");
    }
}
