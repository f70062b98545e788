/*
 * Shows a match's side-by-side team statistics, plus referee, venue and attendance, on one screen.
 * newInstance stores both teams' Stats, the venue, the official list and the attendance in fields.
 * onCreateView inflates the layout, and initView binds every TextView and then calls
 * populateStats, which copies the stored values into those views. populateStats depends on
 * initView having bound the views first. It writes nothing at all unless both teams' Stats are
 * present.
 */
package com.velvino.core.football.ui.matchdetails.stats;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvino.core.R;
import com.velvino.core.football.ui.base.FootballBaseFragment;
import com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo.Official;
import com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo.Stats;
import com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo.Venue;
import com.velvino.core.utils.ApplicationUtils;

import java.util.List;

public class StatsFragment extends FootballBaseFragment {

    /**
     * Fields ending in A show the figures from statsA and those ending in B the figures from
     * statsB, as passed to newInstance.
     */
    private TextView tvPossessionA;
    private TextView tvPossessionB;
    private TextView tvShotsA;
    private TextView tvShotsB;
    private TextView tvOwnGoalA;
    private TextView tvOwnGoalB;

    private TextView tvShotsOnTargetA;
    private TextView tvShotsOnTargetB;


    private TextView tvShotsOfTargetA;
    private TextView tvShotsOfTargetB;

    private TextView tvFoulsA;
    private TextView tvFoulsB;

    private TextView tvYellowCardA;
    private TextView tvYelloCardB;

    private TextView tvRedCardA;
    private TextView tvRedCardB;


    private TextView tvCornerKicsA;
    private TextView tvCornerKicksB;


    private TextView tvGoalA;
    private TextView tvGoalB;

    private int mTeamIdA;
    private int mTeamIdB;

    /**
     * Set only by newInstance and read by populateStats. A null in either field makes
     * populateStats skip every view, including venue, referee and attendance.
     */
    private Stats mTeamAStats;
    private Stats mTeamBStats;

    private List<Official> mOfficialList;
    private Venue mVenue;
    private String mAttendance;

    private TextView tvVenue;
    private TextView tvRefree;
    private TextView tvAttendance;


    /**
     * Values go straight into fields rather than an arguments Bundle, so they exist only on the
     * instance this method returns. An instance made by the no-argument constructor has null stats
     * and shows nothing.
     */
    public static StatsFragment newInstance(int teamIdA, int teamIdB, Stats statsA, Stats statsB, Venue venue, List<Official> officialList, String attendance) {
        StatsFragment statsFragment = new StatsFragment();
        statsFragment.mTeamIdA = teamIdA;
        statsFragment.mTeamIdB = teamIdB;
        statsFragment.mTeamAStats = statsA;
        statsFragment.mTeamBStats = statsB;
        statsFragment.mVenue = venue;
        statsFragment.mOfficialList = officialList;
        statsFragment.mAttendance = attendance;
        return statsFragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in the inherited mView as well as returned.
        mView = inflater.inflate(R.layout.fragment_stats, container, false);
        return mView;
    }


    @Override
    public void initView(View v) {
        tvPossessionA = v.findViewById(R.id.tv_possession_a);
        tvPossessionB = v.findViewById(R.id.tv_possession_b);

        tvShotsA = v.findViewById(R.id.tv_shots_a);
        tvShotsB = v.findViewById(R.id.tv_shots_b);


        tvOwnGoalA = v.findViewById(R.id.tv_own_goal_a);
        tvOwnGoalB = v.findViewById(R.id.tv_own_goal_b);

        tvShotsOnTargetA = v.findViewById(R.id.tv_shots_on_target_a);
        tvShotsOnTargetB = v.findViewById(R.id.tv_shots_on_target_b);

        tvShotsOfTargetA = v.findViewById(R.id.tv_shots_of_target_a);
        tvShotsOfTargetB = v.findViewById(R.id.tv_shots_of_target_b);

        tvFoulsA = v.findViewById(R.id.tv_fouls_a);
        tvFoulsB = v.findViewById(R.id.tv_fouls_b);

        tvYellowCardA = v.findViewById(R.id.tv_yellow_cards_a);
        tvYelloCardB = v.findViewById(R.id.tv_yellow_cards_b);

        tvRedCardA = v.findViewById(R.id.tv_red_cards_a);
        tvRedCardB = v.findViewById(R.id.tv_red_cards_b);

        tvCornerKicsA = v.findViewById(R.id.carner_kick_a);
        tvCornerKicksB = v.findViewById(R.id.tv_corner_kick_b);

        tvGoalA = v.findViewById(R.id.tv_goal_a);
        tvGoalB = v.findViewById(R.id.tv_goal_b);

        tvVenue = v.findViewById(R.id.tv_venue);
        tvRefree = v.findViewById(R.id.tv_refreee);
        tvAttendance = v.findViewById(R.id.tv_attendance);


        // Runs last so every TextView it writes is already bound. Calling it earlier would reach
        // null views.
        populateStats();


    }

