/*
 * Hosts the age-wise break-up screen by stacking child fragments in R.id.frame_layout on top of a
 * bar-stack chart, which is added only when no child fragment exists yet. Choosing a bar segment
 * adds a candidate list, and the all/male/female buttons either add a gender-filtered
 * Common2Fragment or retarget one that is already open. Both kinds go on the back stack, and
 * closeCandidatesFragment and closeGenderFragment remove them by tag. A separate fetch fills in
 * the total-MLA count. The Taboola ad is requested through the ViewVisibleImpl callback when the
 * content scrolls, or straight away when it cannot.
 */
package com.velvino.core.electionNative.infographics.agewise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.velvino.core.R;
import com.velvino.core.electionNative.infographics.base.BaseExtendedInfographicsFragment;
import com.velvino.core.electionNative.infographics.base.Common2Fragment;
import com.velvino.core.electionNative.infographics.callback.ListCallback;
import com.velvino.core.electionNative.infographics.datamanager.CommonDataManager;
import com.velvino.core.electionNative.infographics.pojo.Candidate;
import com.velvino.core.electionNative.infographics.pojo.StackItem;
import com.velvino.core.electionNative.utils.FocusAwareScrollView;
import com.velvino.core.electionNative.utils.TaboolaElectionFragment;
import com.velvino.core.views.fonts.RobotoBoldTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AgeWiseContainerFragment extends BaseExtendedInfographicsFragment implements View.OnClickListener, TaboolaElectionFragment.ViewVisibleImpl {

    /**
     * Filled in asynchronously with the candidate count once the fetch in initViews succeeds.
     */
    private TextView tvTotalCandidates;

    /**
     * Always this fragment, so the listener passed to setScrollListener is this class's
     * isTaboolaViewVisible.
     */
    private TaboolaElectionFragment.ViewVisibleImpl mScrollViewListener;

    private FocusAwareScrollView mScrollView;
    /**
     * Decided once in onViewCreated; when false, no scroll listener is set and the ad is requested
     * directly instead.
     */
    private boolean isScrollable;

    /* Fragment constants */
    private static final String FRAGMENT_BAR_STACK = "fragment_bar_stack";
    /**
     * The close methods use these tags to find the fragment to remove; the bar-stack tag is only
     * set here and never looked up.
     */
    private static final String FRAGMENT_CANDIDATE_LIST = "fragment_candidate_list";
    private static final String FRAGMENT_GENDER = "fragment_gender";

    /**
     * These keys must match the ones BaseExtendedInfographicsFragment.onCreate reads; sectionName
     * is stored under "section_name" and becomes sectionTitle there.
     */
    public static AgeWiseContainerFragment newInstance(int navigationPosition,
                                                       int sectionPosition,
                                                       String navigationTitle,
                                                       String sectionName,
                                                       String tabTitle,
                                                       String itemType,
                                                       String dataUrl,
                                                       String statusColor,
                                                       String statusColorInner,
                                                       String sponsors) {
        Bundle bundle = new Bundle();
        bundle.putInt("navigation_position", navigationPosition);
        bundle.putInt("section_position", sectionPosition);
        bundle.putString("navigation_title", navigationTitle);
        bundle.putString("section_name", sectionName);
        bundle.putString("tab_title", tabTitle);
        bundle.putString("item_type", itemType);
        bundle.putString("data_url", dataUrl);
        bundle.putString("status_color", statusColor);
        bundle.putString("status_color_inner", statusColorInner);
        bundle.putString("sponsors", sponsors);
        AgeWiseContainerFragment ageWiseContainerFragment = new AgeWiseContainerFragment();
        ageWiseContainerFragment.setArguments(bundle);
        return ageWiseContainerFragment;
    }

    public void closeCandidatesFragment() {
        final FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Removes the list added under this tag in onBarStackItemSelected, then calls the
        // no-argument screen-view report.
        ft.remove(getChildFragmentManager().findFragmentByTag(FRAGMENT_CANDIDATE_LIST));
        ft.commitAllowingStateLoss();
        sendScreenViewGAEvent();
    }

    public void closeGenderFragment() {
        final FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Works like closeCandidatesFragment, but for the fragment tagged in openGenderFragment;
        // Common2Fragment's close button calls this.
        ft.remove(getChildFragmentManager().findFragmentByTag(FRAGMENT_GENDER));
        ft.commitAllowingStateLoss();
        sendScreenViewGAEvent();
    }

    public final void initViews(View view) {
        taboolaView = view.findViewById(R.id.taboola_view);
        ((RobotoBoldTextView) view.findViewById(R.id.tv_heading)).setText("Age-wise break-up");
        tvTotalCandidates = view.findViewById(R.id.tv_total_candidates);

        // Scrollable Container
        mScrollView = view.findViewById(R.id.sv_agewise);

        new CommonDataManager().getCandidates(getDataURL(), true, new ListCallback<Candidate>() {
            @Override
            public void onSuccess(ArrayList<Candidate> items) {
                // Only the size of the returned list is used, so 143 items gives "Total MLAs:
                // 143"; the default locale decides how the digits are rendered.
                tvTotalCandidates.setText(String.format(Locale.getDefault(), "Total MLAs: %d", items.size()));
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });

        // All three buttons go to onClick, which maps each id to a gender criterion.
        view.findViewById(R.id.tv_all).setOnClickListener(this);
        view.findViewById(R.id.tv_male).setOnClickListener(this);
        view.findViewById(R.id.tv_female).setOnClickListener(this);
    }

    @Override
    public void isTaboolaViewVisible() {
        // This is the callback registered through setScrollListener in onViewCreated; it requests
        // the ad with the tab title.
        showTaboolaAd(null, getTabTitle());
    }

    public void onBarStackItemSelected(String title, StackItem stackItem) {
        final FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(R.id.frame_layout, AgeWiseCandidateListFragment.newInstance(
                getItemType(),
                getDataURL(),
                getStatusColor(),
                getSponsors(),
                title,
                stackItem.getLabel()), FRAGMENT_CANDIDATE_LIST);
        // The back-stack entry lets Back remove the list, while the bar-stack fragment, added
        // without one, stays underneath.
        ft.addToBackStack(null);
        // commitAllowingStateLoss lets the transaction go through even after state has been saved,
        // at the cost that the change may not be restored.
        ft.commitAllowingStateLoss();
        // If the title has a colon, the screen-view suffix is the part before the first one, so
        // "18-25: 40" gives "18-25". Otherwise title and label are joined, so "Male" and "30-40"
        // give "Male_30-40".
        sendScreenViewGAEvent(title.contains(":") ? title.split(":")[0] : (title + "_" + stackItem.getLabel()));
    }

    @Override
    public void onClick(View view) {
        // Common2Fragment reads each criterion string: "male" and "female" set the matching flag,
        // and "all" leaves both unset.
        switch (view.getId()) {
            case R.id.tv_all:
                openGenderFragment("all");
                break;
            case R.id.tv_male:
                openGenderFragment("male");
                break;
            case R.id.tv_female:
                openGenderFragment("female");
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_age_wise, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must be set before the scroll check below, because it is the listener handed to
        // setScrollListener.
        mScrollViewListener = this;
        initViews(view);

        // The assignment inside the condition keeps the result for the ad check at the end of this
        // method.
        if (isScrollable = canScroll(mScrollView)) {
            setScrollListener(mScrollViewListener, mScrollView);
        }

        /*
         * Open bar stack fragment as the initial child fragment, unless a child fragment is already open.
         * */
        if (getChildFragmentManager().getFragments().size() == 0) {
            // After recreation the child manager restores its own fragments, so adding the chart
            // again would stack a second copy.
            final FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(R.id.frame_layout, AgeWiseBreakupFragment.newInstance(
                    getNavigationPosition(),
                    getSectionPosition(),
                    getDataURL(),
                    getItemType(),
                    getStatusColor()), FRAGMENT_BAR_STACK);
            ft.commitAllowingStateLoss();
            sendScreenViewGAEvent();
        }

        // With no scroll listener the visibility callback never runs, so the ad is requested here
        // unless one has already loaded.
        if (!isScrollable && !isTaboolaAdLoaded) {
            showTaboolaAd(null, getTabTitle());
        }
    }

    public void openGenderFragment(String criteria) {
        // An open gender list is reused rather than stacked again. More than one child means
        // something sits above the chart, and if the newest child is a Common2Fragment it is only
        // handed the new criterion.
        final List<Fragment> fragments = getChildFragmentManager().getFragments();

        // This would be the latest addition
        if (fragments.size() > 1 && fragments.get(fragments.size() - 1) instanceof Common2Fragment) {
            ((Common2Fragment) fragments.get(fragments.size() - 1)).setGender(criteria);
        } else {
            final FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(R.id.frame_layout, Common2Fragment.newInstance(
                    getItemType(),
                    getDataURL(),
                    getStatusColorInner(),
                    getSponsors(),
                    criteria), FRAGMENT_GENDER);
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
        }
        // The criterion is reported as the screen-view suffix whether the list was reused or newly
        // added.
        sendScreenViewGAEvent(criteria);
    }
}
