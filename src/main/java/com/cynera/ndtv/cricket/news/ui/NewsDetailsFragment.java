/*
 * Shows a swipeable pager of news detail pages for one section, opening at the item chosen in the
 * list. The fragment arguments give navigation, section and item positions. onCreateView builds
 * NewsPagerAdapter from these and looks up the section's cached NewsDTO in NewsManager under
 * section url plus navigation position plus section position. Selecting a page reports analytics,
 * loads a bottom banner ad and tells that page fragment it is selected. Scrolling stores the
 * item's device, title and link in NewsManager, which the share action reads back. The host
 * activity is cast to DrawerListener, ToolbarListener, OnNewsDetailFragmentListener and
 * BaseActivity, and the drawer stays locked closed until detach.
 */
package com.cynera.ndtv.cricket.news.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.dto.Navigation;
import com.cynera.ndtv.cricket.common.dto.Section;
import com.cynera.ndtv.cricket.common.dto.ShareItem;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.ui.BaseActivity;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.utilities.Constants;
import com.cynera.ndtv.cricket.news.NewsManager;
import com.cynera.ndtv.cricket.news.dto.NewsDTO;
import com.cynera.ndtv.cricket.news.ui.adapter.NewsPagerAdapter;

public class NewsDetailsFragment extends BaseFragment implements Constants.BundleKeys {

