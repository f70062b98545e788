/*
 * Maps a cricket content config through Gson: delay and ad settings, a series id, and lists of
 * disclaimers, series, teams and leagues. Each list entry is a small inner class of string fields.
 */
package com.velvino.core.cricket.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CricketContentItem {

    /**
     * Held as an int, so the JSON value must be a number or a numeric string.
     */
    @SerializedName("delay_score_on")
    public int delayScoreOn;

    @SerializedName("delay_message")
    public String delayMessage;

    /**
     * Without an annotation this maps from the key "seriesId" exactly, unlike the snake_case keys
     * around it.
     */
    public String seriesId;

    @SerializedName("show_ads")
    public int showAd;

    public class DisclaimerItem {

        public String position;

        public String type;

        public String name;

        public String message;
    }

    public List<DisclaimerItem> disclaimer;

    public class SeriesItem {

        public String name;

        public String id;

        @SerializedName("short_name")
        public String shortName;

    }

    public List<SeriesItem> series;

    public class TeamItem {

        public String flag;

        public String name;

        @SerializedName("short_name")
        public String shortName;

        public String id;

    }

    public List<TeamItem> teams;

    public class LeagueItem {

        public String name;

        public String id;
    }

    public List<LeagueItem> league;

}
