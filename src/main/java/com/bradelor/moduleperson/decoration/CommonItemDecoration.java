/*
 * Draws a divider under each RecyclerView row except the last. The constructors turn resource ids
 * into pixel sizes once, getItemOffsets reserves the gap below each row, and onDraw paints the
 * line inside that gap across the list's padded width. A row counts as last when its adapter
 * position equals the item count minus one.
 */
package com.bradelor.moduleperson.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line of the given colour and height under every row but the last, inset from the left and
 * right by the given paddings, with optional space above and below it (all as resources).
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mHeight;
    private final int mPaddingLeft;
    private final int mPaddingRight;
    private final int mPaddingTop;
    private final int mPaddingBottom;

    public CommonItemDecoration(Context context, @ColorRes int color, @DimenRes int height,
                                @DimenRes int paddingLeft, @DimenRes int paddingRight) {
        this(context, color, height, paddingLeft, paddingRight, 0, 0);
    }

    public CommonItemDecoration(Context context, @ColorRes int color, @DimenRes int height,
                                @DimenRes int paddingLeft, @DimenRes int paddingRight,
                                @DimenRes int paddingTop, @DimenRes int paddingBottom) {
        mPaint.setColor(context.getResources().getColor(color));
        // The line is at least one pixel tall, even if the dimension resolves to zero.
        mHeight = Math.max(1, context.getResources().getDimensionPixelSize(height));
        mPaddingLeft = dimen(context, paddingLeft);
        mPaddingRight = dimen(context, paddingRight);
        mPaddingTop = dimen(context, paddingTop);
        mPaddingBottom = dimen(context, paddingBottom);
    }

    private static int dimen(Context context, int res) {
        // Resource id 0 means no padding, so the paddings the shorter constructor leaves out need
        // no lookup.
        return res == 0 ? 0 : context.getResources().getDimensionPixelSize(res);
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter every row counts as last, so no gap or line is added.
        return adapter == null || parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Gap = top padding + line + bottom padding. With 4, 1 and 4 px, each row but the last
        // gets 9 px of space below it.
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : mPaddingTop + mHeight + mPaddingBottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mPaddingLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - mPaddingRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            // The line starts mPaddingTop below the row, inside the gap reserved by
            // getItemOffsets. For example, a row ending at 100 with 4 px top padding gets a line
            // from 104 to 105.
            int top = child.getBottom() + mPaddingTop;
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}
