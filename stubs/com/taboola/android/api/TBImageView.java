/*
 * Stand-in for the Taboola Android SDK (TBImageView): no recommendations are shown; a fetch reports a
 * failure, as the SDK does without a network.
 */
package com.taboola.android.api;

import android.content.Context;
import android.widget.ImageView;

public class TBImageView extends ImageView {
    public TBImageView(Context context) {
        super(context);
    }
}
