package com.velvino.core.io.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.velvino.core.io.Result
import java.io.IOException

suspend fun <T> safeApiCall(
    call: suspend () -> Result<T>,
    errorMessage: String
): Result<T> {
    // Any exception thrown by the call comes back as Result.Error wrapping an IOException with
    // errorMessage and the original as cause, so callers only branch on the result.
    return try {
        call.invoke()
    } catch (e: Exception) {
        // An exception was thrown when calling the API so we're converting this to an IOException
        Result.Error(IOException(errorMessage, e))
    }

}

fun <T> invokeIfNotNull(observer: (T) -> Unit, value: T?) {
    // Null values are dropped, so the observer only ever receives non-null values.
    value?.let { observer(it) }
}

fun <T> LiveData<T>.nonNullObserve(owner: LifecycleOwner,
                                   observer: (T) -> Unit)
{
    removeObservers(owner)
    reObserve(owner, Observer { invokeIfNotNull(observer, it) })
}

fun <T> LiveData<T>.reObserve(owner: LifecycleOwner,
                              observer: Observer<in T>)
{
    // LiveData throws if one observer instance is attached to two owners, so the old registration
    // is removed before attaching again.
    removeObserver(observer)
    observe(owner, observer)
}

/**
 * The form the screens call: observer gets the values of liveData while owner is active, in place
 * of any observer owner had on it.
 */
fun <T> reObserve(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) {
    liveData.removeObservers(owner)
    liveData.observe(owner) { observer(it) }
}

/** As reObserve, for the non-null values of liveData only. */
@JvmName("nonNullObserveOf")
fun <T> nonNullObserve(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) {
    liveData.removeObservers(owner)
    liveData.observe(owner) { value -> value?.let(observer) }
}
