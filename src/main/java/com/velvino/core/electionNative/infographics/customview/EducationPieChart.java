/*
 * Draws a half-ring chart of counts per education level across the top of a view whose height is
 * forced to half its width. setData stores the sorted map and total, then either animates the
 * sweep angle and offset or jumps straight to the full half circle. onDraw walks the map in key
 * order, coloring each slice from the colors array by position, and paints a white oval over the
 * middle to leave a ring. A touch inside the ring is turned into an angle measured from the bottom
 * center and mapped to a slice index. onDraw then shows an info box for that slice, which a
 * delayed runnable hides after five seconds; colors must have an entry for every key before
 * drawing.
 */
package com.velvino.core.electionNative.infographics.customview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.velvino.core.electionNative.infographics.pojo.EducationLevel;

import java.util.Map;
import java.util.TreeMap;

public class EducationPieChart extends View implements View.OnTouchListener{

    //Minimum offset to keep the chart inside the given height.
    private float maxOffset;
    //Offset value for the chart.
    private float offset;
    //Space kept free below the chart.
    private float paddingBottom;
    //The maximum angle to which the chart is currently drawn.
    private float maxAngle;
    //The full angle of the chart.
    private final float MAX_ANGLE = 180;
    //The height and Width of the view
    public int width = 0, height = 0;
    //Dimensions for the touch callback
    private int thetha;
    /**
     * Distance in pixels from the bottom center to the last touch-down, compared against both
     * radii to decide if the ring was hit.
     */
    public int touchDistance;
    private float pointerX, pointerY;
    //Radius of pies
    private int bigPieRadius;
    private int smallPieRadius;
    //Index of the selected section
    private int selectedSectionIndex = -1;
    /**
     * Denominator of valueToAngle; the slices fill exactly the current maxAngle only when the
     * map's values add up to this total.
     */
    private float totalCount;
    /**
     * TreeMap key order fixes the slice order, which is also the index used for colors and
     * selectedSectionIndex.
     */
    private TreeMap<EducationLevel, Integer> data;
    private Paint paint, whitePaint;
    private Rect textBounds = new Rect();
    private Paint boxPaint, boxBoundaryPaint, boxHeadingPaint, boxSubHeadingPaint;
    /**
     * toDraw shows the info box for the selected slice; toDrawText shows labels on the slices.
     */
    private boolean toDraw = false, toDrawText = false;
    private Paint dotPaint;
    /**
     * Horizontal and vertical legs from the bottom center to the touch point, used for the touch
     * angle and distance.
     */
    private float base, perpendicular;
    private String[] colors;
    private static final int DIALOG_SHOW_INTERVAL = 5000;
    //Hides the info box once the show interval has passed.
    private Runnable callback = new Runnable() {
        @Override
        public void run() {
            toDraw = false;
            invalidate();
        }
    };
    /**
     * Built with no looper argument, so it posts to the looper of the thread that creates the
     * view.
     */
    private Handler handler = new Handler();
    //These are the rectangles for the outer and inner arc.
    private RectF pieRect = new RectF(), halfPieRect = new RectF();

    public EducationPieChart(Context context) {
        this(context, null);
    }

