// Stand-in for Firebase Realtime Database (not served by the registry): a reference to one path of the in-process store.
package com.google.firebase.database;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    /**
     * Stores the value; when it differs from the stored one, every listener of this path is told.
     */
    public void setValue(Object value) {
        database.setValue(path, value);
    }
}
