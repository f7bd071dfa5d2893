// Stand-in for the Firebase Realtime Database client: a location in the JSON tree that
// FirebaseDatabase read. See README.md.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class DatabaseReference {

    private static final Set<ValueEventListener> listeners = Collections.newSetFromMap(new IdentityHashMap<>());
    private final DataSnapshot snapshot;

    DatabaseReference(DataSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    /**
     * The data is local, so there is nothing to keep in sync.
     */
    public void keepSynced(boolean keepSynced) {
    }

    /**
     * Like the real client, hands the data over later on the main thread, never inside this call,
     * and not once the listener is removed.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(listener)) listener.onDataChange(snapshot);
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
