// Stand-in for Firebase Realtime Database's DatabaseReference: a location in the in-process tree
// that can be written (setValue, updateChildren, removeValue) and extended (child, push).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class DatabaseReference extends Query {

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(List<String> path) {
        super(path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(Store.join(path, Store.split(pathString)));
    }

    /** The last path segment, or null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** A child with a new unique key; keys made later sort after keys made earlier. */
    public DatabaseReference push() {
        return child(PushIds.next());
    }

    public Task<Void> setValue(Object value) {
        Store.get().write(Store.single(path, Values.toTree(value)));
        return Tasks.forResult(null);
    }

    public void setValue(Object value, CompletionListener listener) {
        setValue(value);
        complete(listener);
    }

    /** Each key is a path relative to this location; all are written together. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        LinkedHashMap<List<String>, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            writes.put(Store.join(path, Store.split(e.getKey())), Values.toTree(e.getValue()));
        }
        Store.get().write(writes);
        return Tasks.forResult(null);
    }

    public void updateChildren(Map<String, Object> update, CompletionListener listener) {
        updateChildren(update);
        complete(listener);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public void removeValue(CompletionListener listener) {
        setValue(null, listener);
    }

    /** Runs the handler on the stored value and writes the value it sets, with no other write in between. */
    public void runTransaction(Transaction.Handler handler) {
        Store store = Store.get();
        Object now;
        synchronized (store) {
            Transaction.Result result = handler.doTransaction(new MutableData(Values.plain(store.nodeAt(path))));
            if (result.data != null) setValue(result.data.getValue());
            now = store.nodeAt(path);
        }
        DataSnapshot snapshot = new DataSnapshot(this, now);
        Store.post(() -> handler.onComplete(null, true, snapshot));
    }

    private void complete(CompletionListener listener) {
        if (listener != null) Store.post(() -> listener.onComplete(null, this));
    }

    private static final class PushIds {
        private static final String CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
        private static final Random RANDOM = new SecureRandom();
        private static final int[] last = new int[12];
        private static long lastTime;

        /** 8 characters of time in milliseconds, then 12 random ones (incremented within one millisecond). */
        static synchronized String next() {
            long now = System.currentTimeMillis();
            if (now <= lastTime) {
                now = lastTime;
                int i = 11;
                while (i >= 0 && last[i] == 63) last[i--] = 0;
                if (i >= 0) last[i]++;
                else now = lastTime + 1;
            } else {
                for (int i = 0; i < 12; i++) last[i] = RANDOM.nextInt(64);
            }
            lastTime = now;
            char[] id = new char[20];
            long t = now;
            for (int i = 7; i >= 0; i--) {
                id[i] = CHARS.charAt((int) (t % 64));
                t /= 64;
            }
            for (int i = 0; i < 12; i++) id[8 + i] = CHARS.charAt(last[i]);
            return new String(id);
        }
    }
}
