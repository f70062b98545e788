/*
 * Holds at most one view, from attachView until detachView. getView throws
 * MvpViewNotAttachedException when no view is attached, so callers should check isViewAttached
 * first or expect the exception. cleanUp does nothing here.
 */
package com.velvino.core.electionNative.infographics.base;

public class BasePresenter <T extends MvpView> implements MvpPresenter<T> {

    private T view;

    @Override
    public void attachView(T mvpView) {
        view = mvpView;
    }

    public final void ensureViewAttached() {
        if (!isViewAttached()) throw new MvpViewNotAttachedException();
    }

    public final boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void cleanUp() {

    }

    @Override
    public void detachView() {
        view = null;
    }

    public T getView() {
        ensureViewAttached();
        return view;
    }

    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before" + " requesting data to the Presenter");
        }
    }
}
