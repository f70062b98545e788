package com.velvino.core.electionNative.maps;

import com.velvino.core.electionNative.infographics.base.MvpPresenter;

/**
 * Loads what a seat map shows, and reloads the map data when its refresh timer runs out.
 */
public interface NativeMapsMvpPresenter<V extends NativeMapsMvpView> extends MvpPresenter<V> {
    void fetchMapsData(String url);

    void fetchPartyColors(String url);

    void fetchStatesName(String url);

    void resetRefreshTimer();
}
