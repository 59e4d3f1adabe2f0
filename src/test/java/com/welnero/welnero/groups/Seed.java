package com.welnero.welnero.groups;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.user;

/**
 * The prepared database of the group tests: Alice (A) admins the public group gHikers, where Bob (B) is a member and
 * asked question p1, and the private gChess, which Cara (C) asked to join. Alice is signed in after load(). Only what
 * users made is here: the backend derives the rest (mappings, counts, forum room flags, alerts).
 */
final class Seed {
    static String A, B, C;

    private static final String DB = "{\"Groups\":{\"gHikers\":{\"groupName\":\"Hikers\",\"groupMessage\":\"Trails and walks\",\"isPrivate\":false,\"time\":1700000000,\"admins\":{\"@A\":1700000000}},\"gChess\":{\"groupName\":\"Chess Club\",\"groupMessage\":\"Openings and endgames\",\"isPrivate\":true,\"time\":1700000100,\"admins\":{\"@A\":1700000100}}},\"GroupPostUserIds\":{\"gHikers\":{\"@A\":1700000000,\"@B\":1700000500},\"gChess\":{\"@A\":1700000100}},\"forumChatRooms\":{\"gHikers\":{\"@A\":true,\"groupAdmin\":\"@A\",\"groupName\":\"Hikers\",\"sender\":\"@A\",\"text\":\"Welcome to Hikers\",\"time\":1700000000,\"users\":{\"@A\":true}},\"gChess\":{\"@A\":true,\"groupAdmin\":\"@A\",\"groupName\":\"Chess Club\",\"sender\":\"@A\",\"text\":\"Welcome to Chess Club\",\"time\":1700000100,\"users\":{\"@A\":true}}},\"groupMessages\":{\"gHikers\":{\"-A1\":{\"text\":\"See you Sunday\",\"sender\":\"@B\",\"time\":1700001000,\"isCall\":false}}},\"groupPosts\":{\"p1\":{\"text\":\"Best trail near town?\",\"userId\":\"@B\",\"groupId\":\"gHikers\",\"anonymous\":false,\"time\":1700000600,\"charCount\":21}},\"groupComments\":{\"p1\":{\"-A1\":{\"user\":\"@A\",\"text\":\"Try the ridge path\",\"time\":1700000700,\"anonymous\":false,\"charCount\":18}}},\"GroupLikes\":{\"p1\":{\"@B\":true}},\"groupUserRequest\":{\"gChess\":{\"@C\":1700002000}},\"following\":{\"@A\":{\"@B\":true},\"@C\":{\"@B\":true}},\"contacts\":{\"@A\":{\"k1\":{\"name\":\"Bob\",\"user\":\"@B\"},\"k2\":{\"name\":\"Cara\",\"user\":\"@C\"}}}}";

    static void load() {
        com.google.firebase.database.FirebaseDatabase.resetForTests(); // test methods of a class share one database
        B = user("+15550002", "Bob");
        C = user("+15550003", "Cara");
        A = user("+15550001", "Alice");
        try {
            JSONObject db = new JSONObject(DB.replace("@A", A).replace("@B", B).replace("@C", C));
            for (Iterator<String> keys = db.keys(); keys.hasNext(); ) {
                String key = keys.next();
                ref(key).setValue(plain(db.get(key)));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        idle();
    }

    /** JSON values as the database holds them: maps, Longs, Strings, Booleans. */
    private static Object plain(Object value) throws Exception {
        if (value instanceof Integer) return ((Integer) value).longValue();
        if (!(value instanceof JSONObject)) return value;
        JSONObject object = (JSONObject) value;
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, plain(object.get(key)));
        }
        return map;
    }

    /** The list of that id, laid out. */
    static RecyclerView rows(Activity activity, int id) {
        RecyclerView rows = activity.findViewById(id);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return rows;
    }

    /** Taps the row with this text in the dialog shown last (action sheets, confirmations); false if none. */
    static boolean pick(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View row = com.welnero.welnero.TestApp.withText(dialog.getWindow().getDecorView(), text);
        if (row == null) return false;
        row.performClick();
        idle();
        return true;
    }
}
