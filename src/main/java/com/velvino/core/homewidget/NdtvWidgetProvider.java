/*
 * Drives a home-screen app widget that shows one story or one screenshot image at a time, with
 * previous and next arrows and up to four feed tabs. A tab tap arrives as a broadcast in onReceive
 * and starts a Retrofit download. The response is stored as JSON in PreferencesManager and in the
 * shared HomeWidgetApi list, and a DATA_FETCHED or SCREENSHOT_UPDATE broadcast is then sent back
 * to this same provider. That broadcast rebuilds RemoteViews through buildNewsListViews or
 * buildScreenshotViews, which read the list at the static currentIndex and load images through
 * Glide into an AppWidgetTarget. Static fields carry the selected type, title and position between
 * broadcasts, and onDeleted, onDisabled and reloadWidget wipe that state.
 */
package com.velvino.core.homewidget;

import static com.velvino.core.utils.LogUtils.LOGD;
import static com.velvino.core.utils.LogUtils.LOGE;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.WorkManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.AppWidgetTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.io.retrofit.ApiService;
import com.velvino.core.io.retrofit.RetrofitInstance;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NdtvWidgetProvider extends AppWidgetProvider {

    /**
     * Custom broadcast actions. Each one is set on a click PendingIntent in setClickIntent or on a
     * broadcast this provider sends to itself, and onReceive matches each by its exact string.
     */
    public static final String ACTION_PREVIOUS_STRING = "com.july.ndtv.previous";
    public static final String ACTION_SHARE_STRING = "com.july.ndtv.share";
    public static final String ACTION_STORYCLICK_STRING = "com.july.ndtv.storyclick";
    public static final String ACTION_NEXT_STRING = "com.july.ndtv.next";
    public static final String ACTION_SCREENSHOT_CLICK_STRING = "com.july.ndtv.screenshotclick";
    public static final String ACTION_SEPARATOR1 = "com.july.ndtv.separator1";
    public static final String ACTION_SEPARATOR2 = "com.july.ndtv.position";
    /**
     * The tab actions double as tab ids. bindTabButtons sets them as click actions, onReceive
     * passes them on as tabId, and getSelectorIdForTab and getTypeForTab map them back to a
     * selector view or a list position.
     */
    public static final String ACTION_TAB_STRING1 = "tab1";
    public static final String ACTION_TAB_STRING2 = "tab2";
    public static final String ACTION_TAB_STRING3 = "tab3";
    public static final String ACTION_TAB_STRING4 = "tab4";
    public static final String EXTRA_ITEM = "EXTRA_ITEM";
    /**
     * These three keys hold the same string. The title that handleTabResponse and
     * updateScreenShotView write under WIDGET_TAB_ID is therefore what onReceive reads back
     * through WIDGET_TITLE.
     */
    public static final String WIDGET_TAB_TYPE = "com.july.ndtv.WIDGET_ID";
    public static final String WIDGET_TAB_ID = "com.july.ndtv.WIDGET_ID";
    public static final String WIDGET_TITLE = "com.july.ndtv.WIDGET_ID";
    /**
     * Actions this provider sends to itself after a download: DATA_FETCHED comes from
     * handleTabResponse and SCREENSHOT_UPDATE from updateScreenShotView.
     */
    public static final String SCREENSHOT_UPDATE = "com.july.ndtv.SCREENSHOT_UPDATE";
    public static final String DATA_FETCHED = "com.july.ndtv.DATA_FETCHED";
    public static final String APPWIDGET_UPDATE_ON_THEME_CHANGE = "com.july.ndtv.APPWIDGET_UPDATE_ON_THEME_CHANGE";
    /**
     * Compared case-insensitively against item and tab types to choose the screenshot layout over
     * the story layout.
     */
    public static final String TYPE_SCREENSHOT = "screenshot";
    /**
     * Static, so the choice lasts across broadcasts for the life of the process. onUpdate reads it
     * to pick the builder for every widget instance. clearWidgetState resets it to empty, which
     * selects the story layout.
     */
    public static String selectedWidgetType = "";
    /**
     * Last non-empty title shown. buildNewsListViews falls back to it when called with an empty
     * title, and getWidgetTitle prefers it over the stored preference.
     */
    public static String recentlySavedTitle = "";
    /**
     * Same string as AppWidgetManager.ACTION_APPWIDGET_UPDATE. The system's update broadcasts
     * therefore hit the explicit branch in onReceive first, and then super.onReceive, which passes
     * them to onUpdate.
     */
    private static final String APPWIDGET_UPDATE = "android.appwidget.action.APPWIDGET_UPDATE";
    /**
     * Direction codes accepted by moveSelection.
     */
    private static final int ACTION_NEXT = 1;
    private static final int ACTION_PREVIOUS = 2;
    /**
     * One position shared by every placed instance of the widget. moveSelection changes it, and
     * each builder folds it into the list's range before reading.
     */
    public static int currentIndex = 0;
    public final String TAG = "NdtvWidgetProvider";
    /**
     * Instance state set during onReceive. The system normally creates a fresh receiver object for
     * each broadcast, so these fields last for one onReceive call, unlike the static fields above.
     */
    public int widgetId;
    public String recentlySelectedTab = "";
    private boolean mDataDownloaded = false;
    private Disposable disposable;

    /**
     * Static hand-off used by the Retrofit callback in downloadTabDataAndUpdate. It only forwards
     * to handleTabResponse on the given instance.
     */
    public static void dispatchTabResponse(NdtvWidgetProvider provider, WidgetTabResponse response,
                                           String type, String title, Context context,
                                           int appWidgetId, String tabId) {
        provider.handleTabResponse(response, type, title, context, appWidgetId, tabId);
    }

    /**
     * Static hand-off used by fetchImageObservable. It forwards to downloadImageFile and so blocks
     * the calling thread.
     */
    public static File fetchImageFile(NdtvWidgetProvider provider, String url) {
        return provider.downloadImageFile(url);
    }

    /**
     * Synchronized on this instance, so two responses handled by the same object do not interleave
     * their clear-and-fill of the shared list.
     */
    public final synchronized void handleTabResponse(
            WidgetTabResponse response,
            String type,
            @NonNull String title,
            Context context,
            int appWidgetId,
            String tabId
    ) {
        // A null or empty response leaves the shared list, the stored JSON and the widget
        // untouched.
        if (response == null || response.getNewsList().isEmpty()) {
            LOGE(TAG, " HomeWidget No Feeds ");
            return;
        }

        // Replaces the list rather than appending to it. The shared list is emptied and then
        // refilled with every item. Each item is tagged with the tab's type so that the click
        // bundle and later layout choices can see it.
        HomeWidgetApi.Companion.clear();
        ArrayList<HomeWidgetNewsList> list = new ArrayList<>();
        for (HomeWidgetNewsList item : response.getNewsList()) {
            item.setTitle(item.getTitle());
            item.setType(type);
            item.setUrl(getItemUrl(item, context));
            list.add(item);
            HomeWidgetApi.Companion.get().add(item);
        }

        // Persisting the list lets later broadcasts, which read the JSON back in onReceive,
        // rebuild the same stories. The selected type is looked up from the new list by tab
        // position.
        if (HomeWidgetApi.Companion.get().size() > 0) {
            String update = new Gson().toJson(HomeWidgetApi.Companion.get());
            LOGE(TAG, "TabsOnWidget RECEIVED update " + update);
            PreferencesManager.getInstance(context).setHomeWidgetList(update);
            PreferencesManager.getInstance(context).setSelectedWidgetType(getTypeForTab(list, tabId));
            PreferencesManager.getInstance(context).setSelectedTabId(tabId);
            PreferencesManager.getInstance(context).setSelectedWidgetTitle(title);
        }

        LOGE(TAG, "Broadcasting EXTRA_CUSTOM_EXTRAS type/TabId/title " + type + "/" + title + "/" + tabId);
        // The result goes back to this provider as a DATA_FETCHED broadcast instead of updating
        // views here, so the rebuild runs in onReceive against the list just stored. The extras
        // are the widget id, the type as EXTRA_CUSTOM_EXTRAS, the tab id as EXTRA_CUSTOM_INFO, and
        // the title under WIDGET_TAB_ID.
        Intent intent = new Intent(context, NdtvWidgetProvider.class);
        intent.setAction(DATA_FETCHED);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.putExtra(AppWidgetManager.EXTRA_CUSTOM_EXTRAS, type);
        intent.putExtra(AppWidgetManager.EXTRA_CUSTOM_INFO, tabId);
        intent.putExtra(WIDGET_TAB_ID, title);
        intent.setComponent(new ComponentName(context, NdtvWidgetProvider.class));
        context.sendBroadcast(intent);
    }


    /**
     * Builds the story layout for one widget: headline, thumbnail, arrow and story click intents,
     * and the tab strip. The shared list is read at the given index after folding it into range.
     * With an empty list, the returned views carry only the layout and, on older platforms, the
     * legacy styling.
     */
    public final RemoteViews buildNewsListViews(
            Context context,
            int newAppWidgetId,
            int index,
            String title,
            String tabId) {
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.widget_news_item_layout);

        // Up to API 28, the fixed colours in applyLegacyStyling are applied; newer versions keep
        // the layout's own resources.
        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            applyLegacyStyling(views);
        }
        if (HomeWidgetApi.Companion.get().size() > 0) {
            // Folds any index into range: a negative index is mirrored, and one at or past the end
            // is taken modulo the size. With 5 items, 7 becomes 2 and -3 becomes 3. The catch
            // would only matter for a size of zero, which the enclosing check already excludes.
            index = Math.abs(index);
            if (index >= HomeWidgetApi.Companion.get().size()) {
                try {
                    index = index % HomeWidgetApi.Companion.get().size();
                } catch (Exception e) {
                    index = 0;
                }
            }

            HomeWidgetNewsList entry = HomeWidgetApi.Companion.get().get(index);
            LOGD(TAG, "HomeWidgetList title " + entry.getTitle() + " Name " + title + " SelectedTab " + tabId);

            // A copy holding only the title, app link, URL and type, used for the click bundle.
            // The full entry goes along separately as the parcelled NewsItems.
            HomeWidgetNewsList item = new HomeWidgetNewsList(entry.getTitle(), "", "", "", entry.getAppLink(), entry.getUrl(), "", entry.getType());

            //News ITem Click Intent
            LOGD(TAG, "HomeWidgetNewsList OnClick Data " + item.toString());
            // Request codes 99, 101 and 102, together with distinct actions, keep these three
            // PendingIntents apart. Because FLAG_UPDATE_CURRENT is used, each rebuild replaces the
            // extras of the matching existing intent, so the story click carries the item shown
            // last.
            setClickIntent(context, newAppWidgetId, views, ACTION_STORYCLICK_STRING, 99, R.id.container_news, item, entry);

            //Item Scroll Previous
            setClickIntent(context, newAppWidgetId, views, ACTION_PREVIOUS_STRING, 101, R.id.left_widget, null, null);

            //Item Scroll Next
            setClickIntent(context, newAppWidgetId, views, ACTION_NEXT_STRING, 102, R.id.right_widget, null, null);

            //Bottom Tab Help Code
            ArrayList<HomeWidgetNewsList> buttonList = loadButtonList(context);
            // The tab strip, headline text and title are only set when a stored button list
            // exists. Without one, the views keep what the layout defines, and only the click
            // intents and the image load are applied.
            if (null != buttonList && buttonList.size() > 0) {
                views.setViewVisibility(R.id.button_bottom_layout, View.VISIBLE);
                // Only the selector under the active tab stays visible. An empty or unknown tab id
                // gives 0, which leaves all four selectors as the layout has them.
                int selectorID = getSelectorIdForTab(tabId);
                if (selectorID != 0) {
                    views.setViewVisibility(selectorID, View.VISIBLE);
                    if (selectorID != R.id.selector1)
                        views.setViewVisibility(R.id.selector1, View.GONE);
                    if (selectorID != R.id.selector2)
                        views.setViewVisibility(R.id.selector2, View.GONE);
                    if (selectorID != R.id.selector3)
                        views.setViewVisibility(R.id.selector3, View.GONE);
                    if (selectorID != R.id.selector4)
                        views.setViewVisibility(R.id.selector4, View.GONE);
                }

                // Switches the shared layout into story mode; buildScreenshotViews flips these
                // same three views the other way.
                views.setViewVisibility(R.id.timestamp_container, View.VISIBLE);
                views.setViewVisibility(R.id.container_news, View.VISIBLE);
                views.setViewVisibility(R.id.container_screenshot, View.GONE);

                // The number of buttons decides how many tab containers and separators show. With
                // 3 buttons, for example, tabs 2 and 3 and separators 1 and 2 are visible. The
                // first tab container is never touched here, and counts above 4 change nothing.
                switch (buttonList.size()) {
                    case 1:
                        views.setViewVisibility(R.id.containerTab2, View.GONE);
                        views.setViewVisibility(R.id.containerTab3, View.GONE);
                        views.setViewVisibility(R.id.containerTab4, View.GONE);
                        views.setViewVisibility(R.id.separator1, View.GONE);
                        views.setViewVisibility(R.id.separator2, View.GONE);
                        views.setViewVisibility(R.id.separator3, View.GONE);
                        break;
                    case 2:
                        views.setViewVisibility(R.id.containerTab2, View.VISIBLE);
                        views.setViewVisibility(R.id.containerTab3, View.GONE);
                        views.setViewVisibility(R.id.containerTab4, View.GONE);
                        views.setViewVisibility(R.id.separator1, View.VISIBLE);
                        views.setViewVisibility(R.id.separator2, View.GONE);
                        views.setViewVisibility(R.id.separator3, View.GONE);
                        break;
                    case 3:
                        views.setViewVisibility(R.id.containerTab2, View.VISIBLE);
                        views.setViewVisibility(R.id.containerTab3, View.VISIBLE);
                        views.setViewVisibility(R.id.containerTab4, View.GONE);
                        views.setViewVisibility(R.id.separator1, View.VISIBLE);
                        views.setViewVisibility(R.id.separator2, View.VISIBLE);
                        views.setViewVisibility(R.id.separator3, View.GONE);
                        break;
                    case 4:
                        views.setViewVisibility(R.id.containerTab2, View.VISIBLE);
                        views.setViewVisibility(R.id.containerTab3, View.VISIBLE);
                        views.setViewVisibility(R.id.containerTab4, View.VISIBLE);
                        views.setViewVisibility(R.id.separator1, View.VISIBLE);
                        views.setViewVisibility(R.id.separator2, View.VISIBLE);
                        views.setViewVisibility(R.id.separator3, View.VISIBLE);
                        break;
                    default:
                        break;
                }

                LOGD(NdtvWidgetProvider.class.getSimpleName(), " Tabs PreCustom Data " +
                        Collections.singletonList(buttonList));

                // Set the TextView label
                views.setTextViewText(R.id.txt_widgetNews, Html.fromHtml(HomeWidgetApi.Companion.get().get(index).getTitle()));

                // Update the widget view
                String widgetTitle = title;
                if (TextUtils.isEmpty(widgetTitle)) {
                    widgetTitle = recentlySavedTitle;
                    LOGD(NdtvWidgetProvider.class.getSimpleName(), " Widget Title Empty");
                } else {
                    recentlySavedTitle = widgetTitle;
                }
                // Html.fromHtml renders any markup or entities in the headline and the title.
                // Locale.ENGLISH keeps the upper-casing independent of the device language, so
                // letters such as i do not take locale-specific forms.
                views.setTextViewText(R.id.tv_widget_title, Html.fromHtml(
                        widgetTitle.toUpperCase(Locale.ENGLISH)));
                // Labels and click intents for each tab are bound from the same button list that
                // set the visibility above.
                bindTabButtons(context, newAppWidgetId, views, buttonList);
            } else
                LOGE(TAG, " Widget Buttons List is Empty ");
            LOGE(TAG, "Title " + index + " Position " +
                    HomeWidgetApi.Companion.get().get(index).getTitle());

            // AppWidgetTarget takes the ids as an array. When a bitmap arrives, it sets the bitmap
            // on img_widgetNews in these views and pushes them to AppWidgetManager again. By then
            // this method has already returned the views without the image.
            final int[] tempId = new int[]{newAppWidgetId};

            // Effectively final copy of the folded index, captured by the thread lambda below.
            int finalIndex = index;
            // Overridden only to log the bitmap's allocated size after the normal widget update.
            AppWidgetTarget appWidgetTarget = new AppWidgetTarget(context,
                    R.id.img_widgetNews, views, tempId) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource,
                                            @Nullable Transition<? super Bitmap> transition) {
                    super.onResourceReady(resource, transition);
                    LOGE(TAG, "OnResourceReady ByteCount " + resource.getAllocationByteCount());
                }
            };
            // Load the thumbnail off the main thread, skipping videos
            if (!TextUtils.isEmpty(HomeWidgetApi.Companion.get().get(index).getThumbImage()) &&
                    !HomeWidgetApi.Companion.get().get(index).getThumbImage().endsWith(".mp4")) {
                // A plain thread is used because loadThumbnailInto blocks on FutureTarget.get,
                // which Glide refuses on the main thread.
                new Thread(() -> loadThumbnailInto(context, finalIndex, appWidgetTarget)).start();
            }
        }

        return views;
    }

    /**
     * Loads the thumbnail at list position index synchronously. It builds a 140 by 110 bitmap
     * request with rounded corners of radius 10 and full disk caching, waits for it, and hands the
     * bitmap to the target, which updates the widget. It must run off the main thread. Any failure
     * is printed and the image view stays as the layout set it.
     */
    public static void loadThumbnailInto(@NonNull Context context, int index,
                                         @NonNull AppWidgetTarget appWidgetTarget) {
        FutureTarget<Bitmap> futureTarget = null;
        try {
            RequestBuilder<Bitmap> requestBuilder = Glide
                    .with(context)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(140, 110)
                    .transform(new RoundedCorners(10))
                    .load(HomeWidgetApi.Companion.get().get(index).getThumbImage())
                    .dontAnimate();
            futureTarget = requestBuilder.submit();
            // The target is fed by hand, with a null transition, instead of through into(), so
            // Glide's own target lifecycle is not used for it.
            appWidgetTarget.onResourceReady(futureTarget.get(), null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both requests are released in finally, on success and failure alike.
            Glide.with(context).clear(futureTarget);
            Glide.with(context).clear(appWidgetTarget);
        }
    }

    /**
     * Builds the screenshot layout. It reads the shared list at the folded index, binds a click to
     * ACTION_SCREENSHOT_CLICK_STRING, and loads the entry's thumbImage into img_screenshot; for
     * screenshot data, thumbImage holds the image name returned by the feed. Unlike
     * buildNewsListViews, it sets no arrow intents, tab labels or tab click intents.
     */
    public final RemoteViews buildScreenshotViews(Context context, int newAppWidgetId, int index,
                                                  String tabId) {
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.widget_news_item_layout);

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            applyLegacyStyling(views);
        }
        if (HomeWidgetApi.Companion.get().size() > 0) {
            // Same folding as in the story builder: with 4 items, an index of 9 becomes 1.
            index = Math.abs(index);
            if (index >= HomeWidgetApi.Companion.get().size()) try {
                index = index % HomeWidgetApi.Companion.get().size();
            } catch (Exception e) {
                index = 0;
            }

            System.out.println("NdtvWidgetProvider ScreenshotService New Position : " + index + " " + HomeWidgetApi.Companion.get().get(index));
            HomeWidgetNewsList entry = HomeWidgetApi.Companion.get().get(index);
            LOGD(TAG, "HomeWidgetList title " + entry.getTitle() + " InfoGraphics & SelectedTab " +
                    tabId);

            // Unlike the story copy, this one keeps the thumbnail. It serves both as the bundle
            // source and as the parcelled NewsItems.
            HomeWidgetNewsList item = new HomeWidgetNewsList(
                    entry.getTitle(), "",
                    entry.getThumbImage(), "",
                    entry.getAppLink(),
                    entry.getUrl(), "", entry.getType());

            //News ITem Click Intent
            setClickIntent(context, newAppWidgetId, views, ACTION_SCREENSHOT_CLICK_STRING, 107,
                    R.id.container_screenshot, item, item);

            //Bottom Tab Help Code
            ArrayList<HomeWidgetNewsList> buttonList = loadHomeWidgetList(context,
                    "ScreenshotService Data");
            // Here the tab strip depends on the stored news list rather than the button list. This
            // block also switches the layout into screenshot mode; with no stored list, the layout
            // stays as defined.
            if (null != buttonList && buttonList.size() > 0) {
                views.setViewVisibility(R.id.button_bottom_layout, View.VISIBLE);
                views.setViewVisibility(R.id.container_screenshot, View.VISIBLE);
                views.setViewVisibility(R.id.timestamp_container, View.GONE);
                views.setViewVisibility(R.id.container_news, View.GONE);

                int selectorID = getSelectorIdForTab(tabId);
                if (selectorID != 0) {
                    views.setViewVisibility(selectorID, View.VISIBLE);
                    if (selectorID != R.id.selector1)
                        views.setViewVisibility(R.id.selector1, View.GONE);
                    if (selectorID != R.id.selector2)
                        views.setViewVisibility(R.id.selector2, View.GONE);
                    if (selectorID != R.id.selector3)
                        views.setViewVisibility(R.id.selector3, View.GONE);
                    if (selectorID != R.id.selector4)
                        views.setViewVisibility(R.id.selector4, View.GONE);
                }

                System.out.println("NdtvWidgetProvider ScreenshotService Data " +
                        Collections.singletonList(buttonList));
            } else
                LOGE(TAG, " Widget Buttons List is Empty ");

            // Failure only adds a log line after the default handling, and success simply
            // delegates.
            AppWidgetTarget appWidgetTarget = new AppWidgetTarget(context,
                    R.id.img_screenshot, views, new int[]{newAppWidgetId}) {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                        LOGE(TAG, "Load fail " );
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource,
                                            @Nullable Transition<? super Bitmap> transition) {
                    super.onResourceReady(resource, transition);
                }
            };
            try {
                LOGE(TAG, "ScreenshotService Setting Image " +
                        HomeWidgetApi.Companion.get().get(index).getThumbImage());
                // into() is asynchronous and is called from the main thread here. Glide updates
                // the widget through the target once the bitmap is decoded, after these views have
                // been returned.
                Glide.with(context)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .load(HomeWidgetApi.Companion.get().get(index).getThumbImage())
                        .into(appWidgetTarget);
            } catch (Exception e) {
                // If starting the load throws, the memory cache is dropped and the target is
                // cleared.
                LOGE(TAG, "Failed_Url " +
                        HomeWidgetApi.Companion.get().get(index).getThumbImage());
                e.printStackTrace();
                Glide.get(context).clearMemory();
                Glide.with(context).clear(appWidgetTarget);
            }
        }
        return views;
    }

    /**
     * Prefetches every item's thumbnail into Glide's cache, creating one observable per item that
     * downloads on the IO scheduler. The observer ignores every signal, so downloaded files and
     * errors are both discarded.
     */
    public final void cacheAllImages(ArrayList<HomeWidgetNewsList> itemResponse) {
        LOGD(NdtvWidgetProvider.class.getSimpleName(),
                " Caching All Images =============================== ");
        for (HomeWidgetNewsList item : itemResponse) {
            Observable<File> observable = fetchImageObservable(item.getThumbImage());
            observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<File>() {
                        @Override
                        public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                        }

                        @Override
                        public void onNext(@io.reactivex.rxjava3.annotations.NonNull File s) {

                        }

                        @Override
                        public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


    /**
     * Synchronously downloads url into Glide's disk cache and returns the cached file. The
     * application context ties the request to no activity lifecycle. It blocks the caller, so it
     * must run off the main thread, and it returns null on failure.
     */
    public final File downloadImageFile(String url) {
        FutureTarget<File> future = Glide.with(NdtvApplication.getApplication().getApplicationContext()).load(url)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .downloadOnly(140, 110);

        File file = null;
        try {
            file = future.get();
        } catch (ExecutionException | InterruptedException | NullPointerException e) {
            e.printStackTrace();
        }

        return file;
    }

    /**
     * Wraps the blocking download so that it runs only on subscription, on whatever scheduler
     * subscribeOn names. A null file from a failed download becomes a NullPointerException error,
     * because RxJava 3 emits no null values.
     */
    public final Observable<File> fetchImageObservable(String url) {
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                return NdtvWidgetProvider.fetchImageFile(NdtvWidgetProvider.this, url);
            }
        });
    }

    /**
     * Routes a tab tap to a feed. A screenshot type with an app link goes to fetchScreenshotFeed,
     * an item with no app link but a URL goes to the tab feed, and anything else does nothing. For
     * example, type "screenshot" with a link fetches the image feed, while a tab with only a URL
     * fetches the story list.
     */
    public void downloadDataAndUpdateUi(String type, @NonNull String title, String url,
                                        String applink,
                                        Context context,
                                        int appWidgetId, @NonNull String tabId) {
        if (!TextUtils.isEmpty(applink) && type.equalsIgnoreCase(TYPE_SCREENSHOT)) {
            fetchScreenshotFeed(type, title, url, applink, context, appWidgetId, tabId);
        } else if (TextUtils.isEmpty(applink) && !TextUtils.isEmpty(url))
            downloadTabDataAndUpdate(type, title, url, context, appWidgetId, tabId);
    }

    /**
     * Starts an asynchronous fetch of the tab feed; on Android, Retrofit delivers the callback on
     * the main thread. A Firebase Performance trace spans the request and is stopped on both
     * outcomes.
     */
    public void downloadTabDataAndUpdate(
            String type, @NonNull String title, String url, Context context, int appWidgetId,
            @NonNull String tabId) {
        final Trace myTrace = FirebasePerformance.getInstance().newTrace(
                "widgetfeed_download_time_start");
        myTrace.start();
        Call<WidgetTabResponse> feedCall =
                RetrofitInstance.getRetrofitInstance().create(ApiService.class).getWidgetTabFeeds(
                        url);
        feedCall.enqueue(new Callback<WidgetTabResponse>() {
            @Override
            public void onResponse(@NonNull Call<WidgetTabResponse> call,
                                   @NonNull Response<WidgetTabResponse> response) {
                // Only a body with at least one item is passed on. A missing or empty body is
                // logged, and the widget keeps its current content.
                if (response.body() != null &&
                        response.body().getNewsList() != null &&
                        response.body().getNewsList().size() > 0) {
                    LOGE(TAG, "HomeWidget Download Success" + response.body());
                    LOGE(TAG, "Selected_TabTitle " + title + " Type " + tabId + " WidgetType " + type);
                    dispatchTabResponse(NdtvWidgetProvider.this, response.body(),
                            type, title, context, appWidgetId, tabId);
                } else {
                    LOGE(TAG, " HomeWidget Download No Feeds " + response.body());
                }

                // Stop trace
                myTrace.stop();
            }

            @Override
            public void onFailure(@NonNull Call<WidgetTabResponse> call, @NonNull Throwable t) {
                LOGE(TAG, "HomeWidget : Failure " + t.getMessage() + " Url " + url);
                myTrace.stop();
            }
        });
    }

    /**
     * Binds a click on view id to a broadcast back to this provider, carrying the given action and
     * the widget id. currentItems fills the bundle keys name, applink, url and type that onReceive
     * and launchHomeActivity read. sourceItems becomes a parcelled NewsItems under newsItem.
     */
    public final void setClickIntent(Context context, int appWidgetId, RemoteViews views, String action,
                                     int requestCode, int id,
                                     HomeWidgetNewsList currentItems,
                                     HomeWidgetNewsList sourceItems) {
        Intent clickIntentTemplate = new Intent(context, NdtvWidgetProvider.class);
        clickIntentTemplate.setAction(action);
        clickIntentTemplate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        Bundle bundle = new Bundle();
        if (currentItems != null) {
            bundle.putString("name", currentItems.getTitle());
            bundle.putString("applink", currentItems.getAppLink());
            bundle.putString("url", getItemUrl(currentItems, context));
            bundle.putString("type", currentItems.getType());
            LOGD(TAG, "WidgetItem Bundle " + currentItems.toString());
        }

        // Only the type, title, app link, publish date and both images are copied into NewsItems;
        // the URL travels in the bundle string instead.
        if (sourceItems != null) {
            NewsItems item = new NewsItems();
            item.type = sourceItems.getType();
            item.title = sourceItems.getTitle();
            item.applink = sourceItems.getAppLink();
            item.pubDate = sourceItems.getPubDate();
            item.thumb_image = sourceItems.getThumbImage();
            item.story_image = sourceItems.getStoryImage();
            bundle.putParcelable("newsItem", item);
            LOGD(TAG, "NewsItem Bundle " + currentItems.toString());
            LOGD(TAG, "ClickPendingIntent Bundle " + bundle.toString());
        }

        clickIntentTemplate.putExtra("bundle", bundle);
        // FLAG_UPDATE_CURRENT makes a later call with the same request code and action replace the
        // stored extras, so each rebuild refreshes every target's bundle.
        PendingIntent openNewsHome =  PendingIntent.getBroadcast(
                context, requestCode, clickIntentTemplate, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(id, openNewsHome);
    }

    /**
     * Wipes the stored widget data and empties the shared list. It also resets the static type and
     * title, plus this instance's tab and id. currentIndex is left as it is, and the builders fold
     * it into the range of the next list.
     */
    public final void clearWidgetState(Context context) {
        PreferencesManager.getInstance(context).clearHomeWidgetData();
        HomeWidgetApi.Companion.clear();
        selectedWidgetType = "";
        recentlySavedTitle = "";
        recentlySelectedTab = "";
        widgetId = 0;
    }

    /**
     * Reached through super.onReceive after onReceive's own deleted branch has updated the enabled
     * flag.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        LOGE(TAG, "onDeleted");
        // Logged as a Delete tap on every deletion, even when other instances remain.
        trackTapEvent(context, context.getString(R.string.ndtv_widget),
                "Delete", "");
        // Other instances still placed keep the shared stored list.
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(
                new ComponentName(context, NdtvWidgetProvider.class)).length == 0) {
            clearWidgetState(context);
            mDataDownloaded = false;
        }
        super.onDeleted(context, appWidgetIds);
    }

    /**
     * Called in response to the ACTION_APPWIDGET_DISABLED broadcast, which is sent
     * when the last instance of your widget is deleted.
     */
    @Override
    public void onDisabled(Context context) {
        LOGE(TAG, "onDisabled");
        mDataDownloaded = false;
        // Cancel network request/job
        WorkManager.getInstance(context).cancelUniqueWork(
                context.getResources().getString(R.string.app_name));
        // After cancelling the unique job named by the app_name string, removes finished work
        // records from WorkManager's database.
        WorkManager.getInstance(context).pruneWork();
        clearWidgetState(context);
        PreferencesManager.getInstance(context).setWidgetEnabled(false);
        super.onDisabled(context);
    }

    /**
     * Called in response to the ACTION_APPWIDGET_ENABLED broadcast, which is sent
     * when the first instance of your widget is placed on the appwidget host. At this point,
     * perform any setup that's required for all instances of your appwidget (such as creating a
     * new database). This method is not called for additional instances of your widget.
     */
    @Override
    public void onEnabled(Context context) {
        LOGE(TAG, "onEnabled");
        mDataDownloaded = true;
        trackTapEvent(context, context.getString(R.string.ndtv_widget),
                "Enable", "");
        PreferencesManager.getInstance(context).setWidgetEnabled(true);
        // Requests data immediately instead of waiting for a scheduled update; the enabled flag is
        // written true both before and after.
        new HomeWidgetManager().runHomeWidgetRequestNow();
        PreferencesManager.getInstance(context).setWidgetEnabled(true);
        super.onEnabled(context);
    }

    /**
     * Opens HomeActivity from a widget click bundle. A non-empty applink is mapped to a section
     * through ConfigManager. The bundle itself gains from and section keys and is attached whole
     * under bundle, while from, section and is_news are also repeated as top-level extras.
     */
    public final void launchHomeActivity(Context context, Bundle bundle) {

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        String section = "";
        if (!TextUtils.isEmpty(bundle.getString("applink"))) {
            section =
                    ConfigManager.getInstance().getDeeplinkCategory(bundle.getString("applink"));
        }
        bundle.putString("from", "homewidget");
        bundle.putString("section", section);
        intent.putExtra("from", "homewidget");
        intent.putExtra("section", section);
        intent.putExtra("is_news", true);
        // NEW_TASK is required when starting an activity from a receiver context. Combined with
        // CLEAR_TASK, it clears the task the activity would join before starting it, so
        // HomeActivity starts in a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("bundle", bundle);
        intent.setComponent(new ComponentName(context.getPackageName(),
                HomeActivity.class.getName()));
        context.startActivity(intent);
    }

    @Nullable
    public Uri getScreenshotUri(Context context) {
        return null;
    }

    /**
     * Broadcast Receiver for reacting to selected events.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // A theme change triggers a full state reset and refetch, returning before
        // super.onReceive.
        if (intent.getAction().equals(APPWIDGET_UPDATE_ON_THEME_CHANGE)) {
            ///Theme Update Combined in reloadWidget()///
            reloadWidget(context);
            return;
        } else if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(intent.getAction())) {
            // Check if the app has any widgets left.
            // If it doesn't, turn off data downloading for it.
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // When no widgets of this component remain, the widget is marked disabled. This branch
            // hands the broadcast to super.onReceive and then returns.
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(intent.getComponent());
            if (appWidgetIds.length == 0) {
                PreferencesManager.getInstance(context).setWidgetEnabled(false);
            }
            super.onReceive(context, intent);
            return;
        }

        // Every other action starts by reloading the shared list from the stored JSON, so a fresh
        // receiver sees the data the last download saved.
        mDataDownloaded = true;
        Gson gson = new Gson();
        String jsonString =
                PreferencesManager.getInstance(context).getHomeWidgetList();
        System.out.println("NdtvWidgetProvider onReceive DataFetched :" + jsonString);

        // With no stored JSON, none of the action handling below runs and a fetch is requested
        // instead. super.onReceive still runs at the end.
        if (!TextUtils.isEmpty(jsonString)) {
            ArrayList<HomeWidgetNewsList> itemResponse =
                    gson.fromJson(jsonString,
                            new TypeToken<List<HomeWidgetNewsList>>() {
                            }.getType());
            // The parsed list replaces the shared one, so a list held only in memory gives way to
            // what was stored.
            HomeWidgetApi.Companion.set(itemResponse);
            System.out.println("NdtvWidgetProvider HomeWidgetApi.listItemList Post :" +
                    HomeWidgetApi.Companion.get().size());

            if (!TextUtils.isEmpty(intent.getAction()) && null != context) {
                LOGE(TAG, currentIndex + " :onReceive ---  " + mDataDownloaded
                        + " - action - " + intent.getAction());

                // Missing extras default to 0 and null. Tab and story clicks, for example, carry
                // only the widget id and the bundle, so tabId is null and recentlySelectedTab
                // becomes null as well.
                int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                String customExtras =
                        intent.getStringExtra(AppWidgetManager.EXTRA_CUSTOM_EXTRAS);
                String tabId = intent.getStringExtra(AppWidgetManager.EXTRA_CUSTOM_INFO);
                String widgetTitle = intent.getStringExtra(NdtvWidgetProvider.WIDGET_TITLE);

                LOGE(TAG, " AppWidgetId --- " + appWidgetId +
                        " Type :" + customExtras + " TabId "
                        + tabId + " WidgetTitle " + widgetTitle);
                recentlySelectedTab = tabId;
                widgetId = appWidgetId;

                // Whatever the action, all thumbnails of the loaded list are queued for caching
                // before branching.
                cacheAllImages(itemResponse);

                // DATA_FETCHED first rebuilds the requesting widget in the layout named by the
                // type extra. It then runs onUpdate for every instance, which picks the layout
                // from selectedWidgetType instead.
                if (intent.getAction().equals(DATA_FETCHED)) {
                    LOGE(TAG, " Action ---  DATA_FETCHED " + appWidgetId + " Type " + customExtras);
                    RemoteViews views;
                    if (!TextUtils.isEmpty(customExtras) &&
                            customExtras.equalsIgnoreCase(TYPE_SCREENSHOT))
                        views = buildScreenshotViews(context, appWidgetId, currentIndex, tabId);
                    else
                        views = buildNewsListViews(context, appWidgetId, currentIndex,
                                widgetTitle, tabId);
                    appWidgetManager.updateAppWidget(appWidgetId, views);
                    appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId,
                            R.layout.widget_news_item_layout);
                    onUpdate(context, appWidgetManager,
                            appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(),
                                    NdtvWidgetProvider.class.getName())));
                }

                // The system's update broadcast gets an explicit rebuild here as well. Afterwards,
                // super.onReceive calls onUpdate with the ids carried in the intent.
                if (intent.getAction().equals(APPWIDGET_UPDATE)) {
                    mDataDownloaded = false;
                    LOGE(TAG, " Action ---  APPWIDGET_UPDATE"
                            + appWidgetId + " " + customExtras);
                    RemoteViews views;
                    if (!TextUtils.isEmpty(customExtras) && customExtras.equalsIgnoreCase(TYPE_SCREENSHOT))
                        views = buildScreenshotViews(context, appWidgetId, currentIndex, tabId);
                    else
                        views = buildNewsListViews(context, appWidgetId, currentIndex, widgetTitle,
                                tabId);
                    appWidgetManager.updateAppWidget(appWidgetId, views);
                    appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId,
                            R.layout.widget_news_item_layout);
                }

                // Next advances the shared index, then folds a copy of it only to fetch the
                // analytics title. It then rebuilds every instance through onUpdate.
                if (intent.getAction().equals(ACTION_NEXT_STRING)) {
                    currentIndex = moveSelection(ACTION_NEXT);
                    int newIndex = Math.abs(currentIndex);
                    if (newIndex >= HomeWidgetApi.Companion.get().size()) try {
                        newIndex = newIndex % HomeWidgetApi.Companion.get().size();
                    } catch (Exception e) {
                        newIndex = 0;
                    }

                    trackTapEvent(context, context.getString(
                                    R.string.ndtv_widget),
                            "Next",
                            HomeWidgetApi.Companion.get().get(newIndex).getTitle());
                    // Widget Update
                    AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
                    ComponentName widgetComponent = new ComponentName(context.getPackageName(),
                            NdtvWidgetProvider.class.getName());
                    int[] widgetIds = widgetManager.getAppWidgetIds(widgetComponent);
                    onUpdate(context, widgetManager, widgetIds);
                    LOGE(TAG, "next :" + currentIndex);
                }

                if (intent.getAction().equals(ACTION_PREVIOUS_STRING)) {
                    // Previous decrements and wraps from the first item to the last; the builders
                    // still fold an index past the end of the list back into range.
                    currentIndex = moveSelection(ACTION_PREVIOUS);
                    int absIndex = Math.abs(currentIndex);
                    int newIndex = 0;
                    try {
                        newIndex = Math.abs(absIndex >= HomeWidgetApi.Companion.get().size() ?
                                absIndex % HomeWidgetApi.Companion.get().size() :
                                absIndex);
                    } catch (Exception e) {
                        // empty list: stay on the first item
                    }
                    // Widget Update
                    trackTapEvent(context, context.getString(
                                    R.string.ndtv_widget),
                            "Previous",
                            HomeWidgetApi.Companion.get().get(newIndex).getTitle());
                    AppWidgetManager widgetManager =
                            AppWidgetManager.getInstance(context);
                    ComponentName widgetComponent = new ComponentName(context.getPackageName(), NdtvWidgetProvider.class.getName());
                    int[] widgetIds = widgetManager.getAppWidgetIds(widgetComponent);
                    onUpdate(context, widgetManager, widgetIds);
                    LOGE(TAG, "previous :" + newIndex);
                }

                // A story click works only with a network connection; otherwise a toast is shown.
                // The analytics title comes from the current shared index, while the activity
                // opens with the bundle bound into the clicked PendingIntent.
                if (intent.getAction().equals(ACTION_STORYCLICK_STRING)) {
                    if (NetworkUtil.isInternetOn(context)) {
                        int newIndex = Math.abs(currentIndex);
                        try {
                            newIndex = newIndex >= HomeWidgetApi.Companion.get().size() ?
                                    newIndex % HomeWidgetApi.Companion.get().size() :
                                    newIndex;
                        } catch (Exception e) {
                            newIndex = 0;
                        }
                        newIndex = Math.abs(newIndex);
                        trackTapEvent(context, context.getString(
                                        R.string.ndtv_widget),
                                "Story Click",
                                HomeWidgetApi.Companion.get().get(newIndex).getTitle());

                        trackScreenView(context, context.getString(
                                R.string.ndtv_widget) + " - " +
                                HomeWidgetApi.Companion.get().get(newIndex).getTitle());

                        Bundle bundle = intent.getBundleExtra("bundle");
                        LOGE(TAG, "ACTION_STORYCLICK_STRING : " + bundle.getString(
                                "name") + " Applink :"
                                + bundle.getString("applink") + " Type " +
                                bundle.getString("type"));
                        launchHomeActivity(context, bundle);
                    } else {
                        UiUtil.showToastS(context.getString(R.string.feature_disabled_alert));
                    }
                }

                // Tab 1 tap: the bundle is the one setClickIntent bound to that tab. With a
                // connection, it records the tap, sets selectedWidgetType and starts the download
                // tagged tab1. It passes the application's base context, which the asynchronous
                // callback later uses for preferences and the result broadcast.
                if (intent.getAction().equals(ACTION_TAB_STRING1)) {
                    Bundle bundle = intent.getBundleExtra("bundle");
                    String title = bundle.getString("name");
                    String applink = bundle.getString("applink");
                    String url = bundle.getString("url");
                    String type = bundle.getString("type");
                    LOGE(TAG, "ACTION_TAB_STRING1 : " + title + " Applink :" + applink + " Type "
                            + type + " Url " + url);
                    if (NetworkUtil.isInternetOn(
                            NdtvApplication.getApplication().getBaseContext())) {
                        trackTapEvent(context, context.getString(
                                        R.string.ndtv_widget),
                                "" + title, "");

                        selectedWidgetType = type;
                        downloadDataAndUpdateUi(type, title, url, applink,
                                NdtvApplication.getApplication().getBaseContext(), appWidgetId,
                                ACTION_TAB_STRING1);
                    } else {
                        UiUtil.showToastS(context.getString(R.string.feature_disabled_alert));
                    }
                }

                // Same flow as tab 1, with the download tagged tab2.
                if (intent.getAction().equals(ACTION_TAB_STRING2)) {
                    Bundle bundle = intent.getBundleExtra("bundle");
                    String title = bundle.getString("name");
                    String applink = bundle.getString("applink");
                    String url = bundle.getString("url");
                    String type = bundle.getString("type");
                    LOGE(TAG, "ACTION_TAB_STRING2 : " + title + " Applink :" + applink + " Type "
                            + type + " Url " + url);
                    if (NetworkUtil.isInternetOn(
                            NdtvApplication.getApplication().getBaseContext())) {
                        trackTapEvent(context, context.getString(
                                        R.string.ndtv_widget),
                                "" + title, "");

                        selectedWidgetType = type;
                        downloadDataAndUpdateUi(type, title, url, applink,
                                NdtvApplication.getApplication().getBaseContext(), appWidgetId,
                                ACTION_TAB_STRING2);
                    } else {
                        UiUtil.showToastS(context.getString(R.string.feature_disabled_alert));
                    }
                }

                // Same flow as tab 1, with the download tagged tab3.
                if (intent.getAction().equals(ACTION_TAB_STRING3)) {
                    Bundle bundle = intent.getBundleExtra("bundle");
                    String title = bundle.getString("name");
                    String applink = bundle.getString("applink");
                    String url = bundle.getString("url");
                    String type = bundle.getString("type");
                    LOGE(TAG, "ACTION_TAB_STRING3 : " + title + " Applink :" + applink + " Type "
                            + type + " Url " + url);
                    if (NetworkUtil.isInternetOn(
                            NdtvApplication.getApplication().getBaseContext())) {
                        trackTapEvent(context, context.getString(R.string.ndtv_widget),
                                "" + title, "");
                        selectedWidgetType = type;
                        downloadDataAndUpdateUi(type, title, url, applink,
                                NdtvApplication.getApplication().getBaseContext(), appWidgetId,
                                ACTION_TAB_STRING3);
                    } else {
                        UiUtil.showToastS(context.getString(R.string.feature_disabled_alert));
                    }
                }

                if (intent.getAction().equals(ACTION_TAB_STRING4)) {
                    Bundle bundle = intent.getBundleExtra("bundle");
                    String title = bundle.getString("name");
                    String applink = bundle.getString("applink");
                    String url = bundle.getString("url");
                    String type = bundle.getString("type");
                    LOGE(TAG, "ACTION_TAB_STRING4 : " + title + " Applink :" + applink + " Type "
                            + type + " Url " + url);
                    if (NetworkUtil.isInternetOn(
                            NdtvApplication.getApplication().getBaseContext())) {
                        trackTapEvent(context, context.getString(
                                        R.string.ndtv_widget),
                                "" + title, "");

                        // Tab 4 always selects the screenshot layout. A type of "Screenshot" is
                        // kept as given, and any other type, such as "news", is replaced by
                        // "screenshot".
                        selectedWidgetType = TYPE_SCREENSHOT.equalsIgnoreCase(type) ?
                                type :
                                TYPE_SCREENSHOT;
                        downloadDataAndUpdateUi(type, title, url, applink,
                                NdtvApplication.getApplication().getBaseContext(), appWidgetId,
                                ACTION_TAB_STRING4);
                    } else {
                        UiUtil.showToastS(context.getString(R.string.feature_disabled_alert));
                    }
                }

                // SCREENSHOT_UPDATE forces the screenshot layout, rebuilds the sending widget at
                // the shared index, and then rebuilds all instances through onUpdate.
                if (intent.getAction().equals(SCREENSHOT_UPDATE)) {
                    LOGE(TAG, " Action ---  SCREENSHOT_UPDATE" + appWidgetId);
                    selectedWidgetType = TYPE_SCREENSHOT;
                    AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
                    widgetManager.updateAppWidget(appWidgetId,
                            buildScreenshotViews(context, appWidgetId, currentIndex, tabId));
                    widgetManager.notifyAppWidgetViewDataChanged(appWidgetId,
                            R.layout.widget_news_item_layout);

                    ComponentName widgetComponent =
                            new ComponentName(context.getPackageName(),
                                    NdtvWidgetProvider.class.getName());
                    int[] widgetIds = widgetManager.getAppWidgetIds(widgetComponent);
                    onUpdate(context, widgetManager, widgetIds);
                }

                // A screenshot click follows the same flow as a story click, under its own
                // analytics label.
                if (intent.getAction().equals(ACTION_SCREENSHOT_CLICK_STRING)) {
                    if (NetworkUtil.isInternetOn(context)) {
                        int newIndex = Math.abs(currentIndex);
                        try {
                            newIndex = newIndex >= HomeWidgetApi.Companion.get().size() ?
                                    newIndex % HomeWidgetApi.Companion.get().size() :
                                    newIndex;
                        } catch (Exception e) {
                            newIndex = 0;
                        }
                        newIndex = Math.abs(newIndex);
                        trackTapEvent(context, context.getString(
                                        R.string.ndtv_widget),
                                "Screenshot Click",
                                HomeWidgetApi.Companion.get().get(newIndex).getTitle());

                        trackScreenView(context, context.getString(
                                R.string.ndtv_widget) + " - " +
                                HomeWidgetApi.Companion.get().get(newIndex).getTitle());

                        Bundle bundle = intent.getBundleExtra("bundle");
                        LOGE(TAG, "ACTION_SCREENSHOT_CLICK_STRING : " + bundle.getString(
                                "name") + " Applink :"
                                + bundle.getString("applink") + " Type " +
                                bundle.getString("type"));
                        launchHomeActivity(context, bundle);
                    } else {
                        UiUtil.showToastS(context.getString(R.string.feature_disabled_alert));
                    }
                }

            }
        } else {
            // Nothing is stored yet, so HomeWidgetManager is asked for an immediate fetch.
            new HomeWidgetManager().runHomeWidgetRequestNow();
        }
        // super.onReceive dispatches platform actions such as update, enabled and disabled to the
        // matching callbacks; the custom actions above have no effect there.
        super.onReceive(context, intent);
    }

    /**
     * Full reset followed by an immediate refetch, used by the theme change action.
     */
    public void reloadWidget(Context context) {
        clearWidgetState(context);
        mDataDownloaded = false;
        new HomeWidgetManager().runHomeWidgetRequestNow();
    }

    /**
     * Maps a tab id to the type of the list item at that tab's position. An empty id gives item 0;
     * tab1 to tab4, compared in lower case, give items 0 to 3; any other id gives null. For
     * example, "TAB2" with types [news, video] returns video. The list must hold at least as many
     * items as the tab position.
     */
    public final String getTypeForTab(ArrayList<HomeWidgetNewsList> list, String tabId) {
        String type = null;
        if (TextUtils.isEmpty(tabId)) {
            return list.get(0).getType();
        } else {
            for (int i = 0; i < list.size(); i++) {
                switch (tabId.toLowerCase()) {
                    case ACTION_TAB_STRING1:
                        type = list.get(0).getType();
                        break;
                    case ACTION_TAB_STRING2:
                        type = list.get(1).getType();
                        break;
                    case ACTION_TAB_STRING3:
                        type = list.get(2).getType();
                        break;
                    case ACTION_TAB_STRING4:
                        type = list.get(3).getType();
                        break;
                    default:
                        break;
                }
            }
        }
        LOGE(TAG, " TAG TYPE BY ID " + type);
        return type;
    }

    /**
     * Rebuilds every given widget in the layout chosen by the static selectedWidgetType, at the
     * shared index, titled by getWidgetTitle. When the shared list is empty, a fetch is requested.
     * Otherwise the list is reloaded from the stored JSON, which affects rebuilds that follow,
     * including later ids in this loop, but not the one just pushed.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {

        LOGE(TAG, "onUpdate method called " + Arrays.toString(appWidgetIds));

        for (int newAppWidgetId : appWidgetIds) {
            RemoteViews views;
            if (selectedWidgetType.equalsIgnoreCase(TYPE_SCREENSHOT)) {
                LOGE(TAG, "updateWidgetScreenShot called " + newAppWidgetId + " " + selectedWidgetType);
                views = buildScreenshotViews(context, newAppWidgetId, currentIndex,
                        recentlySelectedTab);
            } else {
                LOGE(TAG, "updateWidgetListView called " + newAppWidgetId + " " + selectedWidgetType);
                views = buildNewsListViews(context,
                        newAppWidgetId, currentIndex, getWidgetTitle(),
                        recentlySelectedTab);
            }

            // Tell the widget manager
            appWidgetManager.updateAppWidget(newAppWidgetId, views);

            if (HomeWidgetApi.Companion.get() == null || HomeWidgetApi.Companion.get().size() == 0)
                new HomeWidgetManager().getHomeWidgetRequest();

            if (HomeWidgetApi.Companion.get() != null && HomeWidgetApi.Companion.get().size() > 0) {
                Gson gson = new Gson();
                Type listType =
                        new TypeToken<List<HomeWidgetNewsList>>() {
                        }.getType();

                String jsonString =
                        PreferencesManager.getInstance(context).getHomeWidgetList();
                LOGD(TAG, " OnUpdate RECEIVED " + jsonString);
                ArrayList<HomeWidgetNewsList> homeWidgetListItems = gson.fromJson(jsonString, listType);
                // Gson returns null for a missing or empty stored string, in which case the
                // current list is kept.
                if (null != homeWidgetListItems)
                    HomeWidgetApi.Companion.set(homeWidgetListItems);
                LOGD(TAG, "HomeWidgetApi.Companion.get() Size onUpdate:" + HomeWidgetApi.Companion.get().size());
            }
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    /**
     * The title in memory wins. Otherwise the last title stored by handleTabResponse or
     * updateScreenShotView is read through the application context.
     */
    public final String getWidgetTitle() {
        if (recentlySavedTitle.isEmpty())
            return PreferencesManager.getInstance(
                    NdtvApplication.getApplication()).getSelectedWidgetTitle();
        else
            return recentlySavedTitle;
    }

    /**
     * Parses the stored story list and returns null when nothing is stored; label only prefixes
     * the log line.
     */
    public final ArrayList<HomeWidgetNewsList> loadHomeWidgetList(Context context, String label) {
        Gson gson = new Gson();
        String tabCustomData =
                PreferencesManager.getInstance(context).getHomeWidgetList();
        ArrayList<HomeWidgetNewsList> customData = null;

        if (!TextUtils.isEmpty(tabCustomData)) {
            customData =
                    gson.fromJson(tabCustomData, new TypeToken<List<HomeWidgetNewsList>>() {
                    }.getType());
            LOGE(TAG, label + " " + tabCustomData);
        }

        return customData;
    }

    /**
     * Parses the stored tab button list, which lives in its own preference; returns null when
     * nothing is stored.
     */
    public final ArrayList<HomeWidgetNewsList> loadButtonList(Context context) {
        Gson gson = new Gson();
        String tabButtonData =
                PreferencesManager.getInstance(context).getHomeWidgetButtonList();
        ArrayList<HomeWidgetNewsList> buttonList = null;

        if (!TextUtils.isEmpty(tabButtonData)) {
            buttonList =
                    gson.fromJson(tabButtonData, new TypeToken<List<HomeWidgetNewsList>>() {
                    }.getType());
            LOGD(TAG, " WidgetButton List Data:" + HomeWidgetApi.Companion.get().toString());
        }

        return buttonList;
    }

    /**
     * Each tap sends two analytics events with the same category, title and name.
     */
    public final void trackTapEvent(Context context, String category,
                                    String title, String name) {
        GAAnalyticsHandler.INSTANCE.pushTapEventAction(context, category, title, name,
                "", "", "");
        GAAnalyticsHandler.INSTANCE.pushArticleDetails(context, category, title, name);
    }

    public final void trackScreenView(Context context, String title) {
        GAAnalyticsHandler.INSTANCE.pushScreenView(context, title, "");
    }

    /**
     * Returns the item's own URL unchanged; the context is not used.
     */
    public final String getItemUrl(HomeWidgetNewsList item, Context context) {
        return item.getUrl();
    }

    /**
     * Moves the shared index one step. Next wraps at the end, so with 5 items 4 gives 0. With an
     * empty list the modulo by zero throws and the index resets to 0. Previous decrements and wraps
     * from the first item to the last, so with 5 items 0 gives 4.
     */
    public final int moveSelection(int direction) {
        switch (direction) {
            case ACTION_NEXT:
                ++currentIndex;
                if (currentIndex < HomeWidgetApi.Companion.get().size()) {
                    // A negative index is mirrored and wrapped. For example, -3 becomes -2 after
                    // the step, then 2.
                    if (currentIndex < 0) {
                        currentIndex = Math.abs(currentIndex);
                        try {
                            currentIndex = currentIndex % HomeWidgetApi.Companion.get().size();
                        } catch (Exception e) {
                            currentIndex = 0;
                        }
                    }
                } else {
                    try {
                        currentIndex = currentIndex % HomeWidgetApi.Companion.get().size();
                    } catch (Exception e) {
                        currentIndex = 0;
                    }
                }
                break;
            case ACTION_PREVIOUS:
                --currentIndex;
                if (currentIndex < 0) {
                    currentIndex = HomeWidgetApi.Companion.get().size() - 1;
                }
                break;
        }

        return currentIndex;
    }

    /**
     * For each button i, binds the label and click to the tab views at position i + 1. Position 1,
     * for example, uses bottomTab1, containerTab1, request code 103 and action tab1. Only four
     * positions map to views, so a fifth button gets ids of 0 and a null action.
     */
    public final void bindTabButtons(Context context, int newAppWidgetId, RemoteViews views,
                                     ArrayList<HomeWidgetNewsList> homeWidgetList) {
        for (int i = 0; i < homeWidgetList.size(); i++) {
            int buttonTabId = getBottomTabIdForIndex(i + 1);
            int containerID = getContainerIdForIndex(i + 1);
            int requestCode = getRequestCodeForTab(containerID);
            String tabTitle = getTabNameForId(containerID);

            views.setTextViewText(buttonTabId, homeWidgetList.get(i).getTitle());
            // Button Click Listeners
            setClickIntent(context, newAppWidgetId, views, tabTitle, requestCode, containerID,
                    homeWidgetList.get(i), homeWidgetList.get(i));
        }
    }

    /**
     * Maps a tab id to its selector view by exact, case-sensitive match. Empty or unknown ids give
     * 0, which both builders treat as no change. Unlike in getTypeForTab, "TAB1" does not match
     * here.
     */
    public final int getSelectorIdForTab(String tabId) {
        int selectorId = 0;
        LOGE(TAG, " TAG ID BY NAME " + tabId);
        if (TextUtils.isEmpty(tabId)) {
            return selectorId;
        } else {
            switch (tabId) {
                case ACTION_TAB_STRING1:
                    selectorId = R.id.selector1;
                    break;
                case ACTION_TAB_STRING2:
                    selectorId = R.id.selector2;
                    break;
                case ACTION_TAB_STRING3:
                    selectorId = R.id.selector3;
                    break;
                case ACTION_TAB_STRING4:
                    selectorId = R.id.selector4;
                    break;
            }
        }
        return selectorId;
    }

    /**
     * Forces fixed backgrounds, text colours and placeholders on older platform versions through
     * reflected setter names. RemoteViews accepts only setters the platform marks as remotable, so
     * any other name would make applying the views fail.
     */
    public final void applyLegacyStyling(RemoteViews views) {
        views.setInt(R.id.row_widget_item, "setBackgroundResource", R.drawable.round_corner_widget_lm);
        views.setInt(R.id.container_news, "setBackgroundColor", Color.parseColor("#ffffff"));
        views.setTextColor(R.id.tv_widget_title, Color.parseColor("#000000"));

        views.setInt(R.id.left_widget, "setBackgroundResource", R.drawable.ic_keyboard_arrow_left_red_lm_24dp);
        views.setInt(R.id.right_widget, "setBackgroundResource", R.drawable.ic_keyboard_arrow_right_red_lm_24dp);

        views.setInt(R.id.row_widget_item, "setBackgroundColor", Color.parseColor("#ffffff"));
        views.setInt(R.id.container_screenshot, "setBackgroundColor", Color.parseColor("#ffffff"));
        views.setInt(R.id.img_widgetNews, "setBackgroundResource", R.drawable.ic_place_holder_lm);
        views.setInt(R.id.img_screenshot, "setBackgroundResource", R.drawable.ic_place_holder_lm);

        views.setTextColor(R.id.txt_widgetNews, Color.parseColor("#000000"));
        views.setTextColor(R.id.bottomTab1, Color.parseColor("#000000"));
        views.setTextColor(R.id.bottomTab2, Color.parseColor("#000000"));
        views.setTextColor(R.id.bottomTab3, Color.parseColor("#000000"));
        views.setTextColor(R.id.bottomTab4, Color.parseColor("#000000"));

        views.setInt(R.id.selector1, "setBackgroundColor", Color.parseColor("#f80000"));
        views.setInt(R.id.selector2, "setBackgroundColor", Color.parseColor("#f80000"));
        views.setInt(R.id.selector3, "setBackgroundColor", Color.parseColor("#f80000"));
        views.setInt(R.id.selector4, "setBackgroundColor", Color.parseColor("#f80000"));

        views.setInt(R.id.separator1, "setBackgroundColor", Color.parseColor("#000000"));
        views.setInt(R.id.separator2, "setBackgroundColor", Color.parseColor("#000000"));
        views.setInt(R.id.separator3, "setBackgroundColor", Color.parseColor("#000000"));
    }

    /**
     * Replaces the shared list with a single item whose thumbnail is the screenshot image. That
     * item is stored with type screenshot only when an image name is present, but the
     * SCREENSHOT_UPDATE broadcast to this provider is sent either way. Synchronized on this
     * instance, like handleTabResponse.
     */
    public synchronized void updateScreenShotView(
            String type, String title, String tabImage, String applink, Context context,
            int appWidgetId, String tabId) {
        HomeWidgetNewsList item = new HomeWidgetNewsList(title, "", tabImage, ""
                , applink, "", "", type);

        HomeWidgetApi.Companion.clear();
        HomeWidgetApi.Companion.get().add(item);

        if (!TextUtils.isEmpty(tabImage)) {
            String update = new Gson().toJson(HomeWidgetApi.Companion.get());
            LOGE(TAG, "ScreenshotService RECEIVED update " + update);
            PreferencesManager.getInstance(context).setHomeWidgetList(update);
            PreferencesManager.getInstance(context).setSelectedWidgetType("screenshot");
            PreferencesManager.getInstance(context).setSelectedTabId(tabId);
            PreferencesManager.getInstance(context).setSelectedWidgetTitle(title);
        }

        LOGE(TAG, "Broadcasting EXTRA_CUSTOM_EXTRAS type/tabId/title " + TYPE_SCREENSHOT + "/" + title +
                "/" + tabId);
        Intent intent = new Intent(context, NdtvWidgetProvider.class);
        intent.setAction(SCREENSHOT_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.putExtra(AppWidgetManager.EXTRA_CUSTOM_EXTRAS, TYPE_SCREENSHOT);
        intent.putExtra(AppWidgetManager.EXTRA_CUSTOM_INFO, tabId);
        intent.putExtra(WIDGET_TAB_ID, title);
        intent.setComponent(new ComponentName(context, NdtvWidgetProvider.class));
        context.sendBroadcast(intent);
    }

    /**
     * Starts an asynchronous fetch of the screenshot feed. A response with a non-empty image file
     * name is passed to updateScreenShotView, and every other outcome is only logged.
     */
    public final void fetchScreenshotFeed(
            String type, String title, String url, String applink, Context context,
            int appWidgetId, @NonNull String tabId) {
        try {
            Call<ScreenShotResponse> feedCall =
                    RetrofitInstance.getRetrofitInstance().create(ApiService.class).getScreenshotFeed(url);
            feedCall.enqueue(new Callback<ScreenShotResponse>() {
                @Override
                public void onResponse(@NonNull Call<ScreenShotResponse> call, @NonNull Response<ScreenShotResponse> response) {
                    // The file name itself is passed on, not a downloaded file; Glide later loads
                    // the image from that name in buildScreenshotViews.
                    if (response.body() != null && !TextUtils.isEmpty(response.body().getImageFileName())) {
                        ScreenShotResponse update = response.body();
                        LOGE(TAG, "ScreenshotService Download Success " + update + " Type " + type);
                        String imageName = update.getImageFileName();

                        NdtvWidgetProvider.this.updateScreenShotView(type,
                                title, imageName, applink, context, appWidgetId,
                                tabId);
                    } else {
                        LOGE(TAG, " ScreenshotService Download No Feeds " + response.body());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ScreenShotResponse> call, @NonNull Throwable t) {
                    // IOException failures log the full stack trace, while other failures log only
                    // the message.
                    if (t instanceof IOException)
                        LOGE(TAG, "ScreenshotService IOException " + Arrays.toString(
                                t.getStackTrace()) + " for url " + url);
                    else
                        LOGE(TAG, "ScreenshotService Failure " + t.getMessage() + " for url " + url);
                }
            });
        } catch (Exception e) {
            // Only errors raised while creating or enqueueing the call reach this catch; network
            // errors arrive through onFailure.
            e.printStackTrace();
            if (e instanceof NetworkOnMainThreadException)
                LOGE(TAG, "ScreenshotService IOException " + Arrays.toString(
                        e.getStackTrace()) + " for url " + url);
        }
    }

    /**
     * Reverse of getContainerIdForIndex: maps a container view id to its tab action, and unknown
     * ids give null.
     */
    public final String getTabNameForId(@IdRes int containerID) {
        if (containerID == R.id.containerTab1)
            return ACTION_TAB_STRING1;

        if (containerID == R.id.containerTab2)
            return ACTION_TAB_STRING2;

        if (containerID == R.id.containerTab3)
            return ACTION_TAB_STRING3;

        if (containerID == R.id.containerTab4)
            return ACTION_TAB_STRING4;

        return null;
    }

    /**
     * Maps positions 1 to 4 to tab container ids; any other value gives 0.
     */
    public final int getContainerIdForIndex(int i) {
        int containerID = 0;
        switch (i) {
            case 1:
                containerID = R.id.containerTab1;
                break;
            case 2:
                containerID = R.id.containerTab2;
                break;
            case 3:
                containerID = R.id.containerTab3;
                break;
            case 4:
                containerID = R.id.containerTab4;
                break;
        }
        return containerID;
    }

    /**
     * Maps positions 1 to 4 to tab label view ids; any other value gives 0.
     */
    public final int getBottomTabIdForIndex(int i) {
        int tabId = 0;
        switch (i) {
            case 1:
                tabId = R.id.bottomTab1;
                break;
            case 2:
                tabId = R.id.bottomTab2;
                break;
            case 3:
                tabId = R.id.bottomTab3;
                break;
            case 4:
                tabId = R.id.bottomTab4;
                break;
        }
        return tabId;
    }

    /**
     * Maps a container id to PendingIntent request code 103 to 106, apart from the 99, 101, 102
     * and 107 used by the story, arrow and screenshot clicks. Unknown ids give 0.
     */
    public final int getRequestCodeForTab(int containerID) {
        int requestCode = 0;
        if (containerID == R.id.containerTab1)
            requestCode = 103;

        if (containerID == R.id.containerTab2)
            requestCode = 104;

        if (containerID == R.id.containerTab3)
            requestCode = 105;

        if (containerID == R.id.containerTab4)
            requestCode = 106;
        return requestCode;
    }
}
