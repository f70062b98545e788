/*
 * Stand-in for Cloud Firestore (FirebaseFirestore): an in-memory store per FirebaseApp. Snapshot listeners
 * get the document as it is when they register and again after each write, on the main thread.
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static final Map<String, FirebaseFirestore> INSTANCES = new HashMap<>();

    /**
     * Documents live only in this map, keyed by full path, and are lost with the process, unlike
     * Firestore, which keeps a local cache and syncs with its backend.
     */
    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance(FirebaseApp app) {
        FirebaseFirestore firestore = INSTANCES.get(app.getName());
        if (firestore == null) {
            firestore = new FirebaseFirestore();
            INSTANCES.put(app.getName(), firestore);
        }
        return firestore;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized void write(String path, Map<String, Object> data) {
        documents.put(path, new HashMap<>(data));
        List<EventListener<DocumentSnapshot>> registered = listeners.get(path);
        if (registered != null) {
            for (EventListener<DocumentSnapshot> listener : new ArrayList<>(registered)) {
                deliver(path, listener);
            }
        }
    }

    synchronized ListenerRegistration listen(String path, EventListener<DocumentSnapshot> listener) {
        List<EventListener<DocumentSnapshot>> registered = listeners.get(path);
        if (registered == null) {
            registered = new ArrayList<>();
            listeners.put(path, registered);
        }
        registered.add(listener);
        deliver(path, listener);
        return () -> {
            synchronized (FirebaseFirestore.this) {
                listeners.get(path).remove(listener);
            }
        };
    }

    private void deliver(String path, EventListener<DocumentSnapshot> listener) {
        Map<String, Object> data = documents.get(path);
        DocumentSnapshot snapshot = new DocumentSnapshot(path.substring(path.lastIndexOf('/') + 1),
                data == null ? null : new HashMap<>(data));
        mainHandler.post(() -> {
            boolean active;
            synchronized (FirebaseFirestore.this) {
                active = listeners.get(path).contains(listener);
            }
            if (active) {
                // The error argument is always null here, whereas Firestore can hand a listener a
                // FirebaseFirestoreException instead of a snapshot.
                listener.onEvent(snapshot, null);
            }
        });
    }
}
