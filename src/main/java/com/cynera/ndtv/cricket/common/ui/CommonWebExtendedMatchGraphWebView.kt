package com.cynera.ndtv.cricket.common.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.cynera.ndtv.cricket.matches.MatchesManager
import com.cynera.ndtv.cricket.matches.dto.MatchItem

import kotlin.jvm.JvmStatic

open class CommonWebExtendedMatchGraphWebView : CommonWebFragment() {

    /**
     * Called immediately after [.onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     * @param view The View returned by [.onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments nothing is loaded at all.
        if (arguments != null) {
            var url = arguments?.getString("url")
            var matchEntity: MatchItem? = MatchesManager.getInstance().selectedMatchItem

            // A non-empty game_id and event_format are both required. Otherwise loadUrl is called
            // with an empty url.
            if (matchEntity != null && !TextUtils.isEmpty(matchEntity.game_id) && !TextUtils.isEmpty(matchEntity.event_format)) {
                // A null or empty url with a valid match loads nothing.
                if (!url.isNullOrEmpty()) {
                    // Only a url carrying both placeholders is loaded
                    if (url.contains("@matchid") && url.contains("@matchtype")) {
                        // Example: "...?id=@matchid&type=@matchtype" with game_id "123" and
                        // event_format "ODI" becomes "...?id=123&type=ODI".
                        url = url.replace("@matchid", matchEntity.game_id)
                        url = url.replace("@matchtype", matchEntity.event_format)
                        loadUrl(url)
                    }
                }
            } else {
                url = ""
                loadUrl(url)
            }
        }
    }

    fun refreshData(s: String) {

    }

    companion object {
        @JvmStatic
        fun getInstance(navPos: Int, secPos: Int, feedUrl: String): CommonWebExtendedMatchGraphWebView {
            var fragment = CommonWebExtendedMatchGraphWebView()
            var args = Bundle()
            args.putInt("navigation_position", navPos)
            args.putInt("section_position", secPos)
            args.putString("url", feedUrl)
            fragment.arguments = args
            return fragment
        }
    }
}
