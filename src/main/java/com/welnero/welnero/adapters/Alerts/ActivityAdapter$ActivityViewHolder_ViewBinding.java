/*
 * Copies the four views of an activity row into the holder's fields by id when constructed, and
 * nulls them again in unbind. ButterKnife's findRequiredViewAsType throws if an id is absent from
 * the source view or has a different type, so a layout mismatch makes construction fail rather
 * than leave a field null.
 */
package com.welnero.welnero.adapters.Alerts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.UserIcon;

public class ActivityAdapter$ActivityViewHolder_ViewBinding implements Unbinder {
  private ActivityAdapter.ActivityViewHolder target;

  public ActivityAdapter$ActivityViewHolder_ViewBinding(ActivityAdapter.ActivityViewHolder target,
      View source) {
    this.target = target;

    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", UserIcon.class);
    target.tvAlertMsg = Utils.findRequiredViewAsType(source, R.id.tv_alert_msg, "field 'tvAlertMsg'", TextView.class);
    target.tvTimeAgo = Utils.findRequiredViewAsType(source, R.id.tv_time_ago, "field 'tvTimeAgo'", TextView.class);
    target.imgPost = Utils.findRequiredViewAsType(source, R.id.img_post, "field 'imgPost'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityAdapter.ActivityViewHolder target = this.target;
    // unbind works only once: the first call nulls target, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.tvAlertMsg = null;
    target.tvTimeAgo = null;
    target.imgPost = null;
  }
}
