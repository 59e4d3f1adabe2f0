/*
 * Binds a ChatMessage to an inflated receiver text row. The constructor maps the views once and
 * then invalidates everything, so the first executeBindings does a full pass. setModel,
 * invalidateAll and changes from the included time binding set bits in a dirty mask, which
 * executeBindings snapshots and clears under the lock. From the model it sets the message text,
 * forwardContainer's visibility and the time binding's model, then runs the time binding in the
 * same pass.
 */
package com.welnero.welnero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

public class ItemReceiverTextBindingImpl extends ItemReceiverTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (the receiverTextContainer LinearLayout) includes layout_msg_time at slot 4, out
        // of 8 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_msg_time"},
            new int[] {4},
            new int[] {R.layout.layout_msg_time});
        // Id lookups fill slots 3, 5, 6 and 7; slots 0, 1 and 2 are the tagged bound views, and
        // slot 4 is the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.forward_container, 3);
        sViewsWithIds.put(R.id.tv_date_time, 5);
        sViewsWithIds.put(R.id.receiver_guideline, 6);
        sViewsWithIds.put(R.id.receiver_image, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemReceiverTextBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemReceiverTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: field 0 is timeContainer.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.welnero.welnero.databinding.LayoutMsgTimeBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the mapping tags on each bound view, leaving the root to setRootTag.
        this.receiverTextContainer.setTag(null);
        setContainedBinding(this.timeContainer);
        this.tvReceiverText.setTag(null);
        setRootTag(root);
        // Forces a first full bind with the invalidate bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 as a full reset. The included binding is invalidated separately on
                // the next line.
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
        // The included binding's pending work counts as this binding's, since executeBindings runs
        // it.
        if (timeContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "model"
        if (2 == variableId) {
            // Id 2 is the model. Another id returns false, and an object of the wrong type throws
            // ClassCastException.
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
            // ORs in the model bit so that other pending bits survive.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included time binding on the same lifecycle owner.
        timeContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the included time binding, is observed.
                return onChangeTimeContainer((com.welnero.welnero.databinding.LayoutMsgTimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimeContainer(com.welnero.welnero.databinding.LayoutMsgTimeBinding TimeContainer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 sets bit 0x1. That bit is outside the 0x6 mask, so it only
                        // leads to executeBindingsOn(timeContainer).
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        com.welnero.welnero.chatModules.ui.chat.ChatMessage model = null;
        java.lang.String modelText = null;
        boolean javaLangBooleanIsForwarded = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxMessageIsForwarded = false;
        int isForwardedAndroidViewViewGONEAndroidViewViewVISIBLE = 0;

        synchronized(this) {
            // Snapshot-and-clear under the lock means a change made during binding lands in fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        model = mModel;
        // Runs when the model bit (0x2) or the invalidate bit (0x4) is set. After the constructor
        // the mask is 0x4, and 0x4 & 0x6 is nonzero.
        if ((dirtyFlags & 0x6L) != 0) {

            // For a null model the text stays null and forwarded stays false, so the row binds to
            // empty text and a hidden forward container.
            if (model != null) {
                // read model.text
                modelText = model.getText();
                // read model.isForwarded()
                javaLangBooleanIsForwarded = model.isForwarded();
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.isForwarded())
                androidxDatabindingViewDataBindingSafeUnboxMessageIsForwarded = androidx.databinding.ViewDataBinding.safeUnbox(javaLangBooleanIsForwarded);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMessageIsForwarded) {
                        // Records the chosen branch: 0x10 for VISIBLE, 0x8 for GONE.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.isForwarded()) ? View.VISIBLE : View.GONE
                isForwardedAndroidViewViewGONEAndroidViewViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxMessageIsForwarded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Forwarded messages show the container; all others use GONE, which also removes it
            // from layout.
            this.forwardContainer.setVisibility(isForwardedAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.timeContainer.setModel(model);
            // Goes through the app's BindingAdapters.setText rather than TextView.setText
            // directly, and passes null when there is no model.
            com.welnero.welnero.chatModules.utils.BindingAdapters.setText(this.tvReceiverText, modelText);
        }
        // Runs the included time binding's pending work in this same pass.
        executeBindingsOn(timeContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timeContainer
        flag 1 (0x2L): model
        flag 2 (0x4L): null
        flag 3 (0x8L): model.isForwarded() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): model.isForwarded() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
