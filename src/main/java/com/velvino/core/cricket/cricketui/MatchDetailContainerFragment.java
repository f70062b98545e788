/*
 * Hosts a two-page ViewPager2 holding a scorecard fragment and a commentary fragment, with a
 * TabLayoutMediator naming the tabs. Views are looked up in onViewCreated, and the pager is wired
 * in onActivityCreated, which runs after it, so both views exist by then. Selecting a tab updates
 * the activity title, logs a screen view and reloads the banner ad. Every activity cast assumes
 * the host is a MatchDetailactivity.
 */
package com.velvino.core.cricket.cricketui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvino.core.R;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.cricket.adapter.MatchDetailPagerAdapter;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.CrashlyticsHandler;

import java.util.ArrayList;

public class MatchDetailContainerFragment extends BaseFragment {

    public static final String SCORE_CARD_TITLE_TEXT = "Full Scorecard";
    public static final String COMMENTARY_TITLE_TEXT = "Commentary";
    public static final String CRICKET = "Cricket - ";
    private static final String AD_CONTENT_URL = "https://sports.example/cricket";
    /**
     * Filled in setPagerAdapter before the mediator attaches, because applyTabTitle reads it by
     * page position.
     */
    private final String[] mPageTitles = new String[2];
    /**
     * Index 0 holds the scorecard and index 1 the commentary. Entries are appended each time
     * setPagerAdapter runs.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    private ViewPager2 pagerView;
    private TabLayout slidingTabsView;

    private void applyTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(mPageTitles[position]);
    }

    /**
     * Returns the child fragment that the pager's adapter shows at the pager's current item, or
     * null before the pager view and its adapter exist.
     */
    public Fragment getCurrentVisibleChildFragment() {

        if (null != pagerView && null != getChildFragmentManager() && null != getChildFragmentManager().getFragments()) {

            int pagerCurrentPosItem = pagerView.getCurrentItem();

            // Looks the fragment up by "f" plus the adapter's item id, which is the tag
            // ViewPager2's FragmentStateAdapter gives the fragments it adds.
            return null == pagerView.getAdapter() ? null
                    : getChildFragmentManager().findFragmentByTag("f" + pagerView.getAdapter().getItemId(pagerCurrentPosItem));
        }
        return null;
    }

    public final void initViews(View view) {
        slidingTabsView = view.findViewById(R.id.sliding_tab);
        pagerView = view.findViewById(R.id.view_pager);
    }

    public final void loadBanner() {
        // -1 in either navigation position is treated as unset, and no banner is requested.
        if (null != getActivity() && -1 != ((MatchDetailactivity) getActivity()).getNavigationPos() &&
                -1 != ((MatchDetailactivity) getActivity()).getNavigationSectionPos()) {
            loadBannerAd(((MatchDetailactivity) getActivity()).getNavigationPos(),
                    ((MatchDetailactivity) getActivity()).getNavigationSectionPos(), AD_CONTENT_URL, false, -1, false, false,false);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            getActivity().setTitle("Match Detail");
        } catch (Exception e) {
            CrashlyticsHandler.Companion.getInstance().logException(e);
        }
        setPagerAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner loads on resume only while the user-visible hint is set.
        if (getUserVisibleHint()) {
            loadBanner();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Position 0 logs the scorecard screen name and position 1 the commentary name; any other
     * position logs nothing.
     */
    public final void trackTabPosition(int position) {
        switch (position) {
            case 0:
                String screenName = ((MatchDetailactivity) getActivity()).getMatchNameWithNavAndScetion();
                GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), screenName, "");
                break;
            case 1:
                screenName = ((MatchDetailactivity) getActivity()).getMatchNameWithNavAndScetionForCommentary();
                GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), screenName, "");
                break;

        }
    }

    public final void setPagerAdapter() {
        // Leaves a 1500-pixel gap between pages while swiping.
        pagerView.setPageTransformer(new MarginPageTransformer(1500));
        mPageTitles[0] = getActivity().getString(R.string.tab_label_score_card);
        mPageTitles[1] = getActivity().getString(R.string.tab_label_commentary);
        fragments.add(new MatchesScorecardFragment());
        fragments.add(new MatchCommentaryFragment());
        final MatchDetailPagerAdapter adapter = new MatchDetailPagerAdapter(getChildFragmentManager(), getLifecycle(), fragments, this.getActivity());
        pagerView.setAdapter(adapter);
        new TabLayoutMediator(slidingTabsView, pagerView, (tab, position) -> applyTabTitle(tab, position)).attach();
        pagerView.setCurrentItem(0);
        slidingTabsView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        getActivity().setTitle(getResources().getString(R.string.cricket_full_scorecard));
                        trackTabPosition(0);
                        break;
                    case 1:
                        getActivity().setTitle(getResources().getString(R.string.cricket_commentary));
                        trackTabPosition(1);
                        break;
                }

                // Runs for either tab, so every tab switch reloads the banner.
                loadBanner();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        getActivity().setTitle(getResources().getString(R.string.cricket_full_scorecard));
    }


}
