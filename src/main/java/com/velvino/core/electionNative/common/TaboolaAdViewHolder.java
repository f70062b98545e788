package com.velvino.core.electionNative.common;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taboola.android.TaboolaWidget;
import com.velvino.core.R;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;

/**
 * The Taboola row at the end of a list: shows the feed named by the key when its ads entry is on,
 * else takes no room.
 */
public class TaboolaAdViewHolder extends RecyclerView.ViewHolder {

    private final TaboolaWidget taboolaView;

    public TaboolaAdViewHolder(View itemView) {
        super(itemView);
        taboolaView = itemView.findViewById(R.id.taboola_view);
    }

    public void showTaboolaAd(Context context, String feedKey) {
        Api api = ConfigManager.getInstance().getCustomAdsObj(feedKey);
        if (!AdUtils.isTaboolaFeedEnabled(api)) {
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        taboolaView.setPublisher(context.getString(R.string.publisher));
        taboolaView.setExtraProperties(AdUtils.getTaboolaExtraProperties());
        taboolaView.setMode(api.getMode()).setPlacement(api.getTaboolaplacement()).setPageType(api.getPagetype());
        taboolaView.fetchContent();
    }
}
