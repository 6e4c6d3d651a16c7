/*
 * Edits a list of record schedules passed in by the caller and hands the edited list back when the
 * user leaves. Adds and row edits go through one shared RecordScheduleDialog. mEditPosition
 * records which row is being edited, or -1 for an add, so onScheduleConfirm knows whether to
 * append or replace. A time field in the dialog opens a TimePickerDialog, created on first use,
 * which writes "HH:mm" into the same info object and refreshes the dialog. Leaving through the
 * title back frame or the system back both go through onBackPressed and return RESULT_OK.
 */
package com.bravora.modulemain.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.RecordScheduleRecyclerAdapter;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulemain.dialog.RecordScheduleDialog;
import com.bravora.modulemain.dialog.TimePickerDialog;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 录像计划: the list of record schedules ("record_schedule", a list of RecordScheduleInfo). The
 * title's right button adds one, a row edits it in RecordScheduleDialog, whose times are picked in
 * TimePickerDialog. Leaving returns the list with RESULT_OK.
 */
@Route("com.bravora.modulemain.activity.setting.RecordScheduleActivity")
public class RecordScheduleActivity extends BaseActivity implements View.OnClickListener,
        RecordScheduleRecyclerAdapter.OnScheduleItemClickListener, RecordScheduleDialog.OnScheduleChangedListener {

    public static final String BUNDLE_RECORD_SCHEDULE = "record_schedule";

    private RecordScheduleRecyclerAdapter mAdapter;
    private RecordScheduleDialog mScheduleDialog;
    private TimePickerDialog mTimePickerDialog;
    /**
     * Index of the row the dialog is editing, or -1 when the dialog was opened to add. It must be
     * set before each show.
     */
    private int mEditPosition;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_record_schedule_layout);

        setBaseTitle(getSourceString(SrcStringManager.SRC_devicesetting_Set_recording_schedule));
        ((TextView) findViewById(R.id.common_title_right_tv)).setText(getSourceString(SrcStringManager.SRC_add));
        findViewById(R.id.common_title_right_fl).setOnClickListener(this);
        findViewById(R.id.common_title_back_fl).setOnClickListener(this);

        mAdapter = new RecordScheduleRecyclerAdapter(this);
        mAdapter.setOnScheduleItemClickListener(this);
        JARecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // The caller must put a Serializable List of RecordScheduleInfo under
        // BUNDLE_RECORD_SCHEDULE. The cast is unchecked, which the annotation on this method
        // suppresses.
        mAdapter.setData((List<RecordScheduleRecyclerAdapter.RecordScheduleInfo>) getIntent().getSerializableExtra(BUNDLE_RECORD_SCHEDULE));

        // One dialog instance serves every add and edit, which is why mEditPosition is set before
        // every show.
        mScheduleDialog = new RecordScheduleDialog(this);
        mScheduleDialog.setOnScheduleChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the add frame and the back frame use this listener, so any other id means back.
        if (v.getId() == R.id.common_title_right_fl) {
            mEditPosition = -1;
            mScheduleDialog.show();
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onScheduleItemClicked(RecordScheduleRecyclerAdapter.RecordScheduleInfo info, int position) {
        mEditPosition = position;
        mScheduleDialog.show(info);
    }

    @Override
    public void onScheduleTimeClicked(final RecordScheduleRecyclerAdapter.RecordScheduleInfo info, final boolean isFrom) {
        if (mTimePickerDialog == null) {
            mTimePickerDialog = new TimePickerDialog(this);
        }
        mTimePickerDialog.setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
            @Override
            public boolean onTimeSelected(int hour, int min, int sec) {
                // Seconds are dropped and fields are zero-padded, e.g. hour 7 and minute 5 give
                // "07:05".
                String time = String.format(Locale.ENGLISH, "%02d:%02d", hour, min);
                if (isFrom) {
                    info.setFromTime(time);
                } else {
                    info.setToTime(time);
                }
                // info is the same object the dialog is showing, so a refresh is enough to display
                // the new time.
                mScheduleDialog.updateView();
                return true;
            }
        });
        mTimePickerDialog.show();
        // The stored time is split on ':' and its first two parts are parsed, e.g. "07:05" sets
        // hour 7 and minute 5 on the picker just shown.
        String[] time = (isFrom ? info.getFromTime() : info.getToTime()).split(":");
        mTimePickerDialog.setHour(Integer.parseInt(time[0]));
        mTimePickerDialog.setMinute(Integer.parseInt(time[1]));
    }

    @Override
    public void onScheduleConfirm(RecordScheduleRecyclerAdapter.RecordScheduleInfo info, boolean isNew, boolean isAllSelected) {
        // The dialog passes isEmptyChecked() here: a schedule needs at least one day.
        if (isAllSelected) {
            JAToast.show(this, getSourceString(SrcStringManager.SRC_setting_select_time));
            return;
        }
        // Works on a copy and hands it to setData, so the list returned by getData is not changed
        // in place.
        List<RecordScheduleRecyclerAdapter.RecordScheduleInfo> data = new ArrayList<>(mAdapter.getData());
        // isNew or a -1 position appends the schedule. Otherwise the row at mEditPosition is
        // replaced, e.g. editing row 1 of 3 keeps the count at 3.
        if (isNew || mEditPosition < 0) {
            data.add(info);
        } else {
            data.set(mEditPosition, info);
        }
        mAdapter.setData(data);
        // The dialog closes only on a valid confirm; the empty-days case above returns early and
        // leaves it open.
        mScheduleDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Copied into an ArrayList so the extra is Serializable whatever list type getData
        // returns.
        intent.putExtra(BUNDLE_RECORD_SCHEDULE, new ArrayList<>(mAdapter.getData()));
        setResult(RESULT_OK, intent);
        finish();
    }
}
