/*
 * Feeds an expandable list that shows a live cricket scorecard, with the group position alone (0
 * to 4) deciding the content: a match header, the current batsmen, the current bowlers, the latest
 * wicket with the current partnership, and ball-by-ball commentary. The batting, bowling and
 * innings lists are read from the MatchesManager singleton when the adapter is built, while the
 * current inning and the commentary list come from the constructor. getChildView builds every row
 * from scratch; for the header it calls helpers that load flags, style scores through
 * getScoreWithOverAppended and fill the current-over ball strip, and for over summaries it calls a
 * helper that stacks three two-column rows. Taps on batsman rows reach this adapter's onClick and
 * taps on bowler rows reach an inner listener; both read the row's DTO back from the view tag and
 * open a player popup through Utility.
 */
package com.cynera.ndtv.cricket.matches.ui.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.ContentConfigManager;
import com.cynera.ndtv.cricket.common.CricketApplication;
import com.cynera.ndtv.cricket.common.utilities.Constants;
import com.cynera.ndtv.cricket.common.utilities.UrlUtility;
import com.cynera.ndtv.cricket.common.utilities.Utility;
import com.cynera.ndtv.cricket.matches.MatchesManager;
import com.cynera.ndtv.cricket.matches.dto.BatsmenDTO;
import com.cynera.ndtv.cricket.matches.dto.BowlerThisOverDTO;
import com.cynera.ndtv.cricket.matches.dto.BowlersDTO;
import com.cynera.ndtv.cricket.matches.dto.CommentaryDTO;
import com.cynera.ndtv.cricket.matches.dto.CurrentPartnershipDTO;
import com.cynera.ndtv.cricket.matches.dto.FallofWicketsDTO;
import com.cynera.ndtv.cricket.matches.dto.InningsDTO;
import com.cynera.ndtv.cricket.matches.dto.MatchItem;
import com.cynera.ndtv.cricket.matches.dto.PlayingTeamsDTO;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the click listener for batsman rows, so one listener instance serves every batsman
 * row and the row's data travels in the view tag.
 */
public class LiveScorecardExpandableAdapter extends BaseExpandableListAdapter implements Constants.MatchConstants, View.OnClickListener {

    /**
     * Taken from the activity in the constructor; its context also supplies colours, dimension
     * conversions and the context for player popups.
     */
    private final LayoutInflater mInflater;
    private List<String> mHeaders;
    private InningsDTO mCurrentInning;
    /**
     * These three initializers run before the constructor body, so mMatchInnings already holds the
     * manager's value when the constructor counts innings; all three are read only once, at
     * construction.
     */
    private ArrayList<BatsmenDTO> mBatsmen = MatchesManager.getInstance().getLiveCurrentInningsBatting();
    private ArrayList<BowlersDTO> mBowlers = MatchesManager.getInstance().getLiveMatchInningsCurrentlyBowling();
    private ArrayList<InningsDTO> mMatchInnings = MatchesManager.getInstance().getMatchInnings();
    /**
     * Number of innings in mMatchInnings, or 0 when the manager returned no list.
     */
    private int mNoOfInnigns;
    /**
     * Short name of the side batting in mCurrentInning, resolved in the constructor;
     * setUpSummaryView puts it before the team score in each end-of-over summary. It stays null
     * when the constructor cannot match the teams.
     */
    private String mCurrentTeamName;
    /**
     * Backs group 4; getChildrenCount and getChild call methods on it directly, so a null list
     * cannot be passed here if the commentary group is ever shown.
     */
    private ArrayList<CommentaryDTO> mCommentaryList;


