/*
 * Shows a news item's sublist as an auto-advancing slide pager with a progress bar, where swipes
 * and taps are read by a gesture detector instead of by the pager itself. The companion keeps one
 * progress bar and timer for the whole process, so binding a holder stops and hides whichever
 * slider was registered before. bind sets up the adapter, the progress drawable and a SliderTimer,
 * starts the timer, and then installs the touch handling. A swipe cancels that holder's timer, and
 * a tap sets the shared pause flag and passes the tapped entry to the click callback.
 */
package com.velvino.core.ui.adapters

import android.content.Context
import android.os.CountDownTimer
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.velvino.core.R
import com.velvino.core.analytics.GAAnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.SliderProgressDrawable

class SliderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.widget_slider, parent, false)
    )


    /**
     * State shared by every SliderHolder; each SliderTimer tick reads isPaused, so setting it
     * freezes the auto-advance of every slider, not only the tapped one.
     */
    companion object {
        var isPaused: Boolean = false
        private var currentProgressBar: ProgressBar? = null
        private var currentTimer: CountDownTimer? = null

        // Does nothing until values are registered, since both fields start null.
        fun clearProgressbar() {
            currentProgressBar?.visibility = View.GONE
            currentTimer?.cancel()
        }

        fun setCurrentValues(pb: ProgressBar, t: CountDownTimer) {
            // Cancelling before the fields are replaced stops the previously registered timer from
            // moving its pager any further.
            clearProgressbar()
            currentProgressBar = pb
            currentTimer = t
            currentProgressBar?.visibility = View.VISIBLE
        }

        // CountDownTimer.start begins a full run again rather than resuming, while the progress
        // bar keeps its current value, so the slides continue from where they stopped.
        fun startTimer() {
            currentProgressBar?.visibility = View.VISIBLE
            currentTimer?.start()
        }
    }

    fun bind(newsItem: NewsItems, mOnClick: BaseFragment.OnClickOfNewsWidget) {

        // The tag lets setData tell whether a late reply still belongs to this holder.
        itemView.tag = newsItem

        val pager2: ViewPager2 = itemView.findViewById(R.id.slider_pager)
        val progressBar = itemView.findViewById(R.id.slider_progress) as ProgressBar

        val sliderTitle: TextView = itemView.findViewById(R.id.slider_title)
        sliderTitle.text = newsItem.title
        // A new adapter is built on each bind, so a rebind after setData's reply shows the
        // refreshed sublist.
        val adapter = SliderAdapter()
        adapter.setSubList(newsItem.sublist)
        pager2.adapter = adapter

        progressBar.progressDrawable = SliderProgressDrawable(
            ContextCompat.getColor(itemView.context, R.color.slider_progress_selected),
            ContextCompat.getColor(itemView.context, R.color.slider_progress_unselected),
            adapter.itemCount
        )
        //filling 10 seconds for all slider item
        var timer = SliderTimer(
            10000.toLong(),
            15.toLong(),
            progressBar,
            pager2,
            adapter.itemCount
        )
        // Registering before starting stops the slider bound earlier; with 10000 ms and 15 ms
        // ticks, one run gives about 666 ticks, each adding one to the progress.
        setCurrentValues(progressBar, timer)

        timer.start()

        // User swipes are turned off on the pager, so slide changes come only from the gesture
        // handlers below and from the timer, and the progress bar stays in step.
        pager2.setUserInputEnabled(false);
        // Being clickable lets the view accept the down event, so the rest of the gesture keeps
        // reaching the touch listener and the detector sees whole scrolls and flings.
        pager2.setClickable(true);
        pager2.setFocusable(true);
        val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            private val SWIPE_THRESHOLD = 20
            private val SWIPE_VELOCITY_THRESHOLD = 50
            // Start of the 500 ms window in which further gesture callbacks are ignored; it begins
            // when the listener is created, so gestures in the first half second after bind fall
            // through.
            var eventTimestamp = System.currentTimeMillis()
            // Down time of the drag that last changed the slide; that drag changes nothing more.
            var lastMovedDownTime = -1L
            override fun onFling(
                e1: MotionEvent,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // A positive distance means the finger moved left, which selects the next slide;
                // the index stays within the first and last slide.
                val distance = e1.getX() - e2.getX()
                val absDistance = Math.abs(distance)
                var currentSlide: Int = pager2.getCurrentItem()
                // Any fling, even one that changes no slide, stops this holder's auto-advance.
                timer.cancel()
                // onScroll fires many times during one drag and onFling follows with the same down
                // time, so a drag can move the slide only once.
                if (System.currentTimeMillis() - eventTimestamp > 500 && e1.downTime != lastMovedDownTime) {
                    // The window restarts even when the move is too short, so a short drag still
                    // blocks the next 500 ms.
                    eventTimestamp = System.currentTimeMillis()
                    if (absDistance >= SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        lastMovedDownTime = e1.downTime
                        if (distance > 0) {
                            if (currentSlide !== adapter.itemCount - 1) {
                                currentSlide = currentSlide + 1
                            }
                        } else {
                            if (currentSlide !== 0) {
                                currentSlide = currentSlide - 1
                            }
                        }
                    }
                    pager2.setCurrentItem(currentSlide)
                    // Sets the progress to the end of the chosen slide's share of 2000; with 4
                    // slides, slide index 1 gives (1 + 1) * 2000 / 4 = 1000.
                    progressBar.progress = (currentSlide + 1) * 2000 / adapter.itemCount
                    return true
                } else {
                    return super.onScroll(e1, e2, velocityX, velocityY)
                }
            }

            override fun onScroll(
                e1: MotionEvent,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                val distance = e1.getX() - e2.getX()
                val absDistance = Math.abs(distance)
                var currentSlide: Int = pager2.getCurrentItem()
                timer.cancel()
                if (System.currentTimeMillis() - eventTimestamp > 500 && e1.downTime != lastMovedDownTime) {
                    eventTimestamp = System.currentTimeMillis()
                    // Unlike onFling, a scroll needs only the 20 pixel distance and has no
                    // velocity check.
                    if (absDistance >= SWIPE_THRESHOLD) {
                        lastMovedDownTime = e1.downTime
                        if (distance > 0) {
                            if (currentSlide !== adapter.itemCount - 1) {
                                currentSlide = currentSlide + 1
                            }
                        } else {
                            if (currentSlide !== 0) {
                                currentSlide = currentSlide - 1
                            }
                        }
                    }
                    pager2.setCurrentItem(currentSlide)
                    progressBar.progress = (currentSlide + 1) * 2000 / adapter.itemCount
                    return true
                } else {
                    return super.onScroll(e1, e2, distanceX, distanceY)
                }
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                val item = newsItem.sublist[pager2.currentItem]
                // Setting the shared flag before the callback holds the progress of every slider
                // while the tapped entry is opened.
                isPaused = true
                trackSliderScreenView(item, pager2.context)
                val headline = newsItem.title
                mOnClick.onClickOfNewsTrending(
                    headline,
                    newsItem.sublist,
                    item,
                    item.widgetType,
                    null,
                    0,
                    null
                )
                return true
            }
        }
        val gd = GestureDetector(pager2.context, gestureListener)
        // If setting the listener throws, the exception is only printed and the pager is left
        // without gesture handling.
        try {
            pager2.setOnTouchListener { _, event ->
                gd.onTouchEvent(event)
                // the touch is not consumed here
                false
            }
        } catch (e: Exception) {
            println("Exception is handled.")
        }

    }

    /**
     * For a non-subscriber with title X, id 5 and identifier abc, the name is News Article -
     * Slider-widget - X - 5 - abc; for a subscriber, " - Premium" is inserted after News Article.
     */
    fun trackSliderScreenView(item: NewsItems, context: Context) {
        val widgetTypeName = " - Slider-widget"
        var headline = " - ${item.title} - ${item.id} - ${item.identifier}"
        val videoAnalyticsName =
            "News Article" + if (PreferencesManager.getInstance(context).isSubscribedUser) " - Premium${widgetTypeName + headline}" else widgetTypeName + headline
        GAAnalyticsHandler.pushScreenView(context, videoAnalyticsName, "")
    }

}
