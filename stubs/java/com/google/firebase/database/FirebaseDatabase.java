// Stand-in for Firebase Realtime Database (not served by the registry): an in-process store whose writes fire the value listeners of the written path on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Map<String, Object> values = new HashMap<>();
    /**
     * Keyed by the exact path string: unlike the real database, a write to a child path does not
     * notify listeners of its parent, and no listener here ever gets onCancelled.
     */
    private final Map<String, List<ValueEventListener>> listeners = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    synchronized void addListener(String path, ValueEventListener listener) {
        List<ValueEventListener> list = listeners.get(path);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(path, list);
        }
        list.add(listener);
        // Like the real database, a new listener first receives the current value.
        deliver(listener, new DataSnapshot(values.get(path)));
    }

    synchronized void removeListener(String path, ValueEventListener listener) {
        List<ValueEventListener> list = listeners.get(path);
        if (list != null) {
            list.remove(listener);
        }
    }

    synchronized void setValue(String path, Object value) {
        Object old = values.put(path, value);
        if (old == null ? value == null : old.equals(value)) {
            return;
        }
        List<ValueEventListener> list = listeners.get(path);
        if (list == null) {
            return;
        }
        DataSnapshot snapshot = new DataSnapshot(value);
        for (ValueEventListener listener : new ArrayList<>(list)) {
            deliver(listener, snapshot);
        }
    }

    private void deliver(final ValueEventListener listener, final DataSnapshot snapshot) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }
}
