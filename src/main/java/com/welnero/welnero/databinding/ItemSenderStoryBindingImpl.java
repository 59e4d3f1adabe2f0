/*
 * Implements the story-item binding. It maps the inflated view tree into an indexed array, hands
 * the views to the base class, and tracks pending changes as bits in mDirtyFlags. setModel,
 * invalidateAll and changes reported by the nested time binding each set a bit and ask for a
 * rebind. executeBindings then takes and clears the bits under the object lock and writes only
 * what they call for into the views. The forward marker's visibility and the time row's model both
 * follow the current ChatMessage, and the nested binding is executed at the end of every pass.
 */
package com.welnero.welnero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

public class ItemSenderStoryBindingImpl extends ItemSenderStoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The eleven slots match the count given to mapBindings. The time layout included inside
        // the view at slot 1 is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"layout_msg_sender_time"},
            new int[] {3},
            new int[] {R.layout.layout_msg_sender_time});
        // Gives each view found by id a fixed slot, which the private constructor reads back from
        // the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.forward_container, 2);
        sViewsWithIds.put(R.id.tv_date_time, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.guideline4, 6);
        sViewsWithIds.put(R.id.imgStory, 7);
        sViewsWithIds.put(R.id.view4, 8);
        sViewsWithIds.put(R.id.tvReplyToStory, 9);
        sViewsWithIds.put(R.id.tv_comment, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The bits mean 0x1 for a nested time-binding change, 0x2 for a model set and 0x4 for full
     * invalidation. The field starts with all bits set, and the constructor's call to
     * invalidateAll replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemSenderStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 11-slot array from sIncludes and sViewsWithIds
        // before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemSenderStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. timeContainer is the only one, and
        // onFieldChange handles it as field 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.welnero.welnero.databinding.LayoutMsgSenderTimeBinding) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags of the views that were located through them during mapping.
        this.mboundView0.setTag(null);
        this.receiverStory.setTag(null);
        // Registers the included time binding as contained in this one.
        setContainedBinding(this.timeContainer);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even if setModel
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any other pending bits. 0x4 passes the 0x6
                // mask in executeBindings, so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too, because it keeps its own dirty state.
        timeContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending while any of this binding's bits is set or the nested binding
            // still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (timeContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the same property id that setModel notifies. Any other id is ignored and
        // reported as not set.
        if (2 == variableId) {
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
            // ORs in 0x2 so that bits already pending are kept, then notifies property 2 and
            // requests a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding uses the same lifecycle owner as this one.
        timeContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is timeContainer. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTimeContainer((com.welnero.welnero.databinding.LayoutMsgSenderTimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimeContainer(com.welnero.welnero.databinding.LayoutMsgSenderTimeBinding TimeContainer, int fieldId) {
        // Only field id 0 from the nested binding sets 0x1 and returns true. Other ids leave the
        // flags unchanged.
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
        // Copies and clears the flags under the lock, so a setModel that arrives during binding
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welnero.welnero.chatModules.ui.chat.ChatMessage model = mModel;
        int modelForwardContainerVisibilityViewGone = 0;
        boolean modelIsForwarded = false;

        // The 0x6 mask covers a model set or a full invalidation. A nested-only change skips to
        // executeBindingsOn: for example, 0x1 & 0x6 = 0.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model, modelIsForwarded stays false and the forward marker becomes
                // GONE.
                if (model != null) {
                    // read model.isForwarded()
                    modelIsForwarded = model.isForwarded();
                }
            // These bits are set only in the local copy, never in mDirtyFlags.
            if((dirtyFlags & 0x6L) != 0) {
                if(modelIsForwarded) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read ((model.isForwarded()) ? View.VISIBLE : View.GONE)
                modelForwardContainerVisibilityViewGone = ((modelIsForwarded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.forwardContainer.setVisibility(modelForwardContainerVisibilityViewGone);
            // Hands the same message, which may be null, to the time row.
            this.timeContainer.setModel(model);
        }
        // Runs after the model is handed over, so the time row binds the message set just above.
        executeBindingsOn(timeContainer);
    }
}
