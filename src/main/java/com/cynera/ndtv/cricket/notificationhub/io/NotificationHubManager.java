/*
 * Queues a GET for the notification hub feed on the shared Volley queue. Gson maps the body into a
 * NotificationHubDTO for the listener, and failures go to the error listener.
 */
package com.cynera.ndtv.cricket.notificationhub.io;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.cynera.ndtv.cricket.common.io.GsonRequest;
import com.cynera.ndtv.cricket.common.io.VolleyHelper;
import com.cynera.ndtv.cricket.notificationhub.dto.NotificationHubDTO;

/**
 * Volley request for the notification hub list, tagged so the screen can cancel it.
 */
public class NotificationHubManager {

    /**
     * One fixed tag for every hub request, whatever its url, so cancelling by this tag drops all
     * pending hub loads at once.
     */
    public static final String TAG_NOTIFICATION_HUB = "TAG_NOTIFICATION_HUB";

    public static void getNotificationHubList(Context context, String url, Response.Listener<NotificationHubDTO> listener,
                                              Response.ErrorListener errorListener) {
        GsonRequest<NotificationHubDTO> request = new GsonRequest<>(Request.Method.GET, url, NotificationHubDTO.class, listener, errorListener);
        request.setTag(TAG_NOTIFICATION_HUB);
        VolleyHelper.getInstance(context).getRequestQueue().add(request);
    }
}
