/*
 * Shows a cricket match's full scorecard one innings at a time, with one tab per innings above a
 * list of rows. Data flows from the host MatchDetailactivity's selected match into
 * MatchScoreCardPresenter, which calls back updateDataOnUI. That callback stores the match and
 * scorecard, rebuilds the tabs and fills the RecyclerView for the chosen innings.
 * mUserSelectedInningPos is shared between the tab listener and the list builder, and it survives
 * refreshes. While event_state is "L", resume and each list rebuild start the presenter's
 * auto-refresh, and pause stops it.
 */
package com.velvino.core.cricket.cricketui;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.cricket.MatchScoreCardContract;
import com.velvino.core.cricket.MatchScoreCardPresenter;
import com.velvino.core.cricket.adapter.MatchScorecardAdapter;
import com.velvino.core.cricket.dto.BaseDataClass;
import com.velvino.core.cricket.dto.InningsDTO;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.cricket.dto.MatchesScoreCard;
import com.velvino.core.cricket.dto.PlayingTeamsModel;
import com.velvino.core.cricket.utils.CricketUtils;
import com.velvino.core.cricket.utils.DividerItemDecoration;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;

import java.util.ArrayList;

public class MatchesScorecardFragment extends BaseFragment implements ApplicationConstants.Constants, MatchScoreCardContract.MatchScoreCardView {
    private View rootView;
    private MatchScoreCardPresenter mPresenter;
    private SwipeRefreshLayout swipeTORefreshView;
    private ProgressBar progressView;
    private RecyclerView recyclerview;
    /**
     * -1 means no tab has been chosen yet, and setupInningsTabs then defaults to the latest
     * innings; once set, the value is kept across reloads so a refresh stays on the user's tab.
     */
    private int mUserSelectedInningPos = -1;
    private TextView tvDelayed, tvDisclaimer;
    private MatchItemModel mSelectedMatchData;
    private MatchesScoreCard mMatchScoreCardData;

