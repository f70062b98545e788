/*
 * Links each screen to its host activity and to the Google Tag Manager data layer. onAttach caches
 * the host as list-click and share-button receiver when it implements those interfaces, while
 * castToTrackListner looks the analytics receiver up each time it is called. Screen views go out
 * as an openScreen event padded with "NA" article fields and user actions as a per-category
 * tvc_gtmevent_ event, and both do nothing while no context is attached. Dialogs are built
 * non-cancellable and are skipped when the window has already closed, and the bottom disclaimer is
 * read from the content config by navigation name and handed to a DisclaimerBottomListener.
 */
package com.cynera.ndtv.cricket.common.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.ContentConfigManager;
import com.cynera.ndtv.cricket.common.dto.ShareItem;
import com.cynera.ndtv.cricket.matches.dto.GroundImageInfoDTO;
import com.cynera.ndtv.cricket.matches.dto.GroundInfoDTO;
import com.cynera.ndtv.cricket.matches.dto.HeadToHeadDTO;
import com.cynera.ndtv.cricket.matches.dto.MatchInfoDTO;
import com.cynera.ndtv.cricket.matches.dto.MatchesDTO;
import com.cynera.ndtv.cricket.news.dto.NewsDTO;
import com.cynera.ndtv.cricket.photos.dto.PhotoDetailsTDO;
import com.cynera.ndtv.cricket.photos.dto.PhotoItem;
import com.cynera.ndtv.cricket.photos.dto.PhotosDTO;
import com.cynera.ndtv.cricket.videos.dto.VideoResultListDTO;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the app's screens. The host activity implements the listener interfaces below; a screen
 * reaches it through them for the toolbar, the drawer, list clicks, sharing and analytics.
 */
public class BaseFragment extends Fragment {

    /** Article fields of the Tag Manager screen event; a screen that shows no article sends "NA". */
    private static final String[] ARTICLE_KEYS = {"article_author", "article_category", "article_title",
            "publication_year", "publication_month", "publication_date", "article_lenght", "language",
            "article_position", "article_tags", "article_age"};

