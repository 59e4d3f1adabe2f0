/*
 * Concrete binding for item_sender_contact that maps the inflated views into a slot array, then
 * keeps two things current from a ChatMessage: the forward marker's visibility and the model of
 * the included sender-time binding. setModel, invalidateAll and changes reported by the nested
 * binding set bits in mDirtyFlags under the object's lock and request a rebind. executeBindings
 * later takes and clears those bits and writes only the views whose bits call for it. The nested
 * timeContainer is invalidated, checked for pending work, given the lifecycle owner and executed
 * together with this binding.
 */
package com.welnero.welnero.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

public class ItemSenderContactBindingImpl extends ItemSenderContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all; the sender-time layout included inside slot 1 (rootContainer) gets
        // its binding in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_msg_sender_time"},
            new int[] {3},
            new int[] {R.layout.layout_msg_sender_time});
        // Views found by id go to fixed slots; slots 0 and 1 are the tagged root and
        // rootContainer, and the constructor's casts rely on these same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.forward_container, 2);
        sViewsWithIds.put(R.id.tv_date_time, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.img_user, 7);
        sViewsWithIds.put(R.id.tv_user, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSenderContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSenderContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: timeContainer is local field 0, the case
        // onFieldChange handles. The casts must follow the superclass's parameter order.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[6]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.welnero.welnero.databinding.LayoutMsgSenderTimeBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootContainer.setTag(null);
        setContainedBinding(this.timeContainer);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first executeBindings pass writes all
        // bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed in; 0x4 alone is enough because executeBindings tests
                // the mask 0x6, so the forward visibility and the time model are written even
                // while mModel is null.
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
        // Pending work in the nested binding counts as pending here too, because executeBindings
        // also runs it.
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
            // A value that is not a ChatMessage makes this cast throw ClassCastException; null
            // passes through.
            setModel((com.welnero.welnero.chatModules.ui.chat.ChatMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.welnero.welnero.chatModules.ui.chat.ChatMessage Model) {
        // The field is stored before the 0x2 bit is set, so the pass that sees the bit reads the
        // new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        // notifyPropertyChanged(2) tells observers that model changed; requestRebind schedules
        // executeBindings instead of running it now.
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
                    // Only fieldId 0 marks the 0x1 bit and returns true; any other id counts as no
                    // change. 0x1 lies outside the 0x6 mask, so it leads only to
                    // executeBindingsOn(timeContainer).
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
            // Copy and clear under the lock, so a setModel made during this pass sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int forwardContainerVisibility = 0;
        boolean isForwarded = false;
        com.welnero.welnero.chatModules.ui.chat.ChatMessage model = mModel;

        // 0x6 covers 0x2 (setModel) and 0x4 (invalidateAll); for example, after setModel alone 0x2
        // & 0x6 = 0x2, so this block runs.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null model leaves isForwarded false, so the marker ends up GONE.
                if (model != null) {
                    // read model.isForwarded
                    isForwarded = model.isForwarded();
                }
            // Records the branch of the visibility expression: a forwarded message adds 0x10 and
            // gives VISIBLE, any other message or a null model adds 0x8 and gives GONE.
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
            // The included sender-time binding receives the same model, null included.
            this.timeContainer.setModel(model);
        }
        // Called on every pass, even one started only by the 0x1 bit, so the nested binding's
        // pending changes are applied along with this one.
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
