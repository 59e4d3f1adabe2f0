package com.welnero.welnero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welnero.welnero.R;

/**
 * Binds fragment_chat (the chat list tab) to a GroupListingViewModel, the same way the non-contact
 * screen binds its view model. Bits in mDirtyFlags: 0x1
 * isSearchBarToVisible, 0x2 chatRoomList, 0x4 toolbar, 0x8 searchItem, 0x10 viewModel,
 * 0x20 full rebind.
 */
public class FragmentChatBindingImpl extends FragmentChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for 6 bound views, the same count passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The toolbar_group_listing include sits under the root (index 0) and lands in slot 3, which
        // the constructor casts to ToolbarGroupListingBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_group_listing"},
            new int[] {3},
            new int[] {R.layout.toolbar_group_listing});
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 must match the constructor casts: readAll is bindings[4] and delete is
        // bindings[5].
        sViewsWithIds.put(com.welnero.WelneRo.R.id.readAll, 4);
        sViewsWithIds.put(com.welnero.WelneRo.R.id.delete, 5);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        // Pushes typed text back into viewModel.searchItem. Nothing is written if the view model
        // or its searchItem is null. The set raises dirty bit 0x8, so the text is bound again on
        // the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchItem.get()
            //         is viewModel.searchItem.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.welnero.welnero.chatModules.ui.groupChatListing.GroupListingViewModel viewModel = mViewModel;
            // viewModel.searchItem != null
            boolean viewModelSearchItemJavaLangObjectNull = false;
            // viewModel.searchItem
            androidx.databinding.ObservableField<java.lang.String> viewModelSearchItem = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSearchItem = viewModel.getSearchItem();

                viewModelSearchItemJavaLangObjectNull = (viewModelSearchItem) != (null);
                if (viewModelSearchItemJavaLangObjectNull) {




                    viewModelSearchItem.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // General variables.
    private long mDirtyFlags = -1L;

    public FragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 6 views; each slot index must stay in step with sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, numbered 0 to 3 as in onFieldChange and the updateRegistration
        // calls.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.welnero.welnero.databinding.ToolbarGroupListingBinding) bindings[3]
            );
        setContainedBinding(this.toolbar);
        // Tags are cleared once the views are mapped, so later lookups do not treat them as
        // binding markers.
        this.etSearch.setTag(null);
        this.mainGroup.setTag(null);
        this.rvChatGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so a full invalidation rewrites
                // every view and reinstalls the text watcher.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included toolbar also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is viewModel; any other id is reported as not set.
        if (3 == variableId) {
            setViewModel((com.welnero.welnero.chatModules.ui.groupChatListing.GroupListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.welnero.welnero.chatModules.ui.groupChatListing.GroupListingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Bit 0x10 re-reads searchItem, isSearchBarToVisible and chatRoomList from the new model.
        // A null model clears the text and hides the search field.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSearchBarToVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelChatRoomList((androidx.databinding.ObservableList<com.welnero.welnero.chatModules.ui.groupChatListing.ChatRooms>) object, fieldId);
            case 2 :
                return onChangeToolbar((com.welnero.welnero.databinding.ToolbarGroupListingBinding) object, fieldId);
            case 3 :
                return onChangeViewModelSearchItem((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSearchBarToVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSearchBarToVisible, int fieldId) {
        // Only fieldId 0 (whole-object change) marks the field dirty; other property ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatRoomList(androidx.databinding.ObservableList<com.welnero.welnero.chatModules.ui.groupChatListing.ChatRooms> ViewModelChatRoomList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.welnero.welnero.databinding.ToolbarGroupListingBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchItem(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while binding
        // sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchItem = null;
        java.lang.String viewModelSearchItemGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSearchBarToVisible = null;
        com.welnero.welnero.chatModules.ui.groupChatListing.GroupListingViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<com.welnero.welnero.chatModules.ui.groupChatListing.ChatRooms> viewModelChatRoomList = null;
        java.lang.Boolean viewModelIsSearchBarToVisibleGetValue = null;
        boolean viewModelIsSearchBarToVisibleBoolean = false;
        int viewModelIsSearchBarToVisibleViewVISIBLEViewGONE = 0;

        // 0x38 = searchItem (0x8) | viewModel (0x10) | full (0x20).
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.searchItem
                    viewModelSearchItem = viewModel.getSearchItem();
                }
                // Registered even when null, so a listener on a previous searchItem is dropped.
                updateRegistration(3, viewModelSearchItem);


                if (viewModelSearchItem != null) {
                    // read viewModel.searchItem.get()
                    viewModelSearchItemGet = viewModelSearchItem.get();
                }
        }
        // 0x31 = isSearchBarToVisible (0x1) | viewModel | full. A null field or value unboxes to
        // false, so the field becomes GONE.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isSearchBarToVisible
                    viewModelIsSearchBarToVisible = viewModel.isSearchBarToVisible();
                }
                updateRegistration(0, viewModelIsSearchBarToVisible);


                if (viewModelIsSearchBarToVisible != null) {
                    // read viewModel.isSearchBarToVisible.get()
                    viewModelIsSearchBarToVisibleGetValue = viewModelIsSearchBarToVisible.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSearchBarToVisible.get())
                viewModelIsSearchBarToVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSearchBarToVisibleGetValue);
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelIsSearchBarToVisibleBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSearchBarToVisible.get()) ? View.VISIBLE : View.GONE
                viewModelIsSearchBarToVisibleViewVISIBLEViewGONE = ((viewModelIsSearchBarToVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x32 = chatRoomList (0x2) | viewModel | full.
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.chatRoomList
                    viewModelChatRoomList = viewModel.getChatRoomList();
                }
                updateRegistration(1, viewModelChatRoomList);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelSearchItemGet);
            // The same search text drives both the field and the list filter.
            com.welnero.welnero.chatModules.ui.groupChatListing.GroupBindings.setSearchFilter(this.rvChatGroup, viewModelSearchItemGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.etSearch.setVisibility(viewModelIsSearchBarToVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The watcher is installed only on a full rebind (0x20), not on every text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (null), (null), (null), etSearchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.welnero.welnero.chatModules.ui.groupChatListing.GroupBindings.setChatRoomList(this.rvChatGroup, viewModelChatRoomList);
        }
        // The included toolbar runs its own pending bindings after this layout's.
        executeBindingsOn(toolbar);
    }

}
