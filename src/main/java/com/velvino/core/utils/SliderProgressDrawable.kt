/*
 * Draws a row of equal bars separated by gaps, one bar per slide, and fills them in order from the
 * Drawable level, so a single level value shows progress across all slides. A level change only
 * asks for a redraw, and draw works out the fill each time; alpha and the colour filter are
 * applied to both paints.
 */
package com.velvino.core.utils

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * Progress of a slider as one bar per slide: slides before the current one are full, the current
 * one fills with the level (0..10000 over the whole slider), later ones are empty.
 */
class SliderProgressDrawable(selectedColor: Int, unselectedColor: Int, private val count: Int) : Drawable() {

    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = selectedColor }
    private val unselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = unselectedColor }
    /**
     * The gap is in raw pixels and is not scaled by density.
     */
    private val gap = 8f

    override fun onLevelChange(level: Int): Boolean {
        invalidateSelf()
        // Returning true tells the framework that the look changed.
        return true
    }

    override fun draw(canvas: Canvas) {
        // A count of zero or less draws nothing, which also avoids dividing by zero below.
        if (count <= 0) return
        val bounds = bounds
        // Example: a width of 100 with 3 bars gives (100 - 16) / 3 = 28 pixels per bar.
        val segment = (bounds.width() - gap * (count - 1)) / count
        // Maps the level to bar units. Example: level 5000 with 3 bars gives 1.5, so bar 0 is
        // full, bar 1 is half full and bar 2 is empty.
        val progress = level / 10000f * count
        for (i in 0 until count) {
            val left = bounds.left + i * (segment + gap)
            canvas.drawRect(left, bounds.top.toFloat(), left + segment, bounds.bottom.toFloat(), unselectedPaint)
            // Clamping to 0..1 keeps earlier bars full and later bars empty.
            val filled = (progress - i).coerceIn(0f, 1f)
            if (filled > 0f) {
                canvas.drawRect(left, bounds.top.toFloat(), left + segment * filled, bounds.bottom.toFloat(), selectedPaint)
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        selectedPaint.alpha = alpha
        unselectedPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        selectedPaint.colorFilter = colorFilter
        unselectedPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
