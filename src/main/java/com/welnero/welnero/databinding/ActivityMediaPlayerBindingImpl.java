/*
 * Concrete binding for the media player layout, with a RelativeLayout root and no bound variables.
 * The static table gives each child view id a slot from 1 to 7, and mapBindings fills an
 * eight-slot array by walking the root. The private constructor casts those slots into the
 * superclass's view fields, and invalidateAll sets the single dirty bit that executeBindings
 * clears on the next rebind.
 */
package com.welnero.welnero.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welnero.welnero.R;

public class ActivityMediaPlayerBindingImpl extends ActivityMediaPlayerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the bindings indexes used in the constructor, e.g. btnPlay
        // is put at 4 and read back as bindings[4].
        sViewsWithIds.put(R.id.fl_video_holder, 1);
        sViewsWithIds.put(com.welnero.WelneRo.R.id.mediaVideo, 2);
        sViewsWithIds.put(com.welnero.WelneRo.R.id.mediaImg, 3);
        sViewsWithIds.put(com.welnero.WelneRo.R.id.btnPlay, 4);
        sViewsWithIds.put(com.welnero.WelneRo.R.id.progressBar, 5);
        sViewsWithIds.put(R.id.pb_load_player, 6);
        sViewsWithIds.put(com.welnero.WelneRo.R.id.cross, 7);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ActivityMediaPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one more than the highest slot in sViewsWithIds (7), since slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMediaPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 4 (btnPlay) comes
        // first, then 7 (cross), 1, 3, 2, 6 and 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.VideoView) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending; with one flag, that is exactly bit 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound expressions exist, so executing only resets the dirty state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
