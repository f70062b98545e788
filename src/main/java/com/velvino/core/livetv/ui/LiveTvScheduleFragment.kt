/*
 * Fetches the livetv-stream channel list from the URL in the config, turns each channel into a
 * Program row and shows the rows through LiveTvScheduleAdapter; a tap starts LiveTvActivity for
 * that channel. A missing URL and a failed fetch both end in the same toast.
 */
package com.velvino.core.livetv.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.databinding.FragmentLivetvScheduleBinding
import com.velvino.core.io.response.LiveTvUrlDetails
import com.velvino.core.livetv.adapter.LiveTvScheduleAdapter
import com.velvino.core.livetv.dto.LiveTvDetailNewResponse
import com.velvino.core.livetv.dto.Program
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.UiUtil

/**
 * The live TV section of core's navigation: the channels of the "livetv-stream" list, each with
 * what it shows now; a channel opens in LiveTvActivity.
 */
class LiveTvScheduleFragment : BaseFragment(), BaseFragment.LiveTvItemClickListner {

    private lateinit var recyclerView: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLivetvScheduleBinding.inflate(inflater, container, false)
        // The list is looked up by id in the inflated root rather than through a binding field.
        recyclerView = binding.root.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = ConfigManager.getInstance().getCustomApiUrl("livetv-stream")
        // With no URL nothing is fetched, and the list stays empty.
        if (url.isNullOrEmpty()) {
            UiUtil.showToastS(getString(R.string.login_error_msg))
            return
        }
        LiveTvUrlDetails().getLiveTvChannelList(url, object : LiveTvUrlDetails.LiveTvCallbacks {
            override fun onSuccess(sections: List<LiveTvDetailNewResponse>) {
                // The reply can arrive after the fragment is detached; isAdded guards showChannels
                // and getString, which needs an attached context.
                if (isAdded) showChannels(sections)
            }

            override fun onError(e: Exception) {
                if (isAdded) UiUtil.showToastS(getString(R.string.login_error_msg))
            }
        })
    }

    private fun showChannels(channels: List<LiveTvDetailNewResponse>) {
        // The channel title fills both name and channelName, the thumbnail becomes the image, and
        // the schedule title goes in the time line.
        val rows = channels.map { channel ->
            Program(name = channel.title, image = channel.thumb_image, timestamp = channel.schedule_title,
                channelName = channel.title)
        }
        // Null channelName and url and DFP set to false mean the rows carry no click URL and the
        // ad rows get no ad URLs.
        recyclerView.adapter = LiveTvScheduleAdapter(activity, rows, null, null, false, this)
    }

    override fun onLiveTvItemClicked(position: Int, url: String?) {
    }

    override fun onLiveTvItemClicked(view: View?, program: Program?, url: String?) {
        // The activity, not this fragment, starts LiveTvActivity, so the result for request code
        // 333 goes to the activity's onActivityResult; navigation_position is -1 when the
        // arguments lack it.
        requireActivity().startActivityForResult(
            Intent(requireContext(), LiveTvActivity::class.java)
                .putExtra("live_tv_name", program?.channelName)
                .putExtra("navigation_position", arguments?.getInt("navigation_position", -1) ?: -1), 333
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(navigationPosition: Int): LiveTvScheduleFragment {
            val fragment = LiveTvScheduleFragment()
            fragment.arguments = Bundle().apply { putInt("navigation_position", navigationPosition) }
            return fragment
        }
    }
}
