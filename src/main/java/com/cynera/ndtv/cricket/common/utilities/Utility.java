/*
 * Gathers the static helpers the cricket app uses for Google Analytics hits, orientation and dp
 * conversion, run-rate and over-ordinal maths, share text, calendar reminders, and date parsing
 * and formatting. The getMatchString, getDateString and getEndDateString overloads take a
 * ScheduleItem, MatchItem or MatchItemDataClass and prefer team and series names from
 * ContentConfigManager over the item's own fields. Their slash-separated date strings are read
 * back by getCalFromDateString and getCalFromDateStringForAlarm, and setAlarm uses the latter to
 * fill a calendar event intent. The batsman and bowler pop-ups pull per-innings figures from
 * MatchesManager, add key/value rows through getChild, load the player photo asynchronously and
 * show a dimmed dialog. The only shared state is the static constants, the IST offset computed
 * when the class loads, and the atomic counter behind generateViewId.
 */
package com.cynera.ndtv.cricket.common.utilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.BaseManager;
import com.cynera.ndtv.cricket.common.ContentConfigManager;
import com.cynera.ndtv.cricket.common.CricketApplication;
import com.cynera.ndtv.cricket.common.dto.CricketContentItem;
import com.cynera.ndtv.cricket.common.dto.SessionTextResponseModel;
import com.cynera.ndtv.cricket.common.dto.ShareItem;
import com.cynera.ndtv.cricket.common.io.ImageCacheManager;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.home.dto.MatchItemDataClass;
import com.cynera.ndtv.cricket.home.dto.Participant;
import com.cynera.ndtv.cricket.matches.MatchesManager;
import com.cynera.ndtv.cricket.matches.dto.BatsmanPopUpDetails;
import com.cynera.ndtv.cricket.matches.dto.BatsmenDTO;
import com.cynera.ndtv.cricket.matches.dto.BattingDTO;
import com.cynera.ndtv.cricket.matches.dto.BowlerPopUpDetails;
import com.cynera.ndtv.cricket.matches.dto.BowlersDTO;
import com.cynera.ndtv.cricket.matches.dto.BowlingDTO;
import com.cynera.ndtv.cricket.matches.dto.MatchItem;
import com.cynera.ndtv.cricket.matches.dto.MatchesDTO;
import com.cynera.ndtv.cricket.matches.dto.PlayerMappingDTO;
import com.cynera.ndtv.cricket.matches.dto.PlayingTeamsDTO;
import com.cynera.ndtv.cricket.matches.ui.adapter.MatchesListAdapter;
import com.cynera.ndtv.cricket.schedule.dto.ScheduleItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implements the Constants interfaces only to reach their constants unqualified; every member is
 * static, so the class is used without creating an instance.
 */
public class Utility implements Constants.MatchConstants, Constants.AppConstants, Constants.CustomAPIConstants {
    /**
     * These patterns must stay above the formats array, because static fields initialise in
     * textual order and formats reads them when the class loads.
     */
    static String SQLITE_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    static String DATE_PATTERN = "MMMMM dd, yyyy hh:mm aaa";
    static String NEWS_DATE_FORMAT = "EEE, dd MMM yy HH:mm:ss Z";
    static String DATE_PATTERN_IST = "MMMM dd, yyyy hh:mm";
    static String LIVE_BLOG_DATE = "mm/dd/yyyy hh:mm:ss a";
    static String DATE_PATTERN_NO_TIME = "MMMM dd, yyyy";
    static String SQLITE_DATE_NO_TIME = "dd";
    static String FEED_DATE_FORMAT = "MMMMM d, y h:m a";
    static String OUT_DATE_FORMAT = "MMMM d, y hh:mm a Z";
    /**
     * Equals the API level of Build.VERSION_CODES.HONEYCOMB, so hasHoneycomb and
     * isHoneyCombAndAbove give the same answer.
     */
    private static final int HONEYCOMB = 11;

    /**
     * Returns how far the given zone is ahead of the device zone at the current instant, with
     * daylight saving applied on both sides. For a device at UTC+1 with no daylight saving,
     * Asia/Calcutta (UTC+5:30) gives 4.5 h, or 16200000 ms; a negative result means the device
     * zone is ahead.
     */
    private static long getTimeZoneOffset(TimeZone timeZone) {
        TimeZone deviceTimeZone = Calendar.getInstance().getTimeZone();
        return timeZone.getOffset(Calendar.getInstance().getTimeInMillis())
                - deviceTimeZone.getOffset(Calendar.getInstance().getTimeInMillis());
    }

    /**
     * TIMEZONE_OFFSET is declared after this field and reads it during static initialisation, so
     * the two declarations must stay in this order.
     */
    public final static TimeZone TIMEZONE_IST = TimeZone.getTimeZone("Asia/Calcutta");
    /**
     * Computed once, when the class loads, from the device zone in effect at that moment. date4App
     * adds it to the current time.
     */
    public final static long TIMEZONE_OFFSET = getTimeZoneOffset(TIMEZONE_IST);

