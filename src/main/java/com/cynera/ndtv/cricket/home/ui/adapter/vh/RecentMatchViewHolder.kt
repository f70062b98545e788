/*
 * Binds one recent match into a card of two teams, bolding the short name and score of the side
 * named as winner in the sub status. Along the way it loads both flags and wires a tap that opens
 * the match in HomeActivity. Each bind and each tap reports an analytics event built from the same
 * label format. View events share a per-holder timestamp, so rapid rebinds of this holder report
 * at most one view.
 */
package com.cynera.ndtv.cricket.home.ui.adapter.vh

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.base.BaseViewHolder
import com.cynera.ndtv.cricket.common.CricketApplication
import com.cynera.ndtv.cricket.common.ui.BaseActivity
import com.cynera.ndtv.cricket.common.ui.HomeActivity
import com.cynera.ndtv.cricket.common.utilities.Constants
import com.cynera.ndtv.cricket.common.utilities.UrlUtility
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.home.dto.MatchItemDataClass
import com.cynera.ndtv.cricket.home.dto.Participant

class RecentMatchViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Time of the last view event sent by this holder; starting at 0 lets the first bind always
     * pass the throttle.
     */
    private var mLastTaggedTime = 0L

    override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
        // Only the first element of the list is used; an empty list or a null first entry leaves
        // the views as they were.
        if (dataSource.isNullOrEmpty() || dataSource[0] == null) {
            return
        }

        // The first entry must be a MatchItemDataClass, and it needs at least two participants for
        // the indexes below.
        val data = dataSource[0] as MatchItemDataClass
        val participantOne: Participant = data.participants[0]
        val participantTwo: Participant = data.participants[1]

        val seriesName = itemView.findViewById<TextView>(R.id.tv_series_name)
        seriesName.text = data.customSeriesName

        // The winning team's name is the part of the sub status before the "beat" text
        val statusChunked = if (!TextUtils.isEmpty(data.eventSubStatus)) data.eventSubStatus.split(CricketApplication.getAppContext().getString(R.string.text_beat))[0].trim() else ""
        // For example, a sub status of "India beat Australia by 5 wickets" yields "India", which
        // matches that participant's name ignoring case, so only that side's short name is bolded.
        val compWithOne = if (participantOne.name.equals(statusChunked, true)) Html.fromHtml("<b>" + participantOne.shortName + "<b>") else participantOne.shortName
        val compWithTwo = if (participantTwo.name.equals(statusChunked, true)) Html.fromHtml("<b>" + participantTwo.shortName + "<b>") else participantTwo.shortName

        itemView.findViewById<TextView>(R.id.tv_player_one).text = compWithOne
        itemView.findViewById<TextView>(R.id.tv_player_two).text = compWithTwo

        // The score uses the same name match as the team name, so the winner's score is bolded and
        // the other side's stays plain text.
        val compOneScore = if (participantOne.name.equals(statusChunked, true)) Html.fromHtml("<b>" + participantOne.formattedRun + "</b>") else participantOne.formattedRun
        val compTwoScore = if (participantTwo.name.equals(statusChunked, true)) Html.fromHtml("<b>" + participantTwo.formattedRun + "</b>") else participantTwo.formattedRun

        itemView.findViewById<TextView>(R.id.tv_score_one).text = compOneScore
        itemView.findViewById<TextView>(R.id.tv_score_two).text = compTwoScore

        // The flag URL is built from the participant id and the series id, so the same team can
        // have a different flag per series.
        loadFlag(itemView.findViewById<ImageView>(R.id.iv_player_one),
                UrlUtility.getUrlForCricketFlags(participantOne.id.toString(),
                        data.seriesId
                ))
        loadFlag(itemView.findViewById<ImageView>(R.id.iv_player_two),
                UrlUtility.getUrlForCricketFlags(participantTwo.id.toString(),
                        data.seriesId
                ))

        itemView.findViewById<TextView>(R.id.tv_status).text = data.eventSubStatus

        // The tap opens the match by gameId and logs a tap event only when the item sits inside a
        // HomeActivity; in any other context it does nothing.
        itemView.setOnClickListener {
            if (itemView.context is HomeActivity) {
                val gameId = data.gameId
                (itemView.context as HomeActivity).onMatchesListItemClicked(false, 0, 0, gameId, null)
                tagWidgetTapEvent(data, pos, "Matches", Constants.RECENT_Matches_WIDGET)
            }
        }

        // Called on every bind, but tagViewEvent drops calls within the throttle window.
        tagViewEvent(data, pos, "Matches", Constants.RECENT_Matches_WIDGET)
    }

    // View events are sent at most once every 10 seconds
    protected fun tagViewEvent(item: MatchItemDataClass, pos: Int, type: String, widgetType: String) {
        // Because the check is ">=", a call exactly 10000 ms after the last one is still skipped.
        if (10000 >= (System.currentTimeMillis() - mLastTaggedTime)) {
            return
        }

        // The label reads position (1-based), type, event name and teams, then gameId; for
        // example, pos 0 gives "1 - Matches - <eventName> - <team A> vs <team B> - <gameId>".
        val widgetData = StringBuilder()
        widgetData.append((pos + 1).toString())
        widgetData.append(" - ")
        widgetData.append(type)
        widgetData.append(" - ")

        // The team part is added only when participants is non-null; it still reads indexes 0 and
        // 1.
        item.participants?.let {
            widgetData.append(item.eventName + " - " + item.participants[0].name + " vs " + item.participants[1].name)
        }

        widgetData.append(" - ").append(item.gameId)
        if (itemView.context is BaseActivity) {
            (itemView.context as BaseActivity).sendWidgetViewEvent(itemView.context, widgetType, widgetData.toString())
        }

        // The timestamp is updated even when the context is not a BaseActivity and nothing was
        // sent, so that case also starts a new window.
        mLastTaggedTime = System.currentTimeMillis()
    }

    /**
     * Builds the same label as tagViewEvent, but taps are not throttled and do not touch
     * mLastTaggedTime.
     */
    protected fun tagWidgetTapEvent(item: MatchItemDataClass?, pos: Int, type: String, widgetType: String) {
        if (item == null) {
            return
        }

        val widgetData = StringBuilder()
        widgetData.append((pos + 1).toString())
        widgetData.append(" - ")
        widgetData.append(type)
        widgetData.append(" - ")

        item.participants?.let {
            widgetData.append(item.eventName + " - " + item.participants[0].name + " vs " + item.participants[1].name)
        }

        widgetData.append(" - ").append(item.gameId)
        if (itemView.context is BaseActivity) {
            (itemView.context as BaseActivity).sendWidgetTapEvent(itemView.context, widgetType, widgetData.toString())
        }
    }
}
