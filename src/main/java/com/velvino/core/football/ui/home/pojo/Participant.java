/*
 * Gson model of one side in a match entry, holding names, id, value, highlight and the players
 * involved, and Parcelable so it can pass between Android components. The Parcel constructor and
 * writeToParcel must handle the same six fields in the same order, so a new field has to be added
 * at the same position in both. getName decodes the full name before returning it.
 */
package com.velvino.core.football.ui.home.pojo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velvino.core.utils.ApplicationUtils;

import java.util.ArrayList;
import java.util.List;

public class Participant implements Parcelable {

    @SerializedName("players_involved")
    @Expose
    private List<PlayersInvolved> playersInvolved = null;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("short_name")
    @Expose
    private String shortName;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("highlight")
    @Expose
    private String highlight;

    /**
     * Used by Gson and by callers building an instance by hand; every field starts null.
     */
    public Participant() {

    }

    public Participant(Parcel in) {
        // A fresh list is filled in place by readList, so after unparcelling this field is
        // non-null even when it was null on the writing side.
        playersInvolved = new ArrayList();
        in.readList(playersInvolved, PlayersInvolved.class.getClassLoader());
        name = in.readString();
        shortName = in.readString();
        id = in.readString();
        value = in.readString();
        highlight = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name when rebuilding instances from a Parcel.
     */
    public static final Creator<Participant> CREATOR = new Creator<Participant>() {
        @Override
        public Participant createFromParcel(Parcel in) {
            return new Participant(in);
        }

        @Override
        public Participant[] newArray(int size) {
            return new Participant[size];
        }
    };

    public String getHighlight() {
        return highlight;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        // Falls back to the short name when no full name is present
        if (!TextUtils.isEmpty(name)) {
            return ApplicationUtils.decodeStringWithoutCharset(name);
        } else {
            return shortName;
        }
    }

    public List<PlayersInvolved> getPlayersInvolved() {
        return playersInvolved;
    }

    public String getShortName() {
        return shortName;
    }

    public String getValue() {
        return value;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayersInvolved(List<PlayersInvolved> playersInvolved) {
        this.playersInvolved = playersInvolved;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(playersInvolved);
        parcel.writeString(name);
        parcel.writeString(shortName);
        parcel.writeString(id);
        parcel.writeString(value);
        parcel.writeString(highlight);
    }
}
