/*
 * Pairs the region results screen's presenter, which fetches regions from a URL for an attached
 * view, with that view, which shows the response, errors and progress.
 */
package com.velvino.core.electionNative.region;

import com.velvino.core.electionNative.region.pojo.RegionResponse;

public class RegionContract {

    public interface RegionPresenter {

        void attachView(RegionView view);

        void fetchRegions(String url);

        void enableAutoRefresh();

        void detachView();

        void cleanUp();
    }

    public interface RegionView {

        void updateRegionsData(RegionResponse regionResponse);

        void showError(String error);

        void showProgress(boolean isProgress);
    }
}
