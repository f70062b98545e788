/*
 * An image view that draws through a matrix made of two parts: a base matrix that fits the
 * drawable centred in the view, followed by a support matrix that holds the user's zoom and pan.
 * Pinch and double-tap go to zoomBy, drags translate the support matrix, and every change is
 * rebuilt into the draw matrix by applyMatrix. The base matrix is rebuilt when the size or
 * drawable changes, and a new drawable also clears the zoom. Tap positions are mapped through the
 * draw matrix into fractions of the shown image.
 */
package com.velvino.core.electionNative.maps.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that fits its drawable in the middle and lets the user pinch or double-tap to
 * zoom (1x to 3x) and drag the zoomed image; taps on the image are reported as fractions of the
 * drawable's width and height.
 */
public class PhotoView extends AppCompatImageView {

    /**
     * The largest zoom over the fitted image; the smallest is 1, the fitted size.
     */
    private static final float MAX_SCALE = 3f;

    /**
     * The base matrix fits the drawable; the support matrix holds the zoom and pan; the draw
     * matrix is the two combined and is what gets drawn.
     */
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private OnScaleChangedListener mScaleListener;
    private OnPhotoTapListener mPhotoTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (mPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    // The tap is made relative to the shown image: with left 100, width 400 and a
                    // tap at x 300, this gives (300 − 100) / 400 = 0.5.
                    mPhotoTapListener.onPhotoTap(PhotoView.this, (e.getX() - rect.left) / rect.width(),
                            (e.getY() - rect.top) / rect.height());
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // When zoomed, the factor 1 / scale brings the scale back to 1, which resets the
                // support matrix; otherwise the factor is 2 about the tap point.
                zoomBy(getScale() > 1f ? 1f / getScale() : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags move the image only while zoomed; the distances are the old point minus
                // the new, hence the negation.
                if (getScale() > 1f) {
                    mSuppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }
        });
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        mScaleListener = listener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    /** The zoom on top of the fitted image (1 when not zoomed). */
    public float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        // Only the X scale is read; zoomBy always scales X and Y by the same factor.
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (mSuppMatrix == null) {
            // Called from the base constructor before the fields are set; onSizeChanged fits it later.
            return;
        }
        mSuppMatrix.reset();
        fitDrawable();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitDrawable();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mScaleDetector.onTouchEvent(event);
        // The non-short-circuit |= means the gesture detector sees every event, even when the
        // scale detector has already handled it.
        handled |= mGestureDetector.onTouchEvent(event);
        return handled || super.onTouchEvent(event);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // The target is clamped to 1..3: from 2.5 with factor 1.5, 3.75 clamps to 3, so the
        // applied step is 3 / 2.5 = 1.2.
        float target = Math.max(1f, Math.min(MAX_SCALE, getScale() * factor));
        float applied = target / getScale();
        mSuppMatrix.postScale(applied, applied, focusX, focusY);
        // Back at 1x, the pan is dropped too, so the image returns to its fitted, centred place.
        if (target == 1f) {
            mSuppMatrix.reset();
        }
        applyMatrix();
        if (mScaleListener != null) {
            // The listener gets the step that was applied, not the new total scale.
            mScaleListener.onScaleChange(applied, focusX, focusY);
        }
    }

    private void fitDrawable() {
        Drawable drawable = getDrawable();
        mBaseMatrix.reset();
        // Until there is a size and a drawable with a real size, the base matrix stays identity.
        if (drawable != null && getWidth() > 0 && getHeight() > 0 && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            mBaseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        // The order matters: the fit is applied first, then the user's zoom and pan in view
        // coordinates.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        setImageMatrix(mDrawMatrix);
    }

    /** Where the drawable is shown, in view coordinates, or null without one. */
    private RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        // The drawable's own bounds are mapped through the last draw matrix, so the result is in
        // view pixels.
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mDrawMatrix.mapRect(rect);
        return rect;
    }
}
