/*
 * Holds one entry of a sports feed, extending NewsItems with series, event, venue and
 * team-standing fields that Gson fills from JSON by their SerializedName keys. Objects pass
 * between Android components as a Parcelable. Most values stay strings even when they hold counts
 * or dates. Parceling writes the superclass state first and then every field in one fixed order,
 * and the Parcel constructor reads them back in that same order, so the two lists must always
 * change together. Getters return the raw values, except getSeriesName, which decodes on read.
 */
package com.velvino.core.others;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.utils.ApplicationUtils;

public class Sublist extends NewsItems {
    @SerializedName("series_name")
    @Expose
    private String seriesName;
    @SerializedName("tour_name")
    @Expose
    private String tourName;
    @SerializedName("event_visible")
    @Expose
    private String eventVisible;
    @SerializedName("tour_id")
    @Expose
    private String tourId;
    @SerializedName("series_id")
    @Expose
    private String seriesId;
    @SerializedName("sport")
    @Expose
    private String sport;
    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("event_sub_status")
    @Expose
    private String eventSubStatus;
    @SerializedName("result_sub_code")
    @Expose
    private String resultSubCode;
    @SerializedName("event_livecoverage")
    @Expose
    private String eventLivecoverage;
    @SerializedName("game_id")
    @Expose
    private String gameId;
    @SerializedName("league_code")
    @Expose
    private String leagueCode;
    @SerializedName("event_state")
    @Expose
    private String eventState;
    @SerializedName("event_islinkable")
    @Expose
    private String eventIslinkable;
    /**
     * Kept as the raw JSON string; this class does no date parsing, and endDate is handled the
     * same way.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("event_status_id")
    @Expose
    private String eventStatusId;
    @SerializedName("venue_id")
    @Expose
    private String venueId;
    @SerializedName("winning_margin")
    @Expose
    private String winningMargin;
    @SerializedName("venue_name")
    @Expose
    private String venueName;
    @SerializedName("event_name")
    @Expose
    private String eventName;
    @SerializedName("event_stage")
    @Expose
    private String eventStage;
    @SerializedName("event_format")
    @Expose
    private String eventFormat;
    @SerializedName("event_group")
    @Expose
    private String eventGroup;
    @SerializedName("event_status")
    @Expose
    private String eventStatus;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    /**
     * One of only two int fields. A JSON number maps straight in, a missing key leaves it at 0,
     * and the parcel carries it with writeInt and readInt, not as a string.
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
    @SerializedName("team_short_name")
    @Expose
    private String teamShortName;
    @SerializedName("position")
    @Expose
    private String position;
    @SerializedName("prev_position")
    @Expose
    private String prevPosition;
    @SerializedName("position_status")
    @Expose
    private String positionStatus;
    /**
     * Counts from here on, such as played, wins and points, are kept as strings, so callers must
     * parse them before any arithmetic and allow for null or non-numeric text.
     */
    @SerializedName("played")
    @Expose
    private String played;
    @SerializedName("wins")
    @Expose
    private String wins;
    @SerializedName("lost")
    @Expose
    private String lost;
    @SerializedName("tied")
    @Expose
    private String tied;
    @SerializedName("draws")
    @Expose
    private String draws;
    @SerializedName("noresult")
    @Expose
    private String noresult;
    @SerializedName("score_diff")
    @Expose
    private String scoreDiff;
    @SerializedName("points_conceded")
    @Expose
    private String pointsConceded;
    @SerializedName("points_scored")
    @Expose
    private String pointsScored;
    @SerializedName("points")
    @Expose
    private String points;
    @SerializedName("away_wins")
    @Expose
    private String awayWins;
    @SerializedName("away_points_conceded")
    @Expose
    private String awayPointsConceded;
    @SerializedName("away_points_scored")
    @Expose
    private String awayPointsScored;
    @SerializedName("home_wins")
    @Expose
    private String homeWins;
    /**
     * The only boolean: Gson reads a JSON true or false here, and the parcel stores it as a single
     * byte.
     */
    @SerializedName("is_qualified")
    @Expose
    private boolean isQualified;
    @SerializedName("trump_matches_won")
    @Expose
    private String trumpMatchesWon;
    @SerializedName("ga")
    @Expose
    private String ga;
    @SerializedName("gf")
    @Expose
    private String gf;
    /**
     * Its JSON key is camel case, unlike the snake-case keys above. It is read only through
     * getPinStatus, and no setter exists.
     */
    @SerializedName("showPin")
    @Expose
    private String showPin;

