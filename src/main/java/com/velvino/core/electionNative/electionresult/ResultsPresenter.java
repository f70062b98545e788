/*
 * Loads election results with Volley, falls back to a copy stored in the app database when the
 * request fails, and merges server-pushed updates into the last full result. fetchResult stores
 * the URL and uses mIsDownloading to refuse overlapping loads. The success listener or
 * CachedResultTask clears that flag. mDtypeData keeps the last full network result for merging
 * pushes. A Handler posts mRunnable to fetch again after a delay, and cleanUp cancels it. View
 * calls are skipped while no view is attached.
 */
package com.velvino.core.electionNative.electionresult;

import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velvino.core.NdtvApplication;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.db.roomdatabase.EdataAppDatabase;
import com.velvino.core.db.roomdatabase.EdataDao;
import com.velvino.core.db.roomdatabase.EdataResponse;
import com.velvino.core.electionNative.electionresult.model.Dtype;
import com.velvino.core.electionNative.electionresult.model.ElectionResult;
import com.velvino.core.electionNative.electionresult.model.Party;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;

import java.util.HashMap;
import java.util.Map;

public class ResultsPresenter implements ResultsContract.ResultsPresenterImpl {
  
  private ResultsContract.ResultsViewImpl mView;
  private Handler mHandler;
  private String mUrl;
  /**
   * True from when a request is queued until the success listener or the cached task finishes;
   * while true, fetchResult returns at once.
   */
  private boolean mIsDownloading = false;
  /**
   * Set only by a successful network response with a dtype, never from the cache; pushes are
   * ignored until it exists.
   */
  private Dtype mDtypeData;
  /**
   * Fires once per post; it does not repost itself, so each refresh needs another enableAutoUpdate
   * or onSSETimeout call.
   */
  private Runnable mRunnable = new Runnable() {
    @Override
    public void run() {
      fetchResult(mUrl);
    }
  };
  
  public ResultsPresenter() {}
  
  @Override
  public void attachView(ResultsContract.ResultsViewImpl view) {
    this.mView = view;
  }
  
  @Override
  public void detachView() {
    mView = null;
  }
  
  @Override
  public void cleanUp() {
    // Pending refreshes are removed before the handler is dropped; nothing happens if no handler
    // was ever created.
    if (mHandler != null) {
      mHandler.removeCallbacks(mRunnable);
      mHandler = null;
      mRunnable = null;
    }
  }
  
  @Override
  public void enableAutoUpdate() {
    // The value is a delay in milliseconds for postDelayed: "30000" schedules one fetch 30 seconds
    // later, while empty or "0" schedules nothing.
    String refreshInterval = ConfigManager.getInstance().getCustomApiUrl("autorefresh");
    if (!TextUtils.isEmpty(refreshInterval) && 0 != Long.parseLong(refreshInterval)) {
      if (mHandler == null) {
        mHandler = new Handler();
      }
      
      // Removing first keeps at most one refresh pending, so repeated calls restart the delay
      // instead of stacking fetches.
      mHandler.removeCallbacks(mRunnable);
      mHandler.postDelayed(mRunnable, Long.parseLong(refreshInterval));
    }
  }
  
  @Override
  public void fetchResult(String url) {
    // The URL is stored before the guards, so later refreshes and the cache lookup use the newest
    // URL even when this call does nothing.
    mUrl = url;
    if (TextUtils.isEmpty(mUrl)) {
      return;
    }
    
    if (mIsDownloading) {
      return;
    }
    
    mIsDownloading = true;
    if (mView != null) {
      mView.shouldShowProgress(true);
    }
    System.out.println("election URL :"+url);
    Request request = new GsonObjectRequest<ElectionResult>(mUrl, ElectionResult.class, new Response.Listener<ElectionResult>() {
      @Override
      public void onResponse(ElectionResult response) {
        System.out.println("election response 1:" + response.getDtype());
        if (mView != null) {
          mView.shouldShowProgress(false);
        }
        mIsDownloading = false;
        // A response without dtype counts as an error and leaves mDtypeData unchanged.
        if (response.getDtype() != null) {
          mDtypeData = response.getDtype();
          if (mView != null) {
            mView.updateResult(response.getDtype());
          }
        } else {
          if (mView != null) {
            mView.showError("Error");
          }
        }
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        System.out.println("election response 2:" + error.getMessage());
        // mIsDownloading stays true and progress stays visible until the cache lookup finishes in
        // onPostExecute.
        new CachedResultTask().execute();
      }
    });
    // Volley's own cache is off so every fetch reaches the network; the offline copy comes from
    // the app database instead.
    request.setShouldCache(false);
    VolleyRequestQueue.getInstance().addToRequestQueue(request);
  }
  
