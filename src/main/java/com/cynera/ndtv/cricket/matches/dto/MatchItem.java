/*
 * Holds one cricket match as parsed data fields, plus helpers that derive display values from
 * them: a date range, start and end calendars, which side bats or bowls, and innings positions and
 * scores for multi-innings matches. Most helpers read the participants list, and several treat the
 * first entry's now flag as marking the batting side. Dates are parsed with the pattern
 * yyyy-MM-dd'T'HH:mmZ. Three orderings are provided: the natural order by start date with the
 * latest first, one by event_priority, and one that puts matches flagged by Utility.isInidaMatch
 * first.
 */
package com.cynera.ndtv.cricket.matches.dto;

import android.text.TextUtils;

import com.cynera.ndtv.cricket.common.dto.TestMatchInningsModel;
import com.cynera.ndtv.cricket.common.utilities.TimeUtility;
import com.cynera.ndtv.cricket.common.utilities.Utility;
import com.cynera.ndtv.cricket.home.dto.BaseDataClass;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

public class MatchItem extends BaseDataClass implements Comparable<MatchItem> {

    public String game_id;
    public String start_date;
    public String end_date;
    public String toss_won_by;
    public String toss_elected_to;
    public String event_name;
    public String event_format;
    public String event_status;
    public String event_status_id;
    public String event_sub_status;
    public String event_group;
    public String event_stage;
    public String event_duration_left;
    public String event_state;
    public String event_islinkable;
    public String venue_id;
    public String venue_name;
    public String series_id;
    public String series_name;
    public String league_code;
    public String result_code;
    public String result_sub_code;
    public String winning_margin;
    public String sport;

    /**
     * Many helpers below act only when this list has exactly two entries, and otherwise return
     * null, empty text or 0.
     */
    public ArrayList<PlayingTeamsDTO> participants;
    public boolean event_livecoverage;
    public String venue_gmt_offset;
    public String event_priority;

    public boolean event_is_daynight;

    public String tour_name;
    public String tour_Id;
    public String venue;
    public String venue_Id;
    public String matchfile;
    public String seriesname;
    public String tourname;
    public String matchtype;
    public String winningmargin;
    public String teamscores;
    public String match_session;
    public String match_day;
    public String winningteam_Id;

    public String inn_team_1;
    public String inn_team_2;
    public String inn_team_4;
    public String equation;
    public String teamb;
    public String teama;
    public String teamb_Id;
    public String teama_Id;
    public String teamb_short;
    public String teama_short;
    public String upcoming;
    public String recent;
    public String live;
    public String event_session;
    public String event_day;

    public MatchItem() {
        super(1);
    }

    /**
     * Sorts the later start_date first. An empty or unparseable start_date sorts after every
     * valid one, and two such items compare as equal.
     */
    @Override
    public int compareTo(MatchItem another) {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
        long otherMatchTime = getStartTimeForSort(formatter, another.start_date);
        long currentMatchTime = getStartTimeForSort(formatter, this.start_date);

        // The arguments are reversed to give descending order. If this match starts at 1000 ms and
        // the other at 2000 ms, the result is positive, so this one sorts after the later match.
        return Long.compare(otherMatchTime, currentMatchTime);
    }