    /**
     * Rebuilds an instance from a parcel written by writeToParcel. super(in) must run first
     * because the NewsItems state was written before these fields. After that, each read must
     * match the write at the same position: swapping two reads puts values in the wrong fields,
     * and a type mismatch, such as readString where writeInt was used, misaligns every value after
     * it.
     */
    public Sublist(Parcel in) {
        super(in);
        // A string written as null comes back as null, so any of these fields may be null after
        // unparcelling.
        seriesName = in.readString();
        tourName = in.readString();
        eventVisible = in.readString();
        tourId = in.readString();
        seriesId = in.readString();
        sport = in.readString();
        resultCode = in.readString();
        eventSubStatus = in.readString();
        resultSubCode = in.readString();
        eventLivecoverage = in.readString();
        gameId = in.readString();
        leagueCode = in.readString();
        eventState = in.readString();
        eventIslinkable = in.readString();
        startDate = in.readString();
        eventStatusId = in.readString();
        venueId = in.readString();
        winningMargin = in.readString();
        venueName = in.readString();
        eventName = in.readString();
        eventStage = in.readString();
        eventFormat = in.readString();
        eventGroup = in.readString();
        eventStatus = in.readString();
        endDate = in.readString();
        // Read as ints to match the writeInt calls in writeToParcel.
        teamId = in.readInt();
        teamGlobalId = in.readInt();
        teamName = in.readString();
        teamShortName = in.readString();
        position = in.readString();
        prevPosition = in.readString();
        positionStatus = in.readString();
        played = in.readString();
        wins = in.readString();
        lost = in.readString();
        tied = in.readString();
        draws = in.readString();
        noresult = in.readString();
        scoreDiff = in.readString();
        pointsConceded = in.readString();
        pointsScored = in.readString();
        points = in.readString();
        awayWins = in.readString();
        awayPointsConceded = in.readString();
        awayPointsScored = in.readString();
        homeWins = in.readString();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        isQualified = in.readByte() != 0;
        trumpMatchesWon = in.readString();
        ga = in.readString();
        gf = in.readString();
        showPin = in.readString();
    }

    /**
     * Writes the superclass state, then every field in the order the Parcel constructor reads
     * them. A field added here must be added at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(seriesName);
        dest.writeString(tourName);
        dest.writeString(eventVisible);
        dest.writeString(tourId);
        dest.writeString(seriesId);
        dest.writeString(sport);
        dest.writeString(resultCode);
        dest.writeString(eventSubStatus);
        dest.writeString(resultSubCode);
        dest.writeString(eventLivecoverage);
        dest.writeString(gameId);
        dest.writeString(leagueCode);
        dest.writeString(eventState);
        dest.writeString(eventIslinkable);
        dest.writeString(startDate);
        dest.writeString(eventStatusId);
        dest.writeString(venueId);
        dest.writeString(winningMargin);
        dest.writeString(venueName);
        dest.writeString(eventName);
        dest.writeString(eventStage);
        dest.writeString(eventFormat);
        dest.writeString(eventGroup);
        dest.writeString(eventStatus);
        dest.writeString(endDate);
        // Written as ints, so the constructor must use readInt at these two positions.
        dest.writeInt(teamId);
        dest.writeInt(teamGlobalId);
        dest.writeString(teamName);
        dest.writeString(teamShortName);
        dest.writeString(position);
        dest.writeString(prevPosition);
        dest.writeString(positionStatus);
        dest.writeString(played);
        dest.writeString(wins);
        dest.writeString(lost);
        dest.writeString(tied);
        dest.writeString(draws);
        dest.writeString(noresult);
        dest.writeString(scoreDiff);
        dest.writeString(pointsConceded);
        dest.writeString(pointsScored);
        dest.writeString(points);
        dest.writeString(awayWins);
        dest.writeString(awayPointsConceded);
        dest.writeString(awayPointsScored);
        dest.writeString(homeWins);
        // true is written as 1 and false as 0.
        dest.writeByte((byte) (isQualified ? 1 : 0));
        dest.writeString(trumpMatchesWon);
        dest.writeString(ga);
        dest.writeString(gf);
        // showPin is the last field written, so any field appended after it must also be read
        // after showPin in the constructor.
        dest.writeString(showPin);
    }

    /**
     * The Parcelable contract needs this field: the framework looks up this public static field
     * named CREATOR to rebuild single Sublist objects and arrays of them.
     */
    public static final Parcelable.Creator<Sublist> CREATOR = new Parcelable.Creator<Sublist>() {
        @Override
        public Sublist createFromParcel(Parcel in) {
            return new Sublist(in);
        }

        @Override
        public Sublist[] newArray(int size) {
            return new Sublist[size];
        }
    };

