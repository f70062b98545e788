/*
 * Drives a RecyclerView that shows one innings scorecard: a match header, batting and bowling rows
 * with their column headers, an extras and total summary, fall-of-wicket rows and a Taboola widget
 * block. getItemViewType maps each BaseDataClass in mDataSource to a view type, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then hands the item, the
 * shared MatchesScoreCard and the selected InningsDTO to the holder's BindData.bindData. Player
 * names come from the scorecard's lookup methods, while team ids, the innings index and the
 * header's match come from the MatchesManager singleton, which must hold a selected match before
 * bowler rows bind. A single TaboolaWidget is built lazily and configured after a short delay from
 * a DataManager custom API entry, and updateData swaps the match, innings and scorecard, then
 * redraws every row.
 */
package com.cynera.ndtv.cricket.matchDetail.scorecard

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.common.ContentConfigManager
import com.cynera.ndtv.cricket.common.CricketApplication
import com.cynera.ndtv.cricket.common.dto.Api
import com.cynera.ndtv.cricket.common.manager.DataManager
import com.cynera.ndtv.cricket.common.ui.BaseActivity
import com.cynera.ndtv.cricket.common.utilities.NetUtility
import com.cynera.ndtv.cricket.common.utilities.UrlUtility
import com.cynera.ndtv.cricket.common.utilities.Utility
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.matches.MatchesManager
import com.cynera.ndtv.cricket.matches.dto.BatsmenDTO
import com.cynera.ndtv.cricket.matches.dto.BowlersDTO
import com.cynera.ndtv.cricket.matches.dto.FallofWicketsDTO
import com.cynera.ndtv.cricket.matches.dto.InningsDTO
import com.cynera.ndtv.cricket.matches.dto.MatchItem
import com.cynera.ndtv.cricket.matches.dto.MatchesScoreCard
import com.cynera.ndtv.cricket.matches.dto.PlayingTeamsDTO
import com.taboola.android.TaboolaWidget
import com.taboola.android.listeners.MediationEventListener
import com.taboola.android.listeners.TaboolaEventListener
import com.taboola.android.utils.SdkDetailsHelper
import java.text.MessageFormat

/**
 * Holds the row list plus the scorecard, match and innings that every row binds against; the last
 * three are replaced through updateData, while mDataSource is only read here.
 */
