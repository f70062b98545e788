/*
 * Holds a type string and passes the fixed value 1 to BaseDataClass.
 */
package com.cynera.ndtv.cricket.common.dto

import com.cynera.ndtv.cricket.home.dto.BaseDataClass

data class TaboolaDataItem(
    var type: String
) : BaseDataClass(1)
