/*
 * Loads cricket match lists for a view, from a configured section URL or from a sticky URL, using
 * Volley requests parsed with Gson. Each download sets mMatchType from its URL. The response is
 * then filtered or priority-sorted into the shared mMatches list, team details and delay notices
 * from a separate delay-data request are merged in, and the view is handed the list. For type 0
 * section lists, a Handler re-posts autoRefreshRunnable after every response, which keeps a
 * periodic refresh running until pauseAutoRefresh. enableAutoUpdate posts the sticky refresh once.
 * attachView should run before any download, because several paths call mView without a null
 * check.
 */
package com.velvino.core.cricket;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Section;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.cricket.dto.CricketContentItem;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.cricket.dto.MatchesModel;
import com.velvino.core.cricket.dto.PlayingTeamsModel;
import com.velvino.core.cricket.utils.CricketUtils;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchesPresenter implements MatchesContract.MatchesPresenter, ApplicationConstants.Constants {
    private static final String DELAY_MATCH_SCORE_CUSTOM_API = "cricket_content_detail";
    private static final CharSequence URL_WITH_GAME_STATE_1 = "gamestate=1";
    private static final CharSequence URL_WITH_GAME_STATE_4 = "gamestate=4";
    private static final String RECENT_MATCH_TITLE = "recent";
    /**
     * Set by downloadMatchesForSticky. While it is empty, stickyRefreshRunnable does nothing.
     */
    public String stickyUrl;
    private MatchesContract.MatchesView mView;
    /**
     * Shared result list that the view is given. cleanUp sets it to null, and most methods skip
     * their work on it after that.
     */
    private ArrayList<MatchItemModel> mMatches = new ArrayList<>();
    /**
     * Stays null until applyDelayData runs against loaded delay data. After that it holds the last
     * matched delayMessage, or "NA" when none was found. showDelayMessage only fetches again while
     * it is null.
     */
    private String mDelayMsg = null;
    private String mDisclaimerMsg;
    private Handler mHandler;
    private int mNavPosForLive;
    private int mSecPosForLive;
    private int mMatchType; // 0: gamestate=1 url, 1: "recent" section with gamestate=4 url, 2: any other url
    /**
     * Once set true, it stays true, so the delay notice reaches the view at most once per
     * presenter.
     */
    private boolean mIsDelayDataUpdated;
    /**
     * One map per entry of the delay response's "data" array. applyDelayData looks each map up by
     * a match's series_id.
     */
    private List<HashMap<String, CricketContentItem>> mDelayScoreData;
    /**
     * Fires after the delay chosen in applyMatches. Each type 0 response schedules it again, so
     * refreshing repeats until pauseAutoRefresh removes it.
     */
    public Runnable autoRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            // mNavPosForLive holds the sectionPos argument and mSecPosForLive holds navPos, so the
            // pair goes back in the same order it came in.
            downloadLatestMatches(mNavPosForLive, mSecPosForLive);
        }
    };
    /**
     * Posted by enableAutoUpdate. It does not reschedule itself, so each enableAutoUpdate call
     * yields at most one sticky refresh.
     */
    public Runnable stickyRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(stickyUrl)) {
                downloadLatestMatchesForSticky();
            }
        }
    };

    @Override
    public void attachView(MatchesContract.MatchesView view) {
        mView = view;
    }

    @Override
    public void checkForMatchDelayData() {
        if (!isDelayUrlAvailable())
            return;
        String url = ConfigManager.getInstance().getCustomApiUrl(DELAY_MATCH_SCORE_CUSTOM_API);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A response without "data" keeps any earlier mDelayScoreData, and a failed
                // request only logs.
                if (response == null || !response.has("data")) {
                    return;
                }
                try {
                    Type type = new TypeToken<List<HashMap<String, CricketContentItem>>>() {
                    }.getType();
                    mDelayScoreData = new Gson().fromJson(response.getJSONArray("data").toString(), type);
                    Log.d("Matchlisting", "onResponse: Got content details");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("MatchScoreCardPresenter", "onErrorResponse: On Error ");
            }
        });
        VolleyRequestQueue.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void cleanUp() {
        if (mMatches != null) {
            mMatches.clear();
            mMatches = null;
        }
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void downloadLatestMatches(int sectionPos, int navPos) {
        if (mMatches != null) {
            mMatches.clear();
            mView.updateMatchDataUI(mMatches);
        }
        downloadMatches(sectionPos, navPos);
    }

    public void downloadLatestMatchesForSticky() {
        if (mMatches != null) {
            mMatches.clear();
            mView.updateMatchDataUI(mMatches);
        }
        downloadMatchesForSticky(stickyUrl);
    }

    @Override
    public void downloadMatches(final int sectionPos, final int navPos) {
        // ConfigManager takes the navigation index first and the section index second.
        Section section = ConfigManager.getInstance().getSection(navPos, sectionPos);
        if (section == null) {
            return;
        }
        if (TextUtils.isEmpty(section.url)) {
            return;
        }
        final String url = section.url;
        // A section with a URL but an empty title is reported as an error, while a missing section
        // or URL returns silently.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(section.title)) {
            mView.showError("Some Error Occured, Try Again...");
            return;
        }
        // Must run before the request, because the response handlers read mMatchType. The field is
        // shared, so whichever download ran last decides how a response is filtered.
        setMatchTypeFromUrl(url, section.title);
        if (null != mView) {
            mView.showProgress(true);
        }
        GsonObjectRequest<MatchesModel> gsonObjectRequest = new GsonObjectRequest<MatchesModel>(url, MatchesModel.class,
                response -> {
                    onMatchesResponse(sectionPos, navPos, response);
                }, error -> {
            onMatchesError(error);
        });
        VolleyRequestQueue.getInstance().addToRequestQueue(gsonObjectRequest);
    }

    public void downloadMatchesForSticky(final String stickyUrl) {
        if (TextUtils.isEmpty(stickyUrl)) {
            return;
        }
        final String url = stickyUrl;
        // An empty title means type 1 cannot occur here, so sticky lists are type 0 or type 2
        // only.
        setMatchTypeFromUrl(url, "");
        this.stickyUrl = stickyUrl;
        if (null != mView) {
            mView.showProgress(true);
        }
        GsonObjectRequest<MatchesModel> gsonObjectRequest = new GsonObjectRequest<MatchesModel>(url, MatchesModel.class,
                response -> {
                    onStickyMatchesResponse(url, response);
                }, error -> {
            onStickyMatchesError(error);
        });
        VolleyRequestQueue.getInstance().addToRequestQueue(gsonObjectRequest);
    }

    public void enableAutoUpdate() {
        // Reusing the Handler means removing any pending sticky post first, so only one is ever
        // queued.
        if (null == mHandler) {
            mHandler = new Handler();
        } else {
            mHandler.removeCallbacks(stickyRefreshRunnable);
        }
        int LIVE_MATCH_REFRESH_TIME = 1000 * 30;
        // The "autorefresh" value is read as milliseconds. For example, "45000" gives 45 s. A null
        // or non-numeric value fails to parse and keeps the 30000 ms default, while a configured 0
        // posts with no delay.
        String interval = ConfigManager.getInstance().getCustomApiUrl("autorefresh");
        try {
            LIVE_MATCH_REFRESH_TIME = Integer.parseInt(interval);
        } catch (Exception e) {
        }
        mHandler.postDelayed(stickyRefreshRunnable, LIVE_MATCH_REFRESH_TIME);
    }

    /**
     * Returns false for a null item, null or empty participants, or when neither of the first two
     * participants matches. With a single participant, only index 0 is checked.
     */
    public final boolean isIndiaMatch(MatchItemModel item) {
        // true when either of the first two participants has team id 4
        if (item == null || item.participants == null || item.participants.isEmpty() || (!(item.participants.get(0).id == 4 || (item.participants.size() > 1 && item.participants.get(1).id == 4)))) {
            return false;
        }
        return true;
    }

    public final boolean isDelayUrlAvailable() {
        // An empty custom URL turns off every delay feature: the fetch, the merge and the notice.
        String url = ConfigManager.getInstance().getCustomApiUrl(DELAY_MATCH_SCORE_CUSTOM_API);
        if (TextUtils.isEmpty(url)) {
            Log.d("MatchScoreCardPresenter", "checkForMatchDelayData: Delay url is null");
            return false;
        }
        return true;
    }

    /**
     * Uses substring tests, so "gamestate=12" also contains "gamestate=1" and gives type 0. A
     * title of "Recent" with gamestate=4 gives 1, and anything else gives 2. The title test is
     * case-insensitive.
     */
    public final void setMatchTypeFromUrl(String url, String title) {
        if (url.contains(URL_WITH_GAME_STATE_1)) {
            mMatchType = 0;
        } else if (title.equalsIgnoreCase(RECENT_MATCH_TITLE) && url.contains(URL_WITH_GAME_STATE_4)) {
            mMatchType = 1;
        } else {
            mMatchType = 2;
        }
    }

    @Override
    public void listItemTapped(int position, int secPos) {
        // position must be a valid index into mMatches, because get throws otherwise. secPos is
        // not read.
        if (null != mMatches && !mMatches.isEmpty() && null != mMatches.get(position))
            mView.navigateToMatchDetails(mMatches.get(position));
    }

    /**
     * Cuts the string at the first ".png", so "flags/team.png" becomes "flags/team" and
     * "a.png.png" becomes "a". Null or empty input is returned as given.
     */
    public final String stripPngExtension(String orgFlagUrl) {
        if (TextUtils.isEmpty(orgFlagUrl)) return orgFlagUrl;
        String flag = orgFlagUrl;
        if (orgFlagUrl.contains(".png")) {
            flag = orgFlagUrl.substring(0, orgFlagUrl.indexOf(".png"));
        }
        return flag;
    }

    private void onMatchesResponse(final int sectionPos,
                                   final int navPos, final MatchesModel response) {
        // A null model, a null list and an empty list all lead to the no-match message. The
        // progress indicator is hidden in every case.
        if (null != response && null != response.getMatches()
                && !response.getMatches().isEmpty()) {
            applyMatches(response.getMatches(), sectionPos, navPos);
        } else {
            if (null != mView) {
                mView.showNoMatchMsg();
            }
        }
        if (null != mView) {
            mView.showProgress(false);
        }
    }

    private void onMatchesError(VolleyError error) {
        if (null != mView) {
            mView.showProgress(false);
            mView.showError("Some Error Occured, Try Again...");
        }
    }

    private void onStickyMatchesResponse(String stickyUrl, final MatchesModel response) {
        if (null != response && null != response.getMatches()
                && !response.getMatches().isEmpty()) {
            applyStickyMatches(response.getMatches(), stickyUrl);
        } else {
            if (null != mView) {
                mView.showNoMatchMsg();
            }
        }
        if (null != mView) {
            mView.showProgress(false);
        }
    }

    private void onStickyMatchesError(VolleyError error) {
        if (null != mView) {
            mView.showProgress(false);
            mView.showError("Some Error Occured, Try Again...");
        }
    }

    @Override
    public void pauseAutoRefresh() {
        if (null != mHandler) {
            mHandler.removeCallbacks(autoRefreshRunnable);
        }
    }

    @Override
    public void setCalenderRemainder(int position) {
        // Nothing happens unless the item has exactly two participants and every string used below
        // is non-null.
        if (null != mMatches && !mMatches.isEmpty() && null != mMatches.get(position)) {
            MatchItemModel item = mMatches.get(position);
            if (item != null) {
                if (item.participants != null && 2 == item.participants.size() && null != CricketUtils.getDateString(item)
                        && null != CricketUtils.getMatchDetailString(item) && null != CricketUtils.getEndDateString(item) && null != item.event_format
                        && null != item.participants.get(0).name && null != item.participants.get(1).name && item.event_state != null) {
                    String eventTitle = CricketUtils.getMatchDetailString(item);
                    Calendar cal = CricketUtils.getCalFromDateStringForAlarm(CricketUtils.getDateString(item));
                    Calendar calEnd = CricketUtils.getCalFromDateStringForAlarm(CricketUtils.getEndDateString(item));

                    // Removes every occurrence of "ICC" and then upper-cases with Locale.US, so
                    // the result does not depend on the device locale.
                    if (eventTitle.contains("ICC")) {
                        eventTitle = eventTitle.replace("ICC", "");
                    }
                    eventTitle = eventTitle.toUpperCase(Locale.US);
                    Intent calIntent = new Intent(Intent.ACTION_EDIT);
                    calIntent.setType("vnd.android.cursor.item/event");
                    calEnd = CricketUtils.getCalFromDateStringForAlarm(CricketUtils.getEndDateString(item));
                    // times are shifted back by 19800000 ms (5 h 30 min)
                    calIntent.putExtra("beginTime", cal.getTimeInMillis() - 19800000L);
                    // For example, a start parsed as 14:00 gives a beginTime of 08:30. A non-t20
                    // match then ends at 09:00, 1800000 ms (30 min) after the shifted start. A t20
                    // match ends at its shifted end date instead.
                    calIntent.putExtra("allDay", false);

                    // DAILY with COUNT=1 makes the calendar entry a single occurrence.
                    String rule = "FREQ=DAILY;COUNT=1";

                    calIntent.putExtra("rrule", rule);
                    if (item.event_format.equalsIgnoreCase("t20"))
                        calIntent.putExtra("endTime", calEnd.getTimeInMillis() - 19800000L);
                    else
                        calIntent.putExtra("endTime", cal.getTimeInMillis() + 1800000L - 19800000L);
                    calIntent.putExtra("title", eventTitle);

                    calIntent.putExtra("description", CricketUtils.getAlarmDescription(item.participants.get(0).name, item.participants.get(1).name, item.event_stage));
                    calIntent.putExtra("eventLocation", item.venue_name);

                    mView.setClanderAlarm(calIntent);
                }
            }
        }
    }

    /**
     * Cancels only the pending sticky refresh. autoRefreshRunnable is stopped by pauseAutoRefresh
     * instead.
     */
    public void stopUpdates() {
        try {
            if (mHandler != null && stickyRefreshRunnable != null)
                mHandler.removeCallbacks(stickyRefreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Type 0 keeps every match. Other types keep only matches whose event_state is "U" (type 2) or
     * "R" (type 1), compared case-insensitively.
     */
    public final void applyMatches(ArrayList<MatchItemModel> matches, int sectionPos, int navPos) {
        if (mMatches != null)
            mMatches.clear();
        ArrayList<MatchItemModel> modals = new ArrayList<>();
        if (null != mMatches && mMatchType == 0) {
            mMatches.clear();
            mMatches.addAll(matches);
            // Sorting comes before the India grouping, so grouped matches go on top and each group
            // keeps its priority order. The view is given the list before showDelayMessage, so a
            // notice can follow the list.
            Collections.sort(mMatches, (matchModal1, matchModal2) -> compareByEventPriority(matchModal1, matchModal2));
            sortIndiaMatchesFirst(mMatches);
            applyDelayData();
            mView.updateMatchDataUI(mMatches);

            showDelayMessage(sectionPos, navPos);

            // Stored so autoRefreshRunnable can repeat this same section request.
            mNavPosForLive = sectionPos;
            mSecPosForLive = navPos;
            if (null == mHandler) {
                mHandler = new Handler();
            } else {
                mHandler.removeCallbacks(autoRefreshRunnable);
            }
            String interval = ConfigManager.getInstance().getCustomApiUrl("autorefresh");
            int LIVE_MATCH_REFRESH_TIME = 1000 * 30;
            try {
                // Here a configured 0 is ignored and the 30 s default stays, unlike in
                // enableAutoUpdate. Parse failures also keep the default.
                int configuredRefreshTime = Integer.parseInt(interval);
                if (configuredRefreshTime != 0) {
                    LIVE_MATCH_REFRESH_TIME = configuredRefreshTime;
                }
            } catch (Exception e) {
            }
            mHandler.postDelayed(autoRefreshRunnable, LIVE_MATCH_REFRESH_TIME);
            return;
        }
        String filter = "U";
        if (1 == mMatchType) {
            filter = "R";
        }
        for (MatchItemModel modal : matches) {
            if (filter.equalsIgnoreCase(modal.event_state)) {
                modals.add(modal);
            }
        }
        if (mMatches != null)
            mMatches.clear();
        // Only the filtered list for type 1 gets Collections.sort by the items' own compareTo.
        // Type 0 reaches this point only when mMatches is null.
        if (1 == mMatchType || mMatchType == 0)
            Collections.sort(modals);
        if (mMatches != null)
            mMatches.addAll(modals);
        if (null != mView) {
            // Delay data is merged before grouping and before the notice, so renamed teams and the
            // latest mDelayMsg are in place when the view updates.
            applyDelayData();
            sortIndiaMatchesFirst(mMatches);
            showDelayMessage(sectionPos, navPos);
            mView.updateMatchDataUI(mMatches);
        }
    }

    public final void applyStickyMatches(ArrayList<MatchItemModel> matches, String stickyUrl) {
        LogUtils.LOGD("ServerResponse", "ServerResponse");
        if (mMatches != null)
            mMatches.clear();
        ArrayList<MatchItemModel> modals = new ArrayList<>();
        // Grouping runs before the stable priority sort, so priority decides the order and the
        // India grouping only breaks ties between equal priorities. Delay data is not merged for
        // type 0 sticky lists.
        if (null != mMatches && mMatchType == 0) {
            mMatches.clear();
            mMatches.addAll(matches);
            sortIndiaMatchesFirst(mMatches);
            Collections.sort(mMatches, (matchModal1, matchModal2) -> compareByEventPriorityForSticky(matchModal1, matchModal2));
            mView.updateMatchDataUI(mMatches);
            return;
        }
        String filter = "U";
        if (1 == mMatchType) {
            filter = "R";
        }
        for (MatchItemModel modal : matches) {
            if (filter.equalsIgnoreCase(modal.event_state)) {
                modals.add(modal);
            }
        }
        if (mMatches != null)
            mMatches.clear();
        if (1 == mMatchType || mMatchType == 0)
            Collections.sort(modals);
        if (mMatches != null)
            mMatches.addAll(modals);
        if (null != mView) {
            // Sticky lists of type 2 get grouping and the delay notice, but no applyDelayData, so
            // team overrides are not applied here.
            sortIndiaMatchesFirst(mMatches);
            showStickyDelayMessage(stickyUrl);
            mView.updateMatchDataUI(mMatches);
        }
    }


    /**
     * A stable partition made in place on the caller's list. For example, [X, I1, Y, I2] becomes
     * [I1, I2, X, Y]. Null entries fail isIndiaMatch and go to the second group.
     */
    public final void sortIndiaMatchesFirst(ArrayList<MatchItemModel> matches) {
        ArrayList<MatchItemModel> othersMatches = new ArrayList<>();
        ArrayList<MatchItemModel> indiaMatches = new ArrayList<>();
        for (MatchItemModel modal : matches) {
            if (isIndiaMatch(modal)) {
                indiaMatches.add(modal);
            } else {
                othersMatches.add(modal);
            }
        }
        matches.clear();
        matches.addAll(indiaMatches);
        matches.addAll(othersMatches);
    }

    public final void applyDelayData() {
        if (!isDelayUrlAvailable())
            return;
        // Every delay map is tested against every match. When several match, the last one visited
        // sets mDelayMsg and mDisclaimerMsg.
        if (mMatches != null && mDelayScoreData != null) {
            for (HashMap<String, CricketContentItem> stringCricketContentItemHashMap : mDelayScoreData) {
                for (MatchItemModel matchItemModel : mMatches) {
                    if (stringCricketContentItemHashMap != null && matchItemModel != null
                            && stringCricketContentItemHashMap.get(matchItemModel.series_id) != null
                            && stringCricketContentItemHashMap.values().toArray()[0] != null
                            && matchItemModel.participants != null
                            && matchItemModel.participants.size() >= 2
                            && !stringCricketContentItemHashMap.isEmpty()) {
                        // Requires at least two participants. Only the first two are compared with
                        // the delay data's teams.
                        PlayingTeamsModel item1 = matchItemModel.participants.get(0);
                        PlayingTeamsModel item2 = matchItemModel.participants.get(1);
                        mDelayMsg = stringCricketContentItemHashMap.get(matchItemModel.series_id).delayMessage;
                        List<CricketContentItem.DisclaimerItem> disclaimers = stringCricketContentItemHashMap.get(matchItemModel.series_id).disclaimer;
                        if (disclaimers != null && !disclaimers.isEmpty() && disclaimers.get(0) != null)
                            mDisclaimerMsg = disclaimers.get(0).message;
                        // The series name always comes from the first series entry of the matching
                        // delay item.
                        matchItemModel.series_name = stringCricketContentItemHashMap.get(matchItemModel.series_id).series.get(0).name;
                        List<CricketContentItem.TeamItem> teamItems = stringCricketContentItemHashMap.get(matchItemModel.series_id).teams;
                        for (CricketContentItem.TeamItem teamItem : teamItems) {
                            // teamItem.id is parsed as a decimal int and compared with the
                            // participant's numeric id. A team matching neither participant is
                            // ignored.
                            if (Integer.parseInt(teamItem.id) == item1.id) {
                                String flagUrl = !TextUtils.isEmpty(teamItem.flag) ? teamItem.flag : "";
                                String shortName = !TextUtils.isEmpty(teamItem.shortName) ? teamItem.shortName : item1.short_name;
                                // originalName keeps the name from before the override. The
                                // sub-status is rewritten before name is overwritten, because it
                                // searches for the old name. For example, "Team A won by 5 runs"
                                // with an override "A XI" becomes "A XI won by 5 runs".
                                item1.originalName = item1.name;
                                String name = !TextUtils.isEmpty(teamItem.name) ? teamItem.name : item1.name;
                                if (!TextUtils.isEmpty(matchItemModel.event_sub_status) && matchItemModel.event_sub_status.contains(item1.name))
                                    matchItemModel.event_sub_status = matchItemModel.event_sub_status.replace(item1.name, name);
                                // An empty flag override becomes "", which replaces the
                                // participant's existing flag, unlike shortName and name, which
                                // fall back to their current values.
                                item1.flag = stripPngExtension(flagUrl);
                                item1.short_name = shortName;
                                item1.name = name;
                            } else if (Integer.parseInt(teamItem.id) == item2.id) {
                                String flagUrl = !TextUtils.isEmpty(teamItem.flag) ? teamItem.flag : "";
                                String shortName = !TextUtils.isEmpty(teamItem.shortName) ? teamItem.shortName : item2.short_name;
                                item2.originalName = item2.name;
                                String name = !TextUtils.isEmpty(teamItem.name) ? teamItem.name : item2.name;
                                if (!TextUtils.isEmpty(matchItemModel.event_sub_status) && matchItemModel.event_sub_status.contains(item2.name))
                                    matchItemModel.event_sub_status = matchItemModel.event_sub_status.replace(item2.name, name);
                                item2.flag = stripPngExtension(flagUrl);
                                item2.short_name = shortName;
                                item2.name = name;
                            }
                        }
                    }
                    // Marks the data as loaded but without a message. "NA" is non-null, which
                    // stops showDelayMessage from fetching again.
                    if (TextUtils.isEmpty(mDelayMsg))
                        mDelayMsg = "NA";
                }
            }
        }
    }

    /**
     * sectionPos and navPos are not read. The first flag sent to the view is true only for type 0
     * lists.
     */
    public final void showDelayMessage(int sectionPos, int navPos) {
        if (!isDelayUrlAvailable())
            return;
        if (!mIsDelayDataUpdated) {
            if (!TextUtils.isEmpty(mDelayMsg) && !mDelayMsg.equalsIgnoreCase("NA")) {
                mIsDelayDataUpdated = true;
                if (mView != null)
                    mView.onMatchDelayDataAvailable(1 != mMatchType && 2 != mMatchType, mDelayMsg, !TextUtils.isEmpty(mDisclaimerMsg), mDisclaimerMsg);
            } else if (mDelayMsg == null && mDelayScoreData == null) {
                mIsDelayDataUpdated = false;
                checkForMatchDelayData();
            }
        }
    }


    /**
     * Follows the same rules as showDelayMessage, with the same one-time notice and fetch-on-empty
     * behaviour, keyed by the shared mMatchType.
     */
    public final void showStickyDelayMessage(String stickyUrl) {
        if (!isDelayUrlAvailable())
            return;
        if (!mIsDelayDataUpdated) {
            if (!TextUtils.isEmpty(mDelayMsg) && !mDelayMsg.equalsIgnoreCase("NA")) {
                mIsDelayDataUpdated = true;
                if (mView != null)
                    mView.onMatchDelayDataAvailable(1 != mMatchType && 2 != mMatchType, mDelayMsg, !TextUtils.isEmpty(mDisclaimerMsg), mDisclaimerMsg);
            } else if (mDelayMsg == null && mDelayScoreData == null) {
                mIsDelayDataUpdated = false;
                checkForMatchDelayData();
            }
        }
    }

    public static int compareByEventPriority(MatchItemModel a, MatchItemModel b) {
        // Sorts ascending by event_priority. Matches with a null priority sort first.
        if (a.event_priority != null && b.event_priority != null) {
            return a.event_priority.compareTo(b.event_priority); // Asc
        }
        if (a.event_priority == null && b.event_priority == null) {
            return 0;
        }
        // Compares non-null priorities by their own compareTo.
        return a.event_priority == null ? -1 : 1;
    }

    /**
     * Orders the same way as compareByEventPriority, with nulls first and then ascending priority.
     * Only the sticky list uses it.
     */
    public static int compareByEventPriorityForSticky(MatchItemModel a, MatchItemModel b) {
        if (a.event_priority != null && b.event_priority != null) {
            return a.event_priority.compareTo(b.event_priority); // Asc
        }
        if (a.event_priority == null && b.event_priority == null) {
            return 0;
        }
        return a.event_priority == null ? -1 : 1;
    }
}
