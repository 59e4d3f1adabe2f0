/*
 * Declares typed handles for every id-marked view of the activity_forum_chat_view layout, plus two
 * bindable variables, a ChatMessage and a ChatViewModel. A concrete subclass supplies the views
 * through the constructor and implements setData and setViewModel; getData and getViewModel return
 * the stored fields. The inflate overloads inflate the layout and the bind overloads attach to an
 * existing view, all through ViewDataBinding, with the default component unless one is given.
 */
package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.ui.chat.ChatMessage;
import com.welnero.welnero.chatModules.ui.chat.ChatViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityForumChatViewBinding extends ViewDataBinding {
  @NonNull
  public final View bgOverlay;

  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnForward;

  @NonNull
  public final ImageView btnPopCancelReply;

  @NonNull
  public final Button btnReply;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout containerCopy;

  @NonNull
  public final LinearLayout containerDelete;

  @NonNull
  public final LinearLayout containerForward;

  @NonNull
  public final LinearLayout containerReply;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText etSend;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final CircleImageView imgPopContact;

  @NonNull
  public final ImageView imgPopOriginalImage;

  @NonNull
  public final ImageView imgPopVideoIcon;

  @NonNull
  public final ImageView ivAddUser;

  @NonNull
  public final ImageView ivAttachment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout llForward;

  @NonNull
  public final ConstraintLayout mainChatView;

  @NonNull
  public final RelativeLayout replyContainer;

  @NonNull
  public final RecyclerView rvListMessage;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvPopOriginalMessage;

  @NonNull
  public final TextView tvPopOriginalSender;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected ChatMessage mData;

  @Bindable
  protected ChatViewModel mViewModel;

  /**
   * Each view parameter is stored unchanged in the final field of the same name; _localFieldCount
   * goes to ViewDataBinding as the number of observable slots.
   */
  protected ActivityForumChatViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgOverlay, RelativeLayout bottomSheet, Button btnCancel,
      Button btnCopy, Button btnDelete, Button btnForward, ImageView btnPopCancelReply,
      Button btnReply, ConstraintLayout constraintLayout, LinearLayout containerCopy,
      LinearLayout containerDelete, LinearLayout containerForward, LinearLayout containerReply,
      CoordinatorLayout coordinatorLayout, EditText etSend, ImageView imageBackground,
      CircleImageView imgPopContact, ImageView imgPopOriginalImage, ImageView imgPopVideoIcon,
      ImageView ivAddUser, ImageView ivAttachment, ImageView ivBack, ImageView ivCamera,
      ImageView ivImage, ImageView ivRecord, ImageView ivSend, LinearLayout llForward,
      ConstraintLayout mainChatView, RelativeLayout replyContainer, RecyclerView rvListMessage,
      ConstraintLayout toolbar, TextView tvName, TextView tvOnline, TextView tvPopOriginalMessage,
      TextView tvPopOriginalSender, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgOverlay = bgOverlay;
    this.bottomSheet = bottomSheet;
    this.btnCancel = btnCancel;
    this.btnCopy = btnCopy;
    this.btnDelete = btnDelete;
    this.btnForward = btnForward;
    this.btnPopCancelReply = btnPopCancelReply;
    this.btnReply = btnReply;
    this.constraintLayout = constraintLayout;
    this.containerCopy = containerCopy;
    this.containerDelete = containerDelete;
    this.containerForward = containerForward;
    this.containerReply = containerReply;
    this.coordinatorLayout = coordinatorLayout;
    this.etSend = etSend;
    this.imageBackground = imageBackground;
    this.imgPopContact = imgPopContact;
    this.imgPopOriginalImage = imgPopOriginalImage;
    this.imgPopVideoIcon = imgPopVideoIcon;
    this.ivAddUser = ivAddUser;
    this.ivAttachment = ivAttachment;
    this.ivBack = ivBack;
    this.ivCamera = ivCamera;
    this.ivImage = ivImage;
    this.ivRecord = ivRecord;
    this.ivSend = ivSend;
    this.llForward = llForward;
    this.mainChatView = mainChatView;
    this.replyContainer = replyContainer;
    this.rvListMessage = rvListMessage;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.tvPopOriginalMessage = tvPopOriginalMessage;
    this.tvPopOriginalSender = tvPopOriginalSender;
    this.tvTime = tvTime;
  }

  /**
   * Abstract so the concrete class decides how a new message is stored and rebound; getData below
   * only reads mData.
   */
  public abstract void setData(@Nullable ChatMessage data);

  @Nullable
  public ChatMessage getData() {
    return mData;
  }

  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityForumChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForumChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForumChatViewBinding>inflateInternal(inflater, R.layout.activity_forum_chat_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForumChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForumChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the returned root to a
    // container.
    return ViewDataBinding.<ActivityForumChatViewBinding>inflateInternal(inflater, R.layout.activity_forum_chat_view, null, false, component);
  }

  public static ActivityForumChatViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForumChatViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Does not inflate; the view must be the root of an activity_forum_chat_view layout for the
    // cast to hold.
    return (ActivityForumChatViewBinding)bind(component, view, R.layout.activity_forum_chat_view);
  }
}
