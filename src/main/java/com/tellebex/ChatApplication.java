package com.tellebex;

import android.app.Application;

import com.belrefen.android.sdk.utils.helper.InitializeOpenBack;
import com.belrefen.android.sdk.utils.models.UserInfoExtraDTO;
import com.parse.Parse;
import com.parse.ParseObject;
import com.tellebex.hohoo.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import unnamed.CustomerPlace;
import unnamed.Group;
import unnamed.GroupMessage;
import unnamed.Message;
import unnamed.Review;
import unnamed.Topic;

/**
 * The app's start: registers the Parse subclasses, connects Parse to the server that the
 * parse_app_id and parse_server_url settings name, and starts the campaign SDK with the app id of
 * the asset openback.json.
 */
public class ChatApplication extends Application {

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
        InitializeOpenBack.createNewUserCreationRequest(this, openBackAppId(), new UserInfoExtraDTO());
    }

    private String openBackAppId() {
        try (InputStream in = getAssets().open("openback.json")) {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getString("appId");
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("openback.json", e);
        }
    }
}
