package com.welnero.welnero.groups;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.signIn;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.groups.Seed.C;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J25: from explore, a public group is joined at once and a private one only asked for; a member leaves from the group's
 * page; only an admin is offered to edit the group.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJoinTest {
    @Test
    public void joinsPublicRequestsPrivateAndLeaves() {
        Seed.load();
        ref("groupUserRequest").removeValue();
        signIn("+15550003");
        GroupExploreActivity explore = start(GroupExploreActivity.class);
        RecyclerView rows = explore.findViewById(R.id.explore_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        for (int i = 0; i < rows.getChildCount(); i++) rows.getChildAt(i).findViewById(R.id.request_join).performClick();
        idle();
        assertNotNull(read("GroupPostUserIds/gHikers/" + C));
        assertNull(read("GroupPostUserIds/gChess/" + C));
        assertNotNull(read("groupUserRequest/gChess/" + C));

        GroupInfoActivity info = open("gHikers");
        assertEquals(info.getString(R.string.leave_group), ((TextView) info.findViewById(R.id.group_action)).getText());
        tap(info, R.id.group_options);
        assertFalse(Seed.pick(info.getString(R.string.edit_group)));
        tap(info, R.id.group_action);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(read("GroupPostUserIds/gHikers/" + C));

        signIn("+15550001");
        info = open("gHikers");
        tap(info, R.id.group_options);
        assertTrue(Seed.pick(info.getString(R.string.edit_group)));
    }

    private static GroupInfoActivity open(String group) {
        return start(GroupInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class).putExtra("groupID", group));
    }
}
