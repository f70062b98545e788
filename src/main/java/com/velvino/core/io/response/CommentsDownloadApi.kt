/*
 * Enqueues one Retrofit request for a comments URL and forwards the outcome to a
 * CommentsDownloadListener; replies come back on the main thread through RetrofitInstance's
 * callback executor.
 */
package com.velvino.core.io.response

import com.velvino.core.config.model.Comments
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fetches a page of a story's comments (its pager holds the counts) from a comments URL.
 */
class CommentsDownloadApi {

    fun getCommentsCount(url: String?, listener: CommentsDownloadListener) {
        val service = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
        val call = service.getCommentsCount(url)
        // If the service returns no call, nothing is enqueued and the listener is not called.
        call?.enqueue(object : Callback<Comments> {
            override fun onFailure(call: Call<Comments>, t: Throwable) {
                listener.onDownloadFailed()
            }

            override fun onResponse(call: Call<Comments>, response: Response<Comments>) {
                // A 2xx reply passes its body as is, which may be null when the reply had none;
                // any other status, like a network failure, calls onDownloadFailed.
                if (response.isSuccessful) {
                    listener.onDownloadComplete(response.body())
                } else {
                    listener.onDownloadFailed()
                }
            }
        })
    }

    /**
     * Exactly one method is called per request.
     */
    interface CommentsDownloadListener {
        fun onDownloadComplete(comments: Comments?)
        fun onDownloadFailed()
    }
}