    public EducationPieChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setAntiAlias(true);
        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setColor(Color.WHITE);
        // Shared by the slice labels and the white center oval, so the shadow applies to both.
        whitePaint.setShadowLayer(4f, 2f, 2f, Color.BLACK);
        whitePaint.setFakeBoldText(true);
        whitePaint.setTextSize(dpToPx(11.5f));
        boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setColor(Color.parseColor("#EEFFFFFF"));
        boxPaint.setShadowLayer(4f, 2f, 2f, Color.BLACK);
        boxBoundaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxBoundaryPaint.setStyle(Paint.Style.STROKE);
        boxBoundaryPaint.setStrokeWidth(dpToPx(1));
        boxHeadingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxHeadingPaint.setColor(Color.BLACK);
        boxHeadingPaint.setTextSize(dpToPx(10));
        boxSubHeadingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxSubHeadingPaint.setColor(Color.BLACK);
        boxSubHeadingPaint.setTextSize(dpToPx(11));
        boxSubHeadingPaint.setFakeBoldText(true);
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.BLACK);
        dotPaint.setStrokeWidth(10);
        setOnTouchListener(this);
    }

    public void setColors(String[] colors) {
        this.colors = colors;
    }

    public void setData(TreeMap<EducationLevel, Integer> data, int totalVotercount) {
        setData(data, totalVotercount, false);
    }

    /**
     * Clears any selection first, because a stale index could point past the end of the new map.
     * When animated, the sweep goes from 0 to 180 and the offset from maxOffset to 10 over 700 ms
     * together.
     */
    public void setData(TreeMap<EducationLevel, Integer> data, int totalVoterCount, boolean hasAnimation) {
        if (data == null) {
            return;
        }
        selectedSectionIndex = -1;
        this.data = data;
        totalCount = totalVoterCount;
        toDrawText = false;
        if (hasAnimation) {

            ValueAnimator maxAngleAnimator = ValueAnimator.ofFloat(0, MAX_ANGLE);
            maxAngleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setMaxAngle((float) animation.getAnimatedValue());
                    invalidate();
                }
            });

            ValueAnimator offsetAnimator = ValueAnimator.ofFloat(maxOffset, 10);
            offsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setOffset((float) animation.getAnimatedValue());
                    // Rebuilt on every frame so the outer oval grows from inset by maxOffset
                    // toward nearly full size while the angle opens.
                    getPieRect().set(getOffset(), getOffset(), width - getOffset(), height * 2 - getOffset() - paddingBottom);
                    invalidate();
                }
            });

            AnimatorSet chartAnimationSet = new AnimatorSet();
            chartAnimationSet.playTogether(maxAngleAnimator, offsetAnimator);
            chartAnimationSet.setDuration(700);
            chartAnimationSet.setInterpolator(new FastOutSlowInInterpolator());
            chartAnimationSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    toDrawText = false;
                    invalidate();
                }
            });
            chartAnimationSet.start();
        } else {
            // Without animation the full half circle is drawn at once.
            maxAngle = 180;
            offset = 20;
            toDrawText = false;
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (data == null || data.isEmpty()) {
            return;
        }

        int index = 0;
        // drawArc measures angles clockwise from three o'clock, so -180 starts at nine o'clock and
        // positive sweeps run over the top toward three o'clock.
        float prevAngle = -180;
        float startAngle = -180, sweepAngle;

        for (Map.Entry<EducationLevel, Integer> entry : data.entrySet()) {
            sweepAngle = valueToAngle(entry.getValue());
            paint.setColor(Color.parseColor("#" + colors[index]));
            // Every slice after the first starts one degree late, and middle slices also lose one
            // degree, leaving thin gaps between neighbours.
            if (index == 0) {
                canvas.drawArc(pieRect, startAngle, sweepAngle, true, paint);
            } else if (index == (data.size() - 1)) {
                canvas.drawArc(pieRect, 1 + startAngle, sweepAngle, true, paint);
            } else {
                canvas.drawArc(pieRect, 1 + startAngle, sweepAngle - 1, true, paint);
            }
            startAngle += sweepAngle;
            index++;
        }
        // Covers the inner oval, inset by maxOffset on each side, so only a ring of the slices
        // stays visible.
        canvas.drawArc(halfPieRect, 0, 360, true, whitePaint);

        if (toDrawText) {

            for (Map.Entry<EducationLevel, Integer> entry : data.entrySet()) {

                sweepAngle = valueToAngle(entry.getValue());
                // Labels sit at the middle angle of each slice, at 70% of the big radius from a
                // center 5dp above the bottom.
                double l = Math.toRadians(prevAngle + (sweepAngle) / 2);
                int x = (int) (width / 2 + (bigPieRadius * 0.7) * Math.cos(l));
                int y = (int) (height - dpToPx(5) + (bigPieRadius * 0.7) * Math.sin(l));
                prevAngle += sweepAngle;
                String text = entry.getKey().getValue() + ": " + entry.getValue().toString();

                whitePaint.getTextBounds(text, 0, text.length(), textBounds);

                canvas.drawText(text, x - textBounds.width() / 2, y + textBounds.height() / 2, whitePaint);
            }
        }

        // Removing and re-posting the callback restarts the five-second timer on each redraw, so
        // the box hides five seconds after the last draw.
        if (toDraw) {
            handler.removeCallbacks(callback);
            if (selectedSectionIndex != -1) {
                int rank = 0;
                String attributeName = "";
                int value = 0;
                // Walks the map to find the entry at the selected position, because a TreeMap has
                // no index access.
                for (Map.Entry<EducationLevel, Integer> entry : data.entrySet()) {
                    if (selectedSectionIndex == rank) {
                        attributeName = entry.getKey().getValue();
                        value = entry.getValue();
                    }
                    rank++;
                }
                drawInfoBox(canvas, attributeName, value);
                handler.postDelayed(callback, DIALOG_SHOW_INTERVAL);
            }
        }
    }

    /**
     * Adds up slice angles from -180 and shifts them by 180 to compare with thetha in 0..180. With
     * values 30 and 70, a total of 100 and a maxAngle of 180, the first slice ends at 54, so
     * thetha 40 gives 0 and thetha 100 gives 1. It returns -1 when thetha is past all slices.
     */
    private int getSelectedSectionPosition() {

        if (data != null && !data.entrySet().isEmpty()) {
            int i = 0;
            float thethaLimit = -180;
            for (Map.Entry<EducationLevel, Integer> entry : data.entrySet()) {
                thethaLimit += valueToAngle(entry.getValue());
                if (thethaLimit + 180 > thetha) {
                    return i;
                }
                i++;
            }
        }
        return -1;
    }

    /**
     * Scales by the current maxAngle, so slices grow in proportion while the animation runs; 25 of
     * 100 at 180 gives 45 degrees.
     */
    public final float valueToAngle(float value) {
        return value * maxAngle / totalCount;
    }

    public final float dpToPx(float inpix) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, inpix,
                getContext().getResources().getDisplayMetrics());
    }

    /**
     * Height is forced to half the measured width, and the big radius equals that height so the
     * half circle fits.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = width / 2;
        setMeasuredDimension(width, height);

        int centerX = width / 2;
        maxOffset = dpToPx(90);
        bigPieRadius = height;
        smallPieRadius = (int) (bigPieRadius - maxOffset);
        paddingBottom = dpToPx(5);
        // Doubling the height puts the oval's center near the bottom edge, so only its upper half
        // lies inside the view.
        pieRect.set(0, 0, width, height * 2 - paddingBottom);
        float l = maxOffset;
        halfPieRect.set(l, l, width - l, height * 2 - l - paddingBottom);
    }

    private RectF getPieRect() {
        return pieRect;
    }

    private void setMaxAngle(float maxAngle) {
        this.maxAngle = maxAngle;
    }

    private float getOffset() {
        return offset;
    }

    private void setOffset(float offset) {
        this.offset = offset;
    }

    private void setToDraw(boolean toDraw) {
        this.toDraw = toDraw;
    }

    /**
     * The box is as wide as the wider of the two texts plus 10dp on each side. It opens to the
     * left of the touch on the right half of the view, and above the touch when there is too
     * little room below.
     */
    public final void drawInfoBox(Canvas canvas, String attributeName, int value) {
        Rect textBounds = new Rect();
        float attValueWidth, attValueHeight, attNameWidth, attNameHeight;
        String attributeValue = "MLAs: " + value;
        boxHeadingPaint.getTextBounds(attributeName, 0, attributeName.length(), textBounds);
        attValueWidth = textBounds.width();
        attValueHeight = textBounds.height();
        boxSubHeadingPaint.getTextBounds(attributeValue, 0, attributeValue.length(), textBounds);
        attNameWidth = textBounds.width();
        attNameHeight = textBounds.height();
        float boxWidth = attNameWidth > attValueWidth ? attNameWidth : attValueWidth;
        boxWidth += dpToPx(10) * 2;
        float boxHeight = attValueHeight + attNameHeight + dpToPx(10) * 2;
        float boxX = pointerX > width / 2 ? pointerX - boxWidth : pointerX;
        float boxY = (height - pointerY) < boxHeight ? pointerY - boxHeight : pointerY;
        RectF infoBox = new RectF();
        infoBox.set(boxX, boxY, boxX + boxWidth, boxY + boxHeight);
        canvas.drawRoundRect(infoBox, dpToPx(2), dpToPx(2), boxPaint);
        // The border takes the selected slice's color, so selectedSectionIndex must index into
        // colors.
        boxBoundaryPaint.setColor(Color.parseColor("#" + colors[selectedSectionIndex]));
        canvas.drawRoundRect(infoBox, dpToPx(2), dpToPx(2), boxBoundaryPaint);
        canvas.drawText(attributeName, boxX + dpToPx(10), boxY + dpToPx(10), boxHeadingPaint);
        // The second line's baseline is moved down by both text heights, below the first line.
        canvas.drawText(attributeValue, boxX + dpToPx(10), boxY + dpToPx(10) + attNameHeight + attValueHeight, boxSubHeadingPaint);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the down action selects a slice. The up action just redraws, and any other action
        // is not consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pointerX = event.getX();
                pointerY = event.getY();
                perpendicular = height - pointerY;
                if (pointerX <= (width / 2))
                    base = width / 2 - pointerX;
                else
                    base = pointerX - width / 2;
                // On the left half, atan gives 0 at the horizontal and rises to 90 at the top. On
                // the right half it is mirrored to 90..180, so a touch at the right edge's
                // baseline gives 180. With base 0, perpendicular/base is infinite and atan yields
                // 90.
                if (pointerX >= width / 2)
                    thetha = 90 - (int) Math.toDegrees(Math.atan(perpendicular / base)) + 90;
                else
                    thetha = (int) Math.toDegrees(Math.atan(perpendicular / base));
                touchDistance = (int) (Math.sqrt((perpendicular * perpendicular) + (base * base)));

                // Touches inside the white center or outside the outer radius clear the box
                // instead of selecting a slice.
                if (touchDistance > smallPieRadius && touchDistance < bigPieRadius) {
                    setToDraw(true);
                    selectedSectionIndex = getSelectedSectionPosition();
                } else {
                    setToDraw(false);
                }
                invalidate();
                // Returning true for the down action consumes it, so the matching up action
                // reaches this listener.
                return true;
            case MotionEvent.ACTION_UP:
                invalidate();
                return true;
        }
        return false;
    }
}
