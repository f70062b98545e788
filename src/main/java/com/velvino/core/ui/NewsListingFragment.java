/*
 * Shows one section's news feed as a RecyclerView list and keeps it in step with downloads, ads,
 * pushed election results and a polled "latest stories" bar. readFragmentArguments loads the
 * settings that newInstance stored, and loadNewsFeed starts a NewsFeedHandler download whose
 * result arrives in onReceiveResult. The rows are then read back from NewsDatabase through a
 * cursor, turned into NewsItems, mixed with ads, priority widgets and a Continue Watching row, and
 * merged into mNewsList, the list the adapter shows. adItemCount counts inserted rows that did not
 * come from the cursor, so the next page can skip the feed rows already shown. onResume and
 * onPause, with onStop, start and stop the sensor listener, server push, ad retries and the
 * latest-story timer in pairs.
 */
package com.velvino.core.ui;

import android.content.Context;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.gson.GsonBuilder;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.ads.ui.BannerAdFragment;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.ads.util.TopAdsUtility;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.NewsFeed;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Section;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.cricket.dto.MatchesModel;
import com.velvino.core.db.NewsDatabase;
import com.velvino.core.electionNative.common.ServerPushReceiverImpl;
import com.velvino.core.electionNative.dtypels.DTypeSVGResultsViewHolder;
import com.velvino.core.electionNative.dtypels.DTypeSVGResultsViewHolderShadows;
import com.velvino.core.electionNative.dtypels.OnAnimationStateChangeListener;
import com.velvino.core.electionNative.electionresult.DtypeCustomizationParams;
import com.velvino.core.electionNative.electionresult.model.Dtype;
import com.velvino.core.electionNative.maps.MapsCustomization;
import com.velvino.core.electionNative.maps.NativeMapsViewHolder;
import com.velvino.core.io.DetachableResultReceiver;
import com.velvino.core.io.NewsFeedHandler;
import com.velvino.core.io.retrofit.ApiService;
import com.velvino.core.io.retrofit.RetrofitInstance;
import com.velvino.core.provider.util.ContentProviderUtils;
import com.velvino.core.ui.adapters.NewsListAdapter;
import com.velvino.core.ui.adapters.OnMiniDTypeClickListener;
import com.velvino.core.ui.adapters.SliderHolder;
import com.velvino.core.utils.CrashlyticsHandler;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.video.videoplayerutil.InlineVideoViewHolder;
import com.velvino.core.video.videoplayerutil.VideoFragment;
import com.taboola.android.api.TBRecommendationItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Besides the list, the fragment receives download results, item and widget clicks, ad callbacks,
 * rotation-sensor readings, server pushes and the latest-story bar's clicks, so most of its
 * methods are callbacks that change mNewsList and then tell mAdapter about it.
 */
