package com.welnero.welnero.posts;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.HashTagActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.TestApp.user;
import static com.welnero.welnero.posts.SinglePostTest.post;
import static org.junit.Assert.assertEquals;

/** A hashtag page lists the posts tagged true, and the signed-in user follows and unfollows the tag. */
@RunWith(RobolectricTestRunner.class)
public class HashTagTest {
    @Test
    public void showsTaggedPostsAndFollows() {
        String ann = user("+15550501", "Ann");
        for (String key : new String[]{"p1", "p2", "p3"}) ref("posts/" + key).setValue(post(ann, key + " #sunrise", null));
        ref("hashTags/sunrise/p1").setValue(true);
        ref("hashTags/sunrise/p2").setValue(false);
        ref("hashTags/sunrise/p3").setValue(true);
        ref("hashTagOwners/sunrise").setValue("p3");

        HashTagActivity screen = start(HashTagActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HashTagActivity.class).putExtra("hash_tag_key", "sunrise"));
        assertEquals("2 posts", ((TextView) screen.findViewById(R.id.tv_posts_count)).getText().toString());
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rv_posts)).getAdapter().getItemCount());
        View follow = screen.findViewById(R.id.btn_follow), unFollow = screen.findViewById(R.id.btn_un_follow);
        assertEquals(View.GONE, unFollow.getVisibility());

        tap(screen, R.id.btn_follow);
        assertEquals(true, read("followingHashTag/sunrise/" + ann));
        assertEquals(View.GONE, follow.getVisibility());
        assertEquals(View.VISIBLE, unFollow.getVisibility());

        tap(screen, R.id.btn_un_follow);
        assertEquals(false, read("followingHashTag/sunrise/" + ann));
        assertEquals(View.VISIBLE, follow.getVisibility());
    }
}
