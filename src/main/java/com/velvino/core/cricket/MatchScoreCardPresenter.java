/*
 * Fetches one cricket match's scorecard with Volley, parses it into DTOs and hands it to an
 * attached view, and can re-fetch it every 30 seconds. getSelectedMatchAndScoreCardData stores the
 * match, builds the URL from the configured cricket_scorecard API and the game id, and queues a
 * string request. Its success listener runs parseScoreCard, which rewrites team data from any
 * cached delay item before calling updateDataOnUI. checkForMatchDelayData downloads per-series
 * delay content, keyed by series_id, and caches the item that matches the selected match so later
 * parses reuse it. attachView must come first, because a null view stops a fetch and drops a
 * response.
 */
package com.velvino.core.cricket;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.cricket.dto.BattingDTO;
import com.velvino.core.cricket.dto.BowlingDTO;
import com.velvino.core.cricket.dto.CricketContentItem;
import com.velvino.core.cricket.dto.FallofWicketsDTO;
import com.velvino.core.cricket.dto.HighlightsNotesDTO;
import com.velvino.core.cricket.dto.InningsDTO;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.cricket.dto.MatchesScoreCard;
import com.velvino.core.cricket.dto.PlayerDTO;
import com.velvino.core.cricket.dto.PlayingTeamsModel;
import com.velvino.core.cricket.dto.TeamsBaseDTO;
import com.velvino.core.cricket.dto.TeamsDTO;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for Cricket Score Card screen.
 *
 * @see MatchScoreCardContract.MatchScoreCardView
 */
public class MatchScoreCardPresenter implements MatchScoreCardContract.MatchesPresenter {
    private static final String REPLACEMENT_MATCH_ID = "@matchfile";
    /**
     * Key passed to ConfigManager.getCustomApiUrl to find the delay-content endpoint.
     */
    private static final String DELAY_MATCH_SCORE_CUSTOM_API = "cricket_content_detail";

    /**
     * 30 * 1000 = 30000 ms: the wait before the first refresh and between later ones.
     */
    private static final long AUTO_REFRESH_TIME = 30 * 1000;
    private MatchScoreCardContract.MatchScoreCardView mView;
    /**
     * Works with mHandler to stop autoRefreshScore starting a second loop; the success listener
     * and pauseAutoRefresh set it false, but a non-null mHandler still blocks a restart.
     */
    private boolean mIsRefreshing;
    /**
     * Null when no refresh loop is scheduled; the runnable checks it before posting itself again.
     */
    private Handler mHandler;
    private Runnable mRunnable;
    /**
     * Last match passed to getSelectedMatchAndScoreCardData; each refresh fetches it again, and
     * its series_id selects the delay item.
     */
    private MatchItemModel mSelectedMatchData;
    /**
     * Parsed "data" array of the delay endpoint: a list of maps from series id to content item.
     */
    private List<HashMap<String, CricketContentItem>> mDelayScoreData;
    /**
     * Delay item that matched the selected series; once set, checkForMatchDelayData makes no
     * request, and cleanUp does not clear it.
     */
    private CricketContentItem mSelectedMatchDelayData;

    @Override
    public void attachView(MatchScoreCardContract.MatchScoreCardView view) {
        this.mView = view;
    }

