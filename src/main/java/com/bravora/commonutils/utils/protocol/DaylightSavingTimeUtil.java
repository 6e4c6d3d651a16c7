package com.bravora.commonutils.utils.protocol;

import java.util.Calendar;

/**
 * Daylight-saving rules in the form the device states them (IPCam.SystemOperation.DaylightSavingTime).
 */
public class DaylightSavingTimeUtil {

    /**
     * The moment a rule names, in local time: the week-th (1 to 4, 5 is the last) weekday
     * (0 is Sunday) of month (1 to 12) at hour:minute, in year (0 is this year).
     */
    public static long getTimeFromDaylight(int year, int month, int week, int weekday, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        if (year > 0) {
            calendar.set(Calendar.YEAR, year);
        }
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        int day = (weekday - (calendar.get(Calendar.DAY_OF_WEEK) - 1) + 7) % 7 + 1 + (week - 1) * 7;
        while (day > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            day -= 7;
        }
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar.getTimeInMillis();
    }
}