    public final void populateStats() {

        if (null != mTeamAStats && null != mTeamBStats) {
            // Appends "%" to the number, so a possession value of 55 shows as "55%".
            tvPossessionA.setText(mTeamAStats.getPossessionPercentage() + "%");
            tvPossessionB.setText(mTeamBStats.getPossessionPercentage() + "%");

            // Event counts are shown only when both teams have events. If one side is missing,
            // both columns of every event row keep their layout text.
            if (null != mTeamAStats.getEvents() && null != mTeamBStats.getEvents()) {
                // Adding "" turns each int into text. Passing the bare int to setText would make
                // TextView treat it as a string resource id.
                tvShotsA.setText(mTeamAStats.getEvents().getShots() + "");
                tvShotsB.setText(mTeamBStats.getEvents().getShots() + "");

                tvOwnGoalA.setText(mTeamAStats.getEvents().getOwnGoals() + "");
                tvOwnGoalB.setText(mTeamBStats.getEvents().getOwnGoals() + "");


                tvShotsOnTargetA.setText(mTeamAStats.getEvents().getShotsOnTarget() + "");
                tvShotsOnTargetB.setText(mTeamBStats.getEvents().getShotsOnTarget() + "");

                tvShotsOfTargetA.setText(mTeamAStats.getEvents().getShotsOffTarget() + "");
                tvShotsOfTargetB.setText(mTeamBStats.getEvents().getShotsOffTarget() + "");

                tvFoulsA.setText(mTeamAStats.getEvents().getFoulsCommitted() + "");
                tvFoulsB.setText(mTeamBStats.getEvents().getFoulsCommitted() + "");

                tvYellowCardA.setText(mTeamAStats.getEvents().getYellowCards() + "");
                tvYelloCardB.setText(mTeamBStats.getEvents().getYellowCards() + "");

                tvRedCardA.setText(mTeamAStats.getEvents().getRedCards() + "");
                tvRedCardB.setText(mTeamBStats.getEvents().getRedCards() + "");

                tvCornerKicsA.setText(mTeamAStats.getEvents().getCornerKicks() + "");
                tvCornerKicksB.setText(mTeamBStats.getEvents().getCornerKicks() + "");

                tvGoalA.setText(mTeamAStats.getEvents().getGoals() + "");
                tvGoalB.setText(mTeamBStats.getEvents().getGoals() + "");

            }
            if (null != mOfficialList && mOfficialList.size() > 0) {
                // Every official is checked, and each one with type "1" overwrites the referee
                // text. With several such entries the last in list order is shown; with none, the
                // view keeps its layout text.
                for (Official official : mOfficialList) {
                    // official type "1" is shown as the referee
                    if (!TextUtils.isEmpty(official.getOfficialTypeId()) && official.getOfficialTypeId().equalsIgnoreCase("1")) {
                        tvRefree.setText(official.getName());
                    }
                }
            }
            if (null != mVenue) {
                // An empty or null venue name gives "". Otherwise Html.fromHtml turns markup and
                // entities into plain text, for example "&amp;" into "&", before the result goes
                // through ApplicationUtils.decodeString.
                tvVenue.setText(!TextUtils.isEmpty(mVenue.getName()) ? ApplicationUtils.decodeString(Html.fromHtml(mVenue.getName()).toString()) : "");
            }
            // A null or empty attendance string sets the view to "" instead of showing "null".
            tvAttendance.setText(!TextUtils.isEmpty(mAttendance) ? mAttendance : "");

        }

    }
}
