/*
 * Robolectric tests for CloudOfflineRebindActivity, which lists the devices passed as other
 * devices and moves their checked packages onto the device in INTENT_INFO. setUp starts the server
 * and opens GARDEN, a single camera with no package, as the target, with FRONT_DOOR as the other
 * device, holding packages 101 and 103, and taps row 0 to expand it. tap idles the main looper
 * before and after each click, so the rows exist when looked up and the click's posted work has
 * run afterwards. Results are read straight from the server's package records.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;

import com.app.jagles.pojo.DeviceInfo;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import static com.bradelor.moduleperson.activity.cloud.CloudTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J7: packages moved from another device onto this one.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudOfflineRebindActivityTest {

    private CloudServer mServer;
    /**
     * Reassigned by the third test, which opens its own activity with the two devices' roles
     * swapped.
     */
    private CloudOfflineRebindActivity mActivity;

    @Before
    public void setUp() {
        mServer = start();
        ArrayList<DeviceInfo> others = new ArrayList<>();
        // The same FRONT_DOOR arrays as in the other cloud tests, where packages 101 and 103 sit
        // on its first and third channels.
        others.add(device(FRONT_DOOR, GATEWAY_CAMERA, "", new int[]{101, 0, 103, 0}, new int[]{1, 0, 1, 0}));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudOfflineRebindActivity.class)
                .putExtra("INTENT_INFO", device(GARDEN, SINGLE_CAMERA, "", new int[]{0}, new int[]{0}))
                .putExtra("INTENT_OFFLIEN_DEVICE_INFO", others);
        mActivity = Robolectric.buildActivity(CloudOfflineRebindActivity.class, intent).setup().get();
        // Every test starts from FRONT_DOOR expanded, so rows 1 and 2 exist.
        tap(0);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /** Rows: the device (expanded by the first click), then its channels 1 and 3. */
    private void tap(int row) {
        // The first idle lets the RecyclerView lay out so the view holder lookup is not null; the
        // second runs what the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        click(mActivity.mDeviceRv.findViewHolderForAdapterPosition(row).itemView);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void movesTheCheckedPackageAndSwitchesUploadOn() {
        // Checking both channel rows enables the rebind button; the tips alert follows, package
        // 101 now sits on GARDEN with state 1, and 103 is unchanged.
        tap(1);
        tap(2);
        assertTrue(mActivity.mRebindBtn.isEnabled());
        click(mActivity.mRebindBtn);

        AlertDialog dialog = waitForAlert();
        assertEquals(mActivity.getString(SrcStringManager.SRC_cloud_tips_text_8), dialog.contentTv.getText().toString());
        assertEquals(GARDEN, mServer.getCloud(101).get("eseeid").getAsString());
        assertEquals(1, mServer.getCloud(101).get("state").getAsInt());
        // The only picked channel is 1: channel 3 was over the one free channel of this device.
        assertEquals(FRONT_DOOR, mServer.getCloud(103).get("eseeid").getAsString());

        // Confirming the alert finishes the screen, after the click returns, hence the wait.
        click(dialog.confirmBtn);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mActivity.isFinishing();
            }
        });
    }

    @Test
    public void aPromotionPackageCannotMove() {
        // Only row 2, package 103, is checked; the move is refused with the promotion-package
        // toast and 103 stays on FRONT_DOOR.
        tap(2);
        click(mActivity.mRebindBtn);
        final String text = mActivity.getString(SrcStringManager.SRC_cloud_migration_cannot_promotion_package);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(FRONT_DOOR, mServer.getCloud(103).get("eseeid").getAsString());
    }

    @Test
    public void aDeviceWithChannelsLeftKeepsTheScreenAndDropsTheMovedRows() {
        // Package 102 is bound to GARDEN first, so GARDEN is the other device here and FRONT_DOOR
        // the target.
        bind(GARDEN, 102, 0);
        ArrayList<DeviceInfo> others = new ArrayList<>();
        others.add(device(GARDEN, SINGLE_CAMERA, "", new int[]{102}, new int[]{0}));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudOfflineRebindActivity.class)
                .putExtra("INTENT_INFO", device(FRONT_DOOR, GATEWAY_CAMERA, "", new int[]{101, 0, 103, 0}, new int[]{1, 0, 1, 0}))
                .putExtra("INTENT_OFFLIEN_DEVICE_INFO", others);
        ActivityController<CloudOfflineRebindActivity> controller = Robolectric.buildActivity(CloudOfflineRebindActivity.class, intent).setup();
        mActivity = controller.get();
        tap(0);
        tap(1);
        click(mActivity.mRebindBtn);
        // The multi-channel target brings up the CheckChannelFragment picker; clicking child 1 and
        // then the last child leads to the confirmation alert.
        ViewGroup picker = (ViewGroup) ((DialogFragment) mActivity.getSupportFragmentManager().findFragmentByTag("CheckChannelFragment")).getView();
        click(picker.getChildAt(1));
        click(picker.getChildAt(picker.getChildCount() - 1));

        click(waitForAlert().confirmBtn);
        // After confirming, the moved rows are dropped until the list is empty, while the screen
        // stays open and 102 now belongs to FRONT_DOOR.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mActivity.mDeviceRv.getChildCount() == 0;
            }
        });
        assertEquals(FRONT_DOOR, mServer.getCloud(102).get("eseeid").getAsString());
        assertFalse(mActivity.isFinishing());
        // This activity was built here rather than in setUp, so its lifecycle is ended here.
        controller.pause().stop().destroy();
    }
}
