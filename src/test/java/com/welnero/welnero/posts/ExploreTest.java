package com.welnero.welnero.posts;

import android.content.res.Resources;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welnero.welnero.R;
import com.welnero.welnero.activities.ExploreActivity;
import com.welnero.welnero.activities.GeoTagActivity;
import com.welnero.welnero.activities.HashTagActivity;
import com.welnero.welnero.activities.UserProfileActivity;
import com.welnero.welnero.models.feeds.Post;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;
import java.util.TreeSet;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.user;
import static com.welnero.welnero.posts.SinglePostTest.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Explore shows the user's explore posts and refreshes them; search finds users, hashtags and places. */
@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @Test
    public void exploresAndSearches() {
        String lisa = user("+15550702", "Lisa");
        ref("posts/p1").setValue(post(lisa, "walk #lisbonwalk", "Lisbon"));
        ref("hashTags/lisbonwalk/p1").setValue(true);
        user("+15550701", "Ann");
        ExploreActivity screen = start(ExploreActivity.class);
        assertEquals("[p1]", shownPosts(screen).toString());

        ref("posts/p2").setValue(post(lisa, "lunch", "Porto"));
        ref("posts/p3").setValue(post(lisa, "evening", null));
        idle();
        assertEquals("[p1, p2, p3]", shownPosts(screen).toString());

        SearchView search = screen.findViewById(R.id.search_view);
        search.findViewById(Resources.getSystem().getIdentifier("search_src_text", "id", "android")).requestFocus();
        search.setQuery("LIS", false);
        idle();
        RecyclerView results = screen.findViewById(R.id.rv_search_results);
        assertEquals(View.VISIBLE, results.getVisibility());
        String[] titles = {"Lisa", "lisbonwalk", "Lisbon"};
        Class<?>[] pages = {UserProfileActivity.class, HashTagActivity.class, GeoTagActivity.class};
        assertEquals(3, results.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            View row = results.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.tv_username)).getText().toString());
            row.performClick();
            assertEquals(pages[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The keys of the posts in the first row of five, opened one by one. */
    private static Set<String> shownPosts(ExploreActivity screen) {
        View row = ((RecyclerView) screen.findViewById(R.id.rv_explore)).findViewHolderForAdapterPosition(0).itemView;
        Set<String> keys = new TreeSet<>();
        for (int id : new int[]{R.id.image_first, R.id.image_second, R.id.image_third, R.id.image_fourth, R.id.image_fifth}) {
            row.findViewById(id).performClick();
            keys.add(new Gson().fromJson(shadowOf(screen).getNextStartedActivity().getStringExtra("post_key"), Post.class).getKey());
        }
        return keys;
    }
}
