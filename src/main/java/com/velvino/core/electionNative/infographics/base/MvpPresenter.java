/*
 * Presenter contract: attach and detach a view, plus a cleanUp hook.
 */
package com.velvino.core.electionNative.infographics.base;

public interface MvpPresenter<T extends MvpView> {

    void attachView(T view);
    void cleanUp();
    void detachView();
}
