/*
 * Binds a received chat message to its shared-post row: the post caption, the forward marker's
 * visibility and the nested message-time binding. The post image, user image and username are only
 * looked up, not bound. setModel and invalidateAll set bits and request a rebind. executeBindings
 * takes and clears those bits, reads the message only when the model bit or the invalidate-all bit
 * is set, and always asks the nested binding to execute last. The nested time layout is local
 * field 0, and pending checks, invalidation and lifecycle owners are passed down to it.
 */
package com.welnero.welnero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

public class ItemReceiverPostBindingImpl extends ItemReceiverPostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in all. The include inside slot 1, the post container, is bound into slot 4
        // as the message-time binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"layout_msg_time"},
            new int[] {4},
            new int[] {com.welnero.welnero.R.layout.layout_msg_time});
        // Lists the id lookups for slots 3 and 5 to 11. Slots 0, 1 and 2 are the views whose tags
        // the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.forward_container, 3);
        sViewsWithIds.put(R.id.tv_date_time, 5);
        sViewsWithIds.put(R.id.guideline2, 6);
        sViewsWithIds.put(R.id.receiver_image, 7);
        sViewsWithIds.put(R.id.view2, 8);
        sViewsWithIds.put(R.id.receiver_post_image, 9);
        sViewsWithIds.put(R.id.receiver_userImg, 10);
        sViewsWithIds.put(R.id.tv_receiver_username, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemReceiverPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemReceiverPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field: the nested time binding, which has id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (com.welnero.welnero.databinding.LayoutMsgTimeBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.receiverPost.setTag(null);
        setContainedBinding(this.timeContainer);
        this.tvCaption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, the invalidate-all bit, which falls inside the 0x6
                // mask. It then invalidates the nested binding, which keeps its own bits.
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
     * 0x2 marks the model dirty. notifyPropertyChanged(2) reports the model property change to
     * observers, and the rebind request schedules executeBindings.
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
     * Only field id 0, meaning all properties, marks bit 0x1. Bit 0x1 is outside the 0x6 mask, so
     * on its own it does not rebind this row's own views.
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
        com.welnero.welnero.models.feeds.Post modelPost = null;
        boolean modelIsForwarded = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelPostCaption = null;
        com.welnero.welnero.chatModules.ui.chat.ChatMessage Model = null;
        int modelIsForwardedViewVISIBLEViewGONE = 0;

        synchronized(this) {
            // Reading and clearing under the lock means that a setModel during binding sets new
            // bits, which lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Model = mModel;
        // Example: invalidateAll leaves 0x4, and 0x4 & 0x6 is nonzero, so the model is read. A
        // change only in the time layout leaves 0x1, and 0x1 & 0x6 is 0, so the caption and the
        // forward marker keep their values.
        if ((dirtyFlags & 0x6L) != 0) {



                if (Model != null) {
                    // read model.isForwarded()
                    modelIsForwarded = Model.isForwarded();
                    // read model.post
                    modelPost = Model.getPost();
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

                // There are two null checks: a null model leaves modelPost null, and a message
                // without a post leaves the caption null, so neither case throws here.
                if (modelPost != null) {
                    // read model.post.caption
                    androidxDatabindingViewDataBindingSafeUnboxModelPostCaption = modelPost.getCaption();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.forwardContainer.setVisibility(modelIsForwardedViewVISIBLEViewGONE);
            // The time layout receives the same message, which may be null, and binds it during
            // executeBindingsOn below.
            this.timeContainer.setModel(Model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCaption, androidxDatabindingViewDataBindingSafeUnboxModelPostCaption);
        }
        // Sits outside the mask check, so the nested layout's own pending changes are bound on
        // every pass.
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
