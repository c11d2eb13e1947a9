/*
 * Robolectric tests that drive ChatActivity against a live Parse backend. Each test opens a chat
 * with a peer through intent extras, types into the input bar, calls sendMessage, and then polls
 * with waitFor until the adapter or the stored records catch up. The static helpers for opening a
 * chat, finding the input, sending, reading rows and measuring margins are also used by
 * GroupChatTest on its own activity. post calls the server's REST interface directly, both to seed
 * many messages at once and to end the current session so that later saves fail.
 */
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConversationAdapter;
import unnamed.Message;

public class ChatActivityTest extends BackendTest {

    /**
     * Passes the peer's object id and username under the keys SelectedUserId and SelectedUserName.
     * setup() creates, starts and resumes the activity before the test touches it. The controller
     * is returned so callers can still drive lifecycle steps.
     */
    static ActivityController<ChatActivity> chatWith(ParseUser peer) {
        Intent intent = new Intent().putExtra("SelectedUserId", peer.getObjectId())
                .putExtra("SelectedUserName", peer.getUsername());
        return Robolectric.buildActivity(ChatActivity.class, intent).setup();
    }

    /** The message input; the rows of the list hold views with its id too. */
    static EditText input(android.app.Activity activity) {
        // Finds the input by its position in the layout, not by id: the second child of the
        // message list's parent is the bar, and the bar's first child is cast to EditText.
        // Reordering those views breaks this lookup.
        android.view.ViewGroup bar = (android.view.ViewGroup) ((android.view.ViewGroup)
                activity.findViewById(R.id.message_list).getParent()).getChildAt(1);
        return (EditText) bar.getChildAt(0);
    }

    static void send(ChatActivity activity, String text) {
        input(activity).setText(text);
        // Calls sendMessage directly with a null view instead of clicking a button.
        activity.sendMessage(null);
    }

