/*
 * A topic picker that keeps the signed-in Parse user's "topics" list in step with taps on two
 * lists, one commercial and one general. onCreate copies the stored topic ids into a local set,
 * wires the views and loads both adapters. Each tap flips a topic between the selected and removed
 * sets, recolours its row and saves at once. The removals are saved first and the additions only
 * in that save's callback. Leaving, by back, the action bar back button or the next menu item,
 * repeats that two-step save and replaces the task with OnlineUserActivity.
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.tellebex.hohoo.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.Topic;
import unnamed.TopicListAdapter;

@Deprecated
public class ChooseInterestActivity extends Activity {

	/**
	 * Holds object ids of the topics the user currently has chosen, seeded from the user's stored
	 * "topics" list and changed only by toggleTopic.
	 */
	private Set<String> selectedTopics;
	/**
	 * Holds ids deselected on this screen and not chosen again since; each later save sends all of
	 * them through removeAll, not just the last one.
	 */
	private Set<String> removedTopics;
	private ParseUser currentUser;

	private ListView commercialListView;
	private ListView generalListView;

	private List<String> commercialInterests;
	private List<String> generalInterests;

	/**
	 * Shared by the item click listeners, which resolve a position to a Topic through them, and by
	 * saveTopics, which picks one to refresh.
	 */
	TopicListAdapter commercialAdapter;
	TopicListAdapter generalAdapter;

	ImageButton commercialExpandButton;
	ImageButton commercialCollapseButton;

	ImageButton generalExpandButton;
	ImageButton generalCollapseButton;


	View commercialInterestView;
	View generalInterestView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_interests);

		setUpActionBar();

		// A signed-in user is required: getCurrentUser returns null otherwise and the getList call
		// would throw.
		currentUser = ParseUser.getCurrentUser();
		List<String> topics = currentUser.getList("topics");
		selectedTopics = new HashSet<String>(1);
		removedTopics = new HashSet<String>(1);

		if (topics != null) {
			selectedTopics.addAll(topics);
		}

		// Must run before the setAdapter calls below, because it is what assigns
		// commercialListView and generalListView.
		setUpViews();

		if(commercialInterests == null) {
			commercialInterests = new ArrayList<String>(1);
		}

		if(generalInterests == null) {
			generalInterests = new ArrayList<String>(1);
		}

		// The second argument is true for the commercial list and false for the general one;
		// loadObjects is started before the adapter is attached.
		commercialAdapter = new TopicListAdapter(this, true, null);
		commercialAdapter.loadObjects();
		
		generalAdapter = new TopicListAdapter(this, false, null);
		generalAdapter.loadObjects();

		commercialListView.setAdapter(commercialAdapter);
		generalListView.setAdapter(generalAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		commercialAdapter.loadObjects();
		commercialAdapter.notifyDataSetChanged();
	}

	private void setUpViews() {
		
		commercialInterestView = findViewById(R.id.commercial_interest_view);
		generalInterestView = findViewById(R.id.general_interest_view);


		commercialExpandButton = (ImageButton) findViewById(R.id.commercial_expand_button);
		commercialExpandButton.setOnClickListener(commercialExpandListener);
		commercialCollapseButton = (ImageButton) findViewById(R.id.commercial_collapse_button);
		commercialCollapseButton.setOnClickListener(commercialCollapseListener);

		generalExpandButton = (ImageButton) findViewById(R.id.general_expand_button);
		generalExpandButton.setOnClickListener(generalExpandListener);
		generalCollapseButton = (ImageButton) findViewById(R.id.general_collapse_button);
		generalCollapseButton.setOnClickListener(generalCollapseListener);



		commercialListView = (ListView) findViewById(R.id.commercial_interest_list);
		commercialListView.setOnItemClickListener(commercialItemClickListener);
		generalListView = (ListView) findViewById(R.id.general_interest_list);
		generalListView.setOnItemClickListener(generalItemClickListener);

	}

	/**
	 * Expanding a section hides its own expand button, shows its collapse button and hides the
	 * other section. For example, tapping commercial expand leaves only the commercial list on
	 * screen. Its collapse listener then brings both sections back.
	 */
	OnClickListener commercialExpandListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			v.setVisibility(View.GONE);
			commercialCollapseButton.setVisibility(View.VISIBLE);
			
			generalInterestView.setVisibility(View.GONE);
			commercialInterestView.setVisibility(View.VISIBLE);
		}
	};

	OnClickListener commercialCollapseListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			v.setVisibility(View.GONE);
			commercialExpandButton.setVisibility(View.VISIBLE);
			
			generalInterestView.setVisibility(View.VISIBLE);
			commercialInterestView.setVisibility(View.VISIBLE);

		}
	};

	OnClickListener generalExpandListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			v.setVisibility(View.GONE);
			generalCollapseButton.setVisibility(View.VISIBLE);
			
			generalInterestView.setVisibility(View.VISIBLE);
			commercialInterestView.setVisibility(View.GONE);

		}
	};

	OnClickListener generalCollapseListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			v.setVisibility(View.GONE);
			generalExpandButton.setVisibility(View.VISIBLE);
			
			generalInterestView.setVisibility(View.VISIBLE);
			commercialInterestView.setVisibility(View.VISIBLE);

		}
	};




	/**
	 * Replaces the standard title and icon with a custom view. Its back button goes through
	 * onBackPressed, so it also saves and navigates instead of just closing.
	 */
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

		mBackImageButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ChooseInterestActivity.this.onBackPressed();
			}
		});

		this.getActionBar().setCustomView(mCustomView);
		this.getActionBar().setDisplayShowCustomEnabled(true);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.topic_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home returns true at once. action_next starts the save-and-navigate path and then still
		// falls through to the superclass.
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;

		case R.id.action_next:
			openOnlineUsers();
			break;


		}
		return super.onOptionsItemSelected(item);
	}


	/**
	 * Resolves the tapped position through commercialAdapter, not through parent, and marks the
	 * toggle as commercial.
	 */
	OnItemClickListener commercialItemClickListener = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Topic topic = (Topic) commercialAdapter.getItem(position);
			toggleTopic(topic, true, view);
		}

	};
	
	OnItemClickListener generalItemClickListener = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Topic topic = (Topic) generalAdapter.getItem(position);
			toggleTopic(topic, false, view);
		}

	};



	/**
	 * Flips one topic and persists the change. Starting from selected {a,b}, tapping a gives
	 * selected {b} and removed {a}, then calls removeAll([a]), saves, and in the callback calls
	 * addAllUnique([b]) and saves. Tapping a again gives selected {a,b} and removed {}, so the
	 * removal step is skipped.
	 */
	final void toggleTopic(Topic topic, final boolean isCommercial, final View selectedView) {

		boolean hasTopic = selectedTopics.contains(topic.getObjectId());

		// Assumes every row view is a ViewGroup whose first child is the TextView being
		// recoloured; any other row layout would fail this cast.
		ViewGroup topicParent = (ViewGroup) selectedView;
		final TextView topicTextView = (TextView) topicParent.getChildAt(0);

		if (hasTopic) {
			selectedView.setBackgroundColor(getResources().getColor(
					R.color.col_lightgray));
			topicTextView.setTextColor(getResources().getColor(
					android.R.color.black));
			selectedTopics.remove(topic.getObjectId());
			removedTopics.add(topic.getObjectId());

		} else {
			selectedView.setBackgroundColor(getResources().getColor(
					R.color.col_topic_selection));
			topicTextView.setTextColor(getResources().getColor(
					android.R.color.white));
			selectedTopics.add(topic.getObjectId());
			removedTopics.remove(topic.getObjectId());

		}

		// Removed topics are saved first, then the selected ones are added
		if (removedTopics != null && removedTopics.size() > 0) {
			currentUser.removeAll("topics", removedTopics);
			currentUser.saveInBackground(new SaveCallback() {

				@Override
				public void done(ParseException e) {
					saveTopics(isCommercial);
				}
			});
		} else {
			saveTopics(isCommercial);
		}
	}

	/**
	 * addAllUnique adds only the ids not already in the stored list, so resending the whole set
	 * each time leaves no duplicates. isCommercial only chooses which adapter the completion
	 * callback touches.
	 */
	final void saveTopics(final boolean isCommercial) {
		currentUser.addAllUnique("topics", selectedTopics);

		currentUser.saveInBackground(new SaveCallback() {

			@Override
			public void done(ParseException e) {

				if (e != null) {

					if(isCommercial) {
						commercialAdapter.notifyDataSetChanged();
					} else {
						generalAdapter.notifyDataSetChanged();
					}
				}
			}
		});
	}


	/**
	 * Uses the same remove-then-add order as toggleTopic, so any deselections are saved before the
	 * screen is left.
	 */
	public void openOnlineUsers() {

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
	 * The final save runs in the background with no callback, so navigation does not wait for it.
	 * NEW_TASK together with CLEAR_TASK makes OnlineUserActivity the root of a fresh task.
	 * NO_ANIMATION and overridePendingTransition(0, 0) suppress the transition.
	 */
	final void goToOnlineUsers() {
		currentUser.addAllUnique("topics", selectedTopics);

		currentUser.saveInBackground();

		Intent onlineIntent = new Intent(ChooseInterestActivity.this,
				OnlineUserActivity.class);
		onlineIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK
				| Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		startActivity(onlineIntent);
		overridePendingTransition(0, 0);
	}

	/**
	 * Back never just pops this screen; it always saves and moves on to OnlineUserActivity.
	 */
	@Override
	public void onBackPressed() {
		openOnlineUsers();
	}

}
