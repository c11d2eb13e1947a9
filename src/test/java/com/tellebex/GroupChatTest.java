/*
 * Robolectric tests of group chat against the Parse backend. They cover creating a group from the
 * main screen's menu, the margins of one's own messages, adding members through
 * SelectUserActivity, and two members talking. Groups are seeded with savedGroup and reread with
 * storedGroup, and GroupChatActivity is opened by open with the group's id and name as extras. The
 * message input and row margins reuse ChatActivityTest's helpers, and list names come from
 * OnlineUserActivityTest.names.
 */
package com.tellebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.tellebex.hohoo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.Group;
import unnamed.GroupMessage;
import unnamed.UserListAdapter;

public class GroupChatTest extends BackendTest {

    static Group storedGroup(String id) {
        try {
            // Fetches the group fresh from the server, ignoring any copy cached in the test.
            return new ParseQuery<Group>("Groups").get(id);
        } catch (com.parse.ParseException e) {
            // Rethrows as an error so callers need not declare ParseException; a missing id fails
            // the test.
            throw new AssertionError(e);
        }
    }

    /** A group saved on the server with these members. */
    static Group savedGroup(String name, String... members) throws com.parse.ParseException {
        // ParseObject.create returns the Group subclass, so getName and getMembers work on the
        // result.
        Group group = ParseObject.create(Group.class);
        group.put("name", name);
        // Members are copied into a mutable ArrayList, not stored as the fixed-size Arrays.asList
        // view.
        group.put("members", new ArrayList<>(Arrays.asList(members)));
        group.save();
        return group;
    }

    static GroupChatActivity open(Group group) {
        Intent intent = new Intent().putExtra("SelectedGroupId", group.getObjectId())
                .putExtra("SelectedGroupName", group.getName());
        return Robolectric.buildActivity(GroupChatActivity.class, intent).setup().get();
    }

