/*
 * Shows one news story natively. It reads a NewsItems from the fragment arguments, builds the
 * header image or video and the metadata lines, then parses the story HTML off the main thread
 * with Jsoup. It prints the HTML chunk by chunk into mDetailContainer and places each iframe embed
 * after its matching chunk. Embed extractors, VideoManager and YouTubeExtractor call back through
 * the implemented listener interfaces, while taps in its WebViews are routed to native inline
 * stories, deeplinks, external apps or the browser. Ad slots (DFP/PubMatic, Taboola, affiliate)
 * are kept in fields so that lifecycle methods can reload or destroy them. Content is loaded in
 * onActivityCreated for subscribers and on the next onResume for everyone else, and isLoaded stops
 * a second load.
 */
package com.velvino.core.nativedetail.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.bumptech.glide.request.RequestOptions;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.ads.dfp.DFPMidDetailAds;
import com.velvino.core.ads.dfp.DFPTopDetailAds;
import com.velvino.core.ads.ui.BannerAdFragment;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Albums;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.Comments;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.cube.ConfirmCubeClick;
import com.velvino.core.deeplinking.io.OnDeepLinkingInterface;
import com.velvino.core.deeplinking.ui.DeeplinkingActivity;
import com.velvino.core.inline.io.InlineLinkManager;
import com.velvino.core.io.response.CommentsDownloadApi;
import com.velvino.core.nativedetail.dto.NativeNewsItem;
import com.velvino.core.nativedetail.io.NativeVideoUtils;
import com.velvino.core.nativedetail.ui.embeds.YoutubeDisplayActivity;
import com.velvino.core.nativedetail.util.HtmlUiUtils;
import com.velvino.core.nativedetail.util.HtmlUtils;
import com.velvino.core.nativedetail.util.LiveLeakUtil;
import com.velvino.core.nativedetail.util.RighthisMinuteUtil;
import com.velvino.core.nativedetail.util.VimeoUtils;
import com.velvino.core.nativedetail.util.VineUtil;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.DeeplinkingNewsDetailFragment;
import com.velvino.core.ui.comments.util.CommentUtil;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.FragmentHelper;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.utils.VideoEnabledWebChromeClient;
import com.velvino.core.video.dto.Videos;
import com.velvino.core.video.manager.VideoManager;
import com.velvino.core.video.ui.YouTubeExtractor;
import com.velvino.core.video.ui.YoutubeFragment;
import com.velvino.core.video.videoplayerutil.VideoFragment;
import com.velvino.core.video.videoplayerutil.ima.player.Video;
import com.velvino.core.views.HtmlTextview;
import com.velvino.core.views.InstagramView;
import com.velvino.core.views.RoundedNetworkImageView;
import com.velvino.core.views.StyledTextView;
import com.velvino.core.views.TweetViewContainer;
import com.velvino.core.views.VideoEnabledWebview;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;
import com.taboola.android.TaboolaWidget;
import com.taboola.android.globalNotifications.GlobalNotificationReceiver;
import com.taboola.android.listeners.TaboolaEventListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * The implemented interfaces are the channels through which VideoManager,
 * HtmlUtils.printHtmlContent, YouTubeExtractor, the per-site embed extractors, the pager and the
 * global Taboola notification receiver call back into this fragment. Many of those callbacks
 * forward to the add and show helpers below.
 */
public class NativeDetailFragment extends BaseFragment implements BaseFragment.OnVideoItemAvailbleListener, BaseFragment.HtmlParserListner, BaseFragment.OnInlinelinkClickListner, YouTubeExtractor.YouTubeExtractorListener, BaseFragment.VimeoUrltaskListner, BaseFragment.RightThisMinUrlTaskListner, BaseFragment.LiveLeakTaskListner, BaseFragment.VineUrlTaskListner, BaseFragment.PageSelectedNativeFragmentListener, GlobalNotificationReceiver.OnGlobalNotificationsListener {

    private static final String VIDEO_FRAGMENT = "video_fragment";
    private static final String TAG = LogUtils.makeLogTag(NativeDetailFragment.class);
    /**
     * The story being shown. handleInlineStoryLink replaces it with a downloaded inline story, so
     * the getters and later comment or ad calls then refer to that inline story.
     */
    public NewsItems mNewsItem;
    public String mScheme;
    public String mWebUrl;
    public String mVideoId;
    /**
     * When set, onActivityCreated and onResume skip the comment download and only hide the
     * DeeplinkingActivity loader.
     */
    public boolean bIsSocialDeeplink;
    public BannerAdFragment.AdListener mAdUpdateListener;
    public boolean bIsFromDeeplink;
    public boolean bIsFromTopStory;
    public boolean bIsShortNews;
    public boolean bIsFromBreaking;
    public boolean bIsFromInline;
    public boolean bIsFromNotificationHub;
    public boolean bIsFromNotification;
    public RoundedNetworkImageView mAuthorImage;
    /**
     * Filled through setFragmentLifecycleListener, which skips a listener that is already in the
     * list.
     */
    public List<FragmentLifecycleListener> mWebviewListners = new ArrayList<>();
    public TaboolaWidget mTaboolaBottomWidget;
    public ProgressBar mTaboolaProgressBar;
    public int mNavigationPos;
    public int mSectionPos;
    public FrameLayout mBottomVideoContainer;
    public StyledTextView mStoryTitleView;
    public HtmlTextview mStoryExcerptView;
    public HtmlTextview mStoryImgCaptionView;
    public StyledTextView mOpinionTitleView;
    public LinearLayout mTopAdLayout;
    public LinearLayout mDetailContainer;
    public LinearLayout mStoryTopAdLayout;
    /**
     * Read from the "from_swipe" argument. When it is set, the back button and title are left to
     * the host, and the flag is handed on to every VideoFragment created here.
     */
    private boolean bIsFromSwipe;
    /**
     * True from an onResume that found a view until the next onPause. onActivityCreated downloads
     * comments only while it is false.
     */
    private boolean mIsViewShown;
    private ProgressBar mLoader;
    private POBBannerView mDfpTopWidget;
    private POBBannerView pobBannerMid;
    /**
     * Holds every mid-article banner created by initMidDfpView, so onDestroy can destroy each one
     * and then clear the list.
     */
    private final List<POBBannerView> mMidBanners = new ArrayList<>();
    private String mLanguageAppPath;
    private HashMap<String, String> mLanguageMap;
    private String mLanguagePackageName;
    /**
     * Set in onStart and cleared in onStop. Embed callbacks that arrive while it is false are
     * dropped, so nothing is added to a stopped page.
     */
    private boolean bIsFragmntStarted;
    private FrameLayout mWidgetContainer;
    private ProgressBar mWidgetLoader;
    private RelativeLayout mStoryImageVideoContainer;
    private FrameLayout mStoryImageVideoContainerPort;
    private ConstraintLayout mDfpTopLayout;
    private StyledTextView mStoryCategoryName;
    private StyledTextView mStoryPublishedBy;
    private FrameLayout mHeaderContainer;
    /**
     * The three listener fields below come from casting the host activity in onAttach.
     * mInLineLinkInterface is cast separately in onCreate.
     */
    private WapLinkClickedListener mWapLinkListener;
    private OnDeepLinkingInterface mDeeplinkListner;
    private OnNativeInlineLinkListener mInLineLinkInterface;
    private OnNativeInlineLinkListener mNativeInlineListner;
    private int mNavPos;
    private int mSecPos;
    /**
     * Set by loadDetailContent as soon as loading starts, so onResume does not start a second
     * load. onActivityCreated resets it.
     */
    private boolean isLoaded;
    /**
     * Created in onCreate around ConfirmCubeClick and fed touches from the affiliate WebView.
     */
    private GestureDetector mGestureDetector;
    private String feedUrl;
    /**
     * mIframe, mIframeSrc and mIframeId are parallel arrays written in loadStoryContent's
     * background step, with one slot per iframe in document order. onPostExecute reads them by
     * chunk index.
     */
    private String[] mIframe;
    private Disposable disposable;
    /**
     * Registered with this fragment as listener in onResume and unregistered in onPause, so global
     * notifications arrive only while the page is resumed.
     */
    private final GlobalNotificationReceiver mGlobalNotificationReceiver = new GlobalNotificationReceiver();
    /**
     * Set by addAffiliateWidget once a non-empty affiliate URL has been loaded. createDfpMidWidget
     * then shifts its slot count down by one.
     */
    private boolean isAffiliateEnabled = false;
    private String[] mIframeSrc;
    private String[] mIframeId;

    @Override
    public void addFacebookVideo(String videoUrl, int videoWidth, LinearLayout mDetailContainer) {
        // Requires an attached, started fragment. The parameter shadows the field, so
        // NativeVideoUtils receives both the story container (this.mDetailContainer) and the
        // caller's container.
        if (getActivity() != null && videoUrl != null && bIsFragmntStarted) {
            NativeVideoUtils.addSocialEmbedFragment(videoUrl, videoWidth, null, getActivity(), getChildFragmentManager(), this.mDetailContainer, mDetailContainer);
        }

    }

    @Override
    public void addInstagramVideo(String videoUrl, String mScaleType, int videoWidth, LinearLayout detailContainer) {
        // Takes the same path as addFacebookVideo, and also passes the embed's scale type.
        if (getActivity() != null && videoUrl != null && bIsFragmntStarted) {
            NativeVideoUtils.addSocialEmbedFragment(videoUrl, videoWidth, mScaleType, getActivity(), getChildFragmentManager(), this.mDetailContainer, detailContainer);
        }

    }

    /**
     * Used by the Vimeo, Vine and LiveLeak callbacks and by extracted YouTube results.
     * thumbImageUrl may be null. The call is dropped when there is no activity, no source or the
     * fragment is stopped.
     */
    public void addVideoPlayFragment(String sourceUrl, int videoWidth, String thumbImageUrl, FrameLayout container) {
        if (getActivity() != null && sourceUrl != null && bIsFragmntStarted) {
            NativeVideoUtils.addVideoPlayFragment(sourceUrl, videoWidth, thumbImageUrl, getActivity(), getChildFragmentManager(), this.mDetailContainer, container);
        }

    }

    public int getNavigationPos() {
        return mNavigationPos;
    }

    public NewsItems getNewsItem() {
        return mNewsItem;
    }

    /**
     * These getters dereference mNewsItem, so readArguments must have found a news item.
     */
    public String getNewsItemTitle() {
        return mNewsItem.title;
    }

    public String getNewsItemIdentifier() {
        return mNewsItem.identifier;
    }

    public String getNewsItemId() {
        return mNewsItem.id;
    }

    public String getNewsItemCategory() {
        return mNewsItem.category;
    }

    public String getNewsItemLink() {
        return mNewsItem.link;
    }

