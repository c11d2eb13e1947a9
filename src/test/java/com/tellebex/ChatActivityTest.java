package com.tellebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.EditText;

import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.tellebex.hohoo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConversationAdapter;
import unnamed.Message;

public class ChatActivityTest extends BackendTest {

    static ActivityController<ChatActivity> chatWith(ParseUser peer) {
        Intent intent = new Intent().putExtra("SelectedUserId", peer.getObjectId())
                .putExtra("SelectedUserName", peer.getUsername());
        return Robolectric.buildActivity(ChatActivity.class, intent).setup();
    }

    /** The message input; the rows of the list hold views with its id too. */
    static EditText input(android.app.Activity activity) {
        android.view.ViewGroup bar = (android.view.ViewGroup) ((android.view.ViewGroup)
                activity.findViewById(R.id.message_list).getParent()).getChildAt(1);
        return (EditText) bar.getChildAt(0);
    }

    static void send(ChatActivity activity, String text) {
        input(activity).setText(text);
        activity.sendMessage(null);
    }

    static List<String> texts(ConversationAdapter adapter) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Message message = (Message) adapter.getItem(i);
            texts.add((message.isFromCurrentUser() ? "me: " : "peer: ") + message.getMessage());
        }
        return texts;
    }

    static int messagesFrom(ParseUser user) throws Exception {
        return new ParseQuery<Message>("Messages").whereEqualTo("from", user.getObjectId()).count();
    }

    static List<Object> storedRecentChats(ParseUser user) {
        List<Object> chats = stored(user).getList("recentChats");
        return chats == null ? new ArrayList<>() : chats;
    }

    @Test
    public void messagesReachThePeerInOrderAndTheRecentChatsListThePeerFirst() throws Exception {
        ParseUser other = createUser(uniqueName("other"), 0, 0);
        ParseUser b = createUser(uniqueName("b"), 0, 0);
        ParseUser a = createUser(uniqueName("a"), 0, 0);
        a.put("recentChats", new ArrayList<>(java.util.Arrays.asList(other.getObjectId())));
        a.save();
        ChatActivity chat = chatWith(b).get();
        send(chat, "hello");
        assertEquals("", input(chat).getText().toString());
        waitFor(() -> chat.messageAdapter.getCount() == 1);
        send(chat, "how are you");
        waitFor(() -> chat.messageAdapter.getCount() == 2);
        send(chat, "");
        waitFor(() -> storedRecentChats(a).size() == 2);
        assertEquals(2, messagesFrom(a));
        ParseUser stored = stored(a);
        assertEquals(b.getObjectId(), stored.getList("recentChats").get(0));
        assertEquals(2, stored.getList("recentChats").size());

        ParseUser.logIn(b.getUsername(), "pw-" + b.getUsername());
        ChatActivity peerChat = chatWith(a).get();
        waitFor(() -> peerChat.messageAdapter.getCount() == 2);
        send(peerChat, "fine");
        waitFor(() -> peerChat.messageAdapter.getCount() == 3);
        List<String> expected = new ArrayList<>();
        expected.add("peer: hello");
        expected.add("peer: how are you");
        expected.add("me: fine");
        assertEquals(expected, texts(peerChat.messageAdapter));
    }

    @Test
    public void menuFlipsTheFavoriteAndBlocksThePeer() throws Exception {
        ParseUser b = createUser(uniqueName("b"), 0, 0);
        ParseUser a = createUser(uniqueName("a"), 0, 0);
        ActivityController<ChatActivity> controller = chatWith(b);
        ChatActivity chat = controller.get();
        Menu menu = optionsMenu(chat);
        assertTrue(menu.findItem(R.id.action_not_favorite).isVisible());
        assertFalse(menu.findItem(R.id.action_favorite).isVisible());

        chat.onOptionsItemSelected(menu.findItem(R.id.action_not_favorite));
        waitFor(() -> menu.findItem(R.id.action_favorite).isVisible());
        assertFalse(menu.findItem(R.id.action_not_favorite).isVisible());
        assertTrue(stored(a).getList("favorites").contains(b.getObjectId()));

        chat.onOptionsItemSelected(menu.findItem(R.id.action_favorite));
        waitFor(() -> menu.findItem(R.id.action_not_favorite).isVisible());
        assertFalse(stored(a).getList("favorites").contains(b.getObjectId()));

        chat.onOptionsItemSelected(menu.findItem(R.id.action_block));
        waitFor(() -> chat.isFinishing());
        assertTrue(stored(a).getList("blocked").contains(b.getObjectId()));
    }

    @Test
    public void shareSendsATextAndSettingsOpens() throws Exception {
        ParseUser b = createUser(uniqueName("b"), 0, 0);
        createUser(uniqueName("a"), 0, 0);
        ChatActivity chat = chatWith(b).get();
        shadowOf(chat).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(chat.getString(R.string.share_app)));
        shadowOf(chat).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }
}
