/*
 * A post row that is one toro player for the outer feed and also holds a nested media Container
 * with its own players. bind sets up paging and a StateManager for the post's media. The outer
 * container then calls initialize, play, pause and release. These switch the nested PlayerSelector
 * and move saved nested playback in and out through ExtraPlaybackInfo. PostAdapter's listeners
 * write wasLiked and wasFavourite, and its click handlers read them.
 */
package com.welnero.welnero.adapters.Feeds;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chahinem.pageindicator.PageIndicator;
import com.welnero.welnero.R;
import com.welnero.welnero.custom.UserIcon;
import com.welnero.welnero.models.feeds.Post;
import com.welnero.welnero.models.feeds.PostMedia;

import im.ene.toro.CacheManager;
import im.ene.toro.PlayerSelector;
import im.ene.toro.ToroPlayer;
import im.ene.toro.ToroUtil;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

import java.util.List;

public class PostViewHolder extends BaseViewHolder implements ToroPlayer {
    public static final int LAYOUT_RES = R.layout.row_post;

    @BindView(R.id.container_layout)
    RelativeLayout containerLayout;
    @BindView(R.id.user_icon)
    UserIcon userIcon;
    @BindView(R.id.tv_top_username)
    TextView tvTopUsername;
    @BindView(R.id.tv_bottom_username)
    TextView tvBottomUsername;
    @BindView(R.id.container_media)
    Container containerMedia;
    @BindView(R.id.pageIndicator)
    PageIndicator pageIndicator;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time_ago)
    TextView tvTimeAgo;
    @BindView(R.id.btn_post_likes)
    ImageView btnPostLikes;
    @BindView(R.id.btn_post_comments)
    ImageView btnPostComments;
    @BindView(R.id.btn_post_shared)
    ImageView btnPostShared;
    @BindView(R.id.btn_post_dynamicShare)
    ImageView btnDynamicShare;
    @BindView(R.id.btn_post_favourite)
    ImageView btnPostFavourite;
    @BindView(R.id.btn_post_options)
    ImageView btnPostOptions;
    @BindView(R.id.tv_likes_count)
    TextView tvLikesCount;
    @BindView(R.id.tv_all_comments)
    TextView tvAllComments;


    /**
     * Makes the nested media list stop on one item per swipe.
     */
    private final SnapHelper snapHelper = new PagerSnapHelper();
    /**
     * Written by PostAdapter's like listener and passed to like clicks as the state before the
     * tap.
     */
    boolean wasLiked = false;
    boolean wasFavourite = false;

    PostViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    @Override
    void bind(int position, Object data) {
        Post post = (Post) data;
        snapHelper.attachToRecyclerView(containerMedia);
        //If there is no StateManager for this post's media, create one
        CacheManager cacheManager = containerMedia.getCacheManager();
        // Managers are compared by list identity, not content: a rebind with the same media list
        // object keeps the current manager, and any other list gets a new one.
        if (!(cacheManager instanceof StateManager)
                || ((StateManager) cacheManager).mediaList != post.getMedias()) {
            containerMedia.setCacheManager(new StateManager(post.getMedias()));
        }
    }



    /**
     * Media index to scroll to when play starts, or -1 for none; initialize sets it and play uses
     * it once.
     */
    private int initPosition = -1;

    @Override
    public View getPlayerView() {
        return containerMedia;
    }

    @Override
    public PlaybackInfo getCurrentPlaybackInfo() {

        List<ToroPlayer> players = containerMedia.filterBy(Container.Filter.PLAYING);

        // Carries the nested container's saved playback; the resume window is set only when a
        // nested player is playing, from the first one found.
        ExtraPlaybackInfo newPlaybackInfo = new ExtraPlaybackInfo(containerMedia.getLatestPlaybackInfos());

        if (players.size() >= 1) newPlaybackInfo.setResumeWindow(players.get(0).getPlayerOrder());

        return newPlaybackInfo;
    }

    @Override
    public void initialize(@NonNull Container container, @Nullable PlaybackInfo playbackInfo) {
        // Restores each saved nested playback under its order and keeps the resume window for
        // play, while nested playback stays off until play. Any other PlaybackInfo type leaves
        // initPosition at -1.
        initPosition = -1;

        if (playbackInfo instanceof ExtraPlaybackInfo) {
            final SparseArray<PlaybackInfo> actualInfo = ((ExtraPlaybackInfo) playbackInfo).actualInfo;
            if (actualInfo != null && actualInfo.size() > 0) {
                for (int i = 0; i < actualInfo.size(); i++) {
                    final int k = actualInfo.keyAt(i);
                    containerMedia.savePlaybackInfo(k, actualInfo.get(k));
                }
            }
            initPosition = playbackInfo.getResumeWindow();
        }
        containerMedia.setPlayerSelector(PlayerSelector.NONE);
    }

    @Override
    public void play() {
        // Scrolls to the restored media only on the first play after initialize, then lets the
        // nested container choose its players.
        if (initPosition >= 0) {
            containerMedia.scrollToPosition(initPosition);
        }
        initPosition = -1;
        containerMedia.setPlayerSelector(PlayerSelector.DEFAULT);
    }

    @Override
    public void pause() {
        // Affects all players in the nested container.
        containerMedia.setPlayerSelector(PlayerSelector.NONE);
    }

    @Override
    public boolean isPlaying() {
        return containerMedia.filterBy(Container.Filter.PLAYING).size() > 0;
    }

    @Override
    public void release() {
        // Each playing nested player has its playback saved before it pauses, so
        // getCurrentPlaybackInfo can still report it; every managed player is then released.
        for (ToroPlayer player : containerMedia.filterBy(Container.Filter.MANAGING)) {
            if (player.isPlaying()) {
                //Saved playback state of each of these players
                containerMedia.savePlaybackInfo(player.getPlayerOrder(), player.getCurrentPlaybackInfo());
                player.pause();
            }
            player.release();
        }
        containerMedia.setPlayerSelector(PlayerSelector.NONE);
    }

    @Override
    public boolean wantsToPlay() {
        // The row plays only when at least 85% of it is visible: 0.9 plays, 0.8 does not.
        return ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.85;
    }

    @Override
    public int getPlayerOrder() {
        // The adapter position, which PostAdapter's CacheManager uses as the key for saved
        // playback.
        return getAdapterPosition();
    }


    /**
     * Maps the nested players to their media items.
     */

    static class StateManager implements CacheManager {
        /**
         * Saved nested playback is keyed by the PostMedia object, so the state follows the item.
         * getOrderForKey gives -1 for a PostMedia not in the list and null for any other key.
         */
        final List<PostMedia> mediaList;

        StateManager(List<PostMedia> mediaList) {
            this.mediaList = mediaList;
        }

        @Override
        public Object getKeyForOrder(int order) {
            return mediaList.get(order);
        }

        @Override
        public Integer getOrderForKey(@NonNull Object key) {
            return key instanceof PostMedia ? mediaList.indexOf(key) : null;
        }
    }

}