public class NewsListingFragment extends RecyclerViewFragment
        implements DetachableResultReceiver.Receiver, RecyclerViewFragment.ListItemClickListner, BaseFragment.OnClickOfNewsWidget, TaboolaDFPAdsManager.NewsListAdListener, SensorEventListener, ServerPushReceiverImpl, OnAnimationStateChangeListener, OnMiniDTypeClickListener, RecyclerViewFragment.InLineClickListener, View.OnClickListener {

    private static final String TAG = "NewsListFragment";

    /**
     * Feed address read from "url_string"; loadNewsFeed hands it to every NewsFeedHandler it
     * creates, together with the current page number.
     */
    public String mFeedUrl;
    private String mSecTitle;
    private String mNavTitle;
    private Section mSection;
    /**
     * Subscription of the latest-stories request made in fetchLatestStories; onStop disposes it so
     * a late response cannot update a stopped fragment.
     */
    private Disposable disposable;

    /**
     * Passed as the content URL argument of every loadBannerAd call made by loadBannerAds.
     */
    private static final String AD_BANNER_CONTENT_URL = "www.news.example/news";

    /**
     * Index of the section within its navigation entry. With mNavigationPos it selects the Section
     * from ConfigManager, and a value of 0 is one of the conditions for adding the Continue
     * Watching row.
     */
    private int mSecPos;
    private int mNavigationPos;
    private String mType;
    public String mOrder;
    /**
     * Not used for layout here; it is only passed on to the detail-screen launch callbacks.
     */
    private int mSelectedDrawerPos;
    /**
     * This flag and mDFPAdsEnabled are set together by extractAdsStatusData, which never leaves
     * both true; both are false for subscribed users.
     */
    private boolean mBottomBannerEnabled;
    private boolean mDFPAdsEnabled;
    /**
     * Key chosen by getDfpAdUnitKey; it looks up dfpApiData and is used again on pull-to-refresh
     * to reset the list-ad frequency.
     */
    private String dfpAdsKey;

    private static final String DFP_TAG = "DFP List Ads";
    private static final String TABOOLA_TAG = "Taboola";
    /**
     * The same list object is handed to NewsListAdapter in updateAdapter, so any change made here
     * must be followed by a notify or updateNewsList call before the adapter can show it. The
     * synchronized wrapper locks single calls only, not loops over the list.
     */
    private final List<NewsItems> mNewsList = Collections.synchronizedList(new ArrayList<NewsItems>());
    /**
     * Used to drop duplicate rows while keeping first-seen order; it relies on NewsItems equality.
     * addNewsToList does not clear it, so it keeps every row added since it was last replaced,
     * which happens in onRefreshData.
     */
    private LinkedHashSet<NewsItems> mNewsHashSet = new LinkedHashSet<>();


    /**
     * Download in progress, if any. onStop cancels it and onReceiveResult drops it once its result
     * has been handled.
     */
    private NewsFeedHandler mHandler;
    private NewsListAdapter mAdapter;
    /**
     * Created in onViewCreated and bound to this fragment in onActivityCreated; loadNewsFeed
     * passes it to the download, so it must exist before the first load.
     */
    private DetachableResultReceiver mReciever;

    /**
     * Handler that posts banner-ad retries while the list is still empty; stopAdRefresh removes
     * its pending retries.
     */
    private Handler mBottomAdsHandler;
    /**
     * Set only when stopAdRefresh cancels a pending banner retry, so onResume knows to try the
     * banner again.
     */
    private boolean mBannerRetryStopped;
    /**
     * Kept so setupRecyclerListeners can remove the previous listener before adding a new one,
     * since it runs after every loaded page.
     */
    private RecyclerView.OnChildAttachStateChangeListener mChildAttachListener;
    /**
     * Handler and runnable for top-strip ad retries; loadTopAds posts them and stopAdRefresh
     * cancels and clears both.
     */
    private Handler mTopAdsHandler;

    private Runnable mTopAdsRunnable;
    /**
     * Latest-story polling task. It is stored so onPause can remove it from mLatestStoryHandler,
     * and it reposts itself after every run.
     */
    private Runnable mRunnable;

    /**
     * Retry counters for banner and top ads. Each retry waits count × 1000 ms, so the waits grow
     * by one second per attempt.
     */
    private int mCountBottomAds = 1, mCountTopAds = 1;
    private boolean mIsAdsCalled;
    private String mSectionForAdsTitle = "";
    /**
     * Becomes true once loadBannerAds gets past its visibility and top-ad checks.
     * showTopAdsIfNoBanner reads it, and onCreate and onPause reset it.
     */
    private boolean mISBannerAdIScalled = false;

    /**
     * Set by loadNewsFeed. onActivityCreated skips the first download when it is already true,
     * which keeps the rows when the view is recreated; a photo deep link clears it so the feed
     * reloads on return.
     */
    private boolean mIsAlreadyLoaded;

    // Top Ad Veriables
    public boolean isTopAdsEnable;
    /**
     * Strip ad unit id, read only when AdUtils reports strip ads as enabled.
     */
    public String mStripAdsId;
    /**
     * Row wrapping the loaded top-strip ad view; it is placed at index 0 of mNewsList when the ad
     * loads and is dropped when loading fails or the section is not selected.
     */
    private NewsItems mNewsTopAdView = null;
    /**
     * Rows in the list that did not come from the database cursor. Example: an adapter of 23 items
     * with 3 such rows makes buildNewsItemsFromCursor start reading at cursor row 20.
     */
    public int adItemCount = 0;

    /**
     * Set for non-subscribers once a page has been handled in onNewsItemsLoaded; onResume inserts
     * ads again only after that.
     */
    private boolean withAdsBool;
    /**
     * True from onResume to onPause. The sound, the bottom ad widget and the adapter's visibility
     * flag depend on it.
     */
    private boolean bIsViewVisible;
    /**
     * Lets onResume pass the visibility flag to the adapter once per start; onStop and
     * onViewCreated reset it.
     */
    private boolean isFakeResume;
    private Handler mLatestStoryHandler;
    private long refreshRate;
    /**
     * Stories from the last latest-stories response, waiting until the user taps the bar.
     */
    private ArrayList<NewsItems> mLatestStoriesList;
    private boolean isLatestStoryEnabled;
    private final boolean isDtypeAnimOn = true;
    /**
     * Index into the comma-separated list-ad unit ids; once it reaches their count, no further
     * list ads are inserted.
     */
    public int dfpAdCounter = 0;
    /**
     * Last list ad inserted; updateAdapter finds its current index to work out where the next ad
     * goes.
     */
    private NewsItems lastDfpAdObject;
    /**
     * Zero-based index for the next list ad, starting at the config's startAt minus one. Example:
     * startAt 3 gives index 2.
     */
    public int dfpAdPosition = 0;
    private boolean isVideoPauseOrStop;
    private Api dfpApiData;
    /**
     * Top ad unit ids from the arguments. When both are set, page 1 gets a "top_ad_DFP" row at
     * index 0; a non-empty topAd also stops loadBannerAds and moves the Videos Continue Watching
     * row from index 2 to 3.
     */
    private String topAd;
    private String topPubAdId;

    /**
     * Registration for server-pushed documents, made in onResume and removed in onPause.
     */
    public ListenerRegistration serverPushRegistration;
    /**
     * onPushDataAvailable and onMapPush act only while their flag is false, and each call leaves
     * it false. Since onResume sets both to true, the first push after each resume is passed over
     * and later ones are applied.
     */
    public boolean isPushDataEnabled = true;
    public boolean isMapPushAllowed = true;
    /**
     * One player at a time; playDTypeSound releases the old one before creating another, and
     * onDestroy stops and releases the last.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Stops loadNewsFeed from fetching the matches widget again after fetchMatchesWidget calls
     * back into it; onRefreshData resets it so page 1 fetches again.
     */
    private boolean isPriorityWidgetFetched = false;
    /**
     * Filled by addCricketMatchesToPriorityWidget, then moved to the front of page 1 and cleared
     * by buildNewsItemsFromCursor, so each fetch adds the widgets once.
     */
    private final ArrayList<NewsItems> priorityWidget = new ArrayList<>();

    /**
     * Stories already moved into the list row, newest batch first, cut down to
     * latest_story_max_item_count.
     */
    private ArrayList<NewsItems> mUpdatedLatestStoriesList;
    /**
     * Single "hiddenlist" row that showLatestStories keeps at index 0 and refills each time.
     */
    private NewsItems mLatestStoryNewsItem;
    /**
     * Cap on stories shown and on the requested page size; fetchLatestStories replaces it with the
     * configured limit.
     */
    private int latest_story_max_item_count = 25;
    /**
     * Scroll distance since the bar appeared; the bar hides once it passes the threshold, which is
     * two thirds of the screen height. Example: a 2400 px tall display gives 1600.
     */
    public int latestStoryScrollDistance = 0;
    public int latestStoryScrollThreshold = 0;
    /**
     * Set only when the "iselection" config value is "1"; both stay null otherwise, and onResume
     * then registers no sensor listener.
     */
    private SensorManager mSensorManager = null;
    private Sensor mRotationVector = null;
    /**
     * From "showtaboola". When true, onNewsItemsLoaded adds the bottom ad widget and
     * requestTaboolaAdsIfNeeded requests no list ads.
     */
    private boolean showTaboolaBottom;

    /**
     * Target of the delayed retries posted by loadBannerAds; it simply runs the banner load again.
     */
    private void retryBannerAds() {
        loadBannerAds();
    }

    /**
     * Run one second after onResume, so top-strip ads load only when no banner load got under way
     * in that time.
     */
    private void showTopAdsIfNoBanner() {
        if (!mISBannerAdIScalled)
            showTopAds();
    }

    /**
     * The bundle keys written here must match those read in readFragmentArguments, since that is
     * the only place they are read back.
     */
    public static NewsListingFragment newInstance(String url, int pos,
                                       String title, String order, int navPos,
                                       String type, int selectedDrawerPos, boolean showTaboola, String topAdsId, String pubAdsId) {
        NewsListingFragment fragment = new NewsListingFragment();
        Bundle b = new Bundle();
        b.putString("url_string", url);
        b.putInt("section_position", pos);
        b.putString("section_name", title);
        b.putString("order", order);
        b.putInt("navigation_position", navPos);
        b.putString("type", type);
        b.putInt("current_drawer_pos", selectedDrawerPos);
        b.putString("ad_unit_id", topAdsId);
        b.putString("pub_ad_unit_id", pubAdsId);
        b.putBoolean("showtaboola", showTaboola);
        fragment.setArguments(b);
        return fragment;
    }


    /**
     * Rebuilds mNewsList through the hash set to drop duplicates, then refreshes the adapter.
     * adItemCount is saved and restored around insertContinueWatching, so that call leaves the ad
     * count unchanged.
     */
    public final void dedupeNewsList() {
        int countBefore = adItemCount;
        insertContinueWatching(new ArrayList<>(mNewsList));
        adItemCount = countBefore;
        mNewsHashSet.clear();
        mNewsHashSet.addAll(mNewsList);
        mNewsList.clear();
        mNewsList.addAll(mNewsHashSet);
        if (mRecyclerView != null && mAdapter != null) {
            // The recycled view pool is cleared so holders cached for old rows are not reused for
            // rows that now sit at other positions or have other view types.
            this.mRecyclerView.getRecycledViewPool().clear();
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Same dedupe and refresh as dedupeNewsList, but insertContinueWatching runs only when the
     * list has two or more rows.
     */
    public final void dedupeNewsListIfNeeded() {
        ArrayList<NewsItems> continueList = new ArrayList<>(mNewsList);
        if (continueList.size() > 1) {
            int countBefore = adItemCount;
            insertContinueWatching(continueList);
            adItemCount = countBefore;
        }
        mNewsHashSet.clear();
        mNewsHashSet.addAll(mNewsList);
        mNewsList.clear();
        mNewsList.addAll(mNewsHashSet);
        if (mRecyclerView != null && mAdapter != null) {
            this.mRecyclerView.getRecycledViewPool().clear();
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Every configured priority widget is turned into a "_cricket" row, except type "L" widgets
     * when the response held no matches. The same objects returned by getPrioritywidget are
     * changed and queued in priorityWidget.
     */
    public void addCricketMatchesToPriorityWidget(ArrayList<MatchItemModel> matchItemModels) {
        for (NewsItems widget : mSection.getPrioritywidget()) {

            if (widget.type.equalsIgnoreCase("L") && matchItemModels.size() < 1) continue;

            widget.contentType = "_cricket";
            // The widget's url becomes its link and its title the full title, so it can be opened
            // and shown like a story row.
            widget.link = widget.url;
            widget.full_title = widget.title;
            widget.title_position = "left";
            widget.hideForPremium = "0";
            priorityWidget.add(widget);
        }
    }

    /**
     * Saves the config version a feed reports and, when it is newer than the saved one, forces a
     * fresh config download. A saved value of 0 means none was stored, so the first value is only
     * saved. Example: saved 2.0 and feed 2.1 saves 2.1 and downloads; 2.0 or lower does nothing.
     */
    public final void checkForConfigRefresh(float configVersion) {

        if (getActivity() != null && PreferencesManager.getInstance(getActivity()) != null) {
            if (PreferencesManager.getInstance(getActivity()).getSavedConfigVersion() == 0) {
                PreferencesManager.getInstance(getActivity()).saveConfigVersion(configVersion);
            } else {
                LogUtils.LOGD(TAG, "1. Force Config version old checkForConfigRefresh :" + PreferencesManager.getInstance(getActivity()).getSavedConfigVersion());
                if (configVersion > PreferencesManager.getInstance(getActivity()).getSavedConfigVersion()) {
                    //New Config
                    PreferencesManager.getInstance(getActivity()).saveConfigVersion(configVersion);
                    // Saving before the download means a repeat of the same version from the next
                    // page does not trigger a second download.
                    if (getActivity() instanceof BaseActivity) {
                        ((BaseActivity) getActivity()).downloadConfig(UrlUtils.getFallbackConfig(getActivity()), true);
                        LogUtils.LOGD(TAG, "2. Force Config Update checkForConfigRefresh :" + configVersion);
                    }
                    LogUtils.LOGD(TAG, "3. Force Config Update checkForConfigRefresh :" + configVersion);
                }
            }
        }
    }


    /**
     * Adds one "trending" row titled Continue Watching from the saved watch list, but only on page
     * 1 of the first section of the News or Videos navigation entry. A row is added only when the
     * saved list is non-empty, and adItemCount goes up so cursor paging skips it.
     */
    public final synchronized void insertContinueWatching(ArrayList<NewsItems> newsItemsArray) {
        Api continueWatchingExpiry = ConfigManager.getInstance().getCustomApiObj("continuewatch-expire");
        if (getContext() != null) {
            if (mPageNum == 1 && mSecPos == 0 && mNavTitle.equalsIgnoreCase(getContext().getResources().getString(R.string.news_title))) {
                // The row goes at index 9, or at the end of a shorter list, since add(int, E)
                // throws IndexOutOfBoundsException for an index past the end.
                int position = Math.min(9, newsItemsArray.size());
                List<NewsItems> continueWatchingList = PreferencesManager.getInstance(getActivity()).loadSharedPreferencesLogList();
                NewsItems continueWatch = new NewsItems();
                continueWatch.contentType = "trending";
                continueWatch.title = "Continue Watching";
                if (continueWatchingList.size() > 0) {
                    Collections.reverse(continueWatchingList);
                    // The "continuewatch-expire" value is read as a number of milliseconds. Items
                    // whose continueWatchingExpiryTime is older than that are left out. Example: a
                    // limit of 86400000 leaves out an item saved two days ago, whose age is
                    // 172800000.
                    if (continueWatchingExpiry != null && !TextUtils.isEmpty(continueWatchingExpiry.getUrl()) && Integer.parseInt(continueWatchingExpiry.getUrl()) > 0) {
                        for (int i = 0; i < continueWatchingList.size(); i++) {
                            long availableAdsObjectTimeInMillis = System.currentTimeMillis() - continueWatchingList.get(i).continueWatchingExpiryTime;
                            if (availableAdsObjectTimeInMillis > Integer.parseInt(continueWatchingExpiry.getUrl())) {
                                continueWatch.sublist.remove(continueWatchingList.get(i));
                            } else
                                continueWatch.sublist.add(continueWatchingList.get(i));
                        }
                    } else
                        continueWatch.sublist.addAll(continueWatchingList);
                    newsItemsArray.add(position, continueWatch);
                    adItemCount++;
                }

            } else if (mPageNum == 1 && mSecPos == 0 && mNavTitle.equalsIgnoreCase(getContext().getResources().getString(R.string.videos_title))) {
                // On Videos the row goes to index 2, or to index 3 when a top ad unit is set,
                // because that ad takes index 0.
                int position = (TextUtils.isEmpty(topAd)) ? 2 : 3;
                List<NewsItems> continueWatchingList = PreferencesManager.getInstance(getActivity()).loadSharedPreferencesLogList();
                NewsItems continueWatch = new NewsItems();
                continueWatch.contentType = "trending";
                continueWatch.title = "Continue Watching";
                if (continueWatchingList.size() > 0) {
                    Collections.reverse(continueWatchingList);
                    if (continueWatchingExpiry != null && !TextUtils.isEmpty(continueWatchingExpiry.getUrl()) && Integer.parseInt(continueWatchingExpiry.getUrl()) > 0) {
                        for (int i = 0; i < continueWatchingList.size(); i++) {
                            long availableAdsObjectTimeInMillis = System.currentTimeMillis() - continueWatchingList.get(i).continueWatchingExpiryTime;
                            if (availableAdsObjectTimeInMillis > Integer.parseInt(continueWatchingExpiry.getUrl())) {
                                continueWatch.sublist.remove(continueWatchingList.get(i));
                            } else
                                continueWatch.sublist.add(continueWatchingList.get(i));
                        }
                    } else
                        continueWatch.sublist.addAll(continueWatchingList);
                    newsItemsArray.add(position, continueWatch);
                    adItemCount++;
                }
            }
        }

    }

    /**
     * Must run before anything that reads mSection or the ad flags. It reads the arguments, looks
     * up the navigation title and Section, turns on the latest-stories polling, and finally
     * extractAdsStatusData, which needs mSection for list ads.
     */
    public final void readFragmentArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mFeedUrl = bundle.getString("url_string");
            mSecTitle = bundle.getString("section_name");
            mOrder = bundle.getString("order");
            mSelectedDrawerPos = bundle.getInt("current_drawer_pos");
            mSecPos = bundle.getInt("section_position");
            mNavigationPos = bundle.getInt("navigation_position");
            mType = bundle.getString("type");
            showTaboolaBottom = bundle.getBoolean("showtaboola");
            topAd = bundle.getString("ad_unit_id");
            topPubAdId = bundle.getString("pub_ad_unit_id");

            if (ConfigManager.getInstance() != null) {
                // mNavTitle with mSecTitle forms the database section key and the analytics screen
                // name, so both must be set before any load.
                this.mNavTitle = ConfigManager.getInstance().getConfiguration().getNavTilte(mNavigationPos);
            }
        }

        if (ConfigManager.getInstance() != null && ConfigManager.getInstance().getSection(mSecPos, mNavigationPos) != null) {
            this.mSection = ConfigManager.getInstance().getSection(mSecPos, mNavigationPos);
            this.mSectionForAdsTitle = this.mSection.getTitle();
            Api latestStoryApiObj = ConfigManager.getInstance().getCustomApiObj("latestStoriesWidget");
            // Polling needs the section flag and a "latestStoriesWidget" config entry; a refresh
            // rate of 0 or less turns the feature on without starting the timer.
            if (mSection != null && latestStoryApiObj != null && mSection.isLatestStoryEnabled()) {
                isLatestStoryEnabled = mSection.isLatestStoryEnabled();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // Integer maths: heightPixels × 2 / 3, rounded down; the scroll listener compares
                // latestStoryScrollDistance with this value.
                latestStoryScrollThreshold = (displayMetrics.heightPixels * 2 / 3);
                refreshRate = ConfigManager.getInstance().getLatestStoryApiRefreshInterval();
                if (refreshRate > 0)
                    startLatestStoryTimer();
            }

            LogUtils.LOGD(TAG, "ADS TITLE :" + mSectionForAdsTitle);
        }


        extractAdsStatusData();
    }

    /**
     * Asks every maps holder found in the list to fetch its data again.
     * findViewHolderForAdapterPosition returns null for positions that are not laid out, so only
     * holders on screen are refreshed.
     */
    public final void refreshNativeMaps() {
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                if (mRecyclerView.findViewHolderForAdapterPosition(i) instanceof NativeMapsViewHolder && mRecyclerView.findViewHolderForAdapterPosition(i) != null) {
                    if (mRecyclerView.findViewHolderForAdapterPosition(i) instanceof NativeMapsViewHolder) {
                        NativeMapsViewHolder holder = (NativeMapsViewHolder) mRecyclerView.findViewHolderForAdapterPosition(i);
                        if (holder != null)
                            holder.performAjax();
                    }
                }
            }
        }
    }


    /**
     * Reads arguments and ad settings before the view exists. mIsLoading starts true so the scroll
     * loader and insertTaboolaAds wait for the first result, and the rotation sensor and server
     * push are set up here once.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readFragmentArguments();
        mISBannerAdIScalled = false;
        if (getActivity() != null)
            ((BaseActivity) getActivity()).enableBackButton(false);
        isTopAdsEnable = AdUtils.isStripAdsEnabled();
        if (isTopAdsEnable)
            mStripAdsId = AdUtils.getStripAdsId();

        mIsLoading = true;
        initGyroscope();
        if (getActivity() != null)
            initServerPushService(getActivity());
    }

    /**
     * Fetches the match list behind the priority widgets, then starts the real feed load. Success
     * and failure both set isPriorityWidgetFetched before calling loadNewsFeed, which would
     * otherwise come straight back here.
     */
    public void fetchMatchesWidget() {
        ApiService service = RetrofitInstance.getRetrofitInstance().create(ApiService.class);
        Call<MatchesModel> call = service.getMatchesDetail(mSection.getMatchUrl());
        call.enqueue(new Callback<MatchesModel>() {
            @Override
            public void onFailure(Call<MatchesModel> call, Throwable t) {
                LogUtils.LOGD("fetchMatchDate", "Home Matches widget data fetch failed.");
                isPriorityWidgetFetched = true;
                loadNewsFeed();
            }

            @Override
            public void onResponse(Call<MatchesModel> call, Response<MatchesModel> response) {
                // A missing body or match list adds no widgets, so only the news feed is shown.
                if (response.body() != null && response.body().getMatches() != null) {
                    ArrayList<MatchItemModel> matchItemModels = response.body().getMatches();
                    LogUtils.LOGD("fetchMatchDate", matchItemModels.size() + "");
                    addCricketMatchesToPriorityWidget(matchItemModels);
                }
                isPriorityWidgetFetched = true;
                loadNewsFeed();

            }
        });
    }

    /*
        This Method will return the list of News Item Object
     */
    public final synchronized ArrayList<NewsItems> buildNewsItemsFromCursor(Cursor cursor) {
        // Builds the rows for one page from the cursor. Page 1 starts with the queued priority
        // widgets, and the top ad row is put in front of them at index 0.
        ArrayList<NewsItems> theList = new ArrayList<>();
        if (!priorityWidget.isEmpty() && mPageNum == 1) {
            theList.addAll(priorityWidget);
            priorityWidget.clear();
        }
        if (mPageNum == 1 && !TextUtils.isEmpty(topAd) && !TextUtils.isEmpty(topPubAdId)) {
            NewsItems newsTopAdView = new NewsItems();
            newsTopAdView.contentType = "top_ad_DFP";
            newsTopAdView.displayAds = topAd;
            newsTopAdView.pubMaticListAdUrl = topPubAdId;
            theList.add(0, newsTopAdView);
        }

        // Number of feed rows already in the adapter, found by taking the inserted rows away from
        // the adapter count. With no adapter reading starts at row 0; when the count reaches the
        // cursor size nothing is read.
        int count = (mAdapter != null) ? mAdapter.getItemCount() - adItemCount : 0;
        try {
            // The cursor holds every stored row for the section, so later pages read only the rows
            // past those already shown.
            if (cursor != null && !cursor.isClosed() && count < cursor.getCount()) {
                cursor.moveToPosition(count);//Skip the rows already shown in the adapter
                while (!cursor.isAfterLast()) {
                    NewsItems newsItem = new NewsItems();
                    newsItem.id = cursor.getString(cursor.getColumnIndex("id"));
                    newsItem.title = cursor.getString(cursor.getColumnIndex("title"));
                    newsItem.thumb_image = cursor.getString(cursor.getColumnIndex("thumb_image"));
                    newsItem.updatedAt = cursor.getString(cursor.getColumnIndex("updated_at"));
                    newsItem.pubDate = cursor.getString(cursor.getColumnIndex("pubdate"));
                    newsItem.story_image = cursor.getString(cursor.getColumnIndex("story_image"));
                    newsItem.device = cursor.getString(cursor.getColumnIndex("device"));
                    newsItem.link = cursor.getString(cursor.getColumnIndex("link"));
                    newsItem.type = cursor.getString(cursor.getColumnIndex("type"));
                    newsItem.category = cursor.getString(cursor.getColumnIndex("category"));
                    newsItem.identifier = cursor.getString(cursor.getColumnIndex("identifier"));
                    newsItem.applink = cursor.getString(cursor.getColumnIndex("applink"));
                    newsItem.description = cursor.getString(cursor.getColumnIndex("description"));
                    newsItem.by_line = cursor.getString(cursor.getColumnIndex("by_line"));
                    newsItem.video_id = cursor.getString(cursor.getColumnIndex("video_id"));
                    newsItem.template = cursor.getString(cursor.getColumnIndex("template"));
                    newsItem.designation = cursor.getString(cursor.getColumnIndex("designation"));
                    newsItem.full_title = cursor.getString(cursor.getColumnIndex("full_title"));
                    newsItem.image_caption = cursor.getString(cursor.getColumnIndex("image_caption"));
                    newsItem.excerpt = cursor.getString(cursor.getColumnIndex("excerpt"));
                    newsItem.highlights = cursor.getString(cursor.getColumnIndex("highlights"));
                    newsItem.deeplink = cursor.getString(cursor.getColumnIndex("deeplink"));
                    newsItem.place = cursor.getString(cursor.getColumnIndex("place"));
                    newsItem.big_image = cursor.getString(cursor.getColumnIndex("bigImage"));
                    newsItem.displayAds = cursor.getString(cursor.getColumnIndex("display_ads"));
                    newsItem.enableComments = cursor.getString(cursor.getColumnIndex("enable_comments"));
                    newsItem.enableShare = cursor.getString(cursor.getColumnIndex("enable_share"));
                    newsItem.videourl = cursor.getString(cursor.getColumnIndex("videourl"));
                    newsItem.height = cursor.getString(cursor.getColumnIndex("height"));
                    newsItem.custom_label = cursor.getString(cursor.getColumnIndex("custom_label"));
                    newsItem.morelink = cursor.getString(cursor.getColumnIndex("morelink"));
                    newsItem.nodeType = (cursor.getString(cursor.getColumnIndex("nodeType")));
                    newsItem.itemViewType = (cursor.getString(cursor.getColumnIndex("app_itemtype")));
                    newsItem.dtypeBelowText = cursor.getString(cursor.getColumnIndex("dtype_below_text"));
                    newsItem.dataList = cursor.getString(cursor.getColumnIndex("feed_url"));
                    newsItem.statusCode = cursor.getString(cursor.getColumnIndex("status_color_code"));
                    newsItem.widgetType = cursor.getString(cursor.getColumnIndex("widget_type"));
                    newsItem.port_image = cursor.getString(cursor.getColumnIndex("port_image"));
                    newsItem.sectionlink = cursor.getString(cursor.getColumnIndex("sectionlink"));
                    newsItem.moretext = cursor.getString(cursor.getColumnIndex("moretext"));

                    newsItem.title_position = cursor.getString(cursor.getColumnIndex("title_pos"));
                    newsItem.readin = cursor.getString(cursor.getColumnIndex("hindi_ct_id"));

                    newsItem.churl = cursor.getString(cursor.getColumnIndex("CHURL"));
                    newsItem.icon = cursor.getString(cursor.getColumnIndex("ICON"));
                    newsItem.rss = cursor.getString(cursor.getColumnIndex("RSS"));

                    newsItem.asset_key = cursor.getString(cursor.getColumnIndex("DAI_asset_key"));
                    newsItem.feed_type = cursor.getString(cursor.getColumnIndex("FeedType"));
                    newsItem.hindi_name = cursor.getString(cursor.getColumnIndex("HindiName"));

                    newsItem.viewTypeNW = cursor.getString(cursor.getColumnIndex("view_type"));
                    newsItem.mediaFilePath = cursor.getString(cursor.getColumnIndex("mediaFilePath"));
                    newsItem.showexcerpt = cursor.getInt(cursor.getColumnIndex("showExcerpt"));
                    newsItem.hideForPremium = cursor.getString(cursor.getColumnIndex("hideForPremium"));
                    newsItem.inlineLink = cursor.getString(cursor.getColumnIndex("inlineLink"));

                    newsItem.categoryName = cursor.getString(cursor.getColumnIndex("categoryName"));
                    // Grouped row types keep their child items as a JSON array in this column,
                    // which Gson turns into the row's sublist.
                    String groupItems = cursor.getString(cursor.getColumnIndex("breaking_trending"));
                    // A null type becomes "", since a switch on a null String throws
                    // NullPointerException.
                    String type = !TextUtils.isEmpty(newsItem.type) ? newsItem.type : "";
                    switch (type) {
                        case "minidtype":
                            newsItem.contentType = "minidtype";
                            newsItem.sublist = new ArrayList<>();
                            NewsItems[] minidtype = new GsonBuilder().create().fromJson(groupItems, NewsItems[].class);
                            List<NewsItems> mtypelistItem = Arrays.asList(minidtype);
                            newsItem.sublist.addAll(mtypelistItem);
                            theList.add(newsItem);
                            break;
                        case "breakingWidget":
                            newsItem.contentType = "breakingWidget";
                            newsItem.sublist = new ArrayList<>();
                            NewsItems[] items = new GsonBuilder().create().fromJson(groupItems, NewsItems[].class);
                            List<NewsItems> breaklistItem = Arrays.asList(items);
                            newsItem.sublist.addAll(breaklistItem);
                            theList.add(newsItem);
                            break;
                        case "trending":
                            newsItem.contentType = "trending";
                            newsItem.sublist = new ArrayList<>();
                            NewsItems[] arr = new GsonBuilder().create().fromJson(groupItems, NewsItems[].class);
                            List<NewsItems> trendingItem = Arrays.asList(arr);
                            newsItem.sublist.addAll(trendingItem);
                            theList.add(newsItem);
                            break;
                        case "slidertype":
                            newsItem.contentType = "slidertype";
                            newsItem.sublist = new ArrayList<>();
                            NewsItems[] sliderarr = new GsonBuilder().create().fromJson(groupItems, NewsItems[].class);
                            List<NewsItems> listItem = Arrays.asList(sliderarr);
                            newsItem.sublist.addAll(listItem);
                            theList.add(newsItem);
                            break;
                        case "twoimage":
                            newsItem.contentType = "twoimage";
                            newsItem.sublist = new ArrayList<>();
                            NewsItems[] twoimgarr = new GsonBuilder().create().fromJson(groupItems, NewsItems[].class);
                            List<NewsItems> twoListItem = Arrays.asList(twoimgarr);
                            newsItem.sublist.addAll(twoListItem);
                            theList.add(newsItem);
                            break;
                        case "twonhalfimage":
                            newsItem.contentType = "twonhalfimage";
                            newsItem.sublist = new ArrayList<>();
                            NewsItems[] twoNhalfarr = new GsonBuilder().create().fromJson(groupItems, NewsItems[].class);
                            List<NewsItems> twoNhalfListItem = Arrays.asList(twoNhalfarr);
                            newsItem.sublist.addAll(twoNhalfListItem);
                            theList.add(newsItem);
                            break;
                        case "numberlist":
                            newsItem.contentType = "numberlist";
                            newsItem.sublist = new ArrayList<>();
                            NewsItems[] nums = new GsonBuilder().create().fromJson(groupItems, NewsItems[].class);
                            List<NewsItems> dtypNumber = Arrays.asList(nums);
                            newsItem.sublist.addAll(dtypNumber);
                            theList.add(newsItem);
                            break;
                        case "oneplustwo":
                            newsItem.contentType = "oneplustwo";
                            newsItem.sublist = new ArrayList<>();
                            NewsItems[] oneplustwoarr = new GsonBuilder().create().fromJson(groupItems, NewsItems[].class);
                            List<NewsItems> oneplustwoListItem = Arrays.asList(oneplustwoarr);
                            newsItem.sublist.addAll(oneplustwoListItem);
                            theList.add(newsItem);
                            break;

                        case "storylist":
                            newsItem.contentType = "storylist";
                            newsItem.sublist = new ArrayList<>();
                            NewsItems[] storylistarr = new GsonBuilder().create().fromJson(groupItems, NewsItems[].class);
                            List<NewsItems> storylistListItem = Arrays.asList(storylistarr);
                            newsItem.sublist.addAll(storylistListItem);
                            theList.add(newsItem);
                            break;
                        case "categorylist":
                            newsItem.contentType = "categorylist";
                            newsItem.sublist = new ArrayList<>();
                            NewsItems[] categoryarr = new GsonBuilder().create().fromJson(groupItems, NewsItems[].class);
                            List<NewsItems> categoryListItem = Arrays.asList(categoryarr);
                            newsItem.sublist.addAll(categoryListItem);
                            theList.add(newsItem);
                            break;
                        case "discoverwidget":
                            newsItem.contentType = "discoverwidget";
                            newsItem.sublist = new ArrayList<>();
                            NewsItems[] discoverarr = new GsonBuilder().create().fromJson(groupItems, NewsItems[].class);
                            List<NewsItems> discoverListItem = Arrays.asList(discoverarr);
                            newsItem.sublist.addAll(discoverListItem);
                            theList.add(newsItem);
                            break;
                        case "threeimage":
                            newsItem.contentType = "threeimage";
                            newsItem.sublist = new ArrayList<>();
                            NewsItems[] threeListArr = new GsonBuilder().create().fromJson(groupItems, NewsItems[].class);
                            List<NewsItems> threeImageList = Arrays.asList(threeListArr);
                            newsItem.sublist.addAll(threeImageList);
                            theList.add(newsItem);
                            break;
                        case "featured":
                            newsItem.contentType = "featured";
                            newsItem.sublist = new ArrayList<>();
                            NewsItems[] featuredarr = new GsonBuilder().create().fromJson(groupItems, NewsItems[].class);
                            List<NewsItems> featuredListItem = Arrays.asList(featuredarr);
                            newsItem.sublist.addAll(featuredListItem);
                            theList.add(newsItem);
                            break;
                        case "webstories":
                            newsItem.contentType = "webstories";
                            newsItem.sublist = new ArrayList<>();
                            NewsItems[] webstoriesarr = new GsonBuilder().create().fromJson(groupItems, NewsItems[].class);
                            List<NewsItems> webStoryListItem = Arrays.asList(webstoriesarr);
                            newsItem.sublist.addAll(webStoryListItem);
                            theList.add(newsItem);
                            break;
                        default:
                            // Order of the checks sets the row kind: a real big image wins over
                            // every type. Example: type "story" with big_image "a.jpg" becomes
                            // "big_image", and with "-" it becomes "news".
                            if (!TextUtils.isEmpty(newsItem.big_image) && !newsItem.big_image.equals("-")) {
                                newsItem.contentType = "big_image";
                            } else if (type.equalsIgnoreCase("headline")) {
                                newsItem.contentType = "headline";
                            } else if (!TextUtils.isEmpty(newsItem.nodeType) && newsItem.nodeType.contains("webpage")) {
                                newsItem.contentType = "webpage_news";

                            } else if (type.equalsIgnoreCase("story")) {
                                newsItem.contentType = "news";
                            } else
                                newsItem.contentType = "other";


                            theList.add(newsItem);
                    }

                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            LogUtils.LOGD("Fill List", e.getMessage());
        } finally {
            // The cursor is closed here whatever happens, so callers must not use it after this
            // call.
            if (cursor != null)
                cursor.close();
        }

        return theList;
    }

    /*
        This Method will return the cursor object with readable database object
     */
    public final Cursor queryNewsItemsFromDb(Context context) {
        // Reads every stored row whose section equals mNavTitle + mSecTitle, the key loadNewsFeed
        // passes to NewsFeedHandler. It returns null if the query throws, after logging the
        // exception.
        Cursor c = null;
        try {
            String newsItemQuery = "SELECT * FROM NewsItems where section=?";
            String where = mNavTitle + mSecTitle;
            String[] whereargs = new String[]{where};
            c = NewsDatabase.getInstance(context).getReadableDatabase().rawQuery(newsItemQuery, whereargs);
        } catch (Exception e) {
            CrashlyticsHandler.Companion.getInstance().logException(e);
        }

        return c;
    }

    /**
     * Chooses the list-ad config key: the section's own id first, then the navigation's parent id,
     * then the fixed default key.
     */
    public final String getDfpAdUnitKey(int navPosition, Section section) {
        String adUnitKey;
        String adSectionId = section.getDfpAdsChildId();
        if (!TextUtils.isEmpty(adSectionId)) {
            adUnitKey = adSectionId;
        } else {
            String adsParentId = ConfigManager.getInstance().getNavigation(navPosition).getDfpAdsParentId();
            adUnitKey = (!TextUtils.isEmpty(adsParentId)) ? adsParentId : "Default-listing-300x250";
        }
        return adUnitKey;
    }

    /**
     * Returns null when the section has no feed id. The id goes in type, and item type 1003 is
     * what removeAdAt removes.
     */
    public final NewsItems buildTaboolaBottomItem() {
        String taboolaID = AdUtils.getTaboolaFeedId(mSection);
        NewsItems taboolaNewsItem = null;
        if (!TextUtils.isEmpty(taboolaID)) {
            taboolaNewsItem = new NewsItems();
            taboolaNewsItem.type = taboolaID;
            taboolaNewsItem.contentType = "taboola_ad_bottom";
            taboolaNewsItem.itemType = 1003;
        }
        return taboolaNewsItem;
    }

    /**
     * True while resumed, or when the base class reports the fragment's UI as visible.
     */
    public final boolean isViewVisibleToUser() {
        return bIsViewVisible || getUiVisibleHint();
    }

    public final void hideLatestStory() {
        if (mLatestStory.getVisibility() == View.VISIBLE) {
            PreferencesManager.getInstance(getActivity()).setLatestStoryPrevUpdateTime();
            Animation slide_to_top = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_to_top);
            mLatestStory.startAnimation(slide_to_top);
            mLatestStory.setVisibility(View.GONE);
            latestStoryScrollDistance = 0;
        }
    }

    /**
     * For non-subscribers, first places list or banner ads, then puts Taboola items into the new
     * page before merging it into mNewsList.
     */
    public final synchronized void applyAdsToList(ArrayList<NewsItems> newsItemsArray) {
        LogUtils.LOGD(TAG, "list size:" + newsItemsArray.size() + "page No :" + mPageNum + "Db count :title = " + mSecTitle + "" + getFragmentUiVisibleHint() + " : nvigation :" + mNavTitle);

        if (withAdsBool) {
            if (mDFPAdsEnabled && getFragmentUiVisibleHint()) {
                LogUtils.LOGD(TAG, "DFP List Ads load initiated ");
                insertDfpListAds(newsItemsArray, false);
            } else if (mBottomBannerEnabled && getFragmentUiVisibleHint()) {
                LogUtils.LOGD(TAG, "Banner Ads load initiated ");
                loadBannerAds();
            }

            if (AdUtils.isTaboolaListWidgetEnabled()) {
                if (getFragmentUiVisibleHint()) {
                    for (int i = 0; i < newsItemsArray.size(); i++) {
                        // Taboola items go at indexes 4, 8, 12 and on of the page as it grows.
                        // Example: a page of 10 gets items at 4 and 8, ending with 12 rows.
                        if (i > 0 && i % 4 == 0) {
                            TBRecommendationItem recommendationItem = TaboolaDFPAdsManager.getNewsInstance().getTaboolaItem(mSecTitle, mPageNum, mTotalPageCount);
                            NewsItems newsObject = TaboolaDFPAdsManager.getNewsInstance().createNewsAdItem(recommendationItem);
                            if (newsObject != null) {
                                // An existing 1003 or 1004 row at that index is replaced rather
                                // than pushed down.
                                if (newsItemsArray.get(i).itemType == 1003 || newsItemsArray.get(i).itemType == 1004)
                                    newsItemsArray.remove(i);
                                newsItemsArray.add(i, newsObject);
                                adItemCount++;
                                mAdPosition += mAdFrequency;
                            }
                        }
                    }
                    LogUtils.LOGD(TAG, "list size after taboola:" + newsItemsArray.size() + "page No :" + mPageNum + "Db count :" + mSecTitle + " : nvigation :" + mNavTitle);
                }
            }
        }
        addNewsToList(newsItemsArray);
    }

    /**
     * Inserts list ads into newsItemList at dfpAdPosition, then every frequency rows, using the
     * comma-separated unit and publisher ids in order.
     */
    public final void insertDfpListAds(List<NewsItems> newsItemList, boolean isAddSort) {
        boolean DfpAdded = false;
        if (dfpApiData != null && !TextUtils.isEmpty(dfpApiData.getUrl())) {
            LogUtils.LOGD(TAG, "DFP List Ads Section : " + mSectionForAdsTitle);
            int frequency = dfpApiData.getAdsFrequency();
            String dfpUnitArray = dfpApiData.getUrl();
            String dfpPublisherUnitArray = dfpApiData.getPubUrl();
            if (!TextUtils.isEmpty(dfpUnitArray) && !TextUtils.isEmpty(dfpPublisherUnitArray)) {
                String[] unitId = dfpUnitArray.split(",");
                LogUtils.LOGD(DFP_TAG, "List Ads NewsList Size Before DFP:" + mNewsList.size());
                String[] pubMatunitId = dfpPublisherUnitArray.split(",");
                for (int i = 0; i < newsItemList.size(); i++) {
                    // Example: 3 unit ids, startAt 3 and frequency 5 give ads at indexes 2, 7 and
                    // 12, then stop.
                    if (dfpAdCounter >= unitId.length) {//Don't insert more Ads if list Ad objects are finished
                        LogUtils.LOGE(DFP_TAG, "DFP List Ads Exhausted :" + unitId.length + " counter : " + dfpAdCounter);
                        break;
                    } else if (i == dfpAdPosition) {
                        LogUtils.LOGD(DFP_TAG, "DFP List Ads pos & url :" + dfpAdCounter + " size  " + unitId[dfpAdCounter] + pubMatunitId[dfpAdCounter]);
                        NewsItems newsObject = TaboolaDFPAdsManager.getNewsInstance().createNewsItemForDFPListAds(unitId[dfpAdCounter], pubMatunitId[dfpAdCounter]);
                        if (newsObject != null) {
                            lastDfpAdObject = newsObject;
                            // Any 1005-type row at that index of mNewsList is removed before the
                            // ad goes in.
                            removeDtypeAt(dfpAdPosition);
                            newsItemList.add(dfpAdPosition, newsObject);
                            DfpAdded = true;
                            LogUtils.LOGE(DFP_TAG, "List Ads inserted at :" + dfpAdPosition);
                            dfpAdCounter++;
                            adItemCount++;
                            dfpAdPosition += frequency;
                        }
                    }
                }
                if (DfpAdded && isAddSort) dedupeNewsList();//Dedupe and refresh once an ad was inserted into the current list
            }
        }
    }

    /**
     * Places list ads into the given list or starts a banner, but only while the fragment's UI is
     * visible; list ads win when both are enabled.
     */
    public final synchronized void loadAdsIfVisible(List<NewsItems> newsItemArray) {
        if (mDFPAdsEnabled && getFragmentUiVisibleHint()) {
            LogUtils.LOGD(TAG, "DFP List Ads load initiated ");
            insertDfpListAds(newsItemArray, false);
        } else if (mBottomBannerEnabled && getFragmentUiVisibleHint()) {
            LogUtils.LOGD(TAG, "Banner Ads load initiated ");
            loadBannerAds();
        }
    }

    /**
     * Adds the Continue Watching row if it applies, appends the page, then rebuilds mNewsList from
     * the hash set. The list keeps first-seen order and no duplicates.
     */
    public final void addNewsToList(ArrayList<NewsItems> newsItemsArray) {
        insertContinueWatching(newsItemsArray);
        mNewsList.addAll(newsItemsArray);
        mNewsHashSet.addAll(mNewsList);
        mNewsList.clear();
        mNewsList.addAll(mNewsHashSet);
    }

    /**
     * Handles a stored page after each download: it builds rows, adds ads unless the user
     * subscribes, then refreshes the adapter and the RecyclerView listeners.
     */
    public final void onNewsItemsLoaded(Cursor c) {
        LogUtils.LOGD(TAG, "1. Actual Custor Count:" + c.getCount());
        LogUtils.LOGD(TAG, "2. Actual Custor start Pos:" + (mAdapter.getItemCount() - adItemCount));
        LogUtils.LOGD(TAG, "3. Actual Adapter  Count:" + mAdapter.getItemCount());
        LogUtils.LOGD(TAG, "4. Actual Ad  Count:" + adItemCount);
        LogUtils.LOGD(TAG, "----------------------------------------------------");
        ArrayList<NewsItems> newsItemsArrayList = buildNewsItemsFromCursor(c);
        LogUtils.LOGE(TAG, "Adapter News List Size :" + newsItemsArrayList.size());

        if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser())
            addNewsToList(newsItemsArrayList);
        else {
            // In bottom-widget mode ads are placed across the whole merged list and the Taboola
            // widget is appended at its end on every page.
            if (showTaboolaBottom) {
                addNewsToList(newsItemsArrayList);
                loadAdsIfVisible(mNewsList);
                insertTaboolaBottomWidget(mNewsList.size());
                withAdsBool = true;
            } else {
                withAdsBool = true;
                if (newsItemsArrayList.size() > 0) {
                    applyAdsToList(newsItemsArrayList);
                    // Last page when page × page size passes the total. Example: page 3, size 20,
                    // total 55 gives 60 > 55, so the widget is appended.
                    boolean hasNext = (!(mPageNum * UrlUtils.getDefaultPageSize() > mTotalPageCount));
                    if (!hasNext) {
                        insertTaboolaWidgetAt(mNewsList.size());
                    }
                }
            }
        }

        // The adapter is left alone when nothing loaded, so an empty response does not replace the
        // shown list.
        if (mNewsList.size() > 0) {
            updateAdapter();
        }
        hideHorizontalLoader();
        setupRecyclerListeners();
    }

    /**
     * Places Taboola items into the existing list every mAdFrequency rows from mAdPosition, until
     * the manager has no more items. It does nothing while a page is loading.
     */
    public final synchronized void insertTaboolaAds() {
        if (mIsLoading) return;
        boolean taboolaInserted = false;
        if (mNewsList != null && mNewsList.size() > 0) {
            while (mAdPosition < mNewsList.size()) {
                LogUtils.LOGD(TABOOLA_TAG, "existing list" + mSecTitle + mNewsList.get(mAdPosition).title + "Size:" + mNewsList.size());
                TBRecommendationItem recommendationItem = TaboolaDFPAdsManager.getNewsInstance().getTaboolaItem(mSecTitle, mPageNum, mTotalPageCount);
                NewsItems newsObject = TaboolaDFPAdsManager.getNewsInstance().createNewsAdItem(recommendationItem);
                // A null item means no recommendation is left, which ends the loop even if
                // positions remain.
                if (newsObject != null) {
                    removeAdAt(mAdPosition);
                    mNewsList.add(mAdPosition, newsObject);
                    LogUtils.LOGD(TABOOLA_TAG, "Ad inserted at position:" + mAdPosition);
                    adItemCount++;
                    mAdPosition += mAdFrequency;
                    taboolaInserted = true;
                } else break;
            }
            if (taboolaInserted) dedupeNewsList();//Dedupe and refresh once an ad was inserted into the current list
        }
    }

    /**
     * Appends the Taboola bottom widget while the view is resumed or visible. With position equal
     * to the list size, removeAdAt finds nothing to remove and the widget is added at the end.
     */
    public final void insertTaboolaBottomWidget(int position) {
        NewsItems newsObject = buildTaboolaBottomItem();
        if (newsObject != null) {
            if (isViewVisibleToUser()) {
                removeAdAt(position);
                if (mNewsList != null && mNewsList.size() > 0) {
                    mNewsList.add(position, newsObject);
                    LogUtils.LOGD(TABOOLA_TAG, " Ad Inserted " + mSecTitle + mNewsList.get(position).title + "Size:" + mNewsList.size());
                }
            }
        }
    }

    /**
     * Same as insertTaboolaBottomWidget, but it checks only the fragment's UI visibility hint.
     */
    public final void insertTaboolaWidgetAt(int position) {
        NewsItems newsObject = buildTaboolaBottomItem();
        if (newsObject != null) {
            if (getFragmentUiVisibleHint()) {
                removeAdAt(position);
                if (mNewsList.size() > 0) {
                    mNewsList.add(position, newsObject);
                    LogUtils.LOGD(TABOOLA_TAG, " Taboola Bottom Widget Inserted " + mSecTitle + mNewsList.get(position).title + "Size:" + mNewsList.size());
                }
            }
        }
    }


    /**
     * Resets list-ad placement so the next page 1 starts from the configured start. The adapter is
     * detached so updateAdapter builds a new one, since it only builds when the RecyclerView has
     * none.
     */
    public final void clearNewsList() {
        dfpAdCounter = 0;
        lastDfpAdObject = null;
        if (dfpApiData != null) dfpAdPosition = dfpApiData.getStartAt() - 1;
        adItemCount = 0;
        if (mNewsList != null && mAdapter != null) {
            mAdapter.clearNewsList(mNewsList);
            mAdapter.setTopAdVisibility(false);
            mRecyclerView.setAdapter(null);
        }
    }

    /**
     * Sets the list-ad mode from the config status: "1" means list ads (when a Section exists),
     * "2" means a banner, anything else neither. Subscribers get neither, and any exception while
     * reading the config turns both off.
     */
    public final void extractAdsStatusData() {
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()) {
            mBottomBannerEnabled = false;
            mDFPAdsEnabled = false;
        } else {
            try {
                String dfp_status = AdUtils.getBannerDfpAdsStatusOnList();
                if (!TextUtils.isEmpty(dfp_status) && dfp_status.equalsIgnoreCase("1") && this.mSection != null) {
                    mDFPAdsEnabled = true;
                    mBottomBannerEnabled = false;
                    dfpAdsKey = getDfpAdUnitKey(mNavigationPos, mSection);
                    dfpApiData = ConfigManager.getInstance().getCustomAdsObj(dfpAdsKey);
                    // startAt counts from 1 while list indexes count from 0.
                    dfpAdPosition = dfpApiData.getStartAt() - 1;
                    setListDfpAdFrequency(dfpAdsKey);
                    LogUtils.LOGD(TAG, "DFP List Ads : DFP enabled " + dfpAdsKey);
                } else if (!TextUtils.isEmpty(dfp_status) && dfp_status.equalsIgnoreCase("2")) {
                    LogUtils.LOGD(TAG, "DFP List Ads : Banner enabled");
                    this.mBottomBannerEnabled = true;
                    this.mDFPAdsEnabled = false;

                } else {
                    LogUtils.LOGD(TAG, "DFP List Ads : Both Disabled");
                    this.mBottomBannerEnabled = false;
                    this.mDFPAdsEnabled = false;
                }

            } catch (Exception e) {
                LogUtils.LOGD(TAG, "DFP List Ads : Disabled. Error " + e.getLocalizedMessage());
                this.mBottomBannerEnabled = false;
                this.mDFPAdsEnabled = false;
            }
        }
    }

    /**
     * Keeps the new stories and shows the bar with a count. Example: 30 new stories with a cap of
     * 25 shows "25+ " and the plural text; exactly one uses the singular text.
     */
    public final void onLatestStoriesLoaded(NewsFeed newsFeeds) {
        if (newsFeeds != null && newsFeeds.getResults() != null) {
            int totalLatestStoryCount = newsFeeds.getTotal();
            if (totalLatestStoryCount > 0) {
                if (mLatestStoriesList != null) mLatestStoriesList.clear();
                // The field now points at the response's own list, so clearing it later also
                // clears that list.
                mLatestStoriesList = (ArrayList<NewsItems>) newsFeeds.getResults();
                if (totalLatestStoryCount == 1)
                    mLatestStory.setText(totalLatestStoryCount + getString(R.string.latest_story));
                else if (totalLatestStoryCount > latest_story_max_item_count)
                    mLatestStory.setText(latest_story_max_item_count + "+ " + getString(R.string.latest_stories));
                else
                    mLatestStory.setText(totalLatestStoryCount + getString(R.string.latest_stories));
                showLatestStoryWidget();
                latestStoryScrollDistance = 0;

            } else {
                mLatestStory.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Moves the waiting stories into the "hiddenlist" row at index 0 and scrolls to the top. It
     * then hides the bar and records the update time, so the next poll asks only for newer
     * stories.
     */
    public final void showLatestStories() {
        if (mAdapter != null) {
            if (mLatestStoryNewsItem == null)
                mLatestStoryNewsItem = new NewsItems();

            if (mUpdatedLatestStoriesList == null)
                mUpdatedLatestStoriesList = new ArrayList<>();

            // New stories go first and the tail beyond the cap is dropped. Example: a cap of 25,
            // 20 held and 10 new gives 30, and rows 25 to 29 are removed.
            mUpdatedLatestStoriesList.addAll(0, mLatestStoriesList);
            if (mUpdatedLatestStoriesList.size() > latest_story_max_item_count) {
                mUpdatedLatestStoriesList.subList(latest_story_max_item_count, mUpdatedLatestStoriesList.size()).clear();

            }
            mLatestStoryNewsItem.sublist = mUpdatedLatestStoriesList;
            mLatestStoryNewsItem.contentType = "hiddenlist";
            mLatestStoryNewsItem.title = ConfigManager.getInstance().getLatestStoryTitle();
            // The row at index 0 is replaced when it is already the hidden list, so repeated taps
            // do not stack rows.
            if (!mNewsList.isEmpty() && (mNewsList.get(0).contentType.equalsIgnoreCase("hiddenlist")))
                mNewsList.set(0, mLatestStoryNewsItem);

            else mNewsList.add(0, mLatestStoryNewsItem);
            dedupeNewsListIfNeeded();

            // Jumping to row 1 first keeps the smooth scroll to row 0 short.
            if ((mLayoutManager.getItemCount() >= 1)) {
                mRecyclerView.scrollToPosition(1);
            }

            mRecyclerView.smoothScrollToPosition(0);
            mLatestStory.setVisibility(View.GONE);
            PreferencesManager.getInstance(getActivity()).setLatestStoryPrevUpdateTime();
            latestStoryScrollDistance = 0;

        }
    }

    /**
     * A failed poll is only logged; the timer keeps running and tries again after refreshRate.
     */
    public final void onLatestStoryFailed(Throwable throwable) {
        LogUtils.LOGD(TAG, "Latest story widget data fetch failed.");
    }


    /**
     * Plays the result sound only while the fragment is resumed.
     */
    public final void playDTypeSound() {
        if (getActivity() != null && getActivity().getPackageName() != null && bIsViewVisible) {
            if (mediaPlayer != null)
                mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(getActivity(), R.raw.dtype_sound);
            mediaPlayer.start(); // no need to call prepare(); create() does that for you
        }
    }

    /**
     * When VideoFragment reports a deleted video, the video with its stored id is removed from
     * every Continue Watching row. The stored id is then set to "" so later resumes remove
     * nothing.
     */
    public final void removeWatchedVideoFromContinue() {
        try {
            if (VideoFragment.Companion.isDeleted() && mNewsList != null) {
                for (int i = 0; i < mNewsList.size(); i++) {
                    if (!TextUtils.isEmpty(mNewsList.get(i).getTitle()) && mNewsList.get(i).getTitle().equalsIgnoreCase("Continue Watching")) {
                        for (int j = 0; j < mNewsList.get(i).sublist.size(); j++) {
                            if (VideoFragment.Companion.getSVideoId().equalsIgnoreCase(mNewsList.get(i).sublist.get(j).id)) {
                                mNewsList.get(i).sublist.remove(j);
                                VideoFragment.Companion.setSVideoId("");
                                break;
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            CrashlyticsHandler.Companion.getInstance().logCrash(e.toString());

        }
    }

    /**
     * startTimer is a static call, so it runs once for each slider holder on screen rather than
     * once per holder instance.
     */
    public final void startSliderTimers() {
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                if (mRecyclerView.findViewHolderForAdapterPosition(i) instanceof SliderHolder) {
                    SliderHolder.Companion.startTimer();
                }
            }
        }
    }


    /**
     * Sets the shared gyro flag from whether a rotation-vector sensor exists, but only when the
     * "iselection" value is "1". With no such value the flag is left as it was, and a
     * NullPointerException sets it to false.
     */
    public final void initGyroscope() {
        try {
            if (ConfigManager.getInstance() != null && !TextUtils.isEmpty(ConfigManager.getInstance().getCustomApiUrl("iselection"))) {
                if (ConfigManager.getInstance().getCustomApiUrl("iselection").equals("1")) {
                    mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
                    mRotationVector = mSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
                    BaseFragment.ISGYRO_AVILBLE = mRotationVector != null;
                } else {
                    BaseFragment.ISGYRO_AVILBLE = false;
                }
            }

        } catch (NullPointerException exception) {
            exception.printStackTrace();
            BaseFragment.ISGYRO_AVILBLE = false;
        }

    }


    /**
     * Loads the bottom banner once the list has rows. It does nothing while the fragment is hidden
     * or when a top ad unit is set.
     */
    public final void loadBannerAds() {
        if (!getUiVisibleHint())
            return;

        if (!TextUtils.isEmpty(topAd))
            return;

        mISBannerAdIScalled = true;
        if (mNewsList != null && mNewsList.size() > 0) {
            mBottomAdsHandler = null;
            loadBannerAd(mNavigationPos, mSecPos, AD_BANNER_CONTENT_URL, false, -1, false, false, false);
            mCountBottomAds = 1;
        } else {
            if (mCountBottomAds >= 5)
                return;
            else {
                NewsListingFragment view = NewsListingFragment.this;
                mBottomAdsHandler = new Handler();
                // An empty list retries after 1, 2, 3 and 4 seconds; the count then reaches 5 and
                // loading stops until the next call finds rows.
                mBottomAdsHandler.postDelayed(() -> view.retryBannerAds(), (mCountBottomAds++) * 1000);
            }

        }

    }


    /**
     * Removes the row at position only if it is a 1003 or 1004 item; any other row, or a position
     * past the end, is left alone.
     */
    public final void removeAdAt(int position) {
        if (mNewsList != null && mNewsList.size() > 0 && position < mNewsList.size()) {
            int type = mNewsList.get(position).itemType;
            if (type == 1003 || type == 1004)
                mNewsList.remove(position);
        }

    }

    /**
     * Cancels pending banner and top-ad retries and hides the banner.
     */
    public final void stopAdRefresh() {
        hideBannerIf();
        mIsAdsCalled = false;
        if (mBottomAdsHandler != null) {
            mBottomAdsHandler.removeCallbacksAndMessages(null);
            // Marked only when a banner retry could have been pending, so onResume tries again if
            // the list is still empty.
            mBannerRetryStopped = true;
            mBottomAdsHandler = null;
        }

        if (mTopAdsHandler != null) {
            if (mTopAdsRunnable != null)
                mTopAdsHandler.removeCallbacks(mTopAdsRunnable);
            mTopAdsHandler = null;
            mTopAdsRunnable = null;
        }
    }

    /**
     * Removes a 1005-type row at position of mNewsList; other rows and positions past the end are
     * left alone.
     */
    public final void removeDtypeAt(int position) {
        if (mNewsList.size() > 0 && position < mNewsList.size())
            if (mNewsList.get(position).itemType == 1005)
                mNewsList.remove(position);

    }

    /**
     * Builds the adapter, binds the receiver and starts the first download unless rows were kept
     * from an earlier view. setReceiver must run before loadNewsFeed, or the result has nowhere to
     * go.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateAdapter();
        enableSwipeToRefresh(true);
        mPageNum = 1;
        if (mAdapter != null)
            mAdapter.setIsVisible(true);
        mReciever.setReceiver(this);
        if (!mIsAlreadyLoaded) {
            showHorizontalLoader();
            bIsListLoading = true;
            loadNewsFeed();
        }
        setAdRecurringPosition();
        mLatestStory.setOnClickListener(this);
    }

    /**
     * Saves the 3D-animation switch state through PreferencesManager.
     */
    @Override
    public void onAnimSwitchChange(boolean isOn) {
        if (getActivity() != null)
            PreferencesManager.getInstance(getActivity()).setIsDType3DOn(isOn);
    }

    /**
     * The host activity must implement BannerAdFragment.AdListener; otherwise attaching throws
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (null != context) {
            try {
                mAdUpdateListener = (BannerAdFragment.AdListener) context;
            } catch (Exception e) {
                throw new ClassCastException("Implement " +
                        BannerAdFragment.AdListener.class.getSimpleName());
            }
        }
    }

    /**
     * A tap on the latest-story bar is logged and then moves the waiting stories into the list.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txtLatestStory) {
            GAAnalyticsHandler.INSTANCE.pushTapEventAction(getActivity(),
                    getString(R.string.latest_widget),
                    "Tap",
                    getString(R.string.latest_widget),
                    "",
                    "",
                    "");
            showLatestStories();
        }
    }


    /**
     * Dismissing drops every waiting and shown latest story and removes row 0, where
     * showLatestStories placed the hidden list, then dedupes and scrolls to the top.
     */
    @Override
    public void onClickDismiss() {
        GAAnalyticsHandler.INSTANCE.pushTapEventAction(getActivity(),
                getString(R.string.latest_widget),
                "Dismiss",
                getString(R.string.latest_widget),
                "",
                "",
                "");
        if (mLatestStoriesList != null && !mLatestStoriesList.isEmpty()) {
            mLatestStoriesList.clear();
        }

        if (mUpdatedLatestStoriesList != null && !mUpdatedLatestStoriesList.isEmpty()) {
            mUpdatedLatestStoriesList.clear();
        }

        mLatestStory.setVisibility(View.GONE);
        latestStoryScrollDistance = 0;
        mNewsList.remove(0);
        dedupeNewsListIfNeeded();

        if (mAdapter != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Opens the tapped item through the deep-link listener, passing its position twice, as the
     * index and as the position.
     */
    @Override
    public void onClickOfNewsThreeImage(String contentType,
                                        List<NewsItems> newsItems, NewsItems newsItem,
                                        String tag, View view, int position, String pageType) {
        mDeeplinkListener.onHandleDeepLink(newsItem, newsItem.applink, mNavigationPos, mSecPos, true, false, false, position, newsItem.link, position, false, false, false, null);
    }

    /**
     * Forwards to the detail listener with this section's positions; nothing happens when no
     * listener is set.
     */
    @Override
    public void onClickOfNewsTrending(String widgetType,
                                      List<NewsItems> newsItems, NewsItems newsItem,
                                      String tag, View view, int position, List<NewsItems> trendingList) {
        if (mDetailActiivtyListner != null) {
            mDetailActiivtyListner.onLaunchTrendingDetail(widgetType, newsItems, newsItem, tag, view, position, mNavigationPos, mSecPos, false, false, false, mSelectedDrawerPos, trendingList);
        }
    }

    @Override
    public void onClickOfOnePlusTwo(String widgetType,
                                    List<NewsItems> newsItems, NewsItems newsItem,
                                    String tag, View view, int position) {
        if (mDetailActiivtyListner != null) {
            mDetailActiivtyListner.onLaunchOnePlusTwoDetail(widgetType, newsItems, newsItem, tag, view, position, mNavigationPos, mSecPos, false, false, false, mSelectedDrawerPos);
        }
    }

    @Override
    public void onClickOfWebStoryWidget(String widgetType,
                                        List<NewsItems> newsItems, NewsItems newsItem,
                                        String tag, View view, int position) {
        if (mDetailActiivtyListner != null) {
            mDetailActiivtyListner.onLaunchWebStoryDetail(widgetType, newsItems, newsItem, tag, view, position, mNavigationPos, mSecPos, false, false, false, mSelectedDrawerPos);
        }
    }

    /**
     * Only logs; list ads are placed through insertDfpListAds, not from this callback.
     */
    @Override
    public void onDFPAdDownloaded() {
        LogUtils.LOGD("DFP DOWNLOADED", "DFP DOWNLOADED");
    }

    /**
     * Clears the rows and frees the sound player when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mNewsList != null)
            mNewsList.clear();

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

    }

    /**
     * Chooses what a tap opens from the row at pos. Types 1005 and 1003 open in app, custom rows
     * with a feed URL open outside the app, rows with an app link deep-link, and other rows open
     * the news detail.
     */
    @Override
    public void onItemClicked(int pos, String sectionTitle,
                              View view, String link) {

        if (mNewsList.get(pos).itemType == 1005) {
            showInAppContent(link);
        } else if (mNewsList.get(pos).itemType == 1003) {
            showInAppContent(link); //open inline link
        } else if (mNewsList != null && mNewsList.get(pos).itemViewType != null && mNewsList.get(pos).itemViewType.equalsIgnoreCase("custom") && !TextUtils.isEmpty(mNewsList.get(pos).dataList)) {
            if (!TextUtils.isEmpty(mNewsList.get(pos).id))
                ContentProviderUtils.updateReadStatus(getActivity(), mNewsList.get(pos).id);

            openExternalLinks(mNewsList.get(pos).dataList);

        } else {
            try {
                // The host is cast again on every tap; a failed cast is logged and the last
                // listener is kept.
                mDetailActiivtyListner = (BaseFragment.OnAddDetailActivityListener) getActivity();
            } catch (ClassCastException e) {
                LogUtils.LOGD(getClass().getName(), e.getMessage());
            }
            if (!TextUtils.isEmpty(mNewsList.get(pos).applink) && !mNewsList.get(pos).applink.equals("-")) {
                if (mDeeplinkListener != null) {
                    if (!TextUtils.isEmpty(mNewsList.get(pos).id))
                        ContentProviderUtils.updateReadStatus(getActivity(), mNewsList.get(pos).id);
                    String cat_name = ConfigManager.getInstance().getDeeplinkCategory(link);
                    // Opening a photo link clears mIsAlreadyLoaded so the feed downloads again
                    // when the view is recreated.
                    if (!TextUtils.isEmpty(cat_name) && cat_name.equalsIgnoreCase("photo"))
                        mIsAlreadyLoaded = false;
                    mDeeplinkListener.onHandleDeepLink(mNewsList.get(pos), mNewsList.get(pos).applink, mNavigationPos, mSecPos, true, false, false, pos, mNewsList.get(pos).link, pos, false, false, false, null);

                }
            } else if (mNewsList.get(pos).itemViewType == null || !mNewsList.get(pos).itemViewType.equalsIgnoreCase("dtypestate") && !mNewsList.get(pos).contentType.equalsIgnoreCase("webpage_news")) {
                if (mDetailActiivtyListner != null)
                    mDetailActiivtyListner.onLaunchNewsDetail(mNewsList, sectionTitle, view, pos, mNavigationPos, mSecPos, mSelectedDrawerPos);
            }
        }
    }

    /**
     * Passes map push data to every maps holder on screen. As with the other push handler, the
     * first push after a resume is passed over.
     */
    @Override
    public void onMapPush(@NotNull String provider, @NotNull String data) {
        if (!isMapPushAllowed && null != mRecyclerView &&
                null != mAdapter) {
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                if (mRecyclerView.findViewHolderForAdapterPosition(i) != null &&
                        mRecyclerView.findViewHolderForAdapterPosition(i) instanceof NativeMapsViewHolder) {
                    NativeMapsViewHolder mapsViewHolder = (NativeMapsViewHolder)
                            mRecyclerView.findViewHolderForAdapterPosition(i);
                    if (mapsViewHolder != null)
                        mapsViewHolder.setPushData(provider, data);
                }
            }
        }
        isMapPushAllowed = false;
    }

    /**
     * For "minidtype" rows, logs analytics and deep-links to the first item of the row's sublist.
     */
    @Override
    public void onMiniDTypeClicked(int itemPos) {
        if (mNewsList.get(itemPos).type.equalsIgnoreCase("minidtype")) {
            GAAnalyticsHandler.INSTANCE.pushTapEventAction(getActivity(), "Election Native", "MiniDType", mSecTitle, "", "", "");
            GAAnalyticsHandler.INSTANCE.pushArticleDetails(getActivity(), "Election Native", "MiniDType", mSecTitle);
            if (mNewsList.get(itemPos).sublist != null && !mNewsList.get(itemPos).sublist.isEmpty()) {
                NewsItems newsItem = mNewsList.get(itemPos).sublist.get(0);
                if (null != mDeeplinkListener) {
                    mDeeplinkListener.onHandleDeepLink(mNewsList.get(itemPos), newsItem.applink, mNavigationPos, mSecPos, true, false, false, itemPos, newsItem.link, itemPos, false, false, false, null);
                }
            }
        }
    }

    /**
     * Undoes what onResume started: the sensor listener, server push, the push flags, the slider
     * progress and the latest-story timer.
     */
    @Override
    public void onPause() {
        super.onPause();
        mISBannerAdIScalled = false;
        if (mSensorManager != null)
            mSensorManager.unregisterListener(this);

        if (serverPushRegistration != null) {
            unRegiserForServerPush(serverPushRegistration);
        }
        isPushDataEnabled = false;
        isMapPushAllowed = false;
        bIsViewVisible = false;
        SliderHolder.Companion.clearProgressbar();
        if (mLatestStoryHandler != null) {
            mLatestStoryHandler.removeCallbacks(mRunnable);
            mLatestStoryHandler = null;
        }
    }

    @Override
    public void onPushCricketDataAvailble(@NotNull String sport, @NotNull String cricketData) {

    }

    /**
     * Applies pushed "DTY" election data to rows on screen, indexing mNewsList by adapter position
     * since the adapter shows that list. A null update leaves a row unchanged; a
     * NullPointerException stops the pass for the rows after it.
     */
    @Override
    public void onPushDataAvailable(@NotNull String sport, @NotNull String providerJson) {
        System.out.println("onPushDataAvailable NewsListFragment: " + providerJson);
        if (!isPushDataEnabled && !TextUtils.isEmpty(sport) && sport.equalsIgnoreCase("DTY")) {
            try {
                if (mAdapter != null) {
                    for (int i = 0; i < mAdapter.getItemCount(); i++) {
                        if (mAdapter.getItemViewType(i) == NewsListAdapter.TYPE_MINI_D_TYPE) {
                            // Mini results keep their data on the first sublist item, not on the
                            // row itself.
                            Dtype updateResult = updateDtypResult(providerJson, mNewsList.get(i).sublist.get(0).dtypeResult);
                            if (updateResult != null) {
                                mNewsList.get(i).sublist.get(0).dtypeResult = updateResult;
                                mAdapter.notifyItemChanged(i);
                            }
                        }
                        if (mAdapter.getItemViewType(i) == NewsListAdapter.TYPE_DTYPE_HP && mNewsList.get(i).dtypeResult != null) {
                            Dtype d_type_result = updateDtypResult(providerJson, mNewsList.get(i).dtypeResult);
                            if (d_type_result != null) {
                                if (PreferencesManager.getInstance(getActivity()).getDtypeSoundStatus())
                                    playDTypeSound();
                                mNewsList.get(i).dtypeResult = d_type_result;
                                mAdapter.notifyItemChanged(i);
                            }
                        }
                        if (mAdapter.getItemViewType(i) == NewsListAdapter.TYPE_DTYPE && mNewsList.get(i).dtypeResult != null) {
                            Dtype updateDtypeState = updateDtypStateResult(providerJson, mNewsList.get(i).dtypeResult);
                            if (updateDtypeState != null) {
                                if (PreferencesManager.getInstance(getActivity()).getDtypeSoundStatus())
                                    playDTypeSound();
                                mNewsList.get(i).dtypeResult = updateDtypeState;
                                mAdapter.updateItemAt(i, mNewsList.get(i));
                            }
                        }
                        if (mAdapter.getItemViewType(i) == NewsListAdapter.TYPE_NEWS_TRENDING) {
                            // Trending rows are searched for "dtypestate" children, and the whole
                            // row is refreshed when any child changes.
                            for (NewsItems newsItem : mNewsList.get(i).sublist) {
                                if (newsItem.itemViewType.equalsIgnoreCase("dtypestate")) {
                                    if (newsItem.dtypeResult != null) {
                                        Dtype updateDtypeState = updateDtypStateResult(providerJson, newsItem.dtypeResult);
                                        if (updateDtypeState != null) {
                                            newsItem.dtypeResult = updateDtypeState;
                                            mAdapter.notifyItemChanged(i);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
        }
        // Leaves the flag false so every later push is applied until the next onResume sets it
        // back.
        isPushDataEnabled = false;
    }

    @Override
    public void onPushDataError() {

    }

    /**
     * Called when a download ends. Result code 0 counts as failure, which shows a timeout message
     * only when online, visible and the list is empty. Either way the stored rows are read back
     * and shown, so cached rows appear even when the download fails.
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        LogUtils.LOGD("Feed", "onReceiveResult for page " + mPageNum + " of " + mFeedUrl);
        if (this.isRefreshing()) {
            disableSwipeToRefresh();
        }
        if (resultCode == 0) {
            hideHorizontalLoader();

            if (getActivity() != null && NetworkUtil.isInternetOn(getActivity())) {
                if (getUiVisibleHint())
                    if (mAdapter != null && mAdapter.getItemCount() == 0) {
                        UiUtil.showToastS(getString(R.string.network_timeout_msg));
                    }
            }
            if (this.isRefreshing()) {
                disableSwipeToRefresh();
            }
        } else {
            // A totalCount of -1 keeps the old total, which canLoadMore and the last-page check in
            // onNewsItemsLoaded use.
            if (resultData != null && resultData.getInt("totalCount") != -1) {
                mTotalPageCount = resultData.getInt("totalCount");
            }
            String mainNavSec = ConfigManager.getInstance().getDefaultNav();
            if (resultData != null) {
                String tempCurrSec = mNavTitle + "/" + mSecTitle;
                // Only the default navigation section's feed may trigger a config refresh; the
                // title comparison ignores case.
                if (!TextUtils.isEmpty(resultData.getString("config_version")) && tempCurrSec.equalsIgnoreCase(mainNavSec)) {
                    checkForConfigRefresh(Float.parseFloat(resultData.getString("config_version")));
                }
            }

        }
        try {
            bIsListLoading = false;
            Cursor c;
            // Falls back to the application context when the fragment is detached, so the result
            // is still read.
            if (getContext() != null) {
                c = queryNewsItemsFromDb(getContext());
            } else {
                c = queryNewsItemsFromDb(NdtvApplication.getApplication());
            }
            onNewsItemsLoaded(c);
            // Set only after the rows are in, so scroll paging cannot ask for the next page first.
            // An IndexOutOfBoundsException leaves it unchanged.
            mIsLoading = false;
        } catch (IndexOutOfBoundsException i) {
            LogUtils.LOGE("NewsListFragment", "Exception caught " + i.getMessage());
        }
        mHandler = null;

    }

    /**
     * Pull to refresh: when online, resets paging, ads, priority widgets and the latest-story
     * state, then downloads page 1 again. Offline it only stops the refresh spinner.
     */
    @Override
    public void onRefreshData() {
        // A new set forgets every earlier row, so the reloaded feed is not treated as duplicates.
        mNewsHashSet = new LinkedHashSet<>();
        if (NetworkUtil.isInternetOn(getActivity())) {
            sendToAnalytics(" - Pull to Refresh");
            mPageNum = 1;
            mHandler = null;
            clearNewsList();
            hideBannerIf();
            showTopAds();
            setAdRecurringPosition();
            showHorizontalLoader();
            bIsListLoading = true;
            isPriorityWidgetFetched = false;
            if (!TextUtils.isEmpty(dfpAdsKey)) {
                setListDfpAdFrequency(dfpAdsKey);
            }
            loadNewsFeed();
            if (mLatestStoriesList != null && !mLatestStoriesList.isEmpty()) {
                mLatestStoriesList.clear();
            }
            if (mUpdatedLatestStoriesList != null && !mUpdatedLatestStoriesList.isEmpty()) {
                mUpdatedLatestStoriesList.clear();
            }
            if ((mLatestStory != null) && (mLatestStory.getVisibility() == View.VISIBLE)) {
                mLatestStory.setVisibility(View.GONE);
                latestStoryScrollDistance = 0;
                PreferencesManager.getInstance(getActivity()).setLatestStoryPrevUpdateTime();
            }
        } else {
            disableSwipeToRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        bIsViewVisible = true;
        LogUtils.LOGD(TAG, " onResume");
        requestTaboolaAdsIfNeeded(mSecTitle, true, this);
        // Ads are placed again on resume; list ads use isAddSort true, so the list is deduped and
        // the adapter refreshed at once.
        if (mNewsList != null && mNewsList.size() > 0 && withAdsBool) {
            if (mDFPAdsEnabled) {
                LogUtils.LOGD(TAG, "DFP List Ads load initiated ");
                insertDfpListAds(mNewsList, true);
            } else if (mBottomBannerEnabled) {
                LogUtils.LOGD(TAG, "Banner Ads load initiated ");
                loadBannerAds();
            }
        }
        if (mBannerRetryStopped) {
            mBannerRetryStopped = false;
            if (mNewsList == null || mNewsList.isEmpty())
                loadBannerAds();
        }
        // Taboola list items are inserted on resume only if no ad rows have been added yet.
        if (mNewsList != null && mNewsList.size() > 0 && adItemCount == 0 && withAdsBool && AdUtils.isTaboolaListWidgetEnabled()) {
            insertTaboolaAds();
        }
        UiUtil.hideProgressBar(mProgressBar);

        if (getUiVisibleHint() && !isFakeResume) {
            isFakeResume = true;
            if (mAdapter != null)
                mAdapter.setIsVisible(bIsViewVisible);
        }

        if (!mBottomBannerEnabled && mAdUpdateListener != null) {
            LogUtils.LOGD(TAG, "Banner Ads hidden ");
            hideBannerIf();
        }
        if (getActivity() != null)
            ((BaseActivity) getActivity()).enableBackButton(false);

        // One second is given for a banner load to start, after which top-strip ads are tried
        // instead.
        new Handler().postDelayed(() -> showTopAdsIfNoBanner(), 1000);

        isPushDataEnabled = true;
        isMapPushAllowed = true;
        removeWatchedVideoFromContinue();
        // 2000 is the sampling period in microseconds that SensorManager.registerListener takes.
        if (mRotationVector != null && mSensorManager != null)
            mSensorManager.registerListener(this, mRotationVector, 2000);

        Api serverPushApi = ConfigManager.getInstance().getCustomApiObj("sse");
        // Server push is registered only when the "sse" config status is "1"; onPause removes the
        // registration.
        if (serverPushApi != null && serverPushApi.getStatus() != null && serverPushApi.getStatus().equalsIgnoreCase("1")) {
            serverPushRegistration = regiserForServerPush(serverPushApi.getUrl(), serverPushApi.getDoc(), "DType");
        }
        refreshNativeMaps();
        // Restarts polling that onPause stopped; the null check keeps a second polling chain from
        // starting.
        if (isLatestStoryEnabled && refreshRate > 0 && mLatestStoryHandler == null) {
            startLatestStoryTimer();
        }

        startSliderTimers();

    }

    /**
     * Turns the rotation-vector reading into orientation angles in radians and tilts the result
     * and map holders on screen. x is pitch, index 1, and y is roll, index 2.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        event.sensor.getType();
        float[] values = new float[16];
        float[] orientation = new float[5];
        SensorManager.getRotationMatrixFromVector(values, event.values);
        float[] remappedR = new float[16];
        SensorManager.remapCoordinateSystem(values, SensorManager.AXIS_X, SensorManager.AXIS_Y, remappedR);
        SensorManager.getOrientation(remappedR, orientation);
        float addedX = 0.9f;
        float x = orientation[1];
        float y = orientation[2];
        if (mAdapter != null && mLayoutManager != null) {
            try {
                for (int i = 0; i < mLayoutManager.getItemCount(); i++) {
                    if (mRecyclerView.findViewHolderForAdapterPosition(i) instanceof DTypeSVGResultsViewHolder) {
                        DTypeSVGResultsViewHolder svgresultHolder = (DTypeSVGResultsViewHolder) mRecyclerView.findViewHolderForAdapterPosition(i);
                        // Together with the check below, the X tilt applies only for -1.3 < x ≤ 0
                        // and is shifted by 0.9. Example: pitch -0.4 gives 0.5.
                        if ((x >= 0f || x > -1.3f) && y > -1.5f && y < 1.5f) {
                            if (x <= 0f || x < -1.5f) {
                                svgresultHolder.rotateAlongXAxixNew(x + addedX);
                            }

                            // Y tilt applies only for -0.5 < y < 0.5.
                            if ((y >= 0f && y < 0.5f) || (y <= 0f && y > -0.5f)) {
                                svgresultHolder.rotateAlongYAxixNew(y);
                            }


                        }
                    } else if (mRecyclerView.findViewHolderForAdapterPosition(i) instanceof DTypeSVGResultsViewHolderShadows) {
                        DTypeSVGResultsViewHolderShadows svgresultHolder = (DTypeSVGResultsViewHolderShadows) mRecyclerView.findViewHolderForAdapterPosition(i);
                        if ((x >= 0f || x > -1.3f) && y > -1.5f && y < 1.5f) {
                            if (x <= 0f || x < -1.5f) {
                                svgresultHolder.rotateAlongXAxixNew(x + addedX);
                            }

                            if ((y >= 0f && y < 0.5f) || (y <= 0f && y > -0.5f)) {
                                svgresultHolder.rotateAlongYAxixNew(y);
                            }


                        }
                    } else   if (mRecyclerView.findViewHolderForAdapterPosition(i) instanceof NativeMapsViewHolder) {
                        NativeMapsViewHolder mapsHolder = (NativeMapsViewHolder) mRecyclerView.findViewHolderForAdapterPosition(i);
                        if (mapsHolder != null && ((x >= 0f || x > -1.3f) && y > -1.5f && y < 1.5f))  {
                            if (x <= 0f || x < -1.5f) {
                                mapsHolder.rotateAlongXAxisNew(x + addedX,x);
                            }
                            // Maps take a narrower Y range, -0.3 < y < 0.3.
                            if ( ((y > -0.3f && y < 0.3f))) {
                                mapsHolder.rotateAlongYAxisNew(y);
                            }
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Stops work that must not outlive the visible screen: the download, the latest-story request,
     * ad retries and the inline video player.
     */
    @Override
    public void onStop() {
        super.onStop();
        LogUtils.LOGD(TAG, " onStop");
        isFakeResume = false;
        if (mHandler != null) {
            mHandler.cancelRequest();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        stopAdRefresh();
        InlineVideoViewHolder.Companion.releaseCurrentPlayer();
    }

    @Override
    public void onTaboolaAdsDownloaded() {
        LogUtils.LOGD("TABOOLA DOWNLOADED", "TABOOLA DOWNLOADED");
    }

    /**
     * The receiver's Handler is made on the main thread, so download results are delivered there.
     * The scroll listener is added once for each view created.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mReciever = new DetachableResultReceiver(new Handler());
        isFakeResume = false;
        setupScrollListener();
    }

    /**
     * Asks for Taboola list items unless bottom-widget mode is on, when none are held or 6 or
     * fewer are left.
     */
    public final void requestTaboolaAdsIfNeeded(String sectionTitle, boolean bSecondRequest, TaboolaDFPAdsManager.NewsListAdListener mContext) {
        if (!showTaboolaBottom) {
            if (AdUtils.isTaboolaListWidgetEnabled() && !TextUtils.isEmpty(sectionTitle)) {
                if (TaboolaDFPAdsManager.getNewsInstance().mTaboolaItemList == null) {
                    requestTaboolaAds(mSecTitle);
                } else if ((TaboolaDFPAdsManager.getNewsInstance().mTaboolaItemList != null && TaboolaDFPAdsManager.getNewsInstance().mTaboolaItemList.size() <= 6)) {
                    requestTaboolaAds(mSecTitle);
                }
            }
        }
    }


    /**
     * Polls for stories newer than the saved update time and does nothing until a time has been
     * saved. The response is delivered on the main thread to onLatestStoriesLoaded, or
     * onLatestStoryFailed on error.
     */
    public final void fetchLatestStories() {
        String latestStoryApiUrl = ConfigManager.getInstance().getLatestStoryApiUrl();
        latest_story_max_item_count = ConfigManager.getInstance().getLatestStoryMaxLimit();
        if (getActivity() != null && !TextUtils.isEmpty(latestStoryApiUrl) && !TextUtils.isEmpty(PreferencesManager.getInstance(getActivity()).getLatestStoryPrevUpdateTime()) && NetworkUtil.isInternetOn(getActivity())) {
            // Example: cap 25 fills the template with @page=1, @size=25 and @timestamp set to the
            // saved update time.
            String latestStoryUrl = latestStoryApiUrl.replace("@page", "1").replace("@size", latest_story_max_item_count + "").replace("@timestamp", PreferencesManager.getInstance(getActivity()).getLatestStoryPrevUpdateTime());
            LogUtils.LOGD(TAG, "latestStoryUrl = " + latestStoryUrl);
            ApiService service = RetrofitInstance.getRetrofitInstance().create(ApiService.class);
            disposable = service.getLatestStories(latestStoryUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(feed -> passFeed(feed))
                    .subscribe(specificNewsFeed -> NewsListingFragment.this.onLatestStoriesLoaded(specificNewsFeed), throwable -> NewsListingFragment.this.onLatestStoryFailed(throwable));

        }

    }

    /**
     * Starts the download for mPageNum. On page 1 with priority widgets, the matches fetch goes
     * first and calls back here once done.
     */
    public final void loadNewsFeed() {
        if (this.mSection != null && this.mSection.isPrioirtyWidgetenabled() && mPageNum == 1 && !isPriorityWidgetFetched) {
            fetchMatchesWidget();
        } else {
            mIsLoading = true;
            mIsAlreadyLoaded = true;
            // The section key mNavTitle + mSecTitle must match what queryNewsItemsFromDb searches
            // for.
            mHandler = new NewsFeedHandler(this.mReciever, getActivity(), mFeedUrl, mPageNum, true,
                    mNavTitle + mSecTitle, 0);
            mHandler.downloadFeed();
            LogUtils.LOGD(TAG, mFeedUrl + " -- Request sent to download:" + mSecTitle + "section :" + mNavTitle + "/" + mSecTitle);
        }
    }

    /**
     * Asks for 12 recommendations for the section and registers this fragment for the download
     * callback.
     */
    public final void requestTaboolaAds(String sectionTitle) {

        LogUtils.LOGD(TABOOLA_TAG, "Request sent on launch, navPos:" + sectionTitle);
        TaboolaDFPAdsManager.getNewsInstance().downloadTaboolaAds(getActivity(), sectionTitle, 12);
        TaboolaDFPAdsManager.getNewsInstance().setAdCallbackListner(this);

    }

    public void sendToAnalytics(String extraCommand) {
        if (getActivity() != null)
            GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), mNavTitle + " - " + mSecTitle + extraCommand, "");

    }

    /**
     * Loads a strip ad when enabled and an id is set, and resets the retry count so a new round
     * gets its full retries.
     */
    public final void showTopAds() {
        if (isTopAdsEnable) {
            if (!TextUtils.isEmpty(mStripAdsId)) {
                if (mCountTopAds > 1) {
                    mCountTopAds = 1;
                }
                loadTopAds(mSectionForAdsTitle);
            }
        }
    }

    /**
     * Pushes the current list to the adapter when one is attached; the position argument is not
     * used.
     */
    public void startEnterTransition(int position) {
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null)
            mAdapter.updateNewsList(mNewsList);
    }

    /**
     * Polls every refreshRate ms, starting 5 seconds after the call, and checks again every 5
     * seconds while the list is empty. Assigning mRunnable inside the call lets the task repost
     * itself and lets onPause remove it.
     */
    public final void startLatestStoryTimer() {
        if (mLatestStoryHandler == null)
            mLatestStoryHandler = new Handler();

        mLatestStoryHandler.postDelayed(mRunnable = new Runnable() {
            @Override
            public void run() {
                if (!mNewsList.isEmpty()) {
                    fetchLatestStories();
                    mLatestStoryHandler.postDelayed(mRunnable, refreshRate);
                } else {
                    mLatestStoryHandler.postDelayed(mRunnable, 5000);
                }
            }
        }, 5000);
    }

    /**
     * Called after each loaded page. It adds a one-time layout listener, stops inline videos that
     * scroll off screen, and replaces the previous child listener so they do not pile up.
     */
    public final void setupRecyclerListeners() {
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Run the ready callback once, then stop listening
                        if (mRecycelrViewReadyCallback != null) {
                            mRecycelrViewReadyCallback.onLayoutReady();
                        }
                        // Clearing the callback means later layouts before removal find nothing to
                        // run.
                        mRecycelrViewReadyCallback = null;

                        mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });


        // Set after the layout listener is added, so a layout that happens later still finds this
        // empty callback and runs it.
        mRecycelrViewReadyCallback = new RecyclerViewFragment.RecyclerViewReadyCallback() {
            @Override
            public void onLayoutReady() {
            }
        };

        if (mChildAttachListener != null)
            mRecyclerView.removeOnChildAttachStateChangeListener(mChildAttachListener);
        mChildAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                PlayerView player = view.findViewById(R.id.thumb_video_layout);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                PlayerView player = view.findViewById(R.id.thumb_video_layout);
                // Stopping the player on detach keeps an off-screen video from playing on.
                if (player != null && player.getPlayer() != null) {

                    player.getPlayer().stop();
                    System.out.println("STOPPED ******video url :");
                }

            }

        };
        mRecyclerView.addOnChildAttachStateChangeListener(mChildAttachListener);

    }

    /**
     * Builds the adapter once, when the RecyclerView has none, with election map and result
     * options from the config and Section. Later calls just push mNewsList. Any exception is only
     * logged.
     */
    public final void updateAdapter() {

        try {
            if (mRecyclerView != null && mRecyclerView.getAdapter() == null) {
                if (getActivity() == null) return;
                String lastelectionYr = "";
                String stateUrl = "";
                DtypeCustomizationParams params = null;
                Api partyApi = ConfigManager.getInstance().getCustomApiObj("party_details");
                Api statesApi = ConfigManager.getInstance().getCustomApiObj("lsStates");
                MapsCustomization mapsCustomization = new MapsCustomization();
                if (partyApi != null && statesApi != null) {
                    mapsCustomization.setDefaultPartyIconUrl(partyApi.getDefault_party_icon());
                    mapsCustomization.setPartyIconUrl(partyApi.getParty_icon());
                    mapsCustomization.setPartyColorUrl(partyApi.getColor());
                    mapsCustomization.setDefaultPartyColor(partyApi.getDefault_color());
                    mapsCustomization.setStateUrl(statesApi.getUrl());

                }
                if (mSection != null) {
                    params = new DtypeCustomizationParams(mSection.needToShowPartyFlag,
                            mSection.needToDropPrevYrChnage,
                            mSection.partyColorBulletStyle,
                            mSection.getHeader(),
                            mSection.needToShowPartyColorInName,
                            mSection.needToShowTargetValue);
                    lastelectionYr = mSection.getLastElectionYr();
                    stateUrl = mSection.getStateList();

                }

                mAdapter = new NewsListAdapter(mNewsList, getActivity(), this, this, mNavTitle, getActivity(), mRecyclerView, mSecTitle, lastelectionYr, stateUrl, params, mapsCustomization, this, this, this);
                mAdapter.setIsVisible(bIsViewVisible);
                mRecyclerView.setAdapter(mAdapter);
                if (mNewsList.size() > 0)
                    hideHorizontalLoader();
            } else
                mAdapter.updateNewsList(mNewsList);

            // The next list ad position follows the last ad's current index. Example: the ad now
            // at 12 with frequency 6 gives 18.
            if (mNewsList.size() > 0 && lastDfpAdObject != null) {
                int position = findItemPositionInNewsList(mNewsList, lastDfpAdObject);
                dfpAdPosition = position + dfpAdFrequency;
                LogUtils.LOGD("DFP List Ads", "List Ads DFP New Position :" + dfpAdPosition);

            }

        } catch (Exception e) {
            LogUtils.LOGD("NewsListAdapter Error", e.getMessage());
        }

    }


    /**
     * The next page is loaded while scrolling, once canLoadMore in the base class allows it.
     */
    public final void setupScrollListener() {
        // Hides the latest story bar after enough scrolling and loads the next page
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isLatestStoryEnabled)
                    if (mLatestStory != null && mLatestStory.getVisibility() == View.VISIBLE) {
                        latestStoryScrollDistance = latestStoryScrollDistance + Math.abs(dy);
                        if (latestStoryScrollDistance > latestStoryScrollThreshold) {
                            hideLatestStory();
                        }
                        LogUtils.LOGD(TAG, "totalDistance=" + latestStoryScrollDistance + " dy = " + dy);
                    }
                if (canLoadMore()) {
                    showHorizontalLoader();
                    mIsLoading = true;
                    // The page number comes from the list size. Example: 45 rows with page size 20
                    // gives 45 / 20 + 1 = 3.
                    if (mNewsList != null && mNewsList.size() > 0)
                        mPageNum = (mNewsList.size() / ConfigManager.getInstance().getDeafaultPageSize() + 1);
                    else
                        ++mPageNum;

                    LogUtils.LOGD(TAG, "Fectch Next Page, Page No :" + mPageNum + "Total Pages:" + mTotalPageCount + "list size :" + mNewsList.size());
                    bIsListLoading = true;
                    loadNewsFeed();
                    // The Taboola callback is detached while the next page loads.
                    if (AdUtils.isTaboolaListWidgetEnabled()) {
                        TaboolaDFPAdsManager.getNewsInstance().setAdCallbackListner(null);
                    }
                }
            }
        });
    }

    /**
     * Opens links on supported domains as inline stories and anything else as an external link.
     */
    public final void showInAppContent(String link) {

        LogUtils.LOGD(mNavigationPos + " : NewsListingFragment ", "showInAppContent :" + link);
        if (UrlUtils.isDomainSupported(link)) {
            String urlString = UrlUtils.getInlineStoryAPI(link);
            LogUtils.LOGD(link + " :TaboolaBaseFragment", " showInAppContent :" + urlString);
            handleStoryInlineLinks(link, urlString, "TABOOLA OC TAP ");
        } else {
            openExternalLinks(link);
        }

    }


    /**
     * Shows the bar with a slide-in animation and logs the view event, but only when the bar is
     * not already visible.
     */
    public final void showLatestStoryWidget() {
        if (mLatestStory.getVisibility() != View.VISIBLE) {
            GAAnalyticsHandler.INSTANCE.pushTapEventAction(getActivity(),
                    getString(R.string.latest_widget),
                    "View",
                    getString(R.string.latest_widget),
                    "",
                    "",
                    "");
            mLatestStory.setVisibility(View.VISIBLE);
            Animation slide_from_top = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_from_top);
            mLatestStory.startAnimation(slide_from_top);
        }
    }

    /**
     * Loads the strip ad for selected sections, using the first non-empty device value found in
     * the list.
     */
    public final void loadTopAds(String newSection) {
        if (!isTopAdsEnable) {
            return;
        }
        // Either the new section or the current ads title must be in the selected list, otherwise
        // nothing loads.
        if (!TopAdsUtility.getSelectedSection(getContext()).contains(newSection) && !TopAdsUtility.getSelectedSection(getContext()).contains(mSectionForAdsTitle))
            return;

        String deviceId = "";
        // A non-empty list with no device value still goes on, with an empty id.
        if (mNewsList != null && mNewsList.size() > 0) {
            for (NewsItems newsItems : mNewsList) {
                deviceId = newsItems.device;
                if (!TextUtils.isEmpty(deviceId))
                    break;
            }
        } else if (TextUtils.isEmpty(deviceId)) {
            // An empty list retries after 1 and then 2 seconds; on the third call the top ad is
            // hidden instead.
            if (mCountTopAds >= 3) {
                mAdapter.shouldHideTopAd();
                return;
            } else {
                mTopAdsHandler = new Handler();
                mTopAdsRunnable = new TopAdsRunnable();
                mTopAdsHandler.postDelayed(mTopAdsRunnable, mCountTopAds * 1000);
                mCountTopAds++;
            }
            return;
        }

        mTopAdsHandler = null;
        mCountTopAds = 1;
        mIsAdsCalled = true;
        String mSpecificScreenNameWithCat = "";

        Navigation navigation = ConfigManager.getInstance().getNavigation(mNavigationPos, getActivity());
        if (navigation != null && !TextUtils.isEmpty(navigation.title)) {
            String navTitle = navigation.getTitle();
            if (TextUtils.isEmpty(newSection)) {
                mSpecificScreenNameWithCat = navTitle;
            } else {
                navTitle += ("/" + newSection);
                mSpecificScreenNameWithCat = navTitle;
            }
        }

        String finalDeviceId = deviceId;
        TopAdsUtility.loadIMBannerAd(mStripAdsId, deviceId, mSpecificScreenNameWithCat, new TopAdsUtility.AdListener() {
            @Override
            public void loadBannerAd(AdManagerAdView mPublisherAdView) {
                // The selection is checked again when the ad arrives, since it may have changed
                // while loading.
                if (!TopAdsUtility.getSelectedSection(NewsListingFragment.this.getContext()).contains(newSection) && !TopAdsUtility.getSelectedSection(NewsListingFragment.this.getContext()).contains(mSectionForAdsTitle)) {
                    mNewsTopAdView = null;
                    mAdapter.shouldHideTopAd();
                } else {
                    // A View can have only one parent, so the ad is taken from its old container
                    // before it is reused.
                    if (mPublisherAdView != null && mPublisherAdView.getParent() != null) {
                        ((ViewGroup) mPublisherAdView.getParent()).removeView(mPublisherAdView);
                    }
                    mNewsTopAdView = new NewsItems();
                    mNewsTopAdView.contentType = "top_ad";
                    mNewsTopAdView.publisherAdView = mPublisherAdView;
                    if (mNewsList.size() > 0) {
                        // An old top ad row at index 0 is replaced rather than stacked.
                        if ((mNewsList.get(0).contentType.equalsIgnoreCase("top_ad")))
                            mNewsList.remove(0);

                        mNewsList.add(0, mNewsTopAdView);
                        mAdapter.setTopAdVisibility(true);
                    }

                }
                mIsAdsCalled = false;
            }

            @Override
            public void loadBannerAdFailed() {
                mAdapter.shouldHideTopAd();
                mIsAdsCalled = false;
                mNewsTopAdView = null;
                GAAnalyticsHandler.INSTANCE.taboolaInitSuccessFailEvents(NewsListingFragment.this.getActivity(), "adfail", "TStopad  - Banner",
                        "TStopad banner ad called, Content Url:" + finalDeviceId);
            }
        }, getActivity());
    }


    /**
     * Opens the tapped widget's tag in the web view for this navigation entry.
     */
    @Override
    public void onItemClicked(String tag) {
        loadWidgetWebkit(tag, mNavigationPos);
    }


    /**
     * Returns the feed unchanged; fetchLatestStories uses it as its map step.
     */
    public static NewsFeed passFeed(NewsFeed feed) throws Throwable {
        return feed;
    }

    /**
     * Subscribes this fragment to test map events.
     */
    @Override
    public void fireMapDemoEvents() {
        ServerPushReceiverImpl.subscribeTestEvents(NewsListingFragment.this);
    }

    /**
     * Posted by loadTopAds as the delayed retry; it runs showTopAds again.
     */
    public class TopAdsRunnable implements Runnable {
        @Override
        public void run() {
            showTopAds();
        }
    }

    @Override
    public void onBreakingSSEFirebasePush(@NotNull String provider, @NotNull String data) {

    }

    /**
     * Sets up the push client, with this fragment receiving the pushes.
     */
    @Override
    public void initServerPushService(Context context) {
        ServerPushReceiverImpl.initFirestoreApp(NewsListingFragment.this, context);

    }

    @Override
    public void initServerPushService(Context context, String projectName) {
        ServerPushReceiverImpl.initFirestoreAppForProject(NewsListingFragment.this, context, projectName);
    }

    /**
     * Listens to the document docName under path; the returned registration is kept so onPause can
     * remove it.
     */
    @Override
    public ListenerRegistration regiserForServerPush(String path, String docName, String docType) {
        return ServerPushReceiverImpl.registerSnapshotListener(NewsListingFragment.this, path, docName, docType);
    }

    @Override
    public void unRegiserForServerPush(ListenerRegistration registrationInstance) {
        ServerPushReceiverImpl.removeRegistration(NewsListingFragment.this, registrationInstance);
    }
}
