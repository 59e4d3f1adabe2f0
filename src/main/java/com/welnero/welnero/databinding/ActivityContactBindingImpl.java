/*
 * Binds the contacts screen to a ContactsViewModel: the search EditText's text and visibility and
 * the contacts RecyclerView follow observable fields on the view model, and text the user types is
 * written back into it. Observable changes reach onFieldChange, which sets bits in mDirtyFlags,
 * and setViewModel and invalidateAll also set bits and request a rebind. executeBindings takes and
 * clears the flags under the object lock, reads only the view-model values whose bits are set, and
 * pushes them into the views before running the included toolbar's bindings. Bits: 0x1 visibility
 * field, 0x2 toolbar, 0x4 contact list, 0x8 search text, 0x10 view model, 0x20 full invalidate,
 * 0x40/0x80 chosen visibility branch.
 */
package com.welnero.welnero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class ActivityContactBindingImpl extends ActivityContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has five bound slots; slot 0, the root, includes toolbar_contacts, whose
        // binding is stored at index 3 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_contacts"},
            new int[] {3},
            new int[] {com.welnero.welnero.R.layout.toolbar_contacts});
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id R.id.view has no expression, so it is found by id and placed at index
        // 4.
        sViewsWithIds.put(com.welnero.welnero.R.id.view, 4);
    }
    // listeners
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        // Reverse direction of the text binding: when the user edits etSearch, its current text is
        // stored into viewModel.searchItem. If the view model or its searchItem is null, the typed
        // text is dropped. Once executeBindings has registered searchItem in slot 3, this set
        // raises bit 0x8, so the next pass writes the text back and refilters the list.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchItem.get()
            //         is viewModel.searchItem.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // viewModel.searchItem != null
            boolean viewModelSearchItemJavaLangObjectNull = false;
            // viewModel
            com.welnero.welnero.chatModules.ui.contacts.ContactsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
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

    public ActivityContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills five entries: 0 root ConstraintLayout, 1
        // etSearch, 2 rvContacts, 3 the included toolbar binding, 4 the plain view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observable slots, ids 0 to 3, dispatched in onFieldChange.
        super(bindingComponent, root, 4
            , (com.welnero.welnero.databinding.ToolbarContactsBinding) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[4]
            );
        // Registers the toolbar as a child binding so it is rebound and given the lifecycle owner
        // together with this one.
        setContainedBinding(this.contactToolbar);
        // Clears the tags used to locate the bound views, leaving them free for other code.
        this.etSearch.setTag(null);
        this.mainContact.setTag(null);
        this.rvContacts.setTag(null);
        setRootTag(root);
        // Starting with every bit set guarantees the first executeBindings applies all bindings,
        // including attaching the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask executeBindings tests (0x3d, 0x31, 0x34, 0x38, 0x20),
                // so assigning it alone reruns every section and overwriting older bits loses
                // nothing.
                mDirtyFlags = 0x20L;
        }
        // The included toolbar is invalidated as well so a full refresh covers the whole screen.
        contactToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits or the toolbar still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contactToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the viewModel variable; any other id returns false to tell the caller the
        // variable was not accepted.
        if (3 == variableId) {
            setViewModel((com.welnero.welnero.chatModules.ui.contacts.ContactsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welnero.welnero.chatModules.ui.contacts.ContactsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in the 0x31, 0x34 and 0x38 masks, so a new view model rereads visibility,
            // list and search text; notifyPropertyChanged(3) tells observers of this binding that
            // viewModel changed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contactToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateRegistration: 0 visibility field, 1 toolbar, 2
        // contact list, 3 search text; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSearchBarToVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeContactToolbar((com.welnero.welnero.databinding.ToolbarContactsBinding) object, fieldId);
            case 2 :
                return onChangeViewModelListContacts((androidx.databinding.ObservableList<com.welnero.welnero.chatModules.ui.contacts.ContactsModel>) object, fieldId);
            case 3 :
                return onChangeViewModelSearchItem((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSearchBarToVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSearchBarToVisible, int fieldId) {
        // Only fieldId 0 marks the slot dirty and returns true; any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactToolbar(com.welnero.welnero.databinding.ToolbarContactsBinding ContactToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListContacts(androidx.databinding.ObservableList<com.welnero.welnero.chatModules.ui.contacts.ContactsModel> ViewModelListContacts, int fieldId) {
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
        // Copying and clearing under the lock means a change arriving while views are updated sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // visibility of etSearch
        int currentFieldNo = 0;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.listContacts
        androidx.databinding.ObservableList<com.welnero.welnero.chatModules.ui.contacts.ContactsModel> viewModelListContacts = null;
        // viewModel.searchItem != null
        boolean viewModelSearchItemJavaLangObjectNull = false;
        // viewModel.searchItem.get()
        java.lang.String viewModelSearchItemGet1 = null;
        // viewModel.isSearchBarToVisible
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSearchBarToVisible = null;
        // viewModel.isSearchBarToVisible != null
        boolean viewModelIsSearchBarToVisibleJavaLangObjectNull = false;
        // viewModel.isSearchBarToVisible.get()
        boolean viewModelIsSearchBarToVisibleGet = false;
        // viewModel
        com.welnero.welnero.chatModules.ui.contacts.ContactsViewModel viewModel = mViewModel;
        // viewModel.searchItem
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchItem = null;


        // 0x3d covers every bit that needs a view-model read; when only the toolbar bit 0x2 is
        // set, nothing in this block runs.
        if ((dirtyFlags & 0x3dL) != 0) {



                viewModelJavaLangObjectNull = (viewModel) != (null);
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        viewModelIsSearchBarToVisible = viewModel.isSearchBarToVisible();
                    }
                    // Passing the current field, even null, moves the slot-0 listener from any
                    // earlier field to this one.
                    updateRegistration(0, viewModelIsSearchBarToVisible);


                        viewModelIsSearchBarToVisibleJavaLangObjectNull = (viewModelIsSearchBarToVisible) != (null);
                    if (viewModelIsSearchBarToVisibleJavaLangObjectNull) {
                        // safeUnbox turns a null Boolean into false.
                        viewModelIsSearchBarToVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSearchBarToVisible.get());
                    }


                    if((dirtyFlags & 0x31L) != 0) {
                        // Records in 0x80 (visible) or 0x40 (gone) which branch this pass took.
                        if(viewModelIsSearchBarToVisibleGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                        // Example: get() returns true gives View.VISIBLE; false, a null value or a
                        // null field gives View.GONE, hiding the search bar.
                        currentFieldNo = ((viewModelIsSearchBarToVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        viewModelListContacts = viewModel.getListContacts();
                    }
                    updateRegistration(2, viewModelListContacts);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        viewModelSearchItem = viewModel.getSearchItem();
                    }
                    updateRegistration(3, viewModelSearchItem);


                        viewModelSearchItemJavaLangObjectNull = (viewModelSearchItem) != (null);
                    if (viewModelSearchItemJavaLangObjectNull) {
                        viewModelSearchItemGet1 = viewModelSearchItem.get();
                    }
            }
        }
        // The same string, possibly null, sets the EditText text and is passed to
        // ContactsBindings.setSearchFilters to filter rvContacts.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelSearchItemGet1);
            com.welnero.welnero.chatModules.ui.contacts.ContactsBindings.setSearchFilters(this.rvContacts, viewModelSearchItemGet1);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.etSearch.setVisibility(currentFieldNo);
        }
        // The text watcher is attached only on a full invalidation; the constructor's
        // invalidateAll ensures this happens on the first pass and not again on ordinary field
        // changes.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Null is passed when the view model or its list is null.
            com.welnero.welnero.chatModules.ui.contacts.ContactsBindings.setContactsList(this.rvContacts, viewModelListContacts);
        }
        // The toolbar's own pending bindings run after this layout's views are updated.
        executeBindingsOn(contactToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
