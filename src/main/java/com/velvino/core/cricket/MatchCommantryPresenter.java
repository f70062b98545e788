/*
 * Loads a match's score card and per-inning commentary over Volley and hands them to an attached
 * view, with optional filtering and a 30-second auto-refresh. getSelectedMatchAndCommantryData
 * fetches the score card once and parses it in parseScoreCard into mMatchesScoreCard, then chains
 * to fetchCommentary; later calls go straight to the commentary request. Each commentary response
 * replaces mCommentaryList via updateCommentaryList, which re-applies the last filter chosen in
 * filterOnCommentary before pushing data to the view. autoRefreshScore schedules a repeating
 * Runnable on a Handler that re-runs the same load, and pauseAutoRefresh removes it. Requests are
 * only issued while a view is attached.
 */
package com.velvino.core.cricket;

import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.cricket.dto.BattingDTO;
import com.velvino.core.cricket.dto.BowlingDTO;
import com.velvino.core.cricket.dto.CommentaryDTO;
import com.velvino.core.cricket.dto.HighlightsNotesDTO;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.cricket.dto.MatchesCommentaryDTO;
import com.velvino.core.cricket.dto.MatchesScoreCard;
import com.velvino.core.cricket.dto.PlayerDTO;
import com.velvino.core.cricket.dto.TeamsBaseDTO;
import com.velvino.core.cricket.dto.TeamsDTO;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchCommantryPresenter implements MatchCommantryContract.MatchCommantryPresenter {

    /**
     * Placeholder in the configured score card and commentary URLs, replaced with the match's
     * game_id.
     */
    private static final String REPLACEMENT_MATCH_ID = "@matchfile";
    /**
     * Delay between auto-refresh runs, in milliseconds (30 seconds).
     */
    private static final long AUTO_REFRESH_TIME = 30000;
    private Handler mHandler;
    /**
     * Set when an auto-refresh cycle starts; the success callbacks and pauseAutoRefresh clear it.
     */
    private boolean mIsRefreshing;
    private Runnable mRunnable;

    /**
     * Parsed score card; once non-null, later loads reuse it and only the commentary is requested
     * again.
     */
    private MatchesScoreCard mMatchesScoreCard;

    /**
     * Placeholder in the commentary URL, replaced with the inning number.
     */
    private static final String REPLACEMENT_INNING_NO = "@innings";

    /**
     * Text of the single entry shown when the commentary request returns 404; updateCommentaryList
     * also recognises a list made of just this entry.
     */
    private static final String CONS_NO_COMMENTARY = "There will be no commentary available for this game.";

    private MatchCommantryContract.MatchCommantryView mView;
    /**
     * Match whose data is loaded; set on every getSelectedMatchAndCommantryData call and reused by
     * auto-refresh and fetchCommentary.
     */
    private MatchItemModel mSelectedMatchData;
    /**
     * Inning last requested; fetchCommentary resolves -1 to the latest inning before storing it
     * here.
     */
    private int mSelectedMatchInning;
    /**
     * Last filter selected, 0 meaning none; kept so refreshed commentary is filtered the same way.
     */
    private int mFilterType;

    /**
     * Full, unfiltered commentary of the current inning; filtered views are built as new lists and
     * never replace it.
     */
    private ArrayList<CommentaryDTO> mCommentaryList = new ArrayList<>();

    @Override
    public void attachView(MatchCommantryContract.MatchCommantryView view) {
        this.mView = view;
    }

    @Override
    public void autoRefreshScore(int selectedMatchInning) {
        // A new cycle starts only when no handler exists and no refresh is flagged, so repeated
        // calls do not stack runnables; pauseAutoRefresh resets both.
        if (!mIsRefreshing && mHandler == null) {
            // The no-argument Handler posts to the Looper of the calling thread, so this must be
            // called on a thread that has a Looper, normally the main thread.
            mHandler = new Handler();
            mIsRefreshing = true;
            mSelectedMatchInning = selectedMatchInning;
            mRunnable = new Runnable() {
                @Override
                public void run() {

                    // Uses the stored match and inning, so an inning resolved by fetchCommentary
                    // is the one the next run requests.
                    getSelectedMatchAndCommantryData(mSelectedMatchData, mSelectedMatchInning);
                    // Re-posts itself, giving one run every 30 seconds until pauseAutoRefresh
                    // removes the callback.
                    mHandler.postDelayed(mRunnable, AUTO_REFRESH_TIME);
                }
            };
            // The first run happens after the delay, not immediately.
            mHandler.postDelayed(mRunnable, AUTO_REFRESH_TIME);
        }
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    @Override
    public void cleanUp() {

    }

    @Override
    public void filterOnCommentary(int filterType) {

        ArrayList<CommentaryDTO> filteredList = new ArrayList<>();

        // Without a view the filter type is not recorded either, so a later refresh keeps the
        // previous filter.
        if (mView == null) {
            return;
        }
        this.mFilterType = filterType;

        // Maps the filter type to a value matched by filterCommentary: 1 fours, 2 sixes, 3
        // wickets, 4 wides, 5 no-balls; 0 shows the full list and any other value does nothing.
        switch (filterType) {

            case 1: {
                filteredList = filterCommentary("4");
                mView.updateDataOnUI(filteredList, mMatchesScoreCard, false);
            }
            break;
            case 2: {
                filteredList = filterCommentary("6");
                mView.updateDataOnUI(filteredList, mMatchesScoreCard, false);
            }
            break;
            case 3: {
                filteredList = filterCommentary("");
                mView.updateDataOnUI(filteredList, mMatchesScoreCard, false);
            }
            break;
            case 4: {
                filteredList = filterCommentary("wd");
                mView.updateDataOnUI(filteredList, mMatchesScoreCard, false);
            }
            break;
            case 5: {
                filteredList = filterCommentary("nb");
                mView.updateDataOnUI(filteredList, mMatchesScoreCard, false);
            }
            break;

            case 0:
                // An empty list is not pushed, so the view keeps what it showed before.
                if (mCommentaryList != null && !mCommentaryList.isEmpty()) {
                    mView.updateDataOnUI(mCommentaryList, mMatchesScoreCard, false);
                }
        }

    }

    @Override
    public void getSelectedMatchAndCommantryData(MatchItemModel selectedMatchData, final int selectedMatchInning) {

        this.mSelectedMatchData = selectedMatchData;
        // The score card is fetched only on the first load; afterwards only the commentary is
        // requested.
        if (mMatchesScoreCard == null) {
            if (selectedMatchData != null && !TextUtils.isEmpty(selectedMatchData.game_id)) {
                String strUrl = ConfigManager.getInstance().getCustomApiUrl("cricket_scorecard");
                if (!TextUtils.isEmpty(strUrl)) {

                    if (mView != null) {
                        mView.showProgress(true);
                        // Fills the match id into the URL template, e.g. game_id 123 replaces
                        // every @matchfile in the template with 123.
                        strUrl = strUrl.replace(REPLACEMENT_MATCH_ID, selectedMatchData.game_id);
                        final StringRequest stringRequest = new StringRequest(Request.Method.GET, strUrl, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                if (response != null) {
                                    parseScoreCard(response);
                                    // The commentary is requested only after the score card is
                                    // parsed, so fetchCommentary can resolve inning -1 from its
                                    // inning count.
                                    fetchCommentary(selectedMatchInning);

                                } else if (mView != null) {
                                    mView.showError("Some error occured");
                                }
                                if (mView != null) {
                                    mView.showProgress(false);
                                }
                                mIsRefreshing = false;
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                LogUtils.LOGD("MATCH_DETAIL", "Some error occured" + error.getMessage());
                                if (mView != null) {
                                    mView.showError("Some error occured");
                                    mView.showProgress(false);
                                }
                            }
                        }
                        );
                        // Requests for both the score card and the commentary carry this tag on
                        // the shared queue.
                        stringRequest.setTag("MATCH_DETAIL");
                        VolleyRequestQueue.getInstance().addToRequestQueue(stringRequest);

                    }

                }
            }
        } else {

            fetchCommentary(selectedMatchInning);

        }

    }

    /**
     * Loads the commentary of the given inning; -1 means the latest inning of the score card.
     */
    public final void fetchCommentary(int selectedMatchInning) {

        // Nothing is requested without a match id, so this relies on
        // getSelectedMatchAndCommantryData having stored the match first.
        if (mSelectedMatchData != null && !TextUtils.isEmpty(mSelectedMatchData.game_id)) {
            // -1 asks for the latest inning: with a score card listing 2 innings, inning 2 is
            // requested; without a score card, -1 is sent as is.
            if (-1 == selectedMatchInning) {
                if (mMatchesScoreCard != null && mMatchesScoreCard.getMatchInnings() != null) {
                    selectedMatchInning = mMatchesScoreCard.getMatchInnings().size();
                }
            }
            mSelectedMatchInning = selectedMatchInning;
            String strUrl = ConfigManager.getInstance().getCustomApiUrl("cricket_commentary");
            if (!TextUtils.isEmpty(strUrl)) {

                if (mView != null) {
                    mView.showProgress(true);
                    strUrl = strUrl.replace(REPLACEMENT_MATCH_ID, mSelectedMatchData.game_id);
                    strUrl = strUrl.replace(REPLACEMENT_INNING_NO, String.valueOf(selectedMatchInning));
                    final GsonObjectRequest commentaryRequest = new GsonObjectRequest<>(
                            strUrl,
                            MatchesCommentaryDTO.class,
                            new Response.Listener<MatchesCommentaryDTO>() {
                                @Override
                                public void onResponse(MatchesCommentaryDTO response) {

                                    if (response != null) {

                                        updateCommentaryList(response);

                                    } else if (mView != null) {
                                        mView.showError("Some error occured");
                                    }
                                    if (mView != null) {
                                        mView.showProgress(false);
                                    }
                                    // Cleared after a successful commentary response; the error
                                    // path leaves the flag as it was.
                                    mIsRefreshing = false;
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            LogUtils.LOGD("MATCH_DETAIL", "Some error occured" + volleyError.getMessage());
                            if (mView != null) {
                                mView.showError("Some error occured");
                                mView.showProgress(false);
                                // A 404 is treated as no commentary for this inning: after the
                                // error message the view gets a single placeholder entry with the
                                // flag set to true.
                                if (volleyError.networkResponse != null && 404 == volleyError.networkResponse.statusCode) {

                                    CommentaryDTO commentaryDTO = new CommentaryDTO();
                                    commentaryDTO.Commentary = CONS_NO_COMMENTARY;
                                    ArrayList<CommentaryDTO> list = new ArrayList<CommentaryDTO>();
                                    list.add(commentaryDTO);
                                    mView.updateDataOnUI(list, mMatchesScoreCard, true);

                                }
                            }
                        }
                    });
                    commentaryRequest.setTag("MATCH_DETAIL");
                    VolleyRequestQueue.getInstance().addToRequestQueue(commentaryRequest);

                }
            }
        }

    }

    public final ArrayList<CommentaryDTO> filterCommentary(String runs) {
        ArrayList<CommentaryDTO> filteredCommentary = new ArrayList<>();
        // Keeps the order of mCommentaryList; a ball matches when its Runs or Detail equals the
        // filter ignoring case, e.g. filter "wd" matches a Detail of "WD".
        if (mCommentaryList != null && !mCommentaryList.isEmpty()) {
            Iterator<CommentaryDTO> iterator = mCommentaryList.iterator();
            while (iterator.hasNext()) {
                CommentaryDTO commentaryListed = iterator.next();
                // An empty filter selects the wicket balls
                if (TextUtils.isEmpty(runs)) {
                    if (commentaryListed.Iswicket) {
                        filteredCommentary.add(commentaryListed);
                    }

                } else if (commentaryListed.Runs.equalsIgnoreCase(runs) || commentaryListed.Detail.equalsIgnoreCase(runs)) {
                    filteredCommentary.add(commentaryListed);
                }

            }
        }

        return filteredCommentary;
    }


    /**
     * Replaces mCommentaryList with the response's Commentary entries and shows them, re-applying
     * the current filter if one is set.
     */
    public final void updateCommentaryList(MatchesCommentaryDTO mMatchesCommentaryDTO) {

        if (mCommentaryList != null) {
            mCommentaryList.clear();
            mCommentaryList.addAll(mMatchesCommentaryDTO.Commentary);
        }

        // With a filter active the view receives only the filtered list built by
        // filterOnCommentary.
        if (mFilterType != 0) {

            filterOnCommentary(mFilterType);
        } else if (mView != null) {
            // A list holding only the no-commentary text is flagged true, the same flag the 404
            // path in fetchCommentary sends.
            if (mCommentaryList.size() == 1 && mCommentaryList.get(0).Commentary.equalsIgnoreCase(CONS_NO_COMMENTARY)) {
                mView.updateDataOnUI(mCommentaryList, mMatchesScoreCard, true);

            } else {
                mView.updateDataOnUI(mCommentaryList, mMatchesScoreCard, false);
            }
        }

    }

    /**
     * Parses the score card twice: Gson maps the whole body onto MatchesScoreCard, and org.json
     * extracts the Teams and Notes objects, which are then rebuilt by hand into teamsBaseDTO and
     * highlightsList.
     */
    public final void parseScoreCard(String response) {

        Gson gson = null;

        String playerListData = "";
        String highlightsList = "";

        try {
            gson = new Gson();
            mMatchesScoreCard = gson.fromJson(response, MatchesScoreCard.class);
            JSONObject jsonObject = new JSONObject(response);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Key names are matched ignoring case; the objects are kept as JSON text and
                // parsed again below.
                if (key.equalsIgnoreCase("Teams")) {
                    playerListData = jsonObject.optJSONObject(key).toString();
                } else if (key.equalsIgnoreCase("Notes")) {
                    highlightsList = jsonObject.getJSONObject(key).toString();
                }

            }
        } catch (JsonSyntaxException e) {
            if (mView != null) {
                mView.showError("Error occured");
            }
            e.printStackTrace();
            return;
        } catch (JsonParseException e) {
            if (mView != null) {
                mView.showError("Error occured");
            }
            e.printStackTrace();
            return;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mMatchesScoreCard == null) {
            return;
        }
        // Lists are recreated on every parse, so a missing Notes or Teams object leaves them empty
        // rather than null: new JSONObject("") throws a JSONException that the matching catch
        // logs.
        mMatchesScoreCard.highlightsList = new ArrayList<>();
        mMatchesScoreCard.teamsBaseDTO = new TeamsBaseDTO();
        mMatchesScoreCard.teamsBaseDTO.teamsList = new ArrayList<>();
        try {
            // Notes maps an inning number to an array of highlight strings; each key becomes one
            // HighlightsNotesDTO with inningID parsed from the key.
            JSONObject jsonHighlights = new JSONObject(highlightsList);
            Iterator<String> iterator = jsonHighlights.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                JSONArray jsonArray = jsonHighlights.getJSONArray(key);
                HighlightsNotesDTO highlightsNotesDTO = new HighlightsNotesDTO();
                highlightsNotesDTO.inningID = Integer.parseInt(key);
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add(i, jsonArray.getString(i));
                }

                highlightsNotesDTO.highlightsArray = new ArrayList<>();
                highlightsNotesDTO.highlightsArray.addAll(list);
                mMatchesScoreCard.highlightsList.add(highlightsNotesDTO);
            }
            if (mMatchesScoreCard != null && mMatchesScoreCard.highlightsList != null && !mMatchesScoreCard.highlightsList.isEmpty()) {
                // Ordered by HighlightsNotesDTO's own comparison, since Collections.sort requires
                // its elements to be Comparable.
                Collections.sort(mMatchesScoreCard.highlightsList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {

            // Teams maps a team id to an object with Name_Full, Name_Short and Players, where
            // Players maps a player id to that player's details.
            JSONObject jsonPlayerListData = new JSONObject(playerListData);
            Iterator<String> jsonPlayerItr = jsonPlayerListData.keys();
            while (jsonPlayerItr.hasNext()) {
                String teamID = jsonPlayerItr.next();
                // A JSONException for a player or team skips only that player or team.
                try {
                    JSONObject jsonObject = jsonPlayerListData.optJSONObject(teamID);
                    TeamsDTO team = new TeamsDTO();
                    team.teamFullName = jsonObject.getString("Name_Full");
                    team.teamShortName = jsonObject.getString("Name_Short");
                    team.teamID = teamID;
                    String playersList = jsonObject.getString("Players");
                    JSONObject jsonPlayers = new JSONObject(playersList);
                    Iterator<String> playerIdIterator = jsonPlayers.keys();
                    team.playersList = new ArrayList<>();
                    while (playerIdIterator.hasNext()) {
                        PlayerDTO playerDTO = new PlayerDTO();
                        String playerID = playerIdIterator.next();
                        try {
                            JSONObject json = jsonPlayers.optJSONObject(playerID);
                            playerDTO.Position = json.getString("Position");
                            playerDTO.Name_Full = json.getString("Name_Full");
                            playerDTO.Player_Id = playerID;
                            // Batting and Bowling are nested objects read back as JSON text and
                            // mapped with the same Gson instance.
                            playerDTO.Batting = gson.fromJson(json.getString("Batting"), BattingDTO.class);
                            playerDTO.Bowling = gson.fromJson(json.getString("Bowling"), BowlingDTO.class);
                            // Captain and keeper flags are optional and keep the PlayerDTO
                            // defaults when absent.
                            if (json.has("Iscaptain")) {
                                playerDTO.Iscaptain = json.getBoolean("Iscaptain");
                            }
                            if (json.has("Iskeeper")) {
                                playerDTO.Iskeeper = json.getBoolean("Iskeeper");
                            }
                            team.playersList.add(playerDTO);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    mMatchesScoreCard.teamsBaseDTO.teamsList.add(team);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void pauseAutoRefresh() {
        // Only acts when a cycle is running; nulling the handler lets autoRefreshScore start a new
        // one.
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler = null;
            mIsRefreshing = false;
        }
    }
}
