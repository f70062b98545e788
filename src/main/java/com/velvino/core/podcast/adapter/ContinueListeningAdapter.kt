/*
 * Fills a `RecyclerView` with "continue listening" rows, one per podcast item, each showing a
 * title, a rounded thumbnail, a circular progress ring and a play or pause icon. The ring is the
 * saved playback position as a percentage of the item's duration. Row clicks and deletes go to the
 * injected listener, and a delete also removes the item and saves the shortened list. Live
 * progress comes through `updateCurrentPlaybackPosition`, which stores one position in
 * `updatedProgress` and asks for a partial rebind with `PAYLOAD_PROGRESS`. `updateList` swaps both
 * lists and the playing state, then redraws every row.
 */
package com.velvino.core.podcast.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ItemContinueListeningBinding
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.utils.MediaPlayerUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil

import java.util.Collections

class ContinueListeningAdapter(
    context: Context,
    currentPlayingId: String?,
    playing: Boolean,
    podcastList: MutableList<NewsItems>,
    originalList: MutableList<NewsItems>,
    private val mCLItemClickListener: RecyclerViewFragment.ContinueListeningItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the list shown and edited by deletes, while `mOriginalList` is only handed to the
     * listener on click.
     */
    private var mPodcastList: MutableList<NewsItems>? = null
    private var mOriginalList: MutableList<NewsItems>? = null
    private var mContext: Context
    private var isPlaying: Boolean = false
    private var mCurrentPlayingItemId: String? = null
    /**
     * Holds the latest position given to `updateCurrentPlaybackPosition`, read only by the payload
     * bind and compared against a duration in milliseconds.
     */
    private var updatedProgress: Long = 0

    companion object {
        const val PAYLOAD_PROGRESS = "refresh_continue_widget_circular_progress"
    }

    init {
        mContext = context
        mCurrentPlayingItemId = currentPlayingId
        // The synchronized wrappers are views over the caller's lists, so a removal here also
        // changes the caller's list.
        mPodcastList = Collections.synchronizedList(podcastList)
        mOriginalList = Collections.synchronizedList(originalList)
        isPlaying = playing
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemContinueListeningBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ContinueListeningViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ContinueListeningViewHolder, position)
    }

    fun bindItem(holder: ContinueListeningViewHolder, position: Int) {
        holder.itemView.tag = position
        val items = mPodcastList!![position]
        val title = UiUtil.getFromHtml(items.title)
        holder.binding.itemTitle.text = title
        val thumb = items.mediaThumbnail
        Glide.with(mContext).load(thumb)
            .transform(CenterCrop(), RoundedCorners(18))
            .apply(UiUtil.getGlideRequestOption(mContext))
            .into(holder.binding.itemThumbnail)

        // `media_duration` is text in seconds, and non-numeric text counts as 0; for example "90"
        // becomes 90000 ms.
        val duration = (items.media_duration.toLongOrNull() ?: 0L) * 1000
        val currentPlaybackTime = MediaPlayerUtils.getLastPlayedPodcastPos(mContext, items.id)

        // Long division truncates toward zero, and a zero or unknown media_duration shows a
        // progress of 0.
        val progress = if (duration > 0) currentPlaybackTime * 100 / duration else 0L

        // Worked example: a saved position of 45000 with a duration of 90000 gives 45000*100/90000
        // = 50.
        holder.binding.circularProgress.progress = progress.toInt()

        // The lambda captures the position at bind time, and that position is what the listener
        // receives.
        holder.binding.itemLayout.setOnClickListener { view -> onItemClick(position, view) }

        // The pause icon needs all three conditions: a non-empty current id, a match with this
        // row's id, and `isPlaying`.
        if (!TextUtils.isEmpty(mCurrentPlayingItemId) && items.id == mCurrentPlayingItemId && isPlaying) {
            holder.binding.playPause.setImageResource(R.drawable.pause_radio_white)
        } else {
            holder.binding.playPause.setImageResource(R.drawable.play_radio_white)
        }
        holder.binding.continueListeningDelete.setOnClickListener { view -> onDeleteClick(items, view) }
    }

    private fun onItemClick(position: Int, view: View?) {
        mCLItemClickListener.onContinueListeningItemClick(position, mPodcastList, mOriginalList)
    }

    private fun onDeleteClick(items: NewsItems, view: View?) {
        // Removal matches by `NewsItems` equality; the list is then saved and the listener is told
        // to refresh.
        mPodcastList!!.remove(items)
        PreferencesManager.getInstance(mContext).savePlayedPodcastList(mPodcastList)
        mCLItemClickListener.onContinueListeningItemDelete()
    }

    override fun getItemCount(): Int {
        return mPodcastList!!.size
    }

    /**
     * A linear scan by id that returns the first match, or -1 when the list is null or empty or
     * nothing matches.
     */
    fun indexOfItem(currentPlayingItemId: String?): Int {
        if (!mPodcastList.isNullOrEmpty()) {
            for (i in mPodcastList!!.indices) {
                if (mPodcastList!![i].id == currentPlayingItemId) {
                    return i
                }
            }
        }
        return -1
    }

    inner class ContinueListeningViewHolder(val binding: ItemContinueListeningBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    /**
     * An id that is not in the list is ignored, and then neither the stored progress nor any row
     * changes.
     */
    fun updateCurrentPlaybackPosition(currentPlayingItemId: String, progress: Long) {
        val itemPosition = indexOfItem(currentPlayingItemId)
        if (itemPosition != -1) {
            updatedProgress = progress
            notifyItemChanged(itemPosition, PAYLOAD_PROGRESS)
        }
    }

    /**
     * The new lists are stored as given, and the id and flag decide which row shows pause after
     * the full rebind.
     */
    fun updateList(
        podcastList: MutableList<NewsItems>,
        originalList: MutableList<NewsItems>, id: String, isPlaying: Boolean
    ) {
        mOriginalList = originalList
        mPodcastList = podcastList
        mCurrentPlayingItemId = id
        this.isPlaying = isPlaying
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, the base class falls through to the two-argument `onBindViewHolder`,
        // which performs a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            for (payload in payloads) {
                // Payloads other than `PAYLOAD_PROGRESS` are skipped, so only the progress ring is
                // refreshed here.
                if (payload == PAYLOAD_PROGRESS) {
                    val viewHolder = holder as ContinueListeningViewHolder
                    val items = mPodcastList!![position]
                    val duration = (items.media_duration.toLongOrNull() ?: 0L) * 1000
                    val currentPlaybackTime = updatedProgress
                    // Worked example: a duration of 90000 and an `updatedProgress` of 90000 give
                    // exactly 100.
                    val progress = if (duration > 0) currentPlaybackTime * 100 / duration else 0L
                    viewHolder.binding.circularProgress.progress = progress.toInt()
                    // Reaching exactly 100 records the item through `savePlayedPodcastInfo`,
                    // passing its duration and the true flag.
                    if (progress.toInt() == 100) {
                        MediaPlayerUtils.savePlayedPodcastInfo(mContext, items, items.media_duration.toLong(), true)
                    }
                }
            }
        }

    }
}
