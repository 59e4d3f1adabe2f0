/*
 * Implements the deleted received-message row binding by mapping the inflated views into an
 * indexed array and pushing ChatMessage values into them during executeBindings. Shared state is
 * the mDirtyFlags bitmask, always touched inside synchronized(this). setModel, invalidateAll and
 * changes reported by the included time binding set bits, and requestRebind schedules a pass.
 * executeBindings then snapshots and clears the mask, sets forward-container visibility, hands the
 * model to timeContainer, and finally runs that nested binding's own pending work.
 */
package com.welnero.welnero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

public class ItemReceiverDeletedBindingImpl extends ItemReceiverDeletedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots cover every mapped view; slot 1, the LinearLayout that becomes
        // receiverTextContainer, holds the layout_msg_time include whose binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_msg_time"},
            new int[] {3},
            new int[] {com.welnero.welnero.R.layout.layout_msg_time});
        // Maps view ids to slots, for example tv_date_time to slot 4, which the constructor passes
        // on as tvDateTime.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.forward_container, 2);
        sViewsWithIds.put(R.id.tv_date_time, 4);
        sViewsWithIds.put(R.id.receiver_guideline, 5);
        sViewsWithIds.put(R.id.receiver_image, 6);
        sViewsWithIds.put(R.id.tv_text, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemReceiverDeletedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 8-entry array; slot 0 is the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemReceiverDeletedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 is the single observed field, timeContainer, which onFieldChange handles
        // as local field 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.welnero.welnero.databinding.LayoutMsgTimeBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and receiverTextContainer have their tags cleared once mapBindings has used
        // them to find the views.
        this.mboundView0.setTag(null);
        this.receiverTextContainer.setTag(null);
        // Registers the nested binding so its changes reach onFieldChange, and so it is executed
        // from executeBindings.
        setContainedBinding(this.timeContainer);
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass writes every view, even before any model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any other pending bits; 0x4 falls inside the 0x6 mask, so
                // the next pass rewrites every view.
                mDirtyFlags = 0x4L;
        }
        // The nested time binding is invalidated too, so a full refresh also re-renders the
        // included layout.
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
        // Work still pending in the nested binding counts as pending for this row as well.
        if (timeContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the same id setModel announces; any other id returns false so the
        // caller knows the variable was not applied.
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
        // The field is stored before the dirty bit is set, so the pass that reads the bit also
        // sees the new model.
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
    /**
     * Any change with field id 0 in the nested binding sets bit 0x1 and returns true to request a
     * rebind; 0x1 alone misses the 0x6 checks, so only executeBindingsOn(timeContainer) acts on
     * it.
     */
    private boolean onChangeTimeContainer(com.welnero.welnero.databinding.LayoutMsgTimeBinding timeContainer, int fieldId) {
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
            // The snapshot and the reset happen under one lock, so bits set while views are being
            // written schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welnero.welnero.chatModules.ui.chat.ChatMessage model = mModel;
        int modelIsForwardedViewVisibleViewGone = 0;
        boolean modelIsForwarded = false;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {
                    // A null model leaves modelIsForwarded false, which hides the forward
                    // container.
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
        // Example: after setModel with a forwarded message the snapshot is 0x2, and 0x2 & 0x6 is
        // non-zero, so forwardContainer becomes VISIBLE and timeContainer receives the same model.
        if ((dirtyFlags & 0x6L) != 0) {
            this.forwardContainer.setVisibility(modelIsForwardedViewVisibleViewGone);
            this.timeContainer.setModel(model);
        }
        // Runs after timeContainer has its new model, so the time row renders in the same pass.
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
