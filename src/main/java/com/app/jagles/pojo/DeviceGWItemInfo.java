package com.app.jagles.pojo;

import java.io.Serializable;

/**
 * What a gateway reports about one of its channels (sub-devices), kept on DeviceInfo.
 */
public class DeviceGWItemInfo implements Serializable {
}
