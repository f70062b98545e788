/*
 * Draws the constructor's drawable as a divider below each visible RecyclerView child except the
 * last, reusing one drawable and resetting its bounds before every draw.
 */
package com.velvino.core.football.footballutils;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecorator extends RecyclerView.ItemDecoration {
    private Drawable mDivider;

    public DividerItemDecorator(Drawable divider) {
        mDivider = divider;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Insets are in pixels: 40 past the left padding and 20 before the right padding, the same
        // for every row.
        int dividerLeft = parent.getPaddingLeft()+40;
        int dividerRight = parent.getWidth() - parent.getPaddingRight()-20;
        int cnt = parent.getChildCount();
        for (int i = 0; i <= cnt - 2; i++) {  //-2 makes no divider after last item

            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Child coordinates cover only attached children, so dividers follow what is currently
            // on screen.
            final int dividerTop = child.getBottom() + params.bottomMargin;
            final int dividerBottom = dividerTop + mDivider.getIntrinsicHeight();

            mDivider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
            mDivider.draw(canvas);
        }
    }
}
