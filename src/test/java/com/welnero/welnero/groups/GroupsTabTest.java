package com.welnero.welnero.groups;

import android.content.Intent;
import android.widget.EditText;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welnero.welnero.R;
import com.welnero.welnero.activities.HomeActivity;
import com.welnero.welnero.chatModules.ui.chat.ChatNewActivity;
import com.welnero.welnero.fragments.Feeds.ShareBottomFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.nextStarted;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.TestApp.withText;
import static com.welnero.welnero.groups.Seed.A;
import static com.welnero.welnero.groups.Seed.B;
import static com.welnero.welnero.groups.Seed.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The groups tab likes, stars and sends a question to a chat (shown there), asks in a picked group (then on the
 * group's page, in the groups tab and in question search) and in none, and a question gets an answer.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupsTabTest {
    @Test
    public void asksLikesStarsAndAnswers() {
        Seed.load();
        HomeActivity home = start(HomeActivity.class);
        BottomNavigationView tabs = home.findViewById(R.id.bottomNavigationView);
        assertEquals(1, tabs.getBadge(R.id.groupsFragment).getNumber()); // Bob's question
        tap(home, R.id.groupsFragment);
        tap(home, R.id.like_toggle);
        tap(home, R.id.action_star_toggle);
        assertEquals(true, read("GroupLikes/p1/" + A));
        assertEquals(true, read("favouriteGroupPosts/" + A + "/p1"));

        tap(home, R.id.action_send);
        ShareBottomFragment share = (ShareBottomFragment) home.getSupportFragmentManager()
                .findFragmentByTag(ShareBottomFragment.TAG);
        RecyclerView targets = share.getView().findViewById(R.id.rv_users);
        targets.measure(0, 0);
        targets.layout(0, 0, 1000, 1000);
        targets.getChildAt(0).performClick(); // Bob, before Cara
        share.getView().findViewById(R.id.btn_done).performClick();
        idle();
        Map.Entry<?, ?> room = ((Map<?, ?>) read("messages")).entrySet().iterator().next();
        assertEquals(true, read("chatRooms/" + room.getKey() + "/users/" + B));
        assertEquals("p1", ((Map<?, ?>) ((Map<?, ?>) room.getValue()).values().iterator().next()).get("groupPost"));
        ChatNewActivity chat = start(ChatNewActivity.class, new Intent(home, ChatNewActivity.class)
                .putExtra("type", ChatNewActivity.OPEN_EXISTING_CHAT).putExtra("chatRoomId", (String) room.getKey()));
        assertNotNull(withText(chat.getWindow().getDecorView(), "Best trail near town?"));

        tap(home, R.id.group_selection_holder);
        Fragment sheet = find(home.getSupportFragmentManager());
        RecyclerView groups = sheet.getView().findViewById(R.id.rv_users);
        groups.measure(0, 0);
        groups.layout(0, 0, 1000, 1000);
        groups.getChildAt(0).findViewById(R.id.container).performClick(); // gChess, the first of Alice's groups
        ask(home, "Which opening?");
        ask(home, "Anyone around?");
        assertEquals("gChess", groupOf("Which opening?"));
        assertEquals("defaultGroup", groupOf("Anyone around?"));
        assertNotNull(withText(rows(start(GroupInfoActivity.class, new Intent(home, GroupInfoActivity.class)
                .putExtra("groupID", "gChess")), R.id.group_posts), "Which opening?"));
        HomeActivity again = start(HomeActivity.class);
        tap(again, R.id.groupsFragment);
        assertNotNull(withText(rows(again, R.id.posts_view), "Which opening?"));
        QuestionsSearchActivity search = start(QuestionsSearchActivity.class);
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("opening", false);
        assertNotNull(withText(rows(search, R.id.results_view), "Which opening?"));

        tap(home, R.id.view_details);
        assertEquals(GroupPostActivity.class.getName(), nextStarted(home));
        GroupPostActivity post = start(GroupPostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupPostActivity.class).putExtra("post_key", "p1"));
        ((EditText) post.findViewById(R.id.answer_input)).setText("The lake loop");
        tap(post, R.id.action_answer);
        assertEquals(2, ((Map<?, ?>) read("groupComments/p1")).size());
    }

    private static Fragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = fragment instanceof GroupSelectionFragment ? fragment : find(fragment.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }

    private static void ask(HomeActivity home, String question) {
        ((EditText) home.findViewById(R.id.post_input)).setText(question);
        tap(home, R.id.action_post);
    }

    private static Object groupOf(String text) {
        for (Object post : ((Map<?, ?>) read("groupPosts")).values()) {
            if (text.equals(((Map<?, ?>) post).get("text"))) return ((Map<?, ?>) post).get("groupId");
        }
        return null;
    }
}
