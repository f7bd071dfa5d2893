// Stand-in for the Firebase Realtime Database client: a location in the JSON tree that
// FirebaseDatabase read. See README.md.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class DatabaseReference {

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
     * Like the real client, hands the data over later on the main thread, never inside this call.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
        return listener;
    }
}
