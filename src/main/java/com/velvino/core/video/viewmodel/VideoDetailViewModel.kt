/*
 * Loads video details for a URL through a repository and publishes the outcome to the UI as
 * LiveData. downloadVideoItemData raises the isLoading flag and starts a Firebase Performance
 * trace. It then fetches on the default dispatcher and maps the result into a UIModel posted
 * through updateUiState. Finally it stops the trace and clears the flag. The repository is built
 * in init from a Retrofit ApiService, so it already exists when any download starts.
 */
package com.velvino.core.video.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.velvino.core.io.DataRepository
import com.velvino.core.io.Result
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.io.utils.Event
import com.velvino.core.video.dto.VideoItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

class VideoDetailViewModel: ViewModel(){

    private var newsRepository: DataRepository? = null
    private var job: Job? = null
    private val computationContext: CoroutineContext by lazy {
        Dispatchers.Default
    }
    val ioContext: CoroutineContext by lazy { Dispatchers.IO }
    val isLoading = ObservableField<Boolean>()


    private val _showError = MutableLiveData<String>()

    val showError: LiveData<String>
        get() {
            return _showError
        }

    private val _uiState = MutableLiveData<UIModel>()

    val uiState: LiveData<UIModel>
        get() = _uiState

    /**
     * Builds a new UIModel on each call. postValue lets background coroutines call this, and any
     * argument left out means no progress and a null event.
     */
    fun updateUiState(
        showProgress: Boolean = false,
        showError: Event<Boolean>? = null,
        showSuccess: Event<List<VideoItem>>? = null
    ) {
        val uiState = UIModel(showProgress, showError, showSuccess)
        _uiState.postValue(uiState)
    }
    /**
     * Shared across downloads; each call to downloadVideoItemData replaces it with a new trace.
     */
    var myTrace:Trace?=null
    init {
        val newsApi = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
        newsRepository = DataRepository(newsApi)
    }
    fun downloadVideoItemData(url: String) {
        isLoading.set(true)
        viewModelScope.launch(computationContext) {
            myTrace = FirebasePerformance.getInstance().newTrace("download_video_details_api_time_start")
            myTrace?.start()
            // Stores the current time in milliseconds as a metric whose name is the url itself.
            myTrace?.incrementMetric(url, System.currentTimeMillis())
            val result = newsRepository!!.getVideoItemData(url)

            withContext(ioContext) {
                result.let {
                    when (it) {
                        is Result.Success -> {
                            // A Success whose videoList is null is reported as an error, the same
                            // as any non-success result.
                            if (it.data.videoList != null)
                                updateUiState(showSuccess = Event(it.data.videoList))
                            else updateUiState(showError = Event(true))
                        }
                        else -> {
                            updateUiState(showError = Event(true))
                        }
                    }

                }
                myTrace?.stop()
                // Runs after either branch, so the loading flag is cleared on both success and
                // error.
                isLoading.set(false)

            }

        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

    data class UIModel(
        val showProgress: Boolean,
        val showError: Event<Boolean>?,
        val showSuccess: Event<List<VideoItem>>?
    )
}
