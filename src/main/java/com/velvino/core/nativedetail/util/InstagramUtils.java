package com.velvino.core.nativedetail.util;

import android.widget.LinearLayout;

import com.velvino.core.ui.BaseFragment;
import com.velvino.core.views.InstagramView;

/**
 * Fills an Instagram post card from the post's markup: its caption and date line (links in them
 * go to the listener), its image, and its video when the post has one.
 */
public class InstagramUtils {

    public static void loadInstagrams(String id, LinearLayout instagramLayout, InstagramView instagram, String content,
                                      BaseFragment.HtmlParserListner htmlParserListner, String description,
                                      BaseFragment.OnInlinelinkClickListner inlinelinkClickListner) {
        instagram.setBackGroundToContainer();
        instagram.setDescAndDateLine(content);
        instagram.setLinkClickListener(inlinelinkClickListner);
        String video = EmbedPage.find(description, "<video[^>]+src=\"([^\"]+)\"");
        if (video != null && id != null) {
            instagram.showInstgramVideo(video, "https://www.instagram.com/p/" + id + "/", 0, htmlParserListner);
        } else {
            instagram.setInstagramImage(EmbedPage.find(description, "<img[^>]+src=\"([^\"]+)\""));
        }
    }
}
