/*
 * Concrete binding for item_sender_document: it maps the layout's views into ten slots, then from
 * a ChatMessage writes the forward marker's visibility, passes the model to
 * ChatBindings.setDocumentType and setDocumentName for the type and name text views, and gives it
 * to the included sender-time binding. setModel, invalidateAll and changes from the nested binding
 * set bits in mDirtyFlags under the object's lock and request a rebind. executeBindings takes and
 * clears the bits and performs all four writes together when the 0x6 mask matches. The nested
 * binding shares invalidation, pending checks, the lifecycle owner and each execution pass.
 */
package com.welnero.welnero.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

public class ItemSenderDocumentBindingImpl extends ItemSenderDocumentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots; the sender-time layout included in slot 1 (rootContainer) has its binding in
        // slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_msg_sender_time"},
            new int[] {5},
            new int[] {R.layout.layout_msg_sender_time});
        // Id-found views take slots 4, 6, 7, 8 and 9; slots 0 to 3 are tagged views, and the
        // constructor's casts rely on these indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.forward_container, 4);
        sViewsWithIds.put(R.id.tv_date_time, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
        sViewsWithIds.put(R.id.constraintLayout2, 8);
        sViewsWithIds.put(R.id.container, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSenderDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemSenderDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, timeContainer, which onFieldChange handles as local field 0. Casts
        // must follow the superclass parameter order: slot 2 is tvText, slot 3 senderDocumentType.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.welnero.welnero.databinding.LayoutMsgSenderTimeBinding) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootContainer.setTag(null);
        this.senderDocumentType.setTag(null);
        setContainedBinding(this.timeContainer);
        this.tvText.setTag(null);
        setRootTag(root);
        // Last step, once every field is assigned, so the first pass writes all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any bits with 0x4, which lies in the 0x6 mask, so the next pass
                // performs all four writes even when mModel is null.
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
        // Pending work in the nested binding also counts, as executeBindings runs it.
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
            // A non-ChatMessage value makes this cast throw ClassCastException; null passes.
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
        // notifyPropertyChanged(2) tells observers the model changed; requestRebind schedules
        // executeBindings rather than running it here.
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
                    // Only fieldId 0 marks 0x1 and returns true; other ids count as no change. 0x1
                    // is outside the 0x6 mask, so it leads only to
                    // executeBindingsOn(timeContainer), not to the document writes.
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
            // Copied and cleared under the lock, so a setModel during this pass leaves bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int forwardContainerVisibility = 0;
        boolean isForwarded = false;
        com.welnero.welnero.chatModules.ui.chat.ChatMessage model = mModel;

        // True after setModel (0x2) or invalidateAll (0x4); for example, 0x2 & 0x6 = 0x2.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null model keeps isForwarded false, so the marker is GONE.
                if (model != null) {
                    // read model.isForwarded
                    isForwarded = model.isForwarded();
                }
            // Records the branch: 0x10 for a forwarded message, giving VISIBLE; 0x8 for any other
            // message or none, giving GONE.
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
            // The two ChatBindings helpers receive the model as is, which can be null here.
            com.welnero.welnero.chatModules.ui.chat.ChatBindings.setDocumentType(this.senderDocumentType, model);
            // The included sender-time binding gets the same model.
            this.timeContainer.setModel(model);
            com.welnero.welnero.chatModules.ui.chat.ChatBindings.setDocumentName(this.tvText, model);
        }
        // Runs on every pass, so changes pending only in the nested binding are applied too.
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
