/*
 * Receives pushes from one Firestore document and hands them to five callbacks implemented by the
 * receiver. initServerPushService must run first, since it creates the app named
 * "firestoreFirebase" that regiserForServerPush looks up by that name. The ListenerRegistration it
 * returns is later passed to unRegiserForServerPush. Each snapshot is sorted by its fields:
 * Matchdetail with Innings goes to the cricket callback, data goes to a callback chosen by type,
 * and errors or other documents go to onPushDataError. The companion's static wrappers reach these
 * default methods through Defaults, which forwards every callback back to the given receiver.
 */
package com.velvino.core.electionNative.common

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.velvino.core.R

interface ServerPushReceiverImpl {
    fun onPushDataAvailable(type: String, data: String)
    /**
     * Pushes from regiserForServerPush always arrive here with an empty timestamp.
     */
    fun onBreakingSSEFirebasePush(timestamp: String, data: String)
    fun onPushDataError()
    /**
     * matchDetails is the Matchdetail field as a JSON object string, and inning is the Innings
     * field as a JSON array string.
     */
    fun onPushCricketDataAvailble(matchDetails: String, inning: String)
    /**
     * timestamp is the document's uts field, and this is called only when uts is a String.
     */
    fun onMapPush(timestamp: String, data: String)

    /** The default methods for Java implementers, which override them with calls to these. */
    companion object {
        // Each wrapper builds a new Defaults, so no state carries over between calls, and the
        // caller must keep the returned registration to remove it later.
        @JvmStatic fun subscribeTestEvents(receiver: ServerPushReceiverImpl) = Defaults(receiver).fireMapDemoEvents()
        @JvmStatic fun initFirestoreApp(receiver: ServerPushReceiverImpl, context: Context) = Defaults(receiver).initServerPushService(context)
        @JvmStatic fun initFirestoreAppForProject(receiver: ServerPushReceiverImpl, context: Context, projectId: String) = Defaults(receiver).initServerPushService(context, projectId)
        @JvmStatic fun registerSnapshotListener(receiver: ServerPushReceiverImpl, collectionsname: String, documentFor: String, docType: String) = Defaults(receiver).regiserForServerPush(collectionsname, documentFor, docType)
        @JvmStatic fun removeRegistration(receiver: ServerPushReceiverImpl, listener: ListenerRegistration?) = Defaults(receiver).unRegiserForServerPush(listener)
    }


    /**
     * Every event from the ServerTestEventSender singleton is delivered as type "DTY". The
     * listener is set before start so no event is missed.
     */
    fun fireMapDemoEvents(){
        ServerTestEventSender.getInstance().setOnEventListener(object : ServerTestEventSender.OnEventListener {
            override fun onEventReceived(data: String) {
                this@ServerPushReceiverImpl.onPushDataAvailable("DTY",data);
            }

        }).start()
    }

    fun initServerPushService(context: Context) {
        // Returning early when the named app exists keeps repeated calls harmless, because
        // FirebaseApp.initializeApp throws for a name already in use.
        if (FirebaseApp.getApps(context)!=null && FirebaseApp.getApps(context).any { firebaseApp -> firebaseApp.name == "firestoreFirebase" }) {
            return
        }

        val options = FirebaseOptions.Builder()
            .setApiKey(context.getString(R.string.FIRESTORE_API_KEY))
            .setApplicationId(context.getString(R.string.FIRESTORE_APP_ID))
            .setDatabaseUrl(context.getString(R.string.FIRESTORE_DB_URL))
            .setProjectId(context.getString(R.string.FIRESTORE_PROJECT_ID))
            .build()
        FirebaseApp.initializeApp(context, options, "firestoreFirebase")
    }

    /**
     * When the named app already exists, the projectId argument is ignored, and the existing app
     * keeps whatever project it was built with.
     */
    fun initServerPushService(context: Context, projectId: String) {
        if (FirebaseApp.getApps(context)!=null && FirebaseApp.getApps(context).any { firebaseApp -> firebaseApp.name == "firestoreFirebase" }) {
            return
        }
        val options = FirebaseOptions.Builder()
            .setApiKey(context.getString(R.string.FIRESTORE_API_KEY))
            .setApplicationId(context.getString(R.string.FIRESTORE_APP_ID))
            .setDatabaseUrl(context.getString(R.string.FIRESTORE_DB_URL))
            .setProjectId(projectId)
            .build()
        FirebaseApp.initializeApp(context, options, "firestoreFirebase")
    }

