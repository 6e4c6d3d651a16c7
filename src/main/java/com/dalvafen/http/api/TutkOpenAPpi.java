/*
 * Holds static push settings and a device identifier. The push server host comes from a system
 * property and falls back to the cloud server host. genUDID builds the udid once per process from
 * the serial number and the MAC address, using random digits or the current time where either one
 * is missing.
 */
package com.dalvafen.http.api;

import android.content.Context;
import android.os.Build;

import com.bravora.commonutils.utils.NetworkUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class TutkOpenAPpi {

    /**
     * The push server's address is a setting: this system property, else the cloud server's
     * address (the stand-in on this machine serves both).
     */
    public static final String PUSH_SERVER_PROPERTY = "eseecloud.push.server";
    public static final String TPNS = "/tpns";
    public static final String ALARM_LIST = "/alarm/list";
    public static final String APPID = "com.dalvafen.eseecloud30";

    public static final String OS_JIGUANG = "jiguang";
    public static final String OS_GOOGLE = "android";

    public static String os;

    /**
     * Read on each call, so setting the property later changes later results.
     */
    public static String getPushServerHost() {
        return System.getProperty(PUSH_SERVER_PROPERTY, VRCamOpenApi.getServerHost());
    }

    public static boolean isSupportTutkPush = false;

    public static String udid ;

    /**
     * 生成UDID，由序列号与mac地址（或当前时间）拼接而成
     */
    public static void genUDID(Context context){
        // Runs only while udid is null; later calls keep the first value.
        if(udid == null) {

            String sid = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                sid = Build.SERIAL;
            }
            //取序列号
            if (sid == null || sid.equals("") || sid.equals(Build.UNKNOWN)) {
                Random rd = new Random();
                // nextInt(1) is always 0, so num1 is 1. The sum ranges from 8 to 11111111 and is
                // raised by 10000000 when smaller, so the fallback always has eight digits; for
                // example, 52340 becomes 10052340.
                int num1 = rd.nextInt(1) + 1;
                int num2 = rd.nextInt(10) + 1;
                int num3 = rd.nextInt(100) + 1;
                int num4 = rd.nextInt(1000) + 1;
                int num5 = rd.nextInt(10000) + 1;
                int num6 = rd.nextInt(100000) + 1;
                int num7 = rd.nextInt(1000000) + 1;
                int num8 = rd.nextInt(10000000) + 1;
                int _count = num1 + num2 + num3 + num4 + num5 + num6 + num7 + num8;
                if (_count < 10000000) {
                    _count += 10000000;
                }
                sid = String.valueOf(_count);
            }
            String mac = NetworkUtil.getAddressMAC(context);
            //取mac地址
            if (mac == null || mac.equals("")) {
                SimpleDateFormat f = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss");
                Date d = new Date(System.currentTimeMillis());
                String _timeNow = f.format(d);
                mac = _timeNow;

            }

            // For example, sid "12345678" and MAC "aa:bb:cc:dd:ee:ff" split into "1234"/"5678" and
            // "aabbcc"/"ddeeff", giving "ANaabbcc5678ddeeff1234". The time fallback gives fourteen
            // digits, split into six and eight.
            String[] sidAgr = new String[]{sid.substring(0, 4), sid.substring(4, sid.length())};
            mac = mac.replace(":", "");
            String[] macAgr = new String[]{mac.substring(0, 6), mac.substring(6, mac.length())};
            udid = "AN" + macAgr[0] + sidAgr[1] + macAgr[1] + sidAgr[0];
        }
    }

}
