// Stand-in for the Firebase Realtime Database client: the local JSON tree never cancels a listener,
// so nothing creates this. See README.md.
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
