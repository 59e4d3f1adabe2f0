/*
 * Finds ColorListActivity's action bar and colour RecyclerView in the activity's decor view and
 * assigns them to its fields. unbind nulls both and may be called only once.
 */
package com.welnero.welnero.activities.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

public class ColorListActivity_ViewBinding implements Unbinder {
    private ColorListActivity target;

    public ColorListActivity_ViewBinding(ColorListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ColorListActivity_ViewBinding(ColorListActivity target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
        // Fails at bind time with a message naming colorsView if the id is absent or is not a
        // RecyclerView.
        target.colorsView = Utils.findRequiredViewAsType(source, R.id.rv_colors, "field 'colorsView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ColorListActivity target = this.target;
        // The first call clears target, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.colorsView = null;
    }
}
