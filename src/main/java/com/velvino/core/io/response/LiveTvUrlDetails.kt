/*
 * Both public methods go through fetch, which downloads the URL as plain text and parses it with
 * Gson as an array of LiveTvDetailNewResponse. fetch hands the list or an exception to its two
 * lambdas, and getLiveTvDetails adds a search for one channel before calling back. Callbacks run
 * on the main thread.
 */
package com.velvino.core.io.response

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.livetv.dto.LiveTvDetailNewResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reads the live-TV stream list (a JSON array of channels) from the "livetv-stream" URL: the
 * whole list, or one channel by its title.
 */
class LiveTvUrlDetails {

    fun getLiveTvChannelList(url: String, callbacks: LiveTvCallbacks) {
        fetch(url, { callbacks.onSuccess(it) }, { callbacks.onError(it) })
    }

    fun getLiveTvDetails(url: String, channelName: String?, callbacks: LiveTvExternalCallbacks) {
        fetch(url, { channels ->
            val channel = channels.firstOrNull { it.title.equals(channelName, ignoreCase = true) }
            if (channel != null) callbacks.onLiveTvSuccess(channel)
            else callbacks.onLiveTvError(Exception("No live TV channel named $channelName"))
        }, { callbacks.onLiveTvError(it) })
    }

    private fun fetch(url: String, onChannels: (List<LiveTvDetailNewResponse>) -> Unit, onError: (Exception) -> Unit) {
        val call = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java).stringRequest(url)
        call?.enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                onError(t as? Exception ?: Exception(t))
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                val body = response.body()
                // A failed status or a missing body is reported with the HTTP code, for example
                // "HTTP 500".
                if (!response.isSuccessful || body == null) {
                    onError(Exception("HTTP " + response.code()))
                    return
                }
                try {
                    // JsonParseException is caught here, so malformed JSON reaches onError rather
                    // than escaping the callback.
                    onChannels(Gson().fromJson(body, Array<LiveTvDetailNewResponse>::class.java).toList())
                } catch (e: JsonParseException) {
                    onError(e)
                }
            }
        })
    }

    interface LiveTvCallbacks {
        fun onSuccess(sections: List<LiveTvDetailNewResponse>)
        fun onError(e: Exception)
    }

    interface LiveTvExternalCallbacks {
        fun onLiveTvSuccess(liveTvDetailNewResponse: LiveTvDetailNewResponse?)
        fun onLiveTvError(exception: Exception)
    }
}
