/*
 * Holds one LiveData flag that tells an observing screen to attach its shorts fragment once
 * attachUI runs.
 */
package com.velvino.core.shorts.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ShortsActivityViewModel : ViewModel() {
    private val _attachShortsFragment = MutableLiveData<Boolean>()
    val attachShortsFragment: LiveData<Boolean>
        get() = _attachShortsFragment

    fun attachUI() {
        // postValue can be called from any thread, and this flag is only ever set to true.
        _attachShortsFragment.postValue(true)
    }
}
