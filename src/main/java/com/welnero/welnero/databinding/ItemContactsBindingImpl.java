package com.welnero.welnero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

/**
 * Binds the contact's user name and picture; the selection box is left to the adapter.
 */
public class ItemContactsBindingImpl extends ItemContactsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cb_select, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/

    public ItemContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    public void setViewModel(@Nullable com.welnero.welnero.chatModules.ui.contacts.ContactsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    public void setData(@Nullable com.welnero.welnero.chatModules.ui.contacts.ContactsModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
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
            // Flags are read and cleared under the lock, so a change that arrives during this pass
            // marks bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataUserUsername = null;
        java.lang.String dataUserUserImg = null;
        com.welnero.welnero.chatModules.ui.contacts.ContactsModel data = mData;
        com.welnero.welnero.chatModules.ui.groupChatListing.User dataUser = null;

        // 0x6 is data (0x2) | invalidateAll (0x4). The view model is never read here.
        if ((dirtyFlags & 0x6L) != 0) {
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
            com.welnero.welnero.chatModules.utils.BindingAdapters.loadImage(this.ivProfile, dataUserUserImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataUserUsername);
        }
    }
}
