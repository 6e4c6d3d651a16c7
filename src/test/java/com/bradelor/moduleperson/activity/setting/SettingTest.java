/*
 * Robolectric checks of the settings list and the pages it opens. The preview-mode test chains
 * three activities by hand. Settings starts the picker for a result, the picker is built from that
 * same intent, and its result intent is fed back to settings. The test then reads both the redrawn
 * row and the stored preference. The other tests cover the picker surviving rotation, a repeated
 * tap before the list is redrawn, the push switch being saved, and the clearing of mobile data
 * totals through a confirm dialog.
 */
package com.bradelor.moduleperson.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.activity.PadFragmentActivity;
import com.bradelor.moduleperson.fragment.PreviewModeFragment;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.modulesrc.SrcStringManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Lays the list out at 1000×5000 so the rows exist as children; it is called again after a
     * change so the rows are rebound.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    @Test
    public void thePickedPreviewModeIsKeptAndShown() {
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        RecyclerView rows = laidOut((RecyclerView) settings.findViewById(R.id.setting_recyclerview));
        // Row 0 is the preview-mode row.
        click(rows.getChildAt(0).findViewById(R.id.setting_item_ll));
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(PreviewModeFragment.class.getName(), pick.getStringExtra(PadFragmentActivity.KEY_FRAGMENT));

        // The picker is built from the exact intent settings started, so it gets the same
        // KEY_FRAGMENT and extras.
        PadFragmentActivity picker = Robolectric.buildActivity(PadFragmentActivity.class, pick).setup().get();
        RecyclerView modes = laidOut((RecyclerView) picker.findViewById(R.id.preview_mode_rv));
        assertEquals(2, modes.getAdapter().getItemCount());
        // Picking a mode leaves the picker open; it only finishes, with RESULT_OK, on back.
        click(modes.getChildAt(1).findViewById(R.id.item_bg_ll));
        assertFalse(picker.isFinishing());
        picker.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // The picker's own result intent is handed to settings; after that the rows are laid out
        // again to show the new value.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        laidOut(rows);
        String sd = settings.getString(SrcStringManager.SRC_SD);
        assertEquals(sd, ((TextView) rows.getChildAt(0).findViewById(R.id.setting_item_value_tv)).getText().toString());
        // The stored value is 1, the index of the picked row; the default of 0 makes a missing key
        // fail this check.
        assertEquals(1, settings.getSharedPreferences(SettingActivity.PREFS_NAME, Context.MODE_PRIVATE)
                .getInt(SettingActivity.KEY_PREVIEW_MODE, 0));
    }

    @Test
    public void aRotatedPickerStaysOpen() {
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), PadFragmentActivity.class)
                .putExtra(PadFragmentActivity.KEY_FRAGMENT, PreviewModeFragment.class.getName());
        // setup() runs the full lifecycle before the configuration change recreates the activity.
        ActivityController<PadFragmentActivity> controller = Robolectric.buildActivity(PadFragmentActivity.class, pick).setup();
        PadFragmentActivity before = controller.get();
        Configuration landscape = new Configuration(before.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // Neither the old instance nor the recreated one should finish because of the rotation.
        assertFalse(before.isFinishing());
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void aSecondTapBeforeTheModesAreRedrawnIsIgnored() {
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), PadFragmentActivity.class)
                .putExtra(PadFragmentActivity.KEY_FRAGMENT, PreviewModeFragment.class.getName())
                .putStringArrayListExtra(PreviewModeFragment.KEY_BUNDLE_DATA, new java.util.ArrayList<>(java.util.Arrays.asList("HD", "SD")));
        PadFragmentActivity picker = Robolectric.buildActivity(PadFragmentActivity.class, pick).setup().get();
        RecyclerView modes = laidOut((RecyclerView) picker.findViewById(R.id.preview_mode_rv));
        // Pending main-looper tasks run before the first tap, so any deferred setup of the rows
        // has already happened.
        ShadowLooper.idleMainLooper();
        modes.getChildAt(1).findViewById(R.id.item_bg_ll).performClick();
        // ButterKnife lets the next tap through; the list is not laid out again yet
        shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        modes.getChildAt(0).findViewById(R.id.item_bg_ll).performClick();
        // The second tap on "HD" must not replace the "SD" already returned.
        assertEquals("SD", shadowOf(picker).getResultIntent().getStringExtra(PreviewModeFragment.KEY_BUNDLE_RESULT));
    }

    @Test
    public void thePushSwitchIsKept() {
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        RecyclerView rows = laidOut((RecyclerView) settings.findViewById(R.id.setting_recyclerview));
        // Row 1 holds the push switch; the default of true in the read below means only a stored
        // false passes.
        click(rows.getChildAt(1).findViewById(R.id.setting_cb));
        assertFalse(settings.getSharedPreferences(SettingActivity.PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(SettingActivity.KEY_PUSH_ENABLED, true));
    }

    @Test
    public void mobileDataIsShownInMegabytesAboveOneAndCleared() {
        // 3145728 bytes is 3 × 1024 × 1024, so the total shows as "3.00" megabytes.
        RuntimeEnvironment.getApplication().getSharedPreferences("mobile_data_statistics", Context.MODE_PRIVATE)
                .edit().putLong("total_value", 3145728).apply();
        MobileDataStatisticsActivity activity = Robolectric.setupActivity(MobileDataStatisticsActivity.class);
        TextView total = activity.findViewById(R.id.total_tv);
        assertEquals("3.00" + activity.getString(SrcStringManager.SRC_traffic_statistics_MB), total.getText().toString());

        click(activity.findViewById(R.id.clear_data_ll));
        // The latest dialog is the app's AlertDialog, whose button fields are tapped directly.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.cancelBtn);
        // Cancelling leaves the total unchanged.
        assertEquals("3.00" + activity.getString(SrcStringManager.SRC_traffic_statistics_MB), total.getText().toString());

        click(activity.findViewById(R.id.clear_data_ll));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).confirmBtn);
        // After confirming, the total drops to zero, which is shown in kilobytes.
        assertEquals("0.00" + activity.getString(SrcStringManager.SRC_traffic_statistics_KB), total.getText().toString());
    }

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only after that). */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
