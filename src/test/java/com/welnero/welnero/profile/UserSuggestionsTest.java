package com.welnero.welnero.profile;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.UserSuggestionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.TestApp.user;
import static org.junit.Assert.assertEquals;

/** Suggestions load 30, then the rest on load more, a refresh starts over and may page again; swipe to decline; followed users are left out. */
@RunWith(RobolectricTestRunner.class)
public class UserSuggestionsTest {
    @Test
    public void pagesAndRefreshes() throws Exception {
        String ann = user("+15551101", "Ann");
        for (int i = 0; i < 35; i++) ref(String.format("users/u%02d", i)).setValue(Map.of("username", "User " + i));
        idle();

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

        // Swipe the first row left, let it settle and draw, then touch the decline button drawn at its right end.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        float y = row.getTop() + row.getHeight() / 2f;
        com.welnero.welnero.Phone.touch(list, 900, y, 100, y);
        idle();
        list.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        com.welnero.welnero.Phone.touch(list, row.getRight() - 20, y);
        idle();
        assertEquals(false, read("suggestedUsers/" + ann + "/u00"));
        assertEquals(29, list.getAdapter().getItemCount());
    }

    @Test
    public void leavesOutFollowedUsers() {
        String ann = user("+15551101", "Ann");
        ref("suggestedUsers/" + ann).setValue(Map.of("u1", true, "u2", true));
        ref("following/" + ann + "/u1").setValue(true);
        UserSuggestionsActivity screen = start(UserSuggestionsActivity.class);
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rv_suggestions)).getAdapter().getItemCount());
    }
}
