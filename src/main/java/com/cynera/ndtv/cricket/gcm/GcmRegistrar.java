/*
 * Sends the device's push token to the push server as a form POST, either to register it or to
 * unregister it. Registering sends the token, the platform and the categories GCMManager reports
 * for this context; unregistering sends the token alone. Both methods drop a blank token and then
 * hand their fields to post. post queues one Volley StringRequest, and the answer or the failure
 * is only logged, so callers never learn whether the server accepted the token.
 */
package com.cynera.ndtv.cricket.gcm;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.io.VolleyHelper;
import com.cynera.ndtv.cricket.common.utilities.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers the device's push token with the app's push server, with the notification types the
 * user keeps on, and takes it off again.
 */
public final class GcmRegistrar {

    private static final String TAG = "GcmRegistrar";

    private GcmRegistrar() {
    }

    public static void registerToBackendServer(Context context, String token) {
        // TextUtils.isEmpty is true for null as well as for "", so neither kind of token sends a
        // request.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("platform", "android");
        // The categories go as one comma-joined field; for example, ids 1 and 5 become "1,5".
        params.put("categories", TextUtils.join(",", GCMManager.getInstance().getTypeCategories(context)));
        post(context, context.getString(R.string.push_register_url), params);
    }

    public static void unRegister(String regId, Context context) {
        if (TextUtils.isEmpty(regId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", regId);
        post(context, context.getString(R.string.push_unregister_url), params);
    }

    private static void post(Context context, String url, final Map<String, String> params) {
        VolleyHelper.getInstance(context).getRequestQueue().add(new StringRequest(Request.Method.POST, url,
                response -> Log.d(TAG, "push server answered for " + url),
                error -> Log.w(TAG, "push server unreachable: " + error)) {
            // Volley reads getParams to build a POST's form body, so the map captured here becomes
            // the request's fields.
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        });
    }
}
