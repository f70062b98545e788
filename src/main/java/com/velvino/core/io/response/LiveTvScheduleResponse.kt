/*
 * Fetches a LiveTv feed from a given URL without blocking and reports it to an
 * ExternalNewsCallbacks listener, timing the request with a Firebase Performance trace.
 * getLiveTvScheduleList starts the trace and enqueues ApiService.getLiveTvScheduleList. Each
 * callback path stops the trace before it reports.
 */
package com.velvino.core.io.response

import android.util.Log
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.livetv.dto.LiveTv
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveTvScheduleResponse {
    /**
     * Each getLiveTvScheduleList call sets this anew, and the callbacks read it only when they
     * fire. They stop whichever trace this instance started last.
     */
    private var myTrace: Trace? = null
    fun getLiveTvScheduleList(
            moreLink: String,
            externalNewsCallbacks: ExternalNewsCallbacks
    ) {
        // Obtain the FirebasePerformance instance.
        myTrace =
                FirebasePerformance.getInstance().newTrace("LiveTvSchedule_list_time_start")
        myTrace!!.start()

        myTrace!!.incrementMetric(moreLink, System.currentTimeMillis());

        val service = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
        val call = service.getLiveTvScheduleList(moreLink)
        // With a null Call nothing is enqueued, so the listener is never called.
        call?.enqueue(object : Callback<LiveTv> {

            override fun onFailure(call: Call<LiveTv>, t: Throwable) {
                println("response ndtvlist fail :" + t.localizedMessage)
                myTrace!!.stop()
                externalNewsCallbacks.onError(t as Exception)
            }

            override fun onResponse(call: Call<LiveTv>, response: Response<LiveTv>) {

                if (response.isSuccessful) {
                    if (myTrace != null) {
                        myTrace!!.stop()
                    }
                    // body() can be null even on a 2xx status, which is why onSuccess takes
                    // LiveTv?.
                    externalNewsCallbacks.onSuccess(response.body())

                } else {
                    // The caller gets a non-2xx status as a bare Exception, without the code or
                    // message. The trace is stopped here as well.
                    if (myTrace != null) {
                        myTrace!!.stop()
                    }
                    externalNewsCallbacks.onError(Exception())
                    Log.d("error message", "----")
                }
            }

        })

    }


    /**
     * Receives the outcome of an enqueued request: onSuccess with the parsed body, or onError for
     * a transport failure or a non-2xx status.
     */
    interface ExternalNewsCallbacks {
        fun onSuccess(value: LiveTv?)
        fun onError(throwable: Exception)
    }



}
