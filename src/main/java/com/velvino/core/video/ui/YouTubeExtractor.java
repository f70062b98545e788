/*
 * Fetches a video's info by id and turns it into a playable MP4 URI and three thumbnail URIs.
 * startExtracting queues a Volley GET and hands the response to parse. Any exception from parse,
 * and any network error, becomes an onFailure call carrying the message. The width, embed URL and
 * container given at construction are passed back unchanged in every callback, so the caller can
 * place the result without keeping its own state.
 */
package com.velvino.core.video.ui;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.io.VolleyRequestQueue;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Looks up a YouTube video's playable file and thumbnails from its video info (the
 * R.string.youtube_video_info_url service, url-encoded fields with a "player_response" JSON),
 * so the video can play in the app's own player. A video without a playable MP4 stream fails
 * with the service's reason (e.g. a restricted video).
 */
public class YouTubeExtractor {

    public interface YouTubeExtractorListener {
        void onSuccess(YouTubeExtractorResult result, int videoWidth, String embedUrl, FrameLayout container);

        void onFailure(Error error, String embedUrl, FrameLayout container, String videoEmbedUrl);
    }

    /** The playable file and the thumbnails (small to large) of a video. */
    public static class YouTubeExtractorResult {
        private final Uri mVideoUri;
        private final Uri mDefaultThumbUri;
        private final Uri mMediumThumbUri;
        private final Uri mHdThumbUri;

        YouTubeExtractorResult(Uri videoUri, Uri defaultThumbUri, Uri mediumThumbUri, Uri hdThumbUri) {
            mVideoUri = videoUri;
            mDefaultThumbUri = defaultThumbUri;
            mMediumThumbUri = mediumThumbUri;
            mHdThumbUri = hdThumbUri;
        }

        public Uri getVideoUri() {
            return mVideoUri;
        }

        public Uri getDefaultThumbUri() {
            return mDefaultThumbUri;
        }

        public Uri getMediumThumbUri() {
            return mMediumThumbUri;
        }

        public Uri getHdThumbUri() {
            return mHdThumbUri;
        }

        @Override
        public String toString() {
            // Only the video and the largest thumbnail are printed.
            return "YouTubeExtractorResult{video=" + mVideoUri + ", thumbnail=" + mHdThumbUri + "}";
        }
    }

    private final String mVideoId;
    private final int mVideoWidth;
    private final String mEmbedUrl;
    private final FrameLayout mContainer;

    public YouTubeExtractor(String videoId, int videoWidth, String embedUrl, FrameLayout container) {
        mVideoId = videoId;
        mVideoWidth = videoWidth;
        mEmbedUrl = embedUrl;
        mContainer = container;
    }

    /** Reports the result or the failure to the listener on the main thread. */
    public void startExtracting(YouTubeExtractorListener listener) {
        // A missing id fails at once, before any request. In this and every other failure, the
        // fourth argument passed to onFailure is the video id.
        if (TextUtils.isEmpty(mVideoId)) {
            listener.onFailure(new Error("No video id"), mEmbedUrl, mContainer, mVideoId);
            return;
        }
        String url = NdtvApplication.getApplication().getString(R.string.youtube_video_info_url) + Uri.encode(mVideoId);
        VolleyRequestQueue.getInstance().addToRequestQueue(new StringRequest(Request.Method.GET, url, response -> {
            try {
                listener.onSuccess(parse(response), mVideoWidth, mEmbedUrl, mContainer);
            } catch (Exception e) {
                listener.onFailure(new Error(e.getMessage()), mEmbedUrl, mContainer, mVideoId);
            }
        }, error -> listener.onFailure(new Error(String.valueOf(error)), mEmbedUrl, mContainer, mVideoId)));
    }

    static YouTubeExtractorResult parse(String videoInfo) throws Exception {
        // Prefixing "?" lets Uri read the url-encoded reply as a query, so getQueryParameter
        // returns each field decoded.
        Uri fields = Uri.parse("?" + videoInfo);
        if (!"ok".equals(fields.getQueryParameter("status"))) {
            // A missing reason becomes the text "null".
            throw new Exception(String.valueOf(fields.getQueryParameter("reason")));
        }
        // A missing or malformed player_response, streamingData or formats throws here, which
        // startExtracting turns into a failure.
        JSONObject player = new JSONObject(fields.getQueryParameter("player_response"));
        Uri video = null;
        JSONArray formats = player.getJSONObject("streamingData").getJSONArray("formats");
        // The first format whose mimeType starts with video/mp4 and that has a url field is taken,
        // and the loop stops there.
        for (int i = 0; i < formats.length() && video == null; i++) {
            JSONObject format = formats.getJSONObject(i);
            if (format.optString("mimeType").startsWith("video/mp4") && format.has("url")) {
                video = Uri.parse(format.getString("url"));
            }
        }
        if (video == null) {
            throw new Exception("No playable stream");
        }
        JSONArray thumbs = player.getJSONObject("videoDetails").getJSONObject("thumbnail").getJSONArray("thumbnails");
        // Thumbnails are taken at the first, middle and last index: 5 entries give 0, 2 and 4. An
        // empty array gives last = -1 and last / 2 = 0, so all three come back null.
        int last = thumbs.length() - 1;
        return new YouTubeExtractorResult(video, thumb(thumbs, 0), thumb(thumbs, last / 2), thumb(thumbs, last));
    }

    private static Uri thumb(JSONArray thumbs, int index) {
        // optJSONObject returns null for an index past the end, so a short list yields null rather
        // than an exception.
        JSONObject thumb = index >= 0 ? thumbs.optJSONObject(index) : null;
        return thumb == null ? null : Uri.parse(thumb.optString("url"));
    }
}
