/*
 * Locates the toolbar_chat views and binds no data to them. A static table gives eleven view ids
 * the slots 1 to 11, and mapBindings fills a twelve-slot array whose slot 0 is the root
 * ConstraintLayout. The constructor hands those slots to the base class in field order. The dirty
 * word starts at all ones, is set to 0x1 by invalidateAll and is cleared by executeBindings, which
 * has nothing to push.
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

import com.welnero.WelneRo.R;
import com.welnero.welnero.custom.UserIcon;

import de.hdodenhof.circleimageview.CircleImageView;

public class ToolbarChatBindingImpl extends ToolbarChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of this table, and slot 0 is left for the root.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_profile, 2);
        sViewsWithIds.put(R.id.iv_first, 3);
        sViewsWithIds.put(R.id.iv_second, 4);
        sViewsWithIds.put(R.id.iv_third, 5);
        sViewsWithIds.put(R.id.iv_video_call, 6);
        sViewsWithIds.put(R.id.iv_call, 7);
        sViewsWithIds.put(R.id.iv_add_user, 8);
        sViewsWithIds.put(com.welnero.welnero.R.id.view, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.tv_online, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public ToolbarChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the root plus the eleven listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ToolbarChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments are picked by slot. For example, iv_add_user maps to 8, so bindings[8] becomes
        // ivAddUser, the first view parameter.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (CircleImageView) bindings[3]
            , (UserIcon) bindings[2]
            , (CircleImageView) bindings[4]
            , (CircleImageView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (View) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value keeps hasPendingBindings true until the next pass.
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
            // Returns true for every id without storing anything; the layout declares no
            // variables.
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change asks for a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the word is the whole pass, which makes hasPendingBindings return false
            // afterward.
            mDirtyFlags = 0;
        }
    }
}
