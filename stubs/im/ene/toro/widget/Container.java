// Stand-in for Toro's Container: a RecyclerView that plays the ToroPlayer holders it hosts. After
// layout, scrolling stops or the selector changes, the attached players that want to play (in
// player order) go through the PlayerSelector; the chosen ones are initialized once and play(),
// the rest pause(). Detached players are saved, paused and released.
package im.ene.toro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import im.ene.toro.CacheManager;
import im.ene.toro.PlayerSelector;
import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;

public class Container extends RecyclerView {
    public enum Filter {
        /** Attached players that are playing. */
        PLAYING,
        /** All attached players. */
        MANAGING
    }

    private final Set<ToroPlayer> managed = new LinkedHashSet<>();
    private final Set<ToroPlayer> initialized = new LinkedHashSet<>();
    private final SparseArray<PlaybackInfo> savedInfos = new SparseArray<>();
    private PlayerSelector playerSelector = PlayerSelector.DEFAULT;
    private CacheManager cacheManager;
    private final Runnable dispatch = this::dispatchPlayback;

    public Container(Context context) {
        super(context);
    }

    public Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Container(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPlayerSelector(PlayerSelector selector) {
        if (selector == playerSelector) return;
        playerSelector = selector;
        if (selector == null || selector == PlayerSelector.NONE) {
            // Pause now. Players are initialized again before their next play(), since a host
            // may have released them meanwhile.
            for (ToroPlayer player : new ArrayList<>(initialized)) {
                if (player.isPlaying()) {
                    savePlaybackInfo(player.getPlayerOrder(), player.getCurrentPlaybackInfo());
                    player.pause();
                }
            }
            initialized.clear();
        }
        schedule();
    }

    public PlayerSelector getPlayerSelector() {
        return playerSelector;
    }

    public void setCacheManager(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    public CacheManager getCacheManager() {
        return cacheManager;
    }

    public List<ToroPlayer> filterBy(Filter filter) {
        List<ToroPlayer> result = new ArrayList<>();
        for (ToroPlayer player : managed) {
            if (filter == Filter.MANAGING || player.isPlaying()) result.add(player);
        }
        return result;
    }

    public void savePlaybackInfo(int order, PlaybackInfo playbackInfo) {
        if (order >= 0 && playbackInfo != null) savedInfos.put(order, playbackInfo);
    }

    /** Saved infos, updated with the current info of every initialized player. */
    public SparseArray<PlaybackInfo> getLatestPlaybackInfos() {
        SparseArray<PlaybackInfo> result = savedInfos.clone();
        for (ToroPlayer player : initialized) {
            int order = player.getPlayerOrder();
            if (order >= 0) result.put(order, player.getCurrentPlaybackInfo());
        }
        return result;
    }

    /** A new adapter brings new content, so the saved playback positions are dropped. */
    @Override
    public void setAdapter(Adapter adapter) {
        savedInfos.clear();
        super.setAdapter(adapter);
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        if (holder instanceof ToroPlayer) {
            managed.add((ToroPlayer) holder);
            schedule();
        }
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        if (holder instanceof ToroPlayer) {
            ToroPlayer player = (ToroPlayer) holder;
            managed.remove(player);
            stop(player);
            schedule();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) schedule();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        schedule();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(dispatch);
        for (ToroPlayer player : new ArrayList<>(initialized)) stop(player);
        super.onDetachedFromWindow();
    }

    private void stop(ToroPlayer player) {
        if (!initialized.remove(player)) return;
        if (player.isPlaying()) {
            savePlaybackInfo(player.getPlayerOrder(), player.getCurrentPlaybackInfo());
            player.pause();
        }
        player.release();
    }

    private void schedule() {
        removeCallbacks(dispatch);
        post(dispatch);
    }

    private void dispatchPlayback() {
        if (!isAttachedToWindow()) return;
        List<ToroPlayer> candidates = new ArrayList<>();
        for (ToroPlayer player : managed) {
            if (player.wantsToPlay()) candidates.add(player);
        }
        Collections.sort(candidates, (a, b) -> Integer.compare(a.getPlayerOrder(), b.getPlayerOrder()));
        Collection<ToroPlayer> toPlay = playerSelector == null
                ? Collections.<ToroPlayer>emptyList() : playerSelector.select(this, candidates);
        for (ToroPlayer player : new ArrayList<>(managed)) {
            if (!toPlay.contains(player) && initialized.contains(player) && player.isPlaying()) {
                savePlaybackInfo(player.getPlayerOrder(), player.getCurrentPlaybackInfo());
                player.pause();
            }
        }
        for (ToroPlayer player : toPlay) {
            if (!managed.contains(player)) continue;
            if (initialized.add(player)) {
                player.initialize(this, savedInfos.get(player.getPlayerOrder()));
            }
            if (!player.isPlaying()) player.play();
        }
    }
}
