/*
 * Turns one feed URL and page number into rows of the news table and a result code for a
 * DetachableResultReceiver. downloadFeed builds the Retrofit call on the caller's thread and hands
 * download to a shared single-thread executor. download fetches the page, parses it with Gson,
 * writes it through store and toRow in one transaction, and posts the outcome to the main thread
 * through send. cancelRequest cancels the call and sets a flag that send checks, so no result is
 * delivered after it.
 */
package com.velvino.core.io;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.velvino.core.config.model.NewsFeed;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.db.NewsDatabase;
import com.velvino.core.io.retrofit.ApiService;
import com.velvino.core.io.retrofit.RetrofitInstance;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.UrlUtils;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Downloads one page of a section's news feed into the offline store (NewsDatabase) and then
 * reports to the receiver: 1 with "totalCount" (and "config_version" when the feed has one), or 0
 * when the download failed. Page 1 replaces what the section held.
 */
public class NewsFeedHandler {

    private static final String TAG = LogUtils.makeLogTag(NewsFeedHandler.class);
    /**
     * Shared by every handler, so downloads and their database writes run one at a time, in the
     * order downloadFeed was called.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static final int RESULT_FAILED = 0;
    public static final int RESULT_OK = 1;

    private final DetachableResultReceiver mReceiver;
    private final Context mContext;
    private final String mUrl;
    private final int mPageNum;
    private final String mSection;
    private final int mPageSize;
    /**
     * Both are volatile because cancelRequest runs on the caller's thread while download and the
     * posted result read them on other threads.
     */
    private volatile Call<String> mCall;
    private volatile boolean mCancelled;

    /**
     * @param pageSize items per page; 0 takes the config's default page size
     */
    public NewsFeedHandler(DetachableResultReceiver receiver, Context context, String url, int pageNum,
                           boolean storeOffline, String section, int pageSize) {
        mReceiver = receiver;
        mContext = context.getApplicationContext();
        mUrl = url;
        mPageNum = pageNum;
        mSection = section;
        // For example, a pageSize of 20 is kept, while 0 or a negative value takes
        // UrlUtils.getDefaultPageSize().
        mPageSize = pageSize > 0 ? pageSize : UrlUtils.getDefaultPageSize();
    }

    public void downloadFeed() {
        // An empty or null URL fails at once, still through send, so the receiver hears of it on
        // the main thread like any other result.
        if (TextUtils.isEmpty(mUrl)) {
            send(RESULT_FAILED, null);
            return;
        }
        // The call is made here, before download is queued, so a cancelRequest made while the task
        // waits in the executor can already cancel it.
        mCall = RetrofitInstance.getRetrofitInstance().create(ApiService.class)
                .stringRequest(UrlUtils.buildUrl(mUrl, mPageNum, String.valueOf(mPageSize)));
        EXECUTOR.execute(this::download);
    }

    public void cancelRequest() {
        mCancelled = true;
        if (mCall != null) {
            mCall.cancel();
        }
    }

    private void download() {
        try {
            Response<String> response = mCall.execute();
            if (!response.isSuccessful() || TextUtils.isEmpty(response.body())) {
                send(RESULT_FAILED, null);
                return;
            }
            // getAsJsonObject throws IllegalStateException when the body is valid JSON but not an
            // object, such as an array; the catch below turns that into RESULT_FAILED.
            JsonObject json = JsonParser.parseString(response.body()).getAsJsonObject();
            NewsFeed feed = new Gson().fromJson(json, NewsFeed.class);
            store(feed.getResults());
            Bundle result = new Bundle();
            result.putInt("totalCount", feed.getTotal());
            if (json.has("config_version") && !json.get("config_version").isJsonNull()) {
                result.putString("config_version", json.get("config_version").getAsString());
            }
            send(RESULT_OK, result);
        } catch (IOException | JsonParseException | IllegalStateException e) {
            LogUtils.LOGE(TAG, "Feed download failed: " + mUrl + " " + e.getMessage());
            send(RESULT_FAILED, null);
        }
    }

    private void store(List<NewsItems> items) {
        SQLiteDatabase db = NewsDatabase.getInstance(mContext).getWritableDatabase();
        db.beginTransaction();
        try {
            // Page 1 clears the section inside the same transaction as the inserts, so the old
            // rows remain if anything throws before setTransactionSuccessful. For example, a
            // missing NewsItems field in toRow throws IllegalStateException, which rolls the
            // transaction back and ends as RESULT_FAILED in download.
            if (mPageNum == 1) {
                db.delete(NewsDatabase.TABLE_NEWS_ITEMS, NewsDatabase.COLUMN_SECTION + "=?", new String[]{mSection});
            }
            if (items != null) {
                Gson gson = new Gson();
                for (NewsItems item : items) {
                    db.insert(NewsDatabase.TABLE_NEWS_ITEMS, null, toRow(item, gson));
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private ContentValues toRow(NewsItems item, Gson gson) {
        ContentValues row = new ContentValues();
        row.put(NewsDatabase.COLUMN_SECTION, mSection);
        // Each COLUMNS entry pairs a table column (index 0) with a public NewsItems field name
        // (index 1), read by reflection; values are stored as their String.valueOf text, and null
        // fields stay null.
        for (String[] column : NewsDatabase.COLUMNS) {
            try {
                Object value = NewsItems.class.getField(column[1]).get(item);
                row.put(column[0], value == null ? null : String.valueOf(value));
            } catch (NoSuchFieldException | IllegalAccessException e) {
                throw new IllegalStateException("NewsItems has no field " + column[1], e);
            }
        }
        // A null or empty sublist leaves the column out of the row, so no JSON text is written for
        // it.
        if (item.sublist != null && !item.sublist.isEmpty()) {
            row.put(NewsDatabase.COLUMN_SUBLIST, gson.toJson(item.sublist));
        }
        return row;
    }

    /** The result is handed over on the main thread, where the screen that shows it lives. */
    private void send(int resultCode, Bundle data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // The cancel flag is checked when the posted task runs, not when it is posted, so a
            // cancel that lands between the two still drops the result.
            if (mReceiver != null && !mCancelled) {
                mReceiver.send(resultCode, data);
            }
        });
    }
}
