/*
 * Wraps the JSON "match" array as a list of Match objects and carries that list across a Parcel.
 */
package com.velvino.core.football.ui.standings.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MatchResult implements Parcelable {

@SerializedName("match")
@Expose
private List<Match> match = null;

public MatchResult() {}

public List<Match> getMatch() {
return match;
}

public void setMatch(List<Match> match) {
this.match = match;
}
@Override
public void writeToParcel(Parcel dest, int flags) {
dest.writeList(match);
}

@Override
public int describeContents() {
return 0;
}

public static final Parcelable.Creator<MatchResult> CREATOR = new Parcelable.Creator<MatchResult>() {
@Override
public MatchResult createFromParcel(Parcel in) {
return new MatchResult(in);
}

@Override
public MatchResult[] newArray(int size) {
return new MatchResult[size];
}
};

public MatchResult(Parcel in){
// A new list is created before reading, so after unparceling match is not null even when it holds
// no entries.
match = new ArrayList<Match>();
// The Match class loader lets the parcel find Match's CREATOR for each element.
in.readList(match, Match.class.getClassLoader());
}
}
