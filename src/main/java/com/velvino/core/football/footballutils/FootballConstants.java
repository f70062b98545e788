/*
 * Holds shared string and integer constants for football features: request placeholders and
 * parameter names, widget and state identifiers, match and event status codes, custom API keys and
 * event type codes. The one method reads the auto-refresh setting from ConfigManager through the
 * customApi keys and falls back to a fixed default. Nested interfaces group the codes, and their
 * fields are implicitly public, static and final.
 */
package com.velvino.core.football.footballutils;

import android.text.TextUtils;

import com.velvino.core.config.manager.ConfigManager;

public class FootballConstants {
    public static final String MATCH_ID = "matchId";
    public static final String LEAUGE = "@league";
    public static final String UPCOMINGS_EVENT_STATE = "U";
    public static final String RECENT_EVENT_STATE = "R";
    public static final String LIVE_EVENT_STATE = "L";

    public static final String WIDGET_LIVE = "Live_match";
    public static final String WIDGET_RECENTS = "recent_match";
    public static final String WIDGET_UPCOMING = "upcoming_match";
    public static final String WIDGET_STANDINGS = "standings";
    public static final String MATCH_STATE = "match_state";
    public static final String AGGREAGTE_STATUS = "Aggregate";


    public static final String GAMESTATE = "@state";
    public static final String DATE_RANGE = "&daterange";
    public static final String AD_CONTENT_URL = "https://sports.velvino.com/football";
    /**
     * Unlike the constants, this flag is public, static and mutable, so every caller in the
     * process shares it and can change it; it starts false.
     */
    public static boolean IS_MATCH_COMPLETE = false;
    public static final String GAME_STATE_REPLACE = "&gamestate=" + GAMESTATE;
    public static final String event_Id = "event_id";

    /**
     * Returns the configured AUTO_REFRESH value parsed as an int, or 15000 when there is no
     * ConfigManager instance or the value is null or empty; a non-numeric value makes
     * Integer.parseInt throw NumberFormatException.
     */
    public static int refreshTimeInterVal() {
        if (ConfigManager.getInstance() != null && !TextUtils.isEmpty(ConfigManager.getInstance().getCustomApiUrl(customApi.AUTO_REFRESH))) {
            return Integer.parseInt(ConfigManager.getInstance().getCustomApiUrl(customApi.AUTO_REFRESH));
        } else {
            return 15000;
        }
    }

    /**
     * String codes, so they can be inserted directly into text such as GAME_STATE_REPLACE.
     */
    public interface GAME_STATE {
        public static final String LIVE = "1";
        public static final String UPCOMING = "2";
        public static final String RECENT = "3";
        public static final String MIXED = "4";
    }

    /**
     * Integer match status codes that differ from EVENT_STATUS_ID, which uses its own numbering
     * and pairs several codes with display text.
     */
    public interface GAME_STATUS_ID {
        public static final int FIRST_HALF = 1;
        public static final int SECOND_HALF = 2;
        public static final int EXTRA_TIME_FIRST_HALF = 3;
        public static final int EXTRA_TIME_SECOND_HALF = 4;
        public static final int HALF_TIME = 5;
        public static final int END_OF_SECOND_HALF = 6;
        public static final int MATCH_ABONDONED = 7;
        public static final int MATCH_COMPLETED = 8;
        public static final int YET_TO_BEGIN = 9;
        public static final int HALF_TIME_EXTRA_TIME = 10;
        public static final int SUSPEND = 15;
        public static final int MATCH_POSTPONED = 13;

    }

    public interface EVENT_STATUS_ID {

        public static final int FIRST_HALF = 21;
        public static final int SECOND_HALF = 22;
        public static final int EXTRA_HALF_2nd_HALF = 24;
        public static final int Extra_TIME_1st_Half = 23;
        public static final int Half_Time_Extra_time = 210;
        public static final String Extra_time_First_half_VALUE = "Extra Time First Half";
        public static final String Extra_time_Second_half_VALUE = "Extra Time Second Half";
        public static final String Half_Time_Extra_time_VALUE = "Half Time Extra Time";
        public static final int HALF_TIME = 25;
        public static final String HALF_TIME_VALUE = "Half-Time";
        public static final int FULL_TIME = 26;
        public static final String FULL_TIME_VALUE = "Full-Time";
        public static final int MATCH_ABONDONED = 27;
        public static final String MATCH_ABONDENED_VALUE = "Match Abandoned";
        public static final int MATCH_COMPLETED = 28;
        public static final String MATCH_COMPLETED_VALUE = "Match Completed";
        public static final int YET_TO_BEGIN = 29;
        public static final int PENALTIES = 211;
        public static final int MATCH_POSTPONED = 213;
        public static final String MATCH_POSTPONED_VALUE = "Match postponed";
    }

    /**
     * Integer keys passed to ConfigManager.getCustomApiUrl to look up configured values, as
     * refreshTimeInterVal does with AUTO_REFRESH.
     */
    public interface customApi {
        public static final int FOOTBALL_COMMENTRY = 101;
        public static final int IMAGE_PATH = 102;
        public static final int FOOTBALL_SQUADS = 103;
        public static final int FOOTBALL_MATCH_PROFILE = 104;
        public static final int FOOTBALL_MATCH_SCHEDULE = 105;
        public static final int FOOTBALL_ENTITY = 106;
        public static final int FOOTBALL_STANDINGS = 107;
        public static final int FOOTBALL_EVENTS = 108;
        public static final int AUTO_REFRESH = 110;
        public static final int SHOW_PIN_WIDGET = 111;
    }

    /**
     * KICK_OFF and START_HALF both equal 1, and HALF_OVER and HALF_TIME both equal 11, so each
     * pair matches the same event and a switch cannot use both names of a pair as case labels.
     */
    public interface eventId {
        public static final int START_HALF = 1;
        public static final int KICK_OFF = 1;
        public static final int HALF_OVER = 11;
        public static final int FULL_TIME = 14;
        public static final int HALF_TIME = 11;
        public static final int GOAL = 9;



        public static final int SECOND_YELLOW_CARD = 31;



        public static final int RED_CARD = 18;
        public static final int OWN_GOAL = 16;
        public static final int YELLOW_CARD = 12;
        public static final int GOAL_PENALTY = 17;
        public static final int SHOOT_OUT_GOAL = 20;
        public static final int SHOOT_OUT_MISS = 22;
        public static final int SHOOT_OUT_SAVE = 21;
        public static final int SUBSTITUTE = 13;





    }
}
