/*
 * Opens DemoDisplayActivity for demo devices and checks three behaviours: a panorama type starts
 * in its scene with some function keys and panels removed, a display mode changed in one visit is
 * restored in the next, and leaving sends the local broadcast action_update_demo and finishes.
 * Each start goes through DisplayTestSupport.start. That helper re-enables clicks, launches with
 * the device as the _device_info extra and drains the main looper.
 */
package com.bravora.modulemain.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.app.jagles.pojo.DeviceInfo;
import com.bravora.modulemain.R;
import com.bravora.modulemain.activity.display.DemoDisplayActivity;
import com.bravora.modulemain.adapter.DisplayFunctionRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static com.bravora.modulemain.base.DisplayTestSupport.SINGLE;
import static com.bravora.modulemain.base.DisplayTestSupport.device;
import static com.bravora.modulemain.base.DisplayTestSupport.idle;
import static com.bravora.modulemain.base.DisplayTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DemoDisplayActivityTest {

    /**
     * Builds a one-camera single device through device(), which also resets StandInCamera. It then
     * sets the given type and marks the device as coming from the demo list in place of the device
     * list.
     */
    private static DeviceInfo demo(int deviceType) {
        DeviceInfo info = device(SINGLE, DeviceInfo.BaseDeviceType.Single, "admin:", 1);
        info.setDeviceType(deviceType);
        info.setFromType(DeviceInfo.FromType.DemoList);
        return info;
    }

    /**
     * Collects the key of each adapter item in order, so a test can ask whether a function is
     * offered at all.
     */
    private static List<Integer> keys(DisplayFunctionRecyclerAdapter adapter) {
        List<Integer> keys = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            keys.add(adapter.getData().get(i).getKey());
        }
        return keys;
    }

    @Test
    public void aPanoramaDemoStartsInItsSceneWithoutTheHiddenKeys() {
        // Bit 4 of the device type: a 180 camera.
        ActivityController<DemoDisplayActivity> controller = start(DemoDisplayActivity.class, demo(0x10));
        DemoDisplayActivity activity = controller.get();

        // A panorama scene starts in display mode 1 on a down wall.
        assertEquals(1, activity.mCurrentCache.getDisplayMode());
        assertEquals(BasePlayActivityV2.WallMode.down.ordinal(), activity.mCurrentCache.getSetupMode());
        assertFalse(keys(activity.mUsualAdapter).contains(60));
        assertFalse(keys(activity.mUsualAdapter).contains(6));
        assertFalse(keys(activity.mLandMainAdapter).contains(16));
        assertFalse(keys(activity.mLandMainAdapter).contains(7));
        // Besides the missing keys, the minor function panel and the second right title button
        // stay hidden for this type.
        assertFalse(activity.mMinorFunctionPanel.isVisible());
        assertFalse(activity.findViewById(R.id.common_title_right2_fl).isShown());
    }

    @Test
    public void theDisplayModeChosenIsFoundAgainOnTheNextVisit() {
        ActivityController<DemoDisplayActivity> controller = start(DemoDisplayActivity.class, demo(0x04));
        DemoDisplayActivity activity = controller.get();
        // The panorama display key steps the mode on: 1 -> 2.
        activity.onFunctionViewClicked(null, activity.mFunctionViewHelper.getFunctionView(39), 0);
        // The first activity is fully torn down before the second start, so the mode can only come
        // back from what the first visit saved, not from a live instance.
        controller.pause().stop().destroy();

        // Type 0x04 is used both times so the second visit opens the same demo device.
        activity = start(DemoDisplayActivity.class, demo(0x04)).get();
        assertEquals(2, activity.mCurrentCache.getDisplayMode());
    }

    @Test
    public void leavingTellsTheDemoListToRefreshItsThumbnail() {
        DemoDisplayActivity activity = start(DemoDisplayActivity.class, demo(0)).get();
        final List<String> actions = new ArrayList<>();
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                actions.add(intent.getAction());
            }
        }, new IntentFilter("action_update_demo"));

        activity.findViewById(R.id.common_title_back_fl).performClick();
        // LocalBroadcastManager posts delivery to the main looper, so the receiver sees nothing
        // until idle() drains it.
        idle();

        // Exactly one action is expected, so a second send on the way out would also fail the
        // test.
        assertEquals(1, actions.size());
        assertTrue(activity.isFinishing());
    }
}
