package com.welnero.welnero.chat;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.chatModules.base.BaseCallback;
import com.welnero.welnero.chatModules.repository.Repository;
import com.welnero.welnero.chatModules.ui.chat.ChatMessage;
import com.welnero.welnero.chatModules.ui.chat.MessageType;
import com.welnero.welnero.chatModules.ui.groupChatListing.ChatRooms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.chat.ChatData.ann;
import static com.welnero.welnero.chat.ChatData.ben;
import static com.welnero.welnero.chat.ChatData.m;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The rules the chat tests rest on: a message's type follows its fields; the room list carries unread counts and hiding. */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest {
    @Test
    public void messageTypeFollowsFields() {
        ChatData.seed();
        assertEquals(MessageType.SenderText, type(m("text", "hi", "sender", ann)));
        assertEquals(MessageType.ReceiverText, type(m("text", "hi", "sender", ben)));
        assertEquals(MessageType.ReceiverImage, type(m("text", "Picture Message", "imageUrl", "u", "sender", ben)));
        assertEquals(MessageType.SenderVideo, type(m("imageUrl", "t", "videoUrl", "v", "sender", ann)));
        assertEquals(MessageType.SenderImage, type(m("imageUrl", "i", "videoUrl", "", "sender", ann)));
        assertEquals(MessageType.SenderAudio, type(m("audioUrl", "a", "documentType", "mp3", "imageUrl", "", "videoUrl", "", "sender", ann)));
        assertEquals(MessageType.ReceiverDocument, type(m("documentUrl", "d", "documentType", "pdf", "imageUrl", "", "videoUrl", "", "sender", ben)));
        assertEquals(MessageType.ReceiverReplyText, type(m("text", "re", "isReply", true, "sender", ben)));
        assertEquals(MessageType.MissedCall, type(m("text", "call", "receiver", ann, "sender", ben)));
        assertFalse(message(m("text", "call", "receiver", ben, "sender", ann)).getLoadCall());
    }

    @Test
    public void roomListCarriesUnreadCountsAndHidesLeftRooms() {
        ChatData.seed();
        Repository repository = new Repository();
        idle();
        Map<String, Integer> unread = rooms(repository);
        assertEquals(Integer.valueOf(1), unread.get("r1"));
        assertEquals(Integer.valueOf(1), unread.get("r2"));

        repository.clearUnreadCount("r1");
        repository.leaveGroup(Collections.singletonList("r2"), new Nothing<>());
        idle();
        unread = rooms(repository);
        assertEquals(Integer.valueOf(0), unread.get("r1"));
        assertFalse(unread.containsKey("r2"));

        repository.addMessages("r2", new HashMap<>(m("text", "back", "sender", ann)));
        idle();
        assertEquals(2, rooms(repository).size());
    }

    private static Map<String, Integer> rooms(Repository repository) {
        Map<String, Integer> unread = new HashMap<>();
        repository.getChatRoomsLists(new Nothing<List<ChatRooms>>() {
            @Override
            public void onSuccess(List<ChatRooms> response) {
                unread.clear();
                for (ChatRooms room : response) unread.put(room.getChatRoomId(), room.getUnreadCounts());
            }
        });
        idle();
        return unread;
    }

    private static MessageType type(Map<String, Object> fields) {
        return message(fields).getType();
    }

    private static ChatMessage message(Map<String, Object> fields) {
        ref("messages/rt/x").setValue(fields);
        idle();
        List<ChatMessage> out = new ArrayList<>();
        ref("messages/rt/x").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                out.add(new ChatMessage(snapshot, new Repository(), null));
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return out.get(0);
    }

    private static class Nothing<T> implements BaseCallback<T> {
        @Override
        public void onSuccess(T response) {
        }

        @Override
        public void onError(String message) {
        }
    }
}
