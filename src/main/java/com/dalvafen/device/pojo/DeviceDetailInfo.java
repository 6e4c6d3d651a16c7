package com.dalvafen.device.pojo;

/**
 * The device's detail document (DeviceInfo.getDetail(), JSON), read by the play screens.
 */
public class DeviceDetailInfo {
}
