/*
 * Fetches a radio station's schedule from the URL passed in the fragment arguments, shows the show
 * on air and the shows after it in a list, and plays or pauses the station's stream. When the view
 * is created, a player service connection is built and its playback state is observed to drive the
 * spinner and the play/pause icon; then the schedule request is started. The schedule loads in a
 * coroutine tied to the view lifecycle, and showSchedule splits the programs around the current
 * time. The play button hands the service a one-item queue holding the stream. All inputs come
 * from the argument keys written by newInstance.
 */
package com.velvino.core.radio.ui

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.LiveRadioBinding
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.livetv.adapter.LiveTvSectionAdapter
import com.velvino.core.livetv.dto.Program
import com.velvino.core.mediaplayer.PlayerDataSource
import com.velvino.core.mediaplayer.ext.isPlaying
import com.velvino.core.mediaplayer.services.MediaPlayerServiceConnection
import com.velvino.core.radio.adapter.LiveRadioAdapter
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import kotlinx.coroutines.launch
import java.util.Date

/**
 * The live radio section: the show on air with play/pause of the station's stream (through the
 * player service, category "Radio"), and the shows coming up next.
 */
class LiveRadioFragment : BaseFragment(), BaseFragment.LiveTvItemClickListner,
    BaseFragment.ScrollToPositionListener {

    private var _binding: LiveRadioBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var recyclerView: RecyclerView
    private var connection: MediaPlayerServiceConnection? = null
    private var stationTitle: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LiveRadioBinding.inflate(inflater, container, false)
        recyclerView = binding.root.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new connection is made each time the view is created and kept in connection for the
        // play button.
        val serviceConnection = MediaPlayerServiceConnection(requireContext(), PlayerDataSource)
        connection = serviceConnection
        // Observing with viewLifecycleOwner stops state updates once the view is destroyed.
        serviceConnection.playbackState.observe(viewLifecycleOwner) { state -> showPlaybackState(state) }
        binding.playPauseIv.setOnClickListener { onPlayPauseClick() }
        loadSchedule()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun loadSchedule() {
        // Without a schedule URL nothing is requested and no failure message is shown.
        val url = arguments?.getString("url_string") ?: return
        val api = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
        viewLifecycleOwner.lifecycleScope.launch {
            // Any exception from the request becomes null, so a network failure ends in the same
            // failure toast as an empty schedule.
            val schedule = try {
                api.getLiveRadioList(url)?.body()?.live?.schedule
            } catch (e: Exception) {
                null
            }
            // The view may have been destroyed while the request was in flight; touching the
            // binding then would throw.
            if (_binding == null) return@launch
            if (schedule?.program.isNullOrEmpty()) {
                UiUtil.showToastS(getString(R.string.download_failure_msg))
                return@launch
            }
            // The non-null assertions hold because the check above returned on a null schedule or
            // an empty program list.
            stationTitle = schedule!!.title
            showSchedule(schedule.program!!)
        }
    }

    /** The show on air is the last one started; those after it come up next. */
    private fun showSchedule(programs: List<Program>) {
        val now = Date()
        // A program whose time cannot be read gives null, which is not false, so it never counts
        // as started. Example: starts at 9:00, 10:00 and 11:00 with now at 10:30 give index 1, and
        // drop(2) leaves only the 11:00 show as upcoming. If nothing has started, the index is -1:
        // the on-air views stay unchanged and drop(0) lists every program.
        val started = programs.indexOfLast { ApplicationUtils.getProgramTime(it)?.after(now) == false }
        programs.getOrNull(started)?.let { onAir ->
            binding.nowPlayingText.text = onAir.name
            Glide.with(this).load(onAir.image).into(binding.showImage)
        }
        val rows = ArrayList<Program>()
        // The header row is always first, even when no shows follow.
        rows.add(Program(type = RADIO_UPCOMING_HEADER))
        rows.addAll(programs.drop(started + 1))
        val isSubscribed = PreferencesManager.getInstance(requireContext()).isSubscribedUser
        // Only non-subscribers get a trailing row typed BOTTOM_TABOOLA.
        if (!isSubscribed) {
            rows.add(Program(type = BOTTOM_TABOOLA))
        }
        // Missing position arguments fall back to 0.
        val navPos = arguments?.getInt("navigation_position") ?: 0
        val section = ConfigManager.getInstance().getSection(arguments?.getInt("section_position") ?: 0, navPos)
        recyclerView.adapter = LiveRadioAdapter(
            rows, requireContext(), this, section, ConfigManager.getInstance().getNavigation(navPos)?.title ?: "",
            if (isSubscribed) LiveTvSectionAdapter.SHOW_MORE_VISIBLE_COUNT_PREMIUM else LiveTvSectionAdapter.SHOW_MORE_VISIBLE_COUNT,
            this
        )
    }

    private fun onPlayPauseClick() {
        val serviceConnection = connection ?: return
        // Anything other than playing starts the stream, including when no state has arrived yet.
        if (serviceConnection.playbackState.value?.isPlaying == true) {
            serviceConnection.transportControls.pause()
            return
        }
        // The queue is this one stream item, whose id RADIO_ID is the id that playFromMediaId asks
        // for below.
        val stream = NewsItems().apply {
            id = RADIO_ID
            title = stationTitle
            mediaFilePath = arguments?.getString("stream_url")
            media_duration = "0"
        }
        serviceConnection.playPodcast(listOf(stream), arguments?.getString("title"), stationTitle, "Radio")
        serviceConnection.transportControls.playFromMediaId(RADIO_ID, null)
    }

    private fun showPlaybackState(state: PlaybackStateCompat?) {
        val binding = _binding ?: return
        // The spinner shows only while buffering, including when the stream is playing.
        binding.progressBar.visibility =
            if (state?.state == PlaybackStateCompat.STATE_BUFFERING) View.VISIBLE else View.GONE
        binding.playPauseIv.setImageResource(if (state?.isPlaying == true) R.drawable.ic_large_pause else R.drawable.ic_large_play)
    }

    override fun onScroll(position: Int) {
        recyclerView.scrollToPosition(position)
    }

    /**
     * Clicks by position are ignored on this screen.
     */
    override fun onLiveTvItemClicked(position: Int, url: String?) {
    }

    /**
     * Only a non-empty URL opens a link; other clicks do nothing.
     */
    override fun onLiveTvItemClicked(view: View?, program: Program?, url: String?) {
        if (!url.isNullOrEmpty()) {
            openExternalLinks(url)
        }
    }

    companion object {
        const val RADIO_UPCOMING_HEADER = "radio_upcoming_header"
        const val BOTTOM_TABOOLA = "radio_bottom_taboola"
        private const val RADIO_ID = "live_radio"

        @JvmStatic
        fun newInstance(title: String?, url: String?, streamUrl: String?, navigationPos: Int, sectionPos: Int): LiveRadioFragment {
            val fragment = LiveRadioFragment()
            fragment.arguments = Bundle().apply {
                putString("title", title)
                putString("url_string", url)
                putString("stream_url", streamUrl)
                putInt("navigation_position", navigationPos)
                putInt("section_position", sectionPos)
            }
            return fragment
        }
    }
}
