/*
 * Holds one video entry parsed by Gson, adding channel, content type and show fields read from
 * "media:"-prefixed JSON keys to the fields inherited from NewsItems. getVideoDescription rewrites
 * bullets, and getVideoDuration turns the inherited media_duration seconds string into a
 * clock-style label. That label is cached in formattedDate so later calls skip the parse.
 */
package com.velvino.core.video.dto;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.velvino.core.config.model.NewsItems;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class VideoItem extends NewsItems {
    @SerializedName("media:channel")
    private String mediaChannel;
    @SerializedName("media:content_type")
    private String mediaContentType;
    @SerializedName("media:show")
    private String mediaShow;
    /**
     * Cache for getVideoDuration. It stays null until a duration is formatted and is set to ""
     * after a parse failure, which the empty check below treats as not cached.
     */
    private String formattedDate;
    public boolean isEmpty = false;

    public String getId() {
        return id;
    }

    public String getMediaChannel() {
        return mediaChannel;
    }

    public String getMediaContentType() {
        return mediaContentType;
    }

    public String getMediaShow() {
        return mediaShow;
    }


    public String getVideoDescription() {
        // Each bullet character becomes the HTML bullet entity followed by a space.
        return description.replace("•", "&#8226; ");
    }

    public String getVideoDuration() {
        // Formats only when nothing is cached and a duration exists; otherwise the cached value,
        // possibly null, is returned.
        if (TextUtils.isEmpty(formattedDate) && !TextUtils.isEmpty(media_duration)) {
            try {
                // The "s" pattern reads the whole string as a count of seconds, so "125" yields
                // minute 2 and second 5, giving "02:05" while the hour field reads 0.
                Date dateObj = new SimpleDateFormat("s").parse(media_duration);
                Calendar cal = Calendar.getInstance();
                cal.setTime(dateObj);
                StringBuilder buffer = new StringBuilder();
                // Hours are prepended, unpadded, only when nonzero.
                int hours = cal.get(Calendar.HOUR);
                if (hours > 0) {
                    buffer.append(hours).append(":");
                }
                int minutes = cal.get(Calendar.MINUTE);
                if (minutes < 10) {
                    buffer.append("0");
                }
                buffer.append(minutes).append(":");
                int secs = cal.get(Calendar.SECOND);
                if (secs < 10) {
                    buffer.append("0");
                }
                buffer.append(secs);
                formattedDate = buffer.toString();
            } catch (ParseException e) {
                e.printStackTrace();
                formattedDate = "";
            }
        }
        return formattedDate;
    }

    public String getVideoTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }
}
