package com.welnero.welnero.camera;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

/**
 * Binds FilterActivity's views by id. Both are required, so a layout missing one fails at bind
 * time.
 */
public class FilterActivity_ViewBinding implements Unbinder {
    private FilterActivity target;

    public FilterActivity_ViewBinding(FilterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FilterActivity_ViewBinding(FilterActivity target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
        target.filterImage = Utils.findRequiredViewAsType(source, R.id.filter_image, "field 'filterImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        FilterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.filterImage = null;
    }
}
