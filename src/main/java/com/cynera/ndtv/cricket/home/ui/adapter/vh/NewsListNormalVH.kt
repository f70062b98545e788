/*
 * Binds one news item into a list row that switches between a centred headline card and a regular
 * listing layout with thumbnail, title, subline and an optional opinion label. onBind reads only
 * the first element of its list, fills the views through setNewsItem with position 0, and wires a
 * click that first tries an app-link launch and then hands off to the host activity. For regular
 * items setNewsItem picks a media URL; when it contains ".mp4" and the network is available,
 * createVideoPlayer plays it muted over the thumbnail card, hides that card once frames render and
 * restores it on error.
 */
package com.cynera.ndtv.cricket.home.ui.adapter.vh

import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.base.BaseExtendedWidgetVH
import com.cynera.ndtv.cricket.common.CricketApplication
import com.cynera.ndtv.cricket.common.ui.BaseActivity
import com.cynera.ndtv.cricket.common.ui.DetailActivity
import com.cynera.ndtv.cricket.common.utilities.Constants
import com.cynera.ndtv.cricket.common.utilities.Log
import com.cynera.ndtv.cricket.common.utilities.MutedVideoView
import com.cynera.ndtv.cricket.common.utilities.NetUtility
import com.cynera.ndtv.cricket.common.utilities.Utility
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.home.dto.NewsItem
import java.util.Locale

