/*
 * Shows the candidates of one party in a swipe-refreshable list, grouped into three age bands,
 * with a text search and three band buttons that jump to the start of a band. CommonPresenter
 * fetches the data and calls back showLoading, hideLoading and updateCandidates. updateCandidates
 * stores the full list and runs filterCandidates, which rebuilds filteredCandidates in band order,
 * pushes it to the adapter and scrolls to the requested band. scrollToAgeGroup relies on that
 * ordering, since it stops at the first candidate of a band. The close icon asks the parent
 * AgeWiseContainerFragment to close this screen.
 */
package com.velvino.core.electionNative.infographics.agewise;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvino.core.R;
import com.velvino.core.electionNative.infographics.common.CommonMvpView;
import com.velvino.core.electionNative.infographics.common.CommonPresenter;
import com.velvino.core.electionNative.infographics.pojo.Candidate;
import com.velvino.core.views.fonts.RobotoBoldTextView;

import java.util.ArrayList;

import unnamed.CandidateAdapter;

public class AgeWiseCandidateListFragment extends Fragment implements CommonMvpView, View.OnClickListener {

    /**
     * Read from the layout manager just before each jump, and reset to 0 on every data update.
     */
    private int firstVisibleItemPosition = 0;

    /**
     * Three hex colour strings without '#', one per band. They colour the band buttons and are
     * also handed to the adapter.
     */
    private String[] colors;

    private RecyclerView rvCandidates;
    private CandidateAdapter adapter;
    private EditText etSearch;

    private String dataUrl;
    private String statusColor;

    private CommonPresenter<CommonMvpView> mPresenter;
    private ArrayList<Candidate> candidates;

    /**
     * Party filter: the list keeps candidates whose party name is contained in this string, so a
     * value such as "Others:A|B|" matches parties A and B.
     */
    private String partyName;
    /**
     * Band to scroll to after each filter. A pull-to-refresh clears it, after which later filters
     * land at the top.
     */
    private String ageGroup;
    private ArrayList<Candidate> filteredCandidates;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Builds the argument bundle read in onCreate; PARTY_NAME and AGE_GROUP default to empty
     * strings when absent.
     */
    public static AgeWiseCandidateListFragment newInstance(final String itemType, final String dataUrl, final String statusColor, final String sponsors, final String partyName, final String ageGroup) {
        final AgeWiseCandidateListFragment fragment = new AgeWiseCandidateListFragment();
        final Bundle args = new Bundle();
        args.putString("item_type", itemType);
        args.putString("data_url", dataUrl);
        args.putString("status_color", statusColor);
        args.putString("sponsors", sponsors);
        args.putString("PARTY_NAME", partyName);
        args.putString("AGE_GROUP", ageGroup);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dataUrl = getArguments().getString("data_url", null);
            statusColor = getArguments().getString("status_color", null);
            partyName = getArguments().getString("PARTY_NAME", "");
            ageGroup = getArguments().getString("AGE_GROUP", "");
        }
        // Same three-part rule as in the chart: the status colour is used only when it splits into
        // exactly three comma-separated parts, otherwise the defaults below apply.
        if (!TextUtils.isEmpty(statusColor) && statusColor.contains(",") && statusColor.split(",").length == 3) {
            colors = statusColor.split(",");
        } else {
            colors = new String[3];
            colors[0] = "8bbc21";
            colors[1] = "0d233a";
            colors[2] = "2f7ed8";
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_age_wise_candidates, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        mPresenter = new CommonPresenter<>();
        mPresenter.attachView(this);
        // The views are set up before fetching because the presenter's callbacks use the refresh
        // layout, the search field and the adapter.
        mPresenter.fetchCandidates(dataUrl, false, false, "");
    }

