/*
 * Loads one page of news-feed items for the shorts listing and exposes the outcome to the UI. The
 * init block builds a DataRepository from a Retrofit ApiService. fetchNewsFeedForShorts then runs
 * the request in viewModelScope, posts a UIModelShortsListing through postUiState, and sets the
 * isLoading observable before and after the call. A response counts as success only when it is
 * Result.Success with a non-empty results list; any other outcome posts an error event. Observers
 * read uiState; fetching relies on init having set the repository, which is dereferenced with !!.
 */
package com.velvino.core.shorts.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvino.core.config.model.NewsFeed
import com.velvino.core.io.DataRepository
import com.velvino.core.io.Result
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.io.utils.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShortsListingViewModel : ViewModel() {

    private val computationContextLazy: CoroutineContext by lazy { Dispatchers.Default }
    private val ioContextLazy: CoroutineContext by lazy { Dispatchers.IO }

    internal val isLoading = ObservableField<Boolean>()
    private var job: Job? = null

    private val _uiState = MutableLiveData<UIModelShortsListing>()
    private val _reFetchingState = MutableLiveData<Unit>()
    private val _webStoriesModel = MutableLiveData<NewsFeed>()
    private val _showError = MutableLiveData<String>()


    private var mutableLiveData: MutableLiveData<NewsFeed>? = null


    private var newsRepository: DataRepository? = null

    val reFetchingState: LiveData<Unit>
        get() = _reFetchingState

    val showError: LiveData<String> = _showError

    val uiState: LiveData<UIModelShortsListing>
        get() = _uiState

    /**
     * Uses postValue so it can be called from the background coroutine. LiveData delivers the
     * value to observers on the main thread, and several posts made before delivery collapse into
     * the last one.
     */
    fun postUiState(
        showProgress: Boolean = false,
        showError: Event<Boolean>? = null,
        showSuccess: Event<NewsFeed>? = null
    ) {
        _uiState.postValue(UIModelShortsListing(showProgress, showError, showSuccess))
    }

    val webStoriesModel: LiveData<NewsFeed>
        get() = _webStoriesModel

    init {
        val retrofitInstance = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
        newsRepository = DataRepository(retrofitInstance)
    }


    fun getWebStoryLiveData(): LiveData<NewsFeed>? {
        return mutableLiveData
    }

    fun fetchNewsFeedForShorts(url: String, pageNo: Int, pageSize: Int) {
        // When mutableLiveData is already set, no request is made and neither uiState nor
        // isLoading changes.
        if (mutableLiveData != null) {
            return
        }
        isLoading.set(true)
        viewModelScope.launch(getComputationContext()) {
            val response = newsRepository!!.getWebStoriesData(url, pageNo, pageSize)
            withContext(getIoContext()) {
                // For example, a Success whose results is an empty list skips this branch and
                // falls through to the error post below.
                if (response is Result.Success && response.data.results != null) {
                    response.data.results?.let {
                        if (it.size > 0) {
                            postUiState(
                                showSuccess = Event(response.data)
                            )
                            isLoading.set(false)
                            // Returning here keeps the error state below from also being posted
                            // after a success.
                            return@withContext
                        }
                    }
                }
                postUiState(
                    showError = Event(true)
                )
                isLoading.set(false)
            }

        }
    }

    override fun onCleared() {
        super.onCleared()
        this.job?.cancel()
    }

    fun getComputationContext(): CoroutineContext {
        return this.computationContextLazy
    }

    fun getIoContext(): CoroutineContext {
        return this.ioContextLazy
    }


}
