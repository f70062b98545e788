/*
 * Draws a half-circle chart of party results, where each party's lead-plus-results value becomes a
 * wedge sized by its share of the total, scaled to 180 degrees. setData parses the total and the
 * party list from a Dtype. It then either sets the sweep to 180 at once or animates it from 0 to
 * 180, redrawing on each step. onMeasure fixes the height at half the width and lays out the
 * rectangle and dotted centre line that onDraw uses. onDraw paints the wedges, then the outline
 * and dotted line over them.
 */
package com.velvino.core.electionNative.electionresult.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.velvino.core.R;
import com.velvino.core.electionNative.electionresult.model.Dtype;
import com.velvino.core.electionNative.electionresult.model.Party;
import com.velvino.core.utils.LogUtils;

import java.util.List;

public class ResultsPieChart extends View {
    private final String TAG = this.getClass().getSimpleName();
    public int width = 0;
    public int centerX = 0;

    private List<Party> parties;

    /**
     * Default colour, which setAwaitedStrokeColor also restores when its string does not parse.
     */
    private int awaitedStrokeColor = getResources().getColor(R.color.dark);

    private float fix = 1f;
    private final float MAX_ANGLE = 180f;

    /**
     * Current sweep for the whole chart, from 0 to MAX_ANGLE. scaleToAngle multiplies every value
     * by it, so all wedges grow together during the animation.
     */
    private float animateAngle = 0f;

    private RectF pieRect = new RectF();
    private RectF awaitedPieRect = new RectF();

    public float total;

    private Path dottedPath = new Path();

    private Paint piePaint;
    private Paint awaitedPaint;
    private Paint awaitedTransparentPaint;
    private Paint awaitedOuterPaint;
    private Paint dottedPaint;
    private String type;

    public ResultsPieChart(Context context) {
        this(context, null);
    }

