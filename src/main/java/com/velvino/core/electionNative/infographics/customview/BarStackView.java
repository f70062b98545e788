/*
 * Draws up to four stacked bar columns on a gridded y-axis, optionally growing them from zero, and
 * reports which segment a tap lands on. setData derives the axis step, top value and grid-line
 * count from the tallest bar, and it must run after measuring because it uses the cached height.
 * onDraw then computes the column width that the touch hit tests reuse. Segment colors come from
 * getColors, which uses caller-supplied palettes when set and fixed hex colors otherwise. Taps
 * resolve on ACTION_UP against the last DOWN/MOVE position and go to the registered listener.
 */
package com.velvino.core.electionNative.infographics.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.velvino.core.electionNative.infographics.callback.OnBarStackItemSelectedListener;
import com.velvino.core.electionNative.infographics.pojo.Bar;
import com.velvino.core.electionNative.infographics.pojo.StackItem;

import java.util.ArrayList;

public class BarStackView extends View implements View.OnTouchListener {

    /**
     * Last DOWN/MOVE coordinates in view pixels, [0] x and [1] y; the hit tests read them on
     * ACTION_UP.
     */
    public float[] touchPosition;
    /**
     * Scratch rect reused by every text measurement; each measurement overwrites it.
     */
    public Rect textBounds;
    public float bottomPadding;
    /**
     * Pivot and origin of the rotated axis title, set in setData.
     */
    public float labelX, labelY;
    public float leftMargin, topMargin, bottomMargin, rightMargin;
    private int width, height;
    private Paint labelPaint;
    private Paint textPaint;
    private Paint guideLinePaint;
    private Paint boldPaint;
    private Paint stackPaint;
    /**
     * Pixel height that the y range maps onto; it animates from 0 to the full grid height, so
     * scaleValue grows all bars together.
     */
    private float animatedTotalCellHeight = 0;
    private float cellHeight = 0;
    /**
     * Axis top value and step in data units; setData recomputes both, so these initial values
     * apply only before the first setData.
     */
    private float maxY = 90, divisionY = 10;
    private float noOfLines = 0;
    private float stackWidth = 0;
    private float cellWidth = 0;
    private ArrayList<Bar> data;
    private OnBarStackItemSelectedListener mListener;
    private String educationColors[], ageColors[];

    /**
     * Sentinel returned by both hit tests when no column or segment matches.
     */
    private int INVALID_INDEX = -1;


    public BarStackView(Context context) {
        super(context);
        initPaints();
    }


    public BarStackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Tests the touch x against each bar's horizontal extent: column i is centered at leftMargin +
     * (i + 0.5) * cellWidth and is stackWidth (half a cell) wide, so taps between bars miss.
     * cellWidth is set in drawColumnGuides, so results are meaningful only after a draw.
     */
    private int getSelectedColumnIndex() {
        for (int i = 0; i < 4; i++) {
            float x1 = leftMargin + ((i + 1) * cellWidth) - cellWidth / 2 - stackWidth / 2;
            float x2 = leftMargin + ((i + 1) * cellWidth) - cellWidth / 2 + stackWidth / 2;
            if (touchPosition[0] > x1 && touchPosition[0] < x2) {
                return i;
            }
        }
        return INVALID_INDEX;
    }

    /**
     * Walks the hit column's segments bottom-up with the same scaling as onDraw and returns the
     * index of the band containing the touch y. A column past the data size, a y above the stack
     * or a y below the baseline gives INVALID_INDEX.
     */
    private int getSelectedStackIndex() {

        if (data == null || data.size() == 0) {
            return INVALID_INDEX;
        }
        int columnIndesx = getSelectedColumnIndex();
        if (columnIndesx != INVALID_INDEX) {

            float plotHeight = height - bottomMargin - bottomPadding;
            float bottom = plotHeight;
            float top = 0;
            if (columnIndesx < data.size()) {

                int i = 0;
                ArrayList<StackItem> items = data.get(columnIndesx).getData();
                for (StackItem item : items) {
                    top = bottom - scaleValue(item.getValue());
                    if (touchPosition[1] < bottom && touchPosition[1] > top) {
                        return i;
                    }
                    bottom = top;
                    i++;
                }
                return INVALID_INDEX;
            }
        }
        return INVALID_INDEX;
    }

