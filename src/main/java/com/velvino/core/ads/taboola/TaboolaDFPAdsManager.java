/*
 * Builds the ad rows that feed lists mix into their content (news, notification hub, photo, video
 * and TV schedule rows) and keeps queues of fetched Taboola recommendations and DFP native ads
 * that list code takes from one item at a time. A Taboola request goes through
 * TaboolaConnectionManager, and its response listener stores the returned placement and appends
 * its items to the Taboola queue. When a take leaves exactly six items, the next batch for the
 * stored placement is fetched. A DFP request loads one native ad at a time and re-requests itself
 * with a smaller count until the asked-for number has arrived. Taking the last DFP ad asks for
 * three more when the list still has pages to load. After every append the registered
 * NewsListAdListener is told, so the screen can place the new rows.
 */
package com.velvino.core.ads.taboola;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.velvino.core.NdtvApplication;
import com.velvino.core.Photos.dto.PhotoFeedItem;
import com.velvino.core.R;
import com.velvino.core.ads.dto.TaboolaItemList;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.ads.util.TopAdsUtility;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.hub.dto.NotificationItem;
import com.velvino.core.livetv.dto.Program;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.video.dto.VideoItem;
import com.taboola.android.api.TBPlacement;
import com.taboola.android.api.TBPlacementRequest;
import com.taboola.android.api.TBRecommendationItem;
import com.taboola.android.api.TBRecommendationRequestCallback;
import com.taboola.android.api.TBRecommendationsRequest;
import com.taboola.android.api.TBRecommendationsResponse;
import com.taboola.android.api.TaboolaApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Callers reach one shared instance through getNewsInstance, so the queues, the stored placement
 * and the listener outlive any single screen that uses them.
 */
public class TaboolaDFPAdsManager {
    /**
     * Created by addTaboolaItems on the first batch and drained from index 0 by getTaboolaItem. It
     * is public, so outside code can also read or change it directly.
     */
    public List<TBRecommendationItem> mTaboolaItemList;
    /**
     * Holds only one listener; setAdCallbackListner replaces any earlier one. It is called after
     * each Taboola batch is appended and after each DFP ad is queued.
     */
    private NewsListAdListener mAdListener;
    private static TaboolaDFPAdsManager sTaboolaDFPAdsManager;
    /**
     * News-list DFP rows in arrival order, created by addDfpNewsAd and taken from the front by
     * getAdItemFromNewsList.
     */
    private List<NewsItems> mDfpAdsNewsList;
    /**
     * Notification-hub counterpart of mDfpAdsNewsList, filled by addDfpNotificationAd.
     */
    private List<NotificationItem> mDfpAdsNotiList;
    /**
     * Returned by getTaboolaNewsListSessionId; it stays "init" until setTaboolaNewsListSession is
     * called.
     */
    private String mNewsListSession = "init";
    private String mSession = "init";
    /**
     * The last placement stored from a response. fetchNextTaboolaBatch passes it to
     * getNextBatchForPlacement, so a first request must have stored one before next batches can
     * follow.
     */
    private TBPlacement mPlacement;
    private final static String TABOOLA_TAG = "taboolaAds";

    public interface TaboolaJavaScriptListener {
        void onTaboolaJSFileDownloaded(byte[] downloadedFileBytes);
    }

    /**
     * Lazily creates the shared instance; synchronized so that two threads calling at the same
     * time get the same object.
     */
    public static synchronized TaboolaDFPAdsManager getNewsInstance() {
        if (sTaboolaDFPAdsManager == null) {
            sTaboolaDFPAdsManager = new TaboolaDFPAdsManager();
        }
        return sTaboolaDFPAdsManager;
    }

    public interface TaboolaAdsListner {
        void onTaboolaAdsDownloaded(List<TaboolaItemList> taboolaItemList);
    }

    public interface AdsClickListner {
        void onTaboolaAdLoaded();

        void onTaboolaAdFailedToLoad();

        void onTaboolaAdClicked(int position, int type, String slug);

        void onDFBAdItemClicked(NativeCustomFormatAd nativeCustomFormatAd, String slug);
    }

    public interface NewsListAdListener {
        void onTaboolaAdsDownloaded();

        void onDFPAdDownloaded();
    }

