package com.cynera.ndtv.cricket.videos.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video of a list. filepath is the stream the player opens; duration is in seconds.
 */
public class VideoResultListDTO implements Parcelable {

    public String id;
    public String title;
    public String description;
    public String filepath;
    public String link;
    public String pubDate;
    public int duration;

    public VideoResultListDTO() {
    }

    protected VideoResultListDTO(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        filepath = in.readString();
        link = in.readString();
        pubDate = in.readString();
        duration = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(filepath);
        dest.writeString(link);
        dest.writeString(pubDate);
        dest.writeInt(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
