/*
 * Fills the view fields of an ActionBar.ActionBarViewHolder from an inflated action bar layout and
 * later clears them. The constructor does every lookup at once by resource id, and unbind undoes
 * them. The holder reaches this class through ButterKnife.bind, which finds it by the holder's
 * class name. The target is the one piece of state the two methods share, kept so unbind can null
 * the same fields.
 */
package com.welnero.welnero.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActionBar$ActionBarViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already gone.
   */
  private ActionBar.ActionBarViewHolder target;

  public ActionBar$ActionBarViewHolder_ViewBinding(ActionBar.ActionBarViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given type. It fails with
    // an error quoting the field text if the view is missing or of another type, so a layout
    // lacking any of these ids stops construction.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, com.welnero.WelneRo.R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    target.ivDynamicRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_right_icon, "field 'ivDynamicRightIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.welnero.WelneRo.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.ivAlerts = Utils.findRequiredViewAsType(source, R.id.iv_alerts, "field 'ivAlerts'", ImageView.class);
    target.tvActionBadge = Utils.findRequiredViewAsType(source, R.id.tv_action_badge, "field 'tvActionBadge'", TextView.class);
    target.cvProfileImg = Utils.findRequiredViewAsType(source, R.id.cv_profile_img, "field 'cvProfileImg'", CircleImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, com.welnero.WelneRo.R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.ivRightImage = Utils.findRequiredViewAsType(source, R.id.iv_right_image, "field 'ivRightImage'", ImageView.class);
    target.ivTitleLogo = Utils.findRequiredViewAsType(source, R.id.iv_title_logo, "field 'ivTitleLogo'", ImageView.class);
    // borderBottom only needs to be a View, so no cast is asked for.
    target.borderBottom = Utils.findRequiredView(source, R.id.border_bottom, "field 'borderBottom'");
  }

  @Override
  public void unbind() {
    ActionBar.ActionBarViewHolder target = this.target;
    // Unbind may run once; a second call throws here instead of clearing a holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views, so they are not held past
    // unbind.
    target.ivSearch = null;
    target.ivCamera = null;
    target.ivRightIcon = null;
    target.ivDynamicRightIcon = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.ivAlerts = null;
    target.tvActionBadge = null;
    target.cvProfileImg = null;
    target.ivBack = null;
    target.tvLeftText = null;
    target.ivRightImage = null;
    target.ivTitleLogo = null;
    target.borderBottom = null;
  }
}
