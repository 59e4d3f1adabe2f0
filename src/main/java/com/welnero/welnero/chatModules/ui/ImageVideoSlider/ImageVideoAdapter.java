/*
 * Pages a list of chat messages in a ViewPager, each page showing the message image in a zoomable
 * view and, when the message has a video URL, a play button that swaps the image for an ExoPlayer
 * video. instantiateItem inflates and adds each page and returns the page view itself as its key
 * object, which isViewFromObject and destroyItem then receive. At most one player exists at a
 * time: a play tap releases the previous player, resets that page through
 * changeViewWithPlaybackState, and starts a new player for its own page. Player state callbacks
 * drive each page's visibility switches, and pauseVideo lets the owner stop the current player
 * without releasing it.
 */
package com.welnero.welnero.chatModules.ui.ImageVideoSlider;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jsibbold.zoomage.ZoomageView;
import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.ui.chat.ChatMessage;
import com.welnero.welnero.chatModules.utils.extension.GlideApp;

import im.ene.toro.exoplayer.ExoCreator;
import im.ene.toro.exoplayer.Playable;
import im.ene.toro.exoplayer.ToroExo;

import java.util.List;

public class ImageVideoAdapter extends PagerAdapter {
    private List<ChatMessage> mediaList;
    private LayoutInflater inflater;
    private Context context;

    /**
     * These player fields are shared by all pages. Each play tap overwrites them, so pauseVideo
     * only reaches the player started most recently.
     */
    private ExoCreator creator;
    /**
     * Null until the first play tap, so the release step and pauseVideo both check it before use.
     */
    private SimpleExoPlayer exoPlayer;
    private MediaSource mediaSource;
    /**
     * Assigned in the same branch as exoPlayer, so it is never null while exoPlayer is set, which
     * lets the release step reset the previous page safely.
     */
    private ImageVideoViewHolder playerHolder;

    ImageVideoAdapter(Context context, List<ChatMessage> mediaList) {
        this.context = context;
        this.mediaList = mediaList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list is kept by reference from the constructor, so the page count follows whatever
        // that list holds.
        return mediaList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.layout_chat_media, container, false);
        ChatMessage item = mediaList.get(position);
        ImageVideoViewHolder holder = new ImageVideoViewHolder(view);

        // A null or empty video URL hides the play button, but the image below still loads, so
        // such pages show only the picture.
        if (item.getVideoUrl() == null || item.getVideoUrl().isEmpty()) {
            holder.btnPlay.setVisibility(View.GONE);
        }

        // The image loads for video messages too and serves as the still shown before playback and
        // again after it ends.
        GlideApp.with(context)
                .load(item.getImageUrl())
                .placeholder(R.color.background)
                .into(holder.mediaImg);

        holder.btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read again on each tap from the message this page was built for.
                String videoUrl = item.getVideoUrl();

                if (videoUrl != null && !videoUrl.isEmpty()) {
                    // The previous player is released, and its page gets its image and play
                    // button back so that video can be played again.
                    if (exoPlayer != null) {
                        exoPlayer.release();
                        playerHolder.changeViewWithPlaybackState(Player.STATE_ENDED);
                    }
                    playerHolder = holder;
                    // The spinner shows and the image and play button hide until the player
                    // reports STATE_READY, which hides the spinner through
                    // changeViewWithPlaybackState.
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.btnPlay.setVisibility(View.GONE);
                    holder.mediaImg.setVisibility(View.GONE);
                    holder.mediaVideo.setVisibility(View.VISIBLE);

                    // Each tap builds a fresh media source and player, even when the same video is
                    // played again.
                    creator = ToroExo.with(context).getDefaultCreator();
                    mediaSource = creator.createMediaSource(Uri.parse(videoUrl), null);
                    exoPlayer = ToroExo.with(context).requestPlayer(creator);

                    exoPlayer.addListener(new Playable.DefaultEventListener() {
                        @Override
                        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                            super.onPlayerStateChanged(playWhenReady, playbackState);

                            // Keep the screen on while buffering or ready
                            boolean keepScreenOn = playbackState > Player.STATE_IDLE && playbackState < Player.STATE_ENDED;
                            // With ExoPlayer's IDLE=1, BUFFERING=2, READY=3 and ENDED=4, only 2
                            // and 3 pass the strict bounds, so reaching ENDED or IDLE lets the
                            // screen sleep again.
                            holder.mediaVideo.setKeepScreenOn(keepScreenOn);

                            // IDLE and BUFFERING match no case in the switch, so during buffering
                            // the spinner set by the tap stays visible.
                            holder.changeViewWithPlaybackState(playbackState);
                        }

                        @Override
                        public void onPlayerError(ExoPlaybackException err) {
                            super.onPlayerError(err);

                            Toast.makeText(context, context.getString(R.string.error_load_video), Toast.LENGTH_SHORT).show();
                            // The page goes back to its image and play button, so another tap can
                            // retry, which releases this player first.
                            holder.changeViewWithPlaybackState(Player.STATE_ENDED);
                        }
                    });

                    // The source is prepared and attached to the view before playWhenReady is set,
                    // so playback starts as soon as enough is buffered.
                    exoPlayer.prepare(mediaSource);
                    holder.mediaVideo.setPlayer(exoPlayer);
                    exoPlayer.setPlayWhenReady(true);
                } else {
                    holder.mediaVideo.setVisibility(View.GONE);
                    holder.mediaImg.setVisibility(View.VISIBLE);
                }
            }
        });

        // The returned view is the key object that isViewFromObject compares and destroyItem
        // removes.
        container.addView(view, 0);
        return view;
    }

    /**
     * Its fields are filled by ButterKnife.bind through the matching _ViewBinding class; the
     * returned Unbinder is not kept, so these bindings are never cleared.
     */
    static class ImageVideoViewHolder {
        @BindView(R.id.media_img)
        ZoomageView mediaImg;
        @BindView(R.id.media_video)
        PlayerView mediaVideo;
        @BindView(R.id.btn_play)
        ImageView btnPlay;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        ImageVideoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Only READY and ENDED change views; READY leaves mediaVideo as is because the tap handler
         * has already made it visible.
         */
        void changeViewWithPlaybackState(int playbackState) {
            switch (playbackState) {
                case Player.STATE_READY:
                    btnPlay.setVisibility(View.GONE);
                    mediaImg.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    break;
                case Player.STATE_ENDED:
                    mediaVideo.setVisibility(View.GONE);
                    btnPlay.setVisibility(View.VISIBLE);
                    mediaImg.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pauses without releasing, so the player keeps its position and resources; only the most
     * recently started player is reached.
     */
    public void pauseVideo() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    public interface OnClickListener {
        public void onDoubleClicked();
    }
}
