/*
 * Stand-in for the Taboola Android SDK (TBTextView): no recommendations are shown; a fetch reports a
 * failure, as the SDK does without a network.
 */
package com.taboola.android.api;

import android.content.Context;
import android.widget.TextView;

public class TBTextView extends TextView {
    public TBTextView(Context context) {
        super(context);
    }
}
