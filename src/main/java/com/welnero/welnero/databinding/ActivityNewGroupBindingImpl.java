/*
 * Concrete binding for the new-group layout that feeds the view model's contact list into the
 * RecyclerView through NewGroupBindings.setContactsList. Setting the view model, or a change in
 * its observable contact list, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then snapshots and clears the flags under the lock, re-reads the list, re-registers the observer
 * on it and pushes it to the RecyclerView. The included toolbar is a child binding whose
 * invalidation, pending state, lifecycle owner and execution are forwarded from this one.
 */
package com.welnero.welnero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.ui.contacts.ContactsViewModel;

public class ActivityNewGroupBindingImpl extends ActivityNewGroupBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root at 0, RecyclerView at 1, included toolbar at 2, group-name field at 3;
        // setIncludes tells mapBindings to build a toolbar_contacts binding for slot 2 inside the
        // root at index 0.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_contacts"},
            new int[] {2},
            new int[] {R.layout.toolbar_contacts});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welnero.WelneRo.R.id.et_group_name, 3);
    }

    public ActivityNewGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityNewGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: index 0 for the toolbar binding and index 1 for the view
        // model's contact list, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.welnero.welnero.databinding.ToolbarContactsBinding) bindings[2]
            );
        // Clearing these tags leaves the views with null tags once mapping is done.
        this.newGroup.setTag(null);
        this.recyclerViewGroup.setTag(null);
        // Registers the toolbar as a child so it is rebound together with this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation flag; it lies inside the 0xe mask, so the next
                // executeBindings re-reads the list.
                mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own dirty flags, so it is invalidated separately.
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
        // Pending work in the toolbar counts as pending for this binding too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((ContactsViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContactsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model itself as changed so executeBindings re-reads its
            // contact list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.welnero.welnero.databinding.ToolbarContactsBinding) object, fieldId);
            case 1 :
                // The unchecked cast relies on slot 1 being registered only with the list returned
                // by viewModel.getListContacts().
                return onChangeViewModelListContacts((androidx.databinding.ObservableList<com.welnero.welnero.chatModules.ui.contacts.ContactsModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.welnero.welnero.databinding.ToolbarContactsBinding Toolbar, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies outside the 0xe mask, so a toolbar change alone does not push
                    // the contact list again.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListContacts(androidx.databinding.ObservableList<com.welnero.welnero.chatModules.ui.contacts.ContactsModel> ViewModelListContacts, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means changes arriving during the bind set
            // fresh bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.welnero.welnero.chatModules.ui.contacts.ContactsModel> viewModelListContacts = null;
        com.welnero.welnero.chatModules.ui.contacts.ContactsViewModel viewModel = mViewModel;

        // 0xe covers 0x2, 0x4 and 0x8 (list, view model, full invalidation); e.g. after
        // setViewModel the flags are 0x4, and 0x4 & 0xe is nonzero, so the list is re-read.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.listContacts
                    viewModelListContacts = viewModel.getListContacts();
                }
                // Runs even when viewModel is null, so observation moves to the current list or
                // stops when there is none.
                updateRegistration(1, viewModelListContacts);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // May receive null when no view model is set.
            com.welnero.welnero.chatModules.ui.newGroup.NewGroupBindings.setContactsList(this.recyclerViewGroup, viewModelListContacts);
        }
        // The toolbar's bindings run after this binding's own, on every pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.listContacts
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
