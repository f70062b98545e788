/*
 * Loading callbacks; Common2Fragment implements them by toggling its refresh spinner.
 */
package com.velvino.core.electionNative.infographics.base;

public interface MvpView {
    void hideLoading();
    void showLoading();
}
