/*
 * Drives CordonSettingActivity, the motion-detection area editor, by sending touch events to its
 * JAGridView and reading the edited settings back. setUp registers the help screen's route, resets
 * StandInCamera and connects KEY, then open builds the activity from a device info and the camera
 * document as JSON. Each test edits cells or lines with drag, then result presses back and parses
 * the result intent with Gson down to the motion-detection section, whose grid holds one bitmask
 * per row.
 */
package com.bravora.modulemain.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.app.jagles.connect.JAConnector;
import com.app.jagles.connect.StandInCamera;
import com.app.jagles.pojo.DeviceInfo;
import com.app.jagles.pojo.RemoteInfo;
import com.bravora.commonutils.weight.JAGridView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.dialog.DeleteLineTipDialog;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.RouteTable;
import com.chenenyu.router.Router;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The motion area of the stand-in's camera 100200301 (a 22 x 18 grid, all cells on, up to 4 lines),
 * edited over its live video.
 */
@RunWith(RobolectricTestRunner.class)
public class CordonSettingActivityTest {

    private static final String KEY = "100200301";
    /**
     * All 22 columns of a row on; the assertions show column 21 is bit 0 and column 0 is bit 21.
     */
    private static final int ALL = (1 << 22) - 1;

    private CordonSettingActivity mActivity;
    private JAGridView mGrid;

    @Before
    public void setUp() {
        Router.handleRouteTable(new RouteTable() {
            @Override
            public void handle(Map<String, Class<?>> map) {
                map.put("com.bravora.modulemain.activity.setting.CordonHelpActivity", CordonHelpActivity.class);
            }
        });
        StandInCamera.reset();
        // Connects the camera before the screen opens.
        JAConnector.connectDevice(KEY, KEY, "admin:", 0, 0);
        mActivity = open();
    }

    private CordonSettingActivity open() {
        // Opens with the camera's document as StandInCamera holds it; the overload lets a test
        // change a document first.
        return open(StandInCamera.getDocument(KEY, -1));
    }

    private CordonSettingActivity open(JSONObject document) {
        DeviceInfo device = new DeviceInfo();
        device.setDeviceConnectKey(KEY);
        device.setChannelCount(1);
        Intent intent = new Intent().putExtra("device_info", device)
                .putExtra("remote_json", document.toString());
        CordonSettingActivity activity = Robolectric.buildActivity(CordonSettingActivity.class, intent).setup().get();
        // Lets setup's posted work finish; mGrid is replaced on each open so drags always hit the
        // current screen.
        GatewayTests.idle();
        mGrid = activity.findViewById(R.id.grid_view);
        return activity;
    }

