/*
 * Holds a section's path and title and carries both strings through an Android Parcel in the same
 * order.
 */
package com.velvino.core.config.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OfflineSectionsItem implements Parcelable {
    private String path;
    private String title;

    public OfflineSectionsItem(Parcel in) {
        path = in.readString();
        title = in.readString();
    }

    public String getPath() {
        return path;
    }

    /**
     * Splits at the first slash only, so "news/india/delhi" gives ["news", "india/delhi"] and
     * "news/" gives ["news", ""]. A path with no slash gives null, and path must not be null.
     */
    public String[] getPathSplit() {
        if (!path.contains("/")) {
             return null;
        }
        return path.split("/", 2);
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(title);
    }

    public static final Creator<OfflineSectionsItem> CREATOR = new Creator<OfflineSectionsItem>() {
        @Override
        public OfflineSectionsItem createFromParcel(Parcel in) {
            return new OfflineSectionsItem(in);
        }

        @Override
        public OfflineSectionsItem[] newArray(int size) {
            return new OfflineSectionsItem[size];
        }
    };
}
