/*
 * Entry screen that signs the device's user in by username alone, using a per-device secret from
 * UiUtils as the password. A submit first tries to log in, and when the server reports no such
 * user it signs up with the same name and secret instead. Either success tags the push
 * installation with the username. It then opens the online users screen if the user already has
 * topics, or the topic chooser if not, clearing the task. A user who is already signed in skips
 * the form entirely.
 */
package com.tellebex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.parse.SignUpCallback;
import com.tellebex.hohoo.R;

import java.util.List;

import unnamed.UiUtils;

public class SignUpActivity extends Activity {

	private EditText usernameField;
	TextView errorText;
	/**
	 * Shown from registerUser until the flow ends; each error path and the installation save
	 * dismiss it.
	 */
	ProgressDialog loginDialog;
	ParseUser currentUser;
	Button startButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_sign_up);
		errorText = (TextView) findViewById(R.id.error_text);
		View userNameView = findViewById(R.id.view_username);
		startButton = (Button) findViewById(R.id.btn_start);
		currentUser = ParseUser.getCurrentUser();
		// Already signed in: go straight on; the username row is made visible only for a new
		// sign-in.
		if(currentUser != null) {
			openNextScreen();
		} else {
			userNameView.setVisibility(View.VISIBLE);
		}
		usernameField = (EditText) findViewById(R.id.tv_username);
		usernameField.setOnEditorActionListener(editorListener);
	}

	/**
	 * Register the hohooers
	 */
	public void registerUser(View view) {
		if (validateUsername()) {
			UiUtils.hideKeyboard(this, usernameField);
			loginDialog = UiUtils.createProgressDialog(this,
					getString(R.string.loggin_in), null, false);
			loginDialog.show();
			// The clicked view is passed down and kept disabled while the requests run.
			logIn(view);
		}
	}

	/**
	 * Reached from logIn after an object-not-found error, while the dialog is still showing.
	 */
	final void signUp(final View view) {
		view.setEnabled(false);
		ParseUser user = new ParseUser();
		user.setUsername(usernameField.getText().toString());
		user.setPassword(UiUtils.getAccountSecret(this));
		// Clears any message left from an earlier attempt.
		errorText.setText("");
		user.signUpInBackground(new SignUpCallback() {
			public void done(ParseException e) {
				if (e == null) {
					 // Hooray! Let them use the app now.
					saveInstallation();
				} else {
					// Sign up didn't succeed. Look at the ParseException
					// to figure out what went wrong
					switch (e.getCode()) {
					case ParseException.USERNAME_MISSING:
						errorText.setText("Sorry, you must supply a username to start.");
						break;
					case ParseException.PASSWORD_MISSING:
						errorText.setText("Sorry, you must supply a password to start.");
						break;
					case ParseException.USERNAME_TAKEN:
						errorText.setText("Sorry, this username has already been taken.");
						break;
					default:
						errorText.setText(e.getLocalizedMessage());
					}
					loginDialog.dismiss();
					view.setEnabled(true);
				}
			}
		});
	}

	private void logIn(final View view) {
		view.setEnabled(false);
		ParseUser.logInInBackground(usernameField.getText().toString(),
				UiUtils.getAccountSecret(this), new LogInCallback() {
			public void done(ParseUser user, ParseException e) {
				if (user != null) {
					currentUser = user;
					// Both login and sign-up go on to saveInstallation.
					saveInstallation();
				} else {
					// Username or password is wrong or doesn't exist
					switch (e.getCode()) {
					case ParseException.OBJECT_NOT_FOUND:
						// the dialog and the disabled button stay until the sign-up ends
						signUp(view);
						return;
					case ParseException.USERNAME_MISSING:
						errorText.setText("Sorry, you must supply a username to start.");
						break;
					case ParseException.PASSWORD_MISSING:
						errorText.setText("Sorry, you must supply a password to start.");
						break;
					case ParseException.USERNAME_TAKEN:
						errorText.setText("Sorry, this username has already been taken.");
						break;
					default:
						errorText.setText(e.getLocalizedMessage());
					}
					loginDialog.dismiss();
					view.setEnabled(true);
				}
			}
		});
	}

	/**
	 * Stores the typed username on this device's installation; the callback dismisses the dialog
	 * and moves on whatever the save result.
	 */
	final void saveInstallation() {
		ParseInstallation currentInstallation = ParseInstallation
				.getCurrentInstallation();
		currentInstallation.put("userName",
				usernameField.getText().toString());
		currentInstallation.saveInBackground(new SaveCallback() {
			@Override
			public void done(ParseException error) {
				loginDialog.dismiss();
				openNextScreen();
			}
		});
	}

	final void openNextScreen() {
		// Set after a login, but still null after a sign-up, where the signed-up user is read back
		// as the current user.
		if (currentUser == null) {
			currentUser = ParseUser.getCurrentUser();
		}
		Intent intent;
		List<String> interestTopics = currentUser
				.getList("topics");
		// A missing or empty topics list sends the user to ChooseInterestActivity.
		if (interestTopics != null && interestTopics.size() > 0) {
			intent = new Intent(this, OnlineUserActivity.class);
		} else {
			intent = new Intent(this, ChooseInterestActivity.class);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK
				| Intent.FLAG_ACTIVITY_NO_ANIMATION);
		// Finishes before starting the next screen, with both transitions set to no animation.
		finish();
		startActivity(intent);
		overridePendingTransition(0, 0);
	}

	private boolean validateUsername() {
		String username = usernameField.getText().toString();
		// getText never yields null here; a name of only spaces passes the check.
		if (username == null || username.equalsIgnoreCase("")) {
			errorText.setText(getResources().getText(
					R.string.error_username_blank));
			usernameField.requestFocus();
			return false;
		} else {
			return true;
		}
	}

	TextView.OnEditorActionListener editorListener = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			boolean handled = false;
			// Either an Enter key event or the IME Done action submits, passing startButton so it
			// is disabled just as on a tap.
			if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
					|| (actionId == EditorInfo.IME_ACTION_DONE)) {
				registerUser(startButton);
				handled = true;
			}
			return handled;
		}
	};
}
