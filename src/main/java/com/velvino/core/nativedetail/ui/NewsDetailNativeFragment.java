/*
 * Shows a native news story detail page and decides when its ads and bottom widget appear.
 * Factories pack the story and flags into arguments, onCreate unpacks them and works out the
 * top-stories flag from the section config, and onViewCreated binds views and applies font sizes.
 * Visibility arrives by two paths, the user-visible hint and resume/pause, and both update
 * bIsViewShown and call handleAdVisibility when the page is visible. bIsFragmntStarted is true
 * only between onAttach and onDetach, and the top-ad methods do nothing outside that window or
 * without an activity.
 */
package com.velvino.core.nativedetail.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.velvino.core.R;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.ads.util.TopAdsUtility;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Section;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.UiUtil;

public class NewsDetailNativeFragment extends NativeDetailFragment {

    private static final String GATAG = "Story Detail";
    private static final String FIRE_TAG = "Story_Detail";
    private static final String GA_TAG = "Analytics";
    private static final String SEARCH_TAG = "Search";
    private static final String NEWS_BEEPS_TAG = "News Beeps Story Detail";

    private static final String TAG = NewsDetailNativeFragment.class.getName();
    private String mId;
    private String mContentUrl;
    private boolean bIsDataAvailable;
    private boolean bIsViewCreated;
    private boolean bIsViewShown;
    /**
     * True from onAttach until onDetach; hideTopAd and showTopAd return early when it is false, so
     * an ad arriving after detach is not added to the layout.
     */
    private boolean bIsFragmntStarted;
    private boolean bIsFromInline;
    private boolean bIsFromSwipe;
    private boolean bIsTopStories;
    /**
     * Builds the fragment for the full entry paths, and every flag goes into the arguments so it
     * survives recreation. is_top_stories is always stored as false here, while onCreate derives
     * bIsTopStories from the section config instead of reading this key.
     */
    public static NewsDetailNativeFragment newInstance(final NewsItems newsItem, final boolean fromDeepLink, final int navPosition, final int sectionPosition, final boolean fromHighLight, final boolean fromNotification, final boolean fromBreaking, final boolean bIsFromInline, final boolean bIsFromDeepLinkedNotification, final String scheme, final boolean bIsFromSwipe) {
        NewsDetailNativeFragment newsDetailNativeFragment = new NewsDetailNativeFragment();
        Bundle args = new Bundle();
        args.putParcelable("news_item", newsItem);
        args.putInt("navigation_position", navPosition);
        args.putInt("section_position", sectionPosition);
        args.putBoolean("from_deeplink", fromDeepLink);
        args.putBoolean("is_top_stories", false);
        args.putBoolean("from_highlight", fromHighLight);
        args.putBoolean("from_notification", fromNotification);
        args.putBoolean("from_breaking", fromBreaking);
        args.putBoolean("isFromInline", bIsFromInline);
        args.putBoolean("from_deeplinked_notification", bIsFromDeepLinkedNotification);
        args.putString("scheme", scheme);
        args.putBoolean("from_swipe", bIsFromSwipe);
        newsDetailNativeFragment.setArguments(args);
        return newsDetailNativeFragment;
    }
    /**
     * Lighter factory that stores only the item, the positions and three string options. None of
     * the boolean keys are set, so onCreate reads from_swipe and isFromInline as false; for
     * example, such a fragment invalidates the options menu when its host is a BaseActivity.
     */
    public static NativeDetailFragment getInstance(NewsItems newsItem, int navigationPosition, int sectionPosition,
                                                   String display_ads, String enable_comments, String enable_share) {
        NativeDetailFragment photoStoryFragment = new NewsDetailNativeFragment();
        Bundle args = new Bundle();
        args.putParcelable("news_item", newsItem);
        args.putInt("navigation_position", navigationPosition);
        args.putInt("section_position", sectionPosition);
        args.putString("display_ads", display_ads);
        args.putString("enable_comments", enable_comments);
        args.putString("enable_share", enable_share);
        photoStoryFragment.setArguments(args);
        return photoStoryFragment;
    }

    /**
     * Applies the user's dynamic font size to both title views; it runs from onViewCreated after
     * initViews.
     */
    public final void updateFontSizes() {
        UiUtil.applyDynamicFontSize(mOpinionTitleView);
        UiUtil.applyDynamicFontSize(mStoryTitleView);
    }

    /**
     * When ads are enabled this only logs. When they are disabled it hides the widget loader, the
     * IM banner (if a listener is set), the bottom loader and the bottom widget. Nothing happens
     * without an activity, so calls before attach are ignored.
     */
    public final void handleAdVisibility(boolean fromSetUserVisibleHint) {

            if(getActivity() != null) {
                if (isAdsEnabled()) {
                    LogUtils.LOGD("TaboolaWidget", "visible handle **** ");
                } else {
                    hideWidgetLoader();
                    if (null != mAdUpdateListener)
                        mAdUpdateListener.hideIMBannerAd();

                    hideBottomWidgetLoader(true);
                    hideTaboolaWidget(mTaboolaBottomWidget);

                }
            }

    }

    public final void setIsViewShown(boolean isVisibleToUser) {
        bIsViewShown = isVisibleToUser;
    }

    /**
     * Hides whichever top-ad container showTopAd would use: the video container when the item has
     * a video_id, the story container otherwise.
     */
    public void hideTopAd() {
        if (getActivity() == null || !bIsFragmntStarted) {
            return;
        }

        LogUtils.LOGD("StripAd", "Ad loaded");
        if (!TextUtils.isEmpty(mNewsItem.video_id)) {
            mTopAdLayout.setVisibility(View.GONE);
        } else {
            mStoryTopAdLayout.setVisibility(View.GONE);
        }
    }

