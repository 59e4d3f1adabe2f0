/*
 * Concrete binding for item_sender_non_video that turns a ChatMessage into the forward marker's
 * visibility, three texts and a web image, and passes the same message to the included time
 * layout. setModel sets dirty bit 0x2, invalidateAll sets 0x4, and a change reported by the child
 * sets 0x1; setModel and invalidateAll also schedule a rebind. When executeBindings runs, it swaps
 * the bit word for zero under the lock. Only if 0x2 or 0x4 was set does it read webLink, webTitle,
 * webImageUrl, webDescription and isForwarded and apply them through BindingAdapters. It always
 * ends by executing the nested binding.
 */
package com.welnero.welnero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnero.welnero.R;

public class ItemSenderNonVideoBindingImpl extends ItemSenderNonVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots; the time layout include goes to slot 7, under the view in slot
        // 1, which is senderVideoConstraint.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"layout_msg_sender_time"},
            new int[] {7},
            new int[] {R.layout.layout_msg_sender_time});
        // Slots 6 and 8 to 11 are found by id. Slots 0 to 5 have no id entry and are found through
        // their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.forward_container, 6);
        sViewsWithIds.put(R.id.tv_date_time, 8);
        sViewsWithIds.put(R.id.guideline2, 9);
        sViewsWithIds.put(R.id.linearLayout2, 10);
        sViewsWithIds.put(R.id.tv_text, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSenderNonVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 12-entry array; slot 11 (tv_text) is the highest index the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemSenderNonVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of its field. Slot 2 becomes tvWebName, 3 becomes
        // tvWebDescription, 4 becomes tvWebLink and 5 becomes webImage; these are the tag-located
        // views that executeBindings writes.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.welnero.welnero.databinding.LayoutMsgSenderTimeBinding) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        // The root ConstraintLayout is kept in a private field because no field of the base class
        // refers to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This clears the lookup tag on each view that mapBindings located by tag.
        this.senderVideoConstraint.setTag(null);
        setContainedBinding(this.timeContainer);
        this.tvWebDescription.setTag(null);
        this.tvWebLink.setTag(null);
        this.tvWebName.setTag(null);
        this.webImage.setTag(null);
        setRootTag(root);
        // This first invalidate makes the initial pass show the model, or the null defaults if no
        // model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned rather than ORed, because 0x4 already causes the full
                // rebind and the nested flush that 0x2 and 0x1 would cause.
                mDirtyFlags = 0x4L;
        }
        timeContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit of this binding counts as pending, including 0x1 set by the child.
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
        // Only variable id 2 is known to this layout.
        if (2 == variableId) {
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
            // mModel is written before the flag is set, so the bind that the flag triggers reads
            // the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // This keeps the child on the same lifecycle owner as this binding.
        timeContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTimeContainer((com.welnero.welnero.databinding.LayoutMsgSenderTimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimeContainer(com.welnero.welnero.databinding.LayoutMsgSenderTimeBinding TimeContainer, int fieldId) {
        // Field 0 of the child sets bit 0x1, which does not cause the model to be read again.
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
            dirtyFlags = mDirtyFlags;
            // The flags are reset here, so a setModel that happens during this pass leaves 0x2 set
            // for a later pass.
            mDirtyFlags = 0;
        }
        com.welnero.welnero.chatModules.ui.chat.ChatMessage model = mModel;
        boolean modelIsForwarded = false;
        java.lang.String modelWebDescription = null;
        java.lang.String modelWebLink = null;
        int modelIsForwardedViewVISIBLEViewGONE = 0;
        java.lang.String modelWebTitle = null;
        java.lang.String modelWebImageUrl = null;

        // The 0x6 mask means a new model (0x2) or a full invalidate (0x4). For example, after
        // setModel the flags are 0x2, and 0x2 & 0x6 = 0x2, so all five values are read.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null model leaves every string null and isForwarded false, so the adapters
                // receive nulls and the marker is hidden.
                if (model != null) {
                    // read model.webLink
                    modelWebLink = model.getWebLink();
                    // read model.webTitle
                    modelWebTitle = model.getWebTitle();
                    // read model.webImageUrl
                    modelWebImageUrl = model.getWebImageUrl();
                    // read model.isForwarded
                    modelIsForwarded = model.isForwarded();
                    // read model.webDescription
                    modelWebDescription = model.getWebDescription();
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
                modelIsForwardedViewVISIBLEViewGONE = ((modelIsForwarded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The marker is VISIBLE when the message is forwarded and GONE otherwise, so a hidden
            // marker takes no space.
            this.forwardContainer.setVisibility(modelIsForwardedViewVISIBLEViewGONE);
            this.timeContainer.setModel(model);
            // Texts are set through BindingAdapters.setText rather than TextView.setText, so null
            // values are handled however that adapter handles them.
            com.welnero.welnero.chatModules.utils.BindingAdapters.setText(this.tvWebDescription, modelWebDescription);
            com.welnero.welnero.chatModules.utils.BindingAdapters.setText(this.tvWebLink, modelWebLink);
            com.welnero.welnero.chatModules.utils.BindingAdapters.setText(this.tvWebName, modelWebTitle);
            com.welnero.welnero.chatModules.utils.BindingAdapters.loadImage(this.webImage, modelWebImageUrl);
        }
        // This runs on every pass, even when only 0x1 was set, so the child's own pending changes
        // are applied after its model was set above.
        executeBindingsOn(timeContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
