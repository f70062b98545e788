/*
 * Shows a searchable candidate list with male and female filters, driven by a CommonPresenter.
 * onCreate unpacks the arguments and picks two button colours. onViewCreated wires the presenter,
 * adapter, refresh, search and buttons, then makes the first fetch for the starting gender.
 * Results and loading state come back through the CommonMvpView methods. The parent
 * AgeWiseContainerFragment retargets an open instance through setGender, and the close button asks
 * that parent to remove it.
 */
package com.velvino.core.electionNative.infographics.base;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvino.core.R;
import com.velvino.core.electionNative.infographics.agewise.AgeWiseContainerFragment;
import com.velvino.core.electionNative.infographics.common.CommonAdapter;
import com.velvino.core.electionNative.infographics.common.CommonMvpPresenter;
import com.velvino.core.electionNative.infographics.common.CommonMvpView;
import com.velvino.core.electionNative.infographics.common.CommonPresenter;
import com.velvino.core.electionNative.infographics.pojo.Candidate;

import java.util.ArrayList;

public class Common2Fragment extends Fragment implements CommonMvpView, View.OnClickListener {

    private RecyclerView rvCandidates;
    private TextView tvFemale;
    private TextView tvMale;

    private CommonAdapter adapter;
    private CommonMvpPresenter<CommonMvpView> presenter;

    private EditText etSearch;
    private SwipeRefreshLayout swipeRefreshLayout;

    private String itemType;
    private String dataUrl;
    private String statusColorInner;
    private String sponsors;
    /**
     * Two hex colour strings without "#", used for the male and female buttons in that order.
     */
    private String[] colors;
    /**
     * The starting filter; "all" when the argument is absent or null.
     */
    private String selectedGender;

    public static Common2Fragment newInstance(String itemType,
                                              String dataUrl,
                                              String statusColorInner,
                                              String sponsors,
                                              String selectedGender) {
        Common2Fragment fragment = new Common2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("item_type", itemType);
        bundle.putString("data_url", dataUrl);
        bundle.putString("status_color_inner", statusColorInner);
        bundle.putString("sponsors", sponsors);
        bundle.putString("sel_gender", selectedGender);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void hideLoading() {
        // Changes the spinner only when it is currently refreshing, so repeated calls have no
        // further effect.
        if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_male:
                // The boolean pair picks the filter: male only, female only, or neither flag for
                // everyone; an empty query is sent.
                presenter.fetchCandidates(dataUrl, true, false, "");
                break;
            case R.id.tv_female:
                presenter.fetchCandidates(dataUrl, false, true, "");
                break;
            case R.id.iv_close:
                if (getParentFragment() != null) {
                    ((AgeWiseContainerFragment) getParentFragment()).closeGenderFragment();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            itemType = getArguments().getString("item_type", null);
            dataUrl = getArguments().getString("data_url", null);
            statusColorInner = getArguments().getString("status_color_inner", null);
            sponsors = getArguments().getString("sponsors", null);
            selectedGender = getArguments().getString("sel_gender", "all");

            // Exactly two comma-separated parts are required, so "AA0000,0000AA" gives both button
            // colours. "AA0000", "AA0000," (the trailing empty part is dropped by split) or three
            // parts fall back to the default pair.
            if (TextUtils.isEmpty(statusColorInner)
                    || !statusColorInner.contains(",")
                    || statusColorInner.split(",").length != 2) {
                colors = new String[] {"4897F1", "263C53"};
            } else {
                colors = statusColorInner.split(",");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_common2, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Presenter
        presenter = new CommonPresenter<>();
        // The view is attached before any of the fetchCandidates calls made below and from the
        // listeners.
        presenter.attachView(this);

        // Adapter
        adapter = new CommonAdapter(itemType, statusColorInner, sponsors);

        // SwipeRefreshLayout
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);

        // Refresh drops every filter: it clears the search box and fetches the full list. etSearch
        // is assigned further down, which works because this listener only runs later.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                etSearch.setText("");
                presenter.fetchCandidates(dataUrl, false, false, "");
            }
        });

        // Close button
        view.findViewById(R.id.iv_close).setOnClickListener(this);

        // Filters
        etSearch = view.findViewById(R.id.et_search_query);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The query is trimmed and lower-cased, so "  Ravi " becomes "ravi", and it is
                    // sent with no gender flag. Only the search action is consumed; other actions
                    // fall through to default handling.
                    presenter.fetchCandidates(dataUrl, false, false, etSearch.getText().toString().trim().toLowerCase());
                    handled = true;
                }
                return handled;
            }
        });

        tvMale = view.findViewById(R.id.tv_male);
        tvMale.setOnClickListener(this);
        // Each colour is prefixed with "#" and must be valid hex, because Color.parseColor throws
        // IllegalArgumentException otherwise.
        tvMale.setBackgroundColor(Color.parseColor("#" + colors[0]));

        tvFemale = view.findViewById(R.id.tv_female);
        tvFemale.setOnClickListener(this);
        tvFemale.setBackgroundColor(Color.parseColor("#" + colors[1]));

        // Candidate list
        rvCandidates = view.findViewById(R.id.rv_candidates);
        rvCandidates.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCandidates.setAdapter(adapter);

        // Any value other than "male" or "female", such as "all", passes two false flags and so
        // loads the unfiltered list.
        presenter.fetchCandidates(dataUrl, selectedGender.equals("male"), selectedGender.equals("female"), "");
    }

    public void setGender(String gender) {
        // Before onViewCreated the presenter is null, so the call is skipped and the gender from
        // the arguments drives the first fetch instead.
        if (presenter != null) presenter.fetchCandidates(dataUrl, gender.equals("male"),
                gender.equals("female"), "");
    }

    @Override
    public void showLoading() {
        // Mirrors hideLoading by starting the spinner only when it is not already refreshing.
        if (!swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void updateCandidates(ArrayList<Candidate> candidates) {
        // A null result keeps the current list; otherwise the new list is handed to
        // adapter.swapData.
        if (candidates != null) adapter.swapData(candidates);
    }
}
