/*
 * An AppCompatSeekBar that adds only its two constructors, so range, progress and listener come
 * from the seek bar itself or its layout XML.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

/**
 * The brightness slider of a camera's light.
 */
public class LightProgressBar extends AppCompatSeekBar {

    public LightProgressBar(Context context) {
        super(context);
    }

    public LightProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
