/*
 * Loads a list of places from a search URL in the background and lets the user fetch further
 * pages. onCreate starts a PlacesImportTask on the base URL, and the button's addNextPlaces
 * handler starts another one with a pagetoken parameter appended. Each task receives the progress
 * bar, the button, the current nextPageToken and this activity.
 */
package com.tellebex;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tellebex.hohoo.R;

import unnamed.PlacesImportTask;

public class AddPlacesActivity extends Activity {

	private ProgressBar progressBar;
	private Button loadMoreButton;
	/**
	 * Public and never assigned in this class; its value at click time is appended as the
	 * pagetoken query parameter, so a null here would be appended as the text null.
	 */
	public String nextPageToken;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_places);
		setupActionBar();
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		loadMoreButton = (Button) findViewById(R.id.button);

		// call AsyncTask to perform network operation on separate thread
		PlacesImportTask task = new PlacesImportTask(progressBar,
				loadMoreButton, nextPageToken, this);
		task.execute(getString(R.string.places_search_url));
	}

	/**
	 * Takes a View so it can serve as a button click handler, and builds a new task on each call
	 * because an AsyncTask instance can be executed only once.
	 */
	public void addNextPlaces(View v) {
		PlacesImportTask task = new PlacesImportTask(progressBar,
				loadMoreButton, nextPageToken, this);
		task.execute(getString(R.string.places_search_url) + "&pagetoken="
				+ nextPageToken);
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

		// Inflated with no parent because it is handed to the action bar as its custom view at the
		// end of this method.
		View actionBarView = inflater.inflate(R.layout.action_bar_layout, null);
		TextView txt = (TextView) actionBarView.findViewById(R.id.action_TextView);
		txt.setText(getString(R.string.choose_user));
		txt.setTextColor(Color.WHITE);

		ImageButton backButton = (ImageButton) actionBarView.findViewById(R.id.action_back_ImageButton);
		backButton.setImageResource(R.drawable.ic_launcher);

		getActionBar().setCustomView(actionBarView);
		getActionBar().setDisplayShowCustomEnabled(true);
	}
}