    /**
     * After this call, fetchNextTaboolaBatch passes null until a later response stores a new
     * placement.
     */
    public void clearPlacement() {
        mPlacement = null;
    }

    /**
     * Wraps the ad as a DFP row (itemType 1004) in its content slot. A null ad gives null rather
     * than an empty row.
     */
    public NewsItems createDFPAdItem(NativeAd nativeAd) {
        if (nativeAd != null) {
            return buildDfpNewsItem(nativeAd, null);
        }
        return null;
    }

    /**
     * Notification-hub version of createDFPAdItem: a null ad gives null.
     */
    public NotificationItem createDFPAdItemInHub(NativeAd nativeAd) {
        if (nativeAd != null) {
            return buildDfpNotificationItem(nativeAd, null);
        }
        return null;
    }

    /**
     * Marks the row with contentType "taboola_ad_item" and itemType 1003, so adapters can tell it
     * apart from DFP rows (1004) and list-ad rows (1005).
     */
    public NewsItems createNewsAdItem(TBRecommendationItem aTaboolaItem) {
        if (aTaboolaItem != null) {
            NewsItems newsItem = new NewsItems();
            newsItem.contentType = "taboola_ad_item";
            newsItem.itemType = 1003;
            newsItem.recommendationItem = aTaboolaItem;
            return newsItem;
        } else {
            return null;
        }
    }

    /**
     * Makes a placeholder row that carries only the ad URLs; the ad is loaded later from
     * dfpListAdUrl. A null or empty DFP URL gives null, while the PubMatic URL is copied as given,
     * even if it is null.
     */
    public NewsItems createNewsItemForDFPListAds(String dfpListAdUrl, String pubMaticListAdUrl) {
        if (!TextUtils.isEmpty(dfpListAdUrl)) {
            NewsItems newsItem = new NewsItems();
            newsItem.contentType = "dfp_list_ad_item";
            newsItem.itemType = 1005;
            newsItem.dfpListAdUrl = dfpListAdUrl;
            newsItem.pubMaticListAdUrl = pubMaticListAdUrl;
            return newsItem;
        }
        return null;
    }

    /** A list ad item that also names its APS slot (above or below the fold). */
    public NewsItems createNewsItemForDFPListAds(String dfpListAdUrl, String pubMaticListAdUrl, String apsSlotId) {
        NewsItems newsItem = createNewsItemForDFPListAds(dfpListAdUrl, pubMaticListAdUrl);
        if (newsItem != null) {
            newsItem.apsSlotID = apsSlotId;
        }
        return newsItem;
    }

    /** A list ad row of a TV schedule. */
    public Program createUpcomingProgramItemForDFPListAds(String dfpListAdUrl, String pubMaticListAdUrl) {
        if (TextUtils.isEmpty(dfpListAdUrl)) {
            return null;
        }
        Program program = new Program();
        program.setContentType("dfp_list_ad_item");
        program.setItemType(1005);
        program.setDfpListAdUrl(dfpListAdUrl);
        program.setPubMaticListAdUrl(pubMaticListAdUrl == null ? "" : pubMaticListAdUrl);
        return program;
    }

    /**
     * Hub counterpart of createNewsAdItem, with the same content type and item type 1003.
     */
    public NotificationItem createNotificationAdItem(TBRecommendationItem aTaboolaItem) {
        if (aTaboolaItem != null) {
            NotificationItem notificationItem = new NotificationItem();
            notificationItem.setContentType("taboola_ad_item");
            notificationItem.setItemType(1003);
            notificationItem.setRecommendationItem(aTaboolaItem);
            return notificationItem;
        } else {
            return null;
        }
    }

    /**
     * Hub counterpart of the news list-ad row: an empty DFP URL gives null.
     */
    public NotificationItem createNotificationItemForDFPListAds(String dfpListAdUrl, String pubMaticListAdUrl) {
        if (!TextUtils.isEmpty(dfpListAdUrl)) {
            NotificationItem newsItem = new NotificationItem();
            newsItem.setContentType("dfp_list_ad_item");
            newsItem.setItemType(1005);
            newsItem.setDfpListAdUrl(dfpListAdUrl);
            newsItem.setPubMaticListAdUrl(pubMaticListAdUrl);
            return newsItem;
        }
        return null;
    }

