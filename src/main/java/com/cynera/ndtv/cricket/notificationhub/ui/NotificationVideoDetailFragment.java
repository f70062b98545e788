/*
 * Plays one video reached from a notification deep link: onActivityCreated reads a video URL and a
 * share link from the arguments, downloads the video list, shows the first result's title and
 * description, records a tracking event, and hands its file path to the TextureVideoView. Playback
 * starts in onPrepared once audio focus is granted. onPause saves the position in mCurrentPos and
 * mResumeVideo, and onResume uses them to resume. Accelerometer readings switch between landscape
 * fullscreen and portrait, and onConfigurationChanged hides or shows the toolbar and add bar to
 * match the new orientation.
 */
package com.cynera.ndtv.cricket.notificationhub.ui;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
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

import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.customviews.TextureVideoView;
import com.cynera.ndtv.cricket.common.customviews.VideoControllerView;
import com.cynera.ndtv.cricket.common.dto.ShareItem;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.utilities.NetUtility;
import com.cynera.ndtv.cricket.common.utilities.Utility;
import com.cynera.ndtv.cricket.home.io.HomeConnectionManager;
import com.cynera.ndtv.cricket.videos.dto.VideoResultListDTO;
import com.cynera.ndtv.cricket.videos.dto.VideosDTO;

public class NotificationVideoDetailFragment extends BaseFragment implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, BaseFragment.FullScreenListener, SensorEventListener {

    private TextureVideoView mVideoView;

    LinearLayout linear_container;
    private VideoControllerView mController;
    private DrawerListener mDrawerListener;
    private ToolbarListener mToolbarListener;
    private AddBarListener mAddBarListener;
    private String mUrl;
    private VideoResultListDTO mVideoItem;
    private SensorManager mSensorManager;
    private AudioManager mAudioManager;
    private ProgressBar mProgressBar;
    /**
     * Playback position in milliseconds, read in onPause right after pausing and sought to in
     * onResume.
     */
    private int mCurrentPos;
    /**
     * True only between an onPause that found the video playing and the next onResume, which
     * clears it after restarting playback.
     */
    private boolean mResumeVideo;
    /**
     * Last orientation chosen by onSensorChanged, 1 for fullscreen and 0 for portrait. Starting at
     * 1 means a first reading in the fullscreen range does not call onFullscreen again.
     */
    private int mOrientation = 1;



