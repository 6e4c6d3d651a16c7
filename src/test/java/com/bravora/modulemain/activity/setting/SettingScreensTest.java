/*
 * Starts each small setting screen alone with the extras its caller would put in the intent, then
 * acts on it. Each test checks what the screen returns through its result and what reached
 * StandInCamera for KEY. setUp rebuilds the camera info and the route table before each test.
 * extras builds the bundle, while lastSent and document read the camera's side.
 */
package com.bravora.modulemain.activity.setting;

import static com.bravora.modulemain.activity.setting.Screens.KEY;
import static com.bravora.modulemain.activity.setting.Screens.click;
import static com.bravora.modulemain.activity.setting.Screens.switchOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.jagles.connect.StandInCamera;
import com.app.jagles.pojo.DeviceInfo;
import com.app.jagles.pojo.RemoteInfo;
import com.bravora.commonutils.utils.JAGson;
import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The small screens the settings rows open, each started with the extras its caller sends.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    /**
     * Fresh from Screens.camera() in each setUp, with the empty password the password tests rely
     * on.
     */
    private DeviceInfo mCamera;

    @Before
    public void setUp() {
        mCamera = Screens.camera();
        Screens.routes();
    }

    /**
     * Takes alternating keys and values. A String value goes in with putString, and anything else
     * must be Serializable. An odd count throws ArrayIndexOutOfBoundsException on the missing
     * value.
     */
    private Bundle extras(Object... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] instanceof String) {
                bundle.putString((String) pairs[i], (String) pairs[i + 1]);
            } else {
                bundle.putSerializable((String) pairs[i], (java.io.Serializable) pairs[i + 1]);
            }
        }
        return bundle;
    }

    private String lastSent() {
        List<String> received = StandInCamera.getReceived(KEY);
        // The most recent message the camera received; an empty list throws
        // IndexOutOfBoundsException.
        return received.get(received.size() - 1);
    }

    private static String document() {
        // The camera's JSON document for KEY as a string, the form RemoteInfo is parsed from.
        return StandInCamera.getDocument(KEY, -1).toString();
    }

    @Test
    public void timeZonePickedIsReturnedWithCode10() {
        TimeZoneActivity screen = Screens.start(TimeZoneActivity.class, new Bundle());
        click(Screens.findZone(screen, "Asia/Kolkata India"));
        // The zone screen answers with result code 10 rather than RESULT_OK. Its info carries the
        // offset as hours times 100 plus minutes, so Kolkata's 530 is shown as GMT +5:30.
        assertEquals(10, shadowOf(screen).getResultCode());
        TimeZoneActivity.TimeZoneInfo info = (TimeZoneActivity.TimeZoneInfo) shadowOf(screen).getResultIntent().getSerializableExtra("result_info");
        assertEquals(530, info.getOffsetTime());
        assertEquals("GMT +5:30", info.getContent());
        // A negative offset keeps its minutes too, as -3:30 for Newfoundland.
        assertEquals("GMT -3:30", ((TextView) Screens.findZone(screen, "America/St_Johns Newfoundland")
                .findViewById(R.id.item_content_tv)).getText().toString());
    }

    @Test
    public void volumeReturnsOnlyTheLevelsTheCameraHas() throws Exception {
        RemoteInfo info = JAGson.getInstance().fromJson(document(), RemoteInfo.class);
        // An output volume of -1 makes the screen hide the output control and leave output_value
        // out of the result.
        info.getIPCam().getModeSetting().getAudioVolume().setAudioOutputVolume(-1);
        AudioVolumeActivity screen = Screens.start(AudioVolumeActivity.class, extras("remote_info", info));
        assertEquals(View.GONE, screen.findViewById(R.id.outputLayput).getVisibility());
        ((SeekBar) screen.findViewById(R.id.input_seek_bar)).setProgress(25);
        click(screen.findViewById(R.id.common_title_back_fl));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The level set on the seek bar, 25, comes back as input_value when the title back button
        // closes the screen.
        assertEquals(25, shadowOf(screen).getResultIntent().getIntExtra("input_value", -1));
        assertFalse(shadowOf(screen).getResultIntent().hasExtra("output_value"));
    }

    @Test
    public void volumeScreenStartedWithoutExtrasCloses() {
        AudioVolumeActivity screen = Robolectric.buildActivity(AudioVolumeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AudioVolumeActivity.class)).setup().get();
        // Without extras the screen finishes during setup.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cardIsShownAndFormatted() throws Exception {
        TFCardSettingActivity screen = Screens.start(TFCardSettingActivity.class, extras("device_info", mCamera));
        // The total row shows the card size from the document in MB, here 30436.
        assertEquals("30436MB", Screens.value(Screens.row(screen, R.id.recycler_view, screen.getString(R.string.main_setting_tf_total))));
        Screens.clickRow(screen, R.id.recycler_view, screen.getString(R.string.main_setting_tf_format));
        Screens.answer(true);
        List<String> received = StandInCamera.getReceived(KEY);
        // Formatting sends a set with Operation "format" and then asks for the document again, so
        // the two newest messages are checked from the end.
        assertEquals("get -1", received.get(received.size() - 1));
        assertEquals("format", new JSONObject(received.get(received.size() - 2)).getJSONObject("IPCam")
                .getJSONObject("TfcardManager").getString("Operation"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(screen.getString(R.string.main_setting_tf_formatted), ShadowToast.getTextOfLatestToast());
        // After the format, LeaveSpacesize in the document is expected to equal the total of
        // 30436.
        assertEquals(30436, StandInCamera.getDocument(KEY, -1).getJSONObject("IPCam").getJSONObject("TfcardManager").getInt("LeaveSpacesize"));
    }

    @Test
    public void aRefusedFormatReturnsNothing() {
        // With OPTION_FAILED the camera refuses sets, so the screen keeps RESULT_CANCELED and
        // shows the setup-failure toast.
        StandInCamera.setSetOption(KEY, StandInCamera.OPTION_FAILED);
        TFCardSettingActivity screen = Screens.start(TFCardSettingActivity.class, extras("device_info", mCamera));
        Screens.clickRow(screen, R.id.recycler_view, screen.getString(R.string.main_setting_tf_format));
        Screens.answer(true);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertEquals(screen.getString(SrcStringManager.SRC_deviceSetting_setupFail), ShadowToast.getTextOfLatestToast());
    }

    private DeviceModifyPasswordActivity password(String old, String next, String again) {
        // The empty verify extra goes with the camera's empty password, so an empty old password
        // is accepted.
        DeviceModifyPasswordActivity screen = Screens.start(DeviceModifyPasswordActivity.class,
                extras("bundle_device_info", mCamera, "bundle_remote_verify", ""));
        ((EditText) screen.findViewById(R.id.old_pwd_et)).setText(old);
        ((EditText) screen.findViewById(R.id.new_pwd_et)).setText(next);
        ((EditText) screen.findViewById(R.id.confirm_pwd_et)).setText(again);
        click(screen.findViewById(R.id.common_title_right_fl));
        return screen;
    }

    @Test
    public void passwordIsChangedOnTheCamera() throws Exception {
        // The new password reaches the camera under UserManager before the screen finishes.
        DeviceModifyPasswordActivity screen = password("", "654321", "654321");
        JSONObject sent = new JSONObject(lastSent());
        assertEquals("654321", sent.getJSONObject("IPCam").getJSONObject("UserManager").getString("Password"));
        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(SrcStringManager.SRC_save_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordNeedsTheOldOneAndTwoEqualNewOnes() {
        int sent = StandInCamera.getReceived(KEY).size();
        DeviceModifyPasswordActivity screen = password("000000", "654321", "654321");
        // A wrong old password and two differing new ones are each refused with their own toast.
        assertEquals(screen.getString(SrcStringManager.SRC_password_old_error_tips), ShadowToast.getTextOfLatestToast());
        screen = password("", "654321", "654322");
        assertEquals(screen.getString(SrcStringManager.SRC_password_not_agree), ShadowToast.getTextOfLatestToast());
        // Neither refused attempt may send anything, so the received count stays as before.
        assertEquals(sent, StandInCamera.getReceived(KEY).size());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void wifiIsHandedToTheCamera() throws Exception {
        DeviceWifiInfoActivity screen = Screens.start(DeviceWifiInfoActivity.class, extras("device_info", mCamera, "device_id", KEY));
        click(screen.findViewById(R.id.common_title_right_fl));
        // With the fields empty, saving starts no next screen.
        assertEquals(null, Screens.started(screen));
        ((EditText) screen.findViewById(R.id.wifi_info_ssid_edit)).setText("office");
        ((EditText) screen.findViewById(R.id.wifi_info_password_edt)).setText("secret");
        click(screen.findViewById(R.id.common_title_right_fl));
        Intent next = Screens.started(screen);
        // The connect screen is built from the intent the Wi-Fi screen started; setting it up and
        // idling is what sends the SSID to the camera.
        DeviceConnectWifiActivity connect = org.robolectric.Robolectric.buildActivity(DeviceConnectWifiActivity.class, next).setup().get();
        Screens.idle();
        JSONObject wireless = StandInCamera.getDocument(KEY, -1).getJSONObject("IPCam").getJSONObject("WirelessManager");
        assertEquals("office", wireless.getString("StationSSID"));
        assertEquals(connect.getString(SrcStringManager.SRC_save_success),
                ((TextView) connect.findViewById(R.id.prompt_tv)).getText().toString());
    }

    @Test
    public void fisheyeMountIsChosen() throws Exception {
        JSONObject doc = StandInCamera.getDocument(KEY, -1);
        doc.getJSONObject("IPCam").put("FisheyeSetting", new JSONObject("{\"FixMode\":\"wall\",\"FixParam\":"
                + "[{\"CenterCoordinateX\":640.5,\"CenterCoordinateY\":360,\"Radius\":300}]}"));
        // checkMode accepts "wall" and rejects null.
        assertTrue(AdjustCoordinateActivity.checkMode("wall"));
        assertFalse(AdjustCoordinateActivity.checkMode(null));
        AdjustCoordinateActivity screen = Screens.start(AdjustCoordinateActivity.class,
                extras("device_info", mCamera, "remote_json", doc.toString()));
        // The centre is shown in whole numbers, so 640.5 is expected as 640.
        assertEquals("640, 360", ((TextView) screen.findViewById(R.id.param_one_center_content_tv)).getText().toString());
        click(screen.findViewById(R.id.mode_cell_ll));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mode_cell_iv).getVisibility());
        screen.onBackPressed();
        JSONObject result = new JSONObject(shadowOf(screen).getResultIntent().getStringExtra("remote_json"));
        // Tapping the cell row switches the mount, and back returns the edited document as the
        // remote_json string.
        assertEquals("cell", result.getJSONObject("IPCam").getJSONObject("FisheyeSetting").getString("FixMode"));
    }

    @Test
    public void privacyMaskIsAddedAndSwitched() throws Exception {
        JSONObject doc = StandInCamera.getDocument(KEY, -1);
        doc.getJSONObject("IPCam").put("devCoverSetting", new org.json.JSONArray("[{\"Enabled\":true,\"X\":10,\"Y\":10}]"));
        PrivacyMaskActivity screen = Screens.start(PrivacyMaskActivity.class, extras("device_info", mCamera, "remote_json", doc.toString()));
        click(screen.findViewById(R.id.privacy_mask_bottom_add_ll));
        // The added mask takes the number after the existing one, so its row title ends in " 2".
        String second = screen.getString(SrcStringManager.SRC_devicesetting_privacy_set) + " 2";
        click(switchOf(Screens.row(screen, R.id.privacy_mask_rv, second)));
        screen.onBackPressed();
        JSONObject result = new JSONObject(shadowOf(screen).getResultIntent().getStringExtra("remote_json"));
        assertEquals(2, result.getJSONObject("IPCam").getJSONArray("devCoverSetting").length());
        // The result holds both masks, and the one tap leaves the second mask disabled.
        assertFalse(result.getJSONObject("IPCam").getJSONArray("devCoverSetting").getJSONObject(1).getBoolean("Enabled"));
    }
}
