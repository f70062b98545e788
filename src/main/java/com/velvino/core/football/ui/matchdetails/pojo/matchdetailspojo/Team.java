/*
 * Holds one team's side of a match as Gson reads it from JSON: scores, names, formation, stats,
 * players and support staff. Most accessors return fields as stored; the three name getters add
 * fallbacks, and only getName decodes HTML and then applies ApplicationUtils.decodeString. Because
 * getDisplayName and getShortName fall back to the raw name field, the same team can show decoded
 * text through one getter and undecoded text through another.
 */
package com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo;

import android.text.Html;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velvino.core.utils.ApplicationUtils;

import java.util.List;

public class Team {

    /**
     * aggregate_score, away_score, score and shootout_score are separate ints that Gson fills
     * directly. None is derived from another, and an absent key reads 0.
     */
    @SerializedName("aggregate_score")
    @Expose
    private int aggregateScore;
    @SerializedName("away_score")
    @Expose
    private int awayScore;
    @SerializedName("direction")
    @Expose
    private String direction;
    @SerializedName("display_name")
    @Expose
    private String displayName;
    @SerializedName("formation")
    @Expose
    private String formation;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("is_home_team")
    @Expose
    private boolean isHomeTeam;
    /**
     * The SerializedName string must match the feed key character for character. Gson does no
     * loose matching, so an edited key would leave the color null.
     */
    @SerializedName("jersy_color")
    @Expose
    private String jersyColor;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("score")
    @Expose
    private int score;
    @SerializedName("shootout_score")
    @Expose
    private int shootoutScore;
    @SerializedName("short_name")
    @Expose
    private String shortName;
    @SerializedName("stats")
    @Expose
    private Stats stats;
    /**
     * supportStaff and players default to null, not empty lists, so an absent key yields null from
     * their getters.
     */
    @SerializedName("support_staff")
    @Expose
    private List<SupportStaff> supportStaff = null;
    @SerializedName("players")
    @Expose
    private List<Player> players = null;

    public int getAggregateScore() {
        return aggregateScore;
    }

    public int getAwayScore() {
        return awayScore;
    }

    public String getDirection() {
        return direction;
    }

    /**
     * Falls back to the raw name field, not getName, so a name like "A &amp; B" comes back
     * undecoded here. A null or "" display name triggers the fallback, but a blank " " does not.
     */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(displayName)){
            return displayName;
        }
        else
            return name;
    }

    public String getFormation() {
        return formation;
    }

    public int getId() {
        return id;
    }

    public String getJersyColor() {
        return jersyColor;
    }

    /**
     * Html.fromHtml first turns markup and entities into text, e.g. "A &amp; B" becomes "A & B".
     * ApplicationUtils.decodeString then runs on the result. A null or "" name is returned
     * unchanged.
     */
    public String getName() {
        if (!TextUtils.isEmpty(name)) {
            return ApplicationUtils.decodeString(Html.fromHtml(name).toString());
        }
        else
            return name;
    }

    public List<Player> getPlayers() {
        return players;
    }

    public int getScore() {
        return score;
    }

    public int getShootoutScore() {
        return shootoutScore;
    }

    /**
     * Falls back to the raw name, not getName. With shortName null and name "A &amp; B", this
     * returns "A &amp; B" unchanged. A blank " " short name is returned as is, since
     * TextUtils.isEmpty only checks for null and zero length.
     */
    public String getShortName() {
        if (!TextUtils.isEmpty(shortName)) {
            return shortName;
        }
        else
            return name;
    }

    public Stats getStats() {
        return stats;
    }

    public List<SupportStaff> getSupportStaff() {
        return supportStaff;
    }

    /**
     * The home flag is independent of the score fields, so callers must decide which score belongs
     * to the home side.
     */
    public boolean isIsHomeTeam() {
        return isHomeTeam;
    }

    public void setAggregateScore(int aggregateScore) {
        this.aggregateScore = aggregateScore;
    }

    public void setAwayScore(int awayScore) {
        this.awayScore = awayScore;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setFormation(String formation) {
        this.formation = formation;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsHomeTeam(boolean isHomeTeam) {
        this.isHomeTeam = isHomeTeam;
    }

    public void setJersyColor(String jersyColor) {
        this.jersyColor = jersyColor;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayers(List<Player> players) {
        this.players = players;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setShootoutScore(int shootoutScore) {
        this.shootoutScore = shootoutScore;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStats(Stats stats) {
        this.stats = stats;
    }

    public void setSupportStaff(List<SupportStaff> supportStaff) {
        this.supportStaff = supportStaff;
    }
}
