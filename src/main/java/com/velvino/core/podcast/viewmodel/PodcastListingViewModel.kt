package com.velvino.core.podcast.viewmodel

import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvino.core.config.model.NewsFeed
import com.velvino.core.config.model.NewsItems
import com.velvino.core.io.DataRepository
import com.velvino.core.io.Result
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.io.utils.Event
import com.velvino.core.mediaplayer.ext.currentPosition
import com.velvino.core.mediaplayer.ext.isPlaying
import com.velvino.core.mediaplayer.services.MediaPlayerServiceConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The podcast list and its player: pages of the podcast feed, and what the player service plays
 * (its state, the episode and its position) through the service connection.
 */
class PodcastListingViewModel : ViewModel() {

    private val repository = DataRepository(RetrofitInstance.getRetrofitInstance().create(ApiService::class.java))
    private var connection: MediaPlayerServiceConnection? = null
    private var isUpdatingPosition = false

    private val _uiState = MutableLiveData<UIModel>()
    val uiState: LiveData<UIModel> get() = _uiState

    private val _playbackState = MediatorLiveData<PlaybackStateCompat?>()
    val playbackState: LiveData<PlaybackStateCompat?> get() = _playbackState

    private val _currentPlayingEpisode = MediatorLiveData<NewsItems?>()
    val currentPlayingEpisode: LiveData<NewsItems?> get() = _currentPlayingEpisode

    /** Where the playing episode is, in milliseconds, while it plays. */
    val mCurrentPodcastProgress = MutableLiveData<Long>()

    val podcastIsPlaying: Boolean get() = playbackState.value?.isPlaying == true

    val controller: MediaControllerCompat get() = connection!!.mediaController

    fun fetchPodcastList(url: String, pageNumber: Int, pageSize: Int) {
        _uiState.value = UIModel(true, null, null)
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getVideosList(repository.getFinalUrl(url, pageNumber, pageSize))
            withContext(Dispatchers.Main) {
                _uiState.value = if (result is Result.Success<NewsFeed>) UIModel(false, null, Event(result.data))
                else UIModel(false, Event(true), null)
            }
        }
    }

    fun initializeServiceConnection(serviceConnection: MediaPlayerServiceConnection) {
        connection?.let {
            _playbackState.removeSource(it.playbackState)
            _currentPlayingEpisode.removeSource(it.currentPlayingEpisode)
        }
        connection = serviceConnection
        _playbackState.addSource(serviceConnection.playbackState) { _playbackState.value = it }
        _currentPlayingEpisode.addSource(serviceConnection.currentPlayingEpisode) { _currentPlayingEpisode.value = it }
    }

    /** Queues episodes and plays episode from that queue. */
    fun playPodcast(episodes: List<NewsItems>, episode: NewsItems, navigationTitle: String?,
                    sectionTitle: String?, category: String?) {
        val serviceConnection = connection ?: return
        serviceConnection.playPodcast(episodes, navigationTitle, sectionTitle, category)
        serviceConnection.transportControls.playFromMediaId(episode.id, null)
    }

    fun play() {
        connection?.transportControls?.play()
    }

    fun pause() {
        connection?.transportControls?.pause()
    }

    fun rewind() {
        connection?.rewind()
    }

    fun fastForward() {
        connection?.fastForward()
    }

    /** Publishes the playing episode's position each second until it stops playing. */
    suspend fun updateCurrentPlaybackPosition() {
        if (isUpdatingPosition) return
        isUpdatingPosition = true
        while (podcastIsPlaying) {
            playbackState.value?.let { mCurrentPodcastProgress.value = it.currentPosition }
            delay(1000)
        }
        isUpdatingPosition = false
    }
}
