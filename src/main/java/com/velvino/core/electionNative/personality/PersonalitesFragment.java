/*
 * Shows a searchable, filterable list of election candidates and passes the user's choices to a
 * presenter that loads and filters the data. onCreateView reads the arguments set by newInstance,
 * attaches a PersonalitiesPresenter and builds the views, adapter and listeners. onViewCreated
 * then schedules the first load by URL. The presenter calls back into the view methods to deliver
 * rows, toggle loaders, report errors and supply party or status options; those options open a
 * CandidateFilterDialogFragment whose result returns through onActivityResult. The party
 * selection, search text and filterIds markers go together to getFilterData, tapEvent collects
 * labels for screen-view analytics, and onDestroyView cleans up and detaches the presenter.
 */
package com.velvino.core.electionNative.personality;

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
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.Section;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.electionNative.candidate.CandidateDetailData;
import com.velvino.core.electionNative.candidate.CandidateFilterDialogFragment;
import com.velvino.core.electionNative.utils.FocusAwareScrollView;
import com.velvino.core.electionNative.utils.TaboolaElectionFragment;
import com.velvino.core.ui.HomeFragment;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.views.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * As the scroll listener's ViewVisibleImpl it receives isTaboolaViewVisible when the ad slot
 * scrolls into view. As the click listener it handles both filter labels, the Clear All text and
 * both clear icons in onClick.
 */
