/*
 * Drives the work-mode screen under Robolectric. Opened with work_mode 0, it marks the normal row.
 * After a tap on the low-battery row and a back press, it must finish with RESULT_OK and work_mode
 * 1 in the result intent.
 */
package com.bravora.modulemain.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bravora.modulemain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkModeActivityTest {

    @Test
    public void choosingLowBatteryReturnsIt() {
        Intent intent = new Intent().putExtra("work_mode", 0);
        // setup() runs create, start and resume, so the views exist before the first visibility
        // check.
        WorkModeActivity activity = Robolectric.buildActivity(WorkModeActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_setting_work_mode_normal_iv).getVisibility());

        GatewayTests.click(activity.findViewById(R.id.main_setting_work_mode_low_battery_rl));
        // The tap alone must already hide the normal mark, before the screen is left.
        assertEquals(View.GONE, activity.findViewById(R.id.main_setting_work_mode_normal_iv).getVisibility());
        activity.onBackPressed();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The -1 default makes a missing extra fail the check instead of being read as a real
        // mode.
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("work_mode", -1));
    }
}
