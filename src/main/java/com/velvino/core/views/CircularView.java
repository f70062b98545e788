/*
 * Draws a filled circle across the view's width with optional text on top. Colors and text size
 * come from styled attributes, with white-on-black 20 dp defaults. onMeasure records the size and
 * radius that onDraw reads, and setCustomText stores new text and triggers a redraw.
 */
package com.velvino.core.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.velvino.core.R;
import com.velvino.core.utils.UiUtil;

public class CircularView extends StyledTextView {

    /**
     * Written by onMeasure and read by onDraw, so they stay zero until the first measure pass.
     */
    public int viewWidth, viewHeight;
    public int radius;
    public Paint circlePaint = null;
    public Paint textPaint = null;
    public Rect textBounds = new Rect();
    private String customText ;
    private int textColor;
    private int circleColor;
    private int textSize;

    public CircularView(Context context) {
        this(context, null);
    }

    public CircularView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.CircularView);

            if (a.hasValue(R.styleable.CircularView_text)) {
                customText = a.getString(R.styleable.CircularView_text);
            }

            textColor = a.getColor(R.styleable.CircularView_textcolor, Color.WHITE);
            circleColor = a.getColor(R.styleable.CircularView_circlecolor, Color.BLACK);
            // The textsize attribute is read as a plain integer in dp and converted to pixels, so
            // 20 means 20 dp.
            textSize = UiUtil.convertDpTOPixel(((a.getInteger(R.styleable.CircularView_textsize,20))),context);
            // Recycled only after every attribute has been read from it.
            a.recycle();
        } else {
            textColor = Color.WHITE;
            circleColor = Color.BLACK;
            textSize = UiUtil.convertDpTOPixel((20),context);
        }

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(circleColor);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);

    }

    public CircularView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public String getCustomText() {
        return customText;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawCircle(viewWidth / 2.0f, viewHeight / 2.0f, radius, circlePaint);


        // Text containing the digit 1 is anchored at width / 2.2 instead of width / 2, which
        // shifts it left. In a 220 px view the anchor becomes 100 instead of 110 before half the
        // text width is subtracted.
        if(!TextUtils.isEmpty(customText) && customText.contains("1")){

            textPaint.getTextBounds(customText, 0, customText.length(), textBounds);
            // The baseline sits half the text bounds' height below the vertical center, which
            // roughly centers the glyphs vertically.
            canvas.drawText(customText, viewWidth / 2.2f - textBounds.width() / 2.0f,
                    viewHeight / 2.0f + textBounds.height() / 2.0f, textPaint);

        }else if (customText != null) {

            // An empty string reaches this branch and draws nothing visible, while null text skips
            // drawing altogether.
            textPaint.getTextBounds(customText, 0, customText.length(), textBounds);
            canvas.drawText(customText, viewWidth / 2.0f - textBounds.width() / 2.0f,
                    viewHeight / 2.0f + textBounds.height() / 2.0f, textPaint);

        }

    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // The radius depends only on the width, so the circle's diameter equals the measured
        // width.
        radius = viewWidth / 2;
    }

    public void setCustomText(String text) {
        this.customText = text;
        invalidate();
    }


}
