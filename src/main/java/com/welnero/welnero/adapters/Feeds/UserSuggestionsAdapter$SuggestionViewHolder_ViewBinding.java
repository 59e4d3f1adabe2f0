/*
 * Connects the suggestion row holder's name, status, follow button and image fields to views
 * looked up by id in an inflated row. Each view is required and cast to its field type, so a
 * missing view fails at bind time. unbind sets the fields to null and throws on a second call.
 */
package com.welnero.welnero.adapters.Feeds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserSuggestionsAdapter$SuggestionViewHolder_ViewBinding implements Unbinder
{
  /**
   * Null once unbind has run, so a repeated unbind can be detected and rejected.
   */
  private UserSuggestionsAdapter.SuggestionViewHolder target;

  public UserSuggestionsAdapter$SuggestionViewHolder_ViewBinding(UserSuggestionsAdapter.SuggestionViewHolder target, View view)
  {
    this.target = target;
    target.contactName = Utils.findRequiredViewAsType(view, R.id.tv_contact_name, "field 'contactName'", TextView.class);
    target.contactStatus = Utils.findRequiredViewAsType(view, R.id.tv_contact_status, "field 'contactStatus'", TextView.class);
    target.buttonFollow = Utils.findRequiredViewAsType(view, R.id.btn_follow, "field 'buttonFollow'", TextView.class);
    target.contactImage = Utils.findRequiredViewAsType(view, R.id.iv_contact_image, "field 'contactImage'", CircleImageView.class);
  }

  @Override
  public void unbind()
  {
    UserSuggestionsAdapter.SuggestionViewHolder target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.contactName = null;
    target.contactStatus = null;
    target.buttonFollow = null;
    target.contactImage = null;
  }
}
