/*
 * Base item carrying a data type, a view type and a title.
 */
package com.cynera.ndtv.cricket.home.dto

open class BaseDataClass(var dataType: Int) {
    var itemViewType: Int = 0
    var titleText: String = ""
    /**
     * The secondary constructor always sets dataType to 1, then stores the given view type and
     * title.
     */
    constructor(viewType: Int, title: String) : this(1) {
        this.itemViewType = viewType
        titleText = title
    }
}