    private static long getStartTimeForSort(DateFormat formatter, String date) {
        if(!TextUtils.isEmpty(date)) {
            try {
                return formatter.parse(date).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Long.MIN_VALUE;
    }

    public String getMatchesDateRangeString(){
        // Example: the 05th to the 09th of March 2019 gives "05 - 09 " plus MONTHS_ARRAY[2] plus "
        // 2019". Start and end in different months print each day with its own month.
        // Calendar.MONTH is zero-based and indexes MONTHS_ARRAY directly. The day and month come
        // from Calendar.getInstance in the device's default time zone, not from the offset written
        // in the string.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
        try {
            Date startDate = formatter.parse(this.start_date);
            Date endDate = formatter.parse(this.end_date);

            Calendar startDateCal = Calendar.getInstance();
            startDateCal.setTime(startDate);
            Calendar endDateCal = Calendar.getInstance();
            endDateCal.setTime(endDate);

            int startDateDay = startDateCal.get(Calendar.DAY_OF_MONTH);
            int endDateDay = endDateCal.get(Calendar.DAY_OF_MONTH);

            String matchDateRange = null;
            // A single day with the start month is printed only when day, month and year all
            // match.
            if (startDateDay == endDateDay && startDateCal.get(Calendar.MONTH) == endDateCal.get(Calendar.MONTH)
                    && startDateCal.get(Calendar.YEAR) == endDateCal.get(Calendar.YEAR)) {
                matchDateRange = String.format("%02d", startDateDay) + " " + TimeUtility.MONTHS_ARRAY[startDateCal.get(Calendar.MONTH)];
            } else if (startDateCal.get(Calendar.MONTH) == endDateCal.get(Calendar.MONTH)) {
                matchDateRange = String.format("%02d", startDateDay) + " - " + String.format("%02d", endDateDay) + " " +
                                TimeUtility.MONTHS_ARRAY[startDateCal.get(Calendar.MONTH)];
            } else {
                matchDateRange = String.format("%02d", startDateDay) + " " + TimeUtility.MONTHS_ARRAY[startDateCal.get(Calendar.MONTH)] +
                        " - " + String.format("%02d", endDateDay)  + " " + TimeUtility.MONTHS_ARRAY[endDateCal.get(Calendar.MONTH)];
            }

            // When the years differ, both years are appended as a span, such as 2019-2020.
            if(startDateCal.get(Calendar.YEAR) == endDateCal.get(Calendar.YEAR)){
                matchDateRange += " " + startDateCal.get(Calendar.YEAR);
            }else{
                matchDateRange += " " + startDateCal.get(Calendar.YEAR) + "-" + endDateCal.get(Calendar.YEAR);
            }

            return matchDateRange;
        } catch (ParseException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when either date is null or does not fit the pattern, because parse then throws.
        return "";
    }

    /**
     * Adds up the sizes of the first two participants' test-match runs lists, so 2 and 1 entries
     * give 3. With fewer than two participants the result is 0.
     */
    public int getTotalPlayedInning(){
        int totalPlayedInning = 0;
        if(this.participants != null && !this.participants.isEmpty()){
            if(2 <= this.participants.size()){
                PlayingTeamsDTO team1 = this.participants.get(0);
                PlayingTeamsDTO team2 = this.participants.get(1);
                ArrayList<TestMatchInningsModel> team1Runs = team1.getRunsForTestMatch();
                ArrayList<TestMatchInningsModel> team2Runs = team2.getRunsForTestMatch();
                totalPlayedInning = team1Runs.size() + team2Runs.size();
            }
        }

        return totalPlayedInning;
    }

    /**
     * Returns null when start_date is null or does not parse. Otherwise it returns a Calendar set
     * to that instant in the default time zone.
     */
    public Calendar getMatchStartDateInCalender(){

        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
        try {
            Date startDate = formatter.parse(this.start_date);

            Calendar startDateCal = Calendar.getInstance();
            startDateCal.setTime(startDate);
            return startDateCal;
        } catch (ParseException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as the start calendar, but for end_date, with null on failure.
     */
    public Calendar getMatchEndDateInCalender(){

        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
        try {
            Date endDate = formatter.parse(this.end_date);

            Calendar endDateCal = Calendar.getInstance();
            endDateCal.setTime(endDate);
            return endDateCal;
        } catch (ParseException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Traced cases of innings played (team 1, team 2): 2 and 2 give 3; 2 and 1 give 2; 1 and 2
     * give 2; 1 and 1 give 1. Anything other than exactly two participants gives 0.
     */
    public int getCurrentInningPos(){
        if(this.participants != null && 2 == this.participants.size()){
            PlayingTeamsDTO team1 = this.participants.get(0);
            PlayingTeamsDTO team2 = this.participants.get(1);

            // the innings counts of both teams decide which innings is running
            if(2 == team1.getTotalNoOfInningPlayed()){
                if(2 == team2.getTotalNoOfInningPlayed()){
                    return 3;
                }else{
                    return team2.getTotalNoOfInningPlayed() + 1;
                }
            }else{

                if(2 == team2.getTotalNoOfInningPlayed()){
                    return team1.getTotalNoOfInningPlayed() + 1;
                }else{
                    return team1.getTotalNoOfInningPlayed() + team2.getTotalNoOfInningPlayed() - 1;
                }
            }
        }

        return 0;
    }

    /**
     * The first participant counts as batting when its now flag is set; otherwise the second is
     * taken as batting without its flag being checked. The id is turned into text with + "".
     */
    public String getCurrentBattingTeamID(){
        if(this.participants != null && 2 == this.participants.size()){
            if(this.participants.get(0).now){
                return this.participants.get(0).id +"";
            }else{
                return  this.participants.get(1).id +"";
            }
        }
        return null;
    }

    public String getCurrentBattingTeamShortName(){
        if(this.participants != null && 2 == this.participants.size()){
            if(this.participants.get(0).now){
                return this.participants.get(0).short_name;
            }else{
                return this.participants.get(1).short_name;
            }
        }
        return null;
    }

    /**
     * Mirrors the batting choice and gives the other team. It returns empty text rather than null
     * when there are not exactly two participants.
     */
    public String getBowlingTeamID(){
        if(this.participants != null && 2 == this.participants.size()){
            if(this.participants.get(0).now){
                return this.participants.get(1).id +"";
            }else{
                return  this.participants.get(0).id +"";
            }
        }
        return "";
    }

    public String getBollwingTeamShortName(){
        if(this.participants != null && 2 == this.participants.size()){
            if(this.participants.get(0).now){
                return this.participants.get(1).short_name;
            }else{
                return  this.participants.get(0).short_name;
            }
        }
        return "";
    }

    /**
     * Scores of the team that is not batting now. With more than one innings played, each innings'
     * runs-with-wickets text is appended, and the separator is added only after the first entry,
     * so two innings give "first & second". Otherwise getRun() alone is used.
     */
    public String getSecondPlayingTeamScores() {
        StringBuilder formatInningScore= new StringBuilder();
        if( this.participants != null && 2 == this.participants.size() ){
            PlayingTeamsDTO playingTeamsDTO;
            if( this.participants.get(0).now ){
                playingTeamsDTO = this.participants.get(1);
            }else{
                playingTeamsDTO = this.participants.get(0);
            }
            boolean isFirstScore = true;
            if(1 < playingTeamsDTO.getTotalNoOfInningPlayed()){
                ArrayList<TestMatchInningsModel> teamRuns = playingTeamsDTO.getRunsForTestMatch();

                for(TestMatchInningsModel eachRun : teamRuns){
                    formatInningScore.append(eachRun.getRunWithWick());

                    if(isFirstScore){
                        formatInningScore.append(" & ");
                        isFirstScore = false;
                    }
                }
            }else{
                formatInningScore.append(playingTeamsDTO.getRun());
            }
        }
        return formatInningScore.toString();
    }

    /**
     * Picks the same team as getSecondPlayingTeamScores. Each innings uses its runs, overs and
     * wickets text plus " dec" when declared, and a single innings falls back to the team's value
     * field.
     */
    public String getSecondPlayingTeamScoresWithOver() {
        StringBuilder formatInningScore= new StringBuilder();
        if( this.participants != null && 2 == this.participants.size() ){
            PlayingTeamsDTO playingTeamsDTO = null;
            if( this.participants.get(0).now ){
                playingTeamsDTO = this.participants.get(1);
            }else{
                playingTeamsDTO = this.participants.get(0);
            }
            boolean isFirstScore = true;
            if(1 < playingTeamsDTO.getTotalNoOfInningPlayed()){
                ArrayList<TestMatchInningsModel> teamRuns = playingTeamsDTO.getRunsForTestMatch();

                for(TestMatchInningsModel eachRun : teamRuns){
                    formatInningScore.append(eachRun.getRunOverWithWick());
                    if(eachRun.isDec()){
                        formatInningScore.append(" dec");
                    }

                    if(isFirstScore){
                        formatInningScore.append(" & ");
                        isFirstScore = false;
                    }
                }
            }else{
                formatInningScore.append(playingTeamsDTO.value);
            }
        }
        return formatInningScore.toString();
    }

    public PlayingTeamsDTO getCurrentBattingTeam(){
        if( this.participants != null && 2 == this.participants.size() ){
            if( this.participants.get(0).now ){
                return this.participants.get(0);
            }else{
                return this.participants.get(1);
            }
        }
        return null;
    }

    /**
     * True when the team that batted first is batting now and its getTotalBallBowlledTillNow
     * reports at least 12; the first participant is checked before the second.
     */
    public boolean isFirstInningInProgressAfter2vr(){
        if(this.participants != null && 2 == this.participants.size()){
            PlayingTeamsDTO team1 = this.participants.get(0);
            PlayingTeamsDTO team2 = this.participants.get(1);
            if(team1.firstup && team1.now && 12 <= team1.getTotalBallBowlledTillNow()){
                return true;
            }else if(team2.firstup && team2.now && 12 <= team2.getTotalBallBowlledTillNow() && 12 <= team2.getTotalBallBowlledTillNow()){
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Returns the first participant if its firstup flag is set and the second otherwise, without
     * checking the second's flag. getFirstNotUpTeamData makes the opposite choice.
     */
    public PlayingTeamsDTO getFirstUpTeamData(){
        if(this.participants != null && 2 == this.participants.size()){
            PlayingTeamsDTO team1 = this.participants.get(0);
            PlayingTeamsDTO team2 = this.participants.get(1);
            if(team1.firstup){
                return team1;
            }else{
                return team2;
            }
        }
        return null;
    }

    public PlayingTeamsDTO getFirstNotUpTeamData(){
        if(this.participants != null && 2 == this.participants.size()){
            PlayingTeamsDTO team1 = this.participants.get(0);
            PlayingTeamsDTO team2 = this.participants.get(1);
            if(!team1.firstup){
                return team1;
            }else{
                return team2;
            }
        }
        return null;
    }

    /**
     * Innings 1 and 3 come from the first-up team's runs list at index 0 and 1, and innings 2 and
     * 4 from the other team's list. These need exactly two participants, because the team lookup
     * otherwise returns null and its runs list is read directly.
     */
    public TestMatchInningsModel get1stInningData(){
        PlayingTeamsDTO firstUpTeam = getFirstUpTeamData();

        ArrayList<TestMatchInningsModel> teamRuns = firstUpTeam.getRunsForTestMatch();
        if(teamRuns != null && 1 <= teamRuns.size()){
            return teamRuns.get(0);
        }else{
            return null;
        }
    }

    public TestMatchInningsModel get2ndInningData(){
        PlayingTeamsDTO firstNotUpTeam = getFirstNotUpTeamData();
        ArrayList<TestMatchInningsModel> teamRuns = firstNotUpTeam.getRunsForTestMatch();
        if(teamRuns != null && 1 <= teamRuns.size()){
            return teamRuns.get(0);
        }else{
            return null;
        }
    }

    public TestMatchInningsModel get3rdInningData(){
        PlayingTeamsDTO firstUpTeam = getFirstUpTeamData();
        ArrayList<TestMatchInningsModel> teamRuns = firstUpTeam.getRunsForTestMatch();
        if(teamRuns != null && 2 <= teamRuns.size()){
            return teamRuns.get(1);
        }else {
            // When the first-up team has fewer than two innings, the current batting team's second
            // innings is used instead, if it has one.
            PlayingTeamsDTO currentBattingTeam = getCurrentBattingTeam();
            ArrayList<TestMatchInningsModel> teamRunsCurrent2 = currentBattingTeam.getRunsForTestMatch();
            if(teamRunsCurrent2 != null && 2 <= teamRunsCurrent2.size()){
                return  teamRunsCurrent2.get(1);
            }
            return null;
        }
    }

    public TestMatchInningsModel get4thInningData(){
        PlayingTeamsDTO firstNotUpTeam = getFirstNotUpTeamData();
        ArrayList<TestMatchInningsModel> teamRuns = firstNotUpTeam.getRunsForTestMatch();
        if(teamRuns != null && 2 <= teamRuns.size()){
            return teamRuns.get(1);
        }else{
            return null;
        }
    }

    /**
     * Compares each participant id's text form with teamId, ignoring case, and returns the first
     * match's short name. It returns null for an empty id, no participants or no match.
     */
    public String getShortNameByOnTeamId(String teamId){

        if(TextUtils.isEmpty(teamId)){
            return null;
        }

        if(this.participants != null && this.participants.size() > 0){
            for (PlayingTeamsDTO eachTeam : this.participants){
                if(String.valueOf(eachTeam.id).equalsIgnoreCase(teamId)){
                    return eachTeam.short_name;
                }
            }
        }
        
        return null;
    }

    /**
     * Orders by event_priority as strings, so "10" sorts before "2". Items with a null priority go
     * after all others, and two nulls compare as equal.
     */
    public static Comparator<MatchItem> sortOnMatchPriority = new Comparator<MatchItem>() {
        @Override
        public int compare(MatchItem item1, MatchItem item2) {
            if(null != item1.event_priority && null != item2.event_priority) {
                //ascending order of the priority strings
                return item1.event_priority.compareTo(item2.event_priority);
            }
            if(null == item1.event_priority && null == item2.event_priority) {
                return 0;
            }
            return null == item1.event_priority ? 1 : -1;
        }
    };

    /**
     * Puts items for which Utility.isInidaMatch is true ahead of the rest and treats every other
     * pair as equal, leaving their relative order to the sort that uses it.
     */
    public static Comparator<MatchItem> sortOnIndiaMatchonTop = new Comparator<MatchItem>() {
        @Override
        public int compare(MatchItem item1, MatchItem item2) {
            boolean isIndiaPlaying1 = Utility.isInidaMatch(item1);
            boolean isIndiaPlaying2 = Utility.isInidaMatch(item2);

            if(isIndiaPlaying1 && !isIndiaPlaying2){//India match on top
                return -1;
            }else if(!isIndiaPlaying1 && isIndiaPlaying2){//Other matches go to bottom
                return 1;
            }else{
                return 0;
            }
        }
    };

}
