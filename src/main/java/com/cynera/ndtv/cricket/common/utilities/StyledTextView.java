package com.cynera.ndtv.cricket.common.utilities;

import android.content.Context;

/**
 * The app's name for the core's styled text view (text in the app's own font).
 */
public class StyledTextView extends com.velvino.core.views.StyledTextView {

    public StyledTextView(Context context) {
        super(context);
    }
}
