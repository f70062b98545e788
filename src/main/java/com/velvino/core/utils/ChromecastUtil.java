package com.velvino.core.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

public class ChromecastUtil {

    private ChromecastUtil() {
    }

    /** A cast item for a stream (HLS when the URL is .m3u8, else MP4). */
    public static MediaInfo createMediaInfo(String url, String title, String subtitle, String image, String bigImage) {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, title == null ? "" : title);
        metadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle == null ? "" : subtitle);
        if (!TextUtils.isEmpty(image)) {
            metadata.addImage(new WebImage(Uri.parse(image)));
        }
        if (!TextUtils.isEmpty(bigImage)) {
            metadata.addImage(new WebImage(Uri.parse(bigImage)));
        }
        boolean isHls = url != null && url.contains(".m3u8");
        return new MediaInfo.Builder(url)
                .setStreamType(isHls ? MediaInfo.STREAM_TYPE_LIVE : MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(isHls ? "application/x-mpegurl" : "video/mp4")
                .setMetadata(metadata)
                .build();
    }
}
