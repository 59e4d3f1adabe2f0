/*
 * Wires a GroupsFragment's widgets and click handlers to the views under a given root, and later
 * undoes that wiring. The constructor looks up each required view in source by its R.id, stores
 * typed references into the fragment's fields, and attaches a DebouncingOnClickListener that
 * forwards taps to one fragment method. Each clickable view is also kept in a view7f… field so
 * unbind can detach its listener. unbind works once per binding: it nulls target first and clears
 * every fragment field and listener, and a second call throws IllegalStateException.
 */
package com.welnero.welnero.groups;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

public class GroupsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; the constructor sets it and unbind resets it to null, which doubles as
   * the already-unbound marker.
   */
  private GroupsFragment target;

  /**
   * Each View field below holds one click target, paired with the listener set in the constructor,
   * so unbind can remove that listener and drop the reference.
   */
  private View view7f080268;

  private View view7f080045;

  private View view7f08005c;

  private View view7f080078;

  private View view7f080388;

  private View view7f0802af;

  private View view7f08019c;

  private View view7f0802b8;

  private View view7f0801d9;

  /**
   * Utils.findRequiredView throws when an id is absent from source, so binding stops at once with
   * a message naming the field and method; the string arguments only feed that message.
   */
  public GroupsFragment_ViewBinding(final GroupsFragment target, View source) {
    this.target = target;

    View view;
    // list_chat_rooms is both the listChatRooms field and a click target, so a single lookup is
    // cast to ImageView for the field and also kept in view7f080268 for its listener.
    view = Utils.findRequiredView(source, R.id.list_chat_rooms, "field 'listChatRooms' and method 'listMessages'");
    target.listChatRooms = Utils.castView(view, R.id.list_chat_rooms, "field 'listChatRooms'", ImageView.class);
    view7f080268 = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so a fast double tap
    // calls listMessages once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listMessages();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_as, "field 'actionAs' and method 'setPostingAs'");
    target.actionAs = Utils.castView(view, R.id.action_as, "field 'actionAs'", TextView.class);
    view7f080045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPostingAs();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_post, "field 'actionPost' and method 'submitQuestion'");
    target.actionPost = Utils.castView(view, R.id.action_post, "field 'actionPost'", TextView.class);
    view7f08005c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitQuestion();
      }
    });
    // These six views are only fields with no click handler, so no View is kept for them and
    // unbind just nulls the fields.
    target.alertsBadge = Utils.findRequiredViewAsType(source, R.id.alerts_badge, "field 'alertsBadge'", TextView.class);
    target.messageAlertBadge = Utils.findRequiredViewAsType(source, R.id.message_alerts_badge, "field 'messageAlertBadge'", TextView.class);
    target.groupSelection = Utils.findRequiredViewAsType(source, R.id.group_selection, "field 'groupSelection'", TextView.class);
    target.postInput = Utils.findRequiredViewAsType(source, R.id.post_input, "field 'postInput'", EditText.class);
    target.postsRefresh = Utils.findRequiredViewAsType(source, R.id.posts_refresh_view, "field 'postsRefresh'", SwipeRefreshLayout.class);
    target.postsView = Utils.findRequiredViewAsType(source, R.id.posts_view, "field 'postsView'", RecyclerView.class);
    // From here on the views are only click targets: nothing is assigned to the fragment, but each
    // one is kept in a field so its listener can be detached later.
    view = Utils.findRequiredView(source, R.id.alerts, "method 'viewActivities'");
    view7f080078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewActivities();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_question, "method 'searchQuestions'");
    view7f080388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchQuestions();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_groups, "method 'viewGroups'");
    view7f0802af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewGroups();
      }
    });
    view = Utils.findRequiredView(source, R.id.explore_groups, "method 'exploreGroups'");
    view7f08019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exploreGroups();
      }
    });
    view = Utils.findRequiredView(source, R.id.new_groups, "method 'createGroup'");
    view7f0802b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.group_selection_holder, "method 'selectGroups'");
    view7f0801d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectGroups();
      }
    });
  }

  @Override
  public void unbind() {
    GroupsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is copied to a local and the field nulled before any clearing, so a repeat call fails
    // the check above instead of clearing twice.
    this.target = null;

    target.listChatRooms = null;
    target.actionAs = null;
    target.actionPost = null;
    target.alertsBadge = null;
    target.messageAlertBadge = null;
    target.groupSelection = null;
    target.postInput = null;
    target.postsRefresh = null;
    target.postsView = null;

    // The anonymous listeners capture the fragment through target, so removing each one stops the
    // views from reaching the fragment after unbind.
    view7f080268.setOnClickListener(null);
    view7f080268 = null;
    view7f080045.setOnClickListener(null);
    view7f080045 = null;
    view7f08005c.setOnClickListener(null);
    view7f08005c = null;
    view7f080078.setOnClickListener(null);
    view7f080078 = null;
    view7f080388.setOnClickListener(null);
    view7f080388 = null;
    view7f0802af.setOnClickListener(null);
    view7f0802af = null;
    view7f08019c.setOnClickListener(null);
    view7f08019c = null;
    view7f0802b8.setOnClickListener(null);
    view7f0802b8 = null;
    view7f0801d9.setOnClickListener(null);
    view7f0801d9 = null;
  }
}
