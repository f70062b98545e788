/*
 * Fetches the region feed through the Volley queue with caching off, and reports progress, data or
 * an error to the attached view. Replies that arrive after detachView are dropped. The last URL
 * given to fetchRegions is stored so the refresh runnable can repeat it. Each enableAutoRefresh
 * call schedules one delayed fetch on the main looper, which does not reschedule itself, and
 * cleanUp cancels a pending one.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.electionNative.region.RegionContract;
import com.velvino.core.electionNative.region.pojo.RegionResponse;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;

/**
 * Loads the region results feed for the region screen, and again every "autorefresh"
 * milliseconds of the config once enabled.
 */
public class RegionPresenter implements RegionContract.RegionPresenter {

    private RegionContract.RegionView mView;
    private Handler mHandler;
    private String mUrl;
    private final Runnable mRefresh = () -> fetchRegions(mUrl);

    @Override
    public void attachView(RegionContract.RegionView view) {
        mView = view;
    }

    @Override
    public void fetchRegions(String url) {
        // Stored before the empty check, so an empty URL also becomes what a later refresh
        // fetches, and that refresh then returns at once.
        mUrl = url;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (mView != null) {
            mView.showProgress(true);
        }
        GsonObjectRequest<RegionResponse> request = new GsonObjectRequest<>(url, RegionResponse.class, response -> {
            if (mView == null) {
                return;
            }
            mView.showProgress(false);
            // A reply without region data is reported as an error, not shown as an empty list.
            if (response != null && response.getRegionData() != null) {
                mView.updateRegionsData(response);
            } else {
                mView.showError("No regions");
            }
        }, error -> {
            if (mView != null) {
                mView.showProgress(false);
                // String.valueOf keeps a null message from throwing; the view receives "null".
                mView.showError(String.valueOf(error.getMessage()));
            }
        });
        request.setShouldCache(false);
        VolleyRequestQueue.getInstance().addToRequestQueue(request);
    }

    @Override
    public void enableAutoRefresh() {
        String interval = ConfigManager.getInstance().getCustomApiUrl("autorefresh");
        // The interval must be all digits and non-zero. "30000" schedules a fetch 30 seconds out,
        // while "", "-5" or "0" leave auto refresh off. A digit string too long for a long would
        // throw from parseLong.
        if (TextUtils.isEmpty(interval) || !TextUtils.isDigitsOnly(interval) || Long.parseLong(interval) == 0) {
            return;
        }
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        // Removing first means repeated calls keep a single pending refresh instead of stacking
        // several.
        mHandler.removeCallbacks(mRefresh);
        mHandler.postDelayed(mRefresh, Long.parseLong(interval));
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void cleanUp() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mRefresh);
        }
    }
}
