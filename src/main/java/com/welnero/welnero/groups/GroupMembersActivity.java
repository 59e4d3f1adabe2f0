/*
 * Screen listing a group's members with how long ago each joined. The Group travels in the
 * launching intent as a JSON string, is rebuilt in onCreate and handed to the adapter. A single
 * read of GroupPostUserIds under the group key yields member ids mapped to join times. That map
 * goes to the adapter, and one profile fetch per member fills the user list. The adapter receives
 * that list only once every profile has come back.
 */
package com.welnero.welnero.groups;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.Helper;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.Group;
import com.welnero.welnero.models.feeds.PostUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupMembersActivity extends BaseActivity {
    /**
     * Extra name under which newInstance stores the group's JSON and onCreate reads it back.
     */
    private static final String GROUP_KEY = "groupKey";

    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @BindView(R.id.members_view)
    RecyclerView membersView;

    private Group group;
    private GroupMembersAdapter adapter;
    private List<PostUser> users = new ArrayList<>();

    public static void newInstance(Context context, Group group) {
        Intent intent = new Intent(context, GroupMembersActivity.class);
        // Gson serialises the group here and rebuilds it with the same class in onCreate, so only
        // the fields Gson writes survive the trip.
        intent.putExtra(GROUP_KEY, new Gson().toJson(group));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_members);
        ButterKnife.bind(this);

        group = new Gson().fromJson(getIntent()
                .getStringExtra(GROUP_KEY), Group.class);

        actionBar.setTitle(R.string.group_members).setBackEnabled(true, null);

        adapter = new GroupMembersAdapter();
        membersView.setAdapter(adapter);
        // The group has to reach the adapter before rows bind, because onBindViewHolder reads its
        // admin list.
        adapter.setGroup(group);

        fetchGroupMembers();
    }

    private void fetchGroupMembers() {
        FirebaseManager.getInstance()
                .getDatabaseFor(FireKey.GroupPostUserIds)
                .child(group.getKey())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // Each child key is a member id; its value is the join time that the
                        // adapter multiplies by 1000 before formatting.
                        HashMap<String, Long> groupMembers = new HashMap<>();

                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                            if (snapshot.getKey() != null)
                                groupMembers.put(snapshot.getKey(),
                                        (Long) snapshot.getValue());
                        }

                        fetchUsers(groupMembers);
                        adapter.setMembers(groupMembers);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        Toast.makeText(GroupMembersActivity.this, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Starts one profile fetch per member and appends each result to the shared list. The adapter
     * is given the list only when its size equals the member count. An empty group therefore never
     * calls setUsers, and rows appear in the order fetches complete.
     */
    private void fetchUsers(HashMap<String, Long> groupMembers) {
        // Cleared so a repeated fetch does not append onto the previous members.
        users.clear();

        for (String uid : groupMembers.keySet()) {
            Helper.getInstance().getUser(uid, user -> {
                users.add(user);
                if (users.size() == groupMembers.size()) {
                    adapter.setUsers(users);
                }
            });
        }
    }
}
