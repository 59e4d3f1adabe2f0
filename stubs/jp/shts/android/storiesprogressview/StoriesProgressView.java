// Stand-in for jp.shts StoriesProgressView: a row of progress bars, one per story. The current bar
// fills over the story duration, timed with a main-looper Handler (so it keeps real time even when
// system animations are off); when it is full the next bar starts and onNext() is called, or
// onComplete() after the last one.
package jp.shts.android.storiesprogressview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public class StoriesProgressView extends LinearLayout {
    private static final int MAX = 1000;
    private static final long FRAME_MS = 16;

    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ProgressBar> bars = new ArrayList<>();
    private final Runnable tick = this::tick;
    private long storyDuration = 2000;
    private StoriesListener listener;
    private int current = -1;
    /** Time spent on the current bar before the last resume, and when that resume happened. */
    private long elapsedBefore;
    private long startedAt;
    private boolean running;

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStoriesCount(int count) {
        stop();
        current = -1;
        removeAllViews();
        bars.clear();
        int gap = Math.round(2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ProgressBar bar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(MAX);
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            if (i > 0) lp.leftMargin = gap;
            addView(bar, lp);
            bars.add(bar);
        }
    }

    /** In milliseconds; applies to bars started afterwards. */
    public void setStoryDuration(long duration) {
        storyDuration = Math.max(0, duration);
    }

    public void setStoriesListener(StoriesListener listener) {
        this.listener = listener;
    }

    /** Fills the bars before from and starts the bar at from. */
    public void startStories(int from) {
        if (from < 0 || from >= bars.size()) return;
        for (int i = 0; i < bars.size(); i++) bars.get(i).setProgress(i < from ? MAX : 0);
        start(from);
    }

    public void pause() {
        if (!running) return;
        elapsedBefore += SystemClock.uptimeMillis() - startedAt;
        stop();
    }

    public void resume() {
        if (running || current < 0 || elapsedBefore >= storyDuration) return;
        startedAt = SystemClock.uptimeMillis();
        running = true;
        handler.post(tick);
    }

    public void destroy() {
        stop();
        listener = null;
    }

    private void start(int index) {
        stop();
        current = index;
        elapsedBefore = 0;
        startedAt = SystemClock.uptimeMillis();
        running = true;
        handler.post(tick);
    }

    private void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    private void tick() {
        if (!running) return;
        long elapsed = elapsedBefore + SystemClock.uptimeMillis() - startedAt;
        ProgressBar bar = bars.get(current);
        if (elapsed < storyDuration) {
            bar.setProgress((int) (elapsed * MAX / storyDuration));
            handler.postDelayed(tick, FRAME_MS);
            return;
        }
        bar.setProgress(MAX);
        elapsedBefore = storyDuration;
        stop();
        if (current + 1 < bars.size()) {
            start(current + 1);
            if (listener != null) listener.onNext();
        } else if (listener != null) {
            listener.onComplete();
        }
    }
}
