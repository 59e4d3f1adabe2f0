package com.welnero.welnero.contacts;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.ui.chat.ChatNewActivity;
import com.welnero.welnero.chatModules.ui.contacts.ContactsActivity;
import com.welnero.welnero.chatModules.ui.newGroup.NewGroupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Contacts picked on the contacts screen become a named group chat with its first message. */
@RunWith(RobolectricTestRunner.class)
public class NewGroupTest {
    @Test
    public void pickedContactsMakeGroupChat() {
        Chats.prepare();
        ContactsActivity contacts = start(ContactsActivity.class);
        RecyclerView list = contacts.findViewById(R.id.rv_contacts);
        tap(contacts, R.id.tv_group);
        Chats.row(list, "Bob").performClick();
        Chats.row(list, "Carol").performClick();
        tap(contacts, R.id.tv_group);

        NewGroupActivity group = start(NewGroupActivity.class, shadowOf(contacts).getNextStartedActivity());
        assertEquals(3, ((RecyclerView) group.findViewById(R.id.recycler_view_group)).getAdapter().getItemCount());
        ((EditText) group.findViewById(R.id.et_group_name)).setText("Book club");
        tap(group, R.id.tv_group);

        ChatNewActivity chat = start(ChatNewActivity.class, shadowOf(group).getNextStartedActivity());
        ((EditText) chat.findViewById(R.id.et_send)).setText("Welcome");
        tap(chat, R.id.iv_send);
        Map<?, ?> rooms = (Map<?, ?>) read("chatRooms");
        Object id = null;
        for (Map.Entry<?, ?> r : rooms.entrySet()) {
            if ("Book_club".equals(((Map<?, ?>) r.getValue()).get("groupName"))) id = r.getKey();
        }
        Map<?, ?> room = (Map<?, ?>) rooms.get(id);
        assertEquals(3, ((Map<?, ?>) room.get("users")).size());
        assertEquals(true, room.get(Chats.carol));
        Map<?, ?> messages = (Map<?, ?>) read("messages/" + id);
        assertEquals("Welcome", ((Map<?, ?>) messages.values().iterator().next()).get("text"));
    }

    /** Adding a contact to an open group chat from its header (the group has all three users; Dave is a fourth contact). */
    @Test
    public void addUserToOpenGroup() {
        Chats.prepare();
        ref("users/dave/username").setValue("Dave");
        ref("contacts/" + Chats.alice + "/c3").setValue(Map.of("name", "Dave", "number", "+15550004", "user", "dave"));
        ChatNewActivity chat = start(ChatNewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChatNewActivity.class).putExtra("type", ChatNewActivity.OPEN_EXISTING_CHAT).putExtra("chatRoomId", "room1"));
        tap(chat, R.id.iv_add_user);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Chats.row(sheet.findViewById(R.id.rv_users), "Dave").performClick();
        sheet.findViewById(R.id.btn_done).performClick();
        idle();
        assertEquals(true, read("chatRooms/room1/dave"));
        assertEquals(4, ((Map<?, ?>) read("chatRooms/room1/users")).size());
        assertEquals("room1", read("groupchatrooms/dave/Team/roomId"));
    }
}
