package com.velvino.core.views.fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of the font settings list; it holds the font's name (txt_font).
 */
public class FontItemView extends LinearLayout {
    public FontItemView(Context context) {
        super(context);
    }

    public FontItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
