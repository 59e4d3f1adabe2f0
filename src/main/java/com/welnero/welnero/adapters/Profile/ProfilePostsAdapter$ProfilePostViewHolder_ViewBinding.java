/*
 * Wires a ProfilePostViewHolder to its row views. The constructor looks up the post image and the
 * play icon in the given view and stores them in the holder, and unbind sets both back to null.
 * Each lookup throws if the id is missing or the view is not an ImageView.
 */
package com.welnero.welnero.adapters.Profile;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

public class ProfilePostsAdapter$ProfilePostViewHolder_ViewBinding implements Unbinder {
  private ProfilePostsAdapter.ProfilePostViewHolder target;

  @UiThread
  public ProfilePostsAdapter$ProfilePostViewHolder_ViewBinding(
      ProfilePostsAdapter.ProfilePostViewHolder target, View source) {
    this.target = target;

    target.imgPost = Utils.findRequiredViewAsType(source, R.id.img_post, "field 'imgPost'", ImageView.class);
    target.imgPlayIcon = Utils.findRequiredViewAsType(source, R.id.img_play_icon, "field 'imgPlayIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfilePostsAdapter.ProfilePostViewHolder target = this.target;
    // unbind may run only once per binding: target is nulled just below, so a second call fails
    // here instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPost = null;
    target.imgPlayIcon = null;
  }
}
