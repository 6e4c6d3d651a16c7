/*
 * Draws a divider of fixed height under each list row the listener allows, and reserves that same
 * height below the row so the line sits in its own gap and not over the next row. getItemOffsets
 * and onDraw both ask the listener by adapter position, so a position gets both the gap and the
 * line, or neither.
 */
package com.bravora.modulemain.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravora.modulemain.R;

/**
 * A thin line under each row of a settings list; the listener tells, per position, whether the
 * row has a line and whether the line starts at the left padding instead of the edge.
 */
public class SettingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Asked for every laid-out row on each layout and draw pass, so both methods should be cheap
     * and give the same answer for a position each time.
     */
    public interface OnPaddingListener {
        boolean enablePadding(int position);

        /**
         * Defaults to a divider on every row; implementers override it only to hide some rows'
         * lines.
         */
        default boolean enableDivider(int position) {
            return true;
        }
    }

    private final OnPaddingListener mListener;
    private final Paint mPaint = new Paint();
    private final int mHeight;
    private final int mPaddingLeft;

    public SettingItemDecoration(Context context, OnPaddingListener listener) {
        mListener = listener;
        mPaint.setColor(context.getResources().getColor(R.color.src_line_c9));
        // Clamped to at least one pixel, so a dimension that rounds to zero still leaves a visible
        // line and a reserved gap.
        mHeight = Math.max(1, context.getResources().getDimensionPixelSize(R.dimen.common_utils_divider_height));
        mPaddingLeft = context.getResources().getDimensionPixelSize(R.dimen.common_utils_padding_left);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION comes back for a row that is being removed or is not yet bound; such a row
        // gets no extra space.
        int position = parent.getChildAdapterPosition(view);
        // Only the bottom inset is set: mHeight when the row has a divider, else 0.
        outRect.set(0, 0, 0, position != RecyclerView.NO_POSITION && mListener.enableDivider(position) ? mHeight : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !mListener.enableDivider(position)) {
                continue;
            }
            // Example: with parent left padding 0 and mPaddingLeft 48 px, an indented line starts
            // at x=48, and a full line starts at x=0.
            int left = parent.getPaddingLeft() + (mListener.enablePadding(position) ? mPaddingLeft : 0);
            // The line starts at the row's bottom edge, which is the top of the gap reserved in
            // getItemOffsets.
            int top = child.getBottom();
            c.drawRect(left, top, parent.getWidth() - parent.getPaddingRight(), top + mHeight, mPaint);
        }
    }
}
