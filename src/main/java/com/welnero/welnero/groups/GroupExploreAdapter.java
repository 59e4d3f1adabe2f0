/*
 * Shows a list of group keys as explore rows, and each row loads its own data from the Firebase
 * database. setGroups swaps the list and redraws, and onBindViewHolder passes each key to the
 * holder's setup. Setup starts a chain of one-shot reads: the group itself, then the user's join
 * request and the member list, then the users this user follows, then the first followed member's
 * profile. A recycled holder can still get answers for its old key, so each callback compares its
 * key with boundKey and drops stale results.
 */
package com.welnero.welnero.groups;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.Helper;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.Group;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class GroupExploreAdapter extends RecyclerView.Adapter<GroupExploreAdapter.GroupExploreViewHolder> {

  /**
   * The list is held by reference, and null counts as empty.
   */
  private List<String> groups;

  @NonNull
  @Override
  public GroupExploreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return new GroupExploreViewHolder(
        parent.getContext(),
        inflater.inflate(R.layout.row_explore_group, parent, false)
    );
  }

  @Override
  public void onBindViewHolder(@NonNull GroupExploreViewHolder holder, int position) {

    holder.setup(groups.get(position));
  }

  @Override
  public int getItemCount() {

    return groups == null ? 0 : groups.size();
  }

  public void setGroups(List<String> groups) {

    this.groups = groups;
    // Every row is rebound, and each rebind starts a fresh set of database reads.
    notifyDataSetChanged();
  }

  static class GroupExploreViewHolder extends RecyclerView.ViewHolder {

    private static final int LAYOUT_RES = R.layout.row_explore_group;

    @BindView(R.id.container)
    RelativeLayout container;

    @BindView(R.id.group_image)
    ImageView groupImage;

    @BindView(R.id.request_join)
    CardView actionJoin;

    @BindView(R.id.request_pending)
    CardView actionPending;

    @BindView(R.id.group_name)
    TextView groupName;

    @BindView(R.id.group_details)
    TextView groupDetails;

    @BindView(R.id.known_image)
    CircleImageView knownImage;

    @BindView(R.id.known_members)
    TextView knownMembers;

    private Context context;

    /**
     * The current user's id from this auth instance is the key for the request, member and
     * following lookups.
     */
    private final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

    /**
     * Key of the group this holder shows now. Setup overwrites it, and every async callback checks
     * against it.
     */
    private String boundKey;

    /**
     * Filled by fetchMembers and then cut down in place by prepareKnown, so after that step it
     * holds only members the user follows.
     */
    List<String> members = new ArrayList<>();

    /**
     * Ids of users this user follows whose stored value is true.
     */
    List<String> following = new ArrayList<>();

    GroupExploreViewHolder(Context context, View itemView) {

      super(itemView);
      this.context = context;
      // Binding runs after super, because the views are found under itemView.
      ButterKnife.bind(this, itemView);
    }

    /**
     * Reads the group once. If the node is absent, the row keeps its cleared state. Read errors
     * are ignored.
     */
    void setup(String groupKey) {

      // The key is stored before any read starts, so callbacks from an earlier bind of this holder
      // already see a different key.
      boundKey = groupKey;
      // Holders are reused, so the row is reset to its defaults here: join shown, and pending,
      // known members and name hidden until data shows otherwise.
      actionJoin.setVisibility(View.VISIBLE);
      actionPending.setVisibility(View.GONE);
      knownImage.setVisibility(View.GONE);
      knownMembers.setVisibility(View.GONE);
      groupName.setVisibility(View.GONE);
      FirebaseManager
          .getInstance()
          .getDatabaseFor(FireKey.Groups)
          .child(groupKey)
          .addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

              // The holder was rebound to another group before this answer came.
              if (!groupKey.equals(boundKey)) return;
              if (snapshot.getValue() != null) {
                // Listeners, join state, members and rendering all depend on the loaded group, so
                // none of them run for a missing node.
                Group group = new Group(snapshot);
                setClickListeners(group);
                fetchJoinRequests(group);
                fetchMembers(group);
                render(group);
              }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
          });
    }

    private void setClickListeners(Group group) {

      // Tapping the row opens the info screen for this group's key.
      container.setOnClickListener(view -> GroupInfoActivity.newInstance(context, group.getKey()));

      actionJoin.setOnClickListener(view -> {
        // A private group gets an entry under the request path, and a public one gets the user
        // written straight into its member list.
        String path = group.isPrivate() ? FireKey.groupUserRequest : FireKey.GroupPostUserIds;
        // Both cards hide at once, without waiting for the write. The pending card shows only
        // after a later bind finds the request.
        actionJoin.setVisibility(View.GONE);
        actionPending.setVisibility(View.GONE);
        FirebaseManager
            .getInstance()
            .getDatabaseFor(path)
            .child(group.getKey())
            .child(mAuth.getUid())
            .setValue(new Date().getTime() / 1000);
      });
    }

    private void render(Group group) {

      String details = "";

      // One member uses the singular string, and any other count uses the plural one, including
      // zero. For example, 3 members and 1 post give members(3) + " • " + one_question.
      if (group.getMemberCount() == 1) {
        details += context.getString(R.string.one_member);
      } else {
        details += context.getString(R.string.members, group.getMemberCount());
      }

      // With zero posts, neither a separator nor post text is added.
      if (group.getPostCount() > 0) {
        details += " • ";
      }

      if (group.getPostCount() == 1) {
        details += context.getString(R.string.one_question);
      } else if (group.getPostCount() > 1) {
        details += context.getString(R.string.questions, group.getPostCount());
      }

      groupDetails.setText(details);

      // The name is shown only when it is non-empty, and otherwise stays hidden from the reset in
      // setup.
      if (group.getGroupName() != null && !group.getGroupName().isEmpty()) {
        groupName.setVisibility(View.VISIBLE);
        groupName.setText(group.getGroupName());
      }

      RequestOptions options =
          new RequestOptions()
              .placeholder(R.drawable.ic_tab_groups_selected)
              .transform(new CenterCrop(), new RoundedCorners(16));

      // Using the application context ties the image request to the app's lifetime, not to an
      // activity's.
      Glide.with(context.getApplicationContext())
          .load(group.getImageUrl())
          .apply(options)
          .into(groupImage);
    }

    private void fetchJoinRequests(Group group) {

      FirebaseManager
          .getInstance()
          .getDatabaseFor(FireKey.groupUserRequest)
          .child(group.getKey())
          .child(mAuth.getUid())
          .addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

              if (!group.getKey().equals(boundKey)) return;
              // Any value at the user's request path means a request is open, so the pending card
              // replaces the join card.
              if (snapshot.getValue() != null) {
                actionJoin.setVisibility(View.GONE);
                actionPending.setVisibility(View.VISIBLE);
              }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
          });
    }

    private void fetchMembers(Group group) {

      FirebaseManager
          .getInstance()
          .getDatabaseFor(FireKey.GroupPostUserIds)
          .child(group.getKey())
          .addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

              if (!group.getKey().equals(boundKey)) return;
              // The list is reused across binds, so entries from the last group are cleared first.
              members.clear();
              for (DataSnapshot groupUserSnapshot : snapshot.getChildren()) {
                if (groupUserSnapshot.getKey() != null) {
                  members.add(groupUserSnapshot.getKey());
                }
              }
              // A member needs neither the join card nor the pending card.
              if (members.contains(mAuth.getUid())) {
                actionJoin.setVisibility(View.GONE);
                actionPending.setVisibility(View.GONE);
              }
              // Following is read only after the members are loaded, because prepareKnown
              // intersects the two lists.
              getFollowing();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
          });
    }

    private void getFollowing() {

      // The key is taken now, since boundKey may change before the answer comes.
      String key = boundKey;
      FirebaseManager
          .getInstance()
          .getDatabaseFor(FireKey.following)
          .child(mAuth.getUid())
          .addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

              if (!key.equals(boundKey)) return;
              following.clear();
              for (DataSnapshot followingUserSnapshot : snapshot.getChildren()) {
                // Only keys whose value is true count as followed.
                if (followingUserSnapshot.getKey() != null
                    && (boolean) followingUserSnapshot.getValue()) {
                  following.add(followingUserSnapshot.getKey());
                }
              }
              prepareKnown();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
          });
    }

    private void prepareKnown() {

      // retainAll cuts members down to followed users. For example, members [a,b,c] and following
      // [b,c,d] leave [b,c], shown as members(2) + " you may know".
      members.retainAll(following);
      // With no overlap, the known views stay hidden from the reset in setup.
      if (members.isEmpty()) return;

      String knownFromGroup = "";
      if (members.size() == 1) {
        knownFromGroup += context.getString(R.string.one_member);
      } else {
        knownFromGroup += context.getString(R.string.members, members.size());
      }
      knownFromGroup += " you may know";
      knownMembers.setText(knownFromGroup);
      knownImage.setVisibility(View.VISIBLE);
      knownMembers.setVisibility(View.VISIBLE);

      // The key is captured again for this separate async user lookup.
      String key = boundKey;
      // Only the first known member's picture is shown.
      Helper.getInstance().getUser(members.get(0), user -> {
        if (!key.equals(boundKey)) return;
        Glide.with(context.getApplicationContext())
            .load(user.getProfileImageUrl())
            .apply(new RequestOptions().centerCrop())
            .into(knownImage);
      });
    }
  }
}
