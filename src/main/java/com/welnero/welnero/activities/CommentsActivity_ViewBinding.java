/*
 * Binds the comment screen's views onto the fields of a CommentsActivity and routes clicks on the
 * post button to its onButtonPostClicked method. The constructor finds each required view by id
 * under the source view and assigns it to the matching field. unbind later clears those fields and
 * detaches the click listener, and it may run only once per binding.
 */
package com.welnero.welnero.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BackEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentsActivity_ViewBinding implements Unbinder {
  private CommentsActivity target;

  /**
   * Holds the post button view so unbind can detach the listener from the same view it was
   * attached to.
   */
  private View view7f0800ce;

  /**
   * With no source view given, lookups search the activity window's decor view, so the content
   * view must already be set when this runs.
   */
  public CommentsActivity_ViewBinding(CommentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentsActivity_ViewBinding(final CommentsActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    view = Utils.findRequiredView(source, R.id.btn_post, "field 'btnPost' and method 'onButtonPostClicked'");
    target.btnPost = Utils.castView(view, R.id.btn_post, "field 'btnPost'", TextView.class);
    view7f0800ce = view;
    // The library's DebouncingOnClickListener forwards a click to doClick, which hands it to the
    // activity's post handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonPostClicked();
      }
    });
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", BackEditText.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentsActivity target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.btnPost = null;
    target.etComment = null;
    target.imgUser = null;
    target.rvComments = null;

    view7f0800ce.setOnClickListener(null);
    view7f0800ce = null;
  }
}
