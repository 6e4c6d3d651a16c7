package com.bravora.commonutils.utils;

import android.content.Context;

import java.util.Locale;

/**
 * The language the app is shown in.
 */
public class LanguageUtil {

    public static boolean isZh(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return "zh".equals(locale.getLanguage());
    }
}
