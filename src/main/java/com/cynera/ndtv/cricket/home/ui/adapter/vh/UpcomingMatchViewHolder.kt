/*
 * Binds one upcoming-match card: team short names and flags, series name, date, an optional
 * sub-status line, and a pin button shown only when the start is at most thirty minutes away. Each
 * bind also sends a view analytics event. A tap sends a throttled tap event, then hands the
 * HomeActivity a MatchItem built by getMatchInMatchItem and getParticipants. mLastTaggedTime is
 * the only state kept across binds, and it throttles tap events.
 */
package com.cynera.ndtv.cricket.home.ui.adapter.vh

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.base.BaseViewHolder
import com.cynera.ndtv.cricket.common.ui.BaseActivity
import com.cynera.ndtv.cricket.common.ui.HomeActivity
import com.cynera.ndtv.cricket.common.utilities.Constants
import com.cynera.ndtv.cricket.common.utilities.UrlUtility
import com.cynera.ndtv.cricket.common.utilities.Utility
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.home.dto.MatchItemDataClass
import com.cynera.ndtv.cricket.matches.dto.MatchItem
import com.cynera.ndtv.cricket.matches.dto.PlayingTeamsDTO

class UpcomingMatchViewHolder(itemView: View) : BaseViewHolder(itemView){

    /**
     * Wall-clock time in ms of the last tap event. It starts at zero, so the first tap always
     * passes the 10-second check, because the current time minus 0 is far above 10000.
     */
    private var mLastTaggedTime: Long = 0

