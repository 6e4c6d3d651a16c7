package com.bradelor.moduleperson.decoration;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * A full-width line of the given height and colour between rows.
 */
public class DefaultItemDecoration extends CommonItemDecoration {

    public DefaultItemDecoration(Context context, @DimenRes int height, @ColorRes int color) {
        super(context, color, height, 0, 0);
    }
}
