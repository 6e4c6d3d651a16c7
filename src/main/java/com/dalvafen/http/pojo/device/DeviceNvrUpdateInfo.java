package com.dalvafen.http.pojo.device;

/**
 * Firmware update progress of one device behind an NVR. Status: 1 updating, 2 success, 3 failure.
 */
public class DeviceNvrUpdateInfo {

    private String deviceName;
    private int status;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