    /**
     * Requests the scorecard again through the presenter and logs a screen view whose name is
     * prefixed with "Refresh - ".
     */
    public void forceReloadWithNewData() {
        loadScoreCardData();
        trackScreenView("Refresh - ");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.LOGE("MatchesScoreCardFragment", "onActivityCreated");
        // Loading starts here rather than in onCreateView because loadScoreCardData needs the host
        // activity to read the selected match.
        loadScoreCardData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtils.LOGE("MatchesScoreCard", "onCreate");
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.LOGD("MatchesScoreCardFragment", "onCreateView");
        rootView = inflater.inflate(R.layout.matches_scorecard_fragment_layout, container, false);
        // When the view is created again, the previous presenter is detached before a new one is
        // attached, so only one presenter holds this fragment.
        if (mPresenter != null)
            mPresenter.detachView();
        mPresenter = new MatchScoreCardPresenter();
        mPresenter.attachView(this);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter lives until the fragment itself is destroyed, not just its view, and is
        // released here.
        mPresenter.detachView();
        mPresenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    public final void initViews(View rootView) {
        progressView = rootView.findViewById(R.id.progress_bar);
        tvDelayed = rootView.findViewById(R.id.delayed_message_text);
        tvDisclaimer = rootView.findViewById(R.id.disclaimer_message_text);
        // Tints the indeterminate spinner with the accent colour.
        progressView.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        swipeTORefreshView = rootView.findViewById(R.id.swipe_container);
        recyclerview = rootView.findViewById(R.id.recycler_view);
        TextView tvEmptyView = rootView.findViewById(R.id.empty_view_text);
        // Pull-to-refresh reloads the match last delivered through updateDataOnUI
        // (mSelectedMatchData), not the activity's current selection.
        swipeTORefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getSelectedMatchAndScoreCardData(mSelectedMatchData);
            }
        });
    }

    @Override
    public void onMatchDelayDataAvailable(boolean isMatchDelayed, String strDelayedMsg, boolean isDisclaimerAvail, String strDisclaimerMsg) {
        // Each message's visibility follows its flag, but its text is set either way; the
        // view_white1 separator follows only the delay flag.
        if (isMatchDelayed)
            tvDelayed.setVisibility(View.VISIBLE);
        else tvDelayed.setVisibility(View.GONE);
        tvDelayed.setText(strDelayedMsg);
        rootView.findViewById(R.id.view_white1).setVisibility(isMatchDelayed ? View.VISIBLE : View.GONE);
        if (isDisclaimerAvail)
            tvDisclaimer.setVisibility(View.VISIBLE);
        else tvDisclaimer.setVisibility(View.GONE);
        tvDisclaimer.setText(strDisclaimerMsg);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-refresh is paused only for a match whose event_state is "L", which mirrors the
        // condition in onResume.
        if (mSelectedMatchData != null && "L".equalsIgnoreCase(mSelectedMatchData.event_state))
            mPresenter.pauseAutoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts auto-refresh for the same "L" matches and logs a screen view with an empty
        // prefix.
        if (mSelectedMatchData != null && "L".equalsIgnoreCase(mSelectedMatchData.event_state))
            mPresenter.autoRefreshScore();
        trackScreenView("");
    }

    /**
     * Defaults the selection to the last innings, for example position 2 when there are 3 innings
     * and no earlier choice, then rebuilds the tab titles only when the innings count differs from
     * the tab count.
     */
    public final void setupInningsTabs() {
        if (getActivity() != null) {
            ArrayList<InningsDTO> innings = mMatchScoreCardData.getMatchInnings();
            if (-1 == mUserSelectedInningPos && innings != null)
                mUserSelectedInningPos = innings.size() - 1;
            TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
            // Clearing the listeners before adding one keeps each refresh from stacking another
            // listener, which would otherwise reload the list and push analytics several times per
            // tap.
            tabLayout.clearOnTabSelectedListeners();
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab != null) {
                        mUserSelectedInningPos = tab.getPosition();
                        reloadSelectedInnings();
                        GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), "Cricket - Full Scorecard-" + tab.getText(), "");
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // An equal count means no innings was added, so the existing tabs and the current
            // selection are kept untouched.
            if (innings != null && innings.size() == tabLayout.getTabCount())
                return;
            if (innings != null && !innings.isEmpty()) {
                int size = innings.size();
                System.out.println("TAb count Fullscroecard :"+size);
                // Tabs are rebuilt from scratch, so every title is recomputed from the current
                // innings list.
                tabLayout.removeAllTabs();

                for (int i = 0; i < size; i++) {
                    InningsDTO inning = innings.get(i);
                    String inningRep = getInningsNumber(innings, i);
                    String title = getTabTitle(inning, inningRep);
                    // Tabs are added unselected; only the tab at mUserSelectedInningPos is then
                    // selected, and that fires onTabSelected, which shows that innings.
                    tabLayout.addTab(tabLayout.newTab().setText(title), false);
                    if (i == mUserSelectedInningPos)
                        tabLayout.getTabAt(i).select();
                }
            }
        }
    }

    /**
     * Returns "2" when the same batting team appears in any earlier innings, and "1" otherwise;
     * position 0 is always "1". For example, batting teams A, B, A, B give "1", "1", "2", "2".
     * Battingteam is compared case-insensitively.
     */
    public final String getInningsNumber(ArrayList<InningsDTO> inningsLists, int position) {
        String inningRep = "1";
        InningsDTO inningsDTO = inningsLists.get(position);
        if (position != 0) {
            boolean isInningsPlayed = false;
            for (int earlierPos = position - 1; earlierPos >= 0; earlierPos--) {
                InningsDTO earlierInning = inningsLists.get(earlierPos);
                if (inningsDTO.Battingteam.equalsIgnoreCase(earlierInning.Battingteam)) {
                    isInningsPlayed = true;
                    break;
                }
            }
            if (isInningsPlayed) inningRep = "2";
        }
        return inningRep;
    }

    public final void loadScoreCardData() {
        // Nothing is requested unless the host is a MatchDetailactivity. The delay and disclaimer
        // request returns through onMatchDelayDataAvailable.
        if (getActivity() != null && getActivity() instanceof MatchDetailactivity) {
            MatchDetailactivity matchDetailactivity = (MatchDetailactivity) getActivity();
            mPresenter.getSelectedMatchAndScoreCardData(matchDetailactivity.getSelectedMatchData());
            mPresenter.checkForMatchDelayData();
        }
    }

    /**
     * In test format the title is the batting team's short_name plus " - ", the inningRep text
     * passed through CricketUtils.getAppendedStringWithNumbersForOvers, and " Inn "; other formats
     * use the short_name alone. The batting team is found by comparing the first participant's id,
     * as a string, with Battingteam. Any innings that doesn't match is labelled with the second
     * participant. Without participants the title is empty.
     */
    public final String getTabTitle(InningsDTO inning, String inningRep) {
        if (mSelectedMatchData != null && mSelectedMatchData.participants != null && mSelectedMatchData.participants.size() > 0) {
            PlayingTeamsModel model1 = mSelectedMatchData.participants.get(0);
            PlayingTeamsModel model2 = mSelectedMatchData.participants.get(1);
            if ("test".equalsIgnoreCase(mSelectedMatchData.event_format)) {
                if (inning != null) {
                    String inn = CricketUtils.getAppendedStringWithNumbersForOvers(inningRep + "") + " Inn ";
                    return (String.valueOf(model1.id).equalsIgnoreCase(inning.Battingteam)) ? model1.short_name + " - " + inn : model2.short_name + " - " + inn;
                }
            } else {
                return (String.valueOf(model1.id).equalsIgnoreCase(inning.Battingteam)) ? model1.short_name
                        : model2.short_name;
            }
        }
        return "";
    }

    @Override
    public void showError(String msg) {
        UiUtil.showToastS(msg);
    }

    @Override
    public void showProgress(boolean isLoadingProgressRequired) {
        if (progressView != null) {
            if (isLoadingProgressRequired)
                progressView.setVisibility(View.VISIBLE);
            else progressView.setVisibility(View.INVISIBLE);
        }
        if (swipeTORefreshView != null && swipeTORefreshView.isRefreshing())
            hideRefreshing();
        else if (!isLoadingProgressRequired && swipeTORefreshView != null && swipeTORefreshView.isRefreshing())
            swipeTORefreshView.setRefreshing(true);
    }

    public final void hideRefreshing() {
        if (swipeTORefreshView != null && swipeTORefreshView.isRefreshing()) {
            swipeTORefreshView.setRefreshing(false);
        }
    }

    /**
     * Casts the host to MatchDetailactivity to get the match name, then pushes the prefix followed
     * by that name as the screen view.
     */
    public final void trackScreenView(String prefixName) {
        String matchName = ((MatchDetailactivity) getActivity()).getMatchNameWithNavAndScetion();
        GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), prefixName + matchName, "");
    }

    @Override
    public void updateDataOnUI(MatchItemModel model, MatchesScoreCard matchesScoreCard) {
        mSelectedMatchData = model;
        mMatchScoreCardData = matchesScoreCard;
        setupInningsTabs();
        showInningsData(mUserSelectedInningPos);
        hideRefreshing();
    }

    /**
     * Runs after a tab tap; the size check keeps the index within the current innings list before
     * it is shown.
     */
    public final void reloadSelectedInnings() {
        if (mMatchScoreCardData != null && mMatchScoreCardData.getMatchInnings() != null && mMatchScoreCardData.getMatchInnings().size() > 0) {
            ArrayList<InningsDTO> innings = mMatchScoreCardData.getMatchInnings();
            if (innings != null && !innings.isEmpty() && innings.size() > mUserSelectedInningPos) {
                showInningsData(mUserSelectedInningPos);
            }
        }
    }

    /**
     * Flattens one innings into adapter rows, each tagged with a numeric view type: the 600
     * "Header", the 1 "Batsmen" title, each batsman, the innings itself as type 300, the 200
     * "Bowler" title, each bowler, the 400 "Fall of Wickets" title, each wicket and, for users not
     * subscribed, a 500 "taboola" row. For example, 11 batsmen, 5 bowlers and 10 wickets give 31
     * rows, or 32 with the taboola row.
     */
    public final void showInningsData(int userSelectedPosition) {
        ArrayList<InningsDTO> innings = mMatchScoreCardData.getMatchInnings();
        if (innings != null && !innings.isEmpty() && innings.size() > 0) {
            ArrayList<BaseDataClass> inningsDelegates = new ArrayList<BaseDataClass>();
            inningsDelegates.add(new BaseDataClass(600, "Header"));
            inningsDelegates.add(new BaseDataClass(1, "Batsmen"));
            InningsDTO curInnings = innings.get(userSelectedPosition);
            inningsDelegates.addAll(curInnings.Batsmen);
            // The innings object itself becomes a row, with view type 300, placed right after the
            // batsmen.
            curInnings.setViewType(300);
            inningsDelegates.add(curInnings);
            inningsDelegates.add(new BaseDataClass(200, "Bowler"));
            inningsDelegates.addAll(curInnings.Bowlers);

            inningsDelegates.add(new BaseDataClass(400, "Fall of Wickets"));
            inningsDelegates.addAll(curInnings.FallofWickets);


            // The taboola row depends on the subscription flag kept by PreferencesManager.
            if (!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()) {
                inningsDelegates.add(new BaseDataClass(500, "taboola"));
            }

                // The divider is added only when no decoration exists, so reloads don't stack
                // dividers.
                if (recyclerview.getItemDecorationCount() == 0) {
                    recyclerview.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getActivity(), R.drawable.divider)));
                }

                // An existing adapter is updated in place through updateData; the first time, a
                // layout manager and a new adapter are set.
                if (recyclerview != null && recyclerview.getAdapter() != null && recyclerview.getLayoutManager() != null) {
                    MatchScorecardAdapter adapter = (MatchScorecardAdapter) recyclerview.getAdapter();
                    adapter.updateData(inningsDelegates, mMatchScoreCardData, mSelectedMatchData, curInnings);
                } else {
                    recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                    MatchScorecardAdapter adapter = new MatchScorecardAdapter(getActivity(), inningsDelegates, mMatchScoreCardData,mSelectedMatchData, curInnings);
                    recyclerview.setAdapter(adapter);
                }
            if (recyclerview.getLayoutManager() == null)
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            if (recyclerview.getItemDecorationCount() == 0) {
                recyclerview.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getActivity(), R.drawable.divider)));
            }
            MatchScorecardAdapter adapter = new MatchScorecardAdapter(getActivity(), inningsDelegates, mMatchScoreCardData, mSelectedMatchData, curInnings);
            // Every rebuild of a live match starts the presenter's auto-refresh again.
            if (mSelectedMatchData != null && "L".equalsIgnoreCase(mSelectedMatchData.event_state))
                mPresenter.autoRefreshScore();
        }

    }
}