    private void drawYAxis(Canvas canvas) {

        if (data == null) {
            return;
        }

        int labelIndex = 0;
        // One guide line and label per step from the baseline up: line i sits i * cellHeight above
        // it and is labeled i * divisionY, so step 15 gives 0, 15, 30 and so on.
        for (int i = 0; i < noOfLines; i++, labelIndex++) {
            canvas.drawLine(leftMargin, height - bottomPadding - bottomMargin - i * cellHeight, width - rightMargin, height - bottomPadding - bottomMargin - i * cellHeight, guideLinePaint);
            String label = String.valueOf((int) divisionY * labelIndex);
            // Padded mode right-aligns the label 5 dp left of the axis.
            float[] labelCoordinates = getTextCoords(label,
                    leftMargin, height - bottomPadding - bottomMargin - i * cellHeight, textPaint, true, 5);

            canvas.drawText(label, labelCoordinates[0], labelCoordinates[1], textPaint);
        }
    }

    private void drawColumnGuides(Canvas canvas) {

        // Splits the plot width into four equal cells with bars half a cell wide; onDraw and the
        // touch hit tests also read these fields.
        cellWidth = (width - leftMargin - rightMargin) / 4;
        stackWidth = cellWidth / 2;

        // The baseline's left tick is drawn even with no data.
        canvas.drawLine(leftMargin, height - bottomPadding - bottomMargin, leftMargin, height - bottomMargin, guideLinePaint);

        if (data == null) {
            return;
        }
        for (int i = 0; i < 4; i++) {

            // Tick below the plot at each cell's right edge.
            canvas.drawLine(leftMargin + (i + 1) * cellWidth, height - bottomPadding - bottomMargin, leftMargin + (i + 1) * cellWidth, height - bottomMargin, guideLinePaint);
            float x = leftMargin + (i + 1) * cellWidth - cellWidth / 2;
            float y = height - bottomMargin;

            if (data.size() > i) {

                String label = data.get(i).getLabel();

                // Only the text before the first colon is shown as the column label.
                if (label.contains(":")) {


                    float[] labelCoordinates = getCenteredTextCoords(label.split(":")[0], x, y, textPaint);
                    canvas.drawText(label.split(":")[0], labelCoordinates[0], labelCoordinates[1] + dpToPx(5), textPaint);
                } else {
                    float[] labelCoordinates = getCenteredTextCoords(data.get(i).getLabel(), x, y, textPaint);
                    canvas.drawText(data.get(i).getLabel(), labelCoordinates[0], labelCoordinates[1] + dpToPx(5), textPaint);
                }
            }
        }
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    private float[] getCenteredTextCoords(String text, float x, float y, Paint textPaint) {

        return getTextCoords(text, x, y, textPaint, false, 0);
    }

    /**
     * In padded mode the returned baseline origin puts the text's right edge padding dp left of x,
     * shifted down by the text height minus padding. Otherwise the text is centered on (x, y).
     * Bounds come from the given paint.
     */
    private float[] getTextCoords(String text, float x, float y, Paint textPaint, boolean padded, int padding) {

        float[] coordinates = new float[2];
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        if (padded) {
            coordinates[0] = x - textBounds.width() - dpToPx(padding);
            coordinates[1] = y + textBounds.height() - dpToPx(padding);
        } else {
            coordinates[0] = x - textBounds.width() / 2;
            coordinates[1] = y + textBounds.height() / 2;
        }

        return coordinates;
    }

    /**
     * Maps a value to pixels so that maxY + divisionY units fill animatedTotalCellHeight. maxY is
     * a multiple of divisionY and noOfLines = maxY / divisionY + 1, so when fully grown one step
     * equals one cellHeight: with step 15 and maxY 135, the 150-unit range spans 10 cells.
     */
    private float scaleValue(int text) {
        return text * animatedTotalCellHeight / (maxY + divisionY);
    }

    /**
     * The result goes to Color.parseColor, so palette entries must be hex digits without '#'. When
     * a palette is set and non-empty, education labels read indices 0 to 5 and age labels 0 to 2,
     * so the palettes need at least six and three entries. Unmatched labels get the default color.
     */
    public String getColors(String label) {
        switch (label) {
            case "Class XIIth":
                if (educationColors != null && educationColors.length != 0) {
                    return "#" + educationColors[3];
                }
                return "#D358F7";
            case "Post Graduates":
                if (educationColors != null && educationColors.length != 0) {
                    return "#" + educationColors[1];
                }
                return "#6A0888";
            case "Class VIIIth":
                if (educationColors != null && educationColors.length != 0) {
                    return "#" + educationColors[5];
                }
                return "#ED561B";
            case "Doctorate":
                if (educationColors != null && educationColors.length != 0) {
                    return "#" + educationColors[0];
                }
                return "#50B432";
            case "Class Xth":
                if (educationColors != null && educationColors.length != 0) {
                    return "#" + educationColors[4];
                }

                return "#FE2E64";
            case "Graduates":
                if (educationColors != null && educationColors.length != 0) {
                    return "#" + educationColors[2];
                }

                return "#24CBE5";


            case "25-40 years":
                if (ageColors != null && ageColors.length != 0) {
                    return "#" + ageColors[0];
                }

                return "#2f7ed8";

            case "41-60 years":
                if (ageColors != null && ageColors.length != 0) {
                    return "#" + ageColors[1];
                }

                return "#0d233a";


            case "Over 60 years":
                if (ageColors != null && ageColors.length != 0) {
                    return "#" + ageColors[2];
                }

                return "#8bbc21";

            default:
                return "#ED561B";
        }
    }

    /**
     * Margins and text sizes are converted from dp so the layout scales with screen density.
     */
    private void initPaints() {

        touchPosition = new float[2];
        textBounds = new Rect();

        bottomPadding = dpToPx(4);
        leftMargin = dpToPx(40);
        bottomMargin = dpToPx(20);
        rightMargin = dpToPx(20);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.parseColor("#4d759e"));
        labelPaint.setTextSize(dpToPx(12));
        labelPaint.setFakeBoldText(true);


        guideLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        guideLinePaint.setColor(Color.parseColor("#50848484"));
        guideLinePaint.setStrokeWidth(dpToPx(0.5f));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#848484"));
        textPaint.setTextSize(dpToPx(10));


        stackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        boldPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boldPaint.setColor(Color.parseColor("#212121"));
        boldPaint.setTextSize(dpToPx(10));
        boldPaint.setFakeBoldText(true);

        // The view handles its own touches for segment selection.
        setOnTouchListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rotates around the label origin so the title reads bottom-to-top, then restores so later
        // drawing is unrotated; the title is drawn even before data arrives.
        canvas.save();
        canvas.rotate(-90, labelX, labelY);
        canvas.drawText("Total MLAs", labelX, labelY, labelPaint);
        canvas.restore();

        if (data == null) {
            return;
        }

        // Column guides must be drawn first because they set cellWidth and stackWidth, which the
        // drawing below uses.
        drawColumnGuides(canvas);
        drawYAxis(canvas);

        float plotHeight = height - bottomMargin - bottomPadding;
        for (int j = 0; j < data.size(); j++) {
            // Segments stack upward from the plot baseline, and bottom tracks the top of the
            // previous segment.
            float bottom = plotHeight;
            for (int i = 0; i < data.get(j).getData().size(); i++) {
                StackItem item = data.get(j).getData().get(i);

                float scaledHeight = scaleValue(item.getValue());

                stackPaint.setColor(Color.parseColor(getColors(item.getLabel())));
                // The first segment's top, the last segment's bottom and both edges of middle
                // segments are inset 0.5 dp. This leaves a 1 dp gap between neighbours while the
                // baseline and the stack top stay flush. A single-segment bar takes this first
                // branch.
                if (i == 0) {
                    canvas.drawRect(leftMargin + (j + 1) * cellWidth - cellWidth / 2 - stackWidth / 2, bottom - scaledHeight + dpToPx(0.5f),
                            leftMargin + (j + 1) * cellWidth - cellWidth / 2 + stackWidth / 2, bottom, stackPaint);
                } else if (i == (data.get(j).getData().size() - 1)) {
                    canvas.drawRect(leftMargin + (j + 1) * cellWidth - cellWidth / 2 - stackWidth / 2, bottom - scaledHeight,
                            leftMargin + (j + 1) * cellWidth - cellWidth / 2 + stackWidth / 2, bottom - dpToPx(0.5f), stackPaint);
                } else {
                    canvas.drawRect(leftMargin + (j + 1) * cellWidth - cellWidth / 2 - stackWidth / 2, bottom - scaledHeight + dpToPx(0.5f),
                            leftMargin + (j + 1) * cellWidth - cellWidth / 2 + stackWidth / 2, bottom - dpToPx(0.5f), stackPaint);
                }
                bottom = bottom - scaledHeight;
            }

            // The number shown is the bar's getHeight value, not the sum of its segments, centered
            // just above the stack top.
            String label = String.valueOf(data.get(j).getHeight());
            float[] labelCoordinates = getCenteredTextCoords(label, leftMargin + (j + 1) * cellWidth - cellWidth / 2, bottom - 5, boldPaint);
            canvas.drawText(label, labelCoordinates[0], labelCoordinates[1] - dpToPx(5), boldPaint);

        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached for setData and drawing; a setData call made before measuring sees zero height.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true on ACTION_DOWN keeps the following MOVE and UP events coming to this
        // listener.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchPosition[0] = event.getX();
                touchPosition[1] = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                touchPosition[0] = event.getX();
                touchPosition[1] = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // UP uses the position stored by the last DOWN or MOVE, not the UP event's own
                // coordinates.
                int columnIndex = getSelectedColumnIndex();
                int stackIndex = getSelectedStackIndex();

                if (columnIndex != INVALID_INDEX && stackIndex != INVALID_INDEX) {
                    // The listener must be set before a tap can hit a segment.
                    mListener.onSelected(data.get(columnIndex).getLabel(), data.get(columnIndex).getData().get(stackIndex));
                }

                return true;
            default:
                return false;
        }
    }

