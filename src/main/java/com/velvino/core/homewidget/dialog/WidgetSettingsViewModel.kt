/*
 * Backs the widget settings dialog by holding the list of section buttons the user can pick from.
 * downloadHomeWidgetConfig fetches the feed with Retrofit in the background, drops the screenshot
 * entry meant for the other widget size, refills widgetButtonsItemList in place and selects the
 * first entry. onItemClick moves the selection flags and records currentPosition. onBackPress then
 * reads that position, stores the entry as JSON plus its title, and sends event 5 to the view.
 * currentPosition starts at 0, which matches the first entry selected after a download.
 */
package com.velvino.core.homewidget.dialog

import android.app.Application
import android.content.Context
import android.text.TextUtils

import androidx.databinding.Bindable

import com.google.gson.Gson
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.homewidget.BaseWidgetProvider
import com.velvino.core.homewidget.HomeWidgetNewsList
import com.velvino.core.homewidget.HomeWidgetResponse
import com.velvino.core.homewidget.WidgetSection
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.ui.base.CustomObservableViewModel
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.UrlUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WidgetSettingsViewModel(application: Application) : CustomObservableViewModel(application) {
    val TAG = WidgetSettingsViewModel::class.java.simpleName
    /**
     * Holds the Gson JSON of the chosen entry; stays null until onBackPress succeeds.
     */
    var strHomeWidgetData: String? = null
    @Bindable
    var widgetButtonsItemList: ArrayList<HomeWidgetNewsList>? = ArrayList()
    var sectionTitle: String? = null
    /**
     * The index onBackPress reads. Only onItemClick changes it; a new download does not reset it.
     */
    var currentPosition: Int = 0
    var isRefresh = false

    /**
     * Copies five fields from the section into a new entry and leaves isSelected at its default.
     */
    fun addSectionToList(widgetSection: WidgetSection, widgetItemsArrayList: MutableList<HomeWidgetNewsList>) {
        val widgetNewsList = HomeWidgetNewsList()
        widgetNewsList.type = widgetSection.type
        widgetNewsList.title = widgetSection.title
        widgetNewsList.appLink = widgetSection.applink
        widgetNewsList.url = widgetSection.url
        widgetNewsList.dmUrl = widgetSection.dmUrl
        widgetItemsArrayList.add(widgetNewsList)
        LogUtils.LOGD(TAG, "widgetSection.type.........." + widgetSection.type)
    }

    fun selectFirstItem() {
        if (widgetButtonsItemList != null && (widgetButtonsItemList?.size ?: 0) > 0) {
            widgetButtonsItemList?.get(0)?.isSelected = true
        }
        // notifyChange runs even when the list is empty, so bindings still refresh.
        notifyChange()
    }

    /**
     * The flag picks which screenshot type is left out; for example, when it is true
     * TYPE_SCREENSHOT entries are dropped and TYPE_SCREENSHOT_MEDIUM ones are kept. All other
     * types are kept in response order. Nothing happens when the URL is empty.
     */
    fun downloadHomeWidgetConfig(isMediumWidgetLoaded: Boolean, context: Context) {
        val widgetFeedUrl = UrlUtils.getHomeWidgetConfigUrl(context)
        if (!TextUtils.isEmpty(widgetFeedUrl)) {
            val call = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java).getAppWidgetHomeFeeds(widgetFeedUrl)
            call.enqueue(object : Callback<HomeWidgetResponse> {
                override fun onResponse(call: Call<HomeWidgetResponse>, response: Response<HomeWidgetResponse>) {
                    // A null body, a null section or an empty section leaves the current list
                    // untouched.
                    if (response.body() != null && response.body()?.section != null && response.body()?.section?.size ?: 0 > 0) {
                        LogUtils.LOGD("", " Widget Downloading Success : ${response.body().toString()}")
                        val homeWidgetResponse = response.body()
                        val widgetItemsArrayList = ArrayList<HomeWidgetNewsList>()
                        for (i in 0 until homeWidgetResponse!!.section.size) {
                            val widgetSection = homeWidgetResponse.section[i]
                            // Leave out the screenshot entry that belongs to the other widget size
                            if (isMediumWidgetLoaded && widgetSection.type != BaseWidgetProvider.TYPE_SCREENSHOT) {
                                addSectionToList(widgetSection, widgetItemsArrayList)
                            } else if (!isMediumWidgetLoaded && widgetSection.type != BaseWidgetProvider.TYPE_SCREENSHOT_MEDIUM) {
                                addSectionToList(widgetSection, widgetItemsArrayList)
                            }
                        }
                        widgetButtonsItemList?.clear()
                        widgetButtonsItemList?.addAll(widgetItemsArrayList)
                        selectFirstItem()
                    }
                }

                // A failed request is ignored, so the list keeps whatever it held before.
                override fun onFailure(call: Call<HomeWidgetResponse>, t: Throwable) {
                }
            })
        }
    }

    fun onBackPress() {
        // With a null or empty list nothing is saved and no event is sent.
        if (widgetButtonsItemList != null && (widgetButtonsItemList?.size ?: 0) > 0)
            try {
                // If currentPosition is past the end, for example 3 in a list of 3, the catch
                // below shows a toast and skips both saves.
                val widgetNewsList: HomeWidgetNewsList = widgetButtonsItemList!![currentPosition]
                val gson = Gson()
                saveHomeWidgetJson(gson.toJson(widgetNewsList))
                saveSectionTitle(widgetNewsList.title)
                triggerEventToView(5)
            } catch (exception: IndexOutOfBoundsException) {
                LogUtils.LOGD(TAG, exception.message)
                UiUtil.showToastS(NdtvApplication.getApplication().getString(R.string.login_error_msg))
            }
    }

    fun onItemClick(position: Int) {
        // Exactly one entry ends up selected, the one at position; a position out of range leaves
        // every entry unselected.
        for ((i, _) in widgetButtonsItemList!!.withIndex()) {
            widgetButtonsItemList!![i].isSelected = (i == position)
        }
        isRefresh = true
        notifyChange()
        currentPosition = position
    }

    fun saveHomeWidgetJson(strHomeWidgetData: String?) {
        this.strHomeWidgetData = strHomeWidgetData
    }

    fun saveSectionTitle(title: String?) {
        this.sectionTitle = title
    }
}
