/*
 * Draws a vector image made of paths whose fill and stroke colours can be changed after it is
 * built. The package-private constructor fixes the viewport and intrinsic size, and addPath
 * appends each path in drawing order, also indexing it by name when it has one. getNamedPaths
 * hands callers a read-only view of that index, so they can call setFillColor or setStrokeColor on
 * a VFullPath. draw then maps the viewport onto the bounds and paints every path with one shared
 * Paint, fill first and then stroke.
 */
package com.velvino.core.electionNative.maps.vectorchildfinder;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A vector image whose paths can be recoloured one by one: each path keeps its own fill and
 * stroke, and the whole viewport is drawn scaled to the drawable's bounds.
 */
public class VectorDrawableCompat extends Drawable {

    private final float mViewportWidth;
    private final float mViewportHeight;
    private final int mIntrinsicWidth;
    private final int mIntrinsicHeight;
    private final List<VFullPath> mPaths = new ArrayList<>();
    /**
     * LinkedHashMap keeps the order of the addPath calls, so named paths come back in drawing
     * order. A second path with the same name replaces the first here, but both stay in mPaths and
     * are both drawn.
     */
    private final Map<String, VFullPath> mNamedPaths = new LinkedHashMap<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Drawable alpha, applied on top of each colour's own alpha in draw; 255 leaves colours
     * unchanged.
     */
    private int mAlpha = 255;

    VectorDrawableCompat(float viewportWidth, float viewportHeight, int intrinsicWidth, int intrinsicHeight) {
        mViewportWidth = viewportWidth;
        mViewportHeight = viewportHeight;
        mIntrinsicWidth = intrinsicWidth;
        mIntrinsicHeight = intrinsicHeight;
    }

    void addPath(VFullPath path) {
        mPaths.add(path);
        if (path.mName != null) {
            mNamedPaths.put(path.mName, path);
        }
    }

    /** The named paths, by name, in drawing order. */
    public Map<String, VFullPath> getNamedPaths() {
        // Read-only view of the live map: later addPath calls show through it, but callers cannot
        // add or remove entries. The VFullPath values stay mutable.
        return Collections.unmodifiableMap(mNamedPaths);
    }

    @Override
    public void draw(Canvas canvas) {
        // Guards the divisions below: a zero viewport would give an infinite scale and a negative
        // one a flipped scale, so nothing is drawn.
        if (mViewportWidth <= 0 || mViewportHeight <= 0) {
            return;
        }
        // Restoring to this save count undoes the translate and scale, so the caller's canvas
        // matrix is unchanged after draw.
        int save = canvas.save();
        canvas.translate(getBounds().left, getBounds().top);
        // Viewport units become pixels: a 24x24 viewport drawn into 96x48 bounds scales x by 4 and
        // y by 2, so shapes stretch rather than keep their aspect ratio.
        canvas.scale(getBounds().width() / mViewportWidth, getBounds().height() / mViewportHeight);
        for (VFullPath path : mPaths) {
            // A fully transparent colour means no fill, so the path is skipped rather than painted
            // with zero alpha.
            if (path.mFillColor != Color.TRANSPARENT) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(path.mFillColor);
                // Replaces the colour's alpha with that alpha scaled by mAlpha, using integer
                // division. For example, a colour alpha of 200 with mAlpha 128 gives 200*128/255 =
                // 100.
                mPaint.setAlpha(Color.alpha(path.mFillColor) * mAlpha / 255);
                canvas.drawPath(path.mPath, mPaint);
            }
            // A stroke needs both a visible colour and a positive width. The width is in viewport
            // units, so it scales with the canvas.
            if (path.mStrokeColor != Color.TRANSPARENT && path.mStrokeWidth > 0) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(path.mStrokeWidth);
                mPaint.setColor(path.mStrokeColor);
                mPaint.setAlpha(Color.alpha(path.mStrokeColor) * mAlpha / 255);
                canvas.drawPath(path.mPath, mPaint);
            }
        }
        canvas.restoreToCount(save);
    }

    @Override
    public int getIntrinsicWidth() {
        return mIntrinsicWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return mIntrinsicHeight;
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter stays on the shared Paint and so applies to every path in later draws.
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the path colours are.
        return PixelFormat.TRANSLUCENT;
    }

    /** One path of the image, in viewport units. */
    public static class VFullPath {
        final String mName;
        final Path mPath;
        /**
         * The colours are not final, so callers of getNamedPaths can recolour a path; the new
         * colour is used the next time the drawable is drawn.
         */
        int mFillColor;
        int mStrokeColor;
        final float mStrokeWidth;

        VFullPath(String name, Path path, int fillColor, int strokeColor, float strokeWidth) {
            mName = name;
            mPath = path;
            mFillColor = fillColor;
            mStrokeColor = strokeColor;
            mStrokeWidth = strokeWidth;
        }

        public String getPathName() {
            return mName;
        }

        public int getFillColor() {
            return mFillColor;
        }

        public void setFillColor(int fillColor) {
            mFillColor = fillColor;
        }

        public void setStrokeColor(int strokeColor) {
            mStrokeColor = strokeColor;
        }

        /** Sets target to this path's outline. */
        public void toPath(Path target) {
            // Copies the outline into target, so changes to target leave this path's own Path
            // untouched.
            target.set(mPath);
        }
    }
}
