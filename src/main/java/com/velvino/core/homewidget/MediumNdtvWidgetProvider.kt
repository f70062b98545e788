/*
 * Drives a medium-size home-screen news widget: broadcasts arrive in onReceive, which then starts
 * a data request through MediumHomeWidgetManager, redraws every instance through updateWidgets and
 * onUpdate, or opens the app. Fetched stories are stored as JSON under the preference key
 * medium_home_widget_list, parsed with Gson and held in MediumHomeWidgetApi, where the list,
 * breaking and screenshot view builders read them. The user's choice stored under
 * setting_for_medium_widget decides which of the three layouts onUpdate draws, and no instance is
 * drawn while that choice is empty. The shared widgetId and mDataDownloaded fields carry the
 * target widget and the progress-bar state from one call to the next.
 */
package com.velvino.core.homewidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import android.widget.Toast
import androidx.work.WorkManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.homewidget.dialog.MediumWidgetSettingsActivity
import com.velvino.core.ui.HomeActivity
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import java.util.ArrayList
import java.util.Arrays

class MediumNdtvWidgetProvider : BaseWidgetProvider() {


    override fun onEnabled(context: Context) {
        LogUtils.LOGE(TAG, "onEnabled MEDIUM")

        // Marking data as downloaded here hides the progress bar on the first draw, while the
        // request started below fills the cache.
        mDataDownloaded = true
        sendEventToGA(context, context.getString(R.string.ndtv_widget), "Enable", "")
        val apiManager = MediumHomeWidgetManager()
        apiManager.setAppWidgetId(widgetId)
        apiManager.runHomeWidgetRequestNow()
        PreferencesManager.getInstance(context).setWidgetEnabled("medium_widget_enabled", true)
        super.onEnabled(context)

    }

