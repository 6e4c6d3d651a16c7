package com.bravora.commonutils.utils;

/**
 * Date arithmetic.
 */
public class DateUtil {

    private static final long DAY_SECONDS = 24 * 60 * 60;

    /**
     * Whole days from now until endSeconds (seconds since 1970); a part of a day counts as a day,
     * and a time already past gives 0 or less.
     */
    public static long remainDay(long endSeconds) {
        long remainSeconds = endSeconds - System.currentTimeMillis() / 1000;
        if (remainSeconds <= 0) {
            return remainSeconds / DAY_SECONDS;
        }
        return (remainSeconds + DAY_SECONDS - 1) / DAY_SECONDS;
    }
}
