/*
 * Shows photo search results for a query passed in the fragment arguments, paging them from a
 * configured search URL and mixing list ads into them. onCreate reads the query, feed URL and ad
 * mode, then onActivityCreated builds the adapter and calls downloadFeed. downloadFeed fills in
 * the URL and fetchSearchPhotos subscribes on an IO thread, delivering to applyDownloadedFeed or
 * applyDownloadError on the main thread. Results are appended to the photo item list held by the
 * base class, then insertAdsInFeedList either splices ad items in at slots tracked by dfpAdIndex
 * and nextAdPosition or requests a bottom banner. onStop disposes the subscription and cancels
 * banner retries, and onResume requests again a page whose download was cut off.
 */
package com.velvino.core.search.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.velvino.core.NdtvApplication;
import com.velvino.core.Photos.dto.PhotoFeed;
import com.velvino.core.Photos.dto.PhotoFeedItem;
import com.velvino.core.Photos.ui.PhotoListBaseFragment;
import com.velvino.core.Photos.ui.adapter.PhotoListAdapter;
import com.velvino.core.R;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Section;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.retrofit.ApiService;
import com.velvino.core.io.retrofit.RetrofitInstance;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UrlUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.MessageFormat;
import java.util.ArrayList;

public class PhotoListingSearchFragment extends PhotoListBaseFragment {

    private static final String TAG = PhotoListingSearchFragment.class.getName();
    private static final String LOG_TAG = "Search - Photos";
    private static final String FIRE_LOG_TAG = "Search_Photos";
    private TextView mPhotoSearchCount, mEmptyView;
    private String mSearchText, mSecTitle, mFeedUrl, dfpAdsKey;
    /**
     * mDownloading is true from downloadFeed until either callback runs; onResume pairs it with a
     * disposed subscription to spot a fetch that onStop interrupted. mCandownloadFurther starts
     * true in the constructor and turns false once a fetch leaves the list empty.
     */
    private boolean mDownloading, mCandownloadFurther, mDFPAdsEnabled, mBottomBannerEnabled;
    private PhotoListAdapter mAdapter;
    private GsonObjectRequest<PhotoFeed> gsonRequest;
    private final boolean isViewShown = false;
    /**
     * Holds the ad item most recently inserted by insertDfpAds; it is only written in this class.
     */
    private NewsItems lastDfpAdObject;
    /**
     * Subscription of the latest fetch; each fetchSearchPhotos call replaces it, and onStop
     * disposes it.
     */
    private Disposable disposable;


    /**
     * The handler and runnable are kept together so cancelBottomAds can remove a pending banner
     * retry; loadBannerAd sets both only while it schedules a retry.
     */
    public Handler adsHandler;
    public BottomAdsRunnable bottomAdsRunnable;

    private Api dfpApiData;
    /**
     * adRetryCount starts at 1 and sets the banner retry delay in seconds. dfpAdIndex picks the
     * next entry from the comma-separated ad unit lists. nextAdPosition is the list index of the
     * next ad slot, set to startAt - 1, so a startAt of 3 gives index 2.
     */
    public int adRetryCount = 1, dfpAdIndex = 0, nextAdPosition = 0;

    public PhotoListingSearchFragment() {
        mCandownloadFurther = true;
    }


    /**
     * Both callbacks carry the trace started in fetchSearchPhotos, so whichever one runs is the
     * one that stops it.
     */
    private void onFeedSuccess(Trace fireTrace, PhotoFeed photoFeed) throws Throwable {
        applyDownloadedFeed(photoFeed, fireTrace);
    }

    private void onFeedFailure(Trace fireTrace, Throwable error) throws Throwable {
        applyDownloadError(error, fireTrace);
    }

    /**
     * Stores only the query, under the "SEARCH_TEXT" key that onCreate reads back.
     */
    public static Fragment newInstance(String text, boolean mIsDFPAdsEnabled) {
        Fragment fragment = new PhotoListingSearchFragment();
        Bundle args = new Bundle(1);
        args.putString("SEARCH_TEXT", text);
        fragment.setArguments(args);
        return fragment;
    }

       
    public void setScreenName() {
        


    }

