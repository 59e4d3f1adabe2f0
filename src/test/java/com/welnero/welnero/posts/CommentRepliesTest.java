package com.welnero.welnero.posts;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.CommentsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.TestApp.user;
import static com.welnero.welnero.posts.CommentsTest.comment;
import static com.welnero.welnero.posts.CommentsTest.row;
import static org.junit.Assert.assertEquals;

/** Comment replies: each comment is followed by its replies in time order, orphans are left out, replies stay one level deep. */
@RunWith(RobolectricTestRunner.class)
public class CommentRepliesTest {
    @Test
    public void repliesFollowTheirCommentOneLevelDeep() {
        String bo = user("+15550302", "Bo");
        ref("comments/p1/a").setValue(comment(bo, "first", 10));
        ref("comments/p1/b").setValue(comment(bo, "second", 20));
        ref("comments/p1/r2").setValue(reply(bo, "late reply", 40, "a"));
        ref("comments/p1/r1").setValue(reply(bo, "early reply", 30, "a"));
        ref("comments/p1/x").setValue(reply(bo, "orphan", 5, "gone"));
        user("+15550301", "Ann");
        CommentsActivity screen = start(CommentsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentsActivity.class).putExtra("post_key", "p1"));

        RecyclerView list = screen.findViewById(R.id.rv_comments);
        assertEquals(4, list.getAdapter().getItemCount());
        String[] order = {"Bo first", "Bo early reply", "Bo late reply", "Bo second"};
        for (int i = 0; i < order.length; i++) {
            assertEquals(order[i], ((TextView) row(screen, i).findViewById(R.id.tv_username)).getText().toString());
        }

        // a reply to a reply attaches to the comment the first reply belongs to
        row(screen, 1).findViewById(R.id.btn_reply).performClick();
        idle();
        ((EditText) screen.findViewById(R.id.et_comment)).append("me too");
        tap(screen, R.id.btn_post);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Ann @Bo me too", ((TextView) row(screen, 3).findViewById(R.id.tv_username)).getText().toString());
    }

    private static Map<String, Object> reply(String user, String text, long time, String original) {
        Map<String, Object> reply = comment(user, text, time);
        reply.put("isReply", true);
        reply.put("originalMessageId", original);
        return reply;
    }
}
