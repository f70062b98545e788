/*
 * Shows a match squad in a RecyclerView as header rows and player rows, backed by a mutable list
 * whose items are cast to SquadItem. getItemViewType reads each item's viewType,
 * onCreateViewHolder picks the layout and holder from it, and onBindViewHolder hands that holder a
 * one-element list with the row's item. clearDataAndNotify empties the same list and refreshes the
 * view.
 */
package com.cynera.ndtv.cricket.matches.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.base.BaseViewHolder
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.matches.dto.SquadItem
import kotlinx.android.synthetic.main.squad_list_item.view.*

class MatchSquadsAdapter(val items: MutableList<BaseDataClass?>) : RecyclerView.Adapter<BaseViewHolder?>() {
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // listOfNotNull wraps this row's item in a single-element list, which both holders read at
        // index 0.
        holder?.onBind(listOfNotNull(items[position]), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var view : View = inflater.inflate(R.layout.squad_list_item, parent, false)
        lateinit var holder : BaseViewHolder
        // The player layout and holder are the default, so any viewType other than 0 or 1 is shown
        // as a player row.
        holder = SquadsVH(view)
        // 0 is a header row, 1 a player row
        when(viewType) {
            0 -> {
                view = inflater.inflate(R.layout.item_header_view_squads, parent, false)
                holder = SquadsHeaderVH(view)
            }
            1 -> {
                view = inflater.inflate(R.layout.squad_list_item, parent, false)
                holder = SquadsVH(view)
            }
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // Each item must be a SquadItem, since the cast throws for any other type; the viewType
        // returned here is what onCreateViewHolder switches on.
        return (items[position] as SquadItem).viewType
    }

    class SquadsVH(itemView: View): BaseViewHolder(itemView){
        override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
            val data = dataSource[0] as SquadItem
            // The full image URL is a string-resource prefix followed by the item's imageUrl, and
            // Glide shows a placeholder icon until the image loads.
            val imageUrl = (itemView.player_image.context as Context).resources.getString(R.string.image_base_url_append) + data.imageUrl
            Glide.with((itemView.player_image.context as Context)).load(imageUrl).placeholder(R.drawable.ic_baseline_account_circle_96).into(itemView.player_image as ImageView)
            itemView.player_name.text = data.playerName
            itemView.player_type.text = data.playerType
        }

    }

    class SquadsHeaderVH(itemView: View): BaseViewHolder(itemView){
        override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
            val heading = dataSource[0]
            // A header row takes its heading text from the item's playerName field.
            itemView.findViewById<TextView>(R.id.tv_header).text = (heading as SquadItem).playerName
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    public fun clearDataAndNotify() {
        // When the list is already empty, the view is not refreshed.
        if(items.isNotEmpty()) {
            items.clear()
            notifyDataSetChanged()
        }
    }
}