    public boolean handelBackPress() {

        // Only inline stories report a screen view when going back. The name is "title - id -
        // identifier".
        if (bIsFromInline) {
            String screenName = (mNewsItem.title) + " - " + mNewsItem.id + " - " + mNewsItem.identifier;
            if (PreferencesManager.getInstance(getActivity()).getIsSubscribedUser()) {
                // The premium marker is prepended with no separator after it. For title T, id 42
                // and identifier x the name becomes " - PremiumT - 42 - x".
                screenName = " - Premium" + screenName;

            }
            GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), screenName, "");

        }

        // Returns false on every path, so this method never reports the back press as consumed.
        return false;
    }

    /** Shows the strip ad loaded for the story; pages with a top ad slot override it. */
    public void showTopAd(AdManagerAdView adView) {
    }

    /** Hides the story's top ad slot; pages with a top ad slot override it. */
    public void hideTopAd() {
    }

    /**
     * Null-safe, so callers can pass views that were never inflated, such as the header layout of
     * a story that only has a video.
     */
    public void hideViews(View hideViews) {
        if (hideViews != null) {
            hideViews.setVisibility(View.GONE);
        }
    }

    public void hideLoader() {
        if (mLoader != null) {
            mLoader.setVisibility(View.GONE);
        }
    }

    /**
     * hide=true gives GONE and false gives VISIBLE. Nothing happens if the bottom loader was never
     * assigned.
     */
    public void hideBottomWidgetLoader(boolean hide) {
        if (mTaboolaProgressBar != null) {
            if (hide) {
                mTaboolaProgressBar.setVisibility(View.GONE);
            } else {
                mTaboolaProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onNativeInlineLinkClicked(NewsItems mInlineStory) {
        LogUtils.LOGD(TAG, "Native Page link Clicked" + mInlineStory.title);
        // The click is forwarded only when the host activity supplied the listener in onAttach.
        if (mNativeInlineListner != null) {
            mNativeInlineListner.onLoadNativeInlineStory(mInlineStory);
        }
    }

    @Override
    public void onDeeplinkStoryClicked(String scheme) {
        LogUtils.LOGD(TAG, "Inline link of the Deeplinked story Clicked");
        if (mDeeplinkListner != null) {
            // Sends the scheme to the host's deeplink handler together with the current navigation
            // and section positions. The remaining arguments are fixed values for inline links.
            mDeeplinkListner.onHandleDeepLink(null, scheme, mNavigationPos, mSectionPos, false, false, true, -1, null, -1, false, false, false, null);

        }

    }

    @Override
    public void onVideoInlineLinkClicked(Videos mInlineVideo) {
        LogUtils.LOGD(TAG, "Inline link of the Video Clicked");
        if (mNativeInlineListner != null) {
            mNativeInlineListner.onVideoInlineLinkClicked(mInlineVideo);
        }

    }

    @Override
    public void onAlbumInlineLinkClicked(Albums mInlineAlbum) {
        LogUtils.LOGD(TAG, "Album link Clcked : ");
        if (mNativeInlineListner != null) {
            mNativeInlineListner.onAlbumInlineLinkClicked(mInlineAlbum);
        }

    }

    @Override
    public void onEmbedLinkClicked(String url) {

        LogUtils.LOGD(TAG, "Inline link of the Embed Clicked");
        // Embed links leave the app through openExternalLinks.
        openExternalLinks(url);

    }

    @Override
    public void onWapStoryLinkClicked(String url) {

        LogUtils.LOGD(TAG, "Native Page link ClickedWeb url:" + url);

        if (mWapLinkListener != null) {

            // Wraps the web URL in a DeeplinkingNewsDetailFragment that keeps the current story as
            // parent, and asks the host to show it under this class's name.
            mWapLinkListener.onWapLinkClicked(DeeplinkingNewsDetailFragment.newInstance(url, true, mNewsItem, mNavigationPos), this.getClass().getName());

        }

    }

    @Override
    public void onPauseVideoOnPageChange() {
        // When the pager moves away from this page, the video found through the shared
        // current-video tag is paused.
        pauseCurrentVideo();
    }

    @Override
    public void onResumePausedVideo() {
    }

    public final void readArguments() {
        // Called from onCreate before anything reads these flags. Missing keys fall back to false,
        // 0 or null.
        if (getArguments() != null) {
            mNewsItem = getArguments().getParcelable("news_item");
            mNavPos = getArguments().getInt("navigation_position");
            mSecPos = getArguments().getInt("section_position");
            bIsFromDeeplink = getArguments().getBoolean("from_deeplink");
            bIsFromTopStory = getArguments().getBoolean("is_top_stories");
            bIsShortNews = getArguments().getBoolean("from_highlight");
            bIsFromBreaking = getArguments().getBoolean("from_breaking");
            bIsFromInline = getArguments().getBoolean("isFromInline");
            bIsFromNotificationHub = getArguments().getBoolean("from_notification");
            bIsFromNotification = getArguments().getBoolean("from_deeplinked_notification");
            mScheme = getArguments().getString("scheme");
            bIsFromSwipe = getArguments().getBoolean("from_swipe");
            // mWebUrl and mVideoId stay null when the arguments carry no news item.
            if (mNewsItem != null) {
                mWebUrl = mNewsItem.link;
                mVideoId = mNewsItem.video_id;

            }
        }
    }

    public final void showTaboolaWidget(TaboolaWidget mTaboolaBottomWidget) {
        // The parameter shadows the field of the same name, so any widget passed in is shown, not
        // only the bottom one.
        if (mTaboolaBottomWidget != null) {
            mTaboolaBottomWidget.setVisibility(View.VISIBLE);
        }
    }

    public final void showActivityToolBar() {
        // Each matching host type gets its own showToolBar call, so an activity that matches both
        // checks receives two calls.
        if (getActivity() != null && getActivity() instanceof Detailactiivity) {
            ((Detailactiivity) getActivity()).showToolBar();
        }
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showToolBar();
        }
    }

    public final void showView(View showViews) {
        if (showViews != null) {
            showViews.setVisibility(View.VISIBLE);
        }
    }

    public final void showRestrictedEmbed(String mEmbedUrl, FrameLayout mContainer) {

        // Used when YouTube reports a restricted video. The container becomes a click-to-watch
        // placeholder, and a tap opens YoutubeDisplayActivity with mEmbedUrl passed as the video
        // id.
        showClickToWatch(mContainer);
        mContainer.setOnClickListener(view -> openYoutubeActivity(mEmbedUrl, view));

    }

    private void openYoutubeActivity(String videoId, View view) {
        Intent intent = new Intent(view.getContext(), YoutubeDisplayActivity.class);
        intent.putExtra(YoutubeFragment.VIDEO_ID, videoId);
        startActivity(intent);
    }

    /**
     * The parameter named mDetailContainer shadows the field. From onVideoAvailable, mScaleType
     * receives an image URL, which is logged as the thumbnail below.
     */
    public final void addVideoFragment(String mVideoUrl, FrameLayout mDetailContainer, String mScaleType, boolean autoplay) {

        if (getActivity() == null || mVideoUrl == null) {
            return;
        }
        // Autoplay shows a placeholder drawable behind the player, and a click-to-play video shows
        // a black box.
        if (autoplay) {
            mDetailContainer.setBackgroundResource(R.drawable.ic_place_holder);
        } else {
            mDetailContainer.setBackgroundColor(Color.BLACK);
        }
        VideoFragment mVideoFragment = VideoFragment.newInstance(mVideoUrl, AdUtils.getVideoPreRollAdId(), Video.VideoType.MP4, getDisplayTitle(), getDisplayTitle(), mVideoId, "", "", "", mScaleType, 0L, false, "", false, "Embed", true, autoplay, bIsFromSwipe);
        // The same URL tags the container, the global current-video tag and the fragment
        // transaction. pauseCurrentVideo uses the global tag to find this player, so only the most
        // recently added video is the one it pauses.
        mDetailContainer.setTag(mVideoUrl);
        UiUtil.setCurrentVideoFragmentTag(mVideoUrl);
        LogUtils.LOGD(TAG, "EMbed addNdtvVideoPlayFragment :" + mVideoUrl + "  :  thumnailurl :" + mScaleType + " :  video ID :" + mVideoId);
        // Autoplay moves playback to the bottom slot. The given frame is removed from the story
        // container, and the player replaces any fragment the bottom slot held.
        if (autoplay) {
            mBottomVideoContainer.setVisibility(View.VISIBLE);
            mBottomVideoContainer.setTag(mVideoUrl);
            this.mDetailContainer.removeView(mDetailContainer);
            FragmentHelper.replaceInFragment(mBottomVideoContainer.getId(), getChildFragmentManager(), mVideoFragment, mVideoUrl);
        } else {
            FragmentHelper.replaceInFragment(mDetailContainer.getId(), getChildFragmentManager(), mVideoFragment, mVideoUrl);
        }
    }

    /**
     * The header layout from initStoryImageHeaderViews is inflated unattached, and this method
     * attaches it to mHeaderContainer. HeaderContainer must not already have a parent, because
     * addView throws for a child that has one.
     */
    public final void addHeaderImage(String HeaderImageUrL, RelativeLayout HeaderContainer) {
        if (HeaderImageUrL == null || HeaderContainer == null || getActivity() == null) {
            return;
        }

        ImageView headerImage = new ImageView(getActivity());

        headerImage.setScaleType(ImageView.ScaleType.MATRIX);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);
        headerImage.setLayoutParams(params);
        loadImageInto(headerImage, HeaderImageUrL);
        // Tapping the header opens ImageDisplayActivity with the same URL under "IMG_URL".
        headerImage.setOnClickListener(view -> openImageDisplay(HeaderImageUrL, view));
        HeaderContainer.addView(headerImage);
        mHeaderContainer.addView(HeaderContainer);
    }

    private void openImageDisplay(String imageUrl, View view) {
        Intent intent = new Intent(view.getContext(), ImageDisplayActivity.class);
        intent.putExtra("IMG_URL", imageUrl);
        startActivity(intent);
    }

    public final void setFitSystemWindows(boolean status) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).fitSystemwindows(status);
        }


    }

    public final void addAffiliateWidget(FrameLayout container) {
        if (getActivity() != null) {

            // The affiliate widget is driven by the "affilatewidget" custom-ad entry. Without that
            // entry, nothing is shown.
            Api affiliateWidgetObj = ConfigManager.getInstance().getCustomAdsObj("affilatewidget");
            if (affiliateWidgetObj != null) {
                try {
                    // The status must equal "1", ignoring case. Any exception inside, such as a
                    // null status, is caught and printed below, leaving whatever had already been
                    // added.
                    if (affiliateWidgetObj.getStatus().equalsIgnoreCase("1")) {
                        String url = affiliateWidgetObj.getUrl();

                        GAAnalyticsHandler.INSTANCE.pushTapEventAction(getActivity(), "Affiliate-NativeDetail", "Call", "", "", "", "");


                        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View mAffiliateWidgetView = inflater.inflate(R.layout.layout_affiliate_widget, null);
                        // The container is emptied first so that repeated calls leave one widget.
                        container.removeAllViews();
                        container.addView(mAffiliateWidgetView);
                        LinearLayout mAffiliateLayout = mAffiliateWidgetView.findViewById(R.id.affiliate_layout);
                        VideoEnabledWebview mAffiliateWebView = mAffiliateLayout.findViewById(R.id.affiliateWebView);
                        // In night mode dm=1 is appended to the URL, and the WebView background is
                        // set to match the mode below.
                        url = appendNightMode(url);

                        configureWebview(mAffiliateWebView, url);
                        if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getNightModeSettings("NIGHT_MODE_ENABLE_v1")) {
                            mAffiliateWebView.setBackgroundColor(getActivity().getResources().getColor(R.color.webview_night_bg));
                        } else {
                            mAffiliateWebView.setBackgroundColor(getActivity().getResources().getColor(R.color.webview_day_bg));
                        }

                        // Only a non-empty URL is loaded and sets isAffiliateEnabled.
                        // createDfpMidWidget reads that flag to shift its later slots.
                        if (TextUtils.isEmpty(url)) {
                            isAffiliateEnabled = false;
                        } else {
                            isAffiliateEnabled = true;
                            mAffiliateWebView.loadUrl(url);
                        }
                        String finalUrl = url;
                        // The listener only passes touches to the cube gesture detector, and
                        // handleGestureTouch returns false, so the WebView still scrolls and
                        // receives taps.
                        mAffiliateWebView.setOnTouchListener((view, event) -> handleGestureTouch(finalUrl, view, event));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        }


    }

    private boolean handleGestureTouch(String url, View view, MotionEvent event) {
        // Empty URLs and "-" skip the detector. The method returns false on every path, so the
        // touch is never consumed.
        if (!TextUtils.isEmpty(url) && !url.equalsIgnoreCase("-")) {
            if (mGestureDetector != null) {
                mGestureDetector.onTouchEvent(event);
            }
        }
        return false;
    }

    public final void loadTaboolaBottomWidget() {
        // isLaidOut works as a once-only guard. After the widget has been through layout, later
        // calls, such as repeated scheduleTaboolaLoad posts, only hide the loader.
        if (mTaboolaBottomWidget != null && !mTaboolaBottomWidget.isLaidOut()) {
            LogUtils.LOGD(TAG, "Taboola Bottom Widget called");

            // The "taboola_bottom_widget" entry must exist, because its fields are read without a
            // null check.
            Api taboolaObj = ConfigManager.getInstance().getCustomAdsObj("taboola_bottom_widget");
            LogUtils.LOGD("Taboola Bottom pagetype : ", taboolaObj.getPagetype());
            LogUtils.LOGD("Taboola Bottom mode :", taboolaObj.getMode());
            LogUtils.LOGD("Taboola Bottom placement :", taboolaObj.getTaboolaplacement());
            mTaboolaBottomWidget.setPublisher("YOUR_TABOOLA_PUBLISHER_ID")
                    .setPageType(taboolaObj.getPagetype())
                    .setPageUrl(mNewsItem.link)
                    .setPlacement(taboolaObj.getTaboolaplacement())
                    .setMode(taboolaObj.getMode())
                    .setTargetType("mix")
                    .setViewId(mNewsItem.id)
                    .setInterceptScroll(true);
            HashMap<String, String> taboolaExtraProperties = new HashMap<>();
            // useOnlineTemplate is put first, so a value for the same key from
            // AdUtils.getTaboolaExtraProperties overrides it.
            taboolaExtraProperties.put("useOnlineTemplate", "true");
            taboolaExtraProperties.putAll(AdUtils.getTaboolaExtraProperties());
            mTaboolaBottomWidget.setExtraProperties(taboolaExtraProperties);
            // The height is computed by AdUtils and set before fetchContent, so the widget
            // reserves its space up front.
            mTaboolaBottomWidget.getLayoutParams().height = AdUtils.getTaboolaDisplayHeight(mTaboolaBottomWidget);
            mTaboolaBottomWidget.fetchContent();
            hideBottomWidgetLoader(true);
            showTaboolaWidget(mTaboolaBottomWidget);
            LogUtils.LOGD(TAG, "Taboola Bottom Widget Created " + mNewsItem.title);
        } else {
            hideBottomWidgetLoader(true);
        }
    }

    public final void scheduleTaboolaLoad() {
        // Posts the bottom-widget load 1.5 s later. Handler() binds to the calling thread's
        // looper, so this must be called on a Looper thread such as the main thread. It is called
        // from onResume, from both Taboola mid-widget outcomes and when the mid widget is off.
        if (getActivity() != null && NetworkUtil.isInternetOn(getActivity()) && AdUtils.isTaboolaWidgetHomeEnabled("taboola_bottom_widget")) {

            new Handler().postDelayed(() -> loadTaboolaBottomWidget(), 1500L);
        }

    }

    @Override
    public void onTaboolaContainerCreated(FrameLayout mWidgetContainer, ProgressBar mWidgetLoader) {
        // Ad containers created while the story HTML is printed arrive here and are set up by
        // onTaboolaMidContainer.
        onTaboolaMidContainer(mWidgetContainer, mWidgetLoader);
    }

    public final void createDfpMidWidget(FrameLayout mDfpContainer, @Nullable ProgressBar mDfpLoader, int count) {
        LogUtils.LOGE(TAG, "createStoryMidDFPWidget called Count = " + count);
        // Slot 1 goes to the affiliate widget when the affiliate status is on. Loading the
        // affiliate widget sets isAffiliateEnabled, which makes later slots count one lower below.
        if (count == 1 && AdUtils.getAffiliateWidgetStatus()) {
            LogUtils.LOGE(TAG, "Affiliate Count = 1");
            addAffiliateWidget(mDfpContainer);
        } else {
            if (AdUtils.getDFPStoryDetailMidWidgetStatus()) {
                if (isAffiliateEnabled) {
                    count--;
                }
                String[] DFPAdsUnits = ConfigManager.getInstance().getDfpAdUnitIdsForStoryDetail();
                String[] PubMaticAdsUnits = ConfigManager.getInstance().getPubMaticAdUnitsForStoryDetail();
                String DFPId = "";
                String PUBMaticId = "";
                if (DFPAdsUnits != null && DFPAdsUnits.length > 0) {

                    // Counts past the end of the list wrap around. With 3 unit ids, count 5 gives
                    // 5 % 3 - 1 = 1 and uses index 1, count 4 gives index 0, and count 6 gives -1,
                    // which is clamped to index 0.
                    if (count > DFPAdsUnits.length) {

                        count = count % DFPAdsUnits.length - 1;
                        int positionCount = count < 0 ? 0 : count;
                        DFPId = DFPAdsUnits[positionCount];
                        // PubMatic ids are read at the same index as DFP ids, so that array must
                        // be at least as long as the DFP array.
                        PUBMaticId = PubMaticAdsUnits[positionCount];

                    } else if (count > 0) {
                        count--;
                        DFPId = DFPAdsUnits[count];
                        PUBMaticId = PubMaticAdsUnits[count];

                    } else {
                        DFPId = DFPAdsUnits[0];
                        PUBMaticId = PubMaticAdsUnits[0];

                    }


                }
                // If no DFP ids are configured, both ids stay empty strings and the banner is
                // still inflated with them.
                LogUtils.LOGE(TAG, "DFP Ads Count " + count + " :  Mid DFP ID Is :" + DFPId);
                LogUtils.LOGE(TAG, "PubMatic Ads Count " + count + " :  Mid PUB MATIC ID Is :" + PUBMaticId);

                String finalDFPId = DFPId;
                String finalPUBMaticId = PUBMaticId;

                // AsyncLayoutInflater inflates off the main thread and runs the callback on it.
                // The view is added to the container only inside initMidDfpView.
                if (getActivity() != null) {
                    AsyncLayoutInflater mInflater = new AsyncLayoutInflater(getActivity());
                    mInflater.inflate(R.layout.dfp_mid_widget, null,
                            (view, resId, parent) -> initMidDfpView(finalDFPId, finalPUBMaticId, mDfpContainer, view, resId, parent));
                }
            }
        }

    }

    /**
     * Runs when the async inflate finishes, which may be after the fragment has detached, so the
     * activity is checked again here. The layout is added to the container even when no banner
     * could be set up.
     */
    private void initMidDfpView(String dfpId, String pubMaticId, FrameLayout mDfpContainer, View view, int resId, ViewGroup parent) {
        RelativeLayout midDfpLayout = view.findViewById(R.id.mid_dfp_main);
        midDfpLayout.findViewById(R.id.dfp_mid_layout).setVisibility(View.VISIBLE);
        pobBannerMid = midDfpLayout.findViewById(R.id.pobBannerMid);
        if (pobBannerMid != null && getActivity() != null) {
            // The banner is registered in mMidBanners before loading so that onDestroy can release
            // it.
            mMidBanners.add(pobBannerMid);
            DFPMidDetailAds.initMidDetailPOBAds(getActivity(), pobBannerMid, 0, 0, dfpId, pubMaticId, 1);
        } else {
            LogUtils.LOGD("DFP TSDK", "Mid widget container is null");
        }
        mDfpContainer.addView(midDfpLayout);
    }

    public final void loadDfpTopWidget() {


        // The top banner loads only when online and the "dfp_native_newsdetailtop" slot is
        // enabled. When the slot is enabled but the device is offline, nothing changes.
        if (getActivity() != null && NetworkUtil.isInternetOn(getActivity()) && AdUtils.isCustomAdsEnabled("dfp_native_newsdetailtop")) {

            LogUtils.LOGD("DFP TOP", "DFP Top Widget called");

            if (mDfpTopWidget != null) {
                // The previous creative is removed before each load. showStoryViews calls this
                // method every time the story leaves landscape, so the banner reloads each time.
                mDfpTopWidget.removeAllViews();
                mDfpTopWidget.setVisibility(View.VISIBLE);
                hideBannerIf();
                DFPTopDetailAds.loadTopDetailPOBAds(getActivity(), mDfpTopWidget, 0, 0, AdUtils.getCustomAdsUnit("dfp_native_newsdetailtop"), AdUtils.getCustomAdsPubUnit("dfp_native_newsdetailtop"), 1, mDfpTopLayout);

            } else {
                LogUtils.LOGD("DFP TOP", "Top widget container is null");

            }

        } else if (!AdUtils.isCustomAdsEnabled("dfp_native_newsdetailtop")) {
            // When the slot is disabled, both views are hidden. They come from initViews, which
            // must have run first.
            mDfpTopLayout.setVisibility(View.GONE);
            mDfpTopWidget.setVisibility(View.GONE);
        }


    }

    public final void downloadComments() {
        LogUtils.LOGD(TAG, "NativeDetailsFragment downloadComments ");
        if (mNewsItem != null) {
            // Only stories with an identifier ask for a count. On success, count_with_replies is
            // shown. On failure "0" is shown. A null response leaves the current count unchanged.
            if (!TextUtils.isEmpty(mNewsItem.identifier)) {
                String mCommentApi = CommentUtil.getCommetsUrl(mNewsItem.identifier);
                CommentsDownloadApi apiClient = new CommentsDownloadApi();
                apiClient.getCommentsCount(mCommentApi, new CommentsDownloadApi.CommentsDownloadListener() {
                    @Override
                    public void onDownloadComplete(@Nullable Comments response) {
                        if (response != null) {
                            // Both callbacks check for a BaseActivity again, because the download
                            // can finish after the fragment detaches.
                            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                                ((BaseActivity) getActivity()).setCommentCount(response.getPager().count_with_replies.toString());
                            }

                        }
                    }

                    @Override
                    public void onDownloadFailed() {
                        if (getActivity() != null && getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).setCommentCount("0");
                        }
                    }
                });
            }


        }
    }

    public final void loadImageInto(ImageView headerImage, String imageUrl) {
        // Shows detail_default1 until Glide delivers the image. Without an activity, nothing is
        // loaded.
        if (getActivity() != null)
            Glide.with(getActivity()).load(imageUrl).
                    apply(new RequestOptions().placeholder(ContextCompat.getDrawable(getActivity(), R.drawable.detail_default1))).into(headerImage);


    }

    public final void downloadVideo(String url, boolean addAlbumInfo, FrameLayout container) {

        // Skips the download while the activity is missing or finishing. Results come back through
        // onVideoAvailable, because this fragment is passed as the listener.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Request errors go to the empty listener and are not handled, so the container stays as
        // it was.
        VideoManager.getInstance().downloadVideoItem(getActivity(), url, this, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }, addAlbumInfo, container);
    }

    public final void loadNdtvVideoEmbed(String url, boolean bdelay, FrameLayout frameLayout) {


        // With bdelay, the iframe URL is reduced to a video id 2 s later and fetched with album
        // info. Without it, url is already used as a video id (setStoryImageHeaderData passes
        // video_id) and fetched at once without album info.
        if (bdelay) {
            new Handler().postDelayed(() -> loadNdtvVideo(url, frameLayout), 2000L);
        } else {
            downloadVideo(UrlUtils.getVideoUrl(url, getActivity()), false, frameLayout);

        }

    }

    private void loadNdtvVideo(String url, FrameLayout frameLayout) {
        downloadVideo(UrlUtils.getVideoUrl(NativeVideoUtils.getNdtvVideoIdFromUrl(url), getActivity()), true, frameLayout);
    }

    public final void lockPortrait() {
        // Assumes an attached activity. It is called from onViewCreated.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public final String prepareHtml(String html) {
        // Runs on the AsyncTask background thread in loadStoryContent. Scripts, style tags and
        // image divs are removed before any ad tags are inserted, so the inserted tags are not
        // stripped by that cleanup.
        html = HtmlUtils.getHtmlWithoutScript(html);
        html = HtmlUtils.removeStyleTags(html);
        html = HtmlUtils.removeImgDivs(html);
        // The network and ads-enabled checks guard all three statuses. With those met, the
        // Taboola mid flag, the DFP mid status or the affiliate status alone is enough to add the
        // tags.
        if (getActivity() != null && NetworkUtil.isInternetOn(getActivity()) && isAdsEnabled() && (AdUtils.isTaboolaMidWidgetEnabled() || AdUtils.getDFPStoryDetailMidWidgetStatus() || AdUtils.getAffiliateWidgetStatus())) {
            html = HtmlUtils.addTaboolaTags(html);
        }
        return html;
    }

    public final String getDisplayTitle() {
        // Short-news stories prefer full_title when it is non-empty. Every other story uses title.
        // Requires mNewsItem.
        return bIsShortNews ? !TextUtils.isEmpty(mNewsItem.full_title) ? mNewsItem.full_title : mNewsItem.title : mNewsItem.title;
    }

    public final String appendNightMode(String url) {
        String appendedUrl = url;
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getNightModeSettings("NIGHT_MODE_ENABLE_v1")) {
            if (!TextUtils.isEmpty(appendedUrl)) {
                if (appendedUrl.contains("?")) {
                    appendedUrl = appendedUrl + "&dm=1";
                } else {
                    appendedUrl = appendedUrl + "?dm=1";
                }
            }
        }
        return appendedUrl;
    }

    public final FrameLayout createVideoContainer() {

        // Returns null when there is no activity or story container. Callers such as
        // YouTubeExtractor and the embed extractors then receive a null container.
        if (getActivity() != null && mDetailContainer != null) {
            return NativeVideoUtils.createVideoContainer(getActivity(), mDetailContainer);
        }
        return null;
    }

    public final void handleInlineStoryLink(WebView view, String wapUrl, String deviceUrl, int mNavPos, int mSecPos) {
        // The WebView's tag must hold an Integer, because unboxing a missing tag throws. Nothing
        // happens when InlineLinkManager has no news instance.
        int DEPTH_COUNT = (Integer) view.getTag();
        if (InlineLinkManager.getNewsInstance() != null) {
            InlineLinkManager.getNewsInstance().getInlineLinkItem(deviceUrl, new NativeNewsItemDownloadListener() {
                @Override
                public void onNativeNewsItmDownloaded(NativeNewsItem mNativeNewsItem) {
                    if (mNativeNewsItem != null && mNativeNewsItem.entry != null) {
                        LogUtils.LOGD(TAG, "onNativeNewsItemDownload is loading" + mNativeNewsItem.entry);
                        // Both the fragment's current story and the application-wide newsItemsTemp
                        // are replaced before the inline story opens.
                        mNewsItem = mNativeNewsItem.entry;
                        NdtvApplication.newsItemsTemp = mNativeNewsItem.entry;
                        loadInlineStory(wapUrl, view, mNativeNewsItem.entry, mNavPos, mSecPos);
                    } else {
                        LogUtils.LOGD(TAG, "wap page is loading" + deviceUrl + "wap url" + wapUrl);

                        // A response without an entry, and a failed download, fall back to routing
                        // the wap URL through handleInlineDeeplinking.
                        handleInlineDeeplinking(view, wapUrl, mNavPos, mSecPos);
                    }

                }

                @Override
                public void onDownloadFailed(VolleyError error) {
                    LogUtils.LOGD(TAG, "wap page is loading" + error.toString() + deviceUrl + "wap url" + wapUrl);

                    handleInlineDeeplinking(view, wapUrl, mNavPos, mSecPos);
                }
            });
        }

    }

    public boolean handleInlineDeeplinking(WebView view, String url, int navPos, int secPos) {
        LogUtils.LOGD(TAG, "HandleInline wap page is loading" + url);
        // mailto and tel links start the mail or dial activity from the WebView's context.
        if (url.startsWith("mailto:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            view.getContext().startActivity(intent);
            return true;
        }
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            view.getContext().startActivity(intent);
            return true;
        }
        if (ConfigManager.getInstance().getDeeplinkCategory(url) == null) {
            if (UrlUtils.isDomainSupported(url)) {
                if (!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()) {
                    view.loadUrl(url);
                } else {
                    // The flag is joined with '&' when url already carries a query string, and
                    // with '?' otherwise.
                    view.loadUrl(url + (url.contains("?") ? "&" : "?") + "hideads=1");
                }
            } else {
                // Unsupported URLs other than the cube launch URL end at openExternalLinks and
                // leave the app.
                if (!url.equalsIgnoreCase("ndtv://launchcube")) {
                    if (UrlUtils.isDomainSupported(url)) {
                        if (!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()) {
                            view.loadUrl(url);
                        } else {
                            view.loadUrl(url + "&hideads=1");
                        }
                    } else {
                        openExternalLinks(url);
                    }
                    return true;
                }
                // The cube launch URL records that the cube should show, is not dismissed and came
                // from an inline link, then asks the activity to launch the cube. The WebView's
                // context must be a BaseActivity.
                if (PreferencesManager.getInstance(view.getContext()) != null) {
                    PreferencesManager.getInstance(view.getContext()).setCubeVisibility(true);
                    PreferencesManager.getInstance(view.getContext()).setCubeDismiss(false);
                    PreferencesManager.getInstance(view.getContext()).setCubeFromInline(true);
                }
                ((BaseActivity) view.getContext()).launchCube();
            }
        } else {
            // URLs with a deeplink category are sent to the deeplink handler with the given
            // positions.
            if (mDeeplinkListener != null) {
                mDeeplinkListener.onHandleDeepLink(null, url, navPos, secPos, false, false, true, -1, null, -1, false, false, false, null);
            }
        }
        // Returns true on every path. Any page load happens through the explicit view.loadUrl
        // calls above.
        return true;
    }

    public void handleNativeInlineLinks(WebView view, String url, int navPos, int secPos) {
        String inlineStoryAPI;
        // For subscribers, the hideads flag is appended before the inline API URL is derived, so
        // the fallback paths below also receive the flagged URL.
        if (!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()) {
            inlineStoryAPI = UrlUtils.getInlineStoryAPI(url);
        } else if (url != null) {
            url = url + "&hideads=1";
            inlineStoryAPI = UrlUtils.getInlineStoryAPI(url);
        } else {
            inlineStoryAPI = null;
        }
        // An API URL allows a native story. Photo and video paths are only logged and nothing
        // opens, while other paths download the story. Without an API URL, the link falls back to
        // in-WebView deeplink handling.
        if (inlineStoryAPI != null) {
            if (!url.contains("/photos") && !url.contains("/video")) {
                LogUtils.LOGD(TAG, "Inline Story");
                handleInlineStoryLink(view, url, inlineStoryAPI, navPos, secPos);
            } else {
                LogUtils.LOGD(TAG, "Inline Album / VIDEO");
            }
        } else {
            handleInlineDeeplinking(view, url, navPos, secPos);
        }
    }

    public final void setBackButtonEnabled(boolean status) {

        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            // Swiped-in pages leave the back button to the host.
            if (!bIsFromSwipe) {
                ((BaseActivity) getActivity()).enableBackButton(status);
            }
        }
    }

    public final boolean isFromSpecialSource() {
        // Covers every entry point that is not a normal list tap. onActivityCreated downloads
        // comments for these stories and onResume clears their title.
        return bIsShortNews || bIsFromDeeplink || bIsFromBreaking || bIsFromInline || bIsFromNotificationHub || bIsFromNotification;
    }

    /**
     * Called on entering landscape. It hides the story views and ads, clears the top banner, stops
     * pager swipes and hides the host's bottom menu and banner ad. mHeaderContainer and the bottom
     * video container are left as they are.
     */
    public final void hideStoryViews() {


        hideViews(mStoryImageVideoContainer);
        hideViews(mStoryImgCaptionView);
        hideViews(mStoryExcerptView);
        hideViews(mStoryTitleView);
        hideViews(mStoryCategoryName);
        hideViews(mDetailContainer);
        hideTaboolaWidget(mTaboolaBottomWidget);
        hideViews(mTopAdLayout);
        hideViews(mDfpTopLayout);
        if (mDfpTopLayout != null) {
            mDfpTopWidget.removeAllViews();

        }
        Fragment fragment = getParentFragment();
        if (fragment instanceof DetailFragment) {
            ((DetailFragment) fragment).disablePagerSwipe();

        }

        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideBottomMenu();
        }
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideIMBannerAd();
        }

    }

    public final void hideDetailBottomContainer() {
        if (getActivity() != null && getActivity() instanceof Detailactiivity) {
            ((Detailactiivity) getActivity()).hideBottomContainer();
        }
    }

    public final void hideDetailBottomMenu() {
        if (getActivity() != null && getActivity() instanceof Detailactiivity) {
            ((Detailactiivity) getActivity()).hideBottomMenu();
        }
    }

    public final void hideToolBars() {
        if (getActivity() != null && getActivity() instanceof Detailactiivity) {
            ((Detailactiivity) getActivity()).hideToolBar();
        }
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideToolBar();
        }
    }

    public void createTaboolaMidWidget() {

        // Builds the in-article Taboola widget into mWidgetContainer, which onTaboolaMidContainer
        // normally supplies. A new FrameLayout is created only when none was given.
        if (getActivity() == null) {
            return;
        }
        if (mWidgetContainer == null) {
            mWidgetContainer = new FrameLayout(getActivity());

        }

        if (mWidgetContainer != null && getActivity() != null) {

            // The container is emptied first so that a reload shows one widget.
            mWidgetContainer.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mMidWidget = inflater.inflate(R.layout.taboola_native_mid_widget, mWidgetContainer, false);
            TaboolaWidget mTaboolaWidget = mMidWidget.findViewById(R.id.taboola_midwidget);
            mTaboolaWidget.setVisibility(View.VISIBLE);
            // The "taboola-midwidget" entry must exist, because its fields are read without a null
            // check.
            Api taboolaObj = ConfigManager.getInstance().getCustomAdsObj("taboola-midwidget");
            mTaboolaWidget.setPublisher("YOUR_TABOOLA_PUBLISHER_ID")
                    .setPageType(taboolaObj.getPagetype())
                    .setPageUrl(mNewsItem.link)
                    .setPlacement(taboolaObj.getTaboolaplacement())
                    .setMode(taboolaObj.getMode())
                    .setTargetType("mix")
                    .setViewId(mNewsItem.id);
            HashMap<String, String> taboolaExtraProperties = new HashMap<>();
            taboolaExtraProperties.put("useOnlineTemplate", "true");
            taboolaExtraProperties.putAll(AdUtils.getTaboolaExtraProperties());
            mTaboolaWidget.setExtraProperties(taboolaExtraProperties);
            mTaboolaWidget.fetchContent();
            mWidgetContainer.addView(mMidWidget);
            mTaboolaWidget.setTaboolaEventListener(new TaboolaEventListener() {
                @Override
                public boolean taboolaViewItemClickHandler(String url, boolean isOrganic) {

                    GAAnalyticsHandler.INSTANCE.pushTapEventAction(getActivity(), "TaboolaMid", "clickTaboolaMid", "", "", "", "");
                    // Sponsored items return true after the tap is logged. Organic items are
                    // opened in the app through showInAppContent, and false is returned.
                    if (!isOrganic) {
                        return true;
                    }
                    showInAppContent(url);
                    return false;
                }

                @Override
                public void taboolaViewResizeHandler(TaboolaWidget taboolaWidget, int i) {

                }
            });

        } else {
            LogUtils.LOGD("TSDK", "widget container is null");

        }


    }

    public void hideTaboolaWidget(TaboolaWidget mTaboolaBottomWidget) {
        if (mTaboolaBottomWidget != null) {
            mTaboolaBottomWidget.setVisibility(View.GONE);
        }
    }

    public void hideWidgetLoader() {
        if (mWidgetLoader != null) {
            mWidgetLoader.setVisibility(View.GONE);
        }
    }

    public boolean isAdsEnabled() {
        // Subscribers never see ads. For other users the story's displayAds flag is checked
        // against the config. A missing story or ConfigManager gives false.
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()) {
            return false;

        } else {
            if (ConfigManager.getInstance() != null && mNewsItem != null) {

                return ConfigManager.getInstance().isAdsEnabled(mNewsItem.displayAds);
            }
        }

        return false;
    }

    public boolean isCommentEnabled() {

        // With no story, comments default to on. With a story but no ConfigManager, they are off.
        if (mNewsItem != null) {

            if (ConfigManager.getInstance() != null) {
                return ConfigManager.getInstance().isCommentsEnabled(mNewsItem.enableComments);
            }
            return false;
        } else {
            return true;
        }
    }

    public boolean isShareEnabled() {

        // Uses the same defaults as isCommentEnabled, with the story's enableShare flag.
        if (mNewsItem != null) {
            if (ConfigManager.getInstance() != null) {
                return ConfigManager.getInstance().isShareEnabled(mNewsItem.enableShare);
            }
            return false;
        } else {
            return true;
        }
    }

    public final void addImage(@Nullable String imageUrl) {
        if (imageUrl == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }

        // The image is appended at the current end of mDetailContainer. When loadStoryContent
        // calls this right after printing chunk i, the GIF lands directly below that chunk.
        ImageView imageView = new ImageView(getActivity());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(params);
        mDetailContainer.addView(imageView);
        Glide.with(getActivity()).load(Uri.parse(imageUrl)).
                apply(new RequestOptions().placeholder(ContextCompat.getDrawable(this.getActivity(), R.drawable.ic_place_holder))).into(imageView);
    }

    public final void loadInlineStory(String wapUrl, WebView view, NewsItems cachedNewsItem, int mNavPos, int mSecPos) {
        // Stories with a device URL open natively through the host's inline listener. In night
        // mode dm=1 is added to that URL first, which changes the item in place. Without a device
        // URL, the wap URL goes to handleInlineDeeplinking.
        if (!TextUtils.isEmpty(cachedNewsItem.device)) {
            if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getNightModeSettings("NIGHT_MODE_ENABLE_v1")) {
                String device = cachedNewsItem.device;
                if (device != null) {
                    if (device.contains("?")) {
                        cachedNewsItem.device = cachedNewsItem.device + "&dm=1";
                    } else {
                        cachedNewsItem.device = cachedNewsItem.device + "?dm=1";
                    }

                }
            }
            LogUtils.LOGD(TAG, "Calling onLoadNativeInlineStory");
            // mInLineLinkInterface is set in onCreate and must be non-null here.
            mInLineLinkInterface.onLoadNativeInlineStory(cachedNewsItem);
            LogUtils.LOGD(TAG, "LoadInlineStory Native inline link Clicked :" + cachedNewsItem.device);

        } else {
            handleInlineDeeplinking(view, wapUrl, mNavPos, mSecPos);
            LogUtils.LOGD("loadInlineStory", "Wap link is cliked");
        }


    }

    public final void applyLandscapeLayout() {
        if (getActivity() != null) {

            if (mHeaderContainer != null) {
                // In landscape the header takes the full screen height, so a header video fills
                // the screen while the other story views are hidden.
                mHeaderContainer.getLayoutParams().height = ApplicationUtils.getCurrentScreenHeight(getActivity());
            }


        }
    }

    public final void applyPortraitLayout() {
        if (getActivity() != null) {

            if (mHeaderContainer != null) {

                // Portrait restores the header to wrap its content.
                mHeaderContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }


        }
    }

    public final void enterLandscapeMode() {

        // The views and bars are hidden before the header is resized and system-window fitting is
        // turned off, so the full-height header is not inset.
        hideStoryViews();
        hideToolBars();
        hideDetailBottomMenu();
        hideDetailBottomContainer();
        applyLandscapeLayout();
        setFitSystemWindows(false);
    }

    public final void exitLandscapeMode() {

        // Undoes enterLandscapeMode step by step. showStoryViews also reloads the top banner when
        // that slot is enabled.
        showStoryViews();
        showActivityToolBar();
        showDetailBottomMenu();
        showDetailBottomContainer();
        applyPortraitLayout();
        setFitSystemWindows(true);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.LOGD("ReadStatus", "onActivityCreated");
        if (bIsFromInline && (getActivity() != null && (getActivity() instanceof BaseActivity)))
            ((BaseActivity) getActivity()).getToolbarTitle();
        // isLoaded is cleared first so that a recreated view loads its content again, either right
        // here for subscribers or in the next onResume for everyone else.
        isLoaded = false;
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()) {
            loadDetailContent();
        }
        hideLoader();

        // On first creation mIsViewShown is still false, because onResume sets it later.
        // Deeplinked stories can therefore fetch the comment count here and again in onResume.
        if (!mIsViewShown) {
            if (!bIsSocialDeeplink) {
                if (isFromSpecialSource() && getActivity() != null) {
                    downloadComments();
                }

            } else if (getActivity() != null && getActivity() instanceof DeeplinkingActivity) {

                ((DeeplinkingActivity) getActivity()).hideLoader();
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only to child VideoFragments, so players started from this page
        // receive them.
        List<Fragment> fragList = getChildFragmentManager().getFragments();
        if (fragList != null) {
            for (Fragment fragment : fragList) {
                if (fragment instanceof VideoFragment) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        LogUtils.LOGD(TAG, "on attach - NativeDetailFragment");
        super.onAttach(context);
        // The four casts run only for a BaseActivity host, which must implement all four
        // interfaces, or a ClassCastException is thrown. Other hosts leave these listeners null,
        // and the calls that check for null skip them.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {

            mWapLinkListener = (WapLinkClickedListener) getActivity();
            mNativeInlineListner = (OnNativeInlineLinkListener) getActivity();
            mAdUpdateListener = (BannerAdFragment.AdListener) getActivity();
            mDeeplinkListner = (OnDeepLinkingInterface) getActivity();

        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides everything but the header video area. Any other orientation restores the
        // portrait layout.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enterLandscapeMode();
        } else {
            exitLandscapeMode();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readArguments must run first, because the getters and later setup depend on mNewsItem.
        // The host must implement OnNativeInlineLinkListener.
        readArguments();

        mInLineLinkInterface = (OnNativeInlineLinkListener) getActivity();
        mGestureDetector = new GestureDetector(getActivity(), new ConfirmCubeClick(getActivity()));
        LogUtils.LOGD(TAG, "onCreate - NativeDetailFragment");


    }

    @Override
    public void onDFPContainerCreated(FrameLayout mDFPContainer, ProgressBar mDFPProgressbar, int count) {
        // Mid ad slots found while the HTML is printed arrive here with their slot count.
        createDfpMidWidget(mDFPContainer, mDFPProgressbar, count);
    }

    @Override
    public void onDestroy() {
        LogUtils.LOGD(TAG, "onDestroy");
        // The bottom Taboola widget is destroyed and released before super.onDestroy. The mid and
        // top banners are destroyed after it, and the mid list is cleared.
        if (mTaboolaBottomWidget != null) {
            mTaboolaBottomWidget.onDestroy();
            mTaboolaBottomWidget = null;
            LogUtils.LOGD(TAG, " Taboola Bottom Destroyed - NativeDetailFragment");
        }
        super.onDestroy();
        for (POBBannerView banner : mMidBanners) {
            banner.destroy();
        }
        mMidBanners.clear();
        if (mDfpTopWidget != null) {
            mDfpTopWidget.destroy();
        }
    }


    @Override
    public void onDeviceLinkClicked(String deviceUrl, String webUrl, NewsItems parent) {

        LogUtils.LOGD(TAG, "Native Page link Clickeddevice:" + deviceUrl + "Web url:" + webUrl);
        if (mNativeInlineListner != null) {

            // Device links open as a DeeplinkingNewsDetailFragment with both URLs and the current
            // story as parent.
            mNativeInlineListner.onLoadNativeWebStory(DeeplinkingNewsDetailFragment.newInstance(deviceUrl, webUrl, parent, true), this.getClass().getName());

        }

    }

    @Override
    public void onFailure(Error errorMsg, String embedUrl, FrameLayout mVideoContainer, String videoEmbedUrl) {
        // A message containing "restricted", in any case, turns the container into a
        // click-to-watch placeholder. Any other error falls back to a YouTube iframe in a WebView
        // if the page is started. The Error must carry a message.
        if (errorMsg.getMessage().toLowerCase().contains("restricted")) {
            showRestrictedEmbed(videoEmbedUrl, mVideoContainer);
        } else if (getActivity() != null && bIsFragmntStarted && embedUrl != null) {
            LogUtils.LOGD("YouTube Video  Error " + videoEmbedUrl, errorMsg.toString());
            addEmbedInWebview(embedUrl, mVideoContainer, "youtube");
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters what onResume registered and marks the view as no longer shown.
        mGlobalNotificationReceiver.unregisterNotificationsListener();
        mGlobalNotificationReceiver.unregisterReceiver(getActivity());
        mIsViewShown = false;


    }

    @Override
    public void onResume() {
        super.onResume();
        // Stories from special sources that were not swiped in get an empty activity title.
        if (isFromSpecialSource() && getActivity() != null && getActivity() instanceof BaseActivity && !bIsFromSwipe) {
            getActivity().setTitle("");
        }
        // Registration happens on every resume and is paired with the unregistration in onPause.
        mGlobalNotificationReceiver.registerNotificationsListener(this);
        mGlobalNotificationReceiver.registerReceiver(getActivity());
        if (getView() != null) {
            mIsViewShown = true;
            if (!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()) {

                // Users who are not subscribed load the story here, once. Subscribers already
                // loaded it in onActivityCreated.
                if (!isLoaded) {

                    loadDetailContent();


                }
            }
            if (!bIsSocialDeeplink) {
                if (bIsFromDeeplink && getActivity() != null) {
                    downloadComments();
                }

            } else if (getActivity() != null && getActivity() instanceof DeeplinkingActivity) {

                ((DeeplinkingActivity) getActivity()).hideLoader();
            }
            // A top banner that already has child views is kept and not reloaded. mDfpTopWidget
            // must have been assigned by initViews.
            if (mDfpTopWidget.getChildCount() == 0) {
                loadDfpTopWidget();
                LogUtils.LOGD("DFP TOP", "DFP Top Load Initiated");
            } else {
                LogUtils.LOGD("DFP TOP", "DFP Top Already Loaded");
            }
            // The bottom Taboola load is scheduled on every resume, and loadTaboolaBottomWidget
            // decides whether it still has work to do.
            scheduleTaboolaLoad();
        } else {
            // Without a view, nothing is loaded and the view is not marked as shown.
            mIsViewShown = false;
        }


    }

    @Override
    public void onShowLiveLeakEmbed(String videoUrl, int videoWidth, String embedUrl, FrameLayout mLiveleakContainer) {
        // Each per-site extractor reports back either a playable URL, played natively through
        // addVideoPlayFragment, or an embed URL, shown through addEmbedInWebview with the site's
        // embed type.
        LogUtils.LOGD(TAG, "Playing Liveleak Embed " + videoUrl);
        addVideoPlayFragment(videoUrl, videoWidth, null, mLiveleakContainer);
    }

    @Override
    public void onShowLiveLeakInWebview(String embedUrl, FrameLayout mLiveleakContainer, String embedType) {
        LogUtils.LOGD(TAG, "Playing Liveleak Embed in Webview" + embedUrl);
        addEmbedInWebview(embedUrl, mLiveleakContainer, embedType);
    }

    @Override
    public void onShowRightThisMinuteEmbed(String videoUrl, int videoWidth, String embedUrl, FrameLayout mRightMinuteContainer) {
        // The RightThisMinute URL is reduced to an id and handed to YouTubeExtractor. The result
        // returns to onSuccess or onFailure with the same container.
        new YouTubeExtractor(NativeVideoUtils.extractVideoContentUrlTask(videoUrl), videoWidth, embedUrl, mRightMinuteContainer).startExtracting(this);

    }

    @Override
    public void onShowVimeoEmbed(String videoUrl, int videoWidth, String embedUrl, FrameLayout mVimeoContainer) {
        LogUtils.LOGD(TAG, "Playing Vimeo Embed " + videoUrl);
        addVideoPlayFragment(videoUrl, videoWidth, null, mVimeoContainer);
    }

    @Override
    public void onShowVimeoinWebview(String embedUrl, FrameLayout mVimeoContainer, String embedType) {
        LogUtils.LOGD(TAG, "Playing vimeo Embed in Webview" + embedUrl);
        addEmbedInWebview(embedUrl, mVimeoContainer, embedType);
    }

    @Override
    public void onShowVineEmbed(String videoUrl, int videoWidth, String thumbImageUrl, FrameLayout mVineContainer) {
        LogUtils.LOGD(TAG, "Playing Vine Embed " + videoUrl);
        addVideoPlayFragment(videoUrl, videoWidth, thumbImageUrl, mVineContainer);
    }

    @Override
    public void onShowVineInWebview(String embedUrl, FrameLayout mVineContainer, String embedType) {
        LogUtils.LOGD(TAG, "Playing Vine Embed " + embedUrl);
        addEmbedInWebview(embedUrl, mVineContainer, embedType);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Embed callbacks check this flag, so they are accepted only from here until onStop.
        bIsFragmntStarted = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The flag is cleared first so that callbacks during or after stop are dropped. The
        // disposable is then disposed if it is still active.
        bIsFragmntStarted = false;
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }

    }

    @Override
    public void onSuccess(YouTubeExtractor.YouTubeExtractorResult result, int videoWidth, String embedUrl, FrameLayout mRightMinuteContainer) {
        if (getActivity() != null && bIsFragmntStarted) {
            if (result != null) {
                // Plays natively, with width 0, only when both a video URI and a thumbnail exist.
                // Otherwise, or when there is no result, it falls back to the YouTube iframe
                // WebView if an embed URL is known.
                if (result.getVideoUri() != null && NativeVideoUtils.getThumbnailUri(result) != null) {
                    LogUtils.LOGD("YouTube", result.toString());
                    addVideoPlayFragment(result.getVideoUri().toString(), 0, NativeVideoUtils.getThumbnailUri(result).toString(), mRightMinuteContainer);
                } else {
                    if (getActivity() != null && bIsFragmntStarted && (embedUrl != null)) {

                        addEmbedInWebview(embedUrl, mRightMinuteContainer, "youtube");
                    }

                }
            } else {
                if (getActivity() != null && bIsFragmntStarted && (embedUrl != null)) {
                    addEmbedInWebview(embedUrl, mRightMinuteContainer, "youtube");
                }
            }
        }
    }

    @Override
    public void onVideoAvailable(Videos videos, boolean autoPlay, FrameLayout topFrameLayout) {

        // Only the first video in the list is used, and an empty or null list does nothing.
        if (videos != null && videos.getVideoList() != null && !videos.getVideoList().isEmpty()) {
            LogUtils.LOGD(TAG, "Ndtv Video url" + videos.getVideoList().get(0).mediaFilePath);
            LogUtils.LOGD(TAG, "Ndtv Video thumbnail image" + videos.getVideoList().get(0).media_thumbnail);

            if (autoPlay) {
                // Autoplay plays in the container the request carried and passes the video's
                // thumbnail.
                addVideoFragment(videos.getVideoList().get(0).mediaFilePath, topFrameLayout, videos.getVideoList().get(0).media_thumbnail, autoPlay);

            } else {
                // Click-to-play videos go into the header container with a poster chosen in this
                // order: the story image, then the video's full image, then its thumbnail.
                String image_url_port;
                if (!TextUtils.isEmpty(mNewsItem.story_image)) {
                    image_url_port = mNewsItem.story_image;
                    LogUtils.LOGD(TAG, "Story Image" + mNewsItem.story_image);
                } else if (!TextUtils.isEmpty(videos.getVideoList().get(0).media_fullImage)) {
                    image_url_port = videos.getVideoList().get(0).media_fullImage;
                    LogUtils.LOGD(TAG, "Full Image" + videos.getVideoList().get(0).media_fullImage);
                } else {
                    image_url_port = videos.getVideoList().get(0).media_thumbnail;
                    LogUtils.LOGD(TAG, "Thumb Image" + videos.getVideoList().get(0).media_thumbnail);

                }
                addVideoFragment(videos.getVideoList().get(0).mediaFilePath, mHeaderContainer, image_url_port, autoPlay);
            }

        }


    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Enables the back button, then forces portrait through lockPortrait.
        setBackButtonEnabled(true);
        lockPortrait();

    }

    public void setFragmentLifecycleListener(FragmentLifecycleListener mInterface) {
        // Duplicates are skipped, but the listener is always logged, so mInterface must be
        // non-null.
        if (mWebviewListners != null) {
            if (!mWebviewListners.contains(mInterface)) {
                mWebviewListners.add(mInterface);
            }
            LogUtils.LOGD(TAG, mInterface.toString());

        }
    }

    public void setStoryImageHeaderData() {
        String image_url;
        // Header priority is: a video id loads the video, and its player arrives later through
        // onVideoAvailable. Next comes a videourl that is not "-" and contains ".gif". Next comes
        // thumb_image when story_image is empty. Last comes story_image.
        if (!TextUtils.isEmpty(mNewsItem.video_id)) {

            loadNdtvVideoEmbed(mNewsItem.video_id, false, null);

        } else {

            if (!TextUtils.isEmpty(mNewsItem.videourl) && !mNewsItem.videourl.equalsIgnoreCase("-") && mNewsItem.videourl.contains(".gif")) {

                addHeaderImage(mNewsItem.videourl, mStoryImageVideoContainer);

            } else {
                // An empty story image with an empty thumbnail adds no header image.
                if (TextUtils.isEmpty(mNewsItem.story_image)) {
                    if (!TextUtils.isEmpty(mNewsItem.thumb_image)) {
                        image_url = mNewsItem.thumb_image;

                        addHeaderImage(image_url, mStoryImageVideoContainer);

                    }
                } else if (!TextUtils.isEmpty(mNewsItem.story_image)) {

                    image_url = mNewsItem.story_image;
                    addHeaderImage(image_url, mStoryImageVideoContainer);


                } else {
                    mStoryImageVideoContainer.setVisibility(View.GONE);
                }
            }
        }

        // Empty captions and excerpts are hidden, not left blank.
        if (!TextUtils.isEmpty(mNewsItem.image_caption)) {
            mStoryImgCaptionView.setHtmlFromString(mNewsItem.image_caption, this.getActivity());
        } else {
            mStoryImgCaptionView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mNewsItem.excerpt)) {
            mStoryExcerptView.setHtmlFromString(mNewsItem.excerpt, this.getActivity());
        } else {
            mStoryExcerptView.setVisibility(View.GONE);
        }
        // The title prefers full_title, then getTitle(). When both are empty the view keeps its
        // existing text.
        if (!TextUtils.isEmpty(mNewsItem.full_title)) {
            mStoryTitleView.setText(UiUtil.getFromHtml(mNewsItem.full_title));
        } else if (!TextUtils.isEmpty(mNewsItem.getTitle())) {
            mStoryTitleView.setText(UiUtil.getFromHtml(mNewsItem.getTitle()));
        }
        // Category line: with only updatedAt it shows the updated label and time. With only
        // categoryName it shows the category. With both it shows the category, " | ", the label
        // and the time. With neither it is hidden.
        if (TextUtils.isEmpty(mNewsItem.categoryName) && !TextUtils.isEmpty(mNewsItem.updatedAt)) {
            mStoryCategoryName.setText(UiUtil.getFromHtml(String.valueOf(getResources().getString(R.string.story_updated) + getString(R.string.empty_char) + mNewsItem.updatedAt)));
        } else if (!TextUtils.isEmpty(mNewsItem.categoryName) && TextUtils.isEmpty(mNewsItem.updatedAt)) {
            mStoryCategoryName.setText(UiUtil.getFromHtml(mNewsItem.categoryName));
        } else if (!TextUtils.isEmpty(mNewsItem.categoryName) && !TextUtils.isEmpty(mNewsItem.updatedAt)) {
            mStoryCategoryName.setText(UiUtil.getFromHtml(mNewsItem.categoryName + getString(R.string.empty_char) + " | " + getResources().getString(R.string.story_updated) + getString(R.string.empty_char) + mNewsItem.updatedAt));
        } else {
            mStoryCategoryName.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(mNewsItem.by_line)) {
            mStoryPublishedBy.setVisibility(View.GONE);
        } else {
            mStoryPublishedBy.setText(UiUtil.getFromHtml(mNewsItem.by_line));
        }


        // The category line has its click listener cleared.
        mStoryCategoryName.setOnClickListener(null);

    }

    @Override
    public void showInstagraminWebview(String mEmbedScript, InstagramView mInstagramLayout, boolean fromWebview) {
        if (getActivity() != null && mEmbedScript != null && bIsFragmntStarted) {
            // fromWebview chooses between rendering the Instagram script in a new WebView appended
            // to the story and filling the given InstagramView.
            if (fromWebview) {
                NativeVideoUtils.showInstagramEmbedInWebView(mEmbedScript, getActivity(), mDetailContainer, this);
            } else {
                NativeVideoUtils.showInstagraminWebview(mEmbedScript, mInstagramLayout, getActivity(), mDetailContainer, this);
            }

        }
    }

    public void showLoader() {
        if (mLoader != null) {
            mLoader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPollsEmbedinWebview(String embedUrl, FrameLayout mPollsLayout) {
        if (getActivity() != null && embedUrl != null) {
            // Without a given layout, a new container is appended to the end of the story.
            mPollsLayout = (mPollsLayout == null) ? NativeVideoUtils.createVideoContainer(getActivity(), mDetailContainer) : mPollsLayout;
            NativeVideoUtils.showPollsEmbedinWebview(embedUrl, mPollsLayout, mDetailContainer, this, getActivity(), this);

        }
    }

    public void showSocialEmbedsinWebview(String embedUrl, FrameLayout mFacebookLayout) {
        if (getActivity() != null && embedUrl != null) {
            // Facebook iframes without a given layout get a new container appended to the story.
            mFacebookLayout = (mFacebookLayout == null) ? NativeVideoUtils.createVideoContainer(getActivity(), mDetailContainer) : mFacebookLayout;
            NativeVideoUtils.showFacebookEmbedinWebview(embedUrl, mDetailContainer, mFacebookLayout, this, getActivity(), this);

        }
    }

    @Override
    public void showTweetsInWebview(String embedUrl, TweetViewContainer mTwitterLayout) {
        if (getActivity() != null && embedUrl != null) {
            NativeVideoUtils.showTweetsinWebview(embedUrl, mTwitterLayout, mDetailContainer, this, getActivity(), this);
        }
    }

    public void showWidgetLoader() {
        if (mWidgetLoader != null) {
            mWidgetLoader.setVisibility(View.VISIBLE);
        }
    }

    public final void configureWebview(VideoEnabledWebview webView, String finalUrl) {

        // Sets up a WebView that loads an affiliate page, so link taps inside it go through the
        // same routing as story links.
        webView.setWebChromeClient(new VideoEnabledWebChromeClient());
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // On API 24 and later the request's URL goes to the String overload. An empty URL
                // is left to the default behaviour.
                String httpsurl = String.valueOf(request.getUrl());
                if (!TextUtils.isEmpty(httpsurl)) {
                    return shouldOverrideUrlLoading(view, httpsurl);
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.LOGD(TAG, "ShouldOverrideUrlLoading called URL :" + url);
                // A hit-test type above 0 (anything but UNKNOWN_TYPE) takes the tap routing below.
                // Type 0 skips to the twitter and deeplink checks further down.
                if (view != null && view.getHitTestResult() != null && view.getHitTestResult().getType() > 0) {
                    // When offline, a toast is shown and the navigation is blocked by returning
                    // true.
                    if (NetworkUtil.isInternetOn(view.getContext())) {
                        if (UrlUtils.isDomainSupported(url)) {
                            handleNativeInlineLinks(view, url, 0, 0);
                            return true;
                        } else {
                            // The scheme is read without a null check, so a URL with no scheme
                            // throws here.
                            if (Uri.parse(url).getScheme().equals("market")) {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    Uri uri = Uri.parse(url);
                                    intent.setData(uri);
                                    ((Activity) view.getContext()).startActivity(intent);
                                    return true;
                                } catch (ActivityNotFoundException e) {
                                    Uri uri = Uri.parse(url);
                                    view.loadUrl("https://play.google.com/store/apps/" + uri.getHost() + "?" + uri.getQuery());
                                    return false;
                                }
                            } else {
                                boolean isToReturn = handleInlineDeeplinking(view, url, 0, 0);
                                if (isToReturn) {
                                    LogUtils.LOGD("WevView:", "Handled:" + url);
                                    return true;

                                }
                                return super.shouldOverrideUrlLoading(view, url);
                            }
                        }
                    } else {
                        UiUtil.showToastS(view.getContext().getResources().getString(R.string.feature_disabled_alert));
                        return true;
                    }
                }
                // Twitter links are opened outside the app.
                if (url.contains("twitter.com")) {
                    openExternalLinks(url);
                    return true;
                }
                return handleInlineDeeplinking(view, url, 0, 0);
            }
        });


        // JavaScript and DOM storage are on. The cache is cleared and then disabled with
        // LOAD_NO_CACHE, so each load fetches from the network. Mixed content is allowed from API
        // 21.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.clearCache(true);
        webView.clearHistory();
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setVerticalScrollBarEnabled(false);
    }

    @Override
    public void taboolaDidFailAd(TaboolaWidget taboolaWidget, String s) {
        Log.d(TAG, "taboolaDidFailAd() called with: taboolaWidget = [" + taboolaWidget + "], reason = [" + s + "]");
        // A failed mid widget hides its loader and still schedules the bottom widget. A failed
        // bottom widget hides both its loader and the widget.
        if (taboolaWidget.getId() == R.id.taboola_midwidget) {
            GAAnalyticsHandler.INSTANCE.taboolaInitSuccessFailEvents(getActivity(), "adfail", "adfail - TaboolaMid", "TaboolaMid");
            hideWidgetLoader();
            scheduleTaboolaLoad();
        } else {
            GAAnalyticsHandler.INSTANCE.taboolaInitSuccessFailEvents(getActivity(), "adfail", "adfail - TaboolaBottom", "TaboolaBottom");
            hideBottomWidgetLoader(true);
            hideTaboolaWidget(mTaboolaBottomWidget);
        }

    }

    @Override
    public void taboolaDidReceiveAd(TaboolaWidget taboolaWidget) {

        Log.d(TAG, "taboolaDidReceiveAd() called with: taboolaWidget = [" + taboolaWidget + "]");

        // Only the mid widget's arrival schedules the bottom-widget load. The bottom widget's own
        // arrival is just logged.
        if (taboolaWidget.getId() == R.id.taboola_midwidget) {
            scheduleTaboolaLoad();
        }


    }

    @Override
    public void taboolaItemDidClick(TaboolaWidget taboolaWidget) {

        Log.d(TAG, "taboolaItemDidClick() called with: taboolaWidget = [" + taboolaWidget + "]");

    }

    @Override
    public void taboolaViewResized(TaboolaWidget taboolaWidget, int i) {
        Log.d(TAG, "taboolaViewResized() called with: taboolaWidget = [" + taboolaWidget + "], height = [" + i + "]");

    }

    public final void showStoryViews() {

        // Called on leaving landscape. It shows the story views again, turns pager swipes back on
        // and shows the host's bottom menu.
        showView(mStoryImageVideoContainer);
        showView(mStoryImgCaptionView);
        showView(mStoryExcerptView);
        showView(mStoryTitleView);
        showView(mStoryCategoryName);
        showView(mDetailContainer);
        showTaboolaWidget(mTaboolaBottomWidget);

        // The top banner is shown and reloaded each time when its slot is enabled, and hidden
        // otherwise.
        if (AdUtils.isCustomAdsEnabled("dfp_native_newsdetailtop")) {
            showView(mTopAdLayout);
            showView(mDfpTopLayout);

            loadDfpTopWidget();

        } else {
            hideViews(mDfpTopLayout);
            hideViews(mDfpTopWidget);
        }
        Fragment fragment = getParentFragment();
        if (fragment instanceof DetailFragment) {
            ((DetailFragment) fragment).enablePagerSwipe();

        }
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showBottomMenu();
        }


    }

    public final void showDetailBottomContainer() {
        if (getActivity() != null && getActivity() instanceof Detailactiivity) {
            ((Detailactiivity) getActivity()).showBottomContainer();
        }
    }

    public final void showDetailBottomMenu() {
        if (getActivity() != null && getActivity() instanceof Detailactiivity) {
            ((Detailactiivity) getActivity()).showBottomMenu();
        }
    }

    public final void addEmbedInWebview(String embedUrl, FrameLayout mWebContainerLayout, String embedType) {
        // Dropped when there is no activity, no URL or the fragment is stopped.
        if (getActivity() == null || embedUrl == null || !bIsFragmntStarted) {
            return;
        }
        // A given container is hidden while its WebView is built and shown again below.
        if (mWebContainerLayout != null)
            mWebContainerLayout.setVisibility(View.GONE);
        String embedVideo;

        // YouTube embeds get a div with padding-top 50%, giving a box half as tall as it is wide,
        // so a 360 px width is 180 px tall, with the iframe stretched over it. Other types get a
        // full HTML page with the URL in an iframe. Both URLs are HTML-encoded so that quotes and
        // ampersands stay inside src.
        embedVideo = (embedType.equalsIgnoreCase("youtube")) ?
                "<div style=\"position:relative;padding-top:50%;\">\n" +
                        "  <iframe src=\"" + TextUtils.htmlEncode(embedUrl + "?enablejsapi=1&origin=http://youtube.com") + "\" frameborder=\"0\" allowfullscreen\n" +
                        "    style=\"position:absolute;top:0;left:0;width:100%;height:100%;\"></iframe>\n" +
                        "" + "</div>" :
                "<!DOCTYPE html><html> <head> <meta charset=\"UTF-8\"><meta id=\"Viewport\" name=\"viewport\" width=\"initial-scale=1, maximum-scale=1, minimum-scale=1, user-scalable=no,  content=\"target-densitydpi=device-dpi\">\n" +
                        "\n" +
                        "<script type=\"text/javascript\">\n" +
                        "$(function(){\n" +
                        "if( /Android|webOS|iPhone|iPad|iPod|BlackBerry/i.test(navigator.userAgent) ) {\n" +
                        "  var ww = ( $(window).width() < window.screen.width ) ? $(window).width() : window.screen.width; //get proper width\n" +
                        "  var mw = 480; // min width of site\n" +
                        "  var ratio =  ww / mw; //calculate ratio\n" +
                        "  if( ww < mw){ //smaller than minimum size\n" +
                        "   $('#Viewport').attr('content', 'initial-scale=' + ratio + ', maximum-scale=' + ratio + ', minimum-scale=' + ratio + ', user-scalable=yes, width=' + ww);\n" +
                        "  }else{ //regular size\n" +
                        "   $('#Viewport').attr('content', 'initial-scale=1.0, maximum-scale=2, minimum-scale=1.0, user-scalable=yes, width=' + ww);\n" +
                        "  }\n" +
                        "}\n" +
                        "});\n" +
                        "</script></head> <body style=\"background:dark;margin:0 0 0 0; padding:0 0 0 0;\"> <iframe style=\"background:dark;\" width=' 100%' height='300%' src=\"" + TextUtils.htmlEncode(embedUrl) + "\" allowfullscreen frameborder=\"0\"></iframe> </body> </html> ";
        // A null container is replaced by a new one appended to the end of the story.
        if (mWebContainerLayout == null) {
            mWebContainerLayout = NativeVideoUtils.createVideoContainer(getActivity(), mDetailContainer);
        }
        mWebContainerLayout.setVisibility(View.VISIBLE);
        VideoEnabledWebview ndtvWebView = new VideoEnabledWebview(getActivity());
        ndtvWebView.initLifeCycleListner(this, ndtvWebView);

        ndtvWebView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        NativeVideoUtils.setWebViewId(ndtvWebView);
        NativeVideoUtils.setupWebview(ndtvWebView);
        ProgressBar mProgress = NativeVideoUtils.createProgressBar(getActivity());
        // The progress bar goes into the story container, not the embed frame, and is passed to
        // the WebView listeners below.
        if (mProgress != null) {
            mDetailContainer.addView(mProgress);
        }
        NativeVideoUtils.initWebviewListeners(ndtvWebView, null, mProgress, getActivity());
        ndtvWebView.getSettings().setLoadWithOverviewMode(true);
        ndtvWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        if (!TextUtils.isEmpty(embedUrl)) {
            // Polls load their URL directly. Every other type loads the HTML built above as
            // text/html data.
            if (embedType.equals("polls")) {
                ndtvWebView.loadUrl(embedUrl);
            } else {
                ndtvWebView.loadData(embedVideo, "text/html", "UTF-8");
            }
        }
        // The embed URL is stored as the container's tag.
        mWebContainerLayout.setTag(embedUrl);

        mWebContainerLayout.addView(ndtvWebView);

    }

    @Override
    public void onFireworkContainerCreated(FrameLayout fireworkContainer) {

    }

    public final void showInAppContent(String url) {
        LogUtils.LOGD(TAG, mNavigationPos + ": NativeDetailFragment showInAppContent :" + url);
        // Taboola clicks on supported domains open natively through handleStoryInlineLinks with
        // the label "TABOOLA OC TAP ". Other domains leave the app.
        if (UrlUtils.isDomainSupported(url)) {
            String wapUrl = UrlUtils.getInlineStoryAPI(url);
            LogUtils.LOGD(TAG, url + " : showInAppContent :" + wapUrl);

            handleStoryInlineLinks(url, wapUrl, "TABOOLA OC TAP ");

        } else {
            openExternalLinks(url);
        }

    }

    public final void showClickToWatch(FrameLayout restrictedEmbedLayout) {
        if (getActivity() != null) {

            restrictedEmbedLayout.setBackgroundResource(R.color.dark);
            // The container must sit in a LinearLayout, because its layout params are cast to
            // LinearLayout.LayoutParams. The height is changed on the existing params object.
            LinearLayout.LayoutParams storyExcerptTxtParams = (LinearLayout.LayoutParams) restrictedEmbedLayout.getLayoutParams();
            storyExcerptTxtParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            TextView clickToWatchTxt = new TextView(getActivity());
            clickToWatchTxt.setTextColor(UiUtil.getColorWrapper(getActivity(), R.color.light));
            clickToWatchTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.native_description_size));
            clickToWatchTxt.setGravity(Gravity.CENTER);
            // The padding is 10 raw pixels above and below, not dp.
            clickToWatchTxt.setPadding(0, 10, 0, 10);
            clickToWatchTxt.setText(getResources().getString(R.string.click_to_watch));
            clickToWatchTxt.setTextIsSelectable(true);
            restrictedEmbedLayout.addView(clickToWatchTxt);
        }

    }

    @Override
    public void createDynamicSeperatorView(LinearLayout mainLayout) {

    }

    public final void loadDetailContent() {
        // The container is emptied first so that a reload does not duplicate content. isLoaded is
        // set before the async parse finishes, so it means the load has started, not that it has
        // finished.
        mDetailContainer.removeAllViews();
        loadStoryContent();
        isLoaded = true;


    }

    public final void onTaboolaMidContainer(FrameLayout layout, ProgressBar loader) {
        // The container and loader are kept in fields that createTaboolaMidWidget and the
        // widget-loader helpers use.
        mWidgetContainer = layout;
        mWidgetLoader = loader;
        LogUtils.LOGD("TSDK", "widget container created :" + mNewsItem.title);
        hideWidgetLoader();

        // When ads are off, neither Taboola widget is started from here. When the mid widget is
        // disabled, the bottom widget is scheduled directly.
        if (isAdsEnabled()) {
            if (AdUtils.isTaboolaMidWidgetEnabled()) {
                showWidgetLoader();
                createTaboolaMidWidget();
                LogUtils.LOGD("TaboolaWidget ******", "Called from setUservisibleHint:");
            } else {
                scheduleTaboolaLoad();
            }
        }
    }

    public final void loadStoryContent() {

        // One-element arrays let the anonymous AsyncTask pass the cleaned HTML and the parsed
        // document from the background step to onPostExecute.
        final String[] description = new String[1];
        final Document[] doc = new Document[1];
        new AsyncTask<String, Object, List<String>>() {
            @Override
            public List<String> doInBackground(String... params) {
                String html;
                List<String> descriptionList = null;
                if (!TextUtils.isEmpty(params[0])) {

                    if (!TextUtils.isEmpty(mNewsItem.place)) {
                        // A place name is bolded before the first paragraph's text, so with place
                        // X, "<p>Text" becomes "<p><b>X</b> : Text".
                        html = params[0].replaceFirst("<p>", "<p><b>" + mNewsItem.place + "</b> : ");
                        params[0] = html;
                    }
                    doc[0] = Jsoup.parse(params[0]);
                    Elements iframeSrc = doc[0].select("iframe");
                    int length = iframeSrc.size();
                    // The three arrays are sized to the iframe count. With no iframes they are
                    // empty, and no embeds are placed.
                    mIframeSrc = new String[length];
                    mIframeId = new String[length];
                    mIframe = new String[length];

                    int count = 0;
                    for (Element element : iframeSrc) {
                        mIframeSrc[count] = element.getElementsByTag("iframe").attr("src");
                        mIframeId[count] = NativeVideoUtils.extractVideoContentUrlTask(mIframeSrc[count]);
                        mIframe[count] = String.valueOf(element.getElementsByTag("iframe"));
                        LogUtils.LOGD(TAG, "iframe src " + mIframeSrc[count] + "iframeId  " + mIframeId[count] + "iframe  " + mIframe[count]);
                        count++;
                    }
                    // Iframes are collected before prepareHtml cleans the description.
                    description[0] = prepareHtml(params[0]);
                    LogUtils.LOGD(TAG, description[0]);


                    List<String> descriptionArray = new ArrayList<>();
                    // HtmlUtils splits the cleaned HTML into the chunks printed in onPostExecute.
                    descriptionList = HtmlUtils.getDescriptionList(description[0]);
                    LogUtils.LOGD(TAG, descriptionList.toString());
                    return descriptionList;
                }
                return descriptionList;
            }

            @Override
            public void onPostExecute(List<String> descriptionList) {
                super.onPostExecute(descriptionList);
                // Runs on the main thread and checks the activity again, since the parse can
                // finish after the fragment detaches.
                if (descriptionList != null && descriptionList.size() > 0 && getActivity() != null) {
                    for (int i = 0; i < descriptionList.size(); i++) {
                        // Chunk i is printed, then iframe i is placed below it. With 3 chunks and
                        // 2 iframes the order is chunk 0, iframe 0, chunk 1, iframe 1, chunk 2.
                        // Extra iframes beyond the chunk count are not placed.
                        HtmlUtils.printHtmlContent(getActivity(), mDetailContainer, descriptionList.get(i), UiUtil.getColorWrapper(getActivity(), R.color.native_story_text), NativeDetailFragment.this, NativeDetailFragment.this, NativeDetailFragment.this);
                        if (i <= descriptionList.size() - 1) {
                            if (i < mIframeSrc.length) {
                                // Domain checks run in order and the first match wins, so a URL
                                // containing both "poll" and "facebook.com" is treated as a poll.
                                if (mIframeSrc[i].toLowerCase().contains("youtube.com")) {
                                    new YouTubeExtractor(mIframeId[i], i + 1, mIframeSrc[i], createVideoContainer()).startExtracting(NativeDetailFragment.this);
                                } else {
                                    if (mIframeSrc[i].toLowerCase().contains("giphy.com")) {
                                        addImage(NativeVideoUtils.getGiphyUrl(mIframeSrc[i]));
                                    } else if (mIframeSrc[i].toLowerCase().contains("vimeo.com")) {
                                        VimeoUtils.extractVimeoEmbed(mIframeSrc[i], i + 1, createVideoContainer(), NativeDetailFragment.this, getActivity());
                                    } else if (mIframeSrc[i].toLowerCase().contains("rightthisminute.com")) {
                                        RighthisMinuteUtil.extractRightThisEmbed(mIframeSrc[i], i + 1, createVideoContainer(), NativeDetailFragment.this);
                                    } else if (mIframeSrc[i].toLowerCase().contains("liveleak.com")) {
                                        LiveLeakUtil.extractLiveLeakEmbed(mIframeSrc[i], i + 1, createVideoContainer(), NativeDetailFragment.this);
                                    } else if (mIframeSrc[i].toLowerCase().contains("vine.co")) {
                                        VineUtil.extractVineEmbed(mIframeSrc[i], i + 1, createVideoContainer(), NativeDetailFragment.this);
                                    } else if (mIframeSrc[i].toLowerCase().contains("gifs.com")) {
                                        addImage(NativeVideoUtils.getGifUrl(mIframeSrc[i]));
                                    } else if (mIframeSrc[i].toLowerCase().contains("poll")) {
                                        addEmbedInWebview(mIframeSrc[i], null, "polls");
                                    } else if (mIframeSrc[i].toLowerCase().contains("velvino.com")) {

                                        // Iframes from either of the two domains checked here are
                                        // fetched through loadNdtvVideoEmbed with a 2 s delay,
                                        // after their video id is extracted.
                                        loadNdtvVideoEmbed(mIframeSrc[i], true, createVideoContainer());
                                    } else if (mIframeSrc[i].toLowerCase().contains("ndtv.in")) {
                                        loadNdtvVideoEmbed(mIframeSrc[i], true, createVideoContainer());
                                    } else if (mIframeSrc[i].toLowerCase().contains("facebook.com")) {
                                        showSocialEmbedsinWebview(mIframeSrc[i], null);
                                    } else if (mIframeSrc[i].toLowerCase().contains("soundcloud.com")) {
                                        addEmbedInWebview(mIframeSrc[i], null, "soundcloud");
                                    } else if (mIframeSrc[i].startsWith("//")) {
                                        String iframeUrl = "http:" + mIframeSrc[i];
                                        addEmbedInWebview(iframeUrl, null, "others");
                                    } else {
                                        addEmbedInWebview(mIframeSrc[i], null, "others");
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // When there are no chunks, the whole prepared description is printed once.
                    if (getActivity() != null)
                        HtmlUtils.printHtmlContent(getActivity(), mDetailContainer, description[0], UiUtil.getColorWrapper(getActivity(), R.color.native_story_text), NativeDetailFragment.this, NativeDetailFragment.this, NativeDetailFragment.this);
                }
            }
        }.execute(mNewsItem.description);


    }

    public void initStoryImageHeaderViews(View storyImageHeaderView) {


        // Binds the header views that setStoryImageHeaderData fills.
        mStoryExcerptView = storyImageHeaderView.findViewById(R.id.story_image_excerpt);
        mStoryImgCaptionView = storyImageHeaderView.findViewById(R.id.story_image_caption);
        mStoryTitleView = storyImageHeaderView.findViewById(R.id.story_title);
        mStoryTitleView.setTextIsSelectable(true);
        mStoryCategoryName = storyImageHeaderView.findViewById(R.id.pub_category_name);
        mStoryPublishedBy = storyImageHeaderView.findViewById(R.id.pub_by);
        // Dynamic font resizing
        HtmlUiUtils.applyDynamicFontSize(mStoryExcerptView,
                mStoryImgCaptionView,
                mStoryCategoryName,
                mStoryPublishedBy);
        mHeaderContainer = storyImageHeaderView.findViewById(R.id.story_image_video_container);
        if (mNewsItem != null) {
            // The header layout is inflated when port_image is set and not "-", or when there is
            // no video id. Otherwise mStoryImageVideoContainer stays null and the null-safe show
            // and hide helpers skip it.
            if ((!TextUtils.isEmpty(mNewsItem.port_image) && !mNewsItem.port_image.equalsIgnoreCase("-"))) {
                if (getActivity() != null) {
                    // Inflated with mHeaderContainer as parent only for its layout params and not
                    // attached. addHeaderImage attaches it later.
                    mStoryImageVideoContainer = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.native_view_header, mHeaderContainer, false).findViewById(R.id.native_story_header);
                    mStoryTopAdLayout = mStoryImageVideoContainer.findViewById(R.id.top_ads_layout);
                }
            } else if (TextUtils.isEmpty(mNewsItem.video_id)) {
                if (getActivity() != null) {
                    mStoryImageVideoContainer = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.native_view_header, mHeaderContainer, false).findViewById(R.id.native_story_header);
                    mStoryTopAdLayout = mStoryImageVideoContainer.findViewById(R.id.top_ads_layout);
                }
            }
        }


    }

    /**
     * Must run before onResume, because mDfpTopWidget is used there without a null check.
     */
    public void initViews(View storyView) {


        mLoader = storyView.findViewById(R.id.horizontal_loader);

        // Tints the loader's indeterminate drawable with colorAccent.
        mLoader.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(storyView.getContext(), R.color.colorAccent), PorterDuff.Mode.SRC_IN);

        mTopAdLayout = storyView.findViewById(R.id.top_ads_layout);
        mDetailContainer = storyView.findViewById(R.id.detail_container);
        mBottomVideoContainer = storyView.findViewById(R.id.bottom_video_container);
        // The bottom video slot stays hidden until addVideoFragment places an autoplay player in
        // it.
        mBottomVideoContainer.setVisibility(View.GONE);
        mDfpTopLayout = storyView.findViewById(R.id.dfp_top_layout);
        mDfpTopWidget = storyView.findViewById(R.id.pobTopRectBanner);
        mTaboolaBottomWidget = storyView.findViewById(R.id.taboola_bottom_view);
        LinearLayout readInContainer = storyView.findViewById(R.id.readIn_linear_Container);
        RecyclerView languageRecyclerView = storyView.findViewById(R.id.languageRecyclerView);


        // The top ad layout's first visibility follows the "dfp_native_newsdetailtop" setting.
        if (AdUtils.isCustomAdsEnabled("dfp_native_newsdetailtop")) {
            mDfpTopLayout.setVisibility(View.VISIBLE);

        } else {
            mDfpTopLayout.setVisibility(View.GONE);
        }

        mTaboolaBottomWidget.setTaboolaEventListener(new TaboolaEventListener() {
            @Override
            public boolean taboolaViewItemClickHandler(String url, boolean isOrganic) {
                GAAnalyticsHandler.INSTANCE.pushTapEventAction(getActivity(), "TaboolaBottom", "click", "", "", "", "");
                // Like the mid widget, sponsored items return true after the tap is logged, and
                // organic ones open in the app and return false.
                if (!isOrganic) {
                    return true;
                }
                showInAppContent(url);
                return false;
            }

            @Override
            public void taboolaViewResizeHandler(TaboolaWidget taboolaWidget, int i) {

            }
        });

        readInContainer.setVisibility(View.GONE);

    }


    public final void pauseCurrentVideo() {
        LogUtils.LOGD(TAG, "Pause Video");
        // Uses the tag that addVideoFragment set most recently, which can belong to a video on
        // another page.
        String tag = UiUtil.getCurrentVideoFragmentTag();
        // getChildFragmentManager throws when the fragment is not attached, so the method returns
        // before calling it.
        if (!isAdded()) return;
        Fragment currentFragment = getChildFragmentManager().findFragmentByTag(tag);
        if (currentFragment instanceof VideoFragment) {
            ((VideoFragment) currentFragment).pause();
        }
    }

}
