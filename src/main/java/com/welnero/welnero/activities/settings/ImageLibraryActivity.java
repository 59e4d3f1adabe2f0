/*
 * Shows the fixed list of wallpaper images in a three-column grid and opens PreviewActivity for a
 * tapped image. onCreate binds the views before configureGridView, which fills the bound
 * RecyclerView. The adapter reports a tap with the image string and its position, and both are
 * passed on together with a fixed preview key.
 */
package com.welnero.welnero.activities.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnero.welnero.R;
import com.welnero.welnero.adapters.settings.ImageListAdapter;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.Constants;
import com.welnero.welnero.helpers.Key;

import java.util.List;

public class ImageLibraryActivity extends BaseActivity {

    @BindView(R.id.action_bar) ActionBar actionBar;
    @BindView(R.id.rv_images) RecyclerView imagesView;
    /**
     * Refers to the same list object as Constants.imageList rather than a copy, so a change made
     * through either one is seen by both.
     */
    private final List<String> imageList = Constants.imageList;

    public static void newInstance(Context context) {

        Intent intent = new Intent(context, ImageLibraryActivity.class);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_library);
        ButterKnife.bind(this);

        actionBar.setTitle(R.string.wallpapers).setBackEnabled(true, null);
        configureGridView();
    }

    private void configureGridView() {

        ImageListAdapter adapter = new ImageListAdapter(this, imageList, Key.DIR_WALLPAPER);
        imagesView.setAdapter(adapter);

        // Three columns: with seven images the grid shows rows of 3, 3 and 1.
        imagesView.setLayoutManager(new GridLayoutManager(this, 3));

        adapter.setListener((image, pos) -> {
            String previewKey = "templateImage";
            PreviewActivity.newInstance(this, previewKey, image, pos);
        });
    }
}