class NewsListNormalVH(itemView: View) : BaseExtendedWidgetVH(itemView)
{
    /**
     * Only dataSource[0] is bound, and pos never indexes the list; it is only forwarded to the
     * click handlers and tap tagging. If the first element is not a NewsItem, nothing is bound and
     * no click listener is set.
     */
    override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
        if (dataSource.isEmpty())
            return
        if (dataSource[0] is NewsItem) {
            val newsItem = dataSource[0] as NewsItem
            // Position is always 0 here, so a headline item always shows the headline_gap_ spacer.
            setNewsItem(newsItem, 0)
            itemView?.setOnClickListener {
                if (itemView?.context is BaseActivity) {
                    // When launchAppLinkComponent returns true the click is consumed, and neither
                    // activity handler nor the tap event runs.
                    if (launchAppLinkComponent(dataSource[0] as NewsItem, "")) return@setOnClickListener
                    // Inside a DetailActivity the click is reported by list position with -1 for
                    // the first two arguments; in any other BaseActivity it is reported by the
                    // item id.
                    if (itemView!!.context is DetailActivity) {
                        (itemView!!.context as BaseActivity).onNewsListItemClicked(-1, -1, pos)
                        tagWidgetTapEvent(dataSource[0] as NewsItem, pos, "News", Constants.NEWS_LISTING_WIDGET)
                    } else {
                        (itemView!!.context as BaseActivity).onHomeNewsItemClick((dataSource[0] as NewsItem).id, 0, "")
                        tagWidgetTapEvent(dataSource[0] as NewsItem, pos, "News", Constants.NEWS_LISTING_WIDGET)
                    }
                }
            }
        }
    }

    fun setNewsItem(item: NewsItem, position: Int) {

        // Case-insensitive, so "Headline" or "HEADLINE" also select the headline layout.
        val isHeadline = item.type.equals("headline", true)

        // Both branches set the visibility of the headline card and the listing layout, so the
        // result does not depend on what an earlier bind of this view left visible.
        if (isHeadline) {
            itemView?.findViewById<CardView>(R.id.news_bigimage_CardLayout)?.visibility = View.VISIBLE
            itemView?.findViewById<RelativeLayout>(R.id.listing_layout)?.visibility = View.GONE
            itemView?.findViewById<ImageView>(R.id.item_thumbnail)?.visibility = View.GONE
            itemView?.findViewById<TextView>(R.id.item_title)?.visibility = View.GONE

            // The headline card shows only the title text; its image view stays hidden.
            itemView?.findViewById<ImageView>(R.id.news_bigimage_image)?.visibility = View.GONE
            itemView?.findViewById<TextView>(R.id.news_bigimage_text)?.visibility = View.VISIBLE


            if (position == 0) {
                itemView?.findViewById<View>(R.id.headline_gap_)?.visibility = View.VISIBLE
            } else {
                itemView?.findViewById<View>(R.id.headline_gap_)?.visibility = View.GONE
            }

            itemView?.findViewById<TextView>(R.id.news_bigimage_text)?.text = Utility.getFromHtml(item.title)

            // Headline text is centred inside the card
            var params = itemView?.findViewById<TextView>(R.id.news_bigimage_text)?.layoutParams as RelativeLayout.LayoutParams
            // addRule changes the existing params object; assigning it back through layoutParams
            // makes the view request a new layout with the rule applied.
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            itemView?.findViewById<TextView>(R.id.news_bigimage_text)?.layoutParams = params

        } else {
            itemView?.findViewById<CardView>(R.id.news_bigimage_CardLayout)?.visibility = View.GONE
            itemView?.findViewById<ImageView>(R.id.news_bigimage_image)?.visibility = View.GONE
            itemView?.findViewById<View>(R.id.headline_gap_)?.visibility = View.GONE
            itemView?.findViewById<RelativeLayout>(R.id.listing_layout)?.visibility = View.VISIBLE

            itemView?.findViewById<ImageView>(R.id.item_thumbnail)?.visibility = View.VISIBLE

            itemView?.findViewById<TextView>(R.id.item_title)?.visibility = View.VISIBLE
            itemView?.findViewById<TextView>(R.id.news_bigimage_text)?.visibility = View.GONE

            if (!TextUtils.isEmpty(item.title)) {
                itemView?.findViewById<TextView>(R.id.item_title)?.text = Utility.getFromHtml(item.title)
            } else {
                itemView?.findViewById<TextView>(R.id.item_title)?.text = ""
            }

            // Media URL priority is videourl, then thumbImage, then an empty string; for example,
            // a null videourl with thumbImage "a.jpg" yields "a.jpg", which is loaded as a still
            // image.
            val videourl: String = if (!TextUtils.isEmpty(item.videourl)) {
                item.videourl!!
            } else if (!TextUtils.isEmpty(item.thumbImage)) {
                item.thumbImage!!
            } else ""

            // A plain substring test, so ".mp4" anywhere in the URL, including a query string,
            // counts as video.
            val isVideo: Boolean = videourl.contains(".mp4")

            itemView?.findViewById<CardView>(R.id.cl_item_thumbnail)?.visibility = View.VISIBLE
            if (isVideo) {
                // The still thumbnail is loaded first, so it shows while the video prepares and
                // stays the only image when there is no network.
                downloadImageGlide(itemView?.findViewById<ImageView>(R.id.item_thumbnail)!!, item.thumbImage)

                if (NetUtility.isNetworkAvailable(CricketApplication.getAppContext()) ) {
                    val imageThumbView: CardView = itemView?.findViewById(R.id.cl_item_thumbnail)!!
                    val thumbVideoLayout: MutedVideoView? = itemView?.findViewById(R.id.thumb_video_layout)

                    createVideoPlayer(videourl, imageThumbView!!, thumbVideoLayout!!)
                }
            } else {
                // The video view is hidden for non-video items, and the chosen URL is loaded as an
                // image; it is an empty string when neither field is set.
                itemView?.findViewById<MutedVideoView>(R.id.thumb_video_layout)?.visibility = View.GONE
                itemView?.findViewById<ImageView>(R.id.item_thumbnail)?.visibility = View.VISIBLE

                if (itemView?.findViewById<ImageView>(R.id.item_thumbnail) != null) {
                    downloadImageGlide(itemView?.findViewById<ImageView>(R.id.item_thumbnail)!!, videourl)
                }

            }


            itemView?.findViewById<TextView>(R.id.news_item_subline)?.visibility = View.VISIBLE
            // The subline shows the server label nodes.stype.t, optionally tinted by tc; otherwise
            // it shows the formatted update date. The opinion branch below may replace either with
            // the byline.
            if (!TextUtils.isEmpty(item.nodes?.stype?.t)) {
                itemView?.findViewById<TextView>(R.id.news_item_subline)?.text = item.nodes!!.stype!!.t

                if (!TextUtils.isEmpty(item.nodes!!.stype!!.tc)) {
                    // Color.parseColor throws IllegalArgumentException if tc is not a colour
                    // string it can parse; the subline then keeps its current colour.
                    try {
                        itemView?.findViewById<TextView>(R.id.news_item_subline)?.setTextColor(Color.parseColor(item.nodes!!.stype!!.tc))
                    } catch (ignored: IllegalArgumentException) {
                    }
                }
            } else {
                // When the formatted date text, lower-cased with the default locale, contains "in"
                // anywhere, the subline is blanked instead of showing the date.
                if (item.updatedAt.let { Utility.date4App(it, itemView.context).toString().lowercase(Locale.getDefault()).contains("in") } ) {
                    itemView?.findViewById<TextView>(R.id.news_item_subline)!!.text = ""
                } else {

                    itemView?.findViewById<TextView>(R.id.news_item_subline)?.text = Utility.date4App(item.updatedAt, itemView.context)
                    itemView?.findViewById<TextView>(R.id.news_item_subline)?.setTextColor(Utility.getColorWrapper(itemView.context, R.color.news_listing_dateline))

                }

            }

            // Each supported domain is compared with the category, ignoring case. The first match
            // sets the opinion label and byline and returns. Every non-matching domain hides
            // opinion_title, as does a null or empty domain list, so an unmatched item ends with
            // the label hidden.
            val domains = Utility.getSupportedOpinionDomains()

            if (domains != null && domains.size > 0) {
                for (domain in domains) {
                    if (!TextUtils.isEmpty(item.category)) {
                        if (domain.equals(item.category.orEmpty(), ignoreCase = true)) {
                            // A non-empty customLabel takes precedence over the category as the
                            // opinion label text.
                            if (!TextUtils.isEmpty(item.customLabel)) {
                                itemView?.findViewById<TextView>(R.id.opinion_title)?.visibility = View.VISIBLE
                                itemView?.findViewById<TextView>(R.id.opinion_title)?.text = item.customLabel
                                itemView?.findViewById<TextView>(R.id.opinion_title)?.setTextColor(Utility.getColorWrapper(itemView.context, R.color.opinion_slug))

                            } else {
                                if (!TextUtils.isEmpty(item.category)) {
                                    itemView?.findViewById<TextView>(R.id.opinion_title)?.visibility = View.VISIBLE
                                    val tempcatString = item.category.orEmpty()
                                    // Only "book-excerpts" and "blog-fiction" have hyphens turned
                                    // into spaces, so "blog-fiction" displays as "blog fiction".
                                    // Any other category is shown exactly as stored, in its
                                    // original case.
                                    val catString: String? = if (tempcatString.equals("book-excerpts", true) ||
                                        tempcatString.equals("blog-fiction", true)
                                    ) {
                                        if (tempcatString.contains("-")) {
                                            item.category!!.replace("-", " ")
                                        } else {
                                            item.category
                                        }
                                    } else {
                                        item.category
                                    }

                                    itemView?.findViewById<TextView>(R.id.opinion_title)?.text = catString
                                    itemView?.findViewById<TextView>(R.id.opinion_title)?.setTextColor(Utility.getColorWrapper(itemView.context, R.color.opinion_slug))

                                } else {
                                    itemView?.findViewById<TextView>(R.id.opinion_title)?.visibility = View.GONE
                                }
                            }

                            // For a matched opinion item the byline overrides whatever subline was
                            // set earlier, and the subline is hidden when the byline is empty.
                            if (!TextUtils.isEmpty(item.byLine)) {
                                itemView?.findViewById<TextView>(R.id.news_item_subline)?.text = item.byLine
                                itemView?.findViewById<TextView>(R.id.news_item_subline)?.setTextColor(Utility.getColorWrapper(itemView.context, R.color.opinion_slug))
                                itemView?.findViewById<TextView>(R.id.news_item_subline)?.visibility = View.VISIBLE
                            } else {
                                itemView?.findViewById<TextView>(R.id.news_item_subline)?.visibility = View.GONE
                            }

                            // Returning here ends setNewsItem, so later domains in the loop cannot
                            // hide the label that was just shown.
                            return
                        } else
                            itemView?.findViewById<TextView>(R.id.opinion_title)?.visibility = View.GONE

                    } else
                        itemView?.findViewById<TextView>(R.id.opinion_title)?.visibility = View.GONE

                }
            } else
                itemView?.findViewById<TextView>(R.id.opinion_title)?.visibility = View.GONE
        }
    }

    /**
     * Plays the video in the MutedVideoView on top of the thumbnail card; the card stays visible
     * until playback actually renders a frame.
     */
    private fun createVideoPlayer(videoUrl: String, imageThumbView: CardView, thumbVideoLayout: MutedVideoView) {
        println("******video url :$videoUrl")
        thumbVideoLayout.visibility = View.VISIBLE
        thumbVideoLayout.setVideoURI(Uri.parse(videoUrl))
        thumbVideoLayout.setZOrderOnTop(false)
        thumbVideoLayout.requestFocus()

        // The player is muted and set to loop once prepared. Exceptions are swallowed, so if start
        // fails the thumbnail card simply stays visible, because only the rendering-start event
        // hides it.
        thumbVideoLayout.setOnPreparedListener { mp ->
            thumbVideoLayout.visibility = View.VISIBLE
            try {
                mp.setVolume(0f, 0f)
                mp.isLooping = true
                mp.start()
                Log.d("****** video", "setOnPreparedListener ")

            } catch (e: Exception) {
            }
        }
        thumbVideoLayout.setOnInfoListener { mp, what, extra ->
            Log.d("***** video", "onInfo, what = $what")
            when (what) {
                // The thumbnail card is hidden only when the first video frame renders, which
                // avoids a blank gap while the video buffers; returning true marks this event as
                // handled.
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                    imageThumbView.visibility = View.GONE

                    true
                }
                else -> false
            }
        }
        // On a playback error the row falls back to the thumbnail card, releases the MediaPlayer
        // and clears the prepared listener, so a later prepare callback cannot touch the released
        // player.
        thumbVideoLayout.setOnErrorListener { mp, what, _ ->
            Log.d("**** video", "onError $what")
            thumbVideoLayout.visibility = View.GONE
            imageThumbView.visibility = View.VISIBLE
            if (null != mp) {
                mp.release()
                thumbVideoLayout.setOnPreparedListener(null)
            }
            true // true if the method handled the error, false if it didn't. Returning false, or not having a OnErrorListener at all, will cause the OnCompletionListener to be called.
        }

        // When playback completes, the view restarts it.
        thumbVideoLayout.setOnCompletionListener {
            thumbVideoLayout.start()
        }
    }


}
