/*
 * Shows a cricket match scorecard one innings at a time, with a tab per innings, using the
 * selected match, innings list and match details held by the MatchesManager singleton.
 * onCreateView builds the views and an initial MatchScorecardAdapter through initViews, and
 * onActivityCreated then calls updateData to build the innings tabs and refresh the rows. The rows
 * come from the shared dataSource list, which updateDataSource rebuilds for the chosen innings:
 * section headers, batsmen, an innings summary row, bowlers, numbered fall-of-wicket entries and
 * an optional extra row. Selecting a tab stores its position and rebuilds the rows after a short
 * delay. A pull to refresh asks the enclosing container fragment to reload the match data.
 */
package com.cynera.ndtv.cricket.matches.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.ContentConfigManager;
import com.cynera.ndtv.cricket.common.customviews.DividerItemDecoration;
import com.cynera.ndtv.cricket.common.dto.Api;
import com.cynera.ndtv.cricket.common.dto.CricketContentItem;
import com.cynera.ndtv.cricket.common.io.VolleyHelper;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.ui.BaseActivity;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.utilities.Constants;
import com.cynera.ndtv.cricket.common.utilities.Log;
import com.cynera.ndtv.cricket.common.utilities.Utility;
import com.cynera.ndtv.cricket.home.dto.BaseDataClass;
import com.cynera.ndtv.cricket.matchDetail.scorecard.MatchScorecardAdapter;
import com.cynera.ndtv.cricket.matches.MatchesManager;
import com.cynera.ndtv.cricket.matches.dto.FallofWicketsDTO;
import com.cynera.ndtv.cricket.matches.dto.InningsDTO;
import com.cynera.ndtv.cricket.matches.dto.MatchItem;
import com.cynera.ndtv.cricket.matches.dto.MatchesScoreCard;
import com.cynera.ndtv.cricket.matches.dto.PlayingTeamsDTO;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Objects;

