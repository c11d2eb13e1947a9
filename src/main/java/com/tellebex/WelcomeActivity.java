/*
 * Logs a user in, or signs them up on first use, with a typed username and a password from
 * UiUtils.getAccountSecret, then opens the online users screen. onCreate skips the form when Parse
 * already holds a cached user. Otherwise Enter or Done calls registerUser, which validates the
 * name, shows a progress dialog and tries logIn; an unknown user falls through to signUp. Both
 * success paths end in saveInstallationUserName, which dismisses that shared dialog and moves on.
 */
package com.tellebex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.RefreshCallback;
import com.parse.SaveCallback;
import com.parse.SignUpCallback;
import com.tellebex.hohoo.R;
import com.tellebex.service.LocationUpdateService;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import unnamed.UiUtils;

public class WelcomeActivity extends Activity {
    private EditText usernameField;
    private EditText passwordField;
    TextView errorText;
    ProgressDialog progressDialog;
    ParseUser currentUser;
    Button startButton;
    /**
     * Treats a hardware Enter key event or the keyboard's Done action as a submit, passing
     * startButton so that button is the one disabled during the request; other actions return
     * false and are handled normally.
     */
    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean returnVal = false;
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                    (actionId == EditorInfo.IME_ACTION_DONE)) {
                registerUser(startButton);
                returnVal = true;
            }
            return returnVal;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_welcome);
        initUserStatuses();
        errorText = (TextView) findViewById(R.id.error_text);
        View usernameLayout = findViewById(R.id.view_username);
        startButton = (Button) findViewById(R.id.btn_start);
        currentUser = ParseUser.getCurrentUser();
        // finish() inside navigateToOnlineUsers does not end this method, so the lookups below
        // still run.
        if (currentUser != null) {
            navigateToOnlineUsers();
        } else {
            usernameLayout.setVisibility(View.VISIBLE);
        }

        usernameField = (EditText) findViewById(R.id.edt_username);
        passwordField = (EditText) findViewById(R.id.edt_password);
        usernameField.setOnEditorActionListener(editorActionListener);
    }

    /**
     * Seeds the "UserStatus" set from the user_status array only when the key is absent, so a set
     * saved later is kept; as a HashSet it drops duplicates and the array order.
     */
    private void initUserStatuses() {
        SharedPreferences prefs = getSharedPreferences("HoHooSharedPreference", Context.MODE_PRIVATE);
        Set<String> status = prefs.getStringSet("UserStatus", null);
        if (status == null) {
            Set<String> statusSet = new HashSet<String>();
            statusSet.addAll(Arrays.asList(getResources().getStringArray(R.array.user_status)));
            SharedPreferences.Editor editor = prefs.edit();
            editor.putStringSet("UserStatus", statusSet);
            editor.apply();
        }
    }

    public void registerUser(final View view) {
        if (validateUsername()) {
            UiUtils.hideKeyboard(this, usernameField);
            progressDialog = UiUtils.createProgressDialog(this, getString(R.string.loggin_in), null, false);
            progressDialog.show();
            logIn(view);
        }

    }

    /**
     * Creates the account with the trimmed username and the same UiUtils.getAccountSecret value
     * that logIn sends, so both must agree for later logins to work. The dialog opened by
     * registerUser stays up. On failure the code is mapped to a message, the dialog is dismissed
     * and the view is re-enabled, while success leaves both to saveInstallationUserName.
     */
    final void signUp(final View view) {
        view.setEnabled(false);
        ParseUser user = new ParseUser();
        user.setUsername(usernameField.getText().toString().trim());
        user.setPassword(UiUtils.getAccountSecret(this));

        errorText.setText("");
        user.signUpInBackground(new SignUpCallback() {
            @Override
            public void done(ParseException e) {
                if (e == null) {
                    saveInstallationUserName();
                } else {
                    switch (e.getCode()) {
                        case ParseException.USERNAME_MISSING:
                            errorText.setText(R.string.error_username_missing);
                            break;
                        case ParseException.PASSWORD_MISSING:
                            errorText.setText(R.string.error_password_missing);
                            break;
                        case ParseException.USERNAME_TAKEN:
                            errorText.setText(R.string.error_username_taken);
                            break;
                        default:
                            errorText.setText(R.string.error_network_error);
                            break;
                    }
                    progressDialog.dismiss();
                    view.setEnabled(true);
                }
            }
        });

    }

    /**
     * The view is disabled to block repeat taps; every error branch re-enables it except
     * OBJECT_NOT_FOUND, which passes the same view and the open dialog to signUp.
     */
    private void logIn(final View view) {
        view.setEnabled(false);
        ParseUser.logInInBackground(usernameField.getText().toString().trim(),
                UiUtils.getAccountSecret(this),
                new LogInCallback() {
                    @Override
                    public void done(ParseUser user, ParseException e) {
                        if (user != null) {
                            // Stored so that navigateToOnlineUsers sees the logged-in user.
                            currentUser = user;
                            saveInstallationUserName();
                        } else {
                            switch (e.getCode()) {
                                case ParseException.USERNAME_MISSING:
                                    errorText.setText(R.string.error_username_missing);
                                    break;
                                case ParseException.PASSWORD_MISSING:
                                    errorText.setText(R.string.error_password_missing);
                                    break;
                                case ParseException.USERNAME_TAKEN:
                                    errorText.setText(R.string.error_username_taken);
                                    break;
                                case ParseException.OBJECT_NOT_FOUND:
                                    // Unknown user: register a new account instead; the dialog
                                    // and the disabled button stay until the sign-up ends
                                    signUp(view);
                                    return;
                                default:
                                    errorText.setText(R.string.error_network_error);
                                    break;
                            }
                            progressDialog.dismiss();
                            view.setEnabled(true);
                        }
                    }
                });
    }

    /**
     * Puts the trimmed username on this device's Parse installation; the callback ignores its
     * error, so the dialog is dismissed and navigation happens even when the save fails.
     */
    final void saveInstallationUserName() {
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        installation.put("userName", usernameField.getText().toString().trim());
        installation.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                progressDialog.dismiss();
                navigateToOnlineUsers();
            }
        });
    }

    /**
     * Refreshes the current user in the background without waiting for the result, then replaces
     * the task with OnlineUserActivity. NEW_TASK with CLEAR_TASK drops this screen from the back
     * stack, and the no-animation flag plus overridePendingTransition(0, 0) make the switch
     * instant.
     */
    final void navigateToOnlineUsers() {
        checkLocationProvider();
        // Only logIn's callback sets the field, so after a sign-up it is still null and is filled
        // from the Parse cache here.
        if (currentUser == null) {
            currentUser = ParseUser.getCurrentUser();
        }
        ParseUser.getCurrentUser().refreshInBackground(new RefreshCallback() {
            @Override
            public void done(ParseObject parseObject, ParseException e) {
            }
        });
        Intent intent = new Intent(this, OnlineUserActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    private void checkLocationProvider() {
        // The service starts only when UiUtils returns a last known point; otherwise a long toast
        // is shown instead.
        if (UiUtils.getLastKnownGeoPoint(this) != null) {
            startService(new Intent(this, LocationUpdateService.class));
        } else {
            Toast.makeText(this, getString(R.string.toast_text_enable_location), Toast
                    .LENGTH_LONG).show();
        }
    }

    /**
     * Trims first, so "   " becomes "" and fails; on failure the error is shown and focus returns
     * to the field.
     */
    private boolean validateUsername() {
        String username = usernameField.getText().toString().trim();
        if (username != null &&
                !username.equalsIgnoreCase("")) {
            return true;
        } else {
            errorText.setText(this.getResources().getText(R.string.error_username_blank));
            usernameField.requestFocus();
            return false;
        }
    }

}
