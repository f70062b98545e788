package com.velvino.core.nativedetail.io;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velvino.core.inline.io.InlineLinkManager;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.ui.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads native stories (a story's API reply) and keeps the Facebook access token that the
 * story embeds use, fetched from the token service.
 */
public class NativeStoryManager {

    private static NativeStoryManager sInstance;
    private String mFBAccessToken;

    public static synchronized NativeStoryManager getInstance() {
        if (sInstance == null) {
            sInstance = new NativeStoryManager();
        }
        return sInstance;
    }

    /** The story at the URL (redirects followed), reported to the listener. */
    public void downloadNativeNewsItem(Context context, String url, BaseFragment.NativeNewsItemDownloadListener listener) {
        InlineLinkManager.getNewsInstance().getInlineLinkItem(url, listener);
    }

    /** The token service replies {"token": "..."}; a reply without one fails. */
    public void getFBaccessToken(Context context, String url, BaseFragment.FacebookTokenListener listener) {
        if (TextUtils.isEmpty(url)) {
            listener.onTokenDecryptFailed("No token service");
            return;
        }
        VolleyRequestQueue.getInstance().addToRequestQueue(new StringRequest(Request.Method.GET, url, response -> {
            String token;
            try {
                token = new JSONObject(response).optString("token");
            } catch (JSONException e) {
                token = "";
            }
            if (TextUtils.isEmpty(token)) {
                listener.onTokenDecryptFailed("No token in " + url);
            } else {
                listener.onTokenDecrypted(token);
            }
        }, (VolleyError error) -> listener.onTokenDecryptFailed(String.valueOf(error))));
    }

    public void setFBAccessToken(String token) {
        mFBAccessToken = token;
    }
}
