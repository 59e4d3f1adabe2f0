package com.welnero.welnero.contacts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.user;

/** The prepared database of these tests: three users, contacts of each other, a group chat with an image and a document. */
final class Chats {
    static String alice, bob, carol;

    /** Writes it (over an empty database: test methods of a class share one) and signs in as Alice. */
    static void prepare() {
        com.google.firebase.database.FirebaseDatabase.resetForTests();
        carol = user("+15550003", "Carol");
        bob = user("+15550002", "Bob");
        alice = user("+15550001", "Alice");
        String[] uids = {alice, bob, carol};
        String[] names = {"Alice", "Bob", "Carol"};
        Map<String, Object> room = new HashMap<>();
        Map<String, Object> members = new HashMap<>();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                if (i == j) continue;
                Map<String, Object> contact = new HashMap<>();
                contact.put("name", names[j]);
                contact.put("number", "+1555000" + (j + 1));
                ref("contacts/" + uids[i] + "/c" + j).setValue(contact);
            }
            room.put(uids[i], true);
            members.put(uids[i], true);
        }
        room.put("groupName", "Team");
        room.put("groupAdmin", alice);
        room.put("time", 1_700_000_000_000L);
        room.put("users", members);
        ref("chatRooms/room1").setValue(room);
        message("m1", bob, "imageUrl", "https://example.com/cat.png");
        message("m2", alice, "documentUrl", "https://example.com/report.pdf");
        idle();
    }

    private static void message(String id, String sender, String field, String url) {
        Map<String, Object> m = new HashMap<>();
        m.put("sender", sender);
        m.put(field, url);
        m.put("time", 1_700_000_000_000L);
        ref("messages/room1/" + id).setValue(m);
    }

    /** Lays the list out and returns the row showing text, or null. */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (com.welnero.welnero.TestApp.withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    /** Taps the entry of the open action sheet that reads text. */
    static void pick(String text) {
        View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        com.welnero.welnero.TestApp.tapText(sheet, text);
    }

}
