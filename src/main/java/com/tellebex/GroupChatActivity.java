package com.tellebex;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParsePush;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.tellebex.hohoo.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import unnamed.GroupMessage;
import unnamed.MessageListAdapter;

/**
 * Conversation of one group, whose id, name and members come from the "SelectedGroupId",
 * "SelectedGroupName" and "SelectedGroupMembers" extras; the members may be absent. Messages
 * reload as in ChatActivity: on a one-second timer and on a "GroupChatAction" broadcast.
 */
public class GroupChatActivity extends Activity {

	private EditText messageInput;
	ListView messageList;
	MessageListAdapter messageAdapter;
	String groupId;
	String groupName;
	ArrayList<String> groupMembers;
	private ParseUser currentUser;

	final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		Intent intent = getIntent();
		groupId = intent.getStringExtra("SelectedGroupId");
		groupName = intent.getStringExtra("SelectedGroupName");
		groupMembers = intent.getStringArrayListExtra("SelectedGroupMembers");
		currentUser = ParseUser.getCurrentUser();
		setupActionBar();

		messageInput = (EditText) findViewById(R.id.tv_message);
		messageList = (ListView) findViewById(R.id.message_list);
		messageAdapter = new MessageListAdapter(this, groupId);
		messageAdapter.loadObjects();
		messageList.setAdapter(messageAdapter);
		registerReceiver(groupChatReceiver, new IntentFilter("GroupChatAction"));
	}

	private void setupActionBar() {
		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources()
				.getColor(R.color.col_action_bar)));
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		View actionBarView = LayoutInflater.from(this).inflate(R.layout.action_bar_layout, null);
		TextView title = (TextView) actionBarView.findViewById(R.id.action_TextView);
		title.setText(groupName);
		title.setTextColor(Color.WHITE);
		ImageButton backButton = (ImageButton) actionBarView.findViewById(R.id.action_back_ImageButton);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		actionBar.setCustomView(actionBarView);
		actionBar.setDisplayShowCustomEnabled(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.group_chat_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.add_to_group) {
			Intent intent = new Intent(this, SelectUserActivity.class);
			intent.putExtra("SelectedGroupId", groupId);
			intent.putExtra("SelectedGroupName", groupName);
			intent.putStringArrayListExtra("SelectedGroupMembers", groupMembers);
			startActivity(intent);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private final BroadcastReceiver groupChatReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			messageAdapter.loadObjects();
		}
	};

	private final Runnable refreshTask = new Runnable() {
		@Override
		public void run() {
			messageAdapter.loadObjects();
			handler.postDelayed(this, 1000);
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		handler.postDelayed(refreshTask, 1000);
	}

	@Override
	protected void onPause() {
		super.onPause();
		handler.removeCallbacks(refreshTask);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(groupChatReceiver);
	}

	public void sendMessage(View v) {
		final String message = messageInput.getText().toString();
		if (message.length() > 0) {
			GroupMessage groupMessage = new GroupMessage();
			groupMessage.put("message", message);
			groupMessage.put("groupId", groupId);
			groupMessage.put("from", currentUser.getObjectId());
			groupMessage.put("username", currentUser.getUsername());
			messageInput.setText("");
			groupMessage.saveInBackground(new SaveCallback() {
				@Override
				public void done(ParseException e) {
					messageAdapter.loadObjects();
					sendPushNotification(message);
				}
			});
		}
	}

	/**
	 * Targets the installations of the other members; PushReceiver opens this group from it.
	 */
	private void sendPushNotification(String message) {
		if (groupMembers == null) {
			return;
		}
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("sender_user_id", groupId);
			jsonObject.put("from", groupName);
			jsonObject.put("message", message);
			jsonObject.put("action", "GroupChatAction");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ParseQuery<ParseUser> memberQuery = ParseUser.getQuery();
		memberQuery.whereContainedIn("objectId", groupMembers);
		memberQuery.whereNotEqualTo("objectId", currentUser.getObjectId());
		ParseQuery<ParseInstallation> installationQuery = ParseInstallation.getQuery();
		installationQuery.whereMatchesKeyInQuery("userName", "username", memberQuery);
		ParsePush push = new ParsePush();
		push.setQuery(installationQuery);
		push.setData(jsonObject);
		push.sendInBackground();
	}
}
