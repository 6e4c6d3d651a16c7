package com.bravora.commonutils.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.pojo.DeviceInfoCacheInfo;
import com.bravora.commonutils.utils.JAGson;

/**
 * What the user last did, kept in the app's preferences: the cached device list, how each
 * device channel was last shown, and the home mode the devices were last switched to.
 */
public class HabitCache {

    private static final String PREFERENCES = "habit_cache";
    private static final String KEY_DEVICE_LIST = "device_list";
    private static final String KEY_DISPLAY = "device_display_";
    private static final String KEY_HOME_TYPE = "home_type";

    private static SharedPreferences preferences() {
        return ApplicationHelper.getInstance().getApplication().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void setDeviceListCache(String json) {
        preferences().edit().putString(KEY_DEVICE_LIST, json).apply();
    }

    /**
     * The saved display of this device (connect key or device id) and channel, or null.
     */
    public static DeviceInfoCacheInfo.DeviceDisplayBean getDeviceDisplayCache(String key, int channel) {
        String json = preferences().getString(KEY_DISPLAY + key + "_" + channel, null);
        return json == null ? null : JAGson.getInstance().fromJson(json, DeviceInfoCacheInfo.DeviceDisplayBean.class);
    }

    public static void saveDeviceDisplayCache(DeviceInfoCacheInfo.DeviceDisplayBean bean, int channel) {
        preferences().edit().putString(KEY_DISPLAY + bean.getDeviceConnectKey() + "_" + channel,
                JAGson.getInstance().toJson(bean)).apply();
    }

    /**
     * 1 at home (the default), 2 away.
     */
    public static int getHomeType() {
        return preferences().getInt(KEY_HOME_TYPE, 1);
    }

    public static void setHomeType(int homeType) {
        preferences().edit().putInt(KEY_HOME_TYPE, homeType).apply();
    }
}
