/*
 * Robolectric tests for the V2 per-channel settings screen of a gateway, which is loaded by class
 * name through screen(). setUp starts CloudServer, initializes OpenAPIManager and maps the
 * work-mode and PIR schedule routes. It also records every local broadcast with action
 * action_update_list or delete_channel in mBroadcasts, and tearDown stops the server. Each test
 * takes a fresh gateway (which resets StandInCamera), opens one channel and drives the list
 * through GatewayTests. It then checks toasts, the broadcasts, and what StandInCamera received or
 * now holds. Tests that rename log in first and put the token into UserCache.
 */
package com.bravora.modulemain.activity.setting;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.app.jagles.connect.StandInCamera;
import com.app.jagles.pojo.DeviceInfo;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.RouteTable;
import com.chenenyu.router.Router;
import com.dalvafen.cloudserver.CloudServer;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.user.LoginUserInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GatewayChannelSettingActivityV2Test {

    private CloudServer mServer;
    private DeviceInfo mGateway;
    private Activity mActivity;
    private RecyclerView mList;
    /**
     * The receiver from setUp appends here in arrival order, so get(0) is the first matching
     * broadcast; JUnit makes a new test instance, and so a new list, for each test.
     */
    private final List<Intent> mBroadcasts = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Paired with mServer.stop() in tearDown, so every test has its own running server.
        mServer = CloudServer.start();
        OpenAPIManager.instance(RuntimeEnvironment.getApplication());
        // Maps the two routes that workModeAndPirScheduleAreSavedToTheChannel taps into, keyed by
        // fully qualified class names.
        Router.handleRouteTable(new RouteTable() {
            @Override
            public void handle(Map<String, Class<?>> map) {
                map.put("com.bravora.modulemain.activity.setting.WorkModeActivity", WorkModeActivity.class);
                map.put("com.bravora.modulemain.activity.setting.PIRScheduleActivity", PIRScheduleActivity.class);
            }
        });
        IntentFilter filter = new IntentFilter("action_update_list");
        filter.addAction("delete_channel");
        // Registered on the application's LocalBroadcastManager, so broadcasts sent through that
        // same manager by the screen reach mBroadcasts.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                mBroadcasts.add(intent);
            }
        }, filter);
        // gateway() resets StandInCamera, so each test starts from the same documents; a test may
        // change mGateway's camera list before calling open().
        mGateway = GatewayTests.gateway();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private void open(int channel) {
        Intent intent = new Intent().putExtra("device_info", mGateway).putExtra("device_channel", channel);
        mActivity = Robolectric.buildActivity(screen(), intent).setup().get();
        // Idling runs work posted during setup before the list is looked up.
        GatewayTests.idle();
        mList = mActivity.findViewById(R.id.recycler_view);
    }

    /** The screen is named, not linked, while it is out of the build. */
    @SuppressWarnings("unchecked")
    private static Class<Activity> screen() {
        try {
            return (Class<Activity>) Class.forName("com.bravora.modulemain.activity.setting.GatewayChannelSettingActivityV2");
        } catch (ClassNotFoundException e) {
            // If the class cannot be loaded, the test fails with an AssertionError that wraps the
            // ClassNotFoundException, so screen() needs no throws clause.
            throw new AssertionError(e);
        }
    }

    private String text(int id) {
        return mActivity.getString(id);
    }

    private void login() throws Exception {
        // A one-slot array lets the anonymous listener hand the token out, because captured locals
        // must be effectively final.
        final String[] token = new String[1];
        OpenAPIManager.getInstance().getUserController().login("demo@example.com", "demo123", LoginUserInfo.class,
                new JAResultListener<Integer, LoginUserInfo>() {
                    @Override
                    public void onResultBack(Integer code, LoginUserInfo info, IOException e) {
                        token[0] = info.getAccess_token();
                    }
                });
        // The reply comes on another thread, so waitFor polls: it idles the main looper, sleeps 20
        // ms and fails after 10 seconds.
        GatewayTests.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return token[0] != null;
            }
        });
        // The token is put in UserCache for the requests the screen makes later.
        UserCache.getInstance().setAccessToken(token[0]);
    }

    private void rename(String name) {
        EditText edit = GatewayTests.row(mList, text(SrcStringManager.SRC_device_nick_designation)).findViewById(R.id.main_setting_item_edt);
        edit.setText(name);
        // This screen saves through the title bar's right-hand area, whereas the info screen
        // submits when it is left.
        GatewayTests.click(mActivity.findViewById(R.id.common_title_right_fl));
    }

    private JSONObject channelDoc() throws Exception {
        // Fetched anew on every call, so it reflects what a save has just written to channel 1.
        return StandInCamera.getDocument(GatewayTests.KEY, 1).getJSONObject("IPCam");
    }

    @Test
    public void renameGoesToTheCloudThenToTheGateway() throws Exception {
        login();
        open(1);
        // Channel 1 starts with NAMES[1], "Yard", in the edit field.
        assertEquals("Yard", GatewayTests.item(mList, text(SrcStringManager.SRC_device_nick_designation)).getEditContent());
        rename("Porch");
        // The screen finishes after asynchronous work, so the test polls instead of asserting
        // right after the tap.
        GatewayTests.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mActivity.isFinishing();
            }
        });
        // The first action_update_list broadcast carries the new name and channel 1, the same
        // shape that GatewaySettingActivityV2Test sends by hand.
        assertEquals("Porch", mBroadcasts.get(0).getStringExtra("update_device_name"));
        assertEquals(1, mBroadcasts.get(0).getIntExtra("update_channel", -1));
        // The last command received must be a SetChannel that names channel 1; sent is passed as
        // the message, so a failure shows it.
        String sent = StandInCamera.getReceived(GatewayTests.KEY).get(StandInCamera.getReceived(GatewayTests.KEY).size() - 1);
        assertTrue(sent, sent.contains("\"SetChannel\"") && sent.contains("\"ChannelList\":\"1\""));
    }

    @Test
    public void badNamesAndUnknownCamerasAreRefused() throws Exception {
        login();
        // Channel 1 now holds camera id 999, outside the 11..14 the cloud holds for the gateway,
        // so the valid rename below ends in the save-failed toast.
        mGateway.getCameraList().set(1, GatewayTests.camera(999, "Yard", 1));
        open(1);
        // Each rename taps save; a single space is refused as empty.
        rename(" ");
        assertEquals(text(SrcStringManager.SRC_channel_name_be_empty), GatewayTests.toast());
        // The field takes 30 characters; 16 outside ASCII count as 32 places.
        rename("通道通道通道通道通道通道通道通道");
        assertEquals(text(SrcStringManager.SRC_devSetting_name_length_not_more_than_15), GatewayTests.toast());
        // A valid name passes the local checks, and the test waits for the asynchronous failure
        // toast.
        rename("Porch");
        GatewayTests.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(SrcStringManager.SRC_setting_save_failed).equals(GatewayTests.toast());
            }
        });
        assertFalse(mActivity.isFinishing());
        // None of the three attempts sent a broadcast, and the screen stays open.
        assertTrue(mBroadcasts.isEmpty());
    }

    @Test
    public void deleteChannelAfterConfirming() throws Exception {
        // This test does not log in; the outcome is read from the toast, a broadcast and
        // StandInCamera's gateway document.
        open(1);
        GatewayTests.click(mActivity.findViewById(R.id.reset_device_tv));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the latest AlertDialog starts the delete.
        GatewayTests.click(dialog.confirmBtn);

        assertEquals(text(SrcStringManager.SRC_devSetting_delete_channelDevice_success), GatewayTests.toast());
        assertTrue(mActivity.isFinishing());
        assertEquals(1, mBroadcasts.get(0).getIntExtra("key_delete_channel", -1));
        // Entry 1 of ChannelInfo in the gateway document (index -1) has Enabled false after the
        // delete.
        assertFalse(StandInCamera.getDocument(GatewayTests.KEY, -1).getJSONObject("IPCam").getJSONArray("ChannelInfo").getJSONObject(1).getBoolean("Enabled"));
    }

    @Test
    public void failedDeleteTellsTheUser() throws Exception {
        open(1);
        // With OPTION_FAILED set for the gateway key, the test expects the setup-failed toast, no
        // finish and a closed dialog.
        StandInCamera.setSetOption(GatewayTests.KEY, StandInCamera.OPTION_FAILED);
        GatewayTests.click(mActivity.findViewById(R.id.reset_device_tv));
        GatewayTests.click(((AlertDialog) ShadowDialog.getLatestDialog()).confirmBtn);

        assertEquals(text(SrcStringManager.SRC_deviceSetting_setupFail), GatewayTests.toast());
        assertFalse(mActivity.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void outdatedFirmwareIsUpgradedAndLatestIsSaidSo() throws Exception {
        open(1);
        String row = text(SrcStringManager.SRC_devSettings_deviceUpdate);
        // Channel 1 shows a red icon on the update row; confirming the dialog sends
        // "upgradeChannel 1" and closes the screen.
        assertTrue(GatewayTests.item(mList, row).isRedIcon());
        GatewayTests.click(GatewayTests.row(mList, row));
        GatewayTests.click(((AlertDialog) ShadowDialog.getLatestDialog()).confirmBtn);
        assertTrue(StandInCamera.getReceived(GatewayTests.KEY).contains("upgradeChannel 1"));
        assertTrue(mActivity.isFinishing());

        // open replaces mActivity and mList, so channel 0 is checked in a new activity; the
        // latest-version toast arrives after asynchronous work, hence the polling.
        open(0);
        GatewayTests.click(GatewayTests.row(mList, row));
        GatewayTests.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(SrcStringManager.SRC_me_version_latest).equals(GatewayTests.toast());
            }
        });
    }

    @Test
    public void workModeAndPirScheduleAreSavedToTheChannel() throws Exception {
        open(1);
        GatewayTests.click(GatewayTests.row(mList, text(SrcStringManager.SRC_devicesetting_operate_mode)));
        // The work-mode screen is not run: its start intent is read, showing mode 0, and a result
        // with work_mode 1 is fed back.
        Intent work = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(0, work.getIntExtra("work_mode", -1));
        shadowOf(mActivity).receiveResult(work, Activity.RESULT_OK, new Intent().putExtra("work_mode", 1));
        // Work mode 1 is shown with the low-power battery label.
        assertEquals(text(SrcStringManager.SRC_devicesetting_battery_low_power),
                GatewayTests.item(mList, text(SrcStringManager.SRC_devicesetting_operate_mode)).getContent());

        GatewayTests.idle();
        GatewayTests.click(GatewayTests.row(mList, text(SrcStringManager.SRC_deviceSetting_Alarm_Settings)));
        Intent pirIntent = shadowOf(mActivity).getNextStartedActivity();
        // The PIR screen is built from the intent the settings screen started, so it gets the same
        // extras.
        PIRScheduleActivity pir = Robolectric.buildActivity(PIRScheduleActivity.class, pirIntent).setup().get();
        RecyclerView hours = pir.findViewById(R.id.hour_indicate_rv);
        // Without measure and layout the hour list has no view holders, and
        // findViewHolderForAdapterPosition(0) would return null.
        hours.measure(0, 0);
        hours.layout(0, 0, 480, 400);
        GatewayTests.click(hours.findViewHolderForAdapterPosition(0).itemView);
        GatewayTests.click(pir.findViewById(R.id.common_title_right_fl));
        // The PIR screen's result code and intent are handed back by hand, as if it had returned.
        shadowOf(mActivity).receiveResult(pirIntent, shadowOf(pir).getResultCode(), shadowOf(pir).getResultIntent());

        GatewayTests.idle();
        // One save writes both edits into channel 1's document, Mode "lowPowerMode" and the first
        // Schedule value, and then the screen finishes.
        GatewayTests.click(mActivity.findViewById(R.id.common_title_right_fl));
        assertEquals("lowPowerMode", channelDoc().getJSONObject("WorkMode").getString("Mode"));
        assertEquals(0xFFFFFE, channelDoc().getJSONObject("AlarmSetting").getJSONObject("PIRSetting").getJSONArray("Schedule").getInt(0));
        assertTrue(mActivity.isFinishing());
    }
}
