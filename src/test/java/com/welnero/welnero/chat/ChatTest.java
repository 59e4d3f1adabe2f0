package com.welnero.welnero.chat;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.ContactDetailsActivity;
import com.welnero.welnero.chatModules.ui.chat.ChatNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.nextStarted;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.chat.ChatData.ann;
import static com.welnero.welnero.chat.ChatData.ben;
import static com.welnero.welnero.chat.ChatData.dee;
import static org.junit.Assert.assertEquals;

/**
 * A first message creates the room, later ones reuse it (the room shows the latest, Dee counts them unread);
 * opening a room (as a notification does) reads it, shows Ben online and opens his details.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Test
    public void firstMessageCreatesRoomThenOpenRoomIsRead() {
        ChatData.seed();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatNewActivity.class)
                .putExtra(ChatNewActivity.TYPE, ChatNewActivity.CREATE_ONE_TO_ONE_CHAT).putExtra(ChatNewActivity.FRIEND_ID, dee);
        ChatNewActivity chat = start(ChatNewActivity.class, intent);
        send(chat, "Hi Dee");
        String room = (String) read("oneToOneChatRooms/" + ann + "/" + dee);
        assertEquals(room, read("oneToOneChatRooms/" + dee + "/" + ann));
        assertEquals(true, read("chatRooms/" + room + "/" + dee));
        assertEquals(true, read("chatRooms/" + room + "/users/" + ann));
        send(chat, "Still there?");
        Map<?, ?> messages = (Map<?, ?>) read("messages/" + room);
        assertEquals(2, messages.size());
        assertEquals("Still there? 2",
                read("chatRooms/" + room + "/text") + " " + read("chatRooms/" + room + "/unreadCount/" + dee));
        assertEquals(ann, ChatData.message(room, "text", "Hi Dee").get("sender"));

        ref("online/" + ben).setValue(true); // Ben's app is open
        intent = new Intent(RuntimeEnvironment.getApplication(), ChatNewActivity.class)
                .putExtra("type", ChatNewActivity.OPEN_EXISTING_CHAT).putExtra("chatRoomId", "r1");
        ActivityController<ChatNewActivity> open = Robolectric.buildActivity(ChatNewActivity.class, intent).setup();
        idle();
        chat = open.get();
        TextView online = chat.findViewById(R.id.tv_online);
        assertEquals("Online", online.getVisibility() == View.VISIBLE ? online.getText().toString() : "hidden");
        ref("online/" + ben).setValue(false);
        idle();
        assertEquals(View.GONE, online.getVisibility());
        assertEquals(0L, read("chatRooms/r1/unreadCount/" + ann));
        assertEquals(true, read("chatRooms/r1/inRoom/" + ann));
        assertEquals("Ben", chat.<android.widget.TextView>findViewById(R.id.tv_name).getText().toString());
        tap(chat, R.id.tv_name); // a contact's name opens the contact's details
        assertEquals(ContactDetailsActivity.class.getName(), nextStarted(chat));
        ((EditText) chat.findViewById(R.id.et_send)).setText("typing");
        assertEquals(true, read("chatRooms/r1/typing/" + ann));
        send(chat, "Hi Ben");
        assertEquals(2, ((Map<?, ?>) read("messages/r1")).size());
        assertEquals(false, read("chatRooms/r1/typing/" + ann));
        open.pause().stop().destroy(); // back; Ben's later changes must not load into the closed screen
        ref("users/" + ben + "/userImg").setValue("https://example.invalid/ben.jpg");
        idle();
    }

    static void send(ChatNewActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_send)).setText(text);
        tap(chat, R.id.iv_send);
    }
}
