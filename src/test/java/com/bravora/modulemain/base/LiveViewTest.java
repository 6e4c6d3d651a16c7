/*
 * Exercises the live and playback screens against StandInCamera devices. It covers snapshots and
 * recordings landing in the local album, today's playback on an NVR and on a gateway, and the
 * error text for an offline NVR. It also checks settings that survive a reopen and the path from
 * the display menu to the gateway settings list. Each function key is pressed through key(), which
 * calls onFunctionViewClicked directly and then drains the main looper.
 */
package com.bravora.modulemain.base;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.app.jagles.connect.StandInCamera;
import com.app.jagles.pojo.DeviceInfo;
import com.bradelor.moduleperson.activity.resource.NativeResourcesActivity;
import com.bravora.commonutils.weight.DateTimeBarView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.activity.display.GroupDisplayActivityV2;
import com.bravora.modulemain.activity.display.SingleDisplayActivityV2;
import com.bravora.modulemain.activity.setting.GatewaySettingActivityV2;
import com.bravora.modulemain.dialog.FactoryMenuPopupWindow;
import com.bravora.modulemain.helper.display.DisplayFunctionViewHelper;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.RouteTable;
import com.chenenyu.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import static com.bravora.modulemain.base.DisplayTestSupport.NVR;
import static com.bravora.modulemain.base.DisplayTestSupport.SINGLE;
import static com.bravora.modulemain.base.DisplayTestSupport.device;
import static com.bravora.modulemain.base.DisplayTestSupport.idle;
import static com.bravora.modulemain.base.DisplayTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveViewTest {

    /**
     * Passes a null view and position 0, so only the function view found for the key decides what
     * runs.
     */
    private static void key(CommonDisplayActivityV2 activity, int key) {
        activity.onFunctionViewClicked(null, activity.mFunctionViewHelper.getFunctionView(key), 0);
        // Draining the looper lets work posted by the click finish before the caller checks state.
        idle();
    }

    @Test
    public void aSnapshotAndARecordingGoIntoTheLocalAlbum() throws Exception {
        SingleDisplayActivityV2 activity = start(SingleDisplayActivityV2.class, device(SINGLE, DeviceInfo.BaseDeviceType.Single, "admin:", 1)).get();
        key(activity, DisplayFunctionViewHelper.FUNCTION_SNAPSHOT);
        // The record key toggles: the first press starts recording and the second stops it, as the
        // two checks around it show.
        key(activity, DisplayFunctionViewHelper.FUNCTION_RECORD);
        assertTrue(activity.mCurrentCamera.isRecording());
        key(activity, DisplayFunctionViewHelper.FUNCTION_RECORD);
        assertFalse(activity.mCurrentCamera.isRecording());

        List<File> album = NativeResourcesActivity.listAlbumFiles(RuntimeEnvironment.getApplication());
        // Exactly two files are expected, one picture and one video, in whatever order
        // listAlbumFiles returns them.
        assertEquals(2, album.size());
        File video = NativeResourcesActivity.isVideo(album.get(0)) ? album.get(0) : album.get(1);
        assertTrue(NativeResourcesActivity.isPicture(album.get(0)) || NativeResourcesActivity.isPicture(album.get(1)));
        // The video file's bytes, read as UTF-8 text, must start with the device key and channel
        // 0, which ties the recording to this camera.
        assertTrue(new String(java.nio.file.Files.readAllBytes(video.toPath()), "UTF-8").startsWith(SINGLE + " 0 "));
    }

    @Test
    public void todaysPlaybackPlaysEarlierRecordingsAndFromADraggedTime() {
        GroupDisplayActivityV2 activity = start(GroupDisplayActivityV2.class, device(NVR, DeviceInfo.BaseDeviceType.NVR, "admin:", 4)).get();
        key(activity, DisplayFunctionViewHelper.FUNCTION_PLAYBACK);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        day.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Formatting in GMT a time shifted by the default zone's offset gives today's local date.
        // For example, at 01:30 UTC in a zone at -2:00, adding the offset gives 23:30 of the
        // previous day, which is the local date there.
        String today = day.format(new Date(System.currentTimeMillis() + TimeZone.getDefault().getOffset(System.currentTimeMillis())));
        TextView time = activity.findViewById(R.id.display_function_playback_time_tv);
        // Channel 0 recorded from 00:00 to 08:00 today.
        String shown = time.getText().toString();
        assertTrue(shown, shown.startsWith(today + " 0"));
        DateTimeBarView bar = activity.mDisplayFunctionPlaybackTimeBarV;
        // One block on the time bar is expected: channel 0's single recording today.
        assertEquals(1, bar.getBlocks().size());

        // The bar is laid out 2400 pixels wide so touch coordinates land on it. A press at x 300
        // and a release at x 600 must leave 06:00:00 in the time field.
        bar.layout(0, 0, 2400, 50);
        long now = SystemClock.uptimeMillis();
        // Both events carry the same timestamps, so the drag is a bare down and up pair with no
        // move events between them.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 600, 10, 0));
        idle();
        assertEquals(today + " 06:00:00", time.getText().toString());
    }

    @Test
    public void aGatewaysPlaybackShowsItsChannelsOwnTime() {
        // The gateway (its zone +1:00) is typed an NVR; its CH1 recorded today 09:15-09:17.
        DeviceInfo info = device("100000002", DeviceInfo.BaseDeviceType.NVR, "admin:", 4);
        info.setSerialID("JAG0001");
        GroupDisplayActivityV2 activity = start(GroupDisplayActivityV2.class, info).get();
        key(activity, DisplayFunctionViewHelper.FUNCTION_PLAYBACK);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        day.setTimeZone(TimeZone.getTimeZone("GMT"));
        String today = day.format(new Date(System.currentTimeMillis() + TimeZone.getDefault().getOffset(System.currentTimeMillis())));
        // The expected text is the 09:15 start named above, not shifted into the default zone.
        assertEquals(today + " 09:15:00", ((TextView) activity.findViewById(R.id.display_function_playback_time_tv)).getText().toString());
    }

    @Test
    public void anOfflineNvrSaysWhyItDoesNotPlay() {
        // The channels beyond the first four are connected one by one; each fails.
        DeviceInfo info = device(NVR, DeviceInfo.BaseDeviceType.NVR, "admin:", 8);
        StandInCamera.setOnline(NVR, false);
        GroupDisplayActivityV2 activity = start(GroupDisplayActivityV2.class, info).get();
        assertTrue(activity.mPlayErrorPanel.isVisible());
        // The panel must carry the connection-timeout string rather than any other failure text.
        assertEquals(activity.getString(SrcStringManager.SRC_addDevice_connectionFail_timeOut),
                activity.mDisplayFloatPlayErrorTv.getText().toString());
    }

    @Test
    public void aReopenedScreenKeepsTheRatioAndSound() {
        DeviceInfo info = device(SINGLE, DeviceInfo.BaseDeviceType.Single, "admin:", 1);
        ActivityController<SingleDisplayActivityV2> controller = start(SingleDisplayActivityV2.class, info);
        SingleDisplayActivityV2 activity = controller.get();
        // The starting aspect mode is kept so the test can prove that the aspect key changed it.
        int defaultMode = activity.mAspectMode;
        key(activity, DisplayFunctionViewHelper.FUNCTION_ASPECT);
        key(activity, DisplayFunctionViewHelper.FUNCTION_SOUND);
        int chosen = activity.mAspectMode;
        assertTrue(chosen != defaultMode);
        // Destroying the first instance means the second start can only read the ratio and sound
        // back from what the first one stored.
        controller.pause().stop().destroy();

        // The same DeviceInfo is reused, so the stored settings are looked up for the same device.
        activity = start(SingleDisplayActivityV2.class, info).get();
        assertEquals(chosen, activity.mAspectMode);
        assertTrue(activity.mAudioEnabled);
        // The voice status panel must be on screen, not only the audio flag set.
        assertTrue(activity.mDisplayFloatVoiceStatusLl.isShown());
    }

    @Test
    public void aJatNvrsSettingsListShows() throws Exception {
        // Registers the route name with the Router so the menu's settings entry can resolve
        // GatewaySettingActivityV2.
        Router.handleRouteTable(new RouteTable() {
            @Override
            public void handle(Map<String, Class<?>> map) {
                map.put("com.bravora.modulemain.activity.setting.GatewaySettingActivityV2", GatewaySettingActivityV2.class);
            }
        });
        DeviceInfo info = device(NVR, DeviceInfo.BaseDeviceType.NVR, "admin:", 4);
        info.setSerialID("JAT00000003");
        info.setDeviceUser("admin");
        info.setDevicePwd("");
        GroupDisplayActivityV2 display = start(GroupDisplayActivityV2.class, info).get();
        display.findViewById(R.id.common_title_right2_fl).performClick();
        // mMenuWindow is read through reflection to reach the menu's settings row. After that
        // click, the started intent is taken from the shadow activity.
        java.lang.reflect.Field menu = GroupDisplayActivityV2.class.getDeclaredField("mMenuWindow");
        menu.setAccessible(true);
        ((FactoryMenuPopupWindow.DisplayMenu) ((FactoryMenuPopupWindow) menu.get(display)).mBaseMenu).mSettingsLl.performClick();
        Intent started = shadowOf(display).getNextStartedActivity();
        // Counts the commands logged so far, so the last check covers only what the settings
        // screen sends.
        int gets = StandInCamera.getReceived(NVR).size();
        GatewaySettingActivityV2 settings = Robolectric.buildActivity(GatewaySettingActivityV2.class, started).setup().get();
        idle();
        android.support.v7.widget.RecyclerView list = settings.findViewById(R.id.recycler_view);
        assertTrue(list.getAdapter().getItemCount() > 0);
        // The settings list must have items after fewer than five further commands to the NVR.
        assertTrue(StandInCamera.getReceived(NVR).size() - gets < 5);
    }
}
