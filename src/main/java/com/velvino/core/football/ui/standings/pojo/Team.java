/*
 * Gson model for one row of a standings group: identifiers and names, a qualification flag,
 * position values and result tallies, plus match entries in a nested MatchResult. Gson fills the
 * fields directly from the keys in each @SerializedName, so getter and setter names play no part
 * in the mapping. Apart from the two int ids and the boolean flag, each scalar field is a String
 * kept exactly as received, so any arithmetic or numeric sorting needs the caller to parse it
 * first.
 */
package com.velvino.core.football.ui.standings.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Team {

/**
 * Int ids default to 0 when their key is absent, which cannot be told apart from a real 0.
 */
@SerializedName("team_id")
@Expose
private int teamId;
@SerializedName("team_global_id")
@Expose
private int teamGlobalId;
@SerializedName("team_name")
@Expose
private String teamName;
/**
 * A missing "is_qualified" key leaves this false.
 */
@SerializedName("is_qualified")
@Expose
private boolean isQualified;
@SerializedName("team_short_name")
@Expose
private String teamShortName;
/**
 * Positions are Strings, so a missing key gives null, and comparing them as text puts "10" before
 * "9".
 */
@SerializedName("prev_position")
@Expose
private String prevPosition;
@SerializedName("position")
@Expose
private String position;
/**
 * The tallies from played through points are Strings too, so a missing key gives null rather than
 * 0, and parsing a value that is not numeric would throw.
 */
@SerializedName("played")
@Expose
private String played;
@SerializedName("wins")
@Expose
private String wins;
@SerializedName("away_wins")
@Expose
private String awayWins;
@SerializedName("home_wins")
@Expose
private String homeWins;
@SerializedName("tied")
@Expose
private String tied;
@SerializedName("lost")
@Expose
private String lost;
@SerializedName("draws")
@Expose
private String draws;
@SerializedName("gf")
@Expose
private String gf;
@SerializedName("ga")
@Expose
private String ga;
@SerializedName("score_diff")
@Expose
private String scoreDiff;
@SerializedName("points")
@Expose
private String points;
@SerializedName("position_status")
@Expose
private String positionStatus;
@SerializedName("trump_matches_won")
@Expose
private String trumpMatchesWon;
@SerializedName("noresult")
@Expose
private String noresult;
@SerializedName("points_scored")
@Expose
private String pointsScored;
@SerializedName("points_conceded")
@Expose
private String pointsConceded;
@SerializedName("away_points_scored")
@Expose
private String awayPointsScored;
@SerializedName("away_points_conceded")
@Expose
private String awayPointsConceded;
/**
 * Nested object whose "match" list holds the Match entries for this row; it is null when the key
 * is absent.
 */
@SerializedName("match_result")
@Expose
private MatchResult matchResult;

public String getAwayPointsConceded() {
return awayPointsConceded;
}

public String getAwayPointsScored() {
return awayPointsScored;
}

public String getAwayWins() {
return awayWins;
}

public String getDraws() {
return draws;
}

public String getGa() {
return ga;
}

public String getGf() {
return gf;
}

public String getHomeWins() {
return homeWins;
}

public String getLost() {
return lost;
}

public MatchResult getMatchResult() {
return matchResult;
}

public String getNoresult() {
return noresult;
}

public String getPlayed() {
return played;
}

public String getPoints() {
return points;
}

public String getPointsConceded() {
return pointsConceded;
}

public String getPointsScored() {
return pointsScored;
}

public String getPosition() {
return position;
}

public String getPositionStatus() {
return positionStatus;
}

public String getPrevPosition() {
return prevPosition;
}

public String getScoreDiff() {
return scoreDiff;
}

public int getTeamGlobalId() {
return teamGlobalId;
}

public int getTeamId() {
return teamId;
}

public String getTeamName() {
return teamName;
}

public String getTeamShortName() {
return teamShortName;
}

public String getTied() {
return tied;
}

public String getTrumpMatchesWon() {
return trumpMatchesWon;
}

public String getWins() {
return wins;
}

/**
 * Gson reads the field directly, so renaming this getter would not change the JSON mapping.
 */
public boolean isIsQualified() {
return isQualified;
}

/**
 * Setters store values as given without validation, so a non-numeric string is accepted here and
 * in the other String setters.
 */
public void setAwayPointsConceded(String awayPointsConceded) {
this.awayPointsConceded = awayPointsConceded;
}

public void setAwayPointsScored(String awayPointsScored) {
this.awayPointsScored = awayPointsScored;
}

public void setAwayWins(String awayWins) {
this.awayWins = awayWins;
}

public void setDraws(String draws) {
this.draws = draws;
}

public void setGa(String ga) {
this.ga = ga;
}

public void setGf(String gf) {
this.gf = gf;
}

public void setHomeWins(String homeWins) {
this.homeWins = homeWins;
}

public void setIsQualified(boolean isQualified) {
this.isQualified = isQualified;
}

public void setLost(String lost) {
this.lost = lost;
}

/**
 * Replaces the nested holder; passing null drops all match data for this row.
 */
public void setMatchResult(MatchResult matchResult) {
this.matchResult = matchResult;
}

public void setNoresult(String noresult) {
this.noresult = noresult;
}

public void setPlayed(String played) {
this.played = played;
}

public void setPoints(String points) {
this.points = points;
}

public void setPointsConceded(String pointsConceded) {
this.pointsConceded = pointsConceded;
}

public void setPointsScored(String pointsScored) {
this.pointsScored = pointsScored;
}

public void setPosition(String position) {
this.position = position;
}

public void setPositionStatus(String positionStatus) {
this.positionStatus = positionStatus;
}

public void setPrevPosition(String prevPosition) {
this.prevPosition = prevPosition;
}

public void setScoreDiff(String scoreDiff) {
this.scoreDiff = scoreDiff;
}

public void setTeamGlobalId(int teamGlobalId) {
this.teamGlobalId = teamGlobalId;
}

public void setTeamId(int teamId) {
this.teamId = teamId;
}

public void setTeamName(String teamName) {
this.teamName = teamName;
}

public void setTeamShortName(String teamShortName) {
this.teamShortName = teamShortName;
}

public void setTied(String tied) {
this.tied = tied;
}

public void setTrumpMatchesWon(String trumpMatchesWon) {
this.trumpMatchesWon = trumpMatchesWon;
}

public void setWins(String wins) {
this.wins = wins;
}
}
