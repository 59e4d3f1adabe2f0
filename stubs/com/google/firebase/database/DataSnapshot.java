// Stand-in for Firebase Realtime Database's DataSnapshot: an immutable view of one node of the
// in-process tree (or of a query's matching children, in query order) at one moment.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final DatabaseReference ref;
    private final Object node;

    DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    public String getKey() {
        return ref.getKey();
    }

    public boolean exists() {
        return node != null;
    }

    /** A HashMap for an object (an ArrayList if its keys are array indexes), else String, Long, Double or Boolean. */
    @androidx.annotation.Nullable
    public Object getValue() {
        return Values.plain(node);
    }

    /** The value mapped onto valueType through its no-argument constructor, setters and fields. */
    public <T> T getValue(Class<T> valueType) {
        return Values.convert(node, valueType);
    }

    public DataSnapshot child(String path) {
        DatabaseReference child = ref.child(path);
        return new DataSnapshot(child, Store.nodeAt(node, child.path.subList(ref.path.size(), child.path.size())));
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public boolean hasChildren() {
        return getChildrenCount() > 0;
    }

    public long getChildrenCount() {
        return node instanceof Map ? ((Map<?, ?>) node).size() : 0;
    }

    /** Children in key order, or in the query's order for a query's snapshot. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> out = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                out.add(new DataSnapshot(ref.child((String) e.getKey()), e.getValue()));
            }
        }
        return out;
    }
}
