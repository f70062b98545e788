/*
 * Builds the JSON bodies for the push server and posts them synchronously through the Retrofit
 * ApiService. register sends the token with the platform, the time zone ID and the sections from
 * getEnabledSections; unregister sends only the token. Both return false without any network call
 * for a null or empty token. JSON and IO exceptions become false, so the caller learns the outcome
 * as a boolean.
 */
package com.velvino.core.fcm;

import android.content.Context;
import android.text.TextUtils;

import com.velvino.core.R;
import com.velvino.core.io.retrofit.ApiService;
import com.velvino.core.io.retrofit.RetrofitInstance;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

/**
 * Talks to the push server: registers the device's token with the sections the user keeps on, or
 * takes it off. Blocking calls, for a background thread; true when the server accepted.
 */
public final class ServerUtilities {

    private static final String TAG = LogUtils.makeLogTag(ServerUtilities.class);

    private ServerUtilities() {
    }

    public static boolean register(Context context, String regId) {
        if (TextUtils.isEmpty(regId)) {
            return false;
        }
        try {
            JSONObject body = new JSONObject();
            body.put("token", regId);
            body.put("platform", "android");
            body.put("timezone", ApplicationUtils.getCurrentTimeZone().getID());
            // Sections are read from resources and settings on each call, so a changed
            // notification setting reaches the server at the next registration.
            body.put("sections", new JSONArray(getEnabledSections(context)));
            return post(context.getString(R.string.core_push_register_url), body);
        } catch (JSONException e) {
            return false;
        }
    }

    public static boolean unregister(Context context, String regId) {
        if (TextUtils.isEmpty(regId)) {
            return false;
        }
        try {
            return post(context.getString(R.string.core_push_unregister_url), new JSONObject().put("token", regId));
        } catch (JSONException e) {
            return false;
        }
    }

    /** The push sections whose notification setting is on. */
    static List<String> getEnabledSections(Context context) {
        List<String> enabled = new ArrayList<>();
        // getCustomPushList trims the resource entries and drops empty ones. It returns null when
        // none remain, and the check below turns that into an empty list.
        List<String> sections = FcmUtility.getCustomPushList(
                Arrays.asList(context.getResources().getStringArray(R.array.custom_push_section_list)));
        if (sections != null) {
            PreferencesManager settings = PreferencesManager.getInstance(context);
            for (String section : sections) {
                // A section is kept only if its notification setting is on; the order follows the
                // resource array.
                if (settings.getNotificationSettings(section)) {
                    enabled.add(section);
                }
            }
        }
        return enabled;
    }

    private static boolean post(String url, JSONObject body) {
        try {
            // execute blocks the calling thread until the server answers. FcmUtility runs register
            // and unregister on its single-thread executor.
            Response<String> response = RetrofitInstance.getRetrofitInstance().create(ApiService.class)
                    .sendFcmPostData(url, body.toString()).execute();
            LogUtils.LOGD(TAG, "Push server answered " + response.code() + " for " + url);
            // Any 2xx status counts as accepted; the response body is not read.
            return response.isSuccessful();
        } catch (IOException e) {
            LogUtils.LOGE(TAG, "Push server unreachable: " + e.getMessage());
            return false;
        }
    }
}
