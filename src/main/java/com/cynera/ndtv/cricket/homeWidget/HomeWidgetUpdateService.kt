/*
 * Keeps a home-screen cricket widget filled with one match, as a foreground service that acts as
 * the view for CricketHomeWidgetPresenter. A start command attaches the service to the presenter
 * and requests the widget config. The callbacks then run onHomeWidgetMatchUrlAvailable,
 * requestMatchData, onMatchDataAvailable, getFilteredDataForWidget, onFilteredDataAvaibleForWidget
 * and finally updateDataOnWidget, which draws the first match of the selected type. The selected
 * type (0 Now, 1 Recent, 2 Upcoming) lives in PreferenceHelper and is read and rewritten by
 * several methods, so that stored value is the state they share. Widget taps arrive as local
 * broadcasts and are routed to presenter navigation, type switches, app launch or a calendar
 * entry, and most of them are also logged to analytics.
 */
package com.cynera.ndtv.cricket.homeWidget

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.IBinder
import android.text.Html
import android.text.TextUtils
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.tagmanager.DataLayer
import com.google.android.gms.tagmanager.TagManager
import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.common.CricketApplication
import com.cynera.ndtv.cricket.common.manager.ApiHelper
import com.cynera.ndtv.cricket.common.ui.Home
import com.cynera.ndtv.cricket.common.utilities.Log
import com.cynera.ndtv.cricket.common.utilities.PreferenceHelper
import com.cynera.ndtv.cricket.common.utilities.Utility
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.home.dto.MatchItemDataClass

import java.io.Serializable

class HomeWidgetUpdateService : Service(), CricketHomeWidgetContract.CricketHomeWidgetView {
    /**
     * Created by the first onStartCommand and reused by later ones. The receiver reads its
     * tap-debounce fields (lastTime, lastAction) and its selectedMatch.
     */
    private var presenter: CricketHomeWidgetPresenter? = null
    private var mSelectedMatchType: Int = 0

    override fun onTopItemsDownloaded(data: MutableList<BaseDataClass>) {
        TODO("not implemented")
    }

    override fun startService(service: Intent?): ComponentName? {
        return super.startService(service)
    }