    @Override
    public void autoRefreshScore() {

        // Starts a loop only when none exists; the runnable reads mSelectedMatchData on each run,
        // so it fetches whatever match was requested last.
        if (!mIsRefreshing && mHandler == null) {
            mHandler = new Handler();
            mIsRefreshing = true;
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    getSelectedMatchAndScoreCardData(mSelectedMatchData);
                    // Reposts only while mHandler is set, so the loop ends once pauseAutoRefresh
                    // or cleanUp has cleared it.
                    if (mHandler != null) {
                        mHandler.postDelayed(mRunnable, AUTO_REFRESH_TIME);
                    }
                }
            };
            // The first run also waits the full interval; this method fetches nothing straight
            // away.
            mHandler.postDelayed(mRunnable, AUTO_REFRESH_TIME);
        }

        Log.d("", "autoRefreshScore: ");
    }

    /**
     * Util function to get Delay data of the match if any.
     */
    @Override
    public void checkForMatchDelayData() {

        // A cached item is shown again without a network call.
        if (mSelectedMatchDelayData != null) {
            showMatchDelayData();
        } else {
            String url = ConfigManager.getInstance().getCustomApiUrl(DELAY_MATCH_SCORE_CUSTOM_API);

            // With no configured endpoint, no delay data is loaded and the view hears nothing.
            if (TextUtils.isEmpty(url)) {
                Log.d(MatchScoreCardPresenter.class.getSimpleName(), "checkForMatchDelayData: Delay url is null");
                return;
            }

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            if (response != null && response.has("data")) {
                                try {
                                    // A TypeToken keeps the generic list-of-maps type at runtime;
                                    // {"data":[{"12":{...}}]} yields one map keyed "12".
                                    Type type = new TypeToken<List<HashMap<String, CricketContentItem>>>() {
                                    }.getType();
                                    final Gson gson = new Gson();
                                    mDelayScoreData = gson.fromJson(response.getJSONArray("data").toString(),
                                            type);

                                    // Showing needs a series id to look up; otherwise the list is
                                    // kept and nothing is shown yet.
                                    if (mSelectedMatchData != null && mSelectedMatchData.series_id != null) {
                                        showMatchDelayData();
                                    }

                                    Log.d(MatchScoreCardPresenter.class.getSimpleName(), "onResponse: Got content details");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Failures are only logged; the view is not told.
                    Log.d(MatchScoreCardPresenter.class.getSimpleName(), "onErrorResponse: On Error ");
                }
            });
            VolleyRequestQueue.getInstance().addToRequestQueue(jsonObjectRequest);
        }

    }

    @Override
    public void cleanUp() {
        // Drops the loop references and the selected match; mIsRefreshing and the cached delay
        // data stay as they are.
        mRunnable = null;
        mHandler = null;
        mSelectedMatchData = null;
    }

    @Override
    public void detachView() {
        // The view is cleared first, so responses still in flight see a null view and are dropped.
        this.mView = null;
        cleanUp();
    }

    /**
     * Callback to handle the success from web service.
     */
    protected class ScoreCardResponseListener implements Response.Listener<String> {

        @Override
        public void onResponse(String response) {
            // View detached: clear the flag so a later autoRefreshScore is not blocked by it, and
            // skip parsing.
            if (mView == null) {
                mIsRefreshing = false;
                return;
            }
            if (response == null) {
                mView.showError("Some error occured");
            } else {
                parseScoreCard(response);
            }
            // Progress is hidden after both the error and the parse path.
            mView.showProgress(false);
            mIsRefreshing = false;
        }
    }

    /**
     * Callback to handle the failure from web service.
     */
    protected class ScoreCardErrorListener implements Response.ErrorListener {

        @Override
        public void onErrorResponse(VolleyError error) {
            // Unlike the success listener, this one leaves mIsRefreshing unchanged.
            LogUtils.LOGD("MATCH_DETAIL", "Some error occured" + error.getMessage());
            if (mView != null) {
                mView.showError("Some error occured");
                mView.showProgress(false);
            }
        }
    }

    /**
     * Complete the Download Url using game_id and the cricket_scorecard custom API.
     *
     * @param matchData MatchItemModel object containing match details
     * @see MatchItemModel
     */
    @Override
    public void getSelectedMatchAndScoreCardData(MatchItemModel matchData) {

        // Stored before validation, so a null or id-less match still replaces the one the refresh
        // loop fetches.
        mSelectedMatchData = matchData;

        if (matchData == null
                || TextUtils.isEmpty(matchData.game_id)) {
            return;
        }

        String url = ConfigManager.getInstance().getCustomApiUrl("cricket_scorecard");

        // Without an endpoint or a view, no request is made and progress is not shown.
        if (TextUtils.isEmpty(url) || mView == null) {
            return;
        }
        mView.showProgress(true);
        // String.replace swaps every occurrence of the token.
        url = url.replace(REPLACEMENT_MATCH_ID, matchData.game_id);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new ScoreCardResponseListener(), new ScoreCardErrorListener());
        // The tag lets Volley's queue cancel these requests as a group.
        stringRequest.setTag("MATCH_DETAIL");
        VolleyRequestQueue.getInstance().addToRequestQueue(stringRequest);
    }


    /**
     * Remove .png from url/flag.
     *
     * @param url Team flag with .png.
     * @return Team flag without .png.
     */
    public final String stripPngSuffix(String url) {
        // Cuts at the first ".png": "flags/ind.png" gives "flags/ind" and "a.png.png" gives "a";
        // null, empty or png-free input comes back unchanged.
        String removePngString = url;
        if (!TextUtils.isEmpty(url)) {
            if (url.contains(".png")) {
                removePngString = url.substring(0, url.indexOf(".png"));
            } else {
                removePngString = url;
            }
        }
        return removePngString;
    }

    public final void showMatchDelayData() {
        // Checks every map for the selected series id; each hit overwrites the cached item and
        // calls the view, so the last hit stays cached. Needs mDelayScoreData, mSelectedMatchData
        // and mView to be set.
        for (HashMap<String, CricketContentItem> data : mDelayScoreData) {
            if (data.get(mSelectedMatchData.series_id) != null) {
                CricketContentItem item = data.get(mSelectedMatchData.series_id);
                if (item != null) {
                    mSelectedMatchDelayData = item;
                    CricketContentItem.DisclaimerItem disclaimer = null;
                    boolean hasDisclaimer = false;
                    // Only the first disclaimer is passed on; with none, the flag is false and the
                    // message is "".
                    if (item.disclaimer != null && !item.disclaimer.isEmpty()) {
                        disclaimer = item.disclaimer.get(0);
                        hasDisclaimer = true;
                    }
                    // A delayScoreOn of 1 turns the delay on; any other value turns it off.
                    mView.onMatchDelayDataAvailable((1 == item.delayScoreOn), item.delayMessage, hasDisclaimer
                            , hasDisclaimer ? disclaimer.message : "");
                }
            }
        }
    }

    @Override
    public void pauseAutoRefresh() {
        // Removes the pending run and clears the handler, so a run in progress does not repost and
        // autoRefreshScore can start a new loop.
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler = null;
            mIsRefreshing = false;
        }
    }

    /**
     * Process the response string and update the data on View.
     *
     * @param response JSON String from web service.
     */
    public final void parseScoreCard(String response) {

        //Parsing and fill the JSON data in to Java Objects.
        MatchesScoreCard matchScorecard = null;
        // Gson fills the fields it can map; Teams and Notes are then parsed by hand because their
        // keys are ids, not fixed names.
        Gson gson;
        try {
            gson = new Gson();
            matchScorecard = gson.fromJson(response, MatchesScoreCard.class);
        } catch (JsonSyntaxException jsonSyntaxException) {
            mView.showError("Error occured");
            jsonSyntaxException.printStackTrace();
            return;
        } catch (JsonParseException jsonParseException) {
            mView.showError("Error occured");
            jsonParseException.printStackTrace();
            return;
        }
        // Gson returns null for input with no JSON value, such as an empty body.
        if (matchScorecard == null) {
            mView.showError("Error occured");
            return;
        }

        // These stay empty when a key is absent; new JSONObject("") then throws, and that section
        // is skipped.
        String teamString = "";
        String noteString = "";

        try {
            JSONObject jsonObject = new JSONObject(response);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Keys are matched ignoring case, so "teams" also works; if two keys differ only
                // in case, the one iterated later wins.
                if (key.equalsIgnoreCase("Teams")) {
                    JSONObject object = jsonObject.optJSONObject(key);
                    teamString = object.toString();
                } else if (key.equalsIgnoreCase("Notes")) {
                    JSONObject object = jsonObject.optJSONObject(key);
                    noteString = object.toString();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // These lists replace anything Gson may have put in the same fields.
        matchScorecard.highlightsList = new ArrayList<HighlightsNotesDTO>();

        matchScorecard.teamsBaseDTO = new TeamsBaseDTO();

        matchScorecard.teamsBaseDTO.teamsList = new ArrayList<TeamsDTO>();

        // Notes has the shape {"1":["...","..."],"2":[...]}; each key becomes the inning id, so
        // "2" gives inningID 2.
        try {
            JSONObject json = new JSONObject(noteString);
            Iterator<String> iterator = json.keys();

            while (iterator.hasNext()) {
                String key = iterator.next();
                JSONArray jsonArray = json.getJSONArray(key);

                HighlightsNotesDTO highlightsDTO = new HighlightsNotesDTO();
                highlightsDTO.inningID = Integer.parseInt(key);

                List<String> highlights = new ArrayList<String>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    highlights.add(i, jsonArray.getString(i));
                }

                highlightsDTO.highlightsArray = new ArrayList<String>();
                highlightsDTO.highlightsArray.addAll(highlights);

                matchScorecard.highlightsList.add(highlightsDTO);
            }

            // The order comes from HighlightsNotesDTO's compareTo.
            if (null != matchScorecard.highlightsList && !matchScorecard.highlightsList.isEmpty())
                Collections.sort(matchScorecard.highlightsList);

        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        // A JSONException for a player or team skips only that player or team; the remaining
        // teams and the Equation rewrite below still run.
        try {
            // Teams has the shape team id → {Name_Full, Name_Short, Players: {player id →
            // {Position, Name_Full, Batting, Bowling, ...}}}.
            JSONObject json = new JSONObject(teamString);
            Iterator<String> iterator = json.keys();

            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    JSONObject jsonObject = json.optJSONObject(key);

                    TeamsDTO teams = new TeamsDTO();
                    teams.teamFullName = jsonObject.getString("Name_Full");
                    teams.teamShortName = jsonObject.getString("Name_Short");
                    teams.teamID = key;

                    String players = jsonObject.getString("Players");
                    JSONObject object = new JSONObject(players);
                    Iterator<String> playerIdIterator = object.keys();

                    teams.playersList = new ArrayList<PlayerDTO>();
                    while (playerIdIterator.hasNext()) {
                        PlayerDTO playerDTO = new PlayerDTO();
                        String playerKey = playerIdIterator.next();
                        try {
                            JSONObject playerJson = object.optJSONObject(playerKey);
                            playerDTO.Position = playerJson.getString("Position");
                            playerDTO.Name_Full = playerJson.getString("Name_Full");
                            // The player id comes from the JSON key, not from a field.
                            playerDTO.Player_Id = playerKey;

                            String BattingString = playerJson.getString("Batting");
                            // Batting and Bowling are required; a missing one throws JSONException
                            // and drops only this player.
                            playerDTO.Batting = gson.fromJson(BattingString, BattingDTO.class);

                            String BowlingString = playerJson.getString("Bowling");
                            playerDTO.Bowling = gson.fromJson(BowlingString, BowlingDTO.class);

                            // Both flags are optional; when absent, the DTO keeps its default.
                            if (playerJson.has("Iscaptain"))
                                playerDTO.Iscaptain = playerJson.getBoolean("Iscaptain");

                            if (playerJson.has("Iskeeper"))
                                playerDTO.Iskeeper = playerJson.getBoolean("Iskeeper");

                            teams.playersList.add(playerDTO);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    matchScorecard.teamsBaseDTO.teamsList.add(teams);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Runs only after delay content has matched. Teams are matched by numeric id, and the
            // original name is swapped for the delay name: with team1 id 7, originalName "Team A"
            // and item {id "7", name "Alpha"}, "Team A need 20" becomes "Alpha need 20". Needs at
            // least two participants.
            if (mSelectedMatchDelayData != null && matchScorecard.Matchdetail != null) {
                String matchDetails = matchScorecard.Matchdetail.Equation;
                PlayingTeamsModel team1 = mSelectedMatchData.participants.get(0);
                PlayingTeamsModel team2 = mSelectedMatchData.participants.get(1);
                if (!TextUtils.isEmpty(matchDetails) && !TextUtils.isEmpty(team1.originalName) && !TextUtils.isEmpty(team2.originalName)) {
                    for (CricketContentItem.TeamItem item : mSelectedMatchDelayData.teams) {

                        // String.replace throws on a null replacement, so nameless items are
                        // skipped.
                        if (item.name == null) {
                            continue;
                        }
                        if (Integer.parseInt(item.id) == team1.id) {
                            matchScorecard.Matchdetail.Equation = matchScorecard.Matchdetail.Equation.replace(team1.originalName, item.name);
                        } else if (Integer.parseInt(item.id) == team2.id) {
                            matchScorecard.Matchdetail.Equation = matchScorecard.Matchdetail.Equation.replace(team2.originalName, item.name);
                        }
                    }
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        //update flags and names if match data is delayed.
        updateTeamsFromDelayData();

        //Update fall of wickets position as required by UI.
        if (null != matchScorecard.Innings && !matchScorecard.Innings.isEmpty()) {
            for (InningsDTO inningsDTO : matchScorecard.Innings) {
                if (null != inningsDTO && null != inningsDTO.FallofWickets && !inningsDTO.FallofWickets.isEmpty()) {
                    // The counter is increased before it is assigned, so positions start at 1: the
                    // first fall gets 1 and the third gets 3.
                    for (int i = 0; i < inningsDTO.FallofWickets.size(); ) {
                        FallofWicketsDTO wicketsDTO = inningsDTO.FallofWickets.get(i);
                        i++;
                        wicketsDTO.wicketDownPos = i;
                    }
                }
            }
        }

        //Update UI
        mView.updateDataOnUI(mSelectedMatchData, matchScorecard);
    }

    /**
     * Update Team information if match data is delayed.
     */
    public final void updateTeamsFromDelayData() {
        // Changes the first two participants in place. For each delay team whose numeric id equals
        // a participant id, non-empty delay values replace the current flag, short name and name.
        // The flag loses ".png" even when kept: an empty item flag with team1 flag "ind.png"
        // leaves "ind". Team1 is checked first, so an id equal to both updates only team1.
        if (mSelectedMatchDelayData != null && mSelectedMatchData != null) {
            PlayingTeamsModel team1 = mSelectedMatchData.participants.get(0);
            PlayingTeamsModel team2 = mSelectedMatchData.participants.get(1);
            String placeHolderImage;
            String teamAbbr;
            String teamName;
            for (CricketContentItem.TeamItem teamItem : mSelectedMatchDelayData.teams) {

                if (Integer.parseInt(teamItem.id) == team1.id) {
                    placeHolderImage = !TextUtils.isEmpty(teamItem.flag)? teamItem.flag : team1.flag;
                    teamAbbr = !TextUtils.isEmpty(teamItem.shortName)? teamItem.shortName : team1.short_name;
                    teamName = !TextUtils.isEmpty(teamItem.name)? teamItem.name : team1.name;
                    team1.flag = stripPngSuffix(placeHolderImage);
                    team1.short_name = teamAbbr;
                    team1.name = teamName;
                } else if (Integer.parseInt(teamItem.id) == team2.id) {
                    placeHolderImage = !TextUtils.isEmpty(teamItem.flag)? teamItem.flag : team2.flag;
                    teamAbbr = !TextUtils.isEmpty(teamItem.shortName)? teamItem.shortName : team2.short_name;
                    teamName = !TextUtils.isEmpty(teamItem.name)? teamItem.name : team2.name;
                    team2.flag = stripPngSuffix(placeHolderImage);
                    team2.short_name = teamAbbr;
                    team2.name = teamName;
                }
            }
        }
    }
}
