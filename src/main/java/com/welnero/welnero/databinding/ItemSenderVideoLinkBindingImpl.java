/*
 * Binds a ChatMessage to a sender-side video-link row. It drives a forward marker, an image view
 * hidden for YouTube messages, the link and title text views, and an included sender time block
 * that gets the same message. setModel and invalidateAll set dirty bits; executeBindings takes and
 * clears them under the object's lock. It refreshes its own views only when model bit 0x2 or
 * invalidate bit 0x4 is set, then runs the included binding every time. The YouTube player,
 * rounded image and tvText are exposed as fields but not set here.
 */
package com.welnero.welnero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnero.welnero.R;

public class ItemSenderVideoLinkBindingImpl extends ItemSenderVideoLinkBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots; the layout_msg_sender_time include sits inside the view at slot 1, and
        // its binding goes to slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_msg_sender_time"},
            new int[] {6},
            new int[] {com.welnero.welnero.R.layout.layout_msg_sender_time});
        // Views found by id take slots 5 and 7 to 12. Slots 0 to 4 are the views whose tags the
        // constructor clears: the root, the constraint layout, the ImageView, tvWebName and
        // tvWebLink.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.forward_container, 5);
        sViewsWithIds.put(R.id.tv_date_time, 7);
        sViewsWithIds.put(R.id.guideline2, 8);
        sViewsWithIds.put(R.id.linearLayout2, 9);
        sViewsWithIds.put(R.id.youtubePlayerView, 10);
        sViewsWithIds.put(R.id.video, 11);
        sViewsWithIds.put(R.id.tv_text, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * ImageView at slot 2 with no public field; executeBindings sets its visibility from
     * isYoutubeVideo.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemSenderVideoLinkBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 1 again stands for the included timeContainer; slot 3 goes to tvWebName,
     * slot 4 to tvWebLink and slot 12 to tvText.
     */
    private ItemSenderVideoLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.welnero.welnero.databinding.LayoutMsgSenderTimeBinding) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[11]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.senderVideoConstraint.setTag(null);
        // Registers the child so its notifications arrive at onFieldChange as local field 0.
        setContainedBinding(this.timeContainer);
        this.tvWebLink.setTag(null);
        this.tvWebName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x4, dropping pending model or child bits; 0x4 lies
                // inside mask 0x6, so the next pass reapplies all of this row's views, and the
                // child is invalidated as well.
                mDirtyFlags = 0x4L;
        }
        timeContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks own bits under the shared lock first, then asks the included binding.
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
        // Only id 2 is accepted; a non-ChatMessage value throws ClassCastException, and any other
        // id returns false.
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
        // Stores the message, sets bit 0x2, notifies observers of property 2 and requests a
        // rebind.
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
                return onChangeTimeContainer((com.welnero.welnero.databinding.LayoutMsgSenderTimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimeContainer(com.welnero.welnero.databinding.LayoutMsgSenderTimeBinding TimeContainer, int fieldId) {
        // Field id 0 sets bit 0x1, which is outside mask 0x6, so a child change alone reruns only
        // the child.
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
        // Snapshot and clear under the lock; a setModel arriving mid-pass sets new bits and gets
        // its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ModelIsYoutubeVideo = false;
        boolean ModelIsForwarded = false;
        int modelIsYoutubeVideoViewGONEViewVISIBLE = 0;
        java.lang.String ModelWebLink = null;
        java.lang.String ModelWebTitle = null;
        com.welnero.welnero.chatModules.ui.chat.ChatMessage Model = mModel;
        int modelIsForwardedViewVISIBLEViewGONE = 0;

        // Example: bits 0x2 after setModel give 0x2 & 0x6 = 0x2, so the views update; bits 0x1
        // give 0, so they are skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null message leaves link and title null and both flags false, which makes the
                // ImageView VISIBLE and the forward marker GONE.
                if (Model != null) {
                    // read Model.webLink
                    ModelWebLink = Model.getWebLink();
                    // read Model.webTitle
                    ModelWebTitle = Model.getWebTitle();
                    // read Model.isYoutubeVideo
                    ModelIsYoutubeVideo = Model.isYoutubeVideo();
                    // read Model.isForwarded
                    ModelIsForwarded = Model.isForwarded();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(ModelIsYoutubeVideo) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(ModelIsForwarded) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read Model.isYoutubeVideo ? View.GONE : View.VISIBLE
                modelIsYoutubeVideoViewGONEViewVISIBLE = ((ModelIsYoutubeVideo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read Model.isForwarded ? View.VISIBLE : View.GONE
                modelIsForwardedViewVISIBLEViewGONE = ((ModelIsForwarded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a YouTube message that was not forwarded sets the ImageView and the forward
        // marker to GONE and passes its link and title to BindingAdapters.setText.
        if ((dirtyFlags & 0x6L) != 0) {

            this.forwardContainer.setVisibility(modelIsForwardedViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(modelIsYoutubeVideoViewGONEViewVISIBLE);
            // The child gets the message before executeBindingsOn below, so it binds it in this
            // pass.
            this.timeContainer.setModel(Model);
            com.welnero.welnero.chatModules.utils.BindingAdapters.setText(this.tvWebLink, ModelWebLink);
            com.welnero.welnero.chatModules.utils.BindingAdapters.setText(this.tvWebName, ModelWebTitle);
        }
        // Runs the included binding now, whether or not this row's views changed.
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
        flag 5 (0x20L): model.isYoutubeVideo false
        flag 6 (0x40L): model.isYoutubeVideo true
    flag mapping end
    */
}