    /**
     * Stores the caller's header list, inning and commentary list, then works out mCurrentTeamName
     * from the selected match's first two participants.
     */
    public LiveScorecardExpandableAdapter(Activity pActivity, List<String> pHeaderList, InningsDTO pInning, ArrayList<CommentaryDTO> pCommentaryDTO) {
        if (mMatchInnings != null) {
            mNoOfInnigns = mMatchInnings.size();
        } else {
            mNoOfInnigns = 0;
        }
        mCurrentInning = pInning;
        MatchItem matchItem = MatchesManager.getInstance().getSelectedMatchItem();
        // Two or more participants are required so that both get(0) and get(1) are valid;
        // otherwise the two team references stay null.
        boolean hasBothTeams = matchItem != null && matchItem.participants != null && matchItem.participants.size() > 1;
        PlayingTeamsDTO playTeamDTO_A = hasBothTeams ? matchItem.participants.get(0) : null;
        PlayingTeamsDTO playTeamDTO_B = hasBothTeams ? matchItem.participants.get(1) : null;
        // The team name is resolved only when an inning is given and both team ids are non-zero.
        // Battingteam is a string, so it is compared with team A's numeric id turned into text:
        // Battingteam "4" with team A id 4 picks A's short name, and any other value, including a
        // null Battingteam, picks B's.
        if (mCurrentInning != null && hasBothTeams && playTeamDTO_A.id != 0 && playTeamDTO_B.id != 0) {
            if (mCurrentInning != null && mCurrentInning.Battingteam != null && mCurrentInning.Battingteam.equalsIgnoreCase(String.valueOf(playTeamDTO_A.id))) {
                mCurrentTeamName = playTeamDTO_A.short_name;
            } else {
                mCurrentTeamName = playTeamDTO_B.short_name;
            }
        }
        // getGroupCount and getGroup work straight off this caller-owned list.
        mHeaders = pHeaderList;
        mInflater = pActivity.getLayoutInflater();
        mCommentaryList = pCommentaryDTO;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        Object child;
        switch (groupPosition) {
            case 0:
                // Group 0 (match header) has no backing object, so a placeholder Integer 1 is
                // returned purely to pass the non-null check in getChildView.
                child = 1;
                break;
            case 1:
                if (mBatsmen != null) {
                    child = mBatsmen.get(childPosition);
                    break;
                }
            case 2:
                if (mBowlers != null) {
                    child = mBowlers.get(childPosition);
                    break;
                }
            case 3:
                // Group 3 (fall of wicket and partnership) is likewise drawn from mCurrentInning,
                // so it returns the same placeholder.
                child = 1;
                break;
            case 4:
                // Commentary rows map one-to-one onto mCommentaryList by childPosition.
                child = mCommentaryList.get(childPosition);
                break;
            default:
                // Positions beyond group 4 return the boxed child position, which getChildView
                // ignores because its switch has no matching case.
                child = childPosition;
        }

        return child;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {

        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        final Object child = getChild(groupPosition, childPosition);
        // A null child leaves convertView as passed in and returns it untouched.
        if (child != null) {
            switch (groupPosition) {

                case 1:

                    // Group 1 rows: one batsman of the current innings, with name, runs, balls,
                    // fours, sixes and strike rate.
                    convertView = mInflater.inflate(R.layout.batsmen_scorecard_row_live_layout, parent, false);
                    ViewHolder childViewHolder = new ViewHolder();
                    childViewHolder.batsmanNameTV = (TextView) convertView.findViewById(R.id.batsman_name);
                    childViewHolder.batsmanHowOutTV = (TextView) convertView.findViewById(R.id.batsman_out_description);
                    childViewHolder.batsmanRunsTV = (TextView) convertView.findViewById(R.id.batsman_runs);
                    childViewHolder.batsmanBallsTV = (TextView) convertView.findViewById(R.id.batsman_balls);
                    childViewHolder.batsmanFoursTV = (TextView) convertView.findViewById(R.id.batsman_fours);
                    childViewHolder.batsmanSixesTV = (TextView) convertView.findViewById(R.id.batsman_sixes);
                    childViewHolder.batsmanStrikeRateTV = (TextView) convertView.findViewById(R.id.batsman_strike_rate);
                    childViewHolder.duckIconIv = (ImageView) convertView.findViewById(R.id.iv_duck);
                    BatsmenDTO mBatsmenDTO = (BatsmenDTO) child;
                    String batsmanNameString = MatchesManager.getInstance().getplayerNameByID(mBatsmenDTO.Batsman);
                    // The DTO is kept as the tag so onClick can recover which batsman was tapped.
                    convertView.setTag(mBatsmenDTO);

                    convertView.setOnClickListener(this);

                    // A batsman currently batting gets the blue colour and a trailing asterisk
                    // when on strike, otherwise black; for example on-strike "Name" is shown as
                    // "Name*". Dismissed batsmen keep the layout's default colour.
                    if (mBatsmenDTO.Isbatting) {
                        if (mBatsmenDTO.Isonstrike) {
                            childViewHolder.batsmanNameTV.setText(MessageFormat.format("{0}*", batsmanNameString));
                            childViewHolder.batsmanNameTV.setTextColor(mInflater.getContext().getResources().getColor(R.color.blue_title_color));
                        } else {
                            childViewHolder.batsmanNameTV.setText(batsmanNameString);
                            childViewHolder.batsmanNameTV.setTextColor(mInflater.getContext().getResources().getColor(R.color.black));
                        }
                    } else {
                        // A batsman not flagged as batting but whose Howout equals the not-out
                        // resource text is styled the same way as one at the crease.
                        if (mBatsmenDTO.Howout.equalsIgnoreCase(CricketApplication.getAppContext().getString(R.string.text_not_out))) {
                            if (mBatsmenDTO.Isonstrike) {
                                childViewHolder.batsmanNameTV.setText(MessageFormat.format("{0}*", batsmanNameString));
                                childViewHolder.batsmanNameTV.setTextColor(mInflater.getContext().getResources().getColor(R.color.blue_title_color));
                            } else {
                                childViewHolder.batsmanNameTV.setText(batsmanNameString);
                                childViewHolder.batsmanNameTV.setTextColor(mInflater.getContext().getResources().getColor(R.color.black));
                            }
                        } else {
                            childViewHolder.batsmanNameTV.setText(batsmanNameString);
                        }
                    }

                    // Empty runs show "-". Runs of "0" with a non-empty Dismissal other than "not
                    // out" count as out for zero; for example Runs "0" with a caught dismissal
                    // hides the runs text and shows the duck icon.
                    if ("".equalsIgnoreCase(mBatsmenDTO.Runs)) {
                        childViewHolder.batsmanRunsTV.setText("-");
                    } else if (mBatsmenDTO.Runs.equalsIgnoreCase("0") && !TextUtils.isEmpty(mBatsmenDTO.Dismissal) && !mBatsmenDTO.Dismissal.equalsIgnoreCase("not out")) {
                        // Out for zero: show the duck icon instead of the runs
                        childViewHolder.batsmanRunsTV.setVisibility(View.GONE);
                        childViewHolder.duckIconIv.setVisibility(View.VISIBLE);
                    } else {
                        childViewHolder.duckIconIv.setVisibility(View.GONE);
                        childViewHolder.batsmanRunsTV.setVisibility(View.VISIBLE);
                        childViewHolder.batsmanRunsTV.setText(mBatsmenDTO.Runs);
                    }

                    // Empty balls, fours and sixes each show "-" so the columns never appear
                    // blank.
                    if ("".equalsIgnoreCase(mBatsmenDTO.Balls)) {
                        childViewHolder.batsmanBallsTV.setText("-");
                    } else {
                        childViewHolder.batsmanBallsTV.setText(mBatsmenDTO.Balls);
                    }
                    if ("".equalsIgnoreCase(mBatsmenDTO.Fours)) {
                        childViewHolder.batsmanFoursTV.setText("-");
                    } else {
                        childViewHolder.batsmanFoursTV.setText(mBatsmenDTO.Fours);
                    }
                    if ("".equalsIgnoreCase(mBatsmenDTO.Sixes)) {
                        childViewHolder.batsmanSixesTV.setText("-");
                    } else {
                        childViewHolder.batsmanSixesTV.setText(mBatsmenDTO.Sixes);
                    }
                    // An empty strike rate is shown as "0.00" rather than "-".
                    if ("".equalsIgnoreCase(mBatsmenDTO.Strikerate)) {
                        childViewHolder.batsmanStrikeRateTV.setText("0.00");
                    } else {
                        childViewHolder.batsmanStrikeRateTV.setText(mBatsmenDTO.Strikerate);
                    }
                    break;
                case 0:

                    // Group 0 child: the live match header with series title, venue, flags,
                    // scores, run rates, session text and the current over strip.
                    convertView = mInflater.inflate(R.layout.live_match_score_header_layout, parent, false);
                    ViewHolder groupViewHolder = new ViewHolder();
                    groupViewHolder.teamAFlagIVLive = (ImageView) convertView.findViewById(R.id.team_a_flag_iv);
                    groupViewHolder.teamBFlagIVLive = (ImageView) convertView.findViewById(R.id.team_b_flag_iv);
                    groupViewHolder.matchTitleLiveTV = (TextView) convertView.findViewById(R.id.title_tv);
                    groupViewHolder.matchSubTitleLiveTV = (TextView) convertView.findViewById(R.id.match_sub_title_tv);
                    groupViewHolder.teamAShortnameLiveTV = (TextView) convertView.findViewById(R.id.teama_ShortName_tv);
                    groupViewHolder.teamBShortnameLiveTV = (TextView) convertView.findViewById(R.id.teamb_ShortName_tv);
                    groupViewHolder.currentRunRateLiveTV = (TextView) convertView.findViewById(R.id.tv_crr);
                    groupViewHolder.matchEquationMessageLiveTV = (TextView) convertView.findViewById(R.id.tv_equation);
                    groupViewHolder.teamAScoreLiveTV = (TextView) convertView.findViewById(R.id.teama_score);
                    groupViewHolder.teamBScoreLiveTV = (TextView) convertView.findViewById(R.id.teamb_score);
                    groupViewHolder.currentOverScrollLay = (LinearLayout) convertView.findViewById(R.id.horizontal_lin_lay);
                    groupViewHolder.currentOverTV = (TextView) convertView.findViewById(R.id.current_over_tv);
                    groupViewHolder.scoreProjectionTitle = (TextView) convertView.findViewById(R.id.projection_team_shortname);
                    groupViewHolder.scoreProjectionDetail = (TextView) convertView.findViewById(R.id.projection_info);
                    groupViewHolder.sessionText = (TextView) convertView.findViewById(R.id.day_with_play_status);

                    MatchItem matchItem = MatchesManager.getInstance().getSelectedMatchItem();

                    // All header content depends on the selected match having participants; with
                    // none, the freshly inflated layout is returned unfilled.
                    if (matchItem != null && matchItem.participants != null && !matchItem.participants.isEmpty()) {
                        PlayingTeamsDTO playTeamDTO_A_H = matchItem.participants.get(0);
                        PlayingTeamsDTO playTeamDTO_B_H = matchItem.participants.get(1);

                        // The series name from the content configuration is preferred; the match's
                        // own series_name is the fallback, and with neither the title keeps its
                        // layout text.
                        if (ContentConfigManager.getInstance().getSeriesDetailById(matchItem.series_id) != null) {
                            groupViewHolder.matchTitleLiveTV.setText(ContentConfigManager.getInstance().getSeriesDetailById(matchItem.series_id).series.get(0).name);
                        } else if (!TextUtils.isEmpty(matchItem.series_name)) {
                            groupViewHolder.matchTitleLiveTV.setText(matchItem.series_name);
                        }
                        // Subtitle joins event name and venue, for example "3rd ODI :  Venue".
                        groupViewHolder.matchSubTitleLiveTV.setText(matchItem.event_name + " :  " + matchItem.venue_name);

                        // The required run rate sits between the last "at" and "rpo" of the equation text
                        String equation = MatchesManager.getInstance().getMatchEquation();
                        // "000" marks "no required rate found". For an equation such as "Need 42
                        // runs in 30 balls at 8.40 rpo", endValue is the index of "rpo", startVal
                        // is just past the last "at", and the substring " 8.40 " becomes "8.40"
                        // after trimming. If "rpo" is missing, or the last "at" is not before it,
                        // the marker stays.
                        String requiredRunRate = "000";
                        if (!TextUtils.isEmpty(equation) && equation.contains("rpo")) {
                            int endValue = equation.indexOf("rpo");
                            int startVal = equation.lastIndexOf("at") + 2;
                            requiredRunRate = startVal < endValue ? equation.substring(startVal, endValue) : "000";
                        }

                        requiredRunRate = requiredRunRate.trim();

                        // A match in state "R" shows "RR" with the inning's run rate. Any other
                        // state shows "CRR", adding a second line "RRR x" only when a required
                        // rate was extracted.
                        if (!matchItem.event_state.equalsIgnoreCase("R"))
                            if ((!TextUtils.isEmpty(requiredRunRate) && !requiredRunRate.equalsIgnoreCase("000"))) {

                                groupViewHolder.currentRunRateLiveTV.setText(MessageFormat.format("CRR {0}\nRRR {1}", mCurrentInning.Runrate, requiredRunRate));
                            } else {
                                groupViewHolder.currentRunRateLiveTV.setText(MessageFormat.format("CRR {0}", mCurrentInning.Runrate));
                            }
                        else
                            groupViewHolder.currentRunRateLiveTV.setText(MessageFormat.format("RR {0}", mCurrentInning.Runrate));

                        // Live Test matches with a status show a session line such as "Day 3 |
                        // status | session" with the day part in bold, and show the equation text
                        // only when event_sub_status is non-empty.
                        if ("L".equalsIgnoreCase(matchItem.event_state) && matchItem.event_format.equalsIgnoreCase("test")
                                && !TextUtils.isEmpty(matchItem.event_status)) {
                            groupViewHolder.sessionText.setVisibility(View.VISIBLE);

                            SpannableStringBuilder sessionTextWithDay = new SpannableStringBuilder();
                            sessionTextWithDay.append(Html.fromHtml("<b>" + CricketApplication.getAppContext().getString(R.string.label_day)
                                    + " " + matchItem.event_day + "</b>"));

                            if (matchItem != null && !TextUtils.isEmpty(matchItem.event_status)) {
                                sessionTextWithDay.append(" | ");
                                sessionTextWithDay.append(matchItem.event_status);
                            }

                            // The session suffix from Utility is added only while play is in
                            // progress: statuses equal to the yet-to-begin, lunch, tea, stumps or
                            // match-ended resource texts stop after the status part.
                            if (matchItem != null && !TextUtils.isEmpty(matchItem.event_status) && (
                                    !matchItem.event_status.equalsIgnoreCase(CricketApplication.getAppContext().getString(R.string.text_yet_to_begin)))
                                    && !matchItem.event_status.equalsIgnoreCase(CricketApplication.getAppContext().getString(R.string.text_lunch))
                                    && !matchItem.event_status.equalsIgnoreCase(CricketApplication.getAppContext().getString(R.string.text_tea))
                                    && !matchItem.event_status.equalsIgnoreCase(CricketApplication.getAppContext().getString(R.string.text_stumps))
                                    && !matchItem.event_status.equalsIgnoreCase(CricketApplication.getAppContext().getString(R.string.text_match_ended))) {
                                sessionTextWithDay.append(" | ");
                                sessionTextWithDay.append(Utility.getSessionTextWithDay(matchItem));
                            }

                            groupViewHolder.sessionText.setText(sessionTextWithDay);

                            if (TextUtils.isEmpty(matchItem.event_sub_status)) {
                                groupViewHolder.matchEquationMessageLiveTV.setVisibility(View.GONE);
                            } else {
                                groupViewHolder.matchEquationMessageLiveTV.setVisibility(View.VISIBLE);
                                groupViewHolder.matchEquationMessageLiveTV.setText(matchItem.event_sub_status);
                            }
                        } else {
                            // For other matches the equation line is shown when event_sub_status
                            // is empty or when isFirstInningInProgressAfter2vr is false, and
                            // hidden only when both a sub status exists and that check is true.
                            // The status line is set only when a status exists and otherwise keeps
                            // the layout's visibility.
                            if (TextUtils.isEmpty(matchItem.event_sub_status) || !(matchItem.isFirstInningInProgressAfter2vr())) {
                                groupViewHolder.matchEquationMessageLiveTV.setVisibility(View.VISIBLE);
                                groupViewHolder.matchEquationMessageLiveTV.setText(matchItem.event_sub_status);
                            } else {
                                groupViewHolder.matchEquationMessageLiveTV.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(matchItem.event_status)) {
                                groupViewHolder.sessionText.setVisibility(View.VISIBLE);
                                groupViewHolder.sessionText.setText(matchItem.event_status);
                            }
                        }

                        // The score rows are drawn before the current-over strip; both read from
                        // matchItem and mCurrentInning filled in above.
                        createLiveMatchesHeaderScoreLay(groupViewHolder, matchItem);
                        createCurrentOverScoreScrollLay(groupViewHolder.currentOverScrollLay, groupViewHolder.currentOverTV);
                    }
                    break;
                case 2:

                    // Group 2 rows: one bowler with overs, maidens, runs, wickets and economy
                    // rate.
                    convertView = mInflater.inflate(R.layout.bowler_score_card_row_layout, parent, false);
                    ViewHolder bowlerViewHolder = new ViewHolder();
                    bowlerViewHolder.bowlerNameTV = (TextView) convertView.findViewById(R.id.bowler_name);
                    bowlerViewHolder.bowlerOversTV = (TextView) convertView.findViewById(R.id.bowler_overs);
                    bowlerViewHolder.bowlerMaidenTV = (TextView) convertView.findViewById(R.id.bowler_maiden);
                    bowlerViewHolder.bowlerRunsTV = (TextView) convertView.findViewById(R.id.bowler_runs);
                    bowlerViewHolder.bowlerWicketsTV = (TextView) convertView.findViewById(R.id.bowler_wickets);
                    bowlerViewHolder.bowlerEconomyRateTV = (TextView) convertView.findViewById(R.id.bowler_economy_rate);
                    BowlersDTO mBowlerDTO = (BowlersDTO) child;
                    String bowlerNameString = MatchesManager.getInstance().getplayerNameByID(mBowlerDTO.Bowler);

                    convertView.setTag(mBowlerDTO);
                    // Bowler rows get their own listener instead of this adapter's onClick,
                    // because that method casts the tag to BatsmenDTO.
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Object objectForView = v.getTag();
                            BowlersDTO tempBowlerDTO;
                            if (objectForView != null) {
                                tempBowlerDTO = (BowlersDTO) objectForView;
                                if (tempBowlerDTO != null) {
                                    String opponentTeamId;
                                    // Passes the id of the side that is not batting: when
                                    // mCurrentInning's batting team equals teama_Id it passes
                                    // teamb_Id, otherwise teama_Id, together with the current
                                    // inning number.
                                    if (mCurrentInning.Battingteam.equalsIgnoreCase(MatchesManager.getInstance().getSelectedMatchItem().teama_Id)) {
                                        opponentTeamId = MatchesManager.getInstance().getSelectedMatchItem().teamb_Id;
                                    } else {
                                        opponentTeamId = MatchesManager.getInstance().getSelectedMatchItem().teama_Id;
                                    }
                                    Utility.showBowlerPopUp(tempBowlerDTO, mInflater.getContext(), opponentTeamId, MatchesManager.getInstance().getCurrentInningNumber());
                                }
                            }
                        }
                    });

                    // The bowler now bowling is blue with an asterisk; the partner bowler
                    // (Isbowlingtandem) is black; any other bowler keeps the layout's default
                    // colour.
                    if (mBowlerDTO.Isbowlingnow) {
                        bowlerViewHolder.bowlerNameTV.setText(MessageFormat.format("{0}*", bowlerNameString));
                        bowlerViewHolder.bowlerNameTV.setTextColor(mInflater.getContext().getResources().getColor(R.color.blue_title_color));
                    } else {
                        if (mBowlerDTO.Isbowlingtandem) {
                            bowlerViewHolder.bowlerNameTV.setText(bowlerNameString);
                            bowlerViewHolder.bowlerNameTV.setTextColor(mInflater.getContext().getResources().getColor(R.color.black));
                        } else {
                            bowlerViewHolder.bowlerNameTV.setText(bowlerNameString);
                        }
                    }
                    // Bowling figures are shown as received, with no dash substitution for empty
                    // values as is done for batsmen.
                    bowlerViewHolder.bowlerOversTV.setText(mBowlerDTO.Overs);
                    bowlerViewHolder.bowlerMaidenTV.setText(mBowlerDTO.Maidens);
                    bowlerViewHolder.bowlerRunsTV.setText(mBowlerDTO.Runs);
                    bowlerViewHolder.bowlerWicketsTV.setText(mBowlerDTO.Wickets);
                    bowlerViewHolder.bowlerEconomyRateTV.setText(mBowlerDTO.Economyrate);
                    break;
                case 3:
                    // Group 3 child: the most recent fall of wicket and the current partnership,
                    // both read from mCurrentInning.
                    convertView = mInflater.inflate(R.layout.matches_summary_row_layout, parent, false);
                    ViewHolder fowViewHolder = new ViewHolder();
                    fowViewHolder.fallOfWicketsTV = (TextView) convertView.findViewById(R.id.fall_of_wickets_tv);
                    fowViewHolder.currentPartnershipTV = (TextView) convertView.findViewById(R.id.current_partnership_tv);
                    fowViewHolder.fallOfWicketsTextTV = (TextView) convertView.findViewById(R.id.fallout_wickets_text);
                    if (mCurrentInning.FallofWickets != null && !mCurrentInning.FallofWickets.isEmpty()) {
                        // Only the last entry of FallofWickets is shown, since it is taken as the
                        // latest wicket.
                        FallofWicketsDTO mWicketsDTO = mCurrentInning.FallofWickets.get(mCurrentInning.FallofWickets.size() - 1);
                        if (mWicketsDTO != null) {
                            BatsmenDTO dismissedBatsmanDTO = MatchesManager.getInstance().getLiveCurrentInningsBatsmenByID(mWicketsDTO.Batsman);
                            if (dismissedBatsmanDTO != null) {
                                // MessageFormat receives the string fields as they are, so a
                                // dismissal appears as "Name howout 45 ( 38b 5*4 1*6 ) SR:118.42".
                                // The row stays as in the layout when the batsman id is not found
                                // in the current batting list.
                                fowViewHolder.fallOfWicketsTV.setText(MessageFormat.format("{0} {1} {2} ( {3}b {4}*4 {5}*6 ) SR:{6}", MatchesManager.getInstance().getplayerNameByID(mWicketsDTO.Batsman),
                                        dismissedBatsmanDTO.Howout, dismissedBatsmanDTO.Runs, dismissedBatsmanDTO.Balls, dismissedBatsmanDTO.Fours, dismissedBatsmanDTO.Sixes, dismissedBatsmanDTO.Strikerate));
                            }
                        }
                    } else {
                        // With no wickets yet, both the wicket text and its caption are hidden.
                        fowViewHolder.fallOfWicketsTV.setVisibility(View.GONE);
                        fowViewHolder.fallOfWicketsTextTV.setVisibility(View.GONE);
                    }

                    CurrentPartnershipDTO currentPartnershipDTO = mCurrentInning.Partnership_Current;
                    // The partnership line is shown only when the partnership exists and its Balls
                    // value is non-empty.
                    if (currentPartnershipDTO != null && !TextUtils.isEmpty(currentPartnershipDTO.Balls)) {
                        String batsmanNames = "";
                        // Names are included only when at least two batsmen are listed, for
                        // example "A 20 (15b) , B 12 (10b)"; otherwise the text after " - " is
                        // empty.
                        if (!currentPartnershipDTO.Batsmen.isEmpty() && currentPartnershipDTO.Batsmen.size() > 1) {
                            batsmanNames = MatchesManager.getInstance().getplayerNameByID(currentPartnershipDTO.Batsmen.get(0).Batsman) + " " + currentPartnershipDTO.Batsmen.get(0).Runs
                                    + " (" + currentPartnershipDTO.Batsmen.get(0).Balls + "b) , " + MatchesManager.getInstance().getplayerNameByID(currentPartnershipDTO.Batsmen.get(1).Batsman) + " " +
                                    currentPartnershipDTO.Batsmen.get(1).Runs + " (" + currentPartnershipDTO.Batsmen.get(1).Balls + "b)";
                        }
                        // Joins partnership runs, balls and a rate from Utility.getRunRate using
                        // the runs and balls of the partnership, then the batsman part.
                        fowViewHolder.currentPartnershipTV.setText(currentPartnershipDTO.Runs + " " + CricketApplication.getAppContext().getString(R.string.oc_runs) + " , " + currentPartnershipDTO.Balls + " " + CricketApplication.getAppContext().getString(R.string.label_balls) + " , " + CricketApplication.getAppContext().getString(R.string.label_runs_req) + Utility.getRunRate(currentPartnershipDTO.Runs, currentPartnershipDTO.Balls) + " - " + batsmanNames);
                    }

                    break;
                case 4:

                    // Group 4 rows: a commentary entry, optionally preceded by an end-of-over
                    // summary block.
                    convertView = mInflater.inflate(R.layout.commentary_row_layout, parent, false);
                    ViewHolder mCommentaryViewHolder = new ViewHolder();
                    mCommentaryViewHolder.mSummaryView = (LinearLayout) convertView.findViewById(R.id.oversummary_view);
                    mCommentaryViewHolder.runsScoredTV = (TextView) convertView.findViewById(R.id.runs_score_tv);
                    mCommentaryViewHolder.oversTV = (TextView) convertView.findViewById(R.id.overs_tv);
                    mCommentaryViewHolder.bowlerTOTV = (TextView) convertView.findViewById(R.id.bowl_to_tv);
                    mCommentaryViewHolder.commentaryTV = (TextView) convertView.findViewById(R.id.commentary_tv);
                    mCommentaryViewHolder.quoteIconIV = (ImageView) convertView.findViewById(R.id.quote_icon);
                    CommentaryDTO mCommentaryDTO = mCommentaryList.get(childPosition);


                    // Entries carrying an over summary get the three-row block built by
                    // setUpSummaryView; others hide the block.
                    if (mCommentaryDTO.summary != null) {
                        mCommentaryViewHolder.mSummaryView.removeAllViews();
                        mCommentaryViewHolder.mSummaryView.setVisibility(View.VISIBLE);
                        setUpSummaryView(mCommentaryViewHolder.mSummaryView, mCommentaryDTO.summary);
                    } else {
                        mCommentaryViewHolder.mSummaryView.setVisibility(View.GONE);
                    }

                    // Ball entries show the run badge, the over number and a "Bowler to Batsman"
                    // line; bowler and batsman ids that are empty strings leave that name blank.
                    if (mCommentaryDTO.Isball) {
                        String bowlerStrg = "";
                        String batsmanStrg = "";
                        if (!"".equalsIgnoreCase(mCommentaryDTO.Bowler)) {
                            bowlerStrg = MatchesManager.getInstance().getplayerNameByID(mCommentaryDTO.Bowler);
                        }
                        if (!"".equalsIgnoreCase(mCommentaryDTO.Batsman)) {
                            batsmanStrg = MatchesManager.getInstance().getplayerNameByID(mCommentaryDTO.Batsman);
                        }

                        // A wicket ball shows "W" on the wicket background; other balls show runs
                        // on the run background.
                        if (mCommentaryDTO.Iswicket) {
                            mCommentaryViewHolder.runsScoredTV.setBackgroundResource(R.drawable.icn_wiket_bg);
                            mCommentaryViewHolder.runsScoredTV.setText("W");
                        } else {
                            mCommentaryViewHolder.runsScoredTV.setBackgroundResource(R.drawable.icn_run_bg);
                            if (TextUtils.isEmpty(mCommentaryDTO.Detail)) {
                                mCommentaryViewHolder.runsScoredTV.setText(mCommentaryDTO.Runs);
                            } else if (mCommentaryDTO.Detail.contains("wd") ||
                                    mCommentaryDTO.Detail.contains("nb") ||
                                    mCommentaryDTO.Detail.contains("lb") ||
                                    mCommentaryDTO.Detail.contains("b")) {

                                // When Detail contains "wd", "nb", "lb" or "b", it is appended to
                                // the runs, so Runs "1" with Detail "wd" shows "1wd". Any other
                                // Detail leaves only the runs.
                                mCommentaryViewHolder.runsScoredTV.setText(mCommentaryDTO.Runs + mCommentaryDTO.Detail);
                            } else {
                                mCommentaryViewHolder.runsScoredTV.setText(mCommentaryDTO.Runs);
                            }
                        }
                        mCommentaryViewHolder.oversTV.setText(mCommentaryDTO.Over);
                        mCommentaryViewHolder.bowlerTOTV.setVisibility(View.VISIBLE);

                        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mParams.setMargins(0, 0, 0, 0);

                        // For example "Bowler to Batsman", with either side left blank when its id
                        // was empty.
                        mCommentaryViewHolder.bowlerTOTV.setText(MessageFormat.format("{0} to {1}", bowlerStrg, batsmanStrg));
                        mCommentaryViewHolder.commentaryTV.setText(mCommentaryDTO.Commentary);
                    } else {
                        ((View) mCommentaryViewHolder.runsScoredTV.getParent()).setVisibility(View.GONE);
                        mCommentaryViewHolder.bowlerTOTV.setVisibility(View.GONE);
                        mCommentaryViewHolder.quoteIconIV.setVisibility(View.VISIBLE);
                        mCommentaryViewHolder.commentaryTV.setText(mCommentaryDTO.Commentary);
                    }

                    break;

            }
        }
        // Returns the newly inflated row, or the incoming view for unknown groups and null
        // children.
        return convertView;
    }

    /**
     * Fills flags, short names and scores for both teams in the header. It reads participants at
     * indexes 0 and 1, so the match must list at least two teams.
     */
    private void createLiveMatchesHeaderScoreLay(ViewHolder pHeaderHolder, MatchItem pItem) {

        PlayingTeamsDTO playTeamDTOA = pItem.participants.get(0);
        PlayingTeamsDTO playTeamDTOB = pItem.participants.get(1);

        // Each flag image is loaded by Glide from a URL built from the team id and series id; no
        // flags are requested when the application context is null.
        if (CricketApplication.getAppContext() != null) {
            Glide.with(CricketApplication.getAppContext())
                    .load(UrlUtility.getUrlForCricketFlags(String.valueOf(playTeamDTOA.id), pItem.series_id))
                    .into(pHeaderHolder.teamAFlagIVLive);
            Glide.with(CricketApplication.getAppContext())
                    .load(UrlUtility.getUrlForCricketFlags(String.valueOf(playTeamDTOB.id), pItem.series_id))
                    .into(pHeaderHolder.teamBFlagIVLive);
        }
        // Winning team name is the text before the "beat" word in the result
        String battingTeamName = "";
        // event_sub_status is split on the beat-word resource; split treats that text as a regular
        // expression, and the part before the first match, trimmed, is taken as the winner's name.
        if (!TextUtils.isEmpty(pItem.event_sub_status)) {
            String battingTeamNameArray[] = pItem.event_sub_status.split(CricketApplication.getAppContext().getString(R.string.text_beat));
            battingTeamName = battingTeamNameArray[0].trim();
        }

        // For a finished match ("R") the team whose full name equals that winner text is bolded;
        // for example a sub status starting with team A's name followed by the beat word bolds A's
        // short name and score. If neither name matches, both stay plain.
        if (pItem.event_state.equalsIgnoreCase("R")) {
            if (playTeamDTOA.name.equalsIgnoreCase(battingTeamName)) {
                pHeaderHolder.teamAShortnameLiveTV.setText(Html.fromHtml("<b>" + playTeamDTOA.short_name + "</b>"));
                pHeaderHolder.teamAScoreLiveTV.setText(Html.fromHtml("<b>" + getScoreWithOverAppended(playTeamDTOA.value) + "</b>"));

            } else {
                pHeaderHolder.teamAShortnameLiveTV.setText(playTeamDTOA.short_name);
                pHeaderHolder.teamAScoreLiveTV.setText(getScoreWithOverAppended(playTeamDTOA.value));
            }

            if (playTeamDTOB.name.equalsIgnoreCase(battingTeamName)) {
                pHeaderHolder.teamBShortnameLiveTV.setText(Html.fromHtml("<b>" + playTeamDTOB.short_name + "</b>"));
                pHeaderHolder.teamBScoreLiveTV.setText(Html.fromHtml("<b>" + getScoreWithOverAppended(playTeamDTOB.value) + "</b>"));
            } else {
                pHeaderHolder.teamBShortnameLiveTV.setText(playTeamDTOB.short_name);
                pHeaderHolder.teamBScoreLiveTV.setText(getScoreWithOverAppended(playTeamDTOB.value));
            }
        } else {
            // For any other state, a team whose now flag is set is bolded in both name and score,
            // so both or neither may be bold.
            if (playTeamDTOA.now) {
                pHeaderHolder.teamAShortnameLiveTV.setText(Html.fromHtml("<b>" + playTeamDTOA.short_name + "</b>"));
            } else {
                pHeaderHolder.teamAShortnameLiveTV.setText(playTeamDTOA.short_name);
            }

            if (playTeamDTOB.now) {
                pHeaderHolder.teamBShortnameLiveTV.setText(Html.fromHtml("<b>" + playTeamDTOB.short_name + "</b>"));
            } else {
                pHeaderHolder.teamBShortnameLiveTV.setText(playTeamDTOB.short_name);
            }

            if (playTeamDTOA.now) {
                pHeaderHolder.teamAScoreLiveTV.setText(Html.fromHtml("<b>" + getScoreWithOverAppended(playTeamDTOA.value) + "</b>"));
            } else {
                pHeaderHolder.teamAScoreLiveTV.setText(getScoreWithOverAppended(playTeamDTOA.value));
            }

            if (playTeamDTOB.now) {
                pHeaderHolder.teamBScoreLiveTV.setText(Html.fromHtml("<b>" + getScoreWithOverAppended(playTeamDTOB.value) + "</b>"));
            } else {
                pHeaderHolder.teamBScoreLiveTV.setText(getScoreWithOverAppended(playTeamDTOB.value));
            }

        }
    }

    /**
     * Appends " Ov" to the overs in brackets of each innings score and marks a follow-on.
     */
    private String getScoreWithOverAppended(String pScore) {

        // Null or empty input returns an empty string.
        if (TextUtils.isEmpty(pScore)) {
            return "";
        }

        // Works on a copy of the reference so the original string stays available for the length
        // arithmetic below.
        String score = pScore;

        // Two-innings scores are handled part by part. For "300 (90.1) & 120/3 (30)" the first
        // part becomes "300 (90.1 Ov)" and the second becomes "120/3 (30 Ov)". Only the first two
        // parts of the split are read.
        if (score.contains(" & ")) {
            String scoresArray[] = score.split(" & ");

            String firstScore = scoresArray[0];
            if (firstScore.contains(" (") && firstScore.contains(")")) {
                String oversString = firstScore.substring(firstScore.indexOf(" ("), firstScore.indexOf(")"));
                // The first bracket text is taken from " (" up to ")", e.g. " (90.1", replaced by
                // " (90.1 Ov", and the untouched rest of the original, " & 120/3 (30)", is
                // appended back.
                score = firstScore.replace(oversString, oversString + " Ov") + score.substring(firstScore.length());
            }


            String secondScore = scoresArray[1];
            if (secondScore.contains(" (") && secondScore.contains(")")) {
                // The second bracket text starts one character later, at "(", e.g. "(30", and the
                // replacement is applied only after the first " & " so an identical text in the
                // first part is not altered.
                String oversString = secondScore.substring(secondScore.indexOf(" (") + 1, secondScore.indexOf(")"));
                int secondStart = score.indexOf(" & ") + 3;
                score = score.substring(0, secondStart) + score.substring(secondStart).replace(oversString, oversString + " Ov");
            }
        } else {
            if (score.contains(" (") && score.contains(")")) {
                // A single innings gets " Ov" just before its first ")", so "250/6 (45.2)" becomes
                // "250/6 (45.2 Ov)"; text without both " (" and ")" passes through.
                score = score.substring(0, score.indexOf(")")) + " Ov" + score.substring(score.indexOf(")"));
            }
        }

        if (!TextUtils.isEmpty(score)) {
            // Each "fol" in the score is replaced by "(F/O)", marking a follow-on.
            return score.replace("fol", "(F/O)");
        } else {
            return score;
        }
    }

    /**
     * Draws one small label per ball of the current over into the header strip and sets the over
     * caption, using the first bowler of mCurrentInning whose Isbowlingnow flag is set.
     */
    private void createCurrentOverScoreScrollLay(LinearLayout pCurrentOverScrollLay, TextView pCurrentOverTV) {
        ArrayList<BowlersDTO> mAllBowlersList = mCurrentInning.Bowlers;
        // With no bowler list the strip and caption keep whatever the freshly inflated layout
        // shows.
        if (mAllBowlersList == null) return;
        // Clears the strip first so balls are not added twice to the same layout.
        pCurrentOverScrollLay.removeAllViews();
        for (BowlersDTO mBowlerDTO : mAllBowlersList) {
            if (!mBowlerDTO.Isbowlingnow) continue;
            ArrayList<BowlerThisOverDTO> mThisOverList = mBowlerDTO.ThisOver;
            if (mThisOverList != null) {
                for (BowlerThisOverDTO mOverDTO : mThisOverList) {
                    // Each ball label is given a fixed 30 by 30 size with a 25 left margin, each
                    // converted through Utility.convertPixToDp with the inflater's context.
                    LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(Utility.convertPixToDp(30, mInflater.getContext()), Utility.convertPixToDp(30, mInflater.getContext()));
                    mParams.leftMargin = Utility.convertPixToDp(25, mInflater.getContext());
                    // Inflated without a parent, so the size and margin come only from the params
                    // passed to addView.
                    TextView mTextView = (TextView) mInflater.inflate(R.layout.live_match_current_over_balls_layout, null, false);
                    // An empty T shows B alone; "W" shows on the wicket background; a T containing
                    // "wd", "nb", "lb" or "b" is appended to B, e.g. B "1" and T "nb" gives "1nb";
                    // any other T shows B alone.
                    if (mOverDTO.T.isEmpty()) {
                        mTextView.setText(mOverDTO.B);
                    } else {
                        if (mOverDTO.T.equalsIgnoreCase("W")) {
                            mTextView.setBackgroundResource(R.drawable.icn_wiket_bg);
                            mTextView.setText(mOverDTO.T);

                        } else if (mOverDTO.T.contains("wd") || mOverDTO.T.contains("nb") ||
                                mOverDTO.T.contains("lb") || mOverDTO.T.contains("b")) {
                            mTextView.setText(mOverDTO.B + mOverDTO.T);

                        } else {
                            mTextView.setText(mOverDTO.B);
                        }
                    }
                    pCurrentOverScrollLay.addView(mTextView, mParams);
                }
            }
            // The caption shows the inning's Overs formatted by Utility followed by the over label
            // text.
            pCurrentOverTV.setText(MessageFormat.format("{0} " + CricketApplication.getAppContext().getString(R.string.label_over), Utility.getAppendedStringWithNumbersForOvers(mCurrentInning.Overs)));
            // Stops after the first bowler marked as bowling now, so at most one bowler's over is
            // shown; if none is marked, the strip stays empty and the caption is left unset.
            break;
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int childrenCount;
        switch (groupPosition) {
            case 0:
                childrenCount = 1;
                break;
            case 1:
                if (mBatsmen != null) {
                    childrenCount = mBatsmen.size();
                    break;
                }
                childrenCount = 0;
                break;
            case 2:
                if (mBowlers != null) {
                    childrenCount = mBowlers.size();
                    break;
                }
                childrenCount = 0;
                break;
            case 3:
                childrenCount = 1;
                break;
            case 4:
                childrenCount = mCommentaryList.size();
                break;
            default:
                childrenCount = 0;
        }
        return childrenCount;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the header text for the group, taken from the caller's list.
        return mHeaders.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // The group count follows the caller's header list, but only positions 0 to 4 have layouts
        // and children here.
        return mHeaders.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {

        switch (groupPosition) {
            case 0:
                convertView = mInflater.inflate(R.layout.dummy_header_layout, parent, false);
                break;
            case 1:
                convertView = mInflater.inflate(R.layout.batsmen_header_scorecard_matches, parent, false);
                break;
            case 2:
                convertView = mInflater.inflate(R.layout.bowler_header_scorecard_matches, parent, false);
                break;
            case 3:
                convertView = mInflater.inflate(R.layout.dummy_header_layout, parent, false);
                break;
            case 4:
                convertView = mInflater.inflate(R.layout.commentary_header_layout, parent, false);
                break;

        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        // Matches getChildId, which returns positions that shift when the lists change.
        return false;
    }

    @Override
    public void onClick(View v) {
        Object mObjectForView = v.getTag();
        BatsmenDTO mTempBatsmenDTO;
        if (mObjectForView != null) {
            mTempBatsmenDTO = (BatsmenDTO) mObjectForView;
            if (mTempBatsmenDTO != null) {
                Utility.showBatsmanPopUp(mTempBatsmenDTO, mInflater.getContext(), mCurrentInning.Battingteam,
                        MatchesManager.getInstance().getCurrentInningNumber());
            }
        }
    }

    /**
     * Plain holder of view references for every row type; each getChildView call fills only the
     * fields for its group and the holder is not stored on the view.
     */
    private static class ViewHolder {
        TextView batsmanNameTV, batsmanHowOutTV, batsmanRunsTV, batsmanBallsTV, batsmanFoursTV, batsmanSixesTV, batsmanStrikeRateTV;
        ImageView teamAFlagIVLive, teamBFlagIVLive;
        TextView matchTitleLiveTV;
        TextView matchSubTitleLiveTV;
        TextView teamAShortnameLiveTV;
        TextView teamBShortnameLiveTV;
        TextView oversTV;
        TextView runsScoredTV;
        TextView currentOverTV;
        TextView teamAScoreLiveTV;
        TextView teamBScoreLiveTV;
        TextView bowlerTOTV;
        TextView commentaryTV;
        TextView bowlerNameTV;
        TextView bowlerOversTV;
        TextView bowlerWicketsTV;
        TextView bowlerRunsTV;
        TextView bowlerMaidenTV;
        TextView bowlerEconomyRateTV;
        TextView currentPartnershipTV;
        TextView fallOfWicketsTV;
        TextView fallOfWicketsTextTV;
        TextView currentRunRateLiveTV;
        TextView matchEquationMessageLiveTV;
        LinearLayout currentOverScrollLay;
        ImageView quoteIconIV;
        public ImageView duckIconIv;
        LinearLayout mSummaryView;
        TextView scoreProjectionTitle;
        TextView scoreProjectionDetail;
        TextView sessionText;
    }

    /**
     * Adds three two-column rows to the summary block: the end-of-over line against the team
     * score, the first batsman against the first bowler, and the second batsman against the second
     * bowler.
     */
    private void setUpSummaryView(LinearLayout pParentView, CommentaryDTO.OverSummary pSummaryDTO) {

        StringBuilder overText = new StringBuilder();
        // For example over 12 with 8 runs gives the end-of-over label, then "12 (8", then the runs
        // label and ")".
        overText.append(CricketApplication.getAppContext().getString(R.string.label_eoo) + " ").append(pSummaryDTO.over).append(" (").append(pSummaryDTO.runs).append(" " + CricketApplication.getAppContext().getString(R.string.label_runs) + ")");

        StringBuilder teamScoreText = new StringBuilder();
        // Right column of the first row: the batting side's short name from the constructor
        // followed by the summary score.
        teamScoreText.append(mCurrentTeamName).append(" ").append(pSummaryDTO.score);

        View mChildView = getChildSummaryView(overText.toString(), teamScoreText.toString());
        pParentView.addView(mChildView);

        StringBuilder strikerBatsmanText = new StringBuilder();

        // The first batsman is written as short name, runs, an asterisk when on strike, then
        // balls, fours and sixes, e.g. "Name 34* (28b 3X4 1X6)". An empty or null list leaves this
        // column blank.
        if (pSummaryDTO.batsmenList != null && pSummaryDTO.batsmenList.size() > 0) {
            strikerBatsmanText.append(Utility.getSmallBatsmanName(MatchesManager.getInstance().getplayerNameByID(pSummaryDTO.batsmenList.get(0).batsmanID))).append(" ").append(pSummaryDTO.batsmenList.get(0).runs);
            if (pSummaryDTO.batsmenList.get(0).isOnStrike) {
                strikerBatsmanText.append("*");
            }
            strikerBatsmanText.append(" (").append(pSummaryDTO.batsmenList.get(0).balls).append("b ").append(pSummaryDTO.batsmenList.get(0).fours).append("X4 ").append(pSummaryDTO.batsmenList.get(0).sixes).append("X6)");
        }


        StringBuilder strikerBowlerText = new StringBuilder();

        if (pSummaryDTO.bowlerList != null && pSummaryDTO.bowlerList.size() > 0) {
            // The first bowler is written as short name then overs-maidens-runs-wickets, e.g.
            // "Name 4-0-28-2"; the same Utility shortening used for batsmen is applied.
            strikerBowlerText.append(Utility.getSmallBatsmanName(MatchesManager.getInstance().getplayerNameByID(pSummaryDTO.bowlerList.get(0).bowlerId))).append(" ").append(pSummaryDTO.bowlerList.get(0).overs).append("-").append(pSummaryDTO.bowlerList.get(0).maidens).append("-").append(pSummaryDTO.bowlerList.get(0).runs).append("-").append(pSummaryDTO.bowlerList.get(0).wickets);
        }

        mChildView = getChildSummaryView(strikerBatsmanText.toString(), strikerBowlerText.toString());
        pParentView.addView(mChildView);

        StringBuilder nonStrikerBatsmanText = new StringBuilder();
        // The second row needs a second entry in each list; a side with only one entry shows a
        // blank column on that half.
        if (pSummaryDTO.batsmenList != null && pSummaryDTO.batsmenList.size() > 1) {
            nonStrikerBatsmanText.append(Utility.getSmallBatsmanName(MatchesManager.getInstance().getplayerNameByID(pSummaryDTO.batsmenList.get(1).batsmanID))).append(" ").append(pSummaryDTO.batsmenList.get(1).runs);
            if (pSummaryDTO.batsmenList.get(1).isOnStrike) {
                nonStrikerBatsmanText.append("*");
            }
            nonStrikerBatsmanText.append(" (").append(pSummaryDTO.batsmenList.get(1).balls).append("b ").append(pSummaryDTO.batsmenList.get(1).fours).append("X4 ").append(pSummaryDTO.batsmenList.get(1).sixes).append("X6)");
        }

        StringBuilder nonStrikerBowlerText = new StringBuilder();
        if (pSummaryDTO.bowlerList != null && pSummaryDTO.bowlerList.size() > 1) {
            nonStrikerBowlerText.append(Utility.getSmallBatsmanName(MatchesManager.getInstance().getplayerNameByID(pSummaryDTO.bowlerList.get(1).bowlerId))).append(" ").append(pSummaryDTO.bowlerList.get(1).overs).append("-").append(pSummaryDTO.bowlerList.get(1).maidens).append("-").append(pSummaryDTO.bowlerList.get(1).runs).append("-").append(pSummaryDTO.bowlerList.get(1).wickets);
        }
        mChildView = getChildSummaryView(nonStrikerBatsmanText.toString(), nonStrikerBowlerText.toString());
        pParentView.addView(mChildView);
    }

    /**
     * Inflates one summary row without a parent and sets its left and right texts; the caller adds
     * it to the block, which gives it default layout params.
     */
    private View getChildSummaryView(String pLeftInfo, String pRightInfo) {
        View mView = mInflater.inflate(R.layout.over_summary_item, null, false);
        ((TextView) mView.findViewById(R.id.summary_info_left)).setText(pLeftInfo);
        ((TextView) mView.findViewById(R.id.summary_info_right)).setText(pRightInfo);
        return mView;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }
}
