// Stands in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database, a server that
// can't be had here): a small working in-memory replacement, one tree per process. Values are stored as
// Firebase stores them (String, Long, Double, Boolean, and children in key order); writes are applied to
// the tree at once, and value listeners get their callbacks on the main looper (as Firebase delivers
// them on the main thread), first with the current value when attached, then after each change at or
// below their node. ".info/connected" always reads true. Persistence and keepSynced do nothing.
//
// Hook for the backend replacement (same process): it reads and writes this same tree through the
// normal API (FirebaseDatabase.getInstance().getReference(path), setValue, updateChildren, removeValue,
// addListenerForSingleValueEvent).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** Firebase's key order: keys that are 32-bit integers first, by value, then the rest as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asInt(a);
        Integer y = asInt(b);
        if (x != null && y != null) {
            int byValue = x.compareTo(y);
            return byValue != 0 ? byValue : a.compareTo(b);
        }
        if (x != null) {
            return -1;
        }
        if (y != null) {
            return 1;
        }
        return a.compareTo(b);
    };

    private final Object lock = new Object();
    // null, a leaf (String, Long, Double, Boolean) or a TreeMap of non-empty children
    private Object root;
    // What the client reports about itself under .info
    private final TreeMap<String, Object> info = new TreeMap<>(KEY_ORDER);
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {
        TreeMap<String, Object> connection = new TreeMap<>(KEY_ORDER);
        connection.put("connected", Boolean.TRUE);
        info.put(".info", connection);
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** Nothing is kept on disk: the tree lives as long as the process. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** A copy of the value at path, its children cut to the last limitToLast ones when that is above 0. */
    Object read(List<String> path, int limitToLast) {
        synchronized (lock) {
            Object node = !path.isEmpty() && path.get(0).equals(".info") ? info : root;
            for (String key : path) {
                node = node instanceof TreeMap ? ((TreeMap<?, ?>) node).get(key) : null;
            }
            node = copy(node);
            if (limitToLast > 0 && node instanceof TreeMap) {
                TreeMap<?, ?> children = (TreeMap<?, ?>) node;
                Iterator<?> keys = children.keySet().iterator();
                for (int extra = children.size() - limitToLast; extra > 0; extra--) {
                    keys.next();
                    keys.remove();
                }
            }
            return node;
        }
    }

    /** Sets every path to its value (already in stored form; null removes) at once, then tells the listeners. */
    void write(Map<List<String>, Object> values) {
        synchronized (lock) {
            for (Map.Entry<List<String>, Object> entry : values.entrySet()) {
                if (!entry.getKey().isEmpty() && entry.getKey().get(0).equals(".info")) {
                    throw new DatabaseException("Invalid write location: " + entry.getKey());
                }
                root = set(root, entry.getKey(), 0, entry.getValue());
            }
            for (Registration registration : registrations) {
                if (registration.once || !touches(registration.query.path, values.keySet())) {
                    continue;
                }
                Object value = read(registration.query.path, registration.query.limitToLast);
                if (!Objects.equals(value, registration.last)) {
                    registration.last = value;
                    deliver(registration, value);
                }
            }
        }
    }

    void addListener(Query query, ValueEventListener listener, boolean once) {
        synchronized (lock) {
            Registration registration = new Registration(query, listener, once);
            registrations.add(registration);
            registration.last = read(query.path, query.limitToLast);
            deliver(registration, registration.last);
        }
    }

    void removeListener(Query query, ValueEventListener listener) {
        synchronized (lock) {
            for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
                Registration registration = it.next();
                if (registration.listener == listener && registration.query.path.equals(query.path)) {
                    registration.active = false;
                    it.remove();
                }
            }
        }
    }

    private void deliver(Registration registration, Object value) {
        DataSnapshot snapshot = new DataSnapshot(registration.query.getRef(), value);
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (lock) {
                if (!registration.active) {
                    return;
                }
                if (registration.once) {
                    registration.active = false;
                    registrations.remove(registration);
                }
            }
            registration.listener.onDataChange(snapshot);
        });
    }

    private static Object set(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) {
            return value;
        }
        @SuppressWarnings("unchecked")
        TreeMap<String, Object> children = node instanceof TreeMap ? (TreeMap<String, Object>) node : new TreeMap<>(KEY_ORDER);
        String key = path.get(depth);
        Object child = set(children.get(key), path, depth + 1, value);
        if (child == null) {
            children.remove(key);
        } else {
            children.put(key, child);
        }
        return children.isEmpty() ? null : children;
    }

    /** Whether a write at one of the paths can change the node at path: one path is a prefix of the other. */
    private static boolean touches(List<String> path, Iterable<List<String>> written) {
        for (List<String> other : written) {
            int common = Math.min(path.size(), other.size());
            if (path.subList(0, common).equals(other.subList(0, common))) {
                return true;
            }
        }
        return false;
    }

    static Object copy(Object node) {
        if (!(node instanceof TreeMap)) {
            return node;
        }
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<?, ?> entry : ((TreeMap<?, ?>) node).entrySet()) {
            copy.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    private static Integer asInt(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        final boolean once;
        boolean active = true;
        Object last;

        Registration(Query query, ValueEventListener listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }
    }
}
