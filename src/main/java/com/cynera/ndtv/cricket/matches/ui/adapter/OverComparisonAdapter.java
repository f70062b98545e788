/*
 * Lists one row per over of the first innings, with the second innings' figures for the same over
 * beside it. The constructor takes both innings' over lists and team short names. When the
 * selected match has participants whose team details ContentConfigManager finds for its series, it
 * replaces those names: participant 0's short name labels the first-innings column and participant
 * 1's the second. onBindViewHolder reads the same index from both lists and shows a dash for any
 * figure the second list lacks.
 */
package com.cynera.ndtv.cricket.matches.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.ContentConfigManager;
import com.cynera.ndtv.cricket.common.CricketApplication;
import com.cynera.ndtv.cricket.common.dto.CricketContentItem;
import com.cynera.ndtv.cricket.matches.MatchesManager;
import com.cynera.ndtv.cricket.matches.dto.MatchItem;
import com.cynera.ndtv.cricket.matches.dto.OverComparisonDTO;
import com.cynera.ndtv.cricket.matches.dto.PlayingTeamsDTO;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Over comparison adapter
 */

public class OverComparisonAdapter extends RecyclerView.Adapter<OverComparisonAdapter.OverComparisonViewHolder> {

    private static DecimalFormat decimalFormat2 = new DecimalFormat(".##");
    /**
     * Default to empty lists, so a null first innings gives no rows and a null second innings
     * gives dash-filled second columns.
     */
    private List<OverComparisonDTO.OversComparator.Over> mOverFirstList = new ArrayList<>();
    private List<OverComparisonDTO.OversComparator.Over> mOverSecondList = new ArrayList<>();
    /**
     * Fallback labels: empty for the first innings and a dash for the second when neither the
     * innings DTOs nor the team lookup supply a name.
     */
    private String mFirstInnTeamName = "";
    private String secondInnTeamName = "-";

    public OverComparisonAdapter(OverComparisonDTO.OversComparator inningOne, OverComparisonDTO.OversComparator inningTwo) {
        Log.e("Inside", "OverComparisonAdapter");
        if (inningOne != null) {
            mOverFirstList = inningOne.overs;
            mFirstInnTeamName = inningOne.teamShortName;
        }
        if (inningTwo != null) {
            mOverSecondList = inningTwo.overs;
            secondInnTeamName = inningTwo.teamShortName;
        }

        MatchItem matchItem = MatchesManager.getInstance().getSelectedMatchItem();
        // Lookups use the match's series id and each participant's numeric id as a string.
        if (null != matchItem && null != matchItem.participants && !matchItem.participants.isEmpty()) {
            PlayingTeamsDTO playingTeamsDTOSecondInnings = matchItem.participants.get(0);
            PlayingTeamsDTO playingTeamsDTOFirstInnings = matchItem.participants.get(1);
            if (playingTeamsDTOSecondInnings != null && playingTeamsDTOFirstInnings != null) {
                CricketContentItem.TeamItem teamBsecond = ContentConfigManager.getInstance()
                        .getTeamDetailsBySeries(matchItem.series_id, String.valueOf(playingTeamsDTOSecondInnings.id));
                CricketContentItem.TeamItem teamBFirst = ContentConfigManager.getInstance()
                        .getTeamDetailsBySeries(matchItem.series_id, String.valueOf(playingTeamsDTOFirstInnings.id));
                // Names are replaced only when both team lookups succeed, so the two labels always
                // come from the same source.
                if (teamBsecond != null && teamBFirst != null) {
                    mFirstInnTeamName = teamBsecond.shortName;
                    secondInnTeamName = teamBFirst.shortName;
                }
            }
        }
    }

