/*
 * Holds the four views of one edition row and looks each up once by id when the holder is created,
 * so onBindViewHolder can reuse them. The row layout must contain the checkbox, sTitle,
 * languageItem and divider ids; if one of them is missing, creating the holder fails.
 */
package com.velvino.core.edition

import android.view.View
import android.widget.CheckedTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R
import com.velvino.core.views.fonts.RobotoRegularTextView

class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
    val editionName: CheckedTextView
    val sTitle: RobotoRegularTextView
    val editionItem: LinearLayoutCompat
    val divider: View

    init {
        editionName = itemView.findViewById<View>(R.id.checkbox) as CheckedTextView
        sTitle = itemView.findViewById(R.id.sTitle)
        editionItem = itemView.findViewById(R.id.languageItem)
        divider = itemView.findViewById(R.id.divider)
    }


}
