/*
 * Draws its image through two matrices: fitMatrix scales and centres the drawable inside the view,
 * and zoomMatrix adds pinch and pan on top. Touches feed a scale detector, which keeps zoom
 * between 1 and MAX_ZOOM, and a gesture detector, which pans while zoomed and resets on double
 * tap. A new drawable or a new view size rebuilds the fit and drops any zoom.
 */
package com.velvino.core.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.android.volley.toolbox.NetworkImageView;

/**
 * A network image that fits the view and can be zoomed (pinch, up to 4x), panned while zoomed, and
 * set back to fit with a double tap.
 */
public class TouchImageView extends NetworkImageView {
    private static final float MAX_ZOOM = 4f;

    private final Matrix fitMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private float zoom = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is clamped so that zoom stays within 1 and MAX_ZOOM: at zoom 3, a
                // factor of 2 is cut to 4/3 and zoom ends at 4; at zoom 1, a factor of 0.5 becomes
                // 1.
                float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
                zoom *= factor;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (zoom > 1f) {
                    // The detector gives each distance as the previous point minus the current
                    // one, the opposite of the finger's motion, hence the negation; at zoom 1
                    // scrolls are swallowed.
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                resetZoom();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Checked on every event, so the parent may intercept again, for example to scroll, once
        // zoom is back to 1.
        getParent().requestDisallowInterceptTouchEvent(zoom > 1f);
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor sets a drawable before this class's fields exist.
        if (scaleDetector != null) {
            resetZoom();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    private void resetZoom() {
        zoom = 1f;
        zoomMatrix.reset();
        fitMatrix.reset();
        Drawable drawable = getDrawable();
        // Until there is a drawable of known size and the view has been laid out, fitMatrix stays
        // the identity.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && getWidth() > 0 && getHeight() > 0) {
            // Fit-inside scale: a 1000x500 image in a 500x500 view scales by min(0.5, 1) = 0.5 to
            // 500x250 and shifts down (500 - 250) / 2 = 125 to sit centred.
            float scale = Math.min((float) getWidth() / drawable.getIntrinsicWidth(),
                    (float) getHeight() / drawable.getIntrinsicHeight());
            fitMatrix.setScale(scale, scale);
            fitMatrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * scale) / 2,
                    (getHeight() - drawable.getIntrinsicHeight() * scale) / 2);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        // fitMatrix is applied first and zoomMatrix after, so pinch focus and pan work in view
        // coordinates on the already fitted image.
        Matrix matrix = new Matrix(fitMatrix);
        matrix.postConcat(zoomMatrix);
        setImageMatrix(matrix);
    }
}
