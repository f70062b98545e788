/*
 * Holds one video's fields as public members and makes them Parcelable, so a video can travel
 * inside an Intent or a Bundle. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them. CREATOR is the hook the platform uses to rebuild instances from a
 * parcel.
 */
package com.cynera.ndtv.cricket.videos.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video of a list; {@link #filepath} is the media file the player opens, {@link #duration} its
 * length in seconds.
 */
public class VideoResultListDTO implements Parcelable {

    public String id;
    public String title;
    public String description;
    public String filepath;
    public String fullimage;
    public int duration;
    public String link;
    public String pubDate;

    public VideoResultListDTO() {
    }

    /**
     * The read order must match writeToParcel field for field. A new field has to go at the same
     * spot in both places, or every later value is read into the wrong member.
     */
    protected VideoResultListDTO(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        filepath = in.readString();
        fullimage = in.readString();
        duration = in.readInt();
        link = in.readString();
        pubDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(filepath);
        dest.writeString(fullimage);
        dest.writeInt(duration);
        dest.writeString(link);
        dest.writeString(pubDate);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Parcelable requires a public static field named CREATOR; the platform finds it by reflection
     * when it unparcels.
     */
    public static final Creator<VideoResultListDTO> CREATOR = new Creator<VideoResultListDTO>() {
        @Override
        public VideoResultListDTO createFromParcel(Parcel in) {
            return new VideoResultListDTO(in);
        }

        @Override
        public VideoResultListDTO[] newArray(int size) {
            return new VideoResultListDTO[size];
        }
    };
}