    /**
     * The row also gets type "photo" so that it fits the photo feed, besides the shared list-ad
     * markers.
     */
    public PhotoFeedItem createPhotoFeedItemForDFPListAds(String dfpListAdUrl, String pubMaticListAdUrl) {
        if (!TextUtils.isEmpty(dfpListAdUrl)) {
            PhotoFeedItem newsItem = new PhotoFeedItem();
            newsItem.type = "photo";
            newsItem.contentType = "dfp_list_ad_item";
            newsItem.itemType = 1005;
            newsItem.dfpListAdUrl = dfpListAdUrl;
            newsItem.pubMaticListAdUrl = pubMaticListAdUrl;
            return newsItem;
        } else {
            return null;
        }
    }

    /**
     * Same as the photo version, but with type "video" for the video feed.
     */
    public VideoItem createVideoFeedItemForDFPListAds(String dfpListAdUrl, String pubMaticListAdUrl) {
        if (!TextUtils.isEmpty(dfpListAdUrl)) {
            VideoItem newsItem = new VideoItem();
            newsItem.type = "video";
            newsItem.contentType = "dfp_list_ad_item";
            newsItem.itemType = 1005;
            newsItem.dfpListAdUrl = dfpListAdUrl;
            newsItem.pubMaticListAdUrl = pubMaticListAdUrl;
            return newsItem;
        } else {
            return null;
        }
    }

    /**
     * The queue is cleared before the fetch starts, so on a new request the asynchronous response
     * appends to an empty list rather than after stale items. The response and error are handled
     * by the listeners from createResponseListener and createErrorListener.
     */
    public void downloadTaboolaAd(Context aContext, String sectionName, boolean isNewRequest, int count) {
        onTaboolaRequestStarted(sectionName, aContext);
        LogUtils.LOGD(TABOOLA_TAG, "http://www.portal.example/news/ , " + sectionName);
        TBRecommendationsRequest request = buildTaboolaRequest(count, sectionName);
        clearTaboolaItemsIfNew(isNewRequest);
        TaboolaConnectionManager aTaboolaConnection = new TaboolaConnectionManager();
        aTaboolaConnection.fetchTBRecommendations(request, createResponseListener(), createErrorListener(sectionName));
    }

    /**
     * Does not clear the queue, so the fetched items are added after whatever is still queued.
     */
    public void downloadTaboolaAds(Context aContext, String sectionName, int count) {
        onTaboolaRequestStarted(sectionName, aContext);
        TBRecommendationsRequest request = buildTaboolaRequest(count, sectionName);
        TaboolaConnectionManager aTaboolaConnection = new TaboolaConnectionManager();
        aTaboolaConnection.fetchTBRecommendations(request, createResponseListener(), createErrorListener(sectionName));
    }

    /**
     * Does nothing unless isNewRequest is true. isNewsList picks which of the two DFP queues is
     * emptied.
     */
    public final void resetAdsForRequest(boolean isNewRequest, boolean isNewsList) {
        if (isNewRequest) {
            if (isNewsList) {
                clearNewsAdsList();
            } else {
                clearNotificationAdsList();
            }
        }
    }

    /**
     * A queue that was never created is left null; addDfpNewsAd creates it on the first ad.
     */
    public final void clearNewsAdsList() {
        if (mDfpAdsNewsList != null) {
            mDfpAdsNewsList.clear();
            LogUtils.LOGD(TABOOLA_TAG, "New Request, ads list cleared");
        }
    }

    public final void clearNotificationAdsList() {
        if (mDfpAdsNotiList != null) {
            mDfpAdsNotiList.clear();
            LogUtils.LOGD(TABOOLA_TAG, "New Request, ads list cleared");
        }
    }

    /**
     * Takes and removes the head of the news DFP queue and returns it even when a refill starts.
     * listSize is multiplied by the page size in hasMorePages, so it counts loaded pages. Example:
     * one queued ad, listSize 2, page size 10 and totalCount 35 means the queue becomes empty, 20
     * < 35 holds, and three more ads are requested without clearing the queue.
     */
    public NewsItems getAdItemFromNewsList(Context aContext, int listSize, int totalCount, boolean isNewsList) {
        if (mDfpAdsNewsList != null && mDfpAdsNewsList.size() > 0) {
            final NewsItems newsItem = mDfpAdsNewsList.get(0);
            mDfpAdsNewsList.remove(0);
            LogUtils.LOGD(TABOOLA_TAG, "Size:" + mDfpAdsNewsList.size());
            if (mDfpAdsNewsList.size() == 0) {
                if (hasMorePages(listSize, totalCount)) {
                    LogUtils.LOGD(TABOOLA_TAG, "ad count =1, request for next 3 ads");
                    requestDFPAds(aContext, 3, false, isNewsList);
                }
            }
            return newsItem;
        } else {
            return null;
        }
    }

