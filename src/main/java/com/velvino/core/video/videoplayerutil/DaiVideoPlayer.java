/*
 * Wraps one ExoPlayer and its PlayerView for a stream URL set from outside. The constructor builds
 * the player and adds a listener that passes end of stream, play and pause, TXXX metadata text and
 * volume to the callback. It also gives the view a ForwardingPlayer, so seeks made with the
 * on-screen controls become onSeek requests. While no callback is set, events are dropped and
 * control seeks go straight to the player. Starting playback hides the progress, autoplay and
 * poster views, shows the channel name and notifies the analytics object.
 */
package com.velvino.core.video.videoplayerutil;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ForwardingPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvino.core.analytics.ComscoreVideoAnalytics;

/**
 * The player of a dynamic ad insertion (DAI) live stream: plays the stream URL the ad server
 * resolved, and reports playback, user seeks and the stream's ID3 user text to the callback that
 * DaiAdsWrapper sets, so ad breaks can be tracked and protected.
 */
public class DaiVideoPlayer {

    /** Playback events the ad stream manager needs. */
    public interface SampleVideoPlayerCallback {
        void onContentComplete();

        void onPause();

        void onResume();

        void onSeek(int windowIndex, long positionMs);

        void onUserTextReceived(String userText);

        void onVolumeChanged(int percentage);
    }

    private final ExoPlayer mPlayer;
    private final PlayerView mPlayerView;
    private final ImageView mAutoplayView;
    private final CircularProgressIndicator mProgress;
    private final TextView mTitleView;
    private final ImageView mPosterView;
    private final String mChannelName;
    private final ComscoreVideoAnalytics mAnalytics;
    private SampleVideoPlayerCallback mCallback;
    private String mStreamUrl;

    /**
     * titleView and posterView may be null; the other views and analytics are used without null
     * checks.
     */
    public DaiVideoPlayer(Context context, PlayerView playerView, ImageView autoplayView, String videoId,
                          String channelName, String gaTag, ComscoreVideoAnalytics analytics,
                          CircularProgressIndicator progress, TextView titleView, ImageView posterView) {
        mPlayerView = playerView;
        mAutoplayView = autoplayView;
        mProgress = progress;
        mTitleView = titleView;
        mPosterView = posterView;
        mChannelName = channelName;
        mAnalytics = analytics;
        mPlayer = new ExoPlayer.Builder(context).build();
        mPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // Only the end of the stream is passed on; buffering, ready and idle changes are
                // not reported.
                if (state == Player.STATE_ENDED && mCallback != null) {
                    mCallback.onContentComplete();
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // onPlaying runs on every start of playback, not just the first, so the overlays
                // are hidden again and analytics hears of each resume after a pause.
                if (isPlaying) {
                    onPlaying();
                }
                if (mCallback != null) {
                    if (isPlaying) {
                        mCallback.onResume();
                    } else {
                        mCallback.onPause();
                    }
                }
            }

            @Override
            public void onMetadata(Metadata metadata) {
                // One Metadata batch may carry several entries; each TXXX text frame is sent
                // separately, in order, and every other ID3 frame is ignored.
                for (int i = 0; i < metadata.length(); i++) {
                    Metadata.Entry entry = metadata.get(i);
                    if (entry instanceof TextInformationFrame && mCallback != null
                            && "TXXX".equals(((TextInformationFrame) entry).id)) {
                        mCallback.onUserTextReceived(((TextInformationFrame) entry).value);
                    }
                }
            }

            @Override
            public void onVolumeChanged(float volume) {
                if (mCallback != null) {
                    // ExoPlayer volume runs from 0 to 1; it is scaled to percent and truncated, so
                    // 0.5 gives 50 and 0.999 gives 99.
                    mCallback.onVolumeChanged((int) (volume * 100));
                }
            }
        });
        // Seeks from the controls go through the callback, which keeps them out of unplayed ad
        // breaks before seeking this player.
        playerView.setPlayer(new ForwardingPlayer(mPlayer) {
            @Override
            public void seekTo(long positionMs) {
                // The one-argument seek is routed through the two-argument one with the current
                // item, so both kinds of control seek reach the callback.
                seekTo(mPlayer.getCurrentMediaItemIndex(), positionMs);
            }

            @Override
            public void seekTo(int mediaItemIndex, long positionMs) {
                if (mCallback != null) {
                    mCallback.onSeek(mediaItemIndex, positionMs);
                } else {
                    mPlayer.seekTo(mediaItemIndex, positionMs);
                }
            }
        });
    }

    private void onPlaying() {
        mProgress.setVisibility(View.GONE);
        mAutoplayView.setVisibility(View.GONE);
        if (mPosterView != null) {
            mPosterView.setVisibility(View.GONE);
        }
        if (mTitleView != null) {
            mTitleView.setText(mChannelName);
        }
        mAnalytics.notifyPlay();
    }

    public void setSampleVideoPlayerCallback(SampleVideoPlayerCallback callback) {
        mCallback = callback;
    }

    /** Plays url (the stream with its ads, or the plain stream when ads failed) from its start. */
    public void setStreamUrl(String url, String adTag) {
        // A null URL, or the URL already loaded, is ignored, so setting the same stream again
        // neither rebuilds nor restarts it.
        if (url == null || url.equals(mStreamUrl)) {
            return;
        }
        mStreamUrl = url;
        // setMediaItem replaces whatever was loaded and prepare starts loading it; playback begins
        // only once playWhenReady is true, as play sets it.
        mPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        mPlayer.prepare();
    }

    public void play() {
        mPlayer.setPlayWhenReady(true);
    }

    public void pause() {
        mPlayer.setPlayWhenReady(false);
    }

    public void seekTo(long positionMs) {
        // These seeks go to mPlayer directly, not through the ForwardingPlayer, so they never call
        // onSeek and cannot loop back into the callback.
        mPlayer.seekTo(positionMs);
    }

    public void seekTo(int windowIndex, long positionMs) {
        mPlayer.seekTo(windowIndex, positionMs);
    }

    /** Controls are off while an ad break plays. */
    public void enableControls(boolean enable) {
        mPlayerView.setUseController(enable);
    }

    public void mute() {
        // A change to 0 or 1 reaches the listener above, which reports 0 or 100 percent to the
        // callback.
        mPlayer.setVolume(0f);
    }

    public void unMute() {
        mPlayer.setVolume(1f);
    }

    public long getCurrentPositionMs() {
        return mPlayer.getCurrentPosition();
    }

    /** The stream's duration, C.TIME_UNSET while unknown. */
    public long getDuration() {
        return mPlayer.getDuration();
    }

    public ExoPlayer getPlayer() {
        return mPlayer;
    }

    public PlayerView getPlayerView() {
        return mPlayerView;
    }

    public void release() {
        // The view is detached first so it holds no released player; after release the ExoPlayer
        // cannot be used again.
        mPlayerView.setPlayer(null);
        mPlayer.release();
    }
}
