/*
 * Callback through which one fetched Taboola ad item is delivered.
 */
package com.cynera.ndtv.cricket.common.taboola

import com.cynera.ndtv.cricket.home.dto.BaseDataClass

interface OnTaboolaAdAvaible {
    fun onTaboolaAdAvailable(item: BaseDataClass)
}
