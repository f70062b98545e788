/*
 * Shows a section's notification hub as a list and mixes ads into that same list, using either
 * Taboola items at recurring slots, DFP items at configured positions, or a bottom banner.
 * onCreate reads the arguments and picks the ad mode, and onActivityCreated builds the adapter,
 * resets state and starts the fetch. The fetch callback replaces the list contents, inserts ads
 * and rebinds the adapter. Ad-manager callbacks and onResume can add more ads later. All of these
 * mutate mNotificationsList, the one list the adapter also holds, so every change must be followed
 * by an adapter notify.
 */
package com.velvino.core.hub.ui;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velvino.core.NdtvApplication;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Section;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.hub.dto.NotificationItem;
import com.velvino.core.hub.dto.Notifications;
import com.velvino.core.io.response.NotificationHub;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.taboola.android.api.TBRecommendationItem;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.stream.IntStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NotificationsHubFragment extends RecyclerViewFragment implements
        RecyclerViewFragment.ListItemClickListner, ApplicationConstants.BundleKeys,
        ApplicationConstants.NavigationType,
        TaboolaDFPAdsManager.NewsListAdListener {

    private static final String TAG = LogUtils
            .makeLogTag(NotificationsHubFragment.class);
    private static final String TABOOLA_TAG = "Taboola";
    private NotificationsHubAdapter mAdapter;
    private Section mSection;
    private int mNavigationPos;
    private int mSectionPosition;
    private String mSectionTitle;
    private String mNavTitle;
    /**
     * The adapter receives this exact instance in setupAdapter, so the list is cleared and
     * refilled in place rather than replaced; a new list would leave the adapter showing stale
     * data.
     */
    private final List<NotificationItem> mNotificationsList = new ArrayList<>();
    /**
     * Remembers the last DFP ad item inserted, so after a refetch the next DFP slot can be placed
     * relative to where that item now sits.
     */
    private NotificationItem lastDfpAdObject;

    private String mSectionForAdsTitle = "";
    /**
     * dfpAdIndex picks the entry from the comma-separated DFP unit IDs and sizes; dfpAdPosition is
     * the zero-based list index for the next DFP item.
     */
    public int dfpAdIndex = 0;
    public int dfpAdPosition = 0;
    /**
     * Counts Taboola items placed by insertTaboolaAds; the fetch callback inserts Taboola ads only
     * while this is still zero.
     */
    private int adCount;
    private Api dfpApiData;
    private boolean mDFPAdsEnabled;
    private boolean mBottomBannerEnabled;
    private boolean bIsViewVisible;
    private boolean isGAsent = false;

    /**
     * The bundle keys written here are the ones onCreate reads back.
     */
    public static Fragment newInstance(int position, String sectionTitle,
                                       int navPos) {
        Fragment notificationsHubFragment = new NotificationsHubFragment();

        Bundle bundle = new Bundle();
        bundle.putString("section_name", sectionTitle);
        bundle.putInt("section_position", position);
        bundle.putInt("navigation_position", navPos);
        notificationsHubFragment.setArguments(bundle);

        return notificationsHubFragment;
    }


    /**
     * Clears DFP progress before new content arrives. startAt is converted to an index: startAt 3
     * gives dfpAdPosition 2. The recycled view pool is emptied so holders bound to old rows,
     * including ad rows, are not reused for new content.
     */
    public final void resetList() {
        dfpAdIndex = 0;
        adCount = 0;
        if (dfpApiData != null) {
            dfpAdPosition = dfpApiData.getStartAt() - 1;
        }
        if (mNotificationsList != null &&
                mAdapter != null) {
            mNotificationsList.clear();
            if (mRecyclerView != null) {
                mRecyclerView.getRecycledViewPool().clear();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * When offline nothing happens and no loader is shown.
     */
    public final void refreshIfConnected() {
        if (NetworkUtil.isInternetOn(getActivity())) {
            showHorizontalLoader();
            fetchNotificationHub();
        }
    }

    /**
     * Re-reads the section from config on each call and fetches its url; results arrive
     * asynchronously through the callbacks below.
     */
    public final void fetchNotificationHub() {
        mSection = ConfigManager.getInstance().getSection(mSectionPosition, mNavigationPos);
        new NotificationHub().getNotificationHub(mSection.url, new NotificationHub.ExternalNewsCallbacks() {
            @Override
            public void onError(@NotNull Exception e) {
                // The loader is hidden only while the fragment is still attached to an activity.
                if (getActivity() != null) {
                    hideHorizontalLoader();
                }
            }

            @Override
            public void onSuccess(@Nullable Notifications data) {
                // Replaces the whole list with the server page. A total that is not an integer
                // makes parseInt throw NumberFormatException.
                mNotificationsList.clear();
                mNotificationsList.addAll(data.getNotificationList());
                mTotalPageCount = Integer.parseInt(data.getTotal());
                if (AdUtils.isTaboolaListWidgetEnabled() && adCount == 0) {
                    insertTaboolaAds();
                }
                if (mNotificationsList != null && mNotificationsList.size() > 0) {
                    // DFP wins over the banner; extractAdsStatusData never sets both flags true.
                    if (mDFPAdsEnabled) {
                        LogUtils.LOGD(TAG, "DFP List Ads load initiated ");
                        insertDfpListAds(mNotificationsList);
                    } else if (mBottomBannerEnabled) {
                        LogUtils.LOGD(TAG, "Banner Ads load initiated ");
                        loadBannerAds();
                    }
                }

                notifyListChanged();

                // If the last DFP item equals an item in the new list, the next DFP slot moves one
                // frequency past it. For example, found at index 4 with dfpAdFrequency 5 gives
                // dfpAdPosition 9.
                if (mNotificationsList.size() > 0 && lastDfpAdObject != null) {
                    int lastDfpIndex = findItemIndex(mNotificationsList, lastDfpAdObject);
                    if (lastDfpIndex >= 0) {
                        dfpAdPosition = lastDfpIndex + dfpAdFrequency;
                    }
                    LogUtils.LOGD(TAG, "List Ads DFP New Position :" + dfpAdPosition);
                }

                hideHorizontalLoader();
                if (isRefreshing()) {
                    disableSwipeToRefresh();
                }
            }
        });
    }

    /**
     * Returns the lowest index whose item equals dfpAdItem, or -1. On API 24+ a parallel stream is
     * used; findFirst still respects encounter order, so it matches the indexOf result used on
     * older versions.
     */
    public final int findItemIndex(List<NotificationItem> list, NotificationItem dfpAdItem) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            OptionalInt indexOpt = IntStream.range(0, list.size())
                    .parallel()
                    .filter(i -> list.get(i).equals(dfpAdItem))
                    .findFirst();
            if (indexOpt.isPresent()) {
                return indexOpt.getAsInt();
            }
        } else {
            return list.indexOf(dfpAdItem);
        }
        return -1;
    }

    /**
     * Falls back from the section's child ID to the navigation's parent ID, then to a fixed
     * default key. The result is used as the lookup key for the DFP config object.
     */
    public final String resolveDfpAdUnitId(int navPosition, Section section) {
        String adUnitId = section.getDfpAdsChildId();
        if (TextUtils.isEmpty(adUnitId)) {
            adUnitId = ConfigManager.getInstance().getNavigation(navPosition).getDfpAdsParentId();
            if (TextUtils.isEmpty(adUnitId)) {
                return "Default-listing-300x250";
            }
        }
        return adUnitId;
    }

    /**
     * True between onResume and onPause, or whenever getUiVisibleHint reports visible.
     */
    public final boolean isViewShown() {
        return bIsViewVisible || getUiVisibleHint();
    }

    /**
     * Fills slots starting at mAdPosition and stepping by mAdFrequency. An existing Taboola or DFP
     * item in a slot is replaced; otherwise the ad is inserted and later items shift down. The
     * size is re-read on each pass, so with mAdPosition 3, frequency 6 and 20 items the slots are
     * 3, 9 and 15, and the loop stops at 21 or as soon as the manager returns no item.
     */
    public final void insertTaboolaAds() {
        if (isViewShown() &&
                mNotificationsList != null &&
                mNotificationsList.size() > 0) {
            while (mAdPosition < mNotificationsList.size()) {
                LogUtils.LOGD(TABOOLA_TAG, "existing list" + mSectionTitle
                        + mNotificationsList.get(mAdPosition).getTitle() + "Size:" + mNotificationsList.size());
                TBRecommendationItem tbRecommendationItem = TaboolaDFPAdsManager.getNewsInstance().getTaboolaItem(mSectionTitle, mPageNum, mTotalPageCount);
                NotificationItem adItem = TaboolaDFPAdsManager.getNewsInstance().createNotificationAdItem(tbRecommendationItem);
                if (adItem == null) {
                    break;
                }
                LogUtils.LOGD(TABOOLA_TAG, "before notify called" + mSectionTitle
                        + "List Count:" + mNotificationsList.size() + "Adapter Count:" + mAdapter.getItemCount());
                removeAdAt(mAdPosition);
                mNotificationsList.add(mAdPosition, adItem);

                LogUtils.LOGD(TABOOLA_TAG, "Ad inserted at position:" + mAdPosition);
                LogUtils.LOGD(TABOOLA_TAG, "Ad Inserted" + mSectionTitle
                        + mNotificationsList.get(mAdPosition).getTitle() + "Size:" + mNotificationsList.size());

                adCount++;
                mAdPosition += mAdFrequency;
            }
            notifyListChanged();
        }
    }

    /**
     * Same slot walk as insertTaboolaAds, but items come from the manager's fetched notification
     * ad list. It is skipped while a page load is in progress and does not change adCount.
     */
    public final void insertFetchedTaboolaAds() {
        if (!mIsLoading && mNotificationsList != null && mNotificationsList.size() > 0) {
            while (mAdPosition < mNotificationsList.size()) {
                LogUtils.LOGD(TABOOLA_TAG, "existing list" + mNavTitle
                        + mNotificationsList.get(mAdPosition).getTitle() + "Size:" + mNotificationsList.size());
                NotificationItem adItem = TaboolaDFPAdsManager.getNewsInstance().getAdItemFromNotificationList(getActivity(),mPageNum, mTotalPageCount,false);
                if (adItem == null) {
                    break;
                }
                removeAdAt(mAdPosition);
                mNotificationsList.add(mAdPosition, adItem);
                LogUtils.LOGD(TABOOLA_TAG, "Ad inserted at position:" + mAdPosition);
                LogUtils.LOGD(TABOOLA_TAG, "Ad Inserted" + mNavTitle
                        + mNotificationsList.get(mAdPosition).getTitle() + "Size:" + mNotificationsList.size());
                mAdPosition += mAdFrequency;
            }
            if (mRecyclerView != null) {
                mRecyclerView.getRecycledViewPool().clear();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * DFP unit IDs come from getUrl and sizes from getPubUrl, both comma-separated and paired by
     * index. The sizes list must have at least as many entries as the IDs, since both are read
     * with dfpAdIndex.
     */
    public final void insertDfpListAds(List<NotificationItem> list) {
        if (dfpApiData != null && !TextUtils.isEmpty(dfpApiData.getUrl())) {
            LogUtils.LOGD(TAG, "DFP List Ads Section : " + mSectionForAdsTitle);
            int frequency = dfpApiData.getAdsFrequency();
            String adUnitIds = dfpApiData.getUrl();
            String ads300x250 = dfpApiData.getPubUrl();

            if (!TextUtils.isEmpty(adUnitIds) && !TextUtils.isEmpty(ads300x250)) {
                String[] dfpIds = adUnitIds.split(",");
                LogUtils.LOGD(TAG, "List Ads NewsList Size Before DFP:" + mNotificationsList.size());

                //Get the Ads size list
                String[] adsSizes = ads300x250.split(",");
                NotificationItem adItem = null;
                // list.size() is re-evaluated each pass, so inserted items extend the walk. With
                // dfpAdPosition 2 and frequency 5, items go at 2, 7 and 12 until the IDs run out.
                // If the manager returns null, dfpAdPosition does not advance and later positions
                // never match in this pass.
                for (int position = 0; position < list.size(); position++) {

                    if (dfpAdIndex >= dfpIds.length) {
                        LogUtils.LOGE(TAG, "DFP List Ads Exhausted :" + dfpIds.length + " counter : " + dfpAdIndex);
                        break;
                    }
                    if (position == dfpAdPosition) {
                        LogUtils.LOGD(TAG, "DFP List Ads pos & url :" + dfpAdIndex + " size  " + dfpIds[dfpAdIndex] + adsSizes[dfpAdIndex]);
                        adItem = TaboolaDFPAdsManager.getNewsInstance().createNotificationItemForDFPListAds(dfpIds[dfpAdIndex], adsSizes[dfpAdIndex]);
                        if (adItem != null) {
                            lastDfpAdObject = adItem;
                            // A placeholder row (type 1005) already at the slot is dropped so the
                            // real ad takes its place instead of sitting beside it.
                            removeDfpPlaceholderAt(dfpAdPosition);
                            list.add(dfpAdPosition, adItem);
                            mAdapter.notifyItemInserted(dfpAdPosition);
                            LogUtils.LOGE(TAG, "List Ads inserted at :" + dfpAdPosition);
                            dfpAdIndex++;
                            dfpAdPosition = dfpAdPosition + frequency;
                        }
                    }
                }
            }
        }
    }
    /**
     * Performs a full rebind and does nothing before setupAdapter has created an adapter.
     */
    public final void notifyListChanged() {
        if (mAdapter != null) {
            if (mRecyclerView != null) {
                mRecyclerView.getRecycledViewPool().clear();
            }
            mAdapter.notifyDataSetChanged();
            LogUtils.LOGD(TABOOLA_TAG, "notify called" + mSectionTitle
                    + "List Count:" + mNotificationsList.size() + "Adapter Count:" + mAdapter.getItemCount());
        }
    }

    /**
     * Removes only Taboola or DFP ad rows (types 1003 and 1004). An out-of-range index or a
     * content row leaves the list unchanged, so the caller's insert then pushes content down.
     */
    public final void removeAdAt(int pos) {
        if (mNotificationsList.size() > 0) {
            if (pos < mNotificationsList.size()) {
                NotificationItem adObj = mNotificationsList
                        .get(pos);
                if (adObj.getItemType() == 1003
                        || adObj.getItemType() == 1004) { // Remove taboola or dfp ad
                    mNotificationsList.remove(pos);

                }
            }
        }
    }

    public final void removeDfpPlaceholderAt(int pos) {
        if (mNotificationsList.size() > 0) {
            if (pos < mNotificationsList.size()) {
                NotificationItem adObj = mNotificationsList.get(pos);
                if (adObj.getItemType() == 1005) { // Remove dfp placholder ad
                    mNotificationsList.remove(pos);
                }
            }
        }
    }

    /**
     * The listener is registered even when the Taboola widget is disabled, so DFP-downloaded
     * callbacks still reach this fragment.
     */
    public final void requestTaboolaAds(String sectionTitle, boolean isSecondPageTab) {
        if (AdUtils.isTaboolaListWidgetEnabled()) {
            downloadTaboolaAd(sectionTitle, isSecondPageTab);
        }
        TaboolaDFPAdsManager.getNewsInstance().setAdCallbackListner(this);
    }

    public final void downloadTaboolaAd(String sectionTitle, boolean isSecondPageTab) {
        // Requests are skipped for an empty section title.
        if (!TextUtils.isEmpty(sectionTitle)) {
            LogUtils.LOGD(TABOOLA_TAG, "Request sent on launch, navPos:Sec Title:" + sectionTitle);
            TaboolaDFPAdsManager.getNewsInstance().downloadTaboolaAd(getActivity(), sectionTitle, isSecondPageTab, 8);
        }
    }

    /**
     * The adapter shares mNotificationsList and reports clicks to this fragment. Without a
     * RecyclerView no adapter is made, and the notify helpers then do nothing.
     */
    public final void setupAdapter() {
        if (mRecyclerView != null) {
            mAdapter = new NotificationsHubAdapter(getActivity(), mNotificationsList, this, mSectionTitle);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Subscribed users get no ads. Status "1" enables DFP and loads its config, "2" enables the
     * banner, and anything else disables both. mSection must already be set, because
     * resolveDfpAdUnitId reads it.
     */
    public final void extractAdsStatusData() {
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()) {
            mBottomBannerEnabled = false;
            mDFPAdsEnabled = false;
        } else {
            String adStatus = AdUtils.getBannerDfpAdsStatusOnList();
            if (!TextUtils.isEmpty(adStatus) && adStatus.equalsIgnoreCase("1")) {
                mDFPAdsEnabled = true;
                mBottomBannerEnabled = false;
                String adUnit = resolveDfpAdUnitId(mNavigationPos, mSection);
                dfpApiData = ConfigManager.getInstance().getCustomAdsObj(adUnit);
                // Same 1-based to index conversion as resetList.
                dfpAdPosition = dfpApiData.getStartAt() - 1;
                setListDfpAdFrequency(adUnit);
                LogUtils.LOGD(TAG, "DFP List Ads : DFP enabled " + adUnit);
            } else if (!TextUtils.isEmpty(adStatus) && adStatus.equalsIgnoreCase("2")) {
                LogUtils.LOGD(TAG, "DFP List Ads : Banner enabled");
                mDFPAdsEnabled = false;
                mBottomBannerEnabled = true;
            } else {
                LogUtils.LOGD(TAG, "DFP List Ads : Both Disabled");
                mBottomBannerEnabled = false;
                mDFPAdsEnabled = false;
            }
        }
    }

    public boolean isGAsent() {
        return isGAsent;
    }

    /**
     * Runs only while visible. The load is posted 100 ms later on a Handler created on the current
     * thread's looper.
     */
    public final void loadBannerAds() {
        if (!getUiVisibleHint()) {
            return;
        }
        new Handler().postDelayed(this::loadBannerAdNow, 100);
    }

    private void loadBannerAdNow() {
        loadBannerAd(mNavigationPos, mSectionPosition, null, false, -1, false, false, false);
    }

    @Override
    public void onActivityCreated(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        enableSwipeToRefresh(true);
        setupAdapter();
        setAdRecurringPosition();
        resetList();
        refreshIfConnected();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().invalidateOptionsMenu();
        ((BaseActivity) getActivity()).enableBackButton(false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSectionTitle = bundle.getString("section_name");
            mSectionPosition = bundle.getInt("section_position");
            mNavigationPos = bundle.getInt("navigation_position");
        }
        mNavTitle = ConfigManager.getInstance().getConfiguration().getNavTilte(mNavigationPos);
        if (ConfigManager.getInstance().getSection(mSectionPosition, mNavigationPos) != null) {
            mSection = ConfigManager.getInstance().getSection(mSectionPosition, mNavigationPos);
            mSectionForAdsTitle = mSection.getTitle();
            LogUtils.LOGD(TAG, "ADS TITLE :" + mSectionForAdsTitle);
        }
        extractAdsStatusData();
    }

    @Override
    public void onDFPAdDownloaded() {
        insertFetchedTaboolaAds();
    }

    @Override
    public void onItemClicked(int position, String adSource, View view, String imgId) {
        if (mNotificationsList.get(position).getItemType() == 1003) {
            openExternalLinks(imgId);
        } else {
            String title = mNotificationsList.get(position).getTitle();
            String applink = mNotificationsList.get(position).getApplink();
            if (!TextUtils.isEmpty(title)) {
                NewsItems newsItems = new NewsItems();
                newsItems.title = title;
                if (!TextUtils.isEmpty(applink)) {
                    if (mDeeplinkListener != null) {
                        mDeeplinkListener.onHandleDeepLink(newsItems, applink, mNavigationPos,
                                mSectionPosition, false, true, false, position, null, -1, false, false, false, null);
                    }
                } else if (!TextUtils.isEmpty(title)) {
                    if (mListItemClkListner != null) {
                        mListItemClkListner.onNotificationHubShareClick(title);
                    }
                }
            }
            notifyListChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        bIsViewVisible = false;
    }

    @Override
    public void onRefreshData() {
        mPageNum = 1;
        if (NetworkUtil.isInternetOn(getActivity())) {
            resetList();
            hideBannerIf();
            showHorizontalLoader();
            setAdRecurringPosition();
            refreshIfConnected();
            requestTaboolaAds(mSectionTitle, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mNotificationsList != null && mNotificationsList.size() > 0) {
            if (mDFPAdsEnabled && dfpAdIndex == 0) {
                LogUtils.LOGD(TAG, "DFP List Ads load initiated ");
                insertDfpListAds(mNotificationsList);
            } else if (mBottomBannerEnabled) {
                LogUtils.LOGD(TAG, "Banner Ads load initiated ");
                loadBannerAds();
            }
        }
        bIsViewVisible = true;
        setAdRecurringPosition();
        requestTaboolaAds(mSectionTitle, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        hideBannerIf();
    }

    @Override
    public void onTaboolaAdsDownloaded() {
        if (AdUtils.isTaboolaListWidgetEnabled()) {
            if (mAdPosition < mNotificationsList.size()) {
                insertTaboolaAds();
            }
        }
    }

    /**
     * Pushes a screen view named "navigation title - section title" and records it through
     * setGAsent; nothing happens when detached.
     */
    public void sendToAnalytics() {
        if (getActivity() != null) {
            setGAsent(true);
            ((BaseActivity) getActivity()).enableBackButton(false);
            GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), mNavTitle + " - " + mSectionTitle, "");
        }

    }

    public void setGAsent(boolean GAsent) {
        isGAsent = GAsent;
    }
}
