package com.cynera.ndtv.cricket.floatingcard;

import com.cynera.ndtv.cricket.home.dto.MatchItemDataClass;
import com.cynera.ndtv.cricket.matches.dto.MiniMatchDetailDataClass;

/**
 * What FloatingViewServicePresenter reports back: a match's mini score card, a live match from the
 * match list, that the match is no longer live, or an error.
 */
public interface FloatingViewServiceView {
    void onDataReceived(MiniMatchDetailDataClass data);

    void onLiveMatchDataAvailable(MatchItemDataClass matchItem);

    void onThisMatchNotLive();

    void onError(String error);
}
