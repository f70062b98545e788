/*
 * Shows and plays one video, taken from the fragment arguments under the key "parcel", in a
 * TextureVideoView with a VideoControllerView. onActivityCreated fills in the title, description
 * and published-on line, checks the network and sets up the player; playback begins in onPrepared
 * once audio focus is granted. onPause saves the position of a playing video and onResume restores
 * it, and onDMModeStart and onDMModeStop pause and resume it the same way. Accelerometer readings,
 * registered only while resumed, switch between full screen in landscape and the normal portrait
 * layout. The host activity must implement ToolbarListener, AddBarListener and DrawerListener.
 */
package com.cynera.ndtv.cricket.videos.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.CricketApplication;
import com.cynera.ndtv.cricket.common.customviews.TextureVideoView;
import com.cynera.ndtv.cricket.common.customviews.VideoControllerView;
import com.cynera.ndtv.cricket.common.dto.ShareItem;
import com.cynera.ndtv.cricket.common.ui.BaseActivity;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.ui.BaseFragment.FullScreenListener;
import com.cynera.ndtv.cricket.common.ui.HomeActivity;
import com.cynera.ndtv.cricket.common.utilities.NetUtility;
import com.cynera.ndtv.cricket.common.utilities.TimeUtility;
import com.cynera.ndtv.cricket.common.utilities.Utility;
import com.cynera.ndtv.cricket.videos.dto.VideoResultListDTO;

public class VideoDetailsFragment extends BaseFragment implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, FullScreenListener, SensorEventListener {

    private ProgressBar mProgressBar;

    private VideoControllerView mController;

    private AudioManager mAudioManager;

    private VideoResultListDTO mSelectedVideoItem;
    private boolean mFullScreenDone;
    private VideoResultListDTO mVideoItem;

    private TextureVideoView mVideoView;

    private ToolbarListener mToolbarListener;
    private AddBarListener mAddBarListener;
    LinearLayout linear_container;
    /**
     * Set by onPause only when it paused a playing video; onResume then restarts playback at
     * mCurrentPos and clears the flag.
     */
    private boolean mResumeVideo;
    /**
     * Playback position in milliseconds, saved by onPause and by onDMModeStart.
     */
    private int mCurrentPos;

    private SensorManager mSensorManager;

    // 1 while the device is tilted sideways, 0 otherwise, -1 before the first reading
    private int mOrientation = -1;
    private DrawerListener mDrawerListener;
    private boolean mIsFromHome;
    /**
     * True only between onDMModeStart pausing a playing video and onDMModeStop restarting it, so a
     * video the user paused is not restarted.
     */
    private boolean mIsPausedDueToDMMode;
    /**
     * Number of times the player has been set up for the current view.
     */
    private int mVideoPlayedCount = 0;

