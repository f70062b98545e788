/*
 * Abstract RecyclerView holder. Each subclass binds the item at pos from a shared list of
 * BaseDataClass, and loadFlag gives subclasses Glide image loading.
 */
package com.cynera.ndtv.cricket.base

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.home.dto.BaseDataClass

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun onBind(dataSource: List<BaseDataClass>, pos: Int)
    protected fun loadFlag(imageView: ImageView, url: String) {
        // The flag placeholder stays visible until Glide finishes loading the url into the view.
        Glide.with(imageView.context).load(url).placeholder(R.drawable.flag_place_holder).into(imageView)
    }
}
