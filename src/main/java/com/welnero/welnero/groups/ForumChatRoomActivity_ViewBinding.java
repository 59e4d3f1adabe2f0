/*
 * Connects ForumChatRoomActivity's view fields and click handlers to views in its layout through
 * ButterKnife, and undoes both on unbind. The constructor looks up each id in the source view and
 * fails if a required view is absent or of the wrong type. It stores each view in the activity's
 * field, and for clickable views it keeps the view locally and attaches a debouncing listener that
 * calls the matching activity method. unbind may run at most once after construction: it nulls the
 * activity's fields, removes the six listeners and drops the local view references.
 */
package com.welnero.welnero.groups;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnero.WelneRo.R;

public class ForumChatRoomActivity_ViewBinding implements Unbinder {
  private ForumChatRoomActivity target;

  /**
   * These View fields exist only so unbind can remove each button's click listener; the activity
   * itself does not keep some of these views.
   */
  private View editListView;

  private View addGroupView;

  private View archiveChatsView;

  private View backButtonView;

  private View readAllView;

  private View archiveView;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must be somewhere in the
   * activity's content after setContentView.
   */
  public ForumChatRoomActivity_ViewBinding(ForumChatRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForumChatRoomActivity_ViewBinding(ForumChatRoomActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
    View view;
    // Throws IllegalStateException naming the field and method if btn_edit_list is missing;
    // castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, com.welnero.welnero.R.id.btn_edit_list, "field 'editListButton' and method 'toggleEditList'");
    target.editListButton = Utils.castView(view, com.welnero.welnero.R.id.btn_edit_list, "field 'editListButton'", ImageView.class);
    editListView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap calls toggleEditList once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleEditList();
      }
    });
    view = Utils.findRequiredView(source, com.welnero.welnero.R.id.btn_add_group, "field 'addGroupButton' and method 'addNewGroup'");
    target.addGroupButton = Utils.castView(view, com.welnero.welnero.R.id.btn_add_group, "field 'addGroupButton'", ImageView.class);
    addGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewGroup();
      }
    });
    target.searchBox = Utils.findRequiredViewAsType(source, com.welnero.welnero.R.id.search_box, "field 'searchBox'", SearchView.class);
    view = Utils.findRequiredView(source, com.welnero.welnero.R.id.archive_chats, "field 'archiveChats' and method 'listArchiveChats'");
    target.archiveChats = Utils.castView(view, com.welnero.welnero.R.id.archive_chats, "field 'archiveChats'", TextView.class);
    archiveChatsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listArchiveChats();
      }
    });
    target.archiveDivider = Utils.findRequiredView(source, com.welnero.welnero.R.id.archive_divider, "field 'archiveDivider'");
    target.chatRoomsView = Utils.findRequiredViewAsType(source, com.welnero.welnero.R.id.chat_rooms, "field 'chatRoomsView'", RecyclerView.class);
    target.ediActionsHolder = Utils.findRequiredViewAsType(source, com.welnero.welnero.R.id.edit_actions, "field 'ediActionsHolder'", LinearLayout.class);
    // The back, read-all and archive views are bound only for their clicks; the activity has no
    // field for them, so only the local reference keeps them reachable for unbind.
    view = Utils.findRequiredView(source, com.welnero.welnero.R.id.btn_back, "method 'onBackPressed'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, com.welnero.welnero.R.id.read_all, "method 'markAllAsRead'");
    readAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.markAllAsRead();
      }
    });
    view = Utils.findRequiredView(source, com.welnero.welnero.R.id.archive, "method 'archiveSelected'");
    archiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.archiveSelected();
      }
    });
  }

  @Override
  public void unbind() {
    ForumChatRoomActivity target = this.target;
    // A second unbind fails here rather than reaching the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.editListButton = null;
    target.addGroupButton = null;
    target.searchBox = null;
    target.archiveChats = null;
    target.archiveDivider = null;
    target.chatRoomsView = null;
    target.ediActionsHolder = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the target each listener captured.
    editListView.setOnClickListener(null);
    editListView = null;
    addGroupView.setOnClickListener(null);
    addGroupView = null;
    archiveChatsView.setOnClickListener(null);
    archiveChatsView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    readAllView.setOnClickListener(null);
    readAllView = null;
    archiveView.setOnClickListener(null);
    archiveView = null;
  }
}
