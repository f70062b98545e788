/*
 * Passes one album photo as a Parcelable. writeToParcel puts its five strings in a fixed order,
 * and CREATOR rebuilds them through the parcel constructor.
 */
package com.cynera.ndtv.cricket.photos.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One photo of an album; passed to the full-screen viewer in a parcel.
 */
public class PhotoDetailsItem implements Parcelable {

    public String id;
    public String title;
    public String description;
    public String fullImage;
    public String link;

    /**
     * Leaves every field null for Gson or callers to fill directly.
     */
    public PhotoDetailsItem() {
    }

    /**
     * Must read id, title, description, full image and link in the order writeToParcel writes
     * them. A mismatch swaps values silently rather than failing.
     */
    protected PhotoDetailsItem(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        fullImage = in.readString();
        link = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(fullImage);
        dest.writeString(link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when it unparcels photos.
     */
    public static final Creator<PhotoDetailsItem> CREATOR = new Creator<PhotoDetailsItem>() {
        @Override
        public PhotoDetailsItem createFromParcel(Parcel in) {
            return new PhotoDetailsItem(in);
        }

        @Override
        public PhotoDetailsItem[] newArray(int size) {
            return new PhotoDetailsItem[size];
        }
    };
}
