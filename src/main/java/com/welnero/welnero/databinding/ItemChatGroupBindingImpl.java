/*
 * Fills one chat room item from a ChatRooms value. setData stores the value and sets bit 0x1.
 * executeBindings takes a snapshot of the bits and clears them; when bit 0x1 or 0x2 is set, it
 * reads showHide and isChatRead to choose the visibility of the checkbox and two private status
 * images. It then passes the value to GroupBindings helpers for the four avatar views, the unread
 * count, the ticks and the name. No observable values are registered, so the item updates only on
 * setData or a full invalidate.
 */
package com.welnero.welnero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

public class ItemChatGroupBindingImpl extends ItemChatGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 11 to 18 are filled by looking up views by id. They become fields but have no
        // bound expressions.
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.container, 12);
        sViewsWithIds.put(R.id.tv_group_sender, 13);
        sViewsWithIds.put(R.id.img_call_type, 14);
        sViewsWithIds.put(R.id.tv_latest_message, 15);
        sViewsWithIds.put(R.id.tv_time, 16);
        sViewsWithIds.put(R.id.iv_right_arrow, 17);
        sViewsWithIds.put(R.id.separator, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView8 and mboundView9 are shown in opposite cases of isChatRead, so at most one of
     * them is visible.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;

    public ItemChatGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 19 views. Slots 1 to 10 receive values in executeBindings, and slot
        // 0 is the ConstraintLayout kept as mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemChatGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable values are registered, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (com.welnero.welnero.custom.UserIcon) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.cbButton.setTag(null);
        this.ivFirst.setTag(null);
        this.ivSecond.setTag(null);
        this.ivSingle.setTag(null);
        this.ivThird.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.textView2.setTag(null);
        this.ticksContainer.setTag(null);
        this.tvGroupName.setTag(null);
        setRootTag(root);
        // Bit 0x2 from invalidateAll makes the first pass run with the current mData, null
        // included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask, forcing every view update again with the
                // current data.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted and routed to setData; any other id returns false.
        if (1 == variableId) {
            setData((com.welnero.welnero.chatModules.ui.groupChatListing.ChatRooms) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.welnero.welnero.chatModules.ui.groupChatListing.ChatRooms Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is enough for the next pass to redo every view update from the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setData call during the pass schedules a
            // fresh pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean dataShowHide = null;
        int mboundView9AndroidViewVISIBLEAndroidViewGONE = 0;
        int dataIsChatReadAndroidViewVISIBLEAndroidViewGONE = 0;
        com.welnero.welnero.chatModules.ui.groupChatListing.ChatRooms data = mData;
        int dataShowHideViewGONEViewVISIBLE = 0;
        boolean dataIsChatRead = false;
        boolean safeUnboxDataShowHide = false;


        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, dataShowHide stays null and dataIsChatRead stays false.
                // safeUnbox then turns the null into false, so the checkbox and mboundView8 are
                // hidden and mboundView9 is shown.
                if (data != null) {
                    // read data.showHide
                    dataShowHide = data.getShowHide();
                    // read data.isChatRead()
                    dataIsChatRead = data.isChatRead();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsChatRead) {
                        dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x40L;
                }
            }


                // read data.showHide
                safeUnboxDataShowHide = androidx.databinding.ViewDataBinding.safeUnbox(dataShowHide);
            if((dirtyFlags & 0x3L) != 0) {
                if(safeUnboxDataShowHide) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read data.isChatRead() ? View.VISIBLE : View.GONE
                dataIsChatReadAndroidViewVISIBLEAndroidViewGONE = ((dataIsChatRead) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.isChatRead() ? View.GONE : View.VISIBLE
                mboundView9AndroidViewVISIBLEAndroidViewGONE = ((dataIsChatRead) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read data.showHide ? View.VISIBLE : View.GONE
                dataShowHideViewGONEViewVISIBLE = ((safeUnboxDataShowHide) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: isChatRead true makes mboundView8 VISIBLE and mboundView9 GONE, and false does
        // the reverse. showHide true shows cbButton, while false or null hides it.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cbButton.setVisibility(dataShowHideViewGONEViewVISIBLE);
            // Each avatar view gets the whole value plus its own index: 1, 2 and 3 for the three
            // circle images and 0 for ivSingle.
            com.welnero.welnero.chatModules.ui.groupChatListing.GroupBindings.showHideImages(this.ivFirst, data, 1);
            com.welnero.welnero.chatModules.ui.groupChatListing.GroupBindings.showHideImages(this.ivSecond, data, 2);
            com.welnero.welnero.chatModules.ui.groupChatListing.GroupBindings.showHideImages(this.ivSingle, data, 0);
            com.welnero.welnero.chatModules.ui.groupChatListing.GroupBindings.showHideImages(this.ivThird, data, 3);
            this.mboundView8.setVisibility(dataIsChatReadAndroidViewVISIBLEAndroidViewGONE);
            this.mboundView9.setVisibility(mboundView9AndroidViewVISIBLEAndroidViewGONE);
            // These helpers run on every pass with the whole ChatRooms value, null included.
            com.welnero.welnero.chatModules.ui.groupChatListing.GroupBindings.setUnreadCount(this.textView2, data);
            com.welnero.welnero.chatModules.ui.groupChatListing.GroupBindings.showHideTicks(this.ticksContainer, data);
            com.welnero.welnero.chatModules.ui.groupChatListing.GroupBindings.setUsetNameText(this.tvGroupName, data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.isChatRead() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): data.isChatRead() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): data.showHide ? View.VISIBLE : View.GONE
        flag 5 (0x20L): data.showHide ? View.VISIBLE : View.GONE
        flag 6 (0x40L): data.isChatRead() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): data.isChatRead() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
