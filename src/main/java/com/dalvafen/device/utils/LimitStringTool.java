package com.dalvafen.device.utils;

/**
 * Length limits for names typed by the user, counted the way the device stores them: a character
 * outside ASCII takes two places.
 */
public class LimitStringTool {

    public static boolean isMoreThanLimitCount(String content, int limit) {
        int count = 0;
        for (int i = 0; i < content.length(); i++) {
            count += content.charAt(i) < 0x80 ? 1 : 2;
        }
        return count > limit;
    }
}
