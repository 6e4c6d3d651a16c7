/*
 * Edits a camera's PIR alarm settings: a weekly hour grid, an on/off switch and two times picked
 * from a fixed list. initData copies the schedule from the RemoteInfo extra into mSchedule, padded
 * to seven days. The day tabs set mCurrentDay, and HourAdapter draws and flips the bits of that
 * day's int. The time dialogs replace mPIRSetting with a rebuilt object, so it must be read from
 * the field each time rather than held elsewhere. onCompleteClicked writes schedule, switch and
 * setting back into mRemoteInfo and returns both.
 */
package com.bravora.modulemain.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.jagles.pojo.RemoteInfo;
import com.chenenyu.router.annotation.Route;
import com.google.gson.JsonObject;
import com.bravora.commonutils.dialog.ListDialogFragment;
import com.bravora.commonutils.utils.JAGson;
import com.bravora.commonutils.weight.SwitchButton;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulemain.widget.DragRecyclerView;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

/**
 * PIR 布防时间: the arming hours of each day (one int per day, Sunday first, bit h = hour h), the
 * record duration and the alarm delay. Complete returns them as "pir_info" with "PIRRecordDur",
 * "PIRRecordDelay" and "remote_info"; back leaves without a result.
 */
@Route("com.bravora.modulemain.activity.setting.PIRScheduleActivity")
public class PIRScheduleActivity extends BaseActivity {

    /**
     * Cells per day, and the right-hand label of the hour bar.
     */
    private static final int HOURS = 24;
    /**
     * The only choices offered for both record duration and alarm delay, in seconds.
     */
    private static final int[] SECONDS = {5, 10, 15, 20, 30, 60};

    TextView mCommonTitleTv;
    TextView mCommonTitleRightTv;
    FrameLayout mCommonTitleRightFl;
    TextView mPrompt1Tv;
    TextView mPrompt2Tv;
    TextView mPrompt3Tv;
    TextView mPrompt4Tv;
    CardView mScheduleCv;
    DragRecyclerView mHourRecyclerView;
    TextView mHourDicateLeftTv;
    TextView mHourDicateRightTv;
    RelativeLayout mRecordTimeRl;
    TextView mRecordTimeTv;
    RelativeLayout mRecordDelayRl;
    TextView mRecordDelayTv;
    TabLayout mDayTabTl;
    SwitchButton switchButton;
    LinearLayout anhongLayout;

