// Stand-in for the app's backend: the database triggers that run on the server when the app writes to
// the Realtime Database and keep up the lists and counts that the app reads and no client writes.
// The database stand-in starts it when the database is first used (and again after a reset), so every
// run and every test has it. Each part listens to the database and computes its values from the data.
package backend;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Backend {

    private Backend() {
    }

    /** Starts each part of the backend on the database. */
    public static void start() {
        ChatTriggers.start(FirebaseDatabase.getInstance().getReference());
        SocialTriggers.start(FirebaseDatabase.getInstance().getReference());
    }

    /** Puts the count n at path into out unless the stored value (a missing one reads as 0) already is n. */
    static void count(Map<String, Object> out, Object stored, String path, long n) {
        if (stored instanceof Number ? ((Number) stored).longValue() != n : n != 0) out.put(path, n);
    }

    /** The [parent, child] keys of the grandchildren of node that were not there before. */
    static List<String[]> added(DataSnapshot before, DataSnapshot node) {
        List<String[]> added = new ArrayList<>();
        for (DataSnapshot parent : node.getChildren()) {
            for (DataSnapshot child : parent.getChildren()) {
                if (!before.child(parent.getKey()).hasChild(child.getKey())) added.add(new String[]{parent.getKey(), child.getKey()});
            }
        }
        return added;
    }
}
