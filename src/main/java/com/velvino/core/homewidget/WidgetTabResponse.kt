/*
 * Wraps the list of home widget news entries found under the JSON key newslist.
 */
package com.velvino.core.homewidget

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class WidgetTabResponse(

    @SerializedName("newslist")
    val newsList: ArrayList<HomeWidgetNewsList>

)
