/*
 * Shows one video inside a detail screen, either playing it locally in a child player fragment or
 * casting it. Video fields are filled by loadArguments from the fragment arguments, or later by
 * onVideoAvailable after downloadVideo fetches a deep-linked item. Both paths end in playVideo,
 * which either starts remote playback and shows a cast screen, or embeds a VideoFragment in the
 * video_container slot of the child fragment manager. The same fields also feed getMediaInfo and
 * shareUsingIntent. Local playback needs the attached flag, which onAttach sets before onCreate
 * runs loadArguments.
 */
package com.velvino.core.video.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.cast.MediaInfo;
import com.velvino.core.R;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.inline.io.InlineLinkManager;
import com.velvino.core.io.NewsManager;
import com.velvino.core.livetv.ui.CastScreenFragment;
import com.velvino.core.share.ShareItem;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.ChromecastPlayFragment;
import com.velvino.core.ui.uiUtil.ShareUtil;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.ChromecastUtil;
import com.velvino.core.utils.CrashlyticsHandler;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.video.dto.VideoItem;
import com.velvino.core.video.dto.Videos;
import com.velvino.core.video.videoplayerutil.VideoFragment;
import com.velvino.core.video.videoplayerutil.ima.player.Video;

import java.util.Map;

/**
 * Also acts as the callback for downloadVideo, passing itself as the listener, so a fetched item
 * is expected to arrive through onVideoAvailable.
 */
public class InLineVideoDetailFragment extends ChromecastPlayFragment implements BaseFragment.OnVideoItemAvailbleListener {
    /**
     * Argument keys read by loadArguments; the four-string getInstance overload fills only the
     * title, description, play URL and link keys.
     */
    public static final String VIDEO_TITLE = "video_item_title";
    public static final String VIDEO_DESCRIPTION = "video_item_desc";
    public static final String VIDEO_PLAY_URL = "video_item_path";
    public static final String VIDEO_IMAGE = "video_item_image";
    public static final String VIDEO_LINK = "video_item_link";
    public static final String VIDEO_ID = "video_item_id";
    public static final String VIDEO_PUBDATE = "video_item_pubdate";
    public static final String VIDEO_DURATION = "video_item_duration";
    public static final String VIDEO_SECTION = "video_section";
    public static final String VIDEO_CHANNEL_ID = "video_channel_id";
    public static final String VIDEO_CONTENT_TYPE = "video_content_type";
    public static final String VIDEO_SHOW_TYPE = "video_show_type";
    public static final String VIDEO_SHOW_ADS = "video_show_ads";
    /**
     * Marker substring in the play URL that selects HLS playback in addVideoFragment and the
     * live-stream share rules (which use the same literal).
     */
    private final String LIVE_STREAM = "m3u8";
    public static final String IS_FROM_SEARCH = "is_from_search";
    /**
     * True between onAttach and onDetach; addVideoFragment adds nothing while it is false.
     */
    private boolean bIsFragmentAttached;
    public PopupWindow window;
    public String mNodeType;
    public String mChannelName;
    private LinearLayout mAdsLayotContaner;
    private String mVideoPlayUrl;
    private String mVideoWeblink;
    private String mVideoShowType;
    private String mVideoContentType;
    private String mVideoChannelId;
    public String mVideoTitle;
    public String mVideoId;
    private String mVideoDescription;
    private String mVideoImage;
    private String mVideoPubDate;
    private String mVideoDuration;
    private String mShowAds;
    public String midAdsId;
    /**
     * Read in onCreate; midAdsId is fetched only when this is true and otherwise stays null.
     */
    public boolean midAdsEnabled;
    private Fragment fragment;
    /**
     * Cleared in onPause when picture-in-picture is enabled, and set from whether a view exists in
     * setUserVisibleHint.
     */
    private boolean mIsViewShown;
    /**
     * Start offset for local playback, taken from the "video_seek_time" argument; the same value
     * is reused when onVideoAvailable replays a downloaded item.
     */
    private long mSeekTime;
    private long mTotaltime;

    /**
     * Uses replace, so a local player already in video_container is swapped out for the cast
     * screen showing mVideoImage. commitAllowingStateLoss lets this run after the host state is
     * saved without throwing.
     */
    public final void addCastScreenFragment() {
        Fragment mFragment = CastScreenFragment.Companion.newInstance(mVideoImage);
        FragmentManager mFragmentManager = getChildFragmentManager();
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        mTransaction.replace(R.id.video_container, mFragment);
        mTransaction.commitAllowingStateLoss();
    }

    @Override
    public void addCastScreen() {

    }

    /**
     * Built from whichever of loadArguments or onVideoAvailable last set the fields; the image URL
     * is passed for both image parameters.
     */
    @Override
    public MediaInfo getMediaInfo() {
        return ChromecastUtil.createMediaInfo(mVideoPlayUrl, mVideoTitle, mVideoDescription, mVideoImage, mVideoImage);
    }

