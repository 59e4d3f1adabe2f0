/*
 * Concrete share binding that only maps views; with no variables or observed fields, its dirty
 * flag just records whether the initial pass has run. The constructor looks up eight slots, hands
 * them to the base class in its parameter order, and triggers that pass through invalidateAll.
 * executeBindings then clears the flag without changing any view.
 */
package com.welnero.welnero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

public class ActivityShareBindingImpl extends ActivityShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are the slots where mapBindings places each view; slot 0 is the root, shareMain,
        // which needs no id entry.
        sViewsWithIds.put(R.id.constraintLayout4, 1);
        sViewsWithIds.put(com.welnero.WelneRo.R.id.iv_cross, 2);
        sViewsWithIds.put(com.welnero.WelneRo.R.id.tv_share, 3);
        sViewsWithIds.put(com.welnero.WelneRo.R.id.iv_sendingImage, 4);
        sViewsWithIds.put(com.welnero.WelneRo.R.id.editText, 5);
        sViewsWithIds.put(com.welnero.WelneRo.R.id.tv_location, 6);
        sViewsWithIds.put(R.id.imageView3, 7);
    }

    // General variables.
    private long mDirtyFlags = -1L;

    public ActivityShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots by the numbers above, not in slot order, so editing one side means
        // editing the other.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // The base class already exposes the root as shareMain, so no separate root field is kept
        // and only its tag is cleared.
        this.shareMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
