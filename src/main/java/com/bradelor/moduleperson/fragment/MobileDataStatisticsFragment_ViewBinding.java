/*
 * Binds the fragment's nine text views from the source view into its fields. It also routes
 * debounced taps on the clear-data row to onClickClearData. The clear-data row is kept in this
 * object only so unbind can detach its listener.
 */
package com.bradelor.moduleperson.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class MobileDataStatisticsFragment_ViewBinding implements Unbinder {
  private MobileDataStatisticsFragment target;

  /**
   * Holds the clear-data row, which is wired as a click target but not stored in any fragment
   * field.
   */
  private View view2131493018;

  @UiThread
  public MobileDataStatisticsFragment_ViewBinding(final MobileDataStatisticsFragment target,
      View source) {
    this.target = target;

    View view;
    target.mThisTimeTv = Utils.findRequiredViewAsType(source, R.id.this_time_tv, "field 'mThisTimeTv'", TextView.class);
    target.mTodayTv = Utils.findRequiredViewAsType(source, R.id.today_tv, "field 'mTodayTv'", TextView.class);
    target.mMonthTv = Utils.findRequiredViewAsType(source, R.id.this_month_tv, "field 'mMonthTv'", TextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'mTotalTv'", TextView.class);
    target.mMobileThisTimeTv = Utils.findRequiredViewAsType(source, R.id.mobile_this_time_tv, "field 'mMobileThisTimeTv'", TextView.class);
    target.mMobileTodayTv = Utils.findRequiredViewAsType(source, R.id.mobile_today_tv, "field 'mMobileTodayTv'", TextView.class);
    target.mMobileMonthTv = Utils.findRequiredViewAsType(source, R.id.mobile_this_month_tv, "field 'mMobileMonthTv'", TextView.class);
    target.mMobileTotalTv = Utils.findRequiredViewAsType(source, R.id.mobile_total_tv, "field 'mMobileTotalTv'", TextView.class);
    target.mClearDataTv = Utils.findRequiredViewAsType(source, R.id.clear_data_tv, "field 'mClearDataTv'", TextView.class);
    // findRequiredView fails, naming the onClickClearData method, if the layout has no
    // clear_data_ll view.
    view = Utils.findRequiredView(source, R.id.clear_data_ll, "method 'onClickClearData'");
    view2131493018 = view;
    // The debounced listener ignores taps that come too close after the last one, which limits how
    // quickly onClickClearData can reopen its dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearData(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileDataStatisticsFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThisTimeTv = null;
    target.mTodayTv = null;
    target.mMonthTv = null;
    target.mTotalTv = null;
    target.mMobileThisTimeTv = null;
    target.mMobileTodayTv = null;
    target.mMobileMonthTv = null;
    target.mMobileTotalTv = null;
    target.mClearDataTv = null;

    // Removing the listener drops the captured fragment from the row view, so the view no longer
    // keeps the fragment in memory.
    view2131493018.setOnClickListener(null);
    view2131493018 = null;
  }
}