    private ViewPager mviewpager;
    private NewsPagerAdapter mPageradapter;
    WebView mWebView;
    /**
     * Read from the arguments with default 0; the value -1 means no navigation entry, which skips
     * ads and page notification on selection.
     */
    private int mNavigationPosition;
    private int mSectionPosition;
    private int mListItemSelected;
    private DrawerListener mDrawerListener;
    /**
     * The section's cached response, used only to build analytics labels; it is loaded by
     * initTrackData and cleared in onDestroy.
     */
    private NewsDTO mNewsDTO;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement DrawerListener.
        mDrawerListener = (DrawerListener) activity;
    }

    public interface OnNewsDetailFragmentListener {
        void onNewsDetailFragmentLoad();
        void onNewsDetailFragmentDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Puts the navigation entry's own title back on the toolbar when leaving the details view,
        // skipping a missing entry or an empty title.
        Navigation mNavigation = DataManager.INSTANCE.getNavigation(mNavigationPosition);
        if(mNavigation != null && !TextUtils.isEmpty(mNavigation.title)){
            ((ToolbarListener)getActivity()).setToolbarTitle(mNavigation.title);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mDrawerListener.setDrawerLayoutMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the drawer closed and unopenable while the details pager is shown; onDetach
        // unlocks it again.
        mDrawerListener.setDrawerLayoutMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        ((ToolbarListener)getActivity()).setToolbarTitle(getString(R.string.news_back));
        ((OnNewsDetailFragmentListener) getActivity()).onNewsDetailFragmentLoad();

        // onCreateView has already run extracBundle and initTrackData, so repeating them here
        // re-reads the same arguments and cache entry.
        extracBundle();

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        View mNewsDetailView = inflater.inflate(R.layout.new_detail_view,
                null);
        extracBundle();
        initTrackData();
    }

    /**
     * Without arguments the three positions keep their current values, which start at 0.
     */
    private void extracBundle(){
        if(getArguments() != null){
            mNavigationPosition = getArguments().getInt(
                    "navigation_position", 0);

            mSectionPosition = getArguments().getInt(
                    "news_section_position", 0);

            mListItemSelected  = getArguments().getInt(
                    "news_item_selected", 0);

        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_detail_view, container, false);


        extracBundle();
        initTrackData();
        mviewpager = (ViewPager) view.findViewById(R.id.viewpager);

        // The adapter builds its pages from the positions alone; this fragment does not pass it
        // any news data.
        mPageradapter = new NewsPagerAdapter(getChildFragmentManager(),
                mNavigationPosition, mSectionPosition, mListItemSelected);

        mviewpager.setAdapter(mPageradapter);
        mPageradapter.notifyDataSetChanged();
        mviewpager.setCurrentItem(mListItemSelected);
        // ViewPager raises any limit below 1 to 1, so one page on each side is still kept alive.
        mviewpager.setOffscreenPageLimit(0);

        // The page change listener is attached only below, so the starting page is told it is
        // selected here; a page the adapter has not created yet is skipped.
        if(mviewpager != null && mviewpager.getAdapter() != null && mviewpager.getAdapter() instanceof NewsPagerAdapter){
            NewsPagerFragment mNewsPagerFragment = ((NewsPagerAdapter)mviewpager.getAdapter()).getCurrentFragment(mListItemSelected);

            if(mNewsPagerFragment != null){
                mNewsPagerFragment.pageSelected();

            }
        }

        mviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Analytics run before the navigation check, so they are reported even when the
                // navigation position is -1.
                trackNewsDetailPage(position);


                if (-1 != mNavigationPosition) {
                    Navigation mNavigation = DataManager.INSTANCE
                            .getNavigation(mNavigationPosition);
                    if (mNavigation != null ) {

                        // Uses the navigation entry's ad site id, falling back to DataManager's
                        // custom API URL for id 106 when it is empty.
                        String dfpAdSiteId = !TextUtils.isEmpty(mNavigation.dfp_ad_site_id) ? mNavigation.dfp_ad_site_id : DataManager.INSTANCE
                                .getCustomAPIURL(106);
                        ((BaseActivity) getActivity())
                                .loadBannerAd(dfpAdSiteId, "Detailbottom");

                        if (mviewpager != null && mviewpager.getAdapter() != null && mviewpager.getAdapter() instanceof NewsPagerAdapter) {
                            NewsPagerFragment mNewsPagerFragment = ((NewsPagerAdapter) mviewpager.getAdapter()).getCurrentFragment(position);
                            if(mNewsPagerFragment != null){
                                mNewsPagerFragment.pageSelected();

                            }

                        }
                    }
                }

            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Remember the news item currently shown so the share action can use it
                Section mSection = DataManager.INSTANCE.getSection(mSectionPosition,mNavigationPosition);
                // Same key as initTrackData: a section url "u" with navigation 2 and section 1
                // gives "u21". ViewPager calls this for each scroll step with the leftmost visible
                // position, so the stored selection follows that page until scrolling settles.
                NewsDTO mNewsData = NewsManager.getInstance().getResponseFromHashMap(mSection.url+mNavigationPosition+mSectionPosition);
                // The size check keeps a pager position beyond the cached results from causing an
                // IndexOutOfBoundsException.
                if(mNewsData != null && mNewsData.results != null && mNewsData.results.size() > position){
                    NewsManager.getInstance().setSelectedNewsItem(mNewsData.results.get(position).device);
                    NewsManager.getInstance().setSelectedNewsItemTitle(mNewsData.results.get(position).title);
                    NewsManager.getInstance().setSelectedNewsItemShareLink(mNewsData.results.get(position).link);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });
        return view;
    }

    /**
     * Reads the cache only once, so responses cached after this call are not seen by
     * trackNewsDetailPage.
     */
    private void initTrackData(){
        Section mSection = DataManager.INSTANCE.getSection(mSectionPosition,mNavigationPosition);
        mNewsDTO = NewsManager.getInstance().getResponseFromHashMap(mSection.url+mNavigationPosition+mSectionPosition);
    }
    private void trackNewsDetailPage(final int position) {

        // Reports nothing unless the cached data holds a non-null item at this position. For
        // section "Top", title "X" and identifier "42" the label is "News Details - Top - X 42".
        // The same label goes to both the page visit tracker and pushNonArticleScreenValue.
        if(mNewsDTO != null && mNewsDTO.results != null && !mNewsDTO.results.isEmpty() && position < mNewsDTO.results.size() &&
                mNewsDTO.results.get(position) != null){
            Section mSection = DataManager.INSTANCE.getSection(mSectionPosition,mNavigationPosition);
            castToTrackListner().onPageVisted("News Details - " + mSection.title+" - "+mNewsDTO.results.get(position).title + " " + mNewsDTO.results.get(position).identifier);
            pushNonArticleScreenValue( "News Details - "+mSection.title+" - "+mNewsDTO.results.get(position).title + " " + mNewsDTO.results.get(position).identifier);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ((OnNewsDetailFragmentListener) getActivity()).onNewsDetailFragmentDestroy();
        // With the data cleared, any later trackNewsDetailPage call reports nothing.
        mNewsDTO = null;


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first removes items already added by the activity or other fragments before the
        // photo detail menu is inflated.
        menu.clear();
        inflater.inflate(R.menu.photo_detail_actions, menu);
        MenuItem mFavouriteItem = menu.findItem(R.id.action_favourite);
        MenuItem mItemCommnet = menu.findItem(R.id.action_comment);
        // Favourite and comment are hidden, leaving share as the usable action of this menu.
        mFavouriteItem.setVisible(false);
        mItemCommnet.setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracks the item the fragment opened on, not the page currently shown, and only while the
        // fragment is marked visible to the user.
        if(getUserVisibleHint()){
            trackNewsDetailPage(mListItemSelected);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String shareLink = NewsManager.getInstance().getSelectedNewsItemShareLink();
        switch (item.getItemId()) {
            // Favourite and comment are consumed with no action; unknown items go to the
            // superclass.
            case R.id.action_favourite:
                return true;
            case R.id.action_comment:

                return true;

            case R.id.action_share:
                ShareItem mShareItem = new ShareItem();
                mShareItem.link = shareLink;
                mShareItem.title = NewsManager.getInstance().getSelectedNewsItemTitle();
                // Link and title are whatever onPageScrolled last stored in the shared
                // NewsManager, which may come from an earlier screen if no scroll has been
                // reported here.
                if(getActivity() instanceof  BaseActivity ) {
                    ((BaseActivity)getActivity()).onShareBtnClicked(mShareItem);
                }

                return true;


            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
