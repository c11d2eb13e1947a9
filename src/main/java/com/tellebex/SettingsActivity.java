/*
 * Settings screen for the signed-in user: it shows a greeting, the current status and a list of
 * statuses to pick from. It also lets the user change the avatar, type a new status, share the
 * app, or sign out and reset. Statuses come from a string set in the app's shared preferences, or
 * from a resource array when none is stored. Typing a status adds it to that set and to the list,
 * while picking one only sets it. The avatar goes from a content picker through onActivityResult
 * into updateAvatar, which scales, encodes and uploads it. Status and avatar changes are written
 * to the current Parse user with background saves.
 */
package com.tellebex;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseImageView;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.tellebex.hohoo.R;
import com.tellebex.service.LocationUpdateService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import unnamed.AppPreferences;
import unnamed.UiUtils;

public class SettingsActivity extends Activity implements AdapterView.OnItemClickListener {

	private ParseUser currentUser;
	/**
	 * Updated only after an avatar save succeeds.
	 */
	ParseImageView avatarView;
	private ListView statusList;
	private ArrayAdapter<String> statusAdapter;
	/**
	 * Latest status, also used as the starting text of the edit dialog.
	 */
	private String status;
	private TextView currentStatusView;
	/**
	 * Snapshot of the listed statuses, used to seed savedStatuses when the first status is typed.
	 */
	private String[] statuses;
	/**
	 * Null until statuses have been stored or one is typed; otherwise this activity's own copy of
	 * the stored set.
	 */
	private Set<String> savedStatuses;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		setupActionBar();
		currentUser = ParseUser.getCurrentUser();
		statusList = (ListView) findViewById(R.id.user_status_list);
		TextView nickNameText = (TextView) findViewById(R.id.tv_nickname);
		nickNameText.setText(getString(R.string.hello_user) + " "
				+ currentUser.getString("username"));
		currentStatusView = (TextView) findViewById(R.id.current_status);
		avatarView = (ParseImageView) findViewById(R.id.img_avatar);
		status = currentUser.getString("status");
		// A null or empty status leaves the view's layout text in place.
		if(status != null && status.length() > 0) {
			currentStatusView.setText(status);
		}
		savedStatuses = getSharedPreferences(
				"HoHooSharedPreference", Context.MODE_PRIVATE)
				.getStringSet("UserStatus", null);
		if (savedStatuses != null) {
			// a copy: the set that the preferences return must not be changed
			savedStatuses = new HashSet<String>(savedStatuses);
			int i = 0;
			statuses = new String[savedStatuses.size()];
			// The iteration order of a HashSet is not defined, so stored statuses may be listed in
			// any order.
			for (String status : savedStatuses) {
				statuses[i++] = status;
			}
		} else {
			// No stored set yet: the defaults come from the resource array.
			statuses = getResources().getStringArray(R.array.user_status);
		}
		statusAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1);
		statusAdapter.addAll(statuses);
		statusList.setAdapter(statusAdapter);
		statusList.setOnItemClickListener(this);
	}

	private void setupActionBar() {
		ActionBar ab = getActionBar();
		ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(
				R.color.col_action_bar)));
		ab.setIcon(new ColorDrawable(getResources().getColor(
				android.R.color.transparent)));
		ab.setDisplayShowHomeEnabled(false);
		ab.setDisplayShowTitleEnabled(false);
		LayoutInflater inflater = LayoutInflater.from(this);
		View v = inflater.inflate(R.layout.action_bar_layout, null);
		TextView titleTV = (TextView) v.findViewById(R.id.action_TextView);
		titleTV.setText(getString(R.string.settings));
		ImageButton backIB = (ImageButton) v
				.findViewById(R.id.action_back_ImageButton);
		backIB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		getActionBar().setCustomView(v);
		getActionBar().setDisplayShowCustomEnabled(true);
	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 2 is the request code chooseAvatar uses for the image picker.
		if (resultCode == RESULT_OK
				&& requestCode == 2) {
			if (data == null) {
				Toast.makeText(this, R.string.error_get_profile_pic,
						Toast.LENGTH_LONG).show();
			} else {
				updateAvatar(data.getData());
			}
		} else if (resultCode != RESULT_CANCELED) {
			Toast.makeText(this, R.string.error_get_profile_pic,
					Toast.LENGTH_LONG).show();
		}
	}

	public void chooseAvatar(View v) {
		// Asks for any image type; the result comes back in onActivityResult with request code 2.
		startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 2);
	}

	private void updateAvatar(final Uri imageUri) {
		final ProgressDialog dialog = UiUtils.createProgressDialog(this,
				getString(R.string.changing_avatar), null, false);
		// The dialog is dismissed on every exit path: not an image, an IO failure, or the save
		// callback.
		dialog.show();
		try {
			InputStream input = getContentResolver().openInputStream(imageUri);
			// decodeStream returns null for data it cannot decode, which is handled just below.
			Bitmap picked = BitmapFactory.decodeStream(input);
			input.close();
			if (picked == null) {
				// not an image
				dialog.dismiss();
				Toast.makeText(this, R.string.error_get_profile_pic, Toast.LENGTH_LONG).show();
				return;
			}
			// Scaled to a fixed 100 by 100 pixels without filtering, so the source aspect ratio is
			// not kept.
			final Bitmap bitmap = Bitmap.createScaledBitmap(picked, 100, 100, false);
			// Getting byte data from bitmap.
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			// PNG is lossless, so the quality value 0 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
			byte[] imageData = stream.toByteArray();
			final ParseFile parseFile = new ParseFile(imageData);
			currentUser.put("avatar", parseFile);
			// The view shows the scaled bitmap only once the user save succeeds; on failure the
			// old avatar stays.
			currentUser.saveInBackground(new SaveCallback() {
				@Override
				public void done(ParseException error) {
					if (error == null) {
						avatarView.setImageBitmap(bitmap);
					} else {
						Toast.makeText(SettingsActivity.this, R.string.error_network_error, Toast.LENGTH_LONG).show();
					}
					dialog.dismiss();
				}
			});
		} catch (IOException e) {
			// Covers opening, reading or closing the picked stream.
			e.printStackTrace();
			dialog.dismiss();
			Toast.makeText(this, R.string.error_get_profile_pic, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;
			case R.id.action_share:
				shareApp();
				break;
		default:
			return super.onOptionsItemSelected(item);
		}
		// Home and share are consumed here; other items go to the superclass.
		return true;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    // Inflate the menu; this adds items to the action bar if it is present.
	    getMenuInflater().inflate(R.menu.settings_menu, menu);
	    return true;
	}
	
	private void shareApp() {
		// Hands a plain text message to whatever app handles ACTION_SEND.
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app)
				+ " https://share.example/app");
		sendIntent.setType("text/plain");
		startActivity(sendIntent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A picked status is saved to the user with false, so the stored list is left alone since
		// it is already listed.
		saveStatus(statusAdapter.getItem(position), false);
	}

	public void editStatus(View v) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle(getText(R.string.edit_status));
		final EditText input = new EditText(this);
		// Starts from the current status, which may be null.
		input.setText(status);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// setMargins takes raw pixels, not density-independent units.
		lp.setMargins(100, 100, 100, 100);
		input.setLayoutParams(lp);
		alert.setView(input);

		alert.setPositiveButton(getText(R.string.save_status),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						String value = input.getText().toString();
						// An empty entry just closes the dialog without saving.
						if (TextUtils.isEmpty(value)) {
							dialog.cancel();
						} else {
							saveStatus(value, true);
						}
					}
				});

		alert.setNegativeButton(getText(R.string.btn_cancel),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.cancel();
					}
				});
		alert.show();
	}

	public void removeAll(View v) {
		// Signs out and resets the app: logs out, cancels the location alarm, clears the app
		// preferences and opens the welcome screen as a new task, clearing the old back stack.
		ParseUser.logOut();
		Intent locationIntent = new Intent(this, LocationUpdateService.class);
		PendingIntent locationServiceIntent = PendingIntent.getService(this, 0,
				locationIntent, 0);
		AlarmManager locationAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// AlarmManager.cancel matches by an equal PendingIntent, so this cancels an alarm set with
		// the same service intent and request code 0.
		locationAlarmManager.cancel(locationServiceIntent);
		AppPreferences.INSTANCE.clearPreferences(this);
		Intent intent = new Intent(this, WelcomeActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}

	/**
	 * saveStatus is true only for typed statuses; a picked one is set on the user but does not
	 * touch the stored list.
	 */
	public void saveStatus(String updatedStatus, boolean saveStatus) {
		status = updatedStatus;
		currentStatusView.setText(status);
		currentUser.put("status", status);
		currentUser.saveInBackground();
		UiUtils.hideKeyboard(this, currentStatusView);
		// The toast shows right away, before the background save has finished.
		Toast.makeText(this, getString(R.string.status_saved), Toast.LENGTH_SHORT).show();
		// No statuses stored yet: start from the ones currently listed
		if (saveStatus && savedStatuses == null) {
			savedStatuses = new HashSet<String>(Arrays.asList(statuses));
		}
		// add returns false for a status already in the set, so a repeat neither rewrites
		// preferences nor duplicates the list; with A and B listed, typing C stores {A, B, C} and
		// appends C, while typing A again stores nothing.
		if (saveStatus && savedStatuses.add(status)) {
			SharedPreferences prefs = getSharedPreferences(
					"HoHooSharedPreference", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			// The set written is this activity's copy, not the instance that preferences returned.
			editor.putStringSet("UserStatus", savedStatuses);
			// commit writes synchronously before the list is updated.
			editor.commit();
			statusAdapter.add(status);
			statusAdapter.notifyDataSetChanged();
		}
	}
}
