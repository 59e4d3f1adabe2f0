/*
 * Lists users as rows with a name, bio, profile image and a single follow/unfollow button. The
 * button's look follows a live subscription to the signed-in user's following node.
 * onBindViewHolder fills the row through configUserWithFollowStatus and forwards image, name and
 * button taps to OnLikesListener. Each holder keeps its own query and listener, so a rebind
 * removes the previous subscription before adding one for the new user. Taps only report through
 * the listener; the button's text and style change when the database node changes.
 */
package com.welnero.welnero.adapters.Feeds;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.feeds.PostUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UserRowAdapter
  extends RecyclerView.Adapter<UserRowAdapter.LikesViewHolder>
{
  /**
   * Supplies the uid whose following node drives the button; with a null uid the button keeps
   * whatever state it last had.
   */
  private FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();
  private Context context;
  private OnLikesListener listener;
  private List<PostUser> userList;

  public UserRowAdapter(Context context, List<PostUser> userList)
  {
    this.context = context;
    this.userList = userList;
  }

  /**
   * The old listener is removed first; otherwise a recycled holder would keep receiving updates
   * for its earlier user and overwrite the button for the new one. addValueEventListener returns
   * the listener it was given, and that listener is stored so a later bind can detach it.
   */
  private void configFollowStatus(UserRowAdapter.LikesViewHolder holder, PostUser user)
  {
    if (holder.followQuery != null)
    {
      holder.followQuery.removeEventListener(holder.followListener);
      holder.followQuery = null;
    }
    if (this.mAuth.getUid() == null)
      return;
    holder.followQuery = FirebaseManager.getInstance().getDatabaseFor(FireKey.following).child(this.mAuth.getUid());
    holder.followListener = holder.followQuery.addValueEventListener(new ValueEventListener()
    {
      @Override
      public void onCancelled(DatabaseError error)
      {
      }

      @Override
      public void onDataChange(DataSnapshot snapshot)
      {
        // There are three outcomes: an already-followed user gets "unfollow" in the unselected
        // style, the signed-in user's own row hides the button, and anyone else gets "follow" in
        // the selected style.
        if (snapshot.hasChild(user.getUid()))
        {
          holder.btnFollowUnFollow.setVisibility(View.VISIBLE);
          holder.btnFollowUnFollow.setText(R.string.btn_un_follow);
          holder.btnFollowUnFollow.setBackgroundResource(R.drawable.bg_btn_segment_unselected);
          // Passing a null theme resolves the color from the resources alone.
          holder.btnFollowUnFollow.setTextColor(ResourcesCompat.getColor(UserRowAdapter.this.context.getResources(), R.color.colorButtonDefault, null));
          return;
        }
        // The current user cannot follow themselves
        if (user.getUid().equals(UserRowAdapter.this.mAuth.getUid()))
        {
          holder.btnFollowUnFollow.setVisibility(View.GONE);
          return;
        }
        // Opaque white text for the selected follow style.
        holder.btnFollowUnFollow.setTextColor(Color.WHITE);
        holder.btnFollowUnFollow.setVisibility(View.VISIBLE);
        holder.btnFollowUnFollow.setText(R.string.btn_follow);
        holder.btnFollowUnFollow.setBackgroundResource(R.drawable.bg_btn_segment_selected);
      }
    });
  }

  /**
   * The text fields are set right away; the follow state arrives later through the listener that
   * configFollowStatus attaches.
   */
  private void configUserWithFollowStatus(UserRowAdapter.LikesViewHolder holder, PostUser user)
  {
    holder.tvUsername.setText(user.getUsername());
    holder.tvCaption.setText(user.getBio());
    configFollowStatus(holder, user);
    Glide.with(this.context.getApplicationContext()).load(user.getProfileImageUrl()).apply(new RequestOptions().placeholder(R.drawable.ic_post_user).centerCrop()).into(holder.imgUser);
  }

  public int getItemCount()
  {
    return this.userList.size();
  }

  public void onBindViewHolder(UserRowAdapter.LikesViewHolder holder, int position)
  {
    PostUser user = this.userList.get(position);
    configUserWithFollowStatus(holder, user);
    // Tapping either the image or the name reports the same onUserImgClicked event.
    holder.imgUser.setOnClickListener(view -> listener.onUserImgClicked(user));
    holder.tvUsername.setOnClickListener(view -> listener.onUserImgClicked(user));
    holder.btnFollowUnFollow.setOnClickListener(view -> listener.onBtnFollowUnFollowClicked(user));
  }

  public LikesViewHolder onCreateViewHolder(ViewGroup group, int viewType)
  {
    return new LikesViewHolder(LayoutInflater.from(group.getContext()).inflate(R.layout.row_like, group, false));
  }

  public void setListener(OnLikesListener listener)
  {
    this.listener = listener;
  }

  /**
   * Swaps the list and redraws all rows; each rebind replaces that holder's follow subscription.
   */
  public void updateAndNotifyDataSetChanged(List<PostUser> userList)
  {
    this.userList = userList;
    notifyDataSetChanged();
  }

  class LikesViewHolder extends RecyclerView.ViewHolder
  {

    @BindView(R.id.btn_follow_unfollow)
    TextView btnFollowUnFollow;

    @BindView(R.id.img_user)
    CircleImageView imgUser;

    @BindView(R.id.tv_caption)
    TextView tvCaption;

    @BindView(R.id.tv_username)
    TextView tvUsername;

    /**
     * Live query on the following node for the currently bound user; null when no subscription is
     * active.
     */
    Query followQuery;

    /**
     * Listener attached to followQuery, kept so it can be detached on the next bind.
     */
    ValueEventListener followListener;

    LikesViewHolder(View view)
    {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  /**
   * Row-tap callbacks; the adapter itself changes no follow data.
   */
  public interface OnLikesListener
  {
    void onBtnFollowUnFollowClicked(PostUser user);

    void onUserImgClicked(PostUser user);
  }
}
