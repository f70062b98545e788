/*
 * Full-screen screen that plays a live TV channel and can run picture-in-picture through
 * PipActivity. On a fresh create, loadLiveTvDetails reads the launch extras and fetches the
 * channel details from the configured "livetv-stream" endpoint. It then picks a stream URL from
 * the response, or shows a blocked-channel image, and places a LiveTvPlayFragment into
 * fullscreen_content. Back presses, rotation and destruction all reach into that fragment's child
 * media_container to find the VideoFragment, so they can leave fullscreen or release the player.
 * onResume records this class as the current activity in LifecycleUtil, and onDestroy clears it.
 */
package com.velvino.core.livetv.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.velvino.core.R;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.io.response.LiveTvUrlDetails;
import com.velvino.core.livetv.dto.LiveTvDetailNewResponse;
import com.velvino.core.ui.PipActivity;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.CrashlyticsHandler;
import com.velvino.core.utils.LifecycleUtil;
import com.velvino.core.utils.LocaleHelper;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.video.videoplayerutil.VideoFragment;

import org.jetbrains.annotations.NotNull;

public class LiveTVPlayActivity extends PipActivity {
    private static final int RQ_LIVE_TV = 1001;
    /**
     * Starts empty and is then overwritten from the extras; it becomes null if the name key is
     * missing.
     */
    private String mLiveTvName = "";
    /**
     * Taken from the extras first; when that is empty, the response's thumbnail image is used
     * instead.
     */
    private String mShowImgUrlCasting ="";
    private Toolbar mActionBarToolbar;

    private boolean mIsBannerAdsDisabled;

