/*
 * A text view that rolls in a new value: it starts the text one view height lower and slides it up
 * into place over 300 ms.
 */
package com.velvino.core.electionNative.dtypels.tickerView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A count that rolls in: a changed value slides up into place.
 */
public class TickerView extends AppCompatTextView {

    private static final long ROLL_MS = 300;

    public TickerView(Context context) {
        super(context);
    }

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        boolean changed = !TextUtils.equals(getText(), text);
        super.setText(text, type);
        // Setting the same text, or setting text before the view is attached (as during inflation
        // or the first bind), just shows it with no movement.
        if (changed && isAttachedToWindow()) {
            setTranslationY(getHeight());
            animate().translationY(0).setDuration(ROLL_MS).start();
        }
    }
}
