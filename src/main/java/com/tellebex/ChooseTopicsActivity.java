/*
 * A grid-based topic picker that stores the signed-in Parse user's chosen topic ids. It does this
 * in the same two steps as the list picker: removeAll for deselected ids, then addAllUnique for
 * selected ones in the removal save's callback. The activity itself handles grid taps and toggles
 * the tapped topic between a selected set and a removed set. After each save it refreshes the grid
 * and shows the start-chat layout only while at least one topic is selected. Back, the action bar
 * back button and openOnlineUsers all save and then replace the task with OnlineUserActivity.
 */
package com.tellebex;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.tellebex.hohoo.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.Topic;
import unnamed.TopicGridAdapter;

@Deprecated
public class ChooseTopicsActivity extends Activity implements
		OnItemClickListener {

	private GridView topicGrid;
	TopicGridAdapter topicAdapter;
	/**
	 * Ids of the chosen topics, seeded from the user's "topics" list; its size decides whether
	 * startChatLayout is shown.
	 */
	Set<String> selectedTopics;
	/**
	 * Ids deselected and not chosen again; the whole set is resent through removeAll on every
	 * later save.
	 */
	private Set<String> removedTopics;

	private ParseUser currentUser;
	
	View startChatLayout;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topics);
		
		setUpActionBar();

		currentUser = ParseUser.getCurrentUser();
		// Needs a signed-in user; with none, getCurrentUser returns null and this call throws.
		List<String> topics = currentUser.getList("topics");
		selectedTopics = new HashSet<String>(1);
		removedTopics = new HashSet<String>(1);

		if (topics != null) {
			selectedTopics.addAll(topics);
		}

		topicGrid = (GridView) findViewById(R.id.topic_grid);
		startChatLayout = findViewById(R.id.layout_start_chat);
		
		topicAdapter = new TopicGridAdapter(this);
		topicAdapter.loadObjects();
		topicGrid.setAdapter(topicAdapter);
		topicGrid.setOnItemClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;

		case R.id.action_settings:
			Intent intent = new Intent(this, SettingsActivity.class);
			startActivity(intent);
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	
	private void setUpActionBar() {
		ActionBar mActionBar = getActionBar();
		mActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.col_action_bar)));
		mActionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		mActionBar.setDisplayShowHomeEnabled(false);
		mActionBar.setDisplayShowTitleEnabled(false);

		LayoutInflater mInflater = LayoutInflater.from(this);

		View mCustomView = mInflater.inflate(R.layout.action_bar_layout, null);
		TextView mTitleTextView = (TextView) mCustomView
				.findViewById(R.id.action_TextView);
		mTitleTextView.setText(getString(R.string.choose_topic));
		mTitleTextView.setTextColor(Color.WHITE);

		ImageButton mBackImageButton = (ImageButton) mCustomView
				.findViewById(R.id.action_back_ImageButton);
		
		mBackImageButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				ChooseTopicsActivity.this.onBackPressed();
			}
		});

		this.getActionBar().setCustomView(mCustomView);
		this.getActionBar().setDisplayShowCustomEnabled(true);
	}

	/**
	 * Only the sets are changed here; the cell appearance is left to the adapter, which is
	 * refreshed through notifyDataSetChanged once saveTopics' save completes.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Topic topic = (Topic) topicAdapter.getItem(position);
		if (selectedTopics.contains(topic.getObjectId())) {
			selectedTopics.remove(topic.getObjectId());
			removedTopics.add(topic.getObjectId());
			
		} else {
			selectedTopics.add(topic.getObjectId());
			removedTopics.remove(topic.getObjectId());
			
		}

		// Removed topics are saved first, then the selected ones are added
		if (removedTopics != null && removedTopics.size() > 0) {
			currentUser.removeAll("topics", removedTopics);
			currentUser.saveInBackground(new SaveCallback() {

				@Override
				public void done(ParseException e) {
					saveTopics();
				}
			});
		} else {
			saveTopics();
		}
	}
	
	/**
	 * The callback runs whether or not the save failed. With selected {} after deselecting the
	 * last topic, size is 0 and the start-chat layout is hidden.
	 */
	final void saveTopics() {
		currentUser.addAllUnique("topics", selectedTopics);
		
		currentUser.saveInBackground(new SaveCallback() {
			
			@Override
			public void done(ParseException e) {
				
				topicAdapter.notifyDataSetChanged();
				if(selectedTopics.size() > 0) {
					startChatLayout.setVisibility(View.VISIBLE);					
				} else {
					startChatLayout.setVisibility(View.GONE);
				}
			}
		});
	}


	/**
	 * The view argument is never read, which is why onBackPressed can pass null.
	 */
	public void openOnlineUsers(View view) {

		if (removedTopics != null && removedTopics.size() > 0) {
			currentUser.removeAll("topics", removedTopics);
			currentUser.saveInBackground(new SaveCallback() {

				@Override
				public void done(ParseException e) {
					goToOnlineUsers();
				}
			});
		} else {
			goToOnlineUsers();
		}
	}
	
	/**
	 * Navigation does not wait for this background save. The intent flags clear the task so
	 * OnlineUserActivity becomes its root, with transitions suppressed.
	 */
	final void goToOnlineUsers() {
		currentUser.addAllUnique("topics", selectedTopics);

		currentUser.saveInBackground();

		Intent onlineIntent = new Intent(ChooseTopicsActivity.this,
				OnlineUserActivity.class);
		onlineIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK
				| Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		startActivity(onlineIntent);
		overridePendingTransition(0, 0);
	}

	/**
	 * Back always saves the selection and moves on to OnlineUserActivity.
	 */
	@Override
	public void onBackPressed() {
		openOnlineUsers(null);
	}

}