    /**
     * Same take-and-refill logic on the hub queue. isNewsList is passed on to requestDFPAds, which
     * uses it to choose the queue the refilled ads go into.
     */
    public NotificationItem getAdItemFromNotificationList(Context aContext, int listSize, int totalCount, boolean isNewsList) {
        if (mDfpAdsNotiList != null && mDfpAdsNotiList.size() > 0) {
            final NotificationItem notificationItem = mDfpAdsNotiList.get(0);
            mDfpAdsNotiList.remove(0);
            LogUtils.LOGD(TABOOLA_TAG, "Size:" + mDfpAdsNotiList.size());
            if (mDfpAdsNotiList.size() == 0) {
                if (hasMorePages(listSize, totalCount)) {
                    LogUtils.LOGD(TABOOLA_TAG, "ad count =1, request for next 3 ads");
                    requestDFPAds(aContext, 3, false, isNewsList);
                }
            }
            return notificationItem;
        } else {
            return null;
        }
    }

    /**
     * Takes the head of the Taboola queue. The next batch is fetched only when the remaining size
     * is exactly six: seven items become six and trigger a fetch, while a queue that starts below
     * seven never triggers one. The fetched items are added to the end of the queue.
     */
    public TBRecommendationItem getTaboolaItem(String sectionName, int listSize, int totalCount) {
        if (mTaboolaItemList != null && mTaboolaItemList.size() > 0) {
            final TBRecommendationItem aItem = mTaboolaItemList.get(0);
            mTaboolaItemList.remove(0);
            LogUtils.LOGD(TABOOLA_TAG, "Size:" + mTaboolaItemList.size());
            if (mTaboolaItemList.size() == 6) {
                LogUtils.LOGD(TABOOLA_TAG, "ad count =6, send a fresh request");
                fetchNextTaboolaBatch(sectionName);
            }
            return aItem;
        } else {
            return null;
        }

    }

    public String getTaboolaNewsListSessionId() {
        return mNewsListSession;
    }

    /**
     * Synchronized on the instance so that clearing cannot run alongside another synchronized
     * call. A queue that was never created stays null.
     */
    public final synchronized void clearTaboolaItemsIfNew(boolean isNewRequest) {
        if (isNewRequest) {
            if (mTaboolaItemList != null) {
                mTaboolaItemList.clear();
                LogUtils.LOGD(TABOOLA_TAG, "New Request, ads list cleared");
            }
        }
    }

    /**
     * Each ad is set only when it is non-null, so passing two nulls still gives a 1004 row that
     * holds no ad.
     */
    public final NewsItems buildDfpNewsItem(NativeAd nativeContentAd, NativeAd install) {
        NewsItems newsItem = new NewsItems();
        newsItem.contentType = "dfp_ad_item";
        newsItem.itemType = 1004;
        if (nativeContentAd != null) {
            newsItem.nativeContentAd = nativeContentAd;
        }

        if (install != null) {
            newsItem.appInstallAd = install;
        }

        return newsItem;
    }

    /**
     * Hub version of buildDfpNewsItem, with the same null handling for both ads.
     */
    public final NotificationItem buildDfpNotificationItem(NativeAd nativeContentAd, NativeAd install) {
        NotificationItem newsItem = new NotificationItem();
        newsItem.setContentType("dfp_ad_item");
        newsItem.setItemType(1004);

        if (nativeContentAd != null) {
            newsItem.setNativeContentAd(nativeContentAd);
        }

        if (install != null) {
            newsItem.setAppInstallAd(install);
        }
        return newsItem;
    }

