package com.tellebex;

import android.app.Application;

import com.parse.Parse;
import com.parse.ParseObject;
import com.tellebex.hohoo.R;

import unnamed.CustomerPlace;
import unnamed.Group;
import unnamed.GroupMessage;
import unnamed.Message;
import unnamed.Review;
import unnamed.Topic;

/**
 * The app's start: registers the Parse subclasses and connects Parse to the server that the
 * parse_app_id and parse_server_url settings name.
 */
public class HoHooApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ParseObject.registerSubclass(Topic.class);
        ParseObject.registerSubclass(Group.class);
        ParseObject.registerSubclass(GroupMessage.class);
        ParseObject.registerSubclass(Message.class);
        ParseObject.registerSubclass(Review.class);
        ParseObject.registerSubclass(CustomerPlace.class);
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_app_id))
                .server(getString(R.string.parse_server_url))
                .build());
    }
}
