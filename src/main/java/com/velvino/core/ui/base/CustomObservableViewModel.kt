package com.velvino.core.ui.base

import android.app.Application

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.AndroidViewModel

abstract class CustomObservableViewModel(application: Application) : AndroidViewModel(application),
    Observable {

    val triggerEventToView: SafeMutableLiveData<Int> = SafeMutableLiveData()

    private val callback: PropertyChangeRegistry = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callbackAdd: Observable.OnPropertyChangedCallback) {
        callback.add(callbackAdd)
    }

    override fun removeOnPropertyChangedCallback(callbackRemove: Observable.OnPropertyChangedCallback) {
        callback.remove(callbackRemove)
    }

    /**
     * Notifies observers that all properties of this instance have changed.
     */
    fun notifyChange() {
        // Field id 0 is the data binding id meaning all properties, so every bound expression is
        // re-evaluated.
        callback.notifyCallbacks(this, 0, null)
    }

    /**
     * Notifies observers that a specific property has changed. The getter for the
     * property that changes should be marked with {@link Bindable} to generate a field in
     * <code>BR</code> to be used as <code>fieldId</code>.
     *
     * @param fieldId The generated BR id for the Bindable field.
     */
    fun notifyPropertyChanged(fieldId: Int) {
        callback.notifyCallbacks(this, fieldId, null)
    }


    fun triggerEventToView(type: Int) {
        try {
            // The value is set directly first. If that throws, as LiveData does off the main
            // thread, it is posted and delivered later on the main thread.
            triggerEventToView.value = type
        } catch (e: Exception) {
            triggerEventToView.postValue(type)
        }
    }

}