    public boolean isInlinePage() {
        return bIsFromInline;
    }

    /**
     * Requests a banner only when the page is visible and attached, banner ads are on, and the
     * native custom ad for dfp_native_newsdetailtop is not enabled.
     */
    public void loadBannerAds() {
        if (getUiVisibleHint()) {
            if (getActivity() != null) {
                if(!AdUtils.isCustomAdsEnabled("dfp_native_newsdetailtop") && AdUtils.isBannerAdEnabled()){
                    if (null != mAdUpdateListener) {
                        // Uses the item's own link as the ad target, falling back to mContentUrl
                        // when the link is empty or null.
                        String adsCta = !TextUtils.isEmpty(mNewsItem.link) ? mNewsItem.link : mContentUrl;
                        mAdUpdateListener.loadBannerAd(mNavigationPos, mSectionPos, adsCta,false, -1,false,false,bIsShortNews);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Syncs bIsViewShown with the current visibility hint before the header data and ads are
        // handled.
        setIsViewShown(getUiVisibleHint());
        LogUtils.LOGD("ADS DISPLAY :", String.valueOf(isAdsEnabled()));
        setStoryImageHeaderData();
        if (getUiVisibleHint()) {
            handleAdVisibility(true);
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Hides the IM banner on attach, before this page handles its own ads; bIsFragmntStarted
        // then lets top ads through.
        if (null != mAdUpdateListener)
            mAdUpdateListener.hideIMBannerAd();
        bIsFragmntStarted = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getString returns null when the key is missing, and neither factory here puts
        // ContentUrl.
        mContentUrl = bundle.getString("ContentUrl");
        mNavigationPos = bundle.getInt("navigation_position");
        mSectionPos = bundle.getInt("section_position");
        bIsFromInline = bundle.getBoolean("isFromInline");
        bIsFromSwipe = getArguments().getBoolean("from_swipe");
        bIsSocialDeeplink = bundle.getBoolean("is_social_deeplink");
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            // Skips options-menu invalidation for swipe navigation; other entries rebuild the menu
            // when the host is a BaseActivity.
            if (!bIsFromSwipe) {
                getActivity().invalidateOptionsMenu();
            }
        }
        // bIsTopStories is true when the selected-sections list contains this section's title; if
        // the section lookup returns null it stays false.
        Section section = ConfigManager.getInstance().getSection(mSectionPos, mNavigationPos);
        if (section != null) {
            bIsTopStories = TopAdsUtility.getSelectedSection(getContext()).contains(section.getTitle());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_detail_native_fragment, container, false);
        mTaboolaProgressBar = (ProgressBar) view.findViewById(R.id.taboola_progress_bar);
        bIsDataAvailable = true;
        setIsViewCreated(true);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        bIsFragmntStarted = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Calls onReloadCalled on every registered web view listener when the page pauses, then
        // marks the page not shown; the same steps run when the visibility hint turns false.
        if (mWebviewListners!= null && mWebviewListners.size() > 0) {
            for (BaseFragment.FragmentLifecycleListener listener : mWebviewListners) {
                listener.onReloadCalled();
                LogUtils.LOGD("Webview", "reloadCalled");
                LogUtils.LOGD("Webview", listener.toString());
            }
        }
        setIsViewShown(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a visible page is marked shown and re-runs ad handling on resume; a hidden page
        // keeps the state set by onPause.
        if (getUiVisibleHint()) {
            LogUtils.LOGD(TAG, "onResume : true");
            setIsViewShown(true);
            handleAdVisibility(true);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initStoryImageHeaderViews(view);
        updateFontSizes();
        bIsDataAvailable = true;
    }

    public final void setIsViewCreated(boolean bIsViewCreated) {
        this.bIsViewCreated = bIsViewCreated;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (mWebviewListners!= null && mWebviewListners.size() > 0) {
                for (BaseFragment.FragmentLifecycleListener listener : mWebviewListners) {
                listener.onReloadCalled();
                LogUtils.LOGD("Webview", "reloadCalled");
                LogUtils.LOGD("Webview", listener.toString());
            }
            }

            setIsViewShown(false);
        } else {
            LogUtils.LOGD("TaboolaWidget ReadStatus", "setUserVisbleHint : true");
            setIsViewShown(true);
            LogUtils.LOGD("TaboolaWidget TSDK", "Called from setUservisibility Hint");
            handleAdVisibility(isVisibleToUser);

        }
    }

    /**
     * Moves the loaded ad view into the video or story top container, chosen as in hideTopAd by
     * whether video_id is set.
     */
    public void showTopAd(AdManagerAdView adView) {
        if (getActivity() == null || !bIsFragmntStarted) {
            return;
        }

        LogUtils.LOGD("StripAd", "Ad loaded");
        if (!TextUtils.isEmpty(mNewsItem.video_id)) {
            // Clears the container first, so at most one ad shows in it.
            mTopAdLayout.removeAllViews();
            // A view can have only one parent, so the ad is detached from any previous container
            // first; otherwise addView would throw IllegalStateException.
            if (adView != null && adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            mTopAdLayout.setVisibility(View.VISIBLE);
            mTopAdLayout.addView(adView);
        } else {
            mStoryTopAdLayout.removeAllViews();
            if (adView != null && adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            mStoryTopAdLayout.setVisibility(View.VISIBLE);
            mStoryTopAdLayout.addView(adView);
        }
    }
}
