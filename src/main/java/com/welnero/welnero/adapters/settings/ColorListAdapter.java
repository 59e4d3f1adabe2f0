/*
 * Shows one row per color code and paints each row's background with that color. A tap passes the
 * code and the row's current adapter position to an OnColorListener, which must be set before the
 * first tap. The list is kept as passed and has no update method, so any change to it needs an
 * outside notify call before it shows.
 */
package com.welnero.welnero.adapters.settings;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnero.welnero.R;

import java.util.List;

public class ColorListAdapter extends RecyclerView.Adapter<ColorListAdapter.ColorListViewHolder> {

    private List<String> colorList;
    private OnColorListener listener;

    public ColorListAdapter(List<String> colorList) {
        this.colorList = colorList;
    }

    public void setListener(OnColorListener listener) {
        this.listener = listener;
    }

    @Override
    public ColorListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_color, parent, false);
        return new ColorListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ColorListViewHolder holder, int position) {
        final String colorCode = colorList.get(position);
        // Codes are stored without the leading hash: "FF0000" becomes "#FF0000", pure red.
        // Color.parseColor throws IllegalArgumentException on anything it cannot parse, such as a
        // five-digit code, and that fails the bind.
        holder.colorCodeItem.setBackgroundColor(Color.parseColor("#" + colorCode));

        holder.colorCodeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than captured at bind time, so it
                // reflects moves since the bind; it can be NO_POSITION (-1) while the adapter is
                // updating.
                listener.onColorClicked(colorCode, holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return colorList.size();
    }

    class ColorListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.color_code)
        RelativeLayout colorCodeItem;

        ColorListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * RecyclerView item click listener
     */
    public interface OnColorListener{
        void onColorClicked(String colorCode, int position);
    }
}
