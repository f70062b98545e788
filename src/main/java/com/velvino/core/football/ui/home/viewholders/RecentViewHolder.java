/*
 * Binds a row for a past match: after the base bind it picks a winner from the aggregate margin or
 * from the two participant values, restyles names and scores, sets the status line from the event
 * status id, and writes both scores. Each of the three highlight methods sets all four typefaces
 * and all four colors, so whichever runs last decides the row's look. This matters because a
 * recycled holder keeps the styles of its previous bind. A row click forwards the bound item
 * tagged "recent_match".
 */
package com.velvino.core.football.ui.home.viewholders;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velvino.core.R;
import com.velvino.core.football.footballutils.FootballConstants;
import com.velvino.core.football.ui.base.OnRecyclerObjectClickListener;
import com.velvino.core.football.ui.home.pojo.Sublist;

public class RecentViewHolder extends MatchViewHolders {
    /**
     * Score, status and aggregate views of the row; the player names and the bound item come from
     * the base class. A layout lacking one of these ids leaves the matching field null.
     */
    private TextView tvScoreFirst, tvScoreSecond,tvTime,tvAggreate;
    public RecentViewHolder(View itemView){
        super(itemView);

        tvScoreFirst = itemView.findViewById(R.id.tv_score_one);
        tvScoreSecond = itemView.findViewById(R.id.tv_score_two);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvAggreate=itemView.findViewById(R.id.tv_aggreate);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getClickListener() != null && mSublist != null) {
                    ((OnRecyclerObjectClickListener) getClickListener()).onItemClicked(mSublist,"recent_match");
                }
            }
        });
    }
    /**
     * The first name and score turn bold in color_live_score_87, and the second side gets normal
     * weight in color_leauge_text. Typeface.create(current, NORMAL) together with setTypeface(...,
     * NORMAL) strips bold left by an earlier bind, while setTypeface(current, NORMAL) alone would
     * keep a bold typeface.
     */
    public final void highlightFirstWinner() {
        mTvPlayerFirst.setTypeface(mTvPlayerFirst.getTypeface(), Typeface.BOLD);
        mTvPlayerSecond.setTypeface(Typeface.create(mTvPlayerSecond.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
        tvScoreSecond.setTypeface(Typeface.create(tvScoreSecond.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
        tvScoreFirst.setTypeface(tvScoreFirst.getTypeface(), Typeface.BOLD);

        tvScoreFirst.setTextColor(itemView.getContext().getResources().getColor(R.color.color_live_score_87));
        tvScoreSecond.setTextColor(itemView.getContext().getResources().getColor(R.color.color_leauge_text));
        mTvPlayerFirst.setTextColor(itemView.getContext().getResources().getColor(R.color.color_live_score_87));
        mTvPlayerSecond.setTextColor(itemView.getContext().getResources().getColor(R.color.color_leauge_text));
    }

    /**
     * Mirror of highlightFirstWinner: the second side turns bold in color_live_score_87, and the
     * first is reset to normal weight in color_leauge_text.
     */
    public final void highlightSecondWinner() {
        mTvPlayerFirst.setTypeface(Typeface.create(mTvPlayerFirst.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
        mTvPlayerSecond.setTypeface(mTvPlayerSecond.getTypeface(), Typeface.BOLD);
        tvScoreSecond.setTypeface(tvScoreSecond.getTypeface(), Typeface.BOLD);
        tvScoreFirst.setTypeface(Typeface.create(tvScoreFirst.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);

        mTvPlayerFirst.setTextColor(itemView.getContext().getResources().getColor(R.color.color_leauge_text));
        mTvPlayerSecond.setTextColor(itemView.getContext().getResources().getColor(R.color.color_live_score_87));
        tvScoreFirst.setTextColor(itemView.getContext().getResources().getColor(R.color.color_leauge_text));
        tvScoreSecond.setTextColor(itemView.getContext().getResources().getColor(R.color.color_live_score_87));
    }

    /**
     * Used for ties and for rows lacking a score, so both sides are bold in the same color. It
     * only adds bold and never removes it.
     */
    public final void highlightDraw() {
        mTvPlayerFirst.setTypeface(mTvPlayerFirst.getTypeface(), Typeface.BOLD);
        mTvPlayerSecond.setTypeface(mTvPlayerSecond.getTypeface(), Typeface.BOLD);
        tvScoreSecond.setTypeface(tvScoreSecond.getTypeface(), Typeface.BOLD);
        tvScoreFirst.setTypeface(tvScoreFirst.getTypeface(), Typeface.BOLD);

        tvScoreFirst.setTextColor(itemView.getContext().getResources().getColor(R.color.color_live_score_87));
        tvScoreSecond.setTextColor(itemView.getContext().getResources().getColor(R.color.color_live_score_87));
        mTvPlayerFirst.setTextColor(itemView.getContext().getResources().getColor(R.color.color_live_score_87));
        mTvPlayerSecond.setTextColor(itemView.getContext().getResources().getColor(R.color.color_live_score_87));
    }
    /**
     * Color int 0 is fully transparent; in bindData each call is followed at once by a highlight
     * method that sets all four colors again.
     */
    public final void resetScoreStyles() {
        mTvPlayerFirst.setTextColor(0);
        mTvPlayerSecond.setTextColor(0);
        tvScoreFirst.setTextColor(0);
        tvScoreSecond.setTextColor(0);
    }
    @Override
    public void bindData(int position, Sublist sublist) {
        super.bindData(position, sublist);

        // Winner styling runs only when both participants have a value; otherwise both sides are
        // styled alike and the aggregate line is hidden. The participant list must hold at
        // least two entries, or get(1) throws.
        if (!TextUtils.isEmpty(sublist.getParticipants().get(0).getValue()) &&
                !TextUtils.isEmpty(sublist.getParticipants().get(1).getValue())) {
            // A null or empty sub-code counts as no aggregate and falls through to the plain score
            // comparison; "Aggregate" matches ignoring case.
            if(!TextUtils.isEmpty(sublist.getResultSubCode()) && sublist.getResultSubCode().equalsIgnoreCase("Aggregate")) {

                // Margin "4-3" shows "Agg. 4-3"; an empty margin leaves an empty line that is
                // still made visible.
                tvAggreate.setText(TextUtils.isEmpty(sublist.getWinningMargin()) ? "" : "Agg. " +sublist.getWinningMargin());
                tvAggreate.setVisibility(View.VISIBLE);
                // Here the aggregate margin decides, not this leg's scores: "3-2" gives
                // highlightFirstWinner and "2 - 2" trims to a draw. A margin without "-", or one
                // that splits into three parts such as "1-1-0", runs no highlight, and a
                // non-numeric part is caught below; in these cases the earlier bind's styles
                // remain.
                if(!TextUtils.isEmpty(sublist.getWinningMargin()) && sublist.getWinningMargin().contains("-")) {
                    String[] scores = sublist.getWinningMargin().split("-");
                    try {
                        if (scores.length == 2 && !TextUtils.isEmpty(scores[0]) && !TextUtils.isEmpty(scores [1])) {
                            int team1Score = Integer.parseInt(scores[0].trim());
                            int team2Score = Integer.parseInt(scores[1].trim());

                            resetScoreStyles();
                            if (team1Score == team2Score) {
                                highlightDraw();
                            } else if (team1Score > team2Score) {
                                highlightFirstWinner();
                            } else {
                                highlightSecondWinner();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            else {
                try {
                    // Here the participant values decide: "1" against "3" gives
                    // highlightSecondWinner. A value that is not a plain integer throws before any
                    // styling, leaving the earlier bind's styles, and the aggregate line is hidden
                    // either way.
                    int team1Score = Integer.parseInt(sublist.getParticipants().get(0).getValue());
                    int team2Score = Integer.parseInt(sublist.getParticipants().get(1).getValue());

                    resetScoreStyles();
                    if (team1Score == team2Score) {
                        highlightDraw();
                    } else if (team1Score > team2Score) {
                        highlightFirstWinner();
                    } else {
                        highlightSecondWinner();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvAggreate.setVisibility(View.GONE);
            }
        } else {
            tvAggreate.setVisibility(View.GONE);
            highlightDraw();
        }
        if(!TextUtils.isEmpty(sublist.getEventStatusId())){
            try {
                // Postponed and completed ids get fixed texts, and yet-to-begin shows the feed's
                // status or "Yet to begin". Any other id falls back to "Full-Time".
                if (Integer.parseInt(sublist.getEventStatusId()) == FootballConstants.EVENT_STATUS_ID.MATCH_POSTPONED) {
                    tvTime.setText("Match postponed");
                } else if (Integer.parseInt(sublist.getEventStatusId()) == FootballConstants.EVENT_STATUS_ID.MATCH_COMPLETED) {
                    tvTime.setText("Full-Time");
                }else if (Integer.parseInt(sublist.getEventStatusId()) == FootballConstants.EVENT_STATUS_ID.YET_TO_BEGIN) {
                    tvTime.setText(TextUtils.isEmpty(sublist.getEventStatus()) ? "Yet to begin" :  sublist.getEventStatus());
                }else {
                    tvTime.setText("Full-Time");
                }
            }catch (NumberFormatException ne){
                // For a non-numeric id, tvTime keeps whatever text the recycled view last held.
                ne.printStackTrace();
            }
        }else {
            tvTime.setText("Full-Time");
        }

        // Scores are set apart from the styling above. An empty value clears the text the view
        // already holds.
        if(!TextUtils.isEmpty(sublist.getParticipants().get(0).getValue())) {
            tvScoreFirst.setText(sublist.getParticipants().get(0).getValue());
        } else {
            tvScoreFirst.setText("");
        }
        if(!TextUtils.isEmpty(sublist.getParticipants().get(1).getValue())) {
            tvScoreSecond.setText(sublist.getParticipants().get(1).getValue());
        } else {
            tvScoreSecond.setText("");
        }
    }
}
