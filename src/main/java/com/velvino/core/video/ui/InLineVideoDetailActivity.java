/*
 * Plays one video inline, with metadata taken from the launching intent. On first creation the
 * activity places an InLineVideoDetailFragment in play_container. A deep-link intent makes it
 * download the video item through NewsManager, following HTTP redirects by issuing a new download
 * for the Location URL. When video data arrives in onVideoAvailable, the activity copies the first
 * item into its fields and adds a VideoFragment, HLS or MP4, but only if play_container is still
 * empty. Banner ads live in adContainer. Whether that container shows depends on the show-ads
 * extra, the subscription flag, the inline fragment's mid-roll ad settings and orientation
 * changes, which also switch the player in and out of fullscreen. Landscape is requested on every
 * resume.
 */
package com.velvino.core.video.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.ads.ui.BannerAdFragment;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.inline.io.InlineLinkManager;
import com.velvino.core.io.NewsManager;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.FragmentHelper;
import com.velvino.core.utils.LifecycleUtil;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.video.dto.VideoItem;
import com.velvino.core.video.dto.Videos;
import com.velvino.core.video.videoplayerutil.VideoFragment;
import com.velvino.core.video.videoplayerutil.ima.player.Video;

public class InLineVideoDetailActivity extends BaseActivity implements BaseFragment.OnVideoItemAvailbleListener {

    private static final String TAG = "InLineVideoDetailActivity";
    public static final String VIDEO_ID = "video_item_id";
    public static final String VIDEO_TITLE = "video_item_title";
    public static final String VIDEO_DESCRIPTION = "video_item_desc";
    public static final String VIDEO_IMAGE = "video_item_image";
    public static final String VIDEO_DURATION = "video_item_duration";
    public static final String VIDEO_PLAY_URL = "video_item_path";
    public static final String VIDEO_LINK = "video_item_link";
    public static final String VIDEO_NODE_TYPE = "video_node_type";
    public static final String VIDEO_SECTION = "video_section";
    public static final String VIDEO_CONTENT_TYPE = "video_content_type";
    public static final String VIDEO_CHANNEL_ID = "video_channel_id";
    public static final String VIDEO_CHANNEL_NAME = "video_channel_name";
    public static final String VIDEO_CHANNEL_NAME2 = "video_channel_name2";
    public static final String VIDEO_SHOW_TYPE = "video_show_type";
    public static final String VIDEO_SHOW_ADS = "video_show_ads";
    public static final String VIDEO_TOTAL_TIME = "video_total_time";
    public static final String VIDEO_SEEK_TIME = "video_seek_time";
    public static final String VIDEO_ADS_URL = "video_ads_url";

