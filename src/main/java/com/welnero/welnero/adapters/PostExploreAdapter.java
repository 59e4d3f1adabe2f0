/*
 * Shows posts as a grid with five thumbnails per row. setPostList repeats the given posts until
 * there are more than 5000, keeps the first 5000 and splits them into 1000 groups of five, one
 * group per row. Each bind loads the first media image of each of the five posts with Glide. It
 * shows a play icon when a post has any video URL and sends thumbnail clicks to
 * OnProfilePostListener.
 */
package com.welnero.welnero.adapters;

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

import java.util.ArrayList;
import java.util.List;

public class PostExploreAdapter extends RecyclerView.Adapter<PostExploreAdapter.ProfilePostViewHolder> {

    private Context context;

    /**
     * One inner list per row, each a five-post sublist of the first 5000 entries of the list
     * passed to setPostList.
     */
    private List<List<Post>> postList;
    private OnProfilePostListener listener;

    public PostExploreAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnProfilePostListener listener) {
        this.listener = listener;
    }

    public void setPostList(List<Post> postList) {
        // Empty input keeps any earlier rows and sends no change notification.
        if (postList.isEmpty()) {
            return;
        }
        // Repeat the posts to fill 5000 entries, then group them in rows of five
        while (postList.size() <= 5000) {
            postList.addAll(postList);
        }
        List<Post> temp = postList.subList(0, 5000);
        int size = temp.size();
        this.postList = new ArrayList<>();
        // 5000 entries give end = 4999/5 = 999, so there are 1000 rows, from indices 0 to 5 up to
        // 4995 to 5000, and each row is full. With posts A, B and C, row 0 holds A, B, C, A, B.
        for (int i = 0, end = (size - 1) / 5; i < end + 1; i++) {
            int index = Math.min((i + 1) * 5, size);
            this.postList.add(temp.subList(i * 5, index));
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProfilePostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_post_explore, parent, false);
        return new ProfilePostViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfilePostViewHolder holder, int position) {
        List<Post> posts = postList.get(position);
        // Thumbnails are centre-cropped and show a placeholder while loading.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_ph_image);
        // Only an empty row returns early; the code below reads indices 0 to 4, which the
        // 5000-entry grouping always fills.
        if (posts.size() < 1) {
            return;
        }
        setPlayIconStatus(holder.firstPlay, posts.get(0));
        // A click passes the whole post to the listener, and the listener field is read when the
        // click happens.
        holder.firstImage.setOnClickListener(v -> listener.onProfilePostClicked(posts.get(0)));
        // Glide is given the application context, so these loads follow the app's lifecycle rather
        // than a screen's. The URL comes from each post's first media.
        Glide.with(context.getApplicationContext())
                .load(posts.get(0).getMedias().get(0).getImageUrl())
                .apply(requestOptions)
                .into(holder.firstImage);

        setPlayIconStatus(holder.secondPlay, posts.get(1));
        holder.secondImage.setOnClickListener(v -> listener.onProfilePostClicked(posts.get(1)));
        Glide.with(context.getApplicationContext())
                .load(posts.get(1).getMedias().get(0).getImageUrl())
                .apply(requestOptions)
                .into(holder.secondImage);

        setPlayIconStatus(holder.thirdPlay, posts.get(2));
        holder.thirdImage.setOnClickListener(v -> listener.onProfilePostClicked(posts.get(2)));
        Glide.with(context.getApplicationContext())
                .load(posts.get(2).getMedias().get(0).getImageUrl())
                .apply(requestOptions)
                .into(holder.thirdImage);

        setPlayIconStatus(holder.fourthPlay, posts.get(3));
        holder.fourthImage.setOnClickListener(v -> listener.onProfilePostClicked(posts.get(3)));
        Glide.with(context.getApplicationContext())
                .load(posts.get(3).getMedias().get(0).getImageUrl())
                .apply(requestOptions)
                .into(holder.fourthImage);

        setPlayIconStatus(holder.fifthPlay, posts.get(4));
        holder.fifthImage.setOnClickListener(v -> listener.onProfilePostClicked(posts.get(4)));
        Glide.with(context.getApplicationContext())
                .load(posts.get(4).getMedias().get(0).getImageUrl())
                .apply(requestOptions)
                .into(holder.fifthImage);
    }

    /**
     * The icon shows when any media of the post has a non-empty video URL and is hidden otherwise,
     * including for a post with no media.
     */
    private void setPlayIconStatus(ImageView playIcon, Post post) {
        for (PostMedia media : post.getMedias()) {
            if (media.getVideoUrl() != null && !media.getVideoUrl().isEmpty()) {
                playIcon.setVisibility(View.VISIBLE);
                return;
            }
        }
        playIcon.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // Returns 0 until a non-empty list has been set, and 1000 after that.
        return this.postList == null ? 0 : postList.size();
    }

    static class ProfilePostViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_first)
        ImageView firstImage;
        @BindView(R.id.play_first)
        ImageView firstPlay;
        @BindView(R.id.image_second)
        ImageView secondImage;
        @BindView(R.id.play_second)
        ImageView secondPlay;
        @BindView(R.id.image_third)
        ImageView thirdImage;
        @BindView(R.id.play_third)
        ImageView thirdPlay;
        @BindView(R.id.image_fourth)
        ImageView fourthImage;
        @BindView(R.id.play_fourth)
        ImageView fourthPlay;
        @BindView(R.id.image_fifth)
        ImageView fifthImage;
        @BindView(R.id.play_fifth)
        ImageView fifthPlay;

        ProfilePostViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnProfilePostListener {
        void onProfilePostClicked(Post post);
    }
}
