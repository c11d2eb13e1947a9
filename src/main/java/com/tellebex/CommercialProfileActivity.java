/*
 * Shows a place's profile, with its average rating, address and reviews, and lets the current user
 * rate it, add a review, chat privately with the owner or a reviewer, open it on a map, or join a
 * group chat for it. onCreate reads the place from the launching intent's extras and starts
 * loadPlace, which looks up the stored CustomerPlaces record by google id in the background. Its
 * callback fills commercialId, placeObjectId, ratingSum, ratingCount and ownerId and sets
 * isPlaceLoaded. The rating listener, addComment and chatWithOwner then read these fields. Until a
 * record is found, a rating creates a new record instead of updating one, and group chat looks up
 * a Groups record for the place and creates it when none exists.
 */
package com.tellebex;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.tellebex.hohoo.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommentListAdapter;
import unnamed.CustomerPlace;
import unnamed.Group;
import unnamed.Review;

/**
 * Handles taps on review rows itself; the layout's buttons reach the public methods taking a View,
 * such as chatWithOwner, addComment, openMap and groupChat.
 */
public class CommercialProfileActivity extends Activity implements AdapterView.OnItemClickListener{
	private String topicTitle;
	private String address;
	private double latitude;
	private double longitude;
	String placeGoogleId;
	String currentUserId;
	/**
	 * Set to the stored record's google id once loadPlace or submitRating succeeds; it stays null
	 * before that.
	 */
	String commercialId;
	/**
	 * Parse object id of the stored place, needed by the rating listener to update that record
	 * without fetching it.
	 */
	String placeObjectId;
	RatingBar currentTopicRating;
	private RatingBar myRating;
	/**
	 * Listens to the user's own rating bar, while currentTopicRating shows the place's average.
	 */
	RatingBar.OnRatingBarChangeListener ratingChangeListener = new RatingBar.OnRatingBarChangeListener() {
		
		@Override
		public void onRatingChanged(RatingBar ratingBar, final float rating, boolean fromUser) {
			// False until a stored record is known, either found by loadPlace or created by
			// submitRating.
			if(isPlaceLoaded){
				// The stored weight is a running sum of ratings, not an average; e.g. weight 12
				// over 3 ratings shows 4.0, and a new 5 adds up to weight 17. The server adds
				// both, so ratings saved meanwhile by others are kept.
				// This references the existing place by id without fetching it, so only the fields
				// set here are sent.
				final ParseObject place = ParseObject.createWithoutData("CustomerPlaces", placeObjectId);
				place.increment("weight", rating);
				place.increment("numberOfRating");
				place.saveInBackground(new SaveCallback() {
					
					@Override
					public void done(ParseException e) {
						if(null==e){
							// The save answers the stored sums, which count this rating; with 3
							// earlier ratings, 17 / 4 shows 4.25.
							ratingSum = (float) place.getDouble("weight");
							ratingCount = place.getLong("numberOfRating");
							currentTopicRating.setRating(ratingSum / ratingCount);
						}
						
					}
				});
			}else{
				// No stored record is known yet, so the first rating creates one.
				submitRating(rating);	
			}
			
		}
	};
	private ListView commentsList;
	CommentListAdapter commentsAdapter;
	/**
	 * Read by the rating listener to choose between updating the stored record and creating one.
	 */
	boolean isPlaceLoaded;
	/**
	 * The owner's chat id from the stored place; it stays null when no record was found, so
	 * chatWithOwner then shows a toast.
	 */
	String ownerId;
	float ratingSum;
	long ratingCount;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commercial_profile);
		currentTopicRating = (RatingBar) findViewById(R.id.current_topic_rating);
		myRating = (RatingBar) findViewById(R.id.my_rating);
		myRating.setOnRatingBarChangeListener(ratingChangeListener);
		Bundle extras = getIntent().getExtras();
		// getExtras returns null when the intent carries no extras, so every launch must pass
		// them.
		topicTitle = extras.getString("SelectedTopicTitle");
		address = extras.getString("SelectedTopicAddress");
		// A missing coordinate reads as 0.0, which showAddress and openMap treat as no
		// coordinates.
		latitude = extras.getDouble("SelectedTopicLatitude");
		longitude = extras.getDouble("SelectedTopicLongitude");
		placeGoogleId = extras.getString("SelectedTopicGoogleId");
		// A user must be logged in; getCurrentUser returns null otherwise.
		currentUserId = ParseUser.getCurrentUser().getObjectId();
		// Only starts the background lookup; the fields it fills are set later, in its callback.
		loadPlace();
		setupActionBar();
		commentsList = (ListView) findViewById(R.id.comments_list);
		commentsAdapter = new CommentListAdapter(this, commercialId, placeGoogleId, currentUserId);
		commentsList.setAdapter(commentsAdapter);
		commentsList.setOnItemClickListener(this);
		showAddress();
	}
	private void loadPlace() {
		ParseQuery<CustomerPlace> query = new ParseQuery<CustomerPlace>("CustomerPlaces");
		query.whereEqualTo("google_id", placeGoogleId);
		query.getFirstInBackground(new GetCallback<CustomerPlace>() {

			@Override
			public void done(CustomerPlace object, ParseException e) {
				onPlaceLoaded(object, e);
			}
			// When no record matches, place is null and the fields keep their defaults, so a later
			// rating creates the record.
			public void onPlaceLoaded(CustomerPlace place, ParseException e) {
				if(null != place){
					isPlaceLoaded = true;
					commercialId = place.getGoogleId();
					placeObjectId = place.getObjectId();
					ratingCount = place.getNumberOfRatings();
					ratingSum = (float) place.getWeight();
					ownerId = place.getChatId();
					currentTopicRating.setRating(ratingSum / ratingCount);
				}
				
			}
		});
		
	}
	private void showAddress() {
		View addressView = findViewById(R.id.place_address_view);
		if(null != address && !TextUtils.isEmpty(address)){
			((TextView) findViewById(R.id.place_address)).setText(address.trim());
			addressView.setVisibility(View.VISIBLE);
		}
		// 0.0 stands for a missing coordinate, so a place lying exactly on the equator or prime
		// meridian counts as having none.
		if(0.0 != latitude && 0.0 != longitude){
			addressView.setVisibility(View.VISIBLE);
		}
		
	}
	private void submitRating(final float rating) {
		// Creates a new CustomerPlaces record for this google id; the weight starts as this single
		// rating.
		final CustomerPlace place = new CustomerPlace();
		place.put("google_id", placeGoogleId);
		place.put("commercial", true);
		place.put("isCustomer", false);
		place.put("weight", rating);
		// Incrementing a field that was never set starts from 0, so the saved count is 1.
		place.increment("numberOfRating");
		place.saveInBackground(new SaveCallback() {
			
			@Override
			public void done(ParseException e) {
				if(e == null){
					System.out.println("Place got added");
				// Later ratings go to the place stored now.
				isPlaceLoaded = true;
				commercialId = placeGoogleId;
				placeObjectId = place.getObjectId();
				ratingSum = rating;
				// ratingCount is still 0 on this path, so the first rating is shown as is.
				currentTopicRating.setRating(rating / ++ratingCount);
				}else{
					System.out.println("Error: "+e.getLocalizedMessage());
				}
				
			}
		});
		
	}
	public void chatWithOwner(View view){
		if(null != ownerId && !TextUtils.isEmpty(ownerId)){
			ParseUser.getQuery().getInBackground(ownerId, new GetCallback<ParseUser>() {
				
				@Override
				public void done(ParseUser object, ParseException e) {
					onOwnerLoaded(object, e);
				}
				public void onOwnerLoaded(ParseUser owner, ParseException e) {
					// On failure nothing is shown and no chat opens.
					if(e == null){
					Intent intent = new Intent(CommercialProfileActivity.this, ChatActivity.class);
				    intent.putExtra("SelectedUserId", owner.getObjectId());						
					intent.putExtra("SelectedUserName", owner.getUsername());
					startActivity(intent);
					}
					
				}
			});
		}else{
			Toast.makeText(this, R.string.owner_not_available, Toast.LENGTH_SHORT).show();
		}
	}
	public void addComment(View view){
		View promptView = LayoutInflater.from(this).inflate(R.layout.input_dialog_multiline, null);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setView(promptView);
		final EditText userInput = (EditText) promptView.findViewById(R.id.edit_text);
		alertDialogBuilder
				.setCancelable(false)
				.setPositiveButton(R.string.btn_ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								// save the entered text as a review
								String input = userInput.getText().toString();
								// Blank input saves nothing; the dialog still closes.
								if(null != input && !TextUtils.isEmpty(input)){
									Review review = new Review();
								// Both values hold the same google id once a record is known,
								// since loadPlace queried by placeGoogleId; the fallback keys the
								// review before that.
								if(null != commercialId){
									review.put("commercialId", commercialId);
								}else if(null != placeGoogleId){
									review.put("commercialId", placeGoogleId);	
								}
								review.put("comment", input);
								review.put("userId", currentUserId);
								review.saveInBackground(new SaveCallback() {
									
									@Override
									public void done(ParseException e) {
										if(e == null){
											// Reloads the reviews from the server so the new one
											// appears in the list.
											commentsAdapter.loadObjects();
											commentsAdapter.notifyDataSetChanged();
										}
										
									}
								});
								}
								
							}
						})
				.setNegativeButton(R.string.btn_cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								dialog.cancel();
							}
						});
		// create an alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
		
	}
	public void openMap(View view) {
		// With coordinates the map query carries a label; e.g. 48.1, 11.5 and title Cafe give
		// geo:0,0?q=48.1,11.5(Cafe), a pin named Cafe.
		if(0.0 != latitude && 0.0 != longitude){
		Uri gmmIntentUri = Uri.parse("geo:0,0?q="+latitude+","+longitude+"(" + topicTitle + ")");
		Intent mapIntent = new Intent(Intent.ACTION_VIEW);
		mapIntent.setData(gmmIntentUri);
		// When no app can handle geo URIs, nothing happens.
		if (mapIntent.resolveActivity(getPackageManager()) != null) {
		    startActivity(mapIntent);
		}
		}else{
			// Without coordinates the map app searches for the address text, encoded so spaces and
			// commas survive in the URI.
			Uri gmmIntentUri = Uri.parse("geo:0,0?q="+Uri.encode(address));
			Intent mapIntent = new Intent(Intent.ACTION_VIEW);
			mapIntent.setData(gmmIntentUri);
			if (mapIntent.resolveActivity(getPackageManager()) != null) {
			    startActivity(mapIntent);
			}
		}
	}
	public void groupChat(View view) {
		ParseQuery<Group> query = new ParseQuery<Group>("Groups");
		query.whereEqualTo("placeGoogleId", placeGoogleId);
		try {
			// getFirst blocks the calling thread until the server answers.
			final Group group = query.getFirst();
			if(null != group){
				openGroupChat(group);
			}else{
				createGroup();
			}
		} catch (ParseException e) {
			// getFirst throws rather than returning null when nothing matches, and that case is
			// recognised only by the message text; any other error is just printed.
			if("no results found for query".equals(e.getMessage())){
				createGroup();
			}else{
				e.printStackTrace();
			}
		}
		
		
	}
	/**
	 * New group for this place, titled with the place name, whose only member is the current user.
	 */
	private void createGroup() {
		final Group group = new Group();
		group.put("placeGoogleId", placeGoogleId);
		group.put("name", topicTitle);
		List<String> members = new ArrayList<>(1);
		members.add(currentUserId);
		group.put("members", members);
		final ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage(getString(R.string.creating_group));
	    dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	    dialog.show();
		// saveEventually can hold the save until the device is online. The spinner is dismissed
		// once the save ends.
		group.saveEventually(new SaveCallback() {
			
			@Override
			public void done(ParseException e) {
				// Closes the spinner whether the save succeeded or failed.
				dialog.dismiss();
				if(e == null){
					// The saved group holds its id now.
					openGroupChat(group);
				}else{
					Toast.makeText(CommercialProfileActivity.this, R.string.error_network_error,
							Toast.LENGTH_SHORT).show();
				}
				
			}
		});
		
	}
	/**
	 * Passes the group's id, name and member ids to the group chat screen; without a member list
	 * the extra is left out.
	 */
	private void openGroupChat(Group group) {
		Intent intent = new Intent(this, GroupChatActivity.class);
		intent.putExtra("SelectedGroupId", group.getObjectId());
		intent.putExtra("SelectedGroupName", group.getName());
		// putStringArrayListExtra needs an ArrayList, so the stored list is cast to one.
		if(null != group.getMembers()){
			intent.putStringArrayListExtra("SelectedGroupMembers", 
					(ArrayList<String>)group.getMembers());
		}
		startActivity(intent);
	}
	/**
	 * Swaps the standard title and icon for a custom bar showing the place title and a back
	 * button.
	 */
	private void setupActionBar() {
		ActionBar actionBar = getActionBar();
		
		actionBar.setBackgroundDrawable(new ColorDrawable(	
				getResources().getColor(R.color.col_action_bar)));
		// A transparent icon leaves no visible icon.
		actionBar.setIcon(new ColorDrawable(	
			getResources().getColor(android.R.color.transparent)));
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		LayoutInflater inflater = LayoutInflater.from(this);
		View v = inflater.inflate(R.layout.action_bar_layout, null);
		TextView textView = (TextView)v.findViewById(R.id.action_TextView);
		
        textView.setText(topicTitle);
        textView.setTextColor(Color.WHITE);
         
        ImageButton backImageButton = (ImageButton)v.findViewById(R.id.action_back_ImageButton);
        backImageButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The custom back button acts like the system Back key and leaves this screen.
				onBackPressed();
			}
		});
         
        getActionBar().setCustomView(v);
         
        getActionBar().setDisplayShowCustomEnabled(true);
		
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Tapping a review offers a private chat with its author, unless the author is the current
		// user.
		final Review comment = (Review) commentsAdapter.getItem(position);
			final String userId = comment.getUserId();
			if(!currentUserId.equals(userId)){
				new AlertDialog.Builder(this)
				.setTitle(R.string.start_chat_dialog_title)
				.setMessage(R.string.start_chat_dialog_text)
				.setPositiveButton(R.string.btn_start_chat_dialog,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								if (null != userId && !TextUtils.isEmpty(userId)){
									ParseUser.getQuery().getInBackground(userId, new GetCallback<ParseUser>() {
										
										@Override
										public void done(ParseUser object, ParseException e) {
											onUserLoaded(object, e);
										}
										public void onUserLoaded(ParseUser user, ParseException e){
											// The chat opens only after the author's user record
											// has loaded, so the username can be passed along.
											if(null == e){
												Intent intent = new Intent(CommercialProfileActivity.this, ChatActivity.class);
												intent.putExtra("SelectedUserId", user.getObjectId());						
												intent.putExtra("SelectedUserName", user.getUsername());
												startActivity(intent);
											}else{
												Toast.makeText(CommercialProfileActivity.this, 
														R.string.error_network_error, Toast.LENGTH_SHORT).show();
										}
										}
									});
								}
							}
						}).setNegativeButton(R.string.btn_cancel,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}).show();
			}else{
				Toast.makeText(this, R.string.error_self_comment, Toast.LENGTH_SHORT).show();
			}
		
	}
	
}
