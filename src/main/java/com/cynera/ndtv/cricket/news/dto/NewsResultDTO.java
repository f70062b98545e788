/*
 * Writes the nine string fields of a news entry to a Parcel in a fixed order and rebuilds them
 * through CREATOR, so an entry can be passed between screens as a Parcelable.
 */
package com.cynera.ndtv.cricket.news.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.cynera.ndtv.cricket.common.taboola.TaboolaNativeFeedModel;

/**
 * One item of a news list: a story whose page is shown from {@link #device}, or a Taboola ad row
 * when {@link #adItem} is set. The ad is not parcelled.
 */
public class NewsResultDTO implements Parcelable {

    public String id;
    public String title;
    public String link;
    public String thumb_image;
    public String pubDate;
    public String identifier;
    public String type;
    public String device;
    public String appLink;
    /**
     * Being transient also makes Gson skip this field by default. An entry rebuilt from a parcel
     * therefore always has it null, and so reads as a story.
     */
    public transient TaboolaNativeFeedModel adItem;

    public NewsResultDTO() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or moving a field in
     * one method without the other shifts every later value silently, since all of them are
     * strings.
     */
    protected NewsResultDTO(Parcel in) {
        id = in.readString();
        title = in.readString();
        link = in.readString();
        thumb_image = in.readString();
        pubDate = in.readString();
        identifier = in.readString();
        type = in.readString();
        device = in.readString();
        appLink = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(link);
        dest.writeString(thumb_image);
        dest.writeString(pubDate);
        dest.writeString(identifier);
        dest.writeString(type);
        dest.writeString(device);
        dest.writeString(appLink);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when it unparcels entries; newArray serves the typed
     * arrays it needs.
     */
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
