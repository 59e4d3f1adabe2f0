/*
 * Feeds a RecyclerView with one row per Post, each showing the first media's image plus a play
 * icon, and passes taps on the image to an OnProfilePostListener. The adapter keeps the caller's
 * list reference, and setPostList swaps it and redraws every row. Images load through Glide with
 * the application context, so a load is not tied to the screen's lifecycle. setListener must be
 * called before any image is tapped, because the click handler calls the listener directly.
 */
package com.welnero.welnero.adapters.Profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welnero.welnero.R;
import com.welnero.welnero.models.feeds.Post;
import com.welnero.welnero.models.feeds.PostMedia;

import java.util.List;

public class ProfilePostsAdapter extends RecyclerView.Adapter<ProfilePostsAdapter.ProfilePostViewHolder> {

    private Context context;
    /**
     * Read on every bind and count, so changes to this list show only after a notify call such as
     * the one in setPostList.
     */
    private List<Post> postList;
    private OnProfilePostListener listener;

    public ProfilePostsAdapter(Context context, List<Post> postList) {
        this.context = context;
        this.postList = postList;
    }

    public void setListener(OnProfilePostListener listener) {
        this.listener = listener;
    }

    /**
     * replaces all posts and refreshes the list
     */
    public void setPostList(List<Post> postList) {
        this.postList = postList;
        notifyDataSetChanged();
    }

    @Override
    public ProfilePostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_profile_post, parent, false);
        return new ProfilePostViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProfilePostViewHolder holder, int position) {

        final Post post = postList.get(position);

        // Only the first media's image is shown, and a post with no media shows the placeholder.
        if (post.getMedias().size() > 0)
        Glide.with(context.getApplicationContext()).load(post.getMedias().get(0).getImageUrl())
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.ic_ph_image))
                .into(holder.imgPost);
        else {
            // Clearing cancels any load this recycled holder still has pending, so an earlier
            // post's image cannot land on top of the placeholder set next.
            Glide.with(context.getApplicationContext()).clear(holder.imgPost);
            holder.imgPost.setImageResource(R.drawable.ic_ph_image);
        }

        setPlayIconStatus(holder, post);

        // The lambda captures this position's post, and each bind replaces it, so a recycled
        // holder never reports its old post.
        holder.imgPost.setOnClickListener(view -> listener.onProfilePostClicked(post));
    }

    /**
     * Each media overwrites the icon state, so the last media decides: visible if its video URL is
     * non-empty, gone if it is null or empty. With no media the icon is gone.
     */
    private void setPlayIconStatus(ProfilePostViewHolder holder, Post post) {
        // Resetting first keeps a recycled holder from carrying the icon over. Example: medias
        // [video, image] end GONE, while [image, video] end VISIBLE.
        holder.imgPlayIcon.setVisibility(View.GONE);
        for (PostMedia postMedia : post.getMedias()){
            if (postMedia.getVideoUrl()!=null && !postMedia.getVideoUrl().isEmpty()){
                holder.imgPlayIcon.setVisibility(View.VISIBLE);
            }else {
                holder.imgPlayIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return postList.size();
    }

    /**
     * The two fields are filled by ButterKnife.bind in the constructor and are read in
     * onBindViewHolder.
     */
    static class ProfilePostViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img_post)
        ImageView imgPost;

        @BindView(R.id.img_play_icon)
        ImageView imgPlayIcon;

        ProfilePostViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * RecyclerView item click listener
     */
    public interface OnProfilePostListener{
        /**
         * Receives the Post that was bound to the tapped row.
         */
        void onProfilePostClicked(Post post);
    }
}
