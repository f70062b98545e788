/*
 * Presenter contract: attach a view, detach it, and receive error messages.
 */
package com.velvino.core.football.ui.base;

public interface MvpPresenter<V> {

    void onAttach(V view);

    void detachView();

    void onError(String error);

}
