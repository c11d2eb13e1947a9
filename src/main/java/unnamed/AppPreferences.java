package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link AppPreferences}
 * This is a place holder class floating the data across activities and
 * also clears the user preferences.
 */
public enum AppPreferences {
    /**
     * A single enum instance holds in-memory state shared across activities. Nothing here is
     * persisted.
     */
    INSTANCE;
    public Boolean loaded = false;
    public List<Topic> topics;
    private AppPreferences() {
        topics = new ArrayList<>(1);
    }

    /**
     * Clears only the named preferences file, and commit writes synchronously. The loaded flag and
     * the topics list are not reset.
     */
    public void clearPreferences(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                "HoHooSharedPreference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.commit();

        settings.getAll();
    }
}
