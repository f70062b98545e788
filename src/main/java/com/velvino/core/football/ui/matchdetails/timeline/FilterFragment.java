/*
 * A base fragment for a bar of match-event filter buttons: goal, red/yellow card, substitution,
 * penalty and "all". It shows the chosen filter at full alpha and dims the others to
 * mTransParentPercentage. Each click updates the selection flags and alphas, then calls
 * setTransparencyForFilters, which tidies the state and passes the flags to the subclass's
 * filterList. initView must run before any click or visibility call, because it looks up the
 * button views that every other method uses.
 */
package com.velvino.core.football.ui.matchdetails.timeline;

import android.view.View;
import android.widget.LinearLayout;

import com.velvino.core.R;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.football.ui.base.FootballBaseFragment;

public abstract class FilterFragment extends FootballBaseFragment implements View.OnClickListener, MatchEventContract.FilteredViewVisibilty {

    public LinearLayout llFilterLayout;
    public LinearLayout playerSwitchLayout;
    public LinearLayout redYellowCardLayout;
    public LinearLayout goalLayout;
    public LinearLayout allFilter;
    public LinearLayout llPenalty;

    /**
     * Selection flags. After any onClick, exactly one of these four or isAllFilter is true,
     * because setFilterState always writes all five together.
     */
    public boolean isSubstituteSelected;
    public boolean isRedYelloSelected;
    public boolean isGoalOWnGoalSelected;
    public boolean isPenaltyFilterEnable;

    public boolean isAllFilter;

    /**
     * Alpha for unselected buttons; the selected button gets 1f.
     */
    public float mTransParentPercentage = 0.2f;

    @Override
    public void initView(View view) {


        playerSwitchLayout = (LinearLayout) view.findViewById(R.id.ll_player_switch);
        redYellowCardLayout = (LinearLayout) view.findViewById(R.id.ll_red_yellow_card);
        goalLayout = (LinearLayout) view.findViewById(R.id.goal_layout);
        allFilter = (LinearLayout) view.findViewById(R.id.ll_all_filter);
        llPenalty = (LinearLayout) view.findViewById(R.id.ll_pen);
        llFilterLayout = (LinearLayout) view.findViewById(R.id.ll_filter_layout);
        // The bar starts hidden, and no method here makes it visible again.
        llFilterLayout.setVisibility(View.GONE);

        goalLayout.setOnClickListener(this);
        redYellowCardLayout.setOnClickListener(this);
        playerSwitchLayout.setOnClickListener(this);
        allFilter.setOnClickListener(this);
        llPenalty.setOnClickListener(this);

        // Starts in the "all" state to match the alphas set below; every category flag keeps its
        // default false.
        isAllFilter = true;

        goalLayout.setAlpha(mTransParentPercentage);
        redYellowCardLayout.setAlpha(mTransParentPercentage);
        playerSwitchLayout.setAlpha(mTransParentPercentage);
        llPenalty.setAlpha(mTransParentPercentage);
        allFilter.setAlpha(1f);

    }


    public final void setFilterAlphas(float penaltyAlpha, float redYellowAlpha, float goalAlpha,
                                 float playerSwitchAlpha, float allfilterAlpha) {
        llPenalty.setAlpha(penaltyAlpha);
        redYellowCardLayout.setAlpha(redYellowAlpha);
        goalLayout.setAlpha(goalAlpha);
        playerSwitchLayout.setAlpha(playerSwitchAlpha);
        allFilter.setAlpha(allfilterAlpha);
    }

    /**
     * The parameters follow the same order as setFilterAlphas, so the two calls in onClick line up
     * position by position.
     */
    public final void setFilterState(boolean penaltyFilterState, boolean redYellowState, boolean goalOwnGoalState, boolean substituteState, boolean allfilterState) {
        isPenaltyFilterEnable = penaltyFilterState;
        isAllFilter = allfilterState;
        isRedYelloSelected = redYellowState;
        isGoalOWnGoalSelected = goalOwnGoalState;
        isSubstituteSelected = substituteState;
    }

