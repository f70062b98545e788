package com.velvino.core.homewidget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.text.TextUtils
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UrlUtils

/**
 * Worker that refreshes the small home widget (NdtvWidgetProvider). It downloads the widget
 * config, stores its sections as the widget's tab buttons (at most four), and has the provider
 * load the tab of the section chosen in the widget settings (the first tab otherwise); the
 * provider stores that feed and broadcasts DATA_FETCHED.
 */
class HomeWidgetApi(
    private val mContext: Context, workerParams: WorkerParameters
) : Worker(mContext, workerParams) {

    override fun doWork(): Result {
        val prefs = PreferencesManager.getInstance(mContext)
        if (!prefs.isWidgetEnabled("widget_enabled")) {
            LogUtils.LOGD(TAG, "Widget not enabled")
            return Result.failure()
        }
        val tabs = try {
            downloadTabs()
        } catch (e: Exception) {
            LogUtils.LOGE(TAG, "Widget config not loaded: " + e.message)
            return Result.retry()
        }
        if (tabs.isEmpty()) {
            return Result.failure()
        }
        prefs.setHomeWidgetButtonList(Gson().toJson(tabs))
        val position = selectedTabPosition(tabs, prefs.getSelectedWidgetData("setting_for_widget"))
        val tab = tabs[position]
        NdtvWidgetProvider().downloadDataAndUpdateUi(
            tab.type, tab.title, tab.url, tab.appLink, mContext,
            placedWidgetId(), "tab" + (position + 1)
        )
        return Result.success()
    }

    /** The widget to refresh: the one named in the request, else the first one placed. */
    private fun placedWidgetId(): Int {
        val placed = AppWidgetManager.getInstance(mContext)
            .getAppWidgetIds(ComponentName(mContext, NdtvWidgetProvider::class.java))
        return inputData.getInt("appWidgetId", placed.firstOrNull() ?: 0)
    }

    private fun downloadTabs(): ArrayList<HomeWidgetNewsList> {
        val response = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
            .getAppWidgetHomeFeeds(UrlUtils.getHomeWidgetConfigUrl(mContext)).execute()
        val tabs = ArrayList<HomeWidgetNewsList>()
        response.body()?.section?.forEach { section ->
            if (section.type != BaseWidgetProvider.TYPE_SCREENSHOT_MEDIUM && tabs.size < MAX_TABS) {
                tabs.add(BaseWidgetProvider().toNewsList(section))
            }
        }
        return tabs
    }

    companion object {
        val TAG: String = HomeWidgetApi::class.java.simpleName
        const val MAX_TABS = 4

        /**
         * Process-wide list of the stories the small widget shows. set() replaces the reference,
         * and get() returns the live list, not a copy.
         */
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

        /** The tab of the section saved by the widget settings (by title); the first tab otherwise. */
        fun selectedTabPosition(tabs: List<HomeWidgetNewsList>, selectedJson: String?): Int {
            if (TextUtils.isEmpty(selectedJson)) {
                return 0
            }
            val selected = Gson().fromJson(selectedJson, HomeWidgetNewsList::class.java) ?: return 0
            return tabs.indexOfFirst { it.title == selected.title }.coerceAtLeast(0)
        }
    }
}
