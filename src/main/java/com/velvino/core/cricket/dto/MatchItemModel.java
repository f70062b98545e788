/*
 * Holds one match as mostly raw string fields plus a participants list, and derives display values
 * from them. Date helpers parse start_date and end_date with the pattern yyyy-MM-dd'T'HH:mmZ into
 * Calendars in the device's default zone. Team helpers expect exactly two participants and use the
 * first entry's now flag to tell batting from bowling. Instances cross Android components as a
 * Parcelable whose constructor and writeToParcel must stay in lockstep. Natural order is by start
 * time, latest first, and sortOnMatchPriority orders by event_priority text.
 */
package com.velvino.core.cricket.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.velvino.core.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

/**
 * Parcelable lets the framework flatten instances and rebuild them through CREATOR; Comparable
 * supplies the start-time order.
 */
public class MatchItemModel implements Comparable<MatchItemModel>, Parcelable {

    /**
     * List of Playing Teams
     **/
    public ArrayList<PlayingTeamsModel> participants;

    /**
     * Raw end timestamp; getMatchEndDateInCalender and getMatchesDateRangeString give a null or
     * empty result when it does not match the pattern.
     */
    public String end_date;
    public String event_format;
    public String event_state;
    public String game_id;
    public String league_code;
    public String match_day;
    public String match_session;
    public String series_name;
    public String sport;
    /**
     * Raw start timestamp, parsed by both date helpers and by compareTo; an empty value makes
     * compareTo report equality.
     */
    public String start_date;
    public String venue_gmt_offset;
    public String toss_won_by;
    public String toss_elected_to;
    public String tour_name;
    public String venue_name;
    public String result_sub_code;
    public String result_code;
    public String series_id;
    public String event_name;
    public String event_session;
    public String event_stage;
    public String event_islinkable;
    public String event_sub_status;
    public String event_day;
    /**
     * Kept as text, so sortOnMatchPriority compares it character by character, not numerically.
     */
    public String event_priority;
    public String event_status;
    public String event_status_id;
    public String event_duration_left;
    public String winning_margin;
    /**
     * These two booleans cross the Parcel as one byte each.
     */
    public boolean event_livecoverage;
    public boolean event_is_daynight;
    public String event_group;

    /**
     * Venue id for the match
     **/
    public String venue_id;

    /**
     * This wud be same as the PlayingTeamsModel id. It is the id for the team
     * which wins in this match.
     */
    public String winningteam_Id;

    public String live;

    public String seriesname;

    public String upcoming;

    public String recent;

    public String tourname;

    public String matchfile;

    public String inn_team_1;

    public String inn_team_2;

    public String inn_team_4;

    public String teamscores;

    public String equation;

    public String tour_Id;
    public String matchtype;

    public String teama;

    public String teama_Id;
    public String teama_short;
    public String teamb;

    public String teamb_Id;
    public String teamb_short;
    public String venue;

    /**
     * Separate from venue_id above; each is parcelled on its own, so filling one leaves the other
     * untouched.
     */
    public String venue_Id;

    /**
     * Separate from winning_margin; both are parcelled independently.
     */
    public String winningmargin;

