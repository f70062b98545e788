/*
 * Plays a video from a uri onto this view's own surface texture with a MediaPlayer, and acts as
 * the player that VideoControllerView drives. openVideo builds a fresh player only when both the
 * uri and the Surface exist, so setVideoURI and onSurfaceTextureAvailable can arrive in either
 * order. Until the asynchronous prepare finishes, mPrepared stays false, and start and seekTo only
 * record what was asked in mStartWhenPrepared and mSeekWhenPrepared. The prepared callback then
 * replays those requests. When the surface is destroyed, both the player and the Surface are
 * freed.
 */
package com.cynera.ndtv.cricket.common.customviews;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;

import com.cynera.ndtv.cricket.common.ui.BaseFragment;

import java.io.IOException;

/**
 * Plays a video on a TextureView. The player opens once both the uri and the surface are there;
 * start and seek requests made before it is prepared are applied when it is. A tap shows the
 * controls; full screen follows the orientation: the view is full screen in landscape.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener,
        VideoControllerView.MediaPlayerControl {

    private Uri mUri;
    private Surface mSurface;
    private MediaPlayer mMediaPlayer;
    /**
     * Guards every call on mMediaPlayer; it is true only between the prepared callback and the
     * next release.
     */
    private boolean mPrepared;
    /**
     * Set by start and cleared by pause, completion and stopPlayback. A new uri leaves it
     * unchanged, so a start made before setVideoURI still plays once the video is prepared.
     */
    private boolean mStartWhenPrepared;
    /**
     * A position in milliseconds to seek to once prepared; 0 means there is no pending seek.
     */
    private int mSeekWhenPrepared;
    private VideoControllerView mMediaController;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;
    private MediaPlayer.OnErrorListener mOnErrorListener;
    private BaseFragment.FullScreenListener mFullScreenListener;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view listens to its own texture, so opening a video waits for
        // onSurfaceTextureAvailable.
        setSurfaceTextureListener(this);
    }

    public void setVideoURI(Uri uri) {
        mUri = uri;
        // A new video starts from its beginning, not at a seek that was pending for the previous
        // one.
        mSeekWhenPrepared = 0;
        openVideo();
    }

    /**
     * Lays the controls over this view's container and lets them drive this view.
     */
    public void setMediaController(VideoControllerView controller) {
        mMediaController = controller;
        controller.setMediaPlayer(this);
        // This needs a parent that is a ViewGroup, so call it only after this view has been placed
        // in its container.
        controller.setAnchorView((ViewGroup) getParent());
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setFullScreenListener(BaseFragment.FullScreenListener listener) {
        mFullScreenListener = listener;
    }

    private void openVideo() {
        // Whichever of setVideoURI and onSurfaceTextureAvailable comes second is the one that
        // opens the video.
        if (mUri == null || mSurface == null) {
            return;
        }
        // Frees any previous player, so a second uri replaces the one that is playing.
        release();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(mp -> {
            // Marked prepared before the replays below, because seekTo and start act on the player
            // only when mPrepared is true. Example: seekTo(30000) and then start() before prepare
            // leave 30000 and true. Here the player seeks to 30000, the pending seek resets to 0,
            // and playback begins.
            mPrepared = true;
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mp);
            }
            if (mSeekWhenPrepared != 0) {
                seekTo(mSeekWhenPrepared);
            }
            if (mStartWhenPrepared) {
                start();
            }
        });
        mMediaPlayer.setOnCompletionListener(mp -> {
            // Cleared so that a later prepare of this view does not start playing on its own; the
            // controls are shown so the user can replay.
            mStartWhenPrepared = false;
            if (mMediaController != null) {
                mMediaController.show();
            }
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mp);
            }
        });
        // Returning false, which also happens when no listener is set, makes MediaPlayer call the
        // completion listener after the error.
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> mOnErrorListener != null && mOnErrorListener.onError(mp, what, extra));
        try {
            mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build());
            mMediaPlayer.setDataSource(getContext(), mUri);
            mMediaPlayer.setSurface(mSurface);
            // The prepared callback comes later, on the looper of the thread that created the
            // player.
            mMediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            // A failure during setup is reported as MEDIA_ERROR_UNKNOWN with extra 0. The player
            // stays unprepared, so the controls read a duration of -1.
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    private void release() {
        if (mMediaPlayer != null) {
            // reset stops playback before the player is freed; mPrepared is cleared so no later
            // call reaches the freed player.
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mPrepared = false;
        }
    }

    @Override
    public void start() {
        if (mPrepared) {
            mMediaPlayer.start();
        }
        // Recorded even when the video is already playing, so playback starts again when the
        // player is prepared anew after the surface comes back.
        mStartWhenPrepared = true;
    }

    @Override
    public void pause() {
        if (mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        mStartWhenPrepared = false;
    }

    @Override
    public void seekTo(int position) {
        if (mPrepared) {
            mMediaPlayer.seekTo(position);
            // A seek made while prepared drops any seek that was pending.
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = position;
        }
    }

    @Override
    public int getDuration() {
        // Returns -1 before prepare; VideoControllerView clamps this to 0.
        return mPrepared ? mMediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        // Before prepare, this reports the pending seek, so the controls show where playback will
        // begin.
        return mPrepared ? mMediaPlayer.getCurrentPosition() : mSeekWhenPrepared;
    }

    @Override
    public boolean isPlaying() {
        return mPrepared && mMediaPlayer.isPlaying();
    }

    public void stopPlayback() {
        // Keeps the uri and the surface, so a new surface texture reopens the video without
        // starting it.
        release();
        mStartWhenPrepared = false;
    }

    @Override
    public boolean isFullScreen() {
        // Full screen is read from the orientation rather than from a flag, so it changes only
        // when the configuration does.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void toggleFullScreen() {
        // The view only asks the listener; entering or leaving full screen is left to the
        // listener.
        if (mFullScreenListener == null) {
            return;
        }
        if (isFullScreen()) {
            mFullScreenListener.onExitFullScreen();
        } else {
            mFullScreenListener.onFullscreen();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift at the end of a tap toggles the controls.
        if (event.getAction() == MotionEvent.ACTION_UP && mMediaController != null) {
            if (mMediaController.isShowing()) {
                mMediaController.hide();
            } else {
                mMediaController.show();
            }
        }
        // Consuming every event, ACTION_DOWN included, is what lets the ACTION_UP reach this view.
        return true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        openVideo();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The player is released before the Surface it draws to. Returning true lets TextureView
        // release the SurfaceTexture itself.
        release();
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