    /**
     * Unlike every other getter, passes the stored value through
     * ApplicationUtils.decodeStringWithoutCharset. The result can therefore differ from what
     * setSeriesName stored and from what writeToParcel sends, since both of those use the raw
     * field.
     */
    public String getSeriesName() {
        return ApplicationUtils.decodeStringWithoutCharset(seriesName);
    }

    /**
     * Stores the text as given, without decoding; the next getSeriesName call runs it through the
     * decode step.
     */
    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getTourName() {
        return tourName;
    }

    public void setTourName(String tourName) {
        this.tourName = tourName;
    }

    public String getEventVisible() {
        return eventVisible;
    }

    public void setEventVisible(String eventVisible) {
        this.eventVisible = eventVisible;
    }

    public String getTourId() {
        return tourId;
    }

    public void setTourId(String tourId) {
        this.tourId = tourId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSport() {
        return sport;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getEventSubStatus() {
        return eventSubStatus;
    }

    public void setEventSubStatus(String eventSubStatus) {
        this.eventSubStatus = eventSubStatus;
    }

    public String getResultSubCode() {
        return resultSubCode;
    }

    public void setResultSubCode(String resultSubCode) {
        this.resultSubCode = resultSubCode;
    }

    public String getEventLivecoverage() {
        return eventLivecoverage;
    }

    public void setEventLivecoverage(String eventLivecoverage) {
        this.eventLivecoverage = eventLivecoverage;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getLeagueCode() {
        return leagueCode;
    }

    public void setLeagueCode(String leagueCode) {
        this.leagueCode = leagueCode;
    }

    public String getEventState() {
        return eventState;
    }

    public void setEventState(String eventState) {
        this.eventState = eventState;
    }

    public String getEventIslinkable() {
        return eventIslinkable;
    }

    public void setEventIslinkable(String eventIslinkable) {
        this.eventIslinkable = eventIslinkable;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEventStatusId() {
        return eventStatusId;
    }

    public void setEventStatusId(String eventStatusId) {
        this.eventStatusId = eventStatusId;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getWinningMargin() {
        return winningMargin;
    }

    public void setWinningMargin(String winningMargin) {
        this.winningMargin = winningMargin;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventStage() {
        return eventStage;
    }

    public void setEventStage(String eventStage) {
        this.eventStage = eventStage;
    }

    public String getEventFormat() {
        return eventFormat;
    }

    public void setEventFormat(String eventFormat) {
        this.eventFormat = eventFormat;
    }

    public String getEventGroup() {
        return eventGroup;
    }

    public void setEventGroup(String eventGroup) {
        this.eventGroup = eventGroup;
    }

    public String getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(String eventStatus) {
        this.eventStatus = eventStatus;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getTeamGlobalId() {
        return teamGlobalId;
    }

    public void setTeamGlobalId(int teamGlobalId) {
        this.teamGlobalId = teamGlobalId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamShortName() {
        return teamShortName;
    }

    public void setTeamShortName(String teamShortName) {
        this.teamShortName = teamShortName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPrevPosition() {
        return prevPosition;
    }

    public void setPrevPosition(String prevPosition) {
        this.prevPosition = prevPosition;
    }

    public String getPositionStatus() {
        return positionStatus;
    }

    public void setPositionStatus(String positionStatus) {
        this.positionStatus = positionStatus;
    }

    public String getPlayed() {
        return played;
    }

    public void setPlayed(String played) {
        this.played = played;
    }

    public String getWins() {
        return wins;
    }

    public void setWins(String wins) {
        this.wins = wins;
    }

    public String getLost() {
        return lost;
    }

    public void setLost(String lost) {
        this.lost = lost;
    }

    public String getTied() {
        return tied;
    }

    public void setTied(String tied) {
        this.tied = tied;
    }

    public String getDraws() {
        return draws;
    }

    public void setDraws(String draws) {
        this.draws = draws;
    }

    public String getNoresult() {
        return noresult;
    }

    public void setNoresult(String noresult) {
        this.noresult = noresult;
    }

    public String getScoreDiff() {
        return scoreDiff;
    }

    public void setScoreDiff(String scoreDiff) {
        this.scoreDiff = scoreDiff;
    }

    public String getPointsConceded() {
        return pointsConceded;
    }

    public void setPointsConceded(String pointsConceded) {
        this.pointsConceded = pointsConceded;
    }

    public String getPointsScored() {
        return pointsScored;
    }

    public void setPointsScored(String pointsScored) {
        this.pointsScored = pointsScored;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getAwayWins() {
        return awayWins;
    }

    public void setAwayWins(String awayWins) {
        this.awayWins = awayWins;
    }

    public String getAwayPointsConceded() {
        return awayPointsConceded;
    }

    public void setAwayPointsConceded(String awayPointsConceded) {
        this.awayPointsConceded = awayPointsConceded;
    }

    public String getAwayPointsScored() {
        return awayPointsScored;
    }

    public void setAwayPointsScored(String awayPointsScored) {
        this.awayPointsScored = awayPointsScored;
    }

    public String getHomeWins() {
        return homeWins;
    }

    public void setHomeWins(String homeWins) {
        this.homeWins = homeWins;
    }

    /**
     * The doubled prefix makes JavaBeans-style lookup see a property named isQualified, matching
     * the field and the JSON key.
     */
    public boolean isIsQualified() {
        return isQualified;
    }

    public void setIsQualified(boolean isQualified) {
        this.isQualified = isQualified;
    }

    public String getTrumpMatchesWon() {
        return trumpMatchesWon;
    }

    public void setTrumpMatchesWon(String trumpMatchesWon) {
        this.trumpMatchesWon = trumpMatchesWon;
    }

    public String getGa() {
        return ga;
    }

    public void setGa(String ga) {
        this.ga = ga;
    }

    public String getGf() {
        return gf;
    }

    public void setGf(String gf) {
        this.gf = gf;
    }

    /**
     * Overrides the NewsItems getter to return the inherited title field directly. The title,
     * link, category and id accessors below all work on fields declared in the superclass.
     */
    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Writes the inherited field directly, so the next getTitle call returns exactly this value.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns this same object typed as its superclass, not a copy, so changes made through the
     * result also change this Sublist.
     */
    public NewsItems getNewsItem(){
        return this;
    }

    /**
     * Gson can use this no-arg constructor when building instances from JSON; keys absent from the
     * JSON then leave their fields at null, 0 or false.
     */
    public Sublist() {
        super();
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the raw showPin string as parsed or unparcelled, which is null when the key was
     * absent.
     */
    public String getPinStatus() {
        return showPin;
    }
}
