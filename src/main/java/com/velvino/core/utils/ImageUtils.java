package com.velvino.core.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velvino.core.R;

public class ImageUtils {

    private ImageUtils() {
    }

    /** Loads the image cropped to the view, with its top corners rounded by radius pixels. */
    public static void loadTopRoundImageIntoView(Context context, String url, ImageView imageView, float radius) {
        if (context == null) {
            return;
        }
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new GranularRoundedCorners(radius, radius, 0, 0))
                        .placeholder(R.drawable.ic_place_holder))
                .into(imageView);
    }
}
