package com.bravora.commonutils.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.TrafficStats;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Counts the mobile data used while the app runs. Each note adds what the phone's mobile
 * counters grew since the last note of this run to four sums, in bytes: this run, today, this
 * month and in total (the day and month sums start over when the date moves on).
 */
public class MobileDataStatisticsHelper {

    private static final String PREFERENCES = "mobile_data_statistics";
    private static final String KEY_DAY = "day";
    private static final String KEY_DAY_VALUE = "day_value";
    private static final String KEY_MONTH = "month";
    private static final String KEY_MONTH_VALUE = "month_value";
    private static final String KEY_TOTAL_VALUE = "total_value";

    private static long sLastBytes = -1;
    private static long sThisTime;

    public static synchronized void noteOnceValue(Context context) {
        long bytes = Math.max(0, TrafficStats.getMobileRxBytes()) + Math.max(0, TrafficStats.getMobileTxBytes());
        // The phone's counters start over when it restarts.
        long used = sLastBytes < 0 ? 0 : (bytes >= sLastBytes ? bytes - sLastBytes : bytes);
        sLastBytes = bytes;
        addValue(context, used);
    }

    static synchronized void addValue(Context context, long used) {
        SharedPreferences preferences = preferences(context);
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        String month = day.substring(0, 6);
        long dayValue = day.equals(preferences.getString(KEY_DAY, "")) ? preferences.getLong(KEY_DAY_VALUE, 0) : 0;
        long monthValue = month.equals(preferences.getString(KEY_MONTH, "")) ? preferences.getLong(KEY_MONTH_VALUE, 0) : 0;
        sThisTime += used;
        preferences.edit()
                .putString(KEY_DAY, day).putLong(KEY_DAY_VALUE, dayValue + used)
                .putString(KEY_MONTH, month).putLong(KEY_MONTH_VALUE, monthValue + used)
                .putLong(KEY_TOTAL_VALUE, preferences.getLong(KEY_TOTAL_VALUE, 0) + used)
                .apply();
    }

    /**
     * This run, today, this month and in total, in bytes.
     */
    public static synchronized long[] getAllValue(Context context) {
        addValue(context, 0);
        SharedPreferences preferences = preferences(context);
        return new long[]{sThisTime, preferences.getLong(KEY_DAY_VALUE, 0),
                preferences.getLong(KEY_MONTH_VALUE, 0), preferences.getLong(KEY_TOTAL_VALUE, 0)};
    }

    public static synchronized void clearValue(Context context) {
        sThisTime = 0;
        preferences(context).edit().clear().apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
