/*
 * Preset edits and local-mode reads run as tasks on one single-thread executor, so a save and a
 * delete on the same key are applied one after another and neither overwrites the other's
 * read-modify-write. Presets live in one SharedPreferences file as a JSON DevicePresetListInfo per
 * key, and the device list lives in a second file under one key. getDeviceList is the only method
 * whose path depends on isLocalAPI: it stores a successful full list from the server, and in local
 * mode it answers from that stored copy instead of the network.
 */
package com.dalvafen.http.api.device;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvafen.http.api.VRCamOpenApi;
import com.dalvafen.http.api.base.BaseDeviceController;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.device.DevicePresetInfo;
import com.dalvafen.http.pojo.device.DevicePresetListInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Device requests to the cloud server, with what the phone keeps itself: the PTZ presets of each
 * channel and the last device list, which local (LAN) mode answers from.
 */
public class LocalDeviceController extends BaseDeviceController {

    private static final String PRESET_CACHE = "device_preset_cache";
    private static final String DEVICE_CACHE = "device_list_cache";
    private static final String KEY_DEVICE_LIST = "device_list";

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * volatile because the flag may be set on one thread and read on whatever thread calls
     * getDeviceList.
     */
    private volatile boolean isLocalAPI;

    public LocalDeviceController(Context context) {
        super(context);
    }

    @Override
    public void setLocalAPIEnabled(boolean enable) {
        isLocalAPI = enable;
    }

    @Override
    public boolean isLocalAPIEnabled() {
        return isLocalAPI;
    }

    @Override
    public <T> long readPresetCache(final String key, final Class<T> cls, final JAResultListener<Integer, T> listener) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Status is always 1 here with no error; when the key was never saved getString
                // gives null and that null goes to parse.
                deliver(listener, 1, parse(presets().getString(key, null), cls), null);
            }
        });
        // Returns 0 instead of a request tag, since the answer comes from the phone and there is
        // no request for JAHttpManager.removeCall to cancel.
        return 0;
    }

    @Override
    public void savePresetCache(final String key, final int presetValue, final int presetPosition, final String name) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                DevicePresetListInfo info = readPresets(key);
                DevicePresetInfo preset = null;
                // The loop does not stop at a match, so if two entries share the position the
                // later one is the one updated.
                for (DevicePresetInfo item : info.getDevicePresetInfoList()) {
                    if (item.getPresetPosition() == presetPosition) {
                        preset = item;
                    }
                }
                // No entry at this position yet: a new one is appended, so saving position 5 into
                // [1, 3] gives [1, 3, 5].
                if (preset == null) {
                    preset = new DevicePresetInfo();
                    preset.setPresetPosition(presetPosition);
                    info.getDevicePresetInfoList().add(preset);
                }
                preset.setPresetValue(presetValue);
                preset.setPresetName(name);
                // commit() blocks the executor thread until the write finishes, before the next
                // queued task runs.
                presets().edit().putString(key, mGson.toJson(info)).commit();
            }
        });
    }

    @Override
    public void delPresetCache(final String key, final int presetPosition) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                DevicePresetListInfo info = readPresets(key);
                // Removing through the iterator drops every entry at the position without a
                // ConcurrentModificationException; [1, 3, 3] with position 3 becomes [1].
                Iterator<DevicePresetInfo> iterator = info.getDevicePresetInfoList().iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getPresetPosition() == presetPosition) {
                        iterator.remove();
                    }
                }
                // Written back even when nothing matched, so deleting from a key never saved
                // stores an empty list for it.
                presets().edit().putString(key, mGson.toJson(info)).commit();
            }
        });
    }

    @Override
    public <T> long checkFirmware(Context context, String fwVersion, String oemNum, String deviceId, String fwMagic, Class<T> cls, JAResultListener<Integer, T> listener) {
        // lang is the default locale's language code, for example "en"; the other fields go as
        // given.
        return post(VRCamOpenApi.DEVICE_CHECK_FIRMWARE, params("version", fwVersion, "oem", oemNum,
                "device", deviceId, "fw_magic", fwMagic, "lang", Locale.getDefault().getLanguage()), cls, listener);
    }

    @Override
    public <T> long modifyCamera(String accessToken, long cameraId, String name, String remark, Class<T> cls, JAResultListener<Integer, T> listener) {
        // camera_id is sent as its decimal string, so 42 becomes "42".
        return post(VRCamOpenApi.DEVICE_MODIFY_CAMERA, params("access_token", accessToken,
                "camera_id", String.valueOf(cameraId), "name", name, "remark", remark), cls, listener);
    }

    @Override
    public <T> long getDeviceList(String accessToken, String eseeId, int type, boolean withCameras, boolean withShared, final Class<T> cls, final JAResultListener<Integer, T> listener) {
        // Local mode never touches the network: the stored list, or {"list":[]} if none was ever
        // stored, goes back with status 1, and 0 is returned rather than a tag.
        if (isLocalAPI) {
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    String body = mContext.getSharedPreferences(DEVICE_CACHE, Context.MODE_PRIVATE).getString(KEY_DEVICE_LIST, "{\"list\":[]}");
                    deliver(listener, 1, parse(body, cls), null);
                }
            });
            return 0;
        }
        // Only an unfiltered reply that includes shared devices replaces the stored list: eseeId
        // "" with withShared true is stored, while eseeId "A1" or withShared false is not,
        // whatever type and withCameras are.
        final boolean fullList = (eseeId == null || eseeId.isEmpty()) && withShared;
        return post(VRCamOpenApi.DEVICE_LIST, params("access_token", accessToken, "eseeid", eseeId,
                "type", String.valueOf(type), "with_cameras", String.valueOf(withCameras),
                "with_shared", String.valueOf(withShared)), cls, new JAResultListener<Integer, T>() {
            @Override
            public void onResultBack(Integer status, T data, IOException e) {
                // Stored before the caller hears back, and only on status 1 with data; apply()
                // writes the file in the background.
                if (status == 1 && data != null && fullList) {
                    // kept for local mode
                    mContext.getSharedPreferences(DEVICE_CACHE, Context.MODE_PRIVATE).edit()
                            .putString(KEY_DEVICE_LIST, mGson.toJson(data)).apply();
                }
                deliver(listener, status, data, e);
            }
        });
    }

    @Override
    public <T> long getDemoList(Class<T> cls, JAResultListener<Integer, T> listener) {
        // No token or other field is sent for the demo list.
        return post(VRCamOpenApi.DEVICE_DEMO_LIST, params(), cls, listener);
    }

    /**
     * One file for all presets; each caller key holds its own JSON list.
     */
    private SharedPreferences presets() {
        return mContext.getSharedPreferences(PRESET_CACHE, Context.MODE_PRIVATE);
    }

    /**
     * Never returns null or a null list, so save and delete can iterate and add without checks;
     * when parse gives null, an empty list stands in.
     */
    private DevicePresetListInfo readPresets(String key) {
        DevicePresetListInfo info = parse(presets().getString(key, null), DevicePresetListInfo.class);
        if (info == null) {
            info = new DevicePresetListInfo();
        }
        if (info.getDevicePresetInfoList() == null) {
            info.setDevicePresetInfoList(new ArrayList<DevicePresetInfo>());
        }
        return info;
    }
}
