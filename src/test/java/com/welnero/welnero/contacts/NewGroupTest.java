package com.welnero.welnero.contacts;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.ui.chat.ChatNewActivity;
import com.welnero.welnero.chatModules.ui.contacts.ContactsActivity;
import com.welnero.welnero.chatModules.ui.newGroup.NewGroupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J32: contacts picked on the contacts screen become a named group chat with its first message. */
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

        Intent next = shadowOf(contacts).getNextStartedActivity();
        NewGroupActivity group = start(NewGroupActivity.class, next);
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
}
