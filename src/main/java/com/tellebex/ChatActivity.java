/*
 * Runs a one-to-one chat screen backed by Parse, where a ConversationAdapter lists the messages
 * between the current user and the user named in the launching intent. The list reloads every
 * second through the handler while the activity is resumed, and also whenever a broadcast with the
 * chat action arrives. Sending stores a Message, then updates the current user's recent-chats
 * list, reloads, and pushes a notification to the recipient's installations. The options menu
 * toggles the partner in the user's favorites, blocks them, shares the app or opens settings, and
 * each change is saved on the current user.
 */
package com.tellebex;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParsePush;
import com.parse.ParseQuery;
import com.parse.ParseQueryAdapter.OnQueryLoadListener;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.tellebex.hohoo.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Message;
import unnamed.ConversationAdapter;
import unnamed.KeyboardVisibilityListener;

public class ChatActivity extends Activity {

	private EditText messageInput;
	ListView messageList;
	ConversationAdapter messageAdapter;
	String selectedUserId;
	String selectedUserName;
	MenuItem favoriteMenuItem;
	MenuItem notFavoriteMenuItem;
	private ParseUser currentUser;
	/**
	 * Local copy of the user's recentChats field taken in onCreate; it is null when the field was
	 * never set, which updateRecentChats treats as the first chat.
	 */
	List<String> recentChats;

	/**
	 * Created on the UI thread, so the refresh runnable also runs there and can touch the adapter
	 * and list directly.
	 */
	final Handler handler = new Handler();
	/**
	 * Item count seen at the last completed load; onLoaded scrolls only when it changes, so the
	 * one-second reloads don't jump the list each time.
	 */
	int lastMessageCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		Intent intent = this.getIntent();
		selectedUserId = intent.getStringExtra("SelectedUserId");
		selectedUserName = intent.getStringExtra("SelectedUserName");

		currentUser = ParseUser.getCurrentUser();
		recentChats = currentUser.getList("recentChats");

		setupActionBar();

		messageInput = (EditText) findViewById(R.id.tv_message);
		messageList = (ListView) findViewById(R.id.message_list);

