/*
 * Shows search suggestions in a RecyclerView, one row per Suggestion in the current list. Each
 * bind sets the title, picks an icon and subtitle from the suggestion's type string, and loads the
 * icon with Glide. A tap on a row goes to the listener set through setListener, and
 * updateAndNotifyDataSetChanged swaps the list and redraws every row.
 */
package com.welnero.welnero.adapters.Feeds;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.welnero.welnero.R;
import com.welnero.welnero.models.feeds.Suggestion;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchUserViewHolder> {
    private Context context;
    private List<Suggestion> suggestions;
    /**
     * Read when a row is tapped, not when it is bound, so setting it after binding still takes
     * effect.
     */
    private OnSearchSuggestionListener listener;

    public SearchAdapter(Context context, List<Suggestion> suggestions) {
        this.context = context;
        this.suggestions = suggestions;
    }

    public void setListener(OnSearchSuggestionListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list reference without copying it, then redraws all rows; getItemCount and
     * onBindViewHolder read whichever list was set last.
     */
    public void updateAndNotifyDataSetChanged(List<Suggestion> suggestions) {
        this.suggestions = suggestions;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_search_suggestion, parent, false);
        return new SearchUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchUserViewHolder searchUserViewHolder, int position) {
        Suggestion suggestion = suggestions.get(position);
        renderSuggestion(searchUserViewHolder, suggestion);
        // The lambda captures this bind's suggestion, so a reused row reports the entry it
        // currently shows.
        searchUserViewHolder.itemView.setOnClickListener(v -> listener.onSuggestionClicked(suggestion));
    }

    private void renderSuggestion(@NonNull SearchUserViewHolder holder, Suggestion suggestion) {
        holder.tvTitle.setText(suggestion.getTitle());
        RequestBuilder<Drawable> request = null;
        // Glide is tied to the application context here, so loads are not cancelled by an activity
        // or fragment lifecycle.
        RequestManager requestManager = Glide.with(context.getApplicationContext());
        // Only "user" rows load a remote icon, while "hash" and "geo" use bundled drawables, and
        // only "hash" shows a subtitle. Any other type leaves request null and starts no load.
        switch (suggestion.getType()) {
            case "user":
                request = requestManager.load(suggestion.getIcon());
                holder.tvSubTitle.setVisibility(View.GONE);
                break;
            case "hash":
                request = requestManager.load(R.drawable.ic_hashtag);
                holder.tvSubTitle.setVisibility(View.VISIBLE);
                holder.tvSubTitle.setText(suggestion.getSubTitle());
                break;
            case "geo":
                request = requestManager.load(R.drawable.ic_geo_marker);
                holder.tvSubTitle.setVisibility(View.GONE);
                break;
        }
        // The placeholder shows while the icon loads, and centerCrop fills the circular view.
        if (request != null)
            request.apply(new RequestOptions()
                    .placeholder(R.drawable.ic_post_user)
                    .centerCrop()).into(holder.ivIcon);
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    class SearchUserViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_user)
        CircleImageView ivIcon;

        @BindView(R.id.tv_username)
        TextView tvTitle;

        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;

        SearchUserViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnSearchSuggestionListener {
        void onSuggestionClicked(Suggestion suggestion);
    }
}
