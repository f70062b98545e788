package com.cynera.ndtv.cricket.common.singleFragmentWithList

import com.cynera.ndtv.cricket.common.dto.Section

/**
 * Callback for clicks on an item of the section list.
 */
interface OnListFragmentInteractionListener {
    fun onListFragmentInteraction(item: Section?)
}
