package com.velvino.core.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.mediarouter.app.MediaRouteButton;

import com.velvino.core.R;

/**
 * Custom MediaRouteButton that allows setting a single color on the underlying
 * drawables.
 */
public class ColorableMediaRouteButton extends MediaRouteButton {

    private Drawable mRemoteIndicatorDrawable;

    public ColorableMediaRouteButton(Context context) {
        super(context);
    }

    public ColorableMediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorableMediaRouteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setRemoteIndicatorTint(int tint) {
        // mRemoteIndicatorDrawable is only set in setRemoteIndicatorDrawable, so there is
        // nothing to tint before any drawable has been set.
        if (mRemoteIndicatorDrawable == null) {
            return;
        }
        Drawable wrappedDrawable = DrawableCompat.wrap(mRemoteIndicatorDrawable);
        DrawableCompat.setTint(wrappedDrawable, tint);
    }

    @Override
    public void setRemoteIndicatorDrawable(Drawable drawable) {
        // The tint is applied before the drawable reaches super, and it is applied again every
        // time the framework sets a new indicator drawable.
        mRemoteIndicatorDrawable = drawable;
        // The colour always comes from toolbar_item_color; other tints have to go through
        // setRemoteIndicatorTint.
        int color = ContextCompat.getColor(getContext(), R.color.toolbar_item_color);
        setRemoteIndicatorTint(color);
        super.setRemoteIndicatorDrawable(drawable);
    }
}
