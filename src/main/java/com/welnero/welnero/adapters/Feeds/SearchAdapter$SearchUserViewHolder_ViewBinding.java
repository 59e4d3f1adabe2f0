/*
 * Binds the three views of a search suggestion row to a SearchUserViewHolder by id, checking each
 * view's type, and clears them again on unbind. A second unbind throws because the target is
 * already null.
 */
package com.welnero.welnero.adapters.Feeds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchAdapter$SearchUserViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.SearchUserViewHolder target;

  public SearchAdapter$SearchUserViewHolder_ViewBinding(SearchAdapter.SearchUserViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'ivIcon'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvTitle'", TextView.class);
    // tvSubTitle must exist in the layout even for rows that hide it, since every lookup here is
    // required.
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchAdapter.SearchUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
  }
}
