/*
 * Robolectric tests for CloudRebindActivity, opened with a target device, a package list built
 * from ids and an empty list of other devices. open fills those three extras, sets the activity up
 * and idles the main looper so the package rows are laid out; check clicks one row's iv_check box
 * and idles again so the button and title reflect it. One test moves package 102 onto a gateway
 * channel and checks the server record, the camera's upload flag and that the screen closes. The
 * other checks the cap on checked packages and the alert shown when the server refuses a move.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;

import com.app.jagles.connect.StandInCamera;
import com.app.jagles.pojo.DeviceInfo;
import com.bradelor.moduleperson.R;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.cloudserver.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static com.bradelor.moduleperson.activity.cloud.CloudTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J6: free packages moved onto the channels of a device.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudRebindActivityTest {

    private CloudServer mServer;

    @Before
    public void setUp() {
        mServer = start();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private CloudRebindActivity open(DeviceInfo info, String... packageIds) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudRebindActivity.class)
                .putExtra("INTENT_INFO", info)
                .putExtra("INTENT_SERVICE_INFO_LIST", packages(packageIds))
                .putExtra("INTENT_OFFLIEN_DEVICE_INFO", (Serializable) new ArrayList<DeviceInfo>());
        CloudRebindActivity activity = Robolectric.buildActivity(CloudRebindActivity.class, intent).setup().get();
        // Runs the posted list work so rows can be found by adapter position straight after open
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void check(CloudRebindActivity activity, int row) {
        click(activity.mRecyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_check));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void movesAPackageOntoTheChosenChannel() throws Exception {
        DeviceInfo frontDoor = device(FRONT_DOOR, GATEWAY_CAMERA, "", new int[]{101, 0, 103, 0}, new int[]{1, 0, 1, 0});
        final CloudRebindActivity activity = open(frontDoor, "102");
        // Nothing is checked yet, so the rebind button starts disabled.
        assertFalse(activity.mRebindBtn.isEnabled());
        check(activity, 0);
        assertTrue(activity.mRebindBtn.isEnabled());

        // The gateway has several channels, so a channel picker opens; clicking child 1 and then
        // the last child puts the package on channel 1, as the server record below shows.
        click(activity.mRebindBtn);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup picker = (ViewGroup) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CheckChannelFragment")).getView();
        click(picker.getChildAt(1));
        click(picker.getChildAt(picker.getChildCount() - 1));

        AlertDialog dialog = waitForAlert();
        // Channel 2 of the gateway is a battery camera with its PIR armed.
        assertEquals(String.format(activity.getString(SrcStringManager.SRC_cloud_deployment_off_prompt), "2"), dialog.contentTv.getText().toString());
        // Package 102 now belongs to FRONT_DOOR, channel 1, state 1, and the camera's Upload entry
        // at index 1 is enabled.
        assertEquals(FRONT_DOOR, mServer.getCloud(102).get("eseeid").getAsString());
        assertEquals(1, mServer.getCloud(102).get("channel").getAsInt());
        assertEquals(1, mServer.getCloud(102).get("state").getAsInt());
        assertTrue(StandInCamera.getDocument(GATEWAY_CAMERA, -1).getJSONObject("IPCam").getJSONObject("OsscloudSetting")
                .getJSONArray("Upload").getJSONObject(1).getBoolean("Enabled"));

        // No free package is left and there is no other device: the screen closes.
        click(dialog.confirmBtn);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    @Test
    public void checksNoMoreThanTheFreeChannelsAndReportsAFailedMove() {
        DeviceInfo garden = device(GARDEN, SINGLE_CAMERA, "", new int[]{0}, new int[]{0});
        // Package 101 is bound to FRONT_DOOR and 102 is free here; GARDEN has one channel.
        CloudRebindActivity activity = open(garden, "101", "102");
        check(activity, 0);
        // The second check is not counted: the title still reports one chosen package, the number
        // of GARDEN's free channels.
        check(activity, 1);
        assertEquals(String.format(activity.getString(SrcStringManager.SRC_chosen_number), 1),
                ((android.widget.TextView) activity.findViewById(R.id.common_title_tv)).getText().toString());

        // Package 101 is bound to another device: the server refuses it.
        click(activity.mRebindBtn);
        // The server refuses 101, so the migration failure alert shows and the package stays on
        // FRONT_DOOR.
        AlertDialog dialog = waitForAlert();
        assertEquals(activity.getString(SrcStringManager.SRC_cloud_migration_fail_prompt), dialog.contentTv.getText().toString());
        assertEquals(FRONT_DOOR, mServer.getCloud(101).get("eseeid").getAsString());
    }
}
