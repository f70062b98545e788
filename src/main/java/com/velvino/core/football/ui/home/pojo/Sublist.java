/*
 * Maps one JSON record onto typed fields through Gson annotations and lets the record pass between
 * Android components as a Parcelable. The class extends NewsItems, so it carries the inherited id,
 * title, category and link alongside its own fields, and it can be handed to code that expects a
 * NewsItems. Gson fills the fields from the JSON keys named in each SerializedName. The Parcel
 * constructor and writeToParcel then copy the same state in one fixed order, parent state first,
 * so a record rebuilt from a parcel holds the same values. Most values are kept as strings exactly
 * as received, and only the series name goes through a helper when it is read.
 */
package com.velvino.core.football.ui.home.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.football.ui.standings.pojo.MatchResult;
import com.velvino.core.utils.ApplicationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a plain data holder with no validation: setters store whatever they are given, including
 * null, and every getter except getSeriesName returns the stored value unchanged.
 */
public class Sublist extends NewsItems {

	/**
	 * Although it is declared first, it is parcelled last: writeToParcel writes it after
	 * matchResult and the Parcel constructor reads it last. There is no setter, so only Gson or
	 * the Parcel constructor sets it, and getPinStatus reads it.
	 */
	@SerializedName("showPin")
	@Expose
	private String showPin;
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
	/**
	 * This starts as null and stays null when the JSON has no participants key, because Gson
	 * builds the object with the no-arg constructor and leaves absent fields at their initial
	 * values. After a parcel round trip it is never null, because the Parcel constructor creates
	 * an empty list before filling it.
	 */
	@SerializedName("participants")
	@Expose
	private List<Participant> participants = null;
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
	 * Unlike most fields this one is numeric, so a missing team_id key leaves it at 0, and a JSON
	 * value that cannot be read as an int makes Gson fail the whole parse. It is parcelled with
	 * writeInt and readInt, and those two calls must stay paired.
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
	 * As a primitive boolean, an absent key leaves it false, so false cannot tell a missing value
	 * apart from an explicit false. It travels through the parcel as a single byte.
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
	 * This is a nested object parcelled with writeParcelable, which only accepts a Parcelable, so
	 * MatchResult must be one. A null value is written as null and read back as null.
	 */
	@SerializedName("match_result")
	@Expose
	private MatchResult matchResult;

    
    /**
     * Android looks up this static field by name when it unparcels a Sublist, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<Sublist> CREATOR = new Parcelable.Creator<Sublist>() {
        @Override
        public Sublist createFromParcel(Parcel source) {
            // This delegates to the Parcel constructor, which reads the fields in the same order
            // writeToParcel wrote them.
            return new Sublist(source);
        }

        @Override
        public Sublist[] newArray(int size) {
            // Returns an array of nulls of the requested length; Parcel fills the slots itself
            // when it reads typed arrays.
            return new Sublist[size];
        }
    };

    
    /**
     * Gson uses this constructor, and so do callers that build a record by hand. All fields start
     * at their Java defaults or initializers, so participants is null, teamId is 0 and isQualified
     * is false.
     */
    public Sublist(){
    	
    }

    /**
     * Reads the parcel in exactly the order writeToParcel wrote it, with one read of matching type
     * for each write. For example, writeToParcel writes seriesName and then tourName, so
     * seriesName must be read first here. Dropping or moving a single read would shift every later
     * value into the wrong field, and an int read landing on string data would corrupt the rest of
     * the parcel.
     */
    public Sublist(Parcel in) {
        // Parent state comes first in the parcel, so super(in) must run before any field read
        // here.
        super(in);
        this.seriesName = in.readString();
        this.tourName = in.readString();
        this.eventVisible = in.readString();
        this.tourId = in.readString();
        this.seriesId = in.readString();
        this.sport = in.readString();
        this.resultCode = in.readString();
        this.eventSubStatus = in.readString();
        // readList appends into an existing list instead of returning a new one, so the list has
        // to be created first.
        this.participants = new ArrayList<Participant>();
        // The Participant class loader lets the parcel rebuild the list elements as Participant
        // objects.
        in.readList(this.participants, Participant.class.getClassLoader());
        this.resultSubCode = in.readString();
        this.eventLivecoverage = in.readString();
        this.gameId = in.readString();
        this.leagueCode = in.readString();
        this.eventState = in.readString();
        this.eventIslinkable = in.readString();
        this.startDate = in.readString();
        this.eventStatusId = in.readString();
        this.venueId = in.readString();
        this.winningMargin = in.readString();
        this.venueName = in.readString();
        this.eventName = in.readString();
        this.eventStage = in.readString();
        this.eventFormat = in.readString();
        this.eventGroup = in.readString();
        this.eventStatus = in.readString();
        this.endDate = in.readString();
        // Read as ints to match writeInt in writeToParcel; a readString here would misread
        // everything after it.
        this.teamId = in.readInt();
        this.teamGlobalId = in.readInt();
        this.teamName = in.readString();
        this.teamShortName = in.readString();
        this.position = in.readString();
        this.prevPosition = in.readString();
        this.positionStatus = in.readString();
        this.played = in.readString();
        this.wins = in.readString();
        this.lost = in.readString();
        this.tied = in.readString();
        this.draws = in.readString();
        this.noresult = in.readString();
        this.scoreDiff = in.readString();
        this.pointsConceded = in.readString();
        this.pointsScored = in.readString();
        this.points = in.readString();
        this.awayWins = in.readString();
        this.awayPointsConceded = in.readString();
        this.awayPointsScored = in.readString();
        this.homeWins = in.readString();
        // Any non-zero byte means true. For example, writeToParcel stores true as 1, and 1 != 0
        // gives true back, while false is stored as 0 and read back as false.
        this.isQualified = in.readByte() != 0;
        this.trumpMatchesWon = in.readString();
        this.ga = in.readString();
        this.gf = in.readString();
        this.matchResult = in.readParcelable(MatchResult.class.getClassLoader());
        // Last read, matching the last write in writeToParcel.
        this.showPin = in.readString();
    }



