/*
 * Holds the base view contract, which adds progress and error display, and an empty presenter
 * marker type.
 */
package com.cynera.ndtv.cricket.base

open class BaseContract {
    interface View : BaseMvpView {
        fun showProgress(isLoading: Boolean)
        fun showErrorMessage(message: String)
    }

    interface Presenter
}