    public final void initViews(final View view) {
        final RobotoBoldTextView tvPartyName = view.findViewById(R.id.tv_party_name);
        final ImageView ivClose = view.findViewById(R.id.iv_close);

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        // A refresh resets the band and the search text before refetching, so the reloaded list
        // has no text filter and shows from the top.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ageGroup = "";
                etSearch.setText("");
                mPresenter.fetchCandidates(dataUrl, false, false, "");
            }
        });

        rvCandidates = view.findViewById(R.id.rv_candidates);
        etSearch = view.findViewById(R.id.et_search);
        // Filtering runs only on the keyboard's search action, not on each keystroke; returning
        // true consumes that action.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    filterCandidates();
                    return true;
                }
                return false;
            }
        });

        final TextView tv25 = view.findViewById(R.id.tv_above_25);
        tv25.setOnClickListener(this);
        // Color.parseColor needs the '#' prefix and throws IllegalArgumentException if a supplied
        // colour is not valid hex.
        tv25.setBackgroundColor(Color.parseColor("#" + colors[0]));

        final TextView tv40 = view.findViewById(R.id.tv_above_40);
        tv40.setOnClickListener(this);
        tv40.setBackgroundColor(Color.parseColor("#" + colors[1]));

        final TextView tv60 = view.findViewById(R.id.tv_above_60);
        tv60.setOnClickListener(this);
        tv60.setBackgroundColor(Color.parseColor("#" + colors[2]));

        // Shows only the text before the first colon, so "Others:A|B|" appears as "Party: Others".
        tvPartyName.setText(String.format("Party: %s", partyName.split(":")[0]));
        ivClose.setOnClickListener(this);

        rvCandidates.setLayoutManager(new LinearLayoutManager(view.getContext()));
        adapter = new CandidateAdapter();
        rvCandidates.setAdapter(adapter);
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.tv_above_25:
                // The offset is 0 for the first band and 1 for the other two; it applies only when
                // the jump scrolls down.
                scrollToAgeGroup("25-40 years", 0);
                break;
            case R.id.tv_above_40:
                scrollToAgeGroup("41-60 years", 1);
                break;
            case R.id.tv_above_60:
                scrollToAgeGroup("Over 60 years", 1);
                break;
            case R.id.iv_close:
                if (getParentFragment() != null) {
                    ((AgeWiseContainerFragment) getParentFragment()).closeCandidatesFragment();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Finds the index of the first filtered candidate in the named band and scrolls there.
     * scrollToPosition scrolls only far enough to bring the target into view, which leaves it at
     * the bottom edge when moving down. So when that index is below the first visible row, it
     * scrolls to the index plus the offset: target 12, first visible 3 and offset 1 give
     * scrollToPosition(13). Otherwise it scrolls to the index itself. Before the first filter it
     * returns at once.
     */
    public final void scrollToAgeGroup(final String age, final int offset) {
        // Falls back to the top of the list when no candidate matches the group
        int positionToSet = 0;
        if (filteredCandidates == null) {
            return;
        }
        for (int i = 0; i < filteredCandidates.size(); i++) {
            try {
                // Ages that fail to parse are skipped, and a band name that matches none of the
                // three leaves the position at 0.
                final int _age = Integer.parseInt(filteredCandidates.get(i).getAge());

                if (age.equalsIgnoreCase("25-40 years")) {
                    if (_age <= 40) {
                        positionToSet = i;
                        break;
                    }
                } else if (age.equalsIgnoreCase("41-60 years")) {
                    if (_age > 40 && _age <= 60) {
                        positionToSet = i;
                        break;
                    }
                } else if (age.equalsIgnoreCase("Over 60 years")) {
                    if (_age > 60) {
                        positionToSet = i;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (positionToSet != -1) {
            firstVisibleItemPosition = ((LinearLayoutManager) rvCandidates.getLayoutManager()).findFirstVisibleItemPosition();
            if (firstVisibleItemPosition < positionToSet) {
                rvCandidates.getLayoutManager().scrollToPosition(positionToSet + offset);
            } else {
                rvCandidates.getLayoutManager().scrollToPosition(positionToSet);
            }
        }
    }

    @Override
    public void showLoading() {
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Called by the presenter with fresh data. It stops the refresh spinner, keeps the full list
     * and reapplies the party, search and band filters to it.
     */
    @Override
    public void updateCandidates(final ArrayList<Candidate> candidates) {
        firstVisibleItemPosition = 0;
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        this.candidates = candidates;
        filterCandidates();
    }

    /**
     * Returns early until data has arrived. The same filteredCandidates instance is cleared and
     * refilled, then passed to the adapter.
     */
    public final void filterCandidates() {
        if (candidates == null) {
            return;
        }
        if (filteredCandidates == null) {
            filteredCandidates = new ArrayList<>();
        } else {
            filteredCandidates.clear();
        }

        final ArrayList<Candidate> above25s = new ArrayList<>();
        final ArrayList<Candidate> above40s = new ArrayList<>();
        final ArrayList<Candidate> above60s = new ArrayList<>();
        for (final Candidate candidate : candidates) {
            // A candidate matches the party by substring of partyName, not by equality.
            if (candidate.getParty() != null && partyName.contains(candidate.getParty())) {
                // With a query, the candidate's toString() form must contain it, ignoring case;
                // the query is trimmed and lowercased first.
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim().toLowerCase())) {
                    if (candidate.toString().toLowerCase().contains(etSearch.getText().toString().trim().toLowerCase()) && !TextUtils.isEmpty(candidate.getAge())) {
                        try {
                            final int age = Integer.parseInt(candidate.getAge());
                            // The bands match the chart: 40 or below, 41 to 60, and over 60.
                            // Candidates with an empty or non-numeric age are left out in both
                            // branches.
                            if (age <= 40) {
                                above25s.add(candidate);
                            } else if (age > 40 && age <= 60) {
                                above40s.add(candidate);
                            } else if (age > 60) {
                                above60s.add(candidate);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        if (!TextUtils.isEmpty(candidate.getAge())) {
                            final int age = Integer.parseInt(candidate.getAge());
                            if (age <= 40) {
                                above25s.add(candidate);
                            } else if (age > 40 && age <= 60) {
                                above40s.add(candidate);
                            } else if (age > 60) {
                                above60s.add(candidate);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Concatenating the bands keeps each band contiguous and in ascending band order, which
        // lets scrollToAgeGroup treat the first match as the start of the band.
        filteredCandidates.addAll(above25s);
        filteredCandidates.addAll(above40s);
        filteredCandidates.addAll(above60s);

        adapter.setCandidates(filteredCandidates, colors);
        // Scrolls to the band given in the arguments, or to the top once a refresh has cleared it.
        scrollToAgeGroup(ageGroup, 0);
    }
}
