package com.welnero.welnero.contacts;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.GroupDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.signIn;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** A member sees the group's members and leaves it. */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailsTest {
    @Test
    public void memberLeavesGroup() {
        Chats.prepare();
        signIn("+15550002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDetailsActivity.class)
                .putExtra("group_id", "room1");
        GroupDetailsActivity details = start(GroupDetailsActivity.class, intent);
        RecyclerView members = details.findViewById(R.id.rv_group_members);
        assertEquals(3, members.getAdapter().getItemCount());

        tap(details, R.id.leave_group);
        Chats.pick("Leave group");
        assertNull(read("chatRooms/room1/" + Chats.bob));
        Map<?, ?> users = (Map<?, ?>) read("chatRooms/room1/users");
        assertFalse(users.containsKey(Chats.bob));
        assertEquals(2, users.size());
    }
}
