/*
 * Looks up each view of the story screen inside a root view, stores it in the matching
 * StoryActivity field, and attaches click listeners that call the activity's handler methods. The
 * one-argument constructor uses the window's decor view as that root. Each view given a listener
 * is also kept in a private field here so that unbind can detach it later. unbind nulls the
 * activity's view fields, removes every listener, and can succeed only once per instance.
 */
package com.welnero.welnero.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.welnero.welnero.R;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.shts.android.storiesprogressview.StoriesProgressView;

public class StoryActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private StoryActivity target;

  /**
   * Each of these fields holds a view that got a click listener, so unbind can remove that
   * listener even when the activity has no field for the view.
   */
  private View view7f0800b0;

  private View view7f0800cb;

  private View view7f080214;

  private View view7f08046c;

  private View view7f080474;

  private View view7f0800ca;

  private View view7f0800d6;

  private View view7f08012c;

  private View view7f0800e2;

  private View view7f08012e;

  private View view7f0800c5;

  public StoryActivity_ViewBinding(StoryActivity target) {
    // The decor view only contains the screen's views once the activity's layout has been set, so
    // this must run after that; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public StoryActivity_ViewBinding(final StoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, and
    // castView throws if the view is not an ImageView, so a layout mismatch fails here rather than
    // later as a null field.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBtnCloseClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view7f0800b0 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // re-enabled, so a quick double tap on back calls onBtnCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCloseClicked();
      }
    });
    // The avatar, the username and the time (below) all call viewUser, so tapping any of the three
    // has the same effect.
    view = Utils.findRequiredView(source, R.id.img_user, "field 'imgUser' and method 'viewUser'");
    target.imgUser = Utils.castView(view, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    view7f080214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'viewUser'");
    target.tvUsername = Utils.castView(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
    view7f080474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'viewUser'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view7f08046c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_options, "field 'btnOptions' and method 'onBtnOptionsClicked'");
    target.btnOptions = Utils.castView(view, R.id.btn_options, "field 'btnOptions'", ImageView.class);
    view7f0800cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnOptionsClicked();
      }
    });
    // These views have no click handler, so they are found and cast in one call and no private
    // field is kept for them.
    target.imageStory = Utils.findRequiredViewAsType(source, R.id.img_story, "field 'imageStory'", ImageView.class);
    target.videoStory = Utils.findRequiredViewAsType(source, R.id.video_story, "field 'videoStory'", PlayerView.class);
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'onBtnPreviousClicked'");
    // btnPrevious and btnNext are stored as plain View, so they need no cast.
    target.btnPrevious = view;
    view7f0800d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnPreviousClicked();
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onBtnNextClicked'");
    target.btnNext = view;
    view7f0800ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNextClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.containerMessage = Utils.findRequiredViewAsType(source, R.id.container_message, "field 'containerMessage'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.welnero.WelneRo.R.id.container_reply, "field 'containerReply' and method 'onContainerReplyClicked'");
    target.containerReply = Utils.castView(view, com.welnero.WelneRo.R.id.container_reply, "field 'containerReply'", LinearLayout.class);
    view7f08012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerReplyClicked();
      }
    });
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_message, "field 'btnSendMessage' and method 'onBtnSendMessageClicked'");
    target.btnSendMessage = Utils.castView(view, R.id.btn_send_message, "field 'btnSendMessage'", ImageView.class);
    view7f0800e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSendMessageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_viewers, "field 'containerViewers' and method 'viewViewers'");
    target.containerViewers = Utils.castView(view, R.id.container_viewers, "field 'containerViewers'", LinearLayout.class);
    view7f08012e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewViewers();
      }
    });
    target.tv_viewers_count = Utils.findRequiredViewAsType(source, R.id.tv_viewers_count, "field 'tv_viewers_count'", TextView.class);
    target.storyProgressbar = Utils.findRequiredViewAsType(source, R.id.story_progressbar, "field 'storyProgressbar'", StoriesProgressView.class);
    target.svContainerMedia = Utils.findRequiredViewAsType(source, R.id.sv_container_media, "field 'svContainerMedia'", ScrollView.class);
    // btn_like has no field on the activity; the private field is the only reference to it and
    // exists solely so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_like, "method 'onBtnLikeClicked'");
    view7f0800c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLikeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StoryActivity target = this.target;
    // A second call finds target already null and throws, so each binding is unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is cleared before anything else.
    this.target = null;

    // Nulling the fields releases the activity's references to the views; handlers that run
    // afterwards see null fields.
    target.btnBack = null;
    target.imgUser = null;
    target.tvUsername = null;
    target.tvTime = null;
    target.btnOptions = null;
    target.imageStory = null;
    target.videoStory = null;
    target.btnPrevious = null;
    target.emptyView = null;
    target.btnNext = null;
    target.progressBar = null;
    target.containerMessage = null;
    target.containerReply = null;
    target.etMessage = null;
    target.btnSendMessage = null;
    target.containerViewers = null;
    target.tv_viewers_count = null;
    target.storyProgressbar = null;
    target.svContainerMedia = null;

    // Clearing each listener drops the anonymous listener and its captured target, so the views no
    // longer refer to the activity.
    view7f0800b0.setOnClickListener(null);
    view7f0800b0 = null;
    view7f080214.setOnClickListener(null);
    view7f080214 = null;
    view7f080474.setOnClickListener(null);
    view7f080474 = null;
    view7f08046c.setOnClickListener(null);
    view7f08046c = null;
    view7f0800cb.setOnClickListener(null);
    view7f0800cb = null;
    view7f0800d6.setOnClickListener(null);
    view7f0800d6 = null;
    view7f0800ca.setOnClickListener(null);
    view7f0800ca = null;
    view7f08012c.setOnClickListener(null);
    view7f08012c = null;
    view7f0800e2.setOnClickListener(null);
    view7f0800e2 = null;
    view7f08012e.setOnClickListener(null);
    view7f08012e = null;
    view7f0800c5.setOnClickListener(null);
    view7f0800c5 = null;
  }
}
