// Waits for com.bravora.commonutils.utils.protocol.DaylightSavingTimeUtil (camera part): once it is on main, move this file to
// src/test/java/com/bravora/modulemain/base/ and take GroupDisplayActivityV2(.java, _ViewBinding.java) off the pom excludes.
package com.bravora.modulemain.base;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.jagles.connect.StandInCamera;
import com.app.jagles.pojo.DeviceInfo;
import com.bravora.modulemain.R;
import com.bravora.modulemain.activity.display.GroupDisplayActivityV2;
import com.bravora.modulemain.dialog.MultiItemDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.bravora.modulemain.base.DisplayTestSupport.NVR;
import static com.bravora.modulemain.base.DisplayTestSupport.device;
import static com.bravora.modulemain.base.DisplayTestSupport.idle;
import static com.bravora.modulemain.base.DisplayTestSupport.start;
import static com.bravora.modulemain.base.SingleDisplayActivityV2Test.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GroupDisplayActivityV2Test {

    /**
     * Starts GroupDisplayActivityV2 on the NVR key with the given camera count. device() resets
     * StandInCamera first, so each test reads only its own commands from getReceived.
     */
    private static GroupDisplayActivityV2 nvr(int cameras) {
        return start(GroupDisplayActivityV2.class, device(NVR, DeviceInfo.BaseDeviceType.NVR, "admin:", cameras)).get();
    }

    @Test
    public void opensTheFirstFourCamerasOfTheNvr() {
        GroupDisplayActivityV2 activity = nvr(6);

        // getReceived lists the commands StandInCamera logged for the NVR key as strings such as
        // openVideo 0 0. Channels 0 to 3 must each appear with matching numbers.
        List<String> received = StandInCamera.getReceived(NVR);
        for (int i = 0; i < 4; i++) {
            assertTrue(received.toString(), received.contains("openVideo " + i + " " + i));
        }
        // Render indexes 4 and 5 get their own connection.
        assertTrue(received.contains("connect 4"));
        // With six cameras, the second right title button must be visible on this screen.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.common_title_right2_fl).getVisibility());
    }

    @Test
    public void theSplitPickerOffersTheModesThatFitAndAppliesTheChoice() {
        GroupDisplayActivityV2 activity = nvr(4);

        // tap comes from SingleDisplayActivityV2Test; key 12 opens a popup window whose recycler
        // lists the split modes.
        tap(activity.mDisplayFunctionControlRv, 12);
        RecyclerView list = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.wrapper_window_recycler_rv);
        // The popup's list is measured and laid out by hand so that its view holders exist for the
        // click below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        // 4 cameras: the modes 1 and 4.
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();

        assertEquals(0, activity.mJAGlDisplay.GetSplitMode());
    }

    @Test
    public void anAlarmsCompleteVideoPlaysTheAlarmsDay() {
        DeviceInfo info = device(DisplayTestSupport.SINGLE, DeviceInfo.BaseDeviceType.Single, "admin:", 1);
        // Yesterday 20:00-21:00 on the single camera (devices.json); the alarm at 20:10.
        long alarm = StandInCamera.getRecords(DisplayTestSupport.SINGLE, 0).get(2)[0] + 600;
        info.setFromType(DeviceInfo.FromType.AlertMessageList);
        info.setAlertMessageTime(alarm);
        GroupDisplayActivityV2 activity = start(GroupDisplayActivityV2.class, info).get();
        // settle() sleeps and drains the looper repeatedly, so the record search done off the main
        // thread has reported back before the checks.
        DisplayTestSupport.settle();

        assertEquals(alarm * 1000, activity.mSearchTime);
        // Subtracting the remainder rounds the alarm's milliseconds down to a whole multiple of
        // DAY_TIME_MS. The first collected record time must be that boundary of the alarm's day,
        // not the 20:00 start.
        assertEquals(alarm * 1000 - alarm * 1000 % com.bravora.modulemain.helper.display.DisplayConstants.DAY_TIME_MS, (long) activity.mRecordCollection.get(0));
    }

    @Test
    public void playbackSearchesTheChannelPickedInTheChannelDialog() {
        GroupDisplayActivityV2 activity = nvr(4);
        // Both taps press function keys on the control list; the second opens a MultiItemDialog,
        // read back as the latest dialog.
        tap(activity.mDisplayFunctionControlRv, 60);

        tap(activity.mDisplayFunctionControlRv, 69);
        MultiItemDialog dialog = (MultiItemDialog) ShadowDialog.getLatestDialog();
        // Picking position 1 and confirming should move the current camera to render index 1, with
        // the playback search then run for that channel.
        dialog.setPosition(1);
        dialog.mConfirmTv.performClick();
        idle();

        assertEquals(1, activity.mCurrentCamera.getRenderIndex());
        // Channel 1 recorded today (devices.json).
        assertEquals(1, activity.mRecordCollection.size());
    }

    @Test
    public void camerasThatDoNotConnectAreRetriedOnceThenShowTheErrorPanel() {
        DeviceInfo info = device(NVR, DeviceInfo.BaseDeviceType.NVR, "admin:", 6);
        // setOnline(false) is set before start, so each connection the screen makes fails.
        StandInCamera.setOnline(NVR, false);
        GroupDisplayActivityV2 activity = start(GroupDisplayActivityV2.class, info).get();

        assertEquals(View.VISIBLE, activity.mDisplayFloatPlayErrorLl.getVisibility());
        List<String> received = StandInCamera.getReceived(NVR);
        // Connected once, then once more before giving up.
        assertTrue(received.toString(), received.indexOf("connect 4") != received.lastIndexOf("connect 4"));
    }

    @Test
    public void aStreamThatFailsToOpenIsNamedInAToast() {
        GroupDisplayActivityV2 activity = nvr(4);

        // A hand-built open-stream result for this NVR: a negative state for connect index 2.
        Intent intent = new Intent("ja_result_open_stream_status");
        intent.putExtra("ja_key_remote_device", NVR);
        intent.putExtra("ja_key_open_stream_state", -40);
        intent.putExtra("ja_key_connect_index", 2);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        idle();

        // The toast must name the channel one-based, so index 2 shows as 3. The toast text doubles
        // as the failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("3"));
    }
}
