/*
 * Converts dp to pixels by multiplying by the screen density: 10dp at density 2 gives 20px.
 */
package com.bravora.commonutils.utils;

import android.content.Context;

/**
 * Screen unit conversions.
 */
public class DisplayUtil {

    public static float dip2px(Context context, float dip) {
        return dip * context.getResources().getDisplayMetrics().density;
    }
}
