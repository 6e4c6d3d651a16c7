/*
 * Drives the record-schedule screen end to end under Robolectric. The title button opens a
 * RecordScheduleDialog, and the dialog's start-time field opens a TimePickerDialog. Confirming
 * adds a row to the screen's list, and leaving with back hands the schedules to the caller. Each
 * dialog is fetched as the latest one shown, so the steps must run in this order.
 */
package com.bravora.modulemain.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.RecordScheduleRecyclerAdapter;
import com.bravora.modulemain.dialog.RecordScheduleDialog;
import com.bravora.modulemain.dialog.TimePickerDialog;
import com.bravora.modulesrc.SrcStringManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordScheduleActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aScheduleIsAddedWithItsDayAndTime() {
        RecordScheduleActivity activity = Robolectric.buildActivity(RecordScheduleActivity.class, new Intent()).setup().get();
        GatewayTests.click(activity.findViewById(R.id.common_title_right_fl));
        RecordScheduleDialog dialog = (RecordScheduleDialog) ShadowDialog.getLatestDialog();

        // Without a day the schedule is refused and the dialog stays.
        GatewayTests.click(dialog.findViewById(R.id.confirm_iv));
        assertEquals(activity.getString(SrcStringManager.SRC_setting_select_time), GatewayTests.toast());
        assertTrue(dialog.isShowing());

        GatewayTests.click(dialog.findViewById(R.id.mon_ll));
        GatewayTests.click(dialog.findViewById(R.id.from_tv));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.setHour(8);
        picker.setMinute(30);
        GatewayTests.click(picker.findViewById(R.id.dialog_confirm_btn));
        assertEquals("08:30", ((TextView) dialog.findViewById(R.id.from_tv)).getText().toString());
        GatewayTests.click(dialog.findViewById(R.id.confirm_iv));

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Both measure specs of 0 are UNSPECIFIED. The fixed 480 by 800 layout then makes the list
        // create its row views, so position 0 has a holder.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView time = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_title_tv);
        // Only the start was picked, so the end is expected to stay at 23:59.
        assertEquals("08:30 - 23:59", time.getText().toString());

        activity.onBackPressed();
        // Back is what sets the result, and the list comes as a serializable extra under
        // "record_schedule".
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<RecordScheduleRecyclerAdapter.RecordScheduleInfo> result = (List<RecordScheduleRecyclerAdapter.RecordScheduleInfo>)
                shadowOf(activity).getResultIntent().getSerializableExtra("record_schedule");
        assertEquals(1, result.size());
        // Monday was the only day tapped and is expected at index 1 of the day flags.
        assertTrue(result.get(0).getDayChecked()[1]);
    }
}
