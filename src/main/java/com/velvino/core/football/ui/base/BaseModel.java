/*
 * Keeps the presenter passed to onAttachPresnter until detachPresenter clears it, so getPresenter
 * returns null before attach and after detach.
 */
package com.velvino.core.football.ui.base;

public class BaseModel<P extends MvpPresenter> implements MvpModel<P> {

    public static final String TAG = "BaseModel";

    private P mPresenter;

    @Override
    public void detachPresenter() {
        this.mPresenter = null;
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onAttachPresnter(P presenter) {
        this.mPresenter = presenter;
    }

}
