/*
 * Robolectric tests of the PTZ panel of SingleDisplayActivityV2, checked through the command
 * strings that StandInCamera records for the device. Before each test, openPtz registers
 * OpenAPIManager, starts the activity for one device and taps key 18 on the second function bar.
 * presetList opens the preset fragment and lays out its list so that view holders exist. addPreset
 * drives the add entry and its PresetHintDialog. The preset cache outlives a test, so the test
 * that fills it empties it again in a finally block. The joystick tests skip touch dispatch and
 * call the sensor's onTouch directly with built MotionEvents.
 */
package com.bravora.modulemain.base;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.jagles.connect.StandInCamera;
import com.app.jagles.pojo.DeviceInfo;
import com.dalvafen.http.api.OpenAPIManager;
import com.bravora.modulemain.R;
import com.bravora.modulemain.activity.display.SingleDisplayActivityV2;
import com.bravora.modulemain.dialog.PresetHintDialog;
import com.bravora.modulemain.widget.JARemoteSensorV2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.bravora.modulemain.base.DisplayTestSupport.SINGLE;
import static com.bravora.modulemain.base.DisplayTestSupport.device;
import static com.bravora.modulemain.base.DisplayTestSupport.idle;
import static com.bravora.modulemain.base.DisplayTestSupport.settle;
import static com.bravora.modulemain.base.DisplayTestSupport.start;
import static com.bravora.modulemain.base.SingleDisplayActivityV2Test.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PtzControlTest {

    /**
     * Each test gets a new activity from openPtz, so no view state carries over between tests.
     */
    private SingleDisplayActivityV2 activity;

    @Before
    public void openPtz() {
        // As the Application does at start (the preset cache lives in the device controller).
        OpenAPIManager.instance(RuntimeEnvironment.getApplication());
        // SINGLE is also the key under which StandInCamera records this device's commands, which
        // received reads back.
        activity = start(SingleDisplayActivityV2.class, device(SINGLE, DeviceInfo.BaseDeviceType.Single, "admin:", 1)).get();
        // Every test runs after this tap. presetList and both joystick tests then work with views
        // of the PTZ panel.
        tap(activity.mDisplayFunctionControl2Rv, 18);
    }

    private List<String> received() {
        // Most tests only check contains, so order and repeats do not matter. Only the joystick
        // tests depend on the order of the recorded strings.
        return StandInCamera.getReceived(SINGLE);
    }

    /**
     * Taps key 45 on the PTZ bar. settle then lets the fragment transaction finish before the
     * fragment is looked up in display_function_ptz_preset_fl.
     */
    private RecyclerView presetList() {
        tap(activity.mDisplayPtzControlRv, 45);
        settle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.display_function_ptz_preset_fl);
        RecyclerView list = fragment.getView().findViewById(R.id.display_ptz_normal_preset_rv);
        // A RecyclerView creates no view holders until it has been measured and laid out. Without
        // this, findViewHolderForAdapterPosition returns null.
        layout(list);
        return list;
    }

    /**
     * Exact 1000 by 2000 specs give the view a fixed size whatever its parent is, so children can
     * be bound.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 2000);
    }

    private PresetHintDialog addPreset(RecyclerView list, String name) {
        // The add entry is always the last adapter item. On an empty list the count is 1, so it
        // sits at position 0.
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        idle();
        // The cast fails with a ClassCastException if the click opened some other dialog.
        PresetHintDialog dialog = (PresetHintDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_preset_name_edt)).setText(name);
        dialog.findViewById(R.id.dialog_confirm_tv).performClick();
        settle();
        // Lays the list out again so that holders exist for rows added by the confirm.
        layout(list);
        // Callers check isShowing on the returned dialog: it is closed after an accepted add and
        // still open after a refused one.
        return dialog;
    }

    @Test
    public void aPresetIsAddedBeforeTheAddEntryCalledAndDeleted() {
        RecyclerView list = presetList();
        // An empty preset list holds only the add entry.
        assertEquals(1, list.getAdapter().getItemCount());

        PresetHintDialog dialog = addPreset(list, "door");
        assertFalse(dialog.isShowing());
        // The message prints every recorded command if the string the confirm should send is
        // missing.
        assertTrue(received().toString(), received().contains("ptz 0 28 1"));
        // One preset plus the add entry gives 2. View type 1 at position 1 shows that the add
        // entry moved behind the new preset, which now sits at position 0.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(1));
        assertEquals("door", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_preset_name_tv)).getText().toString());

        // Clicking a preset row sends a second, different command for that preset.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(received().contains("ptz 0 30 1"));

        // The delete icon only opens a confirmation dialog. Nothing is sent until its confirm
        // button is clicked.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_preset_delete_iv).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_tv).performClick();
        settle();
        assertTrue(received().contains("ptz 0 29 1"));
        // Back to the add entry alone.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aSecondPresetWithTheSameNameIsRefused() {
        RecyclerView list = presetList();
        addPreset(list, "door");

        // Same name as the preset already added.
        PresetHintDialog dialog = addPreset(list, "door");

        // The dialog stays open so that the name can be changed, and the toast below explains the
        // refusal.
        assertTrue(dialog.isShowing());
        assertEquals("预置位名称已存在", ShadowToast.getTextOfLatestToast());
        // The command that a second add would send must not reach the camera.
        assertFalse(received().contains("ptz 0 28 2"));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void deletingAPresetFromAFullListBringsBackTheAddEntry() {
        // Seeds 255 presets (ids 0 to 254, names p0 to p254) straight into the cache under the
        // device's channel key, without touching the UI.
        for (int i = 0; i < 255; i++) {
            OpenAPIManager.getInstance().getDeviceController().savePresetCache(SINGLE + "_0_0", i, i, "p" + i);
        }
        settle();
        try {
            RecyclerView list = presetList();
            // With 255 presets the count equals the preset count, so a full list shows no add
            // entry.
            assertEquals(255, list.getAdapter().getItemCount());

            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_preset_delete_iv).performClick();
            idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_tv).performClick();
            settle();

            // After one delete there are 254 presets plus the returned add entry, which again
            // makes 255. The add entry is the last position, 254.
            assertEquals(255, list.getAdapter().getItemCount());
            assertEquals(1, list.getAdapter().getItemViewType(254));
        } finally {
            // The preset cache outlives the test.
            for (int i = 0; i < 255; i++) {
                OpenAPIManager.getInstance().getDeviceController().delPresetCache(SINGLE + "_0_0", i);
            }
            settle();
        }
    }

    @Test
    public void theShortcutModeSendsTheTypedNumber() {
        // Only opens the panel. The list it returns is not needed here.
        presetList();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.display_function_ptz_preset_fl);
        // Switches the panel to the mode that takes a typed preset number.
        fragment.getView().findViewById(R.id.display_ptz_preset_mode_ll).performClick();
        idle();
        ((EditText) fragment.getView().findViewById(R.id.display_ptz_convenient_preset_num_edt)).setText("5");
        fragment.getView().findViewById(R.id.display_ptz_convenient_preset_call_tv).performClick();
        idle();

        // The typed 5 appears in the command sent.
        assertTrue(received().toString(), received().contains("ptz 0 30 5"));
    }

    @Test
    public void theJoystickSendsItsDirectionCodes() {
        JARemoteSensorV2 sensor = activity.mDisplayPtzControlSensorV;
        layout(sensor);
        View pad = sensor.findViewById(R.id.background_two_iv);
        // The drags are offset 40 px from the pad's centre, so every direction is measured
        // relative to the middle.
        float cx = pad.getMeasuredWidth() / 2f;
        float cy = pad.getMeasuredHeight() / 2f;

        drag(sensor, pad, MotionEvent.ACTION_MOVE, cx + 40, cy);       // right
        drag(sensor, pad, MotionEvent.ACTION_MOVE, cx, cy - 40);       // straight up
        drag(sensor, pad, MotionEvent.ACTION_MOVE, cx + 40, cy - 34);  // 320 degrees: still right
        drag(sensor, pad, MotionEvent.ACTION_MOVE, cx - 40, cy);       // left
        drag(sensor, pad, MotionEvent.ACTION_MOVE, cx, cy + 40);       // down
        drag(sensor, pad, MotionEvent.ACTION_UP, cx, cy + 40);         // let go: stop

        // Drops the commands recorded before the joystick was used (connection and stream setup).
        // The list starts at the first string produced by the right drag. If that string is
        // missing, indexOf returns -1 and subList throws.
        List<String> ptz = received().subList(received().indexOf("ptz 0 3 0"), received().size());
        // One string per drag, in drag order. The release ends with the same string that the
        // cancel test expects as the last command.
        assertEquals("[ptz 0 3 0, ptz 0 0 0, ptz 0 3 0, ptz 0 2 0, ptz 0 1 0, ptz 0 15 0]", ptz.toString());
    }

    @Test
    public void theJoystickStopsWhenItsGestureIsCancelled() {
        JARemoteSensorV2 sensor = activity.mDisplayPtzControlSensorV;
        layout(sensor);
        View pad = sensor.findViewById(R.id.background_two_iv);
        float cx = pad.getMeasuredWidth() / 2f;
        float cy = pad.getMeasuredHeight() / 2f;

        drag(sensor, pad, MotionEvent.ACTION_MOVE, cx + 40, cy);       // right
        // ACTION_CANCEL must stop the camera just as releasing does, otherwise it would keep
        // moving.
        drag(sensor, pad, MotionEvent.ACTION_CANCEL, cx + 40, cy);     // a parent takes the gesture

        // Only the last recorded command is checked.
        assertEquals("ptz 0 15 0", received().get(received().size() - 1));
    }

    /**
     * Builds an event whose down time and event time are both now, with no meta state. It goes
     * straight to onTouch and bypasses view dispatch. idle then runs any work the sensor posts.
     */
    private static void drag(JARemoteSensorV2 sensor, View pad, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        sensor.onTouch(pad, MotionEvent.obtain(now, now, action, x, y, 0));
        idle();
    }
}
