/*
 * Lists the videos of one feed URL and opens a tapped video in VideoPlayActivity. The view model
 * is made in onCreate, so its state outlives view recreation. onViewCreated observes its uiState
 * with the view's lifecycle before asking it for the first page. Each success replaces the whole
 * list held in videos, which the inner adapter reads directly. A tap passes the item, the feed URL
 * as the related URL, and the navigation position on to the activity.
 */
package com.velvino.core.video.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.FragmentVideosListBinding
import com.velvino.core.databinding.ItemVideosListBinding
import com.velvino.core.io.utils.reObserve
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.UrlUtils
import com.velvino.core.video.viewmodel.VideoSectionViewModel

/**
 * A video section of core's navigation: the section's video feed as a list; a video opens in
 * VideoPlayActivity.
 */
class VideosListingFragment : BaseFragment() {

    private var _binding: FragmentVideosListBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewModel: VideoSectionViewModel
    /**
     * Shared with the adapter, which reads its size and items straight from it.
     */
    private val videos = ArrayList<NewsItems>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[VideoSectionViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVideosListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = VideoListAdapter()
        // Pulling to refresh only stops the spinner; no new fetch is made here.
        binding.swipeContainer.setOnRefreshListener { binding.swipeContainer.isRefreshing = false }
        reObserve(viewModel.uiState, viewLifecycleOwner) { model ->
            binding.loadingIndicators.visibility = View.GONE
            model.showError?.consume()?.let { UiUtil.showToastS(getString(R.string.download_failure_msg)) }
            model.showSuccess?.consume()?.let { feed ->
                videos.clear()
                // The list is replaced, not appended to, so each success shows just that reply's
                // results.
                videos.addAll(feed.results)
                list.adapter?.notifyDataSetChanged()
            }
        }
        val url = arguments?.getString(ARG_URL)
        if (!TextUtils.isEmpty(url)) {
            // Always asks for page 1 at the config's page size, or 20 when that is not positive.
            // The !! holds because isEmpty is false only for non-null text.
            viewModel.fetchVideoList(url!!, 1, UrlUtils.getDefaultPageSize())
        } else {
            binding.loadingIndicators.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun openVideo(item: NewsItems) {
        // The feed URL goes along as the related URL, which VideoDetailFragment uses when the
        // config has no belowvideodetail list.
        startActivity(
            Intent(requireContext(), VideoPlayActivity::class.java)
                .putExtra(VideoPlayActivity.VIDEO_ITEM, item)
                .putExtra(VideoPlayActivity.RELATED_URL, arguments?.getString(ARG_URL))
                .putExtra("navigation_position", arguments?.getInt(ARG_NAV_POS) ?: 0)
        )
    }

    private inner class VideoListAdapter : RecyclerView.Adapter<VideoHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            VideoHolder(ItemVideosListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = videos.size

        override fun onBindViewHolder(holder: VideoHolder, position: Int) {
            val item = videos[position]
            holder.binding.videoTitle.text =
                HtmlCompat.fromHtml(item.title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            holder.binding.videoDuration.text = item.media_duration
            Glide.with(holder.itemView).load(item.media_thumbnail).into(holder.binding.videoThumb)
            // The listener is set on every bind, so a recycled row opens the item now bound to it.
            holder.binding.videoRow.setOnClickListener { openVideo(item) }
        }
    }

    private class VideoHolder(val binding: ItemVideosListBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val ARG_URL = "url_string"
        private const val ARG_NAV_POS = "navigation_position"

        @JvmStatic
        fun newInstance(url: String?, navPos: Int): VideosListingFragment {
            val fragment = VideosListingFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_URL, url)
                putInt(ARG_NAV_POS, navPos)
            }
            return fragment
        }
    }
}
