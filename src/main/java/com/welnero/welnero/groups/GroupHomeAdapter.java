/*
 * Lists group posts and, when ads are on, mixes in ad rows at position 1 and every fourth after it
 * (1, 5, 9 and so on). getItemCount, getItemViewType and postPosition must agree on this layout:
 * the first gives the total row count, the second picks the row kind, and the third maps a post
 * row back to its list index.
 */
package com.welnero.welnero.groups;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.welnero.welnero.R;
import com.welnero.welnero.helpers.AdViewHolder;
import com.welnero.welnero.models.GroupPost;

import java.util.List;

public class GroupHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Taken from the parent in onCreateViewHolder and used later in bind, so bind relies on a holder
   * having been created first.
   */
  private Context context;

  private List<GroupPost> groupPostList;

  private boolean withAds;

  private final int AD = 0;

  private final int POST = 1;

  public GroupHomeAdapter(boolean withAds) {

    this.withAds = withAds;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent, int viewType
  ) {

    context = parent.getContext();
    LayoutInflater layoutInflater = LayoutInflater.from(context);

    if (viewType == AD) {
      View view = layoutInflater.inflate(R.layout.row_ad, parent, false);
      return new AdViewHolder(view);
    } else {
      View view = layoutInflater.inflate(R.layout.item_group_post, parent, false);
      return new GroupPostViewHolder(view);
    }
  }

  @Override
  public void onBindViewHolder(
      @NonNull RecyclerView.ViewHolder holder,
      int position
  ) {

    int viewType = getItemViewType(position);

    if (viewType == AD) {
      AdViewHolder adHolder = (AdViewHolder) holder;
      // A fresh ad request is made each time an ad row is bound.
      adHolder.getAdLoader(context).loadAd(new AdRequest.Builder().build());
    } else if (viewType == POST) {
      GroupPost groupPost = groupPostList.get(postPosition(position));
      GroupPostViewHolder groupPostHolder = (GroupPostViewHolder) holder;
      groupPostHolder.setup(context, groupPost);
    }
  }

  @Override
  public int getItemCount() {

    if (groupPostList == null || groupPostList.isEmpty()) {
      return 0;
    }

    // Ads add one row for every three posts, rounded up. For example, 4 posts give 4 + 6/3 = 6
    // rows: P A P P P A.
    return withAds
        ? groupPostList.size() + (groupPostList.size() + 2) / 3
        : groupPostList.size();
  }

  @Override
  public int getItemViewType(int position) {

    // Without ads, every position is a post.
    return withAds && position % 4 == 1
        ? AD
        : POST;
  }

  private int postPosition(int position) {

    int newPosition = position;
    // Position 0 comes before the first ad, so it maps straight to post 0.
    if (groupPostList == null || groupPostList.isEmpty() || position == 0 || !withAds) {
      return newPosition;
    }
    // Position 1 is skipped, and then one ad is taken off for every four rows. For example,
    // position 6 gives 5 - 5/4 = 4, so it shows post 4.
    newPosition = position - 1;
    newPosition -= newPosition / 4;
    return newPosition;
  }

  public void setGroupPostList(List<GroupPost> groupPostList) {

    this.groupPostList = groupPostList;
    notifyDataSetChanged();
  }
}
