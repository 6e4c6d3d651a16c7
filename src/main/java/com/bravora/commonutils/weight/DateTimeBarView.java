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
 * The playback time bar, on which recorded spans are drawn as blocks: the day of the time shown
 * spans its width, and a drag picks the time where the finger is let go.
 */
public class DateTimeBarView extends View {

    private static final long DAY_MS = 24 * 60 * 60 * 1000L;

    private final List<long[]> mBlocks = new ArrayList<>();
    private final Paint mPaint = new Paint();
    private long mTime;
    private OnTimeChangedListener mListener;

    public interface OnTimeChangedListener {
        void onTimeChanged(long timeMs);
    }

    public DateTimeBarView(Context context) {
        super(context);
    }

    public DateTimeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Removes every recorded span from the bar.
     */
    public void clearBlock() {
        mBlocks.clear();
        invalidate();
    }

    /** A recorded span (ms, on the scale of {@link #setTime(long)}) drawn in the colour given. */
    public void addBlock(long start, long end, int color) {
        mBlocks.add(new long[]{start, end, color});
        invalidate();
    }

    /** The spans added since the last clear, as {start, end, colour}. */
    public List<long[]> getBlocks() {
        return mBlocks;
    }

    /** The time shown: its day spans the bar. */
    public void setTime(long timeMs) {
        mTime = timeMs;
        invalidate();
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        mListener = listener;
    }

    private long dayStart() {
        return mTime - mTime % DAY_MS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (long[] block : mBlocks) {
            mPaint.setColor((int) block[2]);
            canvas.drawRect((block[0] - dayStart()) * getWidth() / (float) DAY_MS, 0,
                    (block[1] - dayStart()) * getWidth() / (float) DAY_MS, getHeight(), mPaint);
        }
        mPaint.setColor(Color.RED);
        float x = (mTime - dayStart()) * getWidth() / (float) DAY_MS;
        canvas.drawLine(x, 0, x, getHeight(), mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() <= 0) {
            return false;
        }
        float x = Math.max(0, Math.min(event.getX(), getWidth() - 1));
        setTime(dayStart() + (long) (x / getWidth() * DAY_MS));
        if (event.getAction() == MotionEvent.ACTION_UP && mListener != null) {
            mListener.onTimeChanged(mTime);
        }
        return true;
    }
}
