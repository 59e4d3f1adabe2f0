package com.welnero.welnero.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welnero.welnero.R;
import com.welnero.welnero.TestApp;
import com.welnero.welnero.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The feed lists the followed users' posts newest first, the stories and live row, suggested users (Follow turns into Unfollow and the card stays, Hide drops one), and refreshes on a pull. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    @Test
    public void feedShowsPostsStoriesLiveAndSuggestions() {
        String dee = user("+15550604", "Dee");
        String me = FeedData.three();
        ref("stories/" + FeedData.bob + "/s1").setValue(Map.of("time", 1_700_000_500L, "imageUrl", "https://example.invalid/s1.jpg"));
        ref("broadcasts/" + FeedData.cai + "/broadcastId").setValue("live1");
        HomeActivity home = start(HomeActivity.class);

        String feed = texts(home.findViewById(R.id.rv_posts));
        assertTrue(feed, feed.matches(".*Your story \\| Cai \\| Bob \\|.*"));
        assertTrue(feed, feed.matches(".*Ann Ann says hi 2.*Ann Ann says hi 1.*Cai Cai says hi 2.*Suggestions.*Dee.*Bob Bob says hi 1.*"));

        ref("posts/postBob1/postText").setValue("Bob edited");
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipe_refresh);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        idle();
        assertFalse(swipe.isRefreshing());
        assertTrue(texts(home.findViewById(R.id.rv_posts)).contains("Bob Bob edited"));

        // Follow on a suggestion turns into Unfollow and the card stays; Hide takes it out of the feed.
        RecyclerView list = home.findViewById(R.id.rv_posts);
        list.scrollToPosition(5);
        idle();
        View card = dee(list);
        card.findViewById(R.id.btn_follow).performClick();
        idle();
        assertEquals(true, read("following/" + me + "/" + dee));
        card = dee(list);
        assertEquals(View.VISIBLE, card.findViewById(R.id.btn_un_follow).getVisibility());
        card.findViewById(R.id.btn_un_follow).performClick();
        idle();
        assertEquals(null, read("following/" + me + "/" + dee));
        card.findViewById(R.id.btn_close).performClick();
        idle();
        assertEquals(false, read("suggestedUsers/" + me + "/" + dee));
        assertFalse(texts(list).contains("Dee"));
    }

    /** Changes to the posts of a user who is no longer followed don't bring them back into the feed. */
    @Test
    public void unfollowedUsersPostsStayOut() {
        String me = FeedData.three();
        HomeActivity home = start(HomeActivity.class);
        assertTrue(texts(home.findViewById(R.id.rv_posts)).contains("Bob Bob says hi 1"));
        ref("following/" + me + "/" + FeedData.bob).removeValue();
        idle();
        ref("posts/postBob1/postText").setValue("Bob edited");
        ref("posts/postCai1/postText").setValue("Cai edited");
        idle();
        String feed = texts(home.findViewById(R.id.rv_posts));
        assertTrue(feed, feed.contains("Cai Cai edited"));
        assertFalse(feed, feed.contains("Bob says hi") || feed.contains("Bob edited"));
    }

    /** Dee's card in the suggestions row (the fifth). */
    private static View dee(RecyclerView list) {
        View card = TestApp.withText(list.findViewHolderForAdapterPosition(5).itemView, "Dee");
        while (card.findViewById(R.id.btn_follow) == null) card = (View) card.getParent();
        return card;
    }

    /** The texts of every row, scrolled into view one after another, joined by " | ". */
    private static String texts(RecyclerView list) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null) collect(row.itemView, all);
        }
        return all.toString();
    }

    private static void collect(View view, StringBuilder all) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).length() > 0) all.append(((TextView) view).getText()).append(" | ");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), all);
        }
    }
}
