/*
 * Binds a news item's title and image to a list row and plays the item's video there, muted at
 * first. The player is created on the first play and kept until release. A companion field
 * remembers the row that played last: play stops that row before taking its place, and release
 * clears the field when it points at this row. The companion functions let the screen stop or
 * release whichever row holds it.
 */
package com.velvino.core.video.videoplayerutil

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ItemInlineVideoViewBinding

/**
 * A video played muted inside a news list. One inline player plays at a time: starting one stops
 * the one that played before.
 */
class InlineVideoViewHolder(private val context: Context, private val binding: ItemInlineVideoViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private var newsItem: NewsItems? = null
    var player: SimpleExoPlayer? = null
        private set

    init {
        binding.unmute.setOnClickListener {
            player?.volume = 1f
            binding.unmute.visibility = View.GONE
        }
        binding.autoplay.setOnClickListener { play() }
    }

    fun setNewsItem(item: NewsItems) {
        // This is an equals comparison, so binding an equal item again keeps the running player
        // and its position, while a different item releases it.
        if (newsItem != item) {
            release()
        }
        newsItem = item
        binding.tvVideoTitle.text = HtmlCompat.fromHtml(item.title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        Glide.with(context).load(item.media_fullImage ?: item.thumb_image).into(binding.storyImage)
        binding.storyImage.visibility = View.VISIBLE
        binding.autoplay.visibility = View.VISIBLE
    }

    /** The row is on screen: its video starts. */
    fun onVisible() {
        play()
    }

    fun play() {
        // mediaFilePath wins over videourl; with neither, or before any item is bound, play does
        // nothing.
        val url = newsItem?.mediaFilePath ?: newsItem?.videourl ?: return
        // Identity check: replaying the row that is already current does not stop it first.
        if (currentHolder !== this) {
            currentHolder?.stop()
            currentHolder = this
        }
        // A player is built only when none exists, with the URL of that moment; later calls reuse
        // it, and a new item gets a new player only through the release in setNewsItem.
        val exoPlayer = player ?: SimpleExoPlayer.Builder(context).build().also { created ->
            created.volume = 0f
            created.setMediaItem(MediaItem.fromUri(Uri.parse(url)))
            created.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    if (isPlaying) {
                        binding.playerProgress.visibility = View.GONE
                        binding.storyImage.visibility = View.GONE
                    }
                }
            })
            created.prepare()
            binding.playerView.player = created
            player = created
        }
        binding.autoplay.visibility = View.GONE
        // The unmute button shows only while muted, so a row the user unmuted keeps it hidden when
        // replayed.
        binding.unmute.visibility = if (exoPlayer.volume == 0f) View.VISIBLE else View.GONE
        exoPlayer.playWhenReady = true
    }

    fun stop() {
        player?.playWhenReady = false
        // Pauses but keeps the player and its position; the autoplay button returns so a tap
        // resumes from there.
        binding.autoplay.visibility = View.VISIBLE
    }

    fun release() {
        binding.playerView.player = null
        player?.release()
        player = null
        if (currentHolder === this) {
            currentHolder = null
        }
    }

    companion object {
        private var currentHolder: InlineVideoViewHolder? = null

        fun stopCurrentPlayer() {
            currentHolder?.stop()
        }

        fun releaseCurrentPlayer() {
            currentHolder?.release()
        }
    }
}
