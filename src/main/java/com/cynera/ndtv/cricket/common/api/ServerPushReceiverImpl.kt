/*
 * Interface with default methods that listens to single Firestore documents through a separately
 * named FirebaseApp. Implementers supply the three callbacks. Call initServerPushService first to
 * create the named app from string resources. Then call a regiserForServerPush overload to attach
 * a snapshot listener to one document; the listener serializes each update to JSON and routes it
 * to a callback. Keep the returned registrations and pass them to unRegiserForServerPush to stop
 * the updates.
 */
package com.cynera.ndtv.cricket.common.api

import android.content.Context
import android.util.Log

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.gson.Gson
import com.cynera.ndtv.cricket.R

interface ServerPushReceiverImpl {

    /**
     * These are resource ids, not values; initServerPushService reads them with Context.getString
     * to build the FirebaseOptions.
     */
    companion object {
        /** Firestore API key string resource **/
        val FIRESTORE_API_K = R.string.text_firestore_api_k

        /** Firestore app id string resource **/
        val FIRESTORE_APP_I = R.string.text_firestore_app_i

        /** Firestore database url string resource **/
        val FIRESTORE_DB_U = R.string.firestore_db_u

        /** Firestore project id string resource **/
        val FIRESTORE_PROJECT_I = R.string.firestore_project_i
    }


    /**
     * Called by the two-argument overload with the Matchdetail field as a JSON object string and
     * the Innings field as a JSON array string.
     */
    fun onPushCricketDataAvailble(matchDetails: String, inning: String)
    /**
     * Called by the three-argument overload, with the document id as type and the whole document
     * as a JSON object string.
     */
    fun onPushDataAvailable(type: String, data: String)
    /**
     * Called when a listen fails or when the watched document is missing or has no data.
     */
    fun onPushDataError()

    fun initServerPushService(context: Context) {

        // A FirebaseApp name can be initialized only once, so the method returns early when the
        // named app already exists, which makes repeat calls no-ops.
        if (FirebaseApp.getApps(context) != null) {
            for (app: FirebaseApp in FirebaseApp.getApps((context))) {
                if (app.name.equals("firestoreFirebase")) {
                    return; /* instance already initiated */
                }
            }

        }
        var options = FirebaseOptions.Builder()
            .setApiKey(context.getString(FIRESTORE_API_K)).setApplicationId(
                context.getString(FIRESTORE_APP_I)
            )
            .setDatabaseUrl(
                context.getString(FIRESTORE_DB_U)
            )
            .setProjectId(
                context.getString(FIRESTORE_PROJECT_I)
            ).build()
        // Registering under its own name keeps this app apart from the default FirebaseApp
        // instance.
        FirebaseApp.initializeApp(context, options, "firestoreFirebase")
    }


    fun regiserForServerPush(collectionName: String?, documentFor: String?): ListenerRegistration? {
        // getInstance throws IllegalStateException if initServerPushService has not yet created
        // this named app.
        val firebaseApp: FirebaseApp = FirebaseApp.getInstance("firestoreFirebase")
        var listener: ListenerRegistration? = null

        // If the collection or document name is null, no listener is attached and null is
        // returned.
        if (collectionName != null && documentFor != null) {
            val docRef =
                FirebaseFirestore.getInstance(firebaseApp)
                    .collection(collectionName)
                    .document(documentFor)

            // Firestore calls this once with the current document state and again on every change,
            // until the registration is removed.
            listener = docRef.addSnapshotListener(object : EventListener<DocumentSnapshot?> {
                override fun onEvent(
                    snapshot: DocumentSnapshot?,
                    e: FirebaseFirestoreException?
                ) {
                    // On a listen error Firestore delivers no snapshot, so the error is reported
                    // and handling stops.
                    if (e != null) {
                        Log.w("BaseExtendedServerPush", "Listen failed.", e)
                        onPushDataError()
                        return
                    }
                    if (snapshot != null && snapshot.exists() && snapshot.getData() != null) {
                        Log.d(
                            "BaseExtendedServerPush",
                            "Current data: " + snapshot.getData()
                        )
                        // If either field is absent, the update is dropped without any callback.
                        // The non-null assertions below rely on this check.
                        if (snapshot.get("Matchdetail") != null && snapshot.get("Innings") != null) {
                            var matchDetails: Any = snapshot.data?.get("Matchdetail")!!
                            var innings: Any = snapshot.data?.get("Innings")!!
                            // Matchdetail must be a map and Innings a list; otherwise asJsonObject
                            // or asJsonArray throws.
                            var mdtObject =
                                Gson().toJsonTree(matchDetails).asJsonObject
                            var inObject =
                                Gson().toJsonTree(innings).asJsonArray
                            onPushCricketDataAvailble(mdtObject.toString(), inObject.toString())
                        }
                    } else {
                        onPushDataError()
                        Log.d(
                            "BaseExtendedServerPush",
                            "Current data: null"
                        )
                    }
                }
            })
        }
        return listener
    }

    fun regiserForServerPush(collectionName: String?, documentFor: String?, docType: String?): ListenerRegistration? {
        val firebaseApp: FirebaseApp = FirebaseApp.getInstance("firestoreFirebase")
        var listener: ListenerRegistration? = null

        if (collectionName != null && documentFor != null) {
            val docRef =
                FirebaseFirestore.getInstance(firebaseApp)
                    .collection(collectionName)
                    .document(documentFor)

            listener = docRef.addSnapshotListener(object : EventListener<DocumentSnapshot?> {
                override fun onEvent(
                    snapshot: DocumentSnapshot?,
                    e: FirebaseFirestoreException?
                ) {
                    if (e != null) {
                        Log.w("BaseExtendedServerPush", "Listen failed.", e)
                        onPushDataError()
                        return
                    }
                    if (snapshot != null && snapshot.exists() && snapshot.getData() != null) {
                        Log.d(
                            "BaseExtendedServerPush",
                            "Current data: " + snapshot.getData()
                        )

                        // The id of the watched document is sent as the type argument, and its
                        // full field map is sent as JSON.
                        var docid: Any = snapshot.getId()
                        var data = Gson().toJsonTree(snapshot.data).asJsonObject
                        if (docid is String){
                            onPushDataAvailable(docid.toString(), data.toString())
                        }else{
                            onPushDataAvailable("", data.toString())
                        }

                    } else {
                        onPushDataError()
                        Log.d(
                            "BaseExtendedServerPush",
                            "Current data: null"
                        )
                    }
                }
            })
        }
        return listener
    }


    /**
     * Each registration returned by the register methods is removed, so its listener stops firing.
     * A null list only logs.
     */
    fun unRegiserForServerPush(listener: ArrayList<ListenerRegistration>?) {
        Log.d("ServerPushReceiver","Listener removed...")
        listener?.let {
            for (l in it) {
                l?.remove()
            }
            Log.d("ServerPushReceiver","Listener removed...")
        }
    }
}
