/*
 * Base fragment for core screens. It takes host callbacks from the attaching context, forwards
 * banner-ad and link requests to them, and opens links either in an in-app web page (when the host
 * is a core BaseActivity) or in an outside app. It decides whether the page is really on screen
 * and picks a toolbar title from several fallbacks. It merges pushed election results with the one
 * shown, using state and timestamp. It also declares the callback interfaces that hosts, adapters
 * and loaders implement.
 */
package com.velvino.core.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.VolleyError;
import com.cynera.ndtv.cricket.common.dto.Navigation;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.velvino.core.R;
import com.velvino.core.Photos.dto.PhotoFeed;
import com.velvino.core.ads.ui.BannerAdFragment;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.model.Albums;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.deeplinking.io.OnDeepLinkingInterface;
import com.velvino.core.electionNative.electionresult.model.Dtype;
import com.velvino.core.livetv.dto.Program;
import com.velvino.core.nativedetail.dto.NativeNewsItem;
import com.velvino.core.share.CommentApp;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.video.dto.VideoItem;
import com.velvino.core.video.dto.Videos;
import com.velvino.core.views.InstagramView;
import com.velvino.core.views.TweetViewContainer;

import java.util.List;

/**
 * Base of core's fragments. It finds its host's callbacks (deep links, detail screens, banner ads)
 * when attached; any activity can host it, a core BaseActivity or another one.
 */
public class BaseFragment extends Fragment {

    /**
     * Log tag, used when no app can open an external link.
     */
    protected static final String TAG = "BaseFragment";

    /** Whether the device has a gyroscope (the election 3D views use it). */
    public static boolean ISGYRO_AVILBLE;

    /**
     * These five callbacks are set only in onAttach, and only when the host implements the
     * matching interface; otherwise they stay null, so callers must null-check them as
     * hideBannerIf and loadBannerAd do.
     */
    public BannerAdFragment.AdListener mAdUpdateListener;
    public OnDeepLinkingInterface mDeeplinkListener;
    public OnAddDetailActivityListener mDetailActiivtyListner;
    public ListItemClkListner mListItemClkListner;
    public VideoItemClickListener mVideoItemClickListener;

    @Override
    public void onAttach(Context context) {
        // Each interface is tested on its own, so a host implementing several of them fills
        // several fields in one attach.
        super.onAttach(context);
        if (context instanceof BannerAdFragment.AdListener) {
            mAdUpdateListener = (BannerAdFragment.AdListener) context;
        }
        if (context instanceof OnDeepLinkingInterface) {
            mDeeplinkListener = (OnDeepLinkingInterface) context;
        }
        if (context instanceof OnAddDetailActivityListener) {
            mDetailActiivtyListner = (OnAddDetailActivityListener) context;
        }
        if (context instanceof ListItemClkListner) {
            mListItemClkListner = (ListItemClkListner) context;
        }
        if (context instanceof VideoItemClickListener) {
            mVideoItemClickListener = (VideoItemClickListener) context;
        }
    }

    /** Whether this page is the one the user sees (resumed and shown). */
    public boolean getUiVisibleHint() {
        // isResumed is false before onResume and after onPause, and isHidden turns true after a
        // hide transaction, so a page kept alive in the back stack or behind another tab reports
        // false.
        return isResumed() && !isHidden();
    }

    /**
     * Called by the host before it re-attaches this fragment to show its content again; a screen
     * that keeps state across that overrides it.
     */
    public void refresh() {
    }

    /** As getUiVisibleHint, and the parent fragment (a tab pager) is shown too. */
    public boolean getFragmentUiVisibleHint() {
        // A fragment with no parent counts as shown on its own state alone; otherwise the
        // immediate parent must also be resumed and not hidden. Only one level up is checked, not
        // grandparents.
        Fragment parent = getParentFragment();
        return getUiVisibleHint() && (parent == null || (parent.isResumed() && !parent.isHidden()));
    }

