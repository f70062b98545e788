/*
 * Static helpers used while a native story is laid out. Each embed gets a FrameLayout with a
 * generated id, either appended to the story's LinearLayout or supplied by the caller. That
 * container then receives either a VideoFragment placed by id through the fragment manager or a
 * configured web view loading the embed's HTML or URL. The HTML embeds share one path,
 * showEmbedInWebview into addWebView, which creates a container when none is given, sets up the
 * web view and sends tapped links to the listener. The URL helpers read ids with regular
 * expressions and return null on empty or unmatched input.
 */
package com.velvino.core.nativedetail.io;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.ads.util.TopAdsUtility;
import com.velvino.core.nativedetail.ui.NativeDetailFragment;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.FragmentHelper;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.utils.VideoEnabledWebChromeClient;
import com.velvino.core.video.ui.YouTubeExtractor;
import com.velvino.core.video.videoplayerutil.VideoFragment;
import com.velvino.core.video.videoplayerutil.ima.player.Video;
import com.velvino.core.views.InstagramView;
import com.velvino.core.views.TweetViewContainer;
import com.velvino.core.views.VideoEnabledWebview;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Containers, players and web views for the embeds of a native story (videos, tweets, posts,
 * polls), and the ids and image links read from embed URLs.
 */
public class NativeVideoUtils {

    /**
     * Takes the 11 letters, digits, underscores or hyphens that follow "youtu.be/", "/embed/",
     * "/v/" or a v= query parameter. find() uses the first such place, and a longer run is cut to
     * 11.
     */
    private static final Pattern YOUTUBE_ID = Pattern.compile("(?:youtu\\.be/|/embed/|/v/|[?&]v=)([\\w-]{11})");
    /**
     * Anchored at the end, this matches the last path segment, skipping one "embed/" or "media/"
     * before it and allowing a trailing slash plus a query or fragment. For example,
     * "/embed/Abc/?autoplay=1" gives "Abc". A last segment containing a dot, such as "giphy.gif",
     * matches nothing.
     */
    private static final Pattern LAST_PATH_PART = Pattern.compile("/(?:embed/|media/)?([\\w-]+)/?(?:[?#].*)?$");

    /** Plays a social post's video (Facebook, Instagram) in a new container inside {@code container}. */
    public static void addSocialEmbedFragment(String videoUrl, int videoWidth, String scaleType, Activity activity,
                                              FragmentManager fragmentManager, LinearLayout detailContainer,
                                              LinearLayout container) {
        FrameLayout videoContainer = new FrameLayout(activity);
        videoContainer.setLayoutParams(UiUtil.getLinearLayoutParams());
        // The fragment transaction later finds the container by this id.
        videoContainer.setId(setContainerId(videoContainer));
        (container != null ? container : detailContainer).addView(videoContainer);
        // Because the id is already set, addVideoPlayFragment keeps it; an empty thumbnail is
        // passed.
        addVideoPlayFragment(videoUrl, videoWidth, "", activity, fragmentManager, detailContainer, videoContainer);
    }

    /** Plays a video file in the given container (a new one at the end of the story when null). */
    public static void addVideoPlayFragment(String sourceUrl, int videoWidth, String thumbImageUrl, Activity activity,
                                            FragmentManager fragmentManager, LinearLayout detailContainer,
                                            FrameLayout container) {
        // A null container means a new one appended at the end of the story.
        FrameLayout videoContainer = container != null ? container : createVideoContainer(activity, detailContainer);
        // Only a container without an id gets one, so an id the caller set is kept.
        if (videoContainer.getId() == View.NO_ID) {
            videoContainer.setId(setContainerId(videoContainer));
        }
        VideoFragment videoFragment = VideoFragment.newInstance(sourceUrl, AdUtils.getVideoPreRollAdId(), Video.VideoType.MP4,
                "", "", "", "", "", "", thumbImageUrl, 0L, false, "", false, "Embed", true, false, false);
        // The source URL is used as the container's tag, the current video tag in UiUtil and the
        // fragment's tag, so one string names both the view and the fragment.
        videoContainer.setTag(sourceUrl);
        UiUtil.setCurrentVideoFragmentTag(sourceUrl);
        FragmentHelper.replaceInFragment(videoContainer.getId(), fragmentManager, videoFragment, sourceUrl);
    }

    public static ProgressBar createProgressBar(Activity activity) {
        // With no activity this returns null; initWebviewListeners checks for null before showing
        // the bar.
        if (activity == null) {
            return null;
        }
        ProgressBar progressBar = new ProgressBar(activity);
        progressBar.setIndeterminate(true);
        return progressBar;
    }

    /** A new, empty container appended to the story, for an embed. */
    public static FrameLayout createVideoContainer(Activity activity, LinearLayout detailContainer) {
        FrameLayout container = new FrameLayout(activity);
        container.setLayoutParams(UiUtil.getLinearLayoutParams());
        container.setId(setContainerId(container));
        detailContainer.addView(container);
        return container;
    }

