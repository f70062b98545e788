/*
 * Builds a tabbed set of per-state result pages for one configured section. After the layout is
 * inflated, onViewCreated calls initViews. It looks the section up in ConfigManager, reads the
 * section's comma-separated state names and data URLs, and creates one ResultsFragment per state.
 * Each page gets that state's URL plus this fragment's section position, title and navigation
 * position. The pages and names go into a StatesPagerAdapter on the child fragment manager, and
 * the tabs are hidden when there is only one page.
 */
package com.velvino.core.electionNative.electionresult;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Section;
import com.velvino.core.electionNative.common.BaseExtendedNativeElectionFragment;
import com.velvino.core.views.NdtvViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StatesFragment extends BaseExtendedNativeElectionFragment {

    public TabLayout tabLayout;
    public NdtvViewPager viewPager;
    private List<String> statesList;
    private List<String> dataUrlList;

    /**
     * The section is fetched on every call. If there is no section, or either string is empty, the
     * pager gets no adapter and no tabs are built.
     */
    private void initViews(View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.tl_states);
        viewPager = (NdtvViewPager) view.findViewById(R.id.vp_states);
        View progressBar = view.findViewById(R.id.progress_bar);
        // The shared layout's progress bar is hidden at once, and nothing in this class shows it
        // again.
        progressBar.setVisibility(View.GONE);
        Section section = ConfigManager.getInstance().getSection(getSectionPosition(), getNavigationPosition());
        if (null != section) {
            String stateListStr = section.getStateList();
            String dataListUrlStr = section.getDataListUrl();
            statesList = new ArrayList<>();
            dataUrlList = new ArrayList<>();
            if (!TextUtils.isEmpty(stateListStr) && !TextUtils.isEmpty(dataListUrlStr)) {
                // Both strings must contain a comma to be split. For example, "A,B" with "u1,u2"
                // gives two tabs, while "A" with "u1" falls to the else branch and gives one tab.
                // State i is paired with URL i by position.
                if (stateListStr.contains(",") && dataListUrlStr.contains(",")) {
                    statesList = Arrays.asList(stateListStr.split(","));
                    dataUrlList = Arrays.asList(dataListUrlStr.split(","));
                } else {
                    statesList.add(stateListStr);
                    dataUrlList.add(dataListUrlStr);
                }

                //creating results sub fragments
                List<Fragment> fragmentList = new ArrayList<>();
                for (int i = 0; i < statesList.size(); i++) {
                    fragmentList.add(ResultsFragment.newInstance(dataUrlList.get(i), getSectionPosition(), getTitle(), getNavigationPosition()));
                }
                // The child fragment manager makes the pages nested fragments owned by this
                // fragment rather than by the activity.
                StatesPagerAdapter statesPagerAdapter = new StatesPagerAdapter(getChildFragmentManager());
                statesPagerAdapter.setFragments(fragmentList);
                statesPagerAdapter.setTitles(statesList);
                tabLayout.setVisibility((statesPagerAdapter.getCount() == 1) ? View.GONE : View.VISIBLE);
                viewPager.setAdapter(statesPagerAdapter);
                // setupWithViewPager builds the tabs from the adapter already on the pager, so the
                // adapter has to be set first.
                tabLayout.setupWithViewPager(viewPager);
            }
        }
    }

    public static StatesFragment newInstance(String navUrl, int sectionPosition, String title, int navigationPosition) {
        StatesFragment statesFragment = new StatesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("navigation_url", navUrl);
        bundle.putString("title", title);
        bundle.putInt("navigation_position", navigationPosition);
        bundle.putInt("section_position", sectionPosition);
        statesFragment.setArguments(bundle);
        return statesFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_extended_election_native, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }
}
