/*
 * Edits one weekly recording schedule in a dialog that cannot be cancelled: a from time, a to time
 * and seven day toggles ordered Sunday to Saturday. show() starts a blank schedule and show(info)
 * edits one built from an existing entry. Both set mIsNew and then let updateView paint mInfo onto
 * the bound views. Day taps change mInfo directly, while time taps and the confirm button only
 * hand mInfo to the OnScheduleChangedListener, which decides what to do with it.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.adapter.RecordScheduleRecyclerAdapter;
import com.bravora.modulesrc.SrcStringManager;

import java.util.List;

public class RecordScheduleDialog extends CommonDialog {

    @BindView(R2.id.from_title_tv)
    TextView fromTitleTv;
    @BindView(R2.id.to_title_tv)
    TextView toTitleTv;

    @BindView(R2.id.from_tv)
    TextView fromTv;
    @BindView(R2.id.to_tv)
    TextView toTv;

    /**
     * Day backgrounds in Sunday-to-Saturday order; index i here is the same day as index i in the
     * day flags that updateView reads.
     */
    @BindViews({R2.id.sun_v, R2.id.mon_v, R2.id.tue_v, R2.id.wed_v,
            R2.id.thu_v, R2.id.fri_v, R2.id.sat_v})
    List<View> viewList;

    @BindViews({R2.id.sun_tv, R2.id.mon_tv, R2.id.tue_tv, R2.id.wed_tv,
            R2.id.thu_tv, R2.id.fri_tv, R2.id.sat_tv})
    List<TextView> textViewList;

    /**
     * True when opened through show() or show(null), false when opened with an existing schedule;
     * passed on to onScheduleConfirm.
     */
    private boolean mIsNew;

    private RecordScheduleRecyclerAdapter.RecordScheduleInfo mCompareInfo;
    private RecordScheduleRecyclerAdapter.RecordScheduleInfo mInfo;

    private OnScheduleChangedListener mListener;

    public RecordScheduleDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_dialog_setting_schedule_layout);
        // Binding must follow setContentView, because the views are looked up in the dialog's
        // content.
        ButterKnife.bind(this);

        // The back key and taps outside no longer close the dialog; only the cancel button's
        // dismiss does.
        setCancelable(false);
        initData();
        initView();
    }

    private void initData() {
        mInfo = new RecordScheduleRecyclerAdapter.RecordScheduleInfo();
    }

    private void initView() {
        fromTitleTv.setText(mContext.getResources().getString(SrcStringManager.SRC_devSettings_schedule_from));
        toTitleTv.setText(mContext.getResources().getString(SrcStringManager.SRC_devSettings_schedule_to));

        textViewList.get(0).setText(mContext.getResources().getString(SrcStringManager.SRC_Sunday));
        textViewList.get(1).setText(mContext.getResources().getString(SrcStringManager.SRC_Monday));
        textViewList.get(2).setText(mContext.getResources().getString(SrcStringManager.SRC_Tuesday));
        textViewList.get(3).setText(mContext.getResources().getString(SrcStringManager.SRC_Wednesday));
        textViewList.get(4).setText(mContext.getResources().getString(SrcStringManager.SRC_Thursday));
        textViewList.get(5).setText(mContext.getResources().getString(SrcStringManager.SRC_Friday));
        textViewList.get(6).setText(mContext.getResources().getString(SrcStringManager.SRC_Saturday));
    }

    @Override
    public void show() {
        // super.show() comes first because on the first showing it runs onCreate, which binds the
        // views that updateView writes to.
        super.show();

        mIsNew = true;
        mInfo = new RecordScheduleRecyclerAdapter.RecordScheduleInfo();
        mCompareInfo = new RecordScheduleRecyclerAdapter.RecordScheduleInfo();
        updateView();
    }

    /**
     * A null info falls back to the blank-schedule path; otherwise mInfo is built through the
     * RecordScheduleInfo(info) constructor instead of holding the caller's reference.
     */
    public void show(RecordScheduleRecyclerAdapter.RecordScheduleInfo info) {
        if (info == null) {
            show();
        } else {
            super.show();

            mIsNew = false;
            mInfo = new RecordScheduleRecyclerAdapter.RecordScheduleInfo(info);
            mCompareInfo = new RecordScheduleRecyclerAdapter.RecordScheduleInfo(info);
            updateView();
        }
    }

    @OnClick(R2.id.cancel_iv)
    public void onCancelClicked(View v) {
        dismiss();
    }

    @OnClick(R2.id.confirm_iv)
    public void onConfirmClicked(View v) {
        if (mListener != null) {
            // Passes the edited mInfo, whether it is new, and what mInfo.isEmptyChecked() reports;
            // nothing here dismisses the dialog, so closing is left to the listener.
            mListener.onScheduleConfirm(mInfo, mIsNew, mInfo.isEmptyChecked());
        }
    }

    @OnClick(R2.id.sun_ll)
    public void onOneClicked() {
        // Each day handler passes its fixed index, from 0 for Sunday to 6 for Saturday.
        int position = 0;
        handleWeekClicked(position);
    }

    @OnClick(R2.id.mon_ll)
    public void onTwoClicked() {
        int position = 1;
        handleWeekClicked(position);
    }

    @OnClick(R2.id.tue_ll)
    public void onThreeClicked() {
        int position = 2;
        handleWeekClicked(position);
    }

    @OnClick(R2.id.wed_ll)
    public void onFourClicked() {
        int position = 3;
        handleWeekClicked(position);
    }

    @OnClick(R2.id.thu_ll)
    public void onFiveClicked() {
        int position = 4;
        handleWeekClicked(position);
    }

    @OnClick(R2.id.fri_ll)
    public void onSixClicked() {
        int position = 5;
        handleWeekClicked(position);
    }

    @OnClick(R2.id.sat_ll)
    public void onSevenClicked() {
        int position = 6;
        handleWeekClicked(position);
    }

    @OnClick({R2.id.from_tv, R2.id.to_tv})
    public void onFormOrToClicked(View v) {
        if (mListener != null) {
            // isFrom is true only for the from_tv view; for example, tapping the to time calls
            // onScheduleTimeClicked(mInfo, false).
            mListener.onScheduleTimeClicked(mInfo, v.getId() == R.id.from_tv);
        }
    }

    private void handleWeekClicked(int position) {
        // Flips one flag in place; for example, position 1 going from false to true makes
        // updateView give the Monday view the selected background.
        mInfo.getDayChecked()[position] = !mInfo.getDayChecked()[position];
        updateView();
    }

    /**
     * Public, so outside code can repaint after changing mInfo's times. The loop indexes viewList,
     * which holds seven views, so the flags array can have at most seven entries.
     */
    public void updateView() {
        fromTv.setText(mInfo.getFromTime());
        toTv.setText(mInfo.getToTime());

        boolean[] dayChecked = mInfo.getDayChecked();
        for (int i = 0; i < dayChecked.length; i ++) {
            viewList.get(i).setBackgroundResource(dayChecked[i] ? R.drawable.main_shape_item_schedule_week_selected : R.drawable.main_shape_item_schedule_week_normal);
        }
    }

    public void setOnScheduleChangedListener(OnScheduleChangedListener listener) {
        mListener = listener;
    }

    public interface OnScheduleChangedListener {
        void onScheduleTimeClicked(RecordScheduleRecyclerAdapter.RecordScheduleInfo info, boolean isFrom);
        void onScheduleConfirm(RecordScheduleRecyclerAdapter.RecordScheduleInfo info, boolean isNew, boolean isAllSelected);
    }
}
