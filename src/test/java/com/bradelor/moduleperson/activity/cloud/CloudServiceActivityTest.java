/*
 * Robolectric tests for CloudServiceActivity, which shows one channel of a device with its package
 * and an upload switch, checked against a CloudServer and a StandInCamera. open passes the device
 * and channel and runs setup; frontDoor describes the FRONT_DOOR gateway with only channel 0's
 * upload slot set by the caller. uploading reads the camera's OsscloudSetting Upload entry, so
 * tests see what actually reached the camera. The switch tests check that a change reaches the
 * server before the camera, and that a camera failing to stop leaves the server at state 0 without
 * a new bind.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;

import com.app.jagles.connect.JAConnector;
import com.app.jagles.connect.StandInCamera;
import com.app.jagles.pojo.DeviceInfo;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.commonutils.utils.protocol.DeviceProtocolUtil;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.cloudserver.CloudServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static com.bradelor.moduleperson.activity.cloud.CloudTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J3: one channel's cloud service and its upload switch, against the server and the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudServiceActivityTest {

    private CloudServer mServer;
    /**
     * Kept so a test can pause the activity it opened before the test ends.
     */
    private ActivityController<CloudServiceActivity> mController;
    private CloudServiceActivity mActivity;

    @Before
    public void setUp() {
        mServer = start();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private void open(DeviceInfo info, int channel) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudServiceActivity.class)
                .putExtra("INTENT_INFO", info).putExtra("INTENT_CHANNEL", channel);
        mController = Robolectric.buildActivity(CloudServiceActivity.class, intent).setup();
        mActivity = mController.get();
    }

    private DeviceInfo frontDoor(int uploadOnChannel0) {
        // uploadOnChannel0 fills the first slot of the last array; tests pass 1 when the camera is
        // already uploading on channel 0.
        return device(FRONT_DOOR, GATEWAY_CAMERA, "", new int[]{101, 0, 103, 0}, new int[]{uploadOnChannel0, 0, 0, 0});
    }

    private void waitSwitchShown() {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return visible(mActivity.mCloudSwitchSbtn);
            }
        });
    }

    private boolean uploading(int channel) throws Exception {
        // Reads the camera's document rather than the activity's view, and throws if the Upload
        // path is absent.
        JSONObject doc = StandInCamera.getDocument(GATEWAY_CAMERA, -1);
        return doc.getJSONObject("IPCam").getJSONObject("OsscloudSetting").getJSONArray("Upload").getJSONObject(channel).getBoolean("Enabled");
    }

    @Test
    public void periodExpiryTipAndStoreLinks() {
        // Channel 2 brings up the expiry alert with SRC_cloud_tips_text_3 and shows the expiry
        // tip.
        open(frontDoor(0), 2);
        AlertDialog dialog = waitForAlert();
        assertEquals(mActivity.getString(SrcStringManager.SRC_cloud_tips_text_3), dialog.contentTv.getText().toString());
        assertTrue(visible(mActivity.mExpireTipTv));
        // Confirming starts the store with tag 4, channel 2 and a count of four channels; the
        // order row then starts it with tag 2 and the device id.
        click(dialog.confirmBtn);
        Intent renew = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(CloudStoreActivity02.class.getName(), renew.getComponent().getClassName());
        assertEquals(4, renew.getIntExtra("INTENT_TAG", 0));
        assertEquals(2, renew.getIntExtra("INTENT_CHANNEL", -1));
        assertEquals(4, renew.getIntExtra("INTENT_CHANNEL_COUNT", 0));

        click(mActivity.mCloudOrderLl);
        Intent orders = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(2, orders.getIntExtra("INTENT_TAG", 0));
        assertEquals(FRONT_DOOR, orders.getStringExtra("INTENT_ESEEID"));
    }

    @Test
    public void switchOnBindsOnTheServerThenTheCamera() throws Exception {
        open(frontDoor(0), 0);
        // Once the switch shows, the expiry tip is hidden and the camera has been asked for
        // GetUpload.
        waitSwitchShown();
        assertFalse(visible(mActivity.mExpireTipTv));
        assertTrue(StandInCamera.getReceived(GATEWAY_CAMERA).toString().contains("GetUpload"));

        // Switching on ends in the PIR alert, by which point the server state is 1 and channel 0
        // is uploading on the camera.
        click(mActivity.mCloudSwitchSbtn);
        AlertDialog dialog = waitForAlert();
        // Channel 1 of the gateway is a battery camera with its PIR armed.
        assertEquals(String.format(mActivity.getString(SrcStringManager.SRC_cloud_deployment_off_prompt), "1"), dialog.contentTv.getText().toString());
        assertEquals(1, mServer.getCloud(101).get("state").getAsInt());
        assertTrue(uploading(0));

        // Going back returns RESULT_OK with hasSwitch set to true.
        mActivity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(mActivity).getResultCode());
        assertTrue(shadowOf(mActivity).getResultIntent().getBooleanExtra("hasSwitch", false));
    }

    /** Opens the Front door's channel 0 while its camera uploads to the cloud. */
    private void openWhileUploading() throws Exception {
        // Sets channel 0 uploading directly on the camera and disconnects, so the activity opens
        // on a channel that is already uploading.
        JAConnector.connectDevice(GATEWAY_CAMERA, GATEWAY_CAMERA, "", 0, 0);
        JAConnector.sendDeviceData(GATEWAY_CAMERA, 0, DeviceProtocolUtil.getString(DeviceProtocolUtil.CMD_SET_CLOUD_UPLOAD, true, 1, new int[]{0}, "", "admin", "", new int[]{1}));
        JAConnector.disconnectDevice(GATEWAY_CAMERA, 0);
        open(frontDoor(1), 0);
        waitSwitchShown();
    }

    @Test
    public void switchOffAfterConfirmation() throws Exception {
        openWhileUploading();
        assertTrue(mActivity.mCloudSwitchSbtn.isChecked());
        // Showing the state the channel has asks nothing of the server or the camera.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(1, mServer.getCloud(101).get("state").getAsInt());

        // Switching off first asks for confirmation with SRC_cloud_tips_text_2; once confirmed,
        // the server state drops to 0 and the camera stops uploading.
        click(mActivity.mCloudSwitchSbtn);
        AlertDialog confirm = waitForAlert();
        assertEquals(mActivity.getString(SrcStringManager.SRC_cloud_tips_text_2), confirm.contentTv.getText().toString());
        click(confirm.confirmBtn);
        // The condition checks the latest dialog's text, because the confirmation dialog is also
        // an AlertDialog.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                        && ((AlertDialog) ShadowDialog.getLatestDialog()).contentTv.getText().toString().equals(mActivity.getString(SrcStringManager.SRC_cloud_suspended_auto_upload_video));
            }
        });
        assertEquals(0, mServer.getCloud(101).get("state").getAsInt());
        assertFalse(uploading(0));
    }

    @Test
    public void failedEnableOnAChannelWithoutPackagePutsTheSwitchBack() {
        // Channel 1 has no package, so enabling fails; after the failure alert is dismissed, the
        // switch is unchecked again and the alert is gone.
        open(frontDoor(0), 1);
        waitSwitchShown();
        click(mActivity.mCloudSwitchSbtn);
        AlertDialog failed = waitForAlert();
        assertEquals(mActivity.getString(SrcStringManager.SRC_cloud_auto_upload_failure), failed.contentTv.getText().toString());
        click(failed.confirmBtn);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(mActivity.mCloudSwitchSbtn.isChecked());
        assertFalse(failed.isShowing());
    }

    @Test
    public void offlineCameraCannotUpload() {
        // With the camera offline, the tips text reports the connection failure and the switch
        // stays hidden.
        StandInCamera.setOnline(GATEWAY_CAMERA, false);
        open(frontDoor(0), 0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mActivity.mCloudSwitchTipsTv.getText().toString().equals(mActivity.getString(SrcStringManager.SRC_cloud_connection_failed_upload_video));
            }
        });
        assertFalse(visible(mActivity.mCloudSwitchSbtn));
    }

    @Test
    public void channelPickerSwitchesOrOffersThePurchase() {
        open(frontDoor(0), 0);
        waitSwitchShown();
        // Picker child 1 is a channel that needs a purchase, so it offers the store with tag 1 and
        // the device id.
        click(mActivity.mChannelChooseRl);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) mActivity.getSupportFragmentManager().findFragmentByTag("SelectListFragment");
        click(((ViewGroup) picker.getView()).getChildAt(1));
        AlertDialog buy = waitForAlert();
        assertEquals(mActivity.getString(SrcStringManager.SRC_Cloud_storage_service_channel_purchase_prompt), buy.contentTv.getText().toString());
        click(buy.confirmBtn);
        Intent store = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(1, store.getIntExtra("INTENT_TAG", 0));
        assertEquals(FRONT_DOOR, store.getStringExtra("INTENT_ESEEID"));

        // Picker child 2 switches to the third channel, shown as channel 3, and moves the camera
        // connection from channel 0 to channel 2.
        click(mActivity.mChannelChooseRl);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        picker = (DialogFragment) mActivity.getSupportFragmentManager().findFragmentByTag("SelectListFragment");
        click(((ViewGroup) picker.getView()).getChildAt(2));
        assertEquals(mActivity.getString(SrcStringManager.SRC_channel) + 3, mActivity.mChannelTv.getText().toString());
        assertTrue(StandInCamera.isConnected(GATEWAY_CAMERA, 2));
        assertFalse(StandInCamera.isConnected(GATEWAY_CAMERA, 0));
    }

    @Test
    public void withoutDeviceInfoTheScreenCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudServiceActivity.class).putExtra("INTENT_CHANNEL", 0);
        // With no device info, create alone already finishes the activity; destroy ends the
        // half-built lifecycle.
        ActivityController<CloudServiceActivity> controller = Robolectric.buildActivity(CloudServiceActivity.class, intent).create();
        assertTrue(controller.get().isFinishing());
        controller.destroy();
    }

    @Test
    public void withoutExtrasTheScreenCloses() {
        ActivityController<CloudServiceActivity> controller = Robolectric.buildActivity(CloudServiceActivity.class).create();
        assertTrue(controller.get().isFinishing());
        controller.destroy();
    }

    @Test
    public void aCameraThatFailsToStopGetsNoBindRequestBack() throws Exception {
        openWhileUploading();
        // The camera now fails set requests, so the stop after confirmation fails and the
        // try-again alert is shown.
        StandInCamera.setSetOption(GATEWAY_CAMERA, StandInCamera.OPTION_FAILED);
        click(mActivity.mCloudSwitchSbtn);
        click(waitForAlert().confirmBtn);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                        && ((AlertDialog) ShadowDialog.getLatestDialog()).contentTv.getText().toString().equals(mActivity.getString(SrcStringManager.SRC_cloud_suspended_auto_upload_video_try_again));
            }
        });
        // The sleep and idle give any late bind request time to reach the server before the check
        // that the state is still 0.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, mServer.getCloud(101).get("state").getAsInt());
        mController.pause();
    }
}
