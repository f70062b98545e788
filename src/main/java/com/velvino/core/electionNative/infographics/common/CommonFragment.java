/*
 * Screen that lists candidates for one infographic tab, driven by a CommonMvpPresenter and shown
 * through a CommonAdapter. newInstance packs the tab's settings into the argument Bundle, and the
 * code reads its settings through inherited getters such as getItemType and getDataURL.
 * onViewCreated must create the Handler before initViews, since initViews posts work through it.
 * The presenter is then attached and asked for data, and it reports back through showLoading,
 * hideLoading and updateCandidates. Pull-to-refresh, the male and female buttons and the search
 * key each start a new fetch.
 */
package com.velvino.core.electionNative.infographics.common;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvino.core.R;
import com.velvino.core.electionNative.infographics.base.BaseExtendedInfographicsFragment;
import com.velvino.core.electionNative.infographics.pojo.Candidate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class CommonFragment extends BaseExtendedInfographicsFragment implements CommonMvpView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Item type values shared with CommonAdapter to choose the row layout, and with
     * updateCandidates to choose the sort key.
     */
    public static final String TYPE_WEALTH = "wealth";
    public static final String TYPE_CRIMINAL = "criminal";
    public static final String TYPE_AGE_WISE = "age-wise";
    private CommonMvpPresenter<CommonMvpView> mPresenter;
    private CommonAdapter commonAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    public TextView tvMale;
    public TextView tvFemale;
    private TextView tvTotalCandidates;
    private EditText etSearchQuery;
    private Handler handler;
    /**
     * Parsed with the same two-part rule and defaults as in CommonAdapter, so the buttons match
     * the row backgrounds.
     */
    private String []colors;

    public static CommonFragment newInstance(int navigationPosition, int position, String navigationTitle, String sectionName, String tabTitle, String itemType, String dataURL, String statusColors, String statusColorsInner, String sponsorsURL) {
        Bundle args = new Bundle();
        args.putInt("navigation_position", navigationPosition);
        args.putInt("section_position", position);
        args.putString("navigation_title", navigationTitle);
        args.putString("section_name", sectionName);
        args.putString("tab_title", tabTitle);
        args.putString("item_type", itemType);
        args.putString("data_url", dataURL);
        args.putString("status_color", statusColors);
        args.putString("status_color_inner", statusColorsInner);
        args.putString("sponsors", sponsorsURL);
        CommonFragment fragment = new CommonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void hideLoading() {
        // Changes the spinner only when its state differs.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Needs handler to be set before it runs. mPresenter is read only later, inside listeners and
     * posted runnables.
     */
    public final void initViews(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        tvMale = view.findViewById(R.id.tv_male);
        tvMale.setOnClickListener(this);
        tvFemale = view.findViewById(R.id.tv_female);
        tvFemale.setOnClickListener(this);
        //At pos 0 there is male color && on pos 1 there is a female color
        if (!TextUtils.isEmpty(getStatusColor()) && getStatusColor().contains(",") && getStatusColor().split(",").length == 2) {
            colors = getStatusColor().split(",");
        } else {
            //Default
            colors = new String[2];
            colors[0] = "4897F1";
            colors[1] = "263C53";
        }
        tvMale.setBackgroundColor(Color.parseColor("#"+colors[0]));
        tvFemale.setBackgroundColor(Color.parseColor("#"+colors[1]));

        TextView tvHeading = (TextView) view.findViewById(R.id.tv_heading);
        // Any type other than wealth, including age-wise, gets the criminal-record heading.
        if (getItemType().equalsIgnoreCase(TYPE_WEALTH)) {
            tvHeading.setText(getResources().getString(R.string.label_how_rich_are_your_mlas));
        } else {
            tvHeading.setText(getResources().getString(R.string.label_criminal_record_of_your_mlas));
        }

        tvTotalCandidates = (TextView) view.findViewById(R.id.tv_total_candidates);

        etSearchQuery = view.findViewById(R.id.et_search_query);
        etSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key starts a fetch, passing the trimmed query with both gender
                // flags false. Returning true marks the action as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.fetchCandidates(getDataURL(), false, false, etSearchQuery.getText().toString().trim());
                        }
                    });
                    return true;
                }
                return false;
            }
        });
        final RecyclerView rvCandidates = view.findViewById(R.id.rv_candidates);
        rvCandidates.setLayoutManager(new LinearLayoutManager(getActivity()));
        commonAdapter = new CommonAdapter(getItemType(), getStatusColor(), getSponsors());
        // The adapter is set in a posted runnable, so it runs after the current view setup on the
        // main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                rvCandidates.setAdapter(commonAdapter);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each button starts a new fetch with only its own gender flag set and no search query.
        switch (view.getId()) {
            case R.id.tv_female:
                mPresenter.fetchCandidates(getDataURL(), false, true, null);
                break;

            case R.id.tv_male:
                mPresenter.fetchCandidates(getDataURL(), true, false, null);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.cleanUp();
    }

    @Override
    public void onRefresh() {
        // Clearing the search box keeps it in step with the unfiltered fetch that follows.
        etSearchQuery.setText("");
        if (mPresenter != null) {
            mPresenter.fetchCandidates(getDataURL());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here: handler must exist before initViews, and the view is attached before
        // the first fetch so results have somewhere to go.
        handler = new Handler();
        sendScreenViewGAEvent();
        initViews(view);
        mPresenter = new CommonPresenter<>();
        mPresenter.attachView(this);
        mPresenter.fetchCandidates(getDataURL());
    }

    @Override
    public void showLoading() {
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void updateCandidates(ArrayList<Candidate> candidates) {
        // Null or empty results are ignored, so the adapter keeps the list it last showed.
        if (candidates != null && candidates.size() != 0) {
            // Copy taken before the in-place sort, so the catch below can restore the original
            // order.
            ArrayList<Candidate> received = new ArrayList<>(candidates);
            try {
                // Sorts descending by assets for wealth and by cases for criminal. Age-wise keeps
                // the received order, and empty values go last.
                Collections.sort(candidates, new Comparator<Candidate>() {
                    public int compare(Candidate obj1, Candidate obj2) {
                        switch (getItemType()) {
                            case TYPE_WEALTH:
                                // compare("5", "12") is positive, which puts 12 first.
                                return compareDescending(obj1.getTotalAssets(), obj2.getTotalAssets());

                            case TYPE_CRIMINAL:
                                return compareDescending(obj1.getCasesTotal(), obj2.getCasesTotal());
                            default:
                                return 0;
                        }
                    }
                });
            } catch (Exception e) {
                // unparsable numbers leave the list in its received order
                candidates.clear();
                candidates.addAll(received);
            }

            if (candidates.size() > 0) {
                // The count comes from the presenter's getTotalCandidates, not from the size of
                // this list.
                tvTotalCandidates.setText(String.format(Locale.getDefault(), "Total MLAs: %d", mPresenter.getTotalCandidates()));
            }
            commonAdapter.swapData(candidates);
        }
    }

    /**
     * Orders two numeric strings from high to low and puts empty values after non-empty ones. For
     * ("", "7") it returns 1, so the empty value sorts later. Text that BigDecimal cannot parse
     * throws NumberFormatException to the caller.
     */
    private static int compareDescending(String a, String b) {
        boolean emptyA = TextUtils.isEmpty(a);
        boolean emptyB = TextUtils.isEmpty(b);
        if (emptyA || emptyB) {
            return emptyA == emptyB ? 0 : (emptyA ? 1 : -1);
        }
        return new BigDecimal(b).compareTo(new BigDecimal(a));
    }
}
