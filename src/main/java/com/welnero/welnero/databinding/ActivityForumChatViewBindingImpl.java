package com.welnero.welnero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.welnero.welnero.R;

/**
 * Forum chat screen. It binds the same view-model values as the one-to-one chat screen (message
 * list, message text, recording time and the send click), but its toolbar views are part of this
 * layout instead of an included toolbar_chat.
 */
public class ActivityForumChatViewBindingImpl extends ActivityForumChatViewBinding implements com.welnero.welnero.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 5 are tag-bound views (root, mainChatView, rvListMessage, ivSend, etSend and
        // tvTime). Every other view is found by its id; the numbers are its slot in bindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.iv_image, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.tv_online, 10);
        sViewsWithIds.put(R.id.iv_add_user, 11);
        sViewsWithIds.put(R.id.imageBackground, 12);
        sViewsWithIds.put(R.id.replyContainer, 13);
        sViewsWithIds.put(R.id.tvPopOriginalSender, 14);
        sViewsWithIds.put(R.id.imgPopVideoIcon, 15);
        sViewsWithIds.put(R.id.tvPopOriginalMessage, 16);
        sViewsWithIds.put(R.id.imgPopContact, 17);
        sViewsWithIds.put(R.id.imgPopOriginalImage, 18);
        sViewsWithIds.put(R.id.btnPopCancelReply, 19);
        sViewsWithIds.put(R.id.constraintLayout, 20);
        sViewsWithIds.put(R.id.iv_attachment, 21);
        sViewsWithIds.put(R.id.iv_camera, 22);
        sViewsWithIds.put(R.id.iv_record, 23);
        sViewsWithIds.put(R.id.bgOverlay, 24);
        sViewsWithIds.put(R.id.bottom_sheet, 25);
        sViewsWithIds.put(R.id.ll_forward, 26);
        sViewsWithIds.put(R.id.container_reply, 27);
        sViewsWithIds.put(R.id.btn_reply, 28);
        sViewsWithIds.put(R.id.container_copy, 29);
        sViewsWithIds.put(R.id.btn_copy, 30);
        sViewsWithIds.put(R.id.container_forward, 31);
        sViewsWithIds.put(R.id.btn_forward, 32);
        sViewsWithIds.put(R.id.container_delete, 33);
        sViewsWithIds.put(R.id.btn_delete, 34);
        sViewsWithIds.put(R.id.btn_cancel, 35);
    }
    // Two-way binding: copies the edited text back into viewModel.getText()
    private InverseBindingListener etSendandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each edit in etSend; the watcher is attached when flag 0x80 is set. When
            // the view model or its text field is null, the edit is not copied anywhere.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSend);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getText()
            androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
            // viewModel
            com.welnero.welnero.chatModules.ui.chat.ChatViewModel viewModel = mViewModel;
            // viewModel.getText() != null
            boolean viewModelTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelText = viewModel.getText();

                viewModelTextJavaLangObjectNull = (viewModelText) != (null);
                if (viewModelTextJavaLangObjectNull) {




                    viewModelText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // all bindings start dirty
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Click handler for ivSend only. Id 1 is passed back as sourceId.
     */
    private final android.view.View.OnClickListener mCallback1;

    public ActivityForumChatViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 slots: the six tag-bound views plus one per entry of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityForumChatViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, matching localFieldId 0 to 3 in onFieldChange: listMessages,
        // audioText, text and hideShowAudioText.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.Button) bindings[35]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[32]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.Button) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that located indices 0 to 5, so those views don't keep layout tag
        // values.
        this.coordinatorLayout.setTag(null);
        this.etSend.setTag(null);
        this.ivSend.setTag(null);
        this.mainChatView.setTag(null);
        this.rvListMessage.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, because the first executeBindings attaches it to
        // ivSend.
        mCallback1 = new com.welnero.welnero.generated.callback.OnClickListener(this, 1);
        // Forces the first full pass. It also replaces the all-ones starting value with 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR. 0x80 alone is enough because every mask in executeBindings
                // includes it, e.g. 0xc1 = 0x80 | 0x40 | 0x1.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is data and 3 is viewModel. Any other id returns false, telling the caller this layout
        // has no such variable.
        if (1 == variableId) {
            setData((com.welnero.welnero.chatModules.ui.chat.ChatMessage) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.welnero.welnero.chatModules.ui.chat.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.welnero.welnero.chatModules.ui.chat.ChatMessage Data) {
        this.mData = Data;
    }

    public void setViewModel(@Nullable com.welnero.welnero.chatModules.ui.chat.ChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 marks every value derived from the view model as stale; each mask in
            // executeBindings includes it.
            mDirtyFlags |= 0x40L;
        }
        // 3 is the same variable id that setVariable maps to setViewModel.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Each handler
        // sets its own bit: 0x1 list, 0x2 audio text, 0x4 text, 0x8 visibility flag. 0x10 is unused.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListMessages((androidx.databinding.ObservableList<com.welnero.welnero.chatModules.ui.chat.ChatMessage>) object, fieldId);
            case 1 :
                return onChangeViewModelAudioText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelHideShowAudioText((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelListMessages(androidx.databinding.ObservableList<com.welnero.welnero.chatModules.ui.chat.ChatMessage> ViewModelListMessages, int fieldId) {
        // Only fieldId 0 marks the slot dirty. Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAudioText(androidx.databinding.ObservableField<java.lang.String> ViewModelAudioText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHideShowAudioText(androidx.databinding.ObservableBoolean ViewModelHideShowAudioText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock. A change that arrives while views are
            // being written then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAudioTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
        com.welnero.welnero.chatModules.ui.chat.ChatViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<com.welnero.welnero.chatModules.ui.chat.ChatMessage> viewModelListMessages = null;
        java.lang.String viewModelTextGet = null;
        androidx.databinding.ObservableBoolean viewModelHideShowAudioText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAudioText = null;
        int viewModelHideShowAudioTextViewVISIBLEViewGONE = 0;

        // 0xcf is the union of the four masks below (0xc1 | 0xc2 | 0xc4 | 0xc8). A pass with none
        // of these bits skips all view-model reads.
        if ((dirtyFlags & 0xcfL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listMessages
                        viewModelListMessages = viewModel.getListMessages();
                    }
                    // Called even with null. This drops the listener on a previously observed
                    // list, so slot 0 follows only the current one.
                    updateRegistration(0, viewModelListMessages);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAudioText()
                        viewModelAudioText = viewModel.getAudioText();
                    }
                    updateRegistration(1, viewModelAudioText);


                    if (viewModelAudioText != null) {
                        // read viewModel.getAudioText().get()
                        viewModelAudioTextGet = viewModelAudioText.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getText()
                        viewModelText = viewModel.getText();
                    }
                    updateRegistration(2, viewModelText);


                    if (viewModelText != null) {
                        // read viewModel.getText().get()
                        viewModelTextGet = viewModelText.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHideShowAudioText()
                        viewModelHideShowAudioText = viewModel.getHideShowAudioText();
                    }
                    updateRegistration(3, viewModelHideShowAudioText);


                    boolean viewModelHideShowAudioTextGet = false;
                    if (viewModelHideShowAudioText != null) {
                        // read viewModel.getHideShowAudioText().get()
                        viewModelHideShowAudioTextGet = viewModelHideShowAudioText.get();
                    }
                // 0x200 and 0x100 record which branch the visibility took. They live only in the
                // local copy.
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelHideShowAudioTextGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.hideShowAudioText.get() ? View.VISIBLE : View.GONE
                    viewModelHideShowAudioTextViewVISIBLEViewGONE = ((viewModelHideShowAudioTextGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Setting the text also fires the watcher, which writes back into viewModel.getText().
            // The adapter skips unchanged text, so the round trip stops.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSend, viewModelTextGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The watcher and click listener are attached only on a full invalidate (0x80), not on
            // every data change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSend, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSendandroidTextAttrChanged);
            this.ivSend.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // A null list is passed through when the view model or its list is null.
            com.welnero.welnero.chatModules.ui.chat.ChatBindings.setChatList(this.rvListMessage, viewModelListMessages);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelAudioTextGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // GONE when the flag is false or its field is null, so tvTime takes no space.
            this.tvTime.setVisibility(viewModelHideShowAudioTextViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.welnero.welnero.chatModules.ui.chat.ChatViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback1 (id 1) is the only callback. With no view
        // model, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSendClicked();
        }
    }
}
