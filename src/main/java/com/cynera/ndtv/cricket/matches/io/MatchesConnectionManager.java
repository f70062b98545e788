/*
 * Builds Volley requests for the match screens and queues each one on the shared VolleyHelper
 * queue through add(). Most replies are parsed by GsonRequest into the DTO class named in the
 * call, while the scorecard arrives as plain text. Feeds tied to the selected match get their URL
 * from selectedMatchUrl, which reads MatchesManager's selected match at the moment of the call, so
 * a match must be selected before these methods run. Ground info instead fills @matchid from the
 * match code it is given. The remaining feeds take a ready URL from the caller.
 */
package com.cynera.ndtv.cricket.matches.io;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cynera.ndtv.cricket.common.CricketApplication;
import com.cynera.ndtv.cricket.common.io.GsonRequest;
import com.cynera.ndtv.cricket.common.io.VolleyHelper;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.utilities.UrlUtility;
import com.cynera.ndtv.cricket.matches.MatchesManager;
import com.cynera.ndtv.cricket.matches.dto.BatsmanPopUpDTO;
import com.cynera.ndtv.cricket.matches.dto.BowlerPopUpDTO;
import com.cynera.ndtv.cricket.matches.dto.GroundImageInfoDTO;
import com.cynera.ndtv.cricket.matches.dto.GroundInfoDTO;
import com.cynera.ndtv.cricket.matches.dto.HeadToHeadDTO;
import com.cynera.ndtv.cricket.matches.dto.MatchInfoDTO;
import com.cynera.ndtv.cricket.matches.dto.MatchItem;
import com.cynera.ndtv.cricket.matches.dto.MatchScheduleOrHappendDatesResponseModel;
import com.cynera.ndtv.cricket.matches.dto.MatchesCommentaryDTO;
import com.cynera.ndtv.cricket.matches.dto.MatchesDTO;
import com.cynera.ndtv.cricket.matches.dto.OverComparisonDTO;
import com.cynera.ndtv.cricket.matches.dto.PlayerMappingDTO;

/**
 * Volley requests for the match feeds. Per-match feeds are custom API URL templates filled with the
 * selected match's id (@matchid) and, for the pop-ups, the innings number (@inningnumber).
 */
public class MatchesConnectionManager {

    /** Custom APIs of the per-match feeds. */
    public static final int KEY_MATCH_INFO = 140;
    /**
     * Each key is passed to DataManager.getCustomAPIURL to fetch that feed's URL template.
     */
    public static final int KEY_HEAD_TO_HEAD = 141;
    public static final int KEY_GROUND_INFO = 142;
    public static final int KEY_BATSMEN_POP_UP = 144;
    public static final int KEY_BOWLER_POP_UP = 145;
    public static final int KEY_OVER_COMPARISON = 146;

    /**
     * These tokens are replaced in a custom API template. selectedMatchUrl passes its values in
     * the same order: the game id first, then the innings number, which is an empty string for
     * feeds that cover the whole match.
     */
    private static final String[] MATCH_AND_INNING = {"@matchid", "@inningnumber"};

    public void getMatchesList(Context context, String url, Response.Listener<MatchesDTO> listener, Response.ErrorListener errorListener) {
        // The caller supplies the full list URL, and the reply is parsed into MatchesDTO.
        add(context, new GsonRequest<>(Request.Method.GET, url, MatchesDTO.class, listener, errorListener));
    }

    /** The scorecard comes back as text: MatchesManager reads its id-keyed objects by hand. */
    public void downloadMatchScoreCard(Context context, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        add(context, new StringRequest(Request.Method.GET, url, listener, errorListener));
    }

    public void downloadCricketCommentary(Context context, String url, Response.Listener<MatchesCommentaryDTO> listener, Response.ErrorListener errorListener) {
        // The caller builds the URL for the match and innings; the reply is parsed into
        // MatchesCommentaryDTO.
        add(context, new GsonRequest<>(Request.Method.GET, url, MatchesCommentaryDTO.class, listener, errorListener));
    }

    /** Tagged with the player id, so a pop-up that closes can cancel it. */
    public void downloadPlayerMappingData(String url, Response.Listener<PlayerMappingDTO> listener, Response.ErrorListener errorListener, String playerId) {
        GsonRequest<PlayerMappingDTO> request = new GsonRequest<>(Request.Method.GET, url, PlayerMappingDTO.class, listener, errorListener);
        request.setTag(playerId);
        // This request is always queued with the application context, because the method takes no
        // context from its caller.
        add(CricketApplication.getAppContext(), request);
    }

