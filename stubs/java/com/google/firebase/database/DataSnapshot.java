// Stand-in for Firebase Realtime Database (not served by the registry): the value of a path at the time of a change.
package com.google.firebase.database;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
