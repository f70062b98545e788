/*
 * Shows ball-by-ball cricket commentary for the match supplied by the hosting MatchDetailactivity,
 * with one tab per innings and a row of six filter chips. Loading, tab selection, live
 * auto-refresh and filter clicks all go through the MatchCommantryPresenter, and results come back
 * through the view callback updateDataOnUI. That callback feeds the adapter, rebuilds the innings
 * tabs when needed and chooses between the list and the empty view. The presenter only exists
 * between onCreateView and onDestroy. mFilterApplied and mUserSelectedInningPos carry the user's
 * filter and innings choice across refreshes.
 */
package com.velvino.core.cricket.cricketui;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.cricket.MatchCommantryContract;
import com.velvino.core.cricket.MatchCommantryPresenter;
import com.velvino.core.cricket.adapter.CommentaryNewAdapter;
import com.velvino.core.cricket.dto.CommentaryDTO;
import com.velvino.core.cricket.dto.InningsDTO;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.cricket.dto.MatchesScoreCard;
import com.velvino.core.cricket.dto.PlayingTeamsModel;
import com.velvino.core.cricket.utils.CricketUtils;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.views.WrapContentLinearLayoutManager;

import java.util.ArrayList;

public class MatchCommentaryFragment extends BaseFragment implements MatchCommantryContract.MatchCommantryView, View.OnClickListener {

    private MatchCommantryPresenter mPresenter;
    private MatchItemModel mSelectedMatchData;
    private CommentaryNewAdapter mCommentaryAdapter;
    private MatchesScoreCard mMatchScoreCardData;
    private TextView mAllFilterTV, mFourFilterTV, mSixFilterTV, mWicketsFilterTV, wideFilterTV, noBallFilterTV;
    /**
     * True after any chip other than All is clicked; updateDataOnUI uses it to choose between
     * resetting the chip backgrounds and showing the filter-specific empty message.
     */
    private boolean mFilterApplied;
    /**
     * Set only by the non-All chips, so after All is chosen it still holds the last filter's text.
     */
    private String mNoCommentaryAfterFilterMsg;
    private View mFilterLay;
    private ProgressBar mProgressBar;
    private TextView mEmptyTextView;
    /**
     * -1 means the user has made no choice yet. setupInningsTabs replaces it with the last innings
     * index, and a tab selection stores the tab position plus one. The value is passed to the
     * presenter by loadMatchData and autoRefreshScore.
     */
    private int mUserSelectedInningPos = -1;
    /**
     * Kept so setupInningsTabs can find the innings TabLayout long after onCreateView returns.
     */
    private View rootView;

    public MatchCommentaryFragment() {
    }

    /**
     * Re-reads the match from the activity, asks for fresh data and logs a refresh screen view.
     * trackScreen casts the activity, so this needs a MatchDetailactivity host.
     */
    public void forceReloadWithNewData() {
        loadMatchData();
        trackScreen("Refresh - ");
    }

