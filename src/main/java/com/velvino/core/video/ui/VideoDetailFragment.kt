/*
 * Shows one video and the videos related to it, both as child fragments. On first creation,
 * onViewCreated plays the argument video through onVideoItemClicked and then builds the related
 * list with addRelatedVideos, which reads the video just stored in mVideo. onVideoItemClicked also
 * handles later picks, swapping the player in the same container and refilling the text. mVideo
 * holds the video now shown; it is saved with the state and used on restore and by
 * shareUsingIntent.
 */
package com.velvino.core.video.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.velvino.core.R
import com.velvino.core.ads.util.AdUtils
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.FragmentVideoDetailBinding
import com.velvino.core.share.ShareItem
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.uiUtil.ShareUtil
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.video.videoplayerutil.VideoFragment
import com.velvino.core.video.videoplayerutil.ima.player.Video

/**
 * One video (VideoPlayActivity): the player, the video's title, date and description, and the
 * related videos below (VideoSectionFragment); a related video plays here in its place.
 */
class VideoDetailFragment : BaseFragment() {

    private var _binding: FragmentVideoDetailBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    private var mVideo: NewsItems? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVideoDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On restore, the child player and related-list fragments come back through the child
        // fragment manager, so only the text views are refilled from the saved video.
        if (savedInstanceState == null) {
            arguments?.getParcelable<NewsItems>(ARG_VIDEO)?.let { onVideoItemClicked(it) }
            addRelatedVideos()
        } else {
            mVideo = savedInstanceState.getParcelable(ARG_VIDEO)
            mVideo?.let { item ->
                binding.videoTitle.text = HtmlCompat.fromHtml(item.title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.videoPubDuration.text = item.pubDate
                if (!TextUtils.isEmpty(item.description)) {
                    binding.videoDesciption.setHtmlFromString(item.description, requireContext())
                }
                binding.videoDesciption.visibility = if (TextUtils.isEmpty(item.description)) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the video now shown, which after a related pick is no longer the argument video.
        outState.putParcelable(ARG_VIDEO, mVideo)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Plays item here: its player replaces the one playing and its details are shown. */
    fun onVideoItemClicked(item: NewsItems) {
        // Stored before the media check, so a video without a file can still be shared and saved,
        // though no player or text changes.
        mVideo = item
        val url = item.mediaFilePath ?: return
        // Any URL containing m3u8 is played as HLS and every other as MP4.
        val type = if (url.contains("m3u8")) Video.VideoType.HLS else Video.VideoType.MP4
        // Subscribed users and items whose media_ads is "0" get no pre-roll ad; an empty ad URL is
        // passed instead.
        val adUrl = if (PreferencesManager.getInstance(requireContext()).isSubscribedUser || item.media_ads == "0") ""
        else AdUtils.getVideoPreRollAdId()
        val player = VideoFragment.newInstance(
            url, adUrl, type, item.title, item.title, item.id, "", item.contentType, item.show,
            item.media_fullImage, 0L, false, "", false, "Video - Detail", true, false, false
        )
        // The player is tagged with its own URL, and commitAllowingStateLoss lets a pick go
        // through even after the state was saved.
        childFragmentManager.beginTransaction().replace(R.id.media_container, player, url).commitAllowingStateLoss()
        binding.videoTitle.text = HtmlCompat.fromHtml(item.title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.videoPubDuration.text = item.pubDate
        if (!TextUtils.isEmpty(item.description)) {
            binding.videoDesciption.setHtmlFromString(item.description, requireContext())
        }
        binding.videoDesciption.visibility = if (TextUtils.isEmpty(item.description)) View.GONE else View.VISIBLE
    }

    /** The related videos: the "belowvideodetail" feed of the config, else the list this video came from. */
    private fun addRelatedVideos() {
        val tab = ConfigManager.getInstance().getCustomApiObj("belowvideodetail")?.tabs?.firstOrNull()
        // The first tab of the config's belowvideodetail entry wins. Without it the related URL
        // argument is used and the title is null; with neither, no list is added.
        val url = tab?.url ?: arguments?.getString(ARG_RELATED_URL) ?: return
        val args = Bundle().apply {
            putString("title", tab?.name)
            putString("url_string", url)
            putInt("navigation_position", arguments?.getInt("navigation_position") ?: 0)
            // These read mVideo, which onVideoItemClicked has already set when called from
            // onViewCreated.
            putString("play_url", mVideo?.mediaFilePath)
            putString("video_item_link", mVideo?.link)
            putString("video_detail", mVideo?.description)
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.detail_container, VideoSectionFragment.getInstance(args))
            .commitAllowingStateLoss()
    }

    fun shareUsingIntent() {
        val video = mVideo ?: return
        val shareItem = ShareItem()
        // The HTML title is turned into plain text for sharing.
        shareItem.title = HtmlCompat.fromHtml(video.title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        shareItem.link = video.link
        shareItem.desc = video.description ?: ""
        shareItem.itemID = video.id
        shareItem.itemType = "video"
        shareItem.category = "video"
        ShareUtil.shareVideoPLayItem(activity, shareItem)
    }

    companion object {
        private const val ARG_VIDEO = "video_item"
        private const val ARG_RELATED_URL = "related_url"

        fun newInstance(video: NewsItems?, relatedUrl: String?, navPos: Int): VideoDetailFragment {
            val fragment = VideoDetailFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_VIDEO, video)
                putString(ARG_RELATED_URL, relatedUrl)
                putInt("navigation_position", navPos)
            }
            return fragment
        }
    }
}
