/*
 * Connects ChatWallpaperActivity's layout to its fields and click handlers. It looks up the action
 * bar and four rows in a root view, keeps each clickable row, and routes its clicks to the
 * matching activity method. unbind reverses this by detaching listeners and nulling references,
 * and it may run only once.
 */
package com.welnero.welnero.activities.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

public class ChatWallpaperActivity_ViewBinding implements Unbinder {
    private ChatWallpaperActivity target;

    private View imageLibraryView;
    private View colorsView;
    private View myPhotosView;
    private View resetDefaultView;

    /**
     * Uses the window's decor view as the root, so every id is searched in the whole activity
     * layout.
     */
    public ChatWallpaperActivity_ViewBinding(ChatWallpaperActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChatWallpaperActivity_ViewBinding(ChatWallpaperActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not an ActionBar, naming the field in the
        // message, so a layout mismatch fails at bind time rather than later.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.image_library, "method 'showImageLibrary'");
        imageLibraryView = view;
        // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap opens one
        // screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showImageLibrary();
            }
        });
        view = Utils.findRequiredView(source, R.id.colors, "method 'showColorList'");
        colorsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showColorList();
            }
        });
        view = Utils.findRequiredView(source, R.id.my_photos, "method 'loadOwnPhotos'");
        myPhotosView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.loadOwnPhotos();
            }
        });
        view = Utils.findRequiredView(source, R.id.reset_default, "method 'resetToDefault'");
        resetDefaultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Only this handler passes the clicked view on, because resetToDefault anchors its
                // Snackbar to it.
                target.resetToDefault(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ChatWallpaperActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;

        // Each listener is removed before its view reference is dropped, so the views stop holding
        // the activity through the anonymous listeners.
        imageLibraryView.setOnClickListener(null);
        imageLibraryView = null;
        colorsView.setOnClickListener(null);
        colorsView = null;
        myPhotosView.setOnClickListener(null);
        myPhotosView = null;
        resetDefaultView.setOnClickListener(null);
        resetDefaultView = null;
    }
}
