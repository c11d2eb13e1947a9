/*
 * Lists chat groups through GroupListAdapter and opens the group chat screen for a tapped group or
 * a newly created one. showCreateGroupDialog collects a name. createGroup saves a group whose only
 * member is the current user. On success, openGroupChat launches GroupChatActivity with the same
 * id, name and members extras that onItemClick sends. The adapter loads when the view is created
 * and again on every resume.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.parse.ParseException;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.tellebex.GroupChatActivity;
import com.tellebex.OnlineUserActivity;
import com.tellebex.hohoo.R;

import java.util.ArrayList;
import java.util.List;

public class GroupListFragment extends Fragment implements AdapterView.OnItemClickListener {

    protected ListView listView;
    protected OnlineUserActivity activity;
    private GroupListAdapter adapter;
    /**
     * Read once when the view is created; createGroup stores it as the new group's single member.
     */
    private String currentUserId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (OnlineUserActivity) getActivity();
        View rootView = inflater.inflate(R.layout.fragment_chat_groups, container, false);
        listView = (ListView) rootView.findViewById(R.id.chat_group_list);
        currentUserId = ParseUser.getCurrentUser().getObjectId();
        adapter = new GroupListAdapter(activity);
        // onResume runs after view creation and loads again, so the first display can run the
        // query twice.
        adapter.loadObjects();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.loadObjects();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        final Group group = (Group) adapter.getItem(i);
        Intent intent = new Intent(activity, GroupChatActivity.class);
        intent.putExtra("SelectedGroupId", group.getObjectId());
        intent.putExtra("SelectedGroupName",group.getName());
        // The members extra is sent only when the column is set; without it GroupChatActivity
        // receives no member list.
        if(null != group.getMembers()) {
            intent.putStringArrayListExtra("SelectedGroupMembers", (ArrayList<String>) group.getMembers());
        }
        startActivity(intent);
    }

    public void showCreateGroupDialog() {
        LayoutInflater li = LayoutInflater.from(activity);
        View dialogView = li.inflate(R.layout.input_dialog, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setView(dialogView);
        final EditText text = (EditText) dialogView.findViewById(R.id.edit_text);
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton(R.string.btn_create,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The name is passed on exactly as typed; no check is made on it here.
                        String name = text.getText().toString();
                        createGroup(name);
                    }
                })
                .setNegativeButton(R.string.btn_cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    private void createGroup(final String name) {
        final Group group = new Group();
        group.put("name", name);
        // The members list holds user object ids, the same kind of value onItemClick forwards in
        // its extra.
        List<String> members = new ArrayList<>(1);
        members.add(currentUserId);
        group.put("members",members);
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getString(R.string.creating_group));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // The spinner stays up until this callback runs, which with saveEventually can be delayed
        // while the save waits for the network.
        group.saveEventually(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                // The saved group holds its id now, so it is the one opened, whatever other
                // groups share its name.
                progressDialog.dismiss();
                if(null == e) {
                    openGroupChat(group);
                } else {
                    Toast.makeText(activity, activity.getText(R.string.error_network_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Called only after a successful save, so the group already has the object id put in the
     * extra.
     */
    private void openGroupChat(Group group) {
        Toast.makeText(activity, activity.getText(R.string.group_created_add_members), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(activity, GroupChatActivity.class);
        intent.putExtra("SelectedGroupId", group.getObjectId());
        intent.putExtra("SelectedGroupName",group.getName());
        if(null != group.getMembers()) {
            intent.putStringArrayListExtra("SelectedGroupMembers", (ArrayList<String>) group.getMembers());
        }
        startActivity(intent);
    }
}
