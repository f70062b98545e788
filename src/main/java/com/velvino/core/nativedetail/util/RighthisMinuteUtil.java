package com.velvino.core.nativedetail.util;

import android.widget.FrameLayout;

import com.velvino.core.ui.BaseFragment;

/**
 * A RightThisMinute embed wraps a YouTube video: the YouTube link in the embed page goes to the
 * listener (the embed itself when the page has none, which then shows as a web page).
 */
public class RighthisMinuteUtil {

    public static void extractRightThisEmbed(String embedUrl, int position, FrameLayout container, BaseFragment.RightThisMinUrlTaskListner listener) {
        EmbedPage.fetch(embedUrl, page -> {
            String youtube = EmbedPage.find(page, "((?:https?:)?//(?:www\\.)?(?:youtube\\.com/(?:embed/|watch\\?v=)|youtu\\.be/)[\\w-]{11})");
            listener.onShowRightThisMinuteEmbed(youtube != null ? youtube : embedUrl, position, embedUrl, container);
        });
    }
}
