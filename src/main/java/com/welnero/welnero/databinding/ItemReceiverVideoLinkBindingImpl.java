/*
 * Binds a received web-link chat row: on a rebind it reads webLink, webTitle, isYoutubeVideo and
 * isForwarded from the ChatMessage model and pushes them into two text views and two visibility
 * settings. The nested LayoutMsgTimeBinding receives the same model and is executed in the same
 * pass. mDirtyFlags is the shared state: setModel, invalidateAll and change reports from the
 * nested binding set bits under a lock, and executeBindings copies and clears them before touching
 * views. Only bits 0x2 or 0x4 lead to view updates; bit 0x1 alone just runs the nested row's
 * bindings.
 */
package com.welnero.welnero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemReceiverVideoLinkBindingImpl extends ItemReceiverVideoLinkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots; slot 1 (receiverVideoConstraint) contains the included layout_msg_time,
        // whose binding goes into slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"layout_msg_time"},
            new int[] {6},
            new int[] {com.welnero.welnero.R.layout.layout_msg_time});
        // Id-based lookups for views without expressions: slots 5 and 7 to 13, including video and
        // youtubePlayerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welnero.welnero.R.id.forward_container, 5);
        sViewsWithIds.put(com.welnero.welnero.R.id.tv_date_time, 7);
        sViewsWithIds.put(com.welnero.welnero.R.id.guideline2, 8);
        sViewsWithIds.put(com.welnero.welnero.R.id.receiver_image, 9);
        sViewsWithIds.put(com.welnero.welnero.R.id.linearLayout2, 10);
        sViewsWithIds.put(com.welnero.welnero.R.id.youtubePlayerView, 11);
        sViewsWithIds.put(com.welnero.welnero.R.id.video, 12);
        sViewsWithIds.put(com.welnero.welnero.R.id.tv_text, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemReceiverVideoLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills an array of 14 slots, using sIncludes and
        // sViewsWithIds to decide where each view goes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemReceiverVideoLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 4 are located through binding tags: root, receiverVideoConstraint, the
        // ImageView in mboundView2, tvWebName (slot 3) and tvWebLink (slot 4).
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.welnero.welnero.databinding.LayoutMsgTimeBinding) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[12]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 is not a public field; its only role is the visibility toggled by isYoutubeVideo.
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.receiverVideoConstraint.setTag(null);
        // Registers the nested time row as local field 0 so its change reports reach
        // onFieldChange.
        setContainedBinding(this.timeContainer);
        this.tvWebLink.setTag(null);
        this.tvWebName.setTag(null);
        setRootTag(root);
        // Flags the whole binding dirty and schedules the first bind, so text and visibility are
        // set even before any model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x4; 0x4 & 0x6 is non-zero, so the next
                // executeBindings re-reads every model property.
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
        // A dirty nested time row also counts as pending work.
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
            // Unknown ids are left alone and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x2, then notifies property 2 and schedules a rebind; views
     * are updated later in executeBindings.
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
        // Passes the owner on so the nested row follows the same lifecycle.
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
        // Field id 0 is the only one handled; it sets bit 0x1, which alone only re-executes the
        // nested row, since 0x1 & 0x6 = 0.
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
        // Taking and clearing the flags in one locked step means a change during this pass sets
        // new bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welnero.welnero.chatModules.ui.chat.ChatMessage Model = mModel;
        java.lang.String modelWebLink = null;
        boolean isForwardedMessage = false;
        java.lang.String modelWebTitle = null;
        boolean modelIsYoutubeVideo = false;
        int modelIsForwardedViewVISIBLEViewGONE = 0;
        int modelIsYoutubeVideoModelIsYoutubeVideoViewGONEViewVISIBLE = 0;

        // Entered for a new model (0x2) or a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // For a null model every read keeps its default: both strings null, both booleans
                // false, so the ImageView is VISIBLE and the forward bar GONE.
                if (Model != null) {
                    // read model.webLink
                    modelWebLink = Model.getWebLink();
                    // read model.webTitle
                    modelWebTitle = Model.getWebTitle();
                    // read model.isYoutubeVideo
                    modelIsYoutubeVideo = Model.isYoutubeVideo();
                    // read model.isForwarded
                    isForwardedMessage = Model.isForwarded();
                }
            if((dirtyFlags & 0x6L) != 0) {
                // Bits 0x40/0x20 and 0x10/0x8 record the branches in the local copy only; the
                // visibilities are computed from the booleans themselves.
                if(modelIsYoutubeVideo) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(isForwardedMessage) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read model.isYoutubeVideo ? View.GONE : View.VISIBLE
                modelIsYoutubeVideoModelIsYoutubeVideoViewGONEViewVISIBLE = ((modelIsYoutubeVideo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read model.isForwarded ? View.VISIBLE : View.GONE
                modelIsForwardedViewVISIBLEViewGONE = ((isForwardedMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x6L) != 0) {

                this.forwardContainer.setVisibility(modelIsForwardedViewVISIBLEViewGONE);
                // Only this ImageView changes with isYoutubeVideo; youtubePlayerView and video are
                // not touched by this binding.
                this.mboundView2.setVisibility(modelIsYoutubeVideoModelIsYoutubeVideoViewGONEViewVISIBLE);
                this.timeContainer.setModel(Model);
                // Text goes through BindingAdapters.setText rather than TextView.setText, with
                // null passed when the model or the value is absent.
                com.welnero.welnero.chatModules.utils.BindingAdapters.setText(this.tvWebLink, modelWebLink);
                com.welnero.welnero.chatModules.utils.BindingAdapters.setText(this.tvWebName, modelWebTitle);
        }
        // Executes the nested row after it received the model above, so both update in the same
        // pass.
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
        flag 5 (0x20L): model.isYoutubeVideo() is false
        flag 6 (0x40L): model.isYoutubeVideo() is true
    flag mapping end*/
}