    /** A finger from one point of the grid to another, in cells (column, row). */
    private void drag(float c1, float r1, float c2, float r2) {
        // Cell size in pixels from the measured size, so c = 21.5 lands in the middle of the last
        // column.
        float w = mGrid.getMeasuredWidth() / 22f;
        float h = mGrid.getMeasuredHeight() / 18f;
        float x1 = c1 * w, y1 = r1 * h, x2 = c2 * w, y2 = r2 * h;
        long t = SystemClock.uptimeMillis();
        // Down, move and up share the down time t, with the move at t + 10 and the up at t + 20.
        mGrid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        mGrid.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x2, y2, 0));
        mGrid.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    private RemoteInfo.MotionDetectionClass result() {
        mActivity.onBackPressed();
        // Back must return RESULT_OK before the result intent is read.
        assertEquals(Activity.RESULT_OK, shadowOf(mActivity).getResultCode());
        String json = shadowOf(mActivity).getResultIntent().getStringExtra("result_info");
        return new Gson().fromJson(json, RemoteInfo.class).getIPCam().getAlarmSetting().getMotionDetection();
    }

    @Test
    public void regionCellsAreToggledWithinTheirRow() {
        assertEquals(View.VISIBLE, mGrid.getVisibility());
        // 22 x 18 = 396 cells.
        assertEquals(22 * 18, mGrid.getGridItem().size());
        // From the last cell of the top row past the right edge: only that cell goes off.
        drag(21.5f, 0.5f, 22.5f, 0.5f);
        List<Long> grid = result().getGrid();
        // Only bit 0, column 21, is cleared in row 0, so ALL - 1.
        assertEquals(ALL - 1, (long) grid.get(0));
        // Row 1 is untouched.
        assertEquals(ALL, (long) grid.get(1));
    }

    @Test
    public void aGridMeasuredBeforeOrAfterItsSizeIsSetFindsTheCellUnderTheFinger() {
        JAGridView fresh = new JAGridView(mActivity, null);
        fresh.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        // A grid made in code and measured at 800 x 600 is expected to hold 8 x 6 = 48 cells.
        assertEquals(8 * 6, fresh.getGridItem().size());

        // Shrinks the grid to 4 x 2; the idle lets the change apply before the drag.
        mGrid.setGridNumX(4);
        mGrid.setGridNumY(2);
        GatewayTests.idle();
        // The top right cell of 22 columns lies in the top right one of 4.
        drag(21.5f, 0.5f, 21.5f, 0.5f);
        // Index 3 is the top right cell, since cells run row by row.
        assertEquals(JAGridView.GridItem.STATUS_TOUCHED, mGrid.getGridItem().get(3).getStatus());
    }

    @Test
    public void linesAreSavedAndAShortOneLeavesNoMark() {
        // Switches the editor to line mode.
        GatewayTests.click(mActivity.findViewById(R.id.change_line_mode_ll));
        for (int i = 0; i < 3; i++) {
            // Three lines on rows 0, 3 and 6, each from column 0.5 to 10.5.
            drag(0.5f, 3 * i + 0.5f, 10.5f, 3 * i + 0.5f);
        }
        // A tap-sized line is dropped, with the cells it crossed.
        drag(20.2f, 16.2f, 20.6f, 16.6f);

        RemoteInfo.MotionDetectionClass motion = result();
        assertEquals("line", motion.getType());
        assertEquals(3, motion.getLine().size());
        // EndX is stored as a percentage of width: 10.5 / 22 x 100 is about 47.7.
        assertEquals(10.5 / 22 * 100, motion.getLine().get(0).getEndX(), 0.5);
        // 0x3FF800 sets bits 11 to 21, i.e. columns 0 to 10, the cells the first line crossed.
        assertEquals(0x3FF800L, (long) motion.getGrid().get(0));
        // Row 16 is empty, so the short line's cells were dropped with it.
        assertEquals(0, (long) motion.getGrid().get(16));
    }

    @Test
    public void theLineLimitHoldsADeletedLineMakesRoomAndHelpTellsTheLimit() {
        GatewayTests.click(mActivity.findViewById(R.id.change_line_mode_ll));
        for (int i = 0; i < 5; i++) {
            // Five lines are attempted, one more than the limit.
            drag(5.5f, 3 * i + 0.5f, 15.5f, 3 * i + 0.5f);
        }
        String tip = String.format(mActivity.getString(SrcStringManager.SRC_devicesetting_up_to_4_warn_line), 4);
        // The fifth is refused with a toast formatted with the limit 4.
        assertEquals(tip, GatewayTests.toast());
        assertEquals(4, mGrid.getLineItem().size());

        // A tap on the start of the first line opens the delete dialog for it.
        drag(5.5f, 0.5f, 5.5f, 0.5f);
        DeleteLineTipDialog dialog = (DeleteLineTipDialog) ShadowDialog.getLatestDialog();
        GatewayTests.click(dialog.dialogConfirmTv);
        assertEquals(3, mGrid.getLineItem().size());

        GatewayTests.click(mActivity.findViewById(R.id.cordon_help_tv));
        Intent help = shadowOf(mActivity).getNextStartedActivity();
        CordonHelpActivity helpActivity = Robolectric.buildActivity(CordonHelpActivity.class, help).setup().get();
        String text = ((android.widget.TextView) helpActivity.findViewById(R.id.cordon_help_text_6)).getText().toString();
        // The help screen formats the same limit, 4, into its text.
        assertEquals(String.format(helpActivity.getString(SrcStringManager.SRC_devicesetting_warn_line_number_detail), 4), text);
    }

    @Test
    public void theGuideShowsOnTheFirstVisitOnly() {
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.content_view_guide_rl).getVisibility());
        GatewayTests.click(mActivity.findViewById(R.id.content_view_guide_rl));
        assertEquals(View.GONE, mActivity.findViewById(R.id.content_view_guide_rl).getVisibility());
        // Reopened, the guide stays hidden, so its dismissal outlives the activity.
        mActivity = open();
        assertEquals(View.GONE, mActivity.findViewById(R.id.content_view_guide_rl).getVisibility());
    }

    @Test
    public void resetInRectangleModeKeepsEachSavedLineOnce() throws Exception {
        JSONObject document = StandInCamera.getDocument(KEY, -1);
        // Seeds one saved line into the document before the screen opens.
        document.getJSONObject("IPCam").getJSONObject("AlarmSetting").getJSONObject("MotionDetection")
                .put("Line", new JSONArray("[{\"BeginX\":10,\"BeginY\":20,\"EndX\":60,\"EndY\":20}]"));
        mActivity = open(document);
        assertEquals(1, mGrid.getLineItem().size());
        GatewayTests.click(mActivity.findViewById(R.id.cordon_reset_region_tv));
        GatewayTests.click(mActivity.findViewById(R.id.change_line_mode_ll));
        // After a region reset and a return to line mode, the seeded line appears once, not twice.
        assertEquals(1, result().getLine().size());
    }

    @Test
    public void theGuideClosesWhenTheCameraGaveNoVideoSize() throws Exception {
        // Clearing these preferences makes this a first visit again, so the guide shows.
        mActivity.getSharedPreferences("cordon_setting", Context.MODE_PRIVATE).edit().clear().commit();
        JSONObject document = StandInCamera.getDocument(KEY, -1);
        // A Width of 0 means the camera reported no video size.
        document.getJSONObject("IPCam").getJSONObject("AlarmSetting").getJSONObject("MotionDetection").put("Width", 0);
        mActivity = open(document);
        // The second connect comes after the screen already exists.
        JAConnector.connectDevice(KEY, KEY, "admin:", 0, 0);
        GatewayTests.idle();
        View guide = mActivity.findViewById(R.id.content_view_guide_rl);
        assertEquals(View.VISIBLE, guide.getVisibility());
        GatewayTests.click(guide);
        assertEquals(View.GONE, guide.getVisibility());
    }
}