    override fun onDisabled(context: Context) {
        LogUtils.LOGE(TAG, "onDisabled MEDIUM")

        mDataDownloaded = false
        // Cancels the unique work named after the app name, then prunes finished work, so no
        // scheduled refresh keeps running once the last instance is gone.
        WorkManager.getInstance(context).cancelUniqueWork(context.resources.getString(R.string.app_name))
        WorkManager.getInstance(context).pruneWork()
        // Both the fetched story cache and the user's section choice are wiped, so a newly added
        // widget starts with no section and is not drawn until one is chosen.
        clearWidgetData(context)
        clearSelectedWidgetData(context)
        PreferencesManager.getInstance(context).setWidgetEnabled("medium_widget_enabled" , false)
        super.onDisabled(context)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        LogUtils.LOGE(TAG, "onDeleted")
        sendEventToGA(context, context.getString(R.string.ndtv_widget), "Delete", "")
        val remainingIds = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, MediumNdtvWidgetProvider::class.java))
        // all() is true when every id still registered is one being deleted, and also when none
        // remain. For example, remaining [5] with deleted [5] clears the cache, while remaining
        // [5, 7] with deleted [5] keeps it for widget 7.
        if (remainingIds.all { it in appWidgetIds }) {
            clearWidgetData(context)
            mDataDownloaded = false
        }

        super.onDeleted(context, appWidgetIds)
    }

    override fun onReceive(context: Context, intent: Intent) {

        // A broadcast without the extra leaves widgetId as INVALID_APPWIDGET_ID. Later requests
        // and the settings screen use whatever value the latest broadcast carried.
        widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        LogUtils.LOGD(TAG, "appWidgetId....... MediumNdtvWidgetProvider $widgetId    intent action${intent.action}")
        when (intent.action) {
          // The flag is cleared before redrawing so the progress bar shows until handleDataFetched
          // sets it back to true.
          ACTION_REFRESH -> {

            mDataDownloaded = false
            updateWidgets(context)
            refreshWidget(context)
          }
          // A section was just chosen: fetch data for it, and redraw at once with the cached
          // stories so the progress bar appears.
          SECTION_SELECTED -> {
            mDataDownloaded = false
            reloadWidgetData(context)
            updateWidgets(context) // re-draw previously data
          }
          APPWIDGET_UPDATE_ON_THEME_CHANGE -> {
            reloadWidgetData(context)
          }
          // A language change clears the chosen section and all cached stories, because they were
          // fetched in the old language, and then downloads the widget config again for this
          // widget id.
          APPWIDGET_UPDATE_ON_LANGUAGE_CHANGE -> {
            clearSelectedWidgetData(context)
            PreferencesManager.getInstance(context).clearHomeWidgetData("medium_home_widget_list")
            HomeWidgetApi.clear()
            MediumHomeWidgetApi.set(ArrayList())
            downloadHomeWidgetConfig(context , widgetId)
          }
          AppWidgetManager.ACTION_APPWIDGET_DELETED -> disableIfNoWidgets(context, intent)
          ACTION_SETTING -> openSettings(context)
          // Both the more-stories text and the screenshot image open the app at the section the
          // user chose. The two branches below differ only in which action led here.
          ACTION_MORE_STORIES, ACTION_SCREENSHOT_CLICK_STRING -> {
            val bundle = getSelectedWidgetBundle(context)
            bundle.putBoolean("is_from_more_stories", true)
            val screenTitle = bundle.getString("app_links")
            if (intent.action == ACTION_SCREENSHOT_CLICK_STRING) {

              GA4AnalyticsHandler.ga4ClickEvent(context ,"widget_click" , "screen_name" , "" ,
              "widget_title" , "Home Widget - Medium"  , "screen_title" , screenTitle)
            } else {
              GA4AnalyticsHandler.ga4ClickEvent(context , "widget_click" , "screen_name" , "",
                      "widget_title", "Home Widget - Medium"  , "screen_title" , screenTitle)

            }
            openHomeActivity(context, bundle)
          }
          // The breaking layout has no list, so its tap uses the first cached story. If the cache
          // is empty the bundle is empty.
          ACTION_BREAKING_WIDGET -> handleStoryClick(context, getFirstStoryBundle())
          // The extras come from the list item's fill-in intent merged into the template set in
          // buildListWidgetViews.
          ACTION_STORYCLICK_STRING -> handleStoryClick(context, intent.extras)
          else -> {
            handleDataFetched(context, intent)
          }
        }
        // The base class still gets every broadcast, so the standard widget actions also reach
        // onUpdate, onEnabled, onDeleted and the other callbacks.
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
          LogUtils.LOGD(TAG, "onUpdate method called " + Arrays.toString(appWidgetIds))
          for (appWidgetId in appWidgetIds) {

              // The same saved section choice is read for every id, so all instances show the same
              // section. An empty choice skips drawing for that id.
              val homeWidgetData = PreferencesManager.getInstance(context).getSelectedWidgetData("setting_for_medium_widget")
              if (!TextUtils.isEmpty(homeWidgetData)) {
                  val gson = Gson()
                  val homeWidgetNewsList = gson.fromJson(homeWidgetData, HomeWidgetNewsList::class.java)
                  if (homeWidgetNewsList != null) {
                      val views: RemoteViews
                      if(!TextUtils.isEmpty(homeWidgetNewsList.type) && homeWidgetNewsList.type == TYPE_SCREENSHOT_MEDIUM){
                          views = buildScreenshotWidgetViews(context, appWidgetId)

                      }else{
                          val prefsManager = PreferencesManager.getInstance(context)
                          val data = prefsManager.getHomeWidgetList("medium_home_widget_list")
                          if (!TextUtils.isEmpty(data)) {
                              // Gson builds an ArrayList for a List type token, which is what lets
                              // the result be assigned to an ArrayList.
                              val listItemList : ArrayList<HomeWidgetNewsList> = gson.fromJson(data, object : com.google.gson.reflect.TypeToken<List<HomeWidgetNewsList>>() {}.type)
                              MediumHomeWidgetApi.set(listItemList)
                          }

                          // The layout follows the type of the first cached story, not the type of
                          // the selected section.
                          if (MediumHomeWidgetApi.get().size > 0 && !TextUtils.isEmpty(MediumHomeWidgetApi.get().get(0).type)&& MediumHomeWidgetApi.get().get(0).type == TYPE_BREAKING_WIDGET) {
                              // buildBreakingWidgetViews loads its image with the widgetId field,
                              // so the field is pointed at the id being drawn and restored
                              // afterwards.
                              val savedWidgetId = widgetId
                              widgetId = appWidgetId
                              views = buildBreakingWidgetViews(context)
                              widgetId = savedWidgetId

                          }else{
                              views = buildListWidgetViews(context, appWidgetId, homeWidgetNewsList.type)

                          }
                      }
                      if (PreferencesManager.getInstance(context)!= null ) {
                          views.setTextViewText(R.id.tv_widget_title, PreferencesManager.getInstance(context).getSelectedWidgetSection("title_for_medium_widget"))
                      }

                      // Each button gets its own action and request code from 101 to 105, so its
                      // PendingIntent does not replace another button's.
                      bindClickAction(context, appWidgetId, views, ACTION_SETTING, 101, R.id.imv_setting, false)
                      bindClickAction(context, appWidgetId, views, ACTION_REFRESH, 102, R.id.imv_refresh, true)
                      bindClickAction(context, appWidgetId, views, ACTION_MORE_STORIES, 103, R.id.tv_more_stories, false)
                      bindClickAction(context, appWidgetId, views, ACTION_SCREENSHOT_CLICK_STRING, 104, R.id.imv_screenshot, false)
                      bindClickAction(context, appWidgetId, views, ACTION_BREAKING_WIDGET, 105, R.id.breaking_widget_container, false)

                      appWidgetManager.updateAppWidget(appWidgetId, views)

                      // Tells the list's RemoteViewsService factory to reload, so the list shows
                      // the stories just put into MediumHomeWidgetApi.
                      appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_list_view)
                  }
              }

          }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Redraws every placed instance of this provider by calling onUpdate directly with all of its
     * ids.
     */
    fun updateWidgets(context: Context){
        val componentName = ComponentName(context.packageName,    MediumNdtvWidgetProvider::class.java.name)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Shows only the screenshot image with the settings and refresh buttons. When the cache is
     * empty, the bare layout is returned with its default visibility.
     */
    fun buildScreenshotWidgetViews(context: Context, appWidgetId: Int): RemoteViews{
        val views = RemoteViews(context.packageName, R.layout.widget_news_item_layout)

        val gson = Gson()
        val prefsManager = PreferencesManager.getInstance(context)
        val data: String = prefsManager.getHomeWidgetList("medium_home_widget_list")
        Log.d(TAG, " updateWidgetScreenShot  :$data")
        if (!TextUtils.isEmpty(data)) {
            val listItemList : ArrayList<HomeWidgetNewsList> = gson.fromJson(data, object : com.google.gson.reflect.TypeToken<List<HomeWidgetNewsList>>() {}.type)
            MediumHomeWidgetApi.set(listItemList)

            // The image is loaded only when the first cached item is itself a screenshot entry and
            // has a thumbnail URL.
            if (listItemList.isNotEmpty() && !TextUtils.isEmpty(listItemList[0].type) && listItemList[0].type == TYPE_SCREENSHOT_MEDIUM &&
                !TextUtils.isEmpty(listItemList[0].thumbImage)) {
                loadImage(context, views, appWidgetId, listItemList[0].thumbImage, R.id.imv_screenshot, true)
            }
            views.setViewVisibility(R.id.widget_list_view, View.GONE)
            views.setViewVisibility(R.id.breaking_widget_container, View.GONE)
            views.setViewVisibility(R.id.imv_setting, View.VISIBLE)
            views.setViewVisibility(R.id.imv_screenshot, View.VISIBLE)
            views.setViewVisibility(R.id.divider, View.VISIBLE)
            views.setViewVisibility(R.id.tv_more_stories, View.VISIBLE)
            views.setViewVisibility(R.id.divider_bottom, View.VISIBLE)
            views.setViewVisibility(R.id.imv_refresh, View.VISIBLE)

            // RemoteViews applies its actions in order, so this later call wins and more-stories
            // ends up hidden in this layout.
            views.setViewVisibility(R.id.tv_more_stories, View.GONE)
            if (mDataDownloaded) {
                views.setViewVisibility(R.id.progress_bar, View.GONE)
            } else {
                views.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            }
        }
        return views
    }



    /**
     * Shows the first cached story as one headline card, hiding the list and every button. The
     * taps are bound later in onUpdate.
     */
    fun buildBreakingWidgetViews(context: Context): RemoteViews{
        val views = RemoteViews(context.packageName, R.layout.widget_news_item_layout)

        val gson = Gson()
        val prefsManager = PreferencesManager.getInstance(context)
        val data: String = prefsManager.getHomeWidgetList("medium_home_widget_list")
        Log.d(TAG, " updateBreakingWidget  :$data")

        if (!TextUtils.isEmpty(data)) {
            val listItemList : ArrayList<HomeWidgetNewsList> = gson.fromJson(data, object : com.google.gson.reflect.TypeToken<List<HomeWidgetNewsList>>() {}.type)
            MediumHomeWidgetApi.set(listItemList)
            if (!listItemList.isEmpty()) {
                views.setViewVisibility(R.id.widget_list_view, View.GONE)
                views.setViewVisibility(R.id.divider, View.GONE)
                views.setViewVisibility(R.id.tv_more_stories, View.GONE)
                views.setViewVisibility(R.id.divider_bottom, View.GONE)
                views.setViewVisibility(R.id.imv_refresh, View.GONE)
                views.setViewVisibility(R.id.imv_screenshot, View.GONE)
                views.setViewVisibility(R.id.breaking_widget_container, View.VISIBLE)
                views.setViewVisibility(R.id.imv_setting, View.GONE)

                // Sizes are set in sp, so the headline and category scale with the user's font
                // setting.
                views.setTextViewTextSize(R.id.txv_breaking_title, TypedValue.COMPLEX_UNIT_SP, 14f)
                views.setTextViewText(R.id.txv_breaking_title, listItemList[0].title)

                views.setTextViewTextSize(R.id.txv_bw_category, TypedValue.COMPLEX_UNIT_SP, 11f)
                views.setTextViewText(R.id.txv_bw_category, listItemList[0].category)
                if (mDataDownloaded) {
                    views.setViewVisibility(R.id.progress_bar, View.GONE)
                } else {
                    views.setViewVisibility(R.id.progress_bar, View.VISIBLE)
                }
                if (!TextUtils.isEmpty(listItemList[0].thumbImage))
                    loadImage(context, views, widgetId, listItemList[0].thumbImage, R.id.imv_breaking, true)
            } else {
                reloadWidgetData(context)
            }
        }
        return views
    }

    /**
     * Reads MediumHomeWidgetApi, which the caller must have filled first. The from argument only
     * picks the label of the more-stories text.
     */
    fun buildListWidgetViews(context: Context, appWidgetId: Int,from:String?): RemoteViews{
        val views = RemoteViews(context.packageName, R.layout.widget_news_item_layout)

            if (MediumHomeWidgetApi.get().size > 0) {

                    views.setViewVisibility(R.id.breaking_widget_container, View.GONE)
                    views.setViewVisibility(R.id.imv_setting, View.VISIBLE)
                    views.setViewVisibility(R.id.widget_list_view, View.VISIBLE)
                    views.setViewVisibility(R.id.imv_screenshot, View.GONE)
                    views.setViewVisibility(R.id.divider, View.VISIBLE)
                    views.setViewVisibility(R.id.tv_more_stories, View.VISIBLE)
                    views.setViewVisibility(R.id.divider_bottom, View.VISIBLE)
                    views.setViewVisibility(R.id.imv_refresh, View.VISIBLE)
                if(mDataDownloaded){
                    views.setViewVisibility(R.id.progress_bar, View.GONE)
                }else{
                    views.setViewVisibility(R.id.progress_bar, View.VISIBLE)
                }
                    // For example, a video section shows the localized more_videos_string label,
                    // and any type other than video or photo falls back to more_string.
                    if (from == TYPE_VIDEO)
                        views.setTextViewText(R.id.tv_more_stories, UiUtil.getResStringLanguage(R.string.more_videos_string, context))
                    else if (from == TYPE_PHOTO)
                        views.setTextViewText(R.id.tv_more_stories, UiUtil.getResStringLanguage(R.string.more_photos_string, context))
                    else
                        views.setTextViewText(R.id.tv_more_stories, UiUtil.getResStringLanguage(R.string.more_string, context))
                val adapter = Intent(context, UpdateMediumWidgetService::class.java)
                adapter.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                LogUtils.LOGD(TAG, "appwidget Id updateWidgetListView$appWidgetId")
                // The intent's own URI is set as its data so that the intents for different widget
                // ids do not compare as equal. Otherwise the system could reuse one list factory
                // for every instance.
                adapter.data = Uri.parse(adapter.toUri(Intent.URI_INTENT_SCHEME))

                views.setRemoteAdapter(R.id.widget_list_view, adapter)

                // Template to handle the click listener for each item
                val clickIntentTemplate = Intent(context, MediumNdtvWidgetProvider::class.java)
                clickIntentTemplate.action = ACTION_STORYCLICK_STRING
                // The template must be mutable so each row's fill-in intent can add its story
                // extras before the broadcast is sent.
                val clickPendingIntentTemplate = PendingIntent.getBroadcast(context, 0,
                        clickIntentTemplate, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
                views.setPendingIntentTemplate(R.id.widget_list_view, clickPendingIntentTemplate)

            }
        return views
    }

    /**
     * Builds a broadcast back to this provider that carries the widget id and the is_refresh flag,
     * and attaches it to the view. These intents are immutable because no fill-in is merged into
     * them.
     */
    fun bindClickAction(context: Context, appWidgetId: Int, remoteViews: RemoteViews, action: String, requestCode: Int, viewId: Int, isRefreshClicked: Boolean) {
        val intent = Intent(context, MediumNdtvWidgetProvider::class.java)
        intent.action = action
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        intent.putExtra("is_refresh", isRefreshClicked)
        val pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        remoteViews.setOnClickPendingIntent(viewId, pendingIntent)
    }

    /**
     * The context is not used. Only the current widgetId field is passed on to the request.
     */
    fun reloadWidgetData(context: Context) {
        requestWidgetData(widgetId)
    }
    /**
     * Sets mDataDownloaded first, so the redraw below hides the progress bar.
     */
    fun handleDataFetched(context: Context?, intent: Intent) {
        mDataDownloaded = true

        val gson = Gson()
        val prefsManager = PreferencesManager.getInstance(context)
        val data: String = prefsManager.getHomeWidgetList("medium_home_widget_list")
        Log.d(TAG, " onReceive DataFetched :$data")
        if (!TextUtils.isEmpty(data)) {
            val listType = object : TypeToken<List<HomeWidgetNewsList>>() {}.type
            val list : ArrayList<HomeWidgetNewsList> = gson.fromJson(data, listType)
            MediumHomeWidgetApi.set(list)
            Log.d(TAG, " HomeWidgetApi.listItemList Post :" + MediumHomeWidgetApi.get().size)
            // Only the fetch-complete, update and breaking-widget actions trigger a redraw. Other
            // actions just load the cache into memory.
            if (!TextUtils.isEmpty(intent.action) && context != null) {
                if (intent.action == DATA_FETCHED || intent.action == APPWIDGET_UPDATE
                    || intent.action == LOAD_BREAKING_WIDGET
                ) {
                    updateWidgets(context)
                    // Reset the refresh flag once the fetched data is shown
                    if (PreferencesManager.getInstance(context) != null && PreferencesManager.getInstance(context).isRefresh) {

                        PreferencesManager.getInstance(context).saveIsRefresh(false)

                    }
                }
            }

        } else {
            // When the cache is empty, this asks for the data instead, and the matching broadcast
            // comes back here once it arrives.
            val apiManager = MediumHomeWidgetManager()
            apiManager.setAppWidgetId(widgetId)
            apiManager.runHomeWidgetRequestNow()
        }
    }

    fun disableIfNoWidgets(context: Context, intent: Intent) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // The delete broadcast is addressed to this provider, so its component lists the instances
        // still registered.
        val appWidgetIds = appWidgetManager.getAppWidgetIds(intent.component)

        if (appWidgetIds.isEmpty()) {

            PreferencesManager.getInstance(context).setWidgetEnabled("medium_widget_enabled" , false)
        }
    }

    /**
     * Sets the refresh flag before the request is sent. handleDataFetched clears it after the
     * redraw.
     */
    fun refreshWidget(context: Context) {
        if (PreferencesManager.getInstance(context) != null) {
            PreferencesManager.getInstance(context).saveIsRefresh(true)
        }
        requestWidgetData(widgetId)

    }

    fun handleStoryClick(context: Context, bundle: Bundle?) {
        if (bundle != null) {
            val deeplink = bundle.getString("app_links")
            val feedName = bundle.getString("title")
            // When the row sent no position, getInt returns 0 and that value is reported.
            val position = bundle.getInt("position")
            val sectionName = bundle.getString("section_name")
            if (ConfigManager.getInstance() != null) {
                // The deeplink's category is stored as type, so HomeActivity can route the story.
                val category = ConfigManager.getInstance().getDeeplinkCategory(deeplink)
                bundle.putString("type", category)
            }
            sendEventToGA(context, context.getString(R.string.ndtv_widget),"Story Click",feedName)

            GA4AnalyticsHandler.ga4ClickEvent(context ,"widget_click" , "screen_name" , sectionName+" - "+feedName,
                "widget_title", "Home Widget - Medium"  , "widget_position" , position.toString())
            sendPageView(context, context.getString(R.string.ndtv_widget)+" - "+feedName)

            openHomeActivity(context, bundle)
        }
    }

    /**
     * Builds the tap bundle for the breaking card from the in-memory list only, and never reads
     * the preferences.
     */
    fun getFirstStoryBundle(): Bundle {
        val bundle = Bundle()
        if (MediumHomeWidgetApi.get() != null) {
            val listItemList = MediumHomeWidgetApi.get()
            if (listItemList != null && !listItemList.isEmpty()) {
                val data = listItemList[0]
                bundle.putString("app_links", data.appLink)
                bundle.putString("title", data.title)
            }
        }
        return bundle
    }

    fun getSelectedWidgetBundle(context: Context): Bundle {
        val selectedWidgetData = PreferencesManager.getInstance(context).getSelectedWidgetData("setting_for_medium_widget")
        if (!TextUtils.isEmpty(selectedWidgetData)) {
            // The destructuring is by position: the first, sixth and ninth components of
            // HomeWidgetNewsList are taken as title, appLink and type. Reordering that class's
            // properties would change what is read here.
            val (title, _, _, _, _, appLink, _, _, type) = Gson().fromJson(selectedWidgetData, HomeWidgetNewsList::class.java)
            val bundle = Bundle()
            bundle.putString("app_links", appLink)
            bundle.putString("title", title)
            bundle.putString("type", type)
            return bundle
        }
        return Bundle()
    }

    /**
     * Resets the cached JSON, both in-memory lists and widgetId to 0, so later requests carry no
     * widget id.
     */
    fun clearWidgetData(context: Context) {
        PreferencesManager.getInstance(context).clearHomeWidgetData("medium_home_widget_list")
        HomeWidgetApi.clear()
        MediumHomeWidgetApi.set(ArrayList())
        widgetId = 0
    }

    fun clearSelectedWidgetData(context: Context){
        PreferencesManager.getInstance(context)?.apply {
            // An empty selection makes onUpdate skip drawing until the settings screen saves a
            // section again.
            setSelectedWidgetData("" , "setting_for_medium_widget")
            setSelectedWidgetSection("" , "title_for_medium_widget")
            saveIsRefresh(false)
        }


    }

    /**
     * Launches HomeActivity in a fresh task with the story or section extras. It must run outside
     * an activity, which is why NEW_TASK is needed.
     */
    fun openHomeActivity(context: Context, bundle: Bundle) {
        val intent = Intent(Intent.ACTION_MAIN)

        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        var channelName: String? = null

        // With a deeplink, the section name is its config category, for example the category of a
        // story's app link. Without one, the title is used instead.
        if (!TextUtils.isEmpty(bundle.getString("app_links"))){
            channelName = ConfigManager.getInstance().getDeeplinkCategory(bundle.getString("app_links"))
        }else{
            channelName = bundle.getString("title")
        }

        bundle.putString("from", "homewidget")
        bundle.putString("section", channelName)
        intent.putExtra( "from" , "homewidget")
        intent.putExtra("section", channelName )
        intent.putExtra("is_news" , true)



        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // CLEAR_TASK together with NEW_TASK replaces any task already open, so the app opens
        // straight at the widget's target.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The bundle already holds from and section, so these extras agree with the ones set
        // above.
        intent.putExtras(bundle)
        intent.component = ComponentName(context.packageName, HomeActivity::class.java.name)
        LogUtils.LOGD(TAG, "STORYCLICKED BUNDLE DATA$channelName   bundle $bundle")
        context.startActivity(intent)
    }

    /**
     * Creates a new manager for each call and starts the fetch at once for the given id. The
     * result comes back as a broadcast handled in handleDataFetched.
     */
    fun requestWidgetData(widgetId: Int) {
        val apiManager = MediumHomeWidgetManager()
        apiManager.setAppWidgetId(widgetId)
        apiManager.runHomeWidgetRequestNow()
    }

    fun openSettings(context: Context) {
        try {
            val intent = Intent(context, MediumWidgetSettingsActivity::class.java)
            // The settings screen gets the id from the broadcast that opened it, which it can then
            // send back with SECTION_SELECTED.
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        } catch (activityNotFound: ActivityNotFoundException) {
            Toast.makeText(context.applicationContext, "There is a problem loading the application: ", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            LogUtils.LOGE("WidgetNdtv", e.message)
        }
    }
}
