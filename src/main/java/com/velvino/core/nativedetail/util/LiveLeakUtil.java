package com.velvino.core.nativedetail.util;

import android.widget.FrameLayout;

import com.velvino.core.ui.BaseFragment;

/**
 * A LiveLeak embed: the MP4 file of the embed page's video element plays in the app's player;
 * without one the embed is shown as a web page.
 */
public class LiveLeakUtil {

    public static void extractLiveLeakEmbed(String embedUrl, int position, FrameLayout container, BaseFragment.LiveLeakTaskListner listener) {
        EmbedPage.fetch(embedUrl, page -> {
            String video = EmbedPage.find(page, "<source[^>]+src=\"([^\"]+\\.mp4[^\"]*)\"");
            if (video != null) {
                listener.onShowLiveLeakEmbed(video, position, embedUrl, container);
            } else {
                listener.onShowLiveLeakInWebview(embedUrl, container, "liveleak");
            }
        });
    }
}
