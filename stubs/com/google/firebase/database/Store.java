// Stand-in for the Firebase Realtime Database server and its client cache: one JSON-like tree held
// in this process, optionally kept in the JSON file named by the system property "welnero.db", with
// the listener registry that raises value and child events on the main looper after each write.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

final class Store {

    /** Keys that are 32-bit integers come first in numeric order, then the others as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = intKey(a), y = intKey(b);
        if (x != null && y != null) return Integer.compare(x, y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    };

    /** Order of values in queries: null, false, true, numbers, strings, then objects. */
    static final Comparator<Object> VALUE_ORDER = (a, b) -> {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    };

    private static Store instance;

    private final File file;
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private Store(File file) {
        this.file = file;
        if (file != null && file.exists()) {
            try (Reader r = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                JsonReader in = new JsonReader(r);
                if (in.peek() != JsonToken.END_DOCUMENT) root = read(in);
            } catch (IOException e) {
                throw new DatabaseException("Cannot read " + file + ": " + e.getMessage());
            }
        }
    }

    static synchronized Store get() {
        if (instance == null) {
            String f = System.getProperty("welnero.db");
            instance = new Store(f == null || f.isEmpty() ? null : new File(f));
            backend.Backend.start();
        }
        return instance;
    }

    /** Drops the tree and every listener; the next use reloads from "welnero.db" if set and starts the backend again. */
    static synchronized void reset() {
        if (instance != null) {
            synchronized (instance) {
                for (Registration r : instance.registrations) r.removed = true;
            }
        }
        instance = null;
    }

    // ---- paths and nodes ----

