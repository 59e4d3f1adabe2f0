/*
 * Turns a ChatMessage into view state for the item_receiver_question layout. Inflated views are
 * mapped into numbered slots, pending work is kept as bits in mDirtyFlags, and setModel or
 * invalidateAll set bits and request a rebind. executeBindings swaps the bits out under a lock and
 * shows forwardContainer only for forwarded messages. It then passes the model to the included
 * timeContainer and runs that binding's own pending work.
 */
package com.welnero.welnero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

public class ItemReceiverQuestionBindingImpl extends ItemReceiverQuestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 11 slots, indexes 0 to 10; slot 1, the receiverPost container, holds the
        // layout_msg_time include, and that include's binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"layout_msg_time"},
            new int[] {3},
            new int[] {R.layout.layout_msg_time});
        // Views found by id go to the slot given here; for example, tv_caption goes to slot 10,
        // which the constructor passes on as tvCaption.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.forward_container, 2);
        sViewsWithIds.put(R.id.tv_date_time, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.receiver_image, 6);
        sViewsWithIds.put(R.id.view2, 7);
        sViewsWithIds.put(R.id.userImg, 8);
        sViewsWithIds.put(R.id.tvUserName, 9);
        sViewsWithIds.put(R.id.tv_caption, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemReceiverQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemReceiverQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the tables above and the parent's parameter order, or a view is
        // cast to the wrong type.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.welnero.welnero.databinding.LayoutMsgTimeBinding) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.receiverPost.setTag(null);
        // Links the included binding so that its changes arrive in onFieldChange as local field 0.
        setContainedBinding(this.timeContainer);
        setRootTag(root);
        // With the flags at 0x4, the first executeBindings hides forwardContainer and sets a null
        // model on timeContainer even if setModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        timeContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (timeContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the binding id of the "model" variable
        if (2 == variableId) {
            // A non-null value of another type throws ClassCastException here.
            setModel((com.welnero.welnero.chatModules.ui.chat.ChatMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.welnero.welnero.chatModules.ui.chat.ChatMessage Model) {
        this.mModel = Model;
        synchronized(this) {
            // Set under the lock that executeBindings uses to swap the flags out, so a concurrent
            // change is not lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        timeContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTimeContainer((com.welnero.welnero.databinding.LayoutMsgTimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimeContainer(com.welnero.welnero.databinding.LayoutMsgTimeBinding TimeContainer, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only bit 0x1 is set here; executeBindings tests 0x6, so this layout's own
                    // views are left alone and only executeBindingsOn(timeContainer) does work.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welnero.welnero.chatModules.ui.chat.ChatMessage model = mModel;
        int modelIsForwardedViewVISIBLEViewGONE = 0;
        boolean modelIsForwarded = false;

        // Example: after setModel the snapshot is 0x2, and 0x2 & 0x6 is 2, so the views update;
        // after only a time-container change the snapshot is 0x1, 0x1 & 0x6 is 0, and this block
        // is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                if (model != null) {
                    modelIsForwarded = model.isForwarded();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(modelIsForwarded) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                modelIsForwardedViewVISIBLEViewGONE = ((modelIsForwarded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.forwardContainer.setVisibility(modelIsForwardedViewVISIBLEViewGONE);
            this.timeContainer.setModel(model);
        }
        // Runs last, so when the model was just handed to timeContainer, the included views show
        // it in this same pass.
        executeBindingsOn(timeContainer);
    }
    // bit 0x1: timeContainer, 0x2: model, 0x4: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
