/*
 * Shared base for the home-screen widget providers. It downloads the widget config feed, keeps its
 * first section, and converts it to a HomeWidgetNewsList. It then stores that list as JSON in
 * preferences and sends DATA_FETCHED broadcasts to whichever widget providers are enabled. It also
 * loads thumbnails into RemoteViews through Glide on a background thread and forwards analytics
 * events. The companion object holds the intent action strings and the process-wide widgetId that
 * goes out with every data broadcast.
 */
package com.velvino.core.homewidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.target.AppWidgetTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.velvino.core.analytics.GAAnalyticsHandler
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UrlUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class BaseWidgetProvider : AppWidgetProvider() {
    val TAG: String = "BaseWidgetProvider"

    /**
     * Copies only type, title, appLink, url and dmUrl. Every other HomeWidgetNewsList field keeps
     * its default value.
     */
    fun toNewsList(widgetSection: WidgetSection): HomeWidgetNewsList {
        val homeWidgetNewsList = HomeWidgetNewsList()
        homeWidgetNewsList.type = widgetSection.type
        homeWidgetNewsList.title = widgetSection.title
        homeWidgetNewsList.appLink = widgetSection.applink
        homeWidgetNewsList.url = widgetSection.url
        homeWidgetNewsList.dmUrl = widgetSection.dmUrl
        return homeWidgetNewsList
    }

    /**
     * Companion members are shared by every provider subclass, so a change to widgetId here
     * affects all of them.
     */
    companion object {
        val ACTION_SETTING: String = "com.july.ndtv.setting"
        val ACTION_REFRESH: String = "com.july.ndtv.refresh"

        val ACTION_MORE_STORIES: String = "com.july.ndtv.more_stories"
        val ACTION_STORYCLICK_STRING: String = "com.july.ndtv.storyclick"
        val ACTION_SCREENSHOT_CLICK_STRING: String = "com.july.ndtv.screenshotclick"
        val ACTION_BREAKING_WIDGET: String = "com.july.ndtv.breakingwidgetclick"
        val EXTRA_ITEM: String = "EXTRA_ITEM"
        /**
         * Sent as AppWidgetManager.EXTRA_APPWIDGET_ID in every DATA_FETCHED broadcast from
         * broadcastWidgetData.
         */
        var widgetId: Int = 0
        val DATA_FETCHED: String = "com.july.ndtv.DATA_FETCHED"
        val SECTION_SELECTED: String = "com.july.ndtv.SECTION_SELECTED"
        val WIDGET_TITLE: String = "com.july.ndtv.WIDGET_ID"

        val TYPE_SCREENSHOT: String = "screenshot"
        val TYPE_SCREENSHOT_MEDIUM: String = "screenshot_medium"
        val TYPE_BREAKING_WIDGET: String = "breaking_widget"

        val TYPE_VIDEO: String = "video"
        val TYPE_NEWS: String = "news"
        val TYPE_PHOTO: String = "photo"

        val LOAD_BREAKING_WIDGET: String = "load_breaking_widget"
        val APPWIDGET_UPDATE: String = "android.appwidget.action.APPWIDGET_UPDATE"
        val APPWIDGET_UPDATE_ON_THEME_CHANGE: String = "com.july.ndtv.APPWIDGET_UPDATE_ON_THEME_CHANGE"
        val APPWIDGET_UPDATE_ON_LANGUAGE_CHANGE: String =
            "com.july.ndtv.APPWIDGET_UPDATE_ON_LANGUAGE_CHANGE"

        var mDataDownloaded = false
    }

    /**
     * Each broadcast names an explicit component, so only that provider class receives it. When
     * both widgets are enabled, two broadcasts are sent.
     */
    fun broadcastWidgetData(context: Context, homeWidgetResponse: HomeWidgetNewsList, homeWidgetStr: String) {
        // refresh all your widgets
        if (PreferencesManager.getInstance(context)
                .isWidgetEnabled("medium_widget_enabled")
        ) {
            val intent: Intent = Intent()
            intent.setAction(DATA_FETCHED)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            intent.putExtra("customExtras", homeWidgetResponse.type)
            intent.putExtra(WIDGET_TITLE, homeWidgetResponse.title)
            intent.component =
                ComponentName(context, MediumNdtvWidgetProvider::class.java)
            context.sendBroadcast(intent)
        }

        // For the small widget, the JSON and title are saved under its own keys before the
        // broadcast goes out, so the stored values are already current when the intent is sent.
        if (PreferencesManager.getInstance(context)
                .isWidgetEnabled("widget_enabled")
        ) {
            PreferencesManager.getInstance(context).setSelectedWidgetData(
                homeWidgetStr, "setting_for_widget"
            )
            PreferencesManager.getInstance(context).setSelectedWidgetSection(
                homeWidgetResponse.title, "title_for_widget"
            )
            val intent: Intent = Intent()
            intent.setAction(DATA_FETCHED)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            intent.putExtra("customExtras", homeWidgetResponse.type)
            intent.putExtra(WIDGET_TITLE, homeWidgetResponse.title)
            intent.component =
                ComponentName(context, NdtvWidgetProvider::class.java)
            context.sendBroadcast(intent)
        }
    }

    /**
     * Returns at once when no config URL is available. Otherwise the request runs asynchronously
     * through Retrofit's enqueue, and all further work happens in the callback.
     */
    fun downloadHomeWidgetConfig(context: Context, widgetId: Int) {
        val homeWidgetUrl: String? = UrlUtils.getHomeWidgetConfigUrl(context)
        Log.d(TAG, homeWidgetUrl.toString())
        if (!homeWidgetUrl.isNullOrEmpty()) {
            val apiService: ApiService =
                RetrofitInstance.getRetrofitInstance().create<ApiService>(
                    ApiService::class.java
                )
            apiService.getAppWidgetHomeFeeds(homeWidgetUrl)
                .enqueue(object : Callback<HomeWidgetResponse?> {
                    override fun onResponse(
                        call: Call<HomeWidgetResponse?>,
                        response: Response<HomeWidgetResponse?>
                    ) {
                        // A null body or an empty section list ends the callback without storing
                        // or broadcasting anything.
                        if ((response.body() != null) && (response.body()!!.section != null) && response.body()!!.section.size > 0) {
                            LogUtils.LOGD(TAG, " Widget Downloading Success : " + response.body().toString())

                            val data = response.body()
                            if (data != null && data.section.size > 0) {
                                // Only the first section is used. A response with three sections
                                // stores and broadcasts section 0 alone.
                                val works: WidgetSection = data.section.get(0)
                                val homeWidgetResponse = toNewsList(works)
                                if (homeWidgetResponse != null) {
                                    val homeWidgetString: String? =
                                        Gson().toJson(homeWidgetResponse)
                                    // The medium widget keys are always written here, whichever
                                    // widget is enabled. broadcastWidgetData may then also write
                                    // the small widget keys.
                                    PreferencesManager.getInstance(context)
                                        .setSelectedWidgetData(
                                            homeWidgetString,
                                            "setting_for_medium_widget"
                                        )
                                    PreferencesManager.getInstance(context)
                                        .setSelectedWidgetSection(
                                            homeWidgetResponse.title,
                                            "title_for_medium_widget"
                                        )
                                    broadcastWidgetData(
                                        context,
                                        homeWidgetResponse,
                                        homeWidgetString!!
                                    )
                                }
                            }
                        }
                    }

                    // Failures are ignored, so the stored data and the widgets keep their previous
                    // content.
                    override fun onFailure(
                        call: Call<HomeWidgetResponse?>,
                        t: Throwable
                    ) {
                    }
                })
        }
    }

    /**
     * Returns a Glide target that puts the bitmap into view id of remoteViews and pushes the
     * update to appWidgetId. A failed load is only logged.
     */
    fun getTarget(
        context: Context,
        remoteViews: RemoteViews,
        appWidgetId: Int,
        id: Int
    ): AppWidgetTarget {
        return object : AppWidgetTarget(
            context, id, remoteViews,
            appWidgetId
        ) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                LogUtils.LOGE(TAG, "Load fail ")
            }

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                super.onResourceReady(resource, transition)
            }
        }
    }

    /**
     * Each call starts a new thread because futureTarget.get() blocks until the image arrives. The
     * image is cached on disk and given corners with a radius of 8 pixels.
     */
    fun loadImage(
        context: Context,
        remoteViews: RemoteViews,
        appWidgetId: Int,
        thumbImage: String,
        id: Int,
        isMediumWidget: Boolean
    ) {
        val appWidgetTarget = getTarget(context, remoteViews, appWidgetId, id)
        // Glide's blocking get() must not run on the main thread
        val handlerThread = Thread {
            var futureTarget: FutureTarget<Bitmap>? = null
            try {
                futureTarget = Glide.with(context).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(RoundedCorners(8))
                    .load(thumbImage).dontAnimate().submit()
                // If loading fails, get() throws. The exception is printed and the widget view is
                // left as it was.
                val bitmap: Bitmap? = futureTarget.get()
                appWidgetTarget.onResourceReady(bitmap!!, null)

            } catch (exception: Exception) {
                exception.printStackTrace()
            } finally {
                // Both targets are cleared on success and on failure alike, which releases Glide's
                // hold on the request and its bitmap.
                Glide.with(context).clear(futureTarget)
                Glide.with(context).clear(appWidgetTarget)
            }
        }
        handlerThread.start()
    }

    /**
     * Sends two analytics events for one tap: a tap event with the last three fields empty, then
     * an article-details event with the same category, action and widget name.
     */
    fun sendEventToGA(mCtx: Context, mCategory: String, mAction: String, mWidgetName: String?) {
        GAAnalyticsHandler.pushTapEventAction(
            mCtx,
            mCategory,
            mAction,
            mWidgetName,
            "",
            "",
            ""
        )
        GAAnalyticsHandler.pushArticleDetails(mCtx, mCategory, mAction, mWidgetName)
    }

    fun sendPageView(mCtx: Context, mScreenName: String) {
        GAAnalyticsHandler.pushScreenView(mCtx, mScreenName, "")
    }
}
