package com.cynera.ndtv.cricket.notificationhub.contract;

import android.content.Context;

/**
 * The notification hub screen and its presenter, which fetches the sharing link of the tapped
 * notification before the screen opens it.
 */
public class NotificationHubContract extends BaseContract {

    public interface NotificationHubView extends BaseContract.View {
        void onSharingLinkDownloaded(String sharingLink);
    }

    public interface NotificationHubPresenter {
        void attachView(NotificationHubView view);

        void detachView();

        void getSharingLink(Context context, String url, String type);
    }
}
