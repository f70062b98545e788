package com.velvino.core.deeplinking.io;

import com.velvino.core.config.model.NewsItems;

import java.util.List;

/**
 * Opens the screen an app link ("ndtv://category=...") or a tapped item points to. Core's
 * activities implement it; fragments reach it through their host.
 */
public interface OnDeepLinkingInterface {

    void onHandleDeepLink(NewsItems newsItem, String appLink, int navPosition, int secPosition,
                          boolean isFromHighlight, boolean isFromNotification, boolean isFromInline,
                          int itemPosition, String webLink, int listPosition, boolean isTrending,
                          boolean isCube, boolean isFromWidget, List<NewsItems> newsList);

    /** As above, from a named widget (for its analytics). */
    default void onHandleDeepLink(NewsItems newsItem, String appLink, int navPosition, int secPosition,
                                  boolean isFromHighlight, boolean isFromNotification, boolean isFromInline,
                                  int itemPosition, String webLink, int listPosition, boolean isTrending,
                                  boolean isCube, boolean isFromWidget, List<NewsItems> newsList, String widgetName) {
        onHandleDeepLink(newsItem, appLink, navPosition, secPosition, isFromHighlight, isFromNotification,
                isFromInline, itemPosition, webLink, listPosition, isTrending, isCube, isFromWidget, newsList);
    }
}
