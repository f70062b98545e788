package com.velvino.core.football.ui.base;

import com.velvino.core.utils.LogUtils;

/**
 * Keeps the view between onAttach and detachView; callbacks check isViewAttached before using
 * getMvpView.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    public static final String TAG = "BasePresenter";

    private V mMvpView;

    @Override
    public void onAttach(V view) {
        mMvpView = view;
    }

    @Override
    public void detachView() {
        mMvpView = null;
    }

    /** Ends the loading and refresh indicators of an attached view. */
    @Override
    public void onError(String error) {
        LogUtils.LOGE(TAG, "onError: " + error);
        if (isViewAttached()) {
            mMvpView.showLoading(false);
            mMvpView.showRefeshing(false);
        }
    }

    public V getMvpView() {
        return mMvpView;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }
}