    override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
        // Index 0 is read without an empty check, so callers must pass a non-empty list.
        if(dataSource[0] is MatchItemDataClass){
            val data =dataSource[0] as MatchItemDataClass

            // The match must have at least two participants, or the index throws.
            val participant1 = data.participants[0]
            val participant2 = data.participants[1]

            itemView.findViewById<TextView>(R.id.tv_series_name).text=data.customSeriesName

            itemView.findViewById<TextView>(R.id.tv_player_one).text = participant1.shortName
            itemView.findViewById<TextView>(R.id.tv_player_two).text = participant2.shortName
            // Each flag URL is built from the participant's id plus the series id.
            val url = UrlUtility.getUrlForCricketFlags(
                participant1.id.toString(),
                (data.seriesId)
            )
            loadFlag(itemView.findViewById<ImageView>(R.id.iv_player_one), url)
            val url2 = UrlUtility.getUrlForCricketFlags(
                participant2.id.toString(),
                (data.seriesId)
            )
            loadFlag(itemView.findViewById<ImageView>(R.id.iv_player_two), url2)
            itemView.findViewById<TextView>(R.id.tv_date_time).text = data.formattedDateTime

            // Each branch sets both views, so a recycled card never keeps the previous match's
            // sub-status state.
            if (!TextUtils.isEmpty(data.eventSubStatus)) {
                itemView.findViewById<TextView>(R.id.tv_game_sub_status).visibility=View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_game_sub_status).text=data.eventSubStatus
                itemView.findViewById<View>(R.id.empty_view_date).visibility=View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tv_game_sub_status).visibility=View.GONE
                itemView.findViewById<View>(R.id.empty_view_date).visibility=View.VISIBLE
            }

            // Replaced on every bind, so the listener captures this bind's data and pos. It
            // assumes the context is a HomeActivity, which the analytics calls check but this cast
            // does not.
            itemView.setOnClickListener {
                tagWidgetTapEvent(
                    data,
                    pos,
                    "Matches",
                    Constants.UPCOMING_Matches_WIDGET
                );
                (itemView.context as HomeActivity).onMatchesListItemClicked(
                    false,
                    0,
                    0,
                    data.gameId,
                    getMatchInMatchItem(data)
                );
            }
            // Sent on every bind, so a match scrolled back into view is tagged again.
            tagViewEvent(data, pos, "Matches", Constants.UPCOMING_Matches_WIDGET)

            if (!TextUtils.isEmpty(data.startDate)) {
                // Negative once the start time has passed.
                val timeRemaining: Long =
                    Utility.getMatchStartDateInCalender(data.startDate).timeInMillis - System.currentTimeMillis()
                val thirtyMinute = 60 * 30 * 1000L
                // Example: 20 minutes left gives 1,200,000 ≤ 1,800,000, so the pin is shown; 45
                // minutes gives 2,700,000, so it is hidden. A negative value, meaning already
                // started, also shows it.
                if (thirtyMinute >= timeRemaining) {
                    itemView.findViewById<CardView>(R.id.cv_pin_to_home).visibility=View.VISIBLE
                    itemView.findViewById<CardView>(R.id.cv_pin_to_home).setOnClickListener {
                        // When the context is not a BaseActivity, tapping the pin does nothing.
                        if (itemView.context is BaseActivity) {
                            (itemView.context as BaseActivity).checkPermissionAndOpenFloatingView(
                                data.gameId,
                                0, data.startDate
                            )
                        }
                    }
                }else{
                    itemView.findViewById<CardView>(R.id.cv_pin_to_home).visibility=View.GONE
                }

            }else{
                // Without a start date, the time left cannot be worked out, so the pin is hidden.
                itemView.findViewById<CardView>(R.id.cv_pin_to_home).visibility=View.GONE
            }
        }
    }



    /**
     * Copies the display model field by field into a new MatchItem, the shape
     * onMatchesListItemClicked takes.
     */
    private fun getMatchInMatchItem(match: MatchItemDataClass): MatchItem {
        val matchItem = MatchItem()
        // set the values from match data class to matchItem
        matchItem.end_date = match.endDate
        matchItem.start_date = match.startDate
        matchItem.game_id = match.gameId
        matchItem.series_id = match.seriesId
        matchItem.event_session = match.eventSession
        matchItem.event_day = match.eventDay
        matchItem.event_status = match.eventStatus
        matchItem.event_sub_status = match.eventSubStatus
        matchItem.event_day = match.eventDay
        matchItem.venue_name = match.venueName
        matchItem.venue_id = match.venueId
        matchItem.event_name = match.eventName
        matchItem.event_stage = match.eventStage
        matchItem.event_session = match.eventSession
        // Participants are copied into new PlayingTeamsDTO objects rather than shared.
        matchItem.participants = getParticipants(match)
        matchItem.event_format = match.eventFormat
        matchItem.event_is_daynight = match.eventIsDaynight
        matchItem.event_priority = match.eventPriority
        matchItem.series_name = match.seriesName
        matchItem.event_state = match.eventState
        matchItem.league_code = match.leagueCode

        return matchItem
    }

    /**
     * Returns one PlayingTeamsDTO per participant, in the same order; no participants gives an
     * empty list.
     */
    private fun getParticipants(match: MatchItemDataClass): ArrayList<PlayingTeamsDTO> {
        val participants = arrayListOf<PlayingTeamsDTO>()
        val size = match.participants.size
        for (i in 0 until size) {
            val playingTeams = PlayingTeamsDTO()
            playingTeams.firstup = match.participants[i].firstup
            playingTeams.name = match.participants[i].name
            playingTeams.short_name = match.participants[i].shortName
            playingTeams.value = match.participants[i].value
            playingTeams.now = match.participants[i].now
            playingTeams.id = match.participants[i].id
            participants.add(playingTeams)
        }
        return participants
    }
    /**
     * Builds the label "position - type - event - team1 vs team2 - gameId", with a 1-based
     * position: pos 0 gives "1 - Matches - …".
     */
    protected fun tagViewEvent(
        item: MatchItemDataClass,
        pos: Int,
        type: String,
        widgetType: String
    ) {
        val builder: java.lang.StringBuilder = StringBuilder()
        builder.append((pos + 1).toString()).append(" - ")
        builder.append(type).append(" - ")
        // Null participants drop the team part; otherwise both index 0 and index 1 are read.
        if (item.participants != null) {
            builder.append(
                item.eventName + " - " + item.participants[0].name + " vs " + item.participants[1].name
            )
        }
        builder.append(" - ").append(item.gameId)

        // When the context is not a BaseActivity, the event is built and then dropped.
        if (itemView.context is BaseActivity) {
            (itemView.context as BaseActivity).sendWidgetViewEvent(
                itemView.context,
                widgetType,
                builder.toString()
            )
        }
    }

    /**
     * Builds the same label as tagViewEvent but sends it as a tap event.
     */
    protected fun tagWidgetTapEvent(
        item: MatchItemDataClass?,
        pos: Int,
        type: String,
        widgetType: String
    ) {
        // Taps within 10 seconds of the last tagged one are not sent again
        if (item == null || 10000 >= System.currentTimeMillis() - mLastTaggedTime) {
            return
        }
        val builder: java.lang.StringBuilder = StringBuilder()
        builder.append((pos + 1).toString()).append(" - ")
        builder.append(type).append(" - ")
        if (item.participants != null) {
            builder.append(
                item.eventName + " - " + item.participants[0].name + " vs " + item.participants[1].name
            )
        }
        builder.append(" - ").append(item.gameId)

        if (itemView.context is BaseActivity) {
            (itemView.context as BaseActivity).sendWidgetTapEvent(
                itemView.context,
                widgetType,
                builder.toString()
            )
        }
        // Set even when the context is not a BaseActivity and nothing was sent. Example: a tap at
        // t is sent, one at t+8s is ignored, and one at t+11s is sent.
        mLastTaggedTime = System.currentTimeMillis()
    }

}
