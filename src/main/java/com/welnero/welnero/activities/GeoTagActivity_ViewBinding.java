/*
 * Binds GeoTagActivity's four view fields by id and later clears them; the one-argument
 * constructor searches the activity's decor view, and unbind may be called only once.
 */
package com.welnero.welnero.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class GeoTagActivity_ViewBinding implements Unbinder {
    private GeoTagActivity target;

    public GeoTagActivity_ViewBinding(GeoTagActivity target) {
        // Uses the window's decor view as the root, so any view in the inflated layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public GeoTagActivity_ViewBinding(GeoTagActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming its field, when the id is missing or the view has another
        // type, for example if map_view were not a MapView.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", CircleImageView.class);
        target.rvPosts = Utils.findRequiredViewAsType(source, R.id.rv_posts, "field 'rvPosts'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GeoTagActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.mapView = null;
        target.ivPreview = null;
        target.rvPosts = null;
    }
}
