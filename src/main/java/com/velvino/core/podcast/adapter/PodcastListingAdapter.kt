/*
 * Feeds a RecyclerView that mixes podcast episode rows, DFP and Taboola ad slots and a horizontal
 * continue-listening row, picking the row type from each item's contentType string. Playback state
 * is pushed in from outside. setCurrentPlayingItemId redraws every row so the play/pause icons
 * follow the playing id. updateCurrentPlaybackPosition stores one shared progress value and sends
 * a payload bind that refreshes only that row's circular progress. The nested continue-listening
 * adapter is held in a field so progress updates reach it too, and expanded description ids are
 * remembered so recycled rows keep their view-more state.
 */
package com.velvino.core.podcast.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.velvino.core.R
import com.velvino.core.ads.dfp.DfpListAdItemHolder
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager
import com.velvino.core.ads.taboola.TaboolaItemHolder
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.FragmentNewsTrendingBinding
import com.velvino.core.databinding.ItemViewPodcastBinding
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.utils.MediaPlayerUtils
import com.velvino.core.utils.MoreTextViewClickListener
import com.velvino.core.utils.TimeUtils
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.setResizableText
import com.velvino.core.views.WrapContentLinearLayoutManager
import java.util.Collections

class PodcastListingAdapter(
    context: Activity,
    mSectionTitle: String?,
    podcastList: List<NewsItems>,
    itemClickListner: RecyclerViewFragment.ListItemClickListner,
    continueListeningItemClickListener: RecyclerViewFragment.ContinueListeningItemClickListener
    ) :RecyclerView.Adapter<RecyclerView.ViewHolder>(), TaboolaDFPAdsManager.AdsClickListner {
    companion object {
        /**
         * Marker payload for partial binds; the three-argument onBindViewHolder matches on this
         * exact string and then updates only the circular progress.
         */
        const val PAYLOAD_PROGRESS = "refresh_circular_progress"
    }

    private var mContext: Activity
    private var mPodcastList: MutableList<NewsItems>?
    private val mItemClickListener: RecyclerViewFragment.ListItemClickListner?
    private val mCLItemClickListener: RecyclerViewFragment.ContinueListeningItemClickListener
    private var mContinueListingAdapter: ContinueListeningAdapter?=null
    /**
     * Ids of items whose description the user expanded; bindPodcastItem reads it to choose
     * collapsed or expanded text on every bind, so the state survives view recycling.
     */
    private var expandedViewsList = ArrayList<String>()
    private val mSecTitle: String?
    private var mCurrentPlayingItemId:String?=null
    private var isPlaying = false
    /**
     * Last progress handed to updateCurrentPlaybackPosition, in the same unit as media_duration
     * multiplied by 1000; one value is shared, and only the row notified with PAYLOAD_PROGRESS
     * reads it.
     */
    private var updatedProgress:Long=0L
    var mLayoutManager: WrapContentLinearLayoutManager? = null


    init {
        // The caller's list is wrapped rather than copied, so changes the caller makes through its
        // own reference show up in this adapter.
        mPodcastList = Collections.synchronizedList(podcastList)
        mContext = context
        mItemClickListener = itemClickListner
        mSecTitle = mSectionTitle
        mCLItemClickListener = continueListeningItemClickListener
    }

    override fun getItemViewType(position: Int): Int
    {
        // A position past the end gives a null contentType, which falls through to
        // TYPE_PODCAST_ITEM.
        val contentType = mPodcastList?.let {
            if (position < it.size) {
                it[position].contentType
            } else {
                null
            }
        }

        return when (contentType) {
            "dfp_list_ad_item" -> {
                TYPE_DFP_LIST_AD_ITEM
            }
            "taboola_ad_item" -> {
                TYPE_TABOOLA_AD_ITEM
            }
            "trending" -> {
                TYPE_CONTINUE_LISTENING
            }
            else -> {
                TYPE_PODCAST_ITEM
            }
        }
    }

    /**
     * Linear scan that returns the first index whose id matches, or -1 when the list is null,
     * empty or has no match.
     */
    fun findPositionById(currentItemId:String):Int {
        var index = -1
        mPodcastList?.let {
            if(it.isNotEmpty()){
                for (i in 0 until it.size) {
                    if (it[i].id == currentItemId) {
                        index = i
                        break
                    }
                }
            }
        }

        return index
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    )
    {
        // With no payload this delegates to super, which runs the full two-argument bind.
        if(payloads.isEmpty())
            super.onBindViewHolder(holder, position, payloads)
        else{
            for (item in payloads) {
                when(item){
                    PAYLOAD_PROGRESS -> {
                        val podcastItem = holder as PodcastListViewHolder
                        val listItem = mPodcastList!![position]
                        var duration = listItem.media_duration.toLongOrNull() ?: 0L

                        duration *= 1000
                        // Percentage of the episode played, for example media_duration "300"
                        // becomes 300000 and updatedProgress 150000 gives 50; a non-numeric or
                        // zero duration gives 0.
                        val progress = if (duration > 0) (updatedProgress * 100)/duration else 0L

                        podcastItem.binding.circularProgress.progress=progress.toInt()
                        // On reaching 100 the episode is saved as played with its full duration
                        // and the flag true.
                        if(progress.toInt()==100)
                            MediaPlayerUtils.savePlayedPodcastInfo(mContext, listItem, listItem.media_duration.toLong(), true)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        return when(viewType){
            TYPE_DFP_LIST_AD_ITEM -> {
                val view: View = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.dfp_listing_ad, viewGroup, false)
                DfpListAdItemHolder(view)
            }
            TYPE_TABOOLA_AD_ITEM -> {
                val view: View = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.taboola_ad_item, viewGroup, false)
                // This adapter is passed as the listener, so Taboola clicks come back to
                // onTaboolaAdClicked.
                TaboolaItemHolder(view, this)
            }
            TYPE_CONTINUE_LISTENING -> {
                val binding = FragmentNewsTrendingBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                ContinueListViewHolder(binding)
            }
            else -> {
                val binding = ItemViewPodcastBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                PodcastListViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts the holder to the type onCreateViewHolder built for the same view
        // type, which relies on getItemViewType giving the same answer at create and bind time.
        val newsHeadlines: NewsItems = mPodcastList!![position]
        when (getItemViewType(position)) {
            TYPE_DFP_LIST_AD_ITEM -> {
                (holder as DfpListAdItemHolder).loadDfpAdsInPodcastList(mContext, position, newsHeadlines.dfpListAdUrl,newsHeadlines.pubMaticListAdUrl)
            }

            TYPE_TABOOLA_AD_ITEM -> {
                (holder as TaboolaItemHolder).setTaboolaAdsInPodcastList(newsHeadlines,  position, mContext, mSecTitle)
            }

            TYPE_CONTINUE_LISTENING -> {
                bindContinueListing(holder as ContinueListViewHolder, position)
            }

            else -> {
                bindPodcastItem(holder as PodcastListViewHolder, position)
            }
        }
    }

    private fun bindContinueListing(holder: ContinueListViewHolder, position: Int) {
        // The row's adapter position is stored in the view tag.
        holder.itemView.tag = position

        val section = mPodcastList!![position]
        val clList = section.sublist
        // An empty or null sublist leaves the row as it was last bound, with no title, layout
        // manager or nested adapter set here.
        if (!clList.isNullOrEmpty())
        {
            val layoutParams = UiUtil.getLinearLayoutParams()
            layoutParams.setMargins(0, mContext.resources.getDimension(R.dimen.margin_8).toInt(), 0,0)
            holder.binding.root.layoutParams = layoutParams
            holder.binding.trendingTitle.text = mContext.getString(R.string.continue_listening)

            // Created lazily and reused on later binds of the same nested RecyclerView.
            if(mLayoutManager == null || holder.binding.recyclerView.layoutManager !== mLayoutManager)
                mLayoutManager = WrapContentLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)

            holder.binding.recyclerView.layoutManager = mLayoutManager

            // The nested adapter is built once per nested RecyclerView. Later binds only refresh it
            // when a current playing id exists, otherwise it keeps the list it already has.
            if(mContinueListingAdapter==null || holder.binding.recyclerView.adapter !== mContinueListingAdapter){
                mContinueListingAdapter = ContinueListeningAdapter(mContext,
                    mCurrentPlayingItemId, isPlaying,
                    clList, mPodcastList!!, mCLItemClickListener)

                holder.binding.recyclerView.adapter = mContinueListingAdapter
            }else{
                mCurrentPlayingItemId?.let {
                    mContinueListingAdapter!!.updateList(clList, mPodcastList!!, it, isPlaying)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mPodcastList!!.size
    }


    /**
     * Clears the list passed in, which need not be mPodcastList; the size is read first because
     * after clear() it would be 0 and no removal would be announced.
     */
    fun clearNewsList(newlistItem: MutableList<NewsItems>) {
        val size = newlistItem.size
        newlistItem.clear()
        notifyItemRangeRemoved(0, size)
    }

    override fun onDFBAdItemClicked(customTemplateAd: NativeCustomFormatAd?, content: String?) {
        // Forwards the click to the native ad, passing the clicked asset name.
        customTemplateAd?.performClick(content!!)
    }

    private fun bindPodcastItem(holder: PodcastListViewHolder, position: Int)
    {
        val listItem = mPodcastList!![position]
        holder.binding.itemTitle.text = UiUtil.getFromHtml(listItem.title)

        mContext.run {
            Glide.with(this).load(listItem.getMediaThumbnail())
                .transform(CenterCrop(), RoundedCorners(18))
                .apply(UiUtil.getGlideRequestOption(this))
                .into(holder.binding.itemThumbnail)
        }

        mContext.run{
            if(!TextUtils.isEmpty(listItem.description))
            {
                holder.binding.itemDesc.visibility=View.VISIBLE

                // viewMore is true, meaning the text starts collapsed, unless the user already
                // expanded this id.
                val viewMore = expandedViewsList.contains(listItem.id).not()

                val moreLessClickListener =
                    object : MoreTextViewClickListener {
                        // Collapsing removes the id, so the next bind shows the short form again.
                        override fun onClickViewLess(id: String?) {
                            if(expandedViewsList.contains(id))
                                expandedViewsList.remove(id)
                        }

                        // Expanding records the id so a rebind or recycled view shows the full
                        // text.
                        override fun onClickViewMore(id: String?) {
                            expandedViewsList.add(id!!)
                        }
                    }

                // The description HTML is turned into plain text and trimmed, then passed with the
                // item id so the callbacks above can record which item changed.
                holder.binding.itemDesc.setResizableText(UiUtil.getFromHtml(listItem.description).trim().toString(),
                    2,
                    viewMore,
                    null,
                    listItem.id,
                    moreLessClickListener
                )
            } else
                holder.binding.itemDesc.visibility= View.GONE
        }


        if(!TextUtils.isEmpty(listItem.pubDate)){
            holder.binding.itemDate.visibility=View.VISIBLE
            holder.binding.itemDate.text = TimeUtils.getUpdatedTime(listItem.pubDate)
        }else
            holder.binding.itemDate.visibility=View.GONE

        //Showing duration
        if(!TextUtils.isEmpty(listItem.media_duration)){
            holder.binding.itemDuration.visibility=View.VISIBLE
            holder.binding.itemDuration.text = TimeUtils.getVideoDurationFormatted(listItem.media_duration, mContext)
        }else
            holder.binding.itemDuration.visibility=View.GONE

        holder.binding.itemLayout.setOnClickListener{
            // The position captured at bind time is used to look up the id when the click happens.
            mItemClickListener?.onItemClicked(position, mPodcastList!![position].id, null, null)
        }

        var duration =listItem.media_duration.toLongOrNull() ?: 0L
        duration *= 1000

        // Same percentage formula as the payload path, but based on the stored last-played
        // position, so full binds show saved progress and payload binds show live progress.
        val progress = if (duration > 0) (MediaPlayerUtils.getLastPlayedPodcastPos(mContext, listItem.id) * 100)/ duration else 0L
        holder.binding.circularProgress.progress=progress.toInt()

        // The pause icon is shown only when a playing id is set, it matches this item and playback
        // is active; every other row gets the play icon.
        if(TextUtils.isEmpty(mCurrentPlayingItemId).not() && listItem.id==mCurrentPlayingItemId && isPlaying)
            holder.binding.playPause.setImageResource(R.drawable.pause_radio_white)
        else
            holder.binding.playPause.setImageResource(R.drawable.play_radio_white)

        // Only the last row shows emptySpace.
        if(position==mPodcastList!!.size-1)
            holder.binding.emptySpace.visibility=View.VISIBLE
        else
            holder.binding.emptySpace.visibility=View.GONE
    }

    /**
     * A full refresh redraws both the old and new playing rows' icons, and rebinding the
     * continue-listening row passes the new id to the nested adapter through updateList.
     */
    fun setCurrentPlayingItemId(id:String, isPlaying:Boolean){
        this.mCurrentPlayingItemId = id
        this.isPlaying = isPlaying

        notifyDataSetChanged()
    }

    /**
     * An id that is not in this list is ignored completely, including for the nested adapter.
     */
    fun updateCurrentPlaybackPosition(currentPlayingItemId: String, progress: Long) {
        val index = findPositionById(currentPlayingItemId)
        if(index!=-1){
            updatedProgress=progress
            notifyItemChanged(index, PAYLOAD_PROGRESS)

            // The update is forwarded to the continue-listening adapter only if it has been
            // created and has items.
            mContinueListingAdapter?.run {
                if(itemCount>0)
                    updateCurrentPlaybackPosition(currentPlayingItemId, progress)
            }
        }
    }

    override fun onTaboolaAdLoaded() {}

    override fun onTaboolaAdFailedToLoad() {}

    override fun onTaboolaAdClicked(itemPos: Int, adPos: Int, url: String?) {
        try{
            // Any exception from the lookup, such as an out-of-range itemPos, is caught and
            // printed instead of being thrown.
            if(mPodcastList!=null){
                if(mPodcastList!!.size > 0){
                    mItemClickListener?.onItemClicked(itemPos, mPodcastList!![itemPos].id, null, url)
                }
            }
        }catch (ex:Exception){
            ex.printStackTrace()
        }
    }

    inner class PodcastListViewHolder(val binding: ItemViewPodcastBinding):
        RecyclerView.ViewHolder(binding.root)

    inner class ContinueListViewHolder(val binding: FragmentNewsTrendingBinding) :
        RecyclerView.ViewHolder(binding.root)
}

/**
 * View type ids shared by getItemViewType and onCreateViewHolder; they only need to be distinct
 * from each other.
 */
const val TYPE_DFP_LIST_AD_ITEM = 1
const val TYPE_TABOOLA_AD_ITEM = 2
const val TYPE_CONTINUE_LISTENING = 3
const val TYPE_PODCAST_ITEM = 4
