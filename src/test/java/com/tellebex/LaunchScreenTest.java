/*
 * Starts the app through its launch intent, enters a name on WelcomeActivity, follows start to
 * OnlineUserActivity, and saves each screen as a PNG through save.
 */
package com.tellebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.tellebex.hohoo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as its launcher does, logs in and saves the screens under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchScreenTest extends BackendTest {

    static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. Bitmap.createBitmap throws if either
        // side is zero, so save needs an activity that has been laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs returns false when the folder already exists; that case is fine here.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void launcherActivityLogsInAndShowsTheMainScreen() throws Exception {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest's launcher entry must resolve to WelcomeActivity.
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        ((EditText) welcome.findViewById(R.id.edt_username)).setText(uniqueName("launch"));
        save(welcome, "welcome");
        welcome.findViewById(R.id.btn_start).performClick();
        // Pressing start is expected to finish the welcome screen once the user is set up.
        waitFor(() -> welcome.isFinishing());

        // The main screen is built from the intent that the welcome screen started.
        Intent main = nextStartedActivity();
        OnlineUserActivity activity = Robolectric.buildActivity(OnlineUserActivity.class, main).setup().get();
        waitFor(() -> activity.findViewById(R.id.nearby_user_list) != null);
        save(activity, "main");
        // A non-empty file shows that the main screen was drawn and written.
        assertTrue(new File("target/screens/main.png").length() > 0);
    }
}
