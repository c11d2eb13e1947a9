package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The "Okay" of the permission reasoning dialog: asks for the permissions, with request code 0.
 */
public class PermissionClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final String[] permissions;

    public PermissionClickListener(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestPermissions(permissions, 0);
    }
}