    private Toolbar mToolbar;
    private int mClickedListPos;
    /**
     * -1 means no bottom-bar tab was passed in. readIntentExtras sets it from
     * "selected_bottom_nav_pos".
     */
    private int mActiveBottomTabPos = -1;
    private String mVideoTitle = "", mVideoPlayUrl = "", mVideoId = "";
    private String mNodeType = "",mShowAds;
    public String mVideoPubDate;
    public String mVideoDescription;
    public String mVideoWeblink;
    public String mVideoImage;
    public String mVideoDuration;
    public String mVideoContentType;
    public String mVideoChannelId;
    public String mVideoShowType;
    private long mTotaltime;
    private long mSeekTime;
    private boolean mHandleTabChange;
    /**
     * Set through setIsCubeClicked. restoreBottomBarSelection consumes it on the next resume to
     * reselect mActiveBottomTabPos once.
     */
    private boolean bIsCubeClicked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_inline);

        // Intent extras are read before anything else, because the banner check below depends on
        // mShowAds, which this sets.
        readIntentExtras();
        setIsDetailPage(true);
        setupToolbar();

        // Draw a colored status bar instead of a translucent one
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.status_color_livetv));

        // Only on first creation. After recreation, the fragment manager restores the existing
        // fragment itself, and adding it again would stack a second one.
        if(savedInstanceState == null) {
            addVideoPlayFragment();
        }

        // Banners load only when the show-ads extra is present and is not "0". A missing extra
        // means no banner here.
        if(!TextUtils.isEmpty(mShowAds) && !mShowAds.equals("0")) {
            loadBannerAdFromIntent();
        }
    }

    public void addVideoPlayFragment(){
        // Without extras no fragment is added at all. Otherwise the fragment receives the whole
        // extras bundle unchanged.
        if(getIntent().getExtras() != null) {
            setTitle("");
            FragmentHelper.replaceFragment(InLineVideoDetailActivity.this, R.id.play_container, InLineVideoDetailFragment.getInstance(getIntent().getExtras()));
        }
    }

    private void onToolbarNavigationClick(View view) {
        InLineVideoDetailActivity.this.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cleared on pause and set again in onResume, so LifecycleUtil holds this class only while
        // it is in the foreground.
        LifecycleUtil.setCurrentActivity(null);
    }


    @Override
    public void onResume() {
        super.onResume();
        restoreBottomBarSelection();
        LifecycleUtil.setCurrentActivity(this.getClass());
        lockLandscapeOrientation();

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The inline fragment's player is released after the default back handling has run.
        releaseVideoPlayer2();

    }

    public final void setupToolbar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        mToolbar.setTitleTextColor(UiUtil.getColorWrapper(this, R.color.hamburger_icn_color));
        mToolbar.setTitle("");
        configureToolbar(mToolbar);
    }

    public final void configureToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }
        // The back arrow is tinted with the same color as the title, using SRC_ATOP, so the
        // arrow's shape keeps the new color.
        Drawable upArrow = ContextCompat.getDrawable(InLineVideoDetailActivity.this, R.drawable.abc_ic_ab_back_material);
        upArrow.setColorFilter(UiUtil.getColorWrapper(this, R.color.hamburger_icn_color), PorterDuff.Mode.SRC_ATOP);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(upArrow);

        }
        // Routing the arrow through onBackPressed means it also releases the player.
        toolbar.setNavigationOnClickListener(this::onToolbarNavigationClick);
    }


    public final void restoreBottomBarSelection() {
        if (bIsCubeClicked) {
            mHandleTabChange = false;
            // Reselects the tab recorded from the intent, then clears the flag so this runs only
            // once per click.
            selectBottomBarItem(mActiveBottomTabPos);
            setIsCubeClicked(false);
        }
    }

    public final void readIntentExtras() {

        if (getIntent().getExtras() != null) {

            mActiveBottomTabPos = getIntent().getIntExtra("selected_bottom_nav_pos", -1);
            mClickedListPos = getIntent().getIntExtra("deep_link_pos", -1);

            mNodeType = getIntent().getStringExtra(VIDEO_NODE_TYPE);
            mVideoTitle = getIntent().getStringExtra(VIDEO_TITLE);
            mVideoDescription = getIntent().getStringExtra(VIDEO_DESCRIPTION);
            mVideoImage = getIntent().getStringExtra(VIDEO_IMAGE);
            mVideoPlayUrl = getIntent().getStringExtra(VIDEO_PLAY_URL);
            mVideoWeblink = getIntent().getStringExtra(VIDEO_LINK);
            mVideoId = getIntent().getStringExtra(VIDEO_ID);
            mVideoDuration = getIntent().getStringExtra(VIDEO_DURATION);
            getIntent().getStringExtra(VIDEO_SECTION);
            mVideoChannelId = getIntent().getStringExtra(VIDEO_CHANNEL_ID);
            mVideoContentType = getIntent().getStringExtra(VIDEO_CONTENT_TYPE);
            mVideoShowType = getIntent().getStringExtra(VIDEO_SHOW_TYPE);
            mShowAds = getIntent().getStringExtra(VIDEO_SHOW_ADS);
            // Both default to 0 when absent. mSeekTime later becomes the start position passed to
            // VideoFragment.
            mTotaltime=getIntent().getLongExtra(VIDEO_TOTAL_TIME,0);
            mSeekTime=getIntent().getLongExtra(VIDEO_SEEK_TIME,0);
            // "is_deeplink_url" takes precedence and downloads "deep_link_url" as given. Otherwise
            // "from_deeplink" builds the URL from the video id through UrlUtils.
            if (getIntent().getBooleanExtra("is_deeplink_url", false)) {
                downloadVideoItem2(getIntent().getStringExtra("deep_link_url"));
            } else if(getIntent().getBooleanExtra("from_deeplink", false)) {
                downloadVideoItem2(UrlUtils.getVideoUrl(mVideoId, this));
            }


        }

    }

    public void setIsCubeClicked(boolean bIsCubeClicked) {
        this.bIsCubeClicked = bIsCubeClicked;
    }

    @Override
    public void onVideoAvailable(Videos videos, boolean isAutoPlay, FrameLayout frmContainerIma) {

        // A null object, a missing list or an empty list is ignored. Only the first item is used,
        // and its values overwrite those read from the intent.
        if (videos != null && videos.getVideoList() != null && !videos.getVideoList().isEmpty()) {
            final VideoItem videoItem = (VideoItem) videos.getVideoList().get(0);
            mVideoPlayUrl = videoItem.mediaFilePath;
            mVideoTitle = videoItem.getVideoTitle();
            mVideoDescription = videoItem.getVideoDescription();
            mVideoWeblink = videoItem.link;
            mVideoPubDate = videoItem.pubDate;
            mVideoDuration = videoItem.media_duration;
            mVideoId = videoItem.id;
            mVideoChannelId = videoItem.getMediaChannel();
            mVideoContentType = videoItem.getMediaContentType();
            mVideoShowType = videoItem.getMediaShow();
            mVideoImage = videoItem.media_fullImage;

            // Passes the seek time that came from the intent, or 0 if there was none.
            attachVideoFragment(mSeekTime);


        }
    }

    /**
     * The parameter shadows the field of the same name; the caller in this class passes the field.
     */
    public final void attachVideoFragment(long mSeekTime) {
        LogUtils.LOGE("Video", "attached");
        String preRollVideoAdId = AdUtils.getVideoPreRollAdId();

        AdUtils.isVideoPreRollEnabledForFAN();
        final FragmentManager fragmentManager = getSupportFragmentManager();

        // Adds a player only when nothing occupies play_container. This keeps repeated callbacks
        // from stacking players, but also means no player is added while another fragment is
        // there.
        if (fragmentManager.findFragmentById(R.id.play_container) == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            // HLS is chosen whenever "m3u8" appears anywhere in the URL. For example,
            // ".../index.m3u8?t=1" gives HLS, while ".../clip.mp4" gives MP4.
            if (mVideoPlayUrl.contains("m3u8")) {

                VideoFragment videoFragment;
                // A show-ads value of exactly "0" passes an empty pre-roll ad id. A null, empty or
                // any other value passes the configured pre-roll id.
                if(!TextUtils.isEmpty(mShowAds) && mShowAds.equals("0")) {
                    videoFragment = VideoFragment.newInstance(mVideoPlayUrl,
                            "",
                            Video.VideoType.HLS,
                            mVideoTitle, mVideoTitle,
                            mVideoId, mVideoChannelId, mVideoContentType, mVideoShowType, mVideoImage, mSeekTime, true, "",
                            false,
                            "Inline Detail", false, false, false);
                }
                else {
                    videoFragment = VideoFragment.newInstance(mVideoPlayUrl,
                            preRollVideoAdId,
                            Video.VideoType.HLS,
                            mVideoTitle, mVideoTitle,
                            mVideoId, mVideoChannelId, mVideoContentType, mVideoShowType, mVideoImage, mSeekTime, true, "",
                            false,
                            "Inline Detail", false, false, false);
                }

                fragmentTransaction.add(R.id.play_container, videoFragment);
            } else {
                VideoFragment videoFragment;
                if(!TextUtils.isEmpty(mShowAds) && mShowAds.equals("0")) {
                     videoFragment =   VideoFragment.newInstance(mVideoPlayUrl,
                            "",
                            Video.VideoType.MP4,
                            mVideoTitle, mVideoTitle,
                            mVideoId, mVideoChannelId, mVideoContentType, mVideoShowType, mVideoImage, mSeekTime, false, "",
                            false,
                            "Inline Detail", false, false, false);

                }
                else{
                    videoFragment = VideoFragment.newInstance(mVideoPlayUrl,
                            preRollVideoAdId,
                            Video.VideoType.MP4,
                            mVideoTitle, mVideoTitle,
                            mVideoId, mVideoChannelId, mVideoContentType, mVideoShowType, mVideoImage, mSeekTime, false, "",
                            false,
                            "Inline Detail", false, false, false);
                }

                fragmentTransaction.add(R.id.play_container, videoFragment);
            }
            // Allows state loss because this can run from a network callback after the state has
            // been saved. Committing normally would then throw; this way the add may simply be
            // missing after a restore.
            fragmentTransaction.commitAllowingStateLoss();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        System.out.println("Config_Changes :" + newConfig.orientation);

        Fragment videoFragment=null;
        // The VideoFragment is a child of the fragment in play_container, inside its
        // video_container.
        Fragment inLineMovieDetailFragment=getSupportFragmentManager().findFragmentById(R.id.play_container);
       if (inLineMovieDetailFragment != null) {
            videoFragment = inLineMovieDetailFragment.getChildFragmentManager().findFragmentById(R.id.video_container);
        }

        // Fullscreen is toggled only when the player's state disagrees with the new orientation,
        // so a repeated orientation event does not toggle it back.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ) {
            if (videoFragment!= null && videoFragment instanceof VideoFragment) {
                VideoFragment topVideo = (VideoFragment) videoFragment;
                if (!topVideo.isFullscreen()) {
                    hideAdContainer();
                    topVideo.toggleFullscreen();
                }
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (videoFragment!= null && videoFragment instanceof VideoFragment) {
                VideoFragment topVideo = (VideoFragment) videoFragment;
                if (topVideo.isFullscreen()) {
                    showAdContainer();
                    topVideo.toggleFullscreen();
                    // Leaving fullscreen reloads the banner under the same show-ads rule that
                    // onCreate uses.
                    if(!TextUtils.isEmpty(mShowAds) && !mShowAds.equals("0")) {
                        loadBannerAdFromIntent();
                    }
                }
            }
        }
    }


    @Override
    public void showIMBannerAd(boolean isTop, boolean isBottom, boolean isSide) {
        // Ignores the position flags and only recomputes visibility.
        updateAdVisibility();
    }

    public final void updateAdVisibility() {

        final FragmentManager fragmentManager = getSupportFragmentManager();

        // When the inline fragment has mid-roll ads configured, the banner is hidden. Otherwise it
        // is shown and the content margins make room for its height.
        if (isInlineVideoPlaying(fragmentManager)) {

            if (fragmentManager.findFragmentById(R.id.adContainer) != null) {
                hideAdContainer();
            }
        }

        else {
            if (fragmentManager.findFragmentById(R.id.adContainer) != null) {
                showAdContainer();
                // Margins change only if the container view exists and actually ended up visible.
                if(findViewById(R.id.adContainer)!=null && findViewById(R.id.adContainer).getVisibility()==View.VISIBLE)
                reAdjustContainerHolderGivenMargins(true, (int) getResources().getDimension(R.dimen.banner_ad_container_height));
            }

        }
    }

    public final boolean isInlineVideoPlaying(FragmentManager fragmentManager) {

        if (fragmentManager == null) {
            return false;
        }

        final Fragment inlineVideoDetailFragment = fragmentManager.findFragmentById(R.id.play_container);

        // True only if play_container holds an InLineVideoDetailFragment with midAdsEnabled set
        // and a non-empty midAdsId. A null manager or any other fragment gives false.
        return inlineVideoDetailFragment instanceof InLineVideoDetailFragment &&
                ((InLineVideoDetailFragment) inlineVideoDetailFragment).midAdsEnabled &&
                !TextUtils.isEmpty(((InLineVideoDetailFragment) inlineVideoDetailFragment).midAdsId);
    }

    public final void hideAdContainer() {
        // The view is touched only when a fragment occupies adContainer. The same holds for
        // showAdContainer.
        if (getSupportFragmentManager().findFragmentById(R.id.adContainer) != null) {
            findViewById(R.id.adContainer).setVisibility(View.GONE);
        }
    }

    public final void releaseVideoPlayer2() {
        final Fragment inlineVideoFragment = getSupportFragmentManager().findFragmentById(R.id.play_container);
        if(inlineVideoFragment != null && inlineVideoFragment instanceof InLineVideoDetailFragment ) {
            ((InLineVideoDetailFragment) inlineVideoFragment).releaseVideoPlayer();
        }
    }

    @Override
    public void closeBannerAds() {

    }

    @Override
    public void hideIMBannerAd() {
        if (this.findViewById(R.id.adContainer) != null) {
            // Removes the banner-height margin first, then hides the container.
            reAdjustContainerHolderGivenMargins(false, (int) getResources().getDimension(R.dimen.banner_ad_container_height));
            hideAdContainer();
        }

    }

    public final void lockLandscapeOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public final void showAdContainer() {
        if (getSupportFragmentManager().findFragmentById(R.id.adContainer) != null) {
            findViewById(R.id.adContainer).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadBannerAd(int navigationPosition, int sectionPosition, String playVideoLink, boolean isPhotos, int highLightPosition, boolean isLiveTv, boolean isVideo, boolean isHighLightDetail) {
        // The loading flag is cleared before either early return, so a skipped load never leaves
        // it set.
        AdUtils.isBannerAdsLoading = false;
        // Subscribed users never get a banner, and neither does a player with mid-roll ads
        // configured.
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()) {
            return;
        }
        if (isInlineVideoPlaying(getSupportFragmentManager())) {
            return;
        }
        BannerAdFragment mBannerAdFragment = new BannerAdFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_PHOTOS", isPhotos);
        bundle.putBoolean("IS_LIVETV", isLiveTv);
        bundle.putBoolean("IS_VIDEO", isVideo);
        bundle.putBoolean("IS_HIGHLIGHT_DETAIL", isHighLightDetail);
        mBannerAdFragment.setArguments(bundle);
        this.getSupportFragmentManager().beginTransaction().replace(R.id.adContainer, mBannerAdFragment, "AD_FRAGMENT").commitAllowingStateLoss();
        // Runs the replace at once so the lookup by "AD_FRAGMENT" on the next line finds the new
        // fragment. Without it, the lookup could return null before the listener is attached.
        this.getSupportFragmentManager().executePendingTransactions();
        ((BannerAdFragment) InLineVideoDetailActivity.this.getSupportFragmentManager().findFragmentByTag("AD_FRAGMENT")).setAdListener(this);

        showAdContainer();
    }

    public final void loadBannerAdFromIntent() {
        boolean deeplinkStatus=getIntent().getExtras() != null ? getIntent().getExtras().getBoolean("from_deeplink") : false;
        int nPos=getIntent().getExtras().getInt("navigation_position", -1);
        // A navigation position of -1 or a missing one means no banner. For example, navigation 2
        // with no section calls loadBannerAd(2, -1, link, false, -1, false, true, false), marking
        // the ad as a video ad.
        if(nPos!=-1) {
            loadBannerAd(nPos, getIntent().getExtras().getInt("section_position", -1), getIntent().getExtras() != null ? getIntent().getExtras().getString(VIDEO_LINK) : "", false, -1, false, true, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static void retryDownloadFromUrl(InLineVideoDetailActivity inLineVideoDetailActivity, String redirectUrl) {
        // Lets the anonymous error listener start a new download on the activity with the redirect
        // target.
        inLineVideoDetailActivity.downloadVideoItem2(redirectUrl);
    }


    public final void downloadVideoItem2(String itemDeeplinkUrl) {


        NewsManager.getInstance().downloadVideoItem(this, itemDeeplinkUrl, this, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (error != null && error.networkResponse != null) {
                    int statusCode = error.networkResponse.statusCode;

                    // For a status that InlineLinkManager treats as a redirect, the Location
                    // header becomes the next URL, and each further redirect triggers another
                    // request. Any other status shows the not-fetched toast.
                    if (InlineLinkManager.getNewsInstance().isUrlRedirected(statusCode)) {
                        String redirectUrl = error.networkResponse.headers.get("Location");


                        LogUtils.LOGD(TAG, "Location: " + redirectUrl);
                        retryDownloadFromUrl(InLineVideoDetailActivity.this, redirectUrl);
                    } else {
                        UiUtil.showToastS(getString(R.string.message_video_not_fetched));
                    }

                } else {
                    // With no network response, for example a timeout, the toast appears only if
                    // the activity is not finishing.
                    if (!isFinishing())
                        UiUtil.showToastS(getString(R.string.message_video_not_fetched));
                }
            }
        }, false, null);
    }
}