    /**
     * The title shown in the host's toolbar: a core activity's own title, else the toolbar title
     * view of the host's layout while shown, else (the cricket home hides it for its logo) the
     * title of the navigation entry its content shows, else the activity title.
     */
    public String getToolbarTitle() {
        Activity activity = getActivity();
        if (activity == null) {
            // Detached from its activity: an empty title rather than a null, so callers can use
            // the result directly.
            return "";
        }
        if (activity instanceof BaseActivity) {
            return ((BaseActivity) activity).getToolbarTitle();
        }
        // findViewById returns null when the layout has no such view; instanceof is false for
        // null, so that case simply falls through.
        View titleView = activity.findViewById(R.id.toolbar_header_tv);
        // isShown needs the view and all its ancestors visible, so a hidden title view is skipped
        // even if it still holds text.
        if (titleView instanceof TextView && titleView.isShown() && !TextUtils.isEmpty(((TextView) titleView).getText())) {
            return ((TextView) titleView).getText().toString();
        }
        // The title comes from the arguments of whatever fragment fills base_container, not from
        // this fragment, because this one may be a child page inside it.
        Fragment content = getActivity().getSupportFragmentManager().findFragmentById(R.id.base_container);
        Bundle args = content == null ? null : content.getArguments();
        // The entry is looked up only when the arguments carry the "navigation_position" key;
        // without it there is no lookup and the activity title is used.
        Navigation entry = args == null || !args.containsKey("navigation_position") ? null
                : DataManager.INSTANCE.getNavigation(args.getInt("navigation_position"));
        if (entry != null) {
            return entry.title;
        }
        // Activity titles can be null, which maps to an empty string as in the detached case.
        return activity.getTitle() == null ? "" : activity.getTitle().toString();
    }

    /**
     * Does nothing when the host is not a BannerAdFragment.AdListener.
     */
    public void hideBannerIf() {
        if (mAdUpdateListener != null) {
            mAdUpdateListener.hideIMBannerAd();
        }
    }

    /**
     * All arguments go to the host unchanged; when the host has no ad listener no ad is loaded.
     */
    public void loadBannerAd(int navPos, int secPos, String contentUrl, boolean isDetail, int position,
                             boolean isFromPhoto, boolean isFromVideo, boolean isShortNews) {
        if (mAdUpdateListener != null) {
            mAdUpdateListener.loadBannerAd(navPos, secPos, contentUrl, isDetail, position, isFromPhoto, isFromVideo, isShortNews);
        }
    }