public class MatchesScorecardFragment extends BaseFragment implements Constants.CustomAPIConstants,
        Constants.MatchConstants, Constants.VolleyRequestTags, Constants.SectionTypeConstants, TabLayout.OnTabSelectedListener {
    private static final String TAG_NAME = "MatchesScoreCardFragment";

    /**
     * Parent layout of the scorecard, looked up in initViews but not read again in this class.
     */
    LinearLayout mScoreCardView;

    private ArrayList<InningsDTO> mMatchInnings;
    private MatchesScoreCard mMatchDetails;
    private MatchItem mSelectedMatchItem;
    private boolean mIsLive;
    /**
     * Index into the innings list of the innings being shown; -1 means none chosen yet, and both
     * initializeSpinner and setScorecardExpandableListview then default it to the last innings.
     */
    private int mUserSelectedInningPos = -1;
    boolean isPushed = false;
    /**
     * Time in milliseconds of the last innings tab selection, used by onTabSelected to throttle
     * analytics calls.
     */
    long lastTimeStamp = 0L;

    private TabLayout viewInningsTabLayout;
    private RecyclerView recyclerview;
    WebView mScoreWebView;

    private SwipeRefreshLayout swipeToRefresh;
    private TextView mDelayedMessageText;
    private Menu menu;

    /**
     * Single row list that updateDataSource clears and refills; setScorecardExpandableListview
     * hands this same instance to the adapter.
     */
    private ArrayList<BaseDataClass> dataSource = new ArrayList<>();
    /**
     * Kept so onDestroy can drop the pending delayed tab selection posted by initializeSpinner.
     */
    private Handler tabSelectHandler;
    TextView mEmptyTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG_NAME, "onCreateView");
        View view = inflater.inflate(R.layout.matches_scorecard_fragment_layout, container, false);
        initViews(view);
        extractArguments();
        return view;
    }

    private void initViews(View view) {
        mScoreCardView = (LinearLayout) view.findViewById(R.id.ll_parent);
        mScoreWebView = (WebView) view.findViewById(R.id.scorecard_webview);
        viewInningsTabLayout = (TabLayout) view.findViewById(R.id.view_tab_layout);
        mDelayedMessageText = (TextView) view.findViewById(R.id.delayed_message_text);
        mEmptyTextView = (TextView) view.findViewById(R.id.empty_view_text);
        recyclerview = (RecyclerView) view.findViewById(R.id.recycler_view);
        swipeToRefresh = view.findViewById(R.id.swipe_to_refresh);
        // The refresh spinner starts visible and is only turned off by hideSwipeToRefreshViewIf,
        // which updateData calls once data has been read.
        swipeToRefresh.setEnabled(true);
        swipeToRefresh.setRefreshing(true);
        if (getActivity() != null) {
            int color = ContextCompat.getColor(getActivity(), R.color.selected_menu_item);
            swipeToRefresh.setColorSchemeColors(color, color, color);
        }
        // Builds the adapter at once, with empty placeholders if MatchesManager has no data yet,
        // so the list has an adapter before updateData runs.
        setScorecardExpandableListview(mUserSelectedInningPos);

        if (castToTrackListner() != null) {
            MatchesManager.getInstance().getSelectedMatchItem();
        }
        // A pull to refresh does not fetch anything here; it finds the container fragment by its
        // tag and asks it to reload, and the spinner stays on until updateData runs again.
        swipeToRefresh.setOnRefreshListener(() -> {

            if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("matches_detail_fragment");
                if (fragment != null) {
                    ((MatchesContainerFragment) fragment).refreshDataNow();
                    if (getParentFragment() != null && getParentFragment() instanceof MatchesContainerFragment) {
                        ((MatchesContainerFragment) getParentFragment()).loadBanner();
                    }
                }
            }
        });
    }

    /**
     * Reads the live flag from the arguments, defaulting to false; it only decides whether the
     * desktop menu action is made visible.
     */
    private void extractArguments() {
        if (getArguments() != null) {
            mIsLive = getArguments().getBoolean("is_live", false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i(TAG_NAME, "onActivityCreated");

        if (getActivity() != null) {
            // shouldClearAdapter is only written to the log by updateData, so the value passed has
            // no other effect.
            updateData(true);
        }
    }

    public void updateData(boolean shouldClearAdapter) {
        Log.e("MatchesScoreCard", "updateData: " + shouldClearAdapter);
        MatchItem selectedMatchItem = MatchesManager.getInstance().getSelectedMatchItem();
        // initializeSpinner must run before refreshRecyclerView, because it turns an unset
        // position of -1 into the last innings index when innings exist; refreshRecyclerView would
        // otherwise call updateDataSource with -1.
        initializeSpinner();
        refreshRecyclerView();
        hideSwipeToRefreshViewIf();

        if (selectedMatchItem == null) {
            return;
        }

        // Needs a non-null selected match, so it runs only after the null check above.
        handleDelayedMessageText();


    }

    /**
     * Re-reads all three values from MatchesManager and updates the existing adapter; nothing
     * changes unless the match, a non-empty innings list and details with Matchdetail and
     * teamsBaseDTO are all present.
     */
    private void refreshRecyclerView() {
        mSelectedMatchItem = MatchesManager.getInstance().getSelectedMatchItem();
        mMatchInnings = MatchesManager.getInstance().getMatchInnings();
        mMatchDetails = MatchesManager.getInstance().getMatchDetails();

        if (mSelectedMatchItem != null && mMatchInnings != null && mMatchInnings.size() > 0 && mMatchDetails != null && mMatchDetails.Matchdetail != null &&
                mMatchDetails.teamsBaseDTO != null) {

            // Guards against a stored position that no longer fits, for example position 3 when
            // the innings list has shrunk to 2 entries.
            if (mUserSelectedInningPos < mMatchInnings.size()) {
                updateDataSource(mUserSelectedInningPos);

                if (recyclerview != null && recyclerview.getAdapter() != null) {
                    // Installs a fresh view pool so that no cached views from the previous innings
                    // are reused when the adapter is updated.
                    recyclerview.setRecycledViewPool(new RecyclerView.RecycledViewPool());
                }
                if (recyclerview != null && recyclerview.getAdapter() != null)
                    ((MatchScorecardAdapter) recyclerview.getAdapter()).updateData(mSelectedMatchItem, mMatchInnings.get(mUserSelectedInningPos), mMatchDetails);
            }
        }
    }

    private void hideSwipeToRefreshViewIf() {
        if (swipeToRefresh != null && swipeToRefresh.isRefreshing())
            swipeToRefresh.setRefreshing(false);
    }

    private void handleDelayedMessageText() {
        // Only matches whose event_state is "L", ignoring case, get the delay notice; for other
        // states the text view keeps its current visibility.
        if (MatchesManager.getInstance().getSelectedMatchItem().event_state.equalsIgnoreCase("L")) {
            CricketContentItem seriesDetailsItemDTO = ContentConfigManager.getInstance().getSeriesDetailById(MatchesManager.getInstance().getSelectedMatchItem().series_id);

            if (seriesDetailsItemDTO == null) {
                // With no series configuration, the message comes from the custom API entry with
                // id 156, and an empty value hides the text.
                String delayedMessage = DataManager.INSTANCE.getCustomAPIURL(156);
                if (TextUtils.isEmpty(delayedMessage))
                    mDelayedMessageText.setVisibility(View.GONE);
                else {
                    mDelayedMessageText.setText(delayedMessage);
                    mDelayedMessageText.setVisibility(View.VISIBLE);
                }
            } else {
                // A series configuration wins over the global message: delayScoreOn of 1 shows
                // that series' delayMessage, and any other value hides it.
                if (seriesDetailsItemDTO.delayScoreOn == 1) {
                    mDelayedMessageText.setText(seriesDetailsItemDTO.delayMessage);
                    mDelayedMessageText.setVisibility(View.VISIBLE);
                } else {
                    mDelayedMessageText.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Creates the list's layout manager, divider and adapter; null values from MatchesManager are
     * replaced by empty objects so the adapter always receives non-null arguments.
     */
    private void setScorecardExpandableListview(int viewSelectedInning) {
        mSelectedMatchItem = MatchesManager.getInstance().getSelectedMatchItem();
        mMatchInnings = MatchesManager.getInstance().getMatchInnings();
        mMatchDetails = MatchesManager.getInstance().getMatchDetails();

        if (mSelectedMatchItem == null)
            mSelectedMatchItem = new MatchItem();
        if (mMatchInnings == null)
            mMatchInnings = new ArrayList<>();
        if (mMatchDetails == null)
            mMatchDetails = new MatchesScoreCard();

        InningsDTO inningsDTO = new InningsDTO();
        inningsDTO.Batsmen = new ArrayList<>();
        inningsDTO.Bowlers = new ArrayList<>();
        inningsDTO.FallofWickets = new ArrayList<>();
        // On first use with data present, the last innings is chosen; for example, with 3 innings
        // the position becomes 2.
        if (mMatchInnings.size() > 0 && -1 == mUserSelectedInningPos) {
            viewSelectedInning = mMatchInnings.size() - 1;
            mUserSelectedInningPos = viewSelectedInning;
        }
        if ((-1 != viewSelectedInning))
            inningsDTO = mMatchInnings.get(viewSelectedInning);
        if (inningsDTO != null) {
            dataSource.addAll(inningsDTO.Batsmen);
            // Because updateDataSource returns the dataSource field, the adapter is given the same
            // list that later calls refill.
            ArrayList<BaseDataClass> adapterList = updateDataSource(viewSelectedInning);
            recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.divider));
            recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            MatchScorecardAdapter mMatchScorecardAdapter = new MatchScorecardAdapter(getActivity(), adapterList, mMatchDetails, mSelectedMatchItem, inningsDTO);
            recyclerview.setAdapter(mMatchScorecardAdapter);
        }

    }

    /**
     * Rebuilds dataSource in display order: header row, batsmen heading, batsmen, innings summary
     * row, bowler heading, bowlers, fall-of-wickets heading, fall-of-wicket entries, then the
     * optional extra row. Each row's type code tells the adapter how to draw it.
     */
    private ArrayList<BaseDataClass> updateDataSource(int viewSelectedInning) {
        if (!dataSource.isEmpty()) {
            dataSource.clear();
        }
        dataSource.add(new BaseDataClass(600, "Header"));

        dataSource.add(new BaseDataClass(1, "Batsmen"));
        // Empty placeholder used when the index is past the end of the list, so only the heading
        // rows appear; for example, index 2 with 2 innings. A negative index is not guarded here.
        InningsDTO inningsDTO = new InningsDTO();
        inningsDTO.Batsmen = new ArrayList<>();
        inningsDTO.Bowlers = new ArrayList<>();
        inningsDTO.FallofWickets = new ArrayList<>();

        if (mMatchInnings.size() > 0 && viewSelectedInning < mMatchInnings.size()) {
            inningsDTO = mMatchInnings.get(viewSelectedInning);
        }
        dataSource.addAll(inningsDTO.Batsmen);
        // Marks the innings object taken from the shared list as the summary row type, in place.
        inningsDTO.setItemViewType(300);
        dataSource.add(inningsDTO);
        dataSource.add(new BaseDataClass(200, "Bowler"));
        dataSource.addAll(inningsDTO.Bowlers);

        dataSource.add(new BaseDataClass(400, "Fall of Wickets"));
        // Numbers the wickets in list order, writing onto the shared DTOs; three entries get 1, 2
        // and 3, and these are reassigned on every rebuild.
        int downPosition = 1;
        for (FallofWicketsDTO fallofWicketsDTO : inningsDTO.FallofWickets) {
            fallofWicketsDTO.wicketDownPos = downPosition;
            downPosition++;
        }
        dataSource.addAll(inningsDTO.FallofWickets);

        //taboola
        Api api = DataManager.INSTANCE.getCustomAPIObject(168);
        // The extra row is added only when the custom API object with id 168 exists and its status
        // is 1.
        if (api != null && api.status == 1) {
            dataSource.add(new BaseDataClass(500, "taboola"));
        }
        return dataSource;
    }

    /**
     * Rebuilds the innings tabs from the MatchesManager data, then selects the stored position. It
     * assumes the selected match has at least two participants whenever innings exist.
     */
    private void initializeSpinner() {
        ArrayList<InningsDTO> matchInnings = MatchesManager.getInstance().getMatchInnings();
        MatchItem selectedMatchItem = MatchesManager.getInstance().getSelectedMatchItem();

        if (matchInnings != null && !matchInnings.isEmpty()) {
            if (-1 == mUserSelectedInningPos) {
                mUserSelectedInningPos = matchInnings.size() - 1;
            }
            PlayingTeamsDTO team1 = selectedMatchItem.participants.get(0);
            PlayingTeamsDTO team2 = selectedMatchItem.participants.get(1);
            if (viewInningsTabLayout != null)
                viewInningsTabLayout.removeAllTabs();
            int inning = 1;
            for (InningsDTO inningsDTO : matchInnings) {
                String viewname = "";
                // Label example: the first innings batted by a team with short name X and a total
                // of 250 for 4 reads as the ordinal text for 1, then " inn X 250/4".
                viewname = Utility.getAppendedStringWithNumbersForOvers(inning + "") + " inn ";
                // Any batting team id that does not match the first participant is labeled with
                // the second participant's name; a series-specific short name from
                // ContentConfigManager is preferred over the participant's short_name.
                if (String.valueOf(team1.id).equalsIgnoreCase(inningsDTO.Battingteam)) {
                    if (ContentConfigManager.getInstance().getTeamDetailsBySeries(selectedMatchItem.series_id, String.valueOf(team1.id)) != null)
                        viewname += ContentConfigManager.getInstance().getTeamDetailsBySeries(selectedMatchItem.series_id, String.valueOf(team1.id)).shortName;
                    else
                        viewname += team1.short_name;
                } else {
                    if (ContentConfigManager.getInstance().getTeamDetailsBySeries(selectedMatchItem.series_id, String.valueOf(team2.id)) != null)
                        viewname += ContentConfigManager.getInstance().getTeamDetailsBySeries(selectedMatchItem.series_id, String.valueOf(team2.id)).shortName;
                    else
                        viewname += team2.short_name;
                }

                // When all 10 wickets have fallen, the tab shows only the total, for example 250
                // instead of 250/10.
                if (10 == inningsDTO.Wickets) {
                    viewInningsTabLayout.addTab(viewInningsTabLayout.newTab().setText(MessageFormat.format("{0} {1}", viewname, inningsDTO.Total)));
                } else {
                    viewInningsTabLayout.addTab(viewInningsTabLayout.newTab().setText(MessageFormat.format("{0} {1}/{2}", viewname, inningsDTO.Total, inningsDTO.Wickets)));
                }

                inning++;
            }
        }
        viewInningsTabLayout.addOnTabSelectedListener(this);
        // The stored position is applied only when it is set and a tab exists at that index.
        if (selectedMatchItem != null && (-1 != mUserSelectedInningPos) && mUserSelectedInningPos < viewInningsTabLayout.getTabCount()
                && viewInningsTabLayout.getTabAt(mUserSelectedInningPos) != null) {
            viewInningsTabLayout.setScrollPosition(mUserSelectedInningPos, 0f, true);
            viewInningsTabLayout.setSmoothScrollingEnabled(true);
            tabSelectHandler = new Handler();
            // Selecting after a 10 ms delay lets the tabs added above settle first; selecting a
            // tab fires onTabSelected, which stores the position and refreshes the list.
            tabSelectHandler.postDelayed(() -> Objects.requireNonNull(viewInningsTabLayout.getTabAt(mUserSelectedInningPos)).select(), 10);
        }

    }

    /**
     * Showing the empty state drops the adapter and all tabs; the text is replaced with the match
     * sub-status only when that sub-status equals the abandoned string.
     */
    private void showEmptyMessage(boolean show) {
        if (show && isAdded()) {
            recyclerview.setAdapter(null);
            viewInningsTabLayout.removeAllTabs();
            mEmptyTextView.setVisibility(View.VISIBLE);
            MatchItem item = MatchesManager.getInstance().getSelectedMatchItem();
            if (item != null && !TextUtils.isEmpty(item.event_sub_status) && item.event_sub_status.equalsIgnoreCase(getString(R.string.text_abandoned))) {
                mEmptyTextView.setText(item.event_sub_status);
            }
        } else {
            mEmptyTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending tab selection so it cannot run against this destroyed fragment.
        if (tabSelectHandler != null)
            tabSelectHandler.removeCallbacksAndMessages(null);
        VolleyHelper.getInstance(getActivity()).cancelRequest("TAG_SCORE_PROJECTION");
        VolleyHelper.getInstance(getActivity()).cancelRequest("TAG_WINNING_PERCENTAGE");

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i("MatchesScoreCard", "onCreate");
        super.onCreate(savedInstanceState);


        setHasOptionsMenu(true);
        // Resets MatchesManager's stored innings selection to none each time this fragment is
        // created.
        MatchesManager.getInstance().setUserSelectedInningNow(-1);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears the menu before inflating so that items are not added twice to an existing menu.
        menu.clear();
        this.menu = menu;
        inflater.inflate(R.menu.live_summary_menu, menu);

        MenuItem item = menu.findItem(R.id.action_desktop);
        // The desktop action is set visible only for live matches; otherwise it keeps the
        // visibility given in the menu resource.
        if (mIsLive) {
            item.setVisible(true);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_desktop) {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).onShake(0);
                return true;
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }


    @Override
    public void onDetach() {
        // Clears the menu this fragment inflated so its items do not remain after it detaches.
        if (menu != null) {
            menu.clear();
        }
        super.onDetach();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The position is read now, not inside the delayed block, so the stored and compared index
        // is the one selected at this moment.
        int currentPosition = viewInningsTabLayout.getSelectedTabPosition();
        // While desktop mode is running, tab selections are ignored and the list is not refreshed.
        if (getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).isDesktopModeRunning()) {
            return;
        }
        if (MatchesManager.getInstance().getSelectedMatchItem() != null) {
            MatchItem item = MatchesManager.getInstance().getSelectedMatchItem();
            // Track the innings switch at most once every two seconds
            if (item != null && item.participants != null && castToTrackListner() != null) {
                // lastTimeStamp is updated on every selection, so quick switches keep postponing
                // tracking; for example, switches at 0 s, 1.5 s and 3 s log only the first, since
                // each later gap is 1.5 s.
                if (System.currentTimeMillis() - lastTimeStamp > 2000) {
                    PlayingTeamsDTO team1 = item.participants.get(0);
                    PlayingTeamsDTO team2 = item.participants.get(1);
                    String team = team1.short_name + " vs " + team2.short_name + " - ";

                    castToTrackListner().onPageVisted("MatchDetail - " + team + MatchesManager.getInstance().getSelectedMatchItem().game_id + " - ScoreCard - innings tab switch");
                    pushNonArticleScreenValue("MatchDetail - " + team + MatchesManager.getInstance().getSelectedMatchItem().game_id + " - ScoreCard - innings tab switch");
                }
            }
            lastTimeStamp = System.currentTimeMillis();
        }
        // The refresh runs 100 ms later and is skipped if the fragment has been removed. The
        // position is stored only when the match sub-status is non-empty and not the abandoned
        // string.
        new Handler().postDelayed(() -> {

            if (isAdded()) {

                if (MatchesManager.getInstance().getSelectedMatchItem() != null && !TextUtils.isEmpty(MatchesManager.getInstance().getSelectedMatchItem().event_sub_status) && !MatchesManager
                        .getInstance().getSelectedMatchItem().event_sub_status.equalsIgnoreCase(getString(R.string.text_abandoned))) {
                    mUserSelectedInningPos = tab.getPosition();
                    MatchesManager.getInstance().setUserSelectedInningNow(currentPosition);
                    refreshRecyclerView();

                }
            }
            // The empty state is shown when the innings list is null or has no entry at the
            // selected index.
            if (MatchesManager.getInstance().getMatchInnings() != null && MatchesManager.getInstance().getMatchInnings().size() > currentPosition) {
                showEmptyMessage(false);
            } else {
                showEmptyMessage(true);
            }
        }, 100);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


}
