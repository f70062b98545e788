package com.cynera.ndtv.cricket.news.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One story of a news feed. device is the address its detail page loads.
 */
public class NewsResultDTO implements Parcelable {

    public String id;
    public String title;
    public String link;
    public String device;
    public String identifier;
    public String thumb_image;
    public String type;
    public String appLink;

    public NewsResultDTO() {
    }

    protected NewsResultDTO(Parcel in) {
        id = in.readString();
        title = in.readString();
        link = in.readString();
        device = in.readString();
        identifier = in.readString();
        thumb_image = in.readString();
        type = in.readString();
        appLink = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(link);
        dest.writeString(device);
        dest.writeString(identifier);
        dest.writeString(thumb_image);
        dest.writeString(type);
        dest.writeString(appLink);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewsResultDTO> CREATOR = new Creator<NewsResultDTO>() {
        @Override
        public NewsResultDTO createFromParcel(Parcel in) {
            return new NewsResultDTO(in);
        }

        @Override
        public NewsResultDTO[] newArray(int size) {
            return new NewsResultDTO[size];
        }
    };
}
