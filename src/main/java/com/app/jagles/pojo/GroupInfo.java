package com.app.jagles.pojo;

/**
 * A group of channels from several devices, shown and played together like one device.
 */
public class GroupInfo extends DeviceInfo {
}
