/*
 * Implements the preview text binding with a 6-slot view array and a two-bit dirty set. setModel
 * and invalidateAll set a bit and request a rebind. executeBindings clears the flags under the
 * lock and, when either bit was set, writes the message's text and timeDate into two TextViews
 * through BindingAdapters.setText. No nested binding or observed field is involved, so
 * onFieldChange always returns false.
 */
package com.welnero.welnero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

public class ItemSenderTextPreviewBindingImpl extends ItemSenderTextPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nothing is included in this layout, so there is no include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3, 4 and 5 hold views found by id. Slots 1 and 2 are the bound senderText and
        // tvSenderTime.
        sViewsWithIds.put(R.id.tv_date_time, 3);
        sViewsWithIds.put(R.id.sender_guideline, 4);
        sViewsWithIds.put(R.id.sender_text_container, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The bits are 0x1 for a model set and 0x2 for invalidate-all. The starting value of -1 is
     * replaced by 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemSenderTextPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSenderTextPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed local fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.senderText.setTag(null);
        this.tvSenderTime.setTag(null);
        setRootTag(root);
        // Schedules a full bind, so both text views are written on the first pass even with no
        // model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 and discards other bits, which still passes the 0x3 mask in
                // executeBindings.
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
        // Id 2 matches the id that setModel notifies. Other ids return false.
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
            // Here the model bit is 0x1, not 0x2 as in the other sender bindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidTextModelText = null;
        java.lang.String modelTimeDate = null;
        com.welnero.welnero.chatModules.ui.chat.ChatMessage model = mModel;

        // The 0x3 mask covers both bits. For example, flags 0x1 give 0x1 & 0x3 = 1, so both values
        // are reread.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both strings null, and they are then passed to setText.
                if (model != null) {
                    // read model.text
                    androidTextModelText = model.getText();
                    // read model.timeDate
                    modelTimeDate = model.getTimeDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.welnero.welnero.chatModules.utils.BindingAdapters.setText(this.senderText, androidTextModelText);
            com.welnero.welnero.chatModules.utils.BindingAdapters.setText(this.tvSenderTime, modelTimeDate);
        }
    }
}
