/*
 * Stand-in for Cloud Firestore (CollectionReference): an in-memory store per FirebaseApp. Snapshot listeners
 * get the document as it is when they register and again after each write, on the main thread.
 */
package com.google.firebase.firestore;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }
}
