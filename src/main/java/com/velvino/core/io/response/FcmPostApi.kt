/*
 * Posts a string body to a given URL through ApiService.sendFcmPostData and times the request with
 * a Firebase Performance trace, started before enqueueing and stopped in either callback. Neither
 * the response nor a failure is passed on to the caller.
 */
package com.velvino.core.io.response

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FcmPostApi {


    private var myTrace: Trace? = null

    fun sendPostVerificationFcmData(  posturl:String,postarray:String){
        // Obtain the FirebasePerformance instance.
        myTrace = FirebasePerformance.getInstance().newTrace("Post_Fcm_Request_start")
        myTrace!!.start()

        // Adds the current epoch time in milliseconds to a custom metric on the trace, named by
        // the URL string.
        myTrace!!.incrementMetric(posturl, System.currentTimeMillis());

        val service = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
        val call = service.sendFcmPostData(posturl, postarray)
        call?.enqueue(object : Callback<String> {


            override fun onFailure(call: Call<String>, t: Throwable) {

                myTrace!!.stop()
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {

                myTrace!!.stop()
            }

        })
    }

}
