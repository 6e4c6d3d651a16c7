package com.bravora.commonutils.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The playback time bar, on which recorded spans are drawn as blocks.
 */
public class DateTimeBarView extends View {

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
        invalidate();
    }
}
