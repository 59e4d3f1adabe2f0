/*
 * Video item in the nested media list, driven by a Toro Container through the ToroPlayer methods.
 * bind must run before initialize, because initialize builds the ExoPlayerViewHelper from the URI
 * that bind stores. play, pause and isPlaying delegate to that helper, and release discards it.
 * Player state events switch the overlay: on ready it shows the mute button, applies the shared
 * mute flag and starts a remaining-time counter, while ended or an error brings back the replay
 * button.
 */
package com.welnero.welnero.adapters.Feeds;

import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.welnero.welnero.R;
import com.welnero.welnero.models.feeds.PostMedia;

import im.ene.toro.ToroPlayer;
import im.ene.toro.ToroUtil;
import im.ene.toro.exoplayer.ExoPlayerViewHelper;
import im.ene.toro.exoplayer.Playable;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

public class NestedPlayerViewHolder extends BaseViewHolder implements ToroPlayer {
  static final int LAYOUT_RES = R.layout.view_holder_exoplayer_nested;
  /**
   * Static, so every instance shares one mute setting; it starts muted.
   */
  private static boolean isMuted = true;

  @BindView(R.id.player)
  PlayerView playerView;

  @BindView(R.id.btn_play)
  ImageView btnPlay;

  @BindView(R.id.progress_bar)
  ProgressBar progressBar;

  @BindView(R.id.btn_mute_unmute)
  ImageView btnMuteUnmute;

  @BindView(R.id.tv_progress)
  TextView tvProgress;

  final Handler handler = new Handler();

  public ExoPlayerViewHelper helper;
  private Uri mediaUri;


  NestedPlayerViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  @Override void bind(int listIndex, Object object) {
    PostMedia postMedia = (PostMedia) object;
    mediaUri = Uri.parse(postMedia.getVideoUrl());
    btnPlay.setOnClickListener(view -> {
      // Restarts from the beginning, which needs a player already attached to the view.
      playerView.getPlayer().seekTo(0);
      play();
    });
  }

  @NonNull @Override public View getPlayerView() {
    return playerView;
  }

  @NonNull @Override public PlaybackInfo getCurrentPlaybackInfo() {
    // Before initialize or after release, a fresh PlaybackInfo is returned instead of saved state.
    return helper != null ? helper.getLatestPlaybackInfo() : new PlaybackInfo();
  }

  @Override public void initialize(@NonNull Container container, @Nullable PlaybackInfo playbackInfo) {
    // The helper is reused across initialize calls until release clears it.
    if (helper == null) helper = new ExoPlayerViewHelper(this, mediaUri);
    helper.initialize(container, playbackInfo);
    helper.addEventListener(new Playable.DefaultEventListener() {
      @Override public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        super.onPlayerStateChanged(playWhenReady, playbackState);
        changeViewWithPlaybackState(playbackState);
      }

      @Override
      public void onPlayerError(ExoPlaybackException error) {
        super.onPlayerError(error);
        Toast.makeText(container.getContext(), container.getContext().getString(R.string.error_load_video),
                Toast.LENGTH_SHORT).show();
        // An error is shown as ended, so the replay button appears and the mute button and
        // progress bar hide.
        changeViewWithPlaybackState(Player.STATE_ENDED);
      }
    });
  }

  @Override public void play() {
    if (helper != null) helper.play();
  }

  @Override public void pause() {
    if (helper != null) helper.pause();
  }

  @Override public boolean isPlaying() {
    return helper != null && helper.isPlaying();
  }

  @Override public void release() {
    if (helper != null) {
      helper.release();
      // Nulling the helper makes the next initialize build a new one and turns the delegating
      // methods into no-ops.
      helper = null;
    }
  }

  @Override public boolean wantsToPlay() {
    // Playback is requested only when the visible-area offset reported for this holder within its
    // parent is at least 0.85.
    return ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.85;
  }

  @Override public int getPlayerOrder() {
    return getAdapterPosition();
  }

  @NonNull @Override public String toString() {
    return "ExoPlayer{" + hashCode() + " " + getAdapterPosition() + "}";
  }

  private void changeViewWithPlaybackState(int playbackState) {
    switch (playbackState) {
      case Player.STATE_IDLE:
        break;
      case Player.STATE_ENDED:
        btnPlay.setVisibility(View.VISIBLE);
        btnMuteUnmute.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        break;
      case Player.STATE_BUFFERING:
        progressBar.setVisibility(View.VISIBLE);
        break;
      case Player.STATE_READY:
        //set player state to repeat mode
        playerView.getPlayer().setRepeatMode(Player.REPEAT_MODE_ALL);
        // The runnable reposts itself every second and stops only once the view no longer has a
        // player.
        handler.post(new Runnable() {
          @Override
          public void run() {
            if (playerView.getPlayer() != null) {
              // Remaining seconds, for example a duration of 90000 ms at position 15000 ms gives
              // 75.0.
              double currentPlayPos = (playerView.getPlayer().getDuration() - playerView.getPlayer().getCurrentPosition()) / 1000.0;
              // 75.0 seconds becomes 1 minute and 15 seconds, shown as 01:15.
              String text = String.format("%02d:%02d",  (int) (currentPlayPos / 60.0), (int) (currentPlayPos % 60.0));
              tvProgress.setText(text);
              handler.postDelayed(this, 1000);
            }
          }
        });

        // Reapplying the shared flag makes a newly ready video follow the last mute choice made on
        // any holder.
        setMute(isMuted);
        btnPlay.setVisibility(View.GONE);
        btnMuteUnmute.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        break;
      default:
        break;
    }
  }

  private void setMute(boolean mute){
    // Without a helper, neither the volume, the icon nor the shared flag changes.
    if (helper == null) {
      return;
    }
    if (mute) {
      isMuted = true;
      helper.setVolume(0f);
      btnMuteUnmute.setImageResource(R.drawable.ic_volume_off_black_24dp);
    }
    else {
      isMuted = false;
      helper.setVolume(1f);
      btnMuteUnmute.setImageResource(R.drawable.ic_volume_up_black_24dp);
    }
  }

  /**
   * Flips the shared flag through setMute, and the adapter calls it on a confirmed single tap.
   */
  void toggleMute() {
    if (helper == null) {
      return;
    }
    if (!isMuted) {
      setMute(true);
    }
    else {
      setMute(false);
    }
  }
}
