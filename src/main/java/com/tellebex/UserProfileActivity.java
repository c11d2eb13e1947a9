/*
 * Shows another user's profile from values in the launching intent and lets the current user mark
 * that user as a favorite. onCreate fills in the name, status and optional avatar, and keeps the
 * id for addToFavorites, which the favorite menu item calls later. The save runs in the
 * background, and its outcome appears as a toast.
 */
package com.tellebex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.parse.ParseException;
import com.parse.ParseImageView;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.tellebex.hohoo.R;

public class UserProfileActivity extends Activity {

    /**
     * Read from the "SelectedUserId" extra in onCreate and used only by addToFavorites.
     */
    private String selectedUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        Intent intent = getIntent();
        selectedUserId = intent.getStringExtra("SelectedUserId");
        String selectedUserName = intent.getStringExtra("SelectedUserName");
        String selectedUserStatus = intent.getStringExtra("SelectedUserStatus");
        byte[] avatar = intent.getByteArrayExtra("SelectedUserAvatar");
        TextView usernameText = (TextView) findViewById(R.id.tv_username);
        TextView userStatusText = (TextView) findViewById(R.id.tv_user_status);
        usernameText.setText(selectedUserName);
        userStatusText.setText(selectedUserStatus);
        // The avatar extra is optional; when it is absent, the image view is left as inflated.
        if (avatar != null) {
            ParseImageView avatarImage = (ParseImageView) findViewById(R.id.img_avatar);
            avatarImage.setImageBitmap(BitmapFactory.decodeByteArray(avatar, 0, avatar.length));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.user_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_settings:
                Intent intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
                break;
            case R.id.action_favorite:
                addToFavorites();
                break;
            // Up returns to the previous screen and reports the item as handled; the other cases
            // break out and return the superclass result.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void addToFavorites() {
        ParseUser currentUser = ParseUser.getCurrentUser();
        // add appends the id to the "favorites" array on the local object; the change reaches the
        // server only through the save below.
        currentUser.add("favorites", selectedUserId);
        currentUser.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                // A null exception means success; any error code shows the network error text.
                Toast.makeText(UserProfileActivity.this, UserProfileActivity.this.getText(
                        e == null ? R.string.user_marked_favorite : R.string.error_network_error),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }
}
