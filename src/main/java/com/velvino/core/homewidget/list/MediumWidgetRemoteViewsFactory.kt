/*
 * Supplies the rows of the medium home widget list. onDataSetChanged reloads the items from
 * MediumHomeWidgetApi, and getViewAt builds one row from them: the HTML title, the category, the
 * relative time and a rounded thumbnail. Each row also gets a fill-in intent that carries the
 * item's title, app link, identifier, position and the saved section name. The thumbnail is
 * fetched with a blocking Glide call, which depends on RemoteViewsService calling getViewAt off
 * the main thread.
 */
package com.velvino.core.homewidget.list

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Binder
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.velvino.core.R
import com.velvino.core.homewidget.BaseWidgetProvider
import com.velvino.core.homewidget.HomeWidgetNewsList
import com.velvino.core.homewidget.MediumHomeWidgetApi
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.TimeUtils

import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

class MediumWidgetRemoteViewsFactory(
    context: Context,
    remoteDataList: ArrayList<HomeWidgetNewsList>?,
    appWidgetId: Int
) : RemoteViewsService.RemoteViewsFactory {

    private val TAG = "WidgetRemoteViewsFactory"
    private val mContext: Context = context
    /**
     * Starts as the list given to the constructor and is replaced on every onDataSetChanged.
     */
    private var dataList: ArrayList<HomeWidgetNewsList>? = remoteDataList
    /**
     * Glide's RoundedCorners takes this as a corner radius in pixels.
     */
    val radius = 10
    private val appWidgetId: Int = appWidgetId

    override fun onCreate() {

    }

    override fun onDataSetChanged() {
        // The identity is restored right away, so loadDataList runs with the calling identity
        // unchanged.
        val ident = Binder.clearCallingIdentity()
        Binder.restoreCallingIdentity(ident)
        loadDataList()
    }

    override fun onDestroy() {

    }

    override fun getCount(): Int {
        return dataList?.size ?: 0
    }

    private fun loadDataList() {
        // A null result becomes an empty list, so getCount returns 0 and the widget shows no rows.
        dataList = MediumHomeWidgetApi.get()?.toCollection(ArrayList()) ?: ArrayList()
    }


    /**
     * The time text and its dot are hidden together so a lone separator never shows.
     */
    fun hideNewsTimeViews(rv: RemoteViews) {
        rv.setViewVisibility(R.id.news_time, View.GONE)
        rv.setViewVisibility(R.id.imv_dot, View.GONE)
    }

    override fun getViewAt(position: Int): RemoteViews {
        val mRemoteViews = RemoteViews(mContext.packageName, R.layout.widget_list_item)
        dataList?.also {
            // With an empty list the bare layout is returned, with no text, image or click intent.
            if (it.size > 0) {
                val data = dataList?.get(position)
                mRemoteViews.setTextViewText(
                    R.id.txt_widgetNews, Html.fromHtml(
                        data?.title,
                        Html.FROM_HTML_MODE_LEGACY
                    )
                )
                // A missing category hides the section name and the dot that follows it.
                if (!TextUtils.isEmpty(data?.category)) {
                    mRemoteViews.setTextViewText(R.id.section_name, data?.category)
                } else {
                    mRemoteViews.setViewVisibility(R.id.section_name, View.GONE)
                    mRemoteViews.setViewVisibility(R.id.imv_dot, View.GONE)
                }

                // Both date fields must be set; the time is passed as epoch milliseconds. An empty
                // relative string hides the time views as well.
                if (data?.pubDate != null && data.pubDatePublishDate != null) {
                    val relativeTimeForWidget = TimeUtils.getRelativeTimeForWidget(
                        mContext,
                        data.pubDatePublishDate!!.time
                    )
                    if (!TextUtils.isEmpty(relativeTimeForWidget)) {
                        mRemoteViews.setTextViewText(R.id.news_time, relativeTimeForWidget)
                    } else {
                        hideNewsTimeViews(mRemoteViews)
                    }
                } else {
                    hideNewsTimeViews(mRemoteViews)
                }

                // The dimensions are truncated to whole pixels by toInt, for example 72.6 becomes
                // 72.
                val width = mContext.resources.getDimension(R.dimen.widget_thumb_width)
                val height = mContext.resources.getDimension(R.dimen.widget_thumb_height)
                // submit returns a Future, and get below blocks until the bitmap is decoded or
                // fails.
                val futureTarget: Future<Bitmap> = Glide.with(mContext).asBitmap()
                    .transform(
                        RoundedCorners(
                            radius
                        )
                    ).load(data?.thumbImage).submit(width.toInt(), height.toInt())
                // On interruption or a load failure the image view keeps the layout's default.
                try {
                    mRemoteViews.setImageViewBitmap(R.id.img_widgetNews, futureTarget.get())
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                }
                // Read from preferences under a fixed key, so every row carries the same section
                // name.
                val sectionName =
                    PreferencesManager.getInstance(mContext)
                        .getSelectedWidgetSection("title_for_medium_widget")

                val extras = Bundle()
                // The position is stored twice, under EXTRA_ITEM and under "position".
                extras.putInt(BaseWidgetProvider.EXTRA_ITEM, position)

                extras.putString("title", data?.title)
                extras.putString("app_links", data?.appLink)
                extras.putInt("position", position)
                extras.putString("section_name", sectionName)
                extras.putString("identifier", data?.identifier)

                // When the row is tapped, this intent is merged into the collection's
                // pending-intent template.
                val fillInIntent = Intent()
                fillInIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                fillInIntent.putExtras(extras)
                mRemoteViews.setOnClickFillInIntent(R.id.list_item_layout, fillInIntent)
            }
        }
        return mRemoteViews
    }

    /**
     * Returning null makes the widget host use its default loading view.
     */
    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getItemId(position: Int): Long {
        // Ids follow the item's hashCode, so whether they really stay stable across reloads
        // depends on HomeWidgetNewsList.
        return dataList!![position].hashCode().toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

}