    /**
     * Stops the trace, clears both loading flags and hides the spinners. The empty view appears
     * only when nothing has loaded, so a failed later page leaves earlier results on screen.
     */
    public final void applyDownloadError(Throwable error, Trace fireTrace) {
        fireTrace.stop();
        LogUtils.LOGD(TAG, "Data Downloaded Error " + error.getLocalizedMessage());
        mDownloading = false;
        mIsLoading = false;
        hideLoadingBar();
        stopSwipeRefresh();
        if (getMAllPhotoItemList() == null || getMAllPhotoItemList().isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
            mCandownloadFurther = false;
        }
    }
    

    /**
     * Results are applied only once setPhotoAdapter has created mAdapter; otherwise only the flag
     * reset and the trace stop take effect. A null feed or null results shows the empty view and
     * stops further paging.
     */
    public final void applyDownloadedFeed(PhotoFeed feed, Trace fireTrace) {
        LogUtils.LOGD(TAG, "Data Downloaded");
        mDownloading = false;
        if (mAdapter != null) {
            hideLoadingBar();
            stopSwipeRefresh();
            if (feed != null && feed.getResults() != null) {
                // getTotal is a string and is parsed as an int; updateSearchHeader treats 0 as no
                // results.
                mTotalPageCount = Integer.parseInt(feed.getTotal());
                addTopDFPAd(mAdapter, getFragmentUiVisibleHint());
                for (PhotoFeedItem news : feed.getResults()) {
                    // Type 2 tags each downloaded photo as a plain result, apart from the 1005 ad
                    // entries that removeAdItemAt looks for.
                    news.itemType = 2;
                    getMAllPhotoItemList().add(news);
                }

                // Ads go in after the whole page is appended, so slot indices count the new items.
                insertAdsInFeedList();

                if (getActivity() != null)
                    updateSearchHeader();



            } else {

                mEmptyView.setVisibility(View.VISIBLE);
                mCandownloadFurther = false;

            }
            mIsLoading = false;
        }
        fireTrace.stop();
    }

