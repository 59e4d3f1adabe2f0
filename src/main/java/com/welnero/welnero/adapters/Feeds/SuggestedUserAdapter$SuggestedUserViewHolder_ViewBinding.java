/*
 * Connects the suggested-user row holder's view fields to the views of an inflated row, and
 * releases them again. The constructor looks up five views by id, each one required and cast to
 * the field's type, so a missing or mistyped view fails as soon as the row is bound. unbind sets
 * those fields and the target to null, and a second unbind throws.
 */
package com.welnero.welnero.adapters.Feeds;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SuggestedUserAdapter$SuggestedUserViewHolder_ViewBinding implements Unbinder
{
  /**
   * Set to null by unbind, so a null value means the bindings were already released.
   */
  private SuggestedUserAdapter.SuggestedUserViewHolder target;

  public SuggestedUserAdapter$SuggestedUserViewHolder_ViewBinding(SuggestedUserAdapter.SuggestedUserViewHolder target, View view)
  {
    this.target = target;
    target.imgUser = Utils.findRequiredViewAsType(view, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.btnFollow = Utils.findRequiredViewAsType(view, R.id.btn_follow, "field 'btnFollow'", TextView.class);
    target.btnUnFollow = Utils.findRequiredViewAsType(view, R.id.btn_un_follow, "field 'btnUnFollow'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(view, R.id.btn_close, "field 'btnClose'", Button.class);
  }

  @Override
  public void unbind()
  {
    SuggestedUserAdapter.SuggestedUserViewHolder target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imgUser = null;
    target.tvUsername = null;
    target.btnFollow = null;
    target.btnUnFollow = null;
    target.btnClose = null;
  }
}