    private String mStorySharingLink;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu is never called, and the share action would not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each cast throws ClassCastException if the host activity does not implement the matching
        // listener, so any host must implement all three.
        mToolbarListener = (ToolbarListener) activity;
        mAddBarListener = (AddBarListener) activity;
        mDrawerListener = (DrawerListener) activity;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.video_details_fragment, container, false);
        mVideoView = (TextureVideoView) mView.findViewById(R.id.texture_video_view);
        mProgressBar = (ProgressBar) mView.findViewById(R.id.progress_bar);
        linear_container = (LinearLayout) mView.findViewById(R.id.linear_container);

        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Locks the drawer closed while the video is shown. onDetach unlocks it again.
        mDrawerListener.setDrawerLayoutMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        ((ToolbarListener) getActivity()).setToolbarTitle(getString(R.string.video_back));

        // Both keys must be set by whoever builds this fragment. getArguments() is dereferenced
        // with no null check.
        mUrl = getArguments().getString("VIDEO_DETAIL_URL");
        mStorySharingLink = getArguments().getString("STORY_SHARING_LINK");

        final TextView title = (TextView) getView().findViewById(R.id.title_tv);
        final TextView description = (TextView) getView().findViewById(R.id.description_tv);
        mSensorManager = (SensorManager) getActivity().getSystemService(Service.SENSOR_SERVICE);
        // Setting a listener makes the container clickable, so taps on it are consumed here
        // instead of reaching the views behind it.
        linear_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        HomeConnectionManager.downloadVideoListForDeepLiking(getActivity(), mUrl,
                new Response.Listener<VideosDTO>() {
            @Override
            public void onResponse(VideosDTO videosDTO) {
                // The response can arrive after the user has left, so it is dropped when the
                // activity is gone or finishing, or when there is no result to show.
                if(getActivity() == null || getActivity().isFinishing() || videosDTO == null|| videosDTO.results == null
                        || videosDTO.results.isEmpty()) {
                    return;
                }
                // Only the first result is used. Any others in the list are ignored.
                title.setText(Html.fromHtml(videosDTO.results.get(0).title));
                description.setText(Html.fromHtml(videosDTO.results.get(0).description));
                mVideoItem = videosDTO.results.get(0);
                // Tracking runs before the network check, so the visit is recorded even when
                // playback is never started.
                trackVideo(mVideoItem);
                // When offline, only an alert is shown. initVideoView is skipped, so mController
                // and mAudioManager stay null and the null checks elsewhere cover that case.
                if(!NetUtility.isNetworkAvailable(getActivity())) {
                    showNoNetworkAlert(getActivity());
                    return;
                }
                initVideoView(mVideoItem.filepath);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Hides the controller before the view is torn down. The toolbar and add bar are restored
        // because landscape mode may have hidden them.
        if( mController != null) {
            mController.hide();
        }
        mToolbarListener.setToolbarVisibility(View.VISIBLE);
        mAddBarListener.setAddbarVisibility(View.VISIBLE);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if(getActivity() == null) {
            return;
        }
        // Clears the drawer lock, the fullscreen flag and the landscape orientation set by this
        // fragment, then stops playback and drops the view reference.
        mDrawerListener.setDrawerLayoutMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Utility.setPortraitOrientation(getActivity());
        if(mVideoView != null) {
            mVideoView.stopPlayback();
            mVideoView = null;
        }
        super.onDetach();
    }

    /**
     * Creates the audio manager and controller, registers this fragment as the prepared,
     * completion, error and fullscreen listener, and only then sets the video URI.
     */
    private void initVideoView(String path) {

        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        mController = new VideoControllerView(getActivity());
        mVideoView.setMediaController(mController);
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnErrorListener(this);
        mVideoView.setFullScreenListener(this);
        mVideoView.setVideoURI(Uri.parse(path));

    }

    @Override
    public void onResume() {
        super.onResume();
        // The accelerometer listener is active only between onResume and onPause, so rotation is
        // not driven while the fragment is hidden.
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        if (mResumeVideo) {
            mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            mVideoView.seekTo(mCurrentPos);
            mVideoView.start();
            mResumeVideo = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this);
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(null);
        }
        if( mController != null) {
            mController.hide();
        }
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            mCurrentPos = mVideoView.getCurrentPosition();
            mResumeVideo = true;
        }

    }

    @Override
    public void onPrepared(MediaPlayer mp) {

        // The video starts, and the spinner goes, only if focus is granted. Otherwise the video
        // stays prepared with the progress bar still showing.
        int result = mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            mVideoView.start();
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false tells the player that the error was not handled here.
        return false;
    }

    private void trackVideo(VideoResultListDTO pItem) {
        if (pItem != null) {

            // For a title "Final highlights" with id 42, both trackers receive "VideoDetail -
            // Final highlights - 42".
            castToTrackListner().onPageVisted("VideoDetail - " + pItem.title + " - " + pItem.id);
            pushNonArticleScreenValue("VideoDetail - " + pItem.title + " - " + pItem.id);
        }
    }

    @Override
    public void onFullscreen() {
        if(getActivity() == null) {
            return;
        }
        if (mController != null) {
            mController.hide();
        }
        // Only the window flag and orientation are set here. The toolbar and add bar are hidden
        // later, in onConfigurationChanged, once the orientation change arrives.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Utility.setLandscapeOrientation(getActivity());
    }

    @Override
    public void onExitFullScreen() {
        if(getActivity() == null) {
            return;
        }
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (mController != null) {
            mController.hide();
        }
        Utility.setPortraitOrientation(getActivity());
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[1] is acceleration along the device's long axis. Held upright, it reads about 9.8
        // and goes to the else branch, which exits fullscreen. Turned on its side, it reads near
        // 0, which falls inside (-6.5, 2.5) and enters fullscreen. The state check ensures each
        // switch fires once per change rather than on every reading.
        if ((event.values[1] < 2.5 && event.values[1] > -6.5)) {
            if (mOrientation != 1) {
                onFullscreen();
            }
            mOrientation = 1;
        } else {
            if (mOrientation != 0) {
                onExitFullScreen();
            }
            mOrientation = 0;
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(getActivity() == null) {
            return;
        }
        // Orientations other than landscape and portrait leave the bars unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mToolbarListener.setToolbarVisibility(View.GONE);
            mAddBarListener.setAddbarVisibility(View.GONE);
            if (mController != null) {
                mController.updateFullScreen();
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            mToolbarListener.setToolbarVisibility(View.VISIBLE);
            mAddBarListener.setAddbarVisibility(View.VISIBLE);
            if (mController != null) {
                mController.updateFullScreen();
            }

        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first removes items added by the activity. Of the inflated actions, favourite
        // and comment are hidden, which leaves share.
        menu.clear();
        inflater.inflate(R.menu.photo_detail_actions, menu);
        MenuItem mnuFavourite = menu.findItem(R.id.action_favourite);
        mnuFavourite.setVisible(false);

        MenuItem mnuFeedBack = menu.findItem(R.id.action_comment);
        mnuFeedBack.setVisible(false);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_favourite:
                break;
            case R.id.action_comment:
                break;
            case R.id.action_share:
                // Share does nothing until the video details have loaded, but the selection is
                // still reported as handled.
                if (mVideoItem == null) {
                    break;
                }
                ShareItem shareItem1 = new ShareItem();
                shareItem1.link = mStorySharingLink;
                shareItem1.title = mVideoItem.title;
                shareItem1.desc = mVideoItem.description;
                // mToolbarBtnListener is inherited from BaseFragment.
                mToolbarBtnListener.onShareBtnClicked(shareItem1);
                break;

            default:
                return super.onOptionsItemSelected(item);

        }
        return true;

    }

}
