/*
 * Presenter lifecycle contract for a view type V: attach a view, then detach it or clean up.
 */
package com.cynera.ndtv.cricket.base

interface BaseMvpPresenter<V : BaseMvpView?> {
    fun attachView(view: V)
    fun cleanUp()
    fun detachView()
}