    static List<String> split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (s.isEmpty()) continue;
            checkKey(s, path);
            out.add(s);
        }
        return out;
    }

    static void checkKey(String key, String where) {
        for (char c : key.toCharArray()) {
            if (c == '.' || c == '#' || c == '$' || c == '[' || c == ']' || c < 32 || c == 127) {
                throw new DatabaseException("Invalid Firebase Database path: " + where
                        + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
            }
        }
    }

    static List<String> join(List<String> a, List<String> b) {
        List<String> out = new ArrayList<>(a);
        out.addAll(b);
        return Collections.unmodifiableList(out);
    }

    static Object nodeAt(Object node, List<String> path) {
        for (String k : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(k);
        }
        return node;
    }

    /** The node at path in the tree now. */
    synchronized Object nodeAt(List<String> path) {
        return nodeAt(root, path);
    }

    /** Returns a copy of node with value put at path; maps on the way are copied, never changed. */
    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        TreeMap<String, Object> m = node instanceof TreeMap
                ? new TreeMap<>((SortedMap<String, Object>) node) : new TreeMap<>(KEY_ORDER);
        String k = path.get(i);
        Object child = put(m.get(k), path, i + 1, value);
        if (child == null) m.remove(k); else m.put(k, child);
        return m.isEmpty() ? null : m;
    }

    // ---- writes ----

    /** Applies all updates (path to tree value) as one write, saves, and raises events. */
    void write(Map<List<String>, Object> updates) {
        synchronized (this) {
            for (Map.Entry<List<String>, Object> e : updates.entrySet()) {
                root = put(root, e.getKey(), 0, e.getValue());
            }
            save();
            for (Registration r : new ArrayList<>(registrations)) {
                for (List<String> p : updates.keySet()) {
                    if (related(r.query.path, p)) {
                        r.update(r.query.compute(root));
                        break;
                    }
                }
            }
        }
    }

    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    // ---- listeners ----

    synchronized void addValueListener(Query q, ValueEventListener l, boolean once) {
        Object now = q.compute(root);
        if (once) {
            post(() -> l.onDataChange(new DataSnapshot(q.getRefOf(), now)));
            return;
        }
        Registration r = new Registration(q, l, null);
        registrations.add(r);
        r.update(now);
    }

    synchronized void addChildListener(Query q, ChildEventListener l) {
        Registration r = new Registration(q, null, l);
        registrations.add(r);
        r.update(q.compute(root));
    }

    synchronized void removeListener(Object listener) {
        for (Registration r : new ArrayList<>(registrations)) {
            if (r.value == listener || r.child == listener) {
                r.removed = true;
                registrations.remove(r);
            }
        }
    }

    private static final Object NOTHING = new Object();

    private static final class Registration {
        final Query query;
        final ValueEventListener value;
        final ChildEventListener child;
        volatile boolean removed;
        Object last = NOTHING;

        Registration(Query query, ValueEventListener value, ChildEventListener child) {
            this.query = query;
            this.value = value;
            this.child = child;
        }

        /** Called under the store's lock with the query's current result. */
        void update(Object now) {
            if (last != NOTHING && Objects.equals(last, now)) return;
            Object old = last == NOTHING ? null : last;
            last = now;
            DatabaseReference ref = query.getRefOf();
            if (value != null) {
                post(() -> {
                    if (!removed) value.onDataChange(new DataSnapshot(ref, now));
                });
                return;
            }
            Map<?, ?> before = old instanceof Map ? (Map<?, ?>) old : Collections.emptyMap();
            Map<?, ?> after = now instanceof Map ? (Map<?, ?>) now : Collections.emptyMap();
            post(() -> {
                for (Map.Entry<?, ?> e : before.entrySet()) {
                    if (!removed && !after.containsKey(e.getKey())) {
                        String k = (String) e.getKey();
                        child.onChildRemoved(new DataSnapshot(ref.child(k), e.getValue()));
                    }
                }
                String prev = null;
                for (Map.Entry<?, ?> e : after.entrySet()) {
                    String k = (String) e.getKey();
                    if (removed) return;
                    if (!before.containsKey(k)) {
                        child.onChildAdded(new DataSnapshot(ref.child(k), e.getValue()), prev);
                    } else if (!Objects.equals(before.get(k), e.getValue())) {
                        child.onChildChanged(new DataSnapshot(ref.child(k), e.getValue()), prev);
                    }
                    prev = k;
                }
            });
        }
    }

    /** Runs r on the main looper, as the client library does with its events. */
    static void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) r.run();
        else new Handler(main).post(r);
    }

    // ---- ordering helpers ----

    private static Integer intKey(String k) {
        if (k.isEmpty() || k.length() > 11) return null;
        try {
            int v = Integer.parseInt(k);
            return String.valueOf(v).equals(k) ? v : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof String) return 3;
        return 4;
    }

    // ---- JSON file ----

    private void save() {
        if (file == null) return;
        try {
            File dir = file.getAbsoluteFile().getParentFile();
            if (dir != null) dir.mkdirs();
            File tmp = new File(dir, file.getName() + ".tmp");
            try (Writer w = Files.newBufferedWriter(tmp.toPath(), StandardCharsets.UTF_8)) {
                JsonWriter out = new JsonWriter(w);
                out.setIndent(" ");
                write(out, root);
                out.flush();
            }
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new DatabaseException("Cannot write " + file + ": " + e.getMessage());
        }
    }

    private static void write(JsonWriter out, Object v) throws IOException {
        if (v == null) out.nullValue();
        else if (v instanceof Map) {
            out.beginObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                out.name((String) e.getKey());
                write(out, e.getValue());
            }
            out.endObject();
        } else if (v instanceof Boolean) out.value((Boolean) v);
        else if (v instanceof Number) out.value((Number) v);
        else out.value(v.toString());
    }

    private static Object read(JsonReader in) throws IOException {
        switch (in.peek()) {
            case BEGIN_OBJECT: {
                TreeMap<String, Object> m = new TreeMap<>(KEY_ORDER);
                in.beginObject();
                while (in.hasNext()) {
                    String k = in.nextName();
                    Object v = read(in);
                    if (v != null) m.put(k, v);
                }
                in.endObject();
                return m.isEmpty() ? null : m;
            }
            case BEGIN_ARRAY: {
                List<Object> l = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) l.add(read(in));
                in.endArray();
                return Values.toTree(l);
            }
            case BOOLEAN:
                return in.nextBoolean();
            case NUMBER: {
                String s = in.nextString();
                if (s.matches("-?\\d{1,18}")) return Long.parseLong(s);
                return Values.toTree(Double.parseDouble(s));
            }
            case NULL:
                in.nextNull();
                return null;
            default:
                return in.nextString();
        }
    }

    static LinkedHashMap<List<String>, Object> single(List<String> path, Object value) {
        LinkedHashMap<List<String>, Object> m = new LinkedHashMap<>();
        m.put(path, value);
        return m;
    }
}
