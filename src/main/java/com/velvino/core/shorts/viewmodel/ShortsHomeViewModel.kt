/*
 * Loads section lists and paged shorts video feeds through a DataRepository built in init, and
 * exposes each outcome as LiveData state. Each fetch sets isLoading, calls the repository in
 * viewModelScope on the Default dispatcher, then switches to IO to turn the Result into a success
 * or error state. Each new state replaces the previous one, and its payloads are wrapped in Event.
 */
package com.velvino.core.shorts.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvino.core.config.model.Navigation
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
import kotlin.coroutines.CoroutineContext

class ShortsHomeViewModel : ViewModel() {
    private var job: Job? = null
    /**
     * ioContext is Dispatchers.IO, so the result handling below runs off the
     * main thread, which is why LiveData is updated with postValue.
     */
    private val computationContext: CoroutineContext by lazy { Dispatchers.Default }
    private val ioContext: CoroutineContext by lazy { Dispatchers.IO }
    /**
     * Loading flag for data binding: set true on the caller's thread before a fetch, and set back
     * to false from the IO dispatcher on every result path.
     */
    internal val isLoading = ObservableField<Boolean>()
    val uiState: LiveData<UIModelShorts>
        get() = _uiState
    val uiStateSection: LiveData<UIModelSection>
        get() = _uiStateSection
    private val _uiState = MutableLiveData<UIModelShorts>()
    private val _uiStateSection = MutableLiveData<UIModelSection>()
    /**
     * Nullable, but assigned in init, so the fetch methods dereference it with !!.
     */
    private var newsRepository: DataRepository? = null

    init {
        val service = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
        newsRepository = DataRepository(service)
    }

    /**
     * Builds a fresh UIModelSection, so any argument left out takes its default; posting only
     * showSuccess also leaves showProgress false and showError null.
     */
    fun postSectionState(
        showProgress: Boolean = false,
        showError: Event<Boolean>? = null,
        showSuccess: Event<Navigation>? = null,
    ) {
        _uiStateSection.postValue(
            UIModelSection(
                showProgress = showProgress,
                showError = showError,
                showSuccess = showSuccess,
            )
        )
    }

    fun postShortsState(
        showProgress: Boolean = false,
        showError: Event<Boolean>? = null,
        showSuccess: Event<NewsFeed>? = null,
    ) {
        // postValue hands the update to the main thread, and if two updates are posted before it
        // runs, observers see only the last.
        _uiState.postValue(
            UIModelShorts(
                showProgress = showProgress,
                showError = showError,
                showSuccess = showSuccess,
            )
        )
    }

    /**
     * Only a Result.Success with a non-null, non-empty section list posts showSuccess; a failed
     * Result, a null list or a list of size 0 all post showError = Event(true).
     */
    fun fetchSectionListData(url: String) {
        isLoading.set(true)
        viewModelScope.launch(computationContext) {
            val result = newsRepository!!.getSectionList(url)
            withContext(ioContext) {
                if (result is Result.Success && result.data.section != null) {
                    if (result.data.section != null && result.data.section!!.size > 0) {
                        postSectionState(showSuccess = Event(result.data))
                        isLoading.set(false)
                    } else {
                        postSectionState(showError = Event(true))
                        isLoading.set(false)
                    }
                } else {
                    postSectionState(showError = Event(true))
                    isLoading.set(false)
                }
            }
        }
    }

    /**
     * start and pageSize go unchanged to getShortsVideoData, and the same success rule applies
     * here to the results list.
     */
    fun fetchVideoData(url: String, start: Int, pageSize: Int) {
        isLoading.set(true)
        viewModelScope.launch(computationContext) {
            val result = newsRepository!!.getShortsVideoData(url, start, pageSize)
            withContext(ioContext) {
                if (result is Result.Success && result.data.results != null) {
                    if (result.data.results != null && result.data.results?.size!! > 0) {
                        postShortsState(showSuccess = Event(result.data))
                        isLoading.set(false)
                    } else {
                        postShortsState(showError = Event(true))
                        isLoading.set(false)
                    }
                } else {
                    postShortsState(showError = Event(true))
                    isLoading.set(false)
                }
            }
        }
    }


    /**
     * Coroutines started by the fetch methods run in viewModelScope, which the ViewModel cancels
     * by itself when it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
