/*
 * Presenter contract: a plain fetch, a fetch with gender flags and search text, and the total
 * count.
 */
package com.velvino.core.electionNative.infographics.common;

import com.velvino.core.electionNative.infographics.base.MvpPresenter;

public interface CommonMvpPresenter<T extends CommonMvpView> extends MvpPresenter<T> {
    void fetchCandidates(String dataUrl, boolean isMaleSelected, boolean isFemaleSelected, String searchQuery);

    void fetchCandidates(String dataUrl);

    int getTotalCandidates();
}