    /**
     * Thumbnail dimensions are cast to int, which drops any fractional pixel. The placement name
     * and page type come from the "taboola-listing" config entry, and count sets how many
     * recommendations the placement asks for.
     */
    public final TBRecommendationsRequest buildTaboolaRequest(int count, String sectionName) {
        final int thumbnailWidth = (int) NdtvApplication.getApplication().getResources().getDimension(R.dimen.news_list_thumbnail_width);
        final int thumbnailHeight = (int) NdtvApplication.getApplication().getResources().getDimension(R.dimen.news_list_thumbnail_height);

        Api mTaboolaApi = ConfigManager.getInstance().getCustomApiObj("taboola-listing");
        TBPlacementRequest placementRequest = new TBPlacementRequest(mTaboolaApi.getTaboolaplacement(), count)
                .setThumbnailSize(thumbnailWidth, thumbnailHeight)
                .setTargetType("mix");

        return new TBRecommendationsRequest("http://www.portal.example/news/", mTaboolaApi.getPagetype())
                .setUserReferrer(UrlUtils.getEncodedUrl("http://www.portal.example/news/"))
                .addPlacementRequest(placementRequest);
    }

    /**
     * Adds the placement's items to the end of the queue rather than replacing it, then notifies
     * the listener so waiting rows can be filled.
     */
    public final void addTaboolaItems(TBPlacement placement) {
        List<TBRecommendationItem> items;
        items = placement.getItems();
        if (mTaboolaItemList == null) {
            mTaboolaItemList = new ArrayList<>();
        }
        mTaboolaItemList.addAll(items);
        if (mAdListener != null) {
            mAdListener.onTaboolaAdsDownloaded();
        }
    }

    /**
     * Creates the queue on the first ad and adds the wrapped row at the end, so ads are used in
     * the order they loaded.
     */
    public final void addDfpNewsAd(NativeAd nativeAd) {
        if (mDfpAdsNewsList == null) {
            mDfpAdsNewsList = new ArrayList<>();
        }
        final NewsItems newsItem = createDFPAdItem(nativeAd);
        mDfpAdsNewsList.add(newsItem);
    }

    public final void addDfpNotificationAd(NativeAd nativeAd) {
        if (mDfpAdsNotiList == null) {
            mDfpAdsNotiList = new ArrayList<>();
        }
        final NotificationItem notificationItem = createDFPAdItemInHub(nativeAd);
        mDfpAdsNotiList.add(notificationItem);
    }

    /**
     * Chains the loads one at a time. With count 3, the first ad is queued and 2 is requested,
     * then 1, and the chain stops after the third ad. Each step passes isNewRequest false, so the
     * chain never clears the ads it has just queued. The listener is told once per ad.
     */
    public final void handleDfpAdLoaded(NativeAd nativeAd, int count, Context aContext, boolean isNewsList) {
        if (isNewsList) {
            addDfpNewsAd(nativeAd);
        } else {
            addDfpNotificationAd(nativeAd);
        }

        if (count - 1 > 0) {
            requestDFPAds(aContext, count - 1, false, isNewsList);
        }

        if (mAdListener != null) {
            mAdListener.onDFPAdDownloaded();
        }
    }

    /**
     * True while the items covered by the loaded pages are fewer than the total. For example, 3
     * pages of 10 give 30 < 31, so more pages remain, while 30 < 30 means none do.
     */
    public final boolean hasMorePages(int listSize, int totalCount) {
        return (listSize) * (UrlUtils.getDefaultPageSize()) < totalCount;
    }

    /**
     * Uses the placement stored by the last response. Only the first placement in the response map
     * is stored, and its items are added to the end of the queue.
     */
    public final void fetchNextTaboolaBatch(String sectionName) {
        TaboolaApi.getInstance().getNextBatchForPlacement(mPlacement, new TBRecommendationRequestCallback() {
            @Override
            public void onRecommendationsFetched(TBRecommendationsResponse tbRecommendationsResponse) {
                final Map<String, TBPlacement> responsePlacementsMap = tbRecommendationsResponse.getPlacementsMap();
                final TBPlacement placement = responsePlacementsMap.values().iterator().next();
                storePlacement(placement);
            }

            @Override
            public void onRecommendationsFailed(Throwable throwable) {
                // Failure is logged and passed to onRequestFailed for the same section.
                LogUtils.LOGD(TABOOLA_TAG, "RecommendationsBatchFail" + throwable.getMessage());
                onRequestFailed(sectionName);
            }
        });
    }

