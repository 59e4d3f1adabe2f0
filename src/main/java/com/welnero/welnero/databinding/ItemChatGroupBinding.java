/*
 * Base type for the binding of one chat room item. It holds final fields for the item's views,
 * among them a checkbox, three CircleImageView avatars, a UserIcon, a tick area and several text
 * views, plus the bound ChatRooms in mData. Static factories inflate the item_chat_group layout or
 * bind an existing view of it. setData is abstract, so a subclass decides how a new ChatRooms
 * value is stored and when the views are refreshed.
 */
package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.ui.groupChatListing.ChatRooms;
import com.welnero.welnero.custom.UserIcon;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemChatGroupBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbButton;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView imgCallType;
    @NonNull
    public final CircleImageView ivFirst;
    @NonNull
    public final ImageView ivRightArrow;
    @NonNull
    public final CircleImageView ivSecond;
    @NonNull
    public final UserIcon ivSingle;
    @NonNull
    public final CircleImageView ivThird;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final RelativeLayout ticksContainer;
    @NonNull
    public final TextView tvGroupName;
    @NonNull
    public final TextView tvGroupSender;
    @NonNull
    public final TextView tvLatestMessage;
    @NonNull
    public final TextView tvTime;
    /**
     * Returned by getData; it stays null until a ChatRooms value is set.
     */
    @Bindable
    protected ChatRooms mData;

    /**
     * The views arrive already looked up by the subclass. _localFieldCount is the number of
     * observable values that subclass registers.
     */
    protected ItemChatGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbButton, LinearLayout container, Guideline guideline, ImageView imgCallType, CircleImageView ivFirst, ImageView ivRightArrow, CircleImageView ivSecond, UserIcon ivSingle, CircleImageView ivThird, View separator, TextView textView2, RelativeLayout ticksContainer, TextView tvGroupName, TextView tvGroupSender, TextView tvLatestMessage, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbButton = cbButton;
        this.container = container;
        this.guideline = guideline;
        this.imgCallType = imgCallType;
        this.ivFirst = ivFirst;
        this.ivRightArrow = ivRightArrow;
        this.ivSecond = ivSecond;
        this.ivSingle = ivSingle;
        this.ivThird = ivThird;
        this.separator = separator;
        this.textView2 = textView2;
        this.ticksContainer = ticksContainer;
        this.tvGroupName = tvGroupName;
        this.tvGroupSender = tvGroupSender;
        this.tvLatestMessage = tvLatestMessage;
        this.tvTime = tvTime;
    }

    public abstract void setData(@Nullable ChatRooms data);

    @Nullable
    public ChatRooms getData() {
        return mData;
    }

    @NonNull
    public static ItemChatGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component held by DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_chat_group into root, attaching it only when attachToRoot is
        // true, and returns the binding for that layout.
        return ViewDataBinding.<ItemChatGroupBinding>inflateInternal(inflater, R.layout.item_chat_group, root, attachToRoot, component);
    }
    @NonNull
    public static ItemChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The caller must add the returned root view to a hierarchy itself, because nothing is
        // attached here.
        return ViewDataBinding.<ItemChatGroupBinding>inflateInternal(inflater, R.layout.item_chat_group, null, false, component);
    }
    @NonNull
    public static ItemChatGroupBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_chat_group, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_chat_group.
        return (ItemChatGroupBinding)bind(component, view, R.layout.item_chat_group);
    }
}
