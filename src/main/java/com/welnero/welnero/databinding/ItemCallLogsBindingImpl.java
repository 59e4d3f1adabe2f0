/*
 * Fills one call-log item from a CallLogsModel. setData stores the model and sets bit 0x1.
 * executeBindings takes a snapshot of the bits and clears them; when bit 0x1 or 0x2 is set, it
 * shows or hides the checkbox from isCheckable and passes the model to five CallLogsBindings
 * helpers for the caller image, direction icon, direction text, date and name. No observable
 * values are registered, so changes inside the model reach the views only when setData is called
 * again or the binding is invalidated.
 */
package com.welnero.welnero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

public class ItemCallLogsBindingImpl extends ItemCallLogsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 and 8 are filled by looking up views by id. They become the llMainView and
        // ivInfo fields but have no bound expressions.
        sViewsWithIds.put(R.id.llMainView, 7);
        sViewsWithIds.put(com.welnero.WelneRo.R.id.iv_info, 8);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView4;

    public ItemCallLogsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 9 views. Slot 4 is the direction image kept privately as
        // mboundView4, and the other slots go to the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCallLogsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding registers no observable values, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.cbButton.setTag(null);
        this.ivCaller.setTag(null);
        this.llItemLayout.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvCallDirection.setTag(null);
        this.tvDate.setTag(null);
        this.tvGroupName.setTag(null);
        setRootTag(root);
        // Bit 0x2 from invalidateAll makes the first pass run with whatever mData holds, null
        // included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask, so a full invalidate redoes every view update
                // just as a new model does.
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
            setData((com.welnero.welnero.callLogs.CallLogsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.welnero.welnero.callLogs.CallLogsModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is enough for the next pass to refresh every view from the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registrations there are no field changes to react to, so no rebind is ever
        // scheduled from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setData call during the pass schedules a
            // fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataIsCheckableViewVISIBLEViewGONE = 0;
        boolean dataIsCheckable = false;
        com.welnero.welnero.callLogs.CallLogsModel data = mData;


        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model dataIsCheckable stays false, so the checkbox is hidden and the
                // helpers below receive null.
                if (data != null) {
                    // read data.isCheckable()
                    dataIsCheckable = data.isCheckable();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsCheckable) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read dataIsCheckable ? View.VISIBLE : View.GONE
                dataIsCheckableViewVISIBLEViewGONE = ((dataIsCheckable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: isCheckable true gives View.VISIBLE and false gives View.GONE, so the
            // checkbox takes no space in items that cannot be checked.
            this.cbButton.setVisibility(dataIsCheckableViewVISIBLEViewGONE);
            // All five helpers run on every pass, and each receives the whole model rather than a
            // single value.
            com.welnero.welnero.callLogs.CallLogsBindings.loadCallLogsImages(this.ivCaller, data);
            com.welnero.welnero.callLogs.CallLogsBindings.loadCallLogsDirectionImg(this.mboundView4, data);
            com.welnero.welnero.callLogs.CallLogsBindings.loadCallLogDirection(this.tvCallDirection, data);
            com.welnero.welnero.callLogs.CallLogsBindings.loadCallLogDate(this.tvDate, data);
            com.welnero.welnero.callLogs.CallLogsBindings.loadCallLogsName(this.tvGroupName, data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.isCheckable() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): data.isCheckable() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
