// Stand-in for Firebase Realtime Database's FirebaseDatabase: the entry point to the in-process
// database. Its data lives in memory, and in the JSON file named by system property "welnero.db"
// when that is set (read at first use, rewritten after each change).
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.emptyList());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** Nothing to do: the data is already local. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    /**
     * For tests that share one JVM (Robolectric): forgets the data and all listeners, so the next
     * use starts again from the "welnero.db" file if set, else from an empty tree.
     */
    public static void resetForTests() {
        Store.reset();
    }
}
