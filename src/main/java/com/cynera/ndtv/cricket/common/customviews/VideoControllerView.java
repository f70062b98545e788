/*
 * Builds the controls from R.layout.video_controller, passes their clicks and drags to a
 * MediaPlayerControl, and refreshes them from it. All timing runs on a main-looper Handler. show
 * makes the view visible, starts a progress loop that redraws the bar and times once a second
 * while visible, and arms a hide after SHOW_TIMEOUT_MS; hide cancels both. Every player access is
 * skipped while no player is set, so the controls do nothing until setMediaPlayer is called.
 */
package com.cynera.ndtv.cricket.common.customviews;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.utilities.TimeUtility;

/**
 * Playback controls laid over the bottom of a video: play/pause, position bar with times, and the
 * full-screen switch. It shows on a tap on the video and hides itself after a few seconds.
 */
public class VideoControllerView extends FrameLayout {

    /**
     * Milliseconds the controls stay up after the last show; dragging the bar suspends this
     * timeout.
     */
    private static final int SHOW_TIMEOUT_MS = 3000;
    private static final int PROGRESS_INTERVAL_MS = 1000;

    /**
     * Uses the main looper, so the runnables touch views on the UI thread whichever thread calls
     * show.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Button mPauseButton;
    private final Button mFullScreenButton;
    private final SeekBar mProgress;
    private final TextView mCurrentTime;
    private final TextView mEndTime;
    private MediaPlayerControl mPlayer;

    private final Runnable mHideRunnable = this::hide;
    /**
     * Redraws and then reposts itself each second. It stops on its own once the view is hidden,
     * and hide also removes a pending run.
     */
    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            setProgress();
            if (isShowing()) {
                mHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    /**
     * The video the controls act on.
     */
    public interface MediaPlayerControl {
        void start();

        void pause();

        int getDuration();

        int getCurrentPosition();

        void seekTo(int position);

        boolean isPlaying();

        boolean isFullScreen();

        void toggleFullScreen();
    }

    public VideoControllerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.video_controller, this, true);
        mPauseButton = findViewById(R.id.video_pause);
        mFullScreenButton = findViewById(R.id.video_full_screen);
        mProgress = findViewById(R.id.video_progress);
        mCurrentTime = findViewById(R.id.video_time_current);
        mEndTime = findViewById(R.id.video_time);
        // Toggles play, relabels the button from the player's new state, and restarts the hide
        // timeout.
        mPauseButton.setOnClickListener(v -> {
            if (mPlayer != null) {
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                } else {
                    mPlayer.start();
                }
                updatePausePlay();
                show();
            }
        });
        mFullScreenButton.setOnClickListener(v -> {
            if (mPlayer != null) {
                mPlayer.toggleFullScreen();
                updateFullScreen();
            }
        });
        mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek. setProgress also moves the bar but with fromUser
                // false, so the refresh loop never seeks. Progress is in milliseconds and is
                // divided into whole seconds for the label.
                if (fromUser && mPlayer != null) {
                    mPlayer.seekTo(progress);
                    mCurrentTime.setText(TimeUtility.getHoursAndMinutes(progress / 1000));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Keeps the controls up for the whole drag; onStopTrackingTouch rearms the timeout
                // through show.
                mHandler.removeCallbacks(mHideRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                show();
            }
        });
        // Starts hidden, so isShowing is false until the first show.
        setVisibility(GONE);
    }

    public void setMediaPlayer(MediaPlayerControl player) {
        mPlayer = player;
    }

    /**
     * Lays the controls over the bottom of the anchor, the video's container.
     */
    public void setAnchorView(ViewGroup anchor) {
        // A view can have only one parent, so the controls leave their former parent before
        // joining the anchor.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        anchor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void show() {
        setVisibility(VISIBLE);
        updatePausePlay();
        updateFullScreen();
        // Removing before posting keeps a single progress loop and a single pending hide, however
        // often show is called.
        mHandler.removeCallbacks(mProgressRunnable);
        mHandler.post(mProgressRunnable);
        mHandler.removeCallbacks(mHideRunnable);
        mHandler.postDelayed(mHideRunnable, SHOW_TIMEOUT_MS);
    }

    public void hide() {
        mHandler.removeCallbacks(mHideRunnable);
        mHandler.removeCallbacks(mProgressRunnable);
        setVisibility(GONE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Labels the full-screen switch for the player's current state.
     */
    public void updateFullScreen() {
        if (mPlayer != null) {
            mFullScreenButton.setText(mPlayer.isFullScreen() ? R.string.video_exit_full_screen : R.string.video_full_screen);
        }
    }

    private void updatePausePlay() {
        if (mPlayer != null) {
            mPauseButton.setText(mPlayer.isPlaying() ? R.string.video_pause : R.string.video_play);
        }
    }

    private void setProgress() {
        if (mPlayer == null) {
            return;
        }
        int duration = mPlayer.getDuration();
        int position = mPlayer.getCurrentPosition();
        // The bar's max is the duration in milliseconds, and a -1 before prepare becomes 0.
        // Example: a duration of 95000 and a position of 30500 put the bar at 30500 of 95000, and
        // the labels get 30 and 95 seconds.
        mProgress.setMax(Math.max(duration, 0));
        mProgress.setProgress(position);
        mCurrentTime.setText(TimeUtility.getHoursAndMinutes(position / 1000));
        mEndTime.setText(TimeUtility.getHoursAndMinutes(Math.max(duration, 0) / 1000));
    }
}
