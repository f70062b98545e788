/*
 * Widget response: a type string and its list of sections.
 */
package com.velvino.core.homewidget

data class HomeWidgetResponse(

    var type: String = "",
    var section: ArrayList<WidgetSection> = ArrayList()
        )
