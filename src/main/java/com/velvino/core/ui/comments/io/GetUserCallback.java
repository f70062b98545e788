/*
 * Wraps a listener so that a Graph API "me" request reports a User. getCallback returns a callback
 * that converts the reply JSON with toUser, or passes null when the reply object is null.
 */
package com.velvino.core.ui.comments.io;

import android.net.Uri;

import com.facebook.GraphRequest;

import org.json.JSONObject;

/**
 * Turns the Graph API's "me" reply into a User for the commenter's sign-in (null when the request
 * failed).
 */
public class GetUserCallback {

    public interface IGetUserResponse {
        void onCompleted(User user);
    }

    private final IGetUserResponse mResponse;

    public GetUserCallback(IGetUserResponse response) {
        mResponse = response;
    }

    public GraphRequest.GraphJSONObjectCallback getCallback() {
        return (object, response) -> mResponse.onCompleted(object == null ? null : toUser(object));
    }

    /**
     * Missing id, name or email fields become "" through optString. The picture URL is read from
     * picture.data.url, so a reply without "picture" gives a User whose picture is null.
     */
    static User toUser(JSONObject me) {
        JSONObject picture = me.optJSONObject("picture");
        JSONObject data = picture == null ? null : picture.optJSONObject("data");
        String pictureUrl = data == null ? null : data.optString("url", null);
        return new User(me.optString("id"), me.optString("first_name"), me.optString("last_name"),
                me.optString("email"), pictureUrl == null ? null : Uri.parse(pictureUrl));
    }
}
