package com.velvino.core.ui.base

import androidx.lifecycle.MutableLiveData

/**
 * The event channel from a view model to its view. A value set off the main thread throws, so
 * callers fall back to postValue (CustomObservableViewModel.triggerEventToView).
 */
class SafeMutableLiveData<T> : MutableLiveData<T>()
