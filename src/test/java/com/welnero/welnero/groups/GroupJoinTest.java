package com.welnero.welnero.groups;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.nextStarted;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.signIn;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.TestApp.tapText;
import static com.welnero.welnero.TestApp.withText;
import static com.welnero.welnero.groups.Seed.A;
import static com.welnero.welnero.groups.Seed.B;
import static com.welnero.welnero.groups.Seed.C;
import static com.welnero.welnero.groups.Seed.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * From explore, a public group is joined at once (then in My groups and the forum rooms) and a private one only
 * asked for; a member leaves from the group's page (and My groups); only an admin is offered to edit the group. The members list marks the admin and unfollows a member; a search
 * of followed questions opens the one found.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJoinTest {
    @Test
    public void joinsPublicRequestsPrivateAndLeaves() {
        Seed.load();
        ref("groupUserRequest").removeValue();
        signIn("+15550003");
        ActivityController<GroupExploreActivity> explore = Robolectric.buildActivity(GroupExploreActivity.class).setup();
        idle();
        RecyclerView rows = rows(explore.get(), R.id.explore_view);
        assertNotNull(withText(rows, "1 member you may know")); // Bob, whom Cara follows
        for (int i = 0; i < rows.getChildCount(); i++) rows.getChildAt(i).findViewById(R.id.request_join).performClick();
        idle();
        explore.pause().stop().destroy(); // back; Bob's picture there must not load into the closed screen
        assertNotNull(read("GroupPostUserIds/gHikers/" + C));
        assertNull(read("GroupPostUserIds/gChess/" + C));
        assertNotNull(read("groupUserRequest/gChess/" + C));
        assertNotNull(withText(rows(start(MyGroupsActivity.class), R.id.groups_view), "Hikers"));
        assertNotNull(withText(rows(start(ForumChatRoomActivity.class), R.id.chat_rooms), "Hikers"));

        GroupInfoActivity chess = open("gChess"); // Cara takes back her request
        assertEquals(chess.getString(R.string.cancel_request), ((TextView) chess.findViewById(R.id.group_action)).getText());
        tap(chess, R.id.group_action);
        assertNull(read("groupUserRequest/gChess/" + C));
        assertEquals(chess.getString(R.string.request_join), ((TextView) chess.findViewById(R.id.group_action)).getText());

        GroupInfoActivity info = open("gHikers");
        assertEquals(info.getString(R.string.leave_group), ((TextView) info.findViewById(R.id.group_action)).getText());
        tap(info, R.id.group_options);
        assertFalse(Seed.pick(info.getString(R.string.edit_group)));
        tap(info, R.id.group_action);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(read("GroupPostUserIds/gHikers/" + C));
        assertNull(withText(rows(start(MyGroupsActivity.class), R.id.groups_view), "Hikers"));

        signIn("+15550001");
        info = open("gHikers");
        tap(info, R.id.group_options);
        assertTrue(Seed.pick(info.getString(R.string.edit_group)));

        rows = rows(start(GroupMembersActivity.class, new Intent(info, GroupMembersActivity.class)
                .putExtra("groupKey", "{key:'gHikers',admins:['" + A + "']}")), R.id.members_view);
        View alice = withText(rows, "Alice");
        while (alice.getParent() != rows) alice = (View) alice.getParent();
        assertTrue(((TextView) alice.findViewById(R.id.tv_caption)).getText().toString().startsWith("Admin. Joined"));
        tapText(rows, "Unfollow"); // Bob
        assertNull(read("following/" + A + "/" + B));

        QuestionsSearchActivity search = start(QuestionsSearchActivity.class);
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("TRAIL", false);
        tapText(rows(search, R.id.results_view), "Best trail near town?");
        assertEquals(GroupPostActivity.class.getName(), nextStarted(search));
    }

    private static GroupInfoActivity open(String group) {
        return start(GroupInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class).putExtra("groupID", group));
    }
}
