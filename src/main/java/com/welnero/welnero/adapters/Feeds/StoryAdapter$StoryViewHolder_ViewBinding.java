/*
 * Binds the name text, user icon and add icon of a story row to a StoryViewHolder by id and type,
 * and clears them on unbind, which throws if called twice.
 */
package com.welnero.welnero.adapters.Feeds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.UserIcon;

public class StoryAdapter$StoryViewHolder_ViewBinding implements Unbinder {
  private StoryAdapter.StoryViewHolder target;

  public StoryAdapter$StoryViewHolder_ViewBinding(StoryAdapter.StoryViewHolder target, View source) {
    this.target = target;

    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", UserIcon.class);
    // img_add_icon must be present even in rows where it is hidden, since the lookup is required
    // and a missing view fails at bind time.
    target.addIcon = Utils.findRequiredViewAsType(source, R.id.img_add_icon, "field 'addIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoryAdapter.StoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsername = null;
    target.userIcon = null;
    target.addIcon = null;
  }
}
