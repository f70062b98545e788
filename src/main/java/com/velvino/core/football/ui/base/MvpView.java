/*
 * View callbacks a presenter uses for progress, refresh and connectivity checks.
 */
package com.velvino.core.football.ui.base;

public interface MvpView {

    void showRefeshing(boolean isRefeshing);

    void showLoading(boolean isShowing);

    boolean isNetworkConnected();

}
