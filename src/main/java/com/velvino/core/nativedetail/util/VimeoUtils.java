package com.velvino.core.nativedetail.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.velvino.core.nativedetail.provider.VimeoLinkProvider;
import com.velvino.core.ui.BaseFragment;

import java.text.ParseException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A Vimeo embed: the video file VimeoLinkProvider finds plays in the app's player; without one
 * the embed is shown as a web page.
 */
public class VimeoUtils {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void extractVimeoEmbed(String embedUrl, int position, FrameLayout container,
                                         BaseFragment.VimeoUrltaskListner listener, Activity activity) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            String link = videoLink(embedUrl, activity);
            mainThread.post(() -> {
                if (!TextUtils.isEmpty(link)) {
                    listener.onShowVimeoEmbed(link, position, embedUrl, container);
                } else {
                    listener.onShowVimeoinWebview(embedUrl, container, "vimeo");
                }
            });
        });
    }

    /** The video file of the embed, or null (also for a link without a Vimeo id). */
    private static String videoLink(String embedUrl, Activity activity) {
        try {
            return new VimeoLinkProvider(embedUrl, activity).generateVideoLink();
        } catch (ParseException e) {
            return null;
        }
    }
}
