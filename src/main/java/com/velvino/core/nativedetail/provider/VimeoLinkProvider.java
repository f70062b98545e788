/*
 * Turns a Vimeo address into its numeric id and a mobile page link, then fetches pages over HTTP
 * to pull out either a thumbnail URL or a playable stream URL. Both generate methods download the
 * mobile page through getText, which sends the current userAgent on every request and returns null
 * on a non-200 reply or any error. For the stream URL, a config address is scraped from the page
 * and its JSON is mapped by Gson onto the nested classes, walking request, files, h264 and then
 * the sd or mobile entry. Set quality and userAgent before calling either generate method.
 */
package com.velvino.core.nativedetail.provider;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.velvino.core.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VimeoLinkProvider {

    private static final String TAG = LogUtils.makeLogTag(VimeoLinkProvider.class);

    /**
     * Default User Agent for mobile devices
     */
    public static final String DEFAULT_MOBILE_USER_AGENT_STRING =
            "Mozilla/5.0 (Linux; U; Android 2.3.3; ko-kr; LG-L160L Build/IML74K)" +
            " AppleWebkit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30";

    /**
     * Default User Agent
     */
    public static final String DEFAULT_USER_AGENT_STRING =
            "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36" +
            " (KHTML, like Gecko) Chrome/30.0.1599.101 Safari/537.36";
    /**
     * Mobile Link
     */
    public static final String VIDEO_LINK_PREFIX = "https://vimeo.com/m/";

    /**
     * SD Quality
     */
    public static final String SD_QUALITY = "sd";

    /**
     * Mobile Quality
     */
    public static final String MOBILE_QUALITY = "mobile";

    private String videoLink;
    private String vimeoId;
    /**
     * Only a case-insensitive "sd" selects the sd stream in generateVideoLink; any other value,
     * including null, selects the mobile stream.
     */
    private String quality = SD_QUALITY;
    private String userAgent = DEFAULT_MOBILE_USER_AGENT_STRING;
    private String source;

    /**
     * The constructor fails with ParseException when the URL holds no digits, so every constructed
     * instance has a numeric vimeoId and a videoLink built from the mobile prefix.
     */
    public VimeoLinkProvider(String url, Context activity) throws ParseException {
        source = url;
        vimeoId = parseVimeoId(url);
        videoLink = VIDEO_LINK_PREFIX + vimeoId;
    }

    public final String parseVimeoId(String url) throws ParseException {
        Pattern p = Pattern.compile("((http://|https://){0,1}vimeo.com/(m/){0,1}){0,1}(\\d+)[^0-9]*");
        Matcher m = p.matcher(url);
        if (!m.find()) {
            // nothing found
            throw new ParseException(url, -1);
        }

        // Group 4 is the digit run; groups 1 to 3 only cover the optional scheme, host and "m/"
        // prefix.
        return m.group(4);
    }

    /**
     * Gson fills these fields by matching their names to the JSON keys, so renaming a field breaks
     * the mapping. Only files is read back here.
     */
    public static class RequestInfo {
        private CodecInfo files;

        private long expires;

        private long timestamp;

        private String signature;

        private String session;

        public final CodecInfo getFiles() {
            return files;
        }

        /**
         * Static accessors like this one let generateVideoLink chain the extraction. If any level
         * is missing, the chain throws NullPointerException, which generateVideoLink catches
         * before returning null.
         */
        public static CodecInfo extractFiles(final RequestInfo requestInfo) {
            return requestInfo.getFiles();
        }
    }

    public static class ConfigResponse {
        private RequestInfo request;

        public final RequestInfo getRequest() {
            return request;
        }

        public static RequestInfo extractRequest(final ConfigResponse configResponse) {
            return configResponse.getRequest();
        }
    }

    public static class CodecInfo {
        private ArrayList<String> codecs;

        private VideoQualities h264;

        public final VideoQualities getH264() {
            return h264;
        }

        public static VideoQualities extractH264(final CodecInfo codecInfo) {
            return codecInfo.getH264();
        }
    }

    /**
     * The sd, mobile and hd fields match the per-quality objects under the h264 key; only sd and
     * mobile have accessors here.
     */
    public static class VideoQualities {
        private VideoInfo sd;

        private VideoInfo mobile;

        private VideoInfo hd;

        public static VideoInfo extractSd(final VideoQualities files) {
            return files.getSd();
        }

        public static VideoInfo extractMobile(final VideoQualities files) {
            return files.getMobile();
        }

        public final VideoInfo getMobile() {
            return mobile;
        }

        public final VideoInfo getSd() {
            return sd;
        }
    }

    public static class VideoInfo {
        private String id;

        private String url;

        private int bitrate;

        private int height;

        private int width;

        public int getBitrate() {
            return bitrate;
        }

        public int getHeight() {
            return height;
        }

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public void setBitrate(final int bitrate) {
            this.bitrate = bitrate;
        }

        public void setHeight(final int height) {
            this.height = height;
        }

        public void setId(final String id) {
            this.id = id;
        }

        public void setUrl(final String url) {
            this.url = url;
        }

        public void setWidth(final int width) {
            this.width = width;
        }
    }

    public String generateThumbnailLink() {
        try {
            String content = getText(videoLink);
            int pos = content.indexOf("thumbnailUrl");
            if (pos < 0) {
                return null;
            }
            int pos1 = content.indexOf("https", pos);
            int pos2 = content.indexOf("\"", pos1);

            LogUtils.LOGD(TAG, "vimeo thumb url" + pos + "pos1 " + pos1 + "pos2" + pos2);

            return content.substring(pos1, pos2).trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String generateVideoLink() {

        try {
            String content = getText(videoLink);
            // Only the first data-config-url attribute on the page is used. If it is absent, the
            // method falls through and returns null.
            Matcher m = Pattern.compile("data-config-url=\"([^\"]+)\"").matcher(content);
            if (m.find()) {
                String dataConfigUrl = m.group(1);
                if (dataConfigUrl != null) {
                    // The attribute value is HTML-escaped, so &amp; must become & before the URL
                    // can be requested.
                    String configUrl = dataConfigUrl.replace("&amp;", "&");
                    String result = getText(configUrl);

                    VideoQualities files = CodecInfo.extractH264(RequestInfo.extractFiles(ConfigResponse.extractRequest(new Gson().fromJson(result, ConfigResponse.class))));
                    if (SD_QUALITY.equalsIgnoreCase(quality)) {
                        return VideoQualities.extractSd(files).getUrl();
                    } else {
                        return VideoQualities.extractMobile(files).getUrl();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getQuality() {
        return quality;
    }

    public String getSource() {
        return source;
    }

    /**
     * Exceptions are caught and printed inside, so callers get null, not an exception, when the
     * request fails or the status is not HTTP_OK. The connection is always disconnected in
     * finally.
     */
    public String getText(String url) throws Exception {
        URL website = null;
        HttpURLConnection urlConnection = null;
        try {
            website = new URL(url);

            // The connection is wrapped by Firebase Performance so the request is recorded as a
            // network trace before any request settings are applied.
            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(website.openConnection());
            urlConnection.setDoInput(true);
            urlConnection.setRequestProperty("User-Agent", userAgent);

            urlConnection.connect();
            Object objData = ((urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) ? readBody(urlConnection.getInputStream()) : null);

            if (objData != null) {
                return objData.toString();

            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return null;
    }

    /**
     * Copies the stream in 4096-byte chunks and decodes the whole body as UTF-8. The stream is
     * closed even when reading throws.
     */
    private static String readBody(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public String getVimeoId() {
        return vimeoId;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
