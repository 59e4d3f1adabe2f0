package com.welnero.welnero.groups;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.utils.CommonUtils;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.ForumChatRoom;
import com.welnero.welnero.models.Group;
import com.welnero.welnero.models.feeds.PostUser;

import java.util.List;

/**
 * Shows forum chat rooms in one of two modes. The active list shows time, a next arrow and, while
 * editing, a selection box. The hidden list shows only an unhide button.
 */
public class ForumChatRoomAdapter extends RecyclerView.Adapter<ForumChatRoomAdapter.ForumChatRoomViewHolder> {

  private List<ForumChatRoom> forumChatRooms;
  private OnForumChatRoomClicked listener;
  private boolean isActive;
  private boolean isEditing;
  private static final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

  @Override
  public ForumChatRoomAdapter.ForumChatRoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return new ForumChatRoomViewHolder(parent.getContext(),
        inflater.inflate(ForumChatRoomViewHolder.LAYOUT_RES, parent, false));
  }

  @Override
  public void onBindViewHolder(ForumChatRoomAdapter.ForumChatRoomViewHolder holder, int position) {
    // Recycled rows must not carry a check from an earlier edit session.
    if (!isEditing) holder.selection.setChecked(false);
    holder.time.setVisibility(isActive ? View.VISIBLE : View.GONE);
    holder.nextButton.setVisibility(isActive ? View.VISIBLE : View.GONE);
    holder.unhideButton.setVisibility(isActive ? View.GONE : View.VISIBLE);

    // Selection boxes appear only when editing the active list.
    holder.selection.setVisibility(isEditing && isActive ? View.VISIBLE : View.GONE);

    holder.render(forumChatRooms.get(position));
    // A tap opens the room only in the active list. In edit mode the same tap also toggles the
    // row's checkbox.
    holder.itemView.setOnClickListener(view -> {
      if (isActive && listener != null && forumChatRooms.get(position) != null) {
        listener.onClick(forumChatRooms.get(position).getKey());
      }

      if (isEditing)
        holder.selection.setChecked(!holder.selection.isChecked());
    });

    holder.unhideButton.setOnClickListener(view -> {
      // Hidden rooms are unhidden by writing true for the current user.
      if (!isActive)
        updateRoomVisibility(position, true);
    });
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero rows until setForumChatRooms is called.
    return forumChatRooms == null ? 0 : forumChatRooms.size();
  }

  interface OnForumChatRoomClicked {
    void onClick(String roomId);
  }

  /**
   * Does not notify. Rows change only on the next rebind, for example after setEditing or
   * setForumChatRooms.
   */
  public void setActive(boolean active) {
    isActive = active;
  }

  public void setEditing(boolean editing) {
    isEditing = editing;
    notifyDataSetChanged();
  }

  void setForumChatRooms(List<ForumChatRoom> forumChatRooms) {
    this.forumChatRooms = forumChatRooms;
    notifyDataSetChanged();
  }

  public void setListener(OnForumChatRoomClicked listener) {
    this.listener = listener;
  }

  public void updateRoomVisibility(int position, boolean visibility) {
    // Does nothing without a signed-in user or for a position outside the list.
    if (mAuth.getUid() == null || position >= forumChatRooms.size() || position < 0) return;

    ForumChatRoom chatRoom = forumChatRooms.get(position);

    // The flag is written both directly under the room keyed by user id and under the room's users
    // node. Neither write is awaited.
    FirebaseManager.getInstance().getDatabaseFor(FireKey.forumChatRooms)
        .child(chatRoom.getKey()).child(mAuth.getUid())
        .setValue(visibility);

    FirebaseManager.getInstance().getDatabaseFor(FireKey.forumChatRooms)
        .child(chatRoom.getKey()).child(FireKey.ForumChatRooms.users).child(mAuth.getUid())
        .setValue(visibility);
  }

  /**
   * Renders one room row. Sender and group are fetched once and then cached on the model.
   */
  static class ForumChatRoomViewHolder extends RecyclerView.ViewHolder {

    static final int LAYOUT_RES = R.layout.row_forum_chat_room;
    private Context context;
    private ForumChatRoom boundRoom;

    private static final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

    @BindView(R.id.selection) CheckBox selection;

    @BindView(R.id.btn_unhide) TextView unhideButton;
    @BindView(R.id.btn_next) ImageView nextButton;

    @BindView(R.id.group_image) ImageView groupImage;

    @BindView(R.id.group_name) TextView groupName;
    @BindView(R.id.time) TextView time;
    @BindView(R.id.sender) TextView sender;
    @BindView(R.id.text) TextView text;
    @BindView(R.id.unread_count) TextView unreadCount;

    ForumChatRoomViewHolder(Context context, View itemView) {
      super(itemView);
      this.context = context;
      ButterKnife.bind(this, itemView);
    }

    void render(ForumChatRoom forumChatRoom) {
      boundRoom = forumChatRoom;

      // Rounds corners with a 12 px radius and shows the group avatar while the image loads.
      RequestOptions requestOptions = new RequestOptions()
          .transform(new RoundedCorners(12))
          .placeholder(R.drawable.ic_group_avatar);

      // Set text
      text.setText(forumChatRoom.getText());

      // Set group name
      groupName.setText(forumChatRoom.getGroupName());

      // Set message time
      time.setText(CommonUtils.INSTANCE.getChatRoomDate(forumChatRoom.getTime()));

      // Badge rule: hidden below 1, exact count from 1 to 10, "10+" above that. For example, 7
      // shows "7" and 11 shows "10+".
      if (forumChatRoom.getUnreadCount() < 1) {
        unreadCount.setVisibility(View.GONE);
      } else if (forumChatRoom.getUnreadCount() <= 10) {
        unreadCount.setVisibility(View.VISIBLE);
        unreadCount.setText(forumChatRoom.getUnreadCount() + "");
      } else {
        unreadCount.setVisibility(View.VISIBLE);
        unreadCount.setText("10+");
      }

      // The user's own messages show the "me" string with no lookup.
      if (mAuth.getUid() != null && mAuth.getUid().equals(forumChatRoom.getSenderId())) {
        sender.setText(context.getString(R.string.me));
      } else {
        // Once fetchSender stores the user on the model, later binds of the same room skip the
        // query.
        if (forumChatRoom.getSender() == null) {
          fetchSender(forumChatRoom);
        } else {
          sender.setText(forumChatRoom.getSender().getUsername());
        }
      }

      // Set group image
      if (forumChatRoom.getGroup() == null) {
        // The first bind fetches the group. Later binds reuse the cached one.
        fetchGroupImage(forumChatRoom, requestOptions);
      } else {
        // Uses the application context, so the load is tied to the app rather than to this screen.
        Glide.with(context.getApplicationContext())
            .load(forumChatRoom.getGroup().getImageUrl())
            .apply(requestOptions)
            .into(groupImage);
      }
    }

    /**
     * A room with no sender id shows as anonymous without any query.
     */
    private void fetchSender(ForumChatRoom forumChatRoom) {
      if (forumChatRoom.getSenderId() == null) {
        sender.setText(context.getString(R.string.as_anonymous));
        return;
      }
      FirebaseManager.getInstance()
          .getDatabaseFor(FireKey.users)
          .child(forumChatRoom.getSenderId())
          .addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
              if (forumChatRoom != boundRoom) return;
              // A missing user record also shows as anonymous and is not cached, so the next bind
              // queries again.
              if (dataSnapshot.getValue() == null) {
                sender.setText(context.getString(R.string.as_anonymous));
              } else {
                PostUser postUser = new PostUser(dataSnapshot);
                forumChatRoom.setSender(postUser);
                sender.setText(postUser.getUsername());
              }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
          });
    }

    /**
     * Groups are looked up by the chat room's key, so a room shares its key with its group.
     */
    private void fetchGroupImage(ForumChatRoom forumChatRoom, RequestOptions requestOptions) {
      FirebaseManager.getInstance()
          .getDatabaseFor(FireKey.Groups)
          .child(forumChatRoom.getKey())
          .addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
              // With no group record, nothing is loaded and the image view keeps whatever it
              // showed.
              if (dataSnapshot.getValue() == null || forumChatRoom != boundRoom) return;
              Group group = new Group(dataSnapshot);
              forumChatRoom.setGroup(group);

              Glide.with(context.getApplicationContext())
                  .load(group.getImageUrl())
                  .apply(requestOptions)
                  .into(groupImage);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
          });
    }
  }
}