    /** The YouTube video id in an embed, watch or short link; null when there is none. */
    public static String extractVideoContentUrlTask(String url) {
        // Null or empty input returns null before any matching. For example, a query "?v="
        // followed by 11 id characters returns those 11 characters.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Matcher matcher = YOUTUBE_ID.matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** The image of a gifs.com embed, e.g. "https://gifs.com/embed/Abc" -> "https://j.gifs.com/Abc.gif". */
    public static String getGifUrl(String embedUrl) {
        String id = lastPathPart(embedUrl);
        return id == null ? null : "https://j.gifs.com/" + id + ".gif";
    }

    /** The image of a Giphy embed, e.g. "https://giphy.com/embed/Abc" -> "https://media.giphy.com/media/Abc/giphy.gif". */
    public static String getGiphyUrl(String embedUrl) {
        String id = lastPathPart(embedUrl);
        return id == null ? null : "https://media.giphy.com/media/" + id + "/giphy.gif";
    }

    /** The video id of an NDTV player embed: its "id" parameter, else the last number in the link. */
    public static String getNdtvVideoIdFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // An explicit id parameter wins, so "?a=7&id=123" gives "123" even though 7 comes first.
        Matcher param = Pattern.compile("[?&]id=(\\d+)").matcher(url);
        if (param.find()) {
            return param.group(1);
        }
        // The lookahead forbids any digit later in the string, so this is the last run of digits:
        // "x-12-y-34" gives "34". A URL with no digits gives null.
        Matcher number = Pattern.compile("(\\d+)(?!.*\\d)").matcher(url);
        return number.find() ? number.group(1) : null;
    }

    /** The best thumbnail the extractor found (high, then medium, then default quality). */
    public static Uri getThumbnailUri(YouTubeExtractor.YouTubeExtractorResult result) {
        // The first non-null of the three is returned; when all are null the result is null.
        if (result.getHdThumbUri() != null) {
            return result.getHdThumbUri();
        }
        return result.getMediumThumbUri() != null ? result.getMediumThumbUri() : result.getDefaultThumbUri();
    }

