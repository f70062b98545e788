package com.velvino.core.nativedetail.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.velvino.core.ui.BaseFragment;
import com.velvino.core.views.CustomFacebookView;

/**
 * Fills a Facebook post card from the post's embed markup: its text and date line, a link to the
 * post (tapping opens it), and the post's video when it is a video post.
 */
public class FacebookUtils {

    public static void showFacebookEmbeds(String fbLink, String fbId, String pageLink, CustomFacebookView fb, Context context,
                                          LinearLayout linearLayout, String description,
                                          BaseFragment.HtmlParserListner htmlParserListner,
                                          BaseFragment.OnInlinelinkClickListner inlinelinkClickListner) {
        if (TextUtils.isEmpty(fbLink)) {
            fb.hideAllViews();
            return;
        }
        String postUrl = TextUtils.isEmpty(pageLink) ? fbLink : pageLink;
        fb.removePlaceholder();
        fb.setBackGroundToContainer();
        fb.setFacebookPostUrl(fbLink, inlinelinkClickListner);
        fb.setDescAndDateLine(description, null, null, postUrl);
        fb.hideThumbnail();
        if (!TextUtils.isEmpty(fbId) && fbLink.contains("/videos/")) {
            fb.showFacebookVideo(fbLink, 0, htmlParserListner);
        } else {
            fb.hideVideoContainer();
        }
        fb.showFacebookBtn();
    }
}
