package com.dalvafen.http.pojo.device;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.util.List;

/**
 * The account's devices as the server sends them (items in the form of com.app.jagles.pojo.DeviceInfo).
 */
public class DeviceListInfo extends BaseInfo {

    private List<Object> list;

    public List<Object> getList() {
        return list;
    }
}