    /**
     * Must run before setFilterClickListeners and before any data arrives, because those paths use
     * these fields. The adapter starts empty and later receives rows through updateData.
     */
    public final void initViews(View view) {
        RecyclerView commentaryLV = view.findViewById(R.id.commentary_lv);
        mFilterLay = view.findViewById(R.id.filter_lay);
        mProgressBar = view.findViewById(R.id.progress_bar);
        // SRC_IN keeps the spinner's shape but paints it entirely in the accent colour.
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorAccent), android.graphics.PorterDuff.Mode.SRC_IN);
        mEmptyTextView = view.findViewById(R.id.empty_view);
        mAllFilterTV = view.findViewById(R.id.all_filter_tv);
        mFourFilterTV = view.findViewById(R.id.four_filter_tv);
        mSixFilterTV = view.findViewById(R.id.six_filter_tv);
        mWicketsFilterTV = view.findViewById(R.id.wickets_filter_tv);
        wideFilterTV = view.findViewById(R.id.wide_ball_filter_tv);
        noBallFilterTV = view.findViewById(R.id.no_ball_filter_tv);
        mCommentaryAdapter =
                new CommentaryNewAdapter(getActivity(), new ArrayList<>(), "", false, null);
        commentaryLV.setAdapter(mCommentaryAdapter);
        commentaryLV.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        // View.setNestedScrollingEnabled only exists from API 21, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            commentaryLV.setNestedScrollingEnabled(true);
        }

    }

    /**
     * Builds one tab per innings, or does nothing until an activity and innings exist. Tabs are
     * rebuilt only when the innings count differs from the tab count. Refreshes that add no
     * innings keep the existing tabs, selection and listener.
     */
    public final void setupInningsTabs() {
        if (null == getActivity() || null == mMatchScoreCardData || null == mMatchScoreCardData.getMatchInnings()) {
            return;
        }
        ArrayList<InningsDTO> innings = mMatchScoreCardData.getMatchInnings();

        //check if inning is already selected by user don't change it
        //if user has not selected any inning, then default inning is the last
        if (-1 == mUserSelectedInningPos) {
            mUserSelectedInningPos = innings.size() - 1;
        }
        TabLayout inningsTabLayout = rootView.findViewById(R.id.tabs);
        if (inningsTabLayout != null &&  innings.size() == inningsTabLayout.getTabCount()){
            return;
        }
        // The old listener is cleared first so that a rebuild does not stack a second listener.
        inningsTabLayout.clearOnTabSelectedListeners();
        inningsTabLayout.removeAllTabs();
        inningsTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    // The tab position plus one is stored and sent to the presenter. For example,
                    // the second tab (position 1) requests innings 2.
                    mUserSelectedInningPos = (tab.getPosition() + 1);
                    mPresenter.getSelectedMatchAndCommantryData(mSelectedMatchData, (tab.getPosition() + 1));
                    GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), "Cricket - Commentary-" + tab.getText(), "");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        if (null != innings && !innings.isEmpty()) {
            int size = innings.size();
            for (int i = 0; i < size; i++) {
                // Each title combines the batting team with "1" or "2", depending on whether that
                // team has batted earlier.
                String inningsTitle = getInningsTitle(innings.get(i), getInningsNumberLabel(innings, i));
                TabLayout.Tab tab = inningsTabLayout.newTab().setText(inningsTitle);
                // Tabs are added unselected so adding them does not fire the listener. Only the
                // tab whose index equals mUserSelectedInningPos is selected, and that selection
                // triggers the data request. For example, with three innings on first load the
                // position becomes 2, so the third tab is selected.
                inningsTabLayout.addTab(tab, false);
                if (i == mUserSelectedInningPos)
                    tab.select();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because loadMatchData needs the activity to be attached and the presenter
        // already created in onCreateView.
        loadMatchData();
    }

    /**
     * Builds highlighted and plain backgrounds from the same bullet drawable, tinted with two
     * colours using MULTIPLY. It marks the clicked chip, records the filter code (0 All, 1 four, 2
     * six, 3 wicket, 4 wide, 5 no-ball), logs analytics and asks the presenter to filter. A click
     * from any other view sends code 0.
     */
    @Override
    public void onClick(View view) {
        int filterType = 0;
        Resources res = getActivity().getResources();
        Drawable selectedFilterDrawable = res.getDrawable(R.drawable.bullet_transparent);
        Drawable unSelectedFilterDrawable = res.getDrawable(R.drawable.bullet_transparent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            selectedFilterDrawable = ContextCompat.getDrawable(getContext(), R.drawable.bullet_transparent).mutate();
            // The getColor(int, Theme) overload used here exists from API 23, which is why this
            // branch is separate.
            selectedFilterDrawable.setColorFilter(new PorterDuffColorFilter(res.getColor(R.color.header_layout_color, null), PorterDuff.Mode.MULTIPLY));
            unSelectedFilterDrawable.setColorFilter(new PorterDuffColorFilter(res.getColor(R.color.selected_commentary_filter, null), PorterDuff.Mode.MULTIPLY));

        } else {
            // Before API 23 both drawables are mutated, then tinted with the single-argument
            // getColor.
            selectedFilterDrawable = selectedFilterDrawable.mutate();
            unSelectedFilterDrawable = unSelectedFilterDrawable.mutate();
            selectedFilterDrawable.setColorFilter(new PorterDuffColorFilter(res.getColor(R.color.header_layout_color), android.graphics.PorterDuff.Mode.MULTIPLY));

            unSelectedFilterDrawable.setColorFilter(new PorterDuffColorFilter(res.getColor(R.color.selected_commentary_filter), android.graphics.PorterDuff.Mode.MULTIPLY));
        }

        switch (view.getId()) {
            case R.id.all_filter_tv:
                mFilterApplied = false;
                filterType = 0;
                mAllFilterTV.setBackground(selectedFilterDrawable);
                mFourFilterTV.setBackground(unSelectedFilterDrawable);
                mSixFilterTV.setBackground(unSelectedFilterDrawable);
                mWicketsFilterTV.setBackground(unSelectedFilterDrawable);
                wideFilterTV.setBackground(unSelectedFilterDrawable);
                noBallFilterTV.setBackground(unSelectedFilterDrawable);
                trackScreen("Filter - All - ");
                break;
            case R.id.four_filter_tv:
                mFilterApplied = true;
                filterType = 1;
                mNoCommentaryAfterFilterMsg = getString(R.string.no_four_hit);
                mFourFilterTV.setBackground(selectedFilterDrawable);
                mAllFilterTV.setBackground(unSelectedFilterDrawable);
                mSixFilterTV.setBackground(unSelectedFilterDrawable);
                mWicketsFilterTV.setBackground(unSelectedFilterDrawable);
                wideFilterTV.setBackground(unSelectedFilterDrawable);
                noBallFilterTV.setBackground(unSelectedFilterDrawable);
                trackScreen("Filter - Four - ");
                break;
            case R.id.six_filter_tv:
                mFilterApplied = true;
                filterType = 2;
                mNoCommentaryAfterFilterMsg = getString(R.string.no_six_hit);
                mSixFilterTV.setBackground(selectedFilterDrawable);
                mFourFilterTV.setBackground(unSelectedFilterDrawable);
                mAllFilterTV.setBackground(unSelectedFilterDrawable);
                mWicketsFilterTV.setBackground(unSelectedFilterDrawable);
                wideFilterTV.setBackground(unSelectedFilterDrawable);
                noBallFilterTV.setBackground(unSelectedFilterDrawable);
                trackScreen("Filter - Six - ");
                break;
            case R.id.wickets_filter_tv:
                mFilterApplied = true;
                filterType = 3;
                mNoCommentaryAfterFilterMsg = getString(R.string.no_wicket_taken);
                mWicketsFilterTV.setBackground(selectedFilterDrawable);
                mSixFilterTV.setBackground(unSelectedFilterDrawable);
                mFourFilterTV.setBackground(unSelectedFilterDrawable);
                mAllFilterTV.setBackground(unSelectedFilterDrawable);
                wideFilterTV.setBackground(unSelectedFilterDrawable);
                noBallFilterTV.setBackground(unSelectedFilterDrawable);
                trackScreen("Filter - Wicket - ");
                break;
            case R.id.wide_ball_filter_tv:
                mFilterApplied = true;
                filterType = 4;
                mNoCommentaryAfterFilterMsg = getString(R.string.no_wide_ball);
                wideFilterTV.setBackground(selectedFilterDrawable);
                mWicketsFilterTV.setBackground(unSelectedFilterDrawable);
                mSixFilterTV.setBackground(unSelectedFilterDrawable);
                mFourFilterTV.setBackground(unSelectedFilterDrawable);
                mAllFilterTV.setBackground(unSelectedFilterDrawable);
                noBallFilterTV.setBackground(unSelectedFilterDrawable);
                trackScreen("Filter - Wide - ");
                break;
            case R.id.no_ball_filter_tv:
                mFilterApplied = true;
                filterType = 5;
                mNoCommentaryAfterFilterMsg = getString(R.string.no_no_balls);
                noBallFilterTV.setBackground(selectedFilterDrawable);
                wideFilterTV.setBackground(unSelectedFilterDrawable);
                mWicketsFilterTV.setBackground(unSelectedFilterDrawable);
                mSixFilterTV.setBackground(unSelectedFilterDrawable);
                mFourFilterTV.setBackground(unSelectedFilterDrawable);
                mAllFilterTV.setBackground(unSelectedFilterDrawable);
                trackScreen("Filter - No Ball - ");
                break;
        }
        // Runs after the switch, so the chip backgrounds and mFilterApplied are already updated
        // when the presenter's result reaches updateDataOnUI.
        mPresenter.filterOnCommentary(filterType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: the views must exist before listeners attach, and the presenter is
        // attached to this fragment before any data is requested.
        rootView = inflater.inflate(R.layout.commentary_fragment_layout, container, false);
        initViews(rootView);
        setFilterClickListeners();
        mPresenter = new MatchCommantryPresenter();
        mPresenter.attachView(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released here. Any later path that touches mPresenter, such as onClick
        // or a tab selection, must not run after this point.
        mPresenter.detachView();
        mPresenter = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        boolean isLive = false;
        if (mSelectedMatchData != null) {
            // Only matches whose event_state is "L" (case-insensitive) are auto-refreshed, so only
            // those need pausing.
            isLive = ("L".equalsIgnoreCase(mSelectedMatchData.event_state));
        }
        if (isLive) {
            mPresenter.pauseAutoRefresh();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isLive = false;

        if (mSelectedMatchData != null) {
            isLive = ("L".equalsIgnoreCase(mSelectedMatchData.event_state));
        }

        if (isLive) {
            // Restarts auto-refresh for the innings position the user is currently viewing.
            mPresenter.autoRefreshScore(mUserSelectedInningPos);
        }
    }

    @Override
    public void showProgress(boolean show) {
        if (mProgressBar != null) {
            if (show) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the bar's space in the layout.
                mProgressBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void updateDataOnUI(ArrayList<CommentaryDTO> data, MatchesScoreCard matchCardData, boolean allFiltersOff) {
        // The adapter is given mFilterApplied from the last click, not allFiltersOff. The score
        // card is stored before setupInningsTabs reads it.
        mCommentaryAdapter.updateData(data, matchCardData, mFilterApplied);
        mMatchScoreCardData = matchCardData;
        setupInningsTabs();

        // With no filter active, all chips are redrawn so All is highlighted and the rest are
        // plain, and the list or empty view is chosen from the data.
        if (!mFilterApplied) {
            Resources res = getActivity().getResources();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 the chips are drawn in software layers before their backgrounds are
                // replaced.
                noBallFilterTV.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                wideFilterTV.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                mWicketsFilterTV.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                mSixFilterTV.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                mFourFilterTV.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            }
            // Below API 23 this block is skipped, so the five non-All chips keep whatever
            // backgrounds they already had.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Drawable unSelectedFilterDrawable = res.getDrawable(R.drawable.bullet_transparent, null).mutate();
                unSelectedFilterDrawable.setColorFilter(new PorterDuffColorFilter(res.getColor(R.color.selected_commentary_filter, null), PorterDuff.Mode.MULTIPLY));
                noBallFilterTV.setBackground(unSelectedFilterDrawable);
                wideFilterTV.setBackground(unSelectedFilterDrawable);
                mWicketsFilterTV.setBackground(unSelectedFilterDrawable);
                mSixFilterTV.setBackground(unSelectedFilterDrawable);
                mFourFilterTV.setBackground(unSelectedFilterDrawable);

            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Drawable selectedFilterDrawable = res.getDrawable(R.drawable.bullet_transparent).mutate();
                selectedFilterDrawable.setColorFilter(new PorterDuffColorFilter(res.getColor(R.color.header_layout_color, null), PorterDuff.Mode.MULTIPLY));
                mAllFilterTV.setBackground(selectedFilterDrawable);
            } else {
                Drawable selectedFilterDrawable = res.getDrawable(R.drawable.bullet_transparent);
                selectedFilterDrawable.setColorFilter(new PorterDuffColorFilter(res.getColor(R.color.header_layout_color), android.graphics.PorterDuff.Mode.MULTIPLY));
                mAllFilterTV.setBackground(selectedFilterDrawable);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mAllFilterTV.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            if (data != null && !data.isEmpty()) {
                // When the presenter reports allFiltersOff, the whole filter row is hidden even
                // though rows exist.
                if (allFiltersOff) {
                    hideFilterLayout();
                } else {
                    showCommentaryList();
                }
            } else {
                showEmptyView();
            }

        } else {
            if (null != data && !data.isEmpty()) {
                showCommentaryList();
            } else {
                showEmptyView();
                // The filter's message replaces the empty-view text; the unfiltered path leaves
                // that text unchanged.
                mEmptyTextView.setText(mNoCommentaryAfterFilterMsg);
            }
        }

    }

    /**
     * The null check on getView makes this a no-op before the view exists or after it is
     * destroyed.
     */
    public final void hideFilterLayout() {
        if (getView() != null) {
            mFilterLay.setVisibility(View.GONE);
        }
    }

    public final void setFilterClickListeners() {
        mAllFilterTV.setOnClickListener(this);
        mFourFilterTV.setOnClickListener(this);
        mSixFilterTV.setOnClickListener(this);
        mWicketsFilterTV.setOnClickListener(this);
        wideFilterTV.setOnClickListener(this);
        noBallFilterTV.setOnClickListener(this);
    }

    /**
     * Returns "2" if the batting team of innings index has batted in any earlier innings,
     * otherwise "1". For example, batting orders A, B, A, B give 1, 1, 2, 2. Index 0 is always
     * "1". For any later index, that innings' Battingteam must be non-null.
     */
    public final String getInningsNumberLabel(ArrayList<InningsDTO> innings, int index) {
        boolean result = false;
        InningsDTO current = innings.get(index);
        if (index == 0)
            return "1";

        int previousIndex = index - 1;
        for (int i = previousIndex; i >= 0; i--) {
            if (current.Battingteam.equalsIgnoreCase(innings.get(i).Battingteam)) {
                result = true;
                break;
            }
        }

        return result ? "2" : "1";
    }

    public final void loadMatchData() {
        if (null != getActivity() && getActivity() instanceof MatchDetailactivity) {
            mSelectedMatchData = ((MatchDetailactivity) getActivity()).getSelectedMatchData();
            // Before the user picks a tab this sends -1.
            mPresenter.getSelectedMatchAndCommantryData(mSelectedMatchData, mUserSelectedInningPos);
        }
    }

    /**
     * Expects at least two participants. For "test" matches it returns the short name, " - ", the
     * CricketUtils-formatted number and " Inn "; other formats get just the short name. An innings
     * whose Battingteam does not equal team1's id as text is credited to team2. The non-test
     * branch needs innings to be non-null.
     */
    public final String getInningsTitle(InningsDTO innings, String inningsNumberLabel) {
        String teamName = "";

        PlayingTeamsModel team1 = mSelectedMatchData.participants.get(0);
        PlayingTeamsModel team2 = mSelectedMatchData.participants.get(1);

        if ("test".equalsIgnoreCase(mSelectedMatchData.event_format)) {
            if (null != innings) {

                String inningsAppendedNumber = CricketUtils.getAppendedStringWithNumbersForOvers(inningsNumberLabel + "") ;
                inningsAppendedNumber = "" + inningsAppendedNumber + " Inn ";

                if (String.valueOf(team1.id).equalsIgnoreCase(innings.Battingteam)) {
                    teamName = team1.short_name + " - " + inningsAppendedNumber;
                } else {
                    teamName = team2.short_name + " - " + inningsAppendedNumber;
                }
            }
        } else {
            if (String.valueOf(team1.id).equalsIgnoreCase(innings.Battingteam)) {
                teamName = team1.short_name;
            } else {
                teamName = team2.short_name;
            }
        }
        return teamName;
    }

    /**
     * Shows the filter row and hides the empty view; the RecyclerView's own visibility is never
     * changed here.
     */
    public final void showCommentaryList() {
        if (getView() != null) {
            showFilterLayout();
            getView().findViewById(R.id.empty_view).setVisibility(View.GONE);
        }
    }

    public final void showEmptyView() {
        if (getView() != null) {
            getView().findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        }
    }

    public final void showFilterLayout() {
        if (getView() != null) {
            mFilterLay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Prefixes key to the activity's commentary screen name for analytics. The unchecked cast
     * requires the host to be a MatchDetailactivity.
     */
    public final void trackScreen(String key) {
        String screenName;
        MatchDetailactivity matchDetailactivity = (MatchDetailactivity) getActivity();
        screenName = matchDetailactivity.getMatchNameWithNavAndScetionForCommentary();
        GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), key + screenName, "");
    }

}
