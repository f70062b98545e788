package com.velvino.core.nativedetail.util;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.velvino.core.io.VolleyRequestQueue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An embed's page, fetched to find the media it plays; the reply (null when the page could not
 * be fetched) arrives on the main thread.
 */
class EmbedPage {

    interface Reply {
        void onPage(String page);
    }

    static void fetch(String url, Reply reply) {
        String pageUrl = url.startsWith("//") ? "https:" + url : url;
        VolleyRequestQueue.getInstance().addToRequestQueue(new StringRequest(Request.Method.GET, pageUrl,
                reply::onPage, error -> reply.onPage(null)));
    }

    /** The first group of the pattern in the page, or null. */
    static String find(String page, String regex) {
        if (page == null) {
            return null;
        }
        Matcher matcher = Pattern.compile(regex).matcher(page);
        return matcher.find() ? matcher.group(1) : null;
    }
}
