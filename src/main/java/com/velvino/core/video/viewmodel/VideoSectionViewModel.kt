/*
 * Fetches one page of a video feed and publishes the outcome as UI state. fetchVideoList builds
 * the request URL through the repository, times the call with a Firebase Performance trace, then
 * reports success or error through postUiState into uiState. An atomic counter shared by all
 * launches decides when the isLoading observable turns false.
 */
package com.velvino.core.video.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.velvino.core.config.model.NewsFeed
import com.velvino.core.io.DataRepository
import com.velvino.core.io.Result
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.io.utils.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger

class VideoSectionViewModel : ViewModel() {

    private var mutableLiveData: MutableLiveData<NewsFeed>? = null
    private var job: Job? = null
    private val computationContext by lazy { Dispatchers.Default }
    private val ioContext by lazy { Dispatchers.IO }
    /**
     * Holds the trace from the latest fetch; each call to fetchVideoList replaces it.
     */
    internal var myTrace: Trace? = null
    private val activeRequests = AtomicInteger(0)

    private val _uiState = MutableLiveData<UIModel>()
    val uiState: LiveData<UIModel>
        get() = _uiState
    private val _showError = MutableLiveData<String>()
    val showError: LiveData<String>
        get() = _showError

    private val newsRepository: DataRepository = DataRepository(
        RetrofitInstance.getRetrofitInstance().create(
            ApiService::class.java
        )
    )

    /**
     * Each state from fetchVideoList sets exactly one of the two events, with showProgress left
     * false.
     */
    data class UIModel(
        val showProgress: Boolean,
        val showError: Event<Boolean>?,
        val showSuccess: Event<NewsFeed>?
    )

    public val isLoading = ObservableField<Boolean>()

    fun postUiState(
        showProgress: Boolean = false,
        showError: Event<Boolean>? = null,
        showSuccess: Event<NewsFeed>? = null
    ) {
        val uiModel = UIModel(showProgress, showError, showSuccess)
        // postValue may be called off the main thread, which fetchVideoList needs because it posts
        // from an IO-dispatcher coroutine.
        _uiState.postValue(uiModel)
    }

    fun fetchVideoList(url: String, pageNumber: Int, pageSize: Int) {
        if (mutableLiveData != null) {
            return
        }
        // The count goes up before the launch so overlapping fetches are tracked. For example, two
        // calls raise it to 2; the first to finish drops it to 1 and leaves isLoading true.
        activeRequests.incrementAndGet()
        isLoading.set(true)
        viewModelScope.launch(computationContext) {
            val finalUrl = newsRepository.getFinalUrl(url, pageNumber, pageSize)
            val trace =
                FirebasePerformance.getInstance().newTrace("below_video_details_api_time_start")
            myTrace = trace
            trace.start()
            // The final URL is the metric name and the current epoch milliseconds are its value.
            trace.incrementMetric(finalUrl, System.currentTimeMillis())
            val response = newsRepository.getVideosList(finalUrl)
            withContext(ioContext) {
                val responseLocal = (response as? Result.Success)?.data
                // A non-Success result and a Success with null or empty results both take the
                // error branch.
                if (responseLocal?.results.isNullOrEmpty()) {
                    postUiState(showError = Event(true))
                } else postUiState(showSuccess = Event(responseLocal))
                // The trace is stopped only after the state is posted, so its time includes result
                // handling.
                trace.stop()
                // The loading flag is cleared after either outcome, once no other request is pending.
                if (activeRequests.decrementAndGet() == 0) {
                    isLoading.set(false)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

}
