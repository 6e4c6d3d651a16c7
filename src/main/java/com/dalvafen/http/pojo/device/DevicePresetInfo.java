/*
 * One camera preset as it is kept on the phone inside DevicePresetListInfo: a value, a display
 * name and a position. Plain getters and setters, with no check on any of the three fields.
 */
package com.dalvafen.http.pojo.device;

public class DevicePresetInfo {

    private int presetValue;
    private String presetName;
    private int presetPosition;

    public int getPresetValue() {
        return presetValue;
    }

    public void setPresetValue(int presetValue) {
        this.presetValue = presetValue;
    }

    public String getPresetName() {
        return presetName;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    public int getPresetPosition() {
        return presetPosition;
    }

    public void setPresetPosition(int presetPosition) {
        this.presetPosition = presetPosition;
    }
}
