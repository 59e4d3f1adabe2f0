package com.welnero.welnero.profile;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.UserSuggestionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.Map;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.TestApp.user;
import static org.junit.Assert.assertEquals;

/** J22: suggestions load 30, then the rest on load more, a refresh pages again, and a swiped row is declined. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserSuggestionsTest {
    @Test
    public void pagesAndDeclines() throws Exception {
        String ann = user("+15551101", "Ann");
        Map<String, Object> keys = new HashMap<>();
        for (int i = 0; i < 35; i++) keys.put(String.format("u%02d", i), true);
        ref("suggestedUsers/" + ann).setValue(keys);

        UserSuggestionsActivity screen = start(UserSuggestionsActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_suggestions);
        View more = screen.findViewById(R.id.btn_load_more);
        assertEquals(30, list.getAdapter().getItemCount());
        tap(screen, R.id.btn_load_more);
        assertEquals(35, list.getAdapter().getItemCount());
        assertEquals(View.GONE, more.getVisibility());

        // A refresh starts over at 30 and lets load more run again.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.findViewById(R.id.swipe_refresh))).onRefresh();
        idle();
        assertEquals(30, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, more.getVisibility());

        // Swipe the first row left, then tap the button under it.
        View row = list.getChildAt(0);
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        touch(list, MotionEvent.ACTION_DOWN, row.getWidth() - 5, y, t);
        for (int i = 1; i <= 10; i++) touch(list, MotionEvent.ACTION_MOVE, row.getWidth() - 5 - i * row.getWidth() / 10f, y, t + i * 40);
        touch(list, MotionEvent.ACTION_UP, 5, y, t + 440);
        idle();
        Object helper = list.getItemDecorationAt(0);
        java.lang.reflect.Field cb = androidx.recyclerview.widget.ItemTouchHelper.class.getDeclaredField("mCallback"); cb.setAccessible(true);
        Object swipe = cb.get(helper);
        java.lang.reflect.Field sp = com.welnero.welnero.custom.SwipeHelper.class.getDeclaredField("swipedPosition"); sp.setAccessible(true);
        System.out.println("DEBUG swiped=" + sp.get(swipe) + " w=" + row.getWidth() + " lw=" + list.getWidth() + " y=" + y + " decos=" + list.getItemDecorationCount() + " " + helper);
        java.lang.reflect.Field ra = androidx.recyclerview.widget.ItemTouchHelper.class.getDeclaredField("mRecoverAnimations"); ra.setAccessible(true);
        for (Object a : (java.util.List<?>) ra.get(helper)) { StringBuilder sb = new StringBuilder("DEBUG anim"); for (java.lang.reflect.Field f : a.getClass().getDeclaredFields()) { f.setAccessible(true); sb.append(" ").append(f.getName()).append("=").append(f.get(a)); } System.out.println(sb); }
        System.out.println("DEBUG ra=" + ((java.util.List<?>) ra.get(helper)).size() + " tx=" + row.getTranslationX());
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        java.lang.reflect.Field ob = com.welnero.welnero.custom.SwipeHelper.class.getDeclaredField("openButtons"); ob.setAccessible(true);
        for (Object b : (java.util.List<?>) ob.get(swipe)) { java.lang.reflect.Field ar = b.getClass().getDeclaredField("area"); ar.setAccessible(true); System.out.println("DEBUG area=" + ar.get(b)); }
        t = SystemClock.uptimeMillis();
        touch(list, MotionEvent.ACTION_DOWN, row.getWidth() - 10, y, t);
        touch(list, MotionEvent.ACTION_UP, row.getWidth() - 10, y, t + 50);
        idle();
        assertEquals(false, read("suggestedUsers/" + ann + "/u00"));
        assertEquals(29, list.getAdapter().getItemCount());
    }

    private static void touch(View view, int action, float x, float y, long time) {
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
