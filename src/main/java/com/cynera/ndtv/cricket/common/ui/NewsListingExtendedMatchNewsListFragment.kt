/*
 * Shows a news list whose feed URL comes from its arguments. getInstance stores navigation,
 * section and tab positions and an optional feed URL. onActivityCreated downloads that URL once.
 * refreshData later finds the tab's URL through DataManager and downloads again.
 */
package com.cynera.ndtv.cricket.common.ui

import android.os.Bundle
import android.text.TextUtils
import com.cynera.ndtv.cricket.common.dto.Section
import com.cynera.ndtv.cricket.common.dto.SectionTabDTO
import com.cynera.ndtv.cricket.common.manager.DataManager
import com.cynera.ndtv.cricket.news.ui.NewsListFragment

class NewsListingExtendedMatchNewsListFragment : NewsListFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Arguments are missing only when the fragment was created without getInstance; then
        // nothing is downloaded here.
        if(arguments != null) {
            val navigationPosition: Int? = arguments?.getInt("navigation_position")
            val sectionPosition: Int? = arguments?.getInt("section_position")
            val tabPosition: Int? = arguments?.getInt("tab_position")
            val url: String? = arguments?.getString("url")
            // TextUtils.isEmpty treats null and "" alike, so getInstance(0, 1, 2) with its default
            // feedUrl of "" skips this download and leaves loading to refreshData.
            if(!TextUtils.isEmpty(url)) {
                downloadNews(url,false)
            }
        }
    }

    fun refreshData(url:String) {
        val navigationPosition: Int? = arguments?.getInt("navigation_position")
        val sectionPosition: Int? = arguments?.getInt("section_position")
        val tabPosition: Int? = arguments?.getInt("tab_position")
        // The !! casts need arguments set by getInstance. The URL is read from the first returned
        // section's tab list at tabPosition, so tabPosition 2 reads the third tab. Nothing
        // downloads when the list is empty, the tab list is null or the tab URL is empty.
        DataManager.getSectionByNavAndSecPos(navigationPosition!!, sectionPosition!!, object :
            DataManager.OnSectionDataAvailable {
            override fun onSectionAvaiable(sections: List<Section>) {
                if (sections.isNotEmpty() && sections.get(0).tab != null) {
                    val sectionTabDTO: SectionTabDTO? = sections.get(0).tab[tabPosition!!]
                    if(sectionTabDTO != null) {
                        if (!TextUtils.isEmpty(sectionTabDTO.url)) {
                            downloadNews(sectionTabDTO.url, false)
                        }
                    }
                }
            }
        })
    }

    companion object {

        @JvmStatic
        fun getInstance(navigationPosition:Int, secPos:Int, tabPos:Int, feedUrl:String? = ""): NewsListingExtendedMatchNewsListFragment {
            val args = Bundle()
            args.putInt("navigation_position", navigationPosition)
            args.putInt("section_position", secPos)
            args.putInt("tab_position", tabPos)
            args.putString("url", feedUrl)
            val newsListingExtendedMatchNewsListFragment = NewsListingExtendedMatchNewsListFragment()
            newsListingExtendedMatchNewsListFragment.arguments = args
            newsListingExtendedMatchNewsListFragment.mIgnoreParentMethodCall = true
            return newsListingExtendedMatchNewsListFragment
        }
    }
}
