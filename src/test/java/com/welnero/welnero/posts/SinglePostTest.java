package com.welnero.welnero.posts;

import android.content.Intent;
import android.widget.TextView;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.HomeActivity;
import com.welnero.welnero.activities.SinglePostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.nextStarted;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.user;
import static org.junit.Assert.assertEquals;

/** A post opened by its key shows alone with its author and caption; a missing key goes home. */
@RunWith(RobolectricTestRunner.class)
public class SinglePostTest {
    @Test
    public void opensOnePostByKey() {
        String ann = user("+15550401", "Ann");
        ref("posts/p1").setValue(post(ann, "Morning walk #sunrise", "Lisbon"));
        ref("likes/p1/boUid").setValue(true);
        ref("comments/p1/c1").setValue(CommentsTest.comment("boUid", "Lovely", 1_700_000_100L));
        idle();

        SinglePostActivity screen = open("p1");
        assertEquals("Ann", ((TextView) screen.findViewById(R.id.tv_top_username)).getText().toString());
        assertEquals("Ann Morning walk #sunrise",
                ((TextView) screen.findViewById(R.id.tv_bottom_username)).getText().toString());
        assertEquals("1 like", ((TextView) screen.findViewById(R.id.tv_likes_count)).getText().toString());
        assertEquals("View all 1 comment", ((TextView) screen.findViewById(R.id.tv_all_comments)).getText().toString());

        assertEquals(HomeActivity.class.getName(), nextStarted(open("gone")));
    }

    private static SinglePostActivity open(String key) {
        return start(SinglePostActivity.class, new Intent(RuntimeEnvironment.getApplication(), SinglePostActivity.class)
                .putExtra(SinglePostActivity.POST_ID_KEY, key));
    }

    /** A post as ShareActivity stores it: one image, and a place when location is given. */
    static Map<String, Object> post(String user, String text, String location) {
        Map<String, Object> post = new HashMap<>();
        post.put("userUid", user);
        post.put("postText", text);
        post.put("time", 1_700_000_000L);
        Map<String, Object> image = new HashMap<>();
        image.put("imageUrl", "https://example.invalid/" + text.hashCode() + ".jpg");
        post.put("postImages", java.util.Collections.singletonMap("0", image));
        if (location != null) {
            post.put("location", location);
            post.put("placeTyped", location);
            post.put("latitude", 38.72);
            post.put("longitude", -9.14);
        }
        return post;
    }
}
