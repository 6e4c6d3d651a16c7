/*
 * Dialog for picking an hour and a minute. After binding, initView labels the buttons, sets the
 * title, gives the wheels their ranges, and sizes the selection band to one row of the minute
 * wheel. Confirm parses both wheels' selected text and passes the values to the listener with
 * seconds fixed at 0. The dialog closes only when the listener returns true, so the listener can
 * reject a choice and keep it open.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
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

public class TimePickerDialog extends CommonDialog {
    @BindView(R2.id.dialog_hour_tpv)
    TextPickerView mHourTpv;
    @BindView(R2.id.dialog_min_tpv)
    TextPickerView mMinTpv;
    @BindView(R2.id.dialog_selected_item_v)
    View mSelectedItemV;
    @BindView(R2.id.dialog_title_tv)
    TextView mTitleTv;
    @BindView(R2.id.dialog_cancel_btn)
    Button mCancelBtn;
    @BindView(R2.id.dialog_confirm_btn)
    Button mConfirmBtn;

    /**
     * Null until setOnTimeSelectedListener is called; while it is null, confirm does nothing and
     * the dialog stays open.
     */
    private OnTimeSelectedListener mOnTimeSelectedListener;

    public TimePickerDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_dialog_time_picker);
        // Binding follows setContentView so that the fields find their views; initView depends on
        // them.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        mCancelBtn.setText(mContext.getResources().getString(SrcStringManager.SRC_cancel));
        mCancelBtn.setTextColor(mContext.getResources().getColor(com.dalvafen.device.R.color.common_utils_black_20_transparent));

        mConfirmBtn.setText(mContext.getResources().getString(SrcStringManager.SRC_confirm));
        mConfirmBtn.setTextColor(mContext.getResources().getColor(com.dalvafen.device.R.color.src_c1));

        mTitleTv.setText(mContext.getResources().getString(SrcStringManager.SRC_devicesetting_time_select));

        mHourTpv.setValueItems(0, 23);//时 0-23
        mMinTpv.setValueItems(0, 59);//分 0-59

        // post defers the sizing until the view has gone through layout, when the picker's row
        // height is available.
        mSelectedItemV.post(new Runnable() {
            @Override
            public void run() {
                // The band takes its height from the minute wheel's row; the hour wheel's row
                // height is not checked.
                int mSelectedH = mMinTpv.getItemHeight();
                ViewGroup.LayoutParams layoutParams = mSelectedItemV.getLayoutParams();
                layoutParams.height = mSelectedH;
                mSelectedItemV.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Writes into a bound view, so onCreate must have run first; the same holds for setMinute.
     */
    public void setHour(int hour) {
        mHourTpv.setValue(hour);
    }

    public void setMinute(int minute) {
        mMinTpv.setValue(minute);
    }

    @OnClick(R2.id.dialog_cancel_btn)
    public void onViewClicked() {
        this.dismiss();
    }

    @OnClick(R2.id.dialog_confirm_btn)
    public void onConfirmClicked() {
        if (null != mOnTimeSelectedListener) {
            // The selected text must be a plain integer, or parseInt throws. For example, hour
            // "09" and minute "30" give onTimeSelected(9, 30, 0).
            int hourValue = Integer.parseInt(mHourTpv.getSelectText());
            int minValue = Integer.parseInt(mMinTpv.getSelectText());

            // Returning false keeps the dialog open so the user can pick again.
            if (mOnTimeSelectedListener.onTimeSelected(hourValue, minValue, 0)) {
                this.dismiss();
            }
        }
    }


    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        mOnTimeSelectedListener = listener;
    }

    public interface OnTimeSelectedListener {
        /**
         * From this dialog, sec is always 0.
         */
        boolean onTimeSelected(int hour, int min, int sec);
    }
}
