package com.welnero.welnero.feed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.HomeActivity;
import com.welnero.welnero.activities.LikesUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tapText;
import static com.welnero.welnero.TestApp.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Like (and its count) and unlike, likers, favourite, a share link of a one-word post with no media, share to a
 * chat, notify, mute (read back as muted), report, unfollow and delete (the row leaves the feed) from a feed row.
 */
@RunWith(RobolectricTestRunner.class)
public class PostActionsTest {
    private HomeActivity home;

    @Test
    public void postActionsWriteTheDatabase() {
        String me = FeedData.three();
        ref("posts/postAnn2/populateText").setValue("Ann");
        ref("contacts/" + me + "/c1").setValue(Map.of("user", FeedData.bob, "name", "Bob"));
        ref("chatRooms/r1/" + me).setValue(true);
        ref("chatRooms/r1/users").setValue(Map.of(me, true, FeedData.bob, true));
        home = start(HomeActivity.class);

        tap(1, R.id.btn_post_likes);
        assertEquals(true, read("likes/postAnn2/" + me));
        TextView likes = row(1).findViewById(R.id.tv_likes_count);
        assertEquals("1 like", likes.getText().toString());
        assertEquals(View.VISIBLE, likes.getVisibility());
        likes.performClick();
        Intent likers = shadowOf(home).getNextStartedActivity();
        assertEquals(LikesUserActivity.class.getName(), likers.getComponent().getClassName());
        LikesUserActivity list = start(LikesUserActivity.class, likers);
        assertEquals("Ann", ((TextView) list.findViewById(R.id.tv_username)).getText().toString());
        tap(1, R.id.btn_post_likes);
        assertNull(read("likes/postAnn2/" + me));
        assertEquals(View.GONE, row(1).findViewById(R.id.tv_likes_count).getVisibility());

        tap(1, R.id.btn_post_favourite);
        assertEquals(true, read("favouritePosts/" + me + "/postAnn2"));

        tap(1, R.id.btn_post_dynamicShare);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://links.social.example/"));

        tap(4, R.id.btn_post_shared);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((View) withText(sheet, "Bob").getParent().getParent()).performClick();
        tapText(sheet, "Done");
        assertEquals("postCai2", ((Map<?, ?>) ((Map<?, ?>) read("messages/r1")).values().iterator().next()).get("post"));

        tap(4, R.id.btn_post_options);
        choose(R.string.picker_option_turn_on_notification);
        assertEquals(true, read("postNotifications/postCai2/notification/" + me));
        tap(4, R.id.btn_post_options);
        choose(R.string.picker_option_mute);
        assertNotNull(read("postNotifications/postCai2/muted/" + me));
        tap(4, R.id.btn_post_options);
        choose(R.string.picker_option_unmute);
        assertNull(read("postNotifications/postCai2/muted/" + me));

        tap(4, R.id.btn_post_options);
        choose(R.string.picker_option_report);
        assertEquals(true, read("reportedPosts/postCai2/" + me));
        tap(4, R.id.btn_post_options);
        choose(R.string.picker_option_unfollow);
        assertNull(read("following/" + me + "/" + FeedData.cai));
        assertNull(read("followingPosts/" + me + "/postCai2"));

        tap(1, R.id.btn_post_options);
        choose(R.string.picker_option_delete);
        assertNull(read("posts/postAnn2"));
        assertTrue(((TextView) row(1).findViewById(R.id.tv_bottom_username)).getText().toString().contains("says hi 1"));
        assertNull(read("followingPosts/" + FeedData.bob + "/postAnn2"));
    }

    private View row(int position) {
        RecyclerView list = home.findViewById(R.id.rv_posts);
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(int position, int id) {
        row(position).findViewById(id).performClick();
        idle();
    }

    /** Taps the action sheet's row with that text. */
    private void choose(int text) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup rows = (ViewGroup) ((ViewGroup) sheet.findViewById(android.R.id.custom)).getChildAt(0);
        rows = (ViewGroup) rows.getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(home.getString(text))) rows.getChildAt(i).performClick();
        }
        idle();
    }
}
