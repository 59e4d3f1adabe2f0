/*
 * Connects a PostViewHolder to the views of a post row. The constructor looks up sixteen child
 * views of source by resource id and stores each one in the matching field of the holder. unbind
 * later sets every one of those fields back to null. When ButterKnife binds a PostViewHolder it
 * creates this class, and the Unbinder it returns is the object whose unbind releases the views.
 */
package com.welnero.welnero.adapters.Feeds;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chahinem.pageindicator.PageIndicator;
import com.welnero.welnero.R;
import com.welnero.welnero.custom.UserIcon;

import im.ene.toro.widget.Container;

public class PostViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; after that it is null, which marks the bindings as
   * cleared.
   */
  private PostViewHolder target;

  public PostViewHolder_ViewBinding(PostViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. If source has no view with the id, or the view is not of the given
    // class, findRequiredViewAsType throws an IllegalStateException whose message names the field
    // from the quoted description. A layout missing any of these views therefore fails at bind
    // time.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", UserIcon.class);
    target.tvTopUsername = Utils.findRequiredViewAsType(source, R.id.tv_top_username, "field 'tvTopUsername'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.btnPostOptions = Utils.findRequiredViewAsType(source, R.id.btn_post_options, "field 'btnPostOptions'", ImageView.class);
    target.btnPostLikes = Utils.findRequiredViewAsType(source, R.id.btn_post_likes, "field 'btnPostLikes'", ImageView.class);
    target.btnPostComments = Utils.findRequiredViewAsType(source, R.id.btn_post_comments, "field 'btnPostComments'", ImageView.class);
    target.btnPostShared = Utils.findRequiredViewAsType(source, R.id.btn_post_shared, "field 'btnPostShared'", ImageView.class);
    target.btnPostFavourite = Utils.findRequiredViewAsType(source, R.id.btn_post_favourite, "field 'btnPostFavourite'", ImageView.class);
    target.tvLikesCount = Utils.findRequiredViewAsType(source, R.id.tv_likes_count, "field 'tvLikesCount'", TextView.class);
    target.tvBottomUsername = Utils.findRequiredViewAsType(source, R.id.tv_bottom_username, "field 'tvBottomUsername'", TextView.class);
    target.tvAllComments = Utils.findRequiredViewAsType(source, R.id.tv_all_comments, "field 'tvAllComments'", TextView.class);
    target.tvTimeAgo = Utils.findRequiredViewAsType(source, R.id.tv_time_ago, "field 'tvTimeAgo'", TextView.class);
    target.containerMedia = Utils.findRequiredViewAsType(source, R.id.container_media, "field 'containerMedia'", Container.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", PageIndicator.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", RelativeLayout.class);
    target.btnDynamicShare = Utils.findRequiredViewAsType(source, R.id.btn_post_dynamicShare, "field 'btnDynamicShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    PostViewHolder target = this.target;
    // A second call to unbind throws instead of doing nothing, because the first call already
    // dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder outlive its views without keeping the layout reachable;
    // after this, the holder's fields read as null.
    target.userIcon = null;
    target.tvTopUsername = null;
    target.tvAddress = null;
    target.btnPostOptions = null;
    target.btnPostLikes = null;
    target.btnPostComments = null;
    target.btnPostShared = null;
    target.btnPostFavourite = null;
    target.tvLikesCount = null;
    target.tvBottomUsername = null;
    target.tvAllComments = null;
    target.tvTimeAgo = null;
    target.containerMedia = null;
    target.pageIndicator = null;
    target.containerLayout = null;
    target.btnDynamicShare = null;
  }
}