class MatchScorecardAdapter( val context: Activity, var mDataSource: List<BaseDataClass>, var mMatchScoreCardData: MatchesScoreCard, var selectedMatchData: MatchItem, var mSelectedIMatchData: InningsDTO) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Created on the first Taboola view type and handed to every later Taboola holder, so its
     * configuration in buildBelowArticleWidget runs only once per adapter.
     */
    private var mTaboolaWidgetBottom: TaboolaWidget? = null
    /**
     * Set in onAttachedToRecyclerView; because it is lateinit, reading it before the adapter is
     * attached throws.
     */
    private lateinit var mRecyclerView: RecyclerView

    /**
     * Item ids are plain positions (see getItemId), so a row keeps its id only while the list
     * order stays the same.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * View-type codes; the header, summary and scorecard-header values are also compared against
     * BaseDataClass.itemViewType to pick a row kind, so items must carry exactly these numbers in
     * that field.
     */
    companion object {
        const val VIEW_TYPE_BATSMEN = 2
        const val VIEW_TYPE_BOWLER = 3
        const val VIEW_TYPE_SUMMARY = 4
        const val VIEW_TYPE_HEADER_BOWLER = 200
        const val VIEW_TYPE_HEADER_SUMMARY = 300
        const val VIEW_TYPE_HEADER_FALLOFWICKET = 400
        const val VIEW_TYPE_HEADER_BATSMEN = 1
        const val VIEW_TYPE_FALLOFWICKET = 5
        const val VIEW_TYPE_TABOOLA = 6
        const val VIEW_TYPE_SCORECARD_HEADER = 600
    }

    /**
     * Null match or innings arguments keep the current values, while the scorecard is always
     * replaced; the row list itself is not touched here, and notifyDataSetChanged rebinds every
     * visible row against the new state.
     */
    fun updateData(selectedIMatchData: MatchItem?, innningData: InningsDTO?, matchScorecard: MatchesScoreCard) {
        if (selectedIMatchData != null) {
            selectedMatchData = selectedIMatchData
        }
        if (innningData != null) {
            mSelectedIMatchData = innningData
        }
        mMatchScoreCardData = matchScorecard
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Every code that getItemViewType returns has a branch below, so vh is assigned before the
        // !! at the end; any other view type would fail there with a NullPointerException.
        var vh: RecyclerView.ViewHolder? = null
        when (viewType) {

            // Column headers carry no data, so they use DummyVH, whose bindData does nothing.
            VIEW_TYPE_HEADER_BATSMEN -> {
                val batsmenTabHeaderView = LayoutInflater.from(parent.context).inflate(R.layout.batsmen_header_scorecard_matches, parent, false)
                vh = DummyVH(batsmenTabHeaderView)
            }
            VIEW_TYPE_HEADER_BOWLER -> {
                val bowlerTabHeaderView = LayoutInflater.from(parent.context).inflate(R.layout.bowler_header_scorecard_matches, parent, false)
                vh = DummyVH(bowlerTabHeaderView)
            }
            VIEW_TYPE_HEADER_FALLOFWICKET -> {
                val bowlerTabHeaderView = LayoutInflater.from(parent.context).inflate(R.layout.scorecard_fallofwickets_header_lay, parent, false)
                vh = DummyVH(bowlerTabHeaderView)
            }
            VIEW_TYPE_FALLOFWICKET -> {
                val fallOfWicketsHeaderView = LayoutInflater.from(parent.context).inflate(R.layout.scorecard_fallofwickets_row_layout, parent, false)
                vh = FallOfWicketVH(fallOfWicketsHeaderView)
            }

            // The widget is built and configured once; later Taboola rows reuse the same instance
            // instead of inflating a layout.
            VIEW_TYPE_TABOOLA -> {
                if (mTaboolaWidgetBottom == null) {
                    mTaboolaWidgetBottom = createTaboolaWidget(parent.context)
                    buildBelowArticleWidget(mTaboolaWidgetBottom)
                }
                // ViewHolderTaboola does not implement BindData, so onBindViewHolder skips it and
                // the widget keeps whatever buildBelowArticleWidget fetched.
                vh = ViewHolderTaboola(mTaboolaWidgetBottom as View)
            }

            VIEW_TYPE_BATSMEN -> {
                val batsmenScoreCardView = LayoutInflater.from(parent.context).inflate(R.layout.batsmen_score_card_row_layout, parent, false)
                vh = BatsmenVH(batsmenScoreCardView)
            }

            VIEW_TYPE_BOWLER -> {
                val bowlerVH = LayoutInflater.from(parent.context).inflate(R.layout.bowler_score_card_row_layout, parent, false)
                vh = BowlerVH(bowlerVH)
            }
            VIEW_TYPE_SUMMARY
            -> {
                val summaryView = LayoutInflater.from(parent.context).inflate(R.layout.scorecard_summary_row_layout, parent, false)
                vh = SummaryVH(summaryView)
            }

            VIEW_TYPE_SCORECARD_HEADER
            -> {
                val summaryView = LayoutInflater.from(parent.context).inflate(R.layout.rowview_recycler_matchscorecard_header, parent, false)
                vh = MatchScoreCardHeaderVH(summaryView)
            }
        }

        return vh!!
    }

    override fun getItemCount(): Int {

        // mDataSource is non-null, so this returns the list size; an empty list shows no rows.
        mDataSource?.let { return mDataSource.size }
        return 0
    }

    /**
     * Returns the position itself, matching the stable ids requested in init.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * Checks run in order: concrete DTO classes first, then the itemViewType tag on the item. An
     * InningsDTO tagged VIEW_TYPE_HEADER_SUMMARY (300) becomes a SUMMARY row (4), and an item
     * whose tag matches none of the checks, for example 0, falls through to the Taboola row.
     */
    override fun getItemViewType(position: Int): Int {
        if (mDataSource.get(position) is BatsmenDTO) {
            return VIEW_TYPE_BATSMEN
        } else if (mDataSource.get(position) is BowlersDTO) {
            return VIEW_TYPE_BOWLER
        } else if (mDataSource.get(position) is FallofWicketsDTO) {
            return VIEW_TYPE_FALLOFWICKET
        } else if (mDataSource.get(position) is BaseDataClass &&
                VIEW_TYPE_HEADER_BATSMEN == (mDataSource.get(position) as BaseDataClass).itemViewType) {
            return VIEW_TYPE_HEADER_BATSMEN
        } else if (mDataSource.get(position) is BaseDataClass &&
                VIEW_TYPE_HEADER_BOWLER == (mDataSource.get(position) as BaseDataClass).itemViewType
        ) {
            return VIEW_TYPE_HEADER_BOWLER
        } else if (mDataSource.get(position) is InningsDTO &&
                VIEW_TYPE_HEADER_SUMMARY == (mDataSource.get(position) as InningsDTO).itemViewType) {
            return VIEW_TYPE_SUMMARY
        } else if (mDataSource.get(position) is BaseDataClass &&
                VIEW_TYPE_HEADER_FALLOFWICKET == (mDataSource.get(position) as BaseDataClass).itemViewType) {
            return VIEW_TYPE_HEADER_FALLOFWICKET
        } else if (mDataSource.get(position) is BaseDataClass &&
                VIEW_TYPE_SCORECARD_HEADER == (mDataSource.get(position) as BaseDataClass).itemViewType) {
            return VIEW_TYPE_SCORECARD_HEADER
        } else {
            return VIEW_TYPE_TABOOLA
        }
    }

    /**
     * Looks the item up by position and hands it, with the adapter's current scorecard and
     * innings, to the holder; holders without BindData get no binding at all.
     */
    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, pos: Int) {
        val bdc = mDataSource.get(pos)
        if (vh is BindData) {
            // The header holder reads mSelectedMatchData inside bindData, so it has to be set
            // before bindData runs.
            if (vh is MatchScoreCardHeaderVH) {
                vh.mSelectedMatchData = selectedMatchData
            }
            if (vh is TaboolaVH) {
                mRecyclerView.setRecycledViewPool(RecyclerView.RecycledViewPool());

            }
            // Every bound row sees the same scorecard and innings, so a change through updateData
            // affects all rows on the next bind.
            vh.bindData(bdc, mMatchScoreCardData, mSelectedIMatchData)
        }
    }

    /**
     * Keeps the RecyclerView so onBindViewHolder can replace its recycled view pool.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView

    }

    /**
     * Holder for the static header layouts; their text needs no data, so bindData is empty.
     */
    class DummyVH(view: View) : RecyclerView.ViewHolder(view), BindData {
        override fun bindData(data: BaseDataClass, matchScorecard: MatchesScoreCard, selectedIMatchData: InningsDTO?) {
        }
    }

    /**
     * Shared binding contract: each holder takes what it needs from the row item, the scorecard
     * for player names and the selected innings, which defaults to null.
     */
    interface BindData {
        fun bindData(data: BaseDataClass, matchScorecard: MatchesScoreCard, selectedIMatchData: InningsDTO? = null)
    }

    /**
     * Holder that configures a TaboolaWidget found inside its own layout on every bind, using the
     * DataManager custom API entry that bindData reads.
     */
    class TaboolaVH(val view: View) : RecyclerView.ViewHolder(view), BindData {
        override fun bindData(data: BaseDataClass, matchScorecard: MatchesScoreCard, selectedIMatchData: InningsDTO?) {
            val taboolaCustomApiData = DataManager.getCustomAPIObject(168)
            loadTaboola(view.context, "sports.cricketsite.example/cricket", taboolaCustomApiData)
        }

        /**
         * Does nothing when NetUtility reports no network; otherwise it proceeds only when the API
         * entry is null or its status is 1, and with a null entry the publisher, mode, placement
         * and page type are all passed as null.
         */
        fun loadTaboola(context: Context, taboolaContentUrl: String, taboolaCustomApiData: Api?) {

            if (NetUtility.isNetworkAvailable(view.context)) {
                val taboolaWidget = view.findViewById<TaboolaWidget>(R.id.taboola_widget)
                val progressbar = view.findViewById<ProgressBar>(R.id.progressbar)
                if (taboolaCustomApiData == null || 1 == taboolaCustomApiData.status) {
                    taboolaWidget.setVisibility(View.VISIBLE)
                    taboolaWidget.setPublisher(taboolaCustomApiData?.pubid)
                    taboolaWidget.setMode(taboolaCustomApiData?.url).setPlacement(taboolaCustomApiData?.taboolaplacement)
                            .setPageUrl(taboolaContentUrl).setPageType(taboolaCustomApiData?.pagetype)
                    // The widget resizes its height to its content and takes over scroll gestures
                    // while inside the list.
                    taboolaWidget.setAutoResizeHeight(true)
                    taboolaWidget.setInterceptScroll(true)
                    taboolaWidget.setTaboolaEventListener(object : TaboolaEventListener {
                        override fun taboolaViewResizeHandler(taboolaWidget: TaboolaWidget, height: Int) {
                            Log.d("Resize", height.toString() + "")
                        }

                        // A click is reported to analytics and, when the host is a BaseActivity,
                        // to its event hook as well.
                        override fun taboolaViewItemClickHandler(clickUrl: String, matchesManager: Boolean): Boolean {
                            Utility.trackEvents(CricketApplication.getAppContext(), " TaboolaBottom", " TaboolaBottomScorecard ", "")
                            if (context is BaseActivity) {
                                context.onEventTriggered(" TaboolaBottom", " TaboolaBottomScorecard ", "")
                            }
                            return true
                        }
                    })

                    // The ad-call start event is sent before fetchContent, so the success or
                    // failure events below come after it for the same load.
                    Utility.sendAdCallInitEvent(CricketApplication.getAppContext(), " TaboolaBottom", " TaboolaBottomScorecard ", "")
                    if (context is BaseActivity) {
                        context.pushAdCallInitScreenEvent(" TaboolaBottom", " TaboolaBottomScorecard ", "")
                    }
                    taboolaWidget.setMediationEventListener(object : MediationEventListener {
                        // Both the loaded and the failed callbacks send their analytics event and
                        // then hide the progress bar.
                        override fun onAdLoaded() {
                            Utility.sendAdCallSuccessedEvent(CricketApplication.getAppContext(), " TaboolaBottom", " TaboolaBottomScorecard ", "")
                            if (context is BaseActivity) {
                            }
                            progressbar.setVisibility(View.GONE)

                        }

                        override fun onAdFailedToLoad(error: String) {
                            Utility.sendAdCallFailEvent(CricketApplication.getAppContext(), " TaboolaBottom", " TaboolaBottomScorecard ", "")
                            if (context is BaseActivity) {
                            }
                            progressbar.setVisibility(View.GONE)

                        }

                        override fun onAdOpened() {

                        }

                        override fun onAdClosed() {

                        }

                        override fun onAdClicked() {

                        }

                        override fun onAdLeftApplication() {

                        }
                    })
                    // Loading starts only after both listeners are attached, so the first
                    // callbacks reach them.
                    taboolaWidget.fetchContent()
                }
            }
        }
    }

    /**
     * Looks up every view on each bind and fills it from a BatsmenDTO; an item of any other type
     * leaves the row as it was.
     */
    class BatsmenVH(val view: View) : RecyclerView.ViewHolder(view), BindData {
        override fun bindData(data: BaseDataClass, matchScorecard: MatchesScoreCard, selectedIMatchData: InningsDTO?) {
            val batsmanNameTV = view.findViewById(R.id.batsman_name) as TextView
            val batsmanHowOutTV = view.findViewById(R.id.batsman_out_description) as TextView
            val batsmanRunsTV = view.findViewById(R.id.batsman_runs) as TextView
            val batsmanBallsTV = view.findViewById(R.id.batsman_balls) as TextView
            val batsmanFoursTV = view.findViewById(R.id.batsman_fours) as TextView
            val batsmanSixesTV = view.findViewById(R.id.batsman_sixes) as TextView
            val batsmanStrikeRateTV = view.findViewById(R.id.batsman_strike_rate) as TextView
            val duckIconIv = view.findViewById(R.id.iv_duck) as ImageView
            if (data is BatsmenDTO) {
                val batsman = data as BatsmenDTO
                // The name is resolved from the batsman id through the scorecard rather than read
                // from the DTO.
                val playerName = matchScorecard.getplayerNameByIDScorecard(batsman.Batsman)
                // A batsman still at the crease is shown in blue bold, with an asterisk when on
                // strike, so name X on strike reads X*; the typeface set in the inner branch is
                // overridden to bold right after it.
                if (batsman.Isbatting) {
                    if (batsman.Isonstrike) {
                        batsmanNameTV.setText(MessageFormat.format("{0}*", playerName))
                        batsmanNameTV.setTypeface(Typeface.DEFAULT)
                    } else {
                        batsmanNameTV.setText(playerName)
                        batsmanNameTV.setTypeface(Typeface.DEFAULT)
                    }
                    batsmanNameTV.setTextColor(view.context.resources.getColor(R.color.blue_title_color))
                    batsmanNameTV.setTypeface(Typeface.DEFAULT_BOLD)

                } else {
                    batsmanNameTV.setText(playerName)
                    batsmanNameTV.setTypeface(Typeface.DEFAULT)
                    batsmanNameTV.setTextColor(view.context.resources.getColor(R.color.color_black))
                }
                if (TextUtils.isEmpty(batsman.Howout)) {
                    Log.d("Null", "How to Out is null")
                }
                // The out description is removed from the layout when Howout is null or empty, so
                // not-out rows take less height.
                if (!TextUtils.isEmpty(batsman.Howout)) {
                    batsmanHowOutTV.visibility = View.VISIBLE
                    batsmanHowOutTV.text = batsman.Howout
                } else {
                    batsmanHowOutTV.visibility = View.GONE
                }

                // Empty runs show the dash label. Runs of 0 with a non-empty dismissal other than
                // not out (compared ignoring case) show the duck icon instead of the number, while
                // Runs 0 with Dismissal not out still shows 0.
                if (TextUtils.isEmpty(batsman.Runs)) {
                    duckIconIv.visibility = View.GONE
                    batsmanRunsTV.visibility = View.VISIBLE
                    batsmanRunsTV.text = view.context.getString(R.string.label_dash)
                } else {
                    if ((batsman.Runs).equals("0", true) && !TextUtils.isEmpty(batsman.Dismissal) && !batsman.Dismissal.equals("not out", true)) {
                        batsmanRunsTV.visibility = View.GONE
                        duckIconIv.visibility = View.VISIBLE

                    } else {
                        duckIconIv.visibility = View.GONE
                        batsmanRunsTV.visibility = View.VISIBLE
                        batsmanRunsTV.text = batsman.Runs
                    }
                }


                if (TextUtils.isEmpty(batsman.Balls)) {
                    batsmanBallsTV.text = view.context.getString(R.string.label_dash)
                } else {
                    batsmanBallsTV.text = batsman.Balls
                }

                // A dash replaces missing fours only when balls are known; when both are empty the
                // empty Fours value itself is shown, leaving the cell blank. Sixes follow the same
                // rule.
                if (TextUtils.isEmpty(batsman.Fours) && !TextUtils.isEmpty(batsman.Balls)) {
                    batsmanFoursTV.text = view.context.getString(R.string.label_dash)
                } else {
                    batsmanFoursTV.text = batsman.Fours
                }


                if (TextUtils.isEmpty(batsman.Sixes) && !TextUtils.isEmpty(batsman.Balls)) {
                    batsmanSixesTV.text = view.context.getString(R.string.label_dash)
                } else {
                    batsmanSixesTV.text = batsman.Sixes
                }

                // Strike rate starts at 0.0 and stays there when the text is empty or not a
                // number; the NumberFormatException is only printed.
                var StrikeRateDouble = 0.0

                try {
                    if (!TextUtils.isEmpty(batsman.Strikerate)) {
                        StrikeRateDouble = batsman.Strikerate.toDouble()
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

                // Printed with two decimals in the default locale, so 133.333 becomes 133.33; rows
                // with no balls faced show an empty cell rather than 0.00.
                if (!TextUtils.isEmpty(batsman.Balls)) {
                    val srLabel = String.format("%.2f", StrikeRateDouble)
                    batsmanStrikeRateTV.text = srLabel
                } else {
                    batsmanStrikeRateTV.text = ""
                }


                // Tapping the row opens the batsman popup for the innings batting team, passing
                // the manager's scorecardInningIndex plus one as the innings number.
                view.setOnClickListener(View.OnClickListener {
                    Utility.showBatsmanPopUp(batsman, view.context, selectedIMatchData?.Battingteam, MatchesManager.getInstance().scorecardInningIndex + 1)
                })
            }
        }
    }

    /**
     * Looks up every view on each bind and fills it from a BowlersDTO; an item of any other type
     * leaves the row unchanged.
     */
    class BowlerVH(val view: View) : RecyclerView.ViewHolder(view), BindData {
        override fun bindData(data: BaseDataClass, matchScorecard: MatchesScoreCard, selectedIMatchData: InningsDTO?) {
            val bowlerNameTV = view.findViewById<TextView>(R.id.bowler_name) as TextView
            val bowlerOversTV = view.findViewById(R.id.bowler_overs) as TextView
            val bowlerMaidenTV = view.findViewById(R.id.bowler_maiden) as TextView
            val bowlerRunsTV = view.findViewById(R.id.bowler_runs) as TextView
            val bowlerWicketsTV = view.findViewById(R.id.bowler_wickets) as TextView
            val bowlerEconomyRateTV = view.findViewById(R.id.bowler_economy_rate) as TextView
            if (data is BowlersDTO) {
                val bowler = data as BowlersDTO
                val playerName = matchScorecard.getplayerNameByID(bowler.Bowler)
                // The row is tagged with its BowlersDTO so the bowler can be read back from the
                // view.
                view.setTag(bowler)
                // The current bowler gets an asterisk in blue bold, the tandem bowler blue bold
                // without one, and any other bowler the default typeface in dark grey.
                if (bowler.Isbowlingnow) {
                    bowlerNameTV.setText(MessageFormat.format("{0}*", playerName))
                    bowlerNameTV.setTextColor(ContextCompat.getColor(view.context, R.color.blue_title_color))
                    bowlerNameTV.setTypeface(Typeface.DEFAULT_BOLD)
                } else {
                    if (bowler.Isbowlingtandem) {
                        bowlerNameTV.setText(playerName)
                        bowlerNameTV.setTextColor(ContextCompat.getColor(view.context, R.color.blue_title_color))
                        bowlerNameTV.setTypeface(Typeface.DEFAULT_BOLD)
                    } else {
                        bowlerNameTV.setText(playerName)
                        bowlerNameTV.typeface = Typeface.DEFAULT
                        bowlerNameTV.setTextColor(ContextCompat.getColor(view.context, R.color.dark_grey_color))
                    }
                }
                // Figures are shown exactly as the DTO strings, with no dash for empty values.
                bowlerOversTV.text = bowler.Overs
                bowlerMaidenTV.text = bowler.Maidens
                bowlerRunsTV.text = bowler.Runs
                bowlerWicketsTV.text = bowler.Wickets
                bowlerEconomyRateTV.text = bowler.Economyrate
                // The bowler belongs to the team that is not batting
                var teamId: String? = null
                // The innings batting team is compared with team A ignoring case: equal gives team
                // B, anything else gives team A, including a null innings when team A's id is set.
                // selectedMatchItem must be set, or the !! throws.
                if ((selectedIMatchData?.Battingteam).equals(MatchesManager.getInstance().selectedMatchItem!!.teama_Id, true)) {
                    teamId = MatchesManager.getInstance().selectedMatchItem!!.teamb_Id
                } else {

                    teamId = MatchesManager.getInstance().selectedMatchItem!!.teama_Id
                }

                // The team id is captured at bind time, so the popup uses the team of the innings
                // bound then.
                view.setOnClickListener(View.OnClickListener {
                    Utility.showBowlerPopUp(bowler, view.context, teamId, MatchesManager.getInstance().scorecardInningIndex + 1)
                })
            }
        }
    }

    /**
     * Fills the extras and total rows from the selected innings rather than from the row item; a
     * null innings shows zeros.
     */
    class SummaryVH(val view: View) : RecyclerView.ViewHolder(view), BindData {
        override fun bindData(data: BaseDataClass, matchScorecard: MatchesScoreCard, selectedIMatchData: InningsDTO?) {
            val extrasTV = view.findViewById(R.id.extras_tv) as TextView
            val totalTV = view.findViewById(R.id.total_tv) as TextView
            val yetToBatTV = view.findViewById(R.id.yet_to_bat_tv) as TextView
            val totalExtrasTV = view.findViewById(R.id.total_extras_tv) as TextView
            // For example, byes 1, leg byes 2, wides 3, no balls 0 and penalty 0 give (b 1, lb 2,
            // w 3, nb 0, p 0).
            extrasTV.text = MessageFormat.format("(b {0}, lb {1}, w {2}, nb {3}, p {4})", selectedIMatchData?.Byes
                    ?: 0, selectedIMatchData?.Legbyes ?: 0, selectedIMatchData?.Wides
                    ?: 0, selectedIMatchData?.Noballs ?: 0, selectedIMatchData?.Penalty ?: 0)
            if (selectedIMatchData != null) {
                // The total extras cell is set only when the innings exists; with the numbers
                // above it shows 6.
                totalExtrasTV.text = "" + (selectedIMatchData.Byes + selectedIMatchData.Legbyes + selectedIMatchData.Wides + selectedIMatchData.Noballs + selectedIMatchData.Penalty)
            }
            // Reads runs/wickets, overs and run rate, for example 245/6    42.3 OV    RR:5.76,
            // with the run rate falling back to 0 when Runrate is null.
            totalTV.text = MessageFormat.format("{0}/{1}    {2} OV    RR:{3}", selectedIMatchData?.Total
                    ?: 0, selectedIMatchData?.Wickets ?: 0, selectedIMatchData?.Overs
                    ?: 0, if (selectedIMatchData?.Runrate == null) 0 else selectedIMatchData?.Runrate)
            var stayTempResult = ""
            var count = 0
            if (selectedIMatchData != null) {
                for (mBatsmenDTO in selectedIMatchData.Batsmen) {
                    if (("").equals(mBatsmenDTO.Balls, true)) {
                        if (count == 0) {
                            stayTempResult = matchScorecard.getplayerNameByIDScorecard(mBatsmenDTO.Batsman)
                        } else {
                            stayTempResult = stayTempResult + " , " + matchScorecard.getplayerNameByIDScorecard(mBatsmenDTO.Batsman)
                        }
                        if (count == 0) {
                            count++
                        }
                    }
                }
            }

            (yetToBatTV.parent as View).visibility = View.GONE

        }
    }

    /**
     * Fills one fall-of-wicket row from a FallofWicketsDTO; items of any other type leave it
     * unchanged.
     */
    class FallOfWicketVH(val view: View) : RecyclerView.ViewHolder(view), BindData {
        var pos: Int = 0

        override fun bindData(data: BaseDataClass, matchScorecard: MatchesScoreCard, selectedIMatchData: InningsDTO?) {
            val batsmenNameTV = view.findViewById<TextView>(R.id.batsmen_name_tv)
            val batsmenScoreTV = view.findViewById<TextView>(R.id.batsmen_score_tv)
            if (data is FallofWicketsDTO) {
                val dto = data as FallofWicketsDTO
                // For example, wicketDownPos 3 and a resolved name give 3. Name, and the score
                // line reads 120 ( 25.4 ) with a trailing space.
                batsmenNameTV.text = MessageFormat.format("{0}. {1}", dto.wicketDownPos, matchScorecard.getplayerNameByID(dto.Batsman))
                batsmenScoreTV.text = MessageFormat.format("{0} ( {1} ) ", dto.Score, dto.Overs)
                // The view is tagged with the matching batsman from the selected innings, or with
                // null when none matches.
                val batsman = getBatsman(selectedIMatchData, dto.Batsman)
                view.setTag(batsman)
            }
        }

        /**
         * Linear search for the first batsman whose id equals batsmanId ignoring case; returns
         * null for a null innings, a null batsmen list or no match.
         */
        private fun getBatsman(dto: InningsDTO?, batsmanId: String): BatsmenDTO? {
            var batsmen: BatsmenDTO? = null
            if (dto != null && dto.Batsmen != null) {
                for (mBatsmenDTO in dto.Batsmen) {
                    if (batsmanId.equals(mBatsmenDTO.Batsman, true)) {
                        batsmen = mBatsmenDTO
                        break
                    }
                }
            }
            return batsmen
        }
    }

    /**
     * The widget fills the width and gets twice the display height from SdkDetailsHelper, so 3840
     * px on a display 1920 px tall; LinearLayout params are used whatever the parent is.
     */
    fun createTaboolaWidget(context: Context): TaboolaWidget? {
        val taboolaWidget = TaboolaWidget(context)
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SdkDetailsHelper.getDisplayHeight(context) * 2)
        taboolaWidget.setLayoutParams(lp)
        return taboolaWidget
    }

    /**
     * Configures the shared widget only when the DataManager custom API entry exists with status
     * 1, and does so 100 ms later; the entry is read again when the delayed runnable runs.
     */
    private fun buildBelowArticleWidget(mInfiniteTaboolaView: TaboolaWidget?) {

        if ((DataManager.getCustomAPIObject(168)) != null) {

            if (1 == DataManager.getCustomAPIObject(168)?.status) {
                // A Handler built with no arguments posts to the looper of the calling thread,
                // here the thread that creates view holders.
                Handler().postDelayed(Runnable {
                    val taboolaCustomApiData = DataManager.getCustomAPIObject(168)
                    // An empty placement is replaced with a fixed placement name before the widget
                    // is configured.
                    if (taboolaCustomApiData != null && TextUtils.isEmpty(taboolaCustomApiData.taboolaplacement)) {
                        taboolaCustomApiData.taboolaplacement = "App Below Gallery Thumbnails Android"
                    }

                    val pageUrl = "sports.cricketsite.example/cricket"
                    // Without a mode url nothing is configured or fetched, and the widget stays
                    // empty.
                    if (taboolaCustomApiData != null && !TextUtils.isEmpty(taboolaCustomApiData.url)) {
                        mInfiniteTaboolaView?.setPublisher(taboolaCustomApiData?.pubid)
                                ?.setPageType(taboolaCustomApiData?.pagetype)
                                ?.setPageUrl(pageUrl)
                                ?.setPlacement(taboolaCustomApiData?.taboolaplacement)
                                ?.setMode(taboolaCustomApiData?.url)
                                ?.setTargetType("mix")
                                ?.setInterceptScroll(true)
                        // Extra properties turn on horizontal scrolling and the online template
                        // before fetchContent starts the load.
                        val extras = HashMap<String, String>()
                        extras.put("enableHorizontalScroll", "true")
                        extras.put("useOnlineTemplate", "true")
                        mInfiniteTaboolaView?.setExtraProperties(extras)


                        mInfiniteTaboolaView?.fetchContent()
                    }
                }, 100)

            }
        }
        // The mediation listener is set at once, outside the delayed block and whatever the API
        // status, and only logs the loaded or failed result.
        mTaboolaWidgetBottom?.setMediationEventListener(object : MediationEventListener {
            override fun onAdFailedToLoad(error: String) {
                Log.d("TABOOLA", "Failed...")
            }

            override fun onAdLoaded() {
                Log.d("TABOOLA", "Loaded...")
            }

            override fun onAdClicked() {

            }

            override fun onAdOpened() {

            }

            override fun onAdClosed() {

            }

            override fun onAdLeftApplication() {

            }
        })
    }

    /**
     * Plain holder for the shared widget; it has no bind step.
     */
    class ViewHolderTaboola(view: View) : RecyclerView.ViewHolder(view)


    /**
     * Shows either the native match header or, for a live match of a format other than test, a
     * WebView scorecard; the adapter sets mSelectedMatchData before bindData, and a null value
     * leaves the header unbound.
     */
    class MatchScoreCardHeaderVH(val view: View) : RecyclerView.ViewHolder(view), BindData {
        var mSelectedMatchData: MatchItem? = null
        override fun bindData(data: BaseDataClass, matchScorecard: MatchesScoreCard, selectedIMatchData: InningsDTO?) {


            if (mSelectedMatchData != null) {
                val headerLayout = view.findViewById(R.id.ll_parent) as LinearLayout
                val scorecard_webview = view.findViewById(R.id.scorecard_webview) as WebView

                // The native header is used when the state is not exactly L (case-sensitive) or
                // the format is test in any case, so a live test match still gets the native
                // header.
                if (!"L".equals(mSelectedMatchData?.event_state, false) ||
                        (mSelectedMatchData?.event_format).equals("test", true)
                ) {
                    headerLayout.visibility = View.VISIBLE
                    scorecard_webview.visibility = View.GONE
                    createMatchHeader(mSelectedMatchData, matchScorecard)
                } else {
                    headerLayout.visibility = View.GONE

                    val frameView = view.findViewById(R.id.frame) as FrameLayout
                    scorecard_webview.visibility = View.VISIBLE
                    frameView.setBackgroundColor(view.context.resources.getColor(R.color.grey_color))
                    // JavaScript is enabled before loading; the page address comes from the
                    // DataManager custom API entry, and without an entry or url the native header
                    // is drawn instead.
                    scorecard_webview.settings.javaScriptEnabled = true
                    val mApi = DataManager.getCustomAPIObject(160)
                    if (mApi != null && !TextUtils.isEmpty(mApi.url)) {
                        // Initial zoom from the scale getter, chosen so a page 350 pixels wide
                        // spans the screen width.
                        scorecard_webview.setInitialScale(scale)
                        var url = mApi.url
                        // Every @matchfile placeholder is replaced with the match game_id, matched
                        // case-sensitively; game_id must be non-null.
                        url = url.replace("@matchfile", mSelectedMatchData!!.game_id, false)
                        if (!TextUtils.isEmpty(url)) {
                            scorecard_webview.loadUrl(url)
                            // With a height from the API entry, the WebView takes the full screen
                            // width and that height after Utility.convertPixToDp; without one it
                            // keeps its layout params.
                            if (!TextUtils.isEmpty(mApi.height) && view.context != null) {
                                val width = view.context.resources.displayMetrics.widthPixels
                                val height = Utility.convertPixToDp(Integer.valueOf(mApi.height)!!, view.context)
                                scorecard_webview.layoutParams = FrameLayout.LayoutParams(width, height)
                            }
                        }
                    } else {
                        // The WebView ends up hidden, so the native header drawn below is all that
                        // shows.
                        scorecard_webview.visibility=View.VISIBLE
                        scorecard_webview.visibility=View.GONE
                        createMatchHeader(mSelectedMatchData, matchScorecard)
                    }
                }
            }
        }

        /**
         * Reads the match from MatchesManager rather than the parameter and needs at least two
         * participants, the first used as team A and the second as team B. With innings available
         * it fills names, flags, run rate, scores and status; without innings it shows raw scores
         * and prefers series team flags.
         */
        private fun createMatchHeader(mSelectedMatchData: MatchItem?, matchScorecard: MatchesScoreCard) {
            val teamAFlagIVLive = view.findViewById(R.id.img_flag_teama_live) as ImageView
            val teamBFlagIVLive = view.findViewById(R.id.img_flag_teamb_live) as ImageView
            val teamAShortnameLiveTV = view.findViewById(R.id.tv_teama_shortname_live) as TextView
            val teamBShortnameLiveTV = view.findViewById(R.id.tv_teamb_shortname_live) as TextView
            val currentRunRateLiveTV = view.findViewById(R.id.tv_crr) as TextView
            val matchEquationMessageLiveTV = view.findViewById(R.id.tv_equation) as TextView
            val teamAScoreLiveTV = view.findViewById(R.id.tv_teama_score_live) as TextView
            val teamBScoreLiveTV = view.findViewById(R.id.tv_teamb_score_live) as TextView
            val playInProgressStatus = view.findViewById(R.id.day_with_play_status) as TextView
            val seriesName = view.findViewById(R.id.tv_series_name) as TextView
            val matchName = view.findViewById(R.id.tv_series_name_sub) as TextView
            val view_crr_sep = view.findViewById(R.id.view_crr_sep) as View

            val selectedMatchData = MatchesManager.getInstance().selectedMatchItem
            if (selectedMatchData != null) {
                val playingTeamA: PlayingTeamsDTO = selectedMatchData.participants.get(0)
                val playingTeamB: PlayingTeamsDTO = selectedMatchData.participants.get(1)
                val mInnings = MatchesManager.getInstance().getMatchInnings()
                // For example, event Final, teams IND and AUS and venue V give Final: IND VS AUS,
                // (V).
                selectedMatchData?.let {
                    seriesName.text = selectedMatchData?.series_name
                    matchName.text = selectedMatchData?.event_name + ":" + " " + playingTeamA.short_name + " VS " + playingTeamB.short_name + ", (" + selectedMatchData?.venue_name + ")"
                }

                if (mInnings != null && !mInnings.isEmpty()) {
                    val selectedMatch = selectedMatchData
                    var TeamYetToPlay: String = ""

                    // The text_beat resource is used as a regular expression, and the part of
                    // event_sub_status before its first match is trimmed; an empty sub status
                    // leaves the name empty, so no team matches it below.
                    if (!TextUtils.isEmpty(selectedMatchData.event_sub_status)) {
                        // Team name that precedes the "beat" phrase in the result text
                        var endOfPhrase = CricketApplication.getAppContext().getString(R.string.text_beat)
                        TeamYetToPlay = selectedMatchData.event_sub_status.split(endOfPhrase.toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray()[0].trim()
                    } else {
                        TeamYetToPlay = ""
                    }

                    // In a result state (R, any case) the team whose full name matches that text
                    // is bolded; in other states the team flagged now is bolded.
                    if (selectedMatch.event_state.equals("R", true)) {
                        if (playingTeamA.name.equals(TeamYetToPlay, true)) {
                            teamAShortnameLiveTV.text = Html.fromHtml("<b>" + playingTeamA.short_name + "</b>")
                        } else {
                            teamAShortnameLiveTV.text = playingTeamA.short_name
                        }
                    } else if (playingTeamA.now) {
                        teamAShortnameLiveTV.text = Html.fromHtml("<b>" + playingTeamA.short_name + "</b>")
                    } else {
                        teamAShortnameLiveTV.text = playingTeamA.short_name
                    }

                    if (selectedMatch.event_state.equals("R", true)) {
                        if (playingTeamB.name.equals(TeamYetToPlay, true)) {
                            teamBShortnameLiveTV.text = Html.fromHtml("<b>" + playingTeamB.short_name + "</b>")
                        } else {
                            teamBShortnameLiveTV.text = playingTeamB.short_name
                        }
                    } else if (playingTeamB.now) {
                        teamBShortnameLiveTV.text = Html.fromHtml("<b>" + playingTeamB.short_name + "</b>")
                    } else {
                        teamBShortnameLiveTV.text = playingTeamB.short_name
                    }

                    // In this branch flags always use the cricket flag URL built from team id and
                    // series id.
                    Glide.with(teamAFlagIVLive.context).load(UrlUtility.getUrlForCricketFlags(playingTeamA.id.toString(), selectedMatchData.series_id)).into(teamAFlagIVLive);
                    Glide.with(teamBFlagIVLive.context).load(UrlUtility.getUrlForCricketFlags(playingTeamB.id.toString(), selectedMatchData.series_id)).into(teamBFlagIVLive);

                    // Run rate comes from the last innings: CRR when the state is exactly L, RR
                    // for results and every other state.
                    if (!selectedMatch.event_state.equals("R", true)) {
                        if (selectedMatch.event_state.matches("L".toRegex())) {
                            currentRunRateLiveTV.setText(MessageFormat.format("CRR {0}", (mInnings[mInnings.size - 1] as InningsDTO).Runrate))
                        } else {
                            currentRunRateLiveTV.setText(MessageFormat.format("RR {0}", (mInnings[mInnings.size - 1] as InningsDTO).Runrate))
                        }
                    } else {
                        currentRunRateLiveTV.setText(MessageFormat.format("RR {0}", (mInnings[mInnings.size - 1] as InningsDTO).Runrate))
                    }


                    // Scores get Ov after the overs figure through getScoreWithOverAppended, and
                    // bolded team A scores also turn fol into F/O, so 200 (60) fol becomes 200 (60
                    // Ov) F/O.
                    if (selectedMatch.event_state.equals("R", true) && playingTeamA != null) {
                        val liveScore = playingTeamA
                        if (playingTeamA.name.equals(TeamYetToPlay, true)) {
                            val scoreWithOversAppended = getScoreWithOverAppended(liveScore.value)
                            teamAScoreLiveTV.text =
                                    Html.fromHtml("<b>" + (scoreWithOversAppended ?: "").replace("fol", "F/O", false) + "</b>")
                        } else {
                            if (playingTeamA.value != null)
                                teamAScoreLiveTV.text = getScoreWithOverAppended(liveScore.value)
                        }
                    } else if (playingTeamA != null && playingTeamA.now) {
                        val liveScore = playingTeamA
                        val scoreWithOversAppended = getScoreWithOverAppended(liveScore.value)
                        teamAScoreLiveTV.text =
                                Html.fromHtml("<b>" + (scoreWithOversAppended ?: "").replace("fol", "F/O", false) + "</b>")
                    } else if (playingTeamA != null) {
                        val liveScore = playingTeamA
                        teamAScoreLiveTV.text = getScoreWithOverAppended(liveScore.value)
                    }

                    // Team B follows the same choice of bold or plain score, without the fol
                    // replacement.
                    if (selectedMatch.event_state.equals("R", true)) {
                        val liveScore = playingTeamB
                        if (playingTeamB.name.equals(TeamYetToPlay, true)) {
                            teamBScoreLiveTV.text = Html.fromHtml("<b>" + (getScoreWithOverAppended(liveScore.value) ?: "") + "</b>")
                        } else {
                            if (playingTeamB.value != null)
                                teamBScoreLiveTV.text = getScoreWithOverAppended(liveScore.value)
                        }
                    } else if (playingTeamB != null && playingTeamB.now) {
                        val liveScore = playingTeamB
                        teamBScoreLiveTV.text = Html.fromHtml("<b>" + (getScoreWithOverAppended(liveScore.value) ?: "") + "</b>")
                    } else if (playingTeamB != null) {
                        val liveScore = playingTeamB
                        teamBScoreLiveTV.text = getScoreWithOverAppended(liveScore.value)
                    }

                    // A live test match with a sub status gets a day line built from label_day and
                    // event_day, then event_status, then the session text unless the status
                    // equals, ignoring case, the yet to begin, lunch, tea, stumps or match ended
                    // strings.
                    if (selectedMatch.event_format.equals("test", true)
                            && !TextUtils.isEmpty(selectedMatch.event_sub_status) && "L".equals(selectedMatch.event_state, true)) {
                        val sb = StringBuilder()
                        playInProgressStatus.visibility = View.VISIBLE
                        sb.append(Html.fromHtml("<b>" + CricketApplication.getAppContext().getString(R.string.label_day) + " " + selectedMatch.event_day + "</b>"))
                        if (!TextUtils.isEmpty(selectedMatch.event_sub_status)) {
                            matchEquationMessageLiveTV.visibility = View.VISIBLE
                            matchEquationMessageLiveTV.text = selectedMatch.event_sub_status
                        } else {
                            matchEquationMessageLiveTV.visibility = View.GONE
                        }

                        if (selectedMatchData != null && !TextUtils.isEmpty(selectedMatchData.event_status)) {
                            sb.append(" | ")
                            sb.append(selectedMatchData.event_status)
                        }
                        if (selectedMatchData != null && !TextUtils.isEmpty(selectedMatchData.event_status) &&
                                !selectedMatchData.event_status.equals(view.context.getString(R.string.text_yet_to_begin), true)
                                &&
                                !selectedMatchData.event_status.equals(view.context.getString(R.string.text_lunch), true)
                                &&
                                !selectedMatchData.event_status.equals(view.context.getString(R.string.text_tea), true)
                                &&
                                !selectedMatchData.event_status.equals(view.context.getString(R.string.text_stumps), true)
                                &&
                                !selectedMatchData.event_status.equals(view.context.getString(R.string.text_match_ended), true)
                        ) {
                            sb.append(" | ").append(Utility.getSessionTextWithDay(selectedMatchData))
                        }
                        playInProgressStatus.text = sb.toString()


                        if (!TextUtils.isEmpty(selectedMatch.event_sub_status)) {
                            matchEquationMessageLiveTV.visibility = View.VISIBLE
                            matchEquationMessageLiveTV.text = selectedMatch.event_sub_status
                        } else {
                            matchEquationMessageLiveTV.visibility = View.GONE
                            matchEquationMessageLiveTV.text = ""
                        }
                    } else {
                        // Other matches take the equation from MatchesManager.liveMatchEquation,
                        // clearing the text when it is empty, and show event_status only when it
                        // is present.
                        if (!TextUtils.isEmpty(MatchesManager.getInstance().liveMatchEquation)) {
                            matchEquationMessageLiveTV.text = MatchesManager.getInstance().liveMatchEquation
                        } else {
                            matchEquationMessageLiveTV.text = ""

                        }
                        if (!TextUtils.isEmpty(selectedMatchData.event_status)) {
                            playInProgressStatus.text = selectedMatchData.event_status
                        }
                    }
                    // In a live state, compared ignoring case, team A's score text is shown in
                    // blue.
                    if ("L".equals(mSelectedMatchData?.event_state, true)) {
                        teamAScoreLiveTV.setTextColor(view.context.resources.getColor(R.color.blue_title_color))
                    }
                } else {
                    // Without innings, the cricket flag URLs load first and are then replaced by
                    // the series team flag from ContentConfigManager when one exists, since a
                    // later Glide load into the same view takes over.
                    Glide.with(teamAFlagIVLive.context).load(UrlUtility.getUrlForCricketFlags(playingTeamA.id.toString(), selectedMatchData.series_id)).into(teamAFlagIVLive);
                    Glide.with(teamBFlagIVLive.context).load(UrlUtility.getUrlForCricketFlags(playingTeamB.id.toString(), selectedMatchData.series_id)).into(teamBFlagIVLive);
                    val mSelectedSeries_id = selectedMatchData.series_id
                    var teamFlagId = ContentConfigManager.getInstance().getTeamDetailsBySeries(mSelectedSeries_id, playingTeamA.id.toString())

                    if (teamFlagId != null) {

                        Glide.with(teamAFlagIVLive.context).load(UrlUtility.getUrlForTeamFlags(teamFlagId.flag)).into(teamAFlagIVLive);
                    } else {
                        Glide.with(teamAFlagIVLive.context).load(UrlUtility.getUrlForCricketFlags(playingTeamA.id.toString(), selectedMatchData.series_id)).into(teamAFlagIVLive);
                    }

                    teamFlagId = ContentConfigManager.getInstance().getTeamDetailsBySeries(mSelectedSeries_id, playingTeamB.id.toString())
                    if (teamFlagId != null) {

                        Glide.with(teamBFlagIVLive.context).load(UrlUtility.getUrlForTeamFlags(teamFlagId.flag)).into(teamBFlagIVLive);
                    } else {
                        Glide.with(teamBFlagIVLive.context).load(UrlUtility.getUrlForCricketFlags(playingTeamB.id.toString(), selectedMatchData.series_id)).into(teamBFlagIVLive);
                    }
                    if (!TextUtils.isEmpty(selectedMatchData.event_sub_status)) {

                    }
                    if (selectedMatchData.event_state.equals("R", true)) {

                        teamAShortnameLiveTV.setText(playingTeamA.short_name)
                        teamBShortnameLiveTV.setText(playingTeamB.short_name)
                    } else {
                        teamAShortnameLiveTV.setText(playingTeamA.short_name)
                        teamBShortnameLiveTV.setText(playingTeamB.short_name)
                    }
                    // The sub status is shown when present; an empty one keeps whatever text the
                    // view already had.
                    if (!TextUtils.isEmpty(selectedMatchData.event_sub_status)) {
                        matchEquationMessageLiveTV.setText(selectedMatchData.event_sub_status)
                    }

                    // Raw participant scores with fol shown as F/O and no Ov suffix, so 180/4 fol
                    // becomes 180/4 F/O.
                    if (!TextUtils.isEmpty(playingTeamA.value)) {
                        teamAScoreLiveTV.text = playingTeamA.value.replace("fol", "F/O", false)
                    }
                    if (!TextUtils.isEmpty(playingTeamB.value)) {
                        teamBScoreLiveTV.text = playingTeamB.value.replace("fol", "F/O", false)
                    }
                }
            }
        }

        // Appends " Ov" after the overs figure in brackets of each innings score
        private fun getScoreWithOverAppended(scoreVal: String): String? {
            // Returns null for empty input. A two-innings value split on " & " is handled part by
            // part, so 300 (90) & 150/3 (40) becomes 300 (90 Ov) & 150/3 (40 Ov); a single value
            // 250/8 (50) becomes 250/8 (50 Ov), and text without " (" and ")" is returned
            // unchanged.
            var scoreWithOvers = scoreVal
            if (TextUtils.isEmpty(scoreVal)) {
                return null
            }
            if (scoreVal.contains(" & ")) {
                val split = scoreVal.split(" & ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val score = split[0]
                if (score.contains(" (") && score.contains(")")) {
                    val start = score.indexOf(" (")
                    val end = score.indexOf(")")
                    // Here the piece starts at the space before the bracket, " (90" for 300 (90),
                    // and the rest after the first part, " & 150/3 (40)", is appended unchanged
                    // before the second pass.
                    val tempStr = score.substring(start, end)
                    scoreWithOvers = score.replace(tempStr, tempStr + " Ov", false) + scoreVal.substring(score.length)
                }

                val score1 = split[1]
                if (score1.contains(" (") && score1.contains(")")) {
                    val start = score1.indexOf(" (")
                    val end = score1.indexOf(")")
                    val tempStr = score1.substring(start + 1, end)
                    // The second replacement only touches text after " & ", so an equal figure in
                    // the first innings is not changed again; idx is 14 in 300 (90 Ov) & 150/3
                    // (40).
                    val idx = scoreWithOvers.indexOf(" & ") + 3
                    scoreWithOvers = scoreWithOvers.substring(0, idx) + scoreWithOvers.substring(idx).replace(tempStr, tempStr + " Ov", false)
                }
            } else if (scoreVal.contains(" (") && scoreVal.contains(")")) {
                val start = scoreVal.indexOf(" (")
                val end = scoreVal.indexOf(")")
                val tempStr = scoreVal.substring(start + 1, end)
                scoreWithOvers = scoreVal.replace(tempStr, tempStr + " Ov", false)

            }
            return scoreWithOvers

        }



        /**
         * Initial WebView scale in percent, so that 350 page pixels span the screen width; a
         * display 1080 px wide gives 1080 / 350 * 100 = 308.
         */
        private val scale: Int
            get() {

                val width = (view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.width
                return (width.toDouble() / 350 * 100).toInt()
            }
    }

}