    static List<String> lines(GroupChatActivity chat) {
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < chat.messageAdapter.getCount(); i++) {
            GroupMessage message = chat.messageAdapter.getItem(i);
            // Own messages get a "me/" prefix before the author's username, so one comparison
            // checks author and ownership; b's own reply reads "me/" + b's username + ": On my
            // way".
            lines.add((message.isFromCurrentUser() ? "me/" : "") + message.getUsername() + ": " + message.getMessage());
        }
        return lines;
    }

    @Test
    public void groupCreatedFromTheMainScreenOpensItsChatAndIsListed() throws Exception {
        ParseUser me = createUser(uniqueName("me"), 0, 0);
        String name = uniqueName("Hikers");
        // another group of the same name is not the one opened
        savedGroup(name, "someone");
        org.robolectric.android.controller.ActivityController<OnlineUserActivity> controller =
                Robolectric.buildActivity(OnlineUserActivity.class).setup();
        OnlineUserActivity main = controller.get();
        // The main screen's pages appear later, so the test waits for the group list before using
        // the menu.
        waitFor(() -> main.findViewById(R.id.chat_group_list) != null);
        main.onOptionsItemSelected(optionsMenu(main).findItem(R.id.action_create_group));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peekNextStartedActivity only looks at the intent, leaving it for getNextStartedActivity
        // to take below.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(GroupChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(name, opened.getStringExtra("SelectedGroupName"));
        assertEquals(main.getString(R.string.group_created_add_members), ShadowToast.getTextOfLatestToast());
        Group group = storedGroup(opened.getStringExtra("SelectedGroupId"));
        // The creator becomes the new group's only member.
        assertEquals(Arrays.asList(me.getObjectId()), group.getMembers());

        // back from the group's chat: the pages reload
        controller.pause().resume();
        ListView groups = main.findViewById(R.id.chat_group_list);
        waitFor(() -> OnlineUserActivityTest.names(groups.getAdapter()).contains(name));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void ownMessagesOfOtherLengthsKeepTheirOwnMargins() throws Exception {
        ParseUser me = createUser(uniqueName("me"), 0, 0);
        Group group = savedGroup(uniqueName("Hikers"), me.getObjectId());
        GroupChatActivity chat = open(group);
        // GroupChatActivity's layout must keep the structure that input() walks by position.
        ChatActivityTest.input(chat).setText("hi");
        chat.sendMessage(null);
        waitFor(() -> chat.messageAdapter.getCount() == 1);
        ChatActivityTest.input(chat).setText("a much longer message than the one before, to take more room");
        chat.sendMessage(null);
        waitFor(() -> chat.messageAdapter.getCount() == 2);
        ListView list = chat.findViewById(R.id.message_list);
        // Row 0 is the short "hi" and row 1 the long text, in the order they were sent.
        android.view.View shortRow = chat.messageAdapter.getView(0, null, list);
        android.view.View longRow = chat.messageAdapter.getView(1, null, list);
        assertTrue(ChatActivityTest.margin(shortRow) > ChatActivityTest.margin(longRow));
    }

    @Test
    public void membersThatCannotBeAddedLeaveTheScreenOpenWithTheError() throws Exception {
        // "near" sits at the same coordinates as "me", so the nearby list has at least one user to
        // pick.
        createUser(uniqueName("near"), 52.52, 13.40);
        createUser(uniqueName("me"), 52.52, 13.40);
        SelectUserActivity select = Robolectric.buildActivity(SelectUserActivity.class,
                new Intent().putExtra("SelectedGroupId", "gone")).setup().get();
        ListView users = select.findViewById(R.id.nearby_user_list);
        waitFor(() -> users.getAdapter().getCount() > 0);
        // performItemClick with a null view checks the row at position 0.
        users.performItemClick(null, 0, 0);
        select.onOptionsItemSelected(optionsMenu(select).findItem(R.id.add_to_group));
        waitFor(() -> select.getString(R.string.error_network_error).equals(ShadowToast.getTextOfLatestToast()));
        // On failure the error is shown and the screen stays open so the user can retry.
        assertFalse(select.isFinishing());
    }

    @Test
    public void membersFoundBySearchAreAddedAndTalkInTheGroup() throws Exception {
        ParseUser b = createUser(uniqueName("hikerb"), 0, 0);
        ParseUser a = createUser(uniqueName("hikera"), 0, 0);
        Group group = savedGroup(uniqueName("Hikers"), a.getObjectId());

        GroupChatActivity chat = open(group);
        chat.onOptionsItemSelected(optionsMenu(chat).findItem(R.id.add_to_group));
        Intent select = shadowOf(chat).getNextStartedActivity();
        assertEquals(SelectUserActivity.class.getName(), select.getComponent().getClassName());
        // The select screen is told which group to add to through the SelectedGroupId extra.
        assertEquals(group.getObjectId(), select.getStringExtra("SelectedGroupId"));

        SelectUserActivity selectUsers = Robolectric.buildActivity(SelectUserActivity.class, select).setup().get();
        android.view.Menu menu = optionsMenu(selectUsers);
        selectUsers.onOptionsItemSelected(menu.findItem(R.id.add_to_group));
        // Adding with no user checked is refused with error_select_min_user before any save.
        assertEquals(selectUsers.getString(R.string.error_select_min_user), ShadowToast.getTextOfLatestToast());
        assertFalse(selectUsers.isFinishing());

        SearchView search = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // The query drops the first two characters of b's username, so a partial match must still
        // find b; the wait then expects b alone, not a.
        search.setQuery(b.getUsername().substring(2), true);
        ListView users = selectUsers.findViewById(R.id.nearby_user_list);
        waitFor(() -> OnlineUserActivityTest.names(users.getAdapter()).equals(Arrays.asList(b.getUsername())));
        users.performItemClick(null, 0, 0);
        // The click checks the only row, position 0.
        assertTrue(((UserListAdapter) users.getAdapter()).getCheckedItems().get(0));
        selectUsers.onOptionsItemSelected(menu.findItem(R.id.add_to_group));
        waitFor(() -> selectUsers.isFinishing());
        // b is appended after a, the existing member.
        assertEquals(Arrays.asList(a.getObjectId(), b.getObjectId()), storedGroup(group.getObjectId()).getMembers());

        ChatActivityTest.input(chat).setText("Summit at noon");
        chat.sendMessage(null);
        waitFor(() -> chat.messageAdapter.getCount() == 1);

        // Logs in as b, with the password built as "pw-" plus the username, to see the group from
        // the new member's side.
        ParseUser.logIn(b.getUsername(), "pw-" + b.getUsername());
        OnlineUserActivity main = Robolectric.buildActivity(OnlineUserActivity.class).setup().get();
        android.widget.ListAdapter groups = OnlineUserActivityTest.listOn(main, R.id.chat_group_list);
        waitFor(() -> OnlineUserActivityTest.names(groups).contains(group.getName()));
        GroupChatActivity bChat = open(group);
        // b's chat first loads a's earlier message before b replies.
        waitFor(() -> bChat.messageAdapter.getCount() == 1);
        ChatActivityTest.input(bChat).setText("On my way");
        bChat.sendMessage(null);
        waitFor(() -> bChat.messageAdapter.getCount() == 2);
        assertEquals(Arrays.asList(a.getUsername() + ": Summit at noon", "me/" + b.getUsername() + ": On my way"),
                lines(bChat));
    }
}
