/*
 * Stand-in for Cloud Firestore (FirebaseFirestoreException): an in-memory store per FirebaseApp. Snapshot listeners
 * get the document as it is when they register and again after each write, on the main thread.
 */
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
