/*
 * Opens the detail screen that a push-notification deep link points to, inside this fragment's own
 * child container. newInstance packs the link path, its type, positions and flags into arguments;
 * onCreate reads them back and derives the item id, onAttach builds the listener that adds child
 * fragments, and onActivityCreated runs handleDeeplink once the views exist. handleDeeplink
 * branches on the type: news downloads a native story and picks a native or web view by template,
 * video asks NewsManager whether to play natively or in a web view, and photo downloads an album
 * first. Each path also sends analytics: in-app alert events when opened from a dialogue,
 * notification-open events otherwise, with both suppressed or relabelled when shown inside a swipe
 * view, which also gets its own toolbar with share, favourite and back buttons.
 */
package com.velvino.core.fcm;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Albums;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.io.NewsManager;
import com.velvino.core.nativedetail.dto.NativeNewsItem;
import com.velvino.core.nativedetail.io.NativeStoryManager;
import com.velvino.core.nativedetail.ui.CheatSheatNativeFragment;
import com.velvino.core.nativedetail.ui.NewsDetailNativeFragment;
import com.velvino.core.nativedetail.ui.OpinionBlogNativeFragment;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.DeepLinkingPhotoFragment;
import com.velvino.core.ui.DeeplinkingNewsDetailFragment;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.video.dto.VideoItem;
import com.velvino.core.video.ui.VideoDetailFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on BaseFragment for the GCMDeeplinkListener and onGCMVideoClickListener types, and for
 * openExternalLinks. Several static accessors below take the fragment as a parameter and are
 * called from anonymous callbacks with GcmDeeplinkingFragment.this.
 */
public class GcmDeeplinkingFragment extends BaseFragment {

    private static final String TAG = "DEEPLINK_NOTIFICATION";
    /**
     * The notification path from the "Notification Hub" argument. The item id, section name and
     * navigation name are all derived from it, and it is the value stored against the id when the
     * item is favourited.
     */
    private String mNav;
    /**
     * Compared case-insensitively against "newshome", "videohome"/"newvideo" and
     * "photohome"/"newphoto"; any other value makes handleDeeplink open nothing.
     */
    private String mNavType;
    /**
     * True between onAttach and onDetach. Download callbacks can arrive after detach, and they
     * check this flag through isFragmentAttached before adding a child.
     */
    private boolean bIsAttached;
    private int mSecPos;
    private int mNavPos;
    /**
     * When true, analytics go through sendGAEventsForInAppAlerts instead of the notification-open
     * events.
     */
    private boolean bIsFromDialogue;
    /**
     * Swipe mode: the fragment shows its own toolbar, leaves the activity back button and selected
     * news id alone, and skips the notification-open analytics (sendDeeplinkAnalytics only records
     * gaItemId).
     */
    private boolean bIsFromSwipe;
    private GCMDeeplinkListener mGcmDeeplinkListener;
    /**
     * Null when the hosting activity does not implement the interface, because the failed cast is
     * caught in onAttach; navigateToNativeVideo checks for null before using it.
     */
    private onGCMVideoClickListener mGCMVidoeClickListener;
    private ProgressBar mProgressBar;
    /**
     * videoDetailUrl and videoId are set in the video branch of handleDeeplink and read back in
     * navigateToNativeVideo. gaItemId is the item label appended to analytics events; it is built
     * before sendGAEventsForInAppAlerts is called, which reads it for news.
     */
    private String videoDetailUrl, videoId, gaItemId;
    private ImageView mShare, mFavourite, mBack;
    /**
     * Item id taken from the path in readArguments. It serves as the favourite key, the photo id,
     * the video id and the analytics id.
     */
    private String  mNewsItemID;
    /**
     * Set only in swipe mode on the video path, so that share is delegated to the child
     * VideoDetailFragment.
     */
    private boolean isVideo;
    private RelativeLayout mToolBar;
    /**
     * These decide which notification label sendDeeplinkAnalytics uses: a non-empty image URL wins
     * over a non-empty colour code.
     */
    private String mImageUrl, mColorCode;
    /**
     * readArguments overwrites this with the "push_msg" argument, so it can end up null if null
     * was passed.
     */
    private String mPushMsg = "";

