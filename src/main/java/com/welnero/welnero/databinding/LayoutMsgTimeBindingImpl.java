/*
 * Keeps one TextView, tvTime, in step with the time text of a ChatMessage model. setModel, or
 * setVariable with id 2, stores the model, sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2. A later executeBindings takes and clears the flags and, if either
 * bit is set, reads getTimeDate and passes it to BindingAdapters.setText. The dirty word is the
 * only state shared between the setters and the rebind pass, and every access to it is made inside
 * synchronized(this).
 */
package com.welnero.welnero.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.chatModules.ui.chat.ChatMessage;
import com.welnero.welnero.chatModules.utils.BindingAdapters;

public class LayoutMsgTimeBindingImpl extends LayoutMsgTimeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public LayoutMsgTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 1 with no id table gives a one-element array whose slot 0 is the root,
        // which is the TextView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutMsgTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.tvTime.setTag(null);
        setRootTag(root);
        // The first pass runs even before any model is set, so tvTime gets a value from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the all-ones start value; 0x2 still
                // passes the 0x3 mask tested in executeBindings.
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
        // Only id 2 is accepted, which is the id this class also passes to notifyPropertyChanged;
        // any other id returns false with nothing stored.
        if (2 == variableId) {
            setModel((ChatMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ChatMessage Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setModel that lands during the pass sets
            // fresh bits and is bound on the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String modelTimeDate = null;
        ChatMessage model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model, modelTimeDate stays null and null is handed to setText.
                if (model != null) {
                    // read model.timeDate
                    modelTimeDate = model.getTimeDate();
                }
        }
        // For example, after setModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the text is
        // pushed.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setText(this.tvTime, modelTimeDate);
        }
    }
}