		messageAdapter = new ConversationAdapter(this, selectedUserId,
				currentUser.getObjectId());
		// Starts the first load before the adapter is attached; later loads come from
		// refreshMessages.
		messageAdapter.loadObjects();
		messageAdapter.setAutoload(true);
		messageAdapter.setPaginationEnabled(true);
		messageList.setAdapter(messageAdapter);
		// Starts the one-second polling chain; refreshTask reposts itself until onPause removes
		// it.
		handler.postDelayed(refreshTask, 1000);
		// Registered here and unregistered only in onDestroy, so a matching broadcast still
		// triggers a reload while the activity is paused.
		registerReceiver(chatReceiver, new IntentFilter("HoHooChatAction"));
		messageList.smoothScrollToPosition(messageAdapter.getCount());
		messageAdapter.addOnQueryLoadListener(new OnQueryLoadListener<Message>() {

			@Override
			public void onLoading() {
			}

			@Override
			public void onLoaded(List<Message> messages, Exception e) {
				// Example: with 20 messages shown and a reload returning 21, the counts differ, so
				// the list is redrawn and scrolled to the end; a later reload still returning 21
				// does nothing.
				if (lastMessageCount != messageAdapter.getCount()) {
					lastMessageCount = messageAdapter.getCount();
					messageAdapter.notifyDataSetChanged();
					messageList.smoothScrollToPosition(messageAdapter.getCount());
				}
			}

		});
		setupKeyboardListener();
	}

	private void setupKeyboardListener() {
	    setKeyboardListener(new KeyboardVisibilityListener() {
	        @Override
	        public void onKeyboardVisibilityChanged(boolean visible) {
	            // Waits 50 ms so the list has been laid out at its new height before it scrolls to
	            // the last message.
	            messageList.postDelayed(new Runnable() {
	                @Override
	                public void run() {
	                	messageList.smoothScrollToPosition(messageAdapter.getCount());
	                }
	            }, 50);
	        }
	    });
	}

	/**
	 * Detects the soft keyboard by watching every global layout of the content view's first child
	 * and comparing the window's visible height with the root view's height.
	 */
	public final void setKeyboardListener(
	        final KeyboardVisibilityListener listener) {
	    final View contentView = ((ViewGroup) findViewById(
	            android.R.id.content)).getChildAt(0);
	    contentView.getViewTreeObserver().addOnGlobalLayoutListener(
	            new ViewTreeObserver.OnGlobalLayoutListener() {
	                private final int thresholdDp = 100;
	                // The result is 100, plus 48 on API 21 and later; despite the name, the sum is
	                // passed as dip and converted to pixels in onGlobalLayout.
	                private final int thresholdPx = thresholdDp
	                        + (Build.VERSION.SDK_INT >= 21
	                        ? 48 : 0);
	                private final Rect visibleFrame = new Rect();
	                // Last reported state, starting false, so the listener is called only when the
	                // state changes.
	                private boolean keyboardVisible;

	                @Override
	                public void onGlobalLayout() {
	                    // Example: on API 21 or later with a display density of 2.0, 148 dip
	                    // becomes 296 px.
	                    int threshold = (int) TypedValue.applyDimension(
	                            TypedValue.COMPLEX_UNIT_DIP, thresholdPx,
	                            contentView.getResources().getDisplayMetrics());

	                    contentView.getWindowVisibleDisplayFrame(visibleFrame);
	                    // The keyboard counts as shown when the root view is taller than the
	                    // visible frame by at least the threshold; for example, a root of 1920 px
	                    // and a frame of 1000 px differ by 920, which is at least 296, so it is
	                    // visible.
	                    boolean visible = contentView.getRootView().getHeight()
	                            - (visibleFrame.bottom - visibleFrame.top) >= threshold;

	                    if (visible != keyboardVisible) {
	                        keyboardVisible = visible;
	                        listener.onKeyboardVisibilityChanged(visible);
	                    }
	                }
	            });
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restarts polling, which onPause stopped.
		handler.postDelayed(refreshTask, 1000);
	}

	private void setupActionBar() {
		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources()
				.getColor(R.color.col_action_bar)));
		actionBar.setIcon(new ColorDrawable(getResources().getColor(
				android.R.color.transparent)));

		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);

		LayoutInflater inflater = LayoutInflater.from(this);

		View actionBarView = inflater.inflate(R.layout.action_bar_layout, null);
		TextView txt = (TextView) actionBarView.findViewById(R.id.action_TextView);
		// The title shows the chat partner's name taken from the intent.
		txt.setText(selectedUserName);
		txt.setTextColor(Color.WHITE);

		ImageButton backButton = (ImageButton) actionBarView.findViewById(R.id.action_back_ImageButton);
		
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The back arrow in the custom view behaves like the system back key.
				onBackPressed();
			}
		});

		getActionBar().setCustomView(actionBarView);
		getActionBar().setDisplayShowCustomEnabled(true);
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.user_menu, menu);
        return true;
    }
    @Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Exactly one of the two items is shown: action_favorite when the partner is already in
		// favorites and action_not_favorite otherwise, with a null list counting as not favorite.
		favoriteMenuItem = menu.findItem(R.id.action_favorite);
		notFavoriteMenuItem = menu.findItem(R.id.action_not_favorite);
		List<String> favorites = currentUser.getList("favorites");
		if (favorites != null && favorites.contains(selectedUserId)) {
			favoriteMenuItem.setVisible(true);
			notFavoriteMenuItem.setVisible(false);
		} else {
			favoriteMenuItem.setVisible(false);
			notFavoriteMenuItem.setVisible(true);
		}

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home and share cases return true; the other handled items break and fall through to
		// the superclass, whose result is returned.
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;
		case R.id.action_settings:
			Intent intent = new Intent(this, SettingsActivity.class);
			startActivity(intent);
			break;
		case R.id.action_share:
			shareApp();
			return true;
		case R.id.action_block:
			blockUser();
			break;
		// This item is shown only for a current favorite, so selecting it removes the partner.
		case R.id.action_favorite:
			removeFromFavorites();
			break;
		case R.id.action_not_favorite:
			addToFavorites();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	private void addToFavorites() {
		currentUser.add("favorites", selectedUserId);
		currentUser.saveInBackground(new SaveCallback() {

			@Override
			public void done(ParseException e) {
				if (e != null) {
					Toast.makeText(ChatActivity.this, getText(R.string.error_network_error), Toast.LENGTH_SHORT).show();
					return;
				}
				Toast.makeText(ChatActivity.this, getText(R.string.user_marked_favorite), Toast.LENGTH_SHORT).show();
				// The menu items flip only after the server confirms the save.
				favoriteMenuItem.setVisible(true);
				notFavoriteMenuItem.setVisible(false);
			}
			
		});
	}

	private void blockUser() {
		currentUser.add("blocked", selectedUserId);
		currentUser.saveInBackground(new SaveCallback() {

			@Override
			public void done(ParseException e) {
				if (e != null) {
					Toast.makeText(ChatActivity.this, getText(R.string.error_network_error), Toast.LENGTH_SHORT).show();
					return;
				}
				// On success the toast names the partner and the chat screen closes.
				Toast.makeText(ChatActivity.this, getString(R.string.user_marked_blocked, selectedUserName), Toast.LENGTH_SHORT).show();
				onBackPressed();
			}
			
		});
	}

	/**
	 * Moves the partner to the front of recentChats. Because addAllUnique appends only values not
	 * already present, the old entries are first removed from the field and saved, and the
	 * reordered list is then re-added. Example: [B, A, C] with partner A becomes [A, B, C], and a
	 * null list becomes [A].
	 */
	final void updateRecentChats() {
		if (recentChats == null) {
			recentChats = new ArrayList<String>(1);
			recentChats.add(selectedUserId);
			saveRecentChats();
		} else {
			currentUser.removeAll("recentChats", recentChats);
			currentUser.saveInBackground(new SaveCallback() {
				
				@Override
				public void done(ParseException e) {
					recentChats.remove(selectedUserId);
					recentChats.add(0, selectedUserId);
					saveRecentChats();
				}
			});
		}
	}

	final void saveRecentChats() {
		currentUser.addAllUnique("recentChats", recentChats);
		// saveEventually keeps the change queued on the device while it is offline and sends it
		// later.
		currentUser.saveEventually();
	}

	private void removeFromFavorites() {
		// The single id is wrapped in a list because removeAll takes a collection; every
		// occurrence of the id is removed from the field.
		currentUser.removeAll("favorites", Collections.singletonList(selectedUserId));
		currentUser.saveInBackground(new SaveCallback() {

			@Override
			public void done(ParseException e) {
				if (e != null) {
					Toast.makeText(ChatActivity.this, getText(R.string.error_network_error), Toast.LENGTH_SHORT).show();
					return;
				}
				Toast.makeText(ChatActivity.this, getText(R.string.user_marked_favorite), Toast.LENGTH_SHORT).show();
				notFavoriteMenuItem.setVisible(true);
				favoriteMenuItem.setVisible(false);
			}
			
		});
	}

	/**
	 * Sends the share text as plain-text ACTION_SEND, and Android picks the receiving app.
	 */
	private void shareApp() {
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app) +" https://app.example/share");
		sendIntent.setType("text/plain");
		startActivity(sendIntent);
	}

	// broadcast receiver
	private final BroadcastReceiver chatReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// This is the same action string that sendPushNotification puts in its payload.
			refreshMessages();
		}
	};

	// handler for refreshing list of messages
	private final Runnable refreshTask = new Runnable() {

		@Override
		public void run() {
			// Reloads and then reposts itself, giving about one reload per second until onPause
			// removes it.
			refreshMessages();
			handler.postDelayed(this, 1000);
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
		// Removes every pending post of refreshTask, which ends the polling chain while the
		// activity is hidden.
		handler.removeCallbacks(refreshTask);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(chatReceiver);
	}

	public void sendMessage(View v) {
		if (isRecipientConfirmed()) {
			final String message = messageInput.getText().toString();
			// Empty input is ignored, but text made only of spaces is still sent.
			if (message != null && message.length() > 0) {
				Message hohooMeMessage = new Message();
				hohooMeMessage.put("message", message);
				hohooMeMessage.put("to", selectedUserId);
				hohooMeMessage.put("from", currentUser.getObjectId());
				// Cleared right away so the field is ready for the next message; the save callback
				// restores it if storing fails.
				messageInput.setText("");
				// Recent chats, the reload and the push wait for this callback, so the reload can
				// include the new message. A message that was not stored goes back into the field.
				hohooMeMessage.saveInBackground(new SaveCallback() {

					@Override
					public void done(ParseException e) {
						if (e != null) {
							messageInput.setText(message);
							Toast.makeText(ChatActivity.this, getText(R.string.error_network_error), Toast.LENGTH_SHORT).show();
							return;
						}
						updateRecentChats();
						refreshMessages();
						sendPushNotification(message);
					}
				});
			}
		} else {
			Toast.makeText(this, getString(R.string.recipient_needs_to_confirm), Toast.LENGTH_SHORT).show();
		}
	}

	private boolean isRecipientConfirmed() {
		return true;
	}

	final void refreshMessages() {
		// Reloads the adapter's query; onLoaded then decides whether to redraw and scroll.
		messageAdapter.loadObjects();
	}

	/**
	 * Builds a JSON payload and sends it through Parse Push to every installation whose userName
	 * equals the partner's name.
	 */
	private void sendPushNotification(String message) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("sender_user_id", currentUser.getObjectId());
			jsonObject.put("from", currentUser.getUsername());
			jsonObject.put("message", message);
			jsonObject.put("action", "HoHooChatAction");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Installation query
		ParseQuery<ParseInstallation> installationQuery = ParseInstallation.getQuery();
		installationQuery.whereEqualTo(
				"userName",
				selectedUserName);
		ParsePush push = new ParsePush();
		push.setQuery(installationQuery);
		push.setData(jsonObject);
		// Sent without a callback, so the chat neither waits for nor reports the outcome.
		push.sendInBackground();
	}
}