    /**
     * Times in milliseconds of the last full-screen enter and exit analytics events, used to send
     * each at most once every 10 seconds.
     */
    private long mLastTaggedTimeFullScreenActive = 0;
    private long mLastTaggedTimeFullScreenExit = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each cast throws ClassCastException if the host activity does not implement that
        // interface.
        mToolbarListener = (ToolbarListener) activity;
        mAddBarListener = (AddBarListener) activity;
        mDrawerListener = (DrawerListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.video_details_fragment, container, false);
        mVideoView = (TextureVideoView) rootView.findViewById(R.id.texture_video_view);
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.pb);
        linear_container = rootView.findViewById(R.id.linear_container);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The drawer stays locked closed while this screen is shown; onDetach unlocks it.
        mDrawerListener.setDrawerLayoutMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mVideoItem = getArguments().getParcelable("parcel");

        TextView mTitleTextView = (TextView) getView().findViewById(R.id.title_tv);
        TextView mDescriptionTextView = (TextView) getView().findViewById(R.id.description_tv);
        TextView tv_published_on = (TextView) getView().findViewById(R.id.tv_published_on);

        mTitleTextView.setText(Html.fromHtml(mVideoItem.title));
        mDescriptionTextView.setText(Html.fromHtml(mVideoItem.description));
        StringBuilder publihedOnStr = new StringBuilder();
        publihedOnStr.append(CricketApplication.getAppContext().getString(R.string.label_published_on));
        publihedOnStr.append(" ");
        if (!TextUtils.isEmpty(mVideoItem.pubDate)) {
            tv_published_on.setVisibility(View.VISIBLE);
            // With a zero duration the line shows only the date; otherwise it reads as the
            // published label, the date, " | ", the duration label and the formatted duration.
            if (mVideoItem.duration == 0) {
                tv_published_on.setText(publihedOnStr.toString() + TimeUtility.getLastUpdatedTime(mVideoItem.pubDate));
            } else {
                tv_published_on.setText(publihedOnStr.append(TimeUtility.getLastUpdatedTime(mVideoItem.pubDate)).append(" | ").append(CricketApplication.getAppContext().getString(R.string.label_duration)).append(" ").append(
                        TimeUtility.getVideoDurationFormatted(
                                String.valueOf(mVideoItem.duration),
                                CricketApplication.getAppContext())).toString());
            }
        } else {
            tv_published_on.setVisibility(View.GONE);
        }
        // Stores the item as mSelectedVideoItem, which the pause and full-screen analytics events
        // use.
        trackVideo(mVideoItem);

        // Fetched before the network check, so onResume and onPause can register and unregister
        // the sensor listener even when the method returns early.
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        // The empty listener makes the container clickable, so taps on it are consumed there.
        linear_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        if (!NetUtility.isNetworkAvailable(getActivity())) {
            // With no network, no player is set up: mController and mAudioManager stay null and
            // onPrepared never runs.
            showNoNetworkAlert(getActivity());
            return;
        }
        // The counter keeps the player from being set up twice for the same view; onDestroyView
        // resets it, so a view rebuilt from the back stack gets its player set up again.
        if (mVideoPlayedCount == 0) {
            initVideoView(mVideoItem.filepath);
        }
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showBottomAndTopView();
        }

    }

    @Override
    public void onDestroyView() {
        // Tells local listeners the detail screen has closed, then brings back the toolbar, ad bar
        // and bottom navigation that full screen may have hidden.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(
                new Intent("DETAIL_CLOSED"));
        if (mController != null) {
            mController.hide();
        }
        mToolbarListener.setToolbarVisibility(View.VISIBLE);
        mAddBarListener.setAddbarVisibility(View.VISIBLE);
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideShowBottomNavLayout(true);
            ((BaseActivity) getActivity()).hideShowTooolBar(true);
        }
        mVideoPlayedCount = 0;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (null == getActivity())
            return;
        mDrawerListener.setDrawerLayoutMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        // Undoes the full-screen window flag and forced landscape, stops playback and releases
        // audio focus.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Utility.setPortraitOrientation(getActivity());
        if (null != mVideoView) {
            mVideoView.stopPlayback();
            mVideoView = null;
        }
        if (null != mAudioManager) {
            mAudioManager.abandonAudioFocus(null);
        }
        super.onDetach();
    }

    /**
     * Registers this fragment as the prepared, completion, error and full-screen listener;
     * playback does not start here but in onPrepared.
     */
    private void initVideoView(String videoURI) {
        Log.e("VideoDetail", "initVideoView");
        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        mController = new VideoControllerView(getActivity());
        mVideoView.setMediaController(mController);
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnErrorListener(this);
        mVideoView.setFullScreenListener(this);
        mVideoView.setVideoURI(Uri.parse(videoURI));
        Log.e("VideoUrl", "-" + videoURI + "=" + Uri.parse(videoURI));
        mVideoPlayedCount++;
    }


    @Override
    public void onResume() {
        super.onResume();
        mToolbarListener.setToolbarTitle(getString(R.string.label_video));
        // SENSOR_DELAY_GAME gives frequent readings, so tilting switches modes quickly; onPause
        // unregisters the listener while the screen is not visible.
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        if (mResumeVideo) {
            mVideoView.start();
            mVideoView.seekTo(mCurrentPos);
            mResumeVideo = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this);
        if (mController != null) {
            mController.hide();
        }
        // Only a playing video is paused and flagged, so a video the user had paused stays paused
        // after onResume.
        if (mVideoView.isPlaying()) {
            if (null != mVideoItem) {
                pushScreenEvent("Videos", "Pause", (mSelectedVideoItem.title + " - " + mSelectedVideoItem.id));
                Utility.trackEvents(CricketApplication.getAppContext(), "Videos", "Pause", (mSelectedVideoItem.title + " - " + mSelectedVideoItem.id));
                mVideoView.pause();
                mCurrentPos = mVideoView.getCurrentPosition();
                mResumeVideo = true;
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts only if audio focus is granted; otherwise the progress bar stays visible
        // and no play event is tracked. On success it keeps the screen on and records the page
        // view and play event with the title and id.
        int result = mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            mVideoView.setKeepScreenOn(true);
            mVideoView.start();
            mProgressBar.setVisibility(View.GONE);
            castToTrackListner().onPageVisted("Videos - " + mVideoItem.title + " - " + mVideoItem.id + " - Play");
            pushNonArticleScreenValue("Videos - " + mVideoItem.title + " - " + mVideoItem.id + " - Play");
            castToTrackListner().onEventTriggered("Videos - " + mVideoItem.title + " Play", "");
            pushScreenEvent("Videos - " + mVideoItem.title + " Play", "");
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {


    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        // Returns false, so the error is reported as not handled here.
        return false;
    }


    private void trackVideo(VideoResultListDTO mSelectedVideoItem) {
        this.mSelectedVideoItem = mSelectedVideoItem;
    }

    @Override
    public void onFullscreen() {
        if (getActivity() == null) {
            return;
        }
        if (mController != null) {
            mController.hide();
        }
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Utility.setLandscapeOrientation(getActivity());
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideShowBottomNavLayout(false);
            ((BaseActivity) getActivity()).hideShowTooolBar(false);
            ((BaseActivity) getActivity()).hideBannerAd();

        }
        // On the first call the stored time is 0, so the event is sent. Example: entering full
        // screen at t=0 and again at t=4000 sends one event, and a third entry at t=12000 sends
        // another, since 12000 − 0 > 10000.
        if (mSelectedVideoItem != null && 10000 < System.currentTimeMillis() - mLastTaggedTimeFullScreenActive) {
            pushScreenEvent("Videos", "Full Screen Mode Activated", mSelectedVideoItem.title + " - " + mSelectedVideoItem.id);
            Utility.trackEvents(CricketApplication.getAppContext(), "Videos", "Full Screen Mode Activated", mSelectedVideoItem.title + " - " + mSelectedVideoItem.id);
            mLastTaggedTimeFullScreenActive = System.currentTimeMillis();
        }
    }

    @Override
    public void onExitFullScreen() {
        if (getActivity() == null) {
            return;
        }
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideShowBottomNavLayout(true);
            ((BaseActivity) getActivity()).hideShowTooolBar(true);
            ((BaseActivity) getActivity()).showBannerAd();
        }
        if (mController != null) {
            mController.hide();
        }
        Utility.setPortraitOrientation(getActivity());

        // Uses the same 10-second spacing as the enter event, with its own timestamp.
        if (mSelectedVideoItem != null && 10000 < System.currentTimeMillis() - mLastTaggedTimeFullScreenExit) {
            pushScreenEvent("Videos", "Full Screen Mode Exit", mSelectedVideoItem.title + " - " + mSelectedVideoItem.id);
            Utility.trackEvents(CricketApplication.getAppContext(), "Videos", "Full Screen Mode Exit", mSelectedVideoItem.title + " - " + mSelectedVideoItem.id);
            mLastTaggedTimeFullScreenExit = System.currentTimeMillis();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Little gravity along the y axis means the device is held sideways
        if (event.values[1] < 2.5 && event.values[1] > -6.5) {
            // Only a change of state triggers full screen or exit; the first reading and repeated
            // readings in the same state do nothing. An upright phone reads about 9.8 on y and
            // exits full screen, while one on its side reads about 0 and enters it.
            if (mOrientation == 0) onFullscreen();
            mOrientation = 1;
        } else {
            if (mOrientation == 1)
                onExitFullScreen();
            mOrientation = 0;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getActivity() == null) {
            return;
        }
        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);
        int displayHeight = size.y;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mToolbarListener.setToolbarVisibility(View.GONE);
            mAddBarListener.setAddbarVisibility(View.GONE);
            if (mController != null) {
                mController.updateFullScreen();
            }
            getView().getLayoutParams().height = displayHeight;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mToolbarListener.setToolbarVisibility(View.VISIBLE);
            mAddBarListener.setAddbarVisibility(View.VISIBLE);
            if (mController != null) {
                mController.updateFullScreen();
            }
            getView().getLayoutParams().height = displayHeight;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears items added by other screens before inflating the shared detail menu, then hides
        // favourite and comment.
        menu.clear();
        inflater.inflate(R.menu.photo_detail_actions, menu);
        menu.findItem(R.id.action_favourite).setVisible(false);
        menu.findItem(R.id.action_comment).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reads the video from the arguments again to build the share item from its link, title
        // and description.
        VideoResultListDTO videosDTO = getArguments().getParcelable("parcel");
        int i = item.getItemId();
        if (i == R.id.action_share) {
            ShareItem shareItem = new ShareItem();
            shareItem.link = videosDTO.link;
            shareItem.title = videosDTO.title;
            shareItem.desc = videosDTO.description;
            mToolbarBtnListener.onShareBtnClicked(shareItem);
            return true;
        } else if (i == R.id.action_favourite || i == R.id.action_comment) {
            // Favourite and comment are consumed with no action.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pauses only a playing video and saves its position, so onDMModeStop resumes only what this
     * call paused.
     */
    public void onDMModeStart() {
        if (null != mVideoView && mVideoView.isPlaying()) {
            mVideoView.pause();
            mCurrentPos = mVideoView.getCurrentPosition();
            mIsPausedDueToDMMode = true;
        }
    }

    public void onDMModeStop() {
        // Restarts only a video that onDMModeStart paused, then seeks to the position saved
        // in onDMModeStart.
        if (null != mVideoView && mIsPausedDueToDMMode && !mVideoView.isPlaying()) {
            mVideoView.start();
            mIsPausedDueToDMMode = false;
            mVideoView.seekTo(mCurrentPos);
        }
    }

    /**
     * Asks the video view whether it is in full-screen mode.
     */
    public boolean isVideoPlayingInFullScreenView() {
        return mVideoView.isFullScreen();
    }
}