  @Override
  public void onSSETimeout() {
    // Uses a fixed 30-second delay regardless of the configured interval.
    String refreshInterval = "30000";
    if (!TextUtils.isEmpty(refreshInterval) && 0 != Long.parseLong(refreshInterval)) {
      if (mHandler == null) {
        mHandler = new Handler();
      }
      
      mHandler.removeCallbacks(mRunnable);
      mHandler.postDelayed(mRunnable, Long.parseLong(refreshInterval));
    }
  }
  
  @Override
  public void onServerPushDataAvailable(String data) {
    try {
      if (mDtypeData != null) {
        ElectionResult electionResult = new Gson().fromJson(data, ElectionResult.class);
        // Only newer payloads apply: with a stored stamp of 1000, a push stamped 1005 is merged,
        // while 1000 or 995 is dropped; a non-numeric stamp ends in the catch below.
        if (electionResult != null && electionResult.getDtype() != null && !TextUtils.isEmpty(electionResult.getDtype().getUnixTimeStamp()) && !TextUtils.isEmpty(electionResult.getDtype().getUnixTimeStamp())
            && (Long.valueOf(electionResult.getDtype().getUnixTimeStamp())) > Long.valueOf(mDtypeData.getUnixTimeStamp())) {
          Dtype electionResultData = electionResult.getDtype();
          // These fields come from the stored result and overwrite whatever the payload held.
          electionResultData.setState(mDtypeData.getState());
          electionResultData.setHalfway(mDtypeData.getHalfway());
          electionResultData.setStateHI(mDtypeData.getStateHI());
          // Carry over party names, projections and colours from the last full result
          Map<String, Party> partyMap = new HashMap<String, Party>();
          // Names are upper-cased so "bjp" matches "BJP"; a matched party takes the stored
          // spelling. Unnamed parties are skipped, parties missing from the stored result keep
          // their pushed values, and among duplicate names the last one wins.
          for (Party party : mDtypeData.getP()) {
            if (!TextUtils.isEmpty(party.getNm())) {
              partyMap.put(party.getNm().toUpperCase(), party);
            }
          }
          for (Party party : electionResultData.getP()) {
            if (!TextUtils.isEmpty(party.getNm())) {
              Party oldPartydata = partyMap.get(party.getNm().toUpperCase());
              if (oldPartydata != null) {
                party.setNm(oldPartydata.getNm());
                party.setPrj(oldPartydata.getPrj());
                party.setCol(oldPartydata.getCol());
              }
            }
          }
          // mDtypeData is not replaced, so later pushes are still compared with the last full
          // fetch: after 1005 is shown, a push at 1003 still passes.
          if (mView != null) {
            mView.updateResult(electionResultData);
          }
        }
      }
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Looks up the stored body for mUrl off the main thread and returns it as a Volley success, or
   * null when no row exists.
   */
  public class CachedResultTask extends AsyncTask<String, String, com.android.volley.Response<ElectionResult>> {
    
    @Override
    public com.android.volley.Response<ElectionResult> doInBackground(String... params) {
      EdataAppDatabase edataAppDatabase = EdataAppDatabase.getDatabase(NdtvApplication.getApplication());
      EdataDao edataDao = edataAppDatabase.edataDao();
      // Opens the database before the query if it is not already open.
      if (!edataAppDatabase.isOpen()) {
        edataAppDatabase.getOpenHelper().getWritableDatabase();
      }
      EdataResponse cachedData = edataDao.findByRequestUrl(mUrl);
      ElectionResult response = null;
      com.android.volley.Response<ElectionResult> electionData = null;
      if (cachedData != null) {
        String data = new String(cachedData.edataResponse);
        System.out.println("Else :" + data);
        response = new GsonBuilder().create().fromJson(data, ElectionResult.class);
        // The result is wrapped with a null cache entry; only the result field is read afterwards.
        electionData = com.android.volley.Response.success(response, null);
        System.out.println("Else election response 1:" + electionData.result.getDtype());
      }
      
      return electionData;
    }
    
    @Override
    public void onPostExecute(com.android.volley.Response<ElectionResult> electionDetails) {
      // Cleared whether or not the cache held data, so the next fetch can run.
      mIsDownloading = false;
      // A cached body without dtype is shown as an error, the same as having no cached row.
      if (electionDetails == null || electionDetails.result.getDtype() == null) {
        if (mView != null) {
          mView.showError("Error");
          mView.shouldShowProgress(false);
        }
      } else {
        if (mView != null) {
          mView.updateResult(electionDetails.result.getDtype());
          mView.shouldShowProgress(false);
        }
      }
    }
  }
}
