/*
 * Binds a sent audio chat row: the only values taken from the ChatMessage model are isForwarded,
 * which shows or hides forwardContainer, and the model itself, which is handed to the nested
 * LayoutMsgSenderTimeBinding. The play button, seekbar, audio time and user image are only mapped
 * into fields and get no values here. mDirtyFlags holds the pending work: setModel, invalidateAll
 * and change reports from the nested row set bits under a lock, and executeBindings copies and
 * clears them. Bits 0x2 or 0x4 update views; bit 0x1 alone only executes the nested row.
 */
package com.welnero.welnero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSenderAudioBindingImpl extends ItemSenderAudioBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots; slot 1 (the inner ConstraintLayout) contains the included
        // layout_msg_sender_time, bound into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"layout_msg_sender_time"},
            new int[] {3},
            new int[] {com.welnero.welnero.R.layout.layout_msg_sender_time});
        // Slots 2 and 4 to 10 are found by view id; slots 0 and 1 are found by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welnero.welnero.R.id.forward_container, 2);
        sViewsWithIds.put(com.welnero.welnero.R.id.tv_date_time, 4);
        sViewsWithIds.put(com.welnero.welnero.R.id.guideline2, 5);
        sViewsWithIds.put(com.welnero.welnero.R.id.container, 6);
        sViewsWithIds.put(com.welnero.welnero.R.id.play, 7);
        sViewsWithIds.put(com.welnero.welnero.R.id.seekbar, 8);
        sViewsWithIds.put(com.welnero.welnero.R.id.tv_audio_time, 9);
        sViewsWithIds.put(com.welnero.welnero.R.id.img_user, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Inner layout that hosts the included time row; kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ItemSenderAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemSenderAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the nested timeContainer, tracked as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.SeekBar) bindings[8]
            , (com.welnero.welnero.databinding.LayoutMsgSenderTimeBinding) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the nested row so its change reports come back through onFieldChange.
        setContainedBinding(this.timeContainer);
        setRootTag(root);
        // Schedules the first bind straight away; with no model the forward bar ends up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set, not ORed: 0x4 & 0x6 = 0x4, so the next pass re-reads the model whether or
                // not it changed.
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
        // The nested row's pending work also keeps this binding pending.
        if (timeContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "model" variable
        if (2 == variableId) {
            setModel((com.welnero.welnero.chatModules.ui.chat.ChatMessage) variable);
        }
        else {
            // Returns false for any id other than the model's, leaving state unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x2, notifies property 2 and requests a rebind; the views update
     * later in executeBindings.
     */
    public void setModel(@Nullable com.welnero.welnero.chatModules.ui.chat.ChatMessage Model) {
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
        // Keeps the nested row on the same lifecycle owner.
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
        // Only field id 0 marks bit 0x1; other ids return false without marking anything.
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
        // Copy-and-clear under the lock means changes during the pass set new bits for a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welnero.welnero.chatModules.ui.chat.ChatMessage Model = mModel;
        boolean isForwardedMessage = false;
        int modelIsForwardedViewVISIBLEViewGONE = 0;

        // Skipped when only bit 0x1 is set: 0x1 & 0x6 = 0, so the nested row is executed without a
        // new model.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null model leaves isForwardedMessage false, hiding the forward bar.
                if (Model != null) {
                    // read model.isForwarded
                    isForwardedMessage = Model.isForwarded();
                }
            if((dirtyFlags & 0x6L) != 0) {
                // Bits 0x10/0x8 are recorded only in the local copy; the visibility is computed
                // from isForwardedMessage itself.
                if(isForwardedMessage) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read model.isForwarded ? View.VISIBLE : View.GONE
                modelIsForwardedViewVISIBLEViewGONE = ((isForwardedMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x6L) != 0) {

                this.forwardContainer.setVisibility(modelIsForwardedViewVISIBLEViewGONE);
                // The nested row gets the same model, possibly null, before it is executed below.
                this.timeContainer.setModel(Model);
        }
        // Executes the nested row's bindings in the same pass as this one.
        executeBindingsOn(timeContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timeContainer
        flag 1 (0x2L): model
        flag 2 (0x4L): null
        flag 3 (0x8L): model.isForwarded() is false
        flag 4 (0x10L): model.isForwarded() is true
    flag mapping end*/
}
