/*
 * Each Program carries its own itemType, which picks the row: TYPE_DFP and TYPE_TABOOLA build the
 * ad holders, and any other value builds a ShowHolder. onBindViewHolder then fills the holder by
 * its class, so the view type and the program at that position must agree. A null programs list
 * shows no rows.
 */
package com.velvino.core.livetv.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvino.core.R
import com.velvino.core.ads.dfp.DfpListAdViewHolder
import com.velvino.core.ads.taboola.PhotoVideoAdsItemHolder
import com.velvino.core.databinding.ItemLivetvScheduleBinding
import com.velvino.core.databinding.ViewDfpListAdBinding
import com.velvino.core.livetv.dto.Program
import com.velvino.core.ui.BaseFragment

/**
 * A channel's shows (upcoming, or now playing on each channel) with the ad rows placed among
 * them: the show's image, name and start time; the show now on channelName is marked. A tap hands
 * the show to the listener.
 */
class LiveTvScheduleAdapter(
    private val activity: Activity?,
    private val programs: List<Program>?,
    private val channelName: String?,
    private val url: String?,
    private val dfpEnabled: Boolean,
    private val listener: BaseFragment.LiveTvItemClickListner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list gives 0 rows, so the programs!! below is only reached when the list exists.
     */
    override fun getItemCount(): Int = programs?.size ?: 0

    override fun getItemViewType(position: Int): Int = programs!![position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_DFP -> DfpListAdViewHolder(parent.context, ViewDfpListAdBinding.inflate(inflater, parent, false))
            TYPE_TABOOLA -> PhotoVideoAdsItemHolder(
                inflater.inflate(R.layout.taboola_dfp_ads_in_photo_video_list, parent, false), null
            )
            else -> ShowHolder(ItemLivetvScheduleBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val program = programs!![position]
        when (holder) {
            is DfpListAdViewHolder -> if (dfpEnabled) {
                holder.setData(position, program.dfpListAdUrl, program.pubMaticListAdUrl, "")
            }
            is PhotoVideoAdsItemHolder -> holder.setTaboolaAds(holder.itemView.context, program, position)
            is ShowHolder -> holder.bind(program)
        }
    }

    private inner class ShowHolder(val binding: ItemLivetvScheduleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(program: Program) {
            binding.showName.text = program.name
            binding.showTime.text = program.timestamp
            // The marker compares names ignoring case; with a null channelName, as
            // LiveTvScheduleFragment passes, only programs whose channelName is also null get the
            // marker.
            binding.showNowPlaying.visibility =
                if (program.channelName.equals(channelName, ignoreCase = true)) View.VISIBLE else View.GONE
            // Glide is bound to the activity, so with no activity no image is requested.
            activity?.let { Glide.with(it).load(program.image).into(binding.showImage) }
            // The click passes the clicked view and the program together with the adapter's url,
            // which may be null.
            binding.root.setOnClickListener { listener.onLiveTvItemClicked(it, program, url) }
        }
    }

    companion object {
        const val TYPE_TABOOLA = 1003
        const val TYPE_DFP = 1005
    }
}
