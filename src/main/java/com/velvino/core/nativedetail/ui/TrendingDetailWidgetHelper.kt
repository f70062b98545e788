/*
 * Keeps the trending widget's custom API entry from ConfigManager and derives the URL, height and
 * placement from it. The entry is read when the object first initializes and changes only through
 * reInitializeTrendingWidget.
 */
package com.velvino.core.nativedetail.ui

import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Api
import com.velvino.core.utils.replaceParamValue

object TrendingDetailWidgetHelper {

    const val TAG = "trending-widget"
    const val VIEW_PARAM = "view"
    private const val CATEGORY_PARAM = "@category"
    private const val EXCLUDEID_PARAM = "@storyid"
    const val TRENDING_WIDGET = "trending-widget"

    var trendingDetailWidgetAPI: Api? = ConfigManager.getInstance().getCustomApiObj(TRENDING_WIDGET)

    /**
     * With no config entry the base URL is empty, and the section and story overloads below return
     * whatever replaceParamValue makes of it.
     */
    fun getUrl() = trendingDetailWidgetAPI?.url ?: ""

    fun getUrl(section: String) = replaceParamValue(getUrl(), CATEGORY_PARAM, section)
    fun getUrl(section: String, storyId: String) = replaceParamValue(getUrl(section), EXCLUDEID_PARAM, storyId)

    val height: Int
        get() = trendingDetailWidgetAPI?.height?.toIntOrNull() ?: 0

    // Configured placement: 1 = top, 2 = mid, 3 = bottom, 0 = none
    val position: Int
        get() = when (trendingDetailWidgetAPI?.position) {
            "top" -> 1
            "mid" -> 2
            "bottom" -> 3
            else -> 0
        }

    /**
     * Every placement check requires the status to be exactly "1".
     */
    fun isEnabled() = trendingDetailWidgetAPI?.status == "1"
    fun isTop() = isEnabled() && (position == 1)
    fun isMiddle() = isEnabled() && (position == 2)
    fun isBottom() = isEnabled() && (position == 3)
    fun reInitializeTrendingWidget() {
        trendingDetailWidgetAPI = ConfigManager.getInstance().getCustomApiObj(TRENDING_WIDGET)
    }
}
