/*
 * Concrete binding for item_sender_deleted: it maps the layout's views into seven slots, then from
 * a ChatMessage sets the forward marker's visibility and the included sender-time binding's model.
 * setModel, invalidateAll and changes from the nested binding record bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings takes and clears the bits, writes the two
 * targets when the 0x6 mask matches, and always runs the nested binding. The nested binding also
 * shares invalidation, pending checks and the lifecycle owner.
 */
package com.welnero.welnero.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

public class ItemSenderDeletedBindingImpl extends ItemSenderDeletedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots; the sender-time layout included in slot 1 (senderTextContainer) has its
        // binding in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_msg_sender_time"},
            new int[] {3},
            new int[] {R.layout.layout_msg_sender_time});
        // Id-found views get fixed slots 2, 4, 5 and 6, and the constructor's casts read the same
        // indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.forward_container, 2);
        sViewsWithIds.put(R.id.tv_date_time, 4);
        sViewsWithIds.put(R.id.sender_guideline, 5);
        sViewsWithIds.put(R.id.tv_text, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSenderDeletedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSenderDeletedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: timeContainer, handled as local field 0 in onFieldChange. Casts must
        // match the superclass parameter order.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (LinearLayout) bindings[1]
            , (com.welnero.welnero.databinding.LayoutMsgSenderTimeBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.senderTextContainer.setTag(null);
        setContainedBinding(this.timeContainer);
        setRootTag(root);
        // Called once all fields are set so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces any bits, and because it falls in the 0x6 mask tested by
                // executeBindings, the next pass writes the forward visibility and time model
                // whatever mModel is.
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
        // The nested binding's pending work counts here as well, since executeBindings also
        // executes it.
        if (timeContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id of model
        if (2 == variableId) {
            // A non-ChatMessage value makes this cast throw ClassCastException; null is accepted.
            setModel((com.welnero.welnero.chatModules.ui.chat.ChatMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.welnero.welnero.chatModules.ui.chat.ChatMessage Model) {
        // Stored before the 0x2 bit is set, so the pass that sees the bit reads this model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        // notifyPropertyChanged(2) informs observers of the model change; requestRebind only
        // schedules executeBindings.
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
                return onChangeTimeContainer((com.welnero.welnero.databinding.LayoutMsgSenderTimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimeContainer(com.welnero.welnero.databinding.LayoutMsgSenderTimeBinding TimeContainer, int fieldId) {
        // 0 means all fields changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only fieldId 0 sets 0x1 and returns true. That bit is outside the 0x6 mask,
                    // so it triggers no view writes here, only executeBindingsOn(timeContainer).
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
            // Taken and cleared under the lock, so bits set by a setModel during this pass are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int forwardContainerVisibility = 0;
        boolean isForwarded = false;
        com.welnero.welnero.chatModules.ui.chat.ChatMessage model = mModel;

        // Runs when 0x2 (setModel) or 0x4 (invalidateAll) is set; for example, dirtyFlags 0x4 &
        // 0x6 = 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
                // With no model, isForwarded stays false and the marker becomes GONE.
                if (model != null) {
                    // read model.isForwarded
                    isForwarded = model.isForwarded();
                }
            // Marks the branch taken: 0x10 for a forwarded message, which gives VISIBLE; 0x8
            // otherwise, which gives GONE.
            if((dirtyFlags & 0x6L) != 0) {
                if(isForwarded) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read model.isForwarded ? View.VISIBLE : View.GONE
                forwardContainerVisibility = ((isForwarded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.forwardContainer.setVisibility(forwardContainerVisibility);
            // Same model, possibly null, for the included sender-time binding.
            this.timeContainer.setModel(model);
        }
        // Executed on every pass, so changes pending only in the nested binding are also applied.
        executeBindingsOn(timeContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timeContainer
        flag 1 (0x2L): model
        flag 2 (0x4L): null
        flag 3 (0x8L): model.isForwarded ? View.VISIBLE : View.GONE
        flag 4 (0x10L): model.isForwarded ? View.VISIBLE : View.GONE
    flag mapping end*/
}
