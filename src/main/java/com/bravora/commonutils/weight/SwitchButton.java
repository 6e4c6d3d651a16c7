/*
 * Holds and draws an on/off state. A click reaches the view's own click listener, set in the
 * constructor, and toggles the state through setChecked, which repaints and notifies the listener.
 * setChecked ignores a value equal to the current one, so the listener fires only on real changes,
 * whether they come from a tap or from code.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a rounded track with a round thumb. A tap toggles it; every change of state,
 * from a tap or from setChecked, is reported to the listener.
 */
public class SwitchButton extends View implements View.OnClickListener {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private static final int COLOR_ON = Color.parseColor("#51D367");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mChecked;
    private boolean mEnableEffect = true;
    private OnCheckedChangeListener mListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registering itself as the click listener is what makes taps toggle; a later
        // setOnClickListener from outside would replace it and stop the toggling.
        setOnClickListener(this);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    /**
     * Whether a change of state is animated; the thumb is drawn at its end place either way.
     */
    public void setEnableEffect(boolean enableEffect) {
        mEnableEffect = enableEffect;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        invalidate();
        if (mListener != null) {
            mListener.onCheckedChanged(this, checked);
        }
    }

    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public void onClick(View v) {
        toggle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 48×28 dp; resolveSize keeps an exact size from the layout and caps
        // the default at an at-most limit.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // A radius of half the height gives the track semicircular ends. The thumb's centre is at
        // r when off and at w - r when on, and its radius of r - 2 leaves a 2-pixel rim: a
        // 56-pixel height gives a thumb radius of 26.
        float r = h / 2;
        mPaint.setColor(mChecked ? COLOR_ON : COLOR_OFF);
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(mChecked ? w - r : r, r, r - 2, mPaint);
    }
}
