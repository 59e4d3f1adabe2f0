package com.welnero.welnero.chat;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.user;

/** The prepared database of the chat tests: Ann (signed in) and Ben are contacts with room r1; Cid is no contact. */
final class ChatData {
    static String ann, ben, cid, dee;

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static void seed() {
        ben = user("+15557002", "Ben");
        cid = user("+15557003", "Cid");
        dee = user("+15557004", "Dee");
        ann = user("+15557001", "Ann");
        ref("contacts/" + ann + "/c1").setValue(m("name", "Ben", "number", "+15557002", "blocked", false));
        ref("contacts/" + ben + "/c2").setValue(m("name", "Ann", "number", "+15557001", "blocked", false));
        ref("chatRooms/r1").setValue(room(ben, "Hello Ann"));
        ref("chatRooms/r2").setValue(room(cid, "Hi from Cid"));
        ref("oneToOneChatRooms/" + ann).setValue(m(ben, "r1", cid, "r2"));
        ref("messages/r1/-0m1").setValue(m("text", "Hello Ann", "time", 1_700_000_100L, "sender", ben, "isCall", false));
        ref("messages/r2/-0m2").setValue(m("text", "Hi from Cid", "time", 1_700_000_100L, "sender", cid, "isCall", false));
        idle();
    }

    /** The message of the room whose field holds value (any value when value is null), or null. */
    static Map<?, ?> message(String room, String field, Object value) {
        for (Object o : ((Map<?, ?>) read("messages/" + room)).values()) {
            Map<?, ?> message = (Map<?, ?>) o;
            if (message.get(field) != null && (value == null || value.equals(message.get(field)))) return message;
        }
        return null;
    }

    /** A room as the app creates it; the backend keeps its latest message and unread counts. */
    private static Map<String, Object> room(String other, String text) {
        return m("text", "", "time", 1_700_000_000L, "searchTerm", text.toLowerCase(), ann, true,
                other, true, "users", m(ann, true, other, true));
    }
}
