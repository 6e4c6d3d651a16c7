/*
 * Writes debug messages to the Android log under the fixed tag JALog.
 */
package com.bravora.commonutils.utils;

import android.util.Log;

/**
 * The app's debug log.
 */
public class LogUtil {

    private static final String TAG = "JALog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
