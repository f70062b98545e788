/*
 * ListView that differs from the platform widget only in dispatchDraw, which wraps the child
 * drawing pass in a try block. An IndexOutOfBoundsException thrown there is logged under the
 * "ListView" tag and dropped, so the remaining children of that frame go undrawn rather than the
 * exception reaching the caller; the next draw pass runs normally.
 */
package com.velvino.core.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ListView;

import com.velvino.core.utils.LogUtils;

public class NdtvListView extends ListView {
    public NdtvListView(Context context) {
        super(context);
    }

    public NdtvListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NdtvListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NdtvListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Swallows index errors raised while drawing children after the adapter data changed.
    @Override
    public void dispatchDraw(Canvas canvas) {
        try {
            super.dispatchDraw(canvas);
        }catch (IndexOutOfBoundsException e){
            LogUtils.LOGD("ListView",e.getMessage());
        }
    }
}
