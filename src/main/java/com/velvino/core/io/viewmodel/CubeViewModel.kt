/*
 * Loads a cube feed for the screens and publishes the outcome through LiveData and an observable
 * loading flag. fetchCube sets isLoading, runs the repository call on the IO dispatcher, then
 * switches to the main dispatcher to store the data or error text and rebuild the UI state through
 * updateUiState. The repository is built from the Retrofit ApiService once, when the view model is
 * created, and onCleared cancels job only if it was ever assigned.
 */
package com.velvino.core.io.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvino.core.config.model.CubeFeed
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

class CubeViewModel : ViewModel() {
    private var mutableLiveData: MutableLiveData<CubeFeed>? = null
    private lateinit var job: Job
    /**
     * Lazy IO dispatcher that fetchCube launches the repository call on, keeping network work off
     * the main thread.
     */
    private val computationContext: CoroutineContext by lazy { Dispatchers.IO }
    private val foregroundContext: CoroutineContext by lazy { Dispatchers.Main }
    /**
     * True while a fetch is in flight: fetchCube sets it before launching and clears it on the
     * main dispatcher after either result.
     */
    internal val isLoading = ObservableField<Boolean>()

    /**
     * Exposed UI states
     */
    private val _uiState = MutableLiveData<UIModelCube>()

    /**
     * Exposed re-fetch state
     */
    private val _reFetchingState = MutableLiveData<Unit>()

    /**
     * Exposed cube model
     */
    private val _cubeModel = MutableLiveData<CubeFeed>()

    /**
     * Exposed show error
     */
    private val _showError = MutableLiveData<String>()

    private var newsRepository: DataRepository? = null

    init {
        val retrofitInstance =
            RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
        newsRepository = DataRepository(retrofitInstance)
    }

    /**
     * Update ui state
     */
    internal fun updateUiState(
        isLoading: Boolean = false,
        showError: Event<Boolean>? = null,
        cubeModel: Event<CubeFeed>? = null,
    ) {
        // Each call replaces the whole state, so arguments left out fall back to their defaults;
        // postLoading, for instance, yields isLoading false, showError Event(true) and cubeModel
        // null.
        val updatedUiState = UIModelCube(isLoading, showError, cubeModel)
        _uiState.value = updatedUiState
    }


    /**
     * Posts an error event to the ui state
     */

    internal fun postLoading() {
        updateUiState(showError = Event(true))
    }

    fun fetchCube( url: String) {
        if (mutableLiveData != null){
            return
        }
        isLoading.set(true)
        viewModelScope.launch(computationContext) {

            val response = newsRepository!!.getCubeData(url)
            // LiveData.value may only be set on the main thread, so the result is handed to the
            // main dispatcher before any LiveData is updated.
            withContext(foregroundContext) {
                when (response) {
                    is Result.Success -> {
                        _cubeModel.value = response.data
                        updateUiState(cubeModel = Event(response.data))
                    }

                    else -> {
                        updateUiState(showError = Event(true))
                        // Any result other than Success is treated as Result.Error, and its
                        // exception message, which may be null, becomes the error text.
                        _showError.value = (response as Result.Error).exception.message
                    }
                }
                isLoading.set(false)
            }
        }
    }

    fun getCubeModel(): LiveData<CubeFeed> {
        return _cubeModel
    }

    /**
     * Get re fetching state
     */
    fun getReFetchingState(): LiveData<Unit> {
        return _reFetchingState
    }

    /**
     * Get show error
     */
    fun getShowError(): LiveData<String> {
        return _showError
    }

    /**
     * Get uiState
     */
    fun getUiState(): LiveData<UIModelCube> {
        return _uiState
    }


    /**
     * Called when on cleared
     */
    override fun onCleared() {
        super.onCleared()
        // The check keeps cancel from throwing when job was never assigned.
        if (::job.isInitialized) {
            job.cancel()
        }
    }
}