    @Override
    public void onClick(View v) {

        // Each category button toggles. From any state, tapping goal gives the flags (false,
        // false, true, false, false) and alpha 1f on goal only. Tapping goal again sets
        // isAllFilter, and setTransparencyForFilters then resets everything to "all".
        switch (v.getId()) {

            case R.id.goal_layout:

                if (!isGoalOWnGoalSelected) {
                    setFilterState(false, false, true, false, false);
                    setFilterAlphas(mTransParentPercentage, mTransParentPercentage, 1f, mTransParentPercentage, mTransParentPercentage);
                } else {
                    isGoalOWnGoalSelected = false;
                    isAllFilter = true;
                    goalLayout.setAlpha(mTransParentPercentage);
                }
                setTransparencyForFilters();
                break;
            case R.id.ll_all_filter:

                // Tapping "all" while already in "all" does nothing, so filterList is not called
                // again.
                if (!isAllFilter) {
                    setFilterState(false, false, false, false, true);
                    allFilter.setAlpha(1f);
                    setTransparencyForFilters();
                }
                break;
            case R.id.ll_red_yellow_card:


                if (!isRedYelloSelected) {
                    setFilterState(false, true, false, false, false);
                    setFilterAlphas(mTransParentPercentage, 1f, mTransParentPercentage, mTransParentPercentage, mTransParentPercentage);
                } else {
                    redYellowCardLayout.setAlpha(mTransParentPercentage);
                    isRedYelloSelected = false;
                    isAllFilter = true;
                }
                setTransparencyForFilters();
                break;
            case R.id.ll_pen:
                if (!isPenaltyFilterEnable) {
                    setFilterState(true, false, false, false, false);
                    setFilterAlphas(1f, mTransParentPercentage, mTransParentPercentage, mTransParentPercentage, mTransParentPercentage);
                } else {
                    llPenalty.setAlpha(mTransParentPercentage);
                    isPenaltyFilterEnable = false;
                    isAllFilter = true;
                }
                setTransparencyForFilters();
                break;

            case R.id.ll_player_switch:

                if (!isSubstituteSelected) {
                    playerSwitchLayout.setAlpha(1f);
                    setFilterState(false, false, false, true, false);
                    setFilterAlphas(mTransParentPercentage, mTransParentPercentage, mTransParentPercentage, 1f, mTransParentPercentage);
                } else {
                    isSubstituteSelected = false;
                    isAllFilter = true;
                    playerSwitchLayout.setAlpha(mTransParentPercentage);
                }
                setTransparencyForFilters();
                break;
        }

    }

    /**
     * Called by setTransparencyForFilters after each change. Its argument order (substitute, goal,
     * cards, penalty, all) differs from the order setFilterState uses.
     */
    public abstract void filterList(boolean substitute, boolean goal, boolean cards, boolean penalty, boolean allFilter);

    /**
     * Sends a tap event whose label is the activity title, then " - ", then the given label. It
     * passes category before action, and does nothing when the fragment has no activity.
     */
    public void sendGa(String action, String category, String label) {
        if (getActivity() != null) {

            GAAnalyticsHandler.INSTANCE.pushTapEventAction(getActivity(), category, action, getActivity().getTitle().toString() + " - "
                    +label, "", "", "");
        }
    }




    /**
     * Applies the current selection. In the "all" state it dims every category and resets the
     * flags to "all" only. Otherwise it just dims the "all" button, leaving the category alphas as
     * the caller set them.
     */
    public void setTransparencyForFilters() {

        if (isAllFilter) {

            allFilter.setAlpha(1f);
            playerSwitchLayout.setAlpha(mTransParentPercentage);
            goalLayout.setAlpha(mTransParentPercentage);
            redYellowCardLayout.setAlpha(mTransParentPercentage);
            llPenalty.setAlpha(mTransParentPercentage);
            // This makes sure no category flag stays true alongside isAllFilter, including after
            // onClick's else branches, which clear only one flag.
            setFilterState(false, false, false, false, true);

        } else {
            allFilter.setAlpha(mTransParentPercentage);

        }
        filterList(isSubstituteSelected, isGoalOWnGoalSelected, isRedYelloSelected,isPenaltyFilterEnable, isAllFilter);

    }


    /**
     * Forces the "all" state and re-runs filterList even if the bar was already in "all", unlike
     * tapping the "all" button.
     */
    public void clearAllFilter() {

        setFilterAlphas(mTransParentPercentage, mTransParentPercentage, mTransParentPercentage, mTransParentPercentage, 1f);
        setFilterState(false, false, false, false, true);
        setTransparencyForFilters();
    }


    /**
     * Hiding uses GONE, so the button takes no space in the row. Hiding a button does not clear
     * its flag, so a selected category stays applied.
     */
    @Override
    public void setGoalLayoutVisibilty(boolean isVisibilty) {
        goalLayout.setVisibility(isVisibilty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPlayerSubstitutionVisiblity(boolean isVisibilty) {
        playerSwitchLayout.setVisibility(isVisibilty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPenaltyVisibilty(boolean isVisibilty){
        llPenalty.setVisibility(isVisibilty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRedYellowCardVisiblity(boolean isVisibilty) {
        redYellowCardLayout.setVisibility(isVisibilty ? View.VISIBLE : View.GONE);
    }
}
