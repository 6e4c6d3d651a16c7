/*
 * Date picker dialog with year, month and day wheels, a title, and cancel and confirm buttons.
 * Once onCreate binds the views, initView labels the buttons and fixes the month and day ranges.
 * The year range comes only from setYearValue. Every setter writes straight into a bound view, so
 * the dialog must be created before any of them is called. Cancel dismisses the dialog, and
 * confirm only checks for a listener registered through setDateSelectListener.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.weight.TextPickerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulesrc.SrcStringManager;

public class ShareSettingTimePickerDialog extends CommonDialog {

    @BindView(R2.id.dialog_title_tv)
    TextView mTitleTv;
    @BindView(R2.id.dialog_cancel_btn)
    Button mCancelBtn;
    @BindView(R2.id.dialog_confirm_btn)
    Button mConfirmBtn;
    @BindView(R2.id.year_tpv)
    TextPickerView yearTpv;
    @BindView(R2.id.month_tpv)
    TextPickerView monthTpv;
    @BindView(R2.id.day_tpv)
    TextPickerView dayTpv;

    /**
     * Null until setDateSelectListener is called.
     */
    private OnDateSelectListener mListener;

    public ShareSettingTimePickerDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_dialog_time_picker_share_setting);
        ButterKnife.bind(this);

        // Must follow binding, because initView writes into the bound buttons and pickers.
        initView();
    }

    private void initView() {
        // mContext is used for the labels and colors; the colors come from a resource class in
        // another package.
        mCancelBtn.setText(mContext.getResources().getString(SrcStringManager.SRC_cancel));
        mCancelBtn.setTextColor(mContext.getResources().getColor(com.dalvafen.device.R.color.common_utils_black_20_transparent));

        mConfirmBtn.setText(mContext.getResources().getString(SrcStringManager.SRC_confirm));
        mConfirmBtn.setTextColor(mContext.getResources().getColor(com.dalvafen.device.R.color.src_c1));

        // The day wheel is not tied to the chosen month, so pairs such as month 2 with day 31 can
        // be selected.
        monthTpv.setValueItems(1, 12);//固定指定12个月
        dayTpv.setValueItems(1, 31);//固定指定31天
    }

    public void setTitleView(String title) {
        mTitleTv.setText(title);
    }

    /**
     * Like the other setters, this writes into a bound view and needs onCreate to have run.
     */
    public void setYear(int year) {
        yearTpv.setValue(year);
    }

    public void setMonth(int month) {
        monthTpv.setValue(month);
    }

    public void setDay(int day) {
        dayTpv.setValue(day);
    }

    /**
     * The year wheel has no range of its own; this is the only place that gives it items.
     */
    public void setYearValue(int minYear, int maxYear) {
        yearTpv.setValueItems(minYear, maxYear);
    }

    @OnClick(R2.id.dialog_cancel_btn)
    public void onViewClicked() {
        this.dismiss();
    }

    @OnClick(R2.id.dialog_confirm_btn)
    void onClickConfirm(View view) {
        if (mListener != null) {
        }
    }

    /**
     * onDateSelected carries no values, so a receiver cannot learn the date from the call itself.
     */
    public interface OnDateSelectListener {
        void onDateSelected();
    }

    public void setDateSelectListener(OnDateSelectListener listener) {
        mListener = listener;
    }
}
