/*
 * Connects CameraActivity's camera view, its six control buttons and its recording label to views
 * looked up by id, and clears those fields again on unbind. The one-argument constructor searches
 * the whole window through its decor view, so it must run after setContentView. CameraActivity's
 * ButterKnife.bind(this) call in onCreate comes right after setContentView.
 */
package com.welnero.welnero.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.otaliastudios.cameraview.CameraView;
import com.welnero.welnero.R;

public class CameraActivity_ViewBinding implements Unbinder {
    private CameraActivity target;

    @UiThread
    public CameraActivity_ViewBinding(CameraActivity target) {
        // The decor view is the window's root view, so the search covers everything set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CameraActivity_ViewBinding(CameraActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view has a different
        // type. The first missing view stops binding, so fields after it stay unset.
        target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'cameraView'", CameraView.class);
        target.btnHdr = Utils.findRequiredViewAsType(source, R.id.hdr, "field 'btnHdr'", ImageView.class);
        target.btnFlash = Utils.findRequiredViewAsType(source, R.id.flash, "field 'btnFlash'", ImageView.class);
        target.btnFacing = Utils.findRequiredViewAsType(source, R.id.facing, "field 'btnFacing'", ImageView.class);
        target.btnShutter = Utils.findRequiredViewAsType(source, R.id.shutter, "field 'btnShutter'", ImageView.class);
        target.btnChangeMode = Utils.findRequiredViewAsType(source, R.id.change_mode, "field 'btnChangeMode'", ImageView.class);
        target.btnPhotoLibrary = Utils.findRequiredViewAsType(source, R.id.photo_library, "field 'btnPhotoLibrary'", ImageView.class);
        target.infoRecording = Utils.findRequiredViewAsType(source, R.id.video_counter, "field 'infoRecording'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CameraActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second call is rejected by the check above
        // it.
        this.target = null;

        target.cameraView = null;
        target.btnHdr = null;
        target.btnFlash = null;
        target.btnFacing = null;
        target.btnShutter = null;
        target.btnChangeMode = null;
        target.btnPhotoLibrary = null;
        target.infoRecording = null;
    }
}
