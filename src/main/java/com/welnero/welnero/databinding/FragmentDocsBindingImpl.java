package com.welnero.welnero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

/**
 * Binds the docsList list of viewModels into recyclerViews.
 */
public class FragmentDocsBindingImpl extends FragmentDocsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModels
        flag 1 (0x2L): null
    flag mapping end*/

    public FragmentDocsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentDocsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerViews.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (4 == variableId) {
            setViewModels((com.welnero.welnero.chatModules.mediaDocs.MediaDocsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModels(@Nullable com.welnero.welnero.chatModules.mediaDocs.MediaDocsViewModel ViewModels) {
        this.mViewModels = ViewModels;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
        com.welnero.welnero.chatModules.mediaDocs.MediaDocsViewModel viewModels = mViewModels;
        com.welnero.welnero.chatModules.ui.chat.ListMessages viewModelsListMessage = null;
        java.util.List<com.welnero.welnero.chatModules.ui.chat.ChatMessage> viewModelsListMessageDocsList = null;

        // 0x3 is viewModels (0x1) | invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModels != null) {
                    // read viewModels.listMessage
                    viewModelsListMessage = viewModels.getListMessage();
                }
                if (viewModelsListMessage != null) {
                    // read viewModels.listMessage.docsList
                    viewModelsListMessageDocsList = viewModelsListMessage.getDocsList();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter expects the RecyclerView to hold its list adapter already; the fragment
            // sets it in initBinder, before the first pass runs.
            com.welnero.welnero.chatModules.mediaDocs.MediaDocsBinding.setDocsList(this.recyclerViews, viewModelsListMessageDocsList);
        }
    }
}