    private RemoteInfo mRemoteInfo;
    private RemoteInfo.PIRSettingClass mPIRSetting;
    /**
     * Working copy, one int per day; index 0 is Sunday, matching the tab order.
     */
    private List<Integer> mSchedule;
    /**
     * Selected tab position, 0 to 6; starts at 0, the first tab.
     */
    private int mCurrentDay;
    private HourAdapter mHourAdapter;
    private ListDialogFragment mListDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_setting_pir_schedule_layout);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        mRemoteInfo = (RemoteInfo) getIntent().getSerializableExtra("remote_info");
        // Expects IPCam and AlarmSetting to be present; only a null PIR setting is replaced with a
        // fresh default one.
        mPIRSetting = mRemoteInfo.getIPCam().getAlarmSetting().getPIRSetting();
        if (mPIRSetting == null) {
            mPIRSetting = new RemoteInfo.PIRSettingClass();
        }
        // A missing or short schedule is filled with days that are never armed.
        mSchedule = new ArrayList<>();
        if (mPIRSetting.getSchedule() != null) {
            mSchedule.addAll(mPIRSetting.getSchedule());
        }
        // Example: a stored list of 5 ints gets two zeros appended for Friday and Saturday; a
        // longer list is kept as it is.
        while (mSchedule.size() < 7) {
            mSchedule.add(0);
        }
    }

    private void initView() {
        setBaseTitle(getSourceString(SrcStringManager.SRC_deviceSetting_Alarm_Settings));
        mCommonTitleRightTv.setText(getSourceString(SrcStringManager.SRC_completion));
        mPrompt1Tv.setText(getSourceString(SrcStringManager.SRC_devicelist_open_arming));
        mPrompt2Tv.setText(getSourceString(SrcStringManager.SRC_devicelist_open_arming_prompt));
        mPrompt3Tv.setText(getSourceString(SrcStringManager.SRC_devicesetting_Set_recording_schedule));
        mPrompt4Tv.setText(getSourceString(SrcStringManager.SRC_setting_select_time));
        mHourDicateLeftTv.setText("0");
        mHourDicateRightTv.setText(String.valueOf(HOURS));
        switchButton.setChecked(mPIRSetting.isEnabled());

        int[] days = {SrcStringManager.SRC_Sunday, SrcStringManager.SRC_Monday, SrcStringManager.SRC_Tuesday,
                SrcStringManager.SRC_Wednesday, SrcStringManager.SRC_Thursday, SrcStringManager.SRC_Friday,
                SrcStringManager.SRC_Saturday};
        for (int day : days) {
            mDayTabTl.addTab(mDayTabTl.newTab().setText(getSourceString(day)));
        }
        mDayTabTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Redraws all 24 cells from the newly selected day's int; nothing is copied
                // between days.
                mCurrentDay = tab.getPosition();
                mHourAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mHourAdapter = new HourAdapter();
        // HOURS / 2 gives 12 columns, so the day fills two rows.
        mHourRecyclerView.setLayoutManager(new GridLayoutManager(this, HOURS / 2));
        mHourRecyclerView.setAdapter(mHourAdapter);
        updateTimeText();
    }

    private void updateTimeText() {
        mRecordTimeTv.setText(mPIRSetting.getMediaPushTime() + "s");
        mRecordDelayTv.setText(mPIRSetting.getDelayTime() + "s");
    }

    private boolean isHourArmed(int hour) {
        // Example: a day value of 768 (2^8 + 2^9) reads hours 8 and 9 as armed and hour 10 as not.
        return ((mSchedule.get(mCurrentDay) >> hour) & 1) == 1;
    }

    void onCompleteClicked() {
        // The padded list is written back, so the result holds at least seven days.
        mPIRSetting.setSchedule(mSchedule);
        mPIRSetting.setEnabled(switchButton.isChecked());
        mRemoteInfo.getIPCam().getAlarmSetting().setPIRSetting(mPIRSetting);

        Intent intent = new Intent();
        // The two times are also sent as plain int extras, besides being inside pir_info.
        intent.putExtra("PIRRecordDur", mPIRSetting.getMediaPushTime());
        intent.putExtra("PIRRecordDelay", mPIRSetting.getDelayTime());
        intent.putExtra("pir_info", mPIRSetting);
        intent.putExtra("remote_info", mRemoteInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    void onRecordTimeClicked() {
        showSecondsDialog(true);
    }

    void onRecordDelayClicked() {
        showSecondsDialog(false);
    }

    void onBackClicked() {
        finish();
    }

    private void showSecondsDialog(final boolean isRecordTime) {
        if (mListDialog == null) {
            mListDialog = new ListDialogFragment();
        }
        // One dialog serves both time rows; items are rebuilt each time, e.g. label 15s with tag
        // 15.
        mListDialog.clearAdapter();
        for (int second : SECONDS) {
            mListDialog.addContentItem(second + "s", String.valueOf(second));
        }
        // Preselects the current value of whichever time was tapped.
        mListDialog.setSelectItem(String.valueOf(isRecordTime ? mPIRSetting.getMediaPushTime() : mPIRSetting.getDelayTime()));
        mListDialog.setOnItemClickListener(new ListDialogFragment.OnItemDialogFragmentListener() {
            @Override
            public void onItemDialogFragment(View view, String tag, int position) {
                // The device's names of the two times, written through the JSON form of the setting.
                JsonObject json = JAGson.getInstance().toJsonTree(mPIRSetting).getAsJsonObject();
                // Tags come only from SECONDS, so parseInt gets a plain number, e.g. "30" becomes
                // 30.
                json.addProperty(isRecordTime ? "MediaPushTime" : "DelayTime", Integer.parseInt(tag));
                // A new object replaces the field; mRemoteInfo still holds the old one until
                // onCompleteClicked sets this one back.
                mPIRSetting = JAGson.getInstance().fromJson(json, RemoteInfo.PIRSettingClass.class);
                updateTimeText();
            }
        });
        mListDialog.show(getSupportFragmentManager(), "PIRScheduleActivity");
    }

    /**
     * One cell per hour of the selected day; a tap arms or disarms that hour.
     */
    private class HourAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(PIRScheduleActivity.this).inflate(R.layout.main_item_setting_pir_schedule_hour_layout, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // Selected state and colour both come from the current day's bit at this position,
            // which is the hour.
            holder.itemView.setSelected(isHourArmed(position));
            holder.itemView.setBackgroundColor(getResources().getColor(isHourArmed(position) ? R.color.src_c1 : R.color.src_trans));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time, so it
                    // matches the cell after rebinds.
                    int hour = holder.getAdapterPosition();
                    // XOR flips only this hour's bit; e.g. 768 with hour 9 tapped becomes 256.
                    mSchedule.set(mCurrentDay, mSchedule.get(mCurrentDay) ^ (1 << hour));
                    // Redraws only the tapped cell.
                    notifyItemChanged(hour);
                }
            });
        }

        @Override
        public int getItemCount() {
            return HOURS;
        }
    }
}
