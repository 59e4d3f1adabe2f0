package com.welnero.welnero.posts;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.CommentsActivity;
import com.welnero.welnero.activities.LikesUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.nextStarted;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.TestApp.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** On a post's comments, add a comment, reply to one, like it, open its likers and delete one's own. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    @Test
    public void addReplyLikeAndDeleteComments() {
        String bo = user("+15550202", "Bo");
        ref("comments/p1/c1").setValue(comment(bo, "Hello", 100));
        String ann = user("+15550201", "Ann");
        CommentsActivity screen = start(CommentsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentsActivity.class).putExtra("post_key", "p1"));
        EditText input = screen.findViewById(R.id.et_comment);

        input.setText("Nice #city");
        tap(screen, R.id.btn_post);
        String own = keyOf("Nice #city");
        assertEquals(ann, read("comments/p1/" + own + "/user"));
        assertNull(read("comments/p1/" + own + "/isReply"));

        row(screen, 0).findViewById(R.id.btn_reply).performClick();
        idle();
        assertEquals("@Bo ", input.getText().toString());
        input.append("thanks");
        tap(screen, R.id.btn_post);
        String reply = keyOf("@Bo thanks");
        assertEquals(true, read("comments/p1/" + reply + "/isReply"));
        assertEquals("c1", read("comments/p1/" + reply + "/originalMessageId"));

        row(screen, 0).findViewById(R.id.btn_comment_likes).performClick();
        idle();
        assertEquals(true, read("commentLikes/p1/c1/" + ann));
        TextView likes = row(screen, 0).findViewById(R.id.tv_likes_count);
        assertEquals("1 like", likes.getText().toString());
        likes.performClick();
        assertEquals(LikesUserActivity.class.getName(), nextStarted(screen));

        // rows: Bo's comment, the reply to it, then Ann's own comment, which has the options button
        row(screen, 2).findViewById(R.id.btn_comment_options).performClick();
        idle();
        com.welnero.welnero.TestApp.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.option_delete_comment));
        assertNull(read("comments/p1/" + own));
        assertEquals("Hello", read("comments/p1/c1/text"));
    }

    static Map<String, Object> comment(String user, String text, long time) {
        Map<String, Object> comment = new HashMap<>();
        comment.put("user", user);
        comment.put("text", text);
        comment.put("time", time);
        return comment;
    }

    static View row(CommentsActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rv_comments);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String keyOf(String text) {
        for (Map.Entry<?, ?> e : ((Map<?, ?>) read("comments/p1")).entrySet()) {
            if (text.equals(((Map<?, ?>) e.getValue()).get("text"))) return (String) e.getKey();
        }
        throw new AssertionError("no comment " + text);
    }
}
