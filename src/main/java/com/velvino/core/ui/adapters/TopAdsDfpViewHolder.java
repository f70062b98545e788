package com.velvino.core.ui.adapters;

import android.view.View;

import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;

/**
 * The list's top ad row (DFP with PubMatic): an ads row loaded when the list is shown; the banner
 * reports its own clicks, so the ads click listener is not needed.
 */
public class TopAdsDfpViewHolder extends NewsListAdapter.AdsHolder {

    public TopAdsDfpViewHolder(View view, TaboolaDFPAdsManager.AdsClickListner adsClickListner) {
        super(view);
    }
}