    public void downloadMatchInfo(Context context, Response.Listener<MatchInfoDTO> listener, Response.ErrorListener errorListener) {
        // The match is looked up when this runs. With no match selected, the request goes out with
        // an empty URL.
        add(context, new GsonRequest<>(Request.Method.GET, selectedMatchUrl(KEY_MATCH_INFO, ""), MatchInfoDTO.class, listener, errorListener));
    }

    public void getHeadToHead(Context context, Response.Listener<HeadToHeadDTO> listener, Response.ErrorListener errorListener) {
        add(context, new GsonRequest<>(Request.Method.GET, selectedMatchUrl(KEY_HEAD_TO_HEAD, ""), HeadToHeadDTO.class, listener, errorListener));
    }

    public void downloadGroundInfo(Context context, String matchCode, Response.Listener<GroundInfoDTO> listener, Response.ErrorListener errorListener) {
        // Unlike the other per-match feeds, this one takes the match code from the caller and
        // fills only @matchid. It does not consult the selected match.
        String url = UrlUtility.getUrl("@matchid", matchCode, DataManager.INSTANCE.getCustomAPIURL(KEY_GROUND_INFO));
        add(context, new GsonRequest<>(Request.Method.GET, url, GroundInfoDTO.class, listener, errorListener));
    }

    /** groundUrl is the image feed named by the ground's info. */
    public void downloadGroundImageInfo(Context context, String groundUrl, Response.Listener<GroundImageInfoDTO> listener, Response.ErrorListener errorListener) {
        add(context, new GsonRequest<>(Request.Method.GET, groundUrl, GroundImageInfoDTO.class, listener, errorListener));
    }

    public void downloadBatsmenPopUpDetails(Context context, Response.Listener<BatsmanPopUpDTO> listener, Response.ErrorListener errorListener, int inning) {
        // The innings number is turned into text for @inningnumber. For example, inning 2 fills
        // the token with "2", alongside the selected match's game id.
        add(context, new GsonRequest<>(Request.Method.GET, selectedMatchUrl(KEY_BATSMEN_POP_UP, String.valueOf(inning)), BatsmanPopUpDTO.class, listener, errorListener));
    }

    public void downloadBowlerPopUpDetails(Context context, Response.Listener<BowlerPopUpDTO> listener, Response.ErrorListener errorListener, int inning) {
        // The URL is built the same way as the batsmen pop-up, from the bowler pop-up template.
        add(context, new GsonRequest<>(Request.Method.GET, selectedMatchUrl(KEY_BOWLER_POP_UP, String.valueOf(inning)), BowlerPopUpDTO.class, listener, errorListener));
    }

    public void downloadOverComparison(Context context, Response.Listener<OverComparisonDTO> listener, Response.ErrorListener errorListener) {
        // The over comparison covers the whole match, so the innings value is empty.
        add(context, new GsonRequest<>(Request.Method.GET, selectedMatchUrl(KEY_OVER_COMPARISON, ""), OverComparisonDTO.class, listener, errorListener));
    }

    public void downloadAndKeepDatesOfScheduleMatches(Context context, String url, Response.Listener<MatchScheduleOrHappendDatesResponseModel> listener, Response.ErrorListener errorListener) {
        // The caller passes the dates feed URL; the reply is parsed into the schedule-dates model.
        add(context, new GsonRequest<>(Request.Method.GET, url, MatchScheduleOrHappendDatesResponseModel.class, listener, errorListener));
    }

    /** The custom API's URL for the selected match (and innings); "" when no match is selected. */
    static String selectedMatchUrl(int key, String inning) {
        // The selected match is read from the MatchesManager singleton each time, so a change of
        // selection is picked up by the next request.
        MatchItem match = MatchesManager.getInstance().getSelectedMatchItem();
        if (match == null) {
            return "";
        }
        // The match's game_id fills the first token, and inning (possibly empty) fills the second.
        return UrlUtility.getFinalUrl(MATCH_AND_INNING, new String[]{match.game_id, inning}, DataManager.INSTANCE.getCustomAPIURL(key));
    }

    private static void add(Context context, Request<?> request) {
        // A null context falls back to the application context, so callers may pass getActivity()
        // even when it returns null.
        Context appContext = context != null ? context : CricketApplication.getAppContext();
        // Every request in this class reaches the network only through this queue.
        VolleyHelper.getInstance(appContext).getRequestQueue().add(request);
    }
}
