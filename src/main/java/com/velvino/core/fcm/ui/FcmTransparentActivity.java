/*
 * Opened from a push notification, it turns the notification's content path into a share URL and
 * asks the share-details API for the page's preferred link. It then opens the share flow with the
 * breaking-news text as title. onCreate checks connectivity, and handleIntent builds the URL with
 * buildShareUrl and starts fetchShareDetails. The result goes to shareDetail on the main thread,
 * or to logDownloadError, which closes the activity. The activity also closes when the share flow
 * returns, and onStop cancels a pending request.
 */
package com.velvino.core.fcm.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.model.ShareDetail;
import com.velvino.core.io.retrofit.ApiService;
import com.velvino.core.io.retrofit.RetrofitInstance;
import com.velvino.core.share.ShareItem;
import com.velvino.core.ui.uiUtil.ShareUtil;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.utils.UrlUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class FcmTransparentActivity extends Activity {
    private final String TAG = FcmTransparentActivity.class.getSimpleName();
    private static final int SHARE_REQUEST_CODE = 10101;
    private final int RQ_GCM = 2000;
    /**
     * Title for the shared item, read from the breaking_news extra; it becomes null when that
     * extra is absent.
     */
    private String mBreakingNews = "";
    private String mSharelink = "";
    /**
     * Holds the in-flight share-details request so onStop can cancel it; a cancelled request calls
     * neither callback.
     */
    private Disposable disposable;


    public final void dismissNotification(int notificationId) {
        ApplicationUtils.cancelNotification(notificationId, this);
        if (PreferencesManager.getInstance(this) != null) {
            PreferencesManager.getInstance(this).saveCurrentNotificationId(notificationId);
        }
    }


    public final void fetchShareDetails(String mSharelink) {
        // The request runs on the io scheduler and both callbacks run on the main thread, so
        // shareDetail and logDownloadError can touch the activity directly.
        disposable = RetrofitInstance.getRetrofitInstance().create(ApiService.class).getShareDetailsObservable(mSharelink).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(detail -> shareDetail(detail.getPageDetail()), this::logDownloadError);

    }


    public final void handleIntent() {
        if (getIntent() != null) {
            mBreakingNews = getIntent().getStringExtra("breaking_news");
            String notificationUrl = getIntent().getStringExtra("Notification Hub");
            if (!TextUtils.isEmpty(notificationUrl)) {
                // A path whose first segment matches no known type yields an empty URL, and the
                // activity closes without any request.
                mSharelink = buildShareUrl(notificationUrl);
                if (!TextUtils.isEmpty(mSharelink)) {
                    fetchShareDetails(mSharelink);
                } else {
                    finish();
                }
            }
            // The notification is dismissed even when no share request starts; a missing id extra
            // gives 0.
            dismissNotification(getIntent().getIntExtra("gcm_notificatiion_id", 0));
        }
    }

    // The first path segment selects the content type of the shared link
    public final String buildShareUrl(String notificationUrl) {
        // Example: "live tv/Channel One" splits into ["live tv", "Channel One"], giving the live
        // type and the channel segment.
        String[] mFcmUrlList = notificationUrl.split("/");
        String notificationUrlList = mFcmUrlList[0];
        if (notificationUrlList.equalsIgnoreCase("news") || notificationUrlList.equalsIgnoreCase(getString(R.string.news_title))) {
            return UrlUtils.getNewsDetailUrlFromGCM(notificationUrl, this, true);
        } else if (notificationUrlList.equalsIgnoreCase("video") || notificationUrlList.equalsIgnoreCase(getString(R.string.videos_title))) {
            return UrlUtils.getVideoUrl(UrlUtils.getItemIDFromGCM(notificationUrl), this);
        } else if (notificationUrlList.equalsIgnoreCase("photo") || notificationUrlList.equalsIgnoreCase(getString(R.string.photos_title))) {
            return UrlUtils.getPhotoDetailUrl(UrlUtils.getItemIDFromGCM(notificationUrl), this);
        } else if (notificationUrlList.equalsIgnoreCase("live tv") || notificationUrlList.equalsIgnoreCase(getString(R.string.live_tv_title))) {
            if (mFcmUrlList.length < 2) {
                return "";
            }
            // Spaces are removed and the name is lowercased, so "Channel One" becomes "channelone"
            // at the end of the live-channel URL.
            String url = mFcmUrlList[1].replaceAll(" ", "");
            return "https://www.newsportal.example/video/live/channel/" + url.toLowerCase();
        } else {
            return "";
        }
    }


    public final void logDownloadError(Throwable throwables) {
        if (throwables != null) {
            LogUtils.LOGE(TAG, "Downloading Failure " + throwables.getLocalizedMessage());
        }
        // Finishes on every failure, with or without a throwable, so the transparent screen never
        // lingers.
        finish();
    }

    public final void shareDetail(ShareDetail.PageDetail pageDetail) {
        ShareItem shareItem = new ShareItem();
        shareItem.title = mBreakingNews;
        // The link is chosen in this order: the page's link, then its device value, then the URL
        // built from the notification; a null pageDetail goes straight to the last.
        if (null != pageDetail && !TextUtils.isEmpty(pageDetail.getLink())) {
            LogUtils.LOGE(TAG, " Link " + pageDetail.getLink());
            shareItem.link = pageDetail.getLink();
        } else if (null != pageDetail && !TextUtils.isEmpty(pageDetail.getDevice())) {
            LogUtils.LOGE(TAG, " Device " + pageDetail.getDevice());
            shareItem.link = pageDetail.getDevice();
        } else {
            shareItem.link = mSharelink;
        }
        // The share UI is started with SHARE_REQUEST_CODE, and onActivityResult closes this
        // activity for that code whatever the result code.
        ShareUtil.shareFcmNotificationItem(this, shareItem, SHARE_REQUEST_CODE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SHARE_REQUEST_CODE) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Portrait is requested only below Android O; later versions keep the declared
        // orientation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        // With no connection, a toast is shown and the activity closes: the intent is not read and
        // the notification stays, so its share can be tapped again once online.
        if (!NetworkUtil.isInternetOn(NdtvApplication.getApplication())) {
            UiUtil.showToastS(getString(R.string.no_network_message));
            finish();
        } else {
            handleIntent();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping before the response arrives cancels it, so no share screen opens after the user
        // has left.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