    /**
     * Does nothing when the launch intent has no extras. The stream fetch is asynchronous, so the
     * fragment is added later, inside the success callback.
     */
    public final void loadLiveTvDetails() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mLiveTvName = extras.getString(LiveTvPlayFragment.LIVETV_NAME);
            String showname = extras.getString(LiveTvPlayFragment.LIVETV_SHOW_NAME);
            final String PIP_MODE = extras.getString(LiveTvPlayFragment.LIVETV_PIP_MODE);
            mShowImgUrlCasting = extras.getString(LiveTvPlayFragment.LIVETV_SHOW_IMAGE_URL);
            // getInt returns 0 when either position key is absent.
            final int navigationPosition = extras.getInt("navigation_position");
            final int sectionPosition = extras.getInt("section_position");
            final String livetv_nodetype = extras.getString("nodetype");
            GAAnalyticsHandler.INSTANCE.pushScreenView(this, "Live TV Detail - " + mLiveTvName, "");
            LogUtils.LOGD("Channel response :", mLiveTvName);
            // When this config entry is missing or has an empty URL, no request is made and the
            // error toast below is shown instead.
            Api api = ConfigManager.getInstance().getCustomApiObj("livetv-stream");
            if (api != null && !TextUtils.isEmpty(api.getUrl())) {
                final LiveTvUrlDetails liveTvUrlDetails = new LiveTvUrlDetails();
                liveTvUrlDetails.getLiveTvDetails(api.getUrl(), mLiveTvName, new LiveTvUrlDetails.LiveTvExternalCallbacks() {
                    @Override
                    public void onLiveTvError(@NotNull Exception exception) {
                        Toast.makeText(LiveTVPlayActivity.this, getResources().getString(R.string.login_error_msg), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onLiveTvSuccess(@Nullable LiveTvDetailNewResponse liveTvDetailNewResponse) {
                        String _livetvUrl = "";
                        String shareUrl = liveTvDetailNewResponse.getShareurl();
                        // Stays empty except for the non-subscribed, non-background case, where
                        // the asset key comes from the response.
                        String assetId = "";
                        if (TextUtils.isEmpty(mShowImgUrlCasting)){
                            mShowImgUrlCasting = liveTvDetailNewResponse.getThumb_image();
                        }
                        // "1" switches playback to the background stream
                        if (liveTvDetailNewResponse.getSwitchtobg().equalsIgnoreCase("1")) {
                            // Subscribers get the HD variant of either stream. For example, a
                            // switchtobg of "1" for a subscriber picks bgurlhd, while "0" for a
                            // non-subscriber picks url plus asset_key.
                            if (PreferencesManager.getInstance(LiveTVPlayActivity.this).getIsSubscribedUser()) {
                                _livetvUrl = liveTvDetailNewResponse.getBgurlhd();
                            } else {
                                _livetvUrl = liveTvDetailNewResponse.getBgurl();
                            }
                        } else {
                            if (PreferencesManager.getInstance(LiveTVPlayActivity.this).getIsSubscribedUser()) {
                                _livetvUrl = liveTvDetailNewResponse.getUrlhd();
                            } else {
                                _livetvUrl = liveTvDetailNewResponse.getUrl();
                                assetId = liveTvDetailNewResponse.getAsset_key();
                            }
                        }

                        LogUtils.LOGD("Channel PLay url  :", _livetvUrl);
                        // The blocked check runs before the URL check, so a blocked title shows
                        // the image and adds no player even when a URL exists.
                        if(LocaleHelper.Companion.isBlocked(liveTvDetailNewResponse.getTitle())) {
                            showBlockedImage();
                            return;
                        }
                        // An empty URL leaves the screen without a player, and no message is
                        // shown.
                        if (!TextUtils.isEmpty(_livetvUrl)) {

                            FragmentManager fragmentManager = getSupportFragmentManager();

                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.replace(R.id.fullscreen_content, LiveTvPlayFragment.getInstance(mLiveTvName, PIP_MODE, _livetvUrl, showname, mShowImgUrlCasting, shareUrl, navigationPosition, sectionPosition, false, livetv_nodetype,assetId), "lievtvplay");
                            try {
                                // commitAllowingStateLoss lets the commit go through even if the
                                // network result arrives after the state was saved. If it still
                                // throws IllegalStateException, the message is logged and the
                                // commit is called again.
                                transaction.commitAllowingStateLoss();
                            }catch(IllegalStateException e){
                                CrashlyticsHandler.Companion.getInstance().logCrash("LiveTVPlayActivity"+e.getMessage());
                                transaction.commitAllowingStateLoss();
                            }
                        }
                    }
                });

            } else {
                // Same message as the fetch-error path, so a missing configuration looks to the
                // user like a failed request.
                Toast.makeText(this, getResources().getString(R.string.login_error_msg), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * The image URL comes from the "livetv_blocked_locales" config entry; when that entry is
     * absent, the method returns and nothing is shown.
     */
    public void showBlockedImage(){
        Api api=ConfigManager.getInstance().getCustomApiObj("livetv_blocked_locales");
        if(null==api){
            return;
        }
        ImageView imageView=findViewById(R.id.blocked_image);
        imageView.setVisibility(View.VISIBLE);
        Glide.with(this).load(api.getFullImg()).into(imageView);
        imageView.setClickable(false);
    }
    /**
     * Looks up the toolbar once, installs it as the action bar with an empty title and caches it.
     * If the view is not found, the method returns null and looks again on the next call.
     */
    public Toolbar getToolbar() {
        if (mActionBarToolbar == null) {
            mActionBarToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
            if (mActionBarToolbar != null) {
                setSupportActionBar(mActionBarToolbar);
                setTitle("");
            }
        }
        return mActionBarToolbar;
    }

    @Override
    public void closeBannerAds() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {

        // The player lives two levels down: the play fragment sits in fullscreen_content, and its
        // child VideoFragment sits in media_container.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fullscreen_content);
        Fragment mediaFragment = null;
        if (fragment != null) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            mediaFragment = childFragmentManager.findFragmentById(R.id.media_container);
        }
        if (mediaFragment != null && mediaFragment instanceof VideoFragment) {
            boolean fullscreen = ((VideoFragment) mediaFragment).isFullscreen();
            // While in fullscreen, back only forces portrait orientation and the activity stays
            // open.
            if (fullscreen) {
                setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                // The player is released before the activity finishes, so playback does not
                // outlive the screen.
                if (fragment != null && fragment instanceof LiveTvPlayFragment) {
                    ((LiveTvPlayFragment) fragment).releaseVideoPlayer();
                    LogUtils.LOGD("IMA", "back press called");
                }
                super.onBackPressed();
            }
        } else {
            // With no VideoFragment found, back behaves like the non-fullscreen case.
            if (fragment != null && fragment instanceof LiveTvPlayFragment) {
                ((LiveTvPlayFragment) fragment).releaseVideoPlayer();
                LogUtils.LOGD("IMA", "back press called");
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fullscreen_content);
        Fragment mediaFragment = null;
        if (fragment != null) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            mediaFragment = childFragmentManager.findFragmentById(R.id.media_container);
        }
        // Keeps fullscreen in step with orientation: landscape turns fullscreen on, and portrait
        // turns it off. The isFullscreen checks stop toggleFullscreen from flipping a state that
        // already matches.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mediaFragment != null && mediaFragment instanceof VideoFragment) {
                if (!((VideoFragment) mediaFragment).isFullscreen())
                    ((VideoFragment) mediaFragment).toggleFullscreen();
            }
        }

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (mediaFragment != null && mediaFragment instanceof VideoFragment) {
                if (((VideoFragment) mediaFragment).isFullscreen())
                    ((VideoFragment) mediaFragment).toggleFullscreen();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_livetv);
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.status_color_livetv));
        // Runs only on a fresh create; after recreation the fragment manager restores the play
        // fragment, so the details are not fetched again.
        if (savedInstanceState == null) {
            loadLiveTvDetails();
        }
        mIsBannerAdsDisabled = false;
    }

    @Override
    public void onDestroy() {
        try {
            // Wrapped in try so a failure while releasing is logged and super.onDestroy still
            // runs.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fullscreen_content);
            if (fragment != null && fragment instanceof LiveTvPlayFragment) {
                ((LiveTvPlayFragment) fragment).releaseVideoPlayer();
                LogUtils.LOGD("IMA", "back press called");
            }
        }catch (Exception ex){
            CrashlyticsHandler.Companion.getInstance().logCrash(ex.toString());
        }
        super.onDestroy();
        // Cleared after super.onDestroy, undoing the record made in onResume.
        LifecycleUtil.setCurrentActivity(null);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Called here because the content view set in onCreate now exists, so the toolbar can be
        // found.
        mActionBarToolbar = getToolbar();
    }

    @Override
    public void onResume() {
        // isInPictureInPictureMode needs API 26, hence the version guard. While in PiP, the
        // cube-dismiss preference is set to true before the activity resumes.
        if (ApplicationUtils.isOreoAndAbove() && this.isInPictureInPictureMode()) {
            PreferencesManager.getInstance(LiveTVPlayActivity.this).setCubeDismiss(true);
        }
        super.onResume();
        // Records which activity is in the foreground; onDestroy sets this back to null.
        LifecycleUtil.setCurrentActivity(this.getClass());
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }
}
