/*
 * Implements the sender text-item binding. A constructor maps the view tree into a 7-slot array,
 * and mDirtyFlags collects pending work from setModel, invalidateAll and the nested time binding.
 * executeBindings swaps the flags out under the lock. When the model or everything is dirty, it
 * sets the forward marker's visibility, writes the message text through BindingAdapters.setText
 * and passes the message to the time row. It then always runs the nested binding.
 */
package com.welnero.welnero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

public class ItemSenderTextBindingImpl extends ItemSenderTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots in total. The time layout included inside the view at slot 1 is
        // stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_msg_sender_time"},
            new int[] {4},
            new int[] {R.layout.layout_msg_sender_time});
        // Fixes the array slots of views found by id: 3 for the forward marker, 5 for the date and
        // 6 for the guideline.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.forward_container, 3);
        sViewsWithIds.put(R.id.tv_date_time, 5);
        sViewsWithIds.put(R.id.sender_guideline, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The bits are 0x1 for a change in the time binding, 0x2 for a model set and 0x4 for
     * invalidate-all. The initial -1 is replaced by 0x4 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemSenderTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSenderTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is timeContainer, which is local field 0 in onFieldChange.
        // Slots 1 and 2 hold the container and senderText.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.welnero.welnero.databinding.LayoutMsgSenderTimeBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags of the views that were located through them during mapping.
        this.mboundView0.setTag(null);
        this.senderText.setTag(null);
        this.senderTextContainer.setTag(null);
        setContainedBinding(this.timeContainer);
        setRootTag(root);
        // Forces a full first bind, so senderText and the forward marker are set even before any
        // model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with 0x4, which falls within the 0x6 mask, so all
                // views are rewritten on the next pass.
                mDirtyFlags = 0x4L;
        }
        // The time binding has its own flags and must be invalidated separately.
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
        // Work left in the nested binding also counts as pending here.
        if (timeContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only property id 2, the id setModel notifies, is accepted. Other ids return false
        // without touching state.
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
            // ORs in 0x2, so a pending full invalidation (0x4) is not lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this binding.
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
        // Field id 0 of timeContainer sets 0x1. That bit alone does not rewrite this layout's
        // views, because it falls outside the 0x6 mask.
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
        // Reading and zeroing together under the lock means that updates made during binding are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidTextModelText = null;
        com.welnero.welnero.chatModules.ui.chat.ChatMessage model = mModel;
        int modelForwardContainerVisibilityViewGone = 0;
        boolean modelIsForwarded = false;

        // Runs for model or full-invalidate bits. For example, flags 0x2 give 0x2 & 0x6 = 0x2, so
        // the text and visibility are recomputed.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model, the text stays null and modelIsForwarded stays false, so the
                // marker is GONE.
                if (model != null) {
                    // read model.text
                    androidTextModelText = model.getText();
                    // read model.isForwarded()
                    modelIsForwarded = model.isForwarded();
                }
            // Only the local copy of the flags receives these bits.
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
            // The text is written through the project's adapter, with a null value when there is
            // no model.
            com.welnero.welnero.chatModules.utils.BindingAdapters.setText(this.senderText, androidTextModelText);
            this.timeContainer.setModel(model);
        }
        // Executes the nested binding after it has received the model, in every pass, including
        // passes started only by flag 0x1.
        executeBindingsOn(timeContainer);
    }
}
