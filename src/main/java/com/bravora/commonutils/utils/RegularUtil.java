/*
 * Checks typed text against patterns compiled once. Every check returns false for null or empty
 * text before any matching, so none of them throws on null.
 */
package com.bravora.commonutils.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks of what users type.
 */
public class RegularUtil {

    /**
     * Anchored at both ends: 13812345678 matches, while 12812345678 and 138123456789 fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern MAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern NUMBER = Pattern.compile("^\\d+$");
    /**
     * Used with find, so one character from this range anywhere in the text is enough.
     */
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");
    /**
     * Any whitespace counts, including tabs and newlines.
     */
    private static final Pattern SPACE = Pattern.compile("\\s");

    /**
     * A mobile number: 11 digits starting with 13..19.
     */
    public static boolean isMobilePhoneNumber(String text) {
        return !TextUtils.isEmpty(text) && MOBILE.matcher(text).matches();
    }

    public static boolean checkMailFormat(String text) {
        return !TextUtils.isEmpty(text) && MAIL.matcher(text).matches();
    }

    /**
     * Only digits, at least one.
     */
    public static boolean isNumberPure(String text) {
        return !TextUtils.isEmpty(text) && NUMBER.matcher(text).matches();
    }

    public static boolean isContainChinese(String text) {
        return !TextUtils.isEmpty(text) && CHINESE.matcher(text).find();
    }

    public static boolean isContainSpace(String text) {
        return !TextUtils.isEmpty(text) && SPACE.matcher(text).find();
    }

    /**
     * A preset number a camera takes: 1 to 255.
     */
    public static boolean isContainPresetParameter(String text) {
        // Capping the length at three digits keeps parseInt from overflowing on long digit
        // strings; leading zeros still pass, e.g. "007" parses to 7 and is accepted, while "0"
        // fails the range.
        if (!isNumberPure(text) || text.length() > 3) {
            return false;
        }
        int value = Integer.parseInt(text);
        return value >= 1 && value <= 255;
    }
}