    public final String getVideoDescription() {
        return mVideoDescription;
    }

    public String getVideoId() {
        return mVideoId;
    }

    /**
     * Always reports 0 rather than mSeekTime.
     */
    @Override
    public int getSeekPosition() {
        return 0;
    }

    /**
     * Returns the web link, not the play URL; shareUsingIntent uses it as the shared link.
     */
    public final String getVideoPathUrl() {
        return mVideoWeblink;
    }

    public String getVideoTitle() {
        return mVideoTitle;
    }

    /**
     * Null check needed because the container is only set once onCreateView has run initViews.
     */
    public final void hideVideosMidAds() {
        if (mAdsLayotContaner != null) {
            mAdsLayotContaner.removeAllViews();
            mAdsLayotContaner.setVisibility(View.GONE);
        }
    }

    /**
     * The inflated layout must contain top_ads_layout, or hideVideosMidAds finds a null container
     * and does nothing.
     */
    public void initViews(View mParentView) {
        FrameLayout videoContainer = (FrameLayout) mParentView.findViewById(R.id.media_container);
        mAdsLayotContaner = (LinearLayout) mParentView.findViewById(R.id.top_ads_layout);
    }

    /**
     * Adds a player only when video_container is empty, so a second call, for example after
     * onVideoAvailable, leaves the first player in place. Callers must ensure mVideoPlayUrl is
     * non-null; playVideo checks this.
     */
    public final void addVideoFragment(long seekTime) {
        Fragment mFragment;
        if (bIsFragmentAttached) {
            LogUtils.LOGE("Video", "attached");
            // The pre-roll tag is looked up on every attached call but is passed to the player
            // only when ads are not switched off.
            final String videoPreRollAdTagUrl = AdUtils.getVideoPreRollAdId();
            final boolean bIsPreRollEnabled = AdUtils.isVideoPreRollEnabledForFAN();

            FragmentManager mFragmentManager = getChildFragmentManager();
            mFragment = mFragmentManager.findFragmentById(R.id.video_container);
            if (mFragment == null) {
                FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
                // For example, a URL ending "index.m3u8" gets VideoType.HLS and the live flag
                // true; one ending ".mp4" gets VideoType.MP4 and false.
                if (mVideoPlayUrl.contains(LIVE_STREAM)) {
                    // Only the exact value "0" suppresses ads by passing an empty tag; null, empty
                    // or any other value such as "1" passes the pre-roll tag.
                    if (!TextUtils.isEmpty(mShowAds) && mShowAds.equals("0")) {
                        fragment = VideoFragment.newInstance(mVideoPlayUrl, "", Video.VideoType.HLS, mVideoTitle, mVideoTitle, mVideoId,
                                mVideoChannelId, mVideoContentType, mVideoShowType, mVideoImage, seekTime, true,
                                "", false, "Inline Detail",false, false,false);

                    } else {
                        fragment = VideoFragment.newInstance(mVideoPlayUrl, videoPreRollAdTagUrl, Video.VideoType.HLS, mVideoTitle, mVideoTitle, mVideoId,
                                mVideoChannelId, mVideoContentType, mVideoShowType, mVideoImage, seekTime, true,
                                "", false, "Inline Detail",false, false,false);
                    }
                } else {
                    if (!TextUtils.isEmpty(mShowAds) && mShowAds.equals("0")) {
                        fragment = VideoFragment.newInstance(mVideoPlayUrl, "", Video.VideoType.MP4, mVideoTitle, mVideoTitle, mVideoId,
                                mVideoChannelId, mVideoContentType, mVideoShowType, mVideoImage, seekTime, false,
                                "", false, "Inline Detail",false, false,false);
                    }else {
                        fragment = VideoFragment.newInstance(mVideoPlayUrl, videoPreRollAdTagUrl, Video.VideoType.MP4, mVideoTitle, mVideoTitle, mVideoId,
                                mVideoChannelId, mVideoContentType, mVideoShowType, mVideoImage, seekTime, false,
                                "", false, "Inline Detail",false, false,false);
                    }
                }
                // add rather than replace is fine here because the null check above proved the
                // slot empty.
                mTransaction.add(R.id.video_container, fragment);
                mTransaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        bIsFragmentAttached = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mid-ad settings are read before loadArguments, since that call may start playback
        // straight away.
        midAdsEnabled = AdUtils.isVideoDetailMidAdsEnable();
        if (midAdsEnabled) {
            midAdsId = AdUtils.getVideoDetailMidAdsId();
        }
        // Runs before any view exists, so playback or a download can begin during onCreate.
        loadArguments();
        // Without this call, onCreateOptionsMenu would not be invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater mMenuInflater) {
        // Only share stays visible; the null checks guard menu items that the inflated resource
        // might not define.
        mMenuInflater.inflate(R.menu.detail_menu_video, menu);
        if (menu.findItem(R.id.menu_quality) != null) {
            menu.findItem(R.id.menu_quality).setVisible(false);
        }
        if (menu.findItem(R.id.pip) != null) {
            menu.findItem(R.id.pip).setVisible(false);
        }
        if (menu.findItem(R.id.live_tv_menu_share) != null) {
            menu.findItem(R.id.live_tv_menu_share).setVisible(true);
        }
        super.onCreateOptionsMenu(menu, mMenuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater mInflater, @Nullable ViewGroup mContainer, @Nullable Bundle mbundle) {
        View mParentView;
        mParentView = mInflater.inflate(R.layout.fragment_video_inline_detail, mContainer, false);
        initViews(mParentView);
        return mParentView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        bIsFragmentAttached = false;
        LogUtils.LOGD("Video", "Detached");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Share builds and sends the item; the PiP item is consumed with no action, so the
        // superclass never sees it.
        if (id == R.id.live_tv_menu_share) {
            shareUsingIntent();
            return true;
        } else if (id == R.id.pip) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ads are hidden on pause only when picture-in-picture is enabled.
        if (getActivity() != null && ApplicationUtils.pipEnabled(getActivity())) {
            hideVideosMidAds();
            mIsViewShown = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onVideoAvailable(Videos videos, boolean isCached, FrameLayout mediaContainer) {
        // A null or empty list is ignored silently. Only the first item is used, and it overwrites
        // the argument fields except mShowAds, which keeps its argument value.
        if (videos != null && videos.getVideoList() != null && !videos.getVideoList().isEmpty()) {
            VideoItem video = videos.getVideoList().get(0);

            mVideoPlayUrl = video.mediaFilePath;
            mVideoTitle = video.getVideoTitle();
            mVideoDescription = video.getVideoDescription();
            mVideoWeblink = video.link;
            mVideoPubDate = video.pubDate;
            mVideoDuration = video.media_duration;
            mVideoId = video.id;
            mVideoChannelId = video.getMediaChannel();
            mVideoContentType = video.getMediaContentType();
            mVideoShowType = video.getMediaShow();
            mVideoImage = video.media_fullImage;
            playVideo(mSeekTime);

        }
    }

    /**
     * Passes this fragment as the success listener. On failure, status codes that
     * InlineLinkManager treats as redirects are retried against the Location header through
     * retryDownload. Any other code shows a toast. A failure with no network response shows a
     * toast only while the fragment still has an activity.
     */
    public final void downloadVideo(String url) {
        NewsManager.getInstance().downloadVideoItem(getActivity(), url, InLineVideoDetailFragment.this,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null && error.networkResponse != null) {
                            int code = error.networkResponse.statusCode;
                            if (InlineLinkManager.getNewsInstance().isUrlRedirected(code)) {
                                Map<String, String> headers = error.networkResponse.headers;
                                String redirectUrl = headers.get("Location");
                                LogUtils.LOGD(TAG, "Location: " + redirectUrl);
                                retryDownload(InLineVideoDetailFragment.this, redirectUrl);
                            } else {
                                UiUtil.showToastS("Not able to fetch video.");
                            }
                        } else {
                            if (getActivity() != null) {
                                UiUtil.showToastS("Not able to fetch video.");
                            }
                        }
                    }
                }, false, null);
    }

    /**
     * An empty or null play URL does nothing. A connected cast device gets remote playback plus
     * the cast screen; otherwise a local player is added at seektime. Any exception is logged to
     * Crashlytics instead of being thrown.
     */
    public final void playVideo(long seektime) {
        try {
            if (!TextUtils.isEmpty(mVideoPlayUrl)) {
                if (isAppConnectedToCastDevice()) {
                    playVideoRemote();
                    addCastScreenFragment();

                } else {
                    addVideoFragment(seektime);
                }
            }
        } catch (Exception e) {
            CrashlyticsHandler.Companion.getInstance().logCrash(e + "in Catch block");
        }
    }

    /**
     * The bundle is used as given and must carry the keys loadArguments reads.
     */
    public static Fragment getInstance(Bundle mExtras) {
        Fragment mFragment = new InLineVideoDetailFragment();
        mFragment.setArguments(mExtras);
        return mFragment;
    }


    /**
     * Leaves the id, image, section, ad and seek keys unset, so those fields load as null or 0.
     */
    public static Fragment getInstance(String mTitle, String mDescription, String mPlayUrl, String mLink) {
        Fragment mFragment = new InLineVideoDetailFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString(VIDEO_TITLE, mTitle);
        mBundle.putString(VIDEO_DESCRIPTION, mDescription);
        mBundle.putString(VIDEO_PLAY_URL, mPlayUrl);
        mBundle.putString(VIDEO_LINK, mLink);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    /**
     * Without arguments no field is set and nothing plays. The "is_deeplink_url" flag takes
     * precedence over "from_deeplink"; either one downloads the item instead of playing, and only
     * the fallback plays immediately.
     */
    public final void loadArguments() {
        Bundle mBundleData = getArguments();
        if (mBundleData == null) {
            return;
        }

        mChannelName = mBundleData.getString("video_channel_name");
        mNodeType = mBundleData.getString("video_node_type");

        mVideoTitle = mBundleData.getString(VIDEO_TITLE);
        mVideoDescription = mBundleData.getString(VIDEO_DESCRIPTION);
        mVideoPlayUrl = mBundleData.getString(VIDEO_PLAY_URL);
        mVideoImage = mBundleData.getString(VIDEO_IMAGE);
        mVideoWeblink = mBundleData.getString(VIDEO_LINK);
        mVideoId = mBundleData.getString(VIDEO_ID);
        mVideoPubDate = mBundleData.getString(VIDEO_PUBDATE);
        mVideoDuration = mBundleData.getString(VIDEO_DURATION);
        String videoSection = mBundleData.getString(VIDEO_SECTION);
        mVideoChannelId = mBundleData.getString(VIDEO_CHANNEL_ID);
        mVideoContentType = mBundleData.getString(VIDEO_CONTENT_TYPE);
        mVideoShowType = mBundleData.getString(VIDEO_SHOW_TYPE);
        mShowAds = mBundleData.getString(VIDEO_SHOW_ADS);

        // Bundle.getLong returns 0 for a missing key, so playback then starts from the beginning.
        mTotaltime = mBundleData.getLong("video_total_time");
        mSeekTime = mBundleData.getLong("video_seek_time");

        if (mBundleData.getBoolean("is_deeplink_url")) {
            String deepLinkVideoUrl = getArguments().getString("deep_link_url");
            downloadVideo(deepLinkVideoUrl);
        } else if (mBundleData.getBoolean("from_deeplink")) {
            // Builds the fetch URL from the video id read above, so that id must be present in the
            // arguments.
            String videoUrl = UrlUtils.getVideoUrl(mVideoId, getActivity());
            downloadVideo(videoUrl);
        } else {
            playVideo(mSeekTime);
        }
    }

    /**
     * Releases only a local VideoFragment; a cast screen in the same slot is left alone.
     */
    public void releaseVideoPlayer() {
        FragmentManager mFragmentManager = getChildFragmentManager();
        Fragment mFragment = mFragmentManager.findFragmentById(R.id.video_container);
        if (mFragment != null && mFragment instanceof VideoFragment) {
            ((VideoFragment) mFragment).releasePlayer();
        }
    }

    /**
     * Routes the redirect retry from the anonymous error listener back through downloadVideo,
     * which issues a new request for each redirect.
     */
    public static void retryDownload(InLineVideoDetailFragment fragment, String url) {
        fragment.downloadVideo(url);
    }

    public void setScreenName() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // True only once the view has been created, whatever the visibility value passed in.
        mIsViewShown = getView() != null;
    }

    @Override
    public void hideCastOptionFromOptionMenu() {

    }

    /**
     * The link is decoded and then HTML-unescaped, and the title is HTML-unescaped. A live (m3u8)
     * URL whose node type contains "livetv" becomes "player". A live URL with an empty or "-" node
     * type, and any non-live URL, becomes "video". A live URL with another node type, for example
     * "news", leaves itemType at its default.
     */
    public final void shareUsingIntent() {
        ShareItem mShareItem = new ShareItem();
        String title = getVideoTitle();
        String link = getVideoPathUrl();
        String desc = getVideoDescription();
        if (!TextUtils.isEmpty(link)) {
            mShareItem.link = Html.fromHtml(ApplicationUtils.decodeString(link)).toString();
        }
        if (!TextUtils.isEmpty(title)) {
            mShareItem.title = Html.fromHtml(title).toString();
        }
        if (mVideoPlayUrl != null && mVideoPlayUrl.contains("m3u8") && !TextUtils.isEmpty(mNodeType) && (!mNodeType.equals("-"))) {
            if (mNodeType.contains("livetv")) {
                mShareItem.itemType = "player";
            }
        } else {
            mShareItem.itemType = "video";
        }
        mShareItem.desc = desc;
        mShareItem.itemID = getVideoId();
        // Live streams with a channel name are filed under that channel, for example "News 24";
        // everything else goes under "video".
        if (mVideoPlayUrl != null && mVideoPlayUrl.contains("m3u8") && !TextUtils.isEmpty(mChannelName)) {
            mShareItem.category = mChannelName;
        } else {
            mShareItem.category = "video";
        }
        ShareUtil.shareVideoPLayItem(getActivity(), mShareItem);
    }
}
