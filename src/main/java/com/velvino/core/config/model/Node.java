/*
 * Parcelable holder of a news item's type and Stype labels, so items can be passed between Android
 * components. The parcel constructor reads the fields in the order writeToParcel writes them.
 */
package com.velvino.core.config.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Display hints of a news item: its type and the sub-type labels (text and colours).
 */
public class Node implements Parcelable {

    private String type;
    private Stype stype;

    public Node() {
    }

    protected Node(Parcel in) {
        type = in.readString();
        // This read needs Stype's class loader to rebuild the nested parcelable, and it must stay
        // in step with writeToParcel.
        stype = in.readParcelable(Stype.class.getClassLoader());
    }

    public String getType() {
        return type;
    }

    public Stype getStype() {
        return stype;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeParcelable(stype, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Node> CREATOR = new Creator<Node>() {
        @Override
        public Node createFromParcel(Parcel in) {
            return new Node(in);
        }

        @Override
        public Node[] newArray(int size) {
            return new Node[size];
        }
    };
}