    public static boolean isHoneyCombAndAbove() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB);
    }


    public static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= HONEYCOMB;
    }


    public static boolean isICSandAbove() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH);
    }

    public static boolean isICSMR1andAbove() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1);
    }

    public static boolean isLollipopAndAbove() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
    }

    /**
     * Tried in this order by parseDateFromString, and the first pattern that parses wins.
     * SimpleDateFormat.parse accepts a matching prefix, so a short pattern such as
     * DATE_PATTERN_NO_TIME would also accept a string that carries a time and drop that time; that
     * is why the patterns with time come first.
     */
    private static final String[] formats = {DATE_PATTERN, NEWS_DATE_FORMAT, SQLITE_DATE_FORMAT, DATE_PATTERN_IST,
            LIVE_BLOG_DATE, DATE_PATTERN_NO_TIME, FEED_DATE_FORMAT, OUT_DATE_FORMAT};

    /**
     * Sends one event hit through the application's main Google tracker, passing the three strings
     * into the builder's category, action and label slots as written below.
     */
    public static void trackEvents(CricketApplication application, String eventCategory, String eventAction, String eventLabel) {
        final Tracker tracker = application.getGoogleTracker();
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(eventAction)
                .setAction(eventCategory)
                .setLabel(eventLabel)
                .build());
    }

    /**
     * The three ad-call senders are static synchronized, so they share the class lock and never
     * run concurrently with one another. Each builds its action as "size - code": adSize "320x50"
     * with adCode "home" gives "320x50 - home".
     */
    public static synchronized void sendAdCallInitEvent(CricketApplication application,
                                                        String adCode,
                                                        String adSize,
                                                        String label) {
        Log.d("GAHandler  SendAdCallInitEvent", "AdCall , " + adSize + " - " + adCode);
        application.getGoogleTracker().send(new HitBuilders.EventBuilder()
                .setCategory("adcall")
                .setAction(adSize + " - " + adCode)
                .setLabel(label)
                .build());
    }

    /**
     * Same hit shape as sendAdCallInitEvent, with category "adsuccess" and no log line.
     */
    public static synchronized void sendAdCallSuccessedEvent(CricketApplication application,
                                                             String adCode,
                                                             String adSize,
                                                             String label) {
        application.getGoogleTracker().send(new HitBuilders.EventBuilder()
                .setCategory("adsuccess")
                .setAction(adSize + " - " + adCode)
                .setLabel(label)
                .build());
    }

    /**
     * Same hit shape as sendAdCallInitEvent, with category "adfail".
     */
    public static synchronized void sendAdCallFailEvent(CricketApplication application,
                                                        String adCode,
                                                        String adSize,
                                                        String label) {
        application.getGoogleTracker().send(new HitBuilders.EventBuilder()
                .setCategory("adfail")
                .setAction(adSize + " - " + adCode)
                .setLabel(label)
                .build());
    }

    /**
     * Sets the screen name on the tracker before sending the app-view hit. The name stays on the
     * tracker and is also attached to later hits sent through it, until the next call replaces it.
     */
    public static void trackPages(CricketApplication application, String pageName) {
        Tracker tracker = application.getGoogleTracker();
        tracker.setScreenName(pageName);
        tracker.send(new HitBuilders.AppViewBuilder().build());

    }

    // cube analytics
    public static void trackCubeEvents(CricketApplication application, String eventCategory, String eventAction, String eventLabel) {
        // Same as trackEvents but routed through the application's second tracker,
        // getGoogleCubeTracker, so these hits go to a separate analytics property.
        application.getGoogleCubeTracker().send(new HitBuilders.EventBuilder().setCategory(eventAction).setAction(eventCategory).setLabel(eventLabel).build());
    }

    /**
     * Screen-view counterpart of trackCubeEvents; the screen name stays set on the cube tracker
     * for the hits that follow.
     */
    public static void trackCubePages(CricketApplication application, String pageName) {
        Tracker tracker = application.getGoogleCubeTracker();
        tracker.setScreenName(pageName);
        tracker.send(new HitBuilders.AppViewBuilder().build());

    }

    /**
     * The sensor variant lets the device turn between both landscape directions. A null activity
     * is ignored silently.
     */
    public static void setLandscapeOrientation(Activity activity) {
        if (activity != null)
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    public static void setPortraitOrientation(Activity activity) {
        if (activity != null)
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    /**
     * Locks the activity to sensor portrait and also sets the window full-screen flag, which hides
     * the status bar. A null activity is ignored.
     */
    public static void setPortraitFullMode(Activity activity) {
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }


    /**
     * Multiplies by the display density and rounds half up through +0.5f followed by truncation:
     * 10 at density 1.5 gives 15.5, which truncates to 15. It performs the same computation as
     * convertDpTOPixel, but without the null-context guard.
     */
    public static int convertPixToDp(int pix, Context mContext) {
        return (int) (pix * mContext.getResources()
                .getDisplayMetrics().density + 0.5f);
    }

    /**
     * Returns 0 for a null context. Otherwise dp times density is rounded half up: 3 at density
     * 1.5 gives 4.5 + 0.5, which becomes 5.
     */
    public static int convertDpTOPixel(int dp, Context mContext) {
        if (mContext == null) return 0;
        return (int) (dp * mContext.getResources()
                .getDisplayMetrics().density + 0.5f);
    }

    /**
     * Reads a score such as "150/3 (20.4 ov)" and returns runs per over, rounded to two decimals.
     * Splitting on "/" gives "150" and "3 (20.4 ov)". The text inside the brackets is cut at "o"
     * or "v" to leave "20.4", so the balls come to 20×6+4 = 124, and 150/(124/6) ≈ 7.258 is
     * formatted as "07.26" and returns 7.26. Any exception while parsing returns 0.
     */
    public static double calculateRunRate(String runoverstr) {
        try {
            DecimalFormat format = new DecimalFormat("00.00");
            int runs = 0, overs = 0;
            double balls = 0d;
            String scoreStr[];
            // A score without "/" is split on spaces instead, so each later token is treated as
            // its own overs segment.
            if (runoverstr.contains("/")) {
                scoreStr = runoverstr.split("([/])");
            } else {
                scoreStr = runoverstr.split(" ");
            }
            runs = Integer.parseInt(scoreStr[0].trim());
            double runRate = 0;

            // Each segment after the runs recomputes runRate from the same runs value. Only the
            // rate from the last segment reaches the return.
            for (int index = 1; index < scoreStr.length; ++index) {
                // Takes the text between the first pair of brackets, cuts it at the first "o" or
                // "v", then splits it into whole overs and extra balls. A segment with no
                // bracketed part or no "." throws, and the method returns 0.
                String overStr[] = scoreStr[index].split("[()]")[1].split("([ov])")[0].split("[.]");
                overs = Integer.parseInt(overStr[0].trim());
                if (overs != 0) {
                    overs *= 6;
                }
                balls = Integer.parseInt(overStr[1].trim());
                balls += overs;
                // Zero runs or zero balls gives a rate of 0, so the division below never divides
                // by zero.
                if ((runs != 0) && (0 != balls)) {
                    runRate = (double) runs / (balls / 6);
                } else {
                    runRate = 0;
                }
            }
            // The value is formatted with two decimals and parsed back, so the double comes back
            // rounded, for example 7.258 becomes 7.26.
            return Double.valueOf(format.format(runRate));
        } catch (Exception e) {
            return 0d;
        }
    }

    /**
     * Turns an overs figure into the ordinal of the over being bowled. "4.3" is a part-finished
     * fifth over and gives "5th". "12.0" stays at 12 and gives "12th". "21.2" becomes 22 and gives
     * "22nd". A value without a decimal point, such as "3", gives "3rd".
     */
    public static String getAppendedStringWithNumbersForOvers(String currOver) {

        // Float parsing takes the whole-over part; a non-numeric string throws
        // NumberFormatException to the caller.
        int currOvr = (int) Float.parseFloat(currOver);

        // Any ball digit without a "0" moves to the next over, because balls into an over mean
        // that over is now in progress.
        if (currOver.contains(".")) {
            String ov[] = currOver.split("\\.");
            if (ov != null && ov.length > 0) {
                if (!ov[1].contains("0")) {
                    currOvr++;
                }
            }
        }
        int reminder = 0;
        // 11 to 19 always take "th" (11th, 12th, 13th). Above that, the last digit picks the
        // suffix, and 20 falls through to "th" through a remainder of 0. Values of 10 and below
        // use the number itself, so 10 reaches the default "th".
        if ((10 < currOvr) && currOvr < 20) {
            return currOvr + "th";
        } else if (10 < currOvr) {
            reminder = currOvr % 10;
        } else {
            reminder = currOvr;
        }

        switch (reminder) {
            case 1: {
                return currOvr + "st";
            }
            case 2: {
                return currOvr + "nd";
            }
            case 3: {
                return currOvr + "rd";
            }
            default: {
                return currOvr + "th";
            }
        }
    }


    /**
     * Fills the live-match card from the first two participants. It sets flags, status, the
     * equation message, scores with " ov", the series title, the short names and the current run
     * rate. With fewer than two participants the view holder is left unchanged.
     */
    public static void manageLiveODIAndOtherMatchInningScore(MatchItem item, MatchesListAdapter.CricketMatchesNowViewHolder viewHolder, Context context) {

        ArrayList<PlayingTeamsDTO> list = item.participants;
        if (list != null && !list.isEmpty() && (2 <= list.size())) {
            PlayingTeamsDTO participants1 = list.get(0);
            PlayingTeamsDTO participants2 = list.get(1);
            String team1score = participants1.getRun();
            String team1overs = participants1.getOver();
            String team2score = participants2.getRun();
            String team2overs = participants2.getOver();

            // Previous-innings scores stay hidden on this card; manageLiveTestMatchInningScore is
            // the separate entry point for Test layouts.
            viewHolder.teamAprevInnScoreLiveTV.setVisibility(View.GONE);
            viewHolder.teamBprevInnScoreLiveTV.setVisibility(View.GONE);
            ContentConfigManager.getInstance().getTeamDetailsBySeries(item.series_id, String.valueOf(participants1.id));
            ContentConfigManager.getInstance().getTeamDetailsBySeries(item.series_id, String.valueOf(participants2.id));

            // Flag images are requested by team id, using each image view's own context for Glide.
            Glide.with(viewHolder.teamAFlagIVLive.getContext()).load(UrlUtility.getUrlForTeamFlags(String.valueOf(participants1.id))).into(viewHolder.teamAFlagIVLive);
            Glide.with(viewHolder.teamBFlagIVLive.getContext()).load(UrlUtility.getUrlForTeamFlags(String.valueOf(participants2.id))).into(viewHolder.teamBFlagIVLive);

            if (!TextUtils.isEmpty(item.event_status)) {
                viewHolder.matchStatus.setVisibility(View.VISIBLE);
                viewHolder.matchStatus.setText(item.event_status);
            } else {
                viewHolder.matchStatus.setVisibility(View.GONE);
            }

            // An abandoned match hides the status line even though it was made visible just above.
            // The order of these two checks is what lets "abandoned" win.
            if (!TextUtils.isEmpty(item.event_sub_status)
                    && item.event_sub_status.equalsIgnoreCase(CricketApplication.getAppContext().getString(R.string.text_abandoned))) {
                viewHolder.matchStatus.setVisibility(View.GONE);
            }

            // The equation message is hidden only when a sub-status exists and
            // item.isFirstInningInProgressAfter2vr() reports true. In every other case it is
            // shown, even when empty.
            if (!TextUtils.isEmpty(item.event_sub_status) && item.isFirstInningInProgressAfter2vr()) {
                viewHolder.matchEquationMessageLiveTV.setVisibility(View.GONE);
            } else {
                viewHolder.matchEquationMessageLiveTV.setVisibility(View.VISIBLE);
                String return_message = item.event_sub_status;
                PlayingTeamsDTO pt1 = item.participants.get(0);
                PlayingTeamsDTO pt2 = item.participants.get(1);

                // Team-name rewriting runs only when the series is configured in
                // ContentConfigManager. The full name is replaced before the short name, so the
                // short-name pass only touches text the first pass left alone.
                if (ContentConfigManager.getInstance().getSeriesDetailById(item.series_id) != null) {
                    if (pt1 != null) {
                        CricketContentItem.TeamItem gameItem = ContentConfigManager.getInstance().getTeamDetailsBySeries(item.series_id, String.valueOf(pt1.id));
                        if (gameItem != null && !TextUtils.isEmpty(return_message)) {
                            if (return_message.contains(pt1.name)) {
                                return_message = return_message.replace(pt1.name, gameItem.name);
                            }
                            if (return_message.contains(pt1.short_name)) {
                                return_message = return_message.replace(pt1.short_name, gameItem.shortName);
                            }
                        }
                    }
                    if (pt2 != null) {
                        CricketContentItem.TeamItem gameItem = ContentConfigManager.getInstance().getTeamDetailsBySeries(item.series_id, String.valueOf(pt2.id));
                        if (gameItem != null && !TextUtils.isEmpty(return_message)) {
                            if (return_message.contains(pt2.name)) {
                                return_message = return_message.replace(pt2.name, gameItem.name);
                            }
                            if (return_message.contains(pt2.short_name)) {
                                return_message = return_message.replace(pt2.short_name, gameItem.shortName);
                            }
                        }
                    }
                }

                viewHolder.matchEquationMessageLiveTV.setText(TextUtils.isEmpty(return_message) ? "" : return_message);
            }
            viewHolder.teamAScoreLiveTV.setText(team1score);
            viewHolder.teamAOversLiveTV.setText(!TextUtils.isEmpty(team1overs) ? team1overs + " ov" : "");

            viewHolder.teamBScoreLiveTV.setText(team2score);
            viewHolder.teamBOversLiveTV.setText(!TextUtils.isEmpty(team2overs) ? team2overs + " ov" : "");

            // The configured series name wins. Otherwise "ICC Cricket" is stripped before plain
            // "ICC" is tried; checking "ICC" first would leave " Cricket ..." behind. A null
            // series_name falls to the last branch and is shown as an empty title.
            String SERIES_NAME = "";
            if (ContentConfigManager.getInstance().getSeriesDetailById(item.series_id)!= null){
                SERIES_NAME = ContentConfigManager.getInstance().getSeriesDetailById(item.series_id).series.get(0).name;
            }else if (!TextUtils.isEmpty(item.series_name) && item.series_name.contains("ICC Cricket")){
                SERIES_NAME = item.series_name.replace("ICC Cricket", "");
            }else if (!TextUtils.isEmpty(item.series_name) && item.series_name.contains("ICC")){
                SERIES_NAME = item.series_name.replace("ICC", "");
            }else {
                SERIES_NAME = item.series_name;
            }

            viewHolder.matchTitleLiveTV.setText(TextUtils.isEmpty(SERIES_NAME) ? "" : SERIES_NAME.toUpperCase(Locale.US));

            String pt1shortname = participants1.short_name;
            String pt2shortname = participants2.short_name;
            // The API short names are kept unless the series is configured and the configured team
            // has a non-empty short name.
            if (ContentConfigManager.getInstance().getSeriesDetailById(item.series_id)!= null) {
                    CricketContentItem.TeamItem gameItem = ContentConfigManager.getInstance().getTeamDetailsBySeries(item.series_id, String.valueOf(participants1.id));
                    if (gameItem != null && !TextUtils.isEmpty(gameItem.shortName)) {
                        pt1shortname = gameItem.shortName;
                    }
            }

            if (ContentConfigManager.getInstance().getSeriesDetailById(item.series_id)!= null) {
                    CricketContentItem.TeamItem gameItem = ContentConfigManager.getInstance().getTeamDetailsBySeries(item.series_id, String.valueOf(participants2.id));
                    if (gameItem != null && !TextUtils.isEmpty(gameItem.shortName)) {
                        pt2shortname = gameItem.shortName;
                    }
            }

            viewHolder.teamAShortnameLiveTV.setText(pt1shortname);
            viewHolder.teamBShortnameLiveTV.setText(pt2shortname);
            // The CRR label always uses the first participant's current run rate, for example "6.5
            // CRR".
            viewHolder.currentRunRateLiveTV.setText(MessageFormat.format("{0} CRR", "" + participants1.getCUrrentRunRate()));
        }
    }

    /**
     * Has an empty body, so calling it changes nothing on the view holder.
     */
    public static void manageLiveTestMatchInningScore(MatchItem item, MatchesListAdapter.CricketMatchesNowViewHolder viewHolder, Context context) {
    }

    /**
     * Builds the plain-text share body. When both title and link are present, HTML with the title,
     * the link and the share message between two separators is turned into text through
     * Html.fromHtml(...).toString(), which strips the tags. Without both, the description is used;
     * failing that, if the link is empty, title plus share message. When only a link is present,
     * the result is "".
     */
    public static String getExtraSubject(ShareItem shareItem, Context context) {
        String extraMessage = "";
        if ((!TextUtils.isEmpty(shareItem.title)) && (!TextUtils.isEmpty(shareItem.link))) {
            extraMessage = Html.fromHtml(MessageFormat.format("{0}<br><a href=\"{1}\">{2}</a><br\"><br\">{3}<br\">{4}<br\">{5}",
                    shareItem.title, shareItem.link, shareItem.link,context.getString(R.string.minus),context.getString(R.string.share_msg),
                            context.getString(R.string.minus))).toString();
        } else if (!TextUtils.isEmpty(shareItem.desc)) {
            extraMessage = shareItem.desc;
        } else if (TextUtils.isEmpty(shareItem.link)) {
            extraMessage = Html.fromHtml(MessageFormat.format("{0}<br><br>{1}", shareItem.title,context.getString(R.string.share_msg))).toString();
        }
        return extraMessage;
    }

    /**
     * Twitter variant: the same fallback chain without the separators and share message. A title
     * with no link and no description returns the title alone; a link with neither title nor
     * description returns "".
     */
    public static String getExtraSubjectForTwitter(ShareItem ci, Context context) {
        String extraMessage = "";

        if ((!TextUtils.isEmpty(ci.title)) && (!TextUtils.isEmpty(ci.link))) {
            extraMessage = Html.fromHtml(MessageFormat.format("<br\">{0}<br\"><br\"><a href=\"{1}\">{2}</a>",
                    ci.title, ci.link, ci.link)).toString();
        } else if (!TextUtils.isEmpty(ci.desc)) {
            extraMessage = ci.desc;
        } else if (TextUtils.isEmpty(ci.link)) {
            extraMessage = ci.title;
        }

        return extraMessage;
    }

    /**
     * Same content as getExtraSubject, with extra line breaks before the title.
     */
    public static String getExtraSubjectForHangout(ShareItem ci, Context context) {
        String extraMessage = "";
        if ((!TextUtils.isEmpty(ci.title)) && (!TextUtils.isEmpty(ci.link))) {
            extraMessage = Html.fromHtml(MessageFormat.format("<br\">{0}<br\"><br\"><a href=\"{1}\">{2}</a><br\"><br\">{3}<br\">{4}<br\">{5}",
                    ci.title, ci.link, ci.link,context.getString(R.string.minus),context.getString(R.string.share_msg),
                            context.getString(R.string.minus))).toString();
        } else if (!TextUtils.isEmpty(ci.desc)) {
            extraMessage = ci.desc;
        } else if (TextUtils.isEmpty(ci.link)) {
            extraMessage = Html.fromHtml(MessageFormat.format("{0}<br><br>{1}", ci.title,context.getString(R.string.share_msg))).toString();
        }
        return extraMessage;
    }

    /**
     * @param context application's context.
     * @return registration ID, or empty string if there is no existing
     * registration ID.
     */
    public static String getGcmRegistrationId(Context context) {
        // Returns "" when no registration ID is stored or when the stored app version no longer
        // matches the installed one, so either case tells the caller to register again.
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);
        String registrationId = preferenceHelper.getRegistrationId();
        if (registrationId.isEmpty()) {
            return "";
        }
        // Check if app was updated; if so, it must clear the registration ID
        // since the existing regID is not guaranteed to work with the new
        // app version.
        int registeredVersion = preferenceHelper.getAppVersion();
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {
            return "";
        }
        return registrationId;
    }

    /**
     * @return Application's version code from the {@code PackageManager}.
     */
    public static int getAppVersion(Context context) {
        // Reads versionCode for this app's own package. The NameNotFoundException branch converts
        // the checked exception into a RuntimeException.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /*
     *
     * @param is
     * @return the String after reading from InputStream
     * @throws IOException
     */
    public static String getString(InputStream is) throws IOException {
        // Reads the stream line by line and joins the lines with no separator, so "a\nb" becomes
        // "ab". The reader uses the platform default charset and an 8192-character buffer.
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(is), 8192);
        String line = null;
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        return sb.toString();
    }

    @Deprecated
    public static String getlastUpdate(String dateToCompare) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        // Both the input and the current time go through this same US-locale pattern, so seconds
        // are dropped and the difference has whole-minute precision.
        DateFormat dates = new SimpleDateFormat("MMMM dd, yyyy HH:mm a", Locale.US);
        String currentTime = dates.format(Calendar.getInstance().getTime());

        String difference = null;

        try {
            // A string that does not match the pattern throws here, and the method returns null
            // from the catch path.
            Date d1 = dates.parse(dateToCompare);
            Date d2 = dates.parse(currentTime);

            //in milliseconds
            long diff = d2.getTime() - d1.getTime();
            long diffSeconds = diff / 1000 % 60;
            long diffMinutes = diff / (60 * 1000) % 60;

            long diffHours = diff / (60 * 60 * 1000) % 24;
            long diffDays = diff / (24 * 60 * 60 * 1000);

            // Only the minutes part of the difference, taken modulo 60, is returned, with any
            // minus sign removed. A gap of 2 h 5 min gives "5m", and a gap 3 minutes in the future
            // gives "3m".
            difference = Long.toString(diffMinutes).replace("-", "") + "m";

        } catch (Exception e) {
            e.printStackTrace();
        }
        return difference;
    }

    /**
     * Opens the calendar's event editor, prefilled with the match. The user still saves the event,
     * and nothing happens when no app handles the intent.
     */
    public static void setAlarm(Context context, String matchDate,
                                String series_name, String endDate, String eventFormat,
                                String teamA, String teamB, String stage, String venue, boolean shouldStartNewTask) {

        // Any missing required string ends the call silently. Venue is not checked and may be
        // null.
        if (matchDate == null || series_name == null || endDate == null || eventFormat == null || teamA == null || teamB == null || stage == null)
            return;

        // Start and end strings are expected in the "MM/dd/yyyy/HH/mm/ss" form built by
        // getDateString and getEndDateString. Unparsable text falls back to the current time
        // inside getCalFromDateStringForAlarm.
        Calendar cal = getCalFromDateStringForAlarm(matchDate);
        Calendar cal1 = getCalFromDateStringForAlarm(endDate);

        // Removes every "ICC" in the series name before upper-casing it for the event title.
        if (series_name.contains("ICC")) {
            series_name = series_name.replace("ICC", "");
        }
        String title = series_name.toUpperCase(Locale.US);
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setType("vnd.android.cursor.item/event");


        Calendar endCal = getCalFromDateStringForAlarm(endDate);

        // 19800000 ms, which is 5 h 30 min, is subtracted from the parsed start. Every time put on
        // the intent below is shifted by the same amount.
        intent.putExtra("beginTime", cal.getTimeInMillis() - 19800000);
        intent.putExtra("allDay", false);
        intent.putExtra("rrule", "FREQ=DAILY;COUNT=1");
        // Only "t20" (any case) uses the supplied end date. Every other format ends 1800000 ms, 30
        // minutes, after the start.
        if (eventFormat.equalsIgnoreCase("t20")) {
            intent.putExtra("endTime", endCal.getTimeInMillis() - 19800000);
        } else {
            intent.putExtra("endTime", cal.getTimeInMillis() + 1800000 - 19800000);
        }
        intent.putExtra("title", title);
        intent.putExtra("description", getAlarmDescription(teamA, teamB, stage));
        intent.putExtra("eventLocation", venue);
        // FLAG_ACTIVITY_NEW_TASK is needed when the caller passes a non-Activity context, because
        // Android requires a new task to start an activity from one.
        try {
            if (shouldStartNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Log.d("UTILS", "setAlarm: HEll");
        }

    }

    /**
     * For stage "Final", teamA "IND" and teamB "AUS" this gives "Watch the Final Stage match
     * between IND and AUS".
     */
    public static String getAlarmDescription(String teamA, String teamB, String stage) {
        return "Watch the " + stage + " Stage match between " + teamA + " and " + teamB;
    }

    /**
     * Produces "TEAMA VS TEAMB:Series (duration)", with ":" and no spaces, unlike the MatchItem
     * overloads, which use " : ". Configured names take priority over the item's own fields, and a
     * null item returns null.
     */
    public static String getMatchString(ScheduleItem item) {
        if (item != null) {
            CricketContentItem contentItem = ContentConfigManager.getInstance().getSeriesDetailById(item.seriesId);
            CricketContentItem.TeamItem gameItemTeamA = ContentConfigManager.getInstance().getTeamDetailsBySeries(item.seriesId, item.teamAId);
            CricketContentItem.TeamItem gameItemTeamB = ContentConfigManager.getInstance().getTeamDetailsBySeries(item.seriesId, item.teamBId);
            String seriesName = null;
            if (contentItem != null && contentItem.series != null) {
                seriesName = contentItem.series.get(0).name;
            } else {
                seriesName = item.seriesName;
            }
            String TEAM_A = null;
            if (gameItemTeamA != null) {
                TEAM_A = gameItemTeamA.shortName;
            } else {
                TEAM_A = item.teamAShortName;
            }
            String TEAM_B = null;
            if (gameItemTeamB != null) {
                TEAM_B = gameItemTeamB.shortName;
            } else {
                TEAM_B = item.teamBShortName;
            }
            StringBuilder builder = new StringBuilder();
            // getMatchDuration switches on matchType, so a null matchType throws
            // NullPointerException from the switch.
            builder.append(TEAM_A).append(" VS ").append(TEAM_B).append(":").append(getSeriesName(seriesName)).append(getMatchDuration(item.matchType));
            return builder.toString();
        }
        return null;
    }

    /**
     * Appends the IST time to the IST date as "/HH/mm/00"; time "19:30" adds "/19/30/00". Returns
     * null when the item, the date or the time is missing. A time without ":" leaves the date
     * alone, and getCalFromDateString then finds too few fields.
     */
    public static String getDateString(ScheduleItem item) {
        if (item != null && !TextUtils.isEmpty(item.matchDateIST) && !TextUtils.isEmpty(item.matchTimeIST)) {
            StringBuilder builder = new StringBuilder();
            builder.append(item.matchDateIST);
            String time = item.matchTimeIST;
            String timeParams[] = time.split(":");
            if (timeParams.length > 1) {
                builder.append("/");
                builder.append(timeParams[0]);
                builder.append("/");
                builder.append(timeParams[1]);
                builder.append("/");
                builder.append("00");//Setting seconds to zero
            }
            return builder.toString();
        }
        return null;
    }

    /**
     * End-time twin of getDateString(ScheduleItem), reading the IST end date and time.
     */
    public static String getEndDateString(ScheduleItem item) {
        if (item != null && !TextUtils.isEmpty(item.endMatchDateIST) && !TextUtils.isEmpty(item.endMatchTimeIST)) {
            StringBuilder builder = new StringBuilder();
            builder.append(item.endMatchDateIST);
            String time = item.endMatchTimeIST;
            String timeParams[] = time.split(":");
            if (timeParams.length > 1) {
                builder.append("/");
                builder.append(timeParams[0]);
                builder.append("/");
                builder.append(timeParams[1]);
                builder.append("/");
                builder.append("00");//Setting seconds to zero
            }
            return builder.toString();
        }
        return null;
    }


    /**
     * Same construction as getDateString(ScheduleItem), using the GMT date and time fields.
     */
    public static String getDateStringinGMT(ScheduleItem item) {
        if (item != null && !TextUtils.isEmpty(item.matchDateGMT) && !TextUtils.isEmpty(item.matchTimeGMT)) {
            StringBuilder builder = new StringBuilder();
            builder.append(item.matchDateGMT);
            String time = item.matchTimeGMT;
            String timeParams[] = time.split(":");
            if (timeParams.length > 1) {
                builder.append("/");
                builder.append(timeParams[0]);
                builder.append("/");
                builder.append(timeParams[1]);
                builder.append("/");
                builder.append("00");//Setting seconds to zero
            }
            return builder.toString();
        }
        return null;
    }

    /**
     * Needs at least two participants and otherwise returns null. Team names come from
     * ContentConfigManager by participant id, with each participant's short_name as the fallback,
     * and the result reads "A VS B : Series (duration)".
     */
    public static String getMatchString(MatchItem item) {
        if (item != null && (item.participants != null) && (2 <= item.participants.size())) {
            ArrayList<PlayingTeamsDTO> list = item.participants;
            CricketContentItem contentItem = ContentConfigManager.getInstance().getSeriesDetailById(item.series_id);
            CricketContentItem.TeamItem gameItemTeamA = ContentConfigManager.getInstance().getTeamDetailsBySeries(item.series_id, String.valueOf(list.get(0).id));
            CricketContentItem.TeamItem gameItemTeamB = ContentConfigManager.getInstance().getTeamDetailsBySeries(item.series_id, String.valueOf(list.get(1).id));
            String seriesName = null;
            if (contentItem != null && contentItem.series != null) {
                seriesName = contentItem.series.get(0).name;
            } else {
                seriesName = item.series_name;
            }
            String TEAM_A = null;
            if (gameItemTeamA != null) {
                TEAM_A = gameItemTeamA.shortName;
            } else {
                TEAM_A = list.get(0).short_name;
            }
            String TEAM_B = null;
            if (gameItemTeamB != null) {
                TEAM_B = gameItemTeamB.shortName;
            } else {
                TEAM_B = list.get(1).short_name;
            }
            StringBuilder builder = new StringBuilder();
            builder.append(TEAM_A).append(" VS ").append(TEAM_B).append(" : ").append(getSeriesName(seriesName)).append(getMatchDuration(item.event_format));
            return builder.toString();
        }
        return null;
    }

    /**
     * Same logic as the MatchItem overload, reading through MatchItemDataClass getters.
     */
    public static String getMatchString(MatchItemDataClass midc) {
        if (midc != null && (midc.getParticipants() != null) && (2 <= midc.getParticipants().size())) {
            List<Participant> list = midc.getParticipants();
            CricketContentItem contentItem = ContentConfigManager.getInstance().getSeriesDetailById(midc.getSeriesId());
            CricketContentItem.TeamItem gameItemTeamA = ContentConfigManager.getInstance().getTeamDetailsBySeries(midc.getSeriesId(), String.valueOf(list.get(0).getId()));
            CricketContentItem.TeamItem gameItemTeamB = ContentConfigManager.getInstance().getTeamDetailsBySeries(midc.getSeriesId(), String.valueOf(list.get(1).getId()));
            String seriesName = null;
            if (contentItem != null && contentItem.series != null) {
                seriesName = contentItem.series.get(0).name;
            } else {
                seriesName = midc.getSeriesName();
            }
            String TEAM_A = null;
            if (gameItemTeamA != null) {
                TEAM_A = gameItemTeamA.shortName;
            } else {
                TEAM_A = list.get(0).getShortName();
            }
            String TEAM_B = null;
            if (gameItemTeamB != null) {
                TEAM_B = gameItemTeamB.shortName;
            } else {
                TEAM_B = list.get(1).getShortName();
            }
            StringBuilder builder = new StringBuilder();
            builder.append(TEAM_A).append(" VS ").append(TEAM_B).append(" : ").append(getSeriesName(seriesName)).append(getMatchDuration(midc.getEventFormat()));
            return builder.toString();
        }
        return null;
    }

    /**
     * Renders the start time, in the device's zone, as "M/d/yyyy/H/m/00". Only a zero minute is
     * zero-padded, so 9:05 becomes "9/5". Integer.parseInt and the lenient SimpleDateFormat
     * parsers downstream both accept these unpadded fields.
     */
    public static String getDateString(MatchItem item) {


        Calendar calendar = item != null ? item.getMatchStartDateInCalender() : null;


        if (item != null && calendar != null) {
            StringBuilder builder = new StringBuilder();
            int month = calendar.get(Calendar.MONTH);
            // Calendar.MONTH counts from 0, so 1 is added to give the 1-12 month the parsers
            // expect.
            builder.append(month + 1);
            builder.append("/");
            builder.append(calendar.get(Calendar.DAY_OF_MONTH));
            builder.append("/");
            builder.append(calendar.get(Calendar.YEAR));
            builder.append("/");
            builder.append(calendar.get(Calendar.HOUR_OF_DAY));
            builder.append("/");
            if (calendar.get(Calendar.MINUTE) == 0) {
                builder.append("00");
            } else {
                builder.append(calendar.get(Calendar.MINUTE));
            }
            //Setting seconds to zero
            builder.append("/");
            builder.append("00");
            return builder.toString();
        }
        return null;
    }

    /**
     * Same output format as the MatchItem overload. The calendar comes from the local parser,
     * which yields null for a null item or a bad date, and the method then returns null.
     */
    public static String getDateString(MatchItemDataClass midc) {
        Calendar calendar = getMatchStartDateInCalender(midc);
        if (midc != null && calendar != null) {
            StringBuilder builder = new StringBuilder();
            int month = calendar.get(Calendar.MONTH);
            builder.append(month + 1);
            builder.append("/");
            builder.append(calendar.get(Calendar.DAY_OF_MONTH));
            builder.append("/");
            builder.append(calendar.get(Calendar.YEAR));
            builder.append("/");
            builder.append(calendar.get(Calendar.HOUR_OF_DAY));
            builder.append("/");
            if (calendar.get(Calendar.MINUTE) == 0) {
                builder.append("00");
            } else {
                builder.append(calendar.get(Calendar.MINUTE));
            }
            //Setting seconds to zero
            builder.append("/");
            builder.append("00");
            return builder.toString();
        }
        return null;
    }


    /**
     * Parses a start date such as "…T19:30+0530", where Z reads an RFC 822 offset, into a Calendar
     * in the device's default zone. Parse failures and a null item are both caught and return
     * null. The parser uses the default locale.
     */
    public static Calendar getMatchStartDateInCalender(MatchItemDataClass midc) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
        java.util.Date date;
        try {
            date = (java.util.Date) dateFormat.parse(midc.getStartDate());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same parser as the MatchItemDataClass overload, applied to item1.start_date.
     */
    public static Calendar getMatchStartDateInCalender(MatchItem item1) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
        java.util.Date date;
        try {
            date = (java.util.Date) dateFormat.parse(item1.start_date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same parser applied to a raw string; null or badly shaped text returns null.
     */
    public static Calendar getMatchStartDateInCalender(String dateTime) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
        java.util.Date date;
        try {
            date = (java.util.Date) dateFormat.parse(dateTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * End-date twin of getDateString(MatchItem). It calls getMatchEndDateInCalender twice, first
     * as the null check and then for the value.
     */
    public static String getEndDateString(MatchItem item) {

        if (item != null && item.getMatchEndDateInCalender() != null) {
            Calendar calendar = item.getMatchEndDateInCalender();
            StringBuilder builder = new StringBuilder();
            int month = calendar.get(Calendar.MONTH);
            builder.append(month + 1);
            builder.append("/");
            builder.append(calendar.get(Calendar.DAY_OF_MONTH));
            builder.append("/");
            builder.append(calendar.get(Calendar.YEAR));
            builder.append("/");
            builder.append(calendar.get(Calendar.HOUR_OF_DAY));
            builder.append("/");

            if (calendar.get(Calendar.MINUTE) == 0) {
                builder.append("00");
            } else {
                builder.append(calendar.get(Calendar.MINUTE));
            }
            //Setting seconds to zero
            builder.append("/");
            builder.append("00");
            return builder.toString();
        }
        return null;
    }

    /**
     * End-date twin of getDateString(MatchItemDataClass), using the local end-date parser.
     */
    public static String getEndDateString(MatchItemDataClass midc) {
        if (midc != null && getMatchEndDateInCalender(midc) != null) {
            Calendar calendar = getMatchEndDateInCalender(midc);
            StringBuilder builder = new StringBuilder();
            int month = calendar.get(Calendar.MONTH);
            builder.append(month + 1);
            builder.append("/");
            builder.append(calendar.get(Calendar.DAY_OF_MONTH));
            builder.append("/");
            builder.append(calendar.get(Calendar.YEAR));
            builder.append("/");
            builder.append(calendar.get(Calendar.HOUR_OF_DAY));
            builder.append("/");
            if (calendar.get(Calendar.MINUTE) == 0) {
                builder.append("00");
            } else {
                builder.append(calendar.get(Calendar.MINUTE));
            }
            //Setting seconds to zero
            builder.append("/");
            builder.append("00");
            return builder.toString();
        }
        return null;
    }

    /**
     * Parses item.end_date with the same pattern as the start parsers and returns null on any
     * failure.
     */
    public static Calendar getMatchEndDateInCalender(MatchItem item) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
        java.util.Date date;
        try {
            date = (java.util.Date) dateFormat.parse(item.end_date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as the MatchItem overload, reading getEndDate().
     */
    public static Calendar getMatchEndDateInCalender(MatchItemDataClass midc) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
        java.util.Date date;
        try {
            date = (java.util.Date) dateFormat.parse(midc.getEndDate());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parse the date in GMT
     */
    public static Calendar getCalFromDateString(String dateString) {
        // Without at least six "/"-separated fields the current time is returned, left unchanged.
        // Non-numeric fields throw NumberFormatException to the caller.
        Calendar cal = Calendar.getInstance();
        String[] params;
        cal.setTimeZone(TimeZone.getTimeZone("GMT"));
        params = dateString.split("/");
        if (params.length > 5) {
            // clear() resets every field, including milliseconds, so the result holds exactly the
            // six parsed fields. Field order is month/day/year/hour/minute/second, and the month
            // is lowered by one for Calendar.
            cal.clear();
            cal.set(Integer.parseInt(params[2]), Integer.parseInt(params[0]) - 1,
                    Integer.parseInt(params[1]), Integer.parseInt(params[3]),
                    Integer.parseInt(params[4]), Integer.parseInt(params[5]));
        }
        return cal;
    }

    /**
     * Parse the date as UTC and convert it to the default time zone
     */
    public static Calendar getCalFromDateStringForAlarm(String dateString) {
        // Reads the string as UTC, then writes the same instant back out in the device's zone and
        // rebuilds a local Calendar from those fields. The net result is the instant the UTC
        // reading named. With the device at UTC+2, hour 10 is formatted as 12, and 12:00 local is
        // that same instant.
        String[] params;
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy/HH/mm/ss", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date;
        try {
            date = sdf.parse(dateString);
        } catch (ParseException e) {
            // Unparsable input becomes the current time instead of an error, so setAlarm still
            // opens the editor.
            date = new Date();
        }
        sdf.setTimeZone(TimeZone.getDefault());
        dateString = sdf.format(date);

        Calendar cal = Calendar.getInstance();

        params = dateString.split("/");
        if (params.length > 5) {
            cal.clear();
            cal.set(Integer.parseInt(params[2]), Integer.parseInt(params[0]) - 1,
                    Integer.parseInt(params[1]), Integer.parseInt(params[3]),
                    Integer.parseInt(params[4]), Integer.parseInt(params[5]));
        }
        return cal;
    }

    /**
     * Re-encodes each character as one ISO-8859-1 byte and decodes those bytes as UTF-8, which
     * repairs UTF-8 text that was read as Latin-1, where one multi-byte character showed up as
     * several. Null or empty input returns null, and a failure returns the input unchanged.
     */
    public static String decodeString(String inputString) {
        String outputString = null;
        if (TextUtils.isEmpty(inputString)) return outputString;
        try {
            outputString = new String(inputString.getBytes(Charset.forName("ISO-8859-1")), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return inputString;
        }
        return outputString;
    }

    /**
     * Runs divided by overs, where overs are balls/6, formatted "0.00": 45 runs off 30 balls gives
     * 5 overs and "9.00". Zero or negative runs or balls give "0.00", non-numeric text gives
     * "0.00", and a missing value gives "".
     */
    public static String getRunRate(String runs, String balls) {
        if (!TextUtils.isEmpty(runs) && !TextUtils.isEmpty(balls)) {
            try {
                DecimalFormat format = new DecimalFormat("0.00");
                int runValue = Integer.parseInt(runs);
                int ballvalue = Integer.parseInt(balls);
                double overs = 0d;
                double runRate = 0d;

                if (ballvalue > 0 && runValue > 0) {
                    overs = (double) ballvalue / 6.0;
                    if (overs > 0) {
                        runRate = (double) runValue / overs;
                    } else {
                        runRate = 0d;
                    }
                }
                return format.format(runRate);
            } catch (Exception e) {
                return "0.00";
            }
        }
        return "";
    }


    /**
     * True when any match has event_state "L", compared without case. A null DTO or a null match
     * list gives false.
     */
    public static boolean isLiveMatchPresent(MatchesDTO matchesDTO) {
        ArrayList<MatchItem> matchItems = new ArrayList<MatchItem>();
        if (matchesDTO != null && matchesDTO.matches != null) {
            for (MatchItem item : matchesDTO.matches) {
                if (item.event_state.equalsIgnoreCase("L")) {
                    matchItems.add(item);
                }
            }
            return !matchItems.isEmpty() && matchItems.size() != 0;
        }
        return false;
    }

    /**
     * Returns a Configuration.ORIENTATION_* constant for the current configuration.
     */
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /**
     * Banner ads are on only when the custom API value stored under key 114 is exactly "1"; any
     * other value, including a missing one, means off.
     */
    public static boolean getBannerAdStatus() {

        String isBannerAdEnabledForAll;
        isBannerAdEnabledForAll = DataManager.INSTANCE.getCustomAPIURL(114);
        if (!TextUtils.isEmpty(isBannerAdEnabledForAll)) {
            if ("1".equalsIgnoreCase(isBannerAdEnabledForAll)) {
                return true;
            } else {
                return false;
            }

        } else return false;
    }


    /**
     * versionName counterpart of getAppVersion, with the same exception conversion.
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Keeps the first letter of the first word and drops the rest of that word: "Sam Taylor" gives
     * first = "am" and returns "S Taylor". Names without a space, and names one character long or
     * less, come back unchanged. replace removes every occurrence of that substring, not only the
     * first.
     */
    public static String getSmallBatsmanName(String name) {
        if (TextUtils.isEmpty(name) || !name.contains(" ") || name.length() <= 1) return name;
        String first = name.substring(1, name.indexOf(" "));
        name = name.replace(first, "");
        return name.trim();
    }

    /**
     * Builds the batsman pop-up. Rows are added in order: this innings, strike rate, dot-ball %,
     * scoring-shot %, balls per boundary, and career runs for the format when known. The photo
     * loads after the dialog is shown.
     */
    public static void showBatsmanPopUp(BatsmenDTO dto, Context context, String matchID, int inning) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.player_popup_layout, null, false);

        TextView nameTV = (TextView) rootView.findViewById(R.id.player_name_tv);
        nameTV.setText(MatchesManager.getInstance().getplayerNameByID(dto.Batsman));

        LinearLayout detailContainer = (LinearLayout) rootView.findViewById(R.id.player_detail_container);

        // Runs and balls show as "45 (30)". Missing runs show as 0, and missing balls fall back to
        // "0 (0)".
        if (!TextUtils.isEmpty(dto.Runs) && !TextUtils.isEmpty(dto.Balls)) {
            detailContainer.addView(getChild(inflater, "THIS INNINGS", dto.Runs + " (" + dto.Balls + ")"));
        } else if (!TextUtils.isEmpty(dto.Balls)) {
            detailContainer.addView(getChild(inflater, "THIS INNINGS", "0 (" + dto.Balls + ")"));
        } else {
            detailContainer.addView(getChild(inflater, "THIS INNINGS", "0 (0)"));
        }

        if (!TextUtils.isEmpty(dto.Strikerate)) {
            detailContainer.addView(getChild(inflater, "STRIKE RATE", dto.Strikerate));
        } else {
            detailContainer.addView(getChild(inflater, "STRIKE RATE", "-"));
        }

        if (!TextUtils.isEmpty(dto.Dots)) {
            // Dots × 100 / balls: 6 dots in 20 balls gives "30.00". The row depends on Balls also
            // being numeric here.
            double s_rate = (double) (Integer.parseInt(dto.Dots) * 100) / Integer.parseInt(dto.Balls);
            detailContainer.addView(getChild(inflater, "DOT BALLS (%)", String.format("%.2f", s_rate)));
        } else {
            detailContainer.addView(getChild(inflater, "DOT BALLS (%)", "-"));
        }
        int scoring_shots = 0;
        // Scoring shots are summed across every bowler faced in this innings: 12 shots off 20
        // balls gives "60.00". When there are no pop-up details at all, the row shows "-".
        BatsmanPopUpDetails detailsDTO = MatchesManager.getInstance().getBatsmanPopDetails(inning, dto.Batsman);
        if (detailsDTO != null && detailsDTO.againstBowlerList != null) {
            for (Map.Entry<String, BatsmanPopUpDetails.AgainstBowlerDTO> entry : detailsDTO.againstBowlerList.entrySet()) {
                BatsmanPopUpDetails.AgainstBowlerDTO againstBowlerDTO = entry.getValue();
                if (againstBowlerDTO != null && !TextUtils.isEmpty(againstBowlerDTO.scoringShots)) {
                    scoring_shots += Integer.parseInt(againstBowlerDTO.scoringShots);
                }
            }
            if (!TextUtils.isEmpty(dto.Balls)) {
                double scoring_s_rate = scoring_shots * 100.0 / Integer.parseInt(dto.Balls);
                detailContainer.addView(getChild(inflater, "SCORING SHOTS (%)", String.format("%.2f", scoring_s_rate)));
            } else {
                detailContainer.addView(getChild(inflater, "SCORING SHOTS (%)", "-"));
            }
        } else {
            detailContainer.addView(getChild(inflater, "SCORING SHOTS (%)", "-"));
        }

        // Counts fours plus sixes into balls_per_boundary, then divides balls by that count and
        // rounds: 23 balls with 5 boundaries gives 4.6, shown as 5. With no boundaries the row
        // shows "-".
        int balls_per_boundary = 0;
        if (!TextUtils.isEmpty(dto.Balls)) {
            if (!TextUtils.isEmpty(dto.Fours)) {
                balls_per_boundary += Integer.parseInt(dto.Fours);
            }
            if (!TextUtils.isEmpty(dto.Sixes)) {
                balls_per_boundary += Integer.parseInt(dto.Sixes);
            }
            if (balls_per_boundary != 0) {
                long boundrayRate = Math.round((double) Integer.parseInt(dto.Balls) / balls_per_boundary);
                detailContainer.addView(getChild(inflater, "BALLS PER BOUNDARY", boundrayRate + ""));
            } else {
                detailContainer.addView(getChild(inflater, "BALLS PER BOUNDARY", "-"));
            }
        } else {
            detailContainer.addView(getChild(inflater, "BALLS PER BOUNDARY", "-"));
        }

        // Requires MatchesManager to have a selected match; its format is upper-cased, so "odi"
        // gives the heading "ALL ODI (RUNS)".
        String headerInfo = "ALL " + MatchesManager.getInstance().getSelectedMatchItem().event_format.toUpperCase(Locale.US) + " (RUNS)";
        BattingDTO battingDTO = MatchesManager.getInstance().getBattingInfo(dto.Batsman, matchID);
        if (battingDTO != null) {
            detailContainer.addView(getChild(inflater, headerInfo, battingDTO.Runs));
        }
        final NetworkImageView playerIV = (NetworkImageView) rootView.findViewById(R.id.player_iv);
        playerIV.setDefaultImageResId(R.drawable.ic_baseline_account_circle_96);

        // The photo arrives through a callback after the dialog is shown. Until then the default
        // avatar is visible, and a failure sets the same avatar as the error image. The image path
        // is appended to the image_base_url_append string.
        MatchesManager.getInstance().getPlayerMappingAPI(dto.Batsman, new BaseManager.PlayerMappingDownloadListener() {
            @Override
            public void onDownloadCompleted(PlayerMappingDTO responseObject) {
                String playerUrl = "";
                if (responseObject != null && responseObject.Table != null && !responseObject.Table.isEmpty()) {
                    playerUrl = responseObject.Table.get(0).BIG_IMAGE;
                    playerIV.setImageUrl(inflater.getContext().getResources().getString(R.string.image_base_url_append) +
                            playerUrl, ImageCacheManager.getInstance(inflater.getContext()).getImageLoader());
                }
            }

            @Override
            public void onDownloadFailed() {
                playerIV.setErrorImageResId(R.drawable.ic_baseline_account_circle_96);
            }
        });

        // The dialog is centred, sized to its content and dims the screen behind it to 0.8.
        // Assigning flags outright replaces any window flags the style had set with
        // FLAG_DIM_BEHIND alone.
        final Dialog dialog = new Dialog(context, R.style.FullHeightDialog);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();

        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.dimAmount = 0.8f;
        wlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        dialog.getWindow().setAttributes(wlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // cancel_tv comes from player_popup_layout; it is found through the dialog because the
        // layout is now the dialog's content.
        dialog.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Bowler counterpart of showBatsmanPopUp, with the same layout, rows for economy and the
     * per-innings rates, and career wickets for the format.
     */
    public static void showBowlerPopUp(BowlersDTO dto, Context context, String matchID, int inning) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.player_popup_layout, null, false);

        TextView nameTV = (TextView) rootView.findViewById(R.id.player_name_tv);
        nameTV.setText(MatchesManager.getInstance().getplayerNameByID(dto.Bowler));

        LinearLayout detailContainer = (LinearLayout) rootView.findViewById(R.id.player_detail_container);
        // Shown as "runs-wickets", such as "32-2". Missing runs show "0-0" even when wickets
        // exist.
        if (!TextUtils.isEmpty(dto.Runs)) {
            detailContainer.addView(getChild(inflater, "THIS INNINGS", dto.Runs + "-" + dto.Wickets));
        } else {
            detailContainer.addView(getChild(inflater, "THIS INNINGS", "0-0"));
        }
        if (!TextUtils.isEmpty(dto.Economyrate)) {
            detailContainer.addView(getChild(inflater, "ECONOMY RATE", dto.Economyrate));
        } else {
            detailContainer.addView(getChild(inflater, "ECONOMY RATE", "-"));
        }
        double dot_balls = 0;
        int balls_per_bounary = 0;
        int balls_thrown = 0;
        double scoring_shot = 0;
        // Balls, boundaries and scoring shots offered are summed from the bowler's per-batsman
        // records for the innings, not taken from dto.
        BowlerPopUpDetails detailsDTO = MatchesManager.getInstance().getBowlerPopDetails(inning, dto.Bowler);
        if (detailsDTO != null && detailsDTO.againstBatsmanList != null) {
            int score_shot_offered = 0;

            for (Map.Entry<String, BowlerPopUpDetails.AgainstBatsmanDTO> entry : detailsDTO.againstBatsmanList.entrySet()) {
                BowlerPopUpDetails.AgainstBatsmanDTO value = entry.getValue();
                if (value != null) {
                    if (!TextUtils.isEmpty(value.scoringShotsOffered)) {
                        score_shot_offered += Integer.parseInt(value.scoringShotsOffered);
                    }
                    if (!TextUtils.isEmpty(value.balls)) {
                        balls_thrown += Integer.parseInt(value.balls);
                    }
                    if (!TextUtils.isEmpty(value.fours)) {
                        balls_per_bounary += Integer.parseInt(value.fours);
                    }
                    if (!TextUtils.isEmpty(value.sixes)) {
                        balls_per_bounary += Integer.parseInt(value.sixes);
                    }
                }
            }
            // With no balls recorded, all three rate rows show "-", which avoids dividing by zero.
            // Example: 24 balls and 10 dots give 41.67, 9 scoring shots give 37.50, and 3
            // boundaries give 8 balls per boundary.
            if (balls_thrown != 0) {
                if (!TextUtils.isEmpty(dto.Dots)) {
                    dot_balls = (double) (Integer.parseInt(dto.Dots) * 100) / balls_thrown;
                    detailContainer.addView(getChild(inflater, "DOT BALLS (%)", String.format("%.2f", dot_balls)));

                } else {
                    detailContainer.addView(getChild(inflater, "DOT BALLS (%)", "-"));
                }
                // The int product is divided by a double, so the decimals are kept: 9×100/24.0 =
                // 37.5, shown as "37.50".
                scoring_shot = score_shot_offered * 100 / (double) balls_thrown;
                detailContainer.addView(getChild(inflater, "SCORING SHOTS (%)", String.format("%.2f", scoring_shot)));
                if (balls_per_bounary != 0) {
                    long boundrayRate = Math.round(balls_thrown / (double) balls_per_bounary);
                    detailContainer.addView(getChild(inflater, "BALLS PER BOUNDARY", boundrayRate + ""));
                } else {
                    detailContainer.addView(getChild(inflater, "BALLS PER BOUNDARY", "-"));
                }
            } else {
                detailContainer.addView(getChild(inflater, "DOT BALLS (%)", "-"));
                detailContainer.addView(getChild(inflater, "SCORING SHOTS (%)", "-"));
                detailContainer.addView(getChild(inflater, "BALLS PER BOUNDARY", "-"));
            }

        } else {
            detailContainer.addView(getChild(inflater, "DOT BALLS (%)", "-"));
            detailContainer.addView(getChild(inflater, "SCORING SHOTS (%)", "-"));
            detailContainer.addView(getChild(inflater, "BALLS PER BOUNDARY", "-"));
        }

        // Same selected-match requirement as the batsman pop-up; the heading reads, for example,
        // "ALL T20 (WICKETS)".
        String headerInfo = "ALL " + MatchesManager.getInstance().getSelectedMatchItem().event_format.toUpperCase(Locale.US) + " (WICKETS)";
        BowlingDTO bowlingDTO = MatchesManager.getInstance().getBowlingInfo(dto.Bowler, matchID);
        if (bowlingDTO != null) {
            detailContainer.addView(getChild(inflater, headerInfo, bowlingDTO.Wickets));
        }

        final NetworkImageView playerIV = (NetworkImageView) rootView.findViewById(R.id.player_iv);
        playerIV.setDefaultImageResId(R.drawable.ic_baseline_account_circle_96);

        // Same asynchronous photo load as the batsman pop-up, keyed by the bowler id.
        MatchesManager.getInstance().getPlayerMappingAPI(dto.Bowler, new BaseManager.PlayerMappingDownloadListener() {
            @Override
            public void onDownloadCompleted(PlayerMappingDTO responseObject) {
                String playerUrl = "";
                if (responseObject != null && responseObject.Table != null && !responseObject.Table.isEmpty()) {
                    playerUrl = responseObject.Table.get(0).BIG_IMAGE;
                    playerIV.setImageUrl(inflater.getContext().getResources().getString(R.string.image_base_url_append) +
                            playerUrl, ImageCacheManager.getInstance(inflater.getContext()).getImageLoader());
                }
            }

            @Override
            public void onDownloadFailed() {
                playerIV.setErrorImageResId(R.drawable.ic_baseline_account_circle_96);
            }
        });

        final Dialog dialog = new Dialog(context, R.style.FullHeightDialog);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();

        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.dimAmount = 0.8f;
        wlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().setAttributes(wlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Inflates one label/value row. Passing a null parent lets addView on the container supply the
     * layout params afterwards.
     */
    private static View getChild(LayoutInflater inflater, String key, String value) {
        View rootView = inflater.inflate(R.layout.player_popup_item, null, false);
        TextView keyTV = (TextView) rootView.findViewById(R.id.info_key);
        TextView valueTV = (TextView) rootView.findViewById(R.id.info_value);
        keyTV.setText(key);
        valueTV.setText(value);
        return rootView;
    }


    /**
     * Width in pixels for the current orientation, so it changes when the device rotates.
     */
    public static int getDeviceWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * Matches "odi", "t20" and "test" exactly, with case counting. Any other value gives " ()",
     * and null throws from the switch. The leading space and brackets let callers append the
     * result straight after the series name.
     */
    public static String getMatchDuration(String matchType) {
        String duration = "";
        switch (matchType) {
            case "odi":
                duration = "9 hours";
                break;
            case "t20":
                duration = "3 hours";
                break;
            case "test":
                duration = "5 Days";
                break;
        }
        return " (" + duration + ")";
    }

    /**
     * Shortens the full league name to "IPL" wherever it appears, leaving other names and empty
     * input as given.
     */
    public static String getSeriesName(String series_name) {
        return !TextUtils.isEmpty(series_name) && series_name.contains("Indian Premier League") ? series_name.replace("Indian Premier League", "IPL") : series_name;
    }


    /**
     * Falls back to event_status when the status or the session is empty, and to null for a null
     * item. Otherwise the status text is replaced by the session text looked up by event_session,
     * in the day-night or the normal table according to event_is_daynight.
     */
    public static String getSessionTextWithDay(MatchItem item) {
        if (item == null || TextUtils.isEmpty(item.event_status) || TextUtils.isEmpty(item.event_session)) {
            return item != null ? item.event_status : null;
        }
        String rep_text = item.event_status;
        SessionTextResponseModel sessionResponse = DataManager.INSTANCE.getMatchSessionText();
        String fieldType = item.event_session;
        boolean dayNightVal = item.event_is_daynight;
        if (dayNightVal) {
            if (sessionResponse.getDaynight() != null) {
                // Whatever the lookup yields is returned as is, even when it is empty, in place of
                // event_status.
                rep_text = sessionResponse.getDaynight().get(fieldType);
            } else {
                rep_text = "";
            }
        } else {
            if (sessionResponse != null && sessionResponse.getNormal() != null) {
                rep_text = sessionResponse.getNormal().get(fieldType);
            } else {
                rep_text = "";
            }
        }
        return rep_text;
    }

    /**
     * True when either of the first two participants has id 4; fewer than two participants gives
     * false.
     */
    public static boolean isInidaMatch(MatchItem item) {
        if ((item != null) && (item.participants != null) && (2 <= item.participants.size())) {
            ArrayList<PlayingTeamsDTO> list = item.participants;
            if (4 == list.get(0).id || 4 == list.get(1).id) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * From Android N the two-argument form is called with FROM_HTML_MODE_LEGACY, which matches how
     * the single-argument form used on older versions behaves.
     */
    public static Spanned getFromHtml(String source) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(source);
    }

    /**
     * Returns relative text such as "5 minutes ago" for recent dates and "" for old ones. Empty
     * input, an unparsable date and a non-numeric threshold all end in "".
     */
    public static CharSequence date4App(final String dateString, final Context context) {

        if (TextUtils.isEmpty(dateString)) return "";
        String appTimeAgo = DataManager.INSTANCE.getCustomAPIURL(169);

        try {

            // parseDateFromString returns null when no pattern matches. getTime() then throws, and
            // the catch returns "".
            long oldDate = parseDateFromString(dateString, formats, SQLITE_DATE_FORMAT).getTime();
            // Adding TIMEZONE_OFFSET moves the current time to TIMEZONE_IST wall-clock time read
            // in the device zone. This lines up with dateString when it holds IST wall time
            // without an offset, because the parser reads such strings in the device zone.
            long currentDate = new Date().getTime() + TIMEZONE_OFFSET;
            // time ago is not shown once the difference exceeds the server-provided threshold (in minutes)
            if ((currentDate - oldDate) > (Integer.parseInt(appTimeAgo) * 60000L)) {

                return "";

            } else {

                // Minute resolution reports anything under a minute as zero minutes. The check
                // below replaces both "0 minutes ago" and the future form "in 0 minutes" with "10
                // seconds ago".
                CharSequence str = DateUtils.getRelativeTimeSpanString(oldDate, new Date().getTime() + TIMEZONE_OFFSET, DateUtils.MINUTE_IN_MILLIS);

                if (str.toString().toLowerCase().trim().equalsIgnoreCase("0 minutes ago")
                        || str.toString().toLowerCase().trim().equalsIgnoreCase("in 0 minutes"))

                    str = "10 seconds ago";

                return str;
            }
        } catch (Exception e) {
            Log.d("", "exception in date4App ethod" + e.getMessage());
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Tries each pattern with a US locale and returns the first successful parse, or null when
     * none fits. outFormat does not affect the result.
     */
    public static Date parseDateFromString(String dateString, String[] formats, String outFormat) {
        Date parsedDate = null;
        for (String format : formats) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.US);
            try {
                parsedDate = simpleDateFormat.parse(dateString);
                break;
            } catch (ParseException e) {
                // try the next format
            }
        }
        return parsedDate;
    }

    /**
     * Context.getColor exists from API 23. Older versions go through the Resources method, which
     * applies no theme.
     */
    public static int getColorWrapper(final Context context, int id) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            return context.getColor(id);
        } else {
            return context.getResources().getColor(id);
        }
    }

    /**
     * Returns null when the custom API has no value under key 170, and the split list otherwise.
     */
    public static List<String> getSupportedOpinionDomains() {
        String domains = DataManager.INSTANCE.getCustomAPIURL(170);
        if (domains != null) {
            return getOpinionDomainsList(domains);
        } else {
            return null;
        }
    }

    /**
     * Splits on bare commas without trimming, so "a, b" yields " b". Arrays.asList gives a
     * fixed-size list, so add and remove throw UnsupportedOperationException.
     */
    private static List<String> getOpinionDomainsList(String domains) {
        return Arrays.asList(domains.split(","));
    }

    /**
     * Starts at 1 because 0 is not a usable view id; generateViewId returns the current value and
     * advances it.
     */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    /**
     * A compare-and-set loop makes concurrent callers each receive a distinct id: if another
     * thread advanced the counter between get and compareAndSet, the loop rereads it and tries
     * again.
     */
    public static int generateViewId() {
        int n;
        int v;
        do {
            n = sNextGeneratedId.get();
            v = n + 1;
            // Ids stay within 1 to 0x00FFFFFF, which keeps the top byte zero and so apart from
            // generated resource ids, whose top byte holds a package id. After the maximum the
            // counter wraps to 1.
            if (v > 0x00FFFFFF) {
                v = 1;
            }
        } while (!sNextGeneratedId.compareAndSet(n, v));
        return n;
    }

    /**
     * Rebuilds the URL through the multi-argument URI constructor, which percent-quotes characters
     * that are illegal in each part, so a path "/a b" becomes "/a%20b". A malformed link is
     * returned unchanged and also skips the video-format replacement.
     */
    public static String getEncodedUrl(String link) {
        URL url = null;
        try {
            url = new URL(link);
            URI uri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef());
            link = uri.toURL().toString();
            link = getVideoEncodedUrl(link);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return link;
    }

    /**
     * Replaces every occurrence of Constants.UrlKeys.VIDEO_FORMAT with "mp4"; empty or null links
     * are returned as given.
     */
    public static String getVideoEncodedUrl(String link){
        if (!TextUtils.isEmpty(link) && link.contains(Constants.UrlKeys.VIDEO_FORMAT)){
            link = link.replace(Constants.UrlKeys.VIDEO_FORMAT, "mp4");
        }
        return link;
    }

    /**
     * Glide must not be started for a destroyed or finishing Activity, so those return false.
     * Non-Activity contexts such as the application context always return true, and null returns
     * false. Activity.isDestroyed requires API 17.
     */
    public static boolean isValidContextForGlide(final  Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return false;
            }
        }
        return true;
    }
}
