/*
 * Singleton that sends cricket match requests through MatchesConnectionManager and keeps the
 * results and per-screen UI state that the match screens share. Most request methods pair a Volley
 * success listener with an error listener, and both forward to a callback the caller supplies. The
 * scorecard path is different: it takes the raw JSON in createCricketScoreCard and stores the
 * result in mMatchesScoreCard, which the many getters then read. The selected MatchItem set
 * through setSelectedMatch decides whether a new scorecard replaces the stored one or is merged
 * into it, so it should be set before scorecards are requested. Pop-up stats are cached per
 * inning, result dates are kept in mCalendars, and cleanUp drops the instance so that the next
 * getInstance builds a fresh one.
 */
package com.cynera.ndtv.cricket.matches;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.BaseManager;
import com.cynera.ndtv.cricket.common.CricketApplication;
import com.cynera.ndtv.cricket.common.dto.EntityDataClass;
import com.cynera.ndtv.cricket.common.io.VolleyHelper;
import com.cynera.ndtv.cricket.common.manager.ApiHelper;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.utilities.Constants;
import com.cynera.ndtv.cricket.common.utilities.TimeUtility;
import com.cynera.ndtv.cricket.common.utilities.UrlUtility;
import com.cynera.ndtv.cricket.matches.dto.BatsmanPopUpDTO;
import com.cynera.ndtv.cricket.matches.dto.BatsmanPopUpDetails;
import com.cynera.ndtv.cricket.matches.dto.BatsmenDTO;
import com.cynera.ndtv.cricket.matches.dto.BattingDTO;
import com.cynera.ndtv.cricket.matches.dto.BowlerPopUpDTO;
import com.cynera.ndtv.cricket.matches.dto.BowlerPopUpDetails;
import com.cynera.ndtv.cricket.matches.dto.BowlersDTO;
import com.cynera.ndtv.cricket.matches.dto.BowlingDTO;
import com.cynera.ndtv.cricket.matches.dto.FallofWicketsDTO;
import com.cynera.ndtv.cricket.matches.dto.GroundImageInfoDTO;
import com.cynera.ndtv.cricket.matches.dto.GroundInfoDTO;
import com.cynera.ndtv.cricket.matches.dto.HeadToHeadDTO;
import com.cynera.ndtv.cricket.matches.dto.HighlightsNotesDTO;
import com.cynera.ndtv.cricket.matches.dto.InningsDTO;
import com.cynera.ndtv.cricket.matches.dto.MatchInfoDTO;
import com.cynera.ndtv.cricket.matches.dto.MatchItem;
import com.cynera.ndtv.cricket.matches.dto.MatchScheduleOrHappendDatesResponseModel;
import com.cynera.ndtv.cricket.matches.dto.MatchesCommentaryDTO;
import com.cynera.ndtv.cricket.matches.dto.MatchesDTO;
import com.cynera.ndtv.cricket.matches.dto.MatchesScoreCard;
import com.cynera.ndtv.cricket.matches.dto.PlayerDTO;
import com.cynera.ndtv.cricket.matches.dto.PlayerMappingDTO;
import com.cynera.ndtv.cricket.matches.dto.TeamsBaseDTO;
import com.cynera.ndtv.cricket.matches.dto.TeamsDTO;
import com.cynera.ndtv.cricket.matches.io.MatchesConnectionManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchesManager extends BaseManager implements Constants.UrlKeys, Constants.MatchConstants, Constants.CustomAPIConstants {

    /**
     * Created lazily by getInstance and set back to null by cleanUp.
     */
    private static MatchesManager sMatchesManager;
    private MatchesConnectionManager mMatchesConnectionManager;
    /**
     * The last scorecard built by createCricketScoreCard. It is null until one parses, and
     * getCricketScoreCard clears it on any load that is not a resume of the same match. Every
     * scorecard getter below reads it and returns null, 0 or "" while it is null.
     */
    private MatchesScoreCard mMatchesScoreCard;
    /**
     * Backing list for getMatchesList. setMatchesList refills it in place, so callers holding the
     * returned reference see the new contents.
     */
    private ArrayList<MatchItem> mCricketMatches;

    /**
     * The match chosen by the user. createCricketScoreCard reads its event_state, and
     * getCurrentInningPos reads its current inning.
     */
    private MatchItem mMatchItem;
    /**
     * Four expand/collapse flags that all start expanded; resetExpandedSections restores that
     * state.
     */
    private boolean[] mExpandedSections = new boolean[]{true, true, true, true};
    /**
     * The value -1 means the user has made no choice. The inning getters then fall back to
     * getCurrentInningPos, while the highlight-day getter returns -1 itself.
     */
    private int mUserSelectedSpinnerPos = -1, mUserSelectedCommentarySpinnerPos = -1, mUserSelectedHighLightDayPos = -1;
    private String mTimeZone = "Asia/Calcutta";
    private String threeLetterTimeZone = "IST";
    /**
     * Date list from downloadAndKeepDatesOfResultMatches. Only a response with at least one date
     * replaces it.
     */
    private MatchScheduleOrHappendDatesResponseModel mCalendars;
    /**
     * Holds the subscription of the latest requestMatchNewsPhotoVideos call, so the next call or
     * clearData can dispose it.
     */
    private CompositeDisposable mDisposable;

    /**
     * Saved inning indices, the commentary filter, and position plus offset pairs for the summary,
     * scorecard, over comparison and commentary views. They are plain values that start at 0, and
     * the setters store them without any checks.
     */
    private int mScorecardInningIndex = 0, mCommentaryInningIndex = 0, mSummaryScrollPosition = 0, mSummaryY = 0,
            mScorecardScrollPosition = 0, mScorecardY = 0, mOverComparisionScrollPosition = 0,
            mOverComparisionY = 0, mCommentaryScrollPosition = 0, mCommentaryY = 0, mCommentaryFilterType = 0;
    /**
     * Pop-up responses cached by inning number. clearBatsmenPopUpResponse and cleanUp set these
     * maps to null, and the next successful download recreates them.
     */
    private Map<Integer, BatsmanPopUpDTO> mBatsmenPopUpResponse = new HashMap<>();
    private Map<Integer, BowlerPopUpDTO> mBowlerPopUpResponse = new HashMap<>();

    /**
     * The constructor is private, so instances come only from getInstance. The match list starts
     * empty rather than null.
     */
    private MatchesManager() {
        mCricketMatches = new ArrayList<>();
        mMatchesConnectionManager = new MatchesConnectionManager();
    }

    /**
     * synchronized stops two threads from each creating an instance on first use.
     */
    public static synchronized MatchesManager getInstance() {
        if (sMatchesManager == null) {
            sMatchesManager = new MatchesManager();
        }
        return sMatchesManager;
    }

    /**
     * Nothing is requested when the listener is null or when cleanUp has cleared the connection
     * manager, and in that case the caller gets no callback either.
     */
    public void getMatches(Context context, String url, BaseFragment.MatchesDownloadListener onDownloadListener) {
        Log.e("MatchesManager", "getMatches url=" + url);
        if (onDownloadListener != null && mMatchesConnectionManager != null) {
            mMatchesConnectionManager.getMatchesList(context, url, getMatchesSuccessListener(onDownloadListener), getMatchesErrorListener(onDownloadListener));
        }
    }

    /**
     * Forwards the parsed response unchanged, with no null check on the response itself.
     */
    private Response.Listener<MatchesDTO> getMatchesSuccessListener(final BaseFragment.MatchesDownloadListener onDownloadListener) {
        return new Response.Listener<MatchesDTO>() {

            @Override
            public void onResponse(MatchesDTO response) {

                if (onDownloadListener != null) {
                    onDownloadListener.onMatchesDownloadSuccess(response);
                }
            }
        };
    }

    /**
     * Prints the stack trace and reports failure without passing the error to the listener.
     */
    private Response.ErrorListener getMatchesErrorListener(final BaseFragment.MatchesDownloadListener onDownloadListener) {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                if (onDownloadListener != null) {
                    onDownloadListener.onMatchesDownloadFailed();
                }
            }
        };
    }


    /**
     * Uses the same guard as getMatches: with no listener or no connection manager there is no
     * request and no callback.
     */
    public void getHeadToHead(Context context, BaseFragment.HeadToHeadDownloadListener headToHeadDownloadListener) {
        if (headToHeadDownloadListener != null && mMatchesConnectionManager != null) {
            mMatchesConnectionManager.getHeadToHead(context, getHeadToHeadSuccessListener(headToHeadDownloadListener), getHeadToHeadErrorListener(headToHeadDownloadListener));
        }
    }

    /**
     * Passes the head-to-head response straight to the listener.
     */
    private Response.Listener<HeadToHeadDTO> getHeadToHeadSuccessListener(final BaseFragment.HeadToHeadDownloadListener onDownloadListener) {
        return new Response.Listener<HeadToHeadDTO>() {

            @Override
            public void onResponse(HeadToHeadDTO response) {

                if (onDownloadListener != null) {
                    onDownloadListener.onHeadtoHeadDownloadSuccess(response);
                }
            }
        };
    }

    /**
     * Prints the stack trace and reports failure; the listener never sees the VolleyError.
     */
    private Response.ErrorListener getHeadToHeadErrorListener(final BaseFragment.HeadToHeadDownloadListener onDownloadListener) {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                if (onDownloadListener != null) {
                    onDownloadListener.onHeadToHeadDownloadFailed();
                }

            }
        };
    }

    /**
     * Hands the match code to the connection manager, which builds the request. The guard is the
     * same as in the other download methods.
     */
    public void getGroundInfo(Context context, String matchCode, BaseFragment.GroundInfoDownloadListener groundInfoDownloadListener) {
        if (groundInfoDownloadListener != null && null != mMatchesConnectionManager) {
            mMatchesConnectionManager.downloadGroundInfo(context, matchCode, getGroundInfoSuccessListener(groundInfoDownloadListener), getGroundInfoErrorListener(groundInfoDownloadListener));
        }
    }

    /**
     * Forwards the ground info response unchanged.
     */
    private Response.Listener<GroundInfoDTO> getGroundInfoSuccessListener(final BaseFragment.GroundInfoDownloadListener groundInfoDownloadListener) {
        return new Response.Listener<GroundInfoDTO>() {

            @Override
            public void onResponse(GroundInfoDTO response) {
                if (groundInfoDownloadListener != null) {
                    groundInfoDownloadListener.onGroundInfoDownloadSuccess(response);
                }
            }
        };
    }

    /**
     * Logs the error and reports a failure without detail.
     */
    private Response.ErrorListener getGroundInfoErrorListener(final BaseFragment.GroundInfoDownloadListener groundInfoDownloadListener) {

        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                if (groundInfoDownloadListener != null) {
                    groundInfoDownloadListener.onGroundInfoDownloadFailed();
                }
            }
        };
    }

    /**
     * These listeners are written inline. A null response reaches neither callback, while any
     * error reaches the failure callback.
     */
    public void getGroundImageInfo(Context context, String groundUrl, final BaseFragment.GroundImageInfoDownloadListener groundImageInfoDownloadListener) {
        if (groundImageInfoDownloadListener != null && mMatchesConnectionManager != null) {
            mMatchesConnectionManager.downloadGroundImageInfo(context, groundUrl, new Response.Listener<GroundImageInfoDTO>() {
                @Override
                public void onResponse(GroundImageInfoDTO response) {
                    if (response != null) {
                        groundImageInfoDownloadListener.onGroundImageInfoDownloadSuccess(response);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    groundImageInfoDownloadListener.onGroundImageInfoDownloadFailed();
                }
            });
        }
    }

    public void getCricketScoreCard(Context context, boolean isresume, String matchID, CricketScoreCardDownloadListener cricketScoreCardDownloadListner) {
        if (mMatchesConnectionManager != null) {
            final String customAPIURL = DataManager.INSTANCE.getCustomAPIURL(134);
            String matchFIle = matchID;
            String cricketScoreCardURL = UrlUtility.getFinalUrl(new String[]{"@matchid"}, new String[]{matchFIle}, customAPIURL);
            // On resume of the same match, fetch only the refresh feed
            if (isresume && mMatchesScoreCard != null && mMatchesScoreCard.Matchdetail != null && mMatchesScoreCard.Matchdetail.Match != null && mMatchesScoreCard.Matchdetail.Match.Code.equalsIgnoreCase(matchFIle)) {
                // Every @matchid occurrence in the key-135 template is replaced with the match id.
                String customAPIURLScoreCardRefresh = DataManager.INSTANCE.getCustomAPIURL(135);
                cricketScoreCardURL = customAPIURLScoreCardRefresh.replace("@matchid", matchFIle);
            } else {
                mMatchesScoreCard = null;
            }
            Log.e("MatchesManager", "cricketScoreCardURL=" + cricketScoreCardURL + ",matchFIle=" + matchFIle);

            // The body arrives as a raw String so that createCricketScoreCard can read it with
            // Gson and again with org.json.
            mMatchesConnectionManager.downloadMatchScoreCard(context, cricketScoreCardURL, cricketScoreCardSuccessListener(cricketScoreCardDownloadListner), cricketScoreCardErrorListener(cricketScoreCardDownloadListner));
        }
    }

    /**
     * Every Volley error is reported the same way, without detail and without a stack trace.
     */
    private Response.ErrorListener cricketScoreCardErrorListener(final CricketScoreCardDownloadListener cricketScoreCardDownloadListner) {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (cricketScoreCardDownloadListner != null) {
                    cricketScoreCardDownloadListner.onDownloadFailed();
                }
            }
        };
    }

    /**
     * A null body produces no callback at all.
     */
    private Response.Listener<String> cricketScoreCardSuccessListener(final CricketScoreCardDownloadListener cricketScoreCardDownloadListner) {
        return new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (response != null && cricketScoreCardDownloadListner != null) {
                    createCricketScoreCard(response, cricketScoreCardDownloadListner);
                }
            }
        };
    }

    /**
     * Parses the scorecard JSON twice. Gson fills the typed fields, then org.json pulls out the
     * Teams and Notes objects, whose dynamic keys (team codes, player ids, inning ids) are turned
     * into lists by hand. For a live selected match with a fully built stored scorecard, the new
     * data is merged and the method returns early, so teams and highlights keep their earlier
     * values. Otherwise the new parse replaces mMatchesScoreCard. Exceptions other than the JSON
     * ones caught here propagate to the caller with no callback.
     */
    public void createCricketScoreCard(String jsonmatch,
                                       CricketScoreCardDownloadListener onDownloadListener) {
        FallofWicketsDTO fallofWicketsdto;

        String matchResult = jsonmatch;
        Gson gson = new Gson();
        try {
            MatchesScoreCard myObject = gson.fromJson(
                    matchResult, MatchesScoreCard.class);
            MatchesManager matchesManager = MatchesManager.getInstance();
            MatchItem selectedMatch = matchesManager.getSelectedMatchItem();

            // For a live match, merge the refreshed data into the existing scorecard
            if (selectedMatch != null && !TextUtils.isEmpty(selectedMatch.event_state) && selectedMatch.event_state.equalsIgnoreCase("L")) {
                if (mMatchesScoreCard != null && mMatchesScoreCard.teamsBaseDTO != null) {
                    if (mMatchesScoreCard.Matchdetail != null) {
                        if (mMatchesScoreCard.Innings != null) {
                            if (mMatchesScoreCard != null && mMatchesScoreCard.Innings != null && !mMatchesScoreCard.Innings.isEmpty()) {
                                // Numbers the stored innings' wickets by list position before the
                                // merge. For example, a list of three wickets gives wicketDownPos
                                // 1, 2 and 3.
                                for (InningsDTO slot : mMatchesScoreCard.Innings) {
                                    if (slot != null && slot.FallofWickets != null && !slot.FallofWickets.isEmpty()) {
                                        for (int i = 0; i < slot.FallofWickets.size(); i++) {
                                            fallofWicketsdto = slot.FallofWickets.get(i);
                                            fallofWicketsdto.wicketDownPos = i + 1;
                                        }
                                    }
                                }
                            }
                            // A null parse result leaves the stored scorecard untouched and
                            // reports failure.
                            if (myObject == null) {
                                onDownloadListener.onDownloadFailed();
                                return;
                            }
                            // Only the new Innings and Matchdetail are passed on. Teams and
                            // highlights stay from the last full parse, which is why the
                            // Teams/Notes pass below is skipped.
                            mMatchesScoreCard.updateCurrentInning(myObject.Innings);
                            mMatchesScoreCard.updateMatchDetailsData(myObject.Matchdetail);
                            onDownloadListener.onDownloadCompleted(mMatchesScoreCard);
                            return;
                        }
                    }


                }
            }
            // The full path replaces the stored scorecard even with null. The null check further
            // down then turns that into a failure.
            mMatchesScoreCard = myObject;
            if (mMatchesScoreCard != null && mMatchesScoreCard.Innings != null && !mMatchesScoreCard.Innings.isEmpty()) {
                // Applies the same 1-based numbering as the merge path, this time to the freshly
                // parsed innings.
                for (InningsDTO slot : mMatchesScoreCard.Innings) {
                    if (slot != null && slot.FallofWickets != null && !slot.FallofWickets.isEmpty()) {
                        for (int i = 0; i < slot.FallofWickets.size(); i++) {
                            fallofWicketsdto = slot.FallofWickets.get(i);
                            fallofWicketsdto.wicketDownPos = i + 1;
                        }
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            // JsonSyntaxException is a subclass of JsonParseException, so both blocks behave the
            // same. In either case mMatchesScoreCard keeps its earlier value, because the
            // assignment never ran.
            onDownloadListener.onDownloadFailed();
            e.printStackTrace();
            return;
        } catch (JsonParseException e) {
            onDownloadListener.onDownloadFailed();
            e.printStackTrace();
            return;

        }

        // These stay empty strings when the body lacks the keys. new JSONObject("") then throws,
        // so the sections below end with an empty highlights or teams list instead of failing.
        String teams = "";
        String notes = "";

        try {
            // Keys match ignoring case. If a matching value is not an object, getJSONObject
            // throws, which abandons the scan of the remaining keys.
            JSONObject parentObject = new JSONObject(jsonmatch);
            Iterator<String> keys = parentObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (key.equalsIgnoreCase("Teams")) {
                    JSONObject jsonObject = parentObject.getJSONObject(key);
                    teams = jsonObject.toString();
                } else if (key.equalsIgnoreCase("Notes")) {
                    JSONObject jsonnotes = parentObject.getJSONObject(key);
                    notes = jsonnotes.toString();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached only when the live merge did not happen. A null here means Gson produced no
        // object.
        if (mMatchesScoreCard == null) {
            onDownloadListener.onDownloadFailed();
            return;
        }

        ArrayList<InningsDTO> inningsList = new ArrayList<>();
        // Highlights and teams are rebuilt on each full parse, so earlier entries never leak into
        // a new scorecard.
        mMatchesScoreCard.highlightsList = new ArrayList<>();
        ArrayList<PlayerDTO> playerList = new ArrayList<>();
        mMatchesScoreCard.teamsBaseDTO = new TeamsBaseDTO();
        mMatchesScoreCard.teamsBaseDTO.teamsList = new ArrayList<>();

        try {
            // Notes is expected as an object whose keys are inning numbers and whose values are
            // string arrays. For example, {"1":["a","b"],"2":["c"]} yields two entries with
            // inningID 1 and 2, holding two strings and one string.
            JSONObject parentObject = new JSONObject(notes);
            Iterator<String> keys = parentObject.keys();

            while (keys.hasNext()) {
                String li_name = keys.next();
                JSONArray liArray = parentObject.getJSONArray(li_name);
                HighlightsNotesDTO highlights = new HighlightsNotesDTO();
                // Note keys must be integers. A non-numeric key throws NumberFormatException,
                // which is not a JSONException and is not caught anywhere in this method.
                highlights.inningID = Integer.parseInt(li_name);
                ArrayList<String> li = new ArrayList<>();
                for (int i = 0; i < liArray.length(); i++) {
                    li.add(i, liArray.getString(i));
                }
                highlights.highlightsArray = new ArrayList<>();
                highlights.highlightsArray.addAll(li);
                mMatchesScoreCard.highlightsList.add(highlights);
            }
            if (mMatchesScoreCard != null && mMatchesScoreCard.highlightsList != null && !mMatchesScoreCard.highlightsList.isEmpty()) {
                // Sorting uses HighlightsNotesDTO's own ordering, so the list does not depend on
                // the order in which the keys appear.
                Collections.sort(mMatchesScoreCard.highlightsList);

            }
        } catch (JSONException e) {
            // A malformed Notes entry stops the loop, and highlights parsed before it stay in the
            // list.
            e.printStackTrace();
        }

        try {
            // Team keys become team ids, and each team's Players object uses player ids as keys.
            // For example, {"T1":{"Name_Full":"..","Name_Short":"..","Players":{"p9":{...}}}}
            // gives team T1 with one player whose Player_Id is p9.
            JSONObject parentObject = new JSONObject(teams);
            Iterator<String> keys = parentObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject jsonObj = parentObject.getJSONObject(key);
                String code = key;
                String fname = jsonObj.getString("Name_Full");
                String sname = jsonObj.getString("Name_Short");
                TeamsDTO team = new TeamsDTO();
                team.teamFullName = fname;
                team.teamShortName = sname;
                team.teamID = code;

                // The Players object is read as JSON text and parsed again so that its keys can be
                // iterated.
                String players = jsonObj.getString("Players");
                JSONObject playersObj = new JSONObject(players);
                Iterator<String> keysPlayer = playersObj.keys();
                team.playersList = new ArrayList<>();
                while (keysPlayer.hasNext()) {
                    PlayerDTO player = new PlayerDTO();
                    String keyPlayer = keysPlayer.next();
                    JSONObject playerObj = playersObj.getJSONObject(keyPlayer);
                    String position = playerObj.getString("Position");
                    String playerName = playerObj.getString("Name_Full");
                    String playerId = keyPlayer;
                    player.Position = position;
                    player.Name_Full = playerName;
                    player.Player_Id = playerId;

                    // Batting and Bowling are required for every player. If either is missing, a
                    // JSONException stops the teams loop; Gson maps the blocks that are present to
                    // their DTOs.
                    String battingInfo = playerObj.getString("Batting");
                    player.Batting = gson.fromJson(battingInfo, BattingDTO.class);
                    String bowlinginfo = playerObj.getString("Bowling");
                    player.Bowling = gson.fromJson(bowlinginfo, BowlingDTO.class);
                    // The captain and keeper flags are optional, and each keeps its default when
                    // absent.
                    if (playerObj.has("Iscaptain")) {
                        boolean captain = playerObj.getBoolean("Iscaptain");
                        player.Iscaptain = captain;
                    }

                    if (playerObj.has("Iskeeper")) {
                        boolean keeper = playerObj.getBoolean("Iskeeper");
                        player.Iskeeper = keeper;
                    }
                    team.playersList.add(player);
                }
                mMatchesScoreCard.teamsBaseDTO.teamsList.add(team);
            }

        } catch (JSONException e) {
            // Teams added before the error stay in the list, and the callback below still reports
            // completion.
            e.printStackTrace();
        }
        if (mMatchesScoreCard != null) {
            onDownloadListener.onDownloadCompleted(mMatchesScoreCard);
        } else {
            onDownloadListener.onDownloadFailed();
        }
    }


    /**
     * Returns null for a missing or empty equation, with no fallback to Status.
     */
    public String getMatchEquation() {

        if (mMatchesScoreCard != null && mMatchesScoreCard.Matchdetail != null && !TextUtils.isEmpty(mMatchesScoreCard.Matchdetail.Equation)) {
            return mMatchesScoreCard.Matchdetail.Equation;
        }

        return null;
    }

    /**
     * Searches the team whose teamID matches teamID, ignoring case, for the player whose Player_Id
     * matches matchID, also ignoring case. Returns null when the team or player is not found, or
     * when no teams have been parsed.
     */
    public BattingDTO getBattingInfo(String matchID, String teamID) {
        if (mMatchesScoreCard != null && mMatchesScoreCard.teamsBaseDTO != null && mMatchesScoreCard.teamsBaseDTO.teamsList != null && !mMatchesScoreCard.teamsBaseDTO.teamsList.isEmpty()) {
            for (TeamsDTO team : mMatchesScoreCard.teamsBaseDTO.teamsList) {
                if (team.teamID.equalsIgnoreCase(teamID) && team.playersList != null && !team.playersList.isEmpty()) {
                    for (PlayerDTO player : team.playersList) {
                        if (player.Player_Id.equalsIgnoreCase(matchID)) {
                            return player.Batting;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Runs the same search as getBattingInfo but returns the bowling block.
     */
    public BowlingDTO getBowlingInfo(String matchID, String teamID) {
        if (mMatchesScoreCard != null && mMatchesScoreCard.teamsBaseDTO != null && mMatchesScoreCard.teamsBaseDTO.teamsList != null && !mMatchesScoreCard.teamsBaseDTO.teamsList.isEmpty()) {
            for (TeamsDTO team : mMatchesScoreCard.teamsBaseDTO.teamsList) {
                if (team.teamID.equalsIgnoreCase(teamID) && team.playersList != null && !team.playersList.isEmpty()) {
                    for (PlayerDTO player : team.playersList) {
                        if (player.Player_Id.equalsIgnoreCase(matchID)) {
                            return player.Bowling;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns the shared scorecard object itself, so changes made by the caller show up in every
     * other getter.
     */
    public MatchesScoreCard getMatchDetails() {

        if (null == mMatchesScoreCard) {
            return null;
        } else {
            return mMatchesScoreCard;
        }
    }

    /**
     * Treats the last entry in Innings as the live inning. Innings must be non-empty, because
     * get(size - 1) on an empty list throws.
     */
    public ArrayList<BatsmenDTO> getLiveMatchInningsBatsmen() {

        if (mMatchesScoreCard != null && mMatchesScoreCard.Innings != null) {
            int position = mMatchesScoreCard.Innings.size();
            return mMatchesScoreCard.Innings.get(position - 1).Batsmen;
        }
        return null;
    }

    /**
     * Uses the same last-inning rule as getLiveMatchInningsBatsmen and returns the bowlers.
     */
    public ArrayList<BowlersDTO> getLiveMatchInningsBowlers() {
        if (mMatchesScoreCard != null && mMatchesScoreCard.Innings != null) {
            int position = mMatchesScoreCard.Innings.size();
            return mMatchesScoreCard.Innings.get(position - 1).Bowlers;
        }
        return null;
    }


    /**
     * Returns "" when there is no scorecard, no teams or no matching player. The break ends only
     * the player loop, so later teams are still scanned; if an id appears in more than one team,
     * the last team's player is used.
     */
    public String getplayerNameByID(String playerId) {

        PlayerDTO p = null;

        if (mMatchesScoreCard != null && mMatchesScoreCard.teamsBaseDTO != null && mMatchesScoreCard.teamsBaseDTO.teamsList != null) {
            ArrayList<TeamsDTO> teamslist = mMatchesScoreCard.teamsBaseDTO.teamsList;
            for (TeamsDTO team : teamslist) {
                ArrayList<PlayerDTO> play = team.playersList;
                for (PlayerDTO pl : play) {
                    if (pl.Player_Id.equalsIgnoreCase(playerId)) {
                        p = new PlayerDTO();
                        p = pl;
                        break;
                    }
                }
            }
        }
        if (p == null) {
            return "";
        }
        return p.Name_Full;
    }


    /**
     * Works like getplayerNameByID but marks the player's role. A captain gives "Name (C)" and a
     * keeper gives "Name (W)"; a player flagged as both gets only " (C)" because the captain check
     * comes first.
     */
    public String getplayerNameByIDScorecard(String playerId) {

        PlayerDTO p = null;

        if (mMatchesScoreCard != null && mMatchesScoreCard.teamsBaseDTO != null) {
            ArrayList<TeamsDTO> teamslist = mMatchesScoreCard.teamsBaseDTO.teamsList;
            for (TeamsDTO team : teamslist) {
                ArrayList<PlayerDTO> play = team.playersList;
                for (PlayerDTO pl : play) {
                    if (pl.Player_Id.equalsIgnoreCase(playerId)) {
                        p = new PlayerDTO();
                        p = pl;
                        break;
                    }
                }
            }
        } else {
            return "";
        }
        if (p == null) {
            return "";
        } else if (p.Iscaptain) {
            return p.Name_Full + " (C)";
        } else if (p.Iskeeper) {
            return p.Name_Full + " (W)";
        } else {
            return p.Name_Full;
        }
    }

    /**
     * Returns the last inning, or null when there are none.
     */
    public InningsDTO getLiveMatchCurrentInning() {
        if (mMatchesScoreCard != null && mMatchesScoreCard.Innings != null && !mMatchesScoreCard.Innings.isEmpty()) {
            int position = mMatchesScoreCard.Innings.size();
            return mMatchesScoreCard.Innings.get(position - 1);
        }
        return null;
    }

    /**
     * The inning count doubles as the current inning number: three innings give 3, and no
     * scorecard or no innings gives 0.
     */
    public int getCurrentInningNumber() {
        if (mMatchesScoreCard != null && mMatchesScoreCard.Innings != null && !mMatchesScoreCard.Innings.isEmpty()) {
            return mMatchesScoreCard.Innings.size();
        }
        return 0;
    }

    /**
     * Returns the stored list itself, which may be empty.
     */
    public ArrayList<InningsDTO> getMatchInnings() {
        if (mMatchesScoreCard != null && mMatchesScoreCard.Innings != null) {
            return mMatchesScoreCard.Innings;
        }
        return null;
    }

    /**
     * Falls back to Status only when Equation equals "" exactly. A null Equation is returned as
     * null, because "".equalsIgnoreCase(null) is false.
     */
    public String getLiveMatchEquation() {
        if (mMatchesScoreCard != null && mMatchesScoreCard.Matchdetail != null) {
            if (!"".equalsIgnoreCase(mMatchesScoreCard.Matchdetail.Equation)) {
                return mMatchesScoreCard.Matchdetail.Equation;
            } else {
                return mMatchesScoreCard.Matchdetail.Status;
            }
        }
        return null;

    }

    /**
     * Returns null rather than an empty list when there are no highlights.
     */
    public ArrayList<HighlightsNotesDTO> getHighlightsList() {
        if (mMatchesScoreCard != null && mMatchesScoreCard.highlightsList != null && !mMatchesScoreCard.highlightsList.isEmpty()) {
            return mMatchesScoreCard.highlightsList;
        }
        return null;

    }

    /**
     * Keeps the last inning's batsmen who are batting now, or whose Howout matches the app's
     * localized "not out" string ignoring case. The result is a new list, so changing it leaves
     * the scorecard alone. Innings must be non-empty.
     */
    public ArrayList<BatsmenDTO> getLiveCurrentInningsBatting() {

        if (mMatchesScoreCard != null && mMatchesScoreCard.Innings != null) {
            int position = mMatchesScoreCard.Innings.size();
            ArrayList<BatsmenDTO> batsmanList = mMatchesScoreCard.Innings.get(position - 1).Batsmen;
            ArrayList<BatsmenDTO> temp = new ArrayList<BatsmenDTO>();
            for (BatsmenDTO b : batsmanList) {
                if (b.Isbatting || b.Howout.equalsIgnoreCase(CricketApplication.getAppContext().getString(R.string.text_not_out))) {
                    temp.add(b);
                }
            }
            return temp;
        }
        return null;
    }

    /**
     * Keeps the last inning's bowlers flagged as bowling now or bowling in tandem, in a new list.
     */
    public ArrayList<BowlersDTO> getLiveMatchInningsCurrentlyBowling() {

        if (mMatchesScoreCard != null && mMatchesScoreCard.Innings != null) {
            int position = mMatchesScoreCard.Innings.size();
            ArrayList<BowlersDTO> bowlerslist = mMatchesScoreCard.Innings.get(position - 1).Bowlers;
            ArrayList<BowlersDTO> temp = new ArrayList<BowlersDTO>();
            for (BowlersDTO bo : bowlerslist) {
                if (bo.Isbowlingnow || bo.Isbowlingtandem) {
                    temp.add(bo);
                }
            }
            return temp;
        }
        return null;
    }

    /**
     * Matches the Batsman id exactly and with case, unlike the player lookups above, which ignore
     * case. Returns null when no batsman matches.
     */
    public BatsmenDTO getLiveCurrentInningsBatsmenByID(String battsmenID) {

        if (mMatchesScoreCard != null && mMatchesScoreCard.Innings != null) {
            int position = mMatchesScoreCard.Innings.size();
            ArrayList<BatsmenDTO> batsmanList = mMatchesScoreCard.Innings.get(position - 1).Batsmen;

            for (BatsmenDTO b : batsmanList) {
                if (b.Batsman.equals(battsmenID)) {
                    return b;
                }
            }
        }
        return null;
    }


    public void getMatchCommentary(Context context, boolean isETCHighlights, String matchID, String inningsNumber, CricketCommentaryDownloadListener cricketCommentaryDownloadListner) {
        int commentaryId = 136;
        if (isETCHighlights) {
            commentaryId = 137;
        }
        final String matchCommentaryURL = DataManager.INSTANCE.getCustomAPIURL(commentaryId);
        String fileName = UrlUtility.getFinalUrl(new String[]{"@matchid", "@inningnumber"}, new String[]{matchID, inningsNumber}, matchCommentaryURL);
        if (mMatchesConnectionManager != null) {
            mMatchesConnectionManager.downloadCricketCommentary(context, fileName, cricketCommentarySuccessListener(cricketCommentaryDownloadListner), cricketCommentaryErrorListener(cricketCommentaryDownloadListner));
        }
    }

    /**
     * Forwards the commentary response unchanged.
     */
    private Response.Listener<MatchesCommentaryDTO> cricketCommentarySuccessListener(final CricketCommentaryDownloadListener cricketCommentaryDownloadListner) {
        return new Response.Listener<MatchesCommentaryDTO>() {

            @Override
            public void onResponse(MatchesCommentaryDTO response) {
                if (cricketCommentaryDownloadListner != null) {
                    cricketCommentaryDownloadListner.onDownloadCompleted(response);
                }
            }
        };
    }

    /**
     * The failure flag is false only for an HTTP 404. It is true for every other error, including
     * errors with no network response.
     */
    private Response.ErrorListener cricketCommentaryErrorListener(final CricketCommentaryDownloadListener cricketCommentaryDownloadListner) {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (cricketCommentaryDownloadListner != null) {
                    if (error != null && error.networkResponse != null && 404 == error.networkResponse.statusCode) {
                        cricketCommentaryDownloadListner.onDownloadFailed(false);
                    } else {
                        cricketCommentaryDownloadListner.onDownloadFailed(true);
                    }
                }
            }
        };
    }

    public void getPlayerMappingAPI(String playerId, final PlayerMappingDownloadListener playerMappingDownloadListener) {
        final String playerMappingDataURL = DataManager.INSTANCE.getCustomAPIURL(143);
        String fileUrl = UrlUtility.getFinalUrl(new String[]{"@playerid"}, new String[]{playerId}, playerMappingDataURL);
        if (mMatchesConnectionManager != null) {
            mMatchesConnectionManager.downloadPlayerMappingData(
                    fileUrl,
                    playerMappingSuccessListener(playerMappingDownloadListener),
                    playerMappingErrorListener(playerMappingDownloadListener), playerId);
        }
    }

    /**
     * Cancels every request in the shared Volley queue tagged with tag. A null or empty tag does
     * nothing.
     */
    public void cancelPlayerMappingRequest(String tag, Context context) {
        if (!TextUtils.isEmpty(tag))
            VolleyHelper.getInstance(context).getRequestQueue().cancelAll(tag);
    }

    private Response.Listener<PlayerMappingDTO> playerMappingSuccessListener(final PlayerMappingDownloadListener playerMappingDownloadListener) {
        return new Response.Listener<PlayerMappingDTO>() {

            @Override
            public void onResponse(PlayerMappingDTO response) {
                if (playerMappingDownloadListener != null) {
                    playerMappingDownloadListener.onDownloadCompleted(response);
                }
            }
        };
    }

    private Response.ErrorListener playerMappingErrorListener(final PlayerMappingDownloadListener playerMappingDownloadListener) {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (playerMappingDownloadListener != null) {
                    playerMappingDownloadListener.onDownloadFailed();
                }
            }
        };
    }

    /**
     * Returns the live list, not a copy, and null after cleanUp.
     */
    public ArrayList<MatchItem> getMatchesList() {

        return mCricketMatches;
    }

    /**
     * Refills the same list object in place, so references obtained from getMatchesList stay
     * valid.
     */
    public void setMatchesList(List<MatchItem> list) {
        if (!mCricketMatches.isEmpty()) mCricketMatches.clear();
        mCricketMatches.addAll(list);
    }

    /**
     * Replaces the selection, which decides the live merge path in createCricketScoreCard and the
     * inning fallbacks below.
     */
    public void setSelectedMatch(MatchItem matchItem) {
        if (mMatchItem != null)
            mMatchItem = null;
        mMatchItem = matchItem;
    }

    /**
     * Returns null when no match has been selected.
     */
    public MatchItem getSelectedMatchItem() {
        if (mMatchItem != null)
            return mMatchItem;
        return null;
    }

    /**
     * A null response reaches neither callback, while any error reports failure.
     */
    public void getMatchInfo(Context mContext, final BaseFragment.MatchInfoDownloadListener listener) {
        if (listener != null && mMatchesConnectionManager != null) {
            mMatchesConnectionManager.downloadMatchInfo(mContext, new Response.Listener<MatchInfoDTO>() {
                @Override
                public void onResponse(MatchInfoDTO response) {
                    if (response != null) {
                        listener.onMatchInfoDownloadSuccess(response);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    listener.onMatchInfoDownloadFailed();
                }
            });
        }
    }

    /**
     * Stored as given, with no range check.
     */
    public void setScoreCardInningIndex(int inningId) {
        mScorecardInningIndex = inningId;
    }

    public int getScorecardInningIndex() {
        return mScorecardInningIndex;
    }

    /**
     * Returns the scorecard inning index to 0.
     */
    public void resetScoreCardInnngIndex() {
        mScorecardInningIndex = 0;
    }

    /**
     * Delegates to the selected match item and returns 0 when no match is selected.
     */
    public int getCurrentInningPos() {
        int position = 0;
        if (mMatchItem != null) {
            position = mMatchItem.getCurrentInningPos();
        }
        return position;
    }


    public void setCommentaryInningIndex(int inningId) {
        mCommentaryInningIndex = inningId;
    }

    public int getCommentaryInningIndex() {
        return mCommentaryInningIndex;
    }

    /**
     * Position and offset are saved together so that a view can restore both.
     */
    public void setSummaryScrollPosition(int position, int offset) {
        mSummaryScrollPosition = position;
        mSummaryY = offset;
    }

    public int getSummaryScrollPosition() {
        return mSummaryScrollPosition;
    }

    public int getSummaryY() {
        return mSummaryY;
    }

    /**
     * Position and offset are saved together, as in setSummaryScrollPosition.
     */
    public void setScorecardScrollPosition(int position, int offset) {
        mScorecardScrollPosition = position;
        mScorecardY = offset;
    }

    public int getScorecardScrollPosition() {
        return mScorecardScrollPosition;
    }

    public int getScorecardY() {
        return mScorecardY;
    }

    /**
     * Position and offset are saved together for the over comparison view.
     */
    public void setOverComparisionScrollPosition(int position, int offset) {
        mOverComparisionScrollPosition = position;
        mOverComparisionY = offset;
    }

    public int getOverComparisionScrollPosition() {
        return mOverComparisionScrollPosition;
    }

    public int getOverComparisionY() {
        return mOverComparisionY;
    }

    /**
     * Position and offset are saved together for the commentary view.
     */
    public void setCommentaryScrollPosition(int position, int offset) {
        mCommentaryScrollPosition = position;
        mCommentaryY = offset;
    }

    public int getCommentaryScrollPosition() {
        return mCommentaryScrollPosition;
    }

    public int getCommentaryY() {
        return mCommentaryY;
    }

    /**
     * The filter value is stored as given and read back by getCommentaryFilterType.
     */
    public void setCommentaryFilterType(int filterType) {
        mCommentaryFilterType = filterType;
    }

    public int getCommentaryFilterType() {
        return mCommentaryFilterType;
    }

    /**
     * The response is cached under currentInning before the listener fires. On error,
     * onDownloadComplete is still called, so the caller always proceeds and then reads the cache,
     * getting null for data that is missing. A null success response fires no callback. The
     * connection manager is called with no null check, so this needs an instance that cleanUp has
     * not run on.
     */
    public void getBatsmenPopUpDetails(Context mContext, final int currentInning, final BaseFragment.OnBatsmenPopUpDownloadListener listener) {
        mMatchesConnectionManager.downloadBatsmenPopUpDetails(mContext, new Response.Listener<BatsmanPopUpDTO>() {
            @Override
            public void onResponse(BatsmanPopUpDTO response) {
                if (response != null) {
                    if (mBatsmenPopUpResponse == null)
                        mBatsmenPopUpResponse = new HashMap<>();
                    mBatsmenPopUpResponse.put(currentInning, response);
                    listener.onDownloadComplete();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onDownloadComplete();
            }
        }, currentInning);
    }

    /**
     * Sets the cache to null rather than emptying it. getBatsmanPopDetails then returns null, and
     * the next successful download recreates the map. The bowler cache is not cleared here.
     */
    public void clearBatsmenPopUpResponse() {
        mBatsmenPopUpResponse = null;
    }

    /**
     * Returns the cached entry for the inning and player id. It returns null when that inning was
     * never downloaded or the player is absent.
     */
    public BatsmanPopUpDetails getBatsmanPopDetails(int currentInning, String playerId) {
        if (mBatsmenPopUpResponse != null && mBatsmenPopUpResponse.get(currentInning) != null && mBatsmenPopUpResponse.get(currentInning).batsmenList != null) {
            if (mBatsmenPopUpResponse.get(currentInning).batsmenList.containsKey(playerId)) {
                return mBatsmenPopUpResponse.get(currentInning).batsmenList.get(playerId);
            }
        }
        return null;
    }

    /**
     * Mirrors getBatsmenPopUpDetails for bowlers, using the separate bowler cache.
     */
    public void getBowlerPopUpDetails(Context mContext, final int currentInning, final BaseFragment.OnBowlerPopUpDownloadListener listener) {
        mMatchesConnectionManager.downloadBowlerPopUpDetails(mContext, new Response.Listener<BowlerPopUpDTO>() {
            @Override
            public void onResponse(BowlerPopUpDTO response) {
                if (response != null) {
                    if (mBowlerPopUpResponse == null)
                        mBowlerPopUpResponse = new HashMap<>();
                    mBowlerPopUpResponse.put(currentInning, response);
                    listener.onDownloadComplete();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onDownloadComplete();
            }
        }, currentInning);
    }

    /**
     * Returns the cached bowler entry for the inning and player id, or null when either is
     * missing.
     */
    public BowlerPopUpDetails getBowlerPopDetails(int currentInning, String playerId) {
        if (mBowlerPopUpResponse != null && mBowlerPopUpResponse.get(currentInning) != null && mBowlerPopUpResponse.get(currentInning).bowlerList != null) {
            if (mBowlerPopUpResponse.get(currentInning).bowlerList.containsKey(playerId)) {
                return mBowlerPopUpResponse.get(currentInning).bowlerList.get(playerId);
            }
        }
        return null;
    }

    @Override
    public void cleanUp() {
        sMatchesManager = null;
        mMatchesConnectionManager = null;
        mCricketMatches = null;
        mMatchItem = null;
        mMatchesScoreCard = null;
        mBatsmenPopUpResponse = null;
        mBowlerPopUpResponse = null;
    }

    /**
     * Sets all four flags back to expanded.
     */
    public void resetExpandedSections() {
        mExpandedSections[0] = true;
        mExpandedSections[1] = true;
        mExpandedSections[2] = true;
        mExpandedSections[3] = true;
    }

    /**
     * Uses the key-163 template and returns with no request or callback when it is empty. The
     * response is stored only when its date list is non-empty; it is then filtered and the
     * callback fires. Empty dates or an error leave mCalendars unchanged, and the listener is
     * never called; errors are only logged.
     */
    public void downloadAndKeepDatesOfResultMatches(Context context, final BaseFragment.OnMatchDatesDownloadSuccess onDateSuccessSuccess) {
        String url = DataManager.INSTANCE.getCustomAPIURL(163);
        if (TextUtils.isEmpty(url)) return;
        mMatchesConnectionManager.downloadAndKeepDatesOfScheduleMatches(context, url,
                new Response.Listener<MatchScheduleOrHappendDatesResponseModel>() {
                    @Override
                    public void onResponse(MatchScheduleOrHappendDatesResponseModel response) {
                        if (response != null && response.getDates() != null && !response.getDates().isEmpty()) {
                            mCalendars = response;
                            mCalendars.filterMonthAndYearForResult();
                            onDateSuccessSuccess.OnMatchDatesDownloaded();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        com.cynera.ndtv.cricket.common.utilities.Log.d("Date list", "Issue while getting date list");
                    }
                });


    }

    /**
     * Returns false when no calendar or date list has been downloaded; otherwise the calendar
     * decides.
     */
    public boolean canLoadMoreFeeds() {
        boolean canLoadDates = false;
        if (mCalendars != null && mCalendars.getDates() != null) {
            canLoadDates = mCalendars.canLoadMoreFeed();
        }
        return canLoadDates;
    }

    /**
     * Returns null until dates have been downloaded.
     */
    public String getPrevioustMonthDateRange() {
        if (mCalendars != null) {
            return TimeUtility.getDateRangeInDDMMYYDDMMYYYYBackward(mCalendars.getPreviousMonthCal());
        }
        return null;
    }

    /**
     * Does nothing when no calendar exists, and mCalendars itself is kept.
     */
    public void clearAllDatesAndResultData() {
        if (mCalendars != null) {
            mCalendars.clearAllDatesAndResultData();
        }
    }

    /**
     * Storing -1 restores the fallback to the selected match's current inning.
     */
    public void setUserSelectedInningNow(int position) {
        mUserSelectedSpinnerPos = position;
    }

    /**
     * While unset, returns the selected match's current inning position, or 0 when no match is
     * selected.
     */
    public int getUserSelectedInningNow() {
        if (-1 == mUserSelectedSpinnerPos) {
            return getCurrentInningPos();
        } else return mUserSelectedSpinnerPos;
    }


    /**
     * Applies the same fallback to the commentary inning selection.
     */
    public int getUserSelectedCommenteryInningPosIf() {
        if (-1 == mUserSelectedCommentarySpinnerPos) {
            return getCurrentInningPos();
        } else return mUserSelectedCommentarySpinnerPos;
    }

    public void setUserSelectedCommentartyInningNow(int position) {
        mUserSelectedCommentarySpinnerPos = position;
    }


    public void setUserSelectedHighlighDayNow(int position) {
        mUserSelectedHighLightDayPos = position;
    }

    /**
     * Both branches return the stored value, which is -1 while unset.
     */
    public int getUserSelectedHighlighDayNowIf() {
        if (-1 == mUserSelectedHighLightDayPos) {
            return -1;
        } else return mUserSelectedHighLightDayPos;
    }

    /**
     * True only when there is no inning yet and Status equals "Match Abandoned" ignoring case. A
     * match abandoned after play began returns false.
     */
    public boolean isThisAbadonMatch() {
        boolean isAbandoned = false;
        if (null == getLiveMatchCurrentInning() && mMatchesScoreCard != null && mMatchesScoreCard.Matchdetail != null) {
            if ("Match Abandoned".equalsIgnoreCase(mMatchesScoreCard.Matchdetail.Status)) {
                isAbandoned = true;
            }
        }
        return isAbandoned;
    }

    /**
     * Returns the first team's players when its id matches ignoring case, and otherwise the second
     * team's. It expects exactly two teams, since any other id picks index 1, which throws when
     * there is only one team.
     */
    public ArrayList<PlayerDTO> getPlayingXI(String mTeamID) {
        if (mMatchesScoreCard == null || mMatchesScoreCard.teamsBaseDTO == null || mMatchesScoreCard.teamsBaseDTO.teamsList == null || mMatchesScoreCard.teamsBaseDTO.teamsList.isEmpty())
            return null;

        if (mMatchesScoreCard.teamsBaseDTO.teamsList.get(0).teamID.equalsIgnoreCase(mTeamID)) {
            return mMatchesScoreCard.teamsBaseDTO.teamsList.get(0).playersList;
        }
        return mMatchesScoreCard.teamsBaseDTO.teamsList.get(1).playersList;
    }


    public interface EntityDataLister {
        /**
         * error true comes with null data, and error false carries the entity.
         */
        void onDataEntityDataAvaibleListener(boolean error, EntityDataClass entityDataClass);
    }

    /**
     * retry(2) resubscribes up to twice, so there are three attempts before the error callback
     * gets (true, null). Each call disposes the previous CompositeDisposable and assigns a new one
     * to mDisposable, so clearData disposes only the latest one.
     */
    public void requestMatchNewsPhotoVideos(String mSelectedTeamIDFourCode, EntityDataLister listener) {
        // An empty code returns before the dispose, so an earlier request keeps running.
        if (TextUtils.isEmpty(mSelectedTeamIDFourCode)) return;
        if (mDisposable != null) mDisposable.dispose();
        mDisposable = new CompositeDisposable();
        Disposable disposable = ApiHelper.INSTANCE.requestEntityData(mSelectedTeamIDFourCode)
                .retry(2)
                .subscribe(etdc -> listener.onDataEntityDataAvaibleListener(false, etdc.getEntity()), e -> listener.onDataEntityDataAvaibleListener(true, null));
        mDisposable.add(disposable);
    }

    /**
     * Disposes the latest request's subscription. mDisposable is not set to null, and disposing it
     * again in the next request call has no further effect.
     */
    public void clearData() {
        if (mDisposable != null) mDisposable.dispose();
    }
}
