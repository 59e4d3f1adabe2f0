/*
 * Concrete binding for item_sender_image that resolves the inflated views into an index array,
 * keeps a word of dirty bits and pushes a ChatMessage into the views when executeBindings runs.
 * setModel and invalidateAll set bits and request a rebind. executeBindings later takes and clears
 * the bits under the object lock and reads imageUrl and isForwarded from the model. It then
 * updates the forward marker, the rounded image and the nested time binding. The nested
 * LayoutMsgSenderTimeBinding is invalidated, given the lifecycle owner and executed together with
 * this binding, so its changes are flushed whenever this binding executes.
 */
package com.welnero.welnero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnero.welnero.R;

public class ItemSenderImageBindingImpl extends ItemSenderImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine slots, indices 0 to 8; the include of layout_msg_sender_time is stored at
        // index 4 and sits under the view at index 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_msg_sender_time"},
            new int[] {4},
            new int[] {R.layout.layout_msg_sender_time});
        // Views with ids are found by id and stored at the given index. Indices 0, 1 and 2 have no
        // entry here and are found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.forward_container, 3);
        sViewsWithIds.put(R.id.tv_date_time, 5);
        sViewsWithIds.put(R.id.guideline_left, 6);
        sViewsWithIds.put(R.id.relative_layout, 7);
        sViewsWithIds.put(R.id.btn_save_media, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ItemSenderImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 9-slot array using the two static tables; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSenderImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the only observed child is the time container, which
        // onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.welnero.welnero.databinding.LayoutMsgSenderTimeBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // This clears the tags that were used to locate these views during mapBindings.
        this.ivSenderImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // This marks timeContainer as contained by this binding, so it is treated as a child
        // rather than as a separate root.
        setContainedBinding(this.timeContainer);
        setRootTag(root);
        // This starts the first bind; without it the views would stay unfilled until a model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit and falls inside the 0x6 mask tested in
                // executeBindings, so everything that depends on the model is rebound even when
                // the model is unchanged.
                mDirtyFlags = 0x4L;
        }
        // The nested binding keeps its own flags, so it has to be invalidated separately.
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
        // A pending nested binding also counts, because executeBindings flushes it through
        // executeBindingsOn.
        if (timeContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the model. Any other id returns false, so the caller can tell that
        // nothing was set.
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
            // 0x2 marks the model as changed. The bit is ORed in, so any pending 0x4 or 0x1 is
            // kept.
            mDirtyFlags |= 0x2L;
        }
        // Listeners of property 2 are notified before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on so the included layout observes with the same lifecycle
        // as this one.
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
        // Only field 0 of the child marks this binding dirty, using bit 0x1; any other field id
        // returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is outside the 0x6 mask, so on its own it skips the model reads, and
                    // only the nested executeBindingsOn call does any work.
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
            // Flags are copied and reset together under the lock, so a setModel that arrives
            // during the bind sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welnero.welnero.chatModules.ui.chat.ChatMessage model = mModel;
        boolean modelIsForwarded = false;
        java.lang.String modelImageUrl = null;
        int modelIsForwardedViewVISIBLEViewGONE = 0;

        // This block runs when bit 0x2 (new model) or 0x4 (invalidate all) is set. For example,
        // flags of 0x4 give 0x4 & 0x6 = 0x4 and the block runs, while 0x1 alone gives 0 and it is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model the URL stays null and isForwarded stays false, so loadImage
                // receives null and the forward marker is hidden.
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
                modelIsForwardedViewVISIBLEViewGONE = ((modelIsForwarded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The marker uses GONE rather than INVISIBLE, so a message that was not forwarded
            // takes no space for it.
            this.forwardContainer.setVisibility(modelIsForwardedViewVISIBLEViewGONE);
            com.welnero.welnero.chatModules.utils.BindingAdapters.loadImage(this.ivSenderImage, modelImageUrl);
            // The same ChatMessage is handed to the time layout, which binds it in the
            // executeBindingsOn call below.
            this.timeContainer.setModel(model);
        }
        // This runs after setModel, so the child sees the new model in the same pass. It is called
        // whatever the flags are, so a change that only affects the child (0x1) still refreshes
        // it.
        executeBindingsOn(timeContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
