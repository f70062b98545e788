/*
 * Binds a widget that shows a heading, an optional more link and up to three sub-items (one large,
 * two small) taken from the first element of the data list, and routes taps on them. onBind stores
 * the data list and the sub-item list in fields that onClick reads later, so a tap depends on an
 * earlier bind with a NewsItem. The widget type string chooses which image field is loaded and
 * which HomeActivity handler gets a tap: photo, video, or news for anything else. Taps do nothing
 * unless the view's context is a HomeActivity.
 */
package com.cynera.ndtv.cricket.home.ui.adapter.vh

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.base.BaseExtendedWidgetVH
import com.cynera.ndtv.cricket.common.ui.HomeActivity
import com.cynera.ndtv.cricket.common.utilities.Constants
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.home.dto.NewsItem

class OnePlus2NewsWidgetVH(itemView: View) : BaseExtendedWidgetVH(itemView), View.OnClickListener {

    /**
     * Sub-items of the first NewsItem, indexed by tapped slot (0 large, 1 and 2 small); set to an
     * empty list when the sublist is null.
     */
    private lateinit var mList: ArrayList<NewsItem>
    /**
     * Kept so onClick can read widgetType and sectionlink from element 0.
     */
    private lateinit var mDataSource: List<BaseDataClass>

    override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
        if (dataSource.isEmpty())
            return

        // Only element 0 is used; pos is passed on only to tagViewEvent.
        if (dataSource[0] is NewsItem) {

            mDataSource = dataSource
            var newsItem = dataSource[0] as NewsItem
            itemView.findViewById<TextView>(R.id.tv_title).text = newsItem.title

            if (!TextUtils.isEmpty(newsItem.moreText)) {
                itemView.findViewById<TextView>(R.id.tv_more_link).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_more_link).text = newsItem.moreText
            } else {
                itemView.findViewById<TextView>(R.id.tv_more_link).visibility = View.GONE
            }

            // With a null sublist, no images, titles or click listeners are set here, no view
            // event is tagged, and the sub-item list is cleared.
            if (newsItem.sublist != null) {
                // The sublist must be an ArrayList at runtime for this cast to succeed.
                mList = newsItem.sublist as ArrayList<NewsItem>
                // Sub-items past the third are not shown; a missing one becomes null, and its
                // image URL and title fall back to an empty string, so a two-item sublist leaves
                // the second small slot blank.
                val itemForLeft = if (newsItem.sublist.size > 0) newsItem.sublist[0] as NewsItem else null
                val itemForRightTop = if (newsItem.sublist.size > 1) newsItem.sublist[1] as NewsItem else null
                val itemForRightEnd = if (newsItem.sublist.size > 2) newsItem.sublist[2] as NewsItem else null

                // Passing false makes the match case-sensitive.
                if (newsItem.widgetType.equals(BaseExtendedWidgetVH.WIDGET_TYPE_PHOTO, false)) {
                    setImageInAllViews(itemForLeft?.fullimage ?: "", itemForRightTop?.fullimage
                            ?: "", itemForRightEnd?.fullimage ?: "")
                } else if (newsItem.widgetType.equals(BaseExtendedWidgetVH.WIDGET_TYPE_VIDEO, false)) {
                    setImageInAllViews(itemForLeft?.mediaFullImage ?: "", itemForRightTop?.mediaFullImage
                            ?: "", itemForRightEnd?.mediaFullImage ?: "")
                } else {
                    setImageInAllViews(itemForLeft?.storyImage ?: "", itemForRightTop?.storyImage
                            ?: "", itemForRightEnd?.storyImage ?: "")
                }

                itemView.findViewById<TextView>(R.id.tv_main_title).text = itemForLeft?.title ?: ""
                itemView.findViewById<TextView>(R.id.tv_1_plus_1).text = itemForRightTop?.title ?: ""
                itemView.findViewById<TextView>(R.id.tv_1_plus_2).text = itemForRightEnd?.title ?: ""

                // Listeners are set on every bind with a sublist; taps on a slot without an item
                // are filtered out in onClick.
                itemView.findViewById<LinearLayout>(R.id.ll_top).setOnClickListener(this)
                itemView.findViewById<LinearLayout>(R.id.ll_one_plus_one).setOnClickListener(this)
                itemView.findViewById<LinearLayout>(R.id.ll_one_plus_two).setOnClickListener(this)
                itemView.findViewById<TextView>(R.id.tv_more_link).setOnClickListener(this)

                tagViewEvent((dataSource[0] as NewsItem), pos, "News", Constants.ONEPLUSTWO_WIDGET)

            } else {
                mList = ArrayList()
            }
        }
    }

    private fun setImageInAllViews(urlMain: String, urlFirst: String, urlSecond: String) {
        downloadImageGlide(itemView.findViewById(R.id.iv_main), urlMain)
        downloadImageGlide(itemView.findViewById(R.id.iv_1_plus_1), urlFirst)
        downloadImageGlide(itemView.findViewById(R.id.iv_1_plus_2), urlSecond)
    }

    override fun onClick(v: View?) {
        if (itemView.context !is HomeActivity)
            return
        val context = itemView.context as HomeActivity
        // If the first sub-item is missing or sectionlink is empty, control falls through to the
        // slot mapping, where tv_more_link maps to -1, so the tap has no effect.
        if (v != null && v.id == R.id.tv_more_link && mList.getOrNull(0) != null && !TextUtils.isEmpty((mDataSource[0] as NewsItem).sectionlink)) {
            launchAppLinkComponent(
                    mDataSource[0] as NewsItem,
                    (mDataSource[0] as NewsItem).sectionlink)
            return
        }

        // Maps the tapped container to a sub-item position; any other view yields -1.
        var index: Int? = when (v?.id) {
            R.id.ll_top -> 0
            R.id.ll_one_plus_one -> 1
            R.id.ll_one_plus_two -> 2
            else -> -1
        }

        // The index < mList.size check ignores empty slots; for example, with two sub-items, a tap
        // on ll_one_plus_two (index 2) does nothing.
        if (-1 != index && mDataSource[0] != null
            && mDataSource[0] is NewsItem
            && !TextUtils.isEmpty((mDataSource[0] as NewsItem).widgetType)
            && mList != null && !mList.isEmpty() && index!! < mList.size) {

            // An exact string comparison, which matches the case-sensitive check used in onBind.
            if ((mDataSource[0] as NewsItem).widgetType == BaseExtendedWidgetVH.WIDGET_TYPE_PHOTO) {
                context.onPhotoItemClicked(mList[index].rss, true)
                tagWidgetTapEvent(mList[index], index, "Photos", Constants.ONEPLUSTWO_WIDGET)
            } else if ((mDataSource[0] as NewsItem).widgetType == BaseExtendedWidgetVH.WIDGET_TYPE_VIDEO) {
                context.onVideoItemClicked(getVideoItem(mList[index]))
                tagWidgetTapEvent(mList[index], index, "Video", Constants.ONEPLUSTWO_WIDGET)
            } else {
                (itemView.context as HomeActivity).onHomeNewsItemClick(getNewsItems(mList), index, 0, "News")
                tagWidgetTapEvent(mList[index], index, "News", Constants.ONEPLUSTWO_WIDGET)
            }

        }
    }

}
