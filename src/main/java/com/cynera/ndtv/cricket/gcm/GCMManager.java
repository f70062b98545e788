/*
 * Keeps one shared instance that holds the latest downloaded push settings feed and five public
 * lists of ListItems choices. Each list is stored as a JSON array string under its own key in a
 * private preferences file. A set… method replaces the in-memory list with the stored copy,
 * callers change isChecked on its items, and the matching save… method writes the list back. Until
 * they are loaded, the in-memory lists are empty. getTypeCategories reads the stored types
 * directly, so changes to mTypeList that have not been saved do not count.
 */
package com.cynera.ndtv.cricket.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.cynera.ndtv.cricket.common.io.GsonRequest;
import com.cynera.ndtv.cricket.common.io.VolleyHelper;
import com.cynera.ndtv.cricket.gcm.dto.ListItems;
import com.cynera.ndtv.cricket.gcm.dto.PushNotification;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The push categories: the downloaded settings feed and the user's choices (types, favourite
 * teams and the T20, ODI and Test sub-categories), each list saved on the device.
 */
public final class GCMManager {

    /**
     * All five lists share one preferences file, and each list has its own key.
     */
    private static final String PREF_NAME = "push_categories";
    private static final String KEY_TYPES = "types";
    private static final String KEY_FAVORITE_TEAMS = "favorite_teams";
    private static final String KEY_T20 = "t20";
    private static final String KEY_ODI = "odi";
    private static final String KEY_TEST = "test";

    private static GCMManager sInstance;
    private final Gson mGson = new Gson();
    /**
     * Set on every successful reply, even one without notifications; an error reply leaves the
     * previous value in place, and it is null before any reply.
     */
    private PushNotification mPushGetResponse;

    /**
     * These lists are public and replaced whole by the set… methods, so a reference taken earlier
     * does not see later loads.
     */
    public ArrayList<ListItems> mTypeList = new ArrayList<>();
    public ArrayList<ListItems> mFavoriteTeamsList = new ArrayList<>();
    public ArrayList<ListItems> mT20List = new ArrayList<>();
    public ArrayList<ListItems> mODIList = new ArrayList<>();
    public ArrayList<ListItems> mTestList = new ArrayList<>();

    public interface PushDataDownloadListener {
        void onPushDataDownloaded(PushNotification response);

        void onPushDataDownloadFailed();
    }

    private GCMManager() {
    }

    public static synchronized GCMManager getInstance() {
        if (sInstance == null) {
            sInstance = new GCMManager();
        }
        return sInstance;
    }

    /** Downloads the push settings feed and keeps it for getPushGetResponse. */
    public void downloadPushData(String url, Context context, final PushDataDownloadListener listener) {
        // The request is queued and the method returns at once; the outcome reaches exactly one of
        // the listener's two methods.
        VolleyHelper.getInstance(context).getRequestQueue().add(new GsonRequest<>(Request.Method.GET, url, PushNotification.class,
                response -> {
                    mPushGetResponse = response;
                    // A reply without a notifications list counts as a failure, although it is
                    // still stored above.
                    if (response == null || response.notifications == null) {
                        listener.onPushDataDownloadFailed();
                    } else {
                        listener.onPushDataDownloaded(response);
                    }
                },
                error -> listener.onPushDataDownloadFailed()));
    }

    public PushNotification getPushGetResponse() {
        return mPushGetResponse;
    }

    /** First run: every notification type is switched on. */
    public void setDefaultPushCategories(Context context) {
        // The stored types are loaded first so the checks apply to those items; if nothing is
        // stored, the list is empty and "[]" is saved.
        setTypeList(context);
        for (ListItems item : mTypeList) {
            item.isChecked = true;
        }
        saveTypeList(context);
    }

    /** The ids of the saved notification types that are switched on. */
    public List<String> getTypeCategories(Context context) {
        List<String> ids = new ArrayList<>();
        // Reads storage rather than mTypeList, so only saved choices count.
        for (ListItems item : load(context, KEY_TYPES)) {
            if (item.isChecked) {
                ids.add(item.id);
            }
        }
        return ids;
    }

    public void saveTypeList(Context context) {
        save(context, KEY_TYPES, mTypeList);
    }

    public void saveFavoriteTeamList(Context context) {
        save(context, KEY_FAVORITE_TEAMS, mFavoriteTeamsList);
    }

    public void saveT20List(Context context) {
        save(context, KEY_T20, mT20List);
    }

    public void saveODIList(Context context) {
        save(context, KEY_ODI, mODIList);
    }

    public void saveTestList(Context context) {
        save(context, KEY_TEST, mTestList);
    }

    public void setTypeList(Context context) {
        mTypeList = load(context, KEY_TYPES);
    }

    public void setFavoriteTeamsList(Context context) {
        mFavoriteTeamsList = load(context, KEY_FAVORITE_TEAMS);
    }

    public void setT20List(Context context) {
        mT20List = load(context, KEY_T20);
    }

    public void setODIList(Context context) {
        mODIList = load(context, KEY_ODI);
    }

    public void setTestList(Context context) {
        mTestList = load(context, KEY_TEST);
    }

    private SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private void save(Context context, String key, List<ListItems> list) {
        // apply() writes in the background, and the list's JSON replaces the previous value under
        // the key as a whole.
        preferences(context).edit().putString(key, mGson.toJson(list)).apply();
    }

    private ArrayList<ListItems> load(Context context, String key) {
        // A missing key yields "[]", which gives an empty list; the TypeToken keeps the ListItems
        // element type that erasure would otherwise lose.
        ArrayList<ListItems> list = mGson.fromJson(preferences(context).getString(key, "[]"),
                new TypeToken<ArrayList<ListItems>>() { }.getType());
        // A stored JSON null makes Gson return null, which becomes an empty list here.
        return list == null ? new ArrayList<>() : list;
    }
}