    public void setEducationColors(String[] collegeColors) {
        this.educationColors = collegeColors;
    }

    public void setAgeColors(String[] ageColors) {
        this.ageColors = ageColors;
    }

    public void setData(ArrayList<Bar> data, boolean animated) {
        // Null is ignored, and the previous data stays.
        if (data == null) {
            return;
        }
        this.data = data;

        int maxHeight = 0;
        for (Bar bar : data) {
            if (bar.getHeight() > maxHeight) {
                maxHeight = bar.getHeight();
            }
        }

        // Rounds the tallest bar up past the next multiple of 50 and takes a tenth as the step, in
        // integer arithmetic: 123 gives (123 + 50 - 23) / 10 = 15, and 0 gives 5.
        divisionY = (maxHeight + 50 - (maxHeight % 50)) / 10;
        // The top value is the tallest bar floored to a step plus one step, or plus two when the
        // remainder exceeds half a step: 123 has remainder 3, so 120 + 15 = 135, while 148 has
        // remainder 13 > 7.5, so 135 + 30 = 165.
        maxY = ((int) (maxHeight % divisionY)) > divisionY / 2 ? (maxHeight - (maxHeight % divisionY)) + 2 * divisionY : (maxHeight - (maxHeight % divisionY)) + divisionY;
        // The count includes the baseline: 135 / 15 + 1 = 10.
        noOfLines = ((int) ((int) maxY / divisionY)) + 1;

        // Divides the measured plot height evenly among the lines, so this depends on onMeasure
        // having run.
        cellHeight = (height - bottomMargin - bottomPadding - topMargin) / noOfLines;
        float maxHeightCell = cellHeight * noOfLines;

        // Measures the title so that its rotated form is centered in the left margin: after
        // rotation its height runs horizontally and its width vertically.
        textPaint.getTextBounds("Total MLAs", 0, 10, textBounds);
        labelX = (leftMargin / 2) - textBounds.height() / 2 + dpToPx(2);
        labelY = (height - bottomMargin) / 2 + textBounds.width() / 2;

        if (animated) {
            // Animates the scale from zero to the full grid height over 1500 ms and redraws each
            // frame, so every bar grows together while the grid lines stay fixed.
            ValueAnimator animatorY = ValueAnimator.ofFloat(0f, maxHeightCell);
            animatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    animatedTotalCellHeight = (float) animation.getAnimatedValue();

                    invalidate();
                }
            });
            animatorY.setDuration(1500);
            animatorY.setInterpolator(new FastOutSlowInInterpolator());
            animatorY.start();
        } else {
            animatedTotalCellHeight = maxHeightCell;
            invalidate();
        }


    }

    public void setOnBarStackItemSelectedListener(OnBarStackItemSelectedListener listener) {
        this.mListener = listener;
    }

}
