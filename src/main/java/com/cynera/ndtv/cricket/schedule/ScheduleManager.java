/*
 * Creates one shared instance lazily; screens read and write it, and cleanUp drops it. Date-ranged
 * section urls depend on the calendar stored by downloadAndKeepDatesOfScheduleMatches, which
 * getScheduleList and canLoadMoreFeeds both consult. Filter lists are kept per section position
 * and match lists by a caller-chosen key. The filter screens store the chosen filter as a flag and
 * value pair.
 */
package com.cynera.ndtv.cricket.schedule;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.cynera.ndtv.cricket.common.BaseManager;
import com.cynera.ndtv.cricket.common.dto.Section;
import com.cynera.ndtv.cricket.common.io.GsonRequest;
import com.cynera.ndtv.cricket.common.io.VolleyHelper;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.utilities.Log;
import com.cynera.ndtv.cricket.common.utilities.TimeUtility;
import com.cynera.ndtv.cricket.matches.dto.MatchItem;
import com.cynera.ndtv.cricket.matches.dto.MatchScheduleOrHappendDatesResponseModel;
import com.cynera.ndtv.cricket.matches.dto.MatchesDTO;
import com.cynera.ndtv.cricket.schedule.dto.MatchTypeDTO;
import com.cynera.ndtv.cricket.schedule.dto.ScheduleMonthDTO;
import com.cynera.ndtv.cricket.schedule.dto.ScheduleTeamDTO;
import com.cynera.ndtv.cricket.schedule.dto.SeriesDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The schedule's state across its screens: the downloaded match lists by section, the months still
 * to page through, the filter choices of each section and the filter the user picked last.
 */
public class ScheduleManager extends BaseManager {

    /**
     * Null until the first getInstance call, and again after cleanUp.
     */
    private static ScheduleManager sInstance;

    /**
     * Keyed by a caller string. Unlike the filter-list getters, a missing key here returns null.
     */
    private final Map<String, ArrayList<MatchItem>> mScheduleLists = new HashMap<>();
    private final Map<Integer, ArrayList<SeriesDTO>> mSeriesLists = new HashMap<>();
    private final Map<Integer, ArrayList<ScheduleTeamDTO>> mTeamsLists = new HashMap<>();
    private final Map<Integer, ArrayList<MatchTypeDTO>> mMatchTypeLists = new HashMap<>();
    private final Map<Integer, ArrayList<ScheduleMonthDTO>> mMonthLists = new HashMap<>();
    /**
     * Null until a date download returns a non-empty list. While it is null, date-ranged urls
     * cannot be built and canLoadMoreFeeds returns false.
     */
    private MatchScheduleOrHappendDatesResponseModel mCalendars;
    /**
     * The filter screens fall back to this section when they get no "section_position" argument.
     */
    private int mSectionPosition;

    /**
     * Each flag pairs with a value field below it: month with mMonthDetail, team with mTeamId,
     * type with mMatchType and series with mSeriesId. The filter screens set each pair together.
     */
    private boolean mMonthSelected;
    private boolean mTeamSelected;
    private boolean mMatchTypeSelected;
    private boolean mSeriesSelected;
    private String mMonthDetail;
    private String mTeamId;
    private String mMatchType;
    private String mSeriesId;

    private ScheduleManager() {
    }

    /**
     * Synchronized so that threads racing at first use share a single instance.
     */
    public static synchronized ScheduleManager getInstance() {
        if (sInstance == null) {
            sInstance = new ScheduleManager();
        }
        return sInstance;
    }

