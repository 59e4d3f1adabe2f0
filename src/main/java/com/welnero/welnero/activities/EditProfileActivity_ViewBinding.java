/*
 * Connects an EditProfileActivity to the views of its layout and later releases them. The
 * constructor looks up each required view by id, stores it in the activity's fields, and attaches
 * click listeners that forward to the activity's handler methods. Views that get a listener are
 * also kept in this binding. unbind reverses this by clearing the activity's fields and detaching
 * every listener, and it may run only once per binding.
 */
package com.welnero.welnero.activities;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private EditProfileActivity target;

  /**
   * Each View field below holds a view that was given a click listener, so that unbind can remove
   * the listener later. Views bound only as fields are not kept here.
   */
  private View tvBioView;

  private View tvMajorView;

  private View tvPositionView;

  private View tvSchoolView;

  private View tvUsernameView;

  private View tvWorkView;

  private View dpContainerView;

  private View btnWorkClearView;

  private View btnPositionClearView;

  private View btnSchoolClearView;

  private View btnMajorClearView;

  /**
   * Uses the window's decor view as the root to search, so every id must exist somewhere in the
   * activity's content once setContentView has run.
   */
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. A layout
    // change that drops or retypes one of these views therefore fails here at bind time rather
    // than later.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", ScrollView.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", CircleImageView.class);
    target.radioLevel = Utils.findRequiredViewAsType(source, R.id.radio_level, "field 'radioLevel'", RadioGroup.class);
    target.spinnerGender = Utils.findRequiredViewAsType(source, R.id.spinner_gender, "field 'spinnerGender'", Spinner.class);
    target.switchVisibility = Utils.findRequiredViewAsType(source, R.id.switch_visibility, "field 'switchVisibility'", SwitchCompat.class);
    // The description names both the field and the handler, so a lookup failure reports which
    // binding broke. The same view is then cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_bio, "field 'tvBio' and method 'setBio'");
    target.tvBio = Utils.castView(view, R.id.tv_bio, "field 'tvBio'", TextView.class);
    tvBioView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap calls
    // setBio once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBio();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_major, "field 'tvMajor' and method 'setMajor'");
    target.tvMajor = Utils.castView(view, R.id.tv_major, "field 'tvMajor'", TextView.class);
    tvMajorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMajor();
      }
    });
    // tvPhone is bound only as a field with no click handler, so it needs no entry among the View
    // fields above.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'setPosition'");
    target.tvPosition = Utils.castView(view, R.id.tv_position, "field 'tvPosition'", TextView.class);
    tvPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPosition();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school, "field 'tvSchool' and method 'setSchool'");
    target.tvSchool = Utils.castView(view, R.id.tv_school, "field 'tvSchool'", TextView.class);
    tvSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSchool();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'setUsername'");
    target.tvUsername = Utils.castView(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
    tvUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUsername();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work, "field 'tvWork' and method 'setWork'");
    target.tvWork = Utils.castView(view, R.id.tv_work, "field 'tvWork'", TextView.class);
    tvWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWork();
      }
    });
    // The photo container and the four clear buttons have no matching activity field. They are
    // looked up only to attach their handlers.
    view = Utils.findRequiredView(source, R.id.dp_container, "method 'onImageProfileClicked'");
    dpContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageProfileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_work_clear, "method 'clearWork'");
    btnWorkClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearWork();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_position_clear, "method 'clearPosition'");
    btnPositionClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearPosition();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_school_clear, "method 'clearSchool'");
    btnSchoolClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSchool();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_major_clear, "method 'clearMajor'");
    btnMajorClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearMajor();
      }
    });
  }

  /**
   * Must be called at most once, because the second call finds target already null and throws.
   * Clearing the fields and detaching the listeners drops the references between the views and the
   * activity.
   */
  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any later use of these fields in the activity sees null rather than a stale
    // view.
    target.actionBar = null;
    target.coordinatorLayout = null;
    target.imgProfile = null;
    target.radioLevel = null;
    target.spinnerGender = null;
    target.switchVisibility = null;
    target.tvBio = null;
    target.tvMajor = null;
    target.tvPhone = null;
    target.tvPosition = null;
    target.tvSchool = null;
    target.tvUsername = null;
    target.tvWork = null;

    // Each anonymous listener holds the activity, so it is removed before the reference to its
    // view is dropped.
    tvBioView.setOnClickListener(null);
    tvBioView = null;
    tvMajorView.setOnClickListener(null);
    tvMajorView = null;
    tvPositionView.setOnClickListener(null);
    tvPositionView = null;
    tvSchoolView.setOnClickListener(null);
    tvSchoolView = null;
    tvUsernameView.setOnClickListener(null);
    tvUsernameView = null;
    tvWorkView.setOnClickListener(null);
    tvWorkView = null;
    dpContainerView.setOnClickListener(null);
    dpContainerView = null;
    btnWorkClearView.setOnClickListener(null);
    btnWorkClearView = null;
    btnPositionClearView.setOnClickListener(null);
    btnPositionClearView = null;
    btnSchoolClearView.setOnClickListener(null);
    btnSchoolClearView = null;
    btnMajorClearView.setOnClickListener(null);
    btnMajorClearView = null;
  }
}
