package com.bravora.modulemain.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One device of the demo list: its name, how often it was played, the id and channel its
 * thumbnail is kept under, and the bundled picture shown until there is one. The server's demo
 * list gives the first three (in the device list's names).
 */
public class DemoDeviceInfo {

    @SerializedName("nickname")
    private String deviceName;
    @SerializedName("play_count")
    private int playCount;
    @SerializedName("eseeid")
    private String deviceEseeId;
    private int channelId;
    private int resourceId;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public String getDeviceEseeId() {
        return deviceEseeId;
    }

    public void setDeviceEseeId(String deviceEseeId) {
        this.deviceEseeId = deviceEseeId;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}
