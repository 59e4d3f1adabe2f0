/*
 * Shows suggested user keys with a follow button and writes the user's choice back to the
 * database. setSuggestionsList installs the keys and redraws. It then reads the signed-in user's
 * following node once, which stores followingRef and removes suggestions that are already
 * followed. Accepting writes true under followingRef and deletes the suggestion node. Declining
 * stores false for the suggestion instead, and both paths end in removeItem. Each holder loads its
 * user profile asynchronously and ignores answers for a key it no longer shows.
 */
package com.welnero.welnero.adapters.Feeds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.Helper;
import com.welnero.welnero.helpers.managers.FirebaseManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UserSuggestionsAdapter
  extends RecyclerView.Adapter<UserSuggestionsAdapter.SuggestionViewHolder>
{
  private FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();
  /**
   * Set only by fetchFollowings, so it stays null until setSuggestionsList has run with a
   * signed-in user.
   */
  private DatabaseReference followingRef;
  private Context context;
  /**
   * removeItem changes this list in place, so the list passed in must support remove.
   */
  private List<String> suggestionsList;

  public UserSuggestionsAdapter(Context context, List<String> suggestionsList)
  {
    this.context = context;
    this.suggestionsList = suggestionsList;
  }

  /**
   * Does nothing when no user was signed in as the list loaded, because followingRef is then null.
   */
  private void acceptSuggestion(int position)
  {
    if (this.followingRef != null)
    {
      // Following entries are stored as key to true, the same shape that fetchFollowings reads
      // back.
      this.followingRef.child(this.suggestionsList.get(position)).setValue(true);
      deleteSuggestion(position);
    }
  }

  /**
   * Unlike declineSuggestion, this removes the suggestion node entirely; the local row is removed
   * even when no user is signed in.
   */
  private void deleteSuggestion(int position)
  {
    if (this.mAuth.getUid() != null)
    {
      String userKey = this.suggestionsList.get(position);
      FirebaseManager.getInstance().getDatabaseFor(FireKey.suggestedUsers).child(this.mAuth.getUid()).child(userKey).removeValue();
    }
    removeItem(position);
  }

  // Drops suggestions for users that are already followed
  private void fetchFollowings()
  {
    if (this.mAuth.getUid() == null)
      return;
    this.followingRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.following).child(this.mAuth.getUid());
    this.followingRef.addListenerForSingleValueEvent(new ValueEventListener()
    {
      @Override
      public void onCancelled(DatabaseError error)
      {
      }

      @Override
      public void onDataChange(DataSnapshot snapshot)
      {
        // For each followed key still in the list, the index is looked up at that moment because
        // every deletion shifts later rows; with keys [a, b, c] and b followed, b is removed at
        // index 1, leaving [a, c].
        for (DataSnapshot child : snapshot.getChildren())
        {
          if (((Boolean) child.getValue()) && (UserSuggestionsAdapter.this.suggestionsList.contains(child.getKey())))
            UserSuggestionsAdapter.this.deleteSuggestion(UserSuggestionsAdapter.this.suggestionsList.indexOf(child.getKey()));
        }
      }
    });
  }

  /**
   * Rows from the removed position onward are marked changed so they rebind with their new
   * positions. Removing index 1 from five keys leaves four and marks three rows starting at index
   * 1.
   */
  private void removeItem(int position)
  {
    this.suggestionsList.remove(position);
    notifyItemRemoved(position);
    notifyItemRangeChanged(position, this.suggestionsList.size() - position);
  }

  public int getItemCount()
  {
    return this.suggestionsList.size();
  }

  public void onBindViewHolder(SuggestionViewHolder holder, int position)
  {
    holder.loadUser(this.context, this.suggestionsList.get(position));
    // The handler captures the position from this bind; rows after a removal are rebound, which
    // refreshes their captured positions.
    holder.buttonFollow.setOnClickListener(view -> acceptSuggestion(position));
  }

  public SuggestionViewHolder onCreateViewHolder(ViewGroup group, int viewType)
  {
    return new SuggestionViewHolder(LayoutInflater.from(group.getContext()).inflate(R.layout.row_suggestion, group, false));
  }

  /**
   * The list is set and drawn before fetchFollowings, because the following read removes rows from
   * this same list by index.
   */
  public void setSuggestionsList(List<String> suggestionsList)
  {
    this.suggestionsList = suggestionsList;
    notifyDataSetChanged();
    fetchFollowings();
  }

  /**
   * Public so the hosting screen can dismiss a row; the suggestion stays stored with the value
   * false rather than being removed.
   */
  public void declineSuggestion(int position)
  {
    if (this.mAuth.getUid() != null)
    {
      String userKey = this.suggestionsList.get(position);
      FirebaseManager.getInstance().getDatabaseFor(FireKey.suggestedUsers).child(this.mAuth.getUid()).child(userKey).setValue(false);
    }
    removeItem(position);
  }

  static class SuggestionViewHolder extends RecyclerView.ViewHolder
  {

    @BindView(R.id.btn_follow)
    TextView buttonFollow;

    @BindView(R.id.iv_contact_image)
    CircleImageView contactImage;

    @BindView(R.id.tv_contact_name)
    TextView contactName;

    @BindView(R.id.tv_contact_status)
    TextView contactStatus;

    /**
     * Key this holder was last asked to show; the getUser callback compares against it so a late
     * answer on a recycled holder is dropped.
     */
    private String boundUserKey;

    SuggestionViewHolder(View view)
    {
      super(view);
      ButterKnife.bind(this, view);
    }

    /**
     * The name, bio and image keep the previous row's values until the lookup answers.
     */
    void loadUser(Context context, final String userKey)
    {
      boundUserKey = userKey;
      Helper.getInstance().getUser(userKey, user -> {
        if (!userKey.equals(boundUserKey))
          return;
        contactStatus.setText(user.getBio());
        contactName.setText(user.getUsername());
        // The application context ties the image request to the app's lifetime rather than to a
        // screen.
        Glide.with(context.getApplicationContext()).load(user.getProfileImageUrl()).apply(new RequestOptions().placeholder(R.drawable.ic_post_user).centerCrop()).into(contactImage);
      });
    }
  }
}
