package com.welnero.welnero.stories;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.BroadcastPlayerActivity;
import com.welnero.welnero.activities.HomeActivity;
import com.welnero.welnero.fragments.Feeds.FeedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.TestApp.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A followed user's live row in the feed opens the player, which joins the live chat, chats and likes. */
@RunWith(RobolectricTestRunner.class)
public class WatchLiveTest {
    @Test
    public void watchLiveChatAndLike() {
        String me = user("+15550117", "Jo");
        ref("users/bobUid").setValue(Map.of("username", "Bob", "phoneNumber", "+15550217"));
        ref("following/" + me + "/bobUid").setValue(true);
        ref("broadcasts/bobUid/broadcastId").setValue("b1");
        ref("liveChat/b1/likesCount").setValue(3);
        HomeActivity home = start(HomeActivity.class);
        RecyclerView storyBar = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FeedFragment) storyBar = f.requireView().findViewById(R.id.rv_list);
        }
        storyBar.getChildAt(1).findViewById(R.id.user_icon).performClick();
        idle();
        BroadcastPlayerActivity player = start(BroadcastPlayerActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        assertEquals(Set.of(me + " joined"), chats());
        ((EditText) player.findViewById(R.id.et_message)).setText("great show");
        tap(player, R.id.btn_send_message);
        assertEquals(Set.of(me + " joined", me + " great show"), chats());
        assertEquals(2, ((RecyclerView) player.findViewById(R.id.rv_chats)).getAdapter().getItemCount());
        tap(player, R.id.btn_like);
        assertEquals(4L, read("liveChat/b1/likesCount"));

        tap(player, R.id.btn_exit);
        assertTrue(player.isFinishing());
    }

    /** Sender and text of each live chat message. */
    private static Set<String> chats() {
        Set<String> chats = new HashSet<>();
        for (Object value : ((Map<?, ?>) read("liveChat/b1")).values()) {
            if (value instanceof Map) chats.add(((Map<?, ?>) value).get("sender") + " " + ((Map<?, ?>) value).get("text"));
        }
        return chats;
    }
}