    public ResultsPieChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        dottedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dottedPaint.setColor(getResources().getColor(R.color.d_type_arch_border));
        dottedPaint.setStrokeWidth(4f);
        dottedPaint.setStyle(Paint.Style.STROKE);
        dottedPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));

        float mStrokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0.5f, getResources().getDisplayMetrics());
        fix = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0.5f, getResources().getDisplayMetrics());

        awaitedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        awaitedPaint.setStyle(Paint.Style.STROKE);
        awaitedPaint.setStrokeWidth(mStrokeWidth);
        awaitedPaint.setColor(awaitedStrokeColor);

        awaitedTransparentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        awaitedTransparentPaint.setStyle(Paint.Style.STROKE);
        awaitedTransparentPaint.setStrokeWidth(1f);
        awaitedTransparentPaint.setColor(Color.TRANSPARENT);

        awaitedOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        awaitedOuterPaint.setStyle(Paint.Style.STROKE);
        awaitedOuterPaint.setStrokeWidth(mStrokeWidth);
        awaitedOuterPaint.setColor(getResources().getColor(R.color.d_type_arch_border));

        piePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        piePaint.setStrokeWidth(2f);

        // Load attributes
        if (attrs != null) {
            // Only index 0 of the ResultsPieChart styleable is read, into type. In onMeasure, type
            // decides whether the dotted line reaches the very top edge or stops at the top
            // padding.
            final TypedArray a = context.obtainStyledAttributes(
                    attrs, R.styleable.ResultsPieChart, 0, 0);
            if (a != null) {
                try {
                    type = a.getString(0);
                } finally {
                    a.recycle();
                }
            }
        }
    }

    private float setAnimateAngle(float angle) {
        animateAngle = angle;
        return animateAngle;
    }

    /**
     * Maps a value to degrees. With total 100 and animateAngle 180, a value of 40 becomes 40 * 180
     * / 100 = 72.
     */
    private float scaleToAngle(float number) {
        return ((number * animateAngle) / total);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (parties != null && !parties.isEmpty()) {
            float currentAngle = 0;
            // Party 0 is drawn from -180 (the left end), sweeping clockwise. Later parties stack
            // from 0 (the right end), sweeping anticlockwise, each starting where the last
            // stopped. With total 100 and values 40, 30, 20, party 0 covers -180 to -108, party 1
            // covers 0 to -54 and party 2 covers -54 to -90.
            for (int i = 0; i < parties.size(); i++) {
                piePaint.setColor(Color.parseColor("#" + parties.get(i).getCol()));
                float lprAngle = scaleToAngle(Float.parseFloat(parties.get(i).getLeadPlusResults()));
                if (lprAngle != 0f) {
                    if (i == 0) {
                        canvas.drawArc(pieRect, -180, lprAngle, true, piePaint);
                    } else {
                        // An entry whose nm contains "awaited" in any case is not painted, but it
                        // still advances currentAngle, so its share stays blank.
                        if (parties.get(i).getNm() == null || !parties.get(i).getNm().toLowerCase().contains("awaited")) {
                            canvas.drawArc(pieRect, currentAngle, -lprAngle, true, piePaint);
                        }
                        currentAngle -= lprAngle;
                    }
                }
            }
        }

        canvas.drawArc(awaitedPieRect, -180, 180, true, awaitedOuterPaint);
        canvas.drawPath(dottedPath, dottedPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = getMeasuredWidth();
        centerX = width / 2;
        // The height is forced to half the width, while pieRect spans twice that height, so only
        // the top half of its circle lies inside the view. With width 400 and no padding, the view
        // is 400 by 200 and the rectangle is 0,0,400,400.
        setMeasuredDimension(width, centerX);

        pieRect.set(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), (centerX - getPaddingBottom()) * 2);
        awaitedPieRect.set(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), (centerX - getPaddingBottom()) * 2);

        dottedPath.reset();
        dottedPath.moveTo(centerX, centerX - getPaddingBottom());
        if (!TextUtils.isEmpty(type)) {
            dottedPath.lineTo(centerX, 0);
        } else {
            dottedPath.lineTo(centerX, getPaddingTop());
        }
    }

    /**
     * Expects hex digits without the leading '#', which is added here.
     */
    public void setAwaitedStrokeColor(String awaitedStrokeColor) {
        try {
            this.awaitedStrokeColor = Color.parseColor("#" + awaitedStrokeColor);
        } catch (Exception e) {
            LogUtils.LOGE(TAG, e.getMessage());
            this.awaitedStrokeColor = getResources().getColor(R.color.dark);
        }
        awaitedPaint.setColor(this.awaitedStrokeColor);
        invalidate();
    }

    public void setData(Dtype dtype) {
        setData(dtype, false);
    }

    /**
     * A null Dtype returns before anything changes, so the previous data stays drawn. total,
     * totalLeads and totalResults must all parse as floats. The animation runs only when it is
     * requested and leads plus results are not zero; otherwise the chart is drawn at full sweep at
     * once.
     */
    public void setData(Dtype dtype, boolean animate) {
        if (dtype != null) {
            total = Float.parseFloat(dtype.getTotal());
            parties = dtype.getP();
        } else {
            return;
        }

        boolean shouldAnimate = !(Float.parseFloat(dtype.getTotalLeads()) + Float.parseFloat(dtype.getTotalResults()) == 0) && animate;
        if (shouldAnimate) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, MAX_ANGLE);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (Float) animation.getAnimatedValue();
                    setAnimateAngle(value);
                    invalidate();
                }
            });
            valueAnimator.setDuration(1500);
            valueAnimator.setInterpolator(new FastOutSlowInInterpolator());
            valueAnimator.start();
        } else {
            animateAngle = MAX_ANGLE;
            invalidate();
        }
    }

    /**
     * Thickens the outer outline to the given width and switches the dotted line to a finer dash,
     * 3 on and 3 off, at width 1.
     */
    public void setStrokeWidth(int strokeWidth) {
        if (awaitedOuterPaint != null) {
            awaitedOuterPaint.setStrokeWidth(strokeWidth);
            awaitedPaint.setStrokeWidth(0f);
            awaitedPaint.setColor(Color.TRANSPARENT);
            dottedPaint.setPathEffect(new DashPathEffect(new float[]{3, 3}, 0.0f));
            dottedPaint.setStrokeWidth(1f);
            invalidate();
        }
    }
}
