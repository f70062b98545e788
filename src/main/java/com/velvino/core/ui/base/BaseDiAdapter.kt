/*
 * Base RecyclerView adapter that draws every row through data binding, with subclasses supplying a
 * layout resource id and an item object for each position. getItemViewType returns the layout id
 * itself, so onCreateViewHolder gets that id as viewType and inflates it directly.
 * onBindViewHolder then passes the object and position to the holder, which sets them as binding
 * variables. The callNotify methods forward to RecyclerView's notify methods so callers holding
 * the adapter can report data changes.
 */
package com.velvino.core.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseDiAdapter :
    RecyclerView.Adapter<BaseDiAdapter.BaseDiViewHolder>() {
    abstract fun getObjForPosition(position: Int): Any
    abstract fun getLayoutIdForPosition(position: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDiViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType, parent, false
        )
        return BaseDiViewHolder(binding)
    }

    /**
     * Because the layout id is the view type, rows with the same layout share recycled holders,
     * and each id must be a layout resource that data binding can inflate.
     */
    override fun getItemViewType(position: Int): Int {
        return getLayoutIdForPosition(position)
    }

    override fun onBindViewHolder(holder: BaseDiViewHolder, position: Int) {
        holder.bind(getObjForPosition(position), position)
    }

    /**
     * Holds the data binding of an item layout and passes the item object and its
     * adapter position to it.
     **/
    class BaseDiViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(obj: Any?, position: Int) {
            // Generated binding variable ids for the item object and its adapter position
            binding.setVariable(6, obj)
            binding.setVariable(7, position)
            // Runs the bindings now instead of on the next frame, so the row already shows its new
            // item when RecyclerView measures it.
            binding.executePendingBindings()

        }
    }

    fun callNotifyDataSetChanged(){
        notifyDataSetChanged()
    }

    fun callNotifyItemInserted(position: Int){
        notifyItemInserted(position)
    }

    fun callNotifyItemRemoved(position: Int){
        notifyItemRemoved(position)
    }

    fun callNotifyItemRangeChanged(positionStart: Int, itemCount: Int){
        notifyItemRangeChanged(positionStart, itemCount)
    }

    fun callNotifyItemMoved(from: Int, to: Int){
        notifyItemMoved(from, to)
    }

    fun callNotifyItemChanged(position: Int){
        notifyItemChanged(position)
    }

    fun callNotifyItemRangeInserted(positionStart: Int, itemCount: Int){
        notifyItemRangeInserted(positionStart, itemCount)
    }
    fun callNotifyItemRangeRemoved(positionStart: Int, itemCount: Int){
        notifyItemRangeRemoved(positionStart, itemCount)
    }
}
