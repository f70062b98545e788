package com.velvino.core.nativedetail.util;

import android.widget.FrameLayout;

import com.velvino.core.ui.BaseFragment;

/**
 * A Vine embed: its video file and poster, read from the embed page's player meta tags, play in
 * the app's player; without them the embed is shown as a web page.
 */
public class VineUtil {

    public static void extractVineEmbed(String embedUrl, int position, FrameLayout container, BaseFragment.VineUrlTaskListner listener) {
        EmbedPage.fetch(embedUrl, page -> {
            String video = EmbedPage.find(page, "twitter:player:stream\"\\s+content=\"([^\"]+)\"");
            if (video != null) {
                listener.onShowVineEmbed(video, position, EmbedPage.find(page, "og:image\"\\s+content=\"([^\"]+)\""), container);
            } else {
                listener.onShowVineInWebview(embedUrl, container, "vine");
            }
        });
    }
}
