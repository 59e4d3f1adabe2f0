/*
 * Binds a received-video chat row: it maps the inflated view tree into typed fields, then on a
 * rebind reads imageUrl and isForwarded from the ChatMessage model. It loads the thumbnail into
 * video and shows or hides forwardContainer. The nested time row is a LayoutMsgTimeBinding that
 * gets the same model and is rebound in the same pass. State lives in the mDirtyFlags bitmask:
 * setModel, invalidateAll and change reports from the nested binding set bits under a lock, and
 * executeBindings takes and clears them before touching views. Only bits 0x2 or 0x4 make
 * executeBindings update views; bit 0x1 alone just forwards to the nested row.
 */
package com.welnero.welnero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemReceiverVideoBindingImpl extends ItemReceiverVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots; slot 1 (receiverVideoConstraint) hosts the included layout_msg_time,
        // whose binding object is stored in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_msg_time"},
            new int[] {4},
            new int[] {com.welnero.welnero.R.layout.layout_msg_time});
        // Views looked up by id rather than by binding tag, each mapped to its index in the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welnero.welnero.R.id.forward_container, 3);
        sViewsWithIds.put(com.welnero.welnero.R.id.tv_date_time, 5);
        sViewsWithIds.put(com.welnero.welnero.R.id.guideline2, 6);
        sViewsWithIds.put(com.welnero.welnero.R.id.receiver_image, 7);
        sViewsWithIds.put(com.welnero.welnero.R.id.relative_layout, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemReceiverVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemReceiverVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the nested timeContainer, watched as local field 0; slot
        // 2 (video) is absent from sViewsWithIds, so like slots 0 and 1 it is located through its
        // binding tag.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.welnero.welnero.databinding.LayoutMsgTimeBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tag now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.receiverVideoConstraint.setTag(null);
        // Registers the nested binding so its change reports reach onFieldChange with local field
        // id 0.
        setContainedBinding(this.timeContainer);
        this.video.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the row is populated even before
        // setModel runs (null model: loadImage gets a null url, the forward bar is GONE).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x4 & 0x6 = 0x4, which is non-zero, so the
                // next executeBindings re-reads the model even though bit 0x2 is clear.
                mDirtyFlags = 0x4L;
        }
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
        // Pending work in the nested time row counts too, even when this binding's own flags are
        // all clear.
        if (timeContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "model" variable
        if (2 == variableId) {
            setModel((com.welnero.welnero.chatModules.ui.chat.ChatMessage) variable);
        }
        else {
            // Any other id is refused with false so the caller can tell the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x2, then notifies listeners and schedules a rebind; the views
     * change only later, in executeBindings.
     */
    public void setModel(@Nullable com.welnero.welnero.chatModules.ui.chat.ChatMessage Model) {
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
        // Forwarded so the nested row observes the same lifecycle as this one.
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
    private boolean onChangeTimeContainer(com.welnero.welnero.databinding.LayoutMsgTimeBinding TimeContainer, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id is ignored and returns false. Bit 0x1 alone
        // fails the 0x6 test in executeBindings, so it leads only to executeBindingsOn for the
        // nested row.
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
        // Copy and clear under the lock so a setModel arriving mid-bind sets fresh bits and causes
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelIsForwardedViewVISIBLEViewGONE = 0;
        com.welnero.welnero.chatModules.ui.chat.ChatMessage Model = mModel;
        boolean isForwardedMessage = false;
        java.lang.String modelImageUrl = null;

        // 0x6 covers bit 0x2 (new model) and 0x4 (full invalidation); for flags 0x1, 0x1 & 0x6 = 0
        // and all model reads are skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model the defaults stand: imageUrl null and isForwarded false, so
                // the forward bar becomes GONE.
                if (Model != null) {
                    // read model.imageUrl
                    modelImageUrl = Model.getImageUrl();
                    // read model.isForwarded
                    isForwardedMessage = Model.isForwarded();
                }
            if((dirtyFlags & 0x6L) != 0) {
                // Bits 0x10 and 0x8 record the isForwarded branch in the local copy only; the
                // visibility below comes straight from isForwardedMessage.
                if(isForwardedMessage) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read model.isForwarded ? View.VISIBLE : View.GONE
                modelIsForwardedViewVISIBLEViewGONE = ((isForwardedMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x6L) != 0) {

                this.forwardContainer.setVisibility(modelIsForwardedViewVISIBLEViewGONE);
                // The nested row receives the same model, possibly null, before it is executed
                // below.
                this.timeContainer.setModel(Model);
                // Called even when modelImageUrl is null, which happens for a null model or a
                // model without a url.
                com.welnero.welnero.chatModules.utils.BindingAdapters.loadImage(this.video, modelImageUrl);
        }
        // Runs the nested row's pending bindings in this pass, after setModel above has marked it
        // dirty.
        executeBindingsOn(timeContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timeContainer
        flag 1 (0x2L): model
        flag 2 (0x4L): null
        flag 3 (0x8L): model.isForwarded() is false
        flag 4 (0x10L): model.isForwarded() is true
    flag mapping end*/
}