    /**
     * A null placement is ignored, so the earlier placement stays in place for the next-batch
     * fetch.
     */
    public final void storePlacement(TBPlacement mPlacement) {
        if (mPlacement != null) {
            this.mPlacement = mPlacement;
            addTaboolaItems(this.mPlacement);
        }
    }

    /**
     * Clears the matching queue first when isNewRequest is true, then loads one native ad from the
     * DFP list ad unit with its video muted. The rest of the count is requested in
     * handleDfpAdLoaded. onDfpRequestSent runs right after loadAd is called, not when the ad
     * arrives.
     */
    public void requestDFPAds(Context aContext, int count, boolean isNewRequest, boolean isNewsList) {
        resetAdsForRequest(isNewRequest, isNewsList);
        VideoOptions videoOptions = new VideoOptions.Builder()
                // Starts all videos in mute state.
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        AdLoader.Builder builder = new AdLoader.Builder(aContext, AdUtils.getDFPListId());
        AdLoader adLoader = builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NotNull com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                        LogUtils.LOGD(TABOOLA_TAG, "NativeAd ad loaded" + nativeAd.getHeadline());
                        handleDfpAdLoaded(nativeAd, count, aContext, isNewsList);
                    }
                }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull @NotNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                LogUtils.LOGD(TABOOLA_TAG, "DFP ad failed" + loadAdError.getCode());
                onDfpAdFailed(aContext);
            }
        }).withNativeAdOptions(adOptions).build();

        AdManagerAdRequest request = new AdManagerAdRequest.Builder()
                .build();
        adLoader.loadAd(request);
        onDfpRequestSent(aContext);
    }

    /**
     * The event label depends on whether the selected-section value contains sectionName:
     * "TaboolaTS" if it does, "TaboolaListing" if not.
     */
    public void sendTaboolaAdClickEventToGA(Context aContext, String sectionName) {
        if (TopAdsUtility.getSelectedSection(aContext).contains(sectionName)) {
            GAAnalyticsHandler.INSTANCE.pushTapEventAction(aContext, "TaboolaTS", "click",
                    "TaboolaTS", "", "", "");
        } else {
            GAAnalyticsHandler.INSTANCE.pushTapEventAction(aContext, "TaboolaListing", "click",
                    "TaboolaListing", "", "", "");
        }
    }

    public void sendTaboolaAdSuccessEventToGA(Context aContext, String sectionName){
    }

    public void sendDFPAdSuccessEventToGA(Context aContext) {
    }

    public void setAdCallbackListner(NewsListAdListener listner) {
        this.mAdListener = listner;
    }

    public void setTaboolaNewsListSession(String newsListSession) {
        mNewsListSession = newsListSession;
    }

    /**
     * Any Volley error for the request goes to onRequestFailed for the given section.
     */
    public final Response.ErrorListener createErrorListener(final String sectionName) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                onRequestFailed(sectionName);
            }

        };
    }

    /**
     * A successful response goes through storePlacement, which ignores null and otherwise appends
     * the items and notifies the listener.
     */
    public final Response.Listener<TBPlacement> createResponseListener() {
        return new Response.Listener<TBPlacement>() {
            @Override
            public void onResponse(TBPlacement response) {
                storePlacement(response);
            }
        };
    }

    public final void onTaboolaRequestStarted(String sectionName, Context context) {
    }

    /**
     * Same fetch as the other downloadTaboolaAd, with the parameters in a different order, but it
     * never clears the queue, so isNewRequest has no effect here.
     */
    public void downloadTaboolaAd(Context aContext, boolean isNewRequest, int count, String sectionName) {
        onTaboolaRequestStarted(sectionName, aContext);
        LogUtils.LOGD(TABOOLA_TAG, "http://www.portal.example/news/ , " + sectionName);
        TBRecommendationsRequest request = buildTaboolaRequest(count, sectionName);
        TaboolaConnectionManager aTaboolaConnection = new TaboolaConnectionManager();
        aTaboolaConnection.fetchTBRecommendations(request, createResponseListener(), createErrorListener(sectionName));
    }

    public final void onDfpRequestSent(Context context) {
    }

    public final void onDfpAdFailed(Context context) {
    }

    public final void onRequestFailed(String sectionName) {
    }
}
