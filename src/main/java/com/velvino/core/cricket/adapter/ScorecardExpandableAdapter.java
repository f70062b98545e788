package com.velvino.core.cricket.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvino.core.R;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.model.Api;
import com.velvino.core.cricket.dto.BatsmenDTO;
import com.velvino.core.cricket.dto.BowlersDTO;
import com.velvino.core.cricket.dto.FallofWicketsDTO;
import com.velvino.core.cricket.dto.InningsDTO;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.cricket.dto.MatchesScoreCard;
import com.velvino.core.utils.NetworkUtil;
import com.taboola.android.TaboolaWidget;
import com.taboola.android.listeners.MediationEventListener;
import com.taboola.android.listeners.TaboolaEventListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class ScorecardExpandableAdapter extends BaseExpandableListAdapter
        implements View.OnClickListener {
    /**
     * This is static, so the last resized ad height is shared by every adapter instance and
     * outlives any one of them. getTaboolaAdHeight reads this same field.
     */
    private static  int mLatestHeight;
    private ArrayList<BatsmenDTO> mBatsmen = new ArrayList<BatsmenDTO>();
    private ArrayList<BowlersDTO> mBowlers;
    private InningsDTO mCurrentInning;
    private List<String> mHeaders;
    private Context mContext;
    private LayoutInflater mInflater;
    private final MatchesScoreCard mScoreCardData;
    private String mTaboolaContentUrl;
    private Api mTaboolaCustomApiData;

    /**
     * One holder shape serves all row types, and each branch fills only the fields its layout has.
     * Holders are not kept as view tags; the tag carries the row's DTO instead.
     */
    public static class ScorecardRowHolder {
        public TextView batsmanName;
        public TextView batsmanOutDescription;
        public TextView batsmanRuns;
        public TextView batsmanBalls;
        public TextView batsmanFours;
        public TextView batsmanSixes;
        public TextView batsmanStrikeRate;
        public TextView bowlerName;
        public TextView bowlerOvers;
        public TextView bowlerMaidens;
        public TextView bowlerRuns;
        public TextView bowlerWickets;
        public TextView bowlerEconomyRate;
        public TextView extras;
        public TextView total;
        public TextView yetToBat;
        public TextView totalExtras;
        public TextView wicketBatsmanName;
        public TextView wicketScore;
        public ImageView duckIcon;

        public ScorecardRowHolder() {
        }
    }

    /**
     * Stores the height for all instances and returns it.
     */
    public static int setLatestHeight(int height) {
        mLatestHeight = height;
        return mLatestHeight;
    }

    public static class TaboolaAdHolder {
        public TaboolaWidget taboolaWidget;
        public ProgressBar loader;

        /**
         * Binds the ad widget and its loading spinner from the ad layout.
         */
        public TaboolaAdHolder(View convertView) {
            taboolaWidget = convertView.findViewById(R.id.taboola_widget);
            loader = convertView.findViewById(R.id.loader);
        }

        public void loadTaboolaAd(final Context context, String pageUrl, Api customApiData) {
            if (NetworkUtil.isInternetOn(context)) {
                // Only a status of "1", compared ignoring case, enables the ad. With no API data
                // or any other status, the method returns before the widget is made visible or
                // fetched. When offline, nothing is done either.
                if (customApiData == null || !"1".equalsIgnoreCase(customApiData.getStatus())) {
                    return;
                }
                taboolaWidget.setVisibility(View.VISIBLE);
                taboolaWidget.setPublisher(context.getString(R.string.publisher));
                taboolaWidget.setExtraProperties(AdUtils.getTaboolaExtraProperties());
                taboolaWidget.setMode(customApiData.getMode())
                        .setPlacement(customApiData.getTaboolaplacement())
                        .setPageUrl(pageUrl)
                        .setPageType(customApiData.getPagetype());

                taboolaWidget.setNestedScrollingEnabled(true);
                taboolaWidget.setInterceptScroll(true);
                taboolaWidget.setAutoResizeHeight(true);
                taboolaWidget
                        .setTaboolaEventListener(new TaboolaEventListener() {
                            @Override
                            public boolean taboolaViewItemClickHandler(String url, boolean b) {
                                // Each tap on a recommendation is recorded as an analytics click
                                // before returning true.
                                GAAnalyticsHandler.INSTANCE.pushTapEventAction(
                                        context, "Click", "MatchesTaboolaAd",
                                        "", "", "", "");
                                return true;
                            }

                            @Override
                            public void taboolaViewResizeHandler(TaboolaWidget taboolaWidget,
                                                                 int resizedHeightPx) {
                                Log.d("Resize", "" + resizedHeightPx);
                                // The widget reports its resized height here, and storing it lets
                                // the host read it later through getTaboolaAdHeight.
                                ScorecardExpandableAdapter.setLatestHeight(resizedHeightPx);
                            }
                        });

                taboolaWidget.setMediationEventListener(new MediationEventListener() {
                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLoaded() {
                        // The loader is hidden on success and on failure alike; otherwise it keeps
                        // the visibility from its layout.
                        loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailedToLoad(String s) {
                        // A failed load is reported to analytics before the loader is hidden.
                        GAAnalyticsHandler.INSTANCE.taboolaInitSuccessFailEvents(context,
                                "adfail",
                                "TaboolaBottomScorecard TaboolaBottom",
                                "");
                        loader.setVisibility(View.GONE);
                    }
                });
                // The fetch comes last, after publisher, mode, placement, page and both listeners
                // are set, so the request and its callbacks use this configuration.
                taboolaWidget.fetchContent();
            }
        }
    }

    public ScorecardExpandableAdapter(Activity context, List<String> header,
                                       InningsDTO currentInning,
                                       MatchesScoreCard data,
                                       MatchItemModel matchItemModel) {
        super();
        mScoreCardData = data;
        // Batsmen are copied into a list this adapter owns, while bowlers share the inning's own
        // list. The inning's Batsmen must be non-null, or this loop throws.
        for (BatsmenDTO batsmenDTO : currentInning.Batsmen) {
            mBatsmen.add(batsmenDTO);
        }
        mBowlers = currentInning.Bowlers;
        mCurrentInning = currentInning;
        mHeaders = header;
        mContext = context;
        // The context has to be an Activity to supply its layout inflater.
        mInflater = context.getLayoutInflater();
    }

    public int getTaboolaAdHeight() {
        return mLatestHeight;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    /**
     * Gets the data associated with the given child within the given group.
     *
     * @param groupPosition the position of the group that contains the child
     * @param childPosition the position of the child (for which the data is
     *                      requested) within the group
     * @return the data of the child
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (groupPosition == 0) {
            if (mBatsmen != null) {
                return mBatsmen.get(childPosition);
            }
            return 1;
        } else if (groupPosition == 1) {
            return 1;
        } else if (groupPosition == 2 || groupPosition == 3) {
            if (groupPosition == 2 && mBowlers != null) {
                return mBowlers.get(childPosition);
            }
            // Without bowlers the bowler group falls back to the fall of wickets
            if (mCurrentInning.FallofWickets != null) {
                return mCurrentInning.FallofWickets.get(childPosition);
            }
        }
        // Group 4 falls through to here and gets its child position, a non-null placeholder, so
        // getChildView gets past its null check.
        return childPosition;
    }

    /**
     * Gets the ID for the given child within the given group. This ID must be
     * unique across all children within the group. Hence your ID should
     * include the combined ID of the group + ID of the child within the group.
     * ID is used when ChoiceMode is not NONE. Expandable lists don't have any
     * options for choice modes, but you may want to enable the choice mode in
     * the underlying list implementation. In that case, this ID is used to
     * represent the selection.
     *
     * @param groupPosition the position of the group that contains the child
     * @param childPosition the position of the child within the group for which
     *                      the ID is requested
     * @return the ID associated with the child
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are plain positions and repeat across groups. This works only because
        // hasStableIds returns false.
        return childPosition;
    }

    /**
     * Gets a View that displays the data for the given child within the given
     * group.
     *
     * @param groupPosition the position of the group that contains the child
     * @param childPosition the position of the child (for which the View is
     *                      returned) within the group
     * @param isLastChild   Whether the child is the last child within the group
     * @param convertView   the old view to reuse, if possible. You should check
     *                      that this view is non-null and of an appropriate type before
     *                      using. If it is not possible to convert this view to display
     *                      the correct data, this method can create a new view.
     * @param parent        the parent that this view will eventually be attached to
     * @return the View corresponding to the child at the specified position
     */
    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ScorecardRowHolder holder;
        Object child = getChild(groupPosition, childPosition);

        if (child != null) {
            if (groupPosition == 0) {
                BatsmenDTO batsmenDTO = (BatsmenDTO) child;
                // A new row is inflated on every call and convertView is never reused. Visibility
                // changes made below, such as hiding the out description or the runs, therefore
                // cannot carry over to another batsman's row.
                convertView = mInflater
                        .inflate(R.layout.batsmen_score_card_row_layout, parent, false);
                holder = new ScorecardRowHolder();
                holder.batsmanName = (TextView) convertView.findViewById(R.id.batsman_name);
                holder.batsmanOutDescription = (TextView) convertView
                        .findViewById(R.id.batsman_out_description);
                holder.batsmanRuns = (TextView) convertView.findViewById(R.id.batsman_runs);
                holder.batsmanBalls = (TextView) convertView.findViewById(R.id.batsman_balls);
                holder.batsmanFours = (TextView) convertView.findViewById(R.id.batsman_fours);
                holder.batsmanSixes = (TextView) convertView.findViewById(R.id.batsman_sixes);
                holder.batsmanStrikeRate = (TextView) convertView
                        .findViewById(R.id.batsman_strike_rate);
                holder.duckIcon = (ImageView) convertView.findViewById(R.id.iv_duck);

                String batsmenName = mScoreCardData
                        .getplayerNameByIDScorecard(batsmenDTO.Batsman);
                if (batsmenDTO.Isbatting) {
                    if (batsmenDTO.Isonstrike) {
                        // The striker is marked with a trailing asterisk, as in "Name*".
                        String batsmenNameOnStrike = MessageFormat.format("{0}*", batsmenName);
                        holder.batsmanName.setText(batsmenNameOnStrike);
                        holder.batsmanName.setTypeface(Typeface.DEFAULT);
                    } else {
                        holder.batsmanName.setText(batsmenName);
                        holder.batsmanName.setTypeface(Typeface.DEFAULT);
                    }

                    holder.batsmanName.setTextColor(mContext.getResources()
                            .getColor(R.color.blue_title_color));
                    // Batting rows always end up bold in the title colour, whatever typeface the
                    // branch above set. Rows of batsmen not batting stay regular.
                    holder.batsmanName.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    holder.batsmanName.setText(batsmenName);
                    holder.batsmanName.setTypeface(Typeface.DEFAULT);
                }

                if (!TextUtils.isEmpty(batsmenDTO.Howout)) {
                    holder.batsmanOutDescription.setText(batsmenDTO.Howout);
                } else {
                    // With no out description, its view is removed from the layout rather than
                    // left empty.
                    holder.batsmanOutDescription.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(batsmenDTO.Runs)) {
                    holder.batsmanRuns.setText("-");
                } else {
                    // A duck is runs of "0" with a dismissal other than "not out", and it shows
                    // the duck icon in place of the runs. For example, Runs "0" with Dismissal
                    // "bowled" shows the icon, while Runs "0" with "not out" shows "0".
                    if (batsmenDTO.Runs.equalsIgnoreCase("0") && !TextUtils.isEmpty(batsmenDTO.Dismissal) &&
                            !batsmenDTO.Dismissal.equalsIgnoreCase("not out")) {
                        holder.batsmanRuns.setVisibility(View.GONE);
                        holder.duckIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.duckIcon.setVisibility(View.GONE);
                        holder.batsmanRuns.setVisibility(View.VISIBLE);
                        holder.batsmanRuns.setText(batsmenDTO.Runs);
                    }
                }

                if (TextUtils.isEmpty(batsmenDTO.Balls)) {
                    holder.batsmanBalls.setText("-");
                } else {
                    holder.batsmanBalls.setText(batsmenDTO.Balls);
                }

                // A dash appears only for a batsman who has faced balls but has no fours recorded.
                // A batsman with no balls keeps the empty value.
                if (TextUtils.isEmpty(batsmenDTO.Fours) && !TextUtils.isEmpty(batsmenDTO.Balls)) {
                    holder.batsmanFours.setText("-");
                } else {
                    holder.batsmanFours.setText(batsmenDTO.Fours);
                }

                // This uses the same rule as fours: a dash only when balls are recorded but sixes
                // are not.
                if (TextUtils.isEmpty(batsmenDTO.Sixes) && !TextUtils.isEmpty(batsmenDTO.Balls)) {
                    holder.batsmanSixes.setText("-");
                } else {
                    holder.batsmanSixes.setText(batsmenDTO.Sixes);
                }
                // An empty or unparseable strike rate is shown as 0.
                double strikeRate = 0;
                try {
                    if (!TextUtils.isEmpty(batsmenDTO.Strikerate)) {
                        strikeRate = Double.parseDouble(batsmenDTO.Strikerate);
                    }
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
                if (!TextUtils.isEmpty(batsmenDTO.Balls)) {
                    // The rate is shown with two decimals, so "133.333" becomes "133.33", and the
                    // default locale decides the decimal separator. It is left blank when no balls
                    // are recorded.
                    holder.batsmanStrikeRate.setText(String.format("%.2f", strikeRate));
                }
                convertView.setTag(batsmenDTO);
                convertView.setOnClickListener(this);
            } else if (groupPosition == 1) {
                holder = new ScorecardRowHolder();
                convertView = mInflater.inflate(R.layout.scorecard_summary_row_layout,
                        parent, false);
                holder.extras = (TextView) convertView.findViewById(R.id.extras_tv);
                holder.total = (TextView) convertView.findViewById(R.id.total_tv);
                holder.yetToBat = (TextView) convertView.findViewById(R.id.yet_to_bat_tv);
                holder.totalExtras = (TextView) convertView.findViewById(R.id.total_extras_tv);
                String extrasText = MessageFormat.format("(b {0}, lb {1}, w {2}, nb {3}, p {4})",
                        mCurrentInning.Byes, mCurrentInning.Legbyes,
                        mCurrentInning.Wides, mCurrentInning.Noballs,
                        mCurrentInning.Penalty);
                holder.extras.setText(extrasText);
                // The parentheses add the five extras before joining them to the empty string.
                // Without them, numeric fields would be appended one after another: byes 1, leg
                // byes 2 and wides 3 give "6" here, not "12300".
                holder.totalExtras.setText("" + (mCurrentInning.Byes + mCurrentInning.Legbyes
                        + mCurrentInning.Wides + mCurrentInning.Noballs + mCurrentInning.Penalty));
                holder.total.setText(MessageFormat.format("{0}/{1}    {2} OV    RR:{3}",
                        mCurrentInning.Total, mCurrentInning.Wickets,
                        mCurrentInning.Overs, mCurrentInning.Runrate));
                // The yet-to-bat list is built, but its row stays hidden
                String yetToBatNames = "";
                int namesAdded = 0;
                for (BatsmenDTO batsmenDTO : mCurrentInning.Batsmen) {
                    // Only a Balls value that is exactly empty counts as yet to bat; a null value
                    // is skipped, since equalsIgnoreCase(null) is false. This loop reads the
                    // inning's own batsmen list, not the adapter's copy.
                    if ("".equalsIgnoreCase(batsmenDTO.Balls)) {
                        // Names are joined with " , ", giving for example "A , B , C". namesAdded
                        // stops at 1 because it only marks that the first name is in.
                        yetToBatNames = namesAdded == 0
                                ? mScoreCardData.getplayerNameByIDScorecard(batsmenDTO.Batsman)
                                : yetToBatNames + " , " + mScoreCardData.getplayerNameByIDScorecard(batsmenDTO.Batsman);
                        if (namesAdded == 0) {
                            namesAdded++;
                        }
                    }
                }
                ((View) holder.yetToBat.getParent()).setVisibility(View.GONE);
            } else if (groupPosition == 2) {
                BowlersDTO bowlersDTO = (BowlersDTO) child;
                holder = new ScorecardRowHolder();
                convertView = mInflater
                        .inflate(R.layout.bowler_score_card_row_layout, parent, false);

                holder.bowlerName = (TextView) convertView.findViewById(R.id.bowler_name);
                holder.bowlerOvers = (TextView) convertView.findViewById(R.id.bowler_overs);
                holder.bowlerMaidens = (TextView) convertView.findViewById(R.id.bowler_maiden);
                holder.bowlerRuns = (TextView) convertView.findViewById(R.id.bowler_runs);
                holder.bowlerWickets = (TextView) convertView.findViewById(R.id.bowler_wickets);
                holder.bowlerEconomyRate = (TextView) convertView.findViewById(R.id.bowler_economy_rate);

                String bowlerName = mScoreCardData
                        .getplayerNameByID(bowlersDTO.Bowler);
                convertView.setTag(bowlersDTO);
                // The current bowler gets an asterisk. A tandem bowler is highlighted the same way
                // but without it.
                if (bowlersDTO.Isbowlingnow) {
                    holder.bowlerName.setText(MessageFormat.format("{0}*", bowlerName));
                    holder.bowlerName.setTextColor(mContext.getResources()
                            .getColor(R.color.blue_title_color));
                    holder.bowlerName.setTypeface(Typeface.DEFAULT_BOLD);
                } else if (bowlersDTO.Isbowlingtandem) {
                    holder.bowlerName.setText(bowlerName);
                    holder.bowlerName.setTextColor(mContext.getResources()
                            .getColor(R.color.blue_title_color));
                    holder.bowlerName.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    holder.bowlerName.setText(bowlerName);
                    holder.bowlerName.setTypeface(Typeface.DEFAULT);
                }

                holder.bowlerOvers.setText(bowlersDTO.Overs);
                holder.bowlerMaidens.setText(bowlersDTO.Maidens);
                holder.bowlerRuns.setText(bowlersDTO.Runs);
                holder.bowlerWickets.setText(bowlersDTO.Wickets);
                holder.bowlerEconomyRate.setText(bowlersDTO.Economyrate);
            } else if (groupPosition == 3) {
                holder = new ScorecardRowHolder();
                convertView = mInflater.inflate(R.layout.scorecard_fallofwickets_row_layout,
                        parent, false);
                holder.wicketBatsmanName = (TextView) convertView.findViewById(R.id.batsmen_name_tv);
                holder.wicketScore = (TextView) convertView.findViewById(R.id.batsmen_score_tv);
                // The value from getChild is not used here; the entry is read again by position.
                // Numbering is one-based, so position 0 shows "1. Name", and the score reads like
                // "45 ( 7.3 ) ".
                FallofWicketsDTO fallofWicketsDTO = mCurrentInning.FallofWickets.get(childPosition);
                holder.wicketBatsmanName.setText(MessageFormat.format("{0}. {1}", childPosition + 1,
                        mScoreCardData.getplayerNameByID(fallofWicketsDTO.Batsman)));
                holder.wicketScore.setText(MessageFormat.format("{0} ( {1} ) ",
                        fallofWicketsDTO.Score, fallofWicketsDTO.Overs));
                // The tag is the batsman whose id matches ignoring case, or null when none
                // matches.
                BatsmenDTO batsmenDTO = findBatsmanByName(fallofWicketsDTO.Batsman);
                convertView.setTag(batsmenDTO);
            } else if (groupPosition == 4) {
                // The ad lives in the group header, so its single child is an empty view.
                convertView = new View(mContext);
            }
        }

        return convertView;
    }

    /**
     * Gets the number of children in a specified group.
     *
     * @param groupPosition the position of the group for which the children
     *                      count should be returned
     * @return the children count in the specified group
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // Groups are positional: 0 is batsmen, 1 the innings summary, 2 bowlers, 3 fall of wickets
        // and 4 the ad. The header list must follow this order, since its size sets the group
        // count and positions past 4 get no children.
        if (groupPosition == 0) {
            if(mBatsmen != null)
                return mBatsmen.size();
        } else if (groupPosition == 1) {
            return 1;
        } else if (groupPosition == 2) {
            if(mBowlers != null)
                return mBowlers.size();
        } else if (groupPosition == 3) {
            // An empty fall-of-wickets list gives zero rows, the same as null.
            if (mCurrentInning.FallofWickets != null && !mCurrentInning.FallofWickets.isEmpty()) {
                return mCurrentInning.FallofWickets.size();
            }
        } else if (groupPosition == 4) {
            // The ad group always has exactly one child.
            return 1;
        }
        return 0;
    }

    /**
     * Gets the data associated with the given group.
     *
     * @param groupPosition the position of the group
     * @return the data child for the specified group
     */
    @Override
    public Object getGroup(int groupPosition) {
        return mHeaders.get(groupPosition);
    }

    /**
     * Gets the number of groups.
     *
     * @return the number of groups
     */
    @Override
    public int getGroupCount() {
        return mHeaders.size();
    }

    /**
     * Gets the ID for the group at the given position. This group ID must be
     * unique across groups. The combined ID (see
     * {@link #getCombinedGroupId(long)}) will be used to query predefined
     * Adapter.
     *
     * @param groupPosition the position of the group for which the ID is wanted
     * @return the ID associated with the group
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Gets a View that displays the given group. This View is only for the
     * group--the Views for the group's children will be fetched using
     * {@link #getChildView(int, int, boolean, View, ViewGroup)}.
     *
     * @param groupPosition the position of the group for which the View is
     *                      returned
     * @param isExpanded    whether the group is expanded or collapsed
     * @param convertView   the old view to reuse, if possible. You should check
     *                      that this view is non-null and of an appropriate type before
     *                      using. If it is not possible to convert this view to display
     *                      the correct data, this method can create a new view.
     * @param parent        the parent that this view will eventually be attached to
     * @return the View corresponding to the group at the specified position
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // Every group header is inflated anew, and group 1 uses a placeholder header layout. For
        // positions past 4, convertView is returned unchanged.
        if (groupPosition == 0) {
            convertView = mInflater.inflate(R.layout.batsmen_header_scorecard_matches,
                    parent, false);
        } else if (groupPosition == 1) {
            convertView = mInflater.inflate(R.layout.dummy_header_layout,
                    parent, false);
        } else if (groupPosition == 2) {
            convertView = mInflater.inflate(R.layout.bowler_header_scorecard_matches,
                    parent, false);
        } else if (groupPosition == 3) {
            convertView = mInflater.inflate(R.layout.scorecard_fallofwickets_header_lay,
                    parent, false);
        } else if (groupPosition == 4) {
            // The ad group builds its view on every call. Each time the list rebinds this header,
            // a new widget is inflated and a fresh fetch is started. setTaboolaRelatedData must
            // have run first; otherwise the API data is null and the ad stays unloaded.
            convertView = mInflater.inflate(R.layout.taboola_dfp_ads_in_photo_video_list, parent, false);
            TaboolaAdHolder holder = new TaboolaAdHolder(convertView);
            holder.loadTaboolaAd(mContext, mTaboolaContentUrl, mTaboolaCustomApiData);
        }
        return convertView;
    }

    /**
     * Indicates whether the child and group IDs are stable across changes to the
     * underlying data.
     *
     * @return whether or not the same ID always refers to the same object
     * @see Adapter#hasStableIds()
     */
    @Override
    public boolean hasStableIds() {
        // Ids are positions and do not follow the data when it changes.
        return false;
    }

    /**
     * Whether the child at the specified position is selectable.
     *
     * @param groupPosition the position of the group that contains the child
     * @param childPosition the position of the child within the group
     * @return whether the child is selectable.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Only batsman rows register this listener, so the tag here is always the BatsmenDTO set
        // on that row.
        BatsmenDTO batsmenDTO = (BatsmenDTO) v.getTag();
    }

    public final BatsmenDTO findBatsmanByName(String playerName) {
        if (mBatsmen != null && !mBatsmen.isEmpty()) {
            for (BatsmenDTO batsman : mBatsmen) {
                // playerName must be non-null whenever the list has entries, or this throws. The
                // first case-insensitive match wins.
                if (playerName.equalsIgnoreCase(batsman.Batsman)) {
                    return batsman;
                }
            }
        }
        return null;
    }

    /**
     * Call this before the ad group header is built, since these values are read only in
     * getGroupView.
     */
    public void setTaboolaRelatedData(String taboolaContentUrl, Api taboolaCustomApiData) {
        mTaboolaContentUrl = taboolaContentUrl;
        mTaboolaCustomApiData = taboolaCustomApiData;
    }
}
