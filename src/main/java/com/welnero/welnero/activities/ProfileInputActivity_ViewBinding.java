/*
 * Binds ProfileInputActivity's action bar and profile_input text field from the given view tree,
 * or from the window's decor view when only the activity is passed. A missing id throws during
 * construction. unbind nulls both fields and throws if the binding was already cleared.
 */
package com.welnero.welnero.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

public class ProfileInputActivity_ViewBinding implements Unbinder {
  private ProfileInputActivity target;

  /**
   * Uses the whole window, so any view in the activity's layout can be found.
   */
  public ProfileInputActivity_ViewBinding(ProfileInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileInputActivity_ViewBinding(ProfileInputActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.profileInput = Utils.findRequiredViewAsType(source, R.id.profile_input, "field 'profileInput'", EditText.class);
  }

  @Override
  public void unbind() {
    ProfileInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.profileInput = null;
  }
}
