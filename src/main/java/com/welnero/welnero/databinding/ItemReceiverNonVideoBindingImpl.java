/*
 * Binds a received chat message to its row: the web preview text views, the preview image, the
 * forward marker's visibility and the nested message-time binding. setModel and invalidateAll set
 * bits in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under
 * the lock and reads the message's getters only when the model bit or the invalidate-all bit is
 * set; after that it always asks the nested binding to execute. The nested time layout is observed
 * as local field 0, and pending checks, invalidation and lifecycle owners are passed down to it.
 */
package com.welnero.welnero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

public class ItemReceiverNonVideoBindingImpl extends ItemReceiverNonVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 13 matches the slot count passed to mapBindings. The include inside slot 1, the
        // receiver constraint layout, is bound into slot 7 as the message-time binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_msg_time"},
            new int[] {7},
            new int[] {com.welnero.welnero.R.layout.layout_msg_time});
        // Lists the views looked up by id and the slot each one lands in. Slots 0 to 5 are not
        // listed here, and the constructor clears the tags on exactly those views after the
        // lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.forward_container, 6);
        sViewsWithIds.put(R.id.tv_date_time, 8);
        sViewsWithIds.put(R.id.guideline2, 9);
        sViewsWithIds.put(R.id.receiver_image, 10);
        sViewsWithIds.put(R.id.linearLayout2, 11);
        sViewsWithIds.put(R.id.tv_text, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemReceiverNonVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemReceiverNonVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the nested time binding, which
        // onFieldChange receives as id 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.welnero.welnero.databinding.LayoutMsgTimeBinding) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.receiverVideoConstraint.setTag(null);
        // Registers the nested binding, so changes to it are reported to onFieldChange with local
        // field id 0.
        setContainedBinding(this.timeContainer);
        this.tvWebDescription.setTag(null);
        this.tvWebLink.setTag(null);
        this.tvWebName.setTag(null);
        this.webImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. Assigning instead of or-ing resets every other
                // bit, and 0x4 lies inside the 0x6 mask, so executeBindings rebinds every view.
                mDirtyFlags = 0x4L;
        }
        // The nested binding keeps its own dirty bits, so it has to be invalidated separately.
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
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets the model bit 0x2, which lies in the 0x6 mask, so the next executeBindings rereads
     * every getter. notifyPropertyChanged(2) tells observers of this binding that its model
     * property changed.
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
        // Passes the owner down so that observable data in the time layout follows the same
        // lifecycle.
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
    /**
     * Only the all-properties change sets the timeContainer bit 0x1. Any other field id returns
     * false and leaves the flags alone.
     */
    private boolean onChangeTimeContainer(com.welnero.welnero.databinding.LayoutMsgTimeBinding TimeContainer, int fieldId) {
        switch (fieldId) {
            // 0 means all properties changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String androidxDatabindingViewDataBindingSafeUnboxModelLinkWebLink = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelWebTitle = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelWebImageUrl = null;
        boolean modelIsForwarded = false;
        com.welnero.welnero.chatModules.ui.chat.ChatMessage Model = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelWebDescription = null;
        int modelIsForwardedViewVISIBLEViewGONE = 0;

        synchronized(this) {
            // Copies and clears the bits under the lock. A setModel that arrives during the bind
            // therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Model = mModel;
        // Example: after setModel alone, dirtyFlags is 0x2 and 0x2 & 0x6 is nonzero, so the
        // getters are read. If only the time layout changed, dirtyFlags is 0x1 and 0x1 & 0x6 is 0,
        // so this row's own views keep their values.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model every local keeps its default: the strings stay null and
                // modelIsForwarded stays false, so the forward marker becomes GONE.
                if (Model != null) {
                    // read model.webLink
                    androidxDatabindingViewDataBindingSafeUnboxModelLinkWebLink = Model.getWebLink();
                    // read model.webTitle
                    androidxDatabindingViewDataBindingSafeUnboxModelWebTitle = Model.getWebTitle();
                    // read model.webImageUrl
                    androidxDatabindingViewDataBindingSafeUnboxModelWebImageUrl = Model.getWebImageUrl();
                    // read model.isForwarded()
                    modelIsForwarded = Model.isForwarded();
                    // read model.webDescription
                    androidxDatabindingViewDataBindingSafeUnboxModelWebDescription = Model.getWebDescription();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(modelIsForwarded) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read model.isForwarded() ? View.VISIBLE : View.GONE
                modelIsForwardedViewVISIBLEViewGONE = ((modelIsForwarded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.forwardContainer.setVisibility(modelIsForwardedViewVISIBLEViewGONE);
            this.timeContainer.setModel(Model);
            com.welnero.welnero.chatModules.utils.BindingAdapters.setText(this.tvWebDescription, androidxDatabindingViewDataBindingSafeUnboxModelWebDescription);
            com.welnero.welnero.chatModules.utils.BindingAdapters.setText(this.tvWebLink, androidxDatabindingViewDataBindingSafeUnboxModelLinkWebLink);
            com.welnero.welnero.chatModules.utils.BindingAdapters.setText(this.tvWebName, androidxDatabindingViewDataBindingSafeUnboxModelWebTitle);
            com.welnero.welnero.chatModules.utils.BindingAdapters.loadImage(this.webImage, androidxDatabindingViewDataBindingSafeUnboxModelWebImageUrl);
        }
        // Runs outside the mask check, so a change inside the time layout is bound even when this
        // row's own bits are clear.
        executeBindingsOn(timeContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timeContainer
        flag 1 (0x2L): model
        flag 2 (0x4L): null
        flag 3 (0x8L): model.isForwarded() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): model.isForwarded() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
