package com.welnero.welnero.stories;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.HomeActivity;
import com.welnero.welnero.activities.StoryActivity;
import com.welnero.welnero.cameraModule.ShareActivity;
import com.welnero.welnero.fragments.Feeds.FeedFragment;
import com.welnero.welnero.fragments.Feeds.ShareBottomFragment;
import com.welnero.welnero.fragments.stories.ViewerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Watching a followed user's stories from the feed, and the owner's options on their own story. */
@RunWith(RobolectricTestRunner.class)
public class WatchStoriesTest {
    private static final String CAROL = "carolUid";

    @Test
    public void watchNextPreviousReadAndReply() {
        String me = user("+15550115", "Hal");
        ref("users/" + CAROL).setValue(Map.of("username", "Carol", "phoneNumber", "+15550215"));
        ref("following/" + me + "/" + CAROL).setValue(true);
        story(CAROL, "c1", 1_700_000_100L);
        story(CAROL, "c2", 1_700_000_200L);
        HomeActivity home = start(HomeActivity.class);
        FeedFragment feed = feed(home);
        RecyclerView storyBar = feed.requireView().findViewById(R.id.rv_list);
        storyBar.getChildAt(1).findViewById(R.id.user_icon).performClick();
        idle();
        StoryActivity stories = start(StoryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        assertEquals("Carol", ((TextView) stories.findViewById(R.id.tv_username)).getText().toString());
        assertEquals(true, read("followingStories/" + me + "/" + CAROL + "/read"));
        assertNotNull("newest first", read("viewedStories/" + CAROL + "/c2/" + me));
        tap(stories, R.id.btn_next);
        assertNotNull(read("viewedStories/" + CAROL + "/c1/" + me));
        tap(stories, R.id.btn_previous);

        tap(stories, R.id.container_reply);
        ((EditText) stories.findViewById(R.id.et_message)).setText("Nice");
        tap(stories, R.id.btn_send_message);
        String room = (String) read("oneToOneChatRooms/" + me + "/" + CAROL);
        Map<?, ?> reply = (Map<?, ?>) ((Map<?, ?>) read("messages/" + room)).values().iterator().next();
        assertEquals("Nice", reply.get("text"));
        assertEquals("c2", reply.get("story"));

        tap(stories, R.id.btn_next);
        tap(stories, R.id.btn_next);
        assertTrue("past the last story the viewer closes", stories.isFinishing());
    }

    @Test
    public void ownStoryViewersForwardShareDelete() {
        String me = user("+15550125", "Ida");
        story(me, "a1", 1_700_000_100L);
        ref("following/" + CAROL + "/" + me).setValue(true);
        ref("viewedStories/" + me + "/a1/" + CAROL).setValue(1_700_000_150L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryActivity.class)
                .putExtra(StoryActivity.USER_ID_KEY, me)
                .putStringArrayListExtra(StoryActivity.USER_IDS_KEY, new ArrayList<>(Arrays.asList(me)));
        ActivityController<StoryActivity> controller = Robolectric.buildActivity(StoryActivity.class, intent).setup();
        idle();
        StoryActivity stories = controller.get();

        assertEquals("1", ((TextView) stories.findViewById(R.id.tv_viewers_count)).getText().toString());
        tap(stories, R.id.container_viewers);
        // A rotation recreates the screen: the sheet comes back with its title and viewers.
        controller.recreate();
        idle();
        stories = controller.get();
        View sheet = stories.getSupportFragmentManager().findFragmentByTag(ViewerFragment.TAG).requireView();
        assertEquals("Viewed By", ((TextView) sheet.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, ((RecyclerView) sheet.findViewById(R.id.rv_users)).getAdapter().getItemCount());

        option(stories, R.string.picker_option_forward);
        assertNotNull(stories.getSupportFragmentManager().findFragmentByTag(ShareBottomFragment.TAG));
        option(stories, R.string.picker_option_share_in_post);
        assertEquals(ShareActivity.class.getName(), nextStarted(stories));
        option(stories, R.string.picker_option_delete);
        assertTrue("after its only story is deleted the viewer closes", stories.isFinishing());
        assertNull(read("stories/" + me + "/a1"));
        assertNull(read("followingStories/" + CAROL + "/" + me));
    }

    private static FeedFragment feed(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FeedFragment) return (FeedFragment) f;
        }
        throw new AssertionError("no feed");
    }

    private static void story(String uid, String key, long time) {
        Map<String, Object> story = new HashMap<>();
        story.put("time", time);
        story.put("imageUrl", "file:///nowhere/" + key + ".png");
        ref("stories/" + uid + "/" + key).setValue(story);
    }

    /** Opens the options sheet and picks the row with the given text. */
    private static void option(StoryActivity stories, int text) {
        tap(stories, R.id.btn_options);
        com.welnero.welnero.TestApp.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), stories.getString(text));
    }
}
