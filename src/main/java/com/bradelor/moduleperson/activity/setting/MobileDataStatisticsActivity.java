/*
 * Shows network traffic counters for four periods (this time, today, this month, total) and lets
 * the user reset them after confirming. onCreate binds views, then initData prepares the number
 * format and may record a value, and then initView sets the labels and calls updateView.
 * updateView reads the counters from MobileDataStatisticsHelper and writes each one as KB or MB
 * with two decimals. The confirm dialog is created on first use and reused after that; confirming
 * clears the helper's values and redraws the counters.
 */
package com.bradelor.moduleperson.activity.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.text.TextUtilsCompat;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.commonutils.helper.MobileDataStatisticsHelper;
import com.bravora.commonutils.utils.NetworkUtil;
import com.bravora.modulesrc.SrcStringManager;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 流量统计
 */
@Route("com.bradelor.moduleperson.activity.setting.MobileDataStatisticsActivity")
public class MobileDataStatisticsActivity extends BaseActivity implements AlertDialog.OnAlertDialogClickListener {

    @BindView(R2.id.this_time_tv)
    TextView mThisTimeTv;
    @BindView(R2.id.today_tv)
    TextView mTodayTv;
    @BindView(R2.id.this_month_tv)
    TextView mMonthTv;
    @BindView(R2.id.total_tv)
    TextView mTotalTv;
    @BindView(R2.id.mobile_this_time_tv)
    TextView mMobileThisTimeTv;
    @BindView(R2.id.mobile_today_tv)
    TextView mMobileTodayTv;
    @BindView(R2.id.mobile_this_month_tv)
    TextView mMobileMonthTv;
    @BindView(R2.id.mobile_total_tv)
    TextView mMobileTotalTv;
    @BindView(R2.id.clear_data_tv)
    TextView mClearDataTv;

    /**
     * Colour and size resources applied to the dialog buttons each time it opens: red for clear,
     * grey for cancel.
     */
    private static final int COL_RED = R.color.src_text_c5;

    private static final int COL_GREY = R.color.src_text_c3;

    private static final int DIMEN_TEXT_SIZE = R.dimen.src_font_14;

    private AlertDialog mAlertDialog;

    /**
     * Pattern "0.00" always shows two decimals, for example 0.5 becomes "0.50".
     */
    DecimalFormat mDecimalFormat;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_setting_statistics);
        ButterKnife.bind(this);
        // initData must come first because updateView, called from initView, uses mDecimalFormat.
        initData();
        initView();
    }

    private void initView() {
        // In right-to-left locales the row's arrow is turned 180 degrees so it points the right
        // way.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            findViewById(R.id.clear_data_arrow_iv).setRotation(180);
        }
        bindBack();
        setThemeTitle(getSourceString(SrcStringManager.SRC_userSettings_mobileData_trafficStat));
        mMobileThisTimeTv.setText(getSourceString(SrcStringManager.SRC_userSettings_mobileData_trafficStat_thisTime));
        mMobileTodayTv.setText(getSourceString(SrcStringManager.SRC_userSettings_molileData_trafficStat_thisDay));
        mMobileMonthTv.setText(getSourceString(SrcStringManager.SRC_userSettings_molileData_trafficStat_thisMonth));
        mMobileTotalTv.setText(getSourceString(SrcStringManager.SRC_history_total_data));
        mClearDataTv.setText(getSourceString(SrcStringManager.SRC_userSettings_molileData_trafficSata_clearData));
        updateView();

    }

    private void initData() {
        mDecimalFormat = new DecimalFormat("0.00");
        // The helper records a value only when NetworkUtil reports a mobile connection.
        if (NetworkUtil.isMobile(this)) {
            MobileDataStatisticsHelper.noteOnceValue(this);
        }
    }

    private void updateView() {
        // views and longs are matched by index, so getAllValue must return no more than four
        // values or views[i] goes out of bounds.
        TextView[] views = {mThisTimeTv, mTodayTv, mMonthTv, mTotalTv};
        long[] longs = MobileDataStatisticsHelper.getAllValue(this);
        for (int i = 0; i < longs.length; i++) {
            // Raw values are divided by 1024 and labelled KB, so they are treated as bytes; for
            // example 500 gives 0.488, shown as "0.49" KB.
            float temp = longs[i] / 1024f;
            String unit;
            // Values strictly above 1,048,576 are divided by 1024 again and labelled MB: 2,097,152
            // gives 2.00 MB, but exactly 1,048,576 stays 1024.00 KB.
            if (longs[i] > 1_048_576) {
                unit = getSourceString(SrcStringManager.SRC_traffic_statistics_MB);
                temp /= 1024f;
            } else {
                unit = getSourceString(SrcStringManager.SRC_traffic_statistics_KB);
            }
            views[i].setText(mDecimalFormat.format(temp) + unit);
        }
    }


    @OnClick(R2.id.clear_data_ll)
    void onClickClearData(View view) {
        // The dialog and its listener are set up once; later taps reuse the same instance.
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog(this);
            mAlertDialog.setOnAlertDialogClickListener(this);
        }
        // A dialog that is already showing is left alone, and the texts and styles are set again
        // on each open.
        if (mAlertDialog != null && !mAlertDialog.isShowing()) {
            mAlertDialog.show();
            mAlertDialog.contentTv.setText(getSourceString(SrcStringManager.SRC_userSettings_molileData_trafficSata_clearAlern));
            mAlertDialog.cancelBtn.setText(getSourceString(SrcStringManager.SRC_cancel));
            // getDimension returns pixels, so the size is applied in pixel units to avoid scaling
            // it twice.
            mAlertDialog.cancelBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DIMEN_TEXT_SIZE));
            mAlertDialog.cancelBtn.setTextColor(getResources().getColor(COL_GREY));
            mAlertDialog.confirmBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DIMEN_TEXT_SIZE));
            mAlertDialog.confirmBtn.setTextColor(getResources().getColor(COL_RED));
            mAlertDialog.confirmBtn.setText(getSourceString(SrcStringManager.SRC_clear));
        }
    }

    @Override
    public void onAlertDialogClick(View view) {
        // Only the confirm button clears; any other button id leaves the counters unchanged.
        if (view.getId() == R.id.dialog_confirm_btn) {
            MobileDataStatisticsHelper.clearValue(this);
            updateView();
        }
    }
}
