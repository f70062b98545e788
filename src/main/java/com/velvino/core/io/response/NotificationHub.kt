/*
 * Loads a Notifications feed from a given URL through ApiService.getNotificationHubList and passes
 * the outcome to an ExternalNewsCallbacks listener. A Firebase Performance trace named
 * "Request_start" wraps the request. It starts before the call is enqueued and stops in every
 * callback branch ahead of the listener call.
 */
package com.velvino.core.io.response

import android.util.Log
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.velvino.core.hub.dto.Notifications
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationHub {
    /**
     * Replaced on each getNotificationHubList call. The callbacks read it when they run, not when
     * they are created.
     */
    private var myTrace: Trace? = null
    fun getNotificationHub(
            moreLink: String,
            externalNewsCallbacks: ExternalNewsCallbacks
    ) {
        // Obtain the FirebasePerformance instance.
        myTrace =
                FirebasePerformance.getInstance().newTrace("Request_start")
        myTrace!!.start()

        myTrace!!.incrementMetric(moreLink, System.currentTimeMillis());

        val service = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
        val call = service.getNotificationHubList(moreLink)
        // A null Call skips enqueueing, and then neither listener method fires.
        call?.enqueue(object : Callback<Notifications> {

            override fun onFailure(call: Call<Notifications>, t: Throwable) {
                println("response ndtvlist fail :" + t.localizedMessage)
                myTrace!!.stop()
                externalNewsCallbacks.onError(t as Exception)
            }

            override fun onResponse(call: Call<Notifications>, response: Response<Notifications>) {

                if (response.isSuccessful) {
                    if (myTrace != null) {
                        myTrace!!.stop()
                    }
                    // Passes body() straight through, so a 2xx with no parsed body reaches
                    // onSuccess as null.
                    externalNewsCallbacks.onSuccess(response.body())

                } else {
                    // The caller gets a non-2xx status as a bare Exception, without the code or
                    // message. This branch also stops the trace.
                    myTrace?.stop()
                    externalNewsCallbacks.onError(Exception())
                    Log.d("error message", "----")
                }
            }

        })

    }


    /**
     * Despite the shared name, this is a different type from
     * LiveTvScheduleResponse.ExternalNewsCallbacks, since each is nested in its own class; this
     * one carries Notifications.
     */
    interface ExternalNewsCallbacks {
        fun onSuccess(value: Notifications?)
        fun onError(throwable: Exception)
    }

}