    static List<String> texts(ConversationAdapter adapter) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Message message = (Message) adapter.getItem(i);
            // Prefixes each text with its sender as seen by the current user, so one list
            // comparison checks both order and sender; a peer's "hello" becomes "peer: hello".
            texts.add((message.isFromCurrentUser() ? "me: " : "peer: ") + message.getMessage());
        }
        return texts;
    }

    static int messagesFrom(ParseUser user) throws Exception {
        // Counts, on the server, the Messages records whose from field holds this user's id.
        // count() blocks on a network call.
        return new ParseQuery<Message>("Messages").whereEqualTo("from", user.getObjectId()).count();
    }

    static List<Object> storedRecentChats(ParseUser user) {
        List<Object> chats = stored(user).getList("recentChats");
        // A user that never chatted has no recentChats field, so null becomes an empty list and
        // waitFor can compare sizes without a null check.
        return chats == null ? new ArrayList<>() : chats;
    }

    @Test
    public void messagesReachThePeerInOrderAndTheRecentChatsListThePeerFirst() throws Exception {
        ParseUser other = createUser(uniqueName("other"), 0, 0);
        ParseUser b = createUser(uniqueName("b"), 0, 0);
        ParseUser a = createUser(uniqueName("a"), 0, 0);
        // a starts with one unrelated recent chat, so after chatting with b the stored list should
        // hold two ids with b first.
        a.put("recentChats", new ArrayList<>(java.util.Arrays.asList(other.getObjectId())));
        a.save();
        // The assertions below expect a, the user created last, to be the sender in this chat.
        ChatActivity chat = chatWith(b).get();
        send(chat, "hello");
        // The input must be cleared as soon as a message is sent.
        assertEquals("", input(chat).getText().toString());
        waitFor(() -> chat.messageAdapter.getCount() == 1);
        send(chat, "how are you");
        waitFor(() -> chat.messageAdapter.getCount() == 2);
        // An empty text is sent too; since only two messages from a are counted later, it must not
        // be stored.
        send(chat, "");
        waitFor(() -> storedRecentChats(a).size() == 2);
        assertEquals(2, messagesFrom(a));
        ParseUser stored = stored(a);
        // b, the newest chat partner, moves ahead of the older entry.
        assertEquals(b.getObjectId(), stored.getList("recentChats").get(0));
        assertEquals(2, stored.getList("recentChats").size());

        // Switches the current Parse user to b, with the password built as "pw-" plus the
        // username.
        ParseUser.logIn(b.getUsername(), "pw-" + b.getUsername());
        ChatActivity peerChat = chatWith(a).get();
        // b's side loads the two messages a stored earlier before b replies.
        waitFor(() -> peerChat.messageAdapter.getCount() == 2);
        send(peerChat, "fine");
        waitFor(() -> peerChat.messageAdapter.getCount() == 3);
        List<String> expected = new ArrayList<>();
        expected.add("peer: hello");
        expected.add("peer: how are you");
        expected.add("me: fine");
        assertEquals(expected, texts(peerChat.messageAdapter));
    }

    /**
     * Native graphics gives text real measured widths, which the margin comparison depends on.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void ownMessagesOfOtherLengthsKeepTheirOwnMarginsAndTheNewestOfALongChatShows() throws Exception {
        ParseUser b = createUser(uniqueName("b"), 0, 0);
        ParseUser a = createUser(uniqueName("a"), 0, 0);
        // Seeds 999 short messages from a to b through REST; each POST must return 201 Created.
        for (int i = 0; i < 999; i++) {
            assertEquals(201, post("classes/Messages", "{\"message\":\"hi\",\"from\":\"" + a.getObjectId()
                    + "\",\"to\":\"" + b.getObjectId() + "\"}"));
        }
        for (String text : new String[] {"a much longer message than the one before, to take more room", "newest"}) {
            // The pause gives each of the last two messages a later creation time than everything
            // saved before it.
            Thread.sleep(20);
            message(a, b, text).save();
        }

        ChatActivity chat = chatWith(b).get();
        // There are 1001 messages in all. Expecting "newest" at index 999 and the long text at 998
        // means the chat shows only the latest 1000 and drops the oldest "hi".
        waitFor(() -> chat.messageAdapter.getCount() >= 1000);
        assertEquals("newest", ((Message) chat.messageAdapter.getItem(999)).getMessage());

        android.widget.ListView list = chat.findViewById(R.id.message_list);
        // Passing a null convertView builds fresh rows, so neither row reuses the other's layout.
        android.view.View shortRow = chat.messageAdapter.getView(997, null, list);
        android.view.View longRow = chat.messageAdapter.getView(998, null, list);
        // A shorter own message must get a larger left margin than a longer one.
        assertTrue(margin(shortRow) > margin(longRow));
    }

    static Message message(ParseUser from, ParseUser to, String text) {
        Message message = new Message();
        message.put("message", text);
        message.put("from", from.getObjectId());
        message.put("to", to.getObjectId());
        return message;
    }

    static int margin(android.view.View row) {
        // Reads the left margin of the message container. The cast assumes its parent is a
        // LinearLayout.
        return ((android.widget.LinearLayout.LayoutParams) row.findViewById(R.id.singleMessageContainer)
                .getLayoutParams()).leftMargin;
    }

    /** Posts to the Parse server as the current user's client; the response code. */
    int post(String path, String json) throws Exception {
        // The URL is plain concatenation, so parse_server_url must end with a slash before paths
        // such as "classes/Messages".
        java.net.HttpURLConnection request = (java.net.HttpURLConnection) new java.net.URL(
                context.getString(R.string.parse_server_url) + path).openConnection();
        request.setRequestMethod("POST");
        request.setRequestProperty("X-Parse-Application-Id", context.getString(R.string.parse_app_id));
        // Authenticates as the current user, so a user must be logged in; getSessionToken on a
        // null current user would throw.
        request.setRequestProperty("X-Parse-Session-Token", ParseUser.getCurrentUser().getSessionToken());
        request.setRequestProperty("Content-Type", "application/json");
        request.setDoOutput(true);
        request.getOutputStream().write(json.getBytes("UTF-8"));
        // Only the status code is returned; the body is never read.
        return request.getResponseCode();
    }

    /** Ends the current user's session on the server, as an expired one is: its saves then fail. */
    void revokeSession() throws Exception {
        // The REST logout ends the session on the server, while the client keeps its now-invalid
        // token.
        assertEquals(200, post("logout", "{}"));
    }

    @Test
    public void aSaveThatFailsIsShownAndNotTakenAsDone() throws Exception {
        ParseUser b = createUser(uniqueName("b"), 0, 0);
        createUser(uniqueName("a"), 0, 0);
        ChatActivity chat = chatWith(b).get();
        // The session is revoked only after the activity has opened, so loading works but the next
        // save fails.
        revokeSession();
        send(chat, "lost?");
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(chat.getString(R.string.error_network_error), ShadowToast.getTextOfLatestToast());
        // The failed message stays in the input and is not cleared as it is on success.
        assertEquals("lost?", input(chat).getText().toString());

        // Blocking also saves to the server, so it fails with a second toast, and the activity
        // must stay open.
        chat.onOptionsItemSelected(optionsMenu(chat).findItem(R.id.action_block));
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(chat.getString(R.string.error_network_error), ShadowToast.getTextOfLatestToast());
        assertFalse(chat.isFinishing());
    }

    @Test
    public void menuFlipsTheFavoriteAndBlocksThePeer() throws Exception {
        ParseUser b = createUser(uniqueName("b"), 0, 0);
        ParseUser a = createUser(uniqueName("a"), 0, 0);
        ActivityController<ChatActivity> controller = chatWith(b);
        ChatActivity chat = controller.get();
        Menu menu = optionsMenu(chat);
        // A peer who is not yet a favorite shows only the not-favorite item.
        assertTrue(menu.findItem(R.id.action_not_favorite).isVisible());
        assertFalse(menu.findItem(R.id.action_favorite).isVisible());

        // Tapping the item adds b to a's favorites and swaps which of the two items is visible.
        chat.onOptionsItemSelected(menu.findItem(R.id.action_not_favorite));
        waitFor(() -> menu.findItem(R.id.action_favorite).isVisible());
        assertFalse(menu.findItem(R.id.action_not_favorite).isVisible());
        assertTrue(stored(a).getList("favorites").contains(b.getObjectId()));

        chat.onOptionsItemSelected(menu.findItem(R.id.action_favorite));
        waitFor(() -> menu.findItem(R.id.action_not_favorite).isVisible());
        assertFalse(stored(a).getList("favorites").contains(b.getObjectId()));

        // A successful block stores b in a's blocked list and finishes the chat.
        chat.onOptionsItemSelected(menu.findItem(R.id.action_block));
        waitFor(() -> chat.isFinishing());
        assertTrue(stored(a).getList("blocked").contains(b.getObjectId()));
    }

    @Test
    public void shareSendsATextAndSettingsOpens() throws Exception {
        ParseUser b = createUser(uniqueName("b"), 0, 0);
        createUser(uniqueName("a"), 0, 0);
        ChatActivity chat = chatWith(b).get();
        // getNextStartedActivity consumes each intent, so the second call sees only the one from
        // settings.
        shadowOf(chat).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(chat.getString(R.string.share_app)));
        shadowOf(chat).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }
}
