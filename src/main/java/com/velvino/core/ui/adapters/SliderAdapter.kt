/*
 * Adapter for the pages of a story slider. setSubList swaps in a new list, with null treated as
 * empty, and redraws every page. Each bound page shows the story's headline rendered from HTML and
 * loads the big image, or the thumbnail when there is none, through NewsManager.
 */
package com.velvino.core.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ItemSliderBinding
import com.velvino.core.io.NewsManager
import com.velvino.core.utils.UiUtil

/**
 * The pages of a slider widget: each story's image with its headline.
 */
class SliderAdapter : RecyclerView.Adapter<SliderAdapter.SlideHolder>() {

    /**
     * Starts empty, so the slider has no pages until setSubList is called.
     */
    private var subList: List<NewsItems> = emptyList()

    class SlideHolder(val binding: ItemSliderBinding) : RecyclerView.ViewHolder(binding.root)

    fun setSubList(list: List<NewsItems>?) {
        subList = list ?: emptyList()
        // The whole set is redrawn, since the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideHolder =
        SlideHolder(ItemSliderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SlideHolder, position: Int) {
        val item = subList[position]
        holder.binding.sliderText.text = UiUtil.getFromHtml(item.getTitle())
        // An empty or null big_image falls back to thumb_image.
        val image = if (!item.big_image.isNullOrEmpty()) item.big_image else item.thumb_image
        NewsManager.getInstance().downloadImageGlide(holder.binding.sliderImageview, image, holder.itemView.context)
    }

    override fun getItemCount(): Int = subList.size
}
