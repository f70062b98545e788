/*
 * Supplies the rows of a home-screen collection widget: each row shows a news item's title,
 * category, relative publish time and a rounded thumbnail, and carries a fill-in intent that
 * describes the tapped item. The host calls onDataSetChanged to refresh dataList from
 * HomeWidgetApi, then calls getCount and getViewAt for each position, so the rows always reflect
 * the list captured at the last refresh. Thumbnails are fetched with Glide and waited on
 * synchronously inside getViewAt.
 */
package com.velvino.core.homewidget.list

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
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
import com.velvino.core.homewidget.HomeWidgetApi
import com.velvino.core.homewidget.HomeWidgetNewsList
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.TimeUtils
import java.util.concurrent.ExecutionException

class WidgetRemoteViewsFactory(
    private val mContext: Context,
    private var dataList: ArrayList<HomeWidgetNewsList>?,
    private val appWidgetId: Int
) :
    RemoteViewsService.RemoteViewsFactory {
    private val TAG: String = "WidgetRemoteViewsFactory"
    /**
     * Corner radius passed to Glide's RoundedCorners, which reads it as pixels, not dp.
     */
    val radius = 10

    override fun onCreate() {}

    /**
     * Called when notifyDataSetChanged() is triggered on the remote adapter. This allows a
     * RemoteViewsFactory to respond to data changes by updating any internal references.
     *
     * Note: expensive tasks can be safely performed synchronously within this method. In the
     * interim, the old data will be displayed within the widget.
     */
    override fun onDataSetChanged() {
        val identityToken = Binder.clearCallingIdentity()
        Binder.restoreCallingIdentity(identityToken)

        // getCount and getViewAt read only dataList, so without this call the widget keeps showing
        // the list given at construction.
        reloadDataList()

    }

    override fun onDestroy() {}
    override fun getCount(): Int {
        return if (dataList != null) dataList!!.size else 0
    }

    fun reloadDataList() {

        // Keeps its own clone of the list from HomeWidgetApi; a null result yields an empty list,
        // so getCount returns 0 and no rows are drawn.
        dataList =
            if (HomeWidgetApi.get() != null) HomeWidgetApi.get()!!.clone() as ArrayList<HomeWidgetNewsList> else ArrayList()

    }

    /**
     * Hides the time view and the dot together; called when a row has no publish date or when its
     * relative time text is empty.
     */
    fun hideTimeAndDot(rv: RemoteViews){
        rv.setViewVisibility(R.id.news_time,View.GONE)
        rv.setViewVisibility(R.id.imv_dot, View.GONE)
    }

    override fun getViewAt(position: Int): RemoteViews {
        val rv = RemoteViews(mContext.packageName, R.layout.widget_list_item)

        // With an empty list the bare layout is returned unfilled; position is expected to be
        // below dataList's size, as reported by getCount.
        if (dataList != null && dataList!!.size > 0) {
            val newsItem = dataList!![position]

            rv.setTextViewText(
                R.id.txt_widgetNews,
                Html.fromHtml(newsItem.title, Html.FROM_HTML_MODE_LEGACY)
            )
            //set section name
            if (!TextUtils.isEmpty(newsItem.category)) {
                rv.setTextViewText(R.id.section_name, newsItem.category)
            } else {
                rv.setViewVisibility(R.id.section_name, View.GONE)
                rv.setViewVisibility(R.id.imv_dot, View.GONE)
            }
            //set time
            if (newsItem.pubDate != null && newsItem.pubDatePublishDate != null) {
                val  displayTime = TimeUtils.getRelativeTimeForWidget(
                    mContext,
                    newsItem.pubDatePublishDate!!.time
                )

                if(!TextUtils.isEmpty(displayTime)){
                    rv.setTextViewText(
                        R.id.news_time,
                        displayTime
                    )
                }else{
                    hideTimeAndDot(rv)
                }
              
            } else {
                hideTimeAndDot(rv)
            }

            //set image
            val imgWidth = mContext.resources.getDimension(R.dimen.widget_thumb_width)
            val imgHeight = mContext.resources.getDimension(R.dimen.widget_thumb_height)

            // Sizes come from dimension resources in pixels and are truncated by toInt, so 72.9
            // becomes 72.
            val futureTarget = Glide.with(mContext)
                .asBitmap()
                .transform(RoundedCorners(radius))
                .load(newsItem.thumbImage)
                .submit(imgWidth.toInt(), imgHeight.toInt())

            try {
                // get() blocks this thread until Glide finishes loading and transforming the
                // image; if loading fails or is interrupted, the exception is logged and no bitmap
                // is set on img_widgetNews.
                rv.setImageViewBitmap(R.id.img_widgetNews, futureTarget.get())
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            }
            val section_name  = PreferencesManager.getInstance(mContext).getSelectedWidgetSection("title_for_widget")

            val extras = Bundle()
            // The item index is sent under both BaseWidgetProvider.EXTRA_ITEM and "position";
            // these extras are merged into the click template intent that is set on the
            // collection.
            extras.putInt(BaseWidgetProvider.EXTRA_ITEM, position)
            extras.putString("title", newsItem.title)
            extras.putString("app_links", newsItem.appLink)
            extras.putInt("position", position)
            extras.putString("section_name", section_name)
            extras.putString("identifier",newsItem.identifier)

            val fillInIntent = Intent()
            fillInIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            fillInIntent.putExtras(extras)
            // Make it possible to distinguish the individual on-click
            // action of a given item
            rv.setOnClickFillInIntent(R.id.list_item_layout, fillInIntent)

        }

        return rv
    }

    override fun getLoadingView(): RemoteViews? {
        return null //this means it is the default loading view(progress spinner)
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * Ids are list positions, so with hasStableIds true an id refers to whichever item sits at
     * that position after a refresh.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }


}
