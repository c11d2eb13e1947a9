/*
 * Turns an incoming Parse push into a notification that opens a one-to-one or group chat.
 * onReceive parses the JSON in the "com.parse.Data" extra, picks the screen from "action" and
 * stacks it above OnlineUserActivity. A missing key or unparsable payload throws JSONException,
 * which is caught and printed, and no notification is shown.
 */
package com.tellebex.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.tellebex.ChatActivity;
import com.tellebex.GroupChatActivity;
import com.tellebex.OnlineUserActivity;
import com.tellebex.hohoo.R;

import org.json.JSONException;
import org.json.JSONObject;


public class PushReceiver extends BroadcastReceiver {
    public PushReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String data = bundle != null ? bundle.getString("com.parse.Data") : "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            String from = jsonObject.getString("from");
            String action = jsonObject.getString("action");

            Intent startActivityIntent = new Intent(context, OnlineUserActivity.class);
            Intent targetIntent;
            // Only the exact "HoHooChatAction" value opens ChatActivity; any other action is
            // treated as a group message, and "sender_user_id" is then passed as the group id.
            if ("HoHooChatAction".equals(action)) {
                targetIntent = new Intent(context, ChatActivity.class);
                targetIntent.putExtra("SelectedUserId", jsonObject.getString("sender_user_id"));
                targetIntent.putExtra("SelectedUserName", from);
            } else {
                targetIntent = new Intent(context, GroupChatActivity.class);
                targetIntent.putExtra("SelectedGroupId", jsonObject.getString("sender_user_id"));
                targetIntent.putExtra("SelectedGroupName", from);
            }
            // Back from the opened chat lands on OnlineUserActivity, which sits beneath it.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntent(startActivityIntent);
            stackBuilder.addNextIntent(targetIntent);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
            // extras with this push's.
            PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification.Builder builder = new Notification.Builder(context);
            builder.setContentIntent(resultPendingIntent);
            builder.setSmallIcon(R.drawable.ic_launcher);
            builder.setAutoCancel(true);
            builder.setContentTitle(from);
            builder.setContentText(jsonObject.getString("message"));
            builder.setColor(Color.WHITE);
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed id 0 makes each new push replace the previous notification instead of
            // adding another.
            notificationManager.notify(0, builder.build());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