public class PersonalitesFragment extends TaboolaElectionFragment implements
        PersonalitesContract.PersonalitesView, ApplicationConstants.Constants, View.OnClickListener, TaboolaElectionFragment.ViewVisibleImpl {

    private static final int KEY_CANDIDATE_ICONS = 0x47;
    /**
     * Target request code for the party filter dialog; onActivityResult switches on it to route
     * the returned party selection.
     */
    private final int REQUEST_CODE_PARTY = 120001;
    /**
     * Target request code for the status filter dialog; onActivityResult switches on it to route
     * the returned status selection.
     */
    private final int REQUEST_CODE_STATUS = 120002;
    /**
     * Backing list handed to the adapter; updatePersonalitesData clears and refills this same
     * instance so the adapter keeps seeing the current rows.
     */
    private ArrayList<CandidateDetailData> mData;
    private RecyclerView viewRecycler;
    private PersonalitesAdapter mAdapter;
    private PersonalitiesPresenter mPresenter;
    /**
     * Current party selection, shown in the party label row and passed to every getFilterData
     * call. When it is empty, onActivityResult may replace it with the list carried by the result
     * intent.
     */
    private ArrayList<String> partySelectedFilters = new ArrayList<>();
    /**
     * Current status selection; it drives the status label row, the Clear All colour and the
     * preselection sent to the status dialog.
     */
    private List<String> statusSelectedFilters = new ArrayList<>();
    private TextView tvFilterParty;
    private TextView tvFilterStatus;
    private TextView tvClearAll;
    private String title;
    /**
     * Set to this fragment in onCreateView and handed to setScrollListener together with
     * nestedScrollView, so that the base class can call isTaboolaViewVisible.
     */
    private ViewVisibleImpl mScrollViewListener;
    private String mNavigationUrl;
    private FocusAwareScrollView nestedScrollView;
    private LinearLayout llSelectedFilters;
    private LinearLayout llSelectedPartyFilters;
    private LinearLayout llSelectedStatusFilters;
    private TextView tvSelectedPartyFilters;
    private TextView tvSelectedStatusFilters;
    private ImageView ivClearSelectedPartyFilter, ivClearSelectedStatusFilter;
    private SwipeRefreshLayout swipeView;
    /**
     * Accumulates analytics labels joined by " - ". For example, "" becomes "Party", then "Party -
     * Status", then "Party - Status - Search". Clear All resets it to "Clear All".
     */
    private String tapEvent = "";
    private int mNavPosition;
    private int mSecPosition;
    private EditText etSearch;
    private String searchQuery = "";
    private ImageView IvClearSearch;
    /**
     * Marker ids sent with every getFilterData call. 10 is appended on every applied party result,
     * so it can appear more than once, and the party clear icon removes one occurrence. 11 is
     * added at most once, when search text is typed or submitted.
     */
    public ArrayList<Integer> filterIds = new ArrayList<Integer>();
    /**
     * Selector values for updateSelectedFilterLabels: PARTY picks the party row, STATUS the status
     * row.
     */
    private int PARTY = 0;
    private int STATUS = 1;

    public PersonalitesFragment() {
    }

    /**
     * Packs the load URL, list title and both positions into the arguments bundle under the keys
     * that readArguments reads back; a key changed here must change there too.
     */
    public static PersonalitesFragment newInstance(String navigationUrl, String listName, int navPaosition, int secPosition) {
        PersonalitesFragment fragment = new PersonalitesFragment();
        Bundle args = new Bundle();
        args.putString("navigation_url", navigationUrl);
        args.putString("title", listName);
        args.putInt("navigation_position", navPaosition);
        args.putInt("section_position", secPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_election_personalites, container, false);
        // readArguments must run before initViews because initViews looks up the config Section by
        // mSecPosition and mNavPosition.
        readArguments();
        // The presenter is created and attached before initViews so that the listeners wired
        // there, and the delayed first load, find a presenter ready.
        mPresenter = new PersonalitiesPresenter();
        mPresenter.attachView(this);
        mScrollViewListener = this;
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!TextUtils.isEmpty(mNavigationUrl)) {
            // The first load runs 200 ms after the view is created, on the calling thread's
            // looper, and only when a navigation URL was supplied; without one, refreshData also
            // skips loading and the list stays empty.
            new Handler().postDelayed(() -> loadPersonalities(), 200);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the banner ad on every resume, so returning to the screen fetches it again.
        loadBannerAd(mNavPosition, mSecPosition, "www.velvino.com/elections", false, -1,
                false, false, false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /* Called when the Fragment's view is being destroyed.
     *   */
    @Override
    public void onDestroyView() {
        // Cleanup and detach run before super, so the presenter stops reaching into views that are
        // being torn down; the null check covers a view that was never created.
        if (mPresenter != null) {
            mPresenter.cleanUp();
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void showProgress(boolean show) {
        // The swipe spinner is only changed while it is already refreshing, so true never starts
        // it and false stops a pull-to-refresh. The parent HomeFragment's top loader follows show
        // either way.
        if (swipeView != null && swipeView.isRefreshing())
            swipeView.setRefreshing(show);
        if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
            ((HomeFragment) getParentFragment()).showHideTopHorizontalLoader(show);
        }
    }

    @Override
    public void updatePersonalitesData(ArrayList<CandidateDetailData> candidateDetailsData, String filterRegionName) {
        // Null data is ignored, and so is data that arrives when initViews built no adapter
        // because no Section matched. The list is replaced in place, the adapter is notified on
        // the RecyclerView's next queued pass, and auto update is enabled after each applied
        // result.
        if (mAdapter != null && candidateDetailsData != null) {
            mData.clear();
            mData.addAll(candidateDetailsData);
            viewRecycler.post(this::notifyAdapterChanged);
            mPresenter.enableAutoUpdate();
        }
    }

    @Override
    public void showError(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }

    private void refreshData() {
        // Resetting isTaboolaAdLoaded and reattaching the scroll listener lets the Taboola ad load
        // again after a pull-to-refresh.
        isTaboolaAdLoaded = false;
        setScrollListener(mScrollViewListener, nestedScrollView);
        if (!TextUtils.isEmpty(mNavigationUrl)) {
            mPresenter.getPersonalitiesByRegion(mNavigationUrl);
        }
    }

    private void clearSearch(View view) {
        // The presenter is first called with the current query. Clearing the text then fires
        // onTextChanged with empty text, which sets searchQuery to "" and refilters a second time.
        mPresenter.getFilterData(partySelectedFilters, searchQuery, filterIds);
        etSearch.setText("");
        IvClearSearch.setVisibility(View.INVISIBLE);
    }

    /**
     * Loads by the stored URL with no empty check; onViewCreated makes that check before
     * scheduling it.
     */
    private void loadPersonalities() {
        mPresenter.getPersonalitiesByRegion(mNavigationUrl);
    }

    /**
     * Runs from a RecyclerView post, so the full rebind happens after the current layout pass.
     */
    private void notifyAdapterChanged() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Static accessors through which the anonymous listeners in initViews read and write this
     * fragment's search field, clear icon, query, party selection and presenter.
     */
    public static EditText getSearchEditText(PersonalitesFragment fragment) {
        return fragment.etSearch;
    }

    public static ImageView getClearSearchIcon(PersonalitesFragment fragment) {
        return fragment.IvClearSearch;
    }

    public static String getSearchQuery(PersonalitesFragment fragment) {
        return fragment.searchQuery;
    }

    public static String setSearchQuery(PersonalitesFragment fragment, String query) {
        return fragment.searchQuery = query;
    }

    public static ArrayList getPartySelectedFilters(PersonalitesFragment fragment) {
        return fragment.partySelectedFilters;
    }

    public static PersonalitiesPresenter getPresenter(PersonalitesFragment fragment) {
        return fragment.mPresenter;
    }

    public final void initViews(View view) {
        // All views come from the inflated layout. This fragment is the click listener for the
        // party and status labels, Clear All and both clear icons.
        viewRecycler = view.findViewById(R.id.recycler_view);
        tvFilterParty = view.findViewById(R.id.tv_filter_by_party);
        tvFilterStatus = view.findViewById(R.id.tv_filter_by_status);
        tvFilterParty.setOnClickListener(this);
        tvFilterStatus.setOnClickListener(this);
        tvClearAll = view.findViewById(R.id.tv_filter_by_clear_all);
        ivClearSelectedPartyFilter = view.findViewById(R.id.iv_clear_party_selected_filters);
        ivClearSelectedPartyFilter.setOnClickListener(this);
        ivClearSelectedStatusFilter = view.findViewById(R.id.iv_clear_status_selected_filters);
        ivClearSelectedStatusFilter.setOnClickListener(this);
        llSelectedFilters = view.findViewById(R.id.ll_selected_filters);
        llSelectedPartyFilters = view.findViewById(R.id.ll_selected_party_filters);
        llSelectedStatusFilters = view.findViewById(R.id.ll_selected_status_filters);
        tvSelectedPartyFilters = view.findViewById(R.id.tv_selected_party_filters);
        tvSelectedStatusFilters = view.findViewById(R.id.tv_selected_status_filters);
        etSearch = view.findViewById(R.id.et_search_query);
        IvClearSearch = view.findViewById(R.id.iv_cross);
        nestedScrollView = view.findViewById(R.id.sv);
        taboolaView = view.findViewById(R.id.taboola_view);
        tvClearAll.setOnClickListener(this);
        swipeView = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        // Pull-to-refresh reloads through refreshData.
        swipeView.setOnRefreshListener(() -> {
            refreshData();
        });

        // The search field uses a font loaded from app assets; getContext is non-null while
        // onCreateView runs.
        Typeface customFont = Typeface.createFromAsset(getContext().getApplicationContext().getAssets(),
                "fonts/product_sans_regular.ttf");
        etSearch.setTypeface(customFont);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action submits, with trimmed text; returning true
                // consumes it, and other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearchQuerySubmit(PersonalitesFragment.getSearchEditText(PersonalitesFragment.this)
                            .getText().toString().trim());
                    return true;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text resets the query to "", refilters with the party selection and hides
                // the clear icon.
                if (charSequence.length() == 0) {
                    setSearchQuery(PersonalitesFragment.this, charSequence.toString().trim());
                    getPresenter(PersonalitesFragment.this).getFilterData(getPartySelectedFilters(PersonalitesFragment.this),
                            getSearchQuery(PersonalitesFragment.this), filterIds);
                    getClearSearchIcon(PersonalitesFragment.this).setVisibility(View.INVISIBLE);

                } else if (charSequence.length() > 0) {
                    // Any non-empty text marks search in filterIds once and refilters on every
                    // keystroke with the untrimmed text. For example, typing "ab" issues two
                    // getFilterData calls, for "a" and then "ab".
                    if (!filterIds.contains(11)) {
                        filterIds.add(11);
                    }
                    setSearchQuery(PersonalitesFragment.this, charSequence.toString());
                    getClearSearchIcon(PersonalitesFragment.this).setVisibility(View.VISIBLE);
                    getPresenter(PersonalitesFragment.this).getFilterData(getPartySelectedFilters(PersonalitesFragment.this),
                            getSearchQuery(PersonalitesFragment.this), filterIds);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        IvClearSearch.setOnClickListener(v -> clearSearch(v));
        mData = new ArrayList<>();
        // Icon settings come from custom API entries in ConfigManager, and the status colour comes
        // from the Section at the stored positions. The adapter, layout manager and scroll
        // listener are set up only when that Section exists.
        Api partyDetails = ConfigManager.getInstance().getCustomApiObj("party_details");
        Api candidateIcons = ConfigManager.getInstance().getCustomApiObj("candidate_icons");
        Section section = ConfigManager.getInstance().getSection(mSecPosition, mNavPosition);
        if (section != null) {
            String statusColor = section.getStatusColor();
            mAdapter = new PersonalitesAdapter(mData, candidateIcons.getDefault_pic(),
                    candidateIcons.getPic(), statusColor, partyDetails.getParty_icon(), false);
            // Rows are laid out vertically, top to bottom, by WrapContentLinearLayoutManager.
            viewRecycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            viewRecycler.setAdapter(mAdapter);
            setScrollListener(mScrollViewListener, nestedScrollView);
        }
    }

    @Override
    public void isTaboolaViewVisible() {
        // Called through the scroll listener when the ad slot becomes visible; it shows the
        // Taboola ad with the adapter and the list title.
        showTaboolaAd(mAdapter, title);
    }

    @Override
    public int getNavigationPosition() {
        return mNavPosition;
    }

    @Override
    public int getSectionPosition() {
        return mSecPosition;
    }

    /**
     * Presenter callback carrying party options; a null list opens nothing. The dialog gets the
     * options, IS_SEARCH_BY_STATUS false and a copy of the current selection, so the dialog cannot
     * change partySelectedFilters directly. The target fragment and code route its result back to
     * onActivityResult.
     */
    @Override
    public void onFilterByPartyParametersAvailable(ArrayList<String> arrParams) {
        if (arrParams != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_SEARCH_BY_STATUS", false);
            bundle.putStringArrayList("LIST_FILTER",
                    arrParams);
            bundle.putStringArrayList("PREVIOUS_SELECTED_STATE_FILTER_VALUE", new ArrayList<>(partySelectedFilters));
            CandidateFilterDialogFragment candidateFilterDialogFragment = new CandidateFilterDialogFragment();
            candidateFilterDialogFragment.setTargetFragment(PersonalitesFragment.this, REQUEST_CODE_PARTY);
            candidateFilterDialogFragment.setArguments(bundle);
            candidateFilterDialogFragment.show(getFragmentManager(), "");
        }
    }

    /**
     * Status counterpart of the party callback: IS_SEARCH_BY_STATUS is true, the preselection is a
     * copy of statusSelectedFilters and the result returns under REQUEST_CODE_STATUS.
     */
    @Override
    public void onFilterByStausParametersAvailable(ArrayList<String> arrParams) {
        if (arrParams != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_SEARCH_BY_STATUS", true);
            bundle.putStringArrayList("LIST_FILTER",
                    arrParams);
            bundle.putStringArrayList("PREVIOUS_SELECTED_STATE_FILTER_VALUE", new ArrayList<>(statusSelectedFilters));
            CandidateFilterDialogFragment candidateFilterDialogFragment = new CandidateFilterDialogFragment();
            candidateFilterDialogFragment.setTargetFragment(PersonalitesFragment.this, REQUEST_CODE_STATUS);
            candidateFilterDialogFragment.setArguments(bundle);
            candidateFilterDialogFragment.show(getFragmentManager(), "");

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // State changes only on OK results, and only when the intent carries a FILTERS list and a
        // presenter is attached. Whatever the request code or result, tapEvent is sent to
        // analytics at the end.
        switch (requestCode) {
            case REQUEST_CODE_PARTY:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null &&
                            mPresenter != null &&
                                    data.getStringArrayListExtra("FILTERS") != null) {
                        ArrayList<String> arrParameters = data.getStringArrayListExtra("FILTERS");
                        // A non-empty selection is refilled in place. An empty one is replaced by
                        // the returned list itself, so partySelectedFilters may then be the
                        // intent's list.
                        if (partySelectedFilters != null && !partySelectedFilters.isEmpty()) {
                            partySelectedFilters.clear();
                            partySelectedFilters.addAll(arrParameters);
                        } else {
                            partySelectedFilters = arrParameters;
                        }
                        if (arrParameters == null || arrParameters.isEmpty()) {
                            partySelectedFilters.clear();
                        }
                        // After the labels are refreshed, 10 is appended to filterIds and the list
                        // is refiltered with the new selection and the current query.
                        updateSelectedFilterLabels(PARTY, partySelectedFilters);
                        filterIds.add(10);
                        mPresenter.getFilterData(partySelectedFilters, searchQuery, filterIds);


                        // Clear All turns blue once a party is selected, and the Filter by Party
                        // label turns bold; an empty result resets that label's typeface.
                        if (partySelectedFilters != null && partySelectedFilters.size() != 0)
                            tvClearAll.setTextColor(Color.parseColor("#0000EE"));
                        if (partySelectedFilters.size() > 0) {
                            tvFilterParty.setTypeface(tvFilterParty.getTypeface(), Typeface.BOLD);
                        } else {
                            tvFilterParty.setTypeface(null);
                        }

                    }
                    // Appended whenever the result was OK, even if the intent had no FILTERS list;
                    // for example, "Search" becomes "Search - Party".
                    tapEvent = (!TextUtils.isEmpty(tapEvent)) ? tapEvent + " - Party" : "Party";
                }
                break;

            case REQUEST_CODE_STATUS:
                if (resultCode == Activity.RESULT_OK) {

                    if (data != null && mPresenter != null &&
                            data.getStringArrayListExtra("FILTERS") != null) {
                        ArrayList<String> arrParameters = data.getStringArrayListExtra("FILTERS");
                        // The status selection gets the same in-place-or-replace handling as the
                        // party branch.
                        if (statusSelectedFilters != null && !statusSelectedFilters.isEmpty()) {
                            statusSelectedFilters.clear();
                            statusSelectedFilters.addAll(arrParameters);
                        } else {
                            statusSelectedFilters = arrParameters;
                        }
                        if (arrParameters == null || arrParameters.isEmpty()) {
                            statusSelectedFilters.clear();
                        }
                        updateSelectedFilterLabels(STATUS, statusSelectedFilters);

                        // Clear All turns blue once a status is selected, and the status label
                        // turns bold; an empty result resets that label's typeface.
                        if (statusSelectedFilters != null && statusSelectedFilters.size() != 0)
                            tvClearAll.setTextColor(Color.parseColor("#0000EE"));
                        if (statusSelectedFilters.size() > 0) {
                            tvFilterStatus.setTypeface(tvFilterStatus.getTypeface(), Typeface.BOLD);
                        } else {
                            tvFilterStatus.setTypeface(null);
                        }
                    }
                    // Appended whenever the result was OK; for example, "Party" becomes "Party -
                    // Status".
                    tapEvent = (!TextUtils.isEmpty(tapEvent)) ? tapEvent + " - Status" : "Status";

                }
                break;
        }
        sendScreenViewGAEvent(tapEvent);
    }

    @Override
    public void onClick(View view) {
        // Analytics are sent only by the three clearing actions. Opening a filter goes to the
        // presenter, whose options callback then opens the dialog.
        boolean sendScreenViewGAEvent = false;
        switch (view.getId()) {
            case R.id.tv_filter_by_party:
                mPresenter.getFilterParametersByParty();
                break;

            case R.id.tv_filter_by_status:
                mPresenter.getFilterParameterByStatus();
                break;

            case  R.id.tv_filter_by_clear_all:
                // Clear All resets both labels' weight and greys itself. When any selection
                // exists, it clears the filters in the presenter and both local lists. The party
                // list is already empty at the second visibility check, so all three label rows
                // end hidden.
                tvFilterParty.setTypeface(null);
                tvFilterStatus.setTypeface(null);
                sendScreenViewGAEvent = true;
                if ((statusSelectedFilters != null && statusSelectedFilters.size() != 0) || (partySelectedFilters != null && partySelectedFilters.size() != 0)) {
                    mPresenter.clearAlFilters();
                    partySelectedFilters.clear();
                    if (statusSelectedFilters.size() == 0) {
                        llSelectedStatusFilters.setVisibility(View.GONE);
                        llSelectedPartyFilters.setVisibility(View.GONE);
                        llSelectedFilters.setVisibility(View.GONE);
                    } else {
                        llSelectedPartyFilters.setVisibility(View.GONE);
                    }
                    statusSelectedFilters.clear();
                    if (partySelectedFilters.size() == 0) {
                        llSelectedStatusFilters.setVisibility(View.GONE);
                        llSelectedPartyFilters.setVisibility(View.GONE);
                        llSelectedFilters.setVisibility(View.GONE);
                    } else {
                        llSelectedStatusFilters.setVisibility(View.GONE);
                    }
                    tvClearAll.setTextColor(Color.parseColor("#A9A9A9"));
                } else {
                    tvClearAll.setTextColor(Color.parseColor("#A9A9A9"));
                }
                tapEvent = "Clear All";
                break;

            // Clearing parties hides only the party row while statuses remain and otherwise hides
            // the whole filter area. It then removes one 10 marker and refilters with the empty
            // party list.
            case R.id.iv_clear_party_selected_filters:
                tvFilterParty.setTypeface(null);
                sendScreenViewGAEvent = true;
                partySelectedFilters.clear();
                if (statusSelectedFilters.size() == 0) {
                    llSelectedStatusFilters.setVisibility(View.GONE);
                    llSelectedPartyFilters.setVisibility(View.GONE);
                    llSelectedFilters.setVisibility(View.GONE);
                } else {
                    llSelectedPartyFilters.setVisibility(View.GONE);
                }
                if (filterIds.contains(new Integer(10))) {
                    filterIds.remove(new Integer(10));
                }
                mPresenter.getFilterData(partySelectedFilters, searchQuery, filterIds);

                // Clear All stays blue while statuses are still selected and greys once nothing is
                // selected.
                if (partySelectedFilters.isEmpty() && statusSelectedFilters.isEmpty()) {
                    tvClearAll.setTextColor(Color.parseColor("#A9A9A9"));
                } else {
                    tvClearAll.setTextColor(Color.parseColor("#0000EE"));
                }

                // Removes the party label from tapEvent; for example, "Status - Party" becomes
                // "Status" and "Party" becomes "".
                if (tapEvent.contains(" - Party")) {
                    tapEvent = tapEvent.replace(" - Party", "");
                } else {
                    tapEvent = tapEvent.replace("Party", "");
                }
                break;

            // Mirrors the party clear for label rows and the Clear All colour, checking the party
            // list instead of the status list.
            case R.id.iv_clear_status_selected_filters:
                tvFilterStatus.setTypeface(null);
                sendScreenViewGAEvent = true;
                statusSelectedFilters.clear();
                if (partySelectedFilters.size() == 0) {
                    llSelectedStatusFilters.setVisibility(View.GONE);
                    llSelectedPartyFilters.setVisibility(View.GONE);
                    llSelectedFilters.setVisibility(View.GONE);
                } else {
                    llSelectedStatusFilters.setVisibility(View.GONE);
                }

                if (partySelectedFilters.isEmpty() && statusSelectedFilters.isEmpty()) {
                    tvClearAll.setTextColor(Color.parseColor("#A9A9A9"));
                } else {
                    tvClearAll.setTextColor(Color.parseColor("#0000EE"));
                }

                // Removes the status label from tapEvent; for example, "Party - Status" becomes
                // "Party".
                if (tapEvent.contains(" - Status")) {
                    tapEvent = tapEvent.replace(" - Status", "");
                } else {
                    tapEvent = tapEvent.replace("Status", "");
                }
                break;
        }
        // Only the three clearing cases set the flag, so opening a filter sends nothing from here.
        if (sendScreenViewGAEvent) {
            sendScreenViewGAEvent(tapEvent);
        }
    }

    /**
     * The label lists up to three names and adds "..." when there are three or more. For example,
     * ["A","B","C","D"] gives "Party: A, B, C...". The branches read sizes from the fields but
     * names from arrParams, so callers pass the matching field. Each branch hides its
     * row when the selection is empty.
     */
    public final void updateSelectedFilterLabels(int typeOfFilter, List<String> arrParams) {
        if (typeOfFilter == PARTY) {
            if (partySelectedFilters.isEmpty()) {
                llSelectedFilters.setVisibility(View.GONE);
                llSelectedPartyFilters.setVisibility(View.GONE);
            } else {
                llSelectedFilters.setVisibility(View.VISIBLE);
                llSelectedPartyFilters.setVisibility(View.VISIBLE);
                StringBuilder builderSelectedParams = new StringBuilder();
                if (partySelectedFilters.size() == 1) {
                    builderSelectedParams.append("Party: " + arrParams.get(0));
                } else if (partySelectedFilters.size() == 2) {
                    builderSelectedParams.append("Party: " + arrParams.get(0) + ", " + arrParams.get(1));
                } else {
                    builderSelectedParams.append("Party: " + arrParams.get(0) + ", " + arrParams.get(1) + ", " + arrParams.get(2) + "...");

                }
                tvSelectedPartyFilters.setText(builderSelectedParams.toString());
            }
        } else if (typeOfFilter == STATUS) {
            if (statusSelectedFilters.isEmpty()) {
                llSelectedStatusFilters.setVisibility(View.GONE);
                // With no statuses left, the outer container stays visible only while parties are
                // still selected; the early return skips building the label.
                if (partySelectedFilters.isEmpty()) {
                    llSelectedFilters.setVisibility(View.GONE);
                }
                return;
            }
            llSelectedFilters.setVisibility(View.VISIBLE);
            llSelectedStatusFilters.setVisibility(View.VISIBLE);
            StringBuilder builderSelectedParams = new StringBuilder();
            if (statusSelectedFilters.size() == 1) {
                builderSelectedParams.append("Status: " + arrParams.get(0));
            } else if (statusSelectedFilters.size() == 2) {
                builderSelectedParams.append("Status: " + arrParams.get(0) + ", " + arrParams.get(1));
            } else {
                builderSelectedParams.append("Status: " + arrParams.get(0) + ", " + arrParams.get(1) + ", " + arrParams.get(2) + "...");
            }
            tvSelectedStatusFilters.setText(builderSelectedParams.toString());
        }

    }

    public final void readArguments() {
        // Without arguments the fields keep null and 0, and a missing key also yields null or 0
        // from the Bundle getters.
        if (getArguments() != null) {
            mNavigationUrl = getArguments().getString("navigation_url");
            title = getArguments().getString("title");
            mNavPosition = getArguments().getInt("navigation_position");
            mSecPosition = getArguments().getInt("section_position");
        }
    }

    public void onSearchQuerySubmit(String query) {
        // A blank or whitespace-only query changes nothing except hiding the keyboard. A real
        // query is stored, marked in filterIds once and refiltered with the party selection, then
        // appended to tapEvent and sent; for example, "Party" becomes "Party - Search".
        if (!TextUtils.isEmpty(query.trim())) {
            this.searchQuery = query;

            if (!(filterIds.contains(11))) {
                filterIds.add(11);
            }
            mPresenter.getFilterData(partySelectedFilters, searchQuery, filterIds);
            tapEvent = (!TextUtils.isEmpty(tapEvent)) ? tapEvent + " - Search" : "Search";
            sendScreenViewGAEvent(tapEvent);
        }
        // The keyboard is hidden only while the fragment is attached to an activity.
        if (getActivity() != null)
            ApplicationUtils.hideSoftKeyboard(getActivity());
    }


}
