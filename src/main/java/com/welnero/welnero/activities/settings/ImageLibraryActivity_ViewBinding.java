/*
 * Assigns ImageLibraryActivity's action bar and image grid from the layout, throwing if either id
 * is missing or has another type, and unbind clears both fields once. It registers no click
 * listeners, so it keeps no views.
 */
package com.welnero.welnero.activities.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

public class ImageLibraryActivity_ViewBinding implements Unbinder {

    private ImageLibraryActivity target;

    /**
     * The decor view is the search root, so the content view must be set before this runs.
     */
    public ImageLibraryActivity_ViewBinding(ImageLibraryActivity target) {

        this(target, target.getWindow().getDecorView());
    }

    public ImageLibraryActivity_ViewBinding(ImageLibraryActivity target, View view) {

        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(view, R.id.action_bar, "field 'actionBar'", ActionBar.class);
        target.imagesView = Utils.findRequiredViewAsType(view, R.id.rv_images, "field 'imagesView'", RecyclerView.class);
    }

    @Override public void unbind() {

        ImageLibraryActivity target = this.target;
        // A second unbind finds target already null and throws.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.imagesView = null;
    }
}
