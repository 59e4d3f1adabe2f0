/*
 * Shows images read from the app's assets, each at directory plus file name, and marks one
 * selected image with a visible check view. The selection lives in selectedPosition, which binds
 * use to show the mark, and in previous, the holder tapped last, whose mark a tap hides directly.
 * A tap moves the selection and reports the name and position to an OnImageListener, which must be
 * set before the first tap. Images are decoded from the stream on each bind, with no caching.
 */
package com.welnero.welnero.adapters.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnero.welnero.R;
import com.welnero.welnero.helpers.Key;

import java.io.InputStream;
import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageListViewHolder> {

    private Context context;
    private String directory;
    private List<String> imageList;
    /**
     * Holder tapped last; it can be showing a different image by now if it was recycled.
     */
    private ImageListViewHolder previous;
    /**
     * NO_POSITION (-1) until the first tap, so at first no row shows the mark.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    private OnImageListener listener;

    public ImageListAdapter(Context context, List<String> imageList, String directory) {
        this.context = context;
        this.directory = directory;
        this.imageList = imageList;
    }

    public void setListener(OnImageListener listener) {
        this.listener = listener;
    }

    @Override
    public ImageListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_wallpaper_image, parent, false);
        return new ImageListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ImageListViewHolder holder, int position) {
        final String imageName = imageList.get(position);
        holder.selected.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);

        // The name is appended as is, so directory must end with a separator: "bg/" + "a.png"
        // gives "bg/a.png".
        String imageFilePath = directory + imageName;

        // Try-with-resources closes the asset stream even when decoding fails.
        try (InputStream stream = context.getAssets().open(imageFilePath)) {

            Drawable drawable = Drawable.createFromStream(stream, null);
            holder.wallpaperImage.setBackground(drawable);

            if (directory.equals(Key.DIR_BACKGROUND)) {
                // background images get a fixed item height
                ViewGroup.LayoutParams params = holder.wallpaperImage.getLayoutParams();
                // LayoutParams height is in pixels, so this row height does not scale with screen
                // density.
                params.height = 350;
                holder.wallpaperImage.setLayoutParams(params);
                holder.wallpaperImage.invalidate();
            }

        } catch (Exception e) {
            // A missing or unreadable asset is only logged; the row keeps whatever background the
            // recycled holder had.
            e.printStackTrace();
        }

        holder.wallpaperImage.setOnClickListener(view -> {
            // Hides the mark right away on the holder tapped last, without waiting for the rebind
            // below.
            if (previous != null){
                previous.selected.setVisibility(View.INVISIBLE);
            }
            // The selected image may now be shown by another holder than previous.
            if (selectedPosition != RecyclerView.NO_POSITION) {
                notifyItemChanged(selectedPosition);
            }

            previous = holder;
            // Example: tap row 2, then row 5. Row 2 is queued to rebind, and by the time it does
            // selectedPosition is 5, so row 2 rebinds with its mark hidden.
            selectedPosition = holder.getAdapterPosition();
            holder.selected.setVisibility(View.VISIBLE);
            listener.onImageClicked(imageName, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    class ImageListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.wallpapar_image)
        RelativeLayout wallpaperImage;

        @BindView(R.id.iv_selected)
        ImageView selected;

        ImageListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * RecyclerView item click listener
     */
    public interface OnImageListener{
        void onImageClicked(String imageName, int position);
    }
}
