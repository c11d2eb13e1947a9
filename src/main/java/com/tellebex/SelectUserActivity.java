/*
 * Shows a list of users that can be checked and added to one existing group, whose id and current
 * member ids arrive in the launching intent. The list starts with nearby users, switches to a
 * username search when a query is submitted, and goes back to nearby users when the search closes.
 * Each switch builds a new adapter into the shared adapter field, and the member id list is passed
 * to every adapter it builds. Adding reads the checks from whichever adapter is current. It then
 * fetches the group, merges the new ids into its members, saves it and leaves the screen once the
 * save succeeds.
 */
package com.tellebex;

import android.app.ActionBar;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.tellebex.hohoo.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.Group;
import unnamed.NearbyUserAdapter;
import unnamed.UserListAdapter;
import unnamed.UsernameSearchAdapter;

public class SelectUserActivity extends Activity implements
		AdapterView.OnItemClickListener {

	private ParseUser currentUser;
	/**
	 * Replaced by reloadUsers and loadSearchResults; item clicks, checks and adding all go through
	 * the adapter held here at that moment.
	 */
	protected UserListAdapter adapter;
	protected ListView listView;
	private String groupId, groupName;
	/**
	 * True while the search action view is expanded; cleared again on collapse.
	 */
	boolean searchActive;
	/**
	 * Member ids from the intent, handed unchanged to every adapter this screen builds.
	 */
	private List<String> groupMembers;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_user);
		setupActionBar();
		currentUser = ParseUser.getCurrentUser();
		Intent intent = getIntent();
		// The extras are read without checks; groupId is later the only key used to find the group
		// when saving.
		groupId = intent.getStringExtra("SelectedGroupId");
		groupName = intent
				.getStringExtra("SelectedGroupName");
		groupMembers = intent.getStringArrayListExtra("SelectedGroupMembers");
		listView = (ListView) findViewById(R.id.nearby_user_list);
		adapter = new NearbyUserAdapter(this, groupMembers);
		adapter.loadObjects();
		listView.setAdapter(adapter);
		listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Toggles the adapter's own check for this row; addSelectedUsers reads those checks, not
		// the ListView's checked state.
		adapter.toggleChecked(position);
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
		titleTV.setText(R.string.add_group_member);
		titleTV.setTextColor(Color.WHITE);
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
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.search_user_menu, menu);
		MenuItem search = menu.findItem(R.id.action_search);
		search.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
			@Override
			public boolean onMenuItemActionExpand(MenuItem item) {
				searchActive = true;
				return true;
			}
			@Override
			public boolean onMenuItemActionCollapse(MenuItem item) {
				searchActive = false;
				// Collapsing the search item returns the list to nearby users.
				reloadUsers();
				return true;
			}
		});
		// Get the SearchView and set the searchable configuration
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		final SearchView actionView = (SearchView) search.getActionView();
		actionView.setSearchableInfo(searchManager
				.getSearchableInfo(getComponentName()));
		actionView.setIconifiedByDefault(true);
		actionView.setOnCloseListener(new SearchView.OnCloseListener() {
			@Override
			public boolean onClose() {
				// Closing the SearchView does the same reload as collapsing it.
				reloadUsers();
				return true;
			}
		});
		actionView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextChange(String newText) {
				// Typing does not filter; a search runs only when the query is submitted.
				return true;
			}

			@Override
			public boolean onQueryTextSubmit(String query) {
				// Focus is cleared before searching; an empty query leaves the current list as it
				// is.
				actionView.clearFocus();
				if (!TextUtils.isEmpty(query)) {
					loadSearchResults(query);
				}
				return true;
			}
		});
		return true;
	}

	final void reloadUsers() {
		// Replacing the adapter also replaces the checks that addSelectedUsers will read.
		adapter = new NearbyUserAdapter(this, groupMembers);
		adapter.loadObjects();
		listView.setAdapter(adapter);
	}

	private void loadSearchResults(String text) {
		// Search results get the same member list as the nearby list.
		adapter = new UsernameSearchAdapter(this, groupMembers, text);
		adapter.loadObjects();
		listView.setAdapter(adapter);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;
		case R.id.action_settings:
			startActivity(new Intent(this, SettingsActivity.class));
			break;
		// After adding starts, the item still goes on to the superclass handler; only home returns
		// true here.
		case R.id.add_to_group:
			addSelectedUsers();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	private void addSelectedUsers() {
		List<String> userIds = new ArrayList<String>(1);
		// Maps list positions to a checked flag; a position can stay in the array with false after
		// being unchecked, so each value is tested.
		SparseBooleanArray checkedIds = adapter.getCheckedItems();
		// Walking from the last entry down gives ids in falling position order; for example,
		// checks at positions 0 and 3 give the id at position 3 first.
		for (int i = checkedIds.size() - 1; i >= 0; i--) {
			if (checkedIds.valueAt(i)) {
				userIds.add(((ParseUser) adapter.getItem(checkedIds.keyAt(i)))
						.getObjectId());
			}
		}
		// With nothing checked, only a toast is shown and no query is made.
		if (userIds.size() > 0) {
			addMembersToGroup(userIds);
		} else {
			Toast.makeText(this, getText(R.string.error_select_min_user),
					Toast.LENGTH_SHORT).show();
		}
		
	}

	/**
	 * Fetches and saves the group in the background; the screen closes once the members are
	 * stored, and stays with an error shown when the fetch or the save fails.
	 */
	private void addMembersToGroup(final List<String> userIds) {
		ParseQuery<Group> groupQuery = ParseQuery.getQuery("Groups");
		// Looks up the group by object id in the Groups class; the result is handled in the
		// callback.
		groupQuery.whereEqualTo("objectId", groupId);
		groupQuery.getFirstInBackground(new GetCallback<Group>() {
			@Override
			public void done(Group group, ParseException e) {
				if (e != null) {
					showAddError(e);
					return;
				}
				List<String> groupMembers = group.getMembers();
				// A group with no members list yet starts from an empty one.
				if(groupMembers == null) {
					groupMembers = new ArrayList<String>(1);
				}
				// Selected ids already in the group are dropped so they are not added twice; for
				// members [a, b] and selected [b, c], b is removed and the members become [a, b,
				// c].
				for(String memberId : groupMembers) {
					if(userIds.contains(memberId)) {
						userIds.remove(memberId);
					}
				}
				groupMembers.addAll(userIds);
				// The merged list replaces the members field before the save.
				group.put("members", groupMembers);
				group.saveInBackground(new SaveCallback() {
					@Override
					public void done(ParseException e) {
						if (e != null) {
							showAddError(e);
						} else {
							// The screen closes only after the save succeeds; on failure it stays
							// open with the error toast.
							onBackPressed();
						}
					}
				});
			}
		});
	}

	/**
	 * Used by both the fetch and the save callbacks: prints the trace and shows a generic network
	 * error toast.
	 */
	final void showAddError(ParseException e) {
		e.printStackTrace();
		Toast.makeText(this, R.string.error_network_error, Toast.LENGTH_SHORT).show();
	}
}
