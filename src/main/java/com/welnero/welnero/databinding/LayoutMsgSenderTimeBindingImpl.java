/*
 * Binds a ChatMessage to the sender time block. It picks the read or unread drawable for its tick
 * ImageView from isRead and forwards the same message to the nested LayoutMsgTimeBinding. The
 * sender video rows include it: they call setModel on it and then run it through
 * executeBindingsOn. Its dirty bits follow their scheme: 0x2 for a new model, 0x4 for invalidate
 * and 0x1 for a nested change, with its own view refreshed only under mask 0x6.
 */
package com.welnero.welnero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnero.welnero.R;

public class LayoutMsgSenderTimeBindingImpl extends LayoutMsgSenderTimeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots; the layout_msg_time include sits directly in the root at slot 0, and its
        // binding goes to slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_msg_time"},
            new int[] {2},
            new int[] {com.welnero.welnero.R.layout.layout_msg_time});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ticks_container, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Tick ImageView at slot 1; its drawable is the only view this class sets itself.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;

    public LayoutMsgSenderTimeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMsgSenderTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the nested msgTimeContainer; slot 3 holds ticks_container.
        super(bindingComponent, root, 1
            , (com.welnero.welnero.databinding.LayoutMsgTimeBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the nested binding so its notifications arrive as local field 0.
        setContainedBinding(this.msgTimeContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits with 0x4 so the next pass reapplies the drawable, and
                // invalidates the nested binding too.
                mDirtyFlags = 0x4L;
        }
        msgTimeContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (msgTimeContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 sets the model; other ids return false.
        if (2 == variableId) {
            setModel((com.welnero.welnero.chatModules.ui.chat.ChatMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.welnero.welnero.chatModules.ui.chat.ChatMessage Model) {
        // Sets bit 0x2, notifies observers of property 2 and requests a rebind.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        msgTimeContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMsgTimeContainer((com.welnero.welnero.databinding.LayoutMsgTimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMsgTimeContainer(com.welnero.welnero.databinding.LayoutMsgTimeBinding MsgTimeContainer, int fieldId) {
        // Field id 0 sets bit 0x1, outside mask 0x6, so a nested change alone leaves the drawable
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a concurrent setModel triggers a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ModelIsRead = false;
        com.welnero.welnero.chatModules.ui.chat.ChatMessage Model = mModel;
        android.graphics.drawable.Drawable modelIsReadDrawableIcReadDrawableIcUnread = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null message reads as unread, so ic_unread is shown.
                if (Model != null) {
                    // read Model.isRead
                    ModelIsRead = Model.isRead();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(ModelIsRead) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read Model.isRead ? @drawable/ic_read : @drawable/ic_unread
                modelIsReadDrawableIcReadDrawableIcUnread = ((ModelIsRead) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_read)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_unread)));
        }
        // Example: isRead true loads ic_read through AppCompatResources with the tick view's
        // context and sets it on the ImageView; only the drawable for the branch taken is loaded.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, modelIsReadDrawableIcReadDrawableIcUnread);
            // The nested binding gets the message before executeBindingsOn below runs it in this
            // pass.
            this.msgTimeContainer.setModel(Model);
        }
        // Runs the nested binding's pending work on every pass.
        executeBindingsOn(msgTimeContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): msgTimeContainer
        flag 1 (0x2L): model
        flag 2 (0x4L): null
        flag 3 (0x8L): model.isRead false
        flag 4 (0x10L): model.isRead true
    flag mapping end
    */
}
