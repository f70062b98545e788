/*
 * Volley network image view that shows each non-null bitmap it is given as a circle.
 * setImageBitmap passes the bitmap through getCircularBitmap and sets the result as a drawable,
 * while a null bitmap is dropped without changing what is shown. The constructor's context is kept
 * for that drawable's resources and for the pixel-to-dp logging.
 */
package com.velvino.core.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;

public class RoundedNetworkImageView extends NetworkImageView {
    private static final String TAG = LogUtils.makeLogTag(RoundedNetworkImageView.class);;
    private Context mContext;

    public RoundedNetworkImageView(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    public RoundedNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public RoundedNetworkImageView(Context context) {
        super(context);
        mContext = context;
    }

    // Clips the centered square of the bitmap to a circle, keeping the original bitmap size.
    public Bitmap getCircularBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        float roundPx;
        int left, top, right, bottom;

        final int color = 0xff424242;
        final Paint paint = new Paint();
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();

        LogUtils.LOGD(TAG, "width " + width + " height " + height);

        LogUtils.LOGD(TAG,"width dp " + ApplicationUtils.convertPixelsToDp(width, mContext) + " height dp " + ApplicationUtils.convertPixelsToDp(height, mContext));
        // Picks the largest centred square. Example: a 200 by 100 bitmap gives left 50, top 0,
        // right 150, bottom 100 and radius 50; a 100 by 200 bitmap gives top 50 and bottom 150
        // instead.
        if (width > height) {
            left = (int)(width - height) / 2;
            top = 0;
            right = left + (int)height;
            bottom = (int)height;
            roundPx =  (int)height / 2;
        } else if (width < height){
            top = (int)(height - width) / 2;
            left = 0;
            right = (int)width;
            bottom = top + (int)width;
            roundPx = (int)width / 2;
        } else {
            left = top = 0;
            right = bottom = (int)width;
            roundPx = (int)width / 2;
        }

        final Rect src = new Rect(left, top, right, bottom);
        final RectF rectF = new RectF(src);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);

        // A rounded rect whose corner radius is half its side is a full circle, drawn opaque to
        // act as the mask.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps bitmap pixels only where the mask was drawn; using src as both source and
        // destination keeps the square in place, so the corners and cropped sides stay
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, src, paint);

        return output;
    }

    @Override
    public void setImageBitmap(Bitmap bm){
        if (bm == null) {
            // Returning early keeps the current image instead of clearing it.
            return;
        }
        setImageDrawable(new BitmapDrawable(mContext.getResources(),getCircularBitmap(bm)));

    }
}
