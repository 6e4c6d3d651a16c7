package com.bradelor.moduleperson.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * Turns the name of a string resource (as the help data gives it) into its text.
 */
public class ResFormatUtil {

    /**
     * The text of the string resource of this name, or "-" when there is none.
     */
    public static String getResString(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return "-";
        }
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "-" : context.getString(id);
    }
}