    @Override
    public OverComparisonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.overcomparison_item_adapter, parent, false);
        return new OverComparisonViewHolder(view);
    }


    @Override
    public void onBindViewHolder(OverComparisonViewHolder holder, int position) {
        // Each figure starts as a dash; every bound position is below getItemCount, so the
        // first-innings branch always fills them.
        String overNumber = "-";
        String score = "-";
        String runs = "-";
        String runRate = "-";
        String requiredRunRate = "-";
        String requiredRuns = "-";
        String remainingBalls = "-";
        if (position < mOverFirstList.size()) {
            overNumber = mOverFirstList.get(position).overNumber;
            score = mOverFirstList.get(position).score;
            runs = mOverFirstList.get(position).runs;
            // runRate, requiredRunRate and requiredRuns must parse as doubles (null or non-numeric
            // text throws) and are shown with two decimals in the default locale, e.g. 6.5 becomes
            // 6.50 and 120 becomes 120.00.
            runRate = String.format("%.2f", Double.parseDouble(mOverFirstList.get(position).runRate));
            requiredRunRate = String.format("%.2f", Double.parseDouble(mOverFirstList.get(position).requiredRunRate));
            requiredRuns = String.format("%.2f", Double.parseDouble(mOverFirstList.get(position).requiredRuns));
            remainingBalls = mOverFirstList.get(position).remainingBalls;
        }

        // Over label resource text, a space, then the over number.
        holder.overTitleTv.setText(CricketApplication.getAppContext().getString(R.string.label_over_text)
                + " " + overNumber);
        holder.ocOverTeamATv.setText(mFirstInnTeamName);
        holder.ocScoreTv.setText(score);
        holder.ocRunsTv.setText(runs);
        holder.ocRunRateTv.setText(runRate);
        holder.ocRateReqTv.setText(requiredRunRate);
        holder.ocRunsReqTv.setText(requiredRuns);
        holder.ocBallsRemTv.setText(remainingBalls);

        String runsTeamB = "-";
        String requiredRunsTeamB = "-";
        String remainingBallsTeamB = "-";
        String runRateTeamB = "-";
        String requiredRunRateTeamB = "-";
        String scoreTeamB = "-";
        // Rows beyond the second list's length keep dashes; with 20 first-innings overs and 12
        // second-innings overs, positions 12 to 19 show dashes in the second column.
        if (position < mOverSecondList.size()) {
            scoreTeamB = mOverSecondList.get(position).score;
            runsTeamB = mOverSecondList.get(position).runs;
            runRateTeamB = String.format("%.2f", Double.parseDouble(mOverSecondList.get(position).runRate));
            requiredRunRateTeamB = String.format("%.2f", Double.parseDouble(mOverSecondList.get(position).requiredRunRate));
            requiredRunsTeamB = String.format("%.2f", Double.parseDouble(mOverSecondList.get(position).requiredRuns));
            remainingBallsTeamB = mOverSecondList.get(position).remainingBalls;
        }
        holder.ocTeamBShortnameTv.setText(secondInnTeamName);
        holder.ocScoreTeamB.setText(scoreTeamB);
        holder.ocRunsTeamB.setText(runsTeamB);
        holder.ocRunRateTeamB.setText(runRateTeamB);
        holder.ocRateReqTeamB.setText(requiredRunRateTeamB);
        holder.ocRunsReqTeamB.setText(requiredRunsTeamB);
        holder.ocBallsRemTeamB.setText(remainingBallsTeamB);
        // Only the last row shows the bottom spacer; holders are recycled, so every other row
        // hides it explicitly.
        if (position == mOverFirstList.size() - 1)
            holder.bottomEmptyView.setVisibility(View.VISIBLE);
        else
            holder.bottomEmptyView.setVisibility(View.GONE);
    }


    @Override
    public int getItemCount() {
        // Row count follows the first innings only; second-innings overs past it are never shown.
        return mOverFirstList.size();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    /**
     * Looks up all of a row's views once when the holder is created, so binding only sets text and
     * visibility.
     */
    public static class OverComparisonViewHolder extends RecyclerView.ViewHolder {

        TextView overTitleTv;
        TextView ocOverTeamATv;
        TextView ocScoreTv;
        TextView ocRunsTv;
        TextView ocRunRateTv;
        TextView ocRateReqTv;
        TextView ocRunsReqTv;
        TextView ocBallsRemTv;
        TextView ocTeamBShortnameTv;
        TextView ocScoreTeamB;
        TextView ocRunsTeamB;
        TextView ocRunRateTeamB;
        TextView ocRateReqTeamB;
        TextView ocRunsReqTeamB;
        TextView ocBallsRemTeamB;
        View bottomEmptyView;

        public OverComparisonViewHolder(View view) {
            super(view);
            overTitleTv = (TextView) view.findViewById(R.id.oc_over_title_tv);
            ocOverTeamATv = (TextView) view.findViewById(R.id.oc_over_teamA_tv);
            ocScoreTv = (TextView) view.findViewById(R.id.oc_score_tv);
            ocRunsTv = (TextView) view.findViewById(R.id.oc_runs_tv);
            ocRunRateTv = (TextView) view.findViewById(R.id.oc_runrate_tv);
            ocRateReqTv = (TextView) view.findViewById(R.id.oc_ratereq_tv);
            ocRunsReqTv = (TextView) view.findViewById(R.id.oc_runsreq_tv);
            ocBallsRemTv = (TextView) view.findViewById(R.id.oc_ballsrem_tv);
            ocTeamBShortnameTv = (TextView) view.findViewById(R.id.oc_teamB_shortname_tv);
            ocScoreTeamB = (TextView) view.findViewById(R.id.oc_score_team_b);
            ocRunsTeamB = (TextView) view.findViewById(R.id.oc_runs_team_b);
            ocRunRateTeamB = (TextView) view.findViewById(R.id.oc_run_rate_team_b);
            ocRateReqTeamB = (TextView) view.findViewById(R.id.oc_rate_req_team_b);
            ocRunsReqTeamB = (TextView) view.findViewById(R.id.oc_runs_req_team_b);
            ocBallsRemTeamB = (TextView) view.findViewById(R.id.oc_balls_rem_team_b);
            bottomEmptyView = view.findViewById(R.id.view_bottom);
        }
    }
}