    fun regiserForServerPush(collectionsname: String, documentFor: String,docType:String): ListenerRegistration? {
        // FirebaseApp.getInstance throws when no app has this name, and this call sits outside the
        // try, so initServerPushService must have run.
        val firebase = FirebaseApp.getInstance("firestoreFirebase")
        return try{
            (FirebaseFirestore.getInstance(firebase)).collection(collectionsname).document(documentFor)
                .addSnapshotListener { snapshot: DocumentSnapshot?, e: FirebaseFirestoreException? ->
                    val snapShotValue = snapshot
                    // A listen failure reports through onPushDataError and skips all routing for
                    // that event.
                    if (e != null) {
                        Log.w("BaseExtendedServerPush", "Listen failed.", e)
                        onPushDataError();
                        return@addSnapshotListener

                    }
                    // Both cricket keys are required. Gson turns the Firestore values into JSON,
                    // so Matchdetail must convert to an object and Innings to an array.
                    if ((snapShotValue != null) && snapShotValue.exists() && snapShotValue.data != null && snapShotValue!!.data!!.get("Matchdetail") != null && snapShotValue!!.data!!.get("Innings") != null) {
                        val Matchdetail = snapShotValue!!.data!!.get("Matchdetail")
                        val inningsarray = snapShotValue!!.data!!.get("Innings")
                        var MatchJsonObject = Gson().toJsonTree(Matchdetail).asJsonObject
                        var InningsJsonObject = Gson().toJsonTree(inningsarray).asJsonArray
                        var matchString = MatchJsonObject.toString()
                        var InningsString = InningsJsonObject.toString()
                        this.onPushCricketDataAvailble(matchString, InningsString);
                    }
                    // This check is independent of the cricket branch, so any non-cricket document
                    // without "data" ends in onPushDataError.
                    if ((snapShotValue != null) && snapShotValue.exists() && snapShotValue.data != null && snapShotValue!!.data!!.get("data") != null) {
                        Log.d("BaseExtendedServer 1", "Current data: ${snapshot?.data}")
                        // For example, type "MAP" with a String uts goes to onMapPush, "BRK" goes
                        // to the breaking callback, and "DTY" goes to onPushDataAvailable("DTY",
                        // json). A missing or non-String type calls nothing.
                        var dataStr: Any? = snapshot?.data?.get("type")
                        // The data field must convert to a JSON object, and the same string is
                        // passed to whichever callback the type selects.
                        var jsonData: JsonObject = Gson().toJsonTree(snapshot?.data?.get("data")).asJsonObject
                        if (dataStr is String && !TextUtils.isEmpty(dataStr) && dataStr == "MAP") {
                            var ts: Any? = snapshot?.data?.get("uts")
                            if (ts is String) {
                                this.onMapPush(ts, jsonData.toString())
                            }
                        } else if (dataStr is String && !TextUtils.isEmpty(dataStr) && dataStr == "BRK") {
                            this.onBreakingSSEFirebasePush("", jsonData.toString())
                        } else if (dataStr is String) {
                            this.onPushDataAvailable(dataStr, jsonData.toString())
                        }
                    } else if (snapShotValue?.data?.get("Matchdetail") == null || snapShotValue?.data?.get("Innings") == null) {
                        onPushDataError();
                        Log.d("BaseExtendedServerPush", "Current data: null")
                    }
                }
        }catch (e:Exception){
            // Any exception while building or attaching the listener is logged to Crashlytics with
            // docType appended, which is docType's only use, and null is returned.
            FirebaseCrashlytics.getInstance().log("${e.localizedMessage ?: ""} $docType")
            null;
        }
    }

    fun unRegiserForServerPush(listener: ListenerRegistration?){
        Log.d("ServerPushReceiver", "Listener removed...")
        // A null listener is ignored. Otherwise removing it stops further snapshot callbacks for
        // that registration.
        listener?.remove();
    }

}

/** Runs the default methods, handing the callbacks on to the receiver. */
private class Defaults(val receiver: ServerPushReceiverImpl) : ServerPushReceiverImpl {
    /**
     * Because each override only forwards, the default methods' calls on this reach the real
     * receiver.
     */
    override fun onPushDataAvailable(type: String, data: String) = receiver.onPushDataAvailable(type, data)
    override fun onBreakingSSEFirebasePush(timestamp: String, data: String) = receiver.onBreakingSSEFirebasePush(timestamp, data)
    override fun onPushDataError() = receiver.onPushDataError()
    override fun onPushCricketDataAvailble(matchDetails: String, inning: String) = receiver.onPushCricketDataAvailble(matchDetails, inning)
    override fun onMapPush(timestamp: String, data: String) = receiver.onMapPush(timestamp, data)
}
