/*
 * Refreshes the medium home-screen widget as a WorkManager worker. doWork checks the enabled flag,
 * shows a low-importance notification, reads the saved widget selection, starts an asynchronous
 * Retrofit download and blocks on a one-shot latch until the callback releases it. The callback
 * picks a model from the top-level JSON key and passes it through the listener methods to a
 * populate method. Each populate method replaces the companion list shared across worker
 * instances, saves it as JSON under "medium_home_widget_list" and broadcasts to
 * MediumNdtvWidgetProvider with the widget id. @Synchronized locks only the worker instance.
 */
package com.velvino.core.homewidget

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.TextUtils

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.firebase.perf.FirebasePerformance
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil

import org.json.JSONObject

import java.util.concurrent.CountDownLatch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MediumHomeWidgetApi(
    private val mContext: Context, workerParams: WorkerParameters
) : Worker(mContext, workerParams), MediumHomeWidgetManager.WidgetDownloadListener {
    /**
     * Set from the input data at the start of doWork, defaulting to 0, and put into every
     * broadcast this worker sends.
     */
    private var appWidgetId = 0

    /**
     * Released once the download callback has run, so doWork can wait for it.
     */
    private val downloadLatch = CountDownLatch(1)

    /**
     * The channel id must match the one passed to the builder in showNotification. This is called
     * only on API 26 and above.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    fun createWidgetChannel(context: Context): NotificationChannel {
        return NotificationChannel(
            "widget_work_channel",
            context.resources.getString(R.string.app_name),
            NotificationManager.IMPORTANCE_LOW
        )
    }

    /**
     * Returns right after enqueueing the call. Every branch of onResponse and onFailure ends by
     * counting down downloadLatch, which lets doWork continue.
     */
    fun downloadSelectedTab(
        downloadUrl: String?,
        type: String?,
        headingTitle: String?,
        applink: String?
    ) {
        // The trace is stopped in both callbacks, so it measures the time from enqueue to
        // callback.
        val trace = FirebasePerformance.getInstance().newTrace("widgetfeed_download_time_start")
        trace.start()
        val retrofitInstance = RetrofitInstance.getRetrofitInstance().create(
            ApiService::class.java
        )
        val mCallingService = retrofitInstance.getRawWidgetTabFeeds(downloadUrl)

        mCallingService.enqueue(object : Callback<String?> {
            override fun onResponse(call: Call<String?>, response: Response<String?>) {
                LogUtils.LOGD(
                    TAG,
                    " Tab Feed Response : " + response.body()
                )
                // Only a successful response with a body is parsed. Text that is not a JSON object
                // makes JSONObject throw, and the catch below handles it.
                if (response.isSuccessful && response.body() != null) {
                    val responseData = response.body()
                    try {
                        val jsonObject = JSONObject(responseData)
                        val gson = Gson()
                        // The keys are tested in the order notification, newslist,
                        // image_file_name, so a body with more than one of them takes the first
                        // branch that matches. For example, a body like {"newslist":[...]} is
                        // parsed as a WidgetTabResponse.
                        if (!TextUtils.isEmpty(responseData) && jsonObject.has("notification")) {
                            // If notification.items is null, nothing is saved or broadcast, but
                            // the latch is still released below.
                            val parsedItems =
                                Gson().fromJson<Any>(
                                    responseData,
                                    object : TypeToken<BreakingWidgetResponse?>() {}.type
                                ) as BreakingWidgetResponse?
                            if (parsedItems != null && parsedItems.notification != null && parsedItems.notification.items != null) {
                                LogUtils.LOGD(
                                    TAG,
                                    "Default Title_Type $type  " + parsedItems.notification.items.title
                                )
                                onBreakingWidgetDownloaded(parsedItems)
                            }
                        } else if (!TextUtils.isEmpty(responseData) && jsonObject.has("newslist")) {
                            val items = gson.fromJson<Any>(
                                responseData,
                                object : TypeToken<WidgetTabResponse?>() {}.type
                            ) as WidgetTabResponse
                            LogUtils.LOGD(TAG, "Default Title_Type $type  $headingTitle")
                            onSelectedWidgetDownloaded(items, type, headingTitle)
                        } else if (!TextUtils.isEmpty(responseData) && jsonObject.has("image_file_name")) {
                            val list =
                                Gson().fromJson<Any>(
                                    responseData,
                                    object : TypeToken<ScreenShotResponse?>() {}.type
                                ) as ScreenShotResponse
                            LogUtils.LOGD(
                                TAG,
                                "Default Infographics Title_Type $type $headingTitle"
                            )
                            // The tab id is always the fixed "0" on this path.
                            onInfoGraphicsWidgetDownloaded(
                                list,
                                type,
                                "0",
                                headingTitle,
                                applink
                            )
                        } else {
                            // When no key matches, the saved list and the widget stay as they
                            // were.
                            LogUtils.LOGE(TAG, "BLUNDER No Condition Met")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // onWidgetDownloadFailed only logs, so a parse failure, including a !!
                        // throw inside a populate method, leaves the widget unchanged.
                        onWidgetDownloadFailed("Widget Tab Response Parsing Exception")
                    } finally {
                        // The progress notification shown in doWork is also cancelled here once a
                        // successful response is handled.
                        hideNotification()
                    }
                } else if (response.body() != null) {
                    // A body on an unsuccessful response is only logged, and
                    // onWidgetDownloadFailed is not called.
                    LogUtils.LOGE(TAG, "Widget Response error " + response.raw().body())
                } else {
                    onWidgetDownloadFailed("No Response from Widget Tab API")
                }
                // Reached after every branch above, so doWork's await always returns once a
                // response arrives.
                trace.stop()
                downloadLatch.countDown()
            }

            override fun onFailure(call: Call<String?>, t: Throwable) {
                LogUtils.LOGE(TAG, "WidgetTab Feed : failed " + t.message)
                trace.stop()
                // The notification is not hidden here. doWork hides it after the latch is
                // released.
                onWidgetDownloadFailed(t.localizedMessage)
                downloadLatch.countDown()
            }
        })
    }

    /**
     * Maps the single breaking item into one HomeWidgetNewsList entry (header to category,
     * story_image to thumbImage) and replaces the shared list with it. It broadcasts
     * LOAD_BREAKING_WIDGET rather than DATA_FETCHED. If the response or its items are null,
     * nothing happens.
     */
    fun populateBreakingWidget(rsp: BreakingWidgetResponse?) {
        if (rsp != null && rsp.notification != null && rsp.notification.items != null) {
            if (listItemList == null) {
                listItemList = ArrayList()
            }
            listItemList.clear()
            val listItemData = rsp.notification.items
            val data = HomeWidgetNewsList()
            data.title = listItemData.title
            data.category = listItemData.header
            data.thumbImage = listItemData.story_image
            data.pubDate = listItemData.pubdate
            data.appLink = listItemData.applink
            data.type = BaseWidgetProvider.TYPE_BREAKING_WIDGET
            listItemList.add(data)
            if (listItemList.size > 0) {
                val str = Gson().toJson(listItemList)
                PreferencesManager.getInstance(applicationContext)
                    .setHomeWidgetList(str, "medium_home_widget_list")
            }
            val intent = Intent()
            intent.action = BaseWidgetProvider.LOAD_BREAKING_WIDGET
            intent.putExtra("appWidgetId", appWidgetId)
            intent.component = ComponentName(mContext, MediumNdtvWidgetProvider::class.java)
            mContext.sendBroadcast(intent)
        }
    }

    /**
     * Returns early when there is no image file name. title and type go through !!, so a null in
     * either throws into the caller's catch.
     */
    @Synchronized
    fun populateInfoGraphicsWidget(
        response: ScreenShotResponse?,
        type: String?,
        tabId: String?,
        title: String?,
        appLink: String?
    ) {
        if (response == null || TextUtils.isEmpty(response.imageFileName)) {
            return
        }
        // Reuse the app link of an existing medium screenshot entry, if any
        var applink = appLink ?: ""
        // Scans the previous contents before they are cleared below. The first medium-screenshot
        // entry with a non-empty link overrides the passed link. For example, if an old entry has
        // link "a" and "b" is passed, "a" is used. With no such entry, the passed link or "" is
        // used.
        for (item in listItemList) {
            if (!TextUtils.isEmpty(item.appLink) && item.type.equals(
                    BaseWidgetProvider.TYPE_SCREENSHOT_MEDIUM,
                    ignoreCase = true
                )
            ) {
                applink = item.appLink!!
                LogUtils.LOGE(TAG, "POPULATING INFOGRAPHICS DATA $title applink $applink")
                break
            }
        }
        // The image file name goes in the fourth position and the app link in the fifth. The
        // remaining text slots are empty.
        val data = HomeWidgetNewsList(
            title!!, "", "", response.imageFileName,
            applink, "", "", "", type!!
        )
        listItemList.clear()
        listItemList.add(data)
        if (listItemList.size > 0 && !TextUtils.isEmpty(response.imageFileName)) {
            val str = Gson().toJson(listItemList)
            PreferencesManager.getInstance(applicationContext)
                .setHomeWidgetList(str, "medium_home_widget_list")
        }
        LogUtils.LOGE(
            TAG,
            "POPULATING INFOGRAPHICS DATA $type tabId $tabId title $title applink $applink"
        )
        val intent = Intent()
        intent.action = BaseWidgetProvider.DATA_FETCHED
        intent.putExtra("appWidgetId", appWidgetId)
        // customExtras is always the medium screenshot type here, whatever type was passed in.
        intent.putExtra("customExtras", BaseWidgetProvider.TYPE_SCREENSHOT_MEDIUM)
        intent.putExtra(BaseWidgetProvider.WIDGET_TITLE, title)
        intent.component = ComponentName(mContext, MediumNdtvWidgetProvider::class.java)
        mContext.sendBroadcast(intent)
    }

    /**
     * Returns failure only when the widget is disabled or setup throws. Success means the download
     * finished, not that it succeeded.
     */
    override fun doWork(): Result {
        // Stays failure unless the try block completes, and also when the widget is disabled.
        var result = Result.failure()
        val success = PreferencesManager.getInstance(mContext)
            .isWidgetEnabled("medium_widget_enabled")
        if (success) {
            val context = applicationContext
            val notificationDesc = context.resources.getString(R.string.widget_update_notification)
            val notificationTitle = context.resources.getString(R.string.app_name)
            // Shown before the download starts and cancelled by hideNotification once the work is
            // done.
            showNotification(notificationTitle, notificationDesc, context)
            try {
                // Read before downloading so the populate broadcasts carry the right id.
                appWidgetId = inputData.getInt("appWidgetId", 0)
                var widgetData: HomeWidgetNewsList? = null
                val widgetJsonString =
                    PreferencesManager.getInstance(context).getSelectedWidgetData("setting_for_medium_widget")
                // With no saved selection, or one that parses to null, no download runs and the
                // result is still success.
                if (!TextUtils.isEmpty(widgetJsonString)) {
                    widgetData = Gson().fromJson(widgetJsonString, HomeWidgetNewsList::class.java)
                    if (widgetData != null) {
                        var url: String? = widgetData.url
                        // The dark-mode URL replaces the normal one only for the medium screenshot
                        // type, while the app is in dark theme and dmUrl is non-empty. A news-list
                        // selection in dark theme keeps its normal url.
                        if (widgetData.type == BaseWidgetProvider.TYPE_SCREENSHOT_MEDIUM && UiUtil.isDarkTheme(
                                NdtvApplication.getApplication()
                            )
                            && !TextUtils.isEmpty(widgetData.dmUrl)
                        ) {
                            url = widgetData.dmUrl
                        }
                        downloadSelectedTab(
                            url, widgetData.type, widgetData.title,
                            widgetData.appLink
                        )
                        // Blocks the worker thread with no timeout until a callback counts down.
                        // The latch has a count of 1 per instance, so each worker run waits for
                        // exactly one download.
                        downloadLatch.await()
                    }
                }
                result = Result.success()
            } catch (throwable: Throwable) {
                LogUtils.LOGD(TAG, "Error applying blur", throwable)
            }
            // Runs on both the success and failure paths of the try block.
            hideNotification()
        } else {
            LogUtils.LOGD(TAG, "Error Widget not enabled")
        }
        return result
    }

    /**
     * Clears the shared list before checking the response. With an empty or null newsList, the
     * list stays empty and nothing is saved or broadcast. Otherwise all items are copied, saved
     * and sent with the tab type as customExtras. A null type or headingTitle throws through !!
     * into the caller's catch.
     */
    @Synchronized
    fun populateSelectedWidget(
        response: WidgetTabResponse,
        type: String?,
        headingTitle: String?
    ) {
        listItemList.clear()
        if (response != null && response.newsList != null && response.newsList.size > 0) {
            if (listItemList == null) {
                listItemList = ArrayList()
            }
            listItemList.addAll(response.newsList)

            if (listItemList.size > 0) {
                val str = Gson().toJson(listItemList)
                PreferencesManager.getInstance(applicationContext)
                    .setHomeWidgetList(str, "medium_home_widget_list")
            }
            LogUtils.LOGD(
                TAG,
                "POPULATING DATA $type  title $headingTitle $appWidgetId"
            )
            val intent = Intent()
            intent.action = BaseWidgetProvider.DATA_FETCHED
            intent.putExtra("appWidgetId", appWidgetId)
            intent.putExtra("customExtras", type!!)
            intent.putExtra(BaseWidgetProvider.WIDGET_TITLE, headingTitle!!)
            intent.component = ComponentName(mContext, MediumNdtvWidgetProvider::class.java)
            mContext.sendBroadcast(intent)
        }
    }

    /**
     * Cancels by the shared notificationId through the application context, which also works when
     * no notification is showing. It then logs the current shared list.
     */
    fun hideNotification() {
        val manager = NdtvApplication.getApplication().applicationContext
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(notificationId)
        LogUtils.LOGD(
            TAG, " Notification Hidden --- Size "
                    + listItemList.size + " Data :" + listItemList
        )
    }

    /**
     * Creates or refreshes the channel before notifying, because on API 26 and above the builder's
     * channel id must already exist. The same notificationId is used, so each call replaces the
     * previous notification.
     */
    fun showNotification(task: String?, desc: String?, context: Context) {
        val manager =
            context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(createWidgetChannel(context))
        }
        val builder =
            NotificationCompat.Builder(context.applicationContext, "widget_work_channel")
                .setContentTitle(task)
                .setContentText(desc)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setVibrate(longArrayOf(1000, 1000, 0, 1000, 1000))
                .setLights(Color.RED, 3000, 3000)
        val notification = builder.build()
        manager.notify(notificationId, notification)
    }

    /**
     * The listener callbacks only forward to the matching populate method, so the parsing in
     * onResponse and the storing and broadcasting stay separate.
     */
    override fun onBreakingWidgetDownloaded(breakingWidgetResponse: BreakingWidgetResponse) {
        populateBreakingWidget(breakingWidgetResponse)
    }

    override fun onInfoGraphicsWidgetDownloaded(
        response: ScreenShotResponse, tabType: String?,
        tabId: String?, headingTitle: String?, applink: String?
    ) {
        populateInfoGraphicsWidget(response, tabType, tabId, headingTitle, applink)
    }

    override fun onSelectedWidgetDownloaded(
        newsFeed: WidgetTabResponse,
        tabType: String?,
        headingTitle: String?
    ) {
        populateSelectedWidget(newsFeed, tabType, headingTitle)
    }

    /**
     * Only logs. The saved list and the widget are left unchanged on failure.
     */
    override fun onWidgetDownloadFailed(errorMessage: String?) {
        LogUtils.LOGD(TAG, "Widget : $errorMessage")
    }

    /**
     * notificationId is shared by showNotification and hideNotification. listItemList is shared by
     * every worker instance in the process: set replaces the reference, get returns the same
     * mutable list, and clear empties it in place.
     */
    companion object {
        val TAG = MediumHomeWidgetApi::class.java.simpleName
        var notificationId = 1010
        var listItemList: ArrayList<HomeWidgetNewsList> = ArrayList()
        fun set(itemList: ArrayList<HomeWidgetNewsList>) {
            listItemList = itemList
        }

        fun clear() {
            listItemList.clear()
        }

        fun get(): ArrayList<HomeWidgetNewsList> {
            return listItemList
        }
    }
}
