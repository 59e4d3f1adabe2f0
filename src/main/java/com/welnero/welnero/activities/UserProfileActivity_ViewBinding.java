/*
 * Looks up the profile screen's views in a given root view, stores them in the activity's fields,
 * and attaches click listeners that pass each tap to a no-argument handler method on the activity.
 * The constructor must run after the layout is inflated, because every lookup is required and
 * fails on a missing or wrongly typed view. Each clickable view is also kept in a private field so
 * that unbind can detach its listener. unbind nulls the activity's view fields and those private
 * references, and may be called only once per binding.
 */
package com.welnero.welnero.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.CustomViewPager;
import com.welnero.welnero.custom.UserIcon;

/**
 * Implements Unbinder so the activity can release all of its view references with one unbind call.
 */
public class UserProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private UserProfileActivity target;

  /**
   * Holds the posts segment card only so that unbind can remove its click listener; the other
   * private view fields below do the same for their own clickable views.
   */
  private View view7f0800dd;

  private View view7f0800de;

  private View view7f0800dc;

  private View view7f0800df;

  private View view7f0800d5;

  private View view7f0800bf;

  private View view7f0800d7;

  private View view7f0800c0;

  private View view7f0800c8;

  private View view7f0800ba;

  private View view7f0800bc;

  private View view7f0800e7;

  private View view7f080053;

  private View view7f080214;

  /**
   * Searches from the window's decor view, so it sees the whole content the activity has set;
   * called before setContentView, it would find none of the required views and throw.
   */
  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the quoted field or method when the
   * id is absent, and castView throws likewise when the view has another class, so binding either
   * completes fully or fails.
   */
  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    this.target = target;

    // Scratch variable: each clickable view is fetched untyped first, so the same instance can
    // both receive a listener and be cast into the activity field.
    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", UserIcon.class);
    target.tvBio = Utils.findRequiredViewAsType(source, R.id.tv_bio, "field 'tvBio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_segment_posts, "field 'btnSegmentPosts' and method 'onBtnSegmentPostsClicked'");
    target.btnSegmentPosts = Utils.castView(view, R.id.btn_segment_posts, "field 'btnSegmentPosts'", CardView.class);
    view7f0800dd = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSegmentPostsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_segment_questions, "field 'btnSegmentQuestions' and method 'onBtnSegmentQuestionsClicked'");
    target.btnSegmentQuestions = Utils.castView(view, R.id.btn_segment_questions, "field 'btnSegmentQuestions'", CardView.class);
    view7f0800de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSegmentQuestionsClicked();
      }
    });
    // The favourites card forwards its taps to onBtnSegmentSharedClicked, so a search for a
    // favourites-named handler will not find the method it calls.
    view = Utils.findRequiredView(source, R.id.btn_segment_favourites, "field 'btnSegmentFavourites' and method 'onBtnSegmentSharedClicked'");
    target.btnSegmentFavourites = Utils.castView(view, R.id.btn_segment_favourites, "field 'btnSegmentFavourites'", CardView.class);
    view7f0800dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSegmentSharedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_segment_starred, "field 'btnSegmentStarred' and method 'onBtnSegmentStarredClicked'");
    target.btnSegmentStarred = Utils.castView(view, R.id.btn_segment_starred, "field 'btnSegmentStarred'", CardView.class);
    view7f0800df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSegmentStarredClicked();
      }
    });
    // Views with no click handler, such as the pager and the profile text rows, get no private
    // field because unbind has no listener to detach from them.
    target.profileViewPager = Utils.findRequiredViewAsType(source, R.id.profile_view_pager, "field 'profileViewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_posts, "field 'btnPosts' and method 'onBtnPostsClicked'");
    target.btnPosts = Utils.castView(view, R.id.btn_posts, "field 'btnPosts'", TextView.class);
    view7f0800d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnPostsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_followers, "field 'btnFollowers' and method 'onBtnFollowersClicked'");
    target.btnFollowers = Utils.castView(view, R.id.btn_followers, "field 'btnFollowers'", TextView.class);
    view7f0800bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnFollowersClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_questions, "field 'btnQuestions' and method 'onBtnQuestionsClicked'");
    target.btnQuestions = Utils.castView(view, R.id.btn_questions, "field 'btnQuestions'", TextView.class);
    view7f0800d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnQuestionsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_following, "field 'btnFollowing' and method 'onBtnFollowingClicked'");
    target.btnFollowing = Utils.castView(view, R.id.btn_following, "field 'btnFollowing'", TextView.class);
    view7f0800c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnFollowingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message, "field 'btnMessage' and method 'onBtnMessageClicked'");
    target.btnMessage = Utils.castView(view, R.id.btn_message, "field 'btnMessage'", TextView.class);
    view7f0800c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnMessageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_profile, "field 'btnEditProfile' and method 'onBtnEditProfileClicked'");
    target.btnEditProfile = Utils.castView(view, R.id.btn_edit_profile, "field 'btnEditProfile'", TextView.class);
    view7f0800ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnEditProfileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onBtnFollowClicked'");
    target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", TextView.class);
    view7f0800bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnFollowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_un_follow, "field 'btnUnFollow' and method 'onBtnUnFollowClicked'");
    target.btnUnFollow = Utils.castView(view, R.id.btn_un_follow, "field 'btnUnFollow'", TextView.class);
    view7f0800e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnUnFollowClicked();
      }
    });
    target.profileDetails = Utils.findRequiredViewAsType(source, R.id.profile_details, "field 'profileDetails'", LinearLayout.class);
    target.profileWork = Utils.findRequiredViewAsType(source, R.id.profile_work, "field 'profileWork'", TextView.class);
    target.profileCollege = Utils.findRequiredViewAsType(source, R.id.profile_college, "field 'profileCollege'", TextView.class);
    target.profileMajor = Utils.findRequiredViewAsType(source, R.id.profile_major, "field 'profileMajor'", TextView.class);
    target.profileLevel = Utils.findRequiredViewAsType(source, R.id.profile_level, "field 'profileLevel'", TextView.class);
    // The share icon is stored in profileShare, but its taps call dynamicLinkSetup.
    view = Utils.findRequiredView(source, R.id.action_dynamicShare, "field 'profileShare' and method 'dynamicLinkSetup'");
    target.profileShare = Utils.castView(view, R.id.action_dynamicShare, "field 'profileShare'", ImageView.class);
    view7f080053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dynamicLinkSetup();
      }
    });
    // The user image has a click handler but no activity field, so unbind only detaches its
    // listener and has nothing on the activity to null.
    view = Utils.findRequiredView(source, R.id.img_user, "method 'onImgUserClicked'");
    view7f080214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgUserClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field before anything else, so a second unbind
    // sees null and throws instead of running twice.
    UserProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor filled, so the activity no longer holds views from a
    // layout that is being torn down.
    target.actionBar = null;
    target.userIcon = null;
    target.tvBio = null;
    target.btnSegmentPosts = null;
    target.btnSegmentQuestions = null;
    target.btnSegmentFavourites = null;
    target.btnSegmentStarred = null;
    target.profileViewPager = null;
    target.btnPosts = null;
    target.btnFollowers = null;
    target.btnQuestions = null;
    target.btnFollowing = null;
    target.btnMessage = null;
    target.btnEditProfile = null;
    target.btnFollow = null;
    target.btnUnFollow = null;
    target.profileDetails = null;
    target.profileWork = null;
    target.profileCollege = null;
    target.profileMajor = null;
    target.profileLevel = null;
    target.profileShare = null;

    // Each listener is detached because the anonymous listeners capture the activity; left in
    // place, they would keep the activity reachable from its views.
    view7f0800dd.setOnClickListener(null);
    view7f0800dd = null;
    view7f0800de.setOnClickListener(null);
    view7f0800de = null;
    view7f0800dc.setOnClickListener(null);
    view7f0800dc = null;
    view7f0800df.setOnClickListener(null);
    view7f0800df = null;
    view7f0800d5.setOnClickListener(null);
    view7f0800d5 = null;
    view7f0800bf.setOnClickListener(null);
    view7f0800bf = null;
    view7f0800d7.setOnClickListener(null);
    view7f0800d7 = null;
    view7f0800c0.setOnClickListener(null);
    view7f0800c0 = null;
    view7f0800c8.setOnClickListener(null);
    view7f0800c8 = null;
    view7f0800ba.setOnClickListener(null);
    view7f0800ba = null;
    view7f0800bc.setOnClickListener(null);
    view7f0800bc = null;
    view7f0800e7.setOnClickListener(null);
    view7f0800e7 = null;
    view7f080053.setOnClickListener(null);
    view7f080053 = null;
    view7f080214.setOnClickListener(null);
    view7f080214 = null;
  }
}
