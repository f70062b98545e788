/*
 * Extension properties that read a PlaybackStateCompat. They group raw states into prepared,
 * playing, error and stopped, decide from the action flags whether play is available, and estimate
 * the current playback position.
 */
package com.velvino.core.mediaplayer.ext

import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.STATE_BUFFERING
import android.support.v4.media.session.PlaybackStateCompat.STATE_ERROR
import android.support.v4.media.session.PlaybackStateCompat.STATE_NONE
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING

val PlaybackStateCompat.isPrepared
    inline get() = state == STATE_BUFFERING ||
            state == STATE_PLAYING ||
            state == STATE_PAUSED

inline val PlaybackStateCompat.isPlaying
    get() = state == STATE_BUFFERING || state == STATE_PLAYING

/**
 * Play is available if ACTION_PLAY is set, or if ACTION_PLAY_PAUSE is set while paused.
 */
inline val PlaybackStateCompat.isPlayEnabled
    get() = (actions and PlaybackStateCompat.ACTION_PLAY != 0L) ||
            ((actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L) &&
                    state == STATE_PAUSED)

inline val PlaybackStateCompat.isError
    get() = state == STATE_ERROR

inline val PlaybackStateCompat.isStopped
    get() = state == STATE_NONE || state == STATE_ERROR

/**
 * While playing, the position is extrapolated from the last reported one. For example, position
 * 5000 ms, 2000 ms elapsed since lastPositionUpdateTime and speed 1.5 give 8000 ms. Any other
 * state returns the stored position.
 */
inline val PlaybackStateCompat.currentPosition: Long
    get() = if (state == STATE_PLAYING) {
        val timeDelta = SystemClock.elapsedRealtime() - lastPositionUpdateTime
        (position + (timeDelta * playbackSpeed)).toLong()
    } else {
        position
    }
