package com.bravora.modulemain.activity.setting;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.jagles.connect.StandInCamera;
import com.app.jagles.pojo.CameraInfo;
import com.app.jagles.pojo.DeviceInfo;
import com.bravora.modulemain.adapter.SettingItemRecyclerAdapter;
import com.bravora.modulemain.pojo.SettingItemInfo;
import com.google.gson.Gson;

import com.bravora.modulemain.base.DisplayTestSupport;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in camera's gateway (key 100000002, four battery cameras, channel 3 disabled) as the
 * device list hands it to the settings screens, and row lookups in a settings list.
 */
public final class GatewayTests {

    public static final String KEY = "100200300";
    /** The cloud stand-in holds these cameras as 11..14 of the demo account's device 1. */
    public static final String[] NAMES = {"Door", "Yard", "Garage", "Attic"};

    private GatewayTests() {
    }

    public static DeviceInfo gateway() {
        StandInCamera.reset();
        DeviceInfo info = new DeviceInfo();
        info.setDeviceConnectKey(KEY);
        info.setDeviceName("Gateway");
        info.setDeviceUser("admin");
        info.setDevicePwd("");
        info.setVerify("admin:");
        info.setBaseDeviceType(DeviceInfo.BaseDeviceType.Gateway);
        info.setChannelCount(NAMES.length);
        List<CameraInfo> cameras = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            cameras.add(camera(11 + i, NAMES[i], i));
        }
        info.setCameraList(cameras);
        return info;
    }

    /** The text of the last toast, a plain one or an AlertToast (text under an image). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView text = toast.getView().findViewById(com.bravora.commonutils.R.id.common_utils_toast_tv);
        return text.getText().toString();
    }

    /** Runs the main looper until the condition holds (replies of the cloud stand-in come on a worker thread). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            Thread.sleep(20);
        }
    }

    /** A camera as the cloud's device list gives it. */
    public static CameraInfo camera(long id, String name, int channel) {
        return new Gson().fromJson("{\"camera_id\":" + id + ",\"name\":\"" + name + "\",\"channel\":" + channel + "}", CameraInfo.class);
    }

    /**
     * A tap, then the looper runs. ButterKnife takes one tap per frame and re-opens on the next one;
     * a frame of a window the test has closed never comes, so taps are let through here.
     */
    public static void click(View view) {
        DisplayTestSupport.enableClicks();
        view.performClick();
        idle();
        DisplayTestSupport.enableClicks();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a settings list whose title is the given text, laid out on screen. */
    public static View row(RecyclerView list, String title) {
        List<SettingItemInfo> data = ((SettingItemRecyclerAdapter) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (title.equals(data.get(i).getTitle())) {
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 480, 4000);
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row " + title + " in " + titles(data));
    }

    public static SettingItemInfo item(RecyclerView list, String title) {
        for (SettingItemInfo info : ((SettingItemRecyclerAdapter) list.getAdapter()).getData()) {
            if (title.equals(info.getTitle())) {
                return info;
            }
        }
        return null;
    }

    private static List<String> titles(List<SettingItemInfo> data) {
        List<String> titles = new ArrayList<>();
        for (SettingItemInfo info : data) {
            titles.add(info.getTitle());
        }
        return titles;
    }
}
