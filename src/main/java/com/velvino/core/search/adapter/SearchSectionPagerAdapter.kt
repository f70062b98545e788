package com.velvino.core.search.adapter

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.search.ui.PhotoListingSearchFragment
import com.velvino.core.ui.NewsListingFragment
import com.velvino.core.utils.UrlUtils

/**
 * The search result tabs, in the order of R.array.search_headers: news, photos and videos, each
 * querying the same search text. The news and video results are feeds ("newsSearchAPI",
 * "videoSearchAPI", "@search" standing for the text); a navigation's own search page (webUrl)
 * takes the place of the news feed.
 */
class SearchSectionPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val searchText: String,
    private val isFromFavourites: Boolean,
    private val webUrl: String?
) : FragmentStateAdapter(fm, lifecycle) {

    constructor(fm: FragmentManager, lifecycle: Lifecycle, activity: Activity?, searchText: String, isFromFavourites: Boolean) :
            this(fm, lifecycle, searchText, isFromFavourites, null)

    override fun getItemCount(): Int = TAB_COUNT

    override fun createFragment(position: Int): Fragment = when (position) {
        TAB_PHOTOS -> PhotoListingSearchFragment.newInstance(searchText, false)
        TAB_VIDEOS -> resultList(ConfigManager.getInstance().getCustomApiUrl("videoSearchAPI"), position, "videos")
        else -> resultList(if (TextUtils.isEmpty(webUrl)) ConfigManager.getInstance().getCustomApiUrl("newsSearchAPI") else webUrl, position, "news")
    }

    private fun resultList(feedUrl: String?, position: Int, type: String): Fragment {
        val url = UrlUtils.getFinalUrl(arrayOf("@search"), arrayOf(searchText), feedUrl)
        return NewsListingFragment.newInstance(url, position, searchText, null, -1, type, -1, false, null, null)
    }

    companion object {
        const val TAB_PHOTOS = 1
        const val TAB_VIDEOS = 2
        const val TAB_COUNT = 3
    }
}
