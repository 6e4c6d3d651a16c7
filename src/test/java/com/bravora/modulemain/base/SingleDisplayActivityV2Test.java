/*
 * Robolectric tests of SingleDisplayActivityV2 for one device built by DisplayTestSupport. They
 * cover the connection and stream commands recorded by StandInCamera, the error panel shown when
 * the password is wrong, a key whose pressed state is shared between the two bars, the ratio key,
 * and the playback panel. The tap helper simulates the user pressing a key on a function bar and
 * is also used by PtzControlTest.
 */
package com.bravora.modulemain.base;

import android.view.View;

import com.app.jagles.connect.StandInCamera;
import com.app.jagles.pojo.DeviceInfo;
import com.bravora.modulemain.activity.display.SingleDisplayActivityV2;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.DisplayFunctionRecyclerAdapter;
import com.bravora.modulemain.dialog.PlayErrorHelpDialog;
import com.bravora.modulemain.pojo.FunctionViewInfo;
import com.bravora.modulesrc.SrcStringManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.bravora.modulemain.base.DisplayTestSupport.SINGLE;
import static com.bravora.modulemain.base.DisplayTestSupport.device;
import static com.bravora.modulemain.base.DisplayTestSupport.idle;
import static com.bravora.modulemain.base.DisplayTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SingleDisplayActivityV2Test {

    /** Taps the button of a key on a bar, as the user does. */
    static void tap(JARecyclerView bar, int key) {
        // The cast assumes the bar's adapter is a DisplayFunctionRecyclerAdapter.
        DisplayFunctionRecyclerAdapter adapter = (DisplayFunctionRecyclerAdapter) bar.getAdapter();
        List<FunctionViewInfo> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // Only the first item with the key is tapped.
            if (data.get(i).getKey() == key) {
                // The bar must be measured and laid out before holders exist. A 2000 px width
                // gives room for the bar's items to be bound.
                bar.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
                bar.layout(0, 0, 2000, 200);
                // The click goes to the item_func_ll view inside the row, not to the row itself.
                bar.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_func_ll).performClick();
                idle();
                return;
            }
        }
        // A key that is not on the bar fails with a message naming it, rather than with a
        // NullPointerException.
        throw new AssertionError("no key " + key);
    }

    @Test
    public void connectsTheCameraAndOpensItsLiveStream() {
        SingleDisplayActivityV2 activity = start(SingleDisplayActivityV2.class,
                device(SINGLE, DeviceInfo.BaseDeviceType.Single, "admin:", 1)).get();

        List<String> received = StandInCamera.getReceived(SINGLE);
        // The message lists every recorded command when the check fails.
        assertTrue(received.toString(), received.contains("connect 0"));
        assertTrue(received.toString(), received.contains("openVideo 0 0"));
        assertEquals("dev " + SINGLE, activity.mTitleTv.getText().toString());
        // Function view 6 is enabled once the camera has connected. The failed-connection test
        // checks that it stays disabled.
        assertTrue(activity.mFunctionViewHelper.getFunctionView(6).isEnabled());
        assertEquals(View.GONE, activity.mDisplayFloatPlayErrorLl.getVisibility());
    }

    @Test
    public void aCameraThatDoesNotConnectShowsTheErrorPanel() {
        // The wrong password makes StandInCamera refuse the connection.
        DeviceInfo info = device(SINGLE, DeviceInfo.BaseDeviceType.Single, "admin:wrong", 1);
        SingleDisplayActivityV2 activity = start(SingleDisplayActivityV2.class, info).get();

        assertEquals(View.VISIBLE, activity.mDisplayFloatPlayErrorLl.getVisibility());
        assertEquals(activity.getString(SrcStringManager.SRC_addDevice_connectionFail_passwordError),
                activity.mDisplayFloatPlayErrorTv.getText().toString());
        // No stream is opened for a camera that never connected.
        assertFalse(StandInCamera.getReceived(SINGLE).contains("openVideo 0 0"));
        assertFalse(activity.mFunctionViewHelper.getFunctionView(6).isEnabled());

        // The error panel's button opens a PlayErrorHelpDialog.
        activity.mDisplayFloatErrorBtn.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PlayErrorHelpDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void soundPressedOnOneBarShowsPressedOnTheOtherOrientation() {
        SingleDisplayActivityV2 activity = start(SingleDisplayActivityV2.class,
                device(SINGLE, DeviceInfo.BaseDeviceType.Single, "admin:", 1)).get();

        // The tap is on key 24, yet key 25 must also read as pressed.
        tap(activity.mDisplayFunctionControl2Rv, 24);

        assertTrue(activity.mFunctionViewHelper.getFunctionView(24).isPressed());
        assertTrue(activity.mFunctionViewHelper.getFunctionView(25).isPressed());
        assertEquals(View.VISIBLE, activity.mDisplayFloatVoiceStatusLl.getVisibility());
    }

    @Test
    public void theRatioKeyStepsThroughTheOdmRatios() {
        SingleDisplayActivityV2 activity = start(SingleDisplayActivityV2.class,
                device(SINGLE, DeviceInfo.BaseDeviceType.Single, "admin:", 1)).get();
        // The width is read before the taps. The expected height is derived from it.
        int width = activity.mJAGlDisplay.getWidth();

        // The ODM offers auto, 4:3 and 16:9 with 16:9 first: auto, then 4:3.
        tap(activity.mDisplayFunctionControlRv, 3);
        // The first tap moves to auto and the second to 4:3, as the comment above says.
        tap(activity.mDisplayFunctionControlRv, 3);

        assertEquals(1, activity.mAspectMode);
        // Integer arithmetic: a width of 1080 gives 1080 * 3 / 4 = 810.
        assertEquals(width * 3 / 4, activity.mJAGlDisplay.getLayoutParams().height);
    }

    @Test
    public void playbackPlaysTheRecordingsOfTheChosenDay() {
        SingleDisplayActivityV2 activity = start(SingleDisplayActivityV2.class,
                device(SINGLE, DeviceInfo.BaseDeviceType.Single, "admin:", 1)).get();

        // Key 60 opens the playback panel and replaces the bar's keys, so the first key becomes
        // 63.
        tap(activity.mDisplayFunctionControlRv, 60);
        assertEquals(View.VISIBLE, activity.mDisplayFunctionPlaybackFl.getVisibility());
        assertEquals(63, ((DisplayFunctionRecyclerAdapter) activity.mDisplayFunctionControlRv.getAdapter()).getData().get(0).getKey());

        // Yesterday the camera recorded from 20:00 (devices.json).
        activity.mDisplayFunctionPlaybackPreviousIv.performClick();
        idle();
        // The time shown ends with the start of that day's recording. The full text is given as
        // the message.
        assertTrue(activity.mDisplayFunctionPlaybackTimeTv.getText().toString(),
                activity.mDisplayFunctionPlaybackTimeTv.getText().toString().endsWith(" 20:00:00"));
    }

    @Test
    public void playbackIsRefusedWhileRecording() {
        SingleDisplayActivityV2 activity = start(SingleDisplayActivityV2.class,
                device(SINGLE, DeviceInfo.BaseDeviceType.Single, "admin:", 1)).get();

        // Key 27 is tapped first. With it active, the playback key is refused with the toast
        // checked below and the panel stays hidden.
        tap(activity.mDisplayFunctionControl2Rv, 27);
        tap(activity.mDisplayFunctionControlRv, 60);

        assertEquals(View.GONE, activity.mDisplayFunctionPlaybackFl.getVisibility());
        assertEquals(activity.getString(SrcStringManager.SRC_preview_video_stop), ShadowToast.getTextOfLatestToast());
    }
}
