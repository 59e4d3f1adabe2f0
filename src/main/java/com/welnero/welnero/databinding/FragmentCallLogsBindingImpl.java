package com.welnero.welnero.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welnero.welnero.R;
import com.welnero.welnero.callLogs.allCallLogs.CallLogsViewModel;

/**
 * Binds a CallLogsViewModel to the call-logs screen. Each observable the view model
 * exposes has its own dirty bit, so a change refreshes only the views that read it.
 */
public class FragmentCallLogsBindingImpl extends FragmentCallLogsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tvCallTitle has no binding expression and only needs a slot. That slot is 4, which
        // the constructor casts to the title TextView.
        sViewsWithIds.put(R.id.tvCallTitle, 4);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etSearchMemberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into viewModel.searchText
            String searchText = TextViewBindingAdapter.getTextString(etSearchMember);
            // The view model is read once into a local so the null check and the write use the
            // same reference. With no view model or no search field, the typed text is dropped.
            CallLogsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelSearchText = viewModel.getSearchText();
                if (viewModelSearchText != null) {
                    viewModelSearchText.set(searchText);
                }
            }
        }
    };

    public FragmentCallLogsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots cover bound views 0 to 3 and the title at slot 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCallLogsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observed fields: isSearchBarToVisible, searchText and
        // listCallLogs. They are registered as ids 0, 1 and 2 in executeBindings, and
        // onFieldChange switches on those ids.
        super(bindingComponent, root, 3
            , (EditText) bindings[2]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (TextView) bindings[4]
            );
        this.etSearchMember.setTag(null);
        this.llSearch.setTag(null);
        this.mainView.setTag(null);
        this.rvCallLogs.setTag(null);
        setRootTag(root);
        // The first pass must run with every flag set, or the views would keep their layout
        // defaults until something changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask executeBindings tests (0x19, 0x1a, 0x1c), so every
                // binding runs. It is also the only bit that installs the text watcher.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // 3 is the id of viewModel. Any other id returns false and leaves this binding untouched.
        if (3 == variableId) {
            setViewModel((com.welnero.welnero.callLogs.allCallLogs.CallLogsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.welnero.welnero.callLogs.allCallLogs.CallLogsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies inside masks 0x19, 0x1a and 0x1c, so a new view model re-reads and
            // re-registers all three observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the ids given to updateRegistration. A fieldId of 0 means the
        // observable as a whole changed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSearchBarToVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelListCallLogs((androidx.databinding.ObservableList<com.welnero.welnero.callLogs.CallLogsModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSearchBarToVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSearchBarToVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListCallLogs(androidx.databinding.ObservableList<com.welnero.welnero.callLogs.CallLogsModel> ViewModelListCallLogs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. Bits set while binding runs then survive
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsSearchBarToVisibleViewGONEViewVISIBLE = 0;
        com.welnero.welnero.callLogs.allCallLogs.CallLogsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSearchBarToVisible = null;
        boolean viewModelIsSearchBarToVisibleJavaLangObjectNull = false;
        java.lang.String viewModelSearchTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
        androidx.databinding.ObservableList<com.welnero.welnero.callLogs.CallLogsModel> viewModelListCallLogs = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.isSearchBarToVisible
                    viewModelIsSearchBarToVisible = (viewModel != null) ? viewModel.isSearchBarToVisible() : null;
                    // This swaps the listener held under id 0 onto the current field, so later
                    // set() calls on it reach onFieldChange.
                    updateRegistration(0, viewModelIsSearchBarToVisible);
                    // safeUnbox turns a missing view model, a missing field or a null value into
                    // false. In all three cases the search bar is hidden.
                    viewModelIsSearchBarToVisibleJavaLangObjectNull = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSearchBarToVisible != null ? viewModelIsSearchBarToVisible.get() : null)) == (true);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsSearchBarToVisibleJavaLangObjectNull) {
                            // These branch bits exist only in the local copy and are not tested
                            // again below.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModelIsSearchBarToVisibleViewGONEViewVISIBLE
                    viewModelIsSearchBarToVisibleViewGONEViewVISIBLE = ((viewModelIsSearchBarToVisibleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.searchText
                    viewModelSearchText = (viewModel != null) ? viewModel.getSearchText() : null;
                    updateRegistration(1, viewModelSearchText);


                    // read viewModel.searchText.get()
                    viewModelSearchTextGet = (viewModelSearchText != null) ? viewModelSearchText.get() : null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel.listCallLogs
                    viewModelListCallLogs = (viewModel != null) ? viewModel.getListCallLogs() : null;
                    updateRegistration(2, viewModelListCallLogs);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // One value both fills the EditText and filters the list. The filter therefore follows
            // typing as well as changes made through the view model.
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // typing does not loop back into the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearchMember, viewModelSearchTextGet);
            com.welnero.welnero.callLogs.CallLogsBindings.setSearchFilter(this.rvCallLogs, viewModelSearchTextGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watcher is attached only on the full pass (0x10), not each time the search text
            // changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearchMember, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchMemberandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.llSearch.setVisibility(viewModelIsSearchBarToVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.welnero.welnero.callLogs.CallLogsBindings.setAllCallLogs(this.rvCallLogs, viewModelListCallLogs);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSearchBarToVisible
        flag 1 (0x2L): viewModel.searchText
        flag 2 (0x4L): viewModel.listCallLogs
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModelIsSearchBarToVisibleViewGONEViewVISIBLE
        flag 6 (0x40L): viewModelIsSearchBarToVisibleViewGONEViewVISIBLE
    flag mapping end*/
}
