/*
 * Widget configuration: news and election URLs with statuses, plus widget items.
 */
package com.velvino.core.homewidget

data class HomeWidgetModel (
    var newsUrl : String? = "",
    var newsStatus : Int = 0,
    var widgetItems: List<WidgetItems>? = emptyList(),
    var electionUrl : String? = "",
    var elctionStatus : Int = 0,
)
