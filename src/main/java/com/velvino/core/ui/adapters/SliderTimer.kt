/*
 * Drives a slider's auto-advance: each tick adds one to the progress bar, maps the progress onto a
 * slide index and moves the pager there. The run restarts itself when it finishes, so it loops
 * until it is cancelled.
 */
package com.velvino.core.ui.adapters

import android.os.CountDownTimer
import android.widget.ProgressBar

import androidx.viewpager2.widget.ViewPager2

class SliderTimer(
    millisInFuture: Long, countDownInterval: Long,
    progressBar: ProgressBar, sliderPager: ViewPager2, itemCount: Int
) : CountDownTimer(millisInFuture, countDownInterval) {
    public var progressBar: ProgressBar;
    private val mMillisInFuture: Long;
    private val pager2: ViewPager2;
    public val count: Int;
    val factor = 1

    init {
        this.progressBar = progressBar
        this.mMillisInFuture = millisInFuture
        this.pager2 = sliderPager
        this.count = itemCount

    }

    override fun onTick(millisUntilFinished: Long) {
        if (!SliderHolder.isPaused) {
            progressBar.progress = progressBar.progress + factor;
            // The index is the progress scaled to the slide count; with a max of 2000 and 4
            // slides, a progress of 1000 selects slide 2.
            val currentIndex = progressBar.progress * count / progressBar.max
            if (pager2.currentItem != currentIndex)
                pager2.currentItem = currentIndex
        }
        if (progressBar.progress >= progressBar.max) {
            progressBar.progress = 1;
        }

    }

    override fun onFinish() {
        start()
    }
}