    /** Opens a link outside the app (the browser or the app that handles it). */
    public void openExternalLinks(String url) {
        // startActivity from a detached fragment throws IllegalStateException, so a missing
        // activity returns early, as does an empty url.
        if (TextUtils.isEmpty(url) || getActivity() == null) {
            return;
        }
        // ActivityNotFoundException (no installed app handles the scheme) is logged and swallowed,
        // so a bad link does not crash the screen.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            LogUtils.LOGE(TAG, "No app opens " + url);
        }
    }

    /**
     * A story link tapped inside content: shown in the app as a web page (its native API when
     * the link's domain has one), otherwise opened outside.
     */
    public void handleStoryInlineLinks(String link, String storyApi, String gaTag) {
        // Story and video links take the same path; only the API passed along differs.
        openInlineLink(link, storyApi, gaTag);
    }

    public void handleVideoStoryInlineLinks(String link, String videoApi, String gaTag) {
        openInlineLink(link, videoApi, gaTag);
    }

    /** A widget's page, shown in the app as a web page. */
    public void loadWidgetWebkit(String url, int navPos) {
        // An empty url or a host that is not a core BaseActivity goes to openExternalLinks, which
        // then drops the empty url.
        if (getActivity() instanceof BaseActivity && !TextUtils.isEmpty(url)) {
            NewsItems item = new NewsItems();
            item.link = url;
            ((BaseActivity) getActivity()).launchWebKitPage(item, navPos, 0, false, false, false);
        } else {
            openExternalLinks(url);
        }
    }

    /**
     * An empty link returns before the analytics event, so empty taps are not counted.
     */
    private void openInlineLink(String link, String api, String gaTag) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        // The tap is recorded before the branch, so it is counted whether the link opens in-app or
        // outside.
        GAAnalyticsHandler.INSTANCE.pushTapEventAction(getActivity(), gaTag, "tap", link, "", "", "");
        // No API for the link's domain, or a host that cannot show a web page in-app, means the
        // link leaves the app.
        if (TextUtils.isEmpty(api) || !(getActivity() instanceof BaseActivity)) {
            openExternalLinks(link);
            return;
        }
        // The API goes in the item's device field beside the link, and navigation position 0 is
        // passed, unlike loadWidgetWebkit, which passes its navPos.
        NewsItems item = new NewsItems();
        item.link = link;
        item.device = api;
        ((BaseActivity) getActivity()).launchWebKitPage(item, 0, 0, false, false, false);
    }

    /**
     * A pushed election result for the whole contest: the pushed result when it is for the
     * shown result's state and newer, else null.
     */
    public Dtype updateDtypResult(String pushedJson, Dtype shown) {
        // Malformed or non-object JSON parses to null, and newerResult then returns null, so the
        // caller keeps what it shows.
        return newerResult(parseObject(pushedJson), shown);
    }

    /**
     * Pushed election results by state ({"state": result, ...}): the one for the shown result's
     * state when newer, else null.
     */
    public Dtype updateDtypStateResult(String pushedJson, Dtype shown) {
        // Without the shown result's state there is no key to pick from the map, so nothing can be
        // chosen.
        JsonObject byState = parseObject(pushedJson);
        if (byState == null || shown == null || shown.getState() == null) {
            return null;
        }
        // Example: pushed {"A": {state "A", timestamp "120"}} with shown state "A" and timestamp
        // "100" picks the inner object and returns it. The inner result's own state must also
        // equal "A", because newerResult compares it again.
        JsonElement result = byState.get(shown.getState());
        return result != null && result.isJsonObject() ? newerResult(result.getAsJsonObject(), shown) : null;
    }

    /**
     * Malformed text throws JsonSyntaxException and is turned into null. Valid JSON that is an
     * array or a primitive also gives null, so callers only ever see an object or null.
     */
    private static JsonObject parseObject(String json) {
        try {
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (JsonSyntaxException | IllegalStateException e) {
            return null;
        }
    }

    /**
     * A null parse result stops here, before Gson runs.
     */
    private static Dtype newerResult(JsonObject pushed, Dtype shown) {
        if (pushed == null) {
            return null;
        }
        // A fresh Gson per call maps the object onto Dtype; fields absent from the push stay at
        // their Java defaults.
        Dtype result = new Gson().fromJson(pushed, Dtype.class);
        // With nothing shown, any parsed push is taken. Otherwise the states must match
        // (TextUtils.equals counts two nulls as equal) and the pushed timestamp must be strictly
        // newer.
        if (shown != null && (!TextUtils.equals(result.getState(), shown.getState())
                || !isNewerTimestamp(result.getTimestamp(), shown.getTimestamp()))) {
            return null;
        }
        return result;
    }

    /**
     * Missing pushed time never wins; a missing shown time always loses to a present one.
     */
    private static boolean isNewerTimestamp(String pushed, String shown) {
        if (pushed == null) {
            return false;
        }
        if (shown == null) {
            return true;
        }
        // Times are compared as numbers first, so "100" beats "99"; as plain text "99" would beat
        // "100". Equal times give false, so a repeated push is dropped.
        try {
            return Long.parseLong(pushed.trim()) > Long.parseLong(shown.trim());
        } catch (NumberFormatException e) {
            // When either value is not a whole number the raw, untrimmed strings are compared by
            // character order instead.
            return pushed.compareTo(shown) > 0;
        }
    }

    /* Host and list callbacks */

    public interface OnAddDetailActivityListener {
        void onLaunchNewsDetail(List newsList, String listPath, View view, int position, int isFromSearch,
                                int isFromTrending, int isTabFragment);

        void onLaunchTrendingDetail(String listPath, List newsList, NewsItems parentNewsItem, String path, View view,
                                    int position, int isFromSearch, int isFromTrending, boolean isFromWebStory,
                                    boolean isOnePlusTwo, boolean isVideo, int selectTabId, List trendingNewsList);

        void onLaunchWebStoryDetail(String listPath, List newsList, NewsItems parentNewsItem, String path, View view,
                                    int position, int isFromSearch, int isFromTrending, boolean isFromWebStory,
                                    boolean isOnePlusTwo, boolean isVideo, int selectTabId);

        void onLaunchOnePlusTwoDetail(String listPath, List newsList, NewsItems parentNewsItem, String path, View view,
                                      int position, int isFromSearch, int isFromTrending, boolean isFromWebStory,
                                      boolean isOnePlusTwo, boolean isVideo, int selectTabId);

        void onLaunchSearchNewsDetail(List newsList, String listPath, View view, int position, boolean isSavedArticle);

        /** Opens the shorts player on the short at position of sublist. */
        void onLaunchShortsDetail(String widgetTitle, List sublist, NewsItems newsItem, String widgetType, View view,
                                  int position, int navPos, int secPos, boolean isFromSearch, boolean isFromTrending,
                                  boolean isTabFragment, int drawerPos);
    }

    /**
     * Adds a photo detail fragment for the given tab id.
     */
    public interface OnPhotoDetailFragmentListener {
        void onAddPhotoDetailFragment(Fragment fragment, String tabId);
    }

    /**
     * Receives the url of a tapped photo for a full-screen view.
     */
    public interface OnFullPhotoViewFragmentListener {
        void onClickOfPhoto(String url);
    }

    /**
     * Asks the host to register or unregister push messaging.
     */
    public interface GCMListener {
        void registerGCM();

        void unregisterGCM();
    }

    /**
     * Each method gets a ready-built fragment from a push to show as photo, native news or
     * web-page detail.
     */
    public interface GCMDeeplinkListener {
        void onLaunchDeeplinkedPhotoDetail(Fragment fragmentPhoto);

        void onLaunchNativeNewsDetailFragment(Fragment fragmentNative);

        void onLaunchNewsDetailInWebkit(Fragment fragmentWebkit);
    }

    /**
     * The fragment manager is passed so the host can place the video page in the push page's own
     * fragment container.
     */
    public interface onGCMVideoClickListener {
        /** Opens the native video page of a pushed video inside the push page. */
        void onAddVideoDetail(String videoUrl, int navPos, int secPos, String pushMessage, String videoId,
                              FragmentManager fragmentManager, boolean isFromSwipe);
    }

    /**
     * Delivers a loaded native ad.
     */
    public interface NativeAdListener {
        void onAdLoadSuccess(com.google.android.gms.ads.nativead.NativeAd nativeAd);
    }

    /**
     * onAttach fills mListItemClkListner when the host implements it; the share tap passes only
     * the item's title.
     */
    public interface ListItemClkListner {
        void onNotificationHubShareClick(String title);
    }

    /**
     * Called when a screen should reload its content.
     */
    public interface FragmentLifecycleListener {
        void onReloadCalled();
    }

    /* Inline links and HTML rendering */

    public interface OnNativeInlineLinkListener {
        /**
         * In-story links that resolve to content shown natively: a story, a web story fragment
         * with its tag, an album or a video.
         */
        void onLoadNativeInlineStory(NewsItems newsItems);

        void onLoadNativeWebStory(Fragment fragment, String tag);

        void onAlbumInlineLinkClicked(Albums albums);

        void onVideoInlineLinkClicked(Videos videos);
    }

    /**
     * Hands over a fragment and its transaction tag for a tapped WAP link.
     */
    public interface WapLinkClickedListener {
        void onWapLinkClicked(Fragment fragment, String tag);
    }

    /**
     * Each method matches one kind of link found in story HTML; onDeviceLinkClicked carries both
     * the API url and the web url plus the story holding the link.
     */
    public interface OnInlinelinkClickListner {
        void onEmbedLinkClicked(String url);

        void onNativeInlineLinkClicked(NewsItems newsItems);

        void onDeviceLinkClicked(String deviceUrl, String webUrl, NewsItems parent);

        void onWapStoryLinkClicked(String url);

        void onDeeplinkStoryClicked(String url);

        void onAlbumInlineLinkClicked(Albums albums);

        void onVideoInlineLinkClicked(Videos videos);
    }

    /**
     * Callbacks from the HTML parser, which builds a story view from markup and asks the host to
     * fill each embed or ad container it creates.
     */
    public interface HtmlParserListner {
        void createDynamicSeperatorView(LinearLayout mainLayout);

        void addFacebookVideo(String videoUrl, int videoWidth, LinearLayout container);

        void addInstagramVideo(String videoUrl, String scaleType, int videoWidth, LinearLayout container);

        void showInstagraminWebview(String embedScript, InstagramView instagramLayout, boolean fromWebview);

        void showPollsEmbedinWebview(String embedUrl, FrameLayout pollsLayout);

        void showTweetsInWebview(String embedUrl, TweetViewContainer twitterLayout);

        /**
         * count tells the host which in-story ad slot this container is.
         */
        void onDFPContainerCreated(FrameLayout container, ProgressBar progressBar, int count);

        void onTaboolaContainerCreated(FrameLayout container, ProgressBar progressBar);

        void onFireworkContainerCreated(FrameLayout container);
    }

    /* Widgets and lists */

    /**
     * Widget taps. The forms with gaWidgetType and the forms without it reach the same screen: an
     * implementation overrides one form of each and the other form hands on to it.
     */
    public interface OnClickOfNewsWidget {
        /**
         * Every implementation must override at least one form of each pair; otherwise the two
         * defaults call each other without end. This form supplies null for gaWidgetType.
         */
        default void onClickOfNewsTrending(String widgetTitle, List<NewsItems> sublist, NewsItems newsItem,
                                           String widgetType, View view, int position, List<NewsItems> trendingList) {
            onClickOfNewsTrending(widgetTitle, sublist, newsItem, widgetType, view, position, trendingList, null);
        }

        default void onClickOfNewsTrending(String widgetTitle, List<NewsItems> sublist, NewsItems newsItem,
                                           String widgetType, View view, int position, List<NewsItems> trendingList,
                                           String gaWidgetType) {
            // This form drops gaWidgetType, so an implementation that overrides only the shorter
            // form never sees it.
            onClickOfNewsTrending(widgetTitle, sublist, newsItem, widgetType, view, position, trendingList);
        }

        default void onClickOfOnePlusTwo(String widgetTitle, List<NewsItems> sublist, NewsItems newsItem,
                                         String widgetType, View view, int position) {
            // Same pairing as for trending: null gaWidgetType is added here.
            onClickOfOnePlusTwo(widgetTitle, sublist, newsItem, widgetType, view, position, null);
        }

        default void onClickOfOnePlusTwo(String widgetTitle, List<NewsItems> sublist, NewsItems newsItem,
                                         String widgetType, View view, int position, String gaWidgetType) {
            // Drops gaWidgetType before handing on.
            onClickOfOnePlusTwo(widgetTitle, sublist, newsItem, widgetType, view, position);
        }

        /**
         * No default: every widget listener must handle three-image taps and says which page type
         * they came from.
         */
        void onClickOfNewsThreeImage(String widgetTitle, List<NewsItems> sublist, NewsItems newsItem,
                                     String widgetType, View view, int position, String pageType);

        /**
         * No default: every widget listener must handle web story taps.
         */
        void onClickOfWebStoryWidget(String widgetTitle, List<NewsItems> sublist, NewsItems newsItem,
                                     String widgetType, View view, int position);

        /** The latest-stories bar was dismissed. */
        default void onClickDismiss() {
        }

        /** A short of a shorts widget or grid; screens without shorts have nothing to open. */
        default void onClickOfShortsVideoWidget(String widgetTitle, List<NewsItems> sublist, NewsItems newsItem,
                                                String widgetType, View view, int position) {
        }
    }

    /**
     * Gives the tapped position together with the list it indexes.
     */
    public interface OnTrendingItemClickListner {
        void onTrendingItemClciked(int position, List<NewsItems> list);
    }

    /**
     * Gives the tapped position together with the widget type of its list.
     */
    public interface OnCategoryListItemClickListner {
        void onCategoryListItemClciked(String widgetType, int position);
    }

    /**
     * Gives the tapped position and the tapped view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * Two overloads: one passes a list position, the other passes the tapped view and its program.
     */
    public interface LiveTvItemClickListner {
        void onLiveTvItemClicked(int position, String url);

        void onLiveTvItemClicked(View view, Program program, String url);
    }

    /**
     * Asks a list to scroll to the given position.
     */
    public interface ScrollToPositionListener {
        void onScroll(int position);
    }

    /**
     * onAttach fills mVideoItemClickListener when the host implements it.
     */
    public interface VideoItemClickListener {
        void onVideoItemClicked(NewsItems newsItems);

        /** A show of the channels' now-playing list: its channel opens. */
        void onNowPlayingItemClick(Program program);

        /** The show now on the channel shown changed. */
        void nowPlayingVideo(String nowPlayingProgramTitle, String showImage);
    }

    /* Downloads */

    public interface NativeNewsItemDownloadListener {
        /**
         * Each download listener pairs a success call with a failure call that carries the Volley
         * error.
         */
        void onNativeNewsItmDownloaded(NativeNewsItem nativeNewsItem);

        void onDownloadFailed(VolleyError error);
    }

    public interface OnAlbumDownloadListner {
        void onAlbumsDownloaded(Albums albums);

        void onFailed(VolleyError error);
    }

    public interface OnVideoItemDownloadListener {
        void onVideoItemDownloaded(Videos videos);

        void onFailed(VolleyError error);
    }

    /**
     * Failure-only form, for callers that handle success elsewhere.
     */
    public interface OnDownloadFailedListner {
        void onDownloadFailed(VolleyError error);
    }

    /**
     * selectedItemId names the photo to open in the album.
     */
    public interface PhotoAlbumDownloadListner {
        void onPhotoAblumDownloaded(Albums albums, String selectedItemId);
    }

    /**
     * Delivers a downloaded photo feed.
     */
    public interface PhotoFeedDownloadListener {
        void onPhotoFeedDownloaded(PhotoFeed photoFeed);
    }

    /* Video and embeds */

    public interface OnVideoItemAvailbleListener {
        /**
         * autoPlay decides whether playback starts at once in the given container.
         */
        void onVideoAvailable(Videos videos, boolean autoPlay, FrameLayout container);
    }

    /**
     * Same as the listener above, for a direct stream url in place of a Videos object.
     */
    public interface OnM3u8VideoItemAvailbleListener {
        void onM3u8VideoAvailable(String videoUrl, boolean autoPlay, FrameLayout container);
    }

    /**
     * Picks the native or the web-page video detail; only the web-page form needs the item.
     */
    public interface VideoDetailNavigationListener {
        void navigateToNativeVideo();

        void navigateToWebKitVideo(VideoItem videoItem);
    }

    /**
     * The embed listeners share one pattern: show the video natively in the container at the given
     * width, or fall back to a web view with the embed url and type.
     */
    public interface VimeoUrltaskListner {
        void onShowVimeoEmbed(String videoUrl, int videoWidth, String embedUrl, FrameLayout container);

        void onShowVimeoinWebview(String embedUrl, FrameLayout container, String embedType);
    }

    public interface VineUrlTaskListner {
        void onShowVineEmbed(String videoUrl, int videoWidth, String thumbImageUrl, FrameLayout container);

        void onShowVineInWebview(String embedUrl, FrameLayout container, String embedType);
    }

    public interface LiveLeakTaskListner {
        void onShowLiveLeakEmbed(String videoUrl, int videoWidth, String embedUrl, FrameLayout container);

        void onShowLiveLeakInWebview(String embedUrl, FrameLayout container, String embedType);
    }

    /**
     * Native form only; this source has no web-view callback.
     */
    public interface RightThisMinUrlTaskListner {
        void onShowRightThisMinuteEmbed(String videoUrl, int videoWidth, String embedUrl, FrameLayout container);
    }

    /**
     * Pauses video when the pager leaves the page and resumes it when the page returns.
     */
    public interface PageSelectedNativeFragmentListener {
        void onPauseVideoOnPageChange();

        void onResumePausedVideo();
    }

    /* Comments and sign-in */

    public interface PostCommentLikeListener {
        /**
         * Result of posting a comment like.
         */
        void onPostCommentLikeComplete();

        void onPostCommentLikeFailed();
    }

    public interface PostCommentDisLikeListener {
        /**
         * Result of posting a comment dislike.
         */
        void onPostCommentDisLikeComplete();

        void onPostCommentDisLikeFailed();
    }

    /**
     * Top-level comments use one position; replies use a group and child index pair.
     */
    public interface CommentsLikeDislikeClickListener {
        void onLikeClick(int position);

        void onDisLikeClick(int position);

        void onChildLikeClick(int groupPosition, int childPosition);

        void onChildDisLikeClick(int groupPosition, int childPosition);

        void onReportClick(int position);

        void onChildReportClick(int groupPosition, int childPosition);
    }

    /**
     * Passes the tapped row's parent view and the chosen sign-in app.
     */
    public interface onLoginItemClickListner {
        void onLoginItemClicked(View parentView, CommentApp app);
    }

    /**
     * Called after the user signs out.
     */
    public interface onSingedOutListener {
        void onUserSingedOut();
    }

    public interface FacebookTokenListener {
        /**
         * The decrypted token on success, or a message on failure.
         */
        void onTokenDecrypted(String token);

        void onTokenDecryptFailed(String message);
    }

    public interface FacebookShareListener {
        /**
         * Starts the Facebook sign-in for the given app.
         */
        void onLaunchFacebookAccountLogin(CommentApp app);
    }

    public interface GoogleShareListener {
        /**
         * Starts the Google sign-in for the given app.
         */
        void onLaunchGoogleAccountLogin(CommentApp app);
    }
}
