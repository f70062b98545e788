package com.velvino.core.electionNative.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taboola.android.TaboolaWidget;
import com.velvino.core.R;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;

/**
 * A list row holding a Taboola widget (R.layout.layout_item_taboola), filled from the ads
 * config entry of a feed key.
 */
public class TaboolaAdViewHolder extends RecyclerView.ViewHolder {

    private boolean mLoaded;

    public TaboolaAdViewHolder(View itemView) {
        super(itemView);
    }

    /** Loads the feed once; a feed that is off (or a subscriber) leaves the row empty. */
    public void showTaboolaAd(Context context, String feedKey) {
        TaboolaWidget widget = itemView instanceof TaboolaWidget ? (TaboolaWidget) itemView : itemView.findViewById(R.id.taboola_view);
        if (widget == null || mLoaded || TextUtils.isEmpty(feedKey)) {
            return;
        }
        Api api = ConfigManager.getInstance().getCustomAdsObj(feedKey);
        if (!AdUtils.isTaboolaFeedEnabled(api)) {
            widget.setVisibility(View.GONE);
            return;
        }
        mLoaded = true;
        widget.setPublisher(context.getString(R.string.publisher)).setMode(api.getMode())
                .setPlacement(api.getTaboolaplacement()).setPageUrl(api.getPageurl());
        if (!TextUtils.isEmpty(api.getPagetype())) {
            widget.setPageType(api.getPagetype());
        }
        widget.setExtraProperties(AdUtils.getTaboolaExtraProperties());
        widget.fetchContent();
    }
}
