package com.velvino.core.electionNative.region;

/**
 * The fragment calls attachView before fetchRegions, and on teardown calls detachView before
 * cleanUp.
 */
public interface RegionContract$RegionPresenter {

    void attachView(RegionContract$RegionView view);

    void fetchRegions(String url);

    void enableAutoRefresh();

    void detachView();

    void cleanUp();
}