    public GcmDeeplinkingFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment for the given notification data.
     *
     * @param navPos          navigation position.
     * @param secPos          section position.
     * @param navUrl          notification hub path.
     * @param navType         navigation type.
     * @param imageUrl        image notification url.
     * @param colorUrl        colored notification value.
     * @param pushMsg         push message.
     * @param bIsFromDialogue whether opened from an in-app dialogue.
     * @param bIsFromSwipe    whether opened from a swipe.
     * @return A new instance of fragment GcmDeeplinkingFragment.
     */
    public static GcmDeeplinkingFragment newInstance(int navPos, int secPos, String navUrl, String navType,
                                                     String imageUrl, String colorUrl, String pushMsg, boolean bIsFromDialogue, boolean bIsFromSwipe) {
        GcmDeeplinkingFragment fragment = new GcmDeeplinkingFragment();
        // These keys must match the ones readArguments reads. The path uses the key "Notification
        // Hub", which contains a space.
        Bundle args = new Bundle();
        args.putInt("navigation_position", navPos);
        args.putInt("section_position", secPos);
        args.putString("Notification Hub", navUrl);
        args.putString("type", navType);
        args.putString("image_notification_url", imageUrl);
        args.putString("colored_notification", colorUrl);
        args.putString("push_msg", pushMsg);
        args.putBoolean("from_dialogue", bIsFromDialogue);
        args.putBoolean("from_swipe", bIsFromSwipe);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns 0 until readArguments has run in onCreate, and also when no arguments were set.
     */
    public int getNavigationPos() {
        return mNavPos;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The deep link is handled here, after onCreateView, so that mProgressBar, mFavourite and
        // mBack already exist when the branches touch them, and getActivity is available for URL
        // building.
        super.onActivityCreated(savedInstanceState);
        handleDeeplink();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Set first so the listener callbacks below can already pass isFragmentAttached if a
            // download finishes quickly.
            bIsAttached = true;
            mGcmDeeplinkListener = new GCMDeeplinkListener() {
                @Override
                public void onLaunchDeeplinkedPhotoDetail(Fragment fragmentPhoto) {
                    // Each callback re-checks the activity and the attached flag because it may
                    // run from a network response after the fragment has left its activity.
                    if(getActivity() != null) {
                        if (isFragmentAttached(GcmDeeplinkingFragment.this)) {
                            addPhotoDetailFragment(GcmDeeplinkingFragment.this, R.id.child_fragment_container, fragmentPhoto, null);

                        }
                    }
                }

                @Override
                public void onLaunchNativeNewsDetailFragment(Fragment fragmentNative) {
                    if(getActivity() != null) {
                        if (isFragmentAttached(GcmDeeplinkingFragment.this)) {
                            addNativeNewsFragment(GcmDeeplinkingFragment.this, R.id.child_fragment_container, fragmentNative, null);

                        }
                    }
                }

                @Override
                public void onLaunchNewsDetailInWebkit(Fragment fragmentWebkit) {
                    if(getActivity() != null) {
                        if (isFragmentAttached(GcmDeeplinkingFragment.this)) {
                            addWebkitNewsFragment(GcmDeeplinkingFragment.this, R.id.child_fragment_container, fragmentWebkit, null);

                        }
                    }
                }
            };
            // The cast throws if the activity does not implement onGCMVideoClickListener. The
            // catch then leaves this field null, but mGcmDeeplinkListener has already been
            // assigned above.
            mGCMVidoeClickListener = (onGCMVideoClickListener) getActivity();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read in onCreate, so bIsFromSwipe is known before onCreateView decides
        // which toolbar to use.
        readArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fcm_fragment_layout, container, false);
        // Outside swipe mode, the activity's back button and a blank title are used. onDestroyView
        // disables the back button again under the same condition.
        if(getActivity() != null && getActivity() instanceof BaseActivity) {
            if (!bIsFromSwipe) {
                ((BaseActivity) getActivity()).enableBackButton(true);
                getActivity().setTitle("");
            }
        }
        mProgressBar = view.findViewById(R.id.loader);
        // Tints the indeterminate spinner with the primary colour; SRC_IN keeps the drawable's
        // shape and replaces its colour.
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(view.getContext(),
                R.color.colorPrimary),
                PorterDuff.Mode.SRC_IN);
        mShare = view.findViewById(R.id.menu_share);
        mFavourite = view.findViewById(R.id.menu_item_fav);
        mBack = view.findViewById(R.id.menu_back);
        mToolBar = view.findViewById(R.id.custom_toolbar);
        // The custom toolbar and its buttons are only shown and wired in swipe mode. Otherwise the
        // buttons keep no click listeners.
        if(bIsFromSwipe){
            mToolBar.setVisibility(View.VISIBLE);
            mShare.setOnClickListener(this::onShareClick);
            mFavourite.setOnClickListener(this::onFavouriteClick);
            mBack.setOnClickListener(this::onBackClick);
        }
        return view;
    }

    /**
     * When offline, shows a toast instead of sharing. For video, sharing is delegated to the
     * VideoDetailFragment in this fragment's child container. For other content, it shares
     * whatever sits in the activity's expandedViewContainer, not this fragment's child.
     */
    private void onShareClick(View v) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            if(NetworkUtil.isInternetOn(getActivity())){
                if(isVideo){
                    Fragment childFragment = getChildFragmentManager().findFragmentById(R.id.child_fragment_container);
                    if(childFragment instanceof VideoDetailFragment) {
                        ((VideoDetailFragment) childFragment).shareUsingIntent();
                    }
                }else {
                    // Looks up the activity's fragment manager, not getChildFragmentManager, so
                    // the shared fragment is the one in expandedViewContainer.
                    Fragment fragmentById = getActivity().getSupportFragmentManager().findFragmentById(R.id.expandedViewContainer);
                    ((BaseActivity) getActivity()).startSocialShare(fragmentById);
                }
            }else{
                Toast.makeText(getActivity(), R.string.feature_disabled_alert, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void onFavouriteClick(View v) {
        if (getActivity() != null & getActivity() instanceof BaseActivity) {
            // Toggles the favourite for mNewsItemID; toggleCurrentFavourite loads the stored map
            // and rejects missing ids.
            toggleCurrentFavourite();
        }
    }

    private void onBackClick(View v) {
        // In swipe mode, back closes the bottom sheet that hosts this fragment instead of popping
        // a back stack.
        if(getActivity() instanceof BaseActivity){
            ((BaseActivity) getActivity()).hideBottomSheetFromWebkit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reverses the enableBackButton(true) from onCreateView. Swipe mode never enabled it, so
        // it is skipped here too.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            if (!bIsFromSwipe) {
                ((BaseActivity) getActivity()).enableBackButton(false);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once this is false, pending download callbacks stop adding child fragments.
        bIsAttached = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Copies every argument into fields and derives mNewsItemID from the path. Without arguments,
     * the fields keep their defaults, and handleDeeplink then does nothing because mNav is empty.
     */
    public final void readArguments() {
        if (getArguments() != null) {
            mSecPos = getArguments().getInt("section_position");
            mNavPos = getArguments().getInt("navigation_position");
            mNav = getArguments().getString("Notification Hub");
            mNavType = getArguments().getString("type");
            mImageUrl = getArguments().getString("image_notification_url");
            mColorCode = getArguments().getString("colored_notification");
            mPushMsg = getArguments().getString("push_msg");
            bIsFromDialogue = getArguments().getBoolean("from_dialogue");
            bIsFromSwipe = getArguments().getBoolean("from_swipe");
            mNewsItemID = UrlUtils.getItemIDFromGCM(mNav);
        }
    }

    /**
     * If id is already a key, it is removed and a "remove" event is sent; otherwise id maps to the
     * current path and an "add" event is sent. For example, with {"42": path}, id "42" is removed,
     * while id "43" is added. The whole map is then persisted and the star refreshed. The map must
     * not be null on the add branch; toggleCurrentFavourite substitutes an empty map when nothing
     * is stored.
     */
    public final void toggleFavourite(String id, Map<String, String> mFavouriteData){
        if(mFavouriteData !=null && mFavouriteData.size() > 0 && mFavouriteData.containsKey(id)){
            mFavouriteData.remove(id);
            ((BaseActivity)getActivity()).sendFavouriteEvent("remove", id);
            Toast.makeText(getActivity(), R.string.removed_from_fav, Toast.LENGTH_SHORT).show();
        }else {
            mFavouriteData.put(id, mNav);
            ((BaseActivity)getActivity()).sendFavouriteEvent("add", id);
            Toast.makeText(getActivity(), R.string.added_to_fav, Toast.LENGTH_SHORT).show();
        }
        // Writes back the complete map, so the stored favourites always equal this map after the
        // toggle.
        PreferencesManager.getInstance(getActivity()).storeFavouriteItems(mFavouriteData);
        // Redraws the star from storage, which now contains the change.
        updateFavouriteIcon();
    }

    public final boolean isAttached() {
        return bIsAttached;
    }

    /**
     * Does nothing when the path is empty or no activity is attached. Each branch picks a loader
     * for its type and sends its own analytics before or during the launch.
     */
    public final void handleDeeplink() {
        if(!TextUtils.isEmpty(mNav) && getActivity() != null) {
            mNav.split("/");

            // News: builds both a web URL and a native story URL. The native one is tried first,
            // and the web URL is the fallback.
            if(mNavType.equalsIgnoreCase("newshome")){

                String newsUrl = UrlUtils.getNewsDetailUrlFromGCM(mNav, getActivity(), false);
                String nativeNewsUrl = UrlUtils.getNativeNewsDeatilUrlFromGCM(mNav);
                // The favourite star is only visible in swipe mode, so it is only refreshed there.
                if(bIsFromSwipe){
                    updateFavouriteIcon();
                }
                downloadAndLaunchNativeStory(newsUrl,nativeNewsUrl, mPushMsg, mNewsItemID);

            }else if(mNavType.equalsIgnoreCase("videohome") ||
                    mNavType.equalsIgnoreCase("newvideo")){
                // The video id is the item id already derived from the path. It is kept in a field
                // because navigateToNativeVideo reads it later.
                videoId = mNewsItemID;
                LogUtils.LOGD(TAG, "Video Id:"+videoId);
                if(bIsFromDialogue){
                    sendGAEventsForInAppAlerts();
                }else {
                    sendDeeplinkOpenAnalytics(mNav, mPushMsg, videoId, "videos");
                }
                // The built URL is stored for navigateToNativeVideo, then addVideoUrl asks
                // NewsManager whether to play it natively or in a web view.
                videoDetailUrl = UrlUtils.getVideoUrl(videoId, getActivity());
                addVideoUrl(videoDetailUrl);
                // Videos are not favourited from this toolbar, so in swipe mode the star is hidden
                // and isVideo routes share to the video child.
                if(bIsFromSwipe){
                    mFavourite.setVisibility(View.GONE);
                    isVideo = true;
                }
            }else if((mNavType.equalsIgnoreCase("photohome") ||
                    mNavType.equalsIgnoreCase("newphoto")) && isNotShowingPhotoChild()){

                String sectionName = UrlUtils.getSectionNameFromGCM(mNav);
                LogUtils.LOGD(TAG, "Photo id:"+mNewsItemID+"Category :"+sectionName);
                if(bIsFromDialogue){
                    sendGAEventsForInAppAlerts();
                }else {
                    sendDeeplinkOpenAnalytics(mNav, mPushMsg, mNewsItemID, "photos");
                }
                // Resets the stored photo index to 0 so the album opens at its first image.
                PreferencesManager.getInstance(getActivity()).setCurrentPhotoIndex("image_index", 0);
                openPhotoDetail(mNewsItemID, sectionName, mPushMsg);
                if(bIsFromSwipe){
                    mFavourite.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Shows the loader, then downloads the native story when both the manager and a native URL
     * exist. With an entry, launchNewsItemDetail chooses by template. With no entry, or on
     * failure, the web URL opens in a web view. On failure the item id is passed as null, so the
     * analytics label carries no id. Without a native URL, the web view opens at once.
     */
    public final void downloadAndLaunchNativeStory(final String newsUrl, String nativeUrl, final String pushMsg, final String itemId) {
        showLoader();
        NativeStoryManager nativeStoryManager = NativeStoryManager.getInstance();
        if(nativeStoryManager !=null && nativeUrl != null){
            nativeStoryManager.downloadNativeNewsItem(getActivity(), nativeUrl, new NativeNewsItemDownloadListener() {
                @Override
                public void onNativeNewsItmDownloaded(NativeNewsItem downloadedItem) {
                    hideFragmentLoader(GcmDeeplinkingFragment.this);
                    if(downloadedItem !=null) {
                        NewsItems newsItems = downloadedItem.entry;
                        // Stores the entry, which may be null, in a static field on
                        // NdtvApplication, where it is visible app-wide after this fragment is
                        // gone.
                        NdtvApplication.newsItemsTemp = newsItems;
                        LogUtils.LOGD(TAG, downloadedItem.toString());
                        if(newsItems !=null){
                            launchNewsItemFromDownload(GcmDeeplinkingFragment.this, newsItems, getFragmentNavPos(GcmDeeplinkingFragment.this), getFragmentSecPos(GcmDeeplinkingFragment.this), newsUrl, pushMsg, itemId);
                        }else{
                            launchDeeplinkFromDownload(GcmDeeplinkingFragment.this, newsUrl, null, null, null, pushMsg, itemId, newsItems);
                        }
                    }else{
                        launchDeeplinkFromDownload(GcmDeeplinkingFragment.this, newsUrl, null, null, null, pushMsg, itemId, null);
                    }
                }

                @Override
                public void onDownloadFailed(VolleyError error) {
                    hideFragmentLoader(GcmDeeplinkingFragment.this);
                    LogUtils.LOGD(TAG, error.toString());
                    launchDeeplinkFromDownload(GcmDeeplinkingFragment.this, newsUrl, null, null, null, pushMsg, null, null);
                }
            });
        }else{
            launchDeeplinkDetail(newsUrl, null, null, null, pushMsg, itemId, null);
        }
    }

    /**
     * Static forwarders called from the anonymous download listener, passing this fragment
     * explicitly.
     */
    public static void launchDeeplinkFromDownload(GcmDeeplinkingFragment gcmDeeplinkingFragment, String newsUrl, String displayAds, String enableComments, String enableShare, String pushMsg, String itemId, NewsItems newsItems) {
        gcmDeeplinkingFragment.launchDeeplinkDetail(newsUrl, displayAds, enableComments, enableShare, pushMsg, itemId, newsItems);
    }

    public static void launchNewsItemFromDownload(GcmDeeplinkingFragment gcmDeeplinkingFragment, NewsItems newsItems, int navPos, int secPos, String newsUrl, String pushMsg, String itemId) {
        gcmDeeplinkingFragment.launchNewsItemDetail(newsItems, navPos, secPos, newsUrl, pushMsg, itemId);
    }

    /**
     * Skipped in swipe mode. Otherwise it sends one screen view and one tap event labelled
     * "<navigation name>, <content type>, <push message>, <item id>". For example, a video link
     * with message "Hi" and id "42" gives "<name>, videos, Hi, 42" after the open-notification
     * string.
     */
    public final void sendDeeplinkOpenAnalytics(String navUrl, String pushMsg, String itemId, String contentType) {
        if(bIsFromSwipe){
            return;
        }
        LogUtils.LOGD(TAG, "Deeplink Alert GA Photo Video");
        GAAnalyticsHandler.INSTANCE.pushScreenView(NdtvApplication.getApplication(), getString(R.string.deeplinked_notifiation_open)+" - "+ UrlUtils.getNavigationNameFromGCM(navUrl)+ ", "+contentType+", "+pushMsg+ ", "+itemId, "");
        GAAnalyticsHandler.INSTANCE.pushTapEventAction(NdtvApplication.getApplication(), getString(R.string.deeplinked_notifiation_open), "tap", UrlUtils.getNavigationNameFromGCM(navUrl)+ ", "+contentType+", "+pushMsg+ ", "+itemId, "", "", "");
    }


    /**
     * Static accessors for private fields, used by the anonymous callbacks in addVideoUrl and
     * openPhotoDetail.
     */
    public static ImageView getShareButton(GcmDeeplinkingFragment gcmDeeplinkingFragment) {
        return gcmDeeplinkingFragment.mShare;
    }

    public static int getFragmentNavPos(GcmDeeplinkingFragment frag){
        return frag.mNavPos;
    }

    public static int getFragmentSecPos(GcmDeeplinkingFragment frag){
        return frag.mSecPos;
    }

    /**
     * In swipe mode, only gaItemId is stored, for later in-app alert events. Otherwise the label
     * depends on the image URL, then the colour code, then neither. Within the first two cases, a
     * path with more than two "/" parts counts as a deep link: "a/b/c" splits into 3 and uses the
     * deep-link label, while "a/b" uses the normal one.
     */
    public final void sendDeeplinkAnalytics(String navUrl, String imageUrl, String colorUrl, String gaItemId, String pushMsg) {
        if(bIsFromSwipe){
            this.gaItemId = gaItemId;
            return;
        }
        LogUtils.LOGD(TAG, "Deeplink Alert GA");
        // The split happens before the emptiness check; its length decides between deep-link and
        // normal labels below.
        String[] urlArr = navUrl.split("/");
        if(!TextUtils.isEmpty(navUrl) && getActivity() != null && !getActivity().isFinishing()) {
            if (!TextUtils.isEmpty(imageUrl)) {
                if (urlArr.length > 2 && navUrl.contains("/")) {
                    GAAnalyticsHandler.INSTANCE.pushScreenView(NdtvApplication.getApplication(), getString(R.string.deeplink_image_notification) + " - news, " + pushMsg+ ", "+ gaItemId, "");
                    GAAnalyticsHandler.INSTANCE.pushTapEventAction(NdtvApplication.getApplication(), getString(R.string.deeplink_image_notification), "tap", "news, "+pushMsg+ ", "+ gaItemId, "", "", "");
                } else {
                    GAAnalyticsHandler.INSTANCE.pushScreenView(NdtvApplication.getApplication(), getString(R.string.normal_image_notification) + " - news, " + pushMsg+ ", "+ gaItemId, "");
                    GAAnalyticsHandler.INSTANCE.pushTapEventAction(NdtvApplication.getApplication(), getString(R.string.normal_image_notification), "tap", "news, "+pushMsg+ ", "+ gaItemId, "", "", "");
                }
            } else if (!TextUtils.isEmpty(colorUrl)) {

                if (urlArr.length > 2 && navUrl.contains("/")) {
                    GAAnalyticsHandler.INSTANCE.pushScreenView(NdtvApplication.getApplication(), getString(R.string.deeplink_breaking_news) + " - news, " + pushMsg+ ", "+ gaItemId, "");
                    GAAnalyticsHandler.INSTANCE.pushTapEventAction(NdtvApplication.getApplication(), getString(R.string.deeplink_breaking_news), "tap", "news, "+pushMsg+ ", "+ gaItemId, "", "", "");
                } else {
                    GAAnalyticsHandler.INSTANCE.pushScreenView(NdtvApplication.getApplication(), getString(R.string.normal_breaking_news_notification) + " - news, " + pushMsg+ ", "+ gaItemId, "");
                    GAAnalyticsHandler.INSTANCE.pushTapEventAction(NdtvApplication.getApplication(), getString(R.string.normal_breaking_news_notification), "tap", "news, "+pushMsg+ ", "+ gaItemId, "", "", "");
                }
            } else {
                GAAnalyticsHandler.INSTANCE.pushScreenView(NdtvApplication.getApplication(), getString(R.string.notifiation_open) + " - news, " + pushMsg+ ", "+ gaItemId, "");
                GAAnalyticsHandler.INSTANCE.pushTapEventAction(NdtvApplication.getApplication(), getString(R.string.notifiation_open), "tap", "news, "+pushMsg+ ", "+ gaItemId, "", "", "");
            }
        }
    }

    /**
     * Without a template list, or for a template not in it, the item opens in a web view via
     * launchDeeplinkDetail, which sends its own analytics. For a listed template, analytics are
     * sent here; story, khabar, opinion and cheat-sheet then open native fragments, and any other
     * listed template opens device in a web view only when device is non-null.
     */
    public final void launchNewsItemDetail(NewsItems newsItems, int navPos, int secPos, String newsUrl, String pushMsg, String itemId) {
        List<String> listOfTemplate = UrlUtils.getTemplateList();
        if(listOfTemplate!=null) {
            if (listOfTemplate.contains(newsItems.template)) {
                if (isAdded()) {
                    if (bIsFromDialogue) {
                        if(newsItems.identifier !=null){
                            // For dialogue opens, the id is "item - identifier", for example "42 -
                            // 7". The non-dialogue call below joins the same values with a comma
                            // instead, as "42,7".
                            gaItemId = itemId + " - "+ newsItems.identifier;
                        }else {
                            gaItemId = itemId;
                        }
                        sendGAEventsForInAppAlerts();

                    } else {
                        sendDeeplinkAnalytics(mNav, mImageUrl, mColorCode, itemId+","+newsItems.identifier, mPushMsg);
                    }
                }
                // Template names are compared case-sensitively with equals, unlike the
                // case-insensitive type checks in handleDeeplink.
                if(newsItems.template.equals("story") || newsItems.template.equals("khabar")) {
                    if(mGcmDeeplinkListener !=null){

                        // setSelectedNews repeats this id check, so this guard only avoids the
                        // call.
                        if(newsItems.id != null){
                            setSelectedNews(newsItems);
                        }
                        mGcmDeeplinkListener.onLaunchNativeNewsDetailFragment(NewsDetailNativeFragment.newInstance(newsItems, false,
                                navPos, secPos, false, false, false, false, true, null, bIsFromSwipe));
                        LogUtils.LOGD(TAG, newsItems.template);
                    }
                }else if(newsItems.template.equals("opinion")) {
                    if(mGcmDeeplinkListener !=null){
                        setSelectedNews(newsItems);
                        mGcmDeeplinkListener.onLaunchNativeNewsDetailFragment(OpinionBlogNativeFragment.getInstance(newsItems, false,
                                navPos, secPos, false, false, false, false, true, null, bIsFromSwipe));
                        LogUtils.LOGD(TAG, newsItems.template);
                    }
                }else if(newsItems.template.equals("cheat-sheet")) {
                    if(mGcmDeeplinkListener !=null){
                        setSelectedNews(newsItems);
                        mGcmDeeplinkListener.onLaunchNativeNewsDetailFragment(CheatSheatNativeFragment.getInstance(newsItems, false,
                                navPos, secPos, false, false, false, false, true, null, bIsFromSwipe));
                        LogUtils.LOGD(TAG, newsItems.template);
                    }
                } else{
                    // A listed template without a native fragment falls back to its device URL in
                    // a web view. With no device URL, nothing is launched.
                    if(newsItems.device !=null) {
                        setSelectedNews(newsItems);
                        launchDeeplinkDetail(newsItems.device, newsItems.displayAds, newsItems.enableComments, newsItems.enableShare, pushMsg, itemId, newsItems);
                        LogUtils.LOGD(TAG, newsItems.template);
                    }
                }
            } else{
                setSelectedNews(newsItems);
                launchDeeplinkDetail(newsItems.device, newsItems.displayAds, newsItems.enableComments, newsItems.enableShare, pushMsg, itemId, newsItems);
                LogUtils.LOGD(TAG, newsItems.template);
            }
        }else{
            // No template list is available, so the web URL built from the path is used instead of
            // newsItems.device.
            setSelectedNews(newsItems);
            launchDeeplinkDetail(newsUrl, newsItems.displayAds, newsItems.enableComments, newsItems.enableShare, pushMsg, itemId, newsItems);
            LogUtils.LOGD(TAG, newsItems.template);
        }
    }

    /**
     * Sends analytics only while the fragment is added, then adds a DeeplinkingNewsDetailFragment
     * to the child container through the listener. newsItems may be null, in which case the
     * dialogue label is just the item id.
     */
    public final void launchDeeplinkDetail(String newsUrl, String displayAds, String enableComments, String enableShare, String pushMsg, String itemId, NewsItems newsItems) {
        if (isAdded()) {
            if (bIsFromDialogue) {
                if(newsItems != null && newsItems.identifier !=null){
                    gaItemId = itemId +" - "+newsItems.identifier;
                }else {
                    gaItemId = itemId;
                }
                sendGAEventsForInAppAlerts();
            } else {
                sendDeeplinkAnalytics(mNav, mImageUrl, mColorCode, itemId, mPushMsg);
            }
        }
        // The listener is assigned in onAttach, so this is only null before the fragment is
        // attached.
        if(mGcmDeeplinkListener != null) {
            if(bIsFromSwipe){
                // In swipe mode the web view needs the toolbar back button to close the bottom
                // sheet.
                mBack.setVisibility(View.VISIBLE);
            }
            mGcmDeeplinkListener.onLaunchNewsDetailInWebkit(DeeplinkingNewsDetailFragment.newInstance(newsUrl, displayAds, enableComments,
                    enableShare, mNavPos, false, true, pushMsg, itemId, bIsFromSwipe, newsItems));
            LogUtils.LOGD(TAG, newsUrl);
        }
    }

    /**
     * NewsManager resolves the URL's video type and calls back on one of two paths. Native
     * playback is delegated to the activity listener, which receives this fragment's child
     * manager. Web playback adds a DeeplinkingNewsDetailFragment for supported domains; any other
     * domain is handed to openExternalLinks.
     */
    public final void addVideoUrl(String videoUrl) {
        NewsManager.getInstance().getVideoType(videoUrl, new VideoDetailNavigationListener() {
            @Override
            public void navigateToNativeVideo() {
                // Skips the launch when the fragment has already detached or the activity does not
                // implement the video listener.
                if(isFragmentAttached(GcmDeeplinkingFragment.this) && getVideoClickListener(GcmDeeplinkingFragment.this) != null) {
                    getVideoClickListener(GcmDeeplinkingFragment.this).onAddVideoDetail(getVideoDetailUrl(GcmDeeplinkingFragment.this),
                            getFragmentNavPos(GcmDeeplinkingFragment.this), getFragmentSecPos(GcmDeeplinkingFragment.this),
                            getPushMessage(GcmDeeplinkingFragment.this), getVideoId(GcmDeeplinkingFragment.this), GcmDeeplinkingFragment.this.getChildFragmentManager(),isFromSwipeFragment(GcmDeeplinkingFragment.this));
                }
            }

            @Override
            public void navigateToWebKitVideo(VideoItem newsItem) {
                LogUtils.LOGD(TAG, "Template = " + newsItem.template + "Device = " + newsItem.device);
                String webkitUrl = newsItem.device;
                // The device URL is trimmed before the domain check, so surrounding whitespace
                // does not affect matching. A null device would throw here.
                String newUrl = webkitUrl.trim();
                if (isFromSwipeFragment(GcmDeeplinkingFragment.this)) {
                    // In swipe mode, the web video gets a back button, and share is hidden because
                    // the web view path has no share target.
                    getBackButton(GcmDeeplinkingFragment.this).setVisibility(View.VISIBLE);
                    getShareButton(GcmDeeplinkingFragment.this).setVisibility(View.GONE);
                }
                if(UrlUtils.isDomainSupported(newUrl)) {
                    GcmDeeplinkingFragment.showFragmentLoader(GcmDeeplinkingFragment.this);
                    // The inverse of the swipe flag, passed as the last argument to the detail
                    // fragment.
                    boolean isNotSwipe = isFromSwipeFragment(GcmDeeplinkingFragment.this) ? false : true;
                    try {
                        DeeplinkingNewsDetailFragment fragment = DeeplinkingNewsDetailFragment.newInstance(newUrl, new NewsItems(), true, getFragmentNavPos(GcmDeeplinkingFragment.this), isFromSwipeFragment(GcmDeeplinkingFragment.this), false, false, isNotSwipe);
                        GcmDeeplinkingFragment.addWebkitVideoFragment(GcmDeeplinkingFragment.this, R.id.child_fragment_container, fragment, null);
                        // The loader is hidden right after the add is committed; the catch hides
                        // it too, so it never stays visible after an error here.
                        GcmDeeplinkingFragment.hideFragmentLoader(GcmDeeplinkingFragment.this);
                    } catch (Exception e) {
                        GcmDeeplinkingFragment.hideFragmentLoader(GcmDeeplinkingFragment.this);
                        e.printStackTrace();
                    }
                }else{
                    openExternalLinks(newUrl);
                }
            }
        });
    }

    /** Shows fragment in this page's container containerId, under tag. */
    private void addChildFragment(int containerId, Fragment fragment, String tag) {
        // Uses add, not replace, so each call stacks another fragment in the container.
        // commitAllowingStateLoss lets callbacks that arrive after state is saved still commit, at
        // the cost of the transaction being lost if state is restored.
        getChildFragmentManager().beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss();
    }

    /**
     * Static wrappers around addChildFragment, one per content kind, all targeting the same
     * container.
     */
    public static void addWebkitVideoFragment(GcmDeeplinkingFragment gcmDeeplinkingFragment, int contianerId, Fragment fragment, String tag) {
        gcmDeeplinkingFragment.addChildFragment(contianerId, fragment, tag);
    }

    public static void addWebkitNewsFragment(GcmDeeplinkingFragment gcmDeeplinkingFragment, int contianerId, Fragment fragment, String tag) {
        gcmDeeplinkingFragment.addChildFragment(contianerId, fragment, tag);
    }

    /**
     * Static wrappers so anonymous callbacks can toggle this fragment's loader.
     */
    public static void hideFragmentLoader(GcmDeeplinkingFragment frag){
        frag.hideLoader();
    }

    public static void showFragmentLoader(GcmDeeplinkingFragment gcmDeeplinkingFragment) {
        gcmDeeplinkingFragment.showLoader();
    }

    public static ImageView getBackButton(GcmDeeplinkingFragment gcmDeeplinkingFragment) {
        return gcmDeeplinkingFragment.mBack;
    }

    public static boolean isFromSwipeFragment(GcmDeeplinkingFragment gcmDeeplinkingFragment) {
        return gcmDeeplinkingFragment.bIsFromSwipe;
    }

    /**
     * Builds the photo fragment's arguments first, then downloads the album. On a response, it
     * attaches any albums and launches the fragment unless it is already added. On an error, it
     * only logs, so no photo screen opens. The loader is hidden before the download starts.
     */
    public final void openPhotoDetail(String newsId, String sectionName, String pushMsg) {
        String albumDetailUrl = UrlUtils.getPhotoDetailUrl(newsId, getActivity());
        if(mGcmDeeplinkListener != null) {
            final DeepLinkingPhotoFragment fragmentPhoto = new DeepLinkingPhotoFragment();
            Bundle photoBundle = new Bundle();
            photoBundle.putInt("navigation_position", mNavPos);
            photoBundle.putInt("section_position", mSecPos);
            photoBundle.putBoolean("from_top_stories_lineup", false);
            // Marks the photo screen as opened from a notification rather than from a section
            // listing.
            photoBundle.putBoolean("from_deeplinked_notification", true);
            photoBundle.putString("section_name", sectionName);
            photoBundle.putString("push_msg", pushMsg);
            photoBundle.putString("photo_id", newsId);
            photoBundle.putBoolean("from_swipe", bIsFromSwipe);
            fragmentPhoto.setArguments(photoBundle);
            hideLoader();
            ConfigManager.getInstance().downloadAlbum(getActivity(), albumDetailUrl, new Response.Listener<Albums>() {
                @Override
                public void onResponse(Albums albums) {
                    if(albums !=null){
                        fragmentPhoto.setAlbums(albums);
                    }
                    // Guards against adding the same fragment instance a second time if the
                    // response listener fires again.
                    if(!fragmentPhoto.isAdded()) {
                        getDeeplinkListener(GcmDeeplinkingFragment.this).onLaunchDeeplinkedPhotoDetail(fragmentPhoto);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LogUtils.LOGD(TAG, error.toString());
                }
            });
        }

    }

    public static void addPhotoDetailFragment(GcmDeeplinkingFragment gcmDeeplinkingFragment, int contianerId, Fragment fragment, String tag) {
        gcmDeeplinkingFragment.addChildFragment(contianerId, fragment, tag);
    }

    public static void addNativeNewsFragment(GcmDeeplinkingFragment gcmDeeplinkingFragment, int contianerId, Fragment fragment, String tag) {
        gcmDeeplinkingFragment.addChildFragment(contianerId, fragment, tag);
    }

    /**
     * Static accessors used by the callbacks; the listener is null until onAttach has run.
     */
    public static BaseFragment.GCMDeeplinkListener getDeeplinkListener(GcmDeeplinkingFragment frag){
        return frag.mGcmDeeplinkListener;
    }

    public static boolean isFragmentAttached(GcmDeeplinkingFragment frag){
        return frag.isAttached();
    }

    public static String getPushMessage(GcmDeeplinkingFragment frag) {
        return frag.mPushMsg;
    }

    public static String getVideoId(GcmDeeplinkingFragment frag) {
        return frag.videoId;
    }

    public static BaseFragment.onGCMVideoClickListener getVideoClickListener(GcmDeeplinkingFragment frag){
        return frag.mGCMVidoeClickListener;
    }

    public static String getVideoDetailUrl(GcmDeeplinkingFragment frag) {
        return frag.videoDetailUrl;
    }


    /**
     * Always true in swipe mode. Otherwise, it returns false only when this fragment's child
     * manager holds a GcmDeeplinkingFragment in R.id.container whose own child container shows a
     * DeepLinkingPhotoFragment.
     */
    public final boolean isNotShowingPhotoChild(){
        if(bIsFromSwipe){
            return true;
        }
        Fragment fragmentById = getChildFragmentManager().findFragmentById(R.id.container);
        if(fragmentById instanceof GcmDeeplinkingFragment){
            Fragment webChild = fragmentById.getChildFragmentManager().findFragmentById(R.id.child_fragment_container);
            if(webChild instanceof DeepLinkingPhotoFragment){
                return false;
            }
        }
        return true;
    }


    /**
     * Reads the stored favourites, treating null as empty, and shows a filled or outlined star
     * depending on whether the current item id is a key.
     */
    public final void updateFavouriteIcon(){
        Map<String, String> favouriteItems = PreferencesManager.getInstance(getActivity()).loadFavoriteItems();
        if (favouriteItems == null) favouriteItems = new HashMap<>();
        if (favouriteItems.containsKey(getItemID())) {
            //Favourite
            mFavourite.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_black_24dp, null));
        } else {
            mFavourite.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_border_black_24dp, null));
        }
    }

    /**
     * Rejects an empty id or the literal text "null", in any letter case, with a toast instead of
     * storing a useless key.
     */
    public final void toggleCurrentFavourite() {
        Map<String, String> favouriteItems = PreferencesManager.getInstance(getActivity()).loadFavoriteItems();
        if (favouriteItems == null) {
            favouriteItems = new HashMap<>();
        }

        if(!TextUtils.isEmpty(mNewsItemID) && !mNewsItemID.equalsIgnoreCase("null")){
            toggleFavourite(mNewsItemID, favouriteItems);
        }else{
            Toast.makeText(getActivity(), "Not able to add as favourite.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Whatever child fragment is currently in the child container, or null before any launch has
     * completed.
     */
    public Fragment getCurrentChildFragment(){
        return getChildFragmentManager().findFragmentById(R.id.child_fragment_container);
    }

    public String getItemID() {
        return mNewsItemID;
    }

    /**
     * Returns the full notification path, not a type name.
     */
    public String getItemType() {
        return mNav;
    }

    /**
     * The progress bar exists only after onCreateView, so both loader methods ignore calls made
     * before it.
     */
    public final void showLoader(){
        if(mProgressBar !=null){
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public final void hideLoader(){
        if(mProgressBar !=null){
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The action is "swipe" in swipe mode and "tap" otherwise. For news, the label ends with
     * gaItemId, which callers set just before. For video and photo, it ends with the item id taken
     * from the path. For example, a photo link with message "Hi" and id "42" gives "<name>,
     * photos, Hi, 42".
     */
    public void sendGAEventsForInAppAlerts() {
        String action = "tap";
        if(bIsFromSwipe){
            action = "swipe";
        }

        if(!TextUtils.isEmpty(mNav) && getActivity() != null) {
            if (mNavType.equalsIgnoreCase("newshome")) {
                GAAnalyticsHandler.INSTANCE.pushScreenView(NdtvApplication.getApplication(), getString(R.string.in_app_alert_sse_notification) + " - news, " + mPushMsg + ", " + gaItemId, "");
                GAAnalyticsHandler.INSTANCE.pushTapEventAction(NdtvApplication.getApplication(), getString(R.string.in_app_alert_sse_notification), action, "news, "+mPushMsg+ ", "+ gaItemId, "", "", "");
                LogUtils.LOGD(TAG, "Alert GA Navigation Type =news pushMessage = " + mPushMsg + " itemId = " + gaItemId +" action ="+action);
            } else if ((mNavType.equalsIgnoreCase("videohome") || mNavType.equalsIgnoreCase("newvideo"))) {
                // Re-derives the id from the path; this yields the same value readArguments stored
                // in mNewsItemID.
                String videoId = UrlUtils.getItemIDFromGCM(mNav);
                GAAnalyticsHandler.INSTANCE.pushScreenView(NdtvApplication.getApplication(), getString(R.string.in_app_alert_sse_notification) + " - " + UrlUtils.getNavigationNameFromGCM(mNav) + ", videos, " + mPushMsg + ", " + videoId, "");
                GAAnalyticsHandler.INSTANCE.pushTapEventAction(NdtvApplication.getApplication(), getString(R.string.in_app_alert_sse_notification), action, UrlUtils.getNavigationNameFromGCM(mNav) + ", videos, "+mPushMsg+ ", "+ mNewsItemID, "", "", "");

                LogUtils.LOGD(TAG, "Alert GA Navigation Type =videos pushMessage = " + mPushMsg + " itemId = " + mNewsItemID +" action ="+action);
            } else if(mNavType.equalsIgnoreCase("photohome") ||
                    mNavType.equalsIgnoreCase("newphoto")){
                GAAnalyticsHandler.INSTANCE.pushScreenView(NdtvApplication.getApplication(), getString(R.string.in_app_alert_sse_notification) + " - " + UrlUtils.getNavigationNameFromGCM(mNav) + ", photos, " + mPushMsg + ", " + mNewsItemID, "");
                GAAnalyticsHandler.INSTANCE.pushTapEventAction(NdtvApplication.getApplication(), getString(R.string.in_app_alert_sse_notification), action, UrlUtils.getNavigationNameFromGCM(mNav) + ", photos, "+mPushMsg+ ", "+ mNewsItemID, "", "", "");
                LogUtils.LOGD(TAG, "Alert GA Navigation Type =photos pushMessage = "+mPushMsg+" itemId = " + mNewsItemID +" action ="+action);
            }
        }
    }

    /**
     * Publishes the opened item's id to the activity, but only outside swipe mode and only when
     * the id is non-null.
     */
    public final void setSelectedNews(NewsItems newsItem) {
        if(!bIsFromSwipe && newsItem != null && newsItem.id !=null) {
            if(getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).setSelectedNewsId(newsItem.id);
            }
        }
    }

    /**
     * Only acts in swipe mode; outside it, the custom toolbar is never shown.
     */
    public void hideToolbar() {
        if(bIsFromSwipe){
            mToolBar.setVisibility(View.GONE);
        }
    }

    public void showToolbar() {
        if(bIsFromSwipe){
            mToolBar.setVisibility(View.VISIBLE);
        }
    }
}
