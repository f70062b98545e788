package com.velvino.core.ui.stikcyfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.velvino.core.R
import com.velvino.core.cricket.dto.MatchItemModel
import com.velvino.core.cricket.dto.PlayingTeamsModel
import com.velvino.core.databinding.LayoutStickyCricketBinding
import com.velvino.core.ui.BaseFragment

/**
 * One page of the sticky strip: a match's two teams, the batting side first with its score and
 * overs ("245/6", "45.2 ov"). A match not started shows its teams only.
 */
class StickyCricketFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutStickyCricketBinding.inflate(inflater, container, false)
        val match = arguments?.getParcelable<MatchItemModel>(ARG_MATCH)
        val teams = match?.participants.orEmpty()
        if (teams.size >= 2) {
            val batting = teams.firstOrNull { it.now } ?: teams[0]
            val bowling = if (batting === teams[0]) teams[1] else teams[0]
            binding.teamBatting.text = teamName(batting)
            binding.teamBowling.text = teamName(bowling)
            binding.tvVs.text = getString(R.string.sticky_vs)
            binding.tvScore.text = batting.value?.substringBefore("(")?.trim().orEmpty()
            val over = batting.over
            binding.tvOver.text = if (over.isNullOrEmpty()) "" else getString(R.string.sticky_overs, over)
        }
        val iconUrl = arguments?.getString(ARG_ICON)
        if (!iconUrl.isNullOrEmpty()) {
            Glide.with(this).load(iconUrl).into(binding.ivBatting)
        }
        return binding.root
    }

    private fun teamName(team: PlayingTeamsModel): String =
        if (team.short_name.isNullOrEmpty()) team.name.orEmpty() else team.short_name

    companion object {
        private const val ARG_MATCH = "match"
        private const val ARG_ICON = "icon_url"

        @JvmStatic
        fun newInstance(match: MatchItemModel, iconUrl: String?): StickyCricketFragment {
            val fragment = StickyCricketFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_MATCH, match)
                putString(ARG_ICON, iconUrl)
            }
            return fragment
        }
    }
}
