/*
 * Binds one live-match card from the first element of the bound list. It shows the series name,
 * both teams' short names and scores (bold for the team whose now flag is set), flags fetched
 * through loadFlag from URLs built by UrlUtility, the status line and an optional test-match
 * period. Tapping the card asks HomeActivity to open the match by gameId and sends a tap event.
 * Each bind may also send a view event, limited by this holder's mLastTaggedTime. A pin-to-home
 * card is shown only when DataManager reports status 1, and tapping it goes to
 * BaseActivity.checkPermissionAndOpenFloatingView.
 */
package com.cynera.ndtv.cricket.home.ui.adapter.vh

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.base.BaseViewHolder
import com.cynera.ndtv.cricket.common.manager.DataManager
import com.cynera.ndtv.cricket.common.ui.BaseActivity
import com.cynera.ndtv.cricket.common.ui.HomeActivity
import com.cynera.ndtv.cricket.common.utilities.Constants
import com.cynera.ndtv.cricket.common.utilities.UrlUtility
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.home.dto.MatchItemDataClass

class LiveMatchViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * The data always comes from dataSource[0]; pos only feeds the analytics label as pos + 1.
     */
    override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
        // if data source does not contains data return
        if (dataSource.isEmpty() || dataSource[0] == null) return
        val matchItem = dataSource[0] as MatchItemDataClass
        var participants = matchItem.participants
        // Only the first two participants are read: team01 fills the "one" views and team02 the
        // "two" views.
        val team01 = participants!![0]
        val team02 = participants[1]
        itemView.findViewById<TextView>(R.id.tv_series_name)!!.text = matchItem.customSeriesName
        // The team whose now flag is true gets its text wrapped in <b> and parsed by
        // Html.fromHtml. For example, now = true and shortName "IND" shows a bold IND, while now =
        // false sets the plain string.
        itemView.findViewById<TextView>(R.id.tv_player_one)!!.text =
            if (team01.now) Html.fromHtml("<b>${team01.shortName}</b>") else team01.shortName
        itemView.findViewById<TextView>(R.id.tv_player_two)!!.text =
            if (team02.now) Html.fromHtml("<b>${team02.shortName}</b>") else team02.shortName
        itemView.findViewById<TextView>(R.id.tv_score_one)!!.text =
            if (team01.now) Html.fromHtml("<b>${team01.formattedRun}</b>") else team01.formattedRun
        itemView.findViewById<TextView>(R.id.tv_score_two)!!.text =
            if (team02.now) Html.fromHtml("<b>${team02.formattedRun}</b>") else team02.formattedRun
        // Each flag URL is built from the team id as a string plus the match's seriesId, and the
        // same local is then reused for the second ImageView.
        var matchFlag1 = itemView.findViewById<ImageView>(R.id.iv_player_one)
        var urlForCricketFlags =
            UrlUtility.getUrlForCricketFlags(team01.id.toString(), matchItem.seriesId)
        loadFlag(matchFlag1, urlForCricketFlags)
        matchFlag1 = itemView.findViewById<ImageView>(R.id.iv_player_two)
        var urlForCricketFlags1 =
            UrlUtility.getUrlForCricketFlags(team02.id.toString(), matchItem.seriesId)
        loadFlag(matchFlag1, urlForCricketFlags1)
        itemView.findViewById<TextView>(R.id.tv_status)!!.text = matchItem.eventSubStatus
        // TextUtils.isEmpty treats null and "" alike. INVISIBLE, unlike GONE, keeps the period
        // row's space in the layout.
        if (!TextUtils.isEmpty(matchItem.testMatchPeriod)) {
            itemView.findViewById<TextView>(R.id.tv_match_period)!!.visibility =
                android.view.View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_match_period)!!.text =
                Html.fromHtml(matchItem.testMatchPeriod)!!
        } else {
            itemView.findViewById<TextView>(R.id.tv_match_period)!!.visibility =
                android.view.View.INVISIBLE
        }
        // The listener is set again on each bind, so it captures the current matchItem. Only a
        // HomeActivity context reacts, and the tap event is sent only after the match is opened.
        itemView.setOnClickListener {
            if (itemView.context is HomeActivity) {
                (itemView.context as HomeActivity).onMatchesListItemClicked(
                    true,
                    0,
                    0,
                    matchItem.gameId,
                    null
                )
                tagWidgetTapEvent(matchItem, pos, "Matches", Constants.LIVE_Matches_WIDGET);
            }
        }
        tagViewEvent(matchItem, pos, "Matches", Constants.LIVE_Matches_WIDGET)
        // custom API 172 toggles the "pin live match to home" option
        if (1 == DataManager.getCustomAPIStatus(172)) {
            // Both branches set visibility explicitly because a holder can be bound again with a
            // different API status. Any status other than 1 hides the card but keeps its space.
            itemView.findViewById<CardView>(R.id.cv_pin_to_home).visibility =
                android.view.View.VISIBLE
            itemView.findViewById<CardView>(R.id.cv_pin_to_home).setOnClickListener {
                if (itemView.context is BaseActivity) {
                    (itemView.context as BaseActivity).checkPermissionAndOpenFloatingView(
                        matchItem.gameId,
                        1,
                        null
                    )
                }
            }
        } else {
            itemView.findViewById<CardView>(R.id.cv_pin_to_home).visibility =
                android.view.View.INVISIBLE
        }
    }

    /**
     * Time of the last sent view event in milliseconds, kept per holder. It starts at 0, so the
     * first bind always passes the 10-second check.
     */
    private var mLastTaggedTime: Long = 0

    /**
     * Builds the label "pos+1 - type - eventName - name0 vs name1 - gameId" and sends it only when
     * the context is a BaseActivity. The gap must be strictly greater than 10000 ms. For example,
     * with a send at t, binds at t+5000 and t+10000 are skipped and one at t+10001 sends.
     */
    protected fun tagViewEvent(
        item: MatchItemDataClass,
        pos: Int,
        type: String,
        widgetType: String
    ) {
        // view events are sent at most once every 10 seconds
        if (10000 < (System.currentTimeMillis() - mLastTaggedTime)) {
            val valueEventParamSb = StringBuilder()
            valueEventParamSb.append((pos + 1).toString()).append(" - ").append(type).append(" - ")
            // When participants is null the middle segment is dropped. With pos 0, type "Matches"
            // and gameId 123 the label is "1 - Matches -  - 123".
            if (item.participants != null) {
                valueEventParamSb.append(
                    item.eventName.toString() + " - " + item.participants!![0].name.toString()
                            + " vs " + item.participants!![1].name.toString()
                )
            }
            valueEventParamSb.append(" - ").append(item.gameId)
            if (itemView.context is BaseActivity) {
                (itemView.context as BaseActivity).sendWidgetViewEvent(
                    itemView.context,
                    widgetType,
                    valueEventParamSb.toString()
                )
            }
            // The timestamp is updated even when the context is not a BaseActivity, so that case
            // also starts a new 10-second window.
            mLastTaggedTime = System.currentTimeMillis()
        }
    }

    /**
     * Uses the same label format as tagViewEvent but has no throttle and goes to
     * sendWidgetTapEvent. A null item sends nothing.
     */
    protected fun tagWidgetTapEvent(
        item: MatchItemDataClass?,
        pos: Int,
        type: String,
        widgetType: String
    ) {
        if (item != null) {
            val valueEventParamSb = StringBuilder()
            valueEventParamSb.append((pos + 1).toString()).append(" - ").append(type).append(" - ")
            if (item.participants != null) {
                valueEventParamSb.append(
                    item.eventName.toString() + " - " + item.participants!![0].name.toString()
                            + " vs " + item.participants!![1].name.toString()
                )
            }
            valueEventParamSb.append(" - ").append(item.gameId)
            if (itemView.context is BaseActivity) {
                (itemView.context as BaseActivity).sendWidgetTapEvent(
                    itemView.context,
                    widgetType,
                    valueEventParamSb.toString()
                )
            }
        }
    }

}
