/*
 * Shows or hides the forwarded marker of the contact row and passes the message on to the included
 * time section. Static tables tell mapBindings where the views and the include go in a ten-slot
 * array, and the constructor hands those slots to the base class. Changes are tracked as bits in
 * mDirtyFlags: 0x2 comes from setModel, 0x4 from invalidateAll, and 0x1 from a whole change in the
 * included binding. executeBindings rereads the message only for 0x2 or 0x4, but it flushes the
 * included binding on every pass.
 */
package com.welnero.welnero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.ui.chat.ChatMessage;

public class ItemReceiverContactBindingImpl extends ItemReceiverContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots. The view in slot 1, rootContainer, holds one include of layout_msg_time, and
        // that include's binding is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_msg_time"},
            new int[] {3},
            new int[] {com.welnero.welnero.R.layout.layout_msg_time});
        // Maps view ids to slots. For example, R.id.tv_user goes to slot 9, which becomes tvUser.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.forward_container, 2);
        sViewsWithIds.put(R.id.tv_date_time, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.receiver_image, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.img_user, 8);
        sViewsWithIds.put(R.id.tv_user, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemReceiverContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemReceiverContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, since timeContainer is observed as local field 0. Slot 1 is
        // rootContainer and slot 0 the outer root.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.welnero.welnero.databinding.LayoutMsgTimeBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootContainer.setTag(null);
        // Makes timeContainer a child of this binding, so its changes arrive in onFieldChange and
        // its rebinds go through this binding.
        setContainedBinding(this.timeContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, and the included binding is invalidated as well, so both are
                // fully rebound on the next pass.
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
        // Work pending in the included binding also counts as pending for this row.
        if (timeContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the model. Any other id is rejected with false.
        if (2 == variableId) {
            setModel((com.welnero.welnero.chatModules.ui.chat.ChatMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ChatMessage Model) {
        this.mModel = Model;
        synchronized(this) {
            // Marked before the rebind is requested, so the scheduled pass picks up the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding shares this row's lifecycle owner.
        timeContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included timeContainer, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeTimeContainer((com.welnero.welnero.databinding.LayoutMsgTimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimeContainer(com.welnero.welnero.databinding.LayoutMsgTimeBinding TimeContainer, int fieldId) {
        // Only the catch-all field id 0 marks 0x1. Single-property changes return false.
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
        synchronized(this) {
            // Copied and cleared in one locked step, so a change made mid-pass schedules another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welnero.welnero.chatModules.ui.chat.ChatMessage model = mModel;
        boolean modelIsForwarded = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null model leaves modelIsForwarded false, so the marker is hidden.
                if (model != null) {
                    // read model.isForwarded
                    modelIsForwarded = model.isForwarded();
                }
            if((dirtyFlags & 0x6L) != 0) {
                // The chosen branch is recorded in the local copy of the flags only, using the
                // bits listed in the flag mapping.
                if(modelIsForwarded) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: with a forwarded message the marker becomes VISIBLE; otherwise it becomes
            // GONE. The time section always receives the current model, null included.
            this.forwardContainer.setVisibility(modelIsForwarded ? android.view.View.VISIBLE : android.view.View.GONE);
            this.timeContainer.setModel(model);
        }
        // Called on every pass, so the time section's own pending changes run even when the model
        // is unchanged.
        executeBindingsOn(timeContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timeContainer
        flag 1 (0x2L): model
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): model.isForwarded is false
        flag 4 (0x10L): model.isForwarded is true
    flag mapping end*/
}
