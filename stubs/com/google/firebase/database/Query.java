// Stand-in for Firebase Realtime Database's Query: a location plus ordering (by key, value or a
// child's value), bounds (startAt / equalTo) and limitToFirst, evaluated on the in-process tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    private static final int BY_KEY = 0, BY_VALUE = 1, BY_CHILD = 2;

    final List<String> path;
    private boolean filtered;
    private int orderBy = BY_KEY;
    private List<String> orderPath = Collections.emptyList();
    private boolean hasStart, hasEnd;
    private Object start, end;
    private int limitFirst;

    Query(List<String> path) {
        this.path = path;
    }

    private Query copy() {
        Query q = new Query(path);
        q.orderBy = orderBy;
        q.orderPath = orderPath;
        q.hasStart = hasStart;
        q.hasEnd = hasEnd;
        q.start = start;
        q.end = end;
        q.limitFirst = limitFirst;
        q.filtered = true;
        return q;
    }

    DatabaseReference getRefOf() {
        return this instanceof DatabaseReference ? (DatabaseReference) this : new DatabaseReference(path);
    }

    public Query orderByChild(String childPath) {
        Query q = copy();
        q.orderBy = BY_CHILD;
        q.orderPath = Store.split(childPath);
        return q;
    }

    public Query orderByKey() {
        Query q = copy();
        q.orderBy = BY_KEY;
        return q;
    }

    public Query orderByValue() {
        Query q = copy();
        q.orderBy = BY_VALUE;
        return q;
    }

    public Query startAt(String value) {
        Query q = copy();
        q.hasStart = true;
        q.start = value;
        return q;
    }

    public Query equalTo(String value) {
        return equal(value);
    }

    public Query equalTo(boolean value) {
        return equal(value);
    }

    private Query equal(Object value) {
        Query q = copy();
        q.hasStart = q.hasEnd = true;
        q.start = q.end = value;
        return q;
    }

    public Query limitToFirst(int limit) {
        Query q = copy();
        q.limitFirst = limit;
        return q;
    }

    /** Nothing to do: all data is local. */
    public void keepSynced(boolean keepSynced) {
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Store.get().addValueListener(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Store.get().addValueListener(this, listener, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        Store.get().addChildListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        Store.get().removeListener(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        Store.get().removeListener(listener);
    }

    /** The node at this location, or for a query its matching children in query order (null if none). */
    Object compute(Object root) {
        Object node = Store.nodeAt(root, path);
        if (!filtered) return node;
        if (!(node instanceof Map)) return null;
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            @SuppressWarnings("unchecked") Map.Entry<String, Object> c = (Map.Entry<String, Object>) e;
            if ((!hasStart || compareTo(c, start) >= 0) && (!hasEnd || compareTo(c, end) <= 0)) children.add(c);
        }
        Comparator<Map.Entry<String, Object>> byKey = (a, b) -> Store.KEY_ORDER.compare(a.getKey(), b.getKey());
        if (orderBy != BY_KEY) {
            children.sort(((Comparator<Map.Entry<String, Object>>)
                    (a, b) -> Store.VALUE_ORDER.compare(orderValue(a), orderValue(b))).thenComparing(byKey));
        }
        if (limitFirst > 0 && children.size() > limitFirst) children = children.subList(0, limitFirst);
        if (children.isEmpty()) return null;
        LinkedHashMap<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> c : children) out.put(c.getKey(), c.getValue());
        return out;
    }

    private Object orderValue(Map.Entry<String, Object> child) {
        return orderBy == BY_VALUE ? child.getValue() : Store.nodeAt(child.getValue(), orderPath);
    }

    private int compareTo(Map.Entry<String, Object> child, Object bound) {
        if (orderBy == BY_KEY) return Store.KEY_ORDER.compare(child.getKey(), String.valueOf(bound));
        return Store.VALUE_ORDER.compare(orderValue(child), bound);
    }
}
