/*
 * Connects PreviewPagerAdapter's pagerLayout field to the view with id layout_preview_page inside
 * the page view passed in. It is used each time the adapter calls ButterKnife.bind on a newly
 * inflated page.
 */
package com.welnero.welnero.adapters.settings;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

public class PreviewPagerAdapter_ViewBinding implements Unbinder {
    private PreviewPagerAdapter target;

    @UiThread
    public PreviewPagerAdapter_ViewBinding(PreviewPagerAdapter target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a RelativeLayout.
        target.pagerLayout = Utils.findRequiredViewAsType(source, R.id.layout_preview_page, "field 'pagerLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreviewPagerAdapter target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pagerLayout = null;
    }
}
