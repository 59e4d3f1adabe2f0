/*
 * Applies a ChatMessage to the item_receiver_reply_text layout: tvText gets the message text,
 * forwardContainer is shown only for forwarded messages, and the included timeContainer receives
 * the same model. setModel and invalidateAll set bits in mDirtyFlags and request a rebind, and the
 * included binding's change callback sets its own bit. executeBindings later swaps the bits out
 * under a lock and updates only what the set bits call for.
 */
package com.welnero.welnero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

public class ItemReceiverReplyTextBindingImpl extends ItemReceiverReplyTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 16 slots, indexes 0 to 15; the layout_msg_time include sits in slot 1, the
        // container view, and its binding goes into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"layout_msg_time"},
            new int[] {4},
            new int[] {R.layout.layout_msg_time});
        // Views found by id land at these slots; imgOriginalImage takes 15, the highest index, so
        // 16 slots are needed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.forward_container, 3);
        sViewsWithIds.put(R.id.tv_date_time, 5);
        sViewsWithIds.put(R.id.receiver_guideline, 6);
        sViewsWithIds.put(R.id.receiver_image, 7);
        sViewsWithIds.put(R.id.reply_container, 8);
        sViewsWithIds.put(R.id.text_container, 9);
        sViewsWithIds.put(R.id.tvOriginalSender, 10);
        sViewsWithIds.put(R.id.imgVideoIcon, 11);
        sViewsWithIds.put(R.id.tvOriginalMessage, 12);
        sViewsWithIds.put(R.id.image_container, 13);
        sViewsWithIds.put(R.id.imgContact, 14);
        sViewsWithIds.put(R.id.imgOriginalImage, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemReceiverReplyTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemReceiverReplyTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order. Slots 1 and 2 (container and
        // tvText) are absent from the id table, so they are the tagged views whose tags are
        // cleared below.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[13]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.welnero.welnero.databinding.LayoutMsgTimeBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After this, changes in the included binding reach onFieldChange as local field 0.
        setContainedBinding(this.timeContainer);
        this.tvText.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x4, so the first pass runs the full block even with no model:
        // forwardContainer is hidden, and timeContainer and tvText are given null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (timeContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the binding id of the "model" variable
        if (2 == variableId) {
            // Only id 2 is accepted; any other id leaves the model untouched and returns false.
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
            // Set under the same lock executeBindings uses to take the flags, so a model set
            // during a pass stays marked for the next one.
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
    private boolean onChangeTimeContainer(com.welnero.welnero.databinding.LayoutMsgTimeBinding TimeContainer, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies outside the 0x6 mask, so such a change leaves tvText and
                    // forwardContainer as they are and only executeBindingsOn(timeContainer) does
                    // work.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welnero.welnero.chatModules.ui.chat.ChatMessage model = mModel;
        int modelIsForwardedViewVISIBLEViewGONE = 0;
        java.lang.String modelText = null;
        boolean modelIsForwarded = false;

        // Example: a snapshot of 0x2 (setModel) or 0x4 (invalidateAll) gives a non-zero result
        // with 0x6 and runs this block; a snapshot of 0x1 gives 0 and skips it.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null model, modelText stays null and modelIsForwarded stays false, so the
                // views get null text and GONE.
                if (model != null) {
                    modelText = model.getText();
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


                modelIsForwardedViewVISIBLEViewGONE = ((modelIsForwarded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.forwardContainer.setVisibility(modelIsForwardedViewVISIBLEViewGONE);
            this.timeContainer.setModel(model);
            com.welnero.welnero.chatModules.utils.BindingAdapters.setText(this.tvText, modelText);
        }
        // Runs after timeContainer.setModel, so a newly set message reaches the included views in
        // the same pass.
        executeBindingsOn(timeContainer);
    }
    // bit 0x1: timeContainer, 0x2: model, 0x4: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