    /**
     * Returns the end_date as a calender instance
     */
    public Calendar getMatchEndDateInCalender() {
        // Stays null unless parsing succeeds, so callers must null-check the result.
        Calendar cal = null;
        // The trailing Z letter expects a numeric offset such as +0530 after the minutes.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
        try {
            Date startDate = simpleDateFormat.parse(this.end_date);

            // Calendar.getInstance uses the device's default zone, so fields read from it show
            // local time, not the venue's offset.
            cal = Calendar.getInstance();
            cal.setTime(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Also absorbs the NullPointerException that parse throws for a null end_date, which
            // leaves cal null.
            e.printStackTrace();
        }
        return cal;
    }

    /**
     * Returns the start_date as a calender instance
     */
    public Calendar getMatchStartDateInCalender() {
        // Same parsing and null-on-failure behaviour as the end-date helper, applied to
        // start_date.
        Calendar cal = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
        try {
            Date startDate = simpleDateFormat.parse(this.start_date);

            cal = Calendar.getInstance();
            cal.setTime(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cal;
    }

    /**
     * Returns the range between the start_date & end_date in the form of a String
     */
    public String getMatchesDateRangeString() {

        // Stays empty if either date fails to parse, because both parses run before any
        // assignment.
        String dateDiff = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
        try {
            Date startDate = simpleDateFormat.parse(this.start_date);
            Date endDate = simpleDateFormat.parse(this.end_date);

            Calendar calStart, calEnd;

            calStart = Calendar.getInstance();
            calStart.setTime(startDate);
            calEnd = Calendar.getInstance();
            calEnd.setTime(endDate);

            // Days are zero-padded by %02d, so day 4 prints as 04; month names come from
            // TimeUtils.MONTHS_ARRAY at the zero-based Calendar.MONTH index.
            int startDay = calStart.get(Calendar.DAY_OF_MONTH);
            int endDay = calEnd.get(Calendar.DAY_OF_MONTH);
            if (startDay == endDay)
                dateDiff = String.format("%02d", startDay) + " " + TimeUtils.MONTHS_ARRAY[calStart.get(Calendar.MONTH)];
            else {
                // Different days in one month share the month name, e.g. days 4 and 8 give "04 -
                // 08 <month>". Across months each day carries its own month, e.g. "28 <month1> -
                // 03 <month2>".
                if (calStart.get(Calendar.MONTH) == calEnd.get(Calendar.MONTH))
                    dateDiff = String.format("%02d", startDay) + " - " + String.format("%02d", endDay) + " "
                            + TimeUtils.MONTHS_ARRAY[calStart.get(Calendar.MONTH)];
                else
                    dateDiff = String.format("%02d", startDay) + " " + TimeUtils.MONTHS_ARRAY[calStart.get(Calendar.MONTH)]
                            + " - " + String.format("%02d", endDay) + " " + TimeUtils.MONTHS_ARRAY[calEnd.get(Calendar.MONTH)];
            }

            // year logic
            int startYear = calStart.get(Calendar.YEAR);
            int endYear = calEnd.get(Calendar.YEAR);
            // Equal years append a single year; otherwise the start and end years are appended,
            // joined by a hyphen.
            if (startYear == endYear)
                dateDiff = dateDiff + " " + calStart.get(Calendar.YEAR);
            else
                dateDiff = dateDiff + " " + calStart.get(Calendar.YEAR) + "-" + calEnd.get(Calendar.YEAR);

        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateDiff;
    }

    /**
     * Method to find whether the first inning of any team is in progress after 2 overs
     */
    public boolean isFirstInningInProgressAfter2vr() {
        // False whenever participants is null or holds other than exactly two teams.
        boolean check = false;
        if (null != participants && 2 == participants.size()) {
            PlayingTeamsModel playingTeam0 = participants.get(0);
            PlayingTeamsModel playingTeam1 = participants.get(1);

            // Twelve balls is two six-ball overs. A team qualifies when firstup and now are both
            // set and getTotalBallBowlledTillNow reports at least 12, with team 0 checked first.
            // For example, a first-up batting team at 11 balls gives false and at 12 gives true.
            if (playingTeam0.firstup && playingTeam0.now && 12 <= playingTeam0.getTotalBallBowlledTillNow())
                check = true; // first up - first innings
            else if (playingTeam1.firstup && playingTeam1.now && 12 <= playingTeam1.getTotalBallBowlledTillNow())
                if (12 <= playingTeam1.getTotalBallBowlledTillNow())
                    check = true; // first up - first innings
        }

        return check;
    }

    /**
     * Method returns the shortname of the currently bollwing team
     */
    public String getBollwingTeamShortName() {
        // The bowling side is the entry that is not batting: if the first entry's now flag is set,
        // the second's short_name is returned, otherwise the first's. Any other list yields an
        // empty string, whereas the batting variant yields null.
        if (null != participants && 2 == participants.size()) {
            PlayingTeamsModel playingTeam0 = participants.get(0);
            if (playingTeam0.now)
                return participants.get(1).short_name;
            else
                return participants.get(0).short_name;
        }
        return "";
    }

    /**
     * Method returns the shortname of the currently battingteam
     */
    public String getCurrentBattingTeamShortName() {
        // The first entry is taken as batting when its now flag is set, otherwise the second; a
        // null list or a count other than two returns null.
        if (null != participants && 2 == participants.size()) {
            PlayingTeamsModel playingTeam0 = participants.get(0);
            if (playingTeam0.now) {
                return participants.get(0).short_name;
            } else {
                return participants.get(1).short_name;
            }
        } else
            return null;
    }

    /**
     * Method returns the ID of the currently battingteam
     */
    public String getCurrentBattingTeamID() {
        // Makes the same batting choice as getCurrentBattingTeamShortName but returns the id
        // through String.valueOf; returns null when the list is not exactly two entries.
        if (null != participants && 2 == participants.size()) {
            PlayingTeamsModel playingTeam0 = participants.get(0);
            if (playingTeam0.now) {
                return String.valueOf(participants.get(0).id);
            } else {
                return String.valueOf(participants.get(1).id);
            }
        } else
            return null;
    }

    /**
     * Method returns the ID of the currently bollwingteam
     */
    public String getBowlingTeamID() {
        // Picks the entry opposite to getCurrentBattingTeamID; returns an empty string, not null,
        // when the list is not exactly two entries.
        if (null != participants && 2 == participants.size()) {
            PlayingTeamsModel playingTeam0 = participants.get(0);
            if (playingTeam0.now) {
                return String.valueOf(participants.get(1).id);
            } else {
                return String.valueOf(participants.get(0).id);
            }
        } else
            return "";
    }

    /**
     * Reads values in exactly the sequence writeToParcel writes them. A Parcel carries no field
     * names, so adding, removing or reordering a read on one side alone shifts every later value
     * into the wrong field.
     */
    public MatchItemModel(Parcel in) {
		equation = in.readString();
		inn_team_1 = in.readString();
		inn_team_2 = in.readString();
		inn_team_4 = in.readString();
		live = in.readString();
		matchfile = in.readString();
		matchtype = in.readString();
		recent = in.readString();
		seriesname = in.readString();
		teama = in.readString();
		teama_Id = in.readString();
		teama_short = in.readString();
		teamb = in.readString();
		teamb_Id = in.readString();
		teamb_short = in.readString();
		teamscores = in.readString();
		toss_elected_to = in.readString();
		toss_won_by = in.readString();
		tour_Id = in.readString();
		tourname = in.readString();
		upcoming = in.readString();
		venue = in.readString();
		venue_Id = in.readString();
		winningmargin = in.readString();
		winningteam_Id = in.readString();
		match_session = in.readString();
		match_day = in.readString();
		tour_name = in.readString();
		end_date = in.readString();
		series_name = in.readString();
		event_priority = in.readString();
		event_status_id = in.readString();
		event_duration_left = in.readString();
        sport = in.readString();
        winning_margin = in.readString();
        // Any non-zero byte reads back as true.
        event_livecoverage = in.readByte() != 0;
        event_is_daynight = in.readByte() != 0;
        event_group = in.readString();
        event_format = in.readString();
        // A marker byte of 1 precedes a written list; 0 means the writer had a null list, which is
        // restored as null rather than as an empty list.
        if (in.readByte() == 0x01) {
            participants = new ArrayList<>();
            // readList needs PlayingTeamsModel's class loader to rebuild the list entries.
            in.readList(participants, PlayingTeamsModel.class.getClassLoader());
        } else {
            participants = null;
        }
        venue_gmt_offset = in.readString();
        venue_name = in.readString();
        league_code = in.readString();
        game_id = in.readString();
        event_state = in.readString();
        start_date = in.readString();
        result_sub_code = in.readString();
        result_code = in.readString();
        series_id = in.readString();
        event_session = in.readString();
        event_stage = in.readString();
        event_islinkable = in.readString();
        event_sub_status = in.readString();
        event_name = in.readString();
        event_day = in.readString();
        event_status = in.readString();
        venue_id = in.readString();
    }

    /**
     * The framework uses this to rebuild instances: createFromParcel delegates to the Parcel
     * constructor, and newArray returns a null-filled array of the requested size.
     */
    public static final Creator<MatchItemModel> CREATOR = new Creator<MatchItemModel>() {
        @Override
        public MatchItemModel createFromParcel(Parcel in) {
            return new MatchItemModel(in);
        }

        @Override
        public MatchItemModel[] newArray(int size) {
            return new MatchItemModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that no special objects such as file descriptors are among the flattened
        // values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the layout the Parcel constructor reads back; flags is not
        // consulted.
        dest.writeString(equation);
        dest.writeString(inn_team_1);
        dest.writeString(inn_team_2);
        dest.writeString(inn_team_4);
        dest.writeString(live);
        dest.writeString(matchfile);
        dest.writeString(matchtype);
        dest.writeString(recent);
        dest.writeString(seriesname);
        dest.writeString(teama);
        dest.writeString(teama_Id);
        dest.writeString(teama_short);
        dest.writeString(teamb);
        dest.writeString(teamb_Id);
        dest.writeString(teamb_short);
        dest.writeString(teamscores);
        dest.writeString(toss_elected_to);
        dest.writeString(toss_won_by);
        dest.writeString(tour_Id);
        dest.writeString(tourname);
        dest.writeString(upcoming);
        dest.writeString(venue);
        dest.writeString(venue_Id);
        dest.writeString(winningmargin);
        dest.writeString(winningteam_Id);
        dest.writeString(match_session);
        dest.writeString(match_day);
        dest.writeString(tour_name);
        dest.writeString(end_date);
        dest.writeString(series_name);
        dest.writeString(event_priority);
        dest.writeString(event_status_id);
        dest.writeString(event_duration_left);
        dest.writeString(sport);
        dest.writeString(winning_margin);
        // Each boolean is written as 0x01 for true or 0x00 for false.
        dest.writeByte((byte) (event_livecoverage ? 0x01 : 0x00));
        dest.writeByte((byte) (event_is_daynight ? 0x01 : 0x00));
        dest.writeString(event_group);
        dest.writeString(event_format);
        // The marker byte lets the reader tell a null list from an empty one before writeList
        // runs.
        if (participants == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(participants);
        }
        dest.writeString(venue_gmt_offset);
        dest.writeString(venue_name);
        dest.writeString(league_code);
        dest.writeString(game_id);
        dest.writeString(event_state);
        dest.writeString(start_date);
        dest.writeString(result_sub_code);
        dest.writeString(result_code);
        dest.writeString(series_id);
        dest.writeString(event_session);
        dest.writeString(event_stage);
        dest.writeString(event_islinkable);
        dest.writeString(event_sub_status);
        dest.writeString(event_name);
        dest.writeString(event_day);
        dest.writeString(event_status);
        dest.writeString(venue_id);
    }

    static {
        // This static initializer sits before the field's declaration, which has no initializer,
        // so the comparator assigned here is the value the field keeps.
        sortOnMatchPriority = new Comparator<MatchItemModel>() {
            @Override
            public int compare(MatchItemModel item1, MatchItemModel item2) {
                // Priorities compare as text, so "10" sorts before "9". A null priority sorts
                // before any non-null one, and two nulls compare as equal.
                if (item1.event_priority != null && item2.event_priority != null)
                    return (item1.event_priority.compareTo(item2.event_priority));
                else if (item1.event_priority == item2.event_priority)
                    return 0;
                else
                    return item1.event_priority == null ? -1 : 1;
            }
        };
    }

    /**
     * comparator to sort matches on the basis of the start date
     */
    @Override
    public int compareTo(MatchItemModel otherMatch) {

        // Holds only -1, 0 or 1, and stays 0 (equal) when this match has no start_date or when
        // either parse fails.
        int diffInDays = 0;

        if (!TextUtils.isEmpty(this.start_date)) {
            // SimpleDateFormat keeps mutable parse state; building one per call means comparisons
            // share none.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
            try {
                Date startDate = simpleDateFormat.parse(this.start_date);
                // otherMatch.start_date is not checked first; a null or malformed value lands in
                // the catch blocks and the result stays 0.
                Date otherMatchDate = simpleDateFormat.parse(otherMatch.start_date);
                // compare the millisecond values directly so large gaps do not overflow an int
                diffInDays = Long.compare(otherMatchDate.getTime(), startDate.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Times are compared other-first, so a later start yields -1 and the latest match sorts
        // first. For example, a match starting a day after another sorts ahead of it.
        return diffInDays;
    }

    /**
     * Sort matches based on priority
     */
    public static Comparator<MatchItemModel> sortOnMatchPriority;
}
