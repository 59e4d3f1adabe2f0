/*
 * Binds a ChatMessage to an inflated receiver story row. mapBindings finds the row's views once,
 * using the include and id tables, and the constructor hands them to the superclass fields. A
 * 64-bit dirty mask records what changed: setModel, invalidateAll and changes reported by the
 * included time binding each set bits. executeBindings takes and clears that mask under the
 * object's lock before it touches any view. The model sets forwardContainer's visibility from
 * isForwarded() and is also passed to the included time binding, which runs in the same pass.
 */
package com.welnero.welnero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

public class ItemReceiverStoryBindingImpl extends ItemReceiverStoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (the receiverStory ConstraintLayout) includes layout_msg_time, and that include's
        // binding is stored in slot 3. The 12 matches the total slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"layout_msg_time"},
            new int[] {3},
            new int[] {R.layout.layout_msg_time});
        // Maps view ids to binding slots for views located by id rather than by binding tag; these
        // slots feed the superclass constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.forward_container, 2);
        sViewsWithIds.put(R.id.tv_date_time, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.receiver_image, 6);
        sViewsWithIds.put(R.id.guideline4, 7);
        sViewsWithIds.put(R.id.imgStory, 8);
        sViewsWithIds.put(R.id.view4, 9);
        sViewsWithIds.put(R.id.tvReplyToStory, 10);
        sViewsWithIds.put(R.id.tv_comment, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemReceiverStoryBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and fills a 12-slot array, indexed as the
        // static tables set up, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemReceiverStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Field 0 is the included timeContainer
        // binding, and its changes arrive through onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.welnero.welnero.databinding.LayoutMsgTimeBinding) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags the layout uses to mark bound views for mapping; the root is then tagged
        // by setRootTag.
        this.mboundView0.setTag(null);
        this.receiverStory.setTag(null);
        // Registers the included binding as a child of this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.timeContainer);
        setRootTag(root);
        // Forces a first full bind: it sets the invalidate bit and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 is the invalidate-all bit, which the 0x6 mask in
                // executeBindings treats like a model change. The 0x1 bit dropped here is covered
                // by invalidating timeContainer directly on the next line.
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
        // Pending work in the included time binding also counts, because that work is executed
        // from this binding's executeBindings.
        if (timeContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "model"
        if (2 == variableId) {
            // Variable id 2 is the model, and a value of another type throws ClassCastException at
            // this cast. Any other id returns false, so the caller knows the variable was not
            // handled.
            setModel((com.welnero.welnero.chatModules.ui.chat.ChatMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.welnero.welnero.chatModules.ui.chat.ChatMessage Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 is the model bit. ORing it keeps any bits already pending until the next
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Tells registered property callbacks that property 2, the model, changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included time binding observes under the same lifecycle.
        timeContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is timeContainer; any other id is ignored and returns false.
                return onChangeTimeContainer((com.welnero.welnero.databinding.LayoutMsgTimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimeContainer(com.welnero.welnero.databinding.LayoutMsgTimeBinding TimeContainer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 sets bit 0x1 and returns true, which requests a rebind.
                        // Bit 0x1 alone does not pass the 0x6 mask, so for it only
                        // executeBindingsOn(timeContainer) does any work.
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
        boolean javaLangBooleanIsForwarded = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxMessageIsForwarded = false;
        int isForwardedAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        com.welnero.welnero.chatModules.ui.chat.ChatMessage model = null;

        synchronized(this) {
            // Takes and clears the mask under the lock, then binds outside it. A setModel that
            // arrives during binding therefore sets fresh bits for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        model = mModel;

        // 0x6 is the model bit plus the invalidate bit. For example, after setModel the mask is
        // 0x2, 0x2 & 0x6 is nonzero, and the model is read. A null model counts as not forwarded.
        if ((dirtyFlags & 0x6L) != 0) {
                    // read model.isForwarded()
                    javaLangBooleanIsForwarded = (model != null) ? model.isForwarded() : false;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isForwarded())
                    androidxDatabindingViewDataBindingSafeUnboxMessageIsForwarded = androidx.databinding.ViewDataBinding.safeUnbox(javaLangBooleanIsForwarded);
                if((dirtyFlags & 0x6L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMessageIsForwarded) {
                            // Records which branch of the visibility choice was taken, 0x10 for
                            // VISIBLE and 0x8 for GONE, as in the flag mapping below.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isForwarded()) ? View.VISIBLE : View.GONE
                    isForwardedAndroidViewViewGONEAndroidViewViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxMessageIsForwarded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        if ((dirtyFlags & 0x6L) != 0) {

            // A forwarded message shows the container. Otherwise, including for a null model, GONE
            // hides it and removes it from layout.
            this.forwardContainer.setVisibility(isForwardedAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.timeContainer.setModel(model);
        }
        // Runs the included binding's pending work in this same pass, including the model just set
        // on it.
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
