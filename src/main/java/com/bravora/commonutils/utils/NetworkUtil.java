/*
 * Reads the active connection type and the Wi-Fi MAC through system services. Each method falls
 * back to a plain result when the service or its info is missing, instead of throwing.
 */
package com.bravora.commonutils.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The phone's network.
 */
public class NetworkUtil {

    /**
     * Whether the active network is mobile data.
     */
    public static boolean isMobile(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no network, so the result is false then. A
        // connected Wi-Fi network also gives false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * The Wi-Fi MAC address, or "" when it cannot be read.
     */
    public static String getAddressMAC(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        // A null address from either step becomes "" below.
        String mac = info == null ? null : info.getMacAddress();
        return mac == null ? "" : mac;
    }
}
