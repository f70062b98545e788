/*
 * Shows a list of winning candidates loaded by a presenter from the URL passed in the arguments,
 * and lets the user narrow it by party, by state and by free-text search. The fragment holds the
 * selected party and state lists, the current query and mFilterPriority, the order in which filter
 * kinds were switched on, and passes all four to presenter.filterSeatsData whenever any of them
 * changes. Party and state choices come from CandidateFilterDialogFragment and return through
 * onActivityResult under a fixed request code. The presenter is created in onCreateView, before
 * initViews runs in onViewCreated and before the first fetch is posted 100 ms later. Results
 * arrive in updateAllSeats, which fills the adapter and turns on auto refresh.
 */
package com.velvino.core.electionNative.allseat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.Section;
import com.velvino.core.electionNative.candidate.CandidateDetailData;
import com.velvino.core.electionNative.candidate.CandidateFilterDialogFragment;
import com.velvino.core.electionNative.common.BaseExtendedElectionGAFragment;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.interfaces.ListCallback;
import com.velvino.core.views.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.StateFilterParamsListener;

/**
 * Serves as its own click, swipe-refresh and state-filter listener, and is attached to the
 * presenter in onCreateView so the presenter can reach the overridden showError, showProgress and
 * updateAllSeats.
 */
public class WinningCandidatesFragment extends BaseExtendedElectionGAFragment implements StateFilterParamsListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    public LinearLayout llSelectedFilters;
    private final String TAG = this.getClass().getSimpleName();
    private LinearLayout llSelectedFiltersState;
    private LinearLayout llSelectedFiltersParty;
    private TextView tvSelectedFiltersState;
    private int navigationPosition;
    private int sectionPosition;
    private String title;
    private ImageView ivClearSelectedFilterState;
    private ImageView ivClearSearchText;
    public ImageView ivClearSelectedFilters;
    public TextView tvSelectedFilters;
    public TextView tvFilterByParty;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView rvWinningCandidates;
    private TextView tvFilterByState;
    public ImageView ivSearch;
    public EditText etSearchQuery;
    /**
     * Party options cached after the first successful fetch in onFilterClicked and reused while
     * non-empty.
     */
    private List<String> mFilters;
    private WinningCandidateAdapter winningCandidateAdapter;
    private String leadUrl;
    private String searchQuery;
    /**
     * Matched in onActivityResult to tell results from the filter dialog apart from other results.
     */
    private final int FILTER_DIALOG_REQUEST_CODE = 10022;
    private WinningCandidatesPresenter presenter;
    /**
     * Set true after either filter chip is cleared and false after a filter or search tap.
     */
    private boolean isClearedPressed;
    /**
     * Kept as the same list objects when the dialog returns a non-empty selection, because they
     * are copied into in place rather than reassigned.
     */
    private ArrayList<String> selectedFiltersState = new ArrayList<>();
    private ArrayList<String> selectedFiltersparty = new ArrayList<>();
    /**
     * Analytics label built by joining tap names with " - ", for example "State - Party - Search".
     * The clear buttons strip their own name back out.
     */
    private String tapEvent = "";

    /**
     * Holds the presenter's FILTER_BY_* constants, each at most once, in the order the filters
     * were turned on. Every add is guarded by contains, and every remove wraps the constant in an
     * Integer.
     */
    private ArrayList<Integer> mFilterPriority = new ArrayList<>();

    /**
     * The argument keys written here must match the ones onCreate reads back.
     */
    public static WinningCandidatesFragment newInstance(int navigationPosition, int sectionPosition, String url, String title) {
        WinningCandidatesFragment fragment = new WinningCandidatesFragment();
        Bundle args = new Bundle();
        args.putString("navigation_url", url);
        args.putString("title", title);
        args.putInt("navigation_position", navigationPosition);
        args.putInt("section_position", sectionPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getNavigationPosition() {
        return navigationPosition;
    }

    @Override
    public int getSectionPosition() {
        return sectionPosition;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both positions stay 0 and leadUrl stays null, so onViewCreated never
        // starts a fetch.
        if (getArguments() != null) {
            this.navigationPosition = getArguments().getInt("navigation_position");
            this.sectionPosition = getArguments().getInt("section_position");
            this.title = getArguments().getString("title");
            this.leadUrl = getArguments().getString("navigation_url");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater layInflater = LayoutInflater.from(getActivity());
        View rootView = layInflater.inflate(R.layout.fragment_winning_candidates, container, false);
        // When the view is recreated, the old presenter is cleaned up and detached before a new
        // one replaces it, so only one presenter is attached to this fragment.
        if (presenter != null) {
            presenter.cleanUp();
            presenter.detachView();
        }
        presenter = new WinningCandidatesPresenter();
        presenter.attachView(this);
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);

        // The first load is posted 100 ms later on the current thread's looper. It is skipped
        // entirely when the URL is null or empty.
        if (!TextUtils.isEmpty(leadUrl)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fetchSeats();
                }
            }, 100);
        }

        sendScreenViewGAEvent(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.cleanUp();
            presenter.detachView();
        }
    }

    /**
     * Setting empty text also fires the TextWatcher with length 0, which drops FILTER_BY_SEARCH,
     * hides the cross icon and reapplies the remaining filters before the screen pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        searchQuery = "";
        etSearchQuery.setText("");
        etSearchQuery.clearFocus();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Both this method and onRefresh reload the full list from leadUrl. Filtering of the reloaded
     * list is left to the presenter.
     */
    private void fetchSeats() {
        presenter.fetchAllSeats(leadUrl);
    }

    @Override
    public void showError(String message) {
        LogUtils.LOGE(TAG, message);
    }

    @Override
    public void showProgress(boolean visible) {

    }

    /**
     * Ends a pull-to-refresh spinner if one is showing, replaces the adapter's data, then asks the
     * presenter to keep the list refreshing.
     */
    @Override
    public void updateAllSeats(List<CandidateDetailData> data) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        winningCandidateAdapter.swapList(data);
        presenter.enableAutoRefresh();
    }

    @Override
    public void onStateFilterParamsAvailable(ArrayList<String> filterParams) {
        if (filterParams != null) {
            showFilterDialog("State", filterParams);
        }

    }

    @Override
    public void onRefresh() {
        presenter.fetchAllSeats(leadUrl);
    }

    /**
     * A category of "party" in any letter case sends the party selection as the previous
     * selection; any other value sends the state selection. The cast throws ClassCastException if
     * filters is not an ArrayList.
     */
    public final void showFilterDialog(String cat, List<String> filters) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_SEARCH_BY_STATUS", false);
        bundle.putStringArrayList("LIST_FILTER", (ArrayList<String>) filters);
        if (cat.equalsIgnoreCase("party")) {
            bundle.putStringArrayList("PREVIOUS_SELECTED_STATE_FILTER_VALUE", selectedFiltersparty);
        } else {
            bundle.putStringArrayList("PREVIOUS_SELECTED_STATE_FILTER_VALUE", selectedFiltersState);
        }
        bundle.putString("CAT", cat);
        CandidateFilterDialogFragment dialog = new CandidateFilterDialogFragment();
        // Registers this fragment and FILTER_DIALOG_REQUEST_CODE as the dialog's target, which is
        // the code onActivityResult matches on.
        dialog.setTargetFragment(WinningCandidatesFragment.this, FILTER_DIALOG_REQUEST_CODE);
        dialog.setArguments(bundle);
        dialog.show(getFragmentManager(), "");
    }

    public final void initViews(View v) {
        this.ivClearSelectedFilters = (ImageView) v.findViewById(R.id.iv_clear_selected_filters);
        llSelectedFilters = (LinearLayout) v.findViewById(R.id.ll_selected_filters);
        tvSelectedFilters = (TextView) v.findViewById(R.id.tv_selected_filters);
        llSelectedFiltersParty = (LinearLayout) v.findViewById(R.id.ll_selected_filters_party);
        llSelectedFiltersState = (LinearLayout) v.findViewById(R.id.ll_selected_state_filters);
        tvSelectedFiltersState = (TextView) v.findViewById(R.id.tv_selected_state_filters);
        ivClearSelectedFilterState = (ImageView) v.findViewById(R.id.iv_clear_state_selected_filters);
        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_refresh_layout);
        rvWinningCandidates = (RecyclerView) v.findViewById(R.id.rv_winning_candidates);
        tvFilterByParty = (TextView) v.findViewById(R.id.tv_filter_by_party);
        tvFilterByState = (TextView) v.findViewById(R.id.tv_filter_by_state);
        etSearchQuery = (EditText) v.findViewById(R.id.et_search_query);
        ivSearch = (ImageView) v.findViewById(R.id.iv_search);
        TextView dividerBtwPartyState = (TextView) v.findViewById(R.id.divider_btw_party_state);
        swipeRefreshLayout.setOnRefreshListener(this);
        ivClearSearchText = (ImageView) v.findViewById(R.id.iv_cross);
        this.ivClearSelectedFilters.setOnClickListener(this);
        this.ivClearSelectedFilterState.setOnClickListener(this);
        this.tvFilterByState.setOnClickListener(this);
        this.tvFilterByParty.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        // The font is loaded from app assets each time the views are built.
        Typeface typeface = Typeface.createFromAsset(getContext().getApplicationContext().getAssets(), "fonts/product_sans_regular.ttf");
        etSearchQuery.setTypeface(typeface);
        // The section config found by the two positions also supplies the status color and the
        // sponsor URL used further down.
        Section section = ConfigManager.getInstance().getSection(sectionPosition, navigationPosition);

        if (TextUtils.isEmpty(section.needToShowPartyFlag) || !section.needToShowPartyFlag.equalsIgnoreCase("0")) {
            dividerBtwPartyState.setVisibility(View.GONE);
            tvFilterByState.setVisibility(View.GONE);
        } else {
            dividerBtwPartyState.setVisibility(View.GONE);
            tvFilterByState.setVisibility(View.GONE);
        }

        // Only the keyboard's search action submits the trimmed text. Other actions return false
        // so their default handling goes on.
        etSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String query = etSearchQuery.getText().toString().trim();
                    onSearchQuerySubmit(query);
                    return true;
                }
                return false;
            }
        });

        etSearchQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    searchQuery = s.toString().trim();
                    // Wrapping the constant in an Integer makes this remove(Object), which deletes
                    // the value. A plain int would be taken as a list index.
                    mFilterPriority.remove(new Integer(WinningCandidatesPresenter.FILTER_BY_SEARCH));
                    ivClearSearchText.setVisibility(View.INVISIBLE);
                } else if (s.length() > 0) {
                    searchQuery = s.toString().trim();
                    ivClearSearchText.setVisibility(View.VISIBLE);
                    if (!mFilterPriority.contains(WinningCandidatesPresenter.FILTER_BY_SEARCH)) {
                        mFilterPriority.add(WinningCandidatesPresenter.FILTER_BY_SEARCH);
                    }
                }
                presenter.filterSeatsData(selectedFiltersparty, selectedFiltersState, searchQuery, mFilterPriority);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Tapping the cross clears the search box through clearSearch.
        ivClearSearchText.setOnClickListener((v1) -> {
            clearSearch(v1);
        });
        // Stays 0 when the config has no color or parsing throws. A config value such as "FF0000"
        // becomes "#FF0000" before parsing.
        int statusColor = 0;
        if (section.getStatusColor() != null) {
            try {
                statusColor = Color.parseColor("#" + section.getStatusColor());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // The adapter gets the status color, the title and the "party_details" API entry from
        // config.
        Api partyDetailsObject = ConfigManager.getInstance().getCustomApiObj("party_details");
        winningCandidateAdapter = new WinningCandidateAdapter(statusColor, title, partyDetailsObject);
        winningCandidateAdapter.setSponsorsUrl(section.getSponsorUrl());

        rvWinningCandidates.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        rvWinningCandidates.setAdapter(winningCandidateAdapter);
    }

    /**
     * The presenter's query is cleared first. Then setText("") fires onTextChanged, which already
     * drops FILTER_BY_SEARCH and refilters, so the two lines after it repeat that state change.
     */
    private void clearSearch(View view) {
        presenter.clearSearchQuery();
        etSearchQuery.setText("");

        mFilterPriority.remove(new Integer(WinningCandidatesPresenter.FILTER_BY_SEARCH));
        ivClearSearchText.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_selected_filters:

                if (presenter != null) {
                    presenter.clearSelectedFilters();
                }

                // Clears the party selection and its priority entry, and hides the party chip. The
                // outer filter bar is hidden only when the state chip is hidden too, and the list
                // is then refiltered.
                this.selectedFiltersparty.clear();
                mFilterPriority.remove(new Integer(WinningCandidatesPresenter.FILTER_BY_PARTY));
                llSelectedFiltersParty.setVisibility(View.GONE);
                if (llSelectedFiltersState.getVisibility() != View.VISIBLE) {
                    llSelectedFilters.setVisibility(View.GONE);
                }
                presenter.filterSeatsData(this.selectedFiltersparty, this.selectedFiltersState, searchQuery, this.mFilterPriority);
                isClearedPressed = true;
                // "State - Party" becomes "State", and a lone "Party" becomes "".
                if (tapEvent.contains(" - Party")) {
                    tapEvent = tapEvent.replace(" - Party", "");
                } else {
                    tapEvent = tapEvent.replace("Party", "");
                }
                break;

            case R.id.tv_filter_by_party:
                onFilterClicked();
                isClearedPressed = false;
                break;

            case R.id.iv_clear_state_selected_filters:

                if (presenter != null) {
                    presenter.clearSelectedFilters();
                }

                this.selectedFiltersState.clear();
                mFilterPriority.remove(new Integer(WinningCandidatesPresenter.FILTER_BY_STATE));
                llSelectedFiltersState.setVisibility(View.GONE);
                if (llSelectedFiltersParty.getVisibility() != View.VISIBLE) {
                    llSelectedFilters.setVisibility(View.GONE);
                }
                presenter.filterSeatsData(this.selectedFiltersparty, this.selectedFiltersState, searchQuery, this.mFilterPriority);
                isClearedPressed = true;
                // Mirrors the party case, so "Party - State" becomes "Party".
                if (tapEvent.contains(" - State")) {
                    tapEvent = tapEvent.replace(" - State", "");
                } else {
                    tapEvent = tapEvent.replace("State", "");
                }
                break;

            case R.id.tv_filter_by_state:
                // Only asks the presenter for state options. The dialog opens later in
                // onStateFilterParamsAvailable once they are supplied.
                isClearedPressed = false;
                presenter.searchConstituencyByState();
                break;

            case R.id.iv_search:
                String query = etSearchQuery.getText().toString().trim();
                onSearchQuerySubmit(query);
                isClearedPressed = false;
                break;

            default:
                break;
        }
        sendScreenViewGAEvent(tapEvent);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILTER_DIALOG_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                searchQuery = etSearchQuery.getText().toString().trim();

                String cat = intent.getStringExtra("CAT");
                ArrayList<String> selectedFilters = intent.getStringArrayListExtra("FILTERS");
                if (selectedFilters != null && cat != null) {
                    // "state" in any letter case updates the state selection. Any other category
                    // is treated as party.
                    if (cat.equalsIgnoreCase("state")) {
                        // A non-empty pick replaces the list contents, adds the priority once and
                        // shows the chip. An empty pick swaps in the returned list, and
                        // updateSelectedFiltersLabel then hides the filter bar.
                        if (selectedFilters != null && !selectedFilters.isEmpty()) {
                            selectedFiltersState.clear();
                            selectedFiltersState.addAll(selectedFilters);

                            if (!mFilterPriority.contains(WinningCandidatesPresenter.FILTER_BY_STATE)) {
                                mFilterPriority.add(WinningCandidatesPresenter.FILTER_BY_STATE);
                            }
                            this.updateSelectedFiltersLabel("State", selectedFiltersState);
                        } else {
                            selectedFiltersState = selectedFilters;
                            this.updateSelectedFiltersLabel("State", selectedFilters);
                        }
                    } else {
                        if (selectedFilters != null && !selectedFilters.isEmpty()) {
                            selectedFiltersparty.clear();
                            selectedFiltersparty.addAll(selectedFilters);

                            if (!mFilterPriority.contains(WinningCandidatesPresenter.FILTER_BY_PARTY)) {
                                mFilterPriority.add(WinningCandidatesPresenter.FILTER_BY_PARTY);
                            }
                            this.updateSelectedFiltersLabel("Party", selectedFiltersparty);
                        } else {
                            selectedFiltersparty = selectedFilters;
                            this.updateSelectedFiltersLabel("party", selectedFilters);
                        }
                    }

                    presenter.filterSeatsData(selectedFiltersparty, selectedFiltersState, searchQuery, mFilterPriority);

                    // Appends the category to tapEvent, so a state pick and then a party pick give
                    // "State - Party". Only the single label for this pick is sent.
                    String eventLabel = cat.equalsIgnoreCase("state") ? "State" : "Party";
                    tapEvent = TextUtils.isEmpty(tapEvent) ? eventLabel : tapEvent + " - " + eventLabel;
                    sendScreenViewGAEvent(eventLabel);
                }
            }
        }
    }

    /**
     * Party options are fetched only while the cache is null or empty. A failed fetch does
     * nothing, so no dialog opens.
     */
    public void onFilterClicked() {
        if (mFilters == null || mFilters.isEmpty()) {
            presenter.fetchFilters(new ListCallback<String>() {
                @Override
                public void onSuccess(List<String> data) {
                    mFilters = data;
                    showFilterDialog("Party", data);
                }

                @Override
                public void onFailed(Throwable error) {

                }
            });
        } else {
            showFilterDialog("Party", mFilters);
        }
    }

    /**
     * A blank query leaves filters and analytics untouched, but the keyboard is still hidden. Each
     * non-blank submit appends "Search", so two submits give "Search - Search".
     */
    public void onSearchQuerySubmit(String query) {
        if (!TextUtils.isEmpty(query.trim())) {
            searchQuery = query;
            if (!mFilterPriority.contains(WinningCandidatesPresenter.FILTER_BY_SEARCH)) {
                mFilterPriority.add(WinningCandidatesPresenter.FILTER_BY_SEARCH);
            }
            presenter.filterSeatsData(selectedFiltersparty, selectedFiltersState, searchQuery, mFilterPriority);
            tapEvent = TextUtils.isEmpty(tapEvent) ? "Search" : tapEvent + " - " + "Search";
            sendScreenViewGAEvent(tapEvent);
        }

        if (getActivity() != null) {
            ApplicationUtils.hideSoftKeyboard(getActivity());
        }
    }

    /**
     * Shows at most three values, and three or more always end with "...". For example,
     * ["A","B","C","D"] under "Party" becomes "Party: A, B, C...". A null or empty list hides the
     * whole filter bar, both chips included.
     */
    public final void updateSelectedFiltersLabel(String filterLabel, List<String> filters) {
        if (filters != null && !filters.isEmpty()) {
            llSelectedFilters.setVisibility(View.VISIBLE);
            // The label is matched against "party" in any letter case, but it is displayed exactly
            // as passed.
            if (filterLabel.equalsIgnoreCase("party")) {
                llSelectedFiltersParty.setVisibility(View.VISIBLE);
            } else {
                llSelectedFiltersState.setVisibility(View.VISIBLE);
            }
            StringBuilder builder = new StringBuilder();
            if (filters.size() == 1) {
                builder.append(filterLabel + ": ");
                builder.append(filters.get(0));
            } else if (filters.size() == 2) {
                builder.append(filterLabel + ": ");
                builder.append(filters.get(0));
                builder.append(", ");
                builder.append(filters.get(1));
            } else {
                builder.append(filterLabel + ": ");
                builder.append(filters.get(0));
                builder.append(", ");
                builder.append(filters.get(1));
                builder.append(", ");
                builder.append(filters.get(2));
                builder.append("...");
            }

            if (filterLabel.equalsIgnoreCase("party")) {
                tvSelectedFilters.setText(builder.toString());
            } else {
                tvSelectedFiltersState.setText(builder.toString());
            }
        } else {
            llSelectedFilters.setVisibility(View.GONE);
        }
    }
}
