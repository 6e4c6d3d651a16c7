package com.bravora.modulemain.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.app.jagles.connect.StandInCamera;
import com.app.jagles.pojo.CameraInfo;
import com.app.jagles.pojo.DeviceInfo;

import org.robolectric.Robolectric;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Devices of the stand-in camera (stubs/com/app/jagles/connect/devices.json) as the device list
 * hands them to a display screen.
 */
public final class DisplayTestSupport {

    static final String SINGLE = "100200301";
    static final String NVR = "100000003";

    private DisplayTestSupport() {
    }

    static DeviceInfo device(String key, DeviceInfo.BaseDeviceType type, String verify, int cameras) {
        StandInCamera.reset();
        DeviceInfo info = new DeviceInfo();
        info.setDeviceConnectKey(key);
        info.setDeviceName("dev " + key);
        info.setBaseDeviceType(type);
        info.setVerify(verify);
        info.setDeviceID(Long.parseLong(key));
        info.setFromType(DeviceInfo.FromType.DeviceList);
        List<CameraInfo> list = new ArrayList<>();
        for (int i = 0; i < cameras; i++) {
            CameraInfo camera = new CameraInfo();
            camera.setConnectKey(key);
            camera.setEseeid(key);
            camera.setVerify(verify);
            camera.setChannel(i);
            camera.setStream(1);
            camera.setBaseDeviceType(type);
            camera.setChannelCountOfParent(cameras);
            list.add(camera);
        }
        info.setCameraList(list);
        return info;
    }

    static <T extends Activity> ActivityController<T> start(Class<T> cls, DeviceInfo info) {
        enableClicks();
        Intent intent = new Intent().putExtra("_device_info", info);
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return controller;
    }

    /**
     * ButterKnife's click debounce is one static flag, set again by a runnable posted on the
     * clicked view; a click on a view whose window then closed (a dialog) never gets it back.
     */
    public static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for work the app hands to a background thread (the preset cache) to come back. */
    static void settle() {
        for (int i = 0; i < 50; i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        idle();
    }
}
