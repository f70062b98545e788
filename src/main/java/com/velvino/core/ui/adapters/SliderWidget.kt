/*
 * Decides how a slider item gets its slides. When the item has a more-link and no sublist, the
 * slides are fetched first and the holder is bound only after a non-empty reply; otherwise the
 * holder is bound at once. The holder's tag, which bind also sets, keeps a reply from being bound
 * into a holder that was reused for another item.
 */
package com.velvino.core.ui.adapters

import android.text.TextUtils

import com.velvino.core.config.model.NewsItems
import com.velvino.core.io.response.ExternalNews
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.CrashlyticsHandler

fun setData(
    sliderHolder: SliderHolder,
    newsItem: NewsItems,
    mOnClick: BaseFragment.OnClickOfNewsWidget
) {
    if (!TextUtils.isEmpty(newsItem.morelink) && (newsItem.sublist == null || newsItem.sublist.size == 0)) {
        // The holder is marked with this item, so a reply arriving after it was rebound is not shown.
        sliderHolder.itemView.tag = newsItem
        val externalNews = ExternalNews()
        externalNews.getExternalNews(
            newsItem.morelink,
            1,
            10,
            object : ExternalNews.ExternalNewsCallbacks {
                override fun onError(throwable: java.lang.Exception) {
                    CrashlyticsHandler.getInstance().logException(throwable)
                    CrashlyticsHandler.getInstance()
                        .logCrash("Slider Widget on error external news link")
                }

                override fun onSuccess(value: MutableList<NewsItems>?) {
                    // The old entries are cleared even when the reply is empty; in that case the
                    // item is left with no slides and the holder is not bound.
                    if (newsItem.sublist != null && newsItem.sublist.size > 0) {
                        newsItem.sublist.clear()
                    }
                    if (value != null && value.size > 0) {
                        if (newsItem.sublist == null) newsItem.sublist = ArrayList()
                        newsItem.sublist.addAll(value)
                        if (sliderHolder.itemView.tag === newsItem)
                            sliderHolder.bind(newsItem, mOnClick)
                    }
                }

            })
    } else {
        sliderHolder.bind(newsItem, mOnClick)
    }
}
