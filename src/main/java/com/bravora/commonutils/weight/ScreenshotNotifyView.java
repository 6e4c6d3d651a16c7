package com.bravora.commonutils.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The small notice that shows a screenshot just taken; tapping it opens the picture.
 */
public class ScreenshotNotifyView extends FrameLayout {

    public ScreenshotNotifyView(Context context) {
        super(context);
    }

    public ScreenshotNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
