/*
 * Runs the main single-camera settings screen against StandInCamera. open builds it with a
 * DeviceInfo extra and a UsageLog as the log listener, row finds its rows by title, and save taps
 * the title's right button to send the edited document. Rows that open other screens are followed
 * through open(int), answer and back, which run the child screen, hand its result to this screen
 * and resume it. uploaded waits for the usage log the screen sends, and ipcam reads what the
 * camera stored.
 */
package com.bravora.modulemain.activity.setting;

import static com.bravora.modulemain.activity.setting.Screens.KEY;
import static com.bravora.modulemain.activity.setting.Screens.click;
import static com.bravora.modulemain.activity.setting.Screens.switchOf;
import static com.bravora.modulemain.activity.setting.Screens.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.jagles.connect.StandInCamera;
import com.app.jagles.pojo.DeviceInfo;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.modulemain.R;
import com.bravora.modulemain.utils.SettingUtil;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.analytics.UsageLog;
import com.dalvafen.cloudserver.CloudServer;
import com.dalvafen.http.api.VRCamOpenApi;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SingleSettingActivityV2Test {

    /**
     * Kept so tests can drive the screen's lifecycle, both in back and when a test destroys the
     * screen to trigger logging.
     */
    private ActivityController<SingleSettingActivityV2> mController;
    private SingleSettingActivityV2 mActivity;
    /**
     * Registered as the log listener in open; uploads land here, and uploaded() reads the first
     * one.
     */
    private final UsageLog mLog = new UsageLog();

    @Before
    public void setUp() {
        open(Screens.camera());
    }

    private void open(DeviceInfo camera) {
        Screens.routes();
        // The listener is set before the screen is built, so events from its whole life reach
        // mLog.
        ApplicationHelper.setLogEventListener(mLog);
        Intent intent = new Intent().putExtra("device_info", camera);
        intent.setClassName("com.dalvafen.eseecloud30", SingleSettingActivityV2.class.getName());
        mController = Robolectric.buildActivity(SingleSettingActivityV2.class, intent).setup();
        mActivity = mController.get();
        // Draining the looper means the camera reads have been answered and the rows filled before
        // the tests look.
        Screens.idle();
    }

    private String s(int resId) {
        return mActivity.getString(resId);
    }

    private View row(int title) {
        return Screens.row(mActivity, R.id.recycler_view, s(title));
    }

    /** Taps a row and returns the screen it opened. */
    private Intent open(int title) {
        click(row(title));
        // Returns the next started intent, or null if the tap started nothing.
        return Screens.started(mActivity);
    }

    /** Runs the screen a row opened, lets the user act on it and hands its result back. */
    private <T extends Activity> T answer(Intent started, Class<T> type, Act<T> act) {
        // The child screen is built from the very intent this screen started, so it sees the same
        // extras.
        T screen = Robolectric.buildActivity(type, started).setup().get();
        Screens.idle();
        act.on(screen);
        click(screen.findViewById(R.id.common_title_back_fl));
        // The child is closed with its title back button, and its result code and intent are
        // passed on as they stand.
        back(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    /** This screen gets the result of the one it opened and comes back to the front. */
    private void back(Intent started, int resultCode, Intent result) {
        // receiveResult delivers onActivityResult; pause then resume replays coming back to the
        // front, so work the screen does in onResume runs too.
        shadowOf(mActivity).receiveResult(started, resultCode, result);
        mController.pause().resume();
        Screens.idle();
    }

    interface Act<T> {
        void on(T screen);
    }

    private JSONObject ipcam() {
        // optJSONObject gives null when IPCam is missing, so a chained getJSONObject would then
        // throw NullPointerException.
        return StandInCamera.getDocument(KEY, -1).optJSONObject("IPCam");
    }

    private void save() {
        click(mActivity.findViewById(R.id.common_title_right_fl));
    }

    private Map<String, Object> uploaded() throws InterruptedException {
        // Polls up to 50 times, 40 ms apart, about two seconds in all, because the upload may
        // arrive after the triggering call returns.
        for (int i = 0; i < 50 && mLog.getUploaded().isEmpty(); i++) {
            Thread.sleep(40);
        }
        assertFalse("nothing uploaded", mLog.getUploaded().isEmpty());
        // Only the first upload's DeviceSettings map is read; later uploads are ignored.
        return mLog.getUploaded().get(0).get("DeviceSettings");
    }

    private String latestToastText() {
        View view = ShadowToast.getLatestToast().getView();
        // A toast with a custom view carries its text in the common toast TextView; a plain toast
        // has no view, so its text is read directly.
        return view == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) view.findViewById(com.bravora.commonutils.R.id.common_utils_toast_tv)).getText().toString();
    }

    @Test
    public void loadsBothPartsFromTheCameraAndShowsThem() {
        // Loading asks the camera for both -1 and 0.
        assertTrue(StandInCamera.getReceived(KEY).contains("get -1"));
        assertTrue(StandInCamera.getReceived(KEY).contains("get 0"));
        assertEquals(KEY, value(row(SrcStringManager.SRC_device_id)));
        assertEquals("IPC-C2", value(row(SrcStringManager.SRC_addDevice_setting_type)));
        assertTrue(switchOf(row(SrcStringManager.SRC_deviceSettings_voice)).isChecked());
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.reset_device_tv).getVisibility());
        // The time group starts folded.
        assertNull(row(SrcStringManager.SRC_setting_select_time));
        click(row(SrcStringManager.SRC_devicesetting_time_set));
        // Opening the group reveals its time-zone row, with the camera's zone shown as GMT +1:00.
        assertEquals("GMT +1:00", value(row(SrcStringManager.SRC_setting_select_time)));
        click(row(SrcStringManager.SRC_devicesetting_time_set));
        assertNull(row(SrcStringManager.SRC_setting_select_time));
    }

    @Test
    public void aCameraThatNeedsConnectingIsConnectedFirst() {
        DeviceInfo camera = Screens.camera();
        camera.setNeedPreConnect(true);
        open(camera);
        // Channel 0 stays connected while the screen lives and is disconnected once the screen is
        // destroyed.
        assertTrue(StandInCamera.isConnected(KEY, 0));
        assertEquals(KEY, value(row(SrcStringManager.SRC_device_id)));
        mController.pause().stop().destroy();
        assertFalse(StandInCamera.isConnected(KEY, 0));

        camera = Screens.camera();
        camera.setNeedPreConnect(true);
        StandInCamera.setOnline(KEY, false);
        open(camera);
        // With the camera offline, the pre-connect fails and the play error toast is shown.
        assertEquals(s(SrcStringManager.SRC_play_error_tips_1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongPasswordIsTold() {
        DeviceInfo camera = Screens.camera();
        camera.setDevicePwd("wrong");
        camera.setVerify("admin:wrong");
        open(camera);
        assertEquals(s(SrcStringManager.SRC_devicelist_wrong_user_name_password), ShadowToast.getTextOfLatestToast());
        // After a refused login no rows are shown.
        assertNull(row(SrcStringManager.SRC_device_id));
    }

    @Test
    public void savesTheChangesWithThePhoneTime() throws Exception {
        click(switchOf(row(SrcStringManager.SRC_deviceSettings_voice)));
        save();
        assertFalse(ipcam().getJSONObject("ModeSetting").getBoolean("AudioEnabled"));
        long sent = Long.parseLong(ipcam().getJSONObject("SystemOperation").getJSONObject("TimeSync").getString("UTCTime"));
        // UTCTime is in seconds, so the phone clock divided by 1000 is compared with a 60-second
        // margin.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - sent) < 60);
        assertTrue(mActivity.isFinishing());
        assertEquals(s(SrcStringManager.SRC_save_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedSaveKeepsTheScreenAndSaysSo() throws Exception {
        StandInCamera.setSetOption(KEY, StandInCamera.OPTION_FAILED);
        click(switchOf(row(SrcStringManager.SRC_deviceSettings_voice)));
        save();
        assertFalse(mActivity.isFinishing());
        // A refused set leaves the stored document unchanged, closes the latest dialog and shows
        // the failure toast.
        assertTrue(ipcam().getJSONObject("ModeSetting").getBoolean("AudioEnabled"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(s(SrcStringManager.SRC_deviceSetting_setupFail), latestToastText());
    }

    @Test
    public void backWithChangesOffersSaveOrDiscard() {
        mActivity.onBackPressed();
        // With no changes, back finishes at once.
        assertTrue(mActivity.isFinishing());

        // setUp runs again to get a fresh screen and camera for the second half.
        setUp();
        click(switchOf(row(SrcStringManager.SRC_deviceSettings_voice)));
        mActivity.onBackPressed();
        assertEquals(s(SrcStringManager.SRC_setting_tips),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content_tv)).getText().toString());
        assertFalse(mActivity.isFinishing());
        Screens.answer(false);
        // Discarding finishes the screen only after a delay, so the clock is moved 300 ms before
        // checking.
        Screens.later(300);
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void timeSyncSendsThePhoneTimeAndIsLoggedOnLeaving() throws Exception {
        click(row(SrcStringManager.SRC_devicesetting_time_set));
        click(row(SrcStringManager.SRC_synchronous_time));
        Screens.answer(true);
        String sync = StandInCamera.getReceived(KEY).get(StandInCamera.getReceived(KEY).size() - 1);
        assertTrue(sync, sync.startsWith("timeSync "));
        // Two seconds on, the result dialog shows the sync success text.
        Screens.later(2000);
        assertEquals(s(SrcStringManager.SRC_synchronous_time_success),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content_tv)).getText().toString());
        mController.pause().stop().destroy();
        // Destroying the screen sends the usage log, which counts one time sync and names the
        // camera.
        assertEquals(1, uploaded().get("TimeSync"));
        assertEquals(KEY, uploaded().get("DeviceID"));
    }

    /** Asks for a time sync, confirmed, while the camera does not answer. */
    private void syncTimeWithTheCameraOffline() {
        StandInCamera.setOnline(KEY, false);
        click(row(SrcStringManager.SRC_devicesetting_time_set));
        click(row(SrcStringManager.SRC_synchronous_time));
        Screens.answer(true);
    }

    @Test
    public void timeSyncWithoutAnswerTimesOut() {
        syncTimeWithTheCameraOffline();
        // Moving 21 seconds forward runs the screen's pending timeout, which shows the timeout
        // toast.
        Screens.later(21000);
        assertEquals(s(SrcStringManager.SRC_deviceSetting_setupTimeout), latestToastText());
    }

    @Test
    public void aSaveWithoutAnswerTimesOutAndLetsTheUserLeave() {
        click(switchOf(row(SrcStringManager.SRC_deviceSettings_voice)));
        StandInCamera.setOnline(KEY, false);
        save();
        Screens.later(21000);
        assertEquals(s(SrcStringManager.SRC_deviceSetting_setupTimeout), latestToastText());
        // After a timed-out save the changes are still unsaved, so back asks again whether to save
        // or discard.
        mActivity.onBackPressed();
        assertEquals(s(SrcStringManager.SRC_setting_tips),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content_tv)).getText().toString());
    }

    @Test
    public void timeSyncStillTimesOutAfterAReplyWithoutResult() {
        syncTimeWithTheCameraOffline();
        // A reply for a get, not for the sync, must not end the wait, so the timeout still fires.
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(new Intent("ja_result_remote_data")
                .putExtra("ja_key_remote_device", KEY).putExtra("ja_key_remote_message", "{\"Method\":\"get\"}"));
        Screens.later(21000);
        assertEquals(s(SrcStringManager.SRC_deviceSetting_setupTimeout), latestToastText());
    }

    @Test
    public void timeZoneChosenOnItsScreenIsSaved() throws Exception {
        click(row(SrcStringManager.SRC_devicesetting_time_set));
        Intent started = open(SrcStringManager.SRC_setting_select_time);
        TimeZoneActivity screen = Robolectric.buildActivity(TimeZoneActivity.class, started).setup().get();
        Screens.click(Screens.findZone(screen, "Asia/Beijing China"));
        // The zone screen's own result code and intent go back to this screen; save then sends the
        // offset, 800 for GMT +8:00.
        back(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("GMT +8:00", value(row(SrcStringManager.SRC_setting_select_time)));
        save();
        assertEquals(800, ipcam().getJSONObject("SystemOperation").getJSONObject("TimeSync").getInt("TimeZone"));
    }

    @Test
    public void daylightTimeIsSetOnItsScreen() {
        click(row(SrcStringManager.SRC_devicesetting_time_set));
        Intent started = open(SrcStringManager.SRC_devSetting_daylightTime);
        // The daylight row opens DeviceSettingManagerActivity with act_type 3.
        assertEquals(3, started.getIntExtra("act_type", 0));
        answer(started, DeviceSettingManagerActivity.class, screen -> {
            // The country in the camera's document shows as Germany, and one tap on the switch
            // changes daylight time.
            assertEquals("Germany", value(Screens.row(screen, R.id.recycler_view, screen.getString(R.string.main_setting_country))));
            click(switchOf(Screens.row(screen, R.id.recycler_view, screen.getString(SrcStringManager.SRC_devSetting_daylightTime))));
        });
        // Back on this screen, the row shows the on text from SettingUtil.
        assertEquals(SettingUtil.getSwitchState(mActivity, true), value(row(SrcStringManager.SRC_devSetting_daylightTime)));
    }

    @Test
    public void passwordRowOpensThePasswordScreen() {
        click(row(SrcStringManager.SRC_devicesetting_password_network_setting));
        Intent started = open(SrcStringManager.SRC_password);
        assertEquals(DeviceModifyPasswordActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(KEY, ((DeviceInfo) started.getSerializableExtra("bundle_device_info")).getDeviceConnectKey());
        // The password screen gets the device and the remote verify string from this screen.
        assertNotNull(started.getStringExtra("bundle_remote_verify"));
    }

    @Test
    public void rebootRestartsTheCameraAndCloses() throws Exception {
        // A one-element array lets the anonymous receiver record that the list update was
        // broadcast.
        final boolean[] listUpdated = {false};
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, Intent intent) {
                listUpdated[0] = true;
            }
        }, new android.content.IntentFilter("action_update_list"));
        click(mActivity.findViewById(R.id.reset_device_tv));
        Screens.answer(true);
        String sent = StandInCamera.getReceived(KEY).get(StandInCamera.getReceived(KEY).size() - 1);
        // Reboot goes out as SystemOperation Reboot true; the screen then finishes and tells the
        // device list to update.
        assertTrue(new JSONObject(sent).getJSONObject("IPCam").getJSONObject("SystemOperation").getBoolean("Reboot"));
        assertTrue(mActivity.isFinishing());
        assertTrue(listUpdated[0]);
    }

    @Test
    public void videoServiceOffIsConfirmedFirst() throws Exception {
        click(switchOf(row(SrcStringManager.SRC_devicesetting_video_service)));
        Screens.answer(false);
        // Cancelling the confirm leaves video service on. Confirming turns it off, and save then
        // clears both Live and Record.
        assertTrue(switchOf(row(SrcStringManager.SRC_devicesetting_video_service)).isChecked());
        click(switchOf(row(SrcStringManager.SRC_devicesetting_video_service)));
        Screens.answer(true);
        save();
        assertFalse(ipcam().getJSONObject("Feature").getBoolean("Live"));
        assertFalse(ipcam().getJSONObject("Feature").getBoolean("Record"));
    }

    @Test
    public void connectionBannerFollowsTheConnection() {
        View banner = mActivity.findViewById(R.id.alert_ll);
        Intent connecting = new Intent("ja_result_connect").putExtra("ja_key_connect_message", KEY).putExtra("ja_key_connect_state", 0);
        // Connection broadcasts for this key drive the banner: state 0 shows it and state 6 hides
        // it.
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(connecting);
        Screens.idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The same intent is reused with only the state changed.
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(connecting.putExtra("ja_key_connect_state", 6));
        Screens.idle();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void dateFormatAndPowerLineFrequencyArePickedAndSaved() throws Exception {
        click(row(SrcStringManager.SRC_devicesetting_time_set));
        click(row(SrcStringManager.SRC_deviceSetting_dateFormatter));
        // List choices open as dialog fragments tagged with the screen's class name, and entries
        // are picked by their shown label.
        Screens.pick(mActivity, "SingleSettingActivityV2", SettingUtil.getOSDDateFormat(mActivity, "DDMMYYYY"));
        assertEquals(SettingUtil.getOSDDateFormat(mActivity, "DDMMYYYY"), value(row(SrcStringManager.SRC_deviceSetting_dateFormatter)));
        click(row(SrcStringManager.SRC_devicesetting_advanced_settings));
        click(row(SrcStringManager.SRC_devSetting_acquisition));
        Screens.pick(mActivity, "SingleSettingActivityV2", "60HZ");
        save();
        assertEquals("DDMMYYYY", ipcam().getJSONObject("SystemOperation").getString("dateFormat"));
        // The label "60HZ" is saved as the number 60 at the top of IPCam, and the date format is
        // saved by its key DDMMYYYY.
        assertEquals(60, ipcam().getInt("powerLineFrequencyMode"));
    }

    @Test
    public void homeModeIsSentAtOnceAndLogged() throws Exception {
        click(row(SrcStringManager.SRC_deviceSetting_mode_select));
        Screens.pick(mActivity, "SingleSettingActivityV2", SettingUtil.getHomeMode(mActivity, "outside"));
        // Picking a home mode sends it straight away without save, closes the screen and logs it
        // as Convenient.
        assertEquals("outside", ipcam().getJSONObject("ModeSetting").getString("ConvenientSetting"));
        assertTrue(mActivity.isFinishing());
        assertEquals("outside", uploaded().get("Convenient"));
    }

    @Test
    public void recordSwitchOffTurnsBothRecordingsOff() throws Exception {
        assertNotNull(row(SrcStringManager.SRC_devicesetting_Motion_detection_management));
        click(switchOf(row(SrcStringManager.SRC_devicesetting_record_setting)));
        // Switching recording off hides the motion detection row; save then turns off both motion
        // detection and timed recording.
        assertNull(row(SrcStringManager.SRC_devicesetting_Motion_detection_management));
        save();
        assertFalse(ipcam().getJSONObject("AlarmSetting").getJSONObject("MotionDetection").getBoolean("Enabled"));
        assertFalse(ipcam().getJSONObject("TfcardManager").getBoolean("TimeRecordEnabled"));
    }

    @Test
    public void promptSoundsAndVolumeAreSetOnTheirScreens() throws Exception {
        answer(open(SrcStringManager.SRC_prompt_sounds), DeviceSettingManagerActivity.class,
                screen -> click(switchOf(Screens.row(screen, R.id.recycler_view, screen.getString(SrcStringManager.SRC_prompt_sounds)))));
        assertEquals(SettingUtil.getSwitchState(mActivity, false), value(row(SrcStringManager.SRC_prompt_sounds)));
        answer(open(SrcStringManager.SRC_devicesetting_device_volume), AudioVolumeActivity.class, screen -> {
            // The volume screen starts at the camera's level of 60, and 30 reaches
            // AudioInputVolume after save.
            assertEquals(60, ((SeekBar) screen.findViewById(R.id.input_seek_bar)).getProgress());
            ((SeekBar) screen.findViewById(R.id.input_seek_bar)).setProgress(30);
        });
        save();
        assertFalse(ipcam().getJSONObject("PromptSounds").getBoolean("Enabled"));
        assertEquals(30, ipcam().getJSONObject("ModeSetting").getJSONObject("AudioVolume").getInt("AudioInputVolume"));
    }

    @Test
    public void motionDetectionIsSetOnItsScreen() throws Exception {
        Intent started = open(SrcStringManager.SRC_devicesetting_Motion_detection_management);
        // The motion screen gets the source document as a string extra.
        assertNotNull(started.getStringExtra("remote_source_json"));
        answer(started, DeviceMotionSettingManagerActivity.class, screen -> {
            click(Screens.row(screen, R.id.recycler_view, screen.getString(SrcStringManager.SRC_alarmMessage_msgType_sensitivity)));
            // Sensitivity is picked from a list tagged with the child screen's class name.
            Screens.pick(screen, "DeviceMotionSettingManagerActivity", SettingUtil.getMotionSensitivity(screen, "high"));
        });
        save();
        assertEquals("high", ipcam().getJSONObject("AlarmSetting").getJSONObject("MotionDetection").getString("SensitivityLevel"));
    }

    @Test
    public void formattedCardIsLoggedWithTheSave() throws Exception {
        Intent started = open(SrcStringManager.SRC_devSettings_deviceStorage);
        assertEquals(TFCardSettingActivity.class.getName(), started.getComponent().getClassName());
        // RESULT_OK from the storage screen, even with no data, counts as a format and is logged
        // with the next save.
        back(started, Activity.RESULT_OK, null);
        save();
        assertEquals(1, uploaded().get("TFCardFormat"));
    }

    @Test
    public void otherRowsOpenTheirScreens() {
        // Each row's screen type is given by act_type; these are the values the screens are
        // expected to be opened with.
        assertEquals(4, open(SrcStringManager.SRC_devicesetting_Time_recording_management).getIntExtra("act_type", 0));
        click(row(SrcStringManager.SRC_devicesetting_advanced_settings));
        assertEquals(6, open(SrcStringManager.SRC_devicesetting_screen_inversion).getIntExtra("act_type", 0));
        assertEquals(5, open(SrcStringManager.SRC_devicesetting_Video_image_settings).getIntExtra("act_type", 0));
        click(row(SrcStringManager.SRC_devicesetting_password_network_setting));
        // The Wi-Fi row passes the camera ID as device_id.
        assertEquals(KEY, open(SrcStringManager.SRC_deviceSetting_Equipment_WIFI).getStringExtra("device_id"));
    }
    @Test
    public void flipScreenEditsTheMirrorOfTheDeviceDocument() throws Exception {
        click(row(SrcStringManager.SRC_devicesetting_advanced_settings));
        DeviceSettingManagerActivity screen = Robolectric.buildActivity(DeviceSettingManagerActivity.class,
                open(SrcStringManager.SRC_devicesetting_screen_inversion)).setup().get();
        Screens.idle();
        // Only mirror is tapped, so the returned document has mirror on and flip off.
        click(switchOf(Screens.row(screen, R.id.recycler_view, screen.getString(R.string.main_setting_mirror))));
        screen.onBackPressed();
        JSONObject result = new JSONObject(shadowOf(screen).getResultIntent().getStringExtra("remote_json"));
        assertTrue(result.getJSONObject("IPCam").getJSONObject("ModeSetting").getBoolean("mirrorEnabled"));
        assertFalse(result.getJSONObject("IPCam").getJSONObject("ModeSetting").getBoolean("flipEnabled"));
    }

    @Test
    public void newFirmwareIsMarkedAndTheCameraUpgraded() throws Exception {
        // The server answers from the firmware JSON file. setUp runs again after the server
        // starts, so the rebuilt screen's update check happens while it runs.
        CloudServer server = CloudServer.start("src/test/resources/com/bravora/modulemain/activity/setting/firmware.json");
        try {
            setUp();
            View red = null;
            // Polls up to 100 times, 30 ms apart, idling the looper each time so the check's reply
            // can mark the row.
            for (int i = 0; i < 100 && (red == null || red.getVisibility() != View.VISIBLE); i++) {
                Thread.sleep(30);
                Screens.idle();
                red = row(SrcStringManager.SRC_devSettings_deviceUpdate).findViewById(R.id.main_setting_item_red_iv);
            }
            assertEquals(View.VISIBLE, red.getVisibility());
            click(row(SrcStringManager.SRC_devSettings_deviceUpdate));
            Screens.answer(true);
            // Confirming the upgrade sends "upgrade" to the camera and closes the screen.
            assertTrue(StandInCamera.getReceived(KEY).contains("upgrade"));
            assertTrue(mActivity.isFinishing());
        } finally {
            server.stop();
            // The server property is cleared as well as stopping the server, so later tests do not
            // use it.
            System.clearProperty(VRCamOpenApi.SERVER_PROPERTY);
        }
    }

    @Test
    public void noFirmwareAnswerSaysTheVersionIsLatest() throws Exception {
        // The firmware lookup is pointed at a local address the test expects to fail. The screen
        // reports that as the latest version and sends no upgrade.
        System.setProperty(VRCamOpenApi.SERVER_PROPERTY, "http://127.0.0.1:1");
        try {
            click(row(SrcStringManager.SRC_devSettings_deviceUpdate));
            for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
                Thread.sleep(30);
                Screens.idle();
            }
            assertEquals(s(SrcStringManager.SRC_me_version_latest), ShadowToast.getTextOfLatestToast());
            assertFalse(StandInCamera.getReceived(KEY).contains("upgrade"));
        } finally {
            System.clearProperty(VRCamOpenApi.SERVER_PROPERTY);
        }
    }
}
