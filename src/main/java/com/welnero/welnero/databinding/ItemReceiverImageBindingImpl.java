/*
 * Implements the received-image row binding: it maps the inflated layout into ten slots and, on
 * each pass, shows the forward marker, loads the image and updates the time row from a
 * ChatMessage. Shared state is the mDirtyFlags bitmask, guarded by synchronized(this). setModel
 * sets 0x2, invalidateAll sets 0x4, and changes in the nested time binding set 0x1. requestRebind
 * schedules executeBindings, which snapshots and clears the mask, writes the views when 0x2 or 0x4
 * is present, and ends by running timeContainer's pending work.
 */
package com.welnero.welnero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

public class ItemReceiverImageBindingImpl extends ItemReceiverImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots; slot 1, the inner ConstraintLayout kept as mboundView1, holds the
        // layout_msg_time include whose binding fills slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_msg_time"},
            new int[] {4},
            new int[] {com.welnero.welnero.R.layout.layout_msg_time});
        // Id-to-slot map for views found by id, for example btn_save_media to slot 9, which
        // becomes btnSaveMedia.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.forward_container, 3);
        sViewsWithIds.put(R.id.tv_date_time, 5);
        sViewsWithIds.put(R.id.guideline3, 6);
        sViewsWithIds.put(R.id.receiver_image, 7);
        sViewsWithIds.put(R.id.relative_layout, 8);
        sViewsWithIds.put(R.id.btn_save_media, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * An inner container held only so its tag can be cleared; it is not exposed to callers.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ItemReceiverImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 10-entry array from the inflated tree, with the outer root in slot
        // 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemReceiverImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 is the nested timeContainer, observed as local field 0; the casts follow
        // the parent constructor's order, so slot 2 becomes ivReceiverImage.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.welnero.welnero.databinding.LayoutMsgTimeBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // ivReceiverImage and both ConstraintLayouts have their tags cleared once mapBindings has
        // located them.
        this.ivReceiverImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the nested binding so its changes reach onFieldChange and it runs within this
        // binding's passes.
        setContainedBinding(this.timeContainer);
        setRootTag(root);
        // Sets 0x4 so the first pass runs the image load and visibility update even with no model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards other bits; 0x4 passes the 0x6 test, so every bound
                // view is rewritten.
                mDirtyFlags = 0x4L;
        }
        // Also refreshes the nested time layout during a full invalidation.
        timeContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested time binding keeps this row reporting pending bindings.
        if (timeContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the id setModel reports; any other id returns false and leaves the binding
        // unchanged.
        if (2 == variableId) {
            setModel((com.welnero.welnero.chatModules.ui.chat.ChatMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.welnero.welnero.chatModules.ui.chat.ChatMessage Model) {
        // Set before the dirty bit so the next pass loads this model's image.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        timeContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTimeContainer((com.welnero.welnero.databinding.LayoutMsgTimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimeContainer(com.welnero.welnero.databinding.LayoutMsgTimeBinding timeContainer, int fieldId) {
        // Field id 0 from the nested binding sets 0x1, which skips the 0x6 work and only reaches
        // the final executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under one lock, so flags raised during the pass schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welnero.welnero.chatModules.ui.chat.ChatMessage model = mModel;
        int modelIsForwardedViewVisibleViewGone = 0;
        java.lang.String modelImageUrl = null;
        boolean modelIsForwarded = false;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {
                    // Both reads are skipped for a null model, leaving a null URL and false, so
                    // the marker is GONE and loadImage gets null.
                    if (model != null) {
                        // read model.imageUrl
                        modelImageUrl = model.getImageUrl();
                        // read model.isForwarded
                        modelIsForwarded = model.isForwarded();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(modelIsForwarded) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read model.isForwarded ? View.VISIBLE : View.GONE
                    modelIsForwardedViewVisibleViewGone = ((modelIsForwarded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: setModel with a non-forwarded message gives a snapshot of 0x2, which passes the
        // 0x6 test, so forwardContainer is set to GONE, loadImage gets that message's URL and
        // timeContainer gets the message.
        if ((dirtyFlags & 0x6L) != 0) {
            this.forwardContainer.setVisibility(modelIsForwardedViewVisibleViewGone);
            // Runs on every model or full rebind, even if the URL is the same as before; any
            // caching or null handling belongs to BindingAdapters.loadImage.
            com.welnero.welnero.chatModules.utils.BindingAdapters.loadImage(this.ivReceiverImage, modelImageUrl);
            this.timeContainer.setModel(model);
        }
        // Comes after timeContainer.setModel so the time row renders the new message in the same
        // pass.
        executeBindingsOn(timeContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: timeContainer
        0x2L: model
        0x4L: invalidate all
        0x8L: model not forwarded
        0x10L: model forwarded
    flag mapping end*/
}