    /**
     * Returns the raw showPin value; no setter exists to change it afterwards.
     */
    public String getPinStatus() {
		return showPin;
	}
	
	public String getSeriesName() {
		// Unlike every other getter, this passes the stored value through
		// ApplicationUtils.decodeStringWithoutCharset on each call instead of returning it
		// directly, so the result depends on that helper.
		return ApplicationUtils.decodeStringWithoutCharset(seriesName);
	}

	/**
	 * Stores the value as given, with no decoding; decoding happens later, on every getSeriesName
	 * call.
	 */
	public void setSeriesName(String seriesName) {
		this.seriesName =seriesName;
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

	/**
	 * Returns the stored list itself, not a copy, so a caller who changes it changes this record.
	 * It can be null for a Gson-built record that had no participants key.
	 */
	public List<Participant> getParticipants() {
		return participants;
	}

	/**
	 * Keeps the caller's list reference. Null is accepted and is passed to writeList as it stands.
	 */
	public void setParticipants(List<Participant> participants) {
		this.participants = participants;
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

	public MatchResult getMatchResult() {
		return matchResult;
	}

	public void setMatchResult(MatchResult matchResult) {
		this.matchResult = matchResult;
	}

	/**
	 * Returns 0 because no field holds a file descriptor, which is the only case the non-zero flag
	 * reports.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes parent state first and then each field in the order the Parcel constructor reads it.
	 * Adding, removing or reordering a field here needs the same change there. flags is passed on
	 * to the parent and to the nested MatchResult.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.seriesName);
		dest.writeString(this.tourName);
		dest.writeString(this.eventVisible);
		dest.writeString(this.tourId);
		dest.writeString(this.seriesId);
		dest.writeString(this.sport);
		dest.writeString(this.resultCode);
		dest.writeString(this.eventSubStatus);
		// writeList records each element together with its type so that readList can rebuild it,
		// so every Participant must be a type Parcel can write.
		dest.writeList(this.participants);
		dest.writeString(this.resultSubCode);
		dest.writeString(this.eventLivecoverage);
		dest.writeString(this.gameId);
		dest.writeString(this.leagueCode);
		dest.writeString(this.eventState);
		dest.writeString(this.eventIslinkable);
		dest.writeString(this.startDate);
		dest.writeString(this.eventStatusId);
		dest.writeString(this.venueId);
		dest.writeString(this.winningMargin);
		dest.writeString(this.venueName);
		dest.writeString(this.eventName);
		dest.writeString(this.eventStage);
		dest.writeString(this.eventFormat);
		dest.writeString(this.eventGroup);
		dest.writeString(this.eventStatus);
		dest.writeString(this.endDate);
		// Written as ints, not strings, to match readInt in the Parcel constructor.
		dest.writeInt(this.teamId);
		dest.writeInt(this.teamGlobalId);
		dest.writeString(this.teamName);
		dest.writeString(this.teamShortName);
		dest.writeString(this.position);
		dest.writeString(this.prevPosition);
		dest.writeString(this.positionStatus);
		dest.writeString(this.played);
		dest.writeString(this.wins);
		dest.writeString(this.lost);
		dest.writeString(this.tied);
		dest.writeString(this.draws);
		dest.writeString(this.noresult);
		dest.writeString(this.scoreDiff);
		dest.writeString(this.pointsConceded);
		dest.writeString(this.pointsScored);
		dest.writeString(this.points);
		dest.writeString(this.awayWins);
		dest.writeString(this.awayPointsConceded);
		dest.writeString(this.awayPointsScored);
		dest.writeString(this.homeWins);
		// The boolean becomes one byte, 1 for true and 0 for false, and is read back with a
		// non-zero test.
		dest.writeByte(this.isQualified ? (byte) 1 : (byte) 0);
		dest.writeString(this.trumpMatchesWon);
		dest.writeString(this.ga);
		dest.writeString(this.gf);
		dest.writeParcelable(this.matchResult, flags);
		// Written last even though the field is declared first, matching the last read in the
		// Parcel constructor.
		dest.writeString(this.showPin);
	}

	/**
	 * Returns this same object typed as its parent, not a copy, so changes made through the result
	 * change this record.
	 */
	public NewsItems getNewsItem() {
		return this;
	}

	/**
	 * Reads the inherited id field directly. This accessor and the title, category and link
	 * accessors below work on state held in NewsItems rather than on fields declared in this
	 * class.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Overrides the NewsItems title accessor and returns the inherited field unchanged.
	 */
	@Override
	public String getTitle() {
		return title;
	}

	public String getCategory() {
		return category;
	}

	public String getLink() {
		return link;
	}


	/**
	 * Stores the given value straight into the inherited field with no checks; null is accepted,
	 * and the same holds for the title, category and link setters below.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
