/*
 * Forwards a tap on the root ConstraintLayout of layout_new_contact to
 * ContactsViewModel.onAddContacts. The constructor maps three views and builds one OnClickListener
 * with source id 1 that calls back into _internalCallbackOnClick. executeBindings attaches that
 * listener only when bit 0x2 is dirty, which only invalidateAll sets. setViewModel marks bit 0x1,
 * which executeBindings does not test, but the callback reads mViewModel at click time, so a model
 * set after binding is still reached.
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
import com.welnero.welnero.chatModules.ui.contacts.ContactsViewModel;
import com.welnero.welnero.generated.callback.OnClickListener;

public class LayoutNewContactBindingImpl extends LayoutNewContactBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image gets slot 1 and the text slot 2. Slot 0 is left for the root layout, read
        // below as mboundView0.
        sViewsWithIds.put(R.id.iv_new_contact, 1);
        sViewsWithIds.put(R.id.textView2, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // OnClickListener Listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public LayoutNewContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root plus the two listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutNewContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the bit executeBindings tests, so invalidating re-attaches the click
                // listener.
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
        // Only id 3 is accepted. Any other id returns false.
        if (3 == variableId) {
            setViewModel((ContactsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContactsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone does not re-attach the listener, and it does not need to, because the
            // callback reads the field live.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactsViewModel viewModel = mViewModel;
        // For example, after construction the flags are 0x2, so the listener is set. A later
        // setViewModel leaves 0x1, and 0x1 & 0x2 is 0, so nothing changes on the view.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ContactsViewModel viewModel = mViewModel;



        // The null test is made on the local copy, so a setViewModel(null) arriving between the
        // test and the call cannot cause a null dereference.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // sourceId is not checked, since this class creates only the one callback with id 1.
            viewModel.onAddContacts();
        }
    }
}
