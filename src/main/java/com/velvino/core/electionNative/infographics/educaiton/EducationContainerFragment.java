/*
 * Hosts the education infographic: a heading, a total count and a frame whose child fragments
 * switch between the pie chart, a party-wise breakup and a party's candidate list. Each child is
 * added under a fixed tag so later calls can find and remove it. The back and party-wise buttons
 * swap visibility to match what is on top. A screen view event is sent on each switch. The ad is
 * shown at once when the scroll view cannot scroll, and otherwise through the scroll listener
 * callback.
 */
package com.velvino.core.electionNative.infographics.educaiton;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvino.core.R;
import com.velvino.core.electionNative.infographics.base.BaseExtendedInfographicsFragment;
import com.velvino.core.electionNative.utils.FocusAwareScrollView;
import com.velvino.core.electionNative.utils.TaboolaElectionFragment;

import java.util.Locale;

public class EducationContainerFragment extends BaseExtendedInfographicsFragment implements View.OnClickListener, TaboolaElectionFragment.ViewVisibleImpl {

    public TextView tvHeading;
    public TextView tvTotalCandidates;
    public Button btnPartyWiseBreakup, btnBack;
    /**
     * Tags under which child fragments are added and later looked up by tag.
     */
    private final String FRAGMENT_EDUCATION_PIE_CHART = "education_pie_chart_fragment";
    private final String FRAGMENT_PARTY_WISE_BREAKUP = "education_wise_breakup_fragment";
    private final String FRAGMENT_EDUCATION_CANDIDATE_LIST = "education_candidate_list";


    private FocusAwareScrollView scrollView;
    /**
     * Result of canScroll, kept so the ad decision in onViewCreated can reuse it.
     */
    private boolean isScrollable;

    private TaboolaElectionFragment.ViewVisibleImpl mScrollViewListener;

    public static EducationContainerFragment newInstance(int pagePosition,
                                                         int position,
                                                         String navigationTitle,
                                                         String sectionName,
                                                         String tabTitle, String item,
                                                         String dataUrl, String statusColor, String statusColorInner, String sponsors) {
        Bundle b = new Bundle();
        b.putInt("navigation_position", pagePosition);
        b.putInt("section_position", position);
        b.putString("navigation_title", navigationTitle);
        b.putString("section_name", sectionName);
        b.putString("tab_title", tabTitle);
        b.putString("item_type", item);
        b.putString("data_url", dataUrl);
        b.putString("status_color", statusColor);
        b.putString("status_color_inner", statusColorInner);
        b.putString("sponsors", sponsors);
        EducationContainerFragment fragment = new EducationContainerFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_education_container, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mScrollViewListener = this;
        initViews(view);

        // The assignment inside the condition stores the result for the ad check below; only a
        // scrollable view registers this fragment as its scroll listener.
        if (isScrollable = canScroll(scrollView)) {
            setScrollListener(mScrollViewListener, scrollView);
        }

        // Adding only when no child exists avoids stacking a second pie chart when the fragment
        // manager has restored earlier children.
        if (getChildFragmentManager().getFragments().size() == 0) {
            getChildFragmentManager().beginTransaction().add(R.id.frame_layout, EducationPieChartFragment.newInstance(getItemType(), getDataURL(), getStatusColor(), getSponsors()), FRAGMENT_EDUCATION_PIE_CHART).commitAllowingStateLoss();

            sendScreenViewGAEvent();
        }
        // A view that cannot scroll gets the ad at once, as long as none has been loaded yet.
        if (!isScrollable && !isTaboolaAdLoaded) {
            showTaboolaAd(null, getTabTitle());
        }
    }

    public final void initViews(View view) {

        tvHeading = view.findViewById(R.id.tv_heading);
        tvHeading.setText("How educated are your MLAs?");
        taboolaView = view.findViewById(R.id.taboola_view);
        tvTotalCandidates = view.findViewById(R.id.tv_total_candidates);
        scrollView = view.findViewById(R.id.sv_education);

        btnPartyWiseBreakup = view.findViewById(R.id.btn_party_wise_breakup);
        btnPartyWiseBreakup.setOnClickListener(this);

        btnBack = view.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_back:
                showPieChart();
                break;

            case R.id.btn_party_wise_breakup:
                showPartyWiseBreakup();
                break;
        }

    }

    public void setTotalCandidates(int totalCandidates) {
        // Formats with the default locale; for example 42 gives "Total MLAs: 42".
        tvTotalCandidates.setText(String.format(Locale.getDefault(), "Total MLAs: %d", totalCandidates));
    }

    public final void showPieChart() {
        // The candidate list is removed with commitNow so it is gone before the breakup removal is
        // queued. Both removals leave the pie chart added in onViewCreated as the visible child.
        if (getChildFragmentManager().findFragmentByTag(FRAGMENT_EDUCATION_CANDIDATE_LIST) != null) {
            getChildFragmentManager().beginTransaction().remove(getChildFragmentManager().findFragmentByTag(FRAGMENT_EDUCATION_CANDIDATE_LIST)).commitNowAllowingStateLoss();
        }

        getChildFragmentManager().beginTransaction().remove(getChildFragmentManager().findFragmentByTag(FRAGMENT_PARTY_WISE_BREAKUP)).commitAllowingStateLoss();
        sendScreenViewGAEvent();

        // Buttons swap only while the party-wise button is hidden.
        if (btnPartyWiseBreakup.getVisibility() == View.INVISIBLE) {
            btnPartyWiseBreakup.setVisibility(View.VISIBLE);
            btnBack.setVisibility(View.INVISIBLE);
        }

    }

    public final void showPartyWiseBreakup() {
        // Adds the breakup on top of the pie chart and records the transaction on the back stack.
        getChildFragmentManager().beginTransaction().add(R.id.frame_layout, EducationWiseBreakupFragment.newInstance(getItemType(), getDataURL(),
                getStatusColorInner(),
                getSponsors()), FRAGMENT_PARTY_WISE_BREAKUP).addToBackStack(null).commitAllowingStateLoss();

        sendScreenViewGAEvent("Party-wise breakup");

        if (btnBack.getVisibility() == View.INVISIBLE) {
            btnBack.setVisibility(View.VISIBLE);
            btnPartyWiseBreakup.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void isTaboolaViewVisible() {
        showTaboolaAd(null, getTabTitle());
    }

    public void openEducationCandidatesListFragment(String partyName, String educationLevel) {
        // Adds the list on top of the frame, then derives the event label. "Alpha:rest" gives
        // "Alpha", while "Alpha" with level "Graduates" gives "Alpha_Graduates". partyName is
        // reassigned only after newInstance, so the list fragment still receives the full string.
        getChildFragmentManager().beginTransaction().add(R.id.frame_layout, EducationCandidateListFragment.newInstance(getItemType(), getDataURL(), getStatusColor(), getStatusColorInner(), getSponsors(), partyName, educationLevel), FRAGMENT_EDUCATION_CANDIDATE_LIST).addToBackStack(null).commitAllowingStateLoss();
        if (partyName.contains(":")) {
            String[] arr = partyName.split(":");
            partyName = arr[0];
        } else {
            partyName = partyName + "_" + educationLevel;
        }

        sendScreenViewGAEvent(partyName);
    }

    public void closeEducationCandidatesListFragment() {
        // Removes the list by its tag, leaving the child beneath it visible, and sends the default
        // screen view event.
        getChildFragmentManager().beginTransaction().remove(getChildFragmentManager().findFragmentByTag(FRAGMENT_EDUCATION_CANDIDATE_LIST)).commitAllowingStateLoss();
        sendScreenViewGAEvent();

    }
}
