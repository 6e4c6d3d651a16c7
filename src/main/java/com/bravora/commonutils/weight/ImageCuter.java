package com.bravora.commonutils.weight;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The fisheye picture on which the lens circle is adjusted.
 */
public class ImageCuter extends AppCompatImageView {

    public ImageCuter(Context context) {
        super(context);
    }

    public ImageCuter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
