package com.tellebex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.tellebex.hohoo.R;

import unnamed.GroupListFragment;
import unnamed.MainPagerAdapter;

/**
 * The main screen: nearby users, recent chats and groups, one page each.
 */
public class OnlineUserActivity extends FragmentActivity {

	ViewPager pager;
	MainPagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_users);
		pager = (ViewPager) findViewById(R.id.pager);
		pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
		pager.setOffscreenPageLimit(2);
		pager.setAdapter(pagerAdapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.online_user_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_settings:
			startActivity(new Intent(this, SettingsActivity.class));
			return true;
		case R.id.action_choose_interest:
			startActivity(new Intent(this, ChooseInterestActivity.class));
			return true;
		case R.id.action_choose_topics:
			startActivity(new Intent(this, ChooseTopicsActivity.class));
			return true;
		case R.id.action_add_places:
			startActivity(new Intent(this, AddPlacesActivity.class));
			return true;
		case R.id.action_create_group:
			pager.setCurrentItem(2);
			((GroupListFragment) pagerAdapter.getFragment(2)).showCreateGroupDialog();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
