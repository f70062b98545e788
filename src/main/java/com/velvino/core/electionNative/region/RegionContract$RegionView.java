package com.velvino.core.electionNative.region;

import com.velvino.core.electionNative.region.pojo.RegionResponse;

/**
 * Callbacks the presenter uses to push region data, errors and loading state to the screen.
 */
public interface RegionContract$RegionView {

    void updateRegionsData(RegionResponse regionResponse);

    void showError(String error);

    void showProgress(boolean isProgress);
}
