/*
 * Implements the received-document row binding: it maps the inflated views into a ten-slot array
 * and, when bound, fills the document type and name from a ChatMessage. The mDirtyFlags bitmask is
 * shared state, always touched under synchronized(this). setModel sets bit 0x2, invalidateAll sets
 * 0x4, and a change in the nested time binding sets 0x1. executeBindings snapshots and clears the
 * mask, rewrites the views when 0x2 or 0x4 is present, then runs timeContainer's pending work.
 */
package com.welnero.welnero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

public class ItemReceiverDocumentBindingImpl extends ItemReceiverDocumentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots; slot 1, the ConstraintLayout that becomes rootContainer, holds the
        // layout_msg_time include whose binding fills slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_msg_time"},
            new int[] {5},
            new int[] {com.welnero.welnero.R.layout.layout_msg_time});
        // Views found by id only; senderDocumentType (slot 3) and tvText (slot 2) are not listed,
        // and they are among the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.forward_container, 4);
        sViewsWithIds.put(R.id.tv_date_time, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
        sViewsWithIds.put(R.id.receiver_image, 8);
        sViewsWithIds.put(R.id.container, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemReceiverDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 10-entry array from the inflated tree, with the root
        // ConstraintLayout in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemReceiverDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, timeContainer, handled as local field 0; the slot casts must follow
        // the parent constructor's parameter order, for example slot 9 becomes container.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.welnero.welnero.databinding.LayoutMsgTimeBinding) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the views that receive values are cleared after mapBindings has read them.
        this.mboundView0.setTag(null);
        this.rootContainer.setTag(null);
        this.senderDocumentType.setTag(null);
        // Registers the nested binding so its changes reach onFieldChange and it runs within this
        // binding's passes.
        setContainedBinding(this.timeContainer);
        this.tvText.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass fills the document type, name and visibility, even while
        // the model is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces other pending bits; 0x4 lies inside the 0x6 mask, so the
                // next pass rewrites all bound views.
                mDirtyFlags = 0x4L;
        }
        // Also forces the nested time layout to refresh on the same full invalidation.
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
        // Pending work in the nested binding also makes this row report pending bindings.
        if (timeContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 matches the property id announced in setModel; unknown ids return false without
        // changing anything.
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
        // Stored before the dirty bit, so the scheduled pass reads this model.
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
    private boolean onChangeTimeContainer(com.welnero.welnero.databinding.LayoutMsgTimeBinding timeContainer, int fieldId) {
        // Field id 0 from the nested binding sets 0x1; that bit misses the 0x6 checks, so it only
        // leads to the final executeBindingsOn call.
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
            // Reading and clearing under one lock keeps bits set during the pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welnero.welnero.chatModules.ui.chat.ChatMessage model = mModel;
        int modelIsForwardedViewVisibleViewGone = 0;
        boolean modelIsForwarded = false;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {
                    // With a null model, isForwarded stays false and the forward container is
                    // hidden.
                    if (model != null) {
                        // read model.isForwarded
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
                    // read model.isForwarded ? View.VISIBLE : View.GONE
                    modelIsForwardedViewVisibleViewGone = ((modelIsForwarded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: invalidateAll gives a snapshot of 0x4, and 0x4 & 0x6 is non-zero, so all four
        // updates run; with a null model, the container is GONE and both ChatBindings calls
        // receive null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.forwardContainer.setVisibility(modelIsForwardedViewVisibleViewGone);
            // The model is passed whole, null included; how the type and name text are derived
            // depends on ChatBindings.
            com.welnero.welnero.chatModules.ui.chat.ChatBindings.setDocumentType(this.senderDocumentType, model);
            this.timeContainer.setModel(model);
            com.welnero.welnero.chatModules.ui.chat.ChatBindings.setDocumentName(this.tvText, model);
        }
        // Runs after timeContainer.setModel so the time row uses the same message in this pass.
        executeBindingsOn(timeContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: timeContainer
        0x2L: model
        0x4L: invalidate all
        0x8L: model not forwarded
        0x10L: model forwarded
    flag mapping end*/
}
