package com.bravora.commonutils.utils;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Colours the status bar, and takes back what was drawn under it.
 */
public class StatusBarCompatUtil {

    private static final String TAG_STATUS_BAR = "common_utils_status_bar_view";

    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(color);
        }
    }

    /**
     * Removes a view that was laid over the status bar, if there is one.
     */
    public static void removeStatusBarView(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View view = decor.findViewWithTag(TAG_STATUS_BAR);
        if (view != null) {
            decor.removeView(view);
        }
    }
}
