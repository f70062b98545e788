/*
 * Fetches a JSON document from a given URL and hands its "image_file_name" value, or an error
 * signal, to the attached view. loadSctickyData stores the URL, and a coroutine on the IO
 * dispatcher queues a Volley GET whose callbacks go through handleResponse or handleError to the
 * view. enableAutoUpdate schedules one delayed re-run of the last stored URL. cleanUp cancels that
 * pending run.
 */
package com.velvino.core.ui.stikcyfragments

import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.volley.Request
import com.android.volley.VolleyError
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.io.StringRequest
import com.velvino.core.io.VolleyRequestQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class StickyScreenShotServicePresenter : ViewModel(), StickyPresenter {

    private var view: StickyView? = null
    /**
     * Created lazily by enableAutoUpdate on the first call whose refresh delay is non-zero.
     */
    var mHandler: Handler? = null
    private var mUrl: String? = null
    /**
     * Reuses whatever URL the last loadSctickyData call stored, so a delayed refresh repeats the
     * most recent request.
     */
    private val mRunnable = Runnable { refreshStickyData() }

    private fun refreshStickyData() {
        loadSctickyData(mUrl)
    }

    override fun attachView(v: StickyView) {
        view = v
    }

    override fun cleanUp() {
        mHandler?.removeCallbacks(mRunnable)
    }

    override fun enableAutoUpdate() {

        val autorefresh = ConfigManager.getInstance().getCustomApiUrl("autorefresh")

        // The config value is used as a postDelayed delay, so it is in milliseconds. An empty
        // value or "0" schedules nothing.
        if (!TextUtils.isEmpty(autorefresh) && 0L != autorefresh.toLong()) {
            if (null == mHandler) {
                mHandler = Handler()
            }
            mHandler?.let {
                // Removing the pending runnable first keeps repeated calls from stacking several
                // refreshes.
                it.removeCallbacks(mRunnable)
                it.postDelayed(mRunnable, autorefresh.toLong())
            }
        }

    }

    override fun loadSctickyData(url: String?) {
        // The URL is stored before the empty check, so an empty URL still replaces the one a
        // scheduled refresh would use.
        this.mUrl = url
        if (TextUtils.isEmpty(url)) return
        viewModelScope.launch(Dispatchers.IO) {
            println("sticky URL :$mUrl")
            val stringRequest = StringRequest(Request.Method.GET, this@StickyScreenShotServicePresenter.mUrl,
                { response -> handleResponse(response) },
                { error -> handleError(error) })
            VolleyRequestQueue.getInstance().addToRequestQueue(stringRequest)
        }
    }

    private fun handleResponse(response: String) {
        println("sticky response 1:$response")
        if (!TextUtils.isEmpty(response)) {
            try {
                val jsonResponse = JSONObject(response)
                // optString yields an empty string when the key is absent, so the view gets ""
                // rather than an error.
                val imagePath = jsonResponse.optString("image_file_name")
                view?.updateScreenShotView(imagePath)
            } catch (e: JSONException) {
                e.printStackTrace()
                view?.onResponseScreenShotError()
            }
        } else {
            view?.onResponseScreenShotError()
        }
    }

    private fun handleError(error: VolleyError) {
        println("sticky response 2:" + error.message)
        view?.onResponseScreenShotError()
    }
}
