package com.velvino.core.floatingcard;

import com.android.volley.VolleyError;
import com.velvino.core.football.ui.schedule.listing.MatchListModel;

/**
 * What FloatingViewServicePresenter reports back: each polled match listing, or the error.
 */
public interface FloatingViewServiceView {
    void onDataReceived(MatchListModel matchListModel);

    void onError(VolleyError volleyError);
}
