/*
 * Locates the layout_non_contact_users views and pushes no data into them. A static id table gives
 * slots 1 to 4 to the avatar, the chat text, the image and the unread-count text, and mapBindings
 * fills a five-slot array whose slot 0 is the root. The dirty word starts at all ones, is set to
 * 0x1 by invalidateAll and is cleared by executeBindings; hasPendingBindings reports any nonzero
 * value.
 */
package com.welnero.welnero.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LayoutNonContactUsersBindingImpl extends LayoutNonContactUsersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The table order is not the constructor order. For example, imageView2 is slot 3 but is
        // the second view argument passed below.
        sViewsWithIds.put(R.id.circleImageView, 1);
        sViewsWithIds.put(R.id.tv_non_contact_chat, 2);
        sViewsWithIds.put(R.id.imageView2, 3);
        sViewsWithIds.put(R.id.tv_unread_count, 4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public LayoutNonContactUsersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutNonContactUsersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // mainNonContact is slot 0, the root, so the tag is cleared there before setRootTag
        // attaches this binding.
        this.mainNonContact.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until the next executeBindings
                // runs.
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
            // Returns true for every id without storing anything, since this layout has no
            // variables.
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never ask for a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no values to push, so a pass only clears the flags, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
}
