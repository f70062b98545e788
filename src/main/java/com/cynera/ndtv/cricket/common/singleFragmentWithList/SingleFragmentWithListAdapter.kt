/*
 * Binds a nullable list of Section items into rows of the item_view_settings layout, showing each
 * section's title and loading its icon with Glide. Each row stores its Section as the view tag,
 * and one shared click listener reads that tag back to report the tapped section to the optional
 * listener. mValues must be non-null by the time RecyclerView asks for the count or binds a row.
 */
package com.cynera.ndtv.cricket.common.singleFragmentWithList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.common.dto.Section

class SingleFragmentWithListAdapter(
    private val mValues: List<Section>?,
    private val mListener: OnListFragmentInteractionListener?
) : RecyclerView.Adapter<SingleFragmentWithListAdapter.ViewHolder>() {

    /**
     * One listener serves every row; it relies on the tag set in onBindViewHolder rather than on
     * the row position.
     */
    private val mOnClickListener: View.OnClickListener

    init {

        mOnClickListener = View.OnClickListener { v ->
            val item = v.tag as Section
            mListener?.onListFragmentInteraction(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_settings, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mValues!![position]
        holder.title.setText(item.title)
        Glide.with(holder.image.context).load(mValues.get(position).icon).into(holder.image)
        with(holder.mView) {
            // The tag must be set before the listener, since a click casts it straight to Section.
            tag = item
            setOnClickListener(mOnClickListener)
        }
    }

    override fun getItemCount(): Int = mValues!!.size

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val title: TextView = mView.findViewById(R.id.tv_title)
        val image: ImageView = mView.findViewById(R.id.iv_item_img)

    }
}