    /**
     * Clearing the recycled view pool discards cached holders before the full rebind, so no holder
     * bound to an earlier item layout is reused.
     */
    public final void resetRecyclerView() {
        if (mRecyclerView != null) {
            mRecyclerView.getRecycledViewPool().clear();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Removing the runnable stops a scheduled banner retry. Nulling both fields is what
     * loadBannerAd's next scheduling relies on to start fresh.
     */
    public final void cancelBottomAds() {

        if (adsHandler != null) {
            if (bottomAdsRunnable != null) {
                adsHandler.removeCallbacks(bottomAdsRunnable);
            }
            adsHandler = null;
            bottomAdsRunnable = null;
        }
    }


    /**
     * Checks and Removes the old adItem from newsList if containing
     *
     * @param position
     */
    public final void removeAdItemAt(int position) {
        // Removes only an ad entry (type 1005) at an in-range index; if index 2 holds a photo, or
        // the index is past the end, the list is left as is.
        if (getMAllPhotoItemList().size() > 0 && position < getMAllPhotoItemList().size() &&
                getMAllPhotoItemList().get(position).itemType == 1005) {
            getMAllPhotoItemList().remove(position);
        }
    }

    public final void updateSearchHeader() {
        if (getActivity() != null) {
            mPhotoSearchCount.setVisibility(View.VISIBLE);
            // The header string resource is formatted with the query through MessageFormat, so it
            // must take the query as its {0} argument.
            mPhotoSearchCount.setText(MessageFormat.format(
                    getActivity().getString(R.string.photo_video_search_header_text), mSearchText));
            if (mTotalPageCount == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
                mPhotoSearchCount.setVisibility(View.GONE);
            }
        }
    }

    public final void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the photoItemList and notifies the adapter for the updates.
     */
    public final void clearNewsList() {
        // Resets the ad cursor as well as the list, so after a refresh ads are placed again from
        // the first slot and the first ad unit.
        if (getMAllPhotoItemList() != null && mAdapter != null) {
            dfpAdIndex = 0;
            if (dfpApiData != null)
                nextAdPosition = dfpApiData.getStartAt() - 1;

            getMAllPhotoItemList().clear();
            if (mRecyclerView != null) {
                mRecyclerView.getRecycledViewPool().clear();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshData() {
        // A refresh restarts at page 1 after clearing the list and ad cursor, and reapplies the ad
        // frequency before the download.
        mPageNum = 1;
        clearNewsList();
        if (!TextUtils.isEmpty(dfpAdsKey))
            setListDfpAdFrequency(dfpAdsKey);
        downloadFeed(mPageNum);
    }

    public void downloadFeed(int page) {

        // With no feed URL configured, nothing is fetched and the loading flags stay unchanged.
        if (!TextUtils.isEmpty(mFeedUrl)) {
            mDownloading = true;
            mIsLoading = true;
            // The "@search" placeholder in the configured URL is replaced by the query, and the
            // page number is passed as a string.
            String url = UrlUtils.getFinalUrl(new String[]{"@search"}, new String[]{mSearchText}, mFeedUrl, getActivity(), String.valueOf(page));
            LogUtils.LOGD("Searching Photo", url);
            fetchSearchPhotos(url);
        }
    }

    public final void extractAdsStatusData() {

        // Subscribed users get no ads of either kind. For everyone else, status "1" turns on list
        // ads, "2" a bottom banner, and any other value, including empty, turns both off.
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()) {
            mBottomBannerEnabled = false;
            mDFPAdsEnabled = false;
        } else {

            String adStatus = AdUtils.getBannerDfpAdsStatusOnList();

            if (!TextUtils.isEmpty(adStatus) && adStatus.equalsIgnoreCase("1")) {
                mDFPAdsEnabled = true;
                mBottomBannerEnabled = false;

                Section mSection = ConfigManager.getInstance().getSection(getMSecPos(), getMNavPos());
                if (mSection != null) {
                    // The ad key comes from the section's child id, then the navigation entry's
                    // parent id, then the default key. resolveDfpAdsKey shows the order.
                    dfpAdsKey = resolveDfpAdsKey(getMNavPos(), mSection);
                } else {
                    dfpAdsKey = "Default-listing-300x250";
                }

                dfpApiData = ConfigManager.getInstance().getCustomAdsObj(dfpAdsKey);
                if (dfpApiData != null)
                    nextAdPosition = dfpApiData.getStartAt() - 1;
                setListDfpAdFrequency(dfpAdsKey);
                LogUtils.LOGD(TAG, "DFP List Ads : DFP enabled " + dfpAdsKey);
            } else if (!TextUtils.isEmpty(adStatus) && adStatus.equalsIgnoreCase("2")) {
                LogUtils.LOGD(TAG, "DFP List Ads : Banner enabled");
                mBottomBannerEnabled = true;
                mDFPAdsEnabled = false;
            } else {
                LogUtils.LOGD(TAG, "DFP List Ads : Both Disabled");
                mBottomBannerEnabled = false;
                mDFPAdsEnabled = false;
            }

        }
    }

    public final void hideLoadingBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    public final void initView(View view) {
        mPhotoSearchCount = (TextView) view.findViewById(R.id.search_photo_count);
        mEmptyView = (TextView) view.findViewById(R.id.empty_view);
        mSwipeRefreshView = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
    }

    // <editor-fold defaultstate="collapsed" desc="Ads Management">


    public final void insertAdsInFeedList() {
        // List ads need the fragment visible and at least one item. The banner branch checks only
        // visibility, because loadBannerAd retries when the list is still empty.
        if (mDFPAdsEnabled && getFragmentUiVisibleHint() && getMAllPhotoItemList().size() > 0) {
            LogUtils.LOGD(TAG, "DFP List Ads load initiated ");
            insertDfpAds(getMAllPhotoItemList());
        } else if (mBottomBannerEnabled && getFragmentUiVisibleHint()) {
            LogUtils.LOGD(TAG, "Banner Ads load initiated ");
            loadBannerAd();
        }
        resetRecyclerView();
    }

    /**
     * Unlike insertAdsInFeedList this skips the visibility check. loadBannerAd still checks
     * visibility itself, and insertDfpAds goes on from the current ad cursor.
     */
    public final void insertAdsInFeedListOnResume() {
        if (mDFPAdsEnabled) {
            LogUtils.LOGD(TAG, "DFP List Ads load initiated ");
            insertDfpAds(getMAllPhotoItemList());

        } else if (mBottomBannerEnabled) {
            LogUtils.LOGD(TAG, "Banner Ads load initiated ");
            loadBannerAd();
        }
        resetRecyclerView();
    }

    public class BottomAdsRunnable implements Runnable {

        public void run() {
            loadBannerAd();
        }
    }

    /**
     * Uses the first item's link as the article id for the banner request. While the list is empty
     * or that link is empty, it retries with a growing delay: counts 1 to 4 post after 1, 2, 3 and
     * 4 seconds, and the call at count 5 cancels instead. The count is not reset by this method.
     */
    public void loadBannerAd() {

        if (!getFragmentUiVisibleHint())
            return;

        if (mAdUpdateListener != null) {
            mAdUpdateListener.hideIMBannerAd();
            String articleId = "";
            if (getMAllPhotoItemList() != null && getMAllPhotoItemList().size() > 0) {
                articleId = getMAllPhotoItemList().get(0).link;
            }

            if (TextUtils.isEmpty(articleId)) {
                if (adRetryCount >= 5) {
                    cancelBottomAds();
                    return;
                }

                // The handler is created on the calling thread's looper and replaces the earlier
                // reference, so cancelBottomAds removes the latest pending retry.
                adsHandler = new Handler();
                bottomAdsRunnable = new BottomAdsRunnable();
                adsHandler.postDelayed(bottomAdsRunnable, adRetryCount * 1000);
                adRetryCount++;

            } else {
                if (mAdUpdateListener != null)
                    mAdUpdateListener.loadBannerAd(-1, -1, articleId, true, -1, false, false, false);
            }

        }
    }

    // </editor-fold>

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setPhotoAdapter();
        enableSwipeToRefresh(true);

        // The first download runs only when the base-class flag allows it; the flag is then forced
        // true.
        if (getMDownloadData()) {
            mPageNum = 1;
            showProgressBar();
            downloadFeed(mPageNum);
        }

        setMDownloadData(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through newInstance, so the arguments exist.
        mSearchText = getArguments().getString("SEARCH_TEXT");
        mSecTitle = "Photos";
        mFeedUrl = ConfigManager.getInstance().getCustomApiUrl("photoSearchAPI");
        mPageNum = 1;
        setMAllPhotoItemList(new ArrayList<>());
        // The ad mode is fixed once here, before any feed arrives, so insertAdsInFeedList sees it
        // on the first page.
        extractAdsStatusData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_photo_listing, container, false);
        initView(view);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A download cancelled in onStop is requested again for the same page.
        if (mDownloading && disposable != null && disposable.isDisposed())
            downloadFeed(mPageNum);

        // When no fetch is pending, resume hides both spinners and refreshes the header for the
        // items already loaded.
        if (!mDownloading) {
            hideLoadingBar();
            stopSwipeRefresh();
            updateSearchHeader();
        }

        if (getActivity() != null)
            GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), LOG_TAG + " - " + mSearchText, "");


        if (getMAllPhotoItemList().size() > 0)
            insertAdsInFeedListOnResume();

    }

    @Override
    public void onStop() {
        super.onStop();
        if (gsonRequest != null)
            gsonRequest.cancel();
        cancelBottomAds();
        // Disposing drops any pending callback, so mDownloading stays true and the trace stays
        // running. onResume relies on that flag.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public void setPhotoAdapter() {

        // mAdapter is created only when the base class has a RecyclerView; until then
        // applyDownloadedFeed ignores incoming feeds.
        if (mRecyclerView != null) {
            mAdapter = new PhotoListAdapter(getMAllPhotoItemList(), mSecTitle, getActivity(), this);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    public void setSearchText(String mSearchText) {
        this.mSearchText = mSearchText;
    }


    public final void fetchSearchPhotos(String baseUrl) {

        // The trace times one fetch and is stopped in whichever callback runs.
        Trace fireTrace = FirebasePerformance.getInstance().newTrace("photos_search_download_time_start");
        fireTrace.start();
        // The request runs on the IO scheduler and results come back on the main thread, where the
        // callbacks touch views. passFeed is an identity map.
        disposable = RetrofitInstance.getRetrofitInstance().create(ApiService.class).
                getSearchPhotosList(baseUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(photoFeed -> passFeed(photoFeed)).subscribe(photoFeed -> onFeedSuccess(fireTrace, photoFeed),
                        throwable -> onFeedFailure(fireTrace, throwable));

    }

    /**
     * Picks the section's child id, then the parent id of the navigation entry at position, then
     * the default key. For example, an empty child id and a parent id "X" give "X".
     */
    public final String resolveDfpAdsKey(int position, Section mSection) {
        String childKey = mSection.getDfpAdsChildId();
        if (TextUtils.isEmpty(childKey)) {
            String parentKey = ConfigManager.getInstance().getNavigation(position).getDfpAdsParentId();
            if (TextUtils.isEmpty(parentKey)) {
                return "Default-listing-300x250";
            }
            return parentKey;
        } else {
            return childKey;
        }

    }


    public final void stopSwipeRefresh() {
        // Turns off the pull-to-refresh spinner only if it is showing.
        if (mSwipeRefreshView.isRefreshing()) {
            mSwipeRefreshView.setRefreshing(false);
        }
    }



    @SuppressWarnings("unchecked")
    public final synchronized void insertDfpAds(ArrayList<PhotoFeedItem> newsList) {
        LogUtils.LOGD(TAG, "PhotoListingSearchFragment DFP List Ads Section");
        int adsFrequency;
        String dfpAdsIds, pubIds;
        String[] dfpAdsArray, pubIdsArray;
        if (dfpApiData != null && !TextUtils.isEmpty(dfpApiData.getUrl())) {
            adsFrequency = dfpApiData.getAdsFrequency();
            dfpAdsIds = dfpApiData.getUrl();
            pubIds = dfpApiData.getPubUrl();
            if (TextUtils.isEmpty(dfpAdsIds) || TextUtils.isEmpty(pubIds)) {
                return;
            }
            dfpAdsArray = dfpAdsIds.split(",");
            pubIdsArray = pubIds.split(",");
        } else {
            return;
        }

        PhotoFeedItem dfpAdObj;
        LogUtils.LOGD(TAG, "List Ads NewsList Size Before DFP:" + newsList.size());

        for (int currentNewsPos = 0; currentNewsPos < newsList.size(); currentNewsPos++) {
            if (dfpAdIndex >= dfpAdsArray.length) {
                LogUtils.LOGE(TAG, "DFP List Ads Exhausted :" + dfpAdsArray.length + " counter : " + dfpAdIndex);
                break;
            }

            if (currentNewsPos == nextAdPosition) {
                LogUtils.LOGD(TAG, "DFP List Ads pos & url :" + dfpAdIndex + " size  " + dfpAdsArray[dfpAdIndex] + " , " + pubIdsArray[dfpAdIndex]);
                // When the factory returns null, neither the unit index nor the slot moves on.
                dfpAdObj = TaboolaDFPAdsManager.getNewsInstance().createPhotoFeedItemForDFPListAds(dfpAdsArray[dfpAdIndex], pubIdsArray[dfpAdIndex]);
                if (dfpAdObj != null) {
                    lastDfpAdObject = dfpAdObj;
                    // removeAdItemAt reads the shared item list; callers pass that same list as
                    // newsList.
                    removeAdItemAt(nextAdPosition);
                    newsList.add(nextAdPosition, dfpAdObj);
                    LogUtils.LOGD(TAG, "List Ads inserted at :" + nextAdPosition);
                    dfpAdIndex = dfpAdIndex + 1;
                    nextAdPosition = nextAdPosition + adsFrequency;
                }
            }

        }
    }

    /**
     * Returns its argument unchanged; it is the map step in fetchSearchPhotos.
     */
    public static PhotoFeed passFeed(PhotoFeed photoFeed) throws Throwable {
        return photoFeed;
    }


}
