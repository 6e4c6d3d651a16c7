/* Stands in for the camera SDK (com.app.jagles), which is not here: see JAConnector. */
package com.app.jagles.helper.remote;

import com.app.jagles.connect.StandInCamera;
import com.app.jagles.video.GLVideoConnect;

/**
 * The device's settings commands. Answers come as "ja_result_remote_data" broadcasts; a listener, where
 * given, is told only whether the command reached the device (errorCode 0) or not (-1).
 * verify is "user:password" or empty (then user and password are checked).
 */
public class RemoteHelper {

    public static void getDeviceInfo(String connectKey, int channel, String verify, String user, String pwd) {
        getDeviceInfo(connectKey, channel, verify, user, pwd, null);
    }

    public static void getDeviceInfo(String connectKey, int channel, String verify, String user, String pwd,
                                     GLVideoConnect.OnCommandResultListener listener) {
        StandInCamera.get(connectKey, channel, StandInCamera.GET_DEVICE, verify, user, pwd, listener);
    }

    /** The second part of a camera's settings (a channel's, on a device with channels). */
    public static void getSubDeviceInfo(String connectKey, int channel, String verify, String user, String pwd,
                                        GLVideoConnect.OnCommandResultListener listener) {
        StandInCamera.get(connectKey, channel, StandInCamera.GET_CHANNEL, verify, user, pwd, listener);
    }

    public static void getGWDeviceInfo(String connectKey, int index, String verify, String user, String pwd,
                                       GLVideoConnect.OnCommandResultListener listener) {
        StandInCamera.get(connectKey, index, StandInCamera.GET_GATEWAY, verify, user, pwd, listener);
    }

    /** One channel of a gateway/NVR: its document with the gateway's ChannelInfo and ChannelStatus lists. */
    public static void getChannelInfo(String connectKey, int index, String verify, String user, String pwd, int channel,
                                      GLVideoConnect.OnCommandResultListener listener) {
        StandInCamera.get(connectKey, channel, StandInCamera.GET_CHANNEL, verify, user, pwd, listener);
    }

    /** The document, with IPCam.RecordManager.RecordDate: the days (yyyyMMdd) the channel recorded on. */
    public static void getDeviceInfoWithRecordDate(String connectKey, int index, int channel, long startTime, long endTime,
                                                   String verify, String user, String pwd) {
        StandInCamera.getWithRecordDate(connectKey, index, channel, startTime, endTime, verify, user, pwd);
    }

    /** A "Method":"set" document; its IPCam is merged into the device's. */
    public static void setDeviceInfo(String connectKey, int channel, String json) {
        StandInCamera.set(connectKey, channel, json);
    }

    /** As setDeviceInfo; IPCam.ChannelManager {"Operation":"SetChannel","ChannelList":"n"} sets channel n. */
    public static void setGWDeviceInfo(String connectKey, int index, String json) {
        StandInCamera.set(connectKey, index, json);
    }

    public static void setDeviceTimeSynchronous(String connectKey, int channel, String verify, String utcSeconds,
                                                String user, String pwd) {
        StandInCamera.syncTime(connectKey, channel, verify, utcSeconds, user, pwd);
    }

    public static void setDeviceHomeMode(String connectKey, int channel, String mode, String timezone, String verify,
                                         String user, String pwd) {
        StandInCamera.setHomeMode(connectKey, channel, mode, timezone, verify, user, pwd);
    }

    public static void setDeviceFirmwareUpgrade(String connectKey, int channel, String verify, String user, String pwd,
                                                int time) {
        StandInCamera.upgrade(connectKey, channel, verify, user, pwd);
    }

    public static void setChannelUpgrade(String connectKey, int index, int channel, String verify, String user, String pwd) {
        StandInCamera.upgradeChannel(connectKey, index, channel, verify, user, pwd);
    }

    public static void setDeleteGWChannel(String connectKey, int index, String verify, String user, String pwd, int channel) {
        StandInCamera.deleteChannel(connectKey, index, verify, user, pwd, channel);
    }

    public static void getGWChannelWirelessCheck(String connectKey, int index, int channel, String verify, String user,
                                                 String pwd) {
        StandInCamera.wirelessCheck(connectKey, index, channel, verify, user, pwd);
    }
}
