/*
 * Shows traffic counters for this session, today, this month and in total, each scaled to KB or
 * MB, together with their localized labels. initData creates the number format and, when the
 * device is on mobile data, records one value through MobileDataStatisticsHelper. initView then
 * fills the labels and counters. updateView needs that format, so initData must run before
 * initView. Tapping the clear row opens a single reused confirmation dialog; confirming clears the
 * stored values and redraws the counters.
 */
package com.bradelor.moduleperson.fragment;

import android.support.v4.text.TextUtilsCompat;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.commonutils.helper.MobileDataStatisticsHelper;
import com.bravora.commonutils.utils.NetworkUtil;
import com.bravora.modulesrc.SrcStringManager;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 移动数据流量统计页面
 */
public class MobileDataStatisticsFragment extends PadBaseFragment implements AlertDialog.OnAlertDialogClickListener {
  private static final String TAG = MobileDataStatisticsFragment.class.getSimpleName();

  private static final int COL_RED = R.color.src_text_c5;
  private static final int COL_GREY = R.color.src_text_c3;
  private static final int DIMEN_TEXT_SIZE = R.dimen.src_font_14;
  @BindView(R.id.this_time_tv)
  TextView mThisTimeTv;
  @BindView(R.id.today_tv)
  TextView mTodayTv;
  @BindView(R.id.this_month_tv)
  TextView mMonthTv;
  @BindView(R.id.total_tv)
  TextView mTotalTv;
  @BindView(R.id.mobile_this_time_tv)
  TextView mMobileThisTimeTv;
  @BindView(R.id.mobile_today_tv)
  TextView mMobileTodayTv;
  @BindView(R.id.mobile_this_month_tv)
  TextView mMobileMonthTv;
  @BindView(R.id.mobile_total_tv)
  TextView mMobileTotalTv;
  @BindView(R.id.clear_data_tv)
  TextView mClearDataTv;


  private AlertDialog mAlertDialog;

  DecimalFormat mDecimalFormat;

  @Override
  public int getLayoutId() {
    return R.layout.person_activity_setting_statistics;
  }

  @Override
  public void initView() {
    // In right-to-left locales the arrow on the clear row is turned 180 degrees so it points along
    // the reading direction.
    if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
      ImageView mArrowIv = mRootView.findViewById(R.id.clear_data_arrow_iv);
      mArrowIv.setRotation(180);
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

  @Override
  public void initData() {
    mDecimalFormat = new DecimalFormat("0.00");
    // A value is noted only while the active connection is mobile; on other networks the stored
    // counters stay as they are.
    if (NetworkUtil.isMobile(getContext())) {
      MobileDataStatisticsHelper.noteOnceValue(getContext());
    }
  }

  @Override
  public void onTop() {
    finish();
  }

  @Override
  public boolean onBackPress() {
    finish();
    return true;
  }

  @OnClick(R.id.clear_data_ll)
  void onClickClearData(View view) {
    // The dialog is built once on first tap and reused, with this fragment as its click listener.
    if (mAlertDialog == null) {
      mAlertDialog = new AlertDialog(getActivity());
      mAlertDialog.setOnAlertDialogClickListener(this);
    }
    // The isShowing check stops a second tap from showing the dialog again while it is already
    // open.
    if (mAlertDialog != null && !mAlertDialog.isShowing()) {
      mAlertDialog.show();
      mAlertDialog.contentTv.setText(getSourceString(SrcStringManager.SRC_userSettings_molileData_trafficSata_clearAlern));
      mAlertDialog.cancelBtn.setText(getSourceString(SrcStringManager.SRC_cancel));
      // COMPLEX_UNIT_PX is used because getDimension already returns the size in pixels.
      mAlertDialog.cancelBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(DIMEN_TEXT_SIZE));
      mAlertDialog.cancelBtn.setTextColor(getResources().getColor(COL_GREY));
      mAlertDialog.confirmBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(DIMEN_TEXT_SIZE));
      mAlertDialog.confirmBtn.setTextColor(getResources().getColor(COL_RED));
      mAlertDialog.confirmBtn.setText(getSourceString(SrcStringManager.SRC_clear));
    }
  }

  @Override
  public void onAlertDialogClick(View view) {
    int id = view.getId();
    // Only the confirm button clears the counters; any other button leaves the data untouched.
    if (id == R.id.dialog_confirm_btn) {
      MobileDataStatisticsHelper.clearValue(getContext());
      updateView();
    }
  }

  private void updateView() {
    // The loop indexes this array by position in values, so the helper must return this session,
    // today, month and total in that order and no more than four entries.
    TextView[] tvArrays = new TextView[]{mThisTimeTv, mTodayTv, mMonthTv, mTotalTv};

    long[] values = MobileDataStatisticsHelper.getAllValue(getContext());

    for (int i = 0; i < values.length; i++) {
      // Example: a value of 2097152 becomes 2048, which is above 1048576, so it is divided again
      // to 2.00 with the MB label. A value of exactly 1048576 is not greater, so it shows 1024.00
      // with the KB label.
      float showValue = values[i] / 1024f;
      String unitStr;
      if (values[i] > 1024 * 1024) {
        showValue = showValue / 1024f;
        unitStr = getSourceString(SrcStringManager.SRC_traffic_statistics_MB);
      } else {
        unitStr = getSourceString(SrcStringManager.SRC_traffic_statistics_KB);
      }
      String result = mDecimalFormat.format(showValue) + unitStr;
      tvArrays[i].setText(result);
    }
  }
}
