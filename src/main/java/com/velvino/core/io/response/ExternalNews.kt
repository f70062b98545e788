/*
 * Builds the page URL from the more link, page number and page size through UrlUtils.buildUrl and
 * enqueues a NewsFeed request through the shared Retrofit client. The reply is mapped to one of
 * the two callbacks on the main thread.
 */
package com.velvino.core.io.response

import com.velvino.core.config.model.NewsFeed
import com.velvino.core.config.model.NewsItems
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.utils.UrlUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fetches one page of a widget's "more" feed and reports its items, or an error, through
 * ExternalNewsCallbacks.
 */
class ExternalNews {

    fun getExternalNews(moreLink: String?, page: Int, pageSize: Int, externalNewsCallbacks: ExternalNewsCallbacks) {
        val service = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
        val call = service.getNewsList(UrlUtils.buildUrl(moreLink, page, pageSize.toString()))
        call?.enqueue(object : Callback<NewsFeed> {
            override fun onFailure(call: Call<NewsFeed>, t: Throwable) {
                // Retrofit can fail with a Throwable that is not an Exception; such a Throwable is
                // wrapped, so onError always gets an Exception.
                externalNewsCallbacks.onError(t as? Exception ?: Exception(t))
            }

            override fun onResponse(call: Call<NewsFeed>, response: Response<NewsFeed>) {
                if (response.isSuccessful) {
                    // A null body or a null results list gives onSuccess(null); otherwise the
                    // results are copied into a new mutable list.
                    externalNewsCallbacks.onSuccess(response.body()?.results?.toMutableList())
                } else {
                    // For example, a 404 reply reports an exception with the message "HTTP 404".
                    externalNewsCallbacks.onError(Exception("HTTP " + response.code()))
                }
            }
        })
    }

    /**
     * Exactly one method is called per request.
     */
    interface ExternalNewsCallbacks {
        fun onSuccess(value: MutableList<NewsItems>?)
        fun onError(throwable: Exception)
    }
}
