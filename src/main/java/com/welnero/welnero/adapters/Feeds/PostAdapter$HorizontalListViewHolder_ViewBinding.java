/*
 * Connects a HorizontalListViewHolder's title text, action text and nested RecyclerView to views
 * found in the row when it is constructed, through Utils.findRequiredViewAsType, which fails when
 * a view is missing or has the wrong type; unbind clears those fields again.
 */
package com.welnero.welnero.adapters.Feeds;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.WelneRo.R;

public class PostAdapter$HorizontalListViewHolder_ViewBinding implements Unbinder {
  private PostAdapter.HorizontalListViewHolder target;

  public PostAdapter$HorizontalListViewHolder_ViewBinding(PostAdapter.HorizontalListViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, com.welnero.welnero.R.id.tv_action, "field 'tvAction'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, com.welnero.welnero.R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PostAdapter.HorizontalListViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAction = null;
    target.rvList = null;
  }
}
