/*
 * Binds a ChatMessage to a sender-side video row. The row holds a forward marker, a rounded image
 * loaded from the message's image URL, and an included LayoutMsgSenderTimeBinding that gets the
 * same message. setModel and invalidateAll set dirty bits. executeBindings later takes and clears
 * those bits under the object's lock, updates its own views only when the model or invalidate bit
 * is set, and then runs the included binding every time. Changes reported by the included binding
 * reach onFieldChange and set a bit that does not touch this row's own views.
 */
package com.welnero.welnero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnero.welnero.R;

public class ItemSenderVideoBindingImpl extends ItemSenderVideoBinding  {

    /**
     * Describes the single include: layout_msg_sender_time sits inside the view at slot 1, and its
     * binding lands at slot 4 of the 8-slot array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id go to fixed slots 3, 5, 6 and 7; slots 0, 1 and 2 hold the views whose
     * tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_msg_sender_time"},
            new int[] {4},
            new int[] {com.welnero.welnero.R.layout.layout_msg_sender_time});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.forward_container, 3);
        sViewsWithIds.put(R.id.tv_date_time, 5);
        sViewsWithIds.put(R.id.guideline2, 6);
        sViewsWithIds.put(R.id.relative_layout, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Walks the inflated tree once with mapBindings, using the same 8 slots as sIncludes, so the
     * private constructor can cast each slot to its view type.
     */
    public ItemSenderVideoBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 1 is the single observed field, the included timeContainer; each
     * slot is passed in the order of the superclass constructor's parameters.
     */
    private ItemSenderVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.welnero.welnero.databinding.LayoutMsgSenderTimeBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.senderVideoConstraint.setTag(null);
        // Registers the included binding so its change notifications reach onFieldChange as local
        // field 0.
        setContainedBinding(this.timeContainer);
        this.video.setTag(null);
        setRootTag(root);
        // Schedules the first bind; invalidateAll overwrites the all-ones start value with 0x4
        // before any bind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so pending model or child bits are dropped; 0x4
                // alone is enough because executeBindings tests mask 0x6.
                mDirtyFlags = 0x4L;
        }
        timeContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the same lock that setModel and executeBindings use; the
        // child is asked only when nothing is pending here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (timeContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is routed to setModel, where a value of another type throws
        // ClassCastException; any other id returns false.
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
        // Stores the message, sets bit 0x2 so the next pass refreshes the views, notifies
        // observers of property 2 and requests a rebind.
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
        // Local field 0 is the included timeContainer; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTimeContainer((com.welnero.welnero.databinding.LayoutMsgSenderTimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimeContainer(com.welnero.welnero.databinding.LayoutMsgSenderTimeBinding TimeContainer, int fieldId) {
        // Only field id 0 sets bit 0x1. That bit lies outside mask 0x6, so on its own it never
        // reapplies this row's views.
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
        // Snapshots and clears the bits under the lock, so a setModel during the rest of this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ModelImageUrl = null;
        boolean ModelIsForwarded = false;
        com.welnero.welnero.chatModules.ui.chat.ChatMessage Model = mModel;
        int modelIsForwardedViewVISIBLEViewGONE = 0;

        // Mask 0x6 is model bit 0x2 plus invalidate bit 0x4. After setModel the bits are 0x2, and
        // 0x2 & 0x6 = 0x2, so the views update. After only a child change the bits are 0x1, and
        // 0x1 & 0x6 = 0, so only the child runs.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null message the URL stays null and isForwarded stays false, so the
                // forward marker ends up GONE.
                if (Model != null) {
                    // read Model.imageUrl
                    ModelImageUrl = Model.getImageUrl();
                    // read Model.isForwarded
                    ModelIsForwarded = Model.isForwarded();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(ModelIsForwarded) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read Model.isForwarded ? View.VISIBLE : View.GONE
                modelIsForwardedViewVISIBLEViewGONE = ((ModelIsForwarded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: a forwarded message with an image URL makes the forward marker VISIBLE and
            // hands the URL to BindingAdapters.loadImage for the rounded image.
            this.forwardContainer.setVisibility(modelIsForwardedViewVISIBLEViewGONE);
            // The message reaches the child before executeBindingsOn below, so the child binds it
            // in this same pass.
            this.timeContainer.setModel(Model);
            com.welnero.welnero.chatModules.utils.BindingAdapters.loadImage(this.video, ModelImageUrl);
        }
        // Runs the included binding's pending work now, whether or not this row's own views
        // changed.
        executeBindingsOn(timeContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timeContainer
        flag 1 (0x2L): model
        flag 2 (0x4L): null
        flag 3 (0x8L): model.isForwarded false
        flag 4 (0x10L): model.isForwarded true
    flag mapping end
    */
}
