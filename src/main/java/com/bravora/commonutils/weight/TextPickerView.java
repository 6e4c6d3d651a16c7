/*
 * A three-row number wheel. setValueItems fills the list of strings, setValue and drags move the
 * selected index, and onDraw paints that index in the middle row with its neighbours above and
 * below. The item height is a third of the view's height, or 40 dp before layout, and both touch
 * handling and drawing use it.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of numbers: the selected one is drawn in the middle with one item above and
 * one below. Dragging up or down moves the selection by one item per item height.
 */
public class TextPickerView extends View {

    private static final int VISIBLE_ITEMS = 3;

    private final List<String> mItems = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mSelected;
    private float mLastY;

    public TextPickerView(Context context) {
        this(context, null);
    }

    public TextPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Fills the wheel with min..max, each shown with at least two digits.
     */
    public void setValueItems(int min, int max) {
        mItems.clear();
        for (int i = min; i <= max; i++) {
            // %02d pads to two digits, so 5 becomes "05", while -5 stays "-5" and 100 stays "100".
            mItems.add(String.format("%02d", i));
        }
        // A selection still inside the new range is kept; otherwise it falls back to the first
        // item.
        if (mSelected >= mItems.size()) {
            mSelected = 0;
        }
        invalidate();
    }

    /**
     * Selects the item of this value; a value not on the wheel leaves the selection as it is.
     */
    public void setValue(int value) {
        for (int i = 0; i < mItems.size(); i++) {
            // Items are parsed back into numbers, so a value of 5 matches "05".
            if (Integer.parseInt(mItems.get(i)) == value) {
                mSelected = i;
                invalidate();
                return;
            }
        }
    }

    public String getSelectText() {
        return mItems.isEmpty() ? "" : mItems.get(mSelected);
    }

    public int getItemHeight() {
        int height = getHeight();
        return height > 0 ? height / VISIBLE_ITEMS : (int) (40 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default height is three 40 dp rows, 120 dp in all.
        int itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mLastY;
                int itemHeight = getItemHeight();
                if (Math.abs(dy) >= itemHeight && !mItems.isEmpty()) {
                    // Dragging down (positive dy) lowers the index. With 120-pixel items, a dy of
                    // 250 gives 2 steps: the index drops by 2, clamped at 0, and mLastY advances
                    // by 240, so the 10 leftover pixels count toward the next step.
                    int steps = (int) (dy / itemHeight);
                    mSelected = Math.max(0, Math.min(mItems.size() - 1, mSelected - steps));
                    mLastY += steps * itemHeight;
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = getItemHeight();
        float x = getWidth() / 2f;
        for (int i = -1; i <= 1; i++) {
            int index = mSelected + i;
            // Neighbours that fall off either end of the list are left blank.
            if (index < 0 || index >= mItems.size()) {
                continue;
            }
            mPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // Row i+1 fills one item-height band; subtracting half of ascent plus descent centres
            // the glyphs vertically in it.
            float y = itemHeight * (i + 1) + itemHeight / 2f - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(mItems.get(index), x, y, mPaint);
        }
    }
}
