/*
 * Shows a list of constituency seats in a RecyclerView, loads it through ConstituencyPresenter,
 * and lets the user narrow it by party, status and region filters and by a free-text search. The
 * presenter answers through the view callbacks: updateConstituencyList, showProgress, showError
 * and the three onFilterBy…ParametersAvailable methods. Those methods open
 * CandidateFilterDialogFragment, whose choice returns through onActivityResult into three filter
 * lists, which are summarised in banner rows and sent back to the presenter. The fetch URL comes
 * from the fragment arguments or, when that is empty, from a parent ConstituencyContainerFragment.
 * A tapEvent string gathers labels of user actions and is appended to the screen-view name sent to
 * GAAnalyticsHandler.
 */
package com.velvino.core.electionNative.constituency;

import android.app.Activity;
import android.content.Intent;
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
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvino.core.R;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.electionNative.candidate.CandidateFilterDialogFragment;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.views.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own refresh and click listener, so one onClick dispatches every tap by view id.
 */
public class ConstituencyFragment extends BaseFragment implements ConstituencyContract.ConstituencyView, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * These public view fields are assigned in initViews and stay null until onCreateView has run.
     */
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView candidatesRecyclerView;
    public TextView tvFilterByParty;
    public EditText searchQueryEditText;
    public ImageView ivSearch;
    public ImageView ivClearSelectedFilters;
    private TextView tvFilterByRegion;
    private TextView tvFilterByStatus;
    private LinearLayout llSelectedFilters;
    private LinearLayout llSelectedPartyFilters;
    private LinearLayout llSelectedStatusFilters;
    private LinearLayout llSelectedRegionFilters;
    private ImageView ivClearSelectedPartyFilter;
    private ImageView ivClearSelectedStatusFilter;
    private ImageView ivClearSelectedRegionFilter;
    private TextView tvSelectedPartyFilters;
    private TextView tvSelectedRegionFilters;
    private TextView tvSelectedStatusFilters;
    private ConstituencyPresenter presenter;
    /**
     * Comes from the "navigation_url" argument; when it is empty, every fetch falls back to the
     * parent container's getUrl().
     */
    private String mNavigationUrl;
    /**
     * Both positions go to the adapter and are also used by sendScreenViewGAEvent to look up
     * titles in ConfigManager.
     */
    private int mNavigationPosition;
    private int mSectionPosition;
    private String title;
    /**
     * The adapter is built around this same list object, so updateConstituencyList refills it in
     * place rather than assigning a new list.
     */
    private ArrayList<ConstituencyData> mData;
    private ConstituencyAdapter constituencyAdapter;
    /**
     * Each request code is set as the dialog's target request code and is matched again in
     * onActivityResult to tell which filter came back.
     */
    private final int REQUEST_CODE_PARTY = 120001;
    private final int REQUEST_CODE_STATUS = 120002;
    private static final int REQUEST_CODE_REGION = 120003;
    /**
     * onActivityResult may replace these references with the list taken from the result Intent, so
     * the static getters return whichever list is current when they are called.
     */
    private List<String> partySelectedFilters = new ArrayList<>();
    private List<String> statusSelectedFilters = new ArrayList<>();
    private List<String> regionSelectedFilters = new ArrayList<>();
    private String searchQuery;
    /**
     * Holds the labels of the user's actions joined by " - ", for example "Party - Search"; it is
     * appended to the analytics screen name.
     */
    private String tapEvent = "";
    /**
     * Selectors for updateSelectedFilters; they are separate from the request codes above.
     */
    private int PARTY = 0;
    private int STATUS = 1;
    private int REGION = 2;

    /**
     * The argument keys written here are the ones loadArguments reads back.
     */
    public static Fragment newInstance(String navigationUrl, int sectionPosition, String title, int navigationPosition) {

        Fragment fragment = new ConstituencyFragment();
        Bundle args = new Bundle();

        args.putInt("navigation_position", navigationPosition);
        args.putInt("section_position", sectionPosition);
        args.putString("title", title);
        args.putString("navigation_url", navigationUrl);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initial load is delayed slightly after the view is created
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Prefers the URL from the arguments and otherwise uses the parent container's
                // URL. If neither source applies, nothing is fetched.
                if (!TextUtils.isEmpty(mNavigationUrl)) {
                    presenter.fetchAllSeats(null, null, null, null, mNavigationUrl);
                } else if (getParentFragment() != null && getParentFragment() instanceof ConstituencyContainerFragment) {
                    ((ConstituencyContainerFragment) getParentFragment()).getUrl();
                    presenter.fetchAllSeats(null, null, null, null, ((ConstituencyContainerFragment) getParentFragment()).getUrl());
                }
            }
        }, 500);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View root = layoutInflater.inflate(R.layout.constituency_fragment, container, false);
        // Must run before initViews, because the adapter is built with mNavigationPosition,
        // mSectionPosition and title.
        loadArguments();
        // A new presenter is created and attached each time the view is created, so its callbacks
        // reach this fragment's current views.
        presenter = new ConstituencyPresenter();
        presenter.attachView(this);
        initViews(root);
        return root;
    }

    public final void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mNavigationUrl = bundle.getString("navigation_url");
            title = bundle.getString("title");
            mNavigationPosition = bundle.getInt("navigation_position");
            mSectionPosition = bundle.getInt("section_position");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Cleans up the presenter and detaches it before the views go away, so later callbacks do
        // not reach destroyed views.
        if (presenter != null) {
            presenter.cleanUp();
            presenter.detachView();
        }
        super.onDestroyView();
    }

    /**
     * Progress is shown by the parent container when there is one. The swipe spinner is only
     * changed while it is already refreshing, so showing progress never starts it, but hiding
     * progress stops a pull-to-refresh spinner.
     */
    @Override
    public void showProgress(boolean visibility) {
        if (getParentFragment() != null && getParentFragment() instanceof ConstituencyContainerFragment) {
            ((ConstituencyContainerFragment) getParentFragment()).showHideProgress(visibility);
        }
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(visibility);
        }
    }

    @Override
    public void updateConstituencyList(List<ConstituencyData> responseConstituencyData) {

        // Stops the pull-to-refresh spinner first, so it also stops when the response is null.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        // A null response leaves the current rows unchanged. Auto refresh is enabled only after a
        // non-null list has been shown.
        if (constituencyAdapter != null && responseConstituencyData != null) {
            mData.clear();
            mData.addAll(responseConstituencyData);
            constituencyAdapter.notifyDataSetChanged();
            presenter.enableAutoRefresh();
        }

    }

    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * These static accessors let the anonymous TextWatcher in initViews reach the fragment's
     * private state.
     */
    public static String getNavigationUrl(ConstituencyFragment fragment) {
        return fragment.mNavigationUrl;
    }

    public static ConstituencyPresenter getPresenter(ConstituencyFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Stores the query on the given fragment and returns the same value it was given.
     */
    public static String setSearchQuery(ConstituencyFragment fragment, String searchQuery) {
        fragment.searchQuery = searchQuery;
        return searchQuery;
    }

    /**
     * Pull-to-refresh drops any search text and reloads with the current filters and an empty
     * query. Calling setText("") also fires the TextWatcher, which issues its own fetch for an
     * empty box.
     */
    @Override
    public void onRefresh() {
        if (searchQueryEditText != null && !TextUtils.isEmpty(searchQueryEditText.getText().toString().trim())) {
            searchQueryEditText.setText("");
            searchQuery = "";
        }
        if (!TextUtils.isEmpty(mNavigationUrl)) {
            presenter.fetchAllSeats(partySelectedFilters, regionSelectedFilters, statusSelectedFilters, "", mNavigationUrl);
        } else if (getParentFragment() != null && getParentFragment() instanceof ConstituencyContainerFragment) {
            ((ConstituencyContainerFragment) getParentFragment()).getUrl();
            presenter.fetchAllSeats(partySelectedFilters, regionSelectedFilters, statusSelectedFilters, "", ((ConstituencyContainerFragment) getParentFragment()).getUrl());
        }
    }

    /**
     * Binds views and listeners and builds the adapter; loadArguments must already have run.
     */
    public final void initViews(View mRootView) {
        ivClearSelectedPartyFilter = (ImageView) mRootView.findViewById(R.id.iv_clear_party_selected_filters);
        ivClearSelectedPartyFilter.setOnClickListener(this);

        ivClearSelectedStatusFilter = (ImageView) mRootView.findViewById(R.id.iv_clear_status_selected_filters);
        ivClearSelectedStatusFilter.setOnClickListener(this);

        ivClearSelectedRegionFilter = (ImageView) mRootView.findViewById(R.id.iv_clear_region_selected_filters);
        ivClearSelectedRegionFilter.setOnClickListener(this);

        ivClearSelectedFilters = (ImageView) mRootView.findViewById(R.id.iv_clear_selected_filters);
        TextView tvSelectedFilters = mRootView.findViewById(R.id.tv_selected_filters);

        swipeRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.swipe_refresh_layout);
        candidatesRecyclerView = (RecyclerView) mRootView.findViewById(R.id.rv_winning_candidates);
        tvFilterByParty = (TextView) mRootView.findViewById(R.id.tv_filter_by_party);
        tvFilterByRegion = (TextView) mRootView.findViewById(R.id.tv_filter_by_region);
        tvFilterByStatus = (TextView) mRootView.findViewById(R.id.tv_filter_by_status);
        searchQueryEditText = (EditText) mRootView.findViewById(R.id.et_search_query);
        ivSearch = (ImageView) mRootView.findViewById(R.id.iv_search);

        llSelectedFilters = (LinearLayout) mRootView.findViewById(R.id.ll_selected_filters);
        llSelectedPartyFilters = (LinearLayout) mRootView.findViewById(R.id.ll_selected_party_filters);
        llSelectedStatusFilters = (LinearLayout) mRootView.findViewById(R.id.ll_selected_status_filters);
        llSelectedRegionFilters = (LinearLayout) mRootView.findViewById(R.id.ll_selected_region_filters);

        tvSelectedRegionFilters = (TextView) mRootView.findViewById(R.id.tv_selected_region_filters);
        tvSelectedPartyFilters = (TextView) mRootView.findViewById(R.id.tv_selected_party_filters);
        tvSelectedStatusFilters = (TextView) mRootView.findViewById(R.id.tv_selected_status_filters);

        swipeRefreshLayout.setOnRefreshListener(this);
        tvFilterByParty.setOnClickListener(this);
        tvFilterByRegion.setOnClickListener(this);
        tvFilterByStatus.setOnClickListener(this);
        ivSearch.setOnClickListener(this);

        // Only IME_ACTION_SEARCH is consumed; other actions return false, so the default editor
        // handling still applies.
        searchQueryEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearchQuerySubmit(searchQueryEditText.getText().toString().trim());
                    handled = true;
                }
                return handled;
            }
        });

        searchQueryEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the search box reloads all seats with the current filters
                if (s.length() == 0) {
                    setSearchQuery(ConstituencyFragment.this, "");
                    getPresenter(ConstituencyFragment.this).clearSearchQuery();
                    String url = getNavigationUrl(ConstituencyFragment.this);
                    // instanceof is false for a null parent, so no separate null check is needed
                    // here.
                    if (TextUtils.isEmpty(url) && getParentFragment() instanceof ConstituencyContainerFragment) {
                        url = ((ConstituencyContainerFragment) getParentFragment()).getUrl();
                    }
                    getPresenter(ConstituencyFragment.this).fetchAllSeats(getPartySelectedFilters(ConstituencyFragment.this),
                            getRegionSelectedFilters(ConstituencyFragment.this), getStatusSelectedFilters(ConstituencyFragment.this), "", url);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The adapter keeps a reference to mData, which later updates refill.
        mData = new ArrayList<>();
        constituencyAdapter = new ConstituencyAdapter(mData, mNavigationPosition, mSectionPosition, title);

        candidatesRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        candidatesRecyclerView.setAdapter(constituencyAdapter);
    }

    /**
     * makeRequest stays true only for the three clear buttons. Those send the analytics event
     * after their label has been removed from tapEvent; the filter and search taps send their
     * events elsewhere.
     */
    @Override
    public void onClick(View view) {
        boolean makeRequest = true;
        switch (view.getId()) {
            case R.id.tv_filter_by_party:
                presenter.getFilterParametersByParty();
                makeRequest = false;
                break;
            case R.id.tv_filter_by_region:
                presenter.getFilterParameterByRegion();
                makeRequest = false;
                break;
            case R.id.tv_filter_by_status:
                presenter.getFilterParameterByStatus();
                makeRequest = false;
                break;
            case R.id.iv_clear_party_selected_filters:
                tvFilterByParty.setTypeface(null);
                partySelectedFilters.clear();

                // Removes the party label from tapEvent. For example, "Status - Party" becomes
                // "Status", and a lone "Party" becomes "".
                if (tapEvent.contains(" - Party")) {
                    tapEvent = tapEvent.replace(" - Party", "");
                } else {
                    tapEvent = tapEvent.replace("Party", "");
                }
                // With no status filters, the status and party rows are hidden. If regions are
                // empty too, the presenter's filters are cleared and the whole banner is hidden.
                // Otherwise only the party row is hidden, along with the region row when regions
                // are empty.
                if (statusSelectedFilters.size() == 0) {
                    statusSelectedFilters.clear();
                    llSelectedStatusFilters.setVisibility(View.GONE);
                    llSelectedPartyFilters.setVisibility(View.GONE);
                    if (regionSelectedFilters.size() == 0) {
                        presenter.clearSelectedFilters();
                        llSelectedRegionFilters.setVisibility(View.GONE);
                        llSelectedFilters.setVisibility(View.GONE);
                    }
                } else {
                    if (regionSelectedFilters.size() == 0) {
                        regionSelectedFilters.clear();
                        llSelectedRegionFilters.setVisibility(View.GONE);
                        llSelectedPartyFilters.setVisibility(View.GONE);
                    } else {
                        llSelectedPartyFilters.setVisibility(View.GONE);
                    }
                }
                // Reloads with the remaining filters. getFilterData takes party, status, region,
                // while fetchAllSeats takes party, region, status.
                presenter.getFilterData(partySelectedFilters, statusSelectedFilters, regionSelectedFilters, searchQuery);
                makeRequest = true;
                break;
            case R.id.iv_clear_status_selected_filters:
                tvFilterByStatus.setTypeface(null);
                statusSelectedFilters.clear();
                // Same label removal as for party. For example, "Party - Status" becomes "Party".
                if (tapEvent.contains(" - Status")) {
                    tapEvent = tapEvent.replace(" - Status", "");
                } else {
                    tapEvent = tapEvent.replace("Status", "");
                }
                // Mirrors the party case: the whole banner is hidden and the presenter filters are
                // cleared only when party and region lists are both empty.
                if (partySelectedFilters.size() == 0) {
                    partySelectedFilters.clear();
                    llSelectedStatusFilters.setVisibility(View.GONE);
                    llSelectedPartyFilters.setVisibility(View.GONE);
                    if (regionSelectedFilters.size() == 0) {
                        presenter.clearSelectedFilters();
                        llSelectedRegionFilters.setVisibility(View.GONE);
                        llSelectedFilters.setVisibility(View.GONE);
                    }
                } else {
                    if (regionSelectedFilters.size() == 0) {
                        regionSelectedFilters.clear();
                        llSelectedRegionFilters.setVisibility(View.GONE);
                        llSelectedStatusFilters.setVisibility(View.GONE);
                    } else {
                        llSelectedStatusFilters.setVisibility(View.GONE);
                    }
                }
                presenter.getFilterData(partySelectedFilters, statusSelectedFilters, regionSelectedFilters, searchQuery);
                makeRequest = true;
                break;
            case R.id.iv_clear_region_selected_filters:
                tvFilterByRegion.setTypeface(null);
                regionSelectedFilters.clear();
                // For example, "Party - Region" becomes "Party" here.
                if (tapEvent.contains(" - Region")) {
                    tapEvent = tapEvent.replace(" - Region", "");
                } else {
                    tapEvent = tapEvent.replace("Region", "");
                }

                // Like the other clear cases, but it also resets the party label's typeface when
                // no party filter remains.
                if (partySelectedFilters.size() == 0) {
                    tvFilterByParty.setTypeface(null);
                    partySelectedFilters.clear();
                    llSelectedRegionFilters.setVisibility(View.GONE);
                    llSelectedPartyFilters.setVisibility(View.GONE);
                    if (statusSelectedFilters.size() == 0) {
                        presenter.clearSelectedFilters();
                        llSelectedStatusFilters.setVisibility(View.GONE);
                        llSelectedFilters.setVisibility(View.GONE);
                    }
                }
                else {
                    if (statusSelectedFilters.size() == 0) {
                        statusSelectedFilters.clear();
                        llSelectedStatusFilters.setVisibility(View.GONE);
                        llSelectedRegionFilters.setVisibility(View.GONE);
                    } else {
                        llSelectedRegionFilters.setVisibility(View.GONE);
                    }
                }
                presenter.getFilterData(partySelectedFilters, statusSelectedFilters, regionSelectedFilters, searchQuery);
                makeRequest = true;
                break;
            // The search icon submits the box contents exactly as the keyboard's search action
            // does.
            case R.id.iv_search:
                onSearchQuerySubmit(searchQueryEditText.getText().toString().trim());
                makeRequest = false;
                break;
            default:
                makeRequest = false;
                break;
        }
        if (makeRequest)
            sendScreenViewGAEvent(tapEvent);
    }

    /**
     * The counter i is shared by all three merge loops. Each branch clears its list first, so the
     * isEmpty branch is taken and the list from the Intent replaces the previous selection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int i = 0;
        switch (requestCode) {
            case REQUEST_CODE_PARTY:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && presenter != null && data.getStringArrayListExtra("FILTERS") != null) {
                        // The dialog returns its selection under the "FILTERS" extra.
                        ArrayList<String> listFilters = data.getStringArrayListExtra("FILTERS");
                        partySelectedFilters.clear();

                        if (partySelectedFilters == null || partySelectedFilters.isEmpty()) {
                            partySelectedFilters = listFilters;
                        } else {
                            while (i < listFilters.size()) {
                                if (!partySelectedFilters.contains(listFilters.get(i))) {
                                    partySelectedFilters.add(listFilters.get(i));
                                }
                                i++;
                            }
                        }

                        // The banner is updated before the reload. The label turns bold only while
                        // at least one party is selected.
                        updateSelectedFilters(PARTY, partySelectedFilters);
                        presenter.getFilterData(partySelectedFilters, statusSelectedFilters, regionSelectedFilters, searchQuery);

                        if (partySelectedFilters.size() > 0)
                            tvFilterByParty.setTypeface(tvFilterByParty.getTypeface(), Typeface.BOLD);
                        else
                            tvFilterByParty.setTypeface(null);

                    }
                    // For example, an empty tapEvent becomes "Party", and "Search" becomes "Search
                    // - Party".
                    if(!TextUtils.isEmpty(tapEvent))
                        tapEvent += " - Party";
                    else
                        tapEvent = "Party";
                }
                break;
            case REQUEST_CODE_STATUS:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && presenter != null && data.getStringArrayListExtra("FILTERS") != null) {

                        ArrayList<String> listFilters = data.getStringArrayListExtra("FILTERS");

                        statusSelectedFilters.clear();
                        // After clear() the list is empty, so the Intent's list becomes the status
                        // selection.
                        if (statusSelectedFilters == null || statusSelectedFilters.isEmpty()) {
                            statusSelectedFilters = listFilters;
                        } else {
                            while (i < listFilters.size()) {
                                if (!statusSelectedFilters.contains(listFilters.get(i))) {
                                    statusSelectedFilters.add(listFilters.get(i));
                                }
                                i++;
                            }
                        }
                        // Refreshes the status row, reloads the data, adds "Status" to tapEvent,
                        // then sets bold only while a status is selected.
                        updateSelectedFilters(STATUS, statusSelectedFilters);

                        presenter.getFilterData(partySelectedFilters, statusSelectedFilters, regionSelectedFilters, searchQuery);

                        if(!TextUtils.isEmpty(tapEvent))
                            tapEvent += " - Status";
                        else
                            tapEvent = "Status";


                        if (statusSelectedFilters.size() > 0)
                            tvFilterByStatus.setTypeface(tvFilterByStatus.getTypeface(), Typeface.BOLD);
                        else
                            tvFilterByStatus.setTypeface(null);
                    }
                }
                break;
            case REQUEST_CODE_REGION:

                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && presenter != null && data.getStringArrayListExtra("FILTERS") != null) {
                        ArrayList<String> listFilters = data.getStringArrayListExtra("FILTERS");

                        regionSelectedFilters.clear();
                        // The region branch follows the same replace, banner, reload and label
                        // steps as status.
                        if (regionSelectedFilters == null || regionSelectedFilters.isEmpty()) {
                            regionSelectedFilters = listFilters;
                        } else {
                            while (i < listFilters.size()) {
                                if (!regionSelectedFilters.contains(listFilters.get(i))) {
                                    regionSelectedFilters.add(listFilters.get(i));
                                }
                                i++;
                            }
                        }
                        updateSelectedFilters(REGION, regionSelectedFilters);

                        presenter.getFilterData(partySelectedFilters, statusSelectedFilters, regionSelectedFilters, searchQuery);

                        if(!TextUtils.isEmpty(tapEvent))
                            tapEvent += " - Region";
                        else
                            tapEvent = "Region";


                        if (regionSelectedFilters.size() > 0)
                            tvFilterByRegion.setTypeface(tvFilterByRegion.getTypeface(), Typeface.BOLD);
                        else
                            tvFilterByRegion.setTypeface(null);


                    }
                }
                break;
        }
        // Sent after every result, including cancellations and unmatched request codes, with
        // whatever tapEvent holds at that point.
        sendScreenViewGAEvent(tapEvent);
    }

    /**
     * A null list opens nothing. Both flags are false, which marks the dialog as a party filter,
     * and the target request code sends its result to onActivityResult under REQUEST_CODE_PARTY.
     */
    @Override
    public void onFilterByPartyParametersAvailable(ArrayList<String> listData) {
        if (listData != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_SEARCH_BY_STATUS", false);
            bundle.putBoolean("IS_SEARCH_BY_REGION", false);
            bundle.putStringArrayList("LIST_FILTER", listData);
            CandidateFilterDialogFragment candidateFilterDialogFragment = new CandidateFilterDialogFragment();
            candidateFilterDialogFragment.setTargetFragment(this, REQUEST_CODE_PARTY);
            candidateFilterDialogFragment.setArguments(bundle);
            candidateFilterDialogFragment.show(getFragmentManager(), "");
        }
    }

    /**
     * Only IS_SEARCH_BY_STATUS is true, and the result comes back under REQUEST_CODE_STATUS.
     */
    @Override
    public void onFilterByStausParametersAvailable(ArrayList<String> listData) {
        if (listData != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_SEARCH_BY_STATUS", true);
            bundle.putBoolean("IS_SEARCH_BY_REGION", false);
            bundle.putStringArrayList("LIST_FILTER", listData);
            CandidateFilterDialogFragment candidateFilterDialogFragment = new CandidateFilterDialogFragment();
            candidateFilterDialogFragment.setTargetFragment(this, REQUEST_CODE_STATUS);
            candidateFilterDialogFragment.setArguments(bundle);
            candidateFilterDialogFragment.show(getFragmentManager(), "");
        }
    }

    /**
     * Only IS_SEARCH_BY_REGION is true, and the result comes back under REQUEST_CODE_REGION.
     */
    @Override
    public void onFilterByRegionParametersAvailable(ArrayList<String> listData) {
        if (listData != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_SEARCH_BY_STATUS", false);
            bundle.putBoolean("IS_SEARCH_BY_REGION", true);
            bundle.putStringArrayList("LIST_FILTER", listData);
            CandidateFilterDialogFragment candidateFilterDialogFragment = new CandidateFilterDialogFragment();
            candidateFilterDialogFragment.setTargetFragment(this, REQUEST_CODE_REGION);
            candidateFilterDialogFragment.setArguments(bundle);
            candidateFilterDialogFragment.show(getFragmentManager(), "");
        }
    }

    /**
     * Leaving the screen drops the search. setText("") fires the TextWatcher, which clears the
     * presenter's query and reloads with the current filters.
     */
    @Override
    public void onPause() {
        super.onPause();

        searchQuery = "";
        searchQueryEditText.setText("");
        searchQueryEditText.clearFocus();
    }

    /**
     * A blank or whitespace-only query fetches nothing and sends no event, but the keyboard is
     * still hidden. For example, "  north " arrives trimmed from both callers and is stored as
     * "north".
     */
    public void onSearchQuerySubmit(String searchQuery) {
        if (!TextUtils.isEmpty(searchQuery.trim())) {
            this.searchQuery = searchQuery;
            if (!TextUtils.isEmpty(mNavigationUrl)) {
                presenter.fetchAllSeats(partySelectedFilters, regionSelectedFilters, statusSelectedFilters, this.searchQuery, mNavigationUrl);
            } else if (getParentFragment() != null && getParentFragment() instanceof ConstituencyContainerFragment) {
                ((ConstituencyContainerFragment) getParentFragment()).getUrl();
                presenter.fetchAllSeats(partySelectedFilters, regionSelectedFilters, statusSelectedFilters, this.searchQuery, ((ConstituencyContainerFragment) getParentFragment()).getUrl());
            }

            // For example, "Party" becomes "Party - Search", and an empty tapEvent becomes
            // "Search".
            if(!TextUtils.isEmpty(tapEvent))
                tapEvent += " - Search";
            else
                tapEvent = "Search";

            sendScreenViewGAEvent(tapEvent);
        }
        ApplicationUtils.hideSoftKeyboard(getActivity());
    }

    /**
     * These return the live lists, not copies, and use a raw List type.
     */
    public static List getPartySelectedFilters(ConstituencyFragment fragment) {
        return fragment.partySelectedFilters;
    }

    public static List getRegionSelectedFilters(ConstituencyFragment fragment) {
        return fragment.regionSelectedFilters;
    }

    public static List getStatusSelectedFilters(ConstituencyFragment fragment) {
        return fragment.statusSelectedFilters;
    }

    /**
     * Shows the row for the chosen kind and writes at most three values followed by "...". For
     * example, the party list ["A","B","C","D"] gives "Party: A, B, C...". The size checks read
     * the field while the values come from the parameter, and every caller passes that same field.
     * An empty list still shows the rows, with empty text.
     */
    public final void updateSelectedFilters(int requestCode, List<String> selectedFilters) {
        StringBuilder builder;
        if (requestCode == PARTY) {
            llSelectedFilters.setVisibility(View.VISIBLE);
            llSelectedPartyFilters.setVisibility(View.VISIBLE);
            builder = new StringBuilder();

            if (partySelectedFilters.size() == 1) {
                builder.append("Party: ").append(selectedFilters.get(0));
            } else if (partySelectedFilters.size() == 2) {
                builder.append("Party: ").append(selectedFilters.get(0)).append(", ").append(selectedFilters.get(1));
            } else if (partySelectedFilters.size() > 2) {
                builder.append("Party: ").append(selectedFilters.get(0)).append(", ").append(selectedFilters.get(1)).append(", ").append(selectedFilters.get(2)).append("...");
            }

            tvSelectedPartyFilters.setText(builder.toString());

        } else if (requestCode == STATUS) {
            llSelectedFilters.setVisibility(View.VISIBLE);
            llSelectedStatusFilters.setVisibility(View.VISIBLE);
            builder = new StringBuilder();
            // "G" marks a gain, anything else a hold
            if (statusSelectedFilters.size() == 1) {
                builder.append("Status: ").append(
                        selectedFilters.get(0).equalsIgnoreCase("G")?"Gains":"Holds"
                );
            } else if (statusSelectedFilters.size() == 2) {
                // The match ignores case, so ["g","x"] gives "Status: Gains, Holds".
                builder.append("Status: ").append(
                        selectedFilters.get(0).equalsIgnoreCase("G")?"Gains":"Holds"
                ).append(", ")
                        .append(selectedFilters.get(1).equalsIgnoreCase("G")?"Gains":"Holds");
            } else if (statusSelectedFilters.size() > 2) {
                // With more than two statuses, only the first three are mapped, then "..." is
                // appended.
                builder.append("Status: ").append(
                        selectedFilters.get(0).equalsIgnoreCase("G")?"Gains":"Holds"
                ).append(", ")
                        .append(selectedFilters.get(1).equalsIgnoreCase("G")?"Gains":"Holds")
                        .append(", ")
                        .append(selectedFilters.get(2).equalsIgnoreCase("G")?"Gains":"Holds")
                        .append("...");
            }

            tvSelectedStatusFilters.setText(builder.toString());
        } else if (requestCode == REGION) {
            // Region follows the party format, for example ["East","West"] gives "Region: East,
            // West".
            llSelectedFilters.setVisibility(View.VISIBLE);
            llSelectedRegionFilters.setVisibility(View.VISIBLE);
            builder = new StringBuilder();
            if (regionSelectedFilters.size() == 1) {
                builder.append("Region: ").append(selectedFilters.get(0));
            } else if (regionSelectedFilters.size() == 2) {
                builder.append("Region: ").append(selectedFilters.get(0)).append(", ").append(selectedFilters.get(1));
            } else if (regionSelectedFilters.size() > 2) {
                builder.append("Region: ").append(selectedFilters.get(0)).append(", ").append(selectedFilters.get(1)).append(", ").append(selectedFilters.get(2)).append("...");
            }

            tvSelectedRegionFilters.setText(builder.toString());
        }
    }

    /**
     * The screen name is built from the navigation and section titles looked up by position. For
     * example, titles "Home" and "Seats" with event "Party" give "Home - Seats - Party ", with a
     * trailing space. An empty event gives "Home - Seats ".
     */
    public final void sendScreenViewGAEvent(String eventName) {
        String navigationTitle = ConfigManager.getInstance().getNavigation(mNavigationPosition).getTitle();
        String sectionTitle = ConfigManager.getInstance().getSection(mSectionPosition, mNavigationPosition).getTitle();

        if(TextUtils.isEmpty(eventName))
            GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), String.format("%s - %s ", navigationTitle, sectionTitle), "");
        else
            GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), String.format("%s - %s - %s ", navigationTitle, sectionTitle, eventName), "");
    }
}