    override fun onCreate() {
        super.onCreate()
        mSelectedMatchType = PreferenceHelper.getInstance(this).widgetSelectedMatchType
        // Runs in the foreground under notification id 1 while it keeps refreshing the widget. From
        // Android O that notification needs an existing channel, and on every version a small icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                    NotificationChannel("widget_work_channel", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
        }
        startForeground(1, NotificationCompat.Builder(this, "widget_work_channel").setSmallIcon(R.drawable.ic_notifi_small).build())
    }

    /**
     * Every start command re-attaches the view and asks again for the widget config, so a repeated
     * start triggers the whole fetch-and-draw chain again. The return value is the Service
     * default.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null && intent.action.equals("CANCEL",ignoreCase=true)) {
            stopSelf()
        }
        // Taps reach the service as local broadcasts whose action and extra key are both
        // "VIEW_ID". onDestroy unregisters this receiver.
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(receiver, IntentFilter("VIEW_ID"))
        if (presenter == null) {
            presenter = CricketHomeWidgetPresenter()
        }
        presenter!!.attachView(this)
        // Initialises ApiHelper only when it is not ready yet, before the request on the next line
        // uses it.
        if (!ApiHelper.isServiceReady()) {
            ApiHelper.init(applicationContext)
        }
        // The result comes back asynchronously through onHomeWidgetMatchUrlAvailable.
        presenter!!.getMatchUrlFromWidgetConfig(getString(R.string.home_widget_config_url))
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onHomeNewsFeedDataAvailable(data: MutableList<BaseDataClass>) {
    }

    /**
     * The data passed in is ignored here. The presenter is asked for the filtered widget data,
     * which it delivers through onFilteredDataAvaibleForWidget.
     */
    override fun onMatchDataAvailable(data: SparseArray<MutableList<BaseDataClass>>) {
        presenter?.getFilteredDataForWidget()
    }

    override fun onFilteredDataAvaibleForWidget(data: SparseArray<MutableList<BaseDataClass>>?) {
        updateDataOnWidget(data)
    }

    /**
     * Applies the presenter's arrow and live-tab availability, then styles the tab for the stored
     * type using only partial updates, so every view not touched here keeps its current state.
     */
    override fun updateNextPrevViewStatus(isLiveMatchAvaibale: Boolean, isNextAvail: Boolean, isPrevAvaail: Boolean) {
        val views = RemoteViews("com.cynera.ndtv.cricket", R.layout.cricket_app_widget)
        val name = ComponentName(applicationContext, CricketAppWidget::class.java)
        val instance = AppWidgetManager.getInstance(applicationContext)
        views.setViewVisibility(R.id.tv_next, if (isNextAvail) View.VISIBLE else View.INVISIBLE)
        views.setViewVisibility(R.id.tv_prev, if (isPrevAvaail) View.VISIBLE else View.INVISIBLE)
        views.setViewVisibility(R.id.tv_live_match_switch, if (isLiveMatchAvaibale) View.VISIBLE else View.GONE)
        views.setViewVisibility(R.id.tv_refresh, if (isLiveMatchAvaibale) View.VISIBLE else View.GONE)

        // A partial update only adds to the widget's current state. These resets therefore bring
        // back elements that an earlier Upcoming draw hid; only the type-2 branch below hides them
        // again.
        views.setViewVisibility(R.id.tv_recent_match_switch, View.VISIBLE)
        views.setViewVisibility(R.id.tv_upcoming_match_switch, View.VISIBLE)
        views.setViewVisibility(R.id.rl_player1, View.VISIBLE)
        views.setViewVisibility(R.id.rl_second_team, View.VISIBLE)
        views.setViewVisibility(R.id.rl_status_substatus, View.VISIBLE)
        views.setViewVisibility(R.id.tv_upc_match_desc, View.GONE)

        if (isLiveMatchAvaibale) {
            // The live branch applies only when the stored type is 0. It styles just the Now tab
            // and returns early, so the Recent and Upcoming tabs keep whatever styling they had.
            if (PreferenceHelper.getInstance(this).widgetSelectedMatchType == 0) {
                views.setViewVisibility(R.id.rl_upcoming_view, View.GONE)
                views.setViewVisibility(R.id.tv_match_status, View.VISIBLE)
                views.setInt(R.id.tv_live_match_switch, "setBackgroundResource", R.drawable.home_widget_card_rounded_shape_seleted)
                views.setInt(R.id.tv_live_match_switch, "setTextColor", Color.parseColor("#009CB5"))
                views.setTextViewText(R.id.tv_live_match_switch, Html.fromHtml("<b>Now</b>"))
                instance.partiallyUpdateAppWidget(instance.getAppWidgetIds(name), views)
                return
            }
        }

        // Update switch button selection for recent and upcoming
        if (1 == PreferenceHelper.getInstance(this).widgetSelectedMatchType) {
            views.setViewVisibility(R.id.rl_upcoming_view, View.GONE)
            views.setViewVisibility(R.id.rl_player1, View.VISIBLE)
            views.setViewVisibility(R.id.rl_second_team, View.VISIBLE)
            views.setInt(R.id.tv_recent_match_switch, "setBackgroundResource", R.drawable.home_widget_card_rounded_shape_seleted)
            views.setInt(R.id.tv_recent_match_switch, "setTextColor", Color.parseColor("#009CB5"))
            views.setTextViewText(R.id.tv_recent_match_switch, Html.fromHtml("<b>Recent</b>"))
            views.setViewVisibility(R.id.tv_refresh, View.GONE)
            views.setViewVisibility(R.id.tv_match_status, View.GONE)
            updateMatchType(1)
        } else {
            // Any stored value other than 1 reaches this branch, including 0 when no live match
            // exists, and it is both drawn and stored as Upcoming. For example, stored 0 with
            // isLiveMatchAvaibale false skips the early return, lands here and sets the preference
            // to 2.
            views.setInt(R.id.tv_upcoming_match_switch, "setBackgroundResource", R.drawable.home_widget_card_rounded_shape_seleted)
            views.setInt(R.id.tv_upcoming_match_switch, "setTextColor", Color.parseColor("#009CB5"))
            views.setTextViewText(R.id.tv_upcoming_match_switch, Html.fromHtml("<b>Upcoming</b>"))
            views.setViewVisibility(R.id.rl_upcoming_view, View.VISIBLE)
            views.setViewVisibility(R.id.rl_player1, View.GONE)
            views.setViewVisibility(R.id.rl_second_team, View.GONE)
            views.setViewVisibility(R.id.tv_match_status, View.GONE)
            views.setViewVisibility(R.id.tv_refresh, View.GONE)
            views.setViewVisibility(R.id.rl_status_substatus, View.GONE)
            views.setViewVisibility(R.id.tv_upc_match_desc, View.VISIBLE)
            views.setViewVisibility(R.id.tv_show_full_scorecard, View.GONE)
            updateMatchType(2)
        }
        instance.partiallyUpdateAppWidget(instance.getAppWidgetIds(name), views)
    }

    /**
     * Takes the presenter's filtered lists, keyed 0 (Now), 1 (Recent) and 2 (Upcoming). It picks
     * the first match of the list for the stored type and builds a full widget view from it. A
     * null or empty SparseArray draws nothing and also skips the next/prev check at the end.
     */
    fun updateDataOnWidget(matchData: SparseArray<MutableList<BaseDataClass>>?) {
        if (matchData != null && matchData.size() != 0) {
            var baseDataClass: BaseDataClass? = null
            // When Now is selected but there is no live list, the first recent match is shown and
            // the stored type becomes 1. If key 1 holds no match either, nothing is drawn.
            if (PreferenceHelper.getInstance(this).widgetSelectedMatchType == 0) {
                if (matchData.get(0) != null &&
                        !matchData.get(0).isEmpty()) {
                    baseDataClass = matchData.get(0)[0]
                } else {
                    baseDataClass = matchData.get(1)?.firstOrNull()
                    updateMatchType(1)
                }
            } else if (1 == PreferenceHelper.getInstance(this).widgetSelectedMatchType && matchData.get(1) != null) {
                baseDataClass = matchData.get(1).firstOrNull()
            } else if (matchData.get(2) != null) {
                // Reached for stored type 2 or any other value. It is also reached for type 1 when
                // key 1 is missing, and then an Upcoming match is drawn while the stored type
                // stays 1.
                baseDataClass = matchData.get(2).firstOrNull()
            }

            // When no match was picked (an empty list or a missing key), drawing is skipped but
            // the next/prev check below still runs.
            baseDataClass?.let {
                // participants[0] and [1] are read directly, so the chosen match must carry at
                // least two participants.
                val matchItemDataClass = baseDataClass as MatchItemDataClass?
                val firstTeamParticipant = matchItemDataClass!!.participants[0]
                val secondTeamParticipant = matchItemDataClass!!.participants[1]
                try {
                    Log.d("UPDATE", "Updaing data again...")
                    // A fresh RemoteViews for the whole layout. The final updateAppWidget sends it
                    // as the widget's complete content, not as a partial change.
                    val views = RemoteViews("com.cynera.ndtv.cricket", R.layout.cricket_app_widget)
                    val name = ComponentName(applicationContext, CricketAppWidget::class.java)
                    views.setTextViewText(R.id.tv_match_name, matchItemDataClass!!.customSeriesName)

                    // Get iv ids according to the events
                    var firstParticpntIvId = R.id.iv_player_one
                    var secondParticpntIvId = R.id.iv_player_two
                    var firstParticipantScoreTvId = R.id.tv_player1_name
                    var secondParticipantScoreTvId = R.id.tv_player2_name
                    // winningTeamName stays empty unless one of the branches below sets it. Names
                    // are compared to it ignoring case, so an empty value bolds no participant
                    // unless that participant's name is itself empty.
                    val defaultBatsmanName = ""
                    var winningTeamName: String = defaultBatsmanName
                    // "L" marks the participant whose now flag is true; if that flag is false on
                    // the first participant, the second one is marked. "R" takes the winner from
                    // the sub-status text. Any other state counts as upcoming: it switches to the
                    // _upc image and name views and shows the formatted date.
                    if (matchItemDataClass!!.eventState == "L") {
                        if (firstTeamParticipant.now) {
                            winningTeamName = firstTeamParticipant.name
                        } else {
                            winningTeamName = secondTeamParticipant.name
                        }
                    } else if(matchItemDataClass!!.eventState == "R") {
                        if (!TextUtils.isEmpty(matchItemDataClass!!.eventSubStatus)) {
                            // The sub-status is split on the localized text_beat string and the
                            // trimmed first piece is taken as the winner. For a sub-status shaped
                            // as "<team><text_beat><margin>", this yields "<team>".
                            val textArray =
                                matchItemDataClass!!.eventSubStatus!!.split(CricketApplication.getAppContext().getString(R.string.text_beat))
                            winningTeamName = textArray[0].trim()
                        }
                    } else {
                        firstParticpntIvId = R.id.iv_player_one_upc
                        secondParticpntIvId = R.id.iv_player_two_upc
                        firstParticipantScoreTvId = R.id.tv_player_one_upc
                        secondParticipantScoreTvId = R.id.tv_player_two_upc
                        views.setTextViewText(R.id.tv_upc_match_desc, matchItemDataClass!!.formattedDateTime)
                    }

                    // testMatchPeriod is rendered as HTML into the status line; when it is empty
                    // the line is hidden.
                    if (!TextUtils.isEmpty(matchItemDataClass!!.testMatchPeriod)) {
                        views.setViewVisibility(R.id.tv_match_status, View.VISIBLE)
                        views.setTextViewText(R.id.tv_match_status, Html.fromHtml(matchItemDataClass!!.testMatchPeriod))
                    } else {
                        views.setViewVisibility(R.id.tv_match_status, View.GONE)
                    }
                    // Set flag according to participant Id
                    val countryFlagBaseUrl = presenter?.countryFlagBaseUrl
                    // The flag URL is the presenter's template with "@teamid" replaced by the
                    // participant id, and it is null when the presenter or the template is null.
                    // The load is asynchronous and skips the disk cache. Its callback adds the
                    // bitmap to the same views object and sends the whole object again, so the
                    // flag arrives in an update that happens after the one at the end of the try
                    // block.
                    Glide.with(applicationContext)
                        .asBitmap()
                        .load(countryFlagBaseUrl?.replace("@teamid", firstTeamParticipant.id.toString(),false))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.flag_place_holder)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onLoadCleared(placeholder: Drawable?) {}
                            override fun onResourceReady(resource: Bitmap,
                                                         transition: Transition<in Bitmap>?) {
                                views.setImageViewBitmap(firstParticpntIvId, resource)
                                AppWidgetManager.getInstance(applicationContext).updateAppWidget(name, views)
                            }
                        })

                    // Same load for the second participant, writing into the view id chosen for it
                    // by the state branch above.
                    Glide.with(applicationContext)
                        .asBitmap()
                        .load(countryFlagBaseUrl?.replace("@teamid", secondTeamParticipant.id.toString(),false))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.flag_place_holder)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onLoadCleared(placeholder: Drawable?) {}
                            override fun onResourceReady(resource: Bitmap,
                                                         transition: Transition<in Bitmap>?) {
                                views.setImageViewBitmap(secondParticpntIvId, resource)
                                AppWidgetManager.getInstance(applicationContext).updateAppWidget(name, views)
                            }
                        })

                    // Bold the text according to the winning status
                    views.setTextViewText(firstParticipantScoreTvId,
                            if (firstTeamParticipant.name.equals(winningTeamName, true))
                                Html.fromHtml("<b>" + firstTeamParticipant.shortName + "<b>")
                            else firstTeamParticipant.shortName)
                    views.setTextViewText(secondParticipantScoreTvId,
                            if (secondTeamParticipant.name.equals(winningTeamName, true))
                                Html.fromHtml("<b>" + secondTeamParticipant.shortName + "<b>")
                            else secondTeamParticipant.shortName)

                    // Scores always go to tv_player1_score and tv_player2_score, even for upcoming
                    // matches whose names go to the _upc views. A score is bolded under the same
                    // case-insensitive full-name test as the name label, while the label itself
                    // shows shortName.
                    views.setTextViewText(R.id.tv_player1_score, if (firstTeamParticipant.name.equals(winningTeamName, true))
                        Html.fromHtml("<b>" + firstTeamParticipant.formattedRun + "</b>")
                    else firstTeamParticipant.formattedRun)
                    views.setTextViewText(R.id.tv_player2_score, if (secondTeamParticipant.name.equals(winningTeamName, true))
                        Html.fromHtml("<b>" + secondTeamParticipant.formattedRun + "</b>")
                    else secondTeamParticipant.formattedRun)

                    // Applies the device-specific text sizes before the final update. When the
                    // condition in checkViewsSize holds, it also sends an update of its own
                    // containing what has been set so far.
                    checkViewsSize(views)
                    // When the sub-status is empty, tv_match_desc is left unset and shows whatever
                    // the layout defines, because this update replaces the whole widget view.
                    if (!TextUtils.isEmpty(matchItemDataClass!!.eventSubStatus)) {
                        views.setTextViewText(R.id.tv_match_desc, matchItemDataClass!!.eventSubStatus)
                    }
                    // The widget is rebuilt from this views object alone. Visibility and tab
                    // styles applied earlier through partial updates are not part of it.
                    AppWidgetManager.getInstance(applicationContext).updateAppWidget(name, views)
                } catch (e1: InterruptedException) {
                    e1.printStackTrace()
                }
            }
            // Passes the current stored type, which earlier lines may have changed.
            presenter?.checkForNextPrevView(PreferenceHelper.getInstance(this).widgetSelectedMatchType)
        }
    }

    /**
     * Sends the same event twice: once as an Analytics event with a fixed category and once as a
     * Tag Manager data-layer event with matching fields. The label is the match's series name, or
     * an empty string when there is no match.
     */
    private fun trackOnAnalytics(action: String, matchItem: MatchItemDataClass?) {
        val googleTracker = CricketApplication.getAppContext().getGoogleTracker()
        val widgetMatchName = matchItem?.customSeriesName ?: ""
        googleTracker.send(HitBuilders.EventBuilder()
                .setCategory("NDTV Widget")
                .setAction(action)
                .setLabel(if (TextUtils.isEmpty(widgetMatchName)) "" else widgetMatchName)
                .build())
        // When the data layer is null, the Tag Manager push is skipped and only the Analytics hit
        // has been sent.
        val tagManager = TagManager.getInstance(this)
        val dataLayer = tagManager.dataLayer
        dataLayer?.pushEvent("tvc_gtmevent_NDTV Widget", DataLayer.mapOf(
                "tvc_ga_category", "NDTV Widget",
                "tvc_ga_action", action,
                "tvc_ga_label", if (TextUtils.isEmpty(widgetMatchName)) "" else widgetMatchName))
    }

    /**
     * Handles widget taps. A tap is dropped when it comes within 2000 ms of the last accepted one
     * with the same action. The filter only admits "VIEW_ID", so in practice any two taps close
     * together are debounced. For example, Next at 0 ms followed by Prev at 1500 ms drops Prev.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if ((System.currentTimeMillis() - presenter!!.lastTime) < 2000 && presenter?.lastAction.equals(action, ignoreCase = false)) {
                Log.d("Same", "Same action is happening, time diff:" + (System.currentTimeMillis() - presenter!!.lastTime))
                return
            }
            // Dispatch needs the action "VIEW_ID", a non-null "VIEW_ID" extra and a presenter.
            if ("VIEW_ID" == action && intent.getStringExtra("VIEW_ID") != null &&
                    presenter != null) {
                val viewId = intent.getStringExtra("VIEW_ID")
                // Captured before navigation, so the analytics label names the match that was on
                // screen when the user tapped, not the one navigated to.
                val selectedMatch: MatchItemDataClass? = if (presenter != null) presenter!!.selectedMatch else null
                // The debounce stamps are set before dispatch, so the 2000 ms window starts when
                // this tap is accepted.
                presenter?.lastAction = action
                presenter?.let {
                    it.lastTime = System.currentTimeMillis()
                }
                if (viewId == CricketAppWidget.TAG_PREV_CLICK) {
                    presenter!!.onPrevItemClick()
                    (trackOnAnalytics("Previous", selectedMatch))
                } else if (viewId == CricketAppWidget.TAG_NEXT_CLICK) {
                    presenter!!.onNextItemClick()
                    (trackOnAnalytics("Next", selectedMatch))
                } else if (viewId == CricketAppWidget.TAG_NOW_CLICK) {
                    // For all three type taps, the presenter is told about the new type before
                    // deselectOtherMatchTypes stores it in preferences and restyles the tabs.
                    presenter!!.onNewMatchTypeSelection(0, true)
                    deselectOtherMatchTypes(0)
                    (trackOnAnalytics("Now", selectedMatch))
                } else if (viewId == CricketAppWidget.TAG_RECENT_CLICK) {
                    presenter!!.onNewMatchTypeSelection(1, true)
                    deselectOtherMatchTypes(1)
                    (trackOnAnalytics("Recent", selectedMatch))
                } else if (viewId == CricketAppWidget.TAG_UPCOMING_CLICK) {
                    presenter!!.onNewMatchTypeSelection(2, true)
                    deselectOtherMatchTypes(2)
                    (trackOnAnalytics("Upcoming", selectedMatch))
                } else if (viewId == CricketAppWidget.TAG_HOME_WIDGET_CLICK) {
                    // A widget tap opens the app for the selected match; when Upcoming is selected
                    // it creates a calendar entry instead.
                    startOrWakeUpApp()
                    (trackOnAnalytics("Tap", selectedMatch))
                } else if (viewId == CricketAppWidget.TAG_REFRESH_CLICK) {
                    (trackOnAnalytics("Refresh", selectedMatch))
                } else if (viewId == CricketAppWidget.TAG_CANCEL_UPDATE_SERVICE){
                    // Cancel stops the service and logs no analytics event.
                    stopServiceNow()
                }
            }
        }
    }

    fun stopServiceNow(){
        stopSelf()
    }

    /**
     * When the stored type is 2, this only creates the calendar entry. Otherwise it opens Home
     * with the selected match's id, state and series name plus the live flag, and it does nothing
     * when no match is selected.
     */
    private fun startOrWakeUpApp() {
        val isUpcomingMatchSelected = 2 == PreferenceHelper.getInstance(this).widgetSelectedMatchType
        if (isUpcomingMatchSelected) {
            addToCalender()
            return
        }
        val selectedMatch: MatchItemDataClass? = if (presenter != null) presenter!!.selectedMatch else null
        val isLiveMatchAvaible: Boolean? = if (presenter != null) presenter!!.isLiveMatchAvailable else null

        if (null != selectedMatch) {
            // Launch app
            val intent = Intent(this, Home::class.java)
            intent.putExtra(CricketAppWidget.TAG_IS_FROM_HOME_WIDGET, true)
            intent.putExtra("game_id", selectedMatch.gameId)
            intent.putExtra("game_type", selectedMatch.eventState)
            intent.putExtra("MATCH_NAME", selectedMatch.customSeriesName)
            // Null when there is no presenter; the cast lets the nullable Boolean go in as a
            // Serializable extra.
            intent.putExtra("IS_LIVE_MATCH_AVAIBLE", isLiveMatchAvaible as Serializable?)
            // Starting an activity from a Service context requires a new task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    /**
     * Runs only when the presenter exists and the selected match has exactly two participants. It
     * passes the match's date strings, format, both team names, stage and venue to
     * Utility.setAlarm with a final true flag.
     */
    private fun addToCalender() {
        if (presenter != null) {
            val matchItem = presenter!!.selectedMatch
            val participants = matchItem?.participants
            if (matchItem  != null && participants != null && !participants.isEmpty() && 2 == participants.size) {
                Utility.setAlarm(
                        this,
                        Utility.getDateString(matchItem),
                        Utility.getMatchString(matchItem),
                        Utility.getEndDateString(matchItem),
                        matchItem.eventFormat,
                        participants[0]?.name,
                        participants[1]?.name,
                        matchItem.eventStage,
                        matchItem.venueName,
                        true)
            }
        }
    }

    /**
     * A null URL ends the chain here: no match request is made and the widget keeps its previous
     * content.
     */
    override fun onHomeWidgetMatchUrlAvailable(matchUrl: String?) {
        if (matchUrl != null) {
            presenter?.let {
                it.requestMatchData(matchUrl, false, false)
            }
        }
    }

    /**
     * Binding is not supported; the service is used only through start commands.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onUpdateMoreMatchesData(data: List<MatchItemDataClass>, matchType: String) {
    }

    override fun onLIveMatchDataAvailable(data: MutableList<MatchItemDataClass>) {
    }

    /**
     * Errors are not shown on the widget.
     */
    override fun showErrorMessage(message: String) {
    }

    /**
     * Toggles only the progress view, as a partial update across all instances of the widget.
     */
    override fun showProgress(isLoading: Boolean) {
        val views = RemoteViews("com.cynera.ndtv.cricket", R.layout.cricket_app_widget)
        val name = ComponentName(applicationContext, CricketAppWidget::class.java)
        val instance = AppWidgetManager.getInstance(applicationContext)

        // If it is loading then show progress view else HIDE
        views.setViewVisibility(R.id.progress_view, if (isLoading) View.VISIBLE else View.GONE)
        instance.partiallyUpdateAppWidget(instance.getAppWidgetIds(name), views)
    }

    /**
     * The presenter gets the service itself as its Context.
     */
    override fun getContext(): Context {
        return this
    }

    /**
     * Stores the tapped type first, then restyles all three tabs. The chosen tab gets the selected
     * drawable, accent colour and bold label, and the other two get the plain shape, black text
     * and plain labels. Because it resets the other tabs, this is where a previous selection is
     * cleared. Any index other than 0 or 1 is treated as Upcoming.
     */
    private fun deselectOtherMatchTypes(index: Int) {
        updateMatchType(index)
        val views = RemoteViews("com.cynera.ndtv.cricket", R.layout.cricket_app_widget)
        val name = ComponentName(applicationContext, CricketAppWidget::class.java)
        val instance = AppWidgetManager.getInstance(applicationContext)
        if (index == 0) {
            views.setInt(R.id.tv_live_match_switch, "setBackgroundResource", R.drawable.home_widget_card_rounded_shape_seleted)
            views.setInt(R.id.tv_live_match_switch, "setTextColor", Color.parseColor("#009CB5"))
            views.setTextViewText(R.id.tv_live_match_switch, Html.fromHtml("<b>Now</b>"))
            views.setInt(R.id.tv_recent_match_switch, "setBackgroundResource", R.drawable.home_widget_card_rounded_shape)
            views.setInt(R.id.tv_upcoming_match_switch, "setBackgroundResource", R.drawable.home_widget_card_rounded_shape)
            views.setInt(R.id.tv_recent_match_switch, "setTextColor", Color.BLACK)
            views.setInt(R.id.tv_upcoming_match_switch, "setTextColor", Color.BLACK)
            views.setTextViewText(R.id.tv_recent_match_switch, "Recent")
            views.setTextViewText(R.id.tv_upcoming_match_switch, "Upcoming")
        } else if (1 == index) {
            views.setInt(R.id.tv_recent_match_switch, "setBackgroundResource", R.drawable.home_widget_card_rounded_shape_seleted)
            views.setInt(R.id.tv_recent_match_switch, "setTextColor", Color.parseColor("#009CB5"))
            views.setTextViewText(R.id.tv_recent_match_switch, Html.fromHtml("<b>Recent</b>"))
            views.setInt(R.id.tv_live_match_switch, "setBackgroundResource", R.drawable.home_widget_card_rounded_shape)
            views.setInt(R.id.tv_upcoming_match_switch, "setBackgroundResource", R.drawable.home_widget_card_rounded_shape)
            views.setInt(R.id.tv_live_match_switch, "setTextColor", Color.BLACK)
            views.setInt(R.id.tv_upcoming_match_switch, "setTextColor", Color.BLACK)
            views.setTextViewText(R.id.tv_live_match_switch, "Now")
            views.setTextViewText(R.id.tv_upcoming_match_switch, "Upcoming")
        } else {
            views.setInt(R.id.tv_upcoming_match_switch, "setBackgroundResource", R.drawable.home_widget_card_rounded_shape_seleted)
            views.setInt(R.id.tv_upcoming_match_switch, "setTextColor", Color.parseColor("#009CB5"))
            views.setTextViewText(R.id.tv_upcoming_match_switch, Html.fromHtml("<b>Upcoming</b>"))
            views.setInt(R.id.tv_live_match_switch, "setBackgroundResource", R.drawable.home_widget_card_rounded_shape)
            views.setInt(R.id.tv_recent_match_switch, "setBackgroundResource", R.drawable.home_widget_card_rounded_shape)
            views.setInt(R.id.tv_live_match_switch, "setTextColor", Color.BLACK)
            views.setInt(R.id.tv_recent_match_switch, "setTextColor", Color.BLACK)
            views.setTextViewText(R.id.tv_live_match_switch, "Now")
            views.setTextViewText(R.id.tv_recent_match_switch, "Recent")
        }
        instance.partiallyUpdateAppWidget(instance.getAppWidgetIds(name), views)
    }

    /**
     * Only when the screen density is exactly 480 dpi and Build.MANUFACTURER matches one
     * manufacturer string case-sensitively, this sets the arrows to 28sp and the text views to
     * 16sp. It then sends a full update with the views as built so far. On any other device it
     * changes nothing.
     */
    private fun checkViewsSize(views: RemoteViews) {
        val manufacturer = Build.MANUFACTURER
        val density = resources.displayMetrics.densityDpi
        val name = ComponentName(applicationContext, CricketAppWidget::class.java)
        if (480== density && manufacturer.equals("samsung", ignoreCase = false)) {
            views.setTextViewTextSize(R.id.tv_prev, TypedValue.COMPLEX_UNIT_SP, 28f)
            views.setTextViewTextSize(R.id.tv_next, TypedValue.COMPLEX_UNIT_SP, 28f)

            views.setTextViewTextSize(R.id.tv_match_name, TypedValue.COMPLEX_UNIT_SP, 16f)
            views.setTextViewTextSize(R.id.tv_player1_name, TypedValue.COMPLEX_UNIT_SP, 16f)
            views.setTextViewTextSize(R.id.tv_player2_name, TypedValue.COMPLEX_UNIT_SP, 16f)
            views.setTextViewTextSize(R.id.tv_player_one_upc, TypedValue.COMPLEX_UNIT_SP, 16f)
            views.setTextViewTextSize(R.id.tv_player_two_upc, TypedValue.COMPLEX_UNIT_SP, 16f)
            views.setTextViewTextSize(R.id.tv_upc_match_desc, TypedValue.COMPLEX_UNIT_SP, 16f)

            views.setTextViewTextSize(R.id.tv_match_desc, TypedValue.COMPLEX_UNIT_SP, 16f)
            views.setTextViewTextSize(R.id.tv_match_status, TypedValue.COMPLEX_UNIT_SP, 16f)
            views.setTextViewTextSize(R.id.tv_player1_score, TypedValue.COMPLEX_UNIT_SP, 16f)
            views.setTextViewTextSize(R.id.tv_player2_score, TypedValue.COMPLEX_UNIT_SP, 16f)
            AppWidgetManager.getInstance(applicationContext).updateAppWidget(name, views)
        }
    }

    /**
     * Unregisters the tap receiver, then calls cleanUp before detachView on the presenter. The
     * field stays non-null but no longer has a view attached.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        if (presenter != null) {
            presenter!!.cleanUp()
            presenter?.let {
                it.detachView()
            }
        }
    }

    /**
     * The only place in this class that writes the stored type. Callers pass 0, 1 or 2.
     */
    fun updateMatchType(value: Int) {
        PreferenceHelper.getInstance(this).saveWidgetSelectedMatchType(value)
    }

    /**
     * Draws the view at its current size into an ARGB_8888 bitmap, painting white when the view
     * has no background. Bitmap.createBitmap throws for a width or height of zero, so the view
     * must already be laid out.
     */
    fun getBitmapFromView(view: View): Bitmap {
        //Define a bitmap with the same size as the view
        val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        //Bind a canvas to it
        val canvas = Canvas(returnedBitmap)
        //Get the view's background
        val bgDrawable = view.background
        if (bgDrawable != null) { //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas)
        } else { //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE)
        }
        // draw the view on the canvas
        view.draw(canvas)
        //return the bitmap
        return returnedBitmap
    }
}
