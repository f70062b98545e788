package com.velvino.core.ui;

import android.os.Bundle;

import com.velvino.core.config.model.NewsItems;

/**
 * A story opened from a link (a deep link, a push, an inline or WAP link) shown as its web page:
 * the story's device page when it has one, else the link itself.
 */
public class DeeplinkingNewsDetailFragment extends NewsDetailWebFragment {

    /** A link tapped in content ({@code url}), opened in the app; {@code parent} is the story it was in. */
    public static DeeplinkingNewsDetailFragment newInstance(String url, boolean isFromInline, NewsItems parent, int navPos) {
        return create(itemOf(url, url, parent), navPos, isFromInline, false, false);
    }

    /** A story known by its page ({@code deviceUrl}) and its web link. */
    public static DeeplinkingNewsDetailFragment newInstance(String deviceUrl, String webUrl, NewsItems parent, boolean isFromInline) {
        return create(itemOf(deviceUrl, webUrl, parent), 0, isFromInline, false, false);
    }

    /** A pushed story's page; the push's message and item id go along for analytics. */
    public static DeeplinkingNewsDetailFragment newInstance(String newsUrl, String displayAds, String enableComments,
                                                            String enableShare, int navPos, boolean isFromInline,
                                                            boolean isFromNotification, String pushMsg, String itemId,
                                                            boolean isFromSwipe, NewsItems newsItem) {
        NewsItems item = newsItem != null ? newsItem : new NewsItems();
        item.device = newsUrl;
        item.displayAds = displayAds;
        item.enableComments = enableComments;
        item.enableShare = enableShare;
        DeeplinkingNewsDetailFragment fragment = create(item, navPos, isFromInline, isFromNotification, isFromSwipe);
        fragment.getArguments().putString("push_msg", pushMsg);
        fragment.getArguments().putString("item_id", itemId);
        return fragment;
    }

    public static DeeplinkingNewsDetailFragment newInstance(String url, NewsItems newsItem, boolean isFromNotification,
                                                            int navPos, boolean isFromSwipe, boolean isFromInline,
                                                            boolean isFromHighlight, boolean isNotSwipe) {
        NewsItems item = newsItem != null ? newsItem : new NewsItems();
        item.device = url;
        DeeplinkingNewsDetailFragment fragment = create(item, navPos, isFromInline, isFromNotification, isFromSwipe && !isNotSwipe);
        fragment.getArguments().putBoolean("from_highlight", isFromHighlight);
        return fragment;
    }

    /** A story at the page and link, with the ad, comment and share settings of the story it came from. */
    private static NewsItems itemOf(String deviceUrl, String link, NewsItems parent) {
        NewsItems item = new NewsItems();
        item.device = deviceUrl;
        item.link = link;
        if (parent != null) {
            item.displayAds = parent.displayAds;
            item.enableComments = parent.enableComments;
            item.enableShare = parent.enableShare;
        }
        return item;
    }

    private static DeeplinkingNewsDetailFragment create(NewsItems item, int navPos, boolean isFromInline,
                                                        boolean isFromNotification, boolean isFromSwipe) {
        DeeplinkingNewsDetailFragment fragment = new DeeplinkingNewsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("news_item", item);
        bundle.putString("url_string", item.device);
        bundle.putInt("navigation_position", navPos);
        bundle.putString("section_name", "");
        bundle.putBoolean("isFromInline", isFromInline);
        bundle.putBoolean("from_notification", isFromNotification);
        bundle.putBoolean("from_swipe", isFromSwipe);
        fragment.setArguments(bundle);
        return fragment;
    }

    public NewsItems getNewsItem() {
        return mNewsItem;
    }
}
