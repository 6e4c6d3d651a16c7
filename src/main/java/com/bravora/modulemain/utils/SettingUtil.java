/*
 * Maps device setting values to the strings the screens show. Each lookup passes the value, its
 * known codes and the matching string ids, in the same order, to text(), which returns the string
 * for the first equal code. Switch state and signal strength are chosen by condition instead.
 */
package com.bravora.modulemain.utils;

import android.content.Context;

import com.bravora.modulemain.R;

/**
 * The texts that the setting screens show for the device's setting values. A value the app does
 * not know is shown as it is.
 */
public class SettingUtil {

    public static String getSwitchState(Context context, boolean enabled) {
        return context.getString(enabled ? R.string.setting_state_on : R.string.setting_state_off);
    }

    public static String getHomeMode(Context context, String mode) {
        // Codes are matched with equals, so case counts: "Inside" is not matched and is shown as
        // it is.
        return text(context, mode, new String[]{"inside", "outside"},
                R.string.setting_home_mode_inside, R.string.setting_home_mode_outside);
    }

    public static String getIRCutFilterValue(Context context, String mode) {
        return text(context, mode, new String[]{"ir", "light", "smart", "auto", "daylight"},
                R.string.setting_ir_cut_ir, R.string.setting_ir_cut_light, R.string.setting_ir_cut_smart,
                R.string.setting_ir_cut_auto, R.string.setting_ir_cut_daylight);
    }

    public static String getLanguageValue(Context context, String language) {
        return text(context, language, new String[]{"chinese", "english"},
                R.string.setting_language_chinese, R.string.setting_language_english);
    }

    public static String getMotionSensitivity(Context context, String level) {
        return text(context, level, new String[]{"highest", "high", "normal", "low", "lowest"},
                R.string.setting_sensitivity_highest, R.string.setting_sensitivity_high,
                R.string.setting_sensitivity_normal, R.string.setting_sensitivity_low,
                R.string.setting_sensitivity_lowest);
    }

    public static String getOSDDateFormat(Context context, String format) {
        return text(context, format, new String[]{"YYYYMMDD", "MMDDYYYY", "DDMMYYYY"},
                R.string.setting_date_format_ymd, R.string.setting_date_format_mdy, R.string.setting_date_format_dmy);
    }

    /**
     * Below 30 the signal is weak (the screens then suggest changing the signal path).
     */
    public static String getDeviceSignal(Context context, int signal) {
        // Thresholds are exclusive above: 29 is weak, 30 to 59 medium, 60 and up strong.
        int level = signal < 30 ? R.string.setting_signal_weak
                : signal < 60 ? R.string.setting_signal_medium : R.string.setting_signal_strong;
        // The number is appended, e.g. 45 gives the medium text followed by " (45)".
        return context.getString(level) + " (" + signal + ")";
    }

    /**
     * values and texts are paired by index, so texts needs at least values.length ids or the
     * lookup throws ArrayIndexOutOfBoundsException.
     */
    private static String text(Context context, String value, String[] values, int... texts) {
        for (int i = 0; i < values.length; i++) {
            // The known code is the receiver, so a null value matches nothing and falls through.
            if (values[i].equals(value)) {
                return context.getString(texts[i]);
            }
        }
        // With no match the raw value comes back, null included.
        return value;
    }
}
