package com.cynera.ndtv.cricket.home.ui.adapter

import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import com.cynera.ndtv.cricket.common.utilities.Log
import com.cynera.ndtv.cricket.common.utilities.MutedVideoView

/**
 * Starts a card's preview muted and looping once it is prepared.
 */
class VideoPreparedListener(private val imageView: ImageView, private val videoView: MutedVideoView) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        imageView.visibility = View.VISIBLE
        videoView.visibility = View.VISIBLE
        try {
            mp.setVolume(0f, 0f)
            mp.isLooping = true
            mp.start()
        } catch (e: IllegalStateException) {
            Log.d("Widget video", "" + e.localizedMessage)
        }
    }
}

/**
 * The card's still stays over the preview until its first frame renders.
 */
class VideoInfoListener(private val videoView: MutedVideoView, private val imageView: ImageView) : MediaPlayer.OnInfoListener {
    override fun onInfo(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            videoView.bringToFront()
            imageView.visibility = View.GONE
            videoView.visibility = View.VISIBLE
            return true
        }
        return false
    }
}

/**
 * A preview that fails is hidden and the still shown again; the player is released, and the
 * prepared listener cleared so that it cannot start the released player.
 */
class VideoErrorListener(private val videoView: MutedVideoView, private val imageView: ImageView) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        videoView.visibility = View.GONE
        imageView.visibility = View.VISIBLE
        if (mp != null) {
            mp.release()
            videoView.setOnPreparedListener(null)
        }
        return true
    }
}

/**
 * Restarts the preview whenever it completes.
 */
class VideoCompletionListener(private val videoView: MutedVideoView) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        videoView.start()
    }
}
