/*
 * Pushes the contact's user image and username into ivProfile and tvName for the new-group-member
 * row. Setters record changes as bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock. It reads the data only when bit 0x2 (data) or
 * 0x4 (invalidateAll) is set. setViewModel only stores its argument and sets no flag.
 */
package com.welnero.welnero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.chatModules.ui.contacts.ContactsModel;
import com.welnero.welnero.chatModules.ui.contacts.ContactsViewModel;

public class ItemNewGroupMemberBindingImpl extends ItemNewGroupMemberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-to-slot map, so mapBindings finds the three
        // views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemNewGroupMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the profile image and 2 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNewGroupMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags used to locate the views, now that the fields hold them.
        this.ivProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x4, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x4 alone already forces every expression to
                // be re-read.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind has been requested but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is viewModel and id 1 is data. Any other id returns false, meaning the variable
        // does not belong to this layout.
        if (3 == variableId) {
            setViewModel((com.welnero.welnero.chatModules.ui.contacts.ContactsViewModel) variable);
        }
        else if (1 == variableId) {
            setData((com.welnero.welnero.chatModules.ui.contacts.ContactsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContactsViewModel ViewModel) {
        // Sets no dirty bit and sends no notification. Nothing in executeBindings reads the view
        // model, so changing it triggers no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setData(@Nullable ContactsModel Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is set before the rebind is requested, so the scheduled executeBindings sees
            // the change.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers using the data variable's id, 1, which is the same id setVariable
        // maps to setData.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the local field count is 0 and nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter that runs during this
            // pass schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataUserUsername = null;
        java.lang.String dataUserUserImg = null;
        com.welnero.welnero.chatModules.ui.contacts.ContactsModel data = mData;
        com.welnero.welnero.chatModules.ui.groupChatListing.User dataUser = null;

        // Example: after setData the flags are 0x2, 0x2 & 0x6 is non-zero, and the user fields are
        // read.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null data or a null userModel leaves both strings null. The views are then
                // bound to null rather than skipped.
                if (data != null) {
                    // read data.userModel
                    dataUser = data.getUserModel();
                }


                if (dataUser != null) {
                    // read data.userModel.username
                    dataUserUsername = dataUser.getUsername();
                    // read data.userModel.userImg
                    dataUserUserImg = dataUser.getUserImg();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both views are reset whenever data changes or everything is invalidated, including
            // when the new value is null.
            com.welnero.welnero.chatModules.utils.BindingAdapters.loadImage(this.ivProfile, dataUserUserImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataUserUsername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): data
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
