/*
 * Stand-in for Cloud Firestore (ListenerRegistration): an in-memory store per FirebaseApp. Snapshot listeners
 * get the document as it is when they register and again after each write, on the main thread.
 */
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
