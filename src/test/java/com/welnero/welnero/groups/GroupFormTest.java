package com.welnero.welnero.groups;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;
import com.welnero.welnero.fragments.Feeds.ShareBottomFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.TestApp.withText;
import static com.welnero.welnero.groups.Seed.A;
import static com.welnero.welnero.groups.Seed.B;
import static com.welnero.welnero.groups.Seed.C;
import static com.welnero.welnero.groups.Seed.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * A group is created only once its visibility is chosen (then in My groups); editing it adds a member and keeps
 * others' join times.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupFormTest {
    @Test
    public void createsAndEditsGroup() {
        Seed.load();
        CreateGroupActivity create = start(CreateGroupActivity.class);
        ((EditText) create.findViewById(R.id.group_name)).setText("Runners");
        ((EditText) create.findViewById(R.id.group_message)).setText("Morning runs");
        tap(create, R.id.tv_right_text);
        assertEquals(2, ((Map<?, ?>) read("Groups")).size());
        tap(create, R.id.group_visibility);
        Seed.pick(create.getString(R.string.private_group));
        tap(create, R.id.tv_right_text);
        Map<?, ?> groups = (Map<?, ?>) read("Groups");
        String key = null;
        for (Map.Entry<?, ?> group : groups.entrySet()) {
            if ("Runners".equals(((Map<?, ?>) group.getValue()).get("groupName"))) key = (String) group.getKey();
        }
        assertEquals(true, read("Groups/" + key + "/isPrivate"));
        assertNotNull(read("Groups/" + key + "/admins/" + A));
        assertEquals("Runners", read("forumChatRooms/" + key + "/groupName"));
        assertNotNull(read("GroupPostUserIds/" + key + "/" + A));
        assertNotNull(withText(rows(start(MyGroupsActivity.class), R.id.groups_view), "Runners"));

        String group = "{key:'gHikers',groupName:'Hikers',groupMessage:'Trails and walks',admins:['" + A + "']}";
        EditGroupActivity edit = start(EditGroupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditGroupActivity.class).putExtra("groupKey", group));
        ((EditText) edit.findViewById(R.id.group_name)).setText("Hill walkers");
        tap(edit, R.id.add_user);
        ShareBottomFragment picker = (ShareBottomFragment) edit.getSupportFragmentManager()
                .findFragmentByTag(ShareBottomFragment.TAG);
        RecyclerView users = picker.getView().findViewById(R.id.rv_users);
        users.measure(0, 0);
        users.layout(0, 0, 1000, 1000);
        View row = com.welnero.welnero.TestApp.withText(users, "Cara");
        while (row.getParent() != users) row = (View) row.getParent();
        row.performClick();
        picker.getView().findViewById(R.id.btn_done).performClick();
        idle();
        tap(edit, R.id.tv_right_text);
        assertEquals("Hill walkers", read("Groups/gHikers/groupName"));
        assertNotNull(withText(rows(start(ForumChatRoomActivity.class), R.id.chat_rooms), "Hill walkers"));
        assertNotNull(read("GroupPostUserIds/gHikers/" + C));
        assertEquals(1700000500L, read("GroupPostUserIds/gHikers/" + B));
    }
}
