package com.welnero.welnero.posts;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.GeoTagActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.user;
import static com.welnero.welnero.posts.SinglePostTest.post;
import static org.junit.Assert.assertEquals;

/** A place page lists the posts made at that place, beside its map. */
@RunWith(RobolectricTestRunner.class)
public class GeoTagTest {
    @Test
    public void showsPostsOfThePlace() {
        String ann = user("+15550601", "Ann");
        ref("posts/p1").setValue(post(ann, "walk", "Lisbon"));
        ref("posts/p2").setValue(post(ann, "lunch", "Lisbon"));
        ref("posts/p3").setValue(post(ann, "evening", "Porto"));

        GeoTagActivity screen = start(GeoTagActivity.class, new Intent(RuntimeEnvironment.getApplication(), GeoTagActivity.class)
                .putExtra("IntentKey", "{\"key\":\"Lisbon\",\"type\":\"geo\",\"title\":\"Lisbon\"}"));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rv_posts)).getAdapter().getItemCount());
    }
}