    /**
     * Host activity as list-click receiver, set in onAttach; it is null when the host does not
     * implement ListItemClkListener, so every call through it needs a null check.
     */
    protected ListItemClkListener mListItemClkListner;
    /**
     * Host context as share-button receiver, assigned in onAttach only when the context implements
     * ToolBarBtnListener; otherwise it keeps its earlier value, which is null for a fresh
     * fragment.
     */
    protected ToolBarBtnListener mToolbarBtnListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Taken through getActivity(), while the share listener below comes from the context
        // argument; for a fragment hosted by an activity both refer to the same object.
        mListItemClkListner = castToListClkListner();
        if (context instanceof ToolBarBtnListener) {
            mToolbarBtnListener = (ToolBarBtnListener) context;
        }
    }

    /** The host as analytics receiver, null when it is none. */
    protected TrackEventListener castToTrackListner() {
        // instanceof is false for null, so a detached fragment, whose getActivity() is null, also
        // gets null here.
        return getActivity() instanceof TrackEventListener ? (TrackEventListener) getActivity() : null;
    }

    /** The host as list click receiver, null when it is none. */
    protected ListItemClkListener castToListClkListner() {
        // Same null rule as castToTrackListner; onAttach stores this result in
        // mListItemClkListner.
        return getActivity() instanceof ListItemClkListener ? (ListItemClkListener) getActivity() : null;
    }

    /** Reports a screen view that is not an article to Tag Manager. */
    protected void pushNonArticleScreenValue(String screenName) {
        // Tag Manager needs a context, and there is none before attach or after detach, so the
        // screen view is dropped rather than queued.
        if (getContext() == null) {
            return;
        }
        Map<String, Object> values = new HashMap<>();
        // All eleven article keys are set to "NA", so every openScreen event carries the full
        // field set even when no article is shown.
        for (String key : ARTICLE_KEYS) {
            values.put(key, "NA");
        }
        // A null or empty name is sent as an empty string, never as null.
        values.put("screenName", TextUtils.isEmpty(screenName) ? "" : screenName);
        // The event name is fixed as openScreen, and its values are screenName plus the eleven
        // article fields.
        TagManager.getInstance(getContext()).getDataLayer().pushEvent("openScreen", values);
    }

    public void pushScreenEvent(String category, String action) {
        // Shorthand that sends an empty label.
        pushScreenEvent(category, action, "");
    }

    /** Reports a user action to Tag Manager as the event "tvc_gtmevent_" + category. */
    public void pushScreenEvent(String category, String action, String label) {
        // As in pushNonArticleScreenValue, the event is dropped while no context is attached.
        if (getContext() == null) {
            return;
        }
        // Null or empty parts become "". Example: category "Videos", action "Play" and label null
        // push the event "tvc_gtmevent_Videos" with tvc_ga_category "Videos", tvc_ga_action "Play"
        // and tvc_ga_label "". A null category gives the bare event name "tvc_gtmevent_".
        String gaCategory = TextUtils.isEmpty(category) ? "" : category;
        TagManager.getInstance(getContext()).getDataLayer().pushEvent("tvc_gtmevent_" + gaCategory,
                DataLayer.mapOf("tvc_ga_category", gaCategory, "tvc_ga_action", TextUtils.isEmpty(action) ? "" : action,
                        "tvc_ga_label", TextUtils.isEmpty(label) ? "" : label));
    }

    /** True while this screen is resumed and is the page the user sees. */
    protected boolean isCommentartyIsCurrentVisibleFragment() {
        // getUserVisibleHint keeps its default of true unless a pager or parent sets it, so
        // outside a pager this is just isResumed(); inside one, a resumed neighbouring page still
        // returns false.
        return isResumed() && getUserVisibleHint();
    }

    /** Alert without a button action; the dialog cannot be cancelled. */
    protected void showNoNetworkAlert(Activity activity) {
        // The title is the app name and the message is the no-internet string. The null listener
        // means OK only dismisses the dialog, and because the dialog cannot be cancelled, that
        // button is the only way to close it.
        displayAlertDialog(activity, R.string.app_name, R.string.no_internet, android.R.string.ok, null);
    }

    /** A dialog that cannot be cancelled; it is skipped when the window is gone. */
    protected void displayAlertDialog(Context context, int title, int message, int button, DialogInterface.OnClickListener listener) {
        // A null context, such as getActivity() on a detached fragment, shows nothing.
        if (context == null) {
            return;
        }
        try {
            // setCancelable(false) keeps back presses and outside taps from closing the dialog, so
            // only the positive button, with the caller's listener, can dismiss it.
            new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
                    .setPositiveButton(button, listener).show();
        } catch (WindowManager.BadTokenException e) {
            // BadTokenException is thrown when the window behind the context is already gone, for
            // example when the activity is finishing. The dialog is then skipped and only the
            // stack trace is printed.
            e.printStackTrace();
        }
    }

    /** Shows the content config's bottom disclaimer for this navigation name, or hides the bar. */
    protected void checkAndDisplayBottomDisclaimerForList(String navigationName, DisclaimerBottomListener listener) {
        // Without a listener there is nothing to show or hide, so the content config is not
        // consulted.
        if (listener == null) {
            return;
        }
        String disclaimer = ContentConfigManager.getInstance().getBottomDisclaimerForNavigation(navigationName);
        // Null and empty both count as no disclaimer for this navigation name.
        if (TextUtils.isEmpty(disclaimer)) {
            listener.hideDisclaimer();
        } else {
            // The text is set and the bar is made visible in one call; hideDisclaimer is the only
            // other outcome.
            listener.setDisclaimerText(disclaimer, View.VISIBLE);
        }
    }

    public interface ToolbarListener {
        void setToolbarTitle(String title);

        void setToolbarTitleTextVisibility(int visibility);

        void setHomeHeaderImageVisibility(int visibility);

        void setToolbarSpinnerLayoutVisibility(int visibility);

        void setToolbarVisibility(int visibility);

        void onMatchesDetailPageLaunched(boolean isLive, int positionOfClickedItem);
    }

    public interface DrawerListener {
        void closeDrawerFromFragment();

        /** @deprecated use {@link #setDrawerLayoutMode(int)} with a DrawerLayout lock mode */
        @Deprecated
        void setDrawerLayoutMODE(boolean lockMode);

        void setDrawerLayoutMode(int lockMode);
    }

    public interface AddBarListener {
        void setAddbarVisibility(int visibility);
    }

    /**
     * The analytics receiver, looked up through castToTrackListner on each use rather than cached
     * at attach.
     */
    public interface TrackEventListener {
        void onPageVisted(String title);

        void onEventTriggered(String title, String action);

        void onEventTriggered(String title, String action, String label);
    }

    /**
     * Implemented by the host context to receive share taps; onAttach stores it in
     * mToolbarBtnListener.
     */
    public interface ToolBarBtnListener {
        void onShareBtnClicked(ShareItem shareItem);
    }

    /**
     * Implemented by the host activity; onAttach stores it in mListItemClkListner.
     */
    public interface ListItemClkListener {
        void onNewsListItemClicked(int navigationPosition, int sectionPosition, int listPosition);

        void onMatchesListItemClicked(boolean isLive, int navigationPosition, int sectionPosition, int listPosition);
    }

    public interface PhotoClickListeners {
        void onPhotoItemClicked(PhotoItem item, boolean isFromHome, int navigationPosition);
    }

    public interface VideoClickListeners {
        void onVideoItemClicked(VideoResultListDTO videoItem, boolean fromStackFlow);
    }

    /**
     * Driven by checkAndDisplayBottomDisclaimerForList, which calls setDisclaimerText with
     * View.VISIBLE when the config has text for the navigation name and hideDisclaimer otherwise.
     */
    public interface DisclaimerBottomListener {
        void setDisclaimerText(String disclaimerText, int visibility);

        void hideDisclaimer();
    }

    public interface FullScreenListener {
        void onFullscreen();

        void onExitFullScreen();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String pageLink, String title);
    }

    public interface OnHomeFragmentLoadedListener {
        void onHomeFragmentLoaded(int navPosition);
    }

    public interface OnSchedulePageLoadListener {
        void onSchedulePageLoad();

        void onSchedulePageDestroy();

        void onFilterClicked();
    }

    public interface OnSchedulePageChangeListener {
        void onSchedulePageChanged(int position);
    }

    public interface OnFilterPageLoadListener {
        void onFilterPageLoad();
    }

    public interface OnFilterListItemClickListener {
        void onFilterListItemClicked();
    }

    /** Marks a view whose scrolling a screen follows. */
    public interface OnDetectScrollListener {
    }

    /** A view that follows its screen's lifecycle. */
    public interface FragmentLifecycleListener {
        void onPauseCalled();

        void onResumeCalled();

        void onStopCalled();

        void onDestroyCalled();

        void onReloadCalled();
    }

    /**
     * This listener and the next eight each pair a success callback that receives the downloaded
     * DTO with a failure callback that takes no arguments, so a failure carries no reason.
     */
    public interface MatchesDownloadListener {
        void onMatchesDownloadSuccess(MatchesDTO matches);

        void onMatchesDownloadFailed();
    }

    public interface ScheduleDownloadListener {
        void onScheduleDownloadSuccess(MatchesDTO schedule);

        void onScheduleDownloadFailed();
    }

    public interface NewsDownloaderListener {
        void onNewsDownloadSuccess(NewsDTO news);

        void onNewsDownloadFailed();
    }

    public interface PhotoDownloadListener {
        void onPhotoDownloadSuccess(PhotosDTO photos);

        void onPhotoDownloadFaild();
    }

    public interface PhotoDetailsDownloadListener {
        void onPhotoDetailsDownloadSuccess(PhotoDetailsTDO photoDetails);

        void onPhotoDetailsDownloadFaild();
    }

    public interface HeadToHeadDownloadListener {
        void onHeadtoHeadDownloadSuccess(HeadToHeadDTO headToHead);

        void onHeadToHeadDownloadFailed();
    }

    public interface GroundInfoDownloadListener {
        void onGroundInfoDownloadSuccess(GroundInfoDTO groundInfo);

        void onGroundInfoDownloadFailed();
    }

    public interface GroundImageInfoDownloadListener {
        void onGroundImageInfoDownloadSuccess(GroundImageInfoDTO groundImageInfo);

        void onGroundImageInfoDownloadFailed();
    }

    public interface MatchInfoDownloadListener {
        void onMatchInfoDownloadSuccess(MatchInfoDTO matchInfo);

        void onMatchInfoDownloadFailed();
    }

    /**
     * Unlike the download listeners above, this listener and the two pop-up listeners below report
     * completion only, with no data and no failure callback.
     */
    public interface OnMatchDatesDownloadSuccess {
        void OnMatchDatesDownloaded();
    }

    public interface OnBatsmenPopUpDownloadListener {
        void onDownloadComplete();
    }

    public interface OnBowlerPopUpDownloadListener {
        void onDownloadComplete();
    }
}
