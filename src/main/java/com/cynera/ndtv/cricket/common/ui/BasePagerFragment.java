/*
 * Shows the tabbed pager for one navigation entry, which DataManager looks up by the position
 * passed in the arguments. onCreateView reads the arguments, hides the bottom disclaimer, styles
 * the tab strip and shows the top disclaimer. onActivityCreated sets the toolbar title and hides
 * the tab strip when needed. It then builds the BasePagerAdapter, either at once or after a
 * matches download, and reports a screen name and banner ad for the first tab. onPageSelected
 * repeats that reporting for each selected tab. mIsRemoveLiveTab is set by the download callback
 * and read both when the adapter is built and when a pager position is mapped to a section index.
 */
package com.cynera.ndtv.cricket.common.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.ContentConfigManager;
import com.cynera.ndtv.cricket.common.CricketApplication;
import com.cynera.ndtv.cricket.common.customviews.ZoomOutPageTransformer;
import com.cynera.ndtv.cricket.common.dto.Navigation;
import com.cynera.ndtv.cricket.common.dto.Section;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.ui.adapter.BasePagerAdapter;
import com.cynera.ndtv.cricket.common.utilities.Constants;
import com.cynera.ndtv.cricket.common.utilities.Log;
import com.cynera.ndtv.cricket.common.utilities.Utility;
import com.cynera.ndtv.cricket.custom.PagerSlidingTabStrip;
import com.cynera.ndtv.cricket.matches.MatchesManager;
import com.cynera.ndtv.cricket.matches.dto.MatchesDTO;
import com.cynera.ndtv.cricket.notificationhub.ui.RecyclerViewWithSwipeRefreshFragment;
import com.cynera.ndtv.cricket.schedule.ScheduleManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class BasePagerFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
        Constants.BundleKeys, Constants.SectionTypeConstants, Constants.NavigationConstants {

    private ViewPager mViewPager;
    private int mNavigationPosition;
    private ToolbarListener mToolbarTitleListener;
    private PagerSlidingTabStrip mSlidingTabs;
    private TextView mTopDisclaimerTV;
    private ProgressBar mProgressBar;
    private int mSectionPosition, mListItemPosition;
    private boolean mIsRemoveLiveTab = false;
    private boolean mIsSectionPositionShifted = false;
    long lastTimeStamp = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View baseView = inflater.inflate(R.layout.base_pager_fragment, container, false);
        // The inflating context must implement ToolbarListener, or this cast throws
        // ClassCastException.
        mToolbarTitleListener = (ToolbarListener) inflater.getContext();
        // Must run first, because every later step reads mNavigationPosition from DataManager.
        extractArguments();
        // This reads the navigation's title without a null check, so a navigation must exist at
        // this position.
        checkForBottomDisclaimerHide();
        // Must come before checkAndLoadTopDisclaimer, which writes to mTopDisclaimerTV.
        initViews(baseView);
        if (DataManager.INSTANCE.getNavigation(mNavigationPosition) != null)
            checkAndLoadTopDisclaimer(DataManager.INSTANCE.getNavigation(mNavigationPosition).title);
        return baseView;
    }

    private void checkForBottomDisclaimerHide() {
        // Hides the bottom disclaimer for every navigation except those titled "matches" or
        // "Schedule", ignoring case. The activity must implement DisclaimerBottomListener.
        if (!DataManager.INSTANCE.getNavigation(mNavigationPosition).title.equalsIgnoreCase("matches") && !DataManager.INSTANCE.getNavigation(mNavigationPosition).title.equalsIgnoreCase("Schedule")) {
            ((DisclaimerBottomListener) getActivity()).hideDisclaimer();
        }
    }

    private void extractArguments() {
        if (getArguments() != null) {
            // Missing keys default to 0. With no arguments at all, the three positions keep their
            // int default of 0, so the first navigation, section and item are used.
            mNavigationPosition = getArguments().getInt("navigation_position", 0);
            mSectionPosition = getArguments().getInt("section_position", 0);
            mListItemPosition = getArguments().getInt("list_item_position", 0);

        }
    }

    private void checkAndLoadTopDisclaimer(String title) {
        // An empty title leaves the disclaimer's visibility as the layout sets it.
        if (!TextUtils.isEmpty(title)) {
            String disclaimer = ContentConfigManager.getInstance().getTopDisclaimerForNavigation(title);
            if (!TextUtils.isEmpty(disclaimer)) {
                mTopDisclaimerTV.setText(disclaimer);
                mTopDisclaimerTV.setVisibility(View.VISIBLE);
            } else
                mTopDisclaimerTV.setVisibility(View.GONE);
        }
    }

    private void initViews(View baseView) {
        mSlidingTabs = (PagerSlidingTabStrip) baseView.findViewById(R.id.matches_tab_layout);
        mTopDisclaimerTV = (TextView) baseView.findViewById(R.id.disclaimer_top_tv);
        // Schedule gets a white strip with a header-coloured indicator and its own text colours.
        // Every other navigation gets the reverse: a header-coloured strip with a white indicator.
        if (DataManager.INSTANCE.getNavigation(mNavigationPosition) != null && !TextUtils.isEmpty(DataManager.INSTANCE.getNavigation(mNavigationPosition).title) && DataManager.INSTANCE.getNavigation(mNavigationPosition).title.equalsIgnoreCase("Schedule")) {
            mSlidingTabs.setIndicatorHeight(Utility.convertPixToDp(5, getActivity()));
            mSlidingTabs.setIndicatorColor(getResources().getColor(R.color.header_layout_color));
            mSlidingTabs.setBackgroundColor(getResources().getColor(R.color.white));
            mSlidingTabs.setDeactivateTextColor(getResources().getColor(R.color.home_screen_tab_unselected));
            mSlidingTabs.setTextColor(getResources().getColor(R.color.selected_menu_item));
            mSlidingTabs.setDividerColor(0xffffff);
        } else {
            mSlidingTabs.setIndicatorHeight(Utility.convertPixToDp(5, getActivity()));
            mSlidingTabs.setIndicatorColor(getResources().getColor(R.color.white));
            mSlidingTabs.setBackgroundColor(getResources().getColor(R.color.header_layout_color));
        }
        mViewPager = (ViewPager) baseView.findViewById(R.id.base_view_pager);
        // Set a PageTransformer
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        // This fragment is registered as the page-change listener through the tab strip rather
        // than directly on mViewPager.
        mSlidingTabs.setOnPageChangeListener(this);
        mProgressBar = baseView.findViewById(R.id.progress_bar);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            Navigation navigation = DataManager.INSTANCE.getNavigation(mNavigationPosition);
            if (mToolbarTitleListener != null && navigation != null) {
                mToolbarTitleListener.setToolbarTitle(navigation.title);
            }
            // Both calls request the sections again on their own, so neither depends on the
            // other's result.
            handleSlidingTabVisibility();
            launchBasePagerAdapter();
            AtomicReference<String> screenName = new AtomicReference<>("");
            // Copies the flag's current value; a later change made by the matches download is not
            // seen by this callback.
            boolean removeTab = mIsRemoveLiveTab;

            DataManager.INSTANCE.getSectionByNavPos(mNavigationPosition, sections -> {
                if (sections != null && !sections.isEmpty() && sections.get(0) != null) {
                    String navigationTitle = navigation.title;
                    String sectionTitle = sections.get(0).title;
                    // Picks the titles for the screen name. For example, navigation "Matches" with
                    // sections Recent, Live and Upcoming gives navigationTitle "Upcoming" and the
                    // screen name "/Upcoming/Recent". With sections Live, Recent and Upcoming it
                    // gives "/Matches/Recent". The Live case needs at least three sections even
                    // though it reads index 1.
                    if(removeTab && sectionTitle.equalsIgnoreCase("Summary")) {
                        if(1 < sections.size()) {
                            navigationTitle = sections.get(1).title;
                        }
                    } else if (sectionTitle.equalsIgnoreCase("Recent")) {
                        if(2 < sections.size()) {
                            navigationTitle = sections.get(2).title;
                        }
                    }  else if (sectionTitle.equalsIgnoreCase("Live")) {
                        if(2 < sections.size()) {
                            sectionTitle = sections.get(1).title;
                        }
                    }
                    screenName.set("/" + navigationTitle + (!TextUtils.isEmpty(sectionTitle) ? "/" + sectionTitle : ""));
                    if (castToListClkListner() != null)
                        castToTrackListner().onPageVisted("/" + navigationTitle + "/" + sectionTitle);
                    pushNonArticleScreenValue(screenName.get());
                }
                // A banner is set here only when the first tab was requested.
                if (mSectionPosition == 0)
                    setBannerID(navigation, sections, screenName.get());
            });

        }
    }

    /**
     * For navigation type 34, the adapter is not built here. Each section of type 22 starts a
     * matches download that builds it when it succeeds or fails; one without a url builds it at
     * once. subIndex counts every section, not only the matching ones.
     */
    private void launchBasePagerAdapter() {
        Navigation navigation = DataManager.INSTANCE.getNavigation(mNavigationPosition);
        DataManager.INSTANCE.getSectionByNavPos(mNavigationPosition, sections -> {
            if (navigation.type == 34) {
                int subIndex = 0;
                for (Section section : sections) {
                    if (22 == section.type) {
                        downloadAndCheckForLiveMatchesAndLaunchPager(section, mNavigationPosition, subIndex);
                    }
                    subIndex++;
                }
            } else {
                setBasePagerAdapter();
            }
        });

    }

    private void setBasePagerAdapter() {
        // Guards against calls from download callbacks that arrive after the fragment has been
        // detached.
        if (isAdded()) {
            // The adapter receives the live-tab flag as it is at this moment, so each rebuild
            // reflects the latest download result.
            final BasePagerAdapter adapter = new BasePagerAdapter(getChildFragmentManager(), getActivity(), mNavigationPosition, mSectionPosition, mListItemPosition, mIsRemoveLiveTab);
            mViewPager.setAdapter(adapter);
            mSlidingTabs.setViewPager(mViewPager);
            // When the first tab is "recent", the requested position moves back one (2 becomes 1,
            // 0 stays 0). This changes the field, and is done only once.
            if ("recent".equalsIgnoreCase(String.valueOf(mViewPager.getAdapter().getPageTitle(0)))) {
                if(mSectionPosition >= 1 && !mIsSectionPositionShifted) {
                    mSectionPosition -= 1;
                    mIsSectionPositionShifted = true;
                }
            }
            // Out-of-range positions, such as 5 with three tabs, leave the pager on its default
            // page.
            if (mSectionPosition < adapter.getCount()) {
                mViewPager.setCurrentItem(mSectionPosition);
            }
        }
    }

    public Fragment getHomeFragmentFromPager() {
        // Returns null until the adapter is set, for example while a matches download is still
        // running.
        if (mViewPager != null && mViewPager.getAdapter() != null)
            return ((BasePagerAdapter) mViewPager.getAdapter()).getHomeFragment();
        return null;
    }

    private void handleSlidingTabVisibility() {
        DataManager.INSTANCE.getSectionByNavPos(mNavigationPosition, sections -> {
            if (sections != null && !sections.isEmpty()) {
                // If the first section matches the text_international string, the strip stays
                // visible whatever the count. Otherwise a single section hides it, and an empty or
                // null list changes nothing.
                if (CricketApplication.getAppContext().getString(R.string.text_international).equalsIgnoreCase(sections.get(0).title)) {
                    return;
                } else if (1 == sections.size()) {
                    mSlidingTabs.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Navigation navigation = DataManager.INSTANCE.getNavigation(mNavigationPosition);
        if (getActivity() != null && navigation != null) {
            if (navigation.title.equalsIgnoreCase(CricketApplication.getAppContext().getString(R.string.label_schedule))) {
                ((OnSchedulePageChangeListener) getActivity()).onSchedulePageChanged(position);
                ScheduleManager.getInstance().setSectionPosition(position);
            }

            AtomicReference<String> screenName = new AtomicReference<>("");
            int index = position;
            // When the live tab is removed, pager positions sit one behind section indexes.
            // Position 0 maps to section 1, and position 2 maps to section 3.
            if (mIsRemoveLiveTab) {
                index = position + 1;
            }
            int finalIndex = index;
            DataManager.INSTANCE.getSectionByNavAndSecPos(mNavigationPosition, finalIndex, sections -> {
                if (sections != null && !sections.isEmpty() && sections.get(0) != null) {
                    String navigationTitle = navigation.title;
                    String sectionTitle = sections.get(0).title;
                    castToTrackListner().onPageVisted("/" + navigationTitle + "/" + sectionTitle);
                    screenName.set("/" + navigationTitle + (!TextUtils.isEmpty(sectionTitle) ? "/" + sectionTitle : ""));
                    pushNonArticleScreenValue(screenName.get());
                }
                // This runs even with null or empty sections. The banner then falls back to the
                // navigation's ad id with an empty screen name.
                setBannerID(navigation, sections, screenName.get());
            });
        }
    }
    private void setBannerID(Navigation navigation,  List<Section> sections, String screenName) {
        // Nothing loads unless banner ads are enabled. The first section's dfp_ad_site_id wins,
        // and the navigation's id is used when it is empty.
        if (Utility.getBannerAdStatus()) {
            if (getActivity() != null && (BaseActivity) getActivity() != null) {
                if (sections != null && !sections.isEmpty() && sections.get(0) != null && !TextUtils.isEmpty(sections.get(0).dfp_ad_site_id)) {
                    ((BaseActivity) getActivity()).loadBannerAd(sections.get(0).dfp_ad_site_id, screenName);
                } else
                    ((BaseActivity) getActivity()).loadBannerAd(navigation.dfp_ad_site_id, screenName);
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onDestroy() {
        // The activity must implement OnSchedulePageLoadListener. It is notified for every
        // navigation, not only Schedule.
        if (getActivity() != null)
            ((OnSchedulePageLoadListener) getActivity()).onSchedulePageDestroy();
        // Reads the title without a null check, so a navigation must still exist at this position.
        if (DataManager.INSTANCE.getNavigation(mNavigationPosition).title.equalsIgnoreCase("Schedule"))
            ScheduleManager.getInstance().cleanUp();
        // Drops the reference to the host activity that was stored in onCreateView.
        mToolbarTitleListener = null;
        super.onDestroy();
    }

    /**
     * Both callbacks return early once the fragment has lost its activity. On failure only the
     * spinner is hidden and the adapter is built with the current live tab flag.
     */
    private void downloadAndCheckForLiveMatchesAndLaunchPager(Section section, final int navigationPosition, final int sectionIndex) {
        String url = section.url;
        if (TextUtils.isEmpty(url)) {
            setBasePagerAdapter();
            return;
        }
        setProgressBarVisibility(View.VISIBLE);
        // Every "@state" placeholder is replaced with the literal 4 before the request.
        String finalUrl = url.replace("@state", "4");
        MatchesManager.getInstance().getMatches(getActivity(), finalUrl, new MatchesDownloadListener() {
            @Override
            public void onMatchesDownloadFailed() {
                if (getActivity() == null)
                    return;
                setBasePagerAdapter();
                setProgressBarVisibility(View.GONE);
            }

            @Override
            public void onMatchesDownloadSuccess(MatchesDTO matches) {
                if (getActivity() == null)
                    return;
                boolean liveMatchPresent = Utility.isLiveMatchPresent(matches);
                Log.e("BasePagerFragment", "Response=" + matches.data);
                Log.e("BasePagerFragment", "liveMatchPresent=" + liveMatchPresent);
                // The flag is true when no live match is present. Each type 22 section's callback
                // rebuilds the adapter, so the callback that finishes last decides the tabs.
                mIsRemoveLiveTab = !liveMatchPresent;
                Log.e("BasePagerFragment", "liveMatchPresent Change=" + mIsRemoveLiveTab);
                setBasePagerAdapter();
                setProgressBarVisibility(View.GONE);
            }
        });
    }

    private void setProgressBarVisibility(int visibility) {
        // Tolerates calls made before initViews has assigned the progress bar.
        if (null != mProgressBar) {
            mProgressBar.setVisibility(visibility);
        }
    }

    protected void addAnalytics() {
        // Only the first child fragment of a known list type is resumed for analytics. A
        // ListFragment also receives the pager's current item, and fragments of any other type are
        // skipped.
        if (mViewPager != null && mViewPager.getAdapter() != null && mViewPager.getAdapter() instanceof BasePagerAdapter) {
            final List<Fragment> fragments = ((BasePagerAdapter) mViewPager.getAdapter()).getCurrentFragment();
            for (Fragment fragment : fragments) {
                if (fragment instanceof ListFragment) {
                    ((ListFragment) fragment).onResumeFromBackStack(mViewPager.getCurrentItem());
                    break;
                } else if (fragment instanceof RecyclerViewWithSwipeRefreshFragment) {
                    ((RecyclerViewWithSwipeRefreshFragment) fragment).onResumeFromBackStack();
                    break;
                } else if (fragment instanceof RecyclerViewFragment) {
                    ((RecyclerViewFragment) fragment).onResumeFromBackStack();
                    break;
                } else if (fragment instanceof ListFragmentWithoutNested) {
                    ((ListFragmentWithoutNested) fragment).onResumeFromBackStack();
                    break;

                }
            }
        }
    }
}
