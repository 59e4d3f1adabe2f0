/*
 * Binds a ChatMessage to the receiver text preview row, setting its text and its time string. It
 * has no includes and observes no fields, so its dirty mask has only two bits: 0x1 for the model
 * and 0x2 for invalidate-all. setModel and invalidateAll set them and schedule a rebind.
 * executeBindings snapshots and clears the mask under the lock, then pushes the text and time
 * through BindingAdapters.setText.
 */
package com.welnero.welnero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

public class ItemReceiverTextPreviewBindingImpl extends ItemReceiverTextPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for the include table.
        sIncludes = null;
        // Id lookups fill slots 3 to 6; slots 0, 1 and 2 are the tagged bound views, 7 slots in
        // all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_date_time, 3);
        sViewsWithIds.put(R.id.receiver_guideline, 4);
        sViewsWithIds.put(R.id.receiver_image, 5);
        sViewsWithIds.put(R.id.receiver_text_container, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemReceiverTextPreviewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemReceiverTextPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvReceiverText.setTag(null);
        // Clears the mapping tags on the bound views, leaving the root to setRootTag.
        this.tvReceiverTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit here; the constructor relies on it for the first
                // full bind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "model"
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
            // 0x1 is the model bit in this class, unlike 0x2 in the rows that include the time
            // layout.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        com.welnero.welnero.chatModules.ui.chat.ChatMessage model = null;
        java.lang.String modelTimeDate = null;
        java.lang.String modelText = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        model = mModel;
        // The 0x3 mask covers both bits, so either setModel or invalidateAll leads to a rebind. A
        // null model leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {


                // read model.timeDate
                modelTimeDate = model.getTimeDate();
                // read model.text
                modelText = model.getText();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model both views are given null through the app's setText adapter.
            com.welnero.welnero.chatModules.utils.BindingAdapters.setText(this.tvReceiverText, modelText);
            com.welnero.welnero.chatModules.utils.BindingAdapters.setText(this.tvReceiverTime, modelTimeDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
