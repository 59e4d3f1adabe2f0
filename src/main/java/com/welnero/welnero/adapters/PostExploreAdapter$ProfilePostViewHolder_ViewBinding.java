/*
 * Binds the five thumbnail and play-icon pairs of PostExploreAdapter.ProfilePostViewHolder by id,
 * and clears them again. The constructor looks up ten ImageViews in source, and any missing id
 * throws with the field name in the message. unbind sets all ten fields back to null. It also
 * drops its own reference to the holder, so a second call throws instead of clearing again.
 */
package com.welnero.welnero.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

public class PostExploreAdapter$ProfilePostViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it is kept only so unbind can reach them, and null marks
   * bindings that were already cleared.
   */
  private PostExploreAdapter.ProfilePostViewHolder target;

  @UiThread
  public PostExploreAdapter$ProfilePostViewHolder_ViewBinding(
      PostExploreAdapter.ProfilePostViewHolder target, View source) {
    this.target = target;

    // The views are bound as one image and one play icon per slot, first to fifth, matching the
    // order in which onBindViewHolder reads posts 0 to 4.
    target.firstImage = Utils.findRequiredViewAsType(source, R.id.image_first, "field 'firstImage'", ImageView.class);
    target.firstPlay = Utils.findRequiredViewAsType(source, R.id.play_first, "field 'firstPlay'", ImageView.class);
    target.secondImage = Utils.findRequiredViewAsType(source, R.id.image_second, "field 'secondImage'", ImageView.class);
    target.secondPlay = Utils.findRequiredViewAsType(source, R.id.play_second, "field 'secondPlay'", ImageView.class);
    target.thirdImage = Utils.findRequiredViewAsType(source, R.id.image_third, "field 'thirdImage'", ImageView.class);
    target.thirdPlay = Utils.findRequiredViewAsType(source, R.id.play_third, "field 'thirdPlay'", ImageView.class);
    target.fourthImage = Utils.findRequiredViewAsType(source, R.id.image_fourth, "field 'fourthImage'", ImageView.class);
    target.fourthPlay = Utils.findRequiredViewAsType(source, R.id.play_fourth, "field 'fourthPlay'", ImageView.class);
    target.fifthImage = Utils.findRequiredViewAsType(source, R.id.image_fifth, "field 'fifthImage'", ImageView.class);
    target.fifthPlay = Utils.findRequiredViewAsType(source, R.id.play_fifth, "field 'fifthPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostExploreAdapter.ProfilePostViewHolder target = this.target;
    // The check runs before anything is cleared, so a repeated call changes no fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstImage = null;
    target.firstPlay = null;
    target.secondImage = null;
    target.secondPlay = null;
    target.thirdImage = null;
    target.thirdPlay = null;
    target.fourthImage = null;
    target.fourthPlay = null;
    target.fifthImage = null;
    target.fifthPlay = null;
  }
}
