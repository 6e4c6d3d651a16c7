/*
 * Tests the tablet settings screen under Robolectric with the sw600dp qualifier, which selects the
 * tablet resources. Most tests reach it as a user would: openFromLiveView resets StandInCamera,
 * opens the single-camera live view for KEY and follows the intent its settings button starts.
 * Edits are saved with the title's save button and read back from the camera document
 * StandInCamera holds, while row finds a list row by title after laying the list out.
 */
package com.bravora.modulemain.activity.ipad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.jagles.connect.StandInCamera;
import com.app.jagles.pojo.CameraInfo;
import com.app.jagles.pojo.DeviceInfo;
import com.bravora.modulemain.R;
import com.bravora.modulemain.activity.display.SingleDisplayActivityV2;
import com.bravora.modulesrc.SrcStringManager;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp")
public class IpadSettingActivityTest {

    /**
     * Connect key for every test; the camera document and the received commands are looked up by
     * it.
     */
    private static final String KEY = "100200301";

    /**
     * Runs posted main-looper work so replies and fragment changes land before the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lays the list out so every row is a child, then checks two title ids, since setting rows and
     * picker rows use different layouts; startsWith lets a title with extra text still match.
     * Throws naming the title when no row matches.
     */
    private static View row(RecyclerView list, String title) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : new int[]{R.id.setting_item_title_tv, R.id.item_title_tv}) {
                TextView titleTv = list.getChildAt(i).findViewById(id);
                if (titleTv != null && titleTv.getText().toString().startsWith(title)) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The pad screen that the live view's settings button opens for the camera. */
    private IpadSettingActivity openFromLiveView() {
        // Clears camera state left by earlier tests.
        StandInCamera.reset();
        DeviceInfo info = new DeviceInfo();
        info.setDeviceConnectKey(KEY);
        info.setDeviceName("Porch");
        info.setVerify("admin:");
        info.setBaseDeviceType(DeviceInfo.BaseDeviceType.Single);
        CameraInfo camera = new CameraInfo();
        camera.setConnectKey(KEY);
        camera.setVerify("admin:");
        camera.setBaseDeviceType(DeviceInfo.BaseDeviceType.Single);
        camera.setChannelCountOfParent(1);
        // A one-camera list makes the live view treat this device as a single camera.
        info.setCameraList(Collections.singletonList(camera));
        SingleDisplayActivityV2 display = Robolectric.buildActivity(SingleDisplayActivityV2.class,
                new Intent().putExtra("_device_info", info)).setup().get();
        idle();
        // Under sw600dp the settings button must start IpadSettingActivity, which the next line
        // checks.
        display.findViewById(R.id.common_title_right2_fl).performClick();
        Intent started = shadowOf(display).getNextStartedActivity();
        assertEquals(IpadSettingActivity.class.getName(), started.getComponent().getClassName());
        IpadSettingActivity activity = Robolectric.buildActivity(IpadSettingActivity.class, started).setup().get();
        idle();
        return activity;
    }

    @Test
    public void theTimeZoneAndVolumeChosenInThePaneAreSavedToTheCamera() throws Exception {
        IpadSettingActivity activity = openFromLiveView();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        // The time row opens a zone picker fragment inside fragmentlayout.
        row(list, activity.getString(SrcStringManager.SRC_setting_select_time)).performClick();
        idle();
        row((RecyclerView) activity.findViewById(R.id.fragmentlayout).findViewById(R.id.recycler_view), "Asia/Kolkata")
                .findViewById(R.id.item_bg_ll).performClick();
        idle();
        // Choosing a zone removes the picker fragment.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentlayout));
        // Asia/Kolkata shows as "GMT +5:30", and the save below writes it as 530, hours and
        // minutes run together.
        assertEquals("GMT +5:30", ((TextView) row(list, activity.getString(SrcStringManager.SRC_setting_select_time))
                .findViewById(R.id.setting_item_value_tv)).getText().toString());

        row(list, activity.getString(SrcStringManager.SRC_devicesetting_device_volume)).performClick();
        idle();
        SeekBar output = activity.findViewById(R.id.output_seek_bar);
        // 80 is the output volume read from the camera document.
        assertEquals(80, output.getProgress());
        output.setProgress(35);
        // setProgress from code does not call onStopTrackingTouch, so the test calls it as a
        // finished drag would.
        shadowOf(output).getOnSeekBarChangeListener().onStopTrackingTouch(output);

        activity.findViewById(R.id.common_title_right2_fl).performClick();
        idle();
        JSONObject ipcam = StandInCamera.getDocument(KEY, -1).getJSONObject("IPCam");
        assertEquals(530, ipcam.getJSONObject("SystemOperation").getJSONObject("TimeSync").getInt("TimeZone"));
        assertEquals(35, ipcam.getJSONObject("ModeSetting").getJSONObject("AudioVolume").getInt("AudioOutputVolume"));
        // A successful save finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSaveTheCameraRefusesKeepsTheScreenOpen() {
        IpadSettingActivity activity = openFromLiveView();
        // Makes the camera refuse every set command, so the save fails.
        StandInCamera.setSetOption(KEY, StandInCamera.OPTION_FAILED);

        activity.findViewById(R.id.common_title_right2_fl).performClick();
        idle();

        assertFalse(activity.isFinishing());
    }

    @Test
    public void aWrongPasswordSaysSo() {
        StandInCamera.reset();
        DeviceInfo info = new DeviceInfo();
        info.setDeviceConnectKey(KEY);
        info.setDeviceName("Porch");
        info.setVerify("admin:wrong");
        info.setDeviceUser("admin");
        info.setDevicePwd("wrong");
        // Opened directly, with the device under "device_info" rather than through the live view.
        IpadSettingActivity activity = Robolectric.buildActivity(IpadSettingActivity.class,
                new Intent().putExtra("device_info", info)).setup().get();
        idle();
        // The toast that GatewayTests.toast returns must be the wrong user name or password text.
        assertEquals(activity.getString(SrcStringManager.SRC_devicelist_wrong_user_name_password),
                com.bravora.modulemain.activity.setting.GatewayTests.toast());
    }

    @Test
    public void resetAsksThenRebootsTheCamera() {
        IpadSettingActivity activity = openFromLiveView();
        View reset = activity.findViewById(R.id.reset_device_tv);
        // The reset button is shown; tapping it opens a confirmation dialog first.
        assertTrue(reset.isShown());
        reset.performClick();
        idle();
        com.bravora.commonutils.dialog.CommonTipDialog dialog =
                (com.bravora.commonutils.dialog.CommonTipDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(SrcStringManager.SRC_devicesetting_restart_camera_prompt), dialog.mContentTv.getText().toString());
        dialog.mConfirmBtn.performClick();
        idle();
        List<String> received = StandInCamera.getReceived(KEY);
        // The last command sent must carry "Reboot":true, and the screen then finishes.
        assertTrue(received.get(received.size() - 1).contains("\"Reboot\":true"));
        assertTrue(activity.isFinishing());
    }
}
