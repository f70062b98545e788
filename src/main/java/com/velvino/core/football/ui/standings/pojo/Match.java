/*
 * Holds one match entry that Gson reads from JSON, with each @SerializedName key filling the field
 * below it, and passes it between Android components as a Parcelable. Gson fills the fields
 * through the no-argument constructor. The Parcel constructor rebuilds an instance from what
 * writeToParcel produced, so both must handle the same fields in the same order. Int fields stay 0
 * and String fields stay null when their JSON key is missing.
 */
package com.velvino.core.football.ui.standings.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Match implements Parcelable{

@SerializedName("id")
@Expose
private int id;
@SerializedName("result")
@Expose
private String result;
@SerializedName("prev_position")
@Expose
private String prevPosition;
@SerializedName("date")
@Expose
private String date;
@SerializedName("teama_id")
@Expose
private int teamaId;
@SerializedName("teama_short_name")
@Expose
private String teamaShortName;
@SerializedName("teama_score")
@Expose
private int teamaScore;
@SerializedName("teamb_id")
@Expose
private int teambId;
@SerializedName("teamb_short_name")
@Expose
private String teambShortName;
@SerializedName("teamb_score")
@Expose
private int teambScore;
@SerializedName("post_match_position")
@Expose
private String postMatchPosition;

public Match() {}

public String getDate() {
return date;
}

public int getId() {
return id;
}

public String getPostMatchPosition() {
return postMatchPosition;
}

public String getPrevPosition() {
return prevPosition;
}

public String getResult() {
return result;
}

public int getTeamaId() {
return teamaId;
}

public int getTeamaScore() {
return teamaScore;
}

public String getTeamaShortName() {
return teamaShortName;
}

public int getTeambId() {
return teambId;
}

public int getTeambScore() {
return teambScore;
}

public String getTeambShortName() {
return teambShortName;
}

public void setDate(String date) {
this.date = date;
}

public void setId(int id) {
this.id = id;
}

public void setPostMatchPosition(String postMatchPosition) {
this.postMatchPosition = postMatchPosition;
}

public void setPrevPosition(String prevPosition) {
this.prevPosition = prevPosition;
}

public void setResult(String result) {
this.result = result;
}

public void setTeamaId(int teamaId) {
this.teamaId = teamaId;
}

public void setTeamaScore(int teamaScore) {
this.teamaScore = teamaScore;
}

public void setTeamaShortName(String teamaShortName) {
this.teamaShortName = teamaShortName;
}

public void setTeambId(int teambId) {
this.teambId = teambId;
}

public void setTeambScore(int teambScore) {
this.teambScore = teambScore;
}

public void setTeambShortName(String teambShortName) {
this.teambShortName = teambShortName;
}
@Override
public void writeToParcel(Parcel dest, int flags) {
// Writes eleven values in a fixed order that the Parcel constructor reads back one by one; adding,
// removing or reordering a field here without the same change there shifts every later read onto
// the wrong value.
dest.writeInt(id);
dest.writeString(result);
dest.writeString(prevPosition);
dest.writeString(date);
dest.writeInt(teamaId);
dest.writeString(teamaShortName);
dest.writeInt(teamaScore);
dest.writeInt(teambId);
dest.writeString(teambShortName);
dest.writeInt(teambScore);
dest.writeString(postMatchPosition);
}

@Override
public int describeContents() {
// Zero means no special contents, such as file descriptors, are written.
return 0;
}

/**
 * Android looks up this static field by name to rebuild Match objects, and MatchResult depends on
 * it when it reads its list back.
 */
public static final Creator<Match> CREATOR = new Creator<Match>() {
@Override
public Match createFromParcel(Parcel in) {
return new Match(in);
}

@Override
public Match[] newArray(int size) {
return new Match[size];
}
};

/**
 * Mirrors writeToParcel exactly: ints with readInt and strings with readString, in the same order,
 * so a string written as null comes back null here.
 */
public Match(Parcel in){
id=in.readInt();
result=in.readString();
prevPosition=in.readString();
date=in.readString();
teamaId=in.readInt();
teamaShortName=in.readString();
teamaScore=in.readInt();
teambId=in.readInt();
teambShortName=in.readString();
teambScore=in.readInt();
postMatchPosition=in.readString();
}
}
