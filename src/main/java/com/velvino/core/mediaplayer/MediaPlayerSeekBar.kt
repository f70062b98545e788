/*
 * Binds a seek bar to a media controller given through setMediaController. The controller callback
 * sets the bar's range from the track duration and restarts a main-thread ticker on each playback
 * state change. The ticker copies the controller's position into the bar and the elapsed-time
 * label. A drag pauses that copying, shows the dragged time and ends in a seekTo.
 * disconnectController drops the callback and stops the ticker; setMediaController calls it first,
 * so a new controller replaces the old one.
 */
package com.velvino.core.mediaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.format.DateUtils
import android.util.AttributeSet
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import com.velvino.core.mediaplayer.ext.currentPosition

/**
 * The podcast player's progress bar: follows the position of what the media controller plays
 * (once a second while it plays), shows the elapsed time, and seeks when the user drags it.
 */
class MediaPlayerSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private var controller: MediaControllerCompat? = null
    private var elapsedView: TextView? = null
    /**
     * True while the user drags; the ticker then leaves the bar alone so the thumb doesn't jump
     * back under the finger.
     */
    private var isTracking = false
    private val handler = Handler(Looper.getMainLooper())

    private val ticker = object : Runnable {
        override fun run() {
            // With no controller or no playback state the ticker stops without reposting.
            val state = controller?.playbackState ?: return
            if (!isTracking) {
                showPosition(state.currentPosition)
            }
            // Reposts every 1000 ms only while playing; any other state shows one position and
            // waits for the next state change.
            if (state.state == PlaybackStateCompat.STATE_PLAYING) {
                handler.postDelayed(this, 1000)
            }
        }
    }

    private val controllerCallback = object : MediaControllerCompat.Callback() {
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            // The duration in ms becomes the max, so progress is in ms; missing metadata gives 0.
            max = (metadata?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) ?: 0L).toInt()
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            // Removing first keeps a single ticker chain, and run() then shows the position at
            // once.
            handler.removeCallbacks(ticker)
            ticker.run()
        }
    }

    init {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Progress is in ms, so 754000 shows 12:34.
                    elapsedView?.text = DateUtils.formatElapsedTime(progress / 1000L)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isTracking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isTracking = false
                // Seeking happens only on release, with the dragged progress in ms.
                controller?.transportControls?.seekTo(progress.toLong())
            }
        })
    }

    private fun showPosition(position: Long) {
        progress = position.toInt()
        elapsedView?.text = DateUtils.formatElapsedTime(position / 1000)
    }

    fun setMediaController(mediaController: MediaControllerCompat, elapsed: TextView?) {
        disconnectController()
        controller = mediaController
        elapsedView = elapsed
        mediaController.registerCallback(controllerCallback)
        // Both callbacks are called by hand so the bar shows the current duration and position at
        // once, not only after the next change.
        controllerCallback.onMetadataChanged(mediaController.metadata)
        controllerCallback.onPlaybackStateChanged(mediaController.playbackState)
    }

    fun disconnectController() {
        handler.removeCallbacks(ticker)
        controller?.unregisterCallback(controllerCallback)
        controller = null
    }
}
