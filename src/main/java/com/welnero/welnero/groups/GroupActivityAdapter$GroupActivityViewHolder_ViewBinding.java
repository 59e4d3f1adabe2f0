/*
 * Connects the views of one group activity row to the fields of a GroupActivityViewHolder. The
 * constructor looks up each view by id in the row and assigns it to the matching holder field, and
 * unbind later clears those fields. ButterKnife.bind in the holder's constructor creates this
 * object, so the holder's fields are filled before any fetch or render code touches them.
 */
package com.welnero.welnero.groups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.UserIcon;

public class GroupActivityAdapter$GroupActivityViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this to detect a second call.
   */
  private GroupActivityAdapter.GroupActivityViewHolder target;

  public GroupActivityAdapter$GroupActivityViewHolder_ViewBinding(
      GroupActivityAdapter.GroupActivityViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids, or with a view of the wrong
    // class, fails here rather than on first use.
    target.activityText = Utils.findRequiredViewAsType(source, R.id.activity_text, "field 'activityText'", TextView.class);
    target.activityTime = Utils.findRequiredViewAsType(source, R.id.activity_time, "field 'activityTime'", TextView.class);
    target.groupImage = Utils.findRequiredViewAsType(source, R.id.group_image, "field 'groupImage'", ImageView.class);
    target.optionFirst = Utils.findRequiredViewAsType(source, R.id.option_first, "field 'optionFirst'", TextView.class);
    target.optionFirstHolder = Utils.findRequiredViewAsType(source, R.id.option_first_holder, "field 'optionFirstHolder'", CardView.class);
    target.optionSecond = Utils.findRequiredViewAsType(source, R.id.option_second, "field 'optionSecond'", TextView.class);
    target.optionSecondHolder = Utils.findRequiredViewAsType(source, R.id.option_second_holder, "field 'optionSecondHolder'", CardView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", UserIcon.class);
  }

  @Override
  public void unbind() {
    GroupActivityAdapter.GroupActivityViewHolder target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row views.
    target.activityText = null;
    target.activityTime = null;
    target.groupImage = null;
    target.optionFirst = null;
    target.optionFirstHolder = null;
    target.optionSecond = null;
    target.optionSecondHolder = null;
    target.userImage = null;
  }
}
