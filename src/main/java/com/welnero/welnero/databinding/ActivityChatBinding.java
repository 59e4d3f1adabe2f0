/*
 * Holds typed references to the views of the chat screen layout R.layout.activity_chat, along with
 * two bindable variables: a ChatMessage and a ChatViewModel. Static factories either inflate that
 * layout or attach to a view that is already inflated. Every inflate and bind path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, so callers
 * receive the binding the data binding library maps to that layout. The variable setters are
 * abstract, so a subclass decides how a change marks views for rebinding, while the getters read
 * the protected fields directly.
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

@SuppressWarnings("unchecked")
public abstract class ActivityChatBinding extends ViewDataBinding {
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
  public final ImageView ivAttachment;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivSend;

  /**
   * This is the binding of the included toolbar layout rather than a plain view, so its own views
   * are reached through it and it has its own rebinding cycle.
   */
  @NonNull
  public final ToolbarChatBinding layoutChat;

  @NonNull
  public final LinearLayout llForward;

  @NonNull
  public final ConstraintLayout mainChatView;

  @NonNull
  public final RelativeLayout replyContainer;

  @NonNull
  public final RecyclerView rvListMessage;

  @NonNull
  public final TextView tvPopOriginalMessage;

  @NonNull
  public final TextView tvPopOriginalSender;

  @NonNull
  public final TextView tvTime;

  /**
   * Backing field for the data variable, read by getData; only a subclass writes it, through
   * setData.
   */
  @Bindable
  protected ChatMessage mData;

  /**
   * Backing field for the view model variable; subclass binding expressions read it when they
   * refresh views.
   */
  @Bindable
  protected ChatViewModel mViewModel;

  /**
   * The subclass passes views in a fixed parameter order, so adding or reordering a parameter
   * needs a matching change in every caller's argument list; _localFieldCount tells the base class
   * how many observable slots to track.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgOverlay, RelativeLayout bottomSheet, Button btnCancel, Button btnCopy, Button btnDelete,
      Button btnForward, ImageView btnPopCancelReply, Button btnReply,
      ConstraintLayout constraintLayout, LinearLayout containerCopy, LinearLayout containerDelete,
      LinearLayout containerForward, LinearLayout containerReply,
      CoordinatorLayout coordinatorLayout, EditText etSend,
      ImageView imageBackground, CircleImageView imgPopContact, ImageView imgPopOriginalImage,
      ImageView imgPopVideoIcon, ImageView ivAttachment, ImageView ivCamera, ImageView ivRecord,
      ImageView ivSend, ToolbarChatBinding layoutChat, LinearLayout llForward,
      ConstraintLayout mainChatView, RelativeLayout replyContainer, RecyclerView rvListMessage,
      TextView tvPopOriginalMessage, TextView tvPopOriginalSender, TextView tvTime) {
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
    this.ivAttachment = ivAttachment;
    this.ivCamera = ivCamera;
    this.ivRecord = ivRecord;
    this.ivSend = ivSend;
    this.layoutChat = layoutChat;
    this.llForward = llForward;
    this.mainChatView = mainChatView;
    this.replyContainer = replyContainer;
    this.rvListMessage = rvListMessage;
    this.tvPopOriginalMessage = tvPopOriginalMessage;
    this.tvPopOriginalSender = tvPopOriginalSender;
    this.tvTime = tvTime;
  }

  /**
   * Left abstract so the concrete binding decides whether a new message schedules any view update.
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

  /**
   * Uses the library's default binding component; with attachToRoot false, root only supplies
   * layout parameters and the returned root view is not added to it.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in its sibling, so changing the layout id in one place but
   * not the other would make the overloads build different screens.
   */
  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view to a hierarchy itself.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  /**
   * Use this when the activity_chat layout was inflated elsewhere; it wraps the existing views
   * instead of creating new ones.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.activity_chat, because that layout id
    // selects the binding class.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
