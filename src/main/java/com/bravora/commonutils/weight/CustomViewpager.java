/*
 * A ViewPager that adds only its two usual constructors, for creation in code or inflation from
 * layout XML; paging is unchanged.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The app's ViewPager.
 */
public class CustomViewpager extends ViewPager {

    public CustomViewpager(Context context) {
        super(context);
    }

    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
