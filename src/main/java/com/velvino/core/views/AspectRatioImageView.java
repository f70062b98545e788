/*
 * A Volley NetworkImageView whose measured height always follows from its measured width at a
 * fixed 1.33 ratio.
 */
package com.velvino.core.views;

import android.content.Context;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

public class AspectRatioImageView  extends NetworkImageView {

    public AspectRatioImageView(Context context)
    {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        float ratio = 1.33f;
        // The measured height from super is discarded. A width of 400 px gives 400 / 1.33 =
        // 300.75, which is truncated to 300 px.
        setMeasuredDimension(width, (int) (width/ ratio));

    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

}
