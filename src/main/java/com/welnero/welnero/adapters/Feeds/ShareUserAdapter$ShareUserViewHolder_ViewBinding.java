/*
 * Binds the checkbox, avatar and name views of a share row to a ShareUserViewHolder by resource id
 * and type, and nulls them on unbind. Unbinding twice throws, since the first call clears the
 * target.
 */
package com.welnero.welnero.adapters.Feeds;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareUserAdapter$ShareUserViewHolder_ViewBinding implements Unbinder {
  private ShareUserAdapter.ShareUserViewHolder target;

  public ShareUserAdapter$ShareUserViewHolder_ViewBinding(
      ShareUserAdapter.ShareUserViewHolder target, View source) {
    this.target = target;

    target.btnSelect = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'btnSelect'", CheckBox.class);
    // These ids match the ones the search row uses; each lookup is scoped to source, so only this
    // row's views are found.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareUserAdapter.ShareUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSelect = null;
    target.imgUser = null;
    target.tvUsername = null;
  }
}
