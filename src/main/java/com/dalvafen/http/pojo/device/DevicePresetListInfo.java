package com.dalvafen.http.pojo.device;

import java.util.List;

/**
 * The presets of one camera channel, kept on the phone.
 */
public class DevicePresetListInfo {

    private List<DevicePresetInfo> devicePresetInfoList;

    public List<DevicePresetInfo> getDevicePresetInfoList() {
        return devicePresetInfoList;
    }

    public void setDevicePresetInfoList(List<DevicePresetInfo> devicePresetInfoList) {
        this.devicePresetInfoList = devicePresetInfoList;
    }
}
