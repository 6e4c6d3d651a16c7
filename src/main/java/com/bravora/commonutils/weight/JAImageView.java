/*
 * An AppCompatImageView with only the three standard constructors, so it behaves exactly as its
 * parent whether created in code, inflated, or given a default style attribute.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The app's image view (device thumbnails).
 */
public class JAImageView extends AppCompatImageView {

    public JAImageView(Context context) {
        super(context);
    }

    public JAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