    /** Hides the progress bar once the page has loaded; full-screen video goes through the chrome client. */
    public static void initWebviewListeners(VideoEnabledWebview webView, ViewGroup videoLayout, ProgressBar progressBar,
                                            Activity activity) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar is shown only when one was given.
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                UiUtil.hideProgressBar(progressBar);
            }
        });
        // The activity's content view is passed as the layout the chrome client treats as
        // non-video; without an activity it is null.
        View nonVideoLayout = activity == null ? null : activity.findViewById(android.R.id.content);
        // Without a video layout the no-argument client is used, and neither the progress bar nor
        // the content view reaches it.
        webView.setWebChromeClient(videoLayout == null ? new VideoEnabledWebChromeClient()
                : new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, progressBar, webView));
    }

    public static int setContainerId(FrameLayout container) {
        // Returns a fresh id from View.generateViewId without reading the container, so callers
        // set the id on it themselves.
        return View.generateViewId();
    }

    public static void setWebViewId(WebView webView) {
        webView.setId(View.generateViewId());
    }

    public static void setupWebview(VideoEnabledWebview webView) {
        WebSettings settings = webView.getSettings();
        // Turns on JavaScript and DOM storage, which the embed scripts added by withScript run in,
        // and lets media start without a user gesture.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        UiUtil.applyDynamicFontSize(webView);
    }

    public static void showFacebookEmbedinWebview(String embedUrl, LinearLayout detailContainer, FrameLayout container,
                                                  Fragment fragment, Activity activity,
                                                  BaseFragment.OnInlinelinkClickListner listener) {
        // htmlEncode escapes quotes and ampersands so the URL stays inside the src attribute. The
        // frame is full width and 400 px tall.
        String html = "<iframe src=\"" + TextUtils.htmlEncode(embedUrl)
                + "\" width=\"100%\" height=\"400\" style=\"border:none;overflow:hidden\" scrolling=\"no\" frameborder=\"0\" allowfullscreen=\"true\"></iframe>";
        // The base URL serves as the page's origin and resolves its relative links.
        showEmbedInWebview(html, "https://www.facebook.com", container, detailContainer, fragment, activity, listener);
    }

    /** An Instagram blockquote embed in a new container at the end of the story. */
    public static void showInstagramEmbedInWebView(String embedScript, Activity activity, LinearLayout detailContainer,
                                                   NativeDetailFragment fragment) {
        // createVideoContainer appends a new container, so this embed always lands at the end of
        // the story. The fragment serves as both lifecycle owner and link listener.
        showEmbedInWebview(withScript(embedScript, "https://www.instagram.com/embed.js"), "https://www.instagram.com",
                createVideoContainer(activity, detailContainer), detailContainer, fragment, activity, fragment);
    }

    /** An Instagram embed in place of its native view. */
    public static void showInstagraminWebview(String embedScript, InstagramView instagramView, Activity activity,
                                              LinearLayout detailContainer, NativeDetailFragment fragment) {
        // The new container is first appended to the story.
        FrameLayout container = createVideoContainer(activity, detailContainer);
        // When the native view has a parent, the container is taken out of the story again, since
        // a view can have only one parent. It is inserted at the native view's index and the
        // native view is removed, so the embed takes its place; without a parent it stays at the
        // end.
        if (instagramView != null && instagramView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) instagramView.getParent();
            detailContainer.removeView(container);
            parent.addView(container, parent.indexOfChild(instagramView));
            parent.removeView(instagramView);
        }
        showEmbedInWebview(withScript(embedScript, "https://www.instagram.com/embed.js"), "https://www.instagram.com",
                container, detailContainer,
                fragment, activity, fragment);
    }

    public static void showPollsEmbedinWebview(String embedUrl, FrameLayout container, LinearLayout detailContainer,
                                               Fragment fragment, Activity activity,
                                               BaseFragment.OnInlinelinkClickListner listener) {
        VideoEnabledWebview webView = addWebView(container, detailContainer, fragment, activity, listener);
        // The poll URL loads directly instead of HTML wrapped by withScript.
        webView.loadUrl(embedUrl);
    }

    /** A tweet's blockquote rendered by Twitter's widget script inside its container. */
    public static void showTweetsinWebview(String embedScript, TweetViewContainer container, LinearLayout detailContainer,
                                           Fragment fragment, Activity activity,
                                           BaseFragment.OnInlinelinkClickListner listener) {
        // With a null container, addWebView appends a new one to the story and puts the web view
        // there. The web view is then detached, because addView throws for a view that already has
        // a parent.
        VideoEnabledWebview webView = addWebView(null, detailContainer, fragment, activity, listener);
        ((ViewGroup) webView.getParent()).removeView(webView);
        // Resource 0 clears the container's background.
        container.setBackgroundResource(0);
        container.addView(webView);
        webView.loadDataWithBaseURL("https://twitter.com", withScript(embedScript, "https://platform.twitter.com/widgets.js"),
                "text/html", "UTF-8", null);
    }

    /**
     * Top-story pages show the strip ad above the story: the fragment shows the loaded ad, or
     * hides its slot when none loads. Other pages show none.
     */
    public static void showTopAds(Activity activity, NativeDetailFragment fragment, boolean isTopStories, String contentUrl) {
        // If either check fails, the slot is hidden at once and no request is made.
        if (!isTopStories || !AdUtils.isStripAdsEnabled()) {
            fragment.hideTopAd();
            return;
        }
        // The story URL and category go with the request; either callback leaves the slot shown or
        // hidden.
        TopAdsUtility.loadIMBannerAd(AdUtils.getStripAdsId(), contentUrl, fragment.getNewsItemCategory(),
                new TopAdsUtility.AdListener() {
                    @Override
                    public void loadBannerAd(AdManagerAdView adManagerAdView) {
                        fragment.showTopAd(adManagerAdView);
                    }

                    @Override
                    public void loadBannerAdFailed() {
                        fragment.hideTopAd();
                    }
                }, activity);
    }

    /**
     * Shared by the two gif helpers. Null or empty input, and URLs that don't match, give null.
     */
    private static String lastPathPart(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Matcher matcher = LAST_PATH_PART.matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * Wraps the embed markup in a full page with a device-width viewport, followed by an async
     * script tag that loads scriptUrl.
     */
    private static String withScript(String embed, String scriptUrl) {
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body>"
                + embed + "<script async src=\"" + scriptUrl + "\"></script></body></html>";
    }

    /**
     * Every HTML embed goes through here: addWebView builds and attaches the web view, then the
     * HTML loads with baseUrl as its origin.
     */
    private static void showEmbedInWebview(String html, String baseUrl, FrameLayout container, LinearLayout detailContainer, Fragment fragment,
                                           Activity activity, BaseFragment.OnInlinelinkClickListner listener) {
        VideoEnabledWebview webView = addWebView(container, detailContainer, fragment, activity, listener);
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    /** A web view in the container; links tapped in the embed go to the listener. */
    private static VideoEnabledWebview addWebView(FrameLayout container, LinearLayout detailContainer, Fragment fragment,
                                                  Activity activity, BaseFragment.OnInlinelinkClickListner listener) {
        // A null container means a new one appended to the story.
        FrameLayout target = container != null ? container : createVideoContainer(activity, detailContainer);
        // A supplied container is made visible whatever its previous state.
        target.setVisibility(View.VISIBLE);
        VideoEnabledWebview webView = new VideoEnabledWebview(activity);
        // Full width, with the height wrapping the page.
        webView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setWebViewId(webView);
        setupWebview(webView);
        webView.initLifeCycleListner(fragment, webView);
        // This client has no full-screen layouts, unlike the one initWebviewListeners can set.
        webView.setWebChromeClient(new VideoEnabledWebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only loads with a hit test type above 0 (UNKNOWN_TYPE) go to the listener and
                // return true, which stops the web view from loading them. Without a listener, or
                // for any other load, false lets the page load in place.
                if (listener != null && view.getHitTestResult() != null && view.getHitTestResult().getType() > 0) {
                    listener.onEmbedLinkClicked(url);
                    return true;
                }
                return false;
            }
        });
        target.addView(webView);
        return webView;
    }
}
