package com.dalvafen.http.api.base;

import android.content.Context;

import com.dalvafen.http.http.response.JAResultListener;

/**
 * The account's devices, their firmware, and the PTZ presets kept on the phone.
 */
public abstract class BaseDeviceController extends BaseAPI {

    public BaseDeviceController(Context context) {
        super(context);
    }

    /**
     * In local (LAN, no login) mode the device list is the one kept on the phone.
     */
    public abstract void setLocalAPIEnabled(boolean enable);

    public abstract boolean isLocalAPIEnabled();

    /**
     * Reads the presets kept under the key; the data is null when there are none.
     */
    public abstract <T> long readPresetCache(String key, Class<T> cls, JAResultListener<Integer, T> listener);

    /**
     * Keeps (or renames) the preset at the position under the key.
     */
    public abstract void savePresetCache(String key, int presetValue, int presetPosition, String name);

    public abstract void delPresetCache(String key, int presetPosition);

    /**
     * Asks for firmware newer than fwVersion; a reply holding an address ("http...") offers one.
     */
    public abstract <T> long checkFirmware(Context context, String fwVersion, String oemNum, String deviceId, String fwMagic, Class<T> cls, JAResultListener<Integer, T> listener);

    public abstract <T> long modifyCamera(String accessToken, long cameraId, String name, String remark, Class<T> cls, JAResultListener<Integer, T> listener);

    /**
     * @param eseeId      only this device, or "" for all
     * @param type        1: the devices the account owns
     * @param withCameras with each device's camera list
     * @param withShared  with the devices shared to the account
     */
    public abstract <T> long getDeviceList(String accessToken, String eseeId, int type, boolean withCameras, boolean withShared, Class<T> cls, JAResultListener<Integer, T> listener);

    /**
     * The demo devices anyone may watch (items in the device list's form, with their play counts).
     */
    public abstract <T> long getDemoList(Class<T> cls, JAResultListener<Integer, T> listener);
}
