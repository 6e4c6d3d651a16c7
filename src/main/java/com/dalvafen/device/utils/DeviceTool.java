package com.dalvafen.device.utils;

/**
 * Device id helpers.
 */
public class DeviceTool {

    /**
     * A device in access-point mode reports the SSID it broadcasts, a letter prefix followed by
     * its esee id; that prefix is dropped. Any other id is returned as it is.
     */
    public static String getEseeIdFromSSID(String ssid) {
        return ssid.matches("[A-Za-z_-]+\\d+") ? ssid.replaceAll("^[A-Za-z_-]+", "") : ssid;
    }
}
