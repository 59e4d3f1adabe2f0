/*
 * Shows a swipeable preview of backgrounds, one page per string in the item list. Each string is
 * read in one of three ways, chosen by the background type: a file-system image path, a file name
 * under the wallpaper assets directory, or a hex color code without its leading '#'. setItemList
 * and setBackgroundType must both be called before the pager asks for pages. Each new page is
 * inflated, bound, painted by one of the three private loaders, and then added to the container.
 */
package com.welnero.welnero.adapters.settings;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnero.welnero.R;
import com.welnero.welnero.helpers.Key;

import java.io.InputStream;
import java.util.List;

public class PreviewPagerAdapter extends PagerAdapter {

    /**
     * Used only to open the app's assets for template wallpapers.
     */
    private Context context;
    private List<String> itemList;
    private String backgroundType;

    @BindView(R.id.layout_preview_page)
    RelativeLayout pagerLayout;

    public PreviewPagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * itemList is read directly, so setItemList must have been called before the pager asks for
     * the count.
     */
    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = ((LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragment_wallpaper_preview, null);
        // Rebinding on every page points pagerLayout at the layout just inflated, so the loaders
        // below paint this page and not an earlier one.
        ButterKnife.bind(this, v);

        try {
            // A type matching no case leaves the layout's own background. A null type makes the
            // switch throw a NullPointerException. That exception is caught below, and the page is
            // still added.
            switch (backgroundType) {
                case "customImage":
                    loadCustomImage(itemList.get(position));
                    break;
                case "templateImage":
                    loadWallpaper(Key.DIR_WALLPAPER + itemList.get(position));
                    break;
                case "color":
                    loadColor(itemList.get(position));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The page is added even when loading failed, so the pager's count and its views stay in
        // step.
        container.addView(v, 0);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setItemList(List<String> itemList) {
        this.itemList = itemList;
    }

    public void setBackgroundType(String backgroundType) {
        this.backgroundType = backgroundType;
    }

    public String getItemAtPosition(int position){
        return itemList.get(position);
    }

    private void loadColor(String colorCode) {
        // The stored code has no '#', so "FF0000" becomes "#FF0000". Color.parseColor throws
        // IllegalArgumentException for bad input, and instantiateItem catches it.
        String colorHex = "#" + colorCode;
        pagerLayout.setBackgroundColor(Color.parseColor(colorHex));
    }

    private void loadWallpaper(String path) {
        // try-with-resources closes the asset stream once the drawable has been decoded.
        try (InputStream inputStream = context.getAssets().open(path)) {

            pagerLayout.setBackground(Drawable.createFromStream(inputStream, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadCustomImage(String path) {
        try {
            // Drawable.createFromPath returns null when the file can't be decoded, which clears
            // the background.
            pagerLayout.setBackground(Drawable.createFromPath(path));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
