/*
 * Shows a swipeable pager of news articles passed in the fragment arguments, starting at the
 * tapped list position. It keeps the selected article in sync for sharing, page tracking and the
 * bottom banner ad. onActivityCreated locks the navigation drawer, reads the start position,
 * builds the adapter and enables the options menu; onDetach unlocks the drawer again. Each page
 * change updates mSelectedNews, records a page view and rebuilds the menu, so the share action
 * matches the article on screen.
 */
package com.cynera.ndtv.cricket.home.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.CricketApplication;
import com.cynera.ndtv.cricket.common.dto.Navigation;
import com.cynera.ndtv.cricket.common.dto.ShareItem;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.ui.BaseActivity;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.ui.BaseViewPagerFragment;
import com.cynera.ndtv.cricket.common.ui.DetailActivity;
import com.cynera.ndtv.cricket.common.utilities.Utility;
import com.cynera.ndtv.cricket.home.io.HomeManager;
import com.cynera.ndtv.cricket.home.ui.adapter.HomeNewsDetailPagerAdapter;
import com.cynera.ndtv.cricket.news.dto.NewsResultDTO;

import java.util.ArrayList;

public class HomeNewsDetailFragment extends BaseViewPagerFragment {

    private BaseFragment.DrawerListener mDrawerListener;
    private int mListClickPos;
    private NewsResultDTO mSelectedNews;
    private int mPagerPosition = 0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement DrawerListener, or this cast throws ClassCastException
        // when the fragment attaches.
        mDrawerListener = (BaseFragment.DrawerListener) activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDrawerListener.setDrawerLayoutMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Must run before setAdapter, which uses mListClickPos to pick the first page and the
        // first tracked article.
        extractArguments();
        setAdapter();
        setHasOptionsMenu(true);
    }

    private void setAdapter() {
        // Bundle.getInt returns 0 for a missing key, so only an explicit -1, or no arguments at
        // all, skips building the pager.
        if(getArguments() == null || -1 == getArguments().getInt("navigation_position")){
            return;
        }
        ArrayList<NewsResultDTO> mNewsList = getArguments().getParcelableArrayList("intent_data_news");
        int navPos = getArguments().getInt("navigation_position");
        HomeNewsDetailPagerAdapter adapter = new HomeNewsDetailPagerAdapter(getChildFragmentManager(), navPos, mNewsList);
        mViewPager.setAdapter(adapter);
        mViewPager.setOnPageChangeListener(this);
        // Jumps to the tapped article; for example, list_item_position 3 opens the fourth item of
        // intent_data_news.
        mViewPager.setCurrentItem(mListClickPos, true);
        String title = getArguments().getString("title");
        if(TextUtils.isEmpty(title)){
            title = getString(R.string.label_news);
        }
        Activity activity = getActivity();
        if(activity instanceof DetailActivity){
            ((DetailActivity)activity).setToolbarTitle(title);
        }
        // An out-of-range start position leaves mSelectedNews null, and the tracking calls below
        // then use an empty identifier.
        if(mListClickPos < mNewsList.size()){
            mSelectedNews = mNewsList.get(mListClickPos);
        }
        castToTrackListner().onPageVisted("NewsDetails/" + (mSelectedNews != null ? mSelectedNews.identifier : ""));
        pushNonArticleScreenValue("NewsDetails/" + (mSelectedNews != null ? mSelectedNews.identifier : "") );
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Reverses the drawer lock set in onActivityCreated.
        mDrawerListener.setDrawerLayoutMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }


    private void extractArguments() {
        if(getArguments() != null){
            // Defaults to the first article when the key is absent.
            mListClickPos = getArguments().getInt("list_item_position", 0);
        }
    }

    @Override
    public void onPageSelected(int pos) {
        // Kept as the index that onOptionsItemSelected uses when mSelectedNews is null.
        mPagerPosition = pos;
        // Read again from the same argument key the pager adapter was built from, so pos indexes
        // the same items.
        ArrayList<NewsResultDTO> newsList = getArguments().getParcelableArrayList("intent_data_news");
        if (null != newsList && !newsList.isEmpty() && newsList.get(pos) != null && newsList.get(pos) instanceof NewsResultDTO) {
            NewsResultDTO newsResultDTO = newsList.get(pos);
            mSelectedNews = newsResultDTO;
            // Rebuilds the menu so onCreateOptionsMenu can hide or show share for the newly
            // selected article.
            getActivity().invalidateOptionsMenu();
            Utility.trackPages(CricketApplication.getAppContext(),
                    "NewsDetails - " + (newsResultDTO != null ?  newsResultDTO.identifier+ " - " + newsResultDTO.title : ""));
            pushNonArticleScreenValue("NewsDetails - " + (newsResultDTO != null ? newsResultDTO.identifier + " - " + newsResultDTO.title : ""));
        }
        if(getArguments() != null && -1 != getArguments().getInt("navigation_position")){
            Navigation navigation = DataManager.INSTANCE.getNavigation(getArguments().getInt("navigation_position"));
            if(navigation != null){
                // The navigation entry's own ad site id wins; an empty one falls back to
                // DataManager's custom URL for key 106.
                String adId;
                if(!TextUtils.isEmpty(navigation.dfp_ad_site_id)){
                    adId = navigation.dfp_ad_site_id;
                } else {
                    adId = DataManager.INSTANCE.getCustomAPIURL(106);
                }
                ((BaseActivity)getActivity()).loadBannerAd(adId, "Detailbottom");
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes items that other menus added before this fragment's actions are inflated, so
        // only these actions appear.
        menu.clear();
        inflater.inflate(R.menu.photo_detail_actions, menu);
        menu.findItem(R.id.action_favourite).setVisible(false);
        menu.findItem(R.id.action_comment).setVisible(false);
        // Articles whose type is custom, in any letter case, get no share action.
        if (null != mSelectedNews && "custom".equalsIgnoreCase(mSelectedNews.type)) {
            menu.findItem(R.id.action_share).setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // mSelectedNews is set in setAdapter and updated on each page change. The
        // HomeManager list at mPagerPosition is used only when mSelectedNews is null.
        NewsResultDTO vdoDTO = mSelectedNews;
        if (vdoDTO == null) {
            vdoDTO = HomeManager.getInstance().getHomeNewsList().get(mPagerPosition);
        }
        switch (item.getItemId()) {
            case R.id.action_share:
                ShareItem shareItem = new ShareItem();
                shareItem.link = vdoDTO.link;
                shareItem.title = vdoDTO.title;
                if (getActivity() instanceof BaseActivity) {
                   ((BaseActivity) getActivity()).onShareBtnClicked(shareItem);
                }
                return true;
            case R.id.action_favourite:
            // Both are hidden in onCreateOptionsMenu; if triggered, they are consumed with no
            // action.
            case R.id.action_comment:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