    /**
     * Downloads the dates that have matches (key 163) and keeps the months from today on; the
     * listener hears only of a list with dates.
     */
    public void downloadAndKeepDatesOfScheduleMatches(Context context, final BaseFragment.OnMatchDatesDownloadSuccess listener) {
        String url = DataManager.INSTANCE.getCustomAPIURL(163);
        // With no context or no configured url, nothing is queued and the listener is never
        // called.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        VolleyHelper.getInstance(context).getRequestQueue().add(new GsonRequest<>(Request.Method.GET, url,
                MatchScheduleOrHappendDatesResponseModel.class, response -> {
            // An empty or missing date list leaves any earlier calendar in place, and the listener
            // is not told.
            if (response != null && response.getDates() != null && !response.getDates().isEmpty()) {
                mCalendars = response;
                // The filtering happens before the listener runs, so a listener that loads matches
                // straight away uses the trimmed months.
                mCalendars.filterMonthAndYearForScheduled();
                listener.OnMatchDatesDownloaded();
            }
        }, error -> Log.d("ScheduleManager", "Issue while getting date list")));
    }

    /**
     * Downloads the matches of a section. A url with "@daterange" gets the next month still to
     * load; when no month is left the download fails without a request.
     */
    public void getScheduleList(Context context, int sectionPos, int navigationPos, final BaseFragment.ScheduleDownloadListener listener) {
        // Either position may name no section. A null section gives a null url, which is reported
        // as a failure below.
        Section section = DataManager.INSTANCE.getSection(sectionPos, navigationPos);
        String url = section == null ? null : section.url;
        if (url != null && url.contains("@daterange")) {
            String range = mCalendars == null ? null
                    : TimeUtility.getDateRangeInDDMMYYDDMMYYYYBackward(mCalendars.getNextMonthCal());
            // If there is no calendar or no range is returned, the url becomes null and the
            // download is reported as failed.
            url = range == null ? null : url.replace("@daterange", range);
        }
        // Failure is reported synchronously on the caller's thread when there is nothing to
        // request.
        if (context == null || TextUtils.isEmpty(url)) {
            listener.onScheduleDownloadFailed();
            return;
        }
        // Parsed matches go to onScheduleDownloadSuccess, and any Volley error goes to
        // onScheduleDownloadFailed.
        VolleyHelper.getInstance(context).getRequestQueue().add(new GsonRequest<>(Request.Method.GET, url,
                MatchesDTO.class, listener::onScheduleDownloadSuccess, error -> listener.onScheduleDownloadFailed()));
    }

    public boolean canLoadMoreFeeds() {
        return mCalendars != null && mCalendars.canLoadMoreFeed();
    }

    /**
     * Returns null for a key that was never set.
     */
    public ArrayList<MatchItem> getScheduleList(String key) {
        return mScheduleLists.get(key);
    }

    public void setScheduleList(String key, ArrayList<MatchItem> list) {
        mScheduleLists.put(key, list);
    }

    public int getSectionPosition() {
        return mSectionPosition;
    }

    public void setSectionPosition(int position) {
        mSectionPosition = position;
    }

    public ArrayList<SeriesDTO> getSeriesList(int sectionPos) {
        // For a section with nothing stored, this returns a new empty list that is not kept, so
        // adding to it does not reach the manager; use setSeriesList to store a list.
        return listOrEmpty(mSeriesLists.get(sectionPos));
    }

    public void setSeriesList(int sectionPos, ArrayList<SeriesDTO> list) {
        mSeriesLists.put(sectionPos, list);
    }

    public ArrayList<ScheduleTeamDTO> getTeamsList(int sectionPos) {
        return listOrEmpty(mTeamsLists.get(sectionPos));
    }

    public void setTeamsList(int sectionPos, ArrayList<ScheduleTeamDTO> list) {
        mTeamsLists.put(sectionPos, list);
    }

    public ArrayList<MatchTypeDTO> getMatchTypeList(int sectionPos) {
        return listOrEmpty(mMatchTypeLists.get(sectionPos));
    }

    public void setMatchTypeList(int sectionPos, ArrayList<MatchTypeDTO> list) {
        mMatchTypeLists.put(sectionPos, list);
    }

    public ArrayList<ScheduleMonthDTO> getMonthList(int sectionPos) {
        return listOrEmpty(mMonthLists.get(sectionPos));
    }

    public void setMonthList(int sectionPos, ArrayList<ScheduleMonthDTO> list) {
        mMonthLists.put(sectionPos, list);
    }

    /**
     * Shared by the four filter-list getters so that callers can iterate without a null check.
     */
    private static <T> ArrayList<T> listOrEmpty(ArrayList<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    public boolean isMonthSelected() {
        return mMonthSelected;
    }

    /**
     * Sets only the flag; the chosen month itself is kept through setMonthDetail.
     */
    public void setMontheSelected(boolean selected) {
        mMonthSelected = selected;
    }

    public String getMonthDetail() {
        return mMonthDetail;
    }

    public void setMonthDetail(String month) {
        mMonthDetail = month;
    }

    public boolean isTeamSelected() {
        return mTeamSelected;
    }

    public void setTeamSelected(boolean selected) {
        mTeamSelected = selected;
    }

    public String getTeamId() {
        return mTeamId;
    }

    public void setTeamId(String teamId) {
        mTeamId = teamId;
    }

    public boolean isMatchTypeSelected() {
        return mMatchTypeSelected;
    }

    public void setMatchTypeSelected(boolean selected) {
        mMatchTypeSelected = selected;
    }

    public String getMatchType() {
        return mMatchType;
    }

    public void setMatchType(String matchType) {
        mMatchType = matchType;
    }

    public boolean isSeriesSelected() {
        return mSeriesSelected;
    }

    public void setSeriesSelected(boolean selected) {
        mSeriesSelected = selected;
    }

    public String getSeriesId() {
        return mSeriesId;
    }

    public void setSeriesId(String seriesId) {
        mSeriesId = seriesId;
    }

    /**
     * Clears only the static reference. Anyone still holding the old instance keeps its state,
     * while the next getInstance builds a fresh one with empty maps and cleared filters.
     */
    @Override
    public void cleanUp() {
        sInstance = null;
    }
}
