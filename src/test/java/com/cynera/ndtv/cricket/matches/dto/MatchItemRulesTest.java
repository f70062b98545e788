/*
 * Builds MatchItem objects from small JSON strings with Gson and checks the score,
 * innings-position and date-range helpers on them. Each match has two participants, ENG batting
 * first and NZ second, and exactly one of them is flagged as batting now.
 */
package com.cynera.ndtv.cricket.matches.dto;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How a match entry of the feed turns into innings scores, the current innings index and its dates. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MatchItemRulesTest {

    /**
     * Values are spliced into the JSON unescaped, so arguments must not contain quotes or
     * backslashes. The first participant's now flag is the negation of otherNow, so exactly one
     * team is current.
     */
    private static MatchItem match(String format, String start, String end, String firstUp, String other, boolean otherNow) {
        return new Gson().fromJson("{\"event_format\":\"" + format + "\",\"start_date\":\"" + start + "\",\"end_date\":\"" + end + "\","
                + "\"participants\":[{\"id\":1,\"short_name\":\"ENG\",\"value\":\"" + firstUp + "\",\"firstup\":true,\"now\":" + !otherNow + "},"
                + "{\"id\":5,\"short_name\":\"NZ\",\"value\":\"" + other + "\",\"firstup\":false,\"now\":" + otherNow + "}]}", MatchItem.class);
    }

    @Test
    public void theTeamNotBattingShowsEachInningsWithOversAndDeclarations() {
        // With NZ batting now, the second-playing-team helpers report ENG's line. A "dec" written
        // before the overs is moved after them, and the form without overs drops both the overs
        // and "dec".
        MatchItem test = match("test", "", "", "320 (98.4) & 150/3 dec (40.1)", "280/6 (85.2)", true);
        assertEquals("320 (98.4) & 150/3 (40.1) dec", test.getSecondPlayingTeamScoresWithOver());
        assertEquals("320 & 150/3", test.getSecondPlayingTeamScores());

        MatchItem odi = match("ODI", "", "", "250/8 (50.0)", "120/2 (20.3)", true);
        assertEquals("250/8 (50.0)", odi.getSecondPlayingTeamScoresWithOver());
        // The batting side follows the now flag: NZ bats, ENG bowls.
        assertEquals("NZ", odi.getCurrentBattingTeamShortName());
        assertEquals("ENG", odi.getBollwingTeamShortName());
    }

    @Test
    public void theCurrentInningsFollowsTheInningsBothTeamsHavePlayed() {
        // The index is the innings played minus one: one innings gives 0, one each gives 1, ENG's
        // two plus NZ's one give 2, two each give 3.
        assertEquals(0, match("ODI", "", "", "150/2 (30.0)", "", false).getCurrentInningPos());
        assertEquals(1, match("ODI", "", "", "250/8 (50.0)", "120/2 (20.3)", true).getCurrentInningPos());
        assertEquals(2, match("test", "", "", "320 (98.4) & 50/1 (10.0)", "280 (85.2)", false).getCurrentInningPos());
        assertEquals(3, match("test", "", "", "320 (98.4) & 150/3 (40.1)", "280 (85.2) & 20/0 (5.0)", true).getCurrentInningPos());
    }

    @Test
    public void matchDatesReadAsARangeAcrossDaysMonthsAndYears() {
        // A single day prints one date, and days in the same month and year print a day range.
        // Across a year end, both dates get their months and the years are joined with a hyphen,
        // with days zero-padded as in "03".
        assertEquals("16 Dec 2026", match("ODI", "2026-12-16T12:00+0000", "2026-12-16T12:00+0000", "", "", false).getMatchesDateRangeString());
        assertEquals("14 - 18 Dec 2026", match("test", "2026-12-14T12:00+0000", "2026-12-18T12:00+0000", "", "", false).getMatchesDateRangeString());
        assertEquals("30 Dec - 03 Jan 2026-2027", match("test", "2026-12-30T12:00+0000", "2027-01-03T12:00+0000", "", "", false).getMatchesDateRangeString());
        // A start date not in the ISO-like form yields an empty string, not an exception.
        assertEquals("", match("ODI", "16/12/2026", "", "", "", false).getMatchesDateRangeString());
    }
}
