/*
 * Clips the image view's normal drawing to a circle: each draw rebuilds a circular path, clips the
 * canvas to it, lets the parent draw, then restores the canvas.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image view that shows its picture clipped to a circle (user and demo thumbnails).
 */
public class MultiShapeView extends AppCompatImageView {

    private final Path mClip = new Path();

    public MultiShapeView(Context context) {
        super(context);
    }

    public MultiShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mClip.reset();
        // The diameter is the shorter side, so a 200×100 view shows a 100-pixel circle centred at
        // (100, 50).
        mClip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
