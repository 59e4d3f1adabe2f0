/*
 * Fills ProfileActivity's action bar, coordinator layout, profile image, username field and gender
 * spinner from its view tree, and sends clicks on the profile image to onImageProfileClicked.
 * Every id must be present, or the constructor throws. unbind releases the fields and the image's
 * click listener, and it may run only once.
 */
package com.welnero.welnero.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  private View view7f08020a;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // The image is both a field and a click source, so it is looked up once. It is cast to
    // CircleImageView for the field and kept in view7f08020a so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.imgProfile, "field 'imgProfile' and method 'onImageProfileClicked'");
    target.imgProfile = Utils.castView(view, R.id.imgProfile, "field 'imgProfile'", CircleImageView.class);
    view7f08020a = view;
    // The debouncing listener ignores a repeat click posted before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageProfileClicked();
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.spinnerGender = Utils.findRequiredViewAsType(source, R.id.spinner_gender, "field 'spinnerGender'", Spinner.class);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.coordinatorLayout = null;
    target.imgProfile = null;
    target.etUsername = null;
    target.spinnerGender = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view7f08020a.setOnClickListener(null);
    view7f08020a = null;
  }
}
